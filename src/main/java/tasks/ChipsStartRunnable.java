package tasks;

import android.app.Dialog;

import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.BonusClaimClickListener;
import com.welritia.mindioffline.ChatScreen;

/**
 * Runnable posted to a view or handler; kind picks the step and the owner's type: 26
 * ApplicationActivity (starts the chips animation), 27 BonusClaimClickListener (closes the bonus
 * dialog 4 s after it opened), 29 ChatScreen (scrolls the messages to the last one).
 */
public final class ChipsStartRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ChipsStartRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                ((ApplicationActivity) owner).chipsAnimation.start();
                return;
            case 27: {
                ApplicationActivity activity = ((BonusClaimClickListener) owner).activity;
                Dialog dialog = activity.timerDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                return;
            }
            case 29: {
                ChatScreen screen = (ChatScreen) owner;
                screen.messageList.setSelection(screen.messageList.getCount() - 1);
                return;
            }
            default:
                return;
        }
    }
}
