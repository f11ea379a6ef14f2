package listeners;

import android.graphics.Bitmap;
import android.view.View;
import app.network.events.SocketEmitter;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.utils.OnDialogClick;
import com.welritia.mindioffline.ItemViewHolder4;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;

/**
 * Dialog button of the 6-seat online table. Kind 24: "Yes" of the exit dialog; the leave timer
 * is cancelled and cleared before the leave (back to lobby) event is emitted, as on the 4-seat
 * table.
 * Kind 22: image loading listener of a "more games" grid item; its progress bar shows while the
 * icon loads.
 */
public final class AdListener2 implements OnDialogClick, ImageLoadingListener {
    public final Object target;
    public final int kind;

    public AdListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        switch (kind) {
            case 24: {
                PlayingOnlineActivity6Player activity = (PlayingOnlineActivity6Player) target;
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
                activity.appData.isSwitchClicked = false;
                activity.appData.isExitClick = true;
                SocketEmitter.sendBlind(activity.bottomSeat, activity.tableId2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (kind == 22) {
            ((ItemViewHolder4) target).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (kind == 22) {
            ((ItemViewHolder4) target).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (kind == 22) {
            ((ItemViewHolder4) target).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (kind == 22) {
            ((ItemViewHolder4) target).progressBar.setVisibility(View.GONE);
        }
    }
}
