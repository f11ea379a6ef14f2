package com.applovin.impl;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.mindioffline.CountdownTimerTask;

/**
 * UI-thread step of the Kachuful table that the shrinker moved under this name (not part of any
 * library). Kind 3 is one tick of the table's turn countdown, posted by CountdownTimerTask (kind 2)
 * after turnCounter went down by one: the seconds left are shown; once the count drops below zero
 * the timer stops and the user's first playable card is played for him.
 */
public final class L1_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public L1_2(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                CountdownTimerTask task = (CountdownTimerTask) target;
                PlayingActivitykachu activity = (PlayingActivitykachu) task.target;
                if (activity.isFinishing() || !activity.userTurn) {
                    task.cancel();
                    return;
                }
                if (activity.turnCounter < 0) {
                    task.cancel();
                    // flag: the countdown ran for the user's turn, which now times out.
                    if (flag) {
                        java.util.ArrayList<String> hand = activity.roundState.handCards;
                        activity.renderHand(hand.indexOf(com.utils.KachufullProbebility.legalCards(hand, activity.roundState.playedCards).get(0)));
                    }
                    return;
                }
                activity.messageText.setText("" + activity.turnCounter);
                return;
            }
        }
    }
}
