package com.welritia.mindioffline;

/**
 * The delayed "show the round status" step of the online tables. activity is the table screen,
 * data the round result data and isCourt whether the round ended in a mindi court; kind 2 is the
 * 4-seat table, 3 the 6-seat table.
 * The status screen is opened on the UI thread by the table's own dispatcher.
 */
public final class RoundStatusTask implements Runnable {
    public final Object activity;
    public final Object data;
    public final boolean isCourt;
    public final int kind;

    public RoundStatusTask(Object activity, Object data, boolean isCourt, int kind) {
        this.activity = activity;
        this.data = data;
        this.isCourt = isCourt;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((PlayingOnlineActivity) activity).runOnUiThread(new UiDispatcher(this, 4));
                return;
            default:
                ((PlayingOnlineActivity6Player) activity).runOnUiThread(new ActivityTaskRunnable(this, 16));
        }
    }
}
