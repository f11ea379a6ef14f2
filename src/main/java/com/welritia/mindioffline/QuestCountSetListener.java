/*
 * Overwrites one persisted Mindi quest counter with the typed number. The counter is chosen by the
 * first set dashboard option flag, in the order 1, 2, 3 and 5. Empty input or text that is not a
 * number only sets a hint. A parsed value replaces the old count outright, so "12" stores 12
 * whatever the previous count was.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.widget.EditText;

import com.utils.PreferenceManager;

public final class QuestCountSetListener implements View.OnClickListener {
    public final DashBoard_Screen dashboard;
    public final EditText inputField;
    public String input;

    public QuestCountSetListener(DashBoard_Screen dashboard, EditText editText) {
        this.dashboard = dashboard;
        inputField =  editText;
    }


    @Override
    public void onClick(View view) {
        input = String.valueOf(inputField.getText());
        if (input.equalsIgnoreCase("")) {
            inputField.setHint("Please Enter Digits");
        } else {
            DashBoard_Screen dashboard = this.dashboard;
            try {
                if (dashboard.option1Selected) {
                    PreferenceManager.SetQuestMindiCourtCount(Integer.parseInt(input));
                } else if (dashboard.option2Selected) {
                    PreferenceManager.SetQuestMindiWonOneDeck(Integer.parseInt(input));
                } else if (dashboard.option3Selected) {
                    PreferenceManager.SetQuestMindiWonTwoDeck(Integer.parseInt(input));
                } else if (dashboard.option5Selected) {
                    PreferenceManager.SetQuestMindiWonThreeDeck(Integer.parseInt(input));
                }
                // The field is cleared after any branch, even when no option is set. It is skipped
                // when parsing throws, so bad text stays for the user to correct.
                inputField.setText("");
            } catch (NumberFormatException e) {
                inputField.setHint("Please Enter Digits");
            }
        }
    }
}
