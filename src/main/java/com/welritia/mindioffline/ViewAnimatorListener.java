/*
 * Listens to Animators that move a series of items, with the callback object carrying the item
 * index and the screen state. The mode decides which type the callback is cast to: 0 is
 * BoardAnimationStarter, 1 and 2 are AnimationStarter, 3 is StartAnimationRunnable, and any other
 * value is LudoBotPathHolder. Starting an animator shows the item at its index. Ending it hides or
 * removes that item, and when the index is 14 it settles the chip reward through
 * PreferenceManager, updates the chip text and queues follow-up work. Cancel and repeat do nothing
 * in any mode.
 */
package com.welritia.mindioffline;

import android.animation.Animator;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.welritia.ludo.activity.LudoBotPlaying;
import com.google.android.gms.games.LeaderboardsClient;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;

import java.util.Objects;

import app.ludo.listeners.LudoBotPathHolder;
import app.welletia.ui.StartAnimationRunnable;

public final class ViewAnimatorListener implements Animator.AnimatorListener {
    /**
     * Picks the cast and the branch in every callback. It must match the runtime type of callback.
     */
    public final int mode;
    /**
     * Read only as a data holder for its index, owner and reward fields. The listener never calls
     * run() on it.
     */
    public final Runnable callback;

    public ViewAnimatorListener(Runnable runnable, int i) {
        this.mode = i;
        this.callback = runnable;
    }

    private final void onBoardChipCancel(Animator animator) {
    }

    private final void onBoardChipRepeat(Animator animator) {
    }

    private final void onMagicBoxCancel(Animator animator) {
    }

    private final void onMagicBoxRepeat(Animator animator) {
    }

    private final void onMagicBoxAltCancel(Animator animator) {
    }

    private final void onMagicBoxAltRepeat(Animator animator) {
    }

    private final void onRewardCancel(Animator animator) {
    }

    private final void onRewardRepeat(Animator animator) {
    }

    private final void onLudoBonusCancel(Animator animator) {
    }

    private final void onLudoBonusRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // No mode reacts to cancel. A cancelled animator's item stays in whatever state the end
        // callback leaves it.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                BoardAnimationStarter boardAnimationStarter = (BoardAnimationStarter) this.callback;
                // Mode 0 removes the slot image from its layout instead of hiding it, so a later
                // run must add the view back.
                boardAnimationStarter.layout.removeView(boardAnimationStarter.screen.slotImages[boardAnimationStarter.index]);
                // Only the pass with i equal to 0 does any work, so at most one credit happens per
                // end. That credit is added only while repeatCount is below 10.
                for (int i = 0; i < 10; i++) {
                    BoardAnimationStarter boardAnimationStarter2 = (BoardAnimationStarter) this.callback;
                    if (i == 0 && boardAnimationStarter2.repeatCount < 10) {
                        // The field named duration is the amount added to the stored chips. For
                        // example, 200 chips with duration 50 shows and saves 250.
                        long GetChips = PreferenceManager.GetChips() + boardAnimationStarter2.duration;
                        TextView textView = boardAnimationStarter2.label;
                        textView.setText(String.valueOf(GetChips));
                        PreferenceManager.SetChips(GetChips);
                    }
                }
                return;
            case 1:
                AnimationStarter animationStarter = (AnimationStarter) this.callback;
                animationStarter.owner.boxImages[animationStarter.index].setVisibility(8);
                // Only the item at index 14 settles the reward. Items at every other index are
                // just hidden.
                if (animationStarter.index != 14) {
                    return;
                }
                // With autoCollect set, the new total is saved. The follow-up ScreenUpdateTask is
                // posted one second later only when the static MagicBoxCollector.handler exists;
                // otherwise the chips are still saved but no follow-up runs.
                if (animationStarter.owner.autoCollect) {
                    if (animationStarter.reversed) {
                        // A reversed run pays double, for example chipsReward 500 adds 1000. The
                        // 2L keeps the product in long arithmetic.
                        long GetChips2 = PreferenceManager.GetChips() + (animationStarter.owner.chipsReward * 2L);
                        PreferenceManager.SetChips(GetChips2);
                    } else {
                        long GetChips3 = PreferenceManager.GetChips() + animationStarter.owner.chipsReward;
                        PreferenceManager.SetChips(GetChips3);
                    }
                    Handler handler = MagicBoxCollector.handler;
                    if (handler != null) {
                        handler.postDelayed(new ScreenUpdateTask(this, 0), 1000L);
                    }
                } else {
                    // Without autoCollect, the new total is only shown and is not saved here.
                    // Saving is left to whatever the delayed ScreenUpdateTask(1) does.
                    if (animationStarter.reversed) {
                        long GetChips4 = PreferenceManager.GetChips() + (animationStarter.owner.chipsReward * 2L);
                        // The format is chosen from the new total, not from the balance before
                        // the reward. For example, 99,950 plus 100 uses NumFormat.
                        if (GetChips4 < 100000) {
                            animationStarter.owner.coinsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + GetChips4)));
                        } else {
                            TextView textView2 = animationStarter.owner.coinsText;
                            textView2.setText("" + PreferenceManager.NumFormat(GetChips4));
                        }
                    } else {
                        long GetChips5 = PreferenceManager.GetChips() + animationStarter.owner.chipsReward;
                        if (GetChips5 < 100000) {
                            animationStarter.owner.coinsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + GetChips5)));
                        } else {
                            TextView textView3 = animationStarter.owner.coinsText;
                            textView3.setText("" + PreferenceManager.NumFormat(GetChips5));
                        }
                    }
                    // new Handler() binds to the calling thread's Looper, so the task runs on the
                    // thread that delivered this animator callback, after 1500 ms.
                    new Handler().postDelayed(new ScreenUpdateTask(this, 1), 1500L);
                }
                return;
            case 2:
                // Same settlement as mode 1, but the delayed step is a ResultDispatcher instead of
                // a ScreenUpdateTask.
                AnimationStarter animationStarter2 = (AnimationStarter) this.callback;
                animationStarter2.owner.boxImages[animationStarter2.index].setVisibility(8);
                // As in mode 1, items at other indices end after being hidden. Nothing is credited
                // for them.
                if (animationStarter2.index == 14) {
                    if (animationStarter2.owner.autoCollect) {
                        if (animationStarter2.reversed) {
                            long GetChips6 = PreferenceManager.GetChips() + (animationStarter2.owner.chipsReward * 2L);
                            PreferenceManager.SetChips(GetChips6);
                        } else {
                            long GetChips7 = PreferenceManager.GetChips() + animationStarter2.owner.chipsReward;
                            PreferenceManager.SetChips(GetChips7);
                        }
                        Handler handler2 = MagicBoxCollector.handler;
                        if (handler2 != null) {
                            handler2.postDelayed(new ResultDispatcher(this, 0), 1000L);
                        }
                    } else {
                        if (animationStarter2.reversed) {
                            long GetChips8 = PreferenceManager.GetChips() + (animationStarter2.owner.chipsReward * 2L);
                            if (GetChips8 < 100000) {
                                animationStarter2.owner.coinsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + GetChips8)));
                            } else {
                                TextView textView4 = animationStarter2.owner.coinsText;
                                textView4.setText("" + PreferenceManager.NumFormat(GetChips8));
                            }
                        } else {
                            long GetChips9 = PreferenceManager.GetChips() + animationStarter2.owner.chipsReward;
                            if (GetChips9 < 100000) {
                                animationStarter2.owner.coinsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + GetChips9)));
                            } else {
                                TextView textView5 = animationStarter2.owner.coinsText;
                                textView5.setText("" + PreferenceManager.NumFormat(GetChips9));
                            }
                        }
                        new Handler().postDelayed(new ResultDispatcher(this, 1), 1500L);
                    }
                    return;
                }
                return;
            case 3:
                StartAnimationRunnable startAnimationRunnable = (StartAnimationRunnable) this.callback;
                // Mode 3 hides its card with INVISIBLE instead of GONE, so the card keeps its
                // layout space.
                startAnimationRunnable.activity.cardViews[startAnimationRunnable.index].setVisibility(4);
                if (startAnimationRunnable.index != 14) {
                    return;
                }
                // At index 14 the bet text shows the runnable's delay field, and the collect
                // button becomes enabled and fully opaque.
                startAnimationRunnable.activity.betText.setText(PreferenceManager.NumFormat(startAnimationRunnable.delay));
                startAnimationRunnable.activity.collectButton.setEnabled(true);
                startAnimationRunnable.activity.collectButton.setAlpha(1.0f);
                TextView textView6 = startAnimationRunnable.activity.chipsText;
                // The chip text is optional on this screen. When it is null, the button is still
                // enabled but no chip total is shown.
                if (textView6 != null) {
                    // Totals below 100000 use GetNumberFormat, and 100000 and up use NumFormat.
                    // For example, 99999 and 100000 take different formats.
                    if (PreferenceManager.GetChips() < 100000) {
                        startAnimationRunnable.activity.chipsText.setText(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips()));
                        return;
                    }
                    startAnimationRunnable.activity.chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                    return;
                }
                return;
            default:
                LudoBotPathHolder ludoBotPathHolder = (LudoBotPathHolder) this.callback;
                ludoBotPathHolder.game.ivMagicTargets[ludoBotPathHolder.index].setVisibility(8);
                if (ludoBotPathHolder.index == 14) {
                    LudoBotPlaying ludoBotPlaying = ludoBotPathHolder.game;
                    // isBonusPending is set before crediting, so a second end on index 14 does not
                    // pay again. It is never reset here.
                    if (!ludoBotPlaying.isBonusPending) {
                        ludoBotPlaying.isBonusPending = true;
                        // The reward is the timerDelays entry at appData.bonusCount. bonusCount
                        // must be a valid index into that array.
                        long j = ludoBotPlaying.timerDelays[ludoBotPlaying.appData.bonusCount];
                        PreferenceManager.SetChips(PreferenceManager.GetChips() + j);
                        if (PreferenceManager.GetChips() < 100000) {
                            ludoBotPlaying.chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
                        } else {
                            TextView textView7 = ludoBotPlaying.chipsText;
                            textView7.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                        }
                        Objects.toString(LudoBotPlaying.animHandler);
                        // The game's static animHandler gets message 1121 only if it exists. The
                        // reward is saved either way.
                        if (LudoBotPlaying.animHandler != null) {
                            Message message = new Message();
                            message.what = 1121;
                            message.arg1 = 0;
                            LudoBotPlaying.animHandler.sendMessage(message);
                        }
                        AppData appData = ludoBotPlaying.appData;
                        // A failure to submit the score is printed and swallowed, so the server
                        // sync below still runs.
                        LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                        if (leaderboardsClient != null) {
                            String string = ludoBotPlaying.getString(2131952095);
                            long GetChips10 = PreferenceManager.GetChips();
                            try {
                                leaderboardsClient.submitScore(string, GetChips10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ApiCall.syncDataToServer();
                    }
                    // Cleared on every end at index 14, whether or not a bonus was just paid.
                    ludoBotPlaying.magicAnimationRunning = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Every mode ignores repeats.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Each item becomes VISIBLE only when its own animator starts, so items with start delays
        // appear one after another, not all at once.
        switch (this.mode) {
            case 0:
                ((BoardAnimationStarter) this.callback).screen.slotImages[((BoardAnimationStarter) this.callback).index].setVisibility(0);
                return;
            case 1:
                AnimationStarter animationStarter = (AnimationStarter) this.callback;
                animationStarter.owner.boxImages[animationStarter.index].setVisibility(0);
                return;
            case 2:
                AnimationStarter animationStarter2 = (AnimationStarter) this.callback;
                animationStarter2.owner.boxImages[animationStarter2.index].setVisibility(0);
                return;
            case 3:
                StartAnimationRunnable startAnimationRunnable = (StartAnimationRunnable) this.callback;
                startAnimationRunnable.activity.cardViews[startAnimationRunnable.index].setVisibility(0);
                return;
            default:
                LudoBotPathHolder ludoBotPathHolder = (LudoBotPathHolder) this.callback;
                ludoBotPathHolder.game.ivMagicTargets[ludoBotPathHolder.index].setVisibility(0);
                return;
        }
    }
}
