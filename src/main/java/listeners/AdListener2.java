package listeners;

import app.network.events.SocketEmitter;
import com.utils.OnDialogClick;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;

/**
 * Dialog button of the 6-seat online table. Kind 24: "Yes" of the exit dialog; the leave timer
 * is cancelled and cleared before the leave (back to lobby) event is emitted, as on the 4-seat
 * table.
 */
public final class AdListener2 implements OnDialogClick {
    public final Object target;
    public final int kind;

    public AdListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        switch (kind) {
            case 24: {
                PlayingOnlineActivity6Player activity = (PlayingOnlineActivity6Player) target;
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
                activity.appData.isSwitchClicked = false;
                activity.appData.isExitClick = true;
                SocketEmitter.sendBlind(activity.bottomSeat, activity.tableId2);
                break;
            }
            default:
                break;
        }
    }
}
