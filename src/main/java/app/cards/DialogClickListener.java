/*
 * Handles the buttons of a dialog shown over PlayOnTable, chosen by mode. Mode 0 closes the dialog
 * and opens BuyChips with a custom enter transition. Every other mode only plays the click sound
 * and closes the dialog.
 */
package app.cards;

import android.app.Dialog;

import com.welritia.kalinitidi.PlayOnTable;
import com.welritia.mindioffline.BuyChips;
import com.utils.MusicManager;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final PlayOnTable table;

    public DialogClickListener(PlayOnTable table, Dialog dialog, int mode) {
        this.mode = mode;
        this.table = table;
        this.dialog = dialog;
    }

    public final void onClick(android.view.View view) {
        Dialog dialogInstance = this.dialog;
        PlayOnTable playOnTableInstance = this.table;
        switch (this.mode) {
            case 0: {
                int i = PlayOnTable.unusedFlag;
                // The whole mode 0 path is guarded. If a step fails, the stack trace is printed
                // and the later steps, such as starting BuyChips, are skipped.
                try {
                    com.utils.AppData.dismissDialog(playOnTableInstance, dialogInstance);
                    MusicManager.getInstance(playOnTableInstance).buttonClick();
                    android.content.Intent intent = new android.content.Intent(playOnTableInstance.getApplicationContext(), BuyChips.class);
                    playOnTableInstance.startActivity(intent);
                    playOnTableInstance.overridePendingTransition(2130772012, 0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            default: {
                int j = PlayOnTable.unusedFlag;
                // Here the sound plays before the dialog is dismissed, and no exception is caught.
                MusicManager.getInstance(playOnTableInstance).buttonClick();
                com.utils.AppData.dismissDialog(playOnTableInstance, dialogInstance);
                break;
            }
        }
    }
}
