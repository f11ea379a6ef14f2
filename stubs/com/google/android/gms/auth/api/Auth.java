// Stand-in for Google Play services (com.google.android.gms.auth.api.Auth): reads the sign-in screen's answer. The
// stand-in has no sign-in screen that could answer with an account, so every answer is a failure
// (12501 when the screen gave no data, as a cancelled sign-in).
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }

    public static final class GoogleSignInApi {
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) return new GoogleSignInResult(null, new Status(12501, null));
            return new GoogleSignInResult(null, new Status(12500, "Sign-in failed."));
        }
    }
}
