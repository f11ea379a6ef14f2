package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.welritia.mindioffline.databinding.InfoDialogBinding;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

public class PlayingOnlineActivity6Player extends BaseGameActivity implements
		View.OnClickListener {

	public ImageView playedCardImageSeat4;
	public ImageView playedCardImageSeat5;
	public TextView next_tv;
	public ImageView playedCardImageSeat2;
	public ImageView playedCardImageSeat6;
	public ImageView playedCardImageSeat3;
	public ImageView playedCardImageSelf;
	public ImageView ludoBoard;
	public InfoDialogBinding dialogBinding;
	public Dialog infoDialog;
	public ImageView ivVipBanner;
	public ImageView slideCardThird;
	public ImageView slideCardSecond;
	public TextView hostUserRematch;
	public ImageView ImgMode;
	public TextView txtWaitingHint;
	public ImageView cardTopCenter;
	public ImageView img_trumpIcon;
	public TextView txtRematch;
	public TextView balH;
	public TextView btnRematchYes;
	public CircularImageView bottomAvatar2;
	public TextView btnRematchNo;
	public CircularImageView bottomGiftIcon;
	public ImageView cardTopCenter1;
	public Button actionButton;
	public Animation blinkAnimation2;
	public TextView txtPleaseWait;
	public int userDeclareCounter;
	public ImageView giftImage;
	public int lastDealIndex;
	public ImageView nextBack;
	public int cardWidth;
	public int cardHeight;
	public int vertical;
	public int turnCounter;
	public TextView bottomUserName;
	public final ImageView[] playerIcons;
	public ArrayList cardList;
	public int myDeckId;
	public int leftSeatIndex;
	public int leftSeatIndex2;
	public int topSeatIndex;
	public int rightSeatIndex;
	public int rightSeatIndex2;
	public String playedCardSelf;
	public String playedCardSeat2;
	public String playedCardSeat3;
	public String playedCardSeat4;
	public String playedCardSeat5;
	public String playedCardSeat6;
	public String txtTableId;
	public String txtlink;
	public String txtRandomNumbr;
	public String shareMessage;
	public String compareKey;
	public String trumpSuit;
	public HashMap seatUserMap;
	public int boardStyle;
	public int gameSpeed;
	public long bootValue;
	public String category;
	public String mode;
	public final AppData appData;
	public final String[] cardBackName;
	public final int[] cardBackId;
	public final LoadImage imageLoader;
	public boolean isMagicBoxReady;

	/**
	 * Maps a user id to its seat index through seatUserMap. The check order is bottom, left,
	 * left2, top, right, right2, so the first match wins. An unknown id falls back to 1, not an
	 * error value. walkerId must be non-null.
	 */
	public final int indexOfUser(String walkerId) {
		if (walkerId.equals(seatUserMap.get("bottom_user_id"))) {
			return myDeckId;
		}
		if (walkerId.equals(seatUserMap.get("left_user_id"))) {
			return leftSeatIndex;
		}
		if (walkerId.equals(seatUserMap.get("left_user_id2"))) {
			return leftSeatIndex2;
		}
		if (walkerId.equals(seatUserMap.get("top_user_id"))) {
			return topSeatIndex;
		}
		if (walkerId.equals(seatUserMap.get("right_user_id"))) {
			return rightSeatIndex;
		}
		if (walkerId.equals(seatUserMap.get("right_user_id2"))) {
			return rightSeatIndex2;
		}
		return 1;
	}

	/**
	 * Parses the table snapshot and lays out the six seats around the local player. One try covers
	 * the whole body, so a missing required key ("t_id", "s1" to "s6", "lock", or "status" on a
	 * "PR" table) throws and skips every later step, including the waiting text.
	 */
	public final void parseTableData(final String data) {
		try {
			JSONObject obj = new JSONObject(data);
			JSONObject jData = obj.getJSONObject("data");
			txtTableId = jData.getString("t_id");
			if (jData.has("deck")) {
				this.boardStyle = jData.getInt("deck");
			}

			if (jData.has("Panelty")) {
				appData.Panelty = jData.getInt("Panelty");
			}

			if (jData.has("bv")) {
				bootValue = jData.getLong("bv");
			}

			if (jData.has("speed")) {
				gameSpeed = jData.getInt("speed");
			}

			if (jData.has("category")) {
				category = jData.getString("category");
			}

			if (jData.has("mode")) {
				mode = jData.getString("mode");


			}

			// With no "mode" in this or any earlier payload, mode is null. The inner catch keeps
			// that from aborting the rest of the parse.
			try {
				if (mode.equals("H")) {
					ImgMode.setImageResource(2131232232);
				} else {
					ImgMode.setImageResource(2131232233);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (jData.has("link")) {
				txtlink = jData.getString("link");
			}

			if (jData.has("randomNo")) {
				txtRandomNumbr = jData.getString("randomNo");

				// The random number is pushed into the info dialog only while that dialog is
				// already showing. Otherwise the dialog is left untouched here.
				if (!isFinishing()) {
					if (infoDialog != null) {
						if (infoDialog.isShowing()) {
							dialogBinding.tvRandomNumber.setText(txtRandomNumbr);
						}
					}
				}
			}
			// Built from the latest link and random number seen. When a payload omits either key,
			// the value from an earlier call is reused.
			shareMessage = getApplicationContext().getResources().getString(2131952588)
					+ " " + txtlink + " " + getApplicationContext().getResources().getString(2131952589)
					+ " " + txtRandomNumbr;

			JSONObject nObject = new JSONObject(data);
			JSONObject cObject = nObject.getJSONObject("data");
			// A "PR" table hides the next controls and the third player icon. Any other type
			// restores them and hides the host rematch text.
			if (cObject.has("type")) {
				if (cObject.getString("type").equals("PR")) {
					nextBack.setVisibility(View.GONE);
					next_tv.setVisibility(View.GONE);
					playerIcons[2].setVisibility(View.GONE);

					// Status "I" shows the rematch prompt and the trump choice dialog. "status" is
					// read only for "PR" tables, and there it must be present.
					if (cObject.getString("status").equals("I")) {
						txtRematch.setVisibility(View.VISIBLE);
						btnRematchYes.setVisibility(View.VISIBLE);
						btnRematchNo.setVisibility(View.VISIBLE);
						showTrumpChoiceDialog();
					}
				} else {
					hostUserRematch.setVisibility(View.GONE);
					nextBack.setVisibility(View.VISIBLE);
					next_tv.setVisibility(View.VISIBLE);
					playerIcons[2].setVisibility(View.VISIBLE);
				}
			}

			// This scan must finish before the seat mapping below, because that mapping is keyed
			// on myDeckId. If the same id appears in several seats, the highest-numbered one wins.
			if (cObject.getJSONObject("s1").has("id")) {
				if (cObject.getJSONObject("s1").getString("id").equals(PreferenceManager.GetId())) {
					myDeckId = 1;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s1").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s1").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s1").getString("id"));
					String aUrl = cObject.getJSONObject("s1").getString("pp");

					// A stored VIP avatar takes precedence over the seat's "pp" URL.
					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}
					// An empty "gift" means no gift, so the gift image is left as it was.
					if (!cObject.getJSONObject("s1").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s1").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s2").has("id")) {
				if (cObject.getJSONObject("s2").getString("id").equals(PreferenceManager.GetId())) {
					myDeckId = 2;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s2").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s2").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s2").getString("id"));
					String aUrl = cObject.getJSONObject("s2").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s2").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s2").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s3").has("id")) {
				if (cObject.getJSONObject("s3").getString("id").equals(PreferenceManager.GetId())) {
					myDeckId = 3;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s3").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s3").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s3").getString("id"));
					String aUrl = cObject.getJSONObject("s3").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s3").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s3").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s4").has("id")) {
				if (cObject.getJSONObject("s4").getString("id").equals(PreferenceManager.GetId())) {
					myDeckId = 4;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s4").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s4").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s4").getString("id"));
					String aUrl = cObject.getJSONObject("s4").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s4").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s4").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s5").has("id")) {
				if (cObject.getJSONObject("s5").getString("id").equals(PreferenceManager.GetId())) {
					myDeckId = 5;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s5").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s5").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s5").getString("id"));
					String aUrl = cObject.getJSONObject("s5").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s5").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s5").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s6").has("id")) {
				if (cObject.getJSONObject("s6").getString("id").equals(PreferenceManager.GetId())) {
					myDeckId = 6;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s6").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s6").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s6").getString("id"));
					String aUrl = cObject.getJSONObject("s6").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s6").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s6").getString(
												"gift")), giftImage,
								null);
					}

				}
			}

			// Place the other seats around the table relative to the local player's seat.
			if (myDeckId == 1) {
				leftSeatIndex = 2;
				leftSeatIndex2 = 3;
				topSeatIndex = 4;
				rightSeatIndex2 = 5;
				rightSeatIndex = 6;
			} else if (myDeckId == 2) {
				leftSeatIndex = 3;
				leftSeatIndex2 = 4;
				topSeatIndex = 5;
				rightSeatIndex2 = 6;
				rightSeatIndex = 1;
			} else if (myDeckId == 3) {
				leftSeatIndex = 4;
				leftSeatIndex2 = 5;
				topSeatIndex = 6;
				rightSeatIndex2 = 1;
				rightSeatIndex = 2;
			} else if (myDeckId == 4) {
				leftSeatIndex = 5;
				leftSeatIndex2 = 6;
				topSeatIndex = 1;
				rightSeatIndex2 = 2;
				rightSeatIndex = 3;
			} else if (myDeckId == 5) {
				leftSeatIndex = 6;
				leftSeatIndex2 = 1;
				topSeatIndex = 2;
				rightSeatIndex2 = 3;
				rightSeatIndex = 4;
			} else if (myDeckId == 6) {
				leftSeatIndex = 1;
				leftSeatIndex2 = 2;
				topSeatIndex = 3;
				rightSeatIndex2 = 4;
				rightSeatIndex = 5;
			}
			Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + myDeckId);
			// Only seats with lock == 1 are populated. Each block visits the other five seats in
			// the same left, left2, top, right2, right order as the index table above.
			if (myDeckId == 1) {
				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, leftSeatIndex);
				}
				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, leftSeatIndex2);
				}
				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, topSeatIndex);
				}
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, rightSeatIndex2);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, rightSeatIndex);
				}
			} else if (myDeckId == 2) {
				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, leftSeatIndex);
				}
				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, leftSeatIndex2);
				}
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, topSeatIndex);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, rightSeatIndex2);
				}
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, rightSeatIndex);
				}
			} else if (myDeckId == 3) {
				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, leftSeatIndex);
				}
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, leftSeatIndex2);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, topSeatIndex);
				}
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, rightSeatIndex2);
				}
				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, rightSeatIndex);
				}
			} else if (myDeckId == 4) {
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, leftSeatIndex);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, leftSeatIndex2);
				}
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, topSeatIndex);
				}
				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, rightSeatIndex2);
				}
				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, rightSeatIndex);
				}
			} else if (myDeckId == 5) {
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, leftSeatIndex);
				}

				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, leftSeatIndex2);
				}

				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, topSeatIndex);
				}

				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, rightSeatIndex2);
				}

				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, rightSeatIndex);
				}
			} else if (myDeckId == 6) {
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, leftSeatIndex);
				}

				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, leftSeatIndex2);
				}

				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, topSeatIndex);
				}

				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, rightSeatIndex2);
				}

				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, rightSeatIndex);
				}
			}


			// Pending joins are replayed only after the seat indexes are assigned in this call. An
			// empty string marks a slot with nothing pending.
			if (!appData.NewUser1.equals("")) {
				onNewUser(appData.NewUser1);
			}
			if (!appData.NewUser2.equals("")) {
				onNewUser(appData.NewUser2);
			}
			if (!appData.NewUser3.equals("")) {
				onNewUser(appData.NewUser3);
			}
			if (!appData.NewUser4.equals("")) {
				onNewUser(appData.NewUser4);
			}
			if (!appData.NewUser5.equals("")) {
				onNewUser(appData.NewUser5);
			}

			// On a "PR" table where only one user is counted, this fires the gift icon's click
			// handler programmatically.
			if (cObject.has("type")) {
				if (cObject.getString("type").equals("PR")) {
					int user_count = countUsersInGame();
					if (user_count == 1) {
						bottomGiftIcon.performClick();
					}
				}
			}
			// Counted after the pending joins have been replayed, so the total includes them.
			appData.UserInGame = countUsersInGame();
			txtPleaseWait.setVisibility(View.VISIBLE);
			txtPleaseWait.setText("Wait until seats are filled...");
			txtWaitingHint.setVisibility(View.VISIBLE);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a substring match, so any card string containing trumpSuit counts. An empty cardList
	 * returns false. trumpSuit must be non-null once the list has entries.
	 */
	public final boolean hasTargetName() {
		for (int i = 0; i < cardList.size(); i++) {
			if (((String) cardList.get(i)).contains(trumpSuit)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Clearing isMagicBoxReady and setting IsClickMagicBox marks the box as awaiting collection.
	 */
	public final void collectMagicBox() {
		isMagicBoxReady = false;
		img_trumpIcon.startAnimation(blinkAnimation2);
		Logger.Print("MAGIC BOX ICON 7777777777");
		appData.IsClickMagicBox = true;
		balH.setText("Collect");
	}

	/**
	 * Repaints the background of each visible played card whose string contains compareKey. The
	 * visibility check comes first, so hidden seats' card strings are never read.
	 */
	public final void highlightSeatBackgrounds() {
		try {

			// A null card string on a visible seat throws. The catch then skips all the seats
			// after it.
			if (playedCardImageSelf.getVisibility() == View.VISIBLE && playedCardSelf.contains(compareKey)) {
				// Every matching back name sets the background in turn, so the last match in
				// cardBackName wins. cardBackName and cardBackId are paired by position.
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSelf.contains(cardBackName[idx]))
						playedCardImageSelf.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat2.getVisibility() == View.VISIBLE && playedCardSeat2.contains(compareKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat2.contains(cardBackName[idx]))
						playedCardImageSeat2.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat3.getVisibility() == View.VISIBLE && playedCardSeat3.contains(compareKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat3.contains(cardBackName[idx]))
						playedCardImageSeat3.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat4.getVisibility() == View.VISIBLE && playedCardSeat4.contains(compareKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat4.contains(cardBackName[idx]))
						playedCardImageSeat4.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat5.getVisibility() == View.VISIBLE && playedCardSeat5.contains(compareKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat5.contains(cardBackName[idx]))
						playedCardImageSeat5.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat6.getVisibility() == View.VISIBLE && playedCardSeat6.contains(compareKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat6.contains(cardBackName[idx]))
						playedCardImageSeat6.setBackgroundResource(cardBackId[idx]);
				}
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}


}
