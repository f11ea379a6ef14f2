package actions;

import android.content.Intent;

import com.utils.PreferenceManager;
import com.welritia.mindioffline.LoginActivity;
import com.welritia.mindioffline.SettingScreen;

/**
 * Runs after the settings confirm dialog has closed (kind 1): the stored data is cleared and the
 * app starts again from LoginActivity, for a logout as for a delete.
 */
public final class SettingDelayedAction implements Runnable {
    public final int kind;
    public final SettingScreen screen;
    public final boolean isLogout;

    public SettingDelayedAction(int kind, SettingScreen screen, boolean isLogout) {
        this.kind = kind;
        this.screen = screen;
        this.isLogout = isLogout;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SettingScreen screen = this.screen;
            PreferenceManager.clearPreferences(screen);
            screen.finishAffinity();
            Intent intent = new Intent(screen, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            screen.startActivity(intent);
        }
    }
}
