/*
 * Handles a tap on blueGroupButton4, the token tracked by animsD[3] and stored as id 12 in the
 * cells of activePlayers. Taps are dropped within one second of the shared lastClickTime, while
 * the token animates, or when canMove rejects the roll. A token at base leaves only on a 6 to
 * index 1; an open token advances by currentDice. Each move either records the index in boardData,
 * when isPaused2 is false, or builds a JSONObject about a single-token block on the landing cell,
 * when it is true.
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import java.util.ArrayList;

import board.BoardCell;
import settings.GameSettings;
import org.json.JSONException;
import org.json.JSONObject;

public final class FourthTokenClickListener2 implements View.OnClickListener {

    public final LudoBotPlaying activity;
    public FourthTokenClickListener2(LudoBotPlaying ludoActivity) {
        activity = ludoActivity;
    }

    @Override
    public void onClick(View view) {

        // Every listener writes this one activity field, so a tap here at 3500 ms after any token
        // tap at 3000 ms gives 500 and is dropped.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // A failed check returns with lastClickTime already refreshed and without any toast.
        if (!activity.animsD[3].isAnimating() && activity.animsD[3].canMove(activity.currentDice)) {

            if (!activity.animsD[3].isOpen()) {

                // when groupButton4 is at base it can only leave it on a 6, starting at position 1
                if (activity.currentDice == 6) {
                    // Start and home are both the base slot at boardSlot16Left and boardSlot16Top,
                    // and true marks the walk as a base exit.
                    activity.animateForward(activity.blueGroupButton4, activity.boardSlot16Left,activity.boardSlot16Top,activity.activePlayers,true,activity.boardSlot16Left,activity.boardSlot16Top,300);
                    activity.animsD[3].position = 1;
                    // Index 1 of activePlayers is the fixed landing cell; no cell has id 12
                    // removed on this path.
                    activity.activePlayers.get(1).addToken(12);

                    // The two isPaused2 tests below are complementary, so exactly one of boardData
                    // or the JSONObject records this exit.
                    if(!activity.isPaused2){
                        activity.boardData.setPlayerPosition(0,3,1);
                    }

                    if(activity.isPaused2){
                        JSONObject jsonObject_p = new JSONObject();
                        try {

                            ArrayList<Integer> blockPawns = new ArrayList<>();
                            BoardCell boardCell = activity.activePlayers.get(1);
                            // Only a block cell with one token id is looked up. The matches of
                            // that cell in boardPositions, bluePieces and greenPieces then
                            // contribute their token ids.
                            if (boardCell.isBlock && boardCell.tokenIds.size() == 1) {
                                int index = activity.boardPositions.indexOf(activity.activePlayers.get(1));
                                if (index != -1) {
                                    blockPawns.addAll(activity.boardPositions.get(index).tokenIds);
                                }
                                index = activity.bluePieces.indexOf(activity.activePlayers.get(1));
                                if (index != -1) {
                                    blockPawns.addAll(activity.bluePieces.get(index).tokenIds);
                                }
                                index = activity.greenPieces.indexOf(activity.activePlayers.get(1));
                                if (index != -1) {
                                    blockPawns.addAll(activity.greenPieces.get(index).tokenIds);
                                }
                            }

                            // wk is true only when exactly one id was gathered, and okukari and
                            // osi then describe that id through getPlayerSide and getPlayerIndex.
                            // Otherwise wk is false.
                            if (blockPawns.size() == 1) {
                                jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                            } else {
                                jsonObject_p.put("wk", false);
                            }
                            // kukari carries 3, this token's index in animsD.
                            jsonObject_p.put("kukari", 3);
                            int settingsValue = GameSettings.value;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only the successful 6 path disables the buttons; the toast branch below
                    // leaves them enabled.
                    activity.disableGroupButtons(300);



                } else {
                    // when group button 4 is at base and dice is not 6
                    Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                }

            } else {

                // when groupButton4 is not at base

                int playerPos = activity.animsD[3].position;
                // For example, from index 20 with a roll of 3 the target is 23.
                int newPlayerPos = playerPos + activity.currentDice;


                int buttonSize =  activity.baseButtonSize;




                // The button is restored to its base size and then snapped to its current cell
                // before any move.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.blueGroupButton4.getLayoutParams();
                params.width = buttonSize;
                params.height =  activity.baseButtonHeight;
                activity.blueGroupButton4.setLayoutParams(params);


                activity.blueGroupButton4.setX( activity.activePlayers.get(playerPos).x);
                activity.blueGroupButton4.setY( activity.activePlayers.get(playerPos).y);

                // When the target is at or beyond the size of activePlayers, nothing in the model
                // changes, but disableGroupButtons still runs at the end.
                if (newPlayerPos < activity.activePlayers.size()) {
                    // Cell membership changes before arrangePieces and animateForward run, so the
                    // old cell no longer lists id 12 when it is rearranged.
                    activity.activePlayers.get(playerPos).removeToken(12);
                    activity.activePlayers.get(newPlayerPos).addToken(12);

                    // animsD[3].position must match the cell holding id 12, because the next tap
                    // reads it as playerPos.
                    activity.animsD[3].position = newPlayerPos;

                    if(!activity.isPaused2){
                        activity.boardData.setPlayerPosition(0,3,newPlayerPos);
                    }

                    // The same 300 is passed to arrangePieces, animateForward and
                    // disableGroupButtons.
                    activity.arrangePieces(300,playerPos,true);
                    activity.animateForward( activity.blueGroupButton4, playerPos, newPlayerPos,  activity.activePlayers,false, activity.boardSlot16Left, activity.boardSlot16Top,300);

                    if(activity.isPaused2){
                        JSONObject jsonObject_p = new JSONObject();
                        try {

                            ArrayList<Integer> blockPawns = new ArrayList<>();
                            // The block lookup uses the landing cell at newPlayerPos, which now
                            // includes id 12.
                            BoardCell boardCell = activity.activePlayers.get(newPlayerPos);
                            if (boardCell.isBlock && boardCell.tokenIds.size() == 1) {
                                int index = activity.boardPositions.indexOf(activity.activePlayers.get(newPlayerPos));
                                if (index != -1) {
                                    blockPawns.addAll(activity.boardPositions.get(index).tokenIds);
                                }
                                index = activity.bluePieces.indexOf(activity.activePlayers.get(newPlayerPos));
                                if (index != -1) {
                                    blockPawns.addAll(activity.bluePieces.get(index).tokenIds);
                                }
                                index = activity.greenPieces.indexOf(activity.activePlayers.get(newPlayerPos));
                                if (index != -1) {
                                    blockPawns.addAll(activity.greenPieces.get(index).tokenIds);
                                }
                            }

                            if (blockPawns.size() == 1) {
                                jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                            } else {
                                jsonObject_p.put("wk", false);
                            }
                            // kukari carries 3 here as well, matching the base-exit object.
                            jsonObject_p.put("kukari", 3);
                            int settingsValue = GameSettings.value;
                        } catch (JSONException e) {
                            // A JSONException only prints a stack trace; cells and position are
                            // already updated.
                            e.printStackTrace();
                        }
                    }

                }
                // Sits outside the bounds check, so an overshooting tap still disables the
                // buttons.
                activity.disableGroupButtons(300);
            }
        }
    }
}
