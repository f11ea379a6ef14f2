/*
 * Restyles the six progress indicators of a PlayingOnlineActivity6Player when run. Mode 0 gives
 * each the foreground color "#9012ff00", a fully transparent background and pie style; every other
 * mode only sets that foreground color. Modes 1, 2, 3 and the default touch the same six views in
 * different orders. Each call hits a different view, so the end state is the same for all of them.
 */
package com.welritia.mindioffline;

import android.graphics.Color;

public final class PieStyleRunnable implements Runnable {
    /**
     * Chooses the branch in run; 0 is the only value with its own effect, so a mode of 7 acts
     * exactly like 1.
     */
    public final int mode;
    /**
     * Every indicator read in run must already be set on this player, or the first missing one
     * throws before later ones are styled.
     */
    public final PlayingOnlineActivity6Player player;

    public PieStyleRunnable(PlayingOnlineActivity6Player player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PlayingOnlineActivity6Player playing = this.player;
                // The string is parsed again on each call; Color.parseColor throws
                // IllegalArgumentException for text it cannot read, which would stop the styling
                // midway.
                playing.leftProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                // In Color.parseColor's eight-digit form the first pair is alpha, so "#00000000"
                // is fully transparent.
                playing.leftProgress.setBackgroundColor(Color.parseColor("#00000000"));
                playing.leftProgress.setPieStyle(true);
                playing.bottomProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing.bottomProgress.setBackgroundColor(Color.parseColor("#00000000"));
                playing.bottomProgress.setPieStyle(true);
                playing.progressH.setForegroundColor(Color.parseColor("#9012ff00"));
                playing.progressH.setBackgroundColor(Color.parseColor("#00000000"));
                playing.progressH.setPieStyle(true);
                playing.bottomRightProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing.bottomRightProgress.setBackgroundColor(Color.parseColor("#00000000"));
                playing.bottomRightProgress.setPieStyle(true);
                playing.leftTimer.setForegroundColor(Color.parseColor("#9012ff00"));
                playing.leftTimer.setBackgroundColor(Color.parseColor("#00000000"));
                playing.leftTimer.setPieStyle(true);
                playing.extraTimerProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing.extraTimerProgress.setBackgroundColor(Color.parseColor("#00000000"));
                playing.extraTimerProgress.setPieStyle(true);
                // Each case returns right away, so no branch falls through into the next.
                return;
            case 1:
                PlayingOnlineActivity6Player playing2 = this.player;
                // Only foreground colors change here; background and pie style keep whatever mode
                // 0 or the layout set.
                playing2.progressH.setForegroundColor(Color.parseColor("#9012ff00"));
                playing2.leftTimer.setForegroundColor(Color.parseColor("#9012ff00"));
                playing2.bottomRightProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing2.extraTimerProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing2.bottomProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing2.leftProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                return;
            case 2:
                PlayingOnlineActivity6Player playing3 = this.player;
                playing3.progressH.setForegroundColor(Color.parseColor("#9012ff00"));
                playing3.leftTimer.setForegroundColor(Color.parseColor("#9012ff00"));
                playing3.bottomProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing3.leftProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing3.bottomRightProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing3.extraTimerProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                return;
            case 3:
                PlayingOnlineActivity6Player playing4 = this.player;
                playing4.progressH.setForegroundColor(Color.parseColor("#9012ff00"));
                playing4.leftTimer.setForegroundColor(Color.parseColor("#9012ff00"));
                playing4.bottomRightProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing4.extraTimerProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing4.bottomProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing4.leftProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                return;
            default:
                // The default covers every mode outside 0 to 3, negatives included.
                PlayingOnlineActivity6Player playing5 = this.player;
                playing5.progressH.setForegroundColor(Color.parseColor("#9012ff00"));
                playing5.leftTimer.setForegroundColor(Color.parseColor("#9012ff00"));
                playing5.bottomRightProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing5.extraTimerProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing5.bottomProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                playing5.leftProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                return;
        }
    }
}
