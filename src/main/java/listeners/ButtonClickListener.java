package listeners;

import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

import app.network.events.ConnectionController;
import app.network.events.NoInternetDialogTask;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.utils.Logger;
import com.utils.OnDialogClick;
import com.welritia.mindioffline.LoginActivity;

/**
 * Dialog button picked by kind: 11 is the Reconnect button of the "Anyone Home?" popup, 12 the
 * Reconnect button of the no-internet popup; 10 is the consume answer of PurchaseHandler.
 */
public final class ButtonClickListener implements OnDialogClick, ConsumeResponseListener {
    public final int kind;

    public ButtonClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        switch (this.kind) {
            case 11:
                // A second tap within a second is ignored.
                if (SystemClock.elapsedRealtime() - ConnectionController.lastTime < 1000) {
                    return;
                }
                ConnectionController.lastTime = SystemClock.elapsedRealtime();
                ConnectionController.dismissReconnectDialog();
                com.utils.AppData.setManualDisconnects(true);
                ConnectionController.disconnect(8);
                Logger.Print("www disconnect 14");
                Intent intent = new Intent(ConnectionController.activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ConnectionController.activity.startActivity(intent);
                Process.killProcess(Process.myPid());
                System.exit(0);
                return;
            case 12:
                if (ConnectionController.isNetworkConnected(ConnectionController.activity)) {
                    ConnectionController.connect(true);
                } else {
                    new NoInternetDialogTask().run();
                }
                return;
            default:
                return;
        }
    }

    /** Kind 10: the answer to consuming the remove-ads purchase; it is only logged. */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Logger.Print("consume response :: " + billingResult.getResponseCode());
    }
}
