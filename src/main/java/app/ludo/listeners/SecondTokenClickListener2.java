/*
 * Handles a tap on blueGroupButton2, the token tracked by animsD[1] and stored as id 10 in the
 * cells of activePlayers. The tap must clear the one-second shared lastClickTime window and the
 * animation and canMove checks. A token at base may leave only on a 6, landing at index 1; an open
 * token advances by currentDice if the target stays inside activePlayers. With isPaused2 false the
 * index goes to boardData. With it true a JSONObject with wk, okukari, osi and kukari is built.
 * disableGroupButtons(300) runs only after a base exit or an in-bounds open move.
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

public final class SecondTokenClickListener2 implements View.OnClickListener {

    public final LudoBotPlaying activity;
    public SecondTokenClickListener2(LudoBotPlaying ludoActivity) {
        activity = ludoActivity;
    }

    @Override
    public void onClick(View view) {

        // For example, a tap at 2300 ms after any token tap at 1500 ms gives 800, which is under
        // 1000, so it is ignored.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // Either failed check ends the tap silently, with lastClickTime already updated.
        if (!activity.animsD[1].isAnimating() && activity.animsD[1].canMove(activity.currentDice)) {

            if (!activity.animsD[1].isOpen()) {

                // when groupButton2 is at base it can only leave it on a 6, starting at position 1
                if (activity.currentDice == 6) {
                    // On this path the position and cell are set before animateForward is called,
                    // so the animation starts with id 10 already in cell 1.
                    activity.animsD[1].position = 1;
                    activity.activePlayers.get(1).addToken(10);

                    if(!activity.isPaused2){
                        // The arguments 0 and 1 select this token's slot in boardData; only the
                        // index changes between calls.
                        activity.boardData.setPlayerPosition(0,1,1);
                    }

                    // The base slot at boardSlot14Left and boardSlot14Top is both the start and
                    // home point, and true marks a base exit.
                    activity.animateForward(activity.blueGroupButton2, activity.boardSlot14Left,activity.boardSlot14Top,activity.activePlayers,true,activity.boardSlot14Left,activity.boardSlot14Top,300);
                    if(activity.isPaused2){
                        JSONObject jsonObject_p = new JSONObject();
                        try {

                            ArrayList<Integer> blockPawns = new ArrayList<>();
                            BoardCell boardCell = activity.activePlayers.get(1);
                            // Only a block cell with exactly one token id triggers the search. The
                            // cell is matched by equality in boardPositions, bluePieces and
                            // greenPieces, and all matched ids are gathered.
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

                            // Exactly one gathered id sets wk true with that id's side and index;
                            // any other count sets wk false.
                            if (blockPawns.size() == 1) {
                                jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                            } else {
                                jsonObject_p.put("wk", false);
                            }
                            // kukari is 1, this token's index in animsD.
                            jsonObject_p.put("kukari", 1);
                            int settingsValue = GameSettings.value;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Disabling sits inside the 6 branch, so the toast path below leaves the
                    // buttons enabled.
                    activity.disableGroupButtons(300);

                } else {
                    // when group button 2 is at base and dice is not 6
                    Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                }

            } else {

                // when groupButton2 is not at base

                int playerPos = activity.animsD[1].position;
                // For example, from index 31 with a roll of 6 the target is 37.
                int newPlayerPos = playerPos + activity.currentDice;

                int buttonSize =  activity.baseButtonSize;

                // The width and height are reset to baseButtonSize and baseButtonHeight before the
                // button is snapped to its current cell.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.blueGroupButton2.getLayoutParams();
                params.width = buttonSize;
                params.height =  activity.baseButtonHeight;
                activity.blueGroupButton2.setLayoutParams(params);

                activity.blueGroupButton2.setX( activity.activePlayers.get(playerPos).x);
                activity.blueGroupButton2.setY( activity.activePlayers.get(playerPos).y);


                // An overshooting target skips everything below, including disableGroupButtons,
                // leaving the buttons enabled.
                if (newPlayerPos < activity.activePlayers.size()) {

                    ((BoardCell) activity.activePlayers.get(playerPos)).removeToken(10);
                    ((BoardCell) activity.activePlayers.get(newPlayerPos)).addToken(10);

                    // The stored position must track the cell holding id 10, since the next tap
                    // uses it as the start.
                    activity.animsD[1].position = newPlayerPos;


                    if(!activity.isPaused2){
                        activity.boardData.setPlayerPosition(0,1,newPlayerPos);
                    }

                    // The old cell is rearranged after id 10 has been removed from it, using the
                    // same 300 as the animation.
                    activity.arrangePieces(300,playerPos,true);

                   // false requests the walk from playerPos to newPlayerPos over activePlayers,
                   // with the base slot passed as home coordinates.
                   activity. animateForward( activity.blueGroupButton2, playerPos, newPlayerPos,  activity.activePlayers,false, activity.boardSlot14Left, activity.boardSlot14Top,300);

                    if(activity.isPaused2){
                        JSONObject jsonObject_p = new JSONObject();
                        try {

                            ArrayList<Integer> blockPawns = new ArrayList<>();
                            // The lookup checks the landing cell, which already holds id 10.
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

                            // As in the base path, wk is true only for exactly one gathered id.
                            if (blockPawns.size() == 1) {
                                jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                            } else {
                                jsonObject_p.put("wk", false);
                            }
                            // kukari is 1 here too, so both objects name the same token.
                            jsonObject_p.put("kukari", 1);
                            int settingsValue = GameSettings.value;
                        } catch (JSONException e) {
                            // A JSONException only prints a stack trace; the move itself stands.
                            e.printStackTrace();
                        }
                    }

                    // Inside the bounds check, so only a completed open move reaches it.
                    activity.disableGroupButtons(300);

                }


            }


        }

    }
}
