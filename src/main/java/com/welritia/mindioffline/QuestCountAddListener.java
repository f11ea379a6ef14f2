/*
 * Adds a typed number to one persisted Mindi quest counter. The dashboard's option flags are
 * checked in the order 1, 2, 3 and 5. Only the first one that is set is applied, and if none is
 * set nothing is stored. Empty input or text that is not a number only sets a hint. The field is
 * never cleared, so the same value can be added again.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.widget.EditText;

import com.utils.PreferenceManager;

public final class QuestCountAddListener implements View.OnClickListener {
    public final DashBoard_Screen dashboard;
    public final EditText inputField;
    public String input;

    public QuestCountAddListener(DashBoard_Screen dashboard, EditText editText) {
        this.dashboard = dashboard;
         inputField = editText;
    }


    @Override
    public void onClick(View view) {
        // The text is kept in a field so the same value is checked and parsed.
        input = String.valueOf(inputField.getText());
        // Only a truly empty field is caught here. Spaces get through and are rejected by
        // parseInt.
        if (input.equalsIgnoreCase("")) {
            inputField.setHint("Please Enter Digits");
        } else {
            DashBoard_Screen dashboard = this.dashboard;
            try {
                if (dashboard.option1Selected) {
                    // Text that is not a valid int makes parseInt throw; it is caught below and nothing is stored.
                    PreferenceManager.SetQuestMindiCourtCount(PreferenceManager.GetQuestMindiCourtCount() + Integer.parseInt(input));
                } else if (dashboard.option2Selected) {
                    // For example, a stored count of 4 with input "3" becomes 7.
                    PreferenceManager.SetQuestMindiWonOneDeck(PreferenceManager.GetQuestMindiWonOneDeck() + Integer.parseInt(input));
                } else if (dashboard.option3Selected) {
                    PreferenceManager.SetQuestMindiWonTwoDeck(PreferenceManager.GetQuestMindiWonTwoDeck() + Integer.parseInt(input));
                } else if (dashboard.option5Selected) {
                    PreferenceManager.SetQuestMindiWonThreeDeck(PreferenceManager.GetQuestMindiWonThreeDeck() + Integer.parseInt(input));
                }
            } catch (NumberFormatException e) {
                inputField.setHint("Please Enter Digits");
            }
        }
    }
}
