// Stand-in for Google Play services (com.google.android.gms.auth.api.signin.GoogleSignInOptions).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(new String[]{"https://www.googleapis.com/auth/games_lite"});
    private final String[] scopes;

    private GoogleSignInOptions(String[] scopes) {
        this.scopes = scopes;
    }

    public String[] getScopeArray() {
        return scopes.clone();
    }

    /**
     * Only copies the given options; requesting scopes or email is not offered.
     */
    public static final class Builder {
        private final String[] scopes;

        public Builder(GoogleSignInOptions options) {
            this.scopes = options.scopes.clone();
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes);
        }
    }
}
