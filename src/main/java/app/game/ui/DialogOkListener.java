/*
 * Confirms the bid in the tutorial game. Once a bid has been chosen, a tap hides the given frame
 * and image, closes the bid dialog, shows taken/bid on the first player's score and posts message
 * 3003 to the tutorial handler.
 */
package app.game.ui;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welritia.kachufull.Playingkachututorial;

/*
 * DialogOkListener.java
 * Click listener that confirms the chosen selection and closes the dialog.
 */
public final class DialogOkListener implements View.OnClickListener {
    public final Playingkachututorial activity;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    public DialogOkListener(Playingkachututorial activity, FrameLayout frameLayout, ImageView imageView) {
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        Playingkachututorial game = activity;
        // bidChosen is set by LevelSelectListener only when its loop reaches the tapped bid; until
        // then this tap is ignored.
        if (game.bidChosen) {
            frameLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            game.bidDialog.dismiss();
            // With firstPlayerTaken 0 and selectedBid 2 this shows "0/2".
            game.firstPlayerScoreText.setText(String.valueOf(Playingkachututorial.firstPlayerTaken) + "/" + String.valueOf(Playingkachututorial.selectedBid));
            Message msg = new Message();
            msg.what = 3003;
            Playingkachututorial.tutorialHandler.sendMessage(msg);
        }
    }
}
