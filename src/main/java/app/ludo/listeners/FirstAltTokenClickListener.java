/*
 * Handles a tap on boardSlotButton5, the token tracked by animsB[0] and stored as id 13 in the
 * cells of bluePieces. A tap is ignored if it comes within one second of the last tap, as recorded
 * in the activity's shared lastClickTime. It is also ignored while the token animates or when
 * canMove rejects the current roll. An open token advances by currentDice; a token at base leaves
 * only on a 6 and lands at index 1. Both move paths end with disableGroupButtons(400).
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class FirstAltTokenClickListener implements View.OnClickListener {
   public final LudoBotPlaying activity;
   public FirstAltTokenClickListener(LudoBotPlaying ludoActivity){
       activity = ludoActivity;
   }

    @Override
    public void onClick(View view) {

        // lastClickTime lives on the activity and every token listener writes it, so this window
        // also drops taps on other tokens. For example, a tap at 5000 ms after one at 4200 ms
        // gives 800, which is less than 1000, so it is ignored.
        if(SystemClock.elapsedRealtime() - activity.lastClickTime < 1000){
            return ;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        if(!activity.animsB[0].isAnimating() && activity.animsB[0].canMove(activity.currentDice)){

            if(activity.animsB[0].isOpen()){

                // when boardSlotButton5 is not at base
                // get its position and dice shown, set width of button to original first then move it

                int playerPos = activity.animsB[0].position;
                // The target index is the current index plus the roll; for example 7 + 4 = 11.
                int newPlayerPos = playerPos + activity.currentDice;

                int buttonSize =  activity.baseButtonSize;


                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.boardSlotButton5.getLayoutParams();
                params.width = buttonSize;
                params.height =  activity.baseButtonHeight;
                activity.boardSlotButton5.setLayoutParams(params);

                activity.boardSlotButton5.setX(((BoardCell) activity.bluePieces.get(playerPos)).x);
                activity.boardSlotButton5.setY(((BoardCell) activity.bluePieces.get(playerPos)).y);

                // If the sum reaches or passes the size of bluePieces, only the resize and snap
                // above take effect, and no cell, index or stored position changes.
                if(newPlayerPos < activity.bluePieces.size()) {

                    ((BoardCell) activity.bluePieces.get(playerPos)).removeToken(13);
                    ((BoardCell) activity.bluePieces.get(newPlayerPos)).addToken(13);

                    activity.animsB[0].position = newPlayerPos;


                    // boardData receives the new index only while isPaused2 is false; otherwise
                    // the move lives only in the cells and animsB[0].
                    if(!activity.isPaused2){
                        activity.boardData.setPlayerPosition(1,0,newPlayerPos);
                    }


                    // The old cell is rearranged after id 13 has left it, and the same 400 is
                    // passed here, to animateForward and to disableGroupButtons.
                    activity.arrangePieces(400,playerPos,true);
                    activity.animateForward( activity.boardSlotButton5,  playerPos,  newPlayerPos, activity.bluePieces,false,  activity.boardSlot5Left,  activity.boardSlot5Top,400);

                }




            }else if(activity.currentDice == 6){

                // when boardSlotButton5 is at base and dice is 6

                activity.animateForward( activity.boardSlotButton5,  activity.boardSlot5Left,  activity.boardSlot5Top,  activity.bluePieces,true,  activity.boardSlot5Left,  activity.boardSlot5Top,400);
                // A base exit always lands on index 1 of bluePieces, and no removeToken is called
                // on this path.
                activity.animsB[0].position = 1;
                activity.bluePieces.get(1).addToken(13);

                if(!activity.isPaused2){
                    activity.boardData.setPlayerPosition(1,0,1);
                }

            }else{
                // when group button 5 is at base and dice is not 6
                Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                // Returning here skips disableGroupButtons, so the buttons stay usable after a
                // rejected base exit.
                return;
            }

            // Reached after an open move, including one that overshot and changed nothing, and
            // after a base exit.
            activity.disableGroupButtons(400);



        }

    }
}
