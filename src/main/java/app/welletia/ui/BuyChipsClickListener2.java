/*
 * Closes the given dialog and plays the click sound, then opens the BuyChips screen with the
 * "isDashabord" extra set to true, using the slide_from_left and slide_from_right transition.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.R;
import com.utils.AppData;

public final class BuyChipsClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public final PlayingActivity activity;

    public BuyChipsClickListener2(PlayingActivity activity, Dialog s) {
        this.activity = activity;
        this.dialog = s;
    }

    public void onClick(View p1) {
        AppData.dismissDialog(activity, this.dialog);
        this.activity.musicManager.buttonClick();
        Intent localIntent = new Intent(this.activity, BuyChips.class);
        localIntent.putExtra("isDashabord", true);
        // overridePendingTransition has to follow startActivity to apply to that launch, so these
        // two calls must keep this order.
        this.activity.startActivity(localIntent);
        this.activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_from_right);
    }
}
