/*
 * Handles a tap on blueGroupButton1, the token tracked by animsD[0] and stored as id 9 in the
 * cells of activePlayers. After the one-second tap window and the animation and canMove checks, an
 * open token advances by currentDice, and a token at base leaves on a 6 to index 1. With isPaused2
 * false, the new index is written to boardData. With it true, a JSONObject is built instead,
 * recording whether the landing cell is a block holding exactly one gathered token id. Both move
 * paths end with disableGroupButtons(300).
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

public final class FirstTokenClickListener2 implements View.OnClickListener {

    public final LudoBotPlaying activity;
    public FirstTokenClickListener2(LudoBotPlaying ludoActivity) {
        activity = ludoActivity;
    }

    @Override
    public void onClick(View view) {

        // The window is shared through the activity's lastClickTime; for example, a tap 999 ms
        // after any token tap is dropped, while one at 1000 ms passes.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // A busy animation or a roll rejected by canMove ends the tap silently, but lastClickTime
        // has already been updated, so the next second is still blocked.
        if (!activity.animsD[0].isAnimating() && activity.animsD[0].canMove(activity.currentDice)) {


            if (activity.animsD[0].isOpen()) {

                // when groupButton1 is out of base, move it forward by the dice value

                int playerPos = activity.animsD[0].position;
                // For example, from index 10 with a roll of 5 the target is 15.
                int newPlayerPos = playerPos + activity.currentDice;

                int buttonSize =  activity.baseButtonSize;

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.blueGroupButton1.getLayoutParams();
                params.width = buttonSize;
                params.height =  activity.baseButtonHeight;

                activity.blueGroupButton1.setLayoutParams(params);

                // The resized button is placed back on its current cell so that animateForward
                // starts from playerPos's coordinates.
                activity.blueGroupButton1.setX( activity.activePlayers.get(playerPos).x);
                activity.blueGroupButton1.setY( activity.activePlayers.get(playerPos).y);

                // An overshooting sum leaves cells, animsD[0] and boardData unchanged, yet control
                // still reaches disableGroupButtons below.
                if (newPlayerPos < activity.activePlayers.size()) {

                    // Cell contents change before arrangePieces and animateForward run, so both
                    // see id 9 already moved.
                    activity.activePlayers.get(playerPos).removeToken(9);
                    activity.activePlayers.get(newPlayerPos).addToken(9);

                    activity.animsD[0].position = newPlayerPos;

                    if(!activity.isPaused2){
                        activity.boardData.setPlayerPosition(0,0,newPlayerPos);
                    }

                    // The cell at playerPos is rearranged now that id 9 has been removed from it.
                    activity.arrangePieces(300,playerPos,true);

                    // false selects the cell-to-cell walk from playerPos to newPlayerPos; the base
                    // path below passes true with the base slot as both start and home
                    // coordinates.
                    activity.animateForward(activity.blueGroupButton1, playerPos, newPlayerPos, activity.activePlayers,false,activity.boardSlot13Left,activity.boardSizeX,300);

                    if(activity.isPaused2){
                        // The object is built only when isPaused2 is true, so for any one move
                        // either boardData or this JSON records it, never both.
                        JSONObject jsonObject_p = new JSONObject();
                        try {
                            ArrayList<Integer> blockPawns = new ArrayList<>();
                            BoardCell boardCell = activity.activePlayers.get(newPlayerPos);
                            // Only a block cell with exactly one token id triggers the lookup. The
                            // same cell is then searched by equality in boardPositions, bluePieces
                            // and greenPieces, and the ids of every match are gathered.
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

                            // wk is true only when exactly one id was gathered, and okukari and
                            // osi then come from getPlayerSide and getPlayerIndex for that id. A
                            // non-block cell, or any other count, gives wk false.
                            if (blockPawns.size() == 1) {
                                jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                            } else {
                                jsonObject_p.put("wk", false);
                            }
                            // kukari is this token's index in animsD, 0, in both objects this
                            // listener builds.
                            jsonObject_p.put("kukari", 0);
                            int settingsValue = GameSettings.value;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (activity.currentDice == 6) {

                // when groupButton1 is at base and dice is 6

                activity.animateForward(activity.blueGroupButton1, activity.boardSlot13Left,activity.boardSizeX,activity.activePlayers,true,activity.boardSlot13Left,activity.boardSizeX,300);
                // The model is updated after the animation call: index 1 is set and id 9 is added
                // there without any removeToken.
                activity.animsD[0].position = 1;
                activity.activePlayers.get(1).addToken(9);

                if(!activity.isPaused2){
                    activity.boardData.setPlayerPosition(0,0,1);
                }else{
                    JSONObject jsonObject_p = new JSONObject();
                    try {

                        ArrayList<Integer> blockPawns = new ArrayList<>();
                        // Runs the same block lookup as the open path, this time on landing index
                        // 1.
                        BoardCell boardCell = activity.activePlayers.get(1);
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

                        if (blockPawns.size() == 1) {
                            jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                        } else {
                            jsonObject_p.put("wk", false);
                        }
                        jsonObject_p.put("kukari", 0);
                        int settingsValue = GameSettings.value;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }else {
                // when group button 1 is at base and dice is not 6
                Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                // Returning skips disableGroupButtons, so another token can still be chosen after
                // this refusal.
                return;
            }

            // Reached after an open move, including an overshoot that changed nothing, and after a
            // base exit.
            activity.disableGroupButtons(300);

        }
    }
}
