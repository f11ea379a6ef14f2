/*
 * A Glide request listener that marks an avatar or a card frame once its image has loaded, with
 * the target chosen by variant. Both callbacks return false, so Glide still applies the result, or
 * its own failure handling, to the target itself. A failed load changes no view.
 */
package app.game.ui;

import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.mindioffline.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    public final PlayingActivitykachu activity;
    public final int variant; // selects which avatar border or frame is updated once the image is ready

    public ImageLoadListener(PlayingActivitykachu activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // No variant changes the UI on failure, and every branch returns false.
        switch (variant) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                e.getMessage();
                return false;
            case 3:
                return false;
            case 4:
                e.getMessage();
                return false;
            case 5:
                return false;
            case 6:
                e.getMessage();
                return false;
            case 7:
            default:
                return false;
        }
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Variants 0, 1, 3 and 5 turn the border of the left, main, centre and top-right avatar
        // green; variants 2, 4 and 6 make card frames U, V and T visible.
        switch (variant) {
            case 0:
                activity.avatarLeft.setBorderColor(activity.getResources().getColor(R.color.GREEN));
                return false;
            case 1:
                activity.avatarImage.setBorderColor(activity.getResources().getColor(R.color.GREEN));
                return false;
            case 2:
                activity.cardFrameU.setVisibility(View.VISIBLE);
                return false;
            case 3:
                activity.avatarCenter.setBorderColor(activity.getResources().getColor(R.color.GREEN));
                return false;
            case 4:
                activity.cardFrameV.setVisibility(View.VISIBLE);
                return false;
            case 5:
                activity.avatarTopRight.setBorderColor(activity.getResources().getColor(R.color.GREEN));
                return false;
            case 6:
                activity.cardFrameT.setVisibility(View.VISIBLE);
                return false;
            // Variant 7 and any value outside 0 to 6, such as 9 or a negative number, make card
            // frame S visible.
            case 7:
            default:
                activity.cardFrameS.setVisibility(View.VISIBLE);
                return false;
        }
    }
}
