package tasks;

import com.welritia.mindioffline.DelayedUiTask;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;

/**
 * A delayed step that carries one value (arg) to the screen it was posted for. Kind 17: the
 * 6-seat table's own played card, which DelayedUiTask 22 then takes out of the hand on the UI
 * thread once the throw animation is over.
 */
public final class TransferCardHolder implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;
    public final boolean flag;

    public TransferCardHolder(Object target, int kind, Object arg, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                ((PlayingOnlineActivity6Player) target).runOnUiThread(new DelayedUiTask(this, 22));
                break;
            default:
                break;
        }
    }
}
