package com.welritia.mindioffline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CommonDialog;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Six-player online table screen. Each opponent's server seat number is matched to one of five
 * on-screen slots (top, two left, two right).
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {

    private static final int DIALOG_BUY_CHIPS = 1111;
    public TextView bottomLabelA;
    public TextView bottomLabelB;
    public TextView bottomLabelC;
    public TextView bottomLabelD;
    public TextView bottomLabelE;
    public ImageView discardPileButton;
    public ImageView bottomRequestButton;
    public ImageView bannerIcon;
    public CircularImageView topAvatar;
    public CircularImageView leftAvatar2;
    public CircularImageView rightAvatar;
    public CircularImageView leftAvatar22;
    public CircularImageView rightAvatar2;
    public int userTableIndex;
    public int totalChips;
    public ImageView topGiftImage;
    public ImageView leftGiftImage;
    public int handIndex;
    public ImageView rightGiftImage;
    public ImageView left2GiftButton;
    public ImageView playerAvatarSix;
    public TextView bottomPlayerName;

    // seat numbers of the other players around the table
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;

    /**
     * Keyed per slot as "<slot>_user_name" and "<slot>_user_id", for example "left_user_id2" or
     * "top_user_name".
     */
    public HashMap seatUserMap;
    public final AppData appData;
    public final LoadImage imageLoader;

    /**
     * Only DIALOG_BUY_CHIPS gets a "Buy Chips" button with a listener. Any other id shows "Ok"
     * with no listener.
     */
    public final void showDialog(int id, final String message, String heading) {

        new CommonDialog.Builder().setTitle(heading).setMessage(message)
                .setNegativeButton(id == PlayingOnlineActivity6Player.DIALOG_BUY_CHIPS ? "Buy Chips" : "Ok",
                        (id == PlayingOnlineActivity6Player.DIALOG_BUY_CHIPS ? new com.facebook.internal.g_2(this, 18) : null)).create(this).show();
    }

    /**
     * Handles a new-user event whose "data" object holds id, name, s_no and optionally pp and
     * gift. A seat matching no slot field changes no view but still refreshes the user count.
     */
    public final void onNewUser(String data) {
        Logger.Print("WWWWWWWWWWWWWWWWWWW NEW USER IN PLAYING SCREEN");
        JSONObject joData;
        try {
            // While the bottom slot still reads "invite", stored table data is parsed again before
            // the seat lookup below.
            if (bottomPlayerName.getText().toString().equals("invite") && !appData.GTIDATA.equals("")) {
                System.out.getClass();
                parseTableData(appData.GTIDATA);
            }

            JSONObject jsonObject = new JSONObject(data);
            System.out.getClass();
            joData = jsonObject.getJSONObject("data");
            String id = joData.getString("id");
            // Our own join comes back as well. Returning here skips both the slot update and the
            // user-count refresh.
            if (id.equals(PreferenceManager.GetId())) {
                Logger.Print("GOT MY ID IN NEW USER");
                return;
            }
            String imageUrl;
            // Without "pp" the avatar falls back to a fixed placeholder image.
            if (joData.has("pp"))
                imageUrl = joData.getString("pp");
            else imageUrl = "http://www.sirkdigital.com/wp-content/uploads/2013/06/shutterstock_43165888.jpg";
            String name = joData.getString("name");
            int seatNo = joData.getInt("s_no");
            LoadImage loadImage = imageLoader;

            // An exception while filling a slot is only logged, and it also skips the user-count
            // refresh at the end.
            try {
                // The first matching seat field wins, so if two fields hold the same number only
                // the earlier slot is filled. leftSeat3 feeds the top slot and the "top_user_*"
                // keys.
                if (seatNo == leftSeat) {
                    bottomLabelB.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("left_user_name", name);
                    seatUserMap.put("left_user_id", id);
                    // Catching here keeps a failed avatar load from stopping the gift image and
                    // the map entries.
                    try {
                        loadAvatar(leftAvatar2, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The gift view is always shown. A missing or empty "gift" sets the empty
                    // drawable, replacing whatever image the view held before.
                    leftGiftImage.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, leftGiftImage, null);
                        }
                        else leftGiftImage.setImageResource(R.drawable.empty);

                    }
                    else leftGiftImage.setImageResource(R.drawable.empty);

                }else if (seatNo == leftSeat2) {
                    bottomLabelD.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("left_user_name2", name);
                    seatUserMap.put("left_user_id2", id);
                    try {
                        loadAvatar(leftAvatar22, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    left2GiftButton.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, left2GiftButton, null);
                        }
                        else left2GiftButton.setImageResource(R.drawable.empty);
                    }
                    else left2GiftButton.setImageResource(R.drawable.empty);

                }
              else if (seatNo == rightSeat) {
                    bottomLabelC.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("right_user_name", name);
                    seatUserMap.put("right_user_id", id);
                  try {
                      loadAvatar(rightAvatar, imageUrl);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                    rightGiftImage.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, rightGiftImage, null);
                        }
                        else rightGiftImage.setImageResource(R.drawable.empty);
                    }
                    else rightGiftImage.setImageResource(R.drawable.empty);
                }
              else if (seatNo == rightSeat2) {
                    bottomLabelE.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("right_user_name2", name);
                    seatUserMap.put("right_user_id2", id);
                    try {
                        loadAvatar(rightAvatar2, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                  // For rightSeat2 the gift is drawn into playerAvatarSix, not into a dedicated
                  // gift view.
                  playerAvatarSix.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, playerAvatarSix, null);
                        }
                        else playerAvatarSix.setImageResource(R.drawable.empty);
                    }
                    else playerAvatarSix.setImageResource(R.drawable.empty);
                }
              else if (seatNo == leftSeat3) {
                    bottomLabelA.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("top_user_name", name);
                    seatUserMap.put("top_user_id", id);
                    try {
                        loadAvatar(topAvatar, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    topGiftImage.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, topGiftImage, null);
                        }
                        else topGiftImage.setImageResource(R.drawable.empty);
                    }
                    else topGiftImage.setImageResource(R.drawable.empty);
                }
                // Recounted only after a slot (or none) has been handled without an exception.
                appData.UserInGame = countUsersInGame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }


}
