/*
 * Touch listener shared by several screens; kind chooses the screen type that target is cast to.
 * Kinds 0 and 2 count move events on PlayingActivity or Playingkachututorial and turn a dragged
 * release into clicks. Kind 1 gives press feedback on VipStoreActivity and runs a delayed action.
 * Kind 3 lets the kalinitidi PlayingActivity decide whether touches are consumed, and any other
 * kind dismisses the Ludo settings dialog. Apart from kind 3, it returns false, so the view's own
 * touch handling still runs.
 */
package com.welritia.mindioffline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welritia.kachufull.Playingkachututorial;
import com.welritia.ludo.activity.LudoBotPlaying;
import com.utils.Logger;

import app.badge.DeferredTask;

public final class PlayingTouchListener2 implements View.OnTouchListener {
    public final int kind;
    public final BaseActivity target;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // DOWN (0) resets touchMoved and touchMoveCount. Each MOVE (2) adds one to the count
            // and sets touchMoved once the count before the increment is above 2, which is the
            // fourth move. An UP (1) after such a drag calls performClick and resets both fields.
            case 0:
                int action = event.getAction();
                PlayingActivity playingActivity = (PlayingActivity) obj;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            i = playingActivity.touchMoveCount;
                            if (i > 2) {
                                playingActivity.touchMoved = true;
                            }
                            playingActivity.touchMoveCount = i + 1;
                        }
                    } else if (playingActivity.touchMoved) {
                        v.performClick();
                        v.performClick();
                        playingActivity.touchMoved = false;
                        playingActivity.touchMoveCount = 0;
                    }
                } else {
                    playingActivity.touchMoved = false;
                    playingActivity.touchMoveCount = 0;
                }
                return false;
            case 1:
                // pressedFlags[0] marks the press as cancelled. touchRects[0] holds the button
                // bounds taken on DOWN, in parent coordinates.
                VipStoreActivity vipStoreActivity = (VipStoreActivity) obj;
                if (event.getAction() == 0) {
                    vipStoreActivity.pressedFlags[0] = false;
                    vipStoreActivity.appData.touchDownEffect(v);
                    vipStoreActivity.touchRects[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (event.getAction() == 1) {
                    vipStoreActivity.appData.touchUpEffect(v);
                    if (vipStoreActivity.musicManager != null) {
                        vipStoreActivity.musicManager.buttonClick();
                    }
                    if (vipStoreActivity.pressedFlags[0]) {
                        Logger.print("tag", "Cancelled.......!");
                    } else {
                        // A release that was not cancelled posts DeferredTask code 18 for this
                        // view on the main looper after 350 ms. A cancelled press only logs.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(this, 18, v, false), 350);
                    }
                } else if (event.getAction() == 2) {
                    if (!vipStoreActivity.pressedFlags[0]) {
                        Rect visiblePortion = vipStoreActivity.touchRects[0];
                        if (visiblePortion != null) {
                            // The touch point is moved into parent coordinates by adding the
                            // view's left and top. For a view at left 100 and width 50, a touch at
                            // x 60 gives 160, which is outside 100..150, so the press is cancelled
                            // and the pressed look removed.
                            if (!visiblePortion.contains(v.getLeft() + ((int) event.getX()), v.getTop() + ((int) event.getY()))) {
                                vipStoreActivity.pressedFlags[0] = true;
                                vipStoreActivity.appData.touchUpEffect(v);
                            }
                        }
                    }
                } else if (event.getAction() == 3) {
                    // CANCEL (3) always cancels the press and restores the released look.
                    vipStoreActivity.pressedFlags[0] = true;
                    vipStoreActivity.appData.touchUpEffect(v);
                }
                return false;
            // The same drag rule as kind 0, applied to the tutorial screen's own counters.
            case 2:
                i = event.getAction();
                Playingkachututorial playingkachututorial = (Playingkachututorial) obj;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            i = playingkachututorial.touchMoveCount;
                            if (i > 2) {
                                playingkachututorial.touchMoved = true;
                            }
                            playingkachututorial.touchMoveCount = i + 1;
                        }
                    } else if (playingkachututorial.touchMoved) {
                        v.performClick();
                        v.performClick();
                        playingkachututorial.touchMoved = false;
                        playingkachututorial.touchMoveCount = 0;
                    }
                } else {
                    playingkachututorial.touchMoved = false;
                    playingkachututorial.touchMoveCount = 0;
                }
                return false;
            case 3:
                // Returns the activity's consumeTouches flag, so that one field decides whether
                // touches are blocked.
                return ((com.welritia.kalinitidi.PlayingActivity) obj).consumeTouches;
            default:
                ((LudoBotPlaying) obj).settingsDialog.dismiss();
                return false;
        }
    }

    public PlayingTouchListener2(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }
}
