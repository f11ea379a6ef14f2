package app.game.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handler.Callback used with the tutorial scoreboard.
 */
public final class TutorialMessageCallback implements Handler.Callback {
    /**
     * Intercepts nothing, so the Handler treats every message as if no callback were set.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the message continue; the default message flow applies.
        return false;
    }
}
