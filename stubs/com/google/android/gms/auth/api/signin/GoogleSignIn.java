// Stand-in for Google Play services (com.google.android.gms.auth.api.signin.GoogleSignIn). No Google account service is
// reachable here: the device has one local player, signed in by the client's silent sign-in; until
// then there is no last account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    /** the local player, once signed in */
    static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
        return account != null && account.hasScopes(scopes);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
