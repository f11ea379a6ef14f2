/*
 * Keeps one CheckBox's checked state equal to the state reported in its own checked-change events,
 * and ignores events from any other button. The type field selects a switch case, but every case,
 * default included, runs the same steps, so any int gives the same behaviour.
 */
package com.welritia.mindioffline;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final CheckBox checkBox;

    /**
     * The CheckBox comes first and the int stored as type second.
     */
    public CheckBoxCheckedListener(CheckBox checkBox, int i) {
        this.type = i;
        this.checkBox = checkBox;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                // This is a reference comparison: only the held CheckBox is acted on, and an event
                // from any other button falls through to the plain return below.
                if (compoundButton == this.checkBox) {
                    // z is the new state, so the call sets the box to the value it already
                    // reports. CompoundButton.setChecked does nothing when the state is unchanged,
                    // which keeps this from firing the listener again.
                    if (z) {
                        this.checkBox.setChecked(true);
                        return;
                    } else {
                        this.checkBox.setChecked(false);
                        return;
                    }
                }
                return;
            case 1:
                if (compoundButton == this.checkBox) {
                    if (z) {
                        this.checkBox.setChecked(true);
                        return;
                    } else {
                        this.checkBox.setChecked(false);
                        return;
                    }
                }
                return;
            case 2:
                if (compoundButton == this.checkBox) {
                    if (z) {
                        this.checkBox.setChecked(true);
                        return;
                    } else {
                        this.checkBox.setChecked(false);
                        return;
                    }
                }
                return;
            case 3:
                if (compoundButton == this.checkBox) {
                    if (z) {
                        this.checkBox.setChecked(true);
                        return;
                    } else {
                        this.checkBox.setChecked(false);
                        return;
                    }
                }
                return;
            default:
                if (compoundButton == this.checkBox) {
                    if (z) {
                        this.checkBox.setChecked(true);
                        return;
                    } else {
                        this.checkBox.setChecked(false);
                        return;
                    }
                }
                return;
        }
    }
}
