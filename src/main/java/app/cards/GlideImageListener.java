/*
 * Glide request listener that reveals a player's avatar view in PlayingActivity once its image
 * loads. kind picks which of the six player image views becomes visible, and several kinds share a
 * view: 1 and 5 both show the second player, 3 and 6 the third, and 4 or any value outside 0..7
 * the fourth. A failed load leaves visibility unchanged.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener

  implements RequestListener
{
  public GlideImageListener(PlayingActivity activity,int kind) {

    this.kind=kind;
    this.activity=activity;
  }


  @Override
  public boolean onLoadFailed(GlideException glideexception, Object obj, Target target, boolean flag) {

   switch (this.kind) {
      default:
        glideexception.getMessage();
        break;
      case 0:
        glideexception.getMessage();
        break;
      case 1:
        glideexception.getMessage();
        break;
      case 2:
        break;
      case 3:
        glideexception.getMessage();
        break;
      case 4:
        glideexception.getMessage();
        break;
      case 5:
        glideexception.getMessage();
        break;
      case 6:
        glideexception.getMessage();
        break;
      case 7:
        glideexception.getMessage();
        break;
    }
    // Returning false lets Glide go on with its normal failure handling for the target, such as
    // setting an error drawable.
    return false;

  }

  @Override
  public boolean onResourceReady(Object obj, Object obj1, Target target, DataSource datasource, boolean flag) {
    // Glide calls this listener before the target receives the image, so the view becomes visible
    // just before its content is set.
    switch (kind) {
      default:
        activity.fourthPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 0:
        activity.sixthPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 1:
        activity.secondPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 2:
        activity.firstPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 3:
        activity.thirdPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 4:
        activity.fourthPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 5:
        activity.secondPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 6:
        activity.thirdPlayerImage.setVisibility(View.VISIBLE);
        break;
      case 7:
        activity.fifthPlayerImage.setVisibility(View.VISIBLE);
        break;

    }
    // Returning false lets Glide still deliver the image to the target, so the view gets both its
    // visibility and its content.
    return false;
  }
  public final PlayingActivity activity;
  public final int kind;
}
