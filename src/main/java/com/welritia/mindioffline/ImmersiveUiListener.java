/*
 * Keeps a screen in immersive full screen: when a system UI change clears the full-screen flag on
 * the decor view, the listener sets the full immersive-sticky flag set again, so the status and
 * navigation bars hide once more.
 */
package com.welritia.mindioffline;

import android.view.View;

/**
 * Puts a screen back into immersive full screen when the system bars come back (kind 1: the more
 * games screen).
 */
public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;
    public final int kind;

    public ImmersiveUiListener(View decorView, int kind) {
        this.decorView = decorView;
        this.kind = kind;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A missing FULLSCREEN bit means the bars have come back, for example after a swipe from
        // the edge; when the bit is still set, nothing is done.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
