/*
 * Serializable record of one social link: its URL, platform, reward amount and a collected flag.
 * The flag can only move from false to true, through markCollected. toString gives the Gson JSON
 * form.
 */
package com.melsatro;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.Serializable;

public class SocialMedia implements Serializable {
    private String link;
    private long amount;
    private String platform;
    private boolean collected;

    public final long getAmount() {
        return this.amount;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final boolean isCollected() {
        return this.collected;
    }

    /**
     * No method resets the flag, so once a reward is marked collected it stays collected for the
     * life of this object.
     */
    public final void markCollected() {
        this.collected = true;
    }

    @NonNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }
}
