package com.welritia.mindioffline;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.utils.Logger;

import game.Constants;

/**
 * Handles clicks on PlayingActivity's card views. It finds the index of the clicked view and
 * either picks the lannetra, picks a lead card, or plays that card.
 */
public final class CardClickListener implements View.OnClickListener {
    public final PlayingActivity activity;

    public CardClickListener(PlayingActivity playingactivity) {
        this.activity = playingactivity;
    }

    @Override
    public void onClick(View view) {
        PlayingActivity playingactivity = this.activity;
        Logger.Print("onClick : " + playingactivity.lannetraPicked);
        // i indexes cardImages. The same index is used for cardNames and is passed to chooseLannetra,
        // pickLeadCard and playCard, so these lists must stay aligned.
        int i = 0;
        try {
            while (true) {
                if (i >= playingactivity.cardImages.length) {
                    break;
                }

                if (view == playingactivity.cardImages[i]) {
                    Logger.Print("cheaked card : " + playingactivity.lannetraPicked);

                    // Until lannetraPicked is set, a click picks a card. After that, a click can only
                    // play, and only while canPlay and inputEnabled are both true.
                    if (!playingactivity.lannetraPicked) {
                        if (!playingactivity.inputEnabled) {
                            return;
                        }
                        // Ignore clicks within one second of the last one
                        if ((SystemClock.elapsedRealtime() - playingactivity.lastClickTime) < 1000L) {
                            return;
                        }
                        // The time is recorded only for clicks that pass both gates, so rejected
                        // clicks do not extend the window. For example, clicks at 0 ms and 600 ms:
                        // the second is ignored, and a click at 1000 ms is accepted.
                        playingactivity.lastClickTime = SystemClock.elapsedRealtime();

                        // Check Hint View Animation
                        if (playingactivity.hintView.getAnimation() != null) {
                            playingactivity.hintView.clearAnimation();
                        }

                        playingactivity.hintView.setVisibility(View.GONE);

                        // Check Lannetra Round
                        if (playingactivity.lannetraRound) {
                            Logger.Print("TTTTTTTTTTTTTTTTTTTT:: CLICK");

                            Logger.Print("111  set lannetra card call");
                            // lannetraPicked is set before chooseLannetra, so a further click goes to
                            // the play branch instead of choosing again.
                            playingactivity.lannetraPicked = true;
                            playingactivity.chooseLannetra(i);

                            Handler handler = PlayingActivity.handler;
                            if (handler != null) {
                                // PlayingTask mode 5 runs 2000 ms later. It is skipped entirely if
                                // no handler exists.
                                handler.postDelayed(new PlayingTask(this, 5), 2000L);
                            }
                        }
                        // Not Lannetra Round
                        else {
                            PlayingActivity.pickLeadCard(playingactivity, playingactivity.roundState.turnIndex, i);
                        }
                    }
                    // Lannetra Picked
                    else if (playingactivity.canPlay) {
                        if (playingactivity.inputEnabled) {
                            // Check Lannetra Round
                            if (playingactivity.lannetraRound) {
                                try {
                                    // This inner catch means an out-of-range index only skips this
                                    // card, and the scan goes on.
                                    String card = playingactivity.roundState.cardNames.get(i);
                                    // Check Same Suit
                                    if (card.contains(playingactivity.suitCodes[playingactivity.suitIndex])) {
                                        playingactivity.playCard(i);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Not Lannetra Round
                            else {
                                // A suit rule of "N" means there is no lead-suit restriction, so
                                // any card is played.
                                if (playingactivity.roundState.suitRule.equals("N")) {
                                    playingactivity.playCard(i);
                                }
                                // Must follow the lead suit
                                else if (playingactivity.mustFollowSuit()) {
                                    // The check is a substring test on the card name. A card that
                                    // does not match is ignored.
                                    if (playingactivity.roundState.cardNames.get(i).contains(playingactivity.roundState.suitRule)) {
                                        playingactivity.playCard(i);
                                    }
                                }
                                // Trump Mode
                                else if (playingactivity.trumpMode) {
                                    // revealed is reset on every click in trump mode, even when no
                                    // card ends up being played.
                                    Constants.revealed = false;
                                    if (playingactivity.forcedPlay) {
                                        playingactivity.playCard(i);
                                    } else if (playingactivity.hasSpecialRule()) {
                                        // With the special rule, only cards containing altSuitRule
                                        // are accepted.
                                        if (playingactivity.roundState.cardNames.get(i).contains(playingactivity.roundState.altSuitRule)) {
                                            playingactivity.playCard(i);
                                        }
                                    } else {
                                        playingactivity.playCard(i);
                                    }
                                }
                                else {
                                    playingactivity.playCard(i);
                                }
                            }
                        }
                    }
                }

                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
