// Stand-in for Google Play services (com.google.android.gms.common.AccountPicker): builds the Intent of the system
// account chooser limited to the allowed account types; the chosen account comes back as the
// "authAccount" extra of the result.
package com.google.android.gms.common;

import android.accounts.AccountManager;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AccountPicker {
    private AccountPicker() {
    }

    public static Intent newChooseAccountIntent(AccountChooserOptions options) {
        return AccountManager.newChooseAccountIntent(null, null,
                options.allowableAccountTypes.toArray(new String[0]), null, null, null, null);
    }

    public static final class AccountChooserOptions {
        final List<String> allowableAccountTypes;

        private AccountChooserOptions(List<String> types) {
            this.allowableAccountTypes = types;
        }

        public static final class Builder {
            private final List<String> types = new ArrayList<>();

            public Builder setAllowableAccountsTypes(List<String> accountTypes) {
                types.clear();
                if (accountTypes != null) types.addAll(accountTypes);
                return this;
            }

            public AccountChooserOptions build() {
                return new AccountChooserOptions(new ArrayList<>(types));
            }
        }
    }
}
