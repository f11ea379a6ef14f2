/*
 * Checks how the app behaves when no server answers on the configured port. The first test calls
 * chooseServer with nothing listening on the port, waits for its reply and hands it to
 * ServerChooseCallback. That callback must neither create ConnectionController.socket nor change
 * AppData.keyED. The second test points SOCKET_URL at the same empty port, allows one quick
 * reconnection attempt and waits for ConnectionController's popup. Teardown disconnects, clears
 * the socket and dismisses the popup, because all three are static and would outlive the test.
 */
package app.network.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.ServerChooseCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With no server on the port of the "mindi.server" setting: chooseServer answers "Error", after
 * which nothing connects; a socket that cannot connect ends in the no-internet popup.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {

    @After
    public void closeSocket() {
        ConnectionController.disconnect(0);
        ConnectionController.socket = null;
        ConnectionController.dismissPopupDialog();
    }

    @Test
    public void chooseServerFailureAnswersErrorAndNothingConnects() throws Exception {
        // Only the mindi.server property is fixed here; no server process is started, so the port
        // stays unanswered.
        StandInServer.url();
        ConnectionController.socket = null;
        AppData.keyED = "k";
        // A one-element array lets the lambda write the reply that the test thread reads.
        String[] reply = new String[1];
        ApiCall.chooseServer(null, data -> reply[0] = data);
        // Polls for up to 10 seconds and drains the main looper between checks, in case the
        // callback is posted there.
        StandInServer.await(() -> reply[0] != null, 10000);
        assertEquals("Error", reply[0]);

        new ServerChooseCallback(null).run(reply[0]);
        assertNull(ConnectionController.socket);
        // keyED still reads "k", which shows the failed choice left the key alone.
        assertEquals("k", AppData.keyED);
    }

    @Test
    public void socketThatCannotConnectShowsTheNoInternetPopup() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectionController.activity = activity;
        // One attempt with a 100 ms delay makes the failure arrive well inside the 15-second wait
        // below.
        PreferenceManager.ReconnectionAttempts = 1;
        PreferenceManager.ReconnectionDelay = 100;
        AppData.getInstance().SOCKET_URL = StandInServer.url();

        ConnectionController.connect(false);
        StandInServer.await(() -> ConnectionController.popupDialog != null && ConnectionController.popupDialog.isShowing(), 15000);

        assertNotNull(ConnectionController.popupDialog);
        assertTrue(ConnectionController.popupDialog.isShowing());
        // The title is read from the dialog's own view to confirm that the no-internet popup is
        // the one showing.
        TextView title = ConnectionController.popupDialog.findViewById(R.id.tv_title);
        assertEquals("Attention!", title.getText().toString());
    }
}
