package com.welritia.mindioffline;

import com.welritia.kachufull.PlayingActivitykachu;

import app.game.ui.UiActionRunnable;

/**
 * One Runnable for UI steps posted by several screens; kind picks the step and the owner's type.
 * Kinds 25, 26, 28 and 29 take an app.game.ui.UiActionRunnable (the Kachuful table).
 */
public final class UiTask implements Runnable {
    public final Object owner;
    public final int kind;

    public UiTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                // IdleTimerTask 0 ticks once a second while the hub's share sheet is open.
                ((IdleTimerTask) owner).screen.appData.Shareclickintime++;
                return;
            case 26:
                // The card redistribution offer polls again.
                ((UiActionRunnable) owner).run();
                return;
            case 25:
            case 28:
            case 29: {
                PlayingActivitykachu a = ((UiActionRunnable) owner).activity;
                PlayingActivitykachu.applyRoundStep(a, a.roundState.step, kind != 25);
                return;
            }
            default:
                return;
        }
    }
}
