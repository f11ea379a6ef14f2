package app.game.ui;

import android.widget.TextView;

/**
 * RowViewHolder -- a single row of the score table, containing up to 5 TextViews.
 */
public final class RowViewHolder {
	public TextView[] views;

	public RowViewHolder() {
		// Sized for the five TextViews that ScoreTableAdapter binds; a sixth column index is out
		// of bounds.
		views = new TextView[5];
	}
}
