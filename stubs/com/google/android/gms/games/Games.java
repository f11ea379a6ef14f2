// Stand-in for Google Play services Games (com.google.android.gms.games.Games).
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        // Both arguments are ignored, unlike Play Games.
        return new LeaderboardsClient();
    }
}
