package com.welritia.mindioffline;

import com.utils.PreferenceManager;
import com.welritia.andarbhar.PlayOnTableActivity;

import java.util.Calendar;

import app.welletia.ui.WinBonusClickListener;

/**
 * Holds the payload of a VIP store purchase dialog (the row's VipStoreController, read by the
 * purchase callbacks PendingTask, AppHelper and MultiPurposeHolder); as the purchase callback of
 * an avatar (kind 0) or a theme (kind 4) it applies the rented item itself. As a Runnable it is a
 * few delayed Andar Bahar steps: 17 closes the table screen once the game screen has been opened,
 * 23 lets confetti fall 3 s after a win shows, 24 closes the bonus timer dialog 4 s after the last tap.
 */
public final class VipStoreCardHandler implements Runnable, Callback {
    public final Object payload;
    public final int kind;

    public VipStoreCardHandler(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                ((PlayOnTableActivity) payload).finish();
                return;
            case 24: {
                com.welritia.andarbhar.WinActivity activity = ((WinBonusClickListener) payload).activity;
                if (!activity.isFinishing() && activity.timerDialog != null && activity.timerDialog.isShowing()) {
                    activity.timerDialog.dismiss();
                }
                return;
            }
            case 23: {
                // Andar Bahar win screen, 3 s after the win shows: confetti falls across its width.
                com.welritia.andarbhar.WinActivity activity = (com.welritia.andarbhar.WinActivity) ((app.game.fonts.CallbackTask) payload).target;
                if (!activity.isFinishing()) {
                    activity.confettiView.build()
                            .addColors(android.graphics.Color.YELLOW, android.graphics.Color.GREEN, android.graphics.Color.MAGENTA)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(nl.dionsegijn.konfetti.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.models.Shape.Circle.INSTANCE)
                            .addSizes(new nl.dionsegijn.konfetti.models.Size(12, 5f))
                            .setPosition(-50f, activity.confettiView.getWidth() + 50f, -50f, -50f)
                            .streamFor(300, 5000L);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * The item was paid for (vip: the long rental of 240 hours, else 2 hours): it is stored with
     * the purchase time, from which the store and the hub count its expiry.
     */
    @Override
    public void showAlert(String loadURL, String key, boolean vip) {
        VipStoreAdapter adapter = (VipStoreAdapter) ((VipStoreController) payload).adapter;
        VipStoreActivity activity = adapter.activity;
        int hours = vip ? 240 : 2;
        if (kind == 0) {
            activity.appData.firebaseEvents("Avatar_[" + key + "]_Purchased");
            activity.avatarTimeLeft = hours;
            PreferenceManager.setAvatarHour(hours);
            PreferenceManager.setVipStoreAvatar(key);
            PreferenceManager.setVipStoreAvatarDate(Calendar.getInstance().getTimeInMillis());
            PreferenceManager.setIsProfileUpdated(true);
        } else {
            activity.appData.firebaseEvents("Theme_[" + key + "]_Purchased");
            activity.themeTimeLeft = hours;
            PreferenceManager.setThemeHour(hours);
            PreferenceManager.setVipStoreTheme(key);
            PreferenceManager.setVipStoreThemeLoadURL(loadURL);
            PreferenceManager.setVipStoreThemeDate(Calendar.getInstance().getTimeInMillis());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        VipStoreAdapter adapter = (VipStoreAdapter) ((VipStoreController) payload).adapter;
        adapter.activity.appData.firebaseEvents(kind == 0 ? "Avatar_Cancel" : "Theme_Cancel");
    }
}
