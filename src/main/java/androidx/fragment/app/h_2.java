package androidx.fragment.app;

import com.welritia.mindioffline.ActivityTaskRunnable;
import com.welritia.mindioffline.PlayingOnlineActivity;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;
import com.welritia.mindioffline.UiDispatcher;

/**
 * The delayed "show the round status" step of the online tables (an app Runnable that the
 * shrinker left under this package). f is the table screen, d the round result data and c
 * whether the round ended in a mindi court; kind 2 is the 4-seat table, 3 the 6-seat table.
 * The status screen is opened on the UI thread by the table's own dispatcher.
 */
public final class h_2 implements Runnable {
    public final Object f;
    public final Object d;
    public final boolean c;
    public final int kind;

    public h_2(Object activity, Object data, boolean isCourt, int kind) {
        this.f = activity;
        this.d = data;
        this.c = isCourt;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((PlayingOnlineActivity) f).runOnUiThread(new UiDispatcher(this, 4));
                return;
            default:
                ((PlayingOnlineActivity6Player) f).runOnUiThread(new ActivityTaskRunnable(this, 16));
        }
    }
}
