package app.ludo.listeners;

import android.view.View;

import com.welritia.ludo.activity.LudoBotPlaying;

/**
 * Close button of the board's timer dialog: TaskRunner kind 20 dismisses and drops the dialog on
 * the next main-loop turn.
 */
public final class BotDialogOwner implements View.OnClickListener {
    public final LudoBotPlaying playing;

    public BotDialogOwner(LudoBotPlaying playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View v) {
        v.post(new app.cards.TaskRunner(this, 20));
    }
}
