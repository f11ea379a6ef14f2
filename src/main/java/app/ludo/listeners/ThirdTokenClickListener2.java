/*
 * Handles a tap on blueGroupButton3, the token tracked by animsD[2] and stored as id 11 in the
 * cells of activePlayers. After the shared one-second tap window and the animation and canMove
 * checks, a token at base leaves on a 6 to index 1, and an open token advances by currentDice. Its
 * home coordinates are blueButton3X and blueButton3Y rather than a boardSlot pair. The new index
 * goes to boardData when isPaused2 is false. When it is true, a JSONObject is built about a
 * single-token block on the landing cell.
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

public final class ThirdTokenClickListener2 implements View.OnClickListener {


    public final LudoBotPlaying activity;
    public ThirdTokenClickListener2(LudoBotPlaying ludoActivity) {
        activity = ludoActivity;
    }

    @Override
    public void onClick(View view) {

        // lastClickTime is the activity's shared field; a tap at 9400 ms after one at 8500 ms
        // gives 900 and is dropped.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // A failed check returns quietly after lastClickTime was refreshed.
        if (!activity.animsD[2].isAnimating() && activity.animsD[2].canMove(activity.currentDice)) {

            if (!activity.animsD[2].isOpen()) {

                // when groupButton3 is at base it can only leave it on a 6, starting at position 1
                if (activity.currentDice == 6) {
                    // Position and cell are set first, so id 11 is in cell 1 before animateForward
                    // starts.
                    activity.animsD[2].position = 1;
                    activity.activePlayers.get(1).addToken(11);

                    if(!activity.isPaused2){
                        // The arguments 0 and 2 select this token's slot in boardData.
                        activity.boardData.setPlayerPosition(0,2,1);
                    }

                    // blueButton3X and blueButton3Y serve as both start and home point, and true
                    // marks a base exit.
                    activity.animateForward(activity.blueGroupButton3, activity.blueButton3X,activity.blueButton3Y,activity.activePlayers,true,activity.blueButton3X,activity.blueButton3Y,300);

                    if(activity.isPaused2){
                        JSONObject jsonObject_p = new JSONObject();
                        try {

                            ArrayList<Integer> blockPawns = new ArrayList<>();
                            BoardCell boardCell = activity.activePlayers.get(1);
                            // The search runs only for a block cell holding one token id. It
                            // collects the ids from that cell's equal matches in boardPositions,
                            // bluePieces and greenPieces.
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

                            // wk is true with okukari and osi only if exactly one id was
                            // collected, and false otherwise.
                            if (blockPawns.size() == 1) {
                                jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                            } else {
                                jsonObject_p.put("wk", false);
                            }
                            // kukari is 2, this token's index in animsD.
                            jsonObject_p.put("kukari", 2);
                            int settingsValue = GameSettings.value;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only the 6 path disables the buttons here; the toast path leaves them
                    // enabled.
                    activity.disableGroupButtons(300);
                } else {
                    // when group button 3 is at base and dice is not 6
                    Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                }


            } else {

                // when groupButton3 is not at base

                int playerPos = activity.animsD[2].position;
                // For example, from index 44 with a roll of 2 the target is 46.
                int newPlayerPos = playerPos + activity.currentDice;


                int buttonSize =  activity.baseButtonSize;

                // The button is restored to its base size and then placed on its current cell
                // before moving.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.blueGroupButton3.getLayoutParams();
                params.width = buttonSize;
                params.height =  activity.baseButtonHeight;
                activity.blueGroupButton3.setLayoutParams(params);

                activity.blueGroupButton3.setX( activity.activePlayers.get(playerPos).x);
                activity.blueGroupButton3.setY( activity.activePlayers.get(playerPos).y);

                // If the target is at or past the size of activePlayers, the model is left
                // unchanged, though disableGroupButtons below still runs.
                if (newPlayerPos < activity.activePlayers.size()) {

                    ((BoardCell) activity.activePlayers.get(playerPos)).removeToken(11);
                    ((BoardCell) activity.activePlayers.get(newPlayerPos)).addToken(11);

                   // The next tap reads this as playerPos, so it must match the cell now holding
                   // id 11.
                   activity. animsD[2].position = newPlayerPos;

                    if(!activity.isPaused2){
                        activity.boardData.setPlayerPosition(0,2,newPlayerPos);
                    }

                    // The old cell is rearranged after removeToken(11), with the same 300 used for
                    // the animation and the disable.
                    activity.arrangePieces(300,playerPos,true);

                    // false gives the cell walk from playerPos to newPlayerPos, with blueButton3X
                    // and blueButton3Y as home coordinates.
                    activity.animateForward( activity.blueGroupButton3, playerPos, newPlayerPos,  activity.activePlayers,false, activity.blueButton3X, activity.blueButton3Y,300);

                    if(activity.isPaused2){
                        JSONObject jsonObject_p = new JSONObject();
                        try {

                            ArrayList<Integer> blockPawns = new ArrayList<>();
                            // The lookup examines the landing cell, which already contains id 11.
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

                            // A single collected id sets wk true with its side and index; zero or
                            // several set it false.
                            if (blockPawns.size() == 1) {
                                jsonObject_p.put("wk", true).put("okukari", LudoBotPlaying.getPlayerSide(activity, blockPawns.get(0))).put("osi", LudoBotPlaying.getPlayerIndex(activity, blockPawns.get(0)));
                            } else {
                                jsonObject_p.put("wk", false);
                            }
                            // kukari is 2 in both objects, naming this token.
                            jsonObject_p.put("kukari", 2);
                            int settingsValue = GameSettings.value;
                        } catch (JSONException e) {
                            // A JSONException only prints a stack trace; the move is already
                            // applied.
                            e.printStackTrace();
                        }
                    }

                }

                // Outside the bounds check, so an overshooting tap still disables the buttons.
                activity.disableGroupButtons(300);

            }
        }


    }
}
