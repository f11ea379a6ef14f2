/*
 * Runnable that posts message 2111 to the app handler and then replaces any open popup with a
 * non-cancelable "Attention!" dialog. The dialog's only button, Reconnect, is wired to
 * ButtonClickListener 12.
 */
package app.network.events;

import android.os.Message;

import listeners.ButtonClickListener;

import com.utils.CommonDialog;

public final class NoInternetDialogTask implements Runnable {

    @Override
    public void run() {
        // A failure to post the message is logged, and the dialog is still shown.
        try {
            Message message = new Message();
            message.what = 2111;
            ConnectionController.appData.handler.sendMessage(message);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // Dismissing first keeps one popup at a time, since popupDialog is overwritten just below.
        ConnectionController.dismissPopupDialog();
        ConnectionController.popupDialog = (new CommonDialog.Builder())
                .setTitle("Attention!")
                .setMessage("Please make sure your device is connected to the internet.")
                .setNegativeButton("Reconnect", new ButtonClickListener(12))
                .setCancelable(false)
                .create(ConnectionController.activity);
        ConnectionController.popupDialog.show();
    }
}
