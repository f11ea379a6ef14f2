/*
 * Keeps the cursor of profileScreen.nameEdit at the end of its text by moving the selection there
 * both before and after each change.
 */
package com.welritia.mindioffline;

import android.text.Editable;
import android.text.TextWatcher;

public final class CursorEndTextWatcher implements TextWatcher {
    public final ProfileScreen profileScreen;

    public CursorEndTextWatcher(final ProfileScreen profileScreen) {
        this.profileScreen = profileScreen;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // The text length is always a valid cursor index. For example, "abc" puts the cursor at 3,
        // after the last character.
        this.profileScreen.nameEdit.setSelection(this.profileScreen.nameEdit.getText().length());
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        this.profileScreen.nameEdit.setSelection(this.profileScreen.nameEdit.getText().length());
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
