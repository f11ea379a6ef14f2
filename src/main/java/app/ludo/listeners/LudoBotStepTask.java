/*
 * Runnable that performs one step on a LudoBotPlaying screen, chosen by the step number given at
 * construction, and works directly on that screen's fields and methods. Some steps record corner
 * frames' screen coordinates into offset arrays. Others start a bot move, finish a dice roll,
 * reactivate a turn, switch or hide the loading GIF, or add hidden marker views. Step 5 rebuilds a
 * game from the intent's player JSON: it fills names, avatars and tokens for up to four seats and
 * arranges each active side's pieces. It then installs a new delayHandler2 and resumes the turn
 * that the saved preferences record. Because it touches views, each run must happen on the UI
 * thread.
 */
package app.ludo.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageView;

import com.welritia.ludo.activity.LudoBotPlaying;
import com.utils.PreferenceManager;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONArray;

import pl.droidsonroids.gif.GifDrawable;



public final class LudoBotStepTask implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 26 have their own case; any other value records the
     * bottom-left frame's location.
     */
    public final int step;

    public final LudoBotPlaying playing;

    public LudoBotStepTask(LudoBotPlaying starVo, int step) {
        this.step = step;
        this.playing = starVo;
    }

    @Override // java.lang.Runnable
    public void run() {
        LudoBotPlaying starVo = this.playing;
        switch (this.step) {
            case 0:
                // getLocationOnScreen writes x and y into the first two slots, so each offset
                // array must already exist with length at least 2. Cases 0 to 2 and the default
                // each fill a different array.
                starVo.frameTopRight.getLocationOnScreen(starVo.turnThreeOffsets);
                return;
            case 1:
                starVo.frameBottomRight.getLocationOnScreen(starVo.turnZeroOffsets);
                return;
            case 2:
                starVo.frameTopLeft.getLocationOnScreen(starVo.turnOneOffsets);
                return;
            case 3: {
                Handler handler = LudoBotPlaying.delayHandler2;
                // Cases 3, 4 and 6 start a bot move for the seat codes 100, 200 and 400. These are
                // the same codes that step 5 and steps 7 to 10 pass to animateTurn and
                // activateTurn.
                starVo.startBotMove(100);
                return;
            }
            case 4: {
                Handler handler = LudoBotPlaying.delayHandler2;
                starVo.startBotMove(200);
                return;
            }
            case 5: {
                // Setup starts from a blank state: the popup is dismissed and every side is marked
                // inactive before the JSON decides which seats are filled.
                starVo.dismissPopup();
                boolean[] sides = starVo.activeSides;
                Arrays.fill(sides, false);
                // These fix the seat indexes into activeSides: greenIndex is 1, blueIndex is 2 and
                // firstIndex is 3, and slot 0 takes the first player. The piece loops below test
                // these same indexes.
                starVo.firstIndex = 3;
                starVo.blueIndex = 2;
                starVo.greenIndex = 1;
                try {
                    // The "data" extra must be a JSON array of objects that each have a "un"
                    // string. If parsing fails, control jumps to the catch and every side stays
                    // false, so none of the piece loops below arrange anything. A missing "un"
                    // part way through leaves only the seats filled so far marked active.
                    JSONArray players = new JSONArray(starVo.getIntent().getStringExtra("data"));
                    starVo.botList = players;
                    int length = players.length();
                    int[] winOrder = starVo.winOrder;
                    if (length > 0) {
                        sides[0] = true;
                        starVo.slot0PlayerName = starVo.botList.getJSONObject(0).getString("un");
                        starVo.playerThreeName.setText(starVo.slot0PlayerName);
                        // While isPaused2 is set, the board's stored username is left unchanged;
                        // only the on-screen label is updated.
                        if (!starVo.isPaused2) {
                            starVo.boardData.setUsername(0, starVo.slot0PlayerName);
                        }
                        // A non-empty stored user picture is loaded with Glide; an empty one falls
                        // back to the winOrder[2] drawable.
                        if (PreferenceManager.GetUserPicture().length() > 0) {
                            com.bumptech.glide.Glide.with(starVo).load(PreferenceManager.GetUserPicture()).into(starVo.avatarOne);
                        } else {
                            starVo.avatarOne.setImageResource(winOrder[2]);
                        }
                        starVo.showSlot(300);
                        // Seat 0's tokens are placed from the board's saved position data for that
                        // seat.
                        starVo.placeTokensFromJson(starVo.boardData.getPlayerPosition(0), 0);
                    }
                    // With exactly two players the second one takes slot 2
                    if (starVo.botList.length() == 2) {
                        // For example, with players [A, B], activeSides becomes {true, false,
                        // true, false} and seat 1 stays empty.
                        sides[starVo.blueIndex] = true;
                        starVo.bottomPlayerName = starVo.botList.getJSONObject(1).getString("un");
                        starVo.playerTwoName.setText(starVo.bottomPlayerName);
                        if (!starVo.isPaused2) {
                            starVo.boardData.setUsername(2, starVo.bottomPlayerName);
                        }
                        starVo.showSlot(100);
                        starVo.placeTokensFromJson(starVo.boardData.getPlayerPosition(2), 2);
                    } else {
                        // With three or four players, entries fill seats in JSON order: entry 1
                        // goes to seat 1, entry 2 to seat 2 and entry 3 to seat 3. With exactly
                        // three entries, seat 3 stays false.
                        if (starVo.botList.length() > 1) {
                            sides[starVo.greenIndex] = true;
                            starVo.rightPlayerName = starVo.botList.getJSONObject(1).getString("un");
                            starVo.playerOneName.setText(starVo.rightPlayerName);
                            starVo.avatarSeat3.setImageResource(winOrder[1]);
                            if (!starVo.isPaused2) {
                                starVo.boardData.setUsername(1, starVo.rightPlayerName);
                            }
                            starVo.showSlot(400);
                            starVo.placeTokensFromJson(starVo.boardData.getPlayerPosition(1), 1);
                        }
                        if (starVo.botList.length() > 2) {
                            sides[starVo.blueIndex] = true;
                            starVo.bottomPlayerName = starVo.botList.getJSONObject(2).getString("un");
                            starVo.playerTwoName.setText(starVo.bottomPlayerName);
                            if (!starVo.isPaused2) {
                                starVo.boardData.setUsername(2, starVo.bottomPlayerName);
                            }
                            starVo.showSlot(100);
                            starVo.placeTokensFromJson(starVo.boardData.getPlayerPosition(2), 2);
                        }
                        if (starVo.botList.length() > 3) {
                            sides[starVo.firstIndex] = true;
                            starVo.leftPlayerName = starVo.botList.getJSONObject(3).getString("un");
                            starVo.playerFourName.setText(starVo.leftPlayerName);
                            if (!starVo.isPaused2) {
                                starVo.boardData.setUsername(3, starVo.leftPlayerName);
                            }
                            starVo.showSlot(200);
                            starVo.placeTokensFromJson(starVo.boardData.getPlayerPosition(3), 3);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each active side arranges only the piece groups that still hold token ids. Seats
                // 0, 3, 1 and 2 use codes 300, 200, 400 and 100 respectively.
                if (sides[0]) {
                    for (int i = 0; i < starVo.activePlayers.size(); i++) {
                        if (starVo.activePlayers.get(i).tokenIds.size() > 0) {
                            starVo.arrangePieces(300, i, false);
                        }
                    }
                }
                if (sides[starVo.firstIndex]) {
                    for (int i = 0; i < starVo.greenPieces.size(); i++) {
                        if (starVo.greenPieces.get(i).tokenIds.size() > 0) {
                            starVo.arrangePieces(200, i, false);
                        }
                    }
                }
                if (sides[starVo.greenIndex]) {
                    for (int i = 0; i < starVo.bluePieces.size(); i++) {
                        if (starVo.bluePieces.get(i).tokenIds.size() > 0) {
                            starVo.arrangePieces(400, i, false);
                        }
                    }
                }
                if (sides[starVo.blueIndex]) {
                    for (int i = 0; i < starVo.boardPositions.size(); i++) {
                        if (starVo.boardPositions.get(i).tokenIds.size() > 0) {
                            starVo.arrangePieces(100, i, false);
                        }
                    }
                }
                starVo.bringTokensForward(0, -1);
                // A fresh handler replaces the static delayHandler2 before any turn is resumed, so
                // later messages go to a BotPlayingMessageHandler bound to this screen.
                LudoBotPlaying.delayHandler2 = new Handler(new BotPlayingMessageHandler(starVo, 0));
                // Resumes the saved turn: userTurn 0, 1, 2 and 3 map to codes 300, 400, 100 and
                // 200. If isDiceRolled is true, the saved diceNumber is replayed and a bot move is
                // selected; otherwise activateTurn is called with false. A missing userTurn reads
                // as -1 and matches no branch.
                if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("userTurn", -1) == 0) {
                    // botTargetScore holds the current seat code, which steps 11 to 18 later pass
                    // back to activateTurn.
                    starVo.botTargetScore = 300;
                    if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getBoolean("isDiceRolled", false)) {
                        int dice = ((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("diceNumber", 0);
                        starVo.currentDice = dice;
                        starVo.animateTurn(300, dice);
                        starVo.selectBotMove(300);
                    } else {
                        starVo.activateTurn(300, false);
                    }
                } else if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("userTurn", -1) == 1) {
                    starVo.botTargetScore = 400;
                    if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getBoolean("isDiceRolled", false)) {
                        int dice = ((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("diceNumber", 0);
                        starVo.currentDice = dice;
                        starVo.animateTurn(400, dice);
                        starVo.selectBotMove(400);
                    } else {
                        starVo.activateTurn(400, false);
                    }
                } else if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("userTurn", -1) == 2) {
                    starVo.botTargetScore = 100;
                    if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getBoolean("isDiceRolled", false)) {
                        int dice = ((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("diceNumber", 0);
                        starVo.currentDice = dice;
                        starVo.animateTurn(100, dice);
                        starVo.selectBotMove(100);
                    } else {
                        starVo.activateTurn(100, false);
                    }
                } else if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("userTurn", -1) == 3) {
                    starVo.botTargetScore = 200;
                    if (((SharedPreferences) starVo.boardData.prefsEditorHolder).getBoolean("isDiceRolled", false)) {
                        int dice = ((SharedPreferences) starVo.boardData.prefsEditorHolder).getInt("diceNumber", 0);
                        starVo.currentDice = dice;
                        starVo.animateTurn(200, dice);
                        starVo.selectBotMove(200);
                    } else {
                        starVo.activateTurn(200, false);
                    }
                }
                return;
            }
            case 6: {
                Handler handler = LudoBotPlaying.delayHandler2;
                starVo.startBotMove(400);
                return;
            }
            case 7:
                // Steps 7 to 10 finish a dice roll. Each stops the dice animation if it is
                // running, clears one seat's indicator animation, then calls animateTurn with
                // currentDice for codes 300, 100, 200 and 400.
                if (starVo.diceAnimation.isRunning()) {
                    starVo.diceAnimation.stop();
                }
                if (starVo.ivPlayer3.getAnimation() != null) {
                    starVo.ivPlayer3.clearAnimation();
                }
                starVo.animateTurn(300, starVo.currentDice);
                return;
            case 8:
                if (starVo.diceAnimation.isRunning()) {
                    starVo.diceAnimation.stop();
                }
                if (starVo.arrowLeftButton.getAnimation() != null) {
                    starVo.arrowLeftButton.clearAnimation();
                }
                starVo.animateTurn(100, starVo.currentDice);
                return;
            case 9:
                if (starVo.diceAnimation.isRunning()) {
                    starVo.diceAnimation.stop();
                }
                if (starVo.arrowTop.getAnimation() != null) {
                    starVo.arrowTop.clearAnimation();
                }
                starVo.animateTurn(200, starVo.currentDice);
                return;
            case 10:
                if (starVo.diceAnimation.isRunning()) {
                    starVo.diceAnimation.stop();
                }
                if (starVo.arrowBottom.getAnimation() != null) {
                    starVo.arrowBottom.clearAnimation();
                }
                starVo.animateTurn(400, starVo.currentDice);
                return;
            case 11:
                // Reactivates the current seat's turn without changing the dice value.
                starVo.activateTurn(starVo.botTargetScore, true);
                return;
            case 12:
                // Unless paused, a rolled 6 becomes 1 before reactivation; for example,
                // currentDice 6 becomes 1 while 4 stays 4. Steps 12, 15 and 17 reactivate even
                // while paused.
                if (!starVo.isPaused2 && starVo.currentDice == 6) {
                    starVo.currentDice = 1;
                }
                starVo.activateTurn(starVo.botTargetScore, true);
                return;
            case 13: {
                boolean paused = starVo.isPaused2;
                // Steps 13, 14, 16 and 18 apply the same 6-to-1 rule but skip activateTurn
                // entirely while paused.
                if (!paused && starVo.currentDice == 6) {
                    starVo.currentDice = 1;
                }
                if (!paused) {
                    starVo.activateTurn(starVo.botTargetScore, true);
                }
                return;
            }
            case 14: {
                boolean paused = starVo.isPaused2;
                if (!paused && starVo.currentDice == 6) {
                    starVo.currentDice = 1;
                }
                if (!paused) {
                    starVo.activateTurn(starVo.botTargetScore, true);
                }
                return;
            }
            case 15:
                if (!starVo.isPaused2 && starVo.currentDice == 6) {
                    starVo.currentDice = 1;
                }
                starVo.activateTurn(starVo.botTargetScore, true);
                return;
            case 16: {
                boolean paused = starVo.isPaused2;
                if (!paused && starVo.currentDice == 6) {
                    starVo.currentDice = 1;
                }
                if (!paused) {
                    starVo.activateTurn(starVo.botTargetScore, true);
                }
                return;
            }
            case 17:
                if (!starVo.isPaused2 && starVo.currentDice == 6) {
                    starVo.currentDice = 1;
                }
                starVo.activateTurn(starVo.botTargetScore, true);
                return;
            case 18: {
                boolean paused = starVo.isPaused2;
                if (!paused && starVo.currentDice == 6) {
                    starVo.currentDice = 1;
                }
                if (!paused) {
                    starVo.activateTurn(starVo.botTargetScore, true);
                }
                return;
            }
            case 19:
                try {
                    // Steps 19 to 22 each load a different GIF resource into loadingGif and start
                    // it; an IOException is only logged.
                    starVo.gifDrawable = new GifDrawable(starVo.getResources(), 2131230898);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                starVo.loadingGif.setImageDrawable(starVo.gifDrawable);
                starVo.gifDrawable.start();
                return;
            case 20:
                try {
                    starVo.gifDrawable = new GifDrawable(starVo.getResources(), 2131230897);
                    starVo.loadingGif.setImageDrawable(starVo.gifDrawable);
                    starVo.gifDrawable.start();
                    return;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 21:
                try {
                    starVo.gifDrawable = new GifDrawable(starVo.getResources(), 2131230896);
                    starVo.loadingGif.setImageDrawable(starVo.gifDrawable);
                    starVo.gifDrawable.start();
                    return;
                } catch (IOException e4) {
                    e4.printStackTrace();
                    return;
                }
            case 22:
                try {
                    starVo.gifDrawable = new GifDrawable(starVo.getResources(), 2131230899);
                    starVo.loadingGif.setImageDrawable(starVo.gifDrawable);
                    starVo.gifDrawable.start();
                    return;
                } catch (IOException e5) {
                    e5.printStackTrace();
                    return;
                }
            case 23: {
                GifDrawable gifDrawable = starVo.gifDrawable;
                // Stops only a non-null drawable that is running; the view is then hidden with
                // GONE, freeing its layout space.
                if (gifDrawable != null && gifDrawable.isRunning()) {
                    starVo.gifDrawable.stop();
                }
                starVo.loadingGif.setVisibility(8);
                return;
            }
            case 24:
                try {
                    // Skipped once the activity is finishing. The four corners are made INVISIBLE,
                    // which keeps their layout space, before the player panels are restored.
                    if (!starVo.isFinishing()) {
                        starVo.topLeftCorner.setVisibility(4);
                        starVo.topRightCorner.setVisibility(4);
                        starVo.bottomRightCorner.setVisibility(4);
                        starVo.bottomLeftCorner.setVisibility(4);
                        LudoBotPlaying.restorePlayerPanels(starVo);
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                return;
            case 25:
                try {
                    // Hands a TaskRunner, built from this task and 19, to the UI thread; any
                    // exception is only logged.
                    starVo.runOnUiThread(new app.cards.TaskRunner(this, 19));
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                return;
            case 26: {
                // The marker size scales with screen width from a 1280-pixel baseline. For
                // example, a width of 1920 gives 1920 * 68 / 1280 = 102 pixels square.
                int size = (starVo.screenWidth * 68) / 1280;
                // All fifteen views share one params object that pins them to the parent's top and
                // left edges.
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(size, size);
                layoutParams.topToTop = 0;
                layoutParams.leftToLeft = 0;
                int index = 0;
                // Fills ivMagicTargets[0] through [14], so the array needs at least 15 slots. Each
                // view starts INVISIBLE.
                while (index < 15) {
                    starVo.ivMagicTargets[index] = new ImageView(starVo);
                    starVo.ivMagicTargets[index].setBackgroundResource(2131231352);
                    starVo.boardContainer.addView(starVo.ivMagicTargets[index], layoutParams);
                    starVo.ivMagicTargets[index].setVisibility(4);
                    index++;
                }
                return;
            }
            default:
                // Any step without its own case, including 27 and above, stores the bottom-left
                // frame's position in turnTwoOffsets.
                starVo.frameBottomLeft.getLocationOnScreen(starVo.turnTwoOffsets);
                return;
        }
    }
}
