// Stand-in for Google Play services (com.google.android.gms.auth.api.signin.GoogleSignInClient): no Google account
// service is reachable here, so silent sign-in signs in the device's one local player with the
// scopes the options ask for.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignIn.signedIn = new GoogleSignInAccount("player@localhost", options.getScopeArray());
        return Tasks.forResult(GoogleSignIn.signedIn);
    }

    /** the interactive sign-in screen of Play services */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }
}
