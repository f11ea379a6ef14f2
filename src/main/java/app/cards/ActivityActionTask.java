/*
 * Runs one UI or game-flow action on a PlayingActivity, chosen by the integer code fixed at
 * construction. Codes 0 to 2 post a TaskRunner built from this task with code 5, 6 or 7 through
 * runOnUiThread. Codes 3 to 9 raise, show or hide the activity's effect views and overlay, or call
 * finishSequence. Code 10 and above, and any unlisted code, pass control to the activity's static
 * continueSequence, repeatSequence or closeSequence.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;

public final class ActivityActionTask implements Runnable  {
  
  /**
   * Action code read by run; it is final, so each instance always performs the same branch.
   */
  public final int todo;
  /**
   * Activity whose effect views are changed and which is passed to the static sequence methods.
   */
  public final PlayingActivity activity;

  public ActivityActionTask(PlayingActivity networkcontroller, int i) {
    this.todo = i;
    this.activity = networkcontroller;
  }

  @Override
  public final void run() {
  // Android lets views be changed only on the UI thread, so the codes that touch views directly
  // depend on run being called on that thread.
  switch (todo) {  	
      case 0:
    	  // runOnUiThread runs the TaskRunner at once when already on the UI thread and otherwise
    	  // queues it there.
    	  TaskRunner runable5 = new TaskRunner(this, 5);
          activity.runOnUiThread(runable5);
          break;
          
      case 1:
    	  TaskRunner runable6 = new TaskRunner(this, 6);
          activity.runOnUiThread(runable6);
          break;            
          
      case 2:
    	  TaskRunner runable7 = new TaskRunner(this, 7);
          activity.runOnUiThread(runable7);
          break;

      case 3: {
    	  PlayingActivity networkcontroller = activity;
          // bringToFront moves a view to the top of its parent's drawing order. If these four
          // share a parent, this call order leaves effectBackground on top and firstEffectView
          // lowest of them.
          networkcontroller.firstEffectView.bringToFront();
          networkcontroller.secondEffectView.bringToFront();
          networkcontroller.effectOverlay.bringToFront();  
          networkcontroller.effectBackground.bringToFront();          
          networkcontroller.effectOverlay.setVisibility(View.VISIBLE);
          break;
      }

      case 4:
          PlayingActivity.finishSequence(activity);
          break;

      case 5: {
    	  {
              // Any attached animation is cleared first; GONE then removes the view from layout as
              // well as from sight.
              if(activity.firstEffectView.getAnimation()!=null)
            	  activity.firstEffectView.clearAnimation();
              activity.firstEffectView.setVisibility(View.GONE);
          }
          break;
      }

      case 6:
    	  activity.effectOverlay.setVisibility(View.GONE);
          break;

      case 7: {
    	  // Same raise-and-show steps as code 3.
    	  PlayingActivity networkcontroller = activity;
          networkcontroller.firstEffectView.bringToFront();
          networkcontroller.secondEffectView.bringToFront();
          networkcontroller.effectOverlay.bringToFront();  
          networkcontroller.effectBackground.bringToFront();          
          networkcontroller.effectOverlay.setVisibility(View.VISIBLE);
          break;
      }

      case 8:
    	  {
              if(activity.secondEffectView.getAnimation()!=null)
            	  activity.secondEffectView.clearAnimation();
              activity.secondEffectView.setVisibility(View.GONE);
          }
          break;

      case 9:
    	  // Same as code 6.
    	  activity.effectOverlay.setVisibility(View.GONE);
          break;

      case 10:
          // Most codes from 10 on continue the sequence; 13, 18, 20, 24 and 26 repeat it, and 15
          // closes it.
          PlayingActivity.continueSequence(activity);
          break;

      case 11:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 12:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 13:
    	  PlayingActivity.repeatSequence(activity);
          break;

      case 14:
          PlayingActivity.continueSequence(activity);
          break;

      case 15:
    	  PlayingActivity.closeSequence(activity);
          break;

      case 16:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 17:
    	  PlayingActivity.continueSequence(activity);
          break;
          
      case 18:
    	  PlayingActivity.repeatSequence(activity);
          break;

      case 19:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 20:
          PlayingActivity.repeatSequence(activity);
         break;

      case 21:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 22:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 23:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 24:
    	  PlayingActivity.repeatSequence(activity);
         break;

      case 25:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 26:
    	  PlayingActivity.repeatSequence(activity);
          break;

      case 27:
    	  PlayingActivity.continueSequence(activity);
          break;

      case 28:
    	  PlayingActivity.continueSequence(activity);
          break;

      default:
    	  // Reached for negative codes and for codes above 28.
    	  PlayingActivity.continueSequence(activity);
          break;
    }
  }
}
