/*
 * Ends the held tutorial activity on any click of the view this listener is set on; the clicked
 * view itself is never read.
 */
package app.game.ui;

import android.view.View;

import com.welritia.kachufull.Playingkachututorial;

/**
 * Finishes the tutorial activity on click.
 */
public final class BackToTableClickListener implements View.OnClickListener {
    public final Playingkachututorial activity;

    public BackToTableClickListener(Playingkachututorial activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
