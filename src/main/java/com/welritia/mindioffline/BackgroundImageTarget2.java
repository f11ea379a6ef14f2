package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import game.CardUpdateHolder;

public final class BackgroundImageTarget2 extends P1.c_2 {
    public final int kind;
    public final PlayingOnlineTask holder;

    @Override
    public final void onResourceReady(Object obj, Q1.c_2 transition) {
        Drawable resource = (Drawable) obj;
        // holder.target must be a CardUpdateHolder whose activity is a
        // PlayingOnlineActivity6Player.
        PlayingOnlineActivity6Player activity =
                (PlayingOnlineActivity6Player) ((CardUpdateHolder) this.holder.target).activity;
        switch (kind) {
            case 0:
                activity.seatBackground1.setBackground(resource);
                return;
            case 1:
                activity.seatBackground2.setBackground(resource);
                return;
            case 2:
                activity.seatBackground3.setBackground(resource);
                return;
            case 3:
                activity.seatBackground4.setBackground(resource);
                return;
            case 4:
                activity.seatBackground1.setBackground(resource);
                return;
            case 5:
                activity.seatBackground2.setBackground(resource);
                return;
            case 6:
                activity.seatBackground3.setBackground(resource);
                return;
            default:
                activity.seatBackground4.setBackground(resource);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public BackgroundImageTarget2(PlayingOnlineTask playingOnlineTask, int i) {
        super();
        this.kind = i;
        this.holder = playingOnlineTask;
    }
}
