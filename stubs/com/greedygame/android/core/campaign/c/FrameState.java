// Stand-in for the GreedyGame SDK's com.greedygame.android.core.campaign.c.FrameState (ad service, not rebuilt): a transparent
// frame that a tap outside does not close.
package com.greedygame.android.core.campaign.c;

import java.io.Serializable;

public class FrameState implements Serializable {
    public float getOpacity() {
        return 0f;
    }

    public boolean isClosable() {
        return false;
    }
}
