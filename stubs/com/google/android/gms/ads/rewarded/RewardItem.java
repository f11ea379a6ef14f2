// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardItem): the reward a rewarded ad grants;
// the amount and type set for the ad unit in the ad console, which the stand-in does not have.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
