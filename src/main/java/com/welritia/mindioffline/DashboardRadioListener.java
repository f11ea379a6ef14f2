/*
 * Reacts to a selection in the dashboard's radio group by restyling the five option buttons on the
 * host DashBoard_Screen and recording the choice in its boolean flags. The chosen button is drawn
 * at full opacity and disabled so it cannot be tapped again. Every other button is dimmed to 0.6
 * alpha and re-enabled. All five button fields must be assigned before any change arrives, since
 * each branch dereferences all of them.
 */
package com.welritia.mindioffline;

import android.widget.RadioGroup;

public final class DashboardRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Host screen whose public button fields and option flags are written directly on each change.
     */
    public final DashBoard_Screen activity;

    public DashboardRadioListener(DashBoard_Screen activity) {
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch sets all five buttons and all four flags, so the result depends only on the
        // new id and not on the previous selection. An id that matches no branch leaves buttons
        // and flags as they were.
        if (checkedId == R.id.rb_q_0) {
            this.activity.radioButton1.setAlpha(1.0f);
            this.activity.radioButton1.setEnabled(false);
            this.activity.radioButton2.setAlpha(0.6f);
            this.activity.radioButton2.setEnabled(true);
            this.activity.radioButton3.setAlpha(0.6f);
            this.activity.radioButton3.setEnabled(true);
            this.activity.radioButton4.setAlpha(0.6f);
            this.activity.radioButton4.setEnabled(true);
            this.activity.radioButton5.setAlpha(0.6f);
            this.activity.radioButton5.setEnabled(true);
            // Each branch sets at most one of option1Selected, option2Selected, option3Selected
            // and option5Selected true, which keeps them mutually exclusive.
            this.activity.option1Selected = true;
            this.activity.option2Selected = false;
            this.activity.option3Selected = false;
            this.activity.option5Selected = false;
            this.activity.getClass();
        } else if (checkedId == R.id.rb_q_1) {
            this.activity.radioButton2.setAlpha(1.0f);
            this.activity.radioButton2.setEnabled(false);
            this.activity.radioButton1.setAlpha(0.6f);
            this.activity.radioButton1.setEnabled(true);
            this.activity.radioButton3.setAlpha(0.6f);
            this.activity.radioButton3.setEnabled(true);
            this.activity.radioButton4.setAlpha(0.6f);
            this.activity.radioButton4.setEnabled(true);
            this.activity.radioButton5.setAlpha(0.6f);
            this.activity.radioButton5.setEnabled(true);
            this.activity.option1Selected = false;
            this.activity.option2Selected = true;
            this.activity.option3Selected = false;
            this.activity.option5Selected = false;
            this.activity.getClass();
        } else if (checkedId == R.id.rb_q_2) {
            this.activity.radioButton1.setAlpha(0.6f);
            this.activity.radioButton1.setEnabled(true);
            this.activity.radioButton2.setAlpha(0.6f);
            this.activity.radioButton2.setEnabled(true);
            this.activity.radioButton3.setAlpha(1.0f);
            this.activity.radioButton3.setEnabled(false);
            this.activity.radioButton4.setAlpha(0.6f);
            this.activity.radioButton4.setEnabled(true);
            this.activity.radioButton5.setAlpha(0.6f);
            this.activity.radioButton5.setEnabled(true);
            this.activity.option1Selected = false;
            this.activity.option2Selected = false;
            this.activity.option3Selected = true;
            this.activity.option5Selected = false;
            this.activity.getClass();
        } else if (checkedId == R.id.rb_q_5) {
            this.activity.radioButton1.setAlpha(0.6f);
            this.activity.radioButton1.setEnabled(true);
            this.activity.radioButton2.setAlpha(0.6f);
            this.activity.radioButton2.setEnabled(true);
            this.activity.radioButton3.setAlpha(0.6f);
            this.activity.radioButton3.setEnabled(true);
            this.activity.radioButton4.setAlpha(0.6f);
            this.activity.radioButton4.setEnabled(true);
            this.activity.radioButton5.setAlpha(1.0f);
            this.activity.radioButton5.setEnabled(false);
            this.activity.option1Selected = false;
            this.activity.option2Selected = false;
            this.activity.option3Selected = false;
            this.activity.option5Selected = true;
            this.activity.getClass();
        } else if (checkedId == R.id.rb_q_4) {
            this.activity.radioButton1.setAlpha(0.6f);
            this.activity.radioButton1.setEnabled(true);
            this.activity.radioButton2.setAlpha(0.6f);
            this.activity.radioButton2.setEnabled(true);
            this.activity.radioButton3.setAlpha(0.6f);
            this.activity.radioButton3.setEnabled(true);
            this.activity.radioButton4.setAlpha(1.0f);
            this.activity.radioButton4.setEnabled(false);
            this.activity.radioButton5.setAlpha(0.6f);
            this.activity.radioButton5.setEnabled(true);
            this.activity.option1Selected = false;
            this.activity.option2Selected = false;
            this.activity.option3Selected = false;
            this.activity.option5Selected = false;
            this.activity.getClass();
        }
    }
}
