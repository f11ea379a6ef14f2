// Stand-in for Google Play services (com.google.android.gms.auth.api.signin.GoogleSignIn). No Google account service is
// reachable here, so nobody is signed in: there is no last account and silent sign-in fails with
// SIGN_IN_REQUIRED, as on a device without Play services.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
        return account != null && account.hasScopes(scopes);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
