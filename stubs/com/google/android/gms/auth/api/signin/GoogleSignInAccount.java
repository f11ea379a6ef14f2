// Stand-in for Google Play services (com.google.android.gms.auth.api.signin.GoogleSignInAccount): a signed-in account
// and the scopes it granted.
package com.google.android.gms.auth.api.signin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInAccount {
    private final Set<String> grantedScopes;

    public GoogleSignInAccount(String email, String... grantedScopes) {
        this.grantedScopes = new HashSet<>(Arrays.asList(grantedScopes));
    }

    boolean hasScopes(String[] scopes) {
        return grantedScopes.containsAll(Arrays.asList(scopes));
    }
}
