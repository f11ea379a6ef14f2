// Stand-in for the GreedyGame SDK's com.greedygame.android.commons.DisplayHelper (ad service, not rebuilt): the UII frame's
// background is black at the frame's opacity (0 to 1).
package com.greedygame.android.commons;

import android.graphics.Color;

public final class DisplayHelper {
    private DisplayHelper() {
    }

    public static int getOpacityHexColor(float opacity) {
        return Color.argb(Math.round(opacity * 255), 0, 0, 0);
    }
}
