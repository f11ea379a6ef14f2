package listener;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.OnDialogClick;
import com.welritia.mindioffline.ApplicationActivity;

/**
 * "Retry.." of ApplicationActivity's retry dialog (kind 3): closes the dialog and sends the
 * player's data to the server again, or shows the no-internet dialog when offline.
 */
public final class RetryButtonListener implements OnDialogClick {
    public final ApplicationActivity activity;
    public final int kind;

    public RetryButtonListener(ApplicationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        if (activity.commonDialog != null && activity.commonDialog.isShowing()) {
            activity.commonDialog.dismiss();
        }
        if (AppData.isNetworkAvailable(activity)) {
            ApiCall.syncDataToServer();
        } else {
            ApplicationActivity.showNoInternetDialog(activity);
        }
    }
}
