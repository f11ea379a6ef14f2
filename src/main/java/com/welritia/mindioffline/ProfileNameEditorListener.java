/*
 * Listens for the keyboard's done action on the profile name field and swaps the field back for
 * the name label. When the trimmed text differs from the saved user name, it shows the new name,
 * saves it and syncs to the server if a network is available.
 */
package com.welritia.mindioffline;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

/**
 * Handles the DONE action on the profile screen's inline name EditText.
 */
public final class ProfileNameEditorListener implements TextView.OnEditorActionListener {
    public final ProfileScreen profileScreen;

    public ProfileNameEditorListener(ProfileScreen profileScreen) {
        this.profileScreen = profileScreen;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ProfileScreen profileScreen = this.profileScreen;
            android.text.Editable editable = profileScreen.nameEdit.getText();
            // Blank or whitespace-only input, e.g. "   ", leaves the stored name and label
            // untouched and just clears the field.
            if (editable == null || editable.equals(null) || editable.toString().equals("") || editable.toString().trim().isEmpty()) {
                profileScreen.nameEdit.setVisibility(View.INVISIBLE);
                profileScreen.nameEdit.setText("");
                profileScreen.nameText.setVisibility(View.VISIBLE);
                profileScreen.editButton.setImageResource(2131231488);
            } else {
                profileScreen.nameEdit.setVisibility(View.INVISIBLE);
                String trimmedName = profileScreen.nameEdit.getText().toString().trim();
                // The check against the saved name is case-sensitive, so "bob" replacing "Bob"
                // still counts as a change and is saved.
                if (!trimmedName.equalsIgnoreCase("") && !trimmedName.equals(PreferenceManager.GetUserName())) {
                    Logger.Print("?????Edit 6");
                    profileScreen.nameText.setText(trimmedName);
                    PreferenceManager.SetUserName(trimmedName);
                    if (AppData.isNetworkAvailable(profileScreen)) ApiCall.syncDataToServer();
                }
                profileScreen.nameText.setVisibility(View.VISIBLE);
                profileScreen.editButton.setImageResource(2131231488);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
