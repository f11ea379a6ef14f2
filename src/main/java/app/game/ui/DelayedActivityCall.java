/*
 * Defers a card transfer. When run, it calls the activity's static sendTransferCard with the mode
 * and animate flag fixed at construction. Any exception is printed and swallowed, so it never
 * propagates out of run.
 */
package app.game.ui;

import com.welritia.kachufull.PlayingActivitykachu;

public final class DelayedActivityCall implements Runnable {
    public final PlayingActivitykachu activity;
    public final int mode;
    public final boolean animate;

    public DelayedActivityCall(PlayingActivitykachu playingActivitykachu, int indexInText, boolean booleanValue) {
        this.activity = playingActivitykachu;
        this.mode = indexInText;
        this.animate = booleanValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            PlayingActivitykachu.sendTransferCard(this.activity, this.mode, this.animate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
