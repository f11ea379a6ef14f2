// Stand-in for the GreedyGame SDK's com.greedygame.android.core.campaign.c.FrameConfiguration (ad service, not rebuilt): the UII
// frame's settings passed as the "frames" extra; it holds a plain frame state.
package com.greedygame.android.core.campaign.c;

import java.io.Serializable;

public class FrameConfiguration implements Serializable {
    private final FrameState frameState = new FrameState();

    public FrameState getFrameState() {
        return frameState;
    }
}
