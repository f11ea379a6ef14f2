package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.FlipImageView;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import databinding.TurnDialogBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONObject;

public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {
    public TextView mCounterB;
    public TextView mContinueGameText;
    public ImageView mDeckImage;
    public TextView mBottomUserName;
    public int mWidth;
    public float mCardHeight;
    public int mHeight;
    public float mCardWidth;
    public int mMinTurnTime;
    public ImageView mDealerImage;
    public ImageView mCutImage;
    public int mTableNumber;
    public ImageView mSlotCardImageC;
    public ImageView mSlotCardImageD;
    public ImageView mSlotCardImageB;
    public ObjectAnimator mHintAnimator;
    public ImageView mSlotCardImageA;
    public TurnDialogBinding mBinding;
    public Dialog mShowRandomNoDialog;
    public TextView mWaitText;
    public TextView mPrivateInfoTextA;
    public TextView mPrivateInfoTextB;
    public TextView mPrivateInfoTextC;
    public ImageView mEmoteImage;
    public LinearLayout mDealerLayout;
    public TextView mTableIdText;
    public FrameLayout container;
    public ImageView ivcardimg;
    public ImageView cardImageN;
    public TextView mBetValueText;
    public TextView mRuleName;
    public Timer mTurnTimer;
    public ImageView cardImageO;
    public FlipImageView mFlipBottomCardImage;
    public int mCardTopOffset;
    public ImageView cardimg;
    public Timer mCountdownTimer;
    public int mCardMarginOffset;
    public ImageView mChatImage;
    public TextView mMessageText;
    public ImageView mPublicTableIcon;
    public CircularImageView mBottomUserIcon;
    public CircularImageView mStartButton;
    public TextView mCounterA;
    public TextView mPublicTableText;
    public FrameLayout mHintCardLayout;
    public int mLeftCardX;
    public int mLeftCardY;
    public int mTopCardX;
    public int mTopCardY;
    public int mRightCardX;
    public int mRightCardY;
    public ImageView mGiftImage;
    public final LoadImage imageLoader = LoadImage.init();
    public final ImageView[] mCardImages = new ImageView[13];
    public final int[] cardsArray = new int[13];
    public int mCardDealCount = 0;
    public final FrameLayout[] mDeckGreenCardLayout = new FrameLayout[4];
    public final ImageView[] mDeckGreenCardImage = new ImageView[4];
    public final TextView[] mDeckGreenCardText = new TextView[4];
    public final FrameLayout[] mDeckRedCardLayout = new FrameLayout[4];
    public final ImageView[] mDeckRedCardImage = new ImageView[4];
    public final TextView[] mDeckRedCardText = new TextView[4];
    public final FrameLayout[] mDeckGreenWinnerLayout = new FrameLayout[4];
    public final TextView[] mDeckGreenWinnerText = new TextView[4];
    public final FrameLayout[] mDeckRedWinnerLayout = new FrameLayout[4];
    public final TextView[] mDeckRedWinnerText = new TextView[4];
    public final ImageView[] mPlayerFrame = new ImageView[8];
    public int mDragetCardIndex = -1;
    public ArrayList mCardList = new ArrayList<>();
    public boolean mIsTurnPlayer = false;
    public boolean mIsStartUsingPanalty = true;
    public int mMyTurnSeatNumber = 1;
    public int mLeftSeatNumber = 2;
    public int mTopSeatNumber = 3;
    public int mRightSeatNumber = 4;
    public String mSlotCardA = "";
    public String mSlotCardB = "";
    public String mSlotCardC = "";
    public String mSlotCardD = "";
    public String tableId = "";
    public String inviteLink = "";
    public String mRandomNumber = "";
    public String shareMessage = "";
    public String mTurnPlayerID;
    public String trumpSuit;
    public String leadSuit;
    public boolean mIsTrumpShown;
    public HashMap mUserData;
    public final int dimColor;
    public final int normalColor;
    public int mCurretPlayer;
    public int deckType;
    public int mGameTimeSpeed;
    public long betValue;
    public String categoryName;
    public String gameType;
    public boolean mIsSpeaking;
    public final AppData appData;
    public final ImageView[] mSeatGlowImages;
    public final ImageView[] mSeatArrowImages;
    public final ImageView[] mSeatTimerImages;
    public final String[] mDeckNames;
    public final int[] mCardResId;
    public final int[] mTrumpCardResId;

    /**
     * 등록된 한명의 유저시트 정보를 획득한다.
     */
    public final int getSeatNumberByUserID(String USerId) {
        // An id that matches none of the four stored user ids also gets seat 1, so the result
        // cannot tell the bottom player from an unknown id. A null id throws, because equals is
        // called on it.
        int seatNumber = 1;

        if (USerId.equals(mUserData.get("bottom_user_id"))) {
            seatNumber = mMyTurnSeatNumber;
        } else if (USerId.equals(mUserData.get("left_user_id"))) {
            seatNumber = mLeftSeatNumber;
        } else if (USerId.equals(mUserData.get("top_user_id"))) {
            seatNumber = mTopSeatNumber;
        } else if (USerId.equals(mUserData.get("right_user_id"))) {
            seatNumber = mRightSeatNumber;
        }
        return seatNumber;
    }

    /**
     * The first block reads only table settings. Optional keys that are absent keep their previous
     * field values. A parse error or a missing "t_id" returns before any view is touched.
     */
    public final void applyGameState2(String data) {
        JSONObject array;
        try {
            array = new JSONObject(data).getJSONObject("data");
            tableId = array.getString("t_id");
            if (array.has("deck")) {
                deckType = array.getInt("deck");
            }
            if (array.has("bv")) {
                betValue = array.getInt("bv");
            }
            if (array.has("inviteFrnd")) {
                array.getInt("inviteFrnd");
                array.getInt("inviteFrnd");
            }
            if (array.has("speed")) {
                mGameTimeSpeed = array.getInt("speed");
            }
            if (array.has("category")) {
                categoryName = array.getString("category");
            }
            if (array.has("mode")) {
                gameType = array.getString("mode");
            }
            if (array.has("Panelty")) {
                this.appData.Panelty = array.getInt("Panelty");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // a failure while showing the deck image does not stop the table setup
        try {
            // If no "mode" has been received yet, gameType is still null and this throws. The deck
            // image then stays as it was.
            if (deckType == 1) {
                if (gameType.equals("H")) {
                    mDeckImage.setImageResource(2131232016);
                } else {
                    mDeckImage.setImageResource(2131232017);
                }
            } else {
                if (gameType.equals("H")) {
                    mDeckImage.setImageResource(2131232265);
                } else {
                    mDeckImage.setImageResource(2131232266);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All of the remaining setup shares one try block. A missing key such as "status" on a
        // private table, one of "s1" to "s4", or "lock", "pp" or "gift" on a matched seat skips
        // everything after it, including the wait text at the end.
        try {
            if (array.has("link")) {
                inviteLink = array.getString("link");
            }
            if (array.has("randomNo")) {
                mRandomNumber = array.getString("randomNo");
                // The dialog text is only refreshed while the dialog is open and the activity is
                // still alive. Otherwise only the field is updated.
                if (!isFinishing() && this.mShowRandomNoDialog != null && this.mShowRandomNoDialog.isShowing()) {
                    mBinding.randomNumberText.setText(mRandomNumber);
                }
            }
            // This is built even when "link" or "randomNo" are absent, so it then uses whatever
            // inviteLink and mRandomNumber already hold.
            shareMessage = getApplicationContext().getResources().getString(2131952588) + " " + this.inviteLink + " " + getApplicationContext().getResources().getString(2131952589) + " " + mRandomNumber;

            if (array.has("type")) {
                // A private table hides the public-table views and player frame 2. Status "I" also
                // shows the private info texts and the turn dialog.
                if (array.getString("type").equals("PR")) {
                    mContinueGameText.setVisibility(View.GONE);
                    mPublicTableIcon.setVisibility(View.GONE);
                    mPublicTableText.setVisibility(View.GONE);
                    mPlayerFrame[2].setVisibility(View.GONE);
                    if (array.getString("status").equals("I")) {
                        mPrivateInfoTextA.setVisibility(View.VISIBLE);
                        mPrivateInfoTextB.setVisibility(View.VISIBLE);
                        mPrivateInfoTextC.setVisibility(View.VISIBLE);
                        showTurnDialog();
                    }
                } else {
                    mPrivateInfoTextA.setVisibility(View.GONE);
                    mPrivateInfoTextB.setVisibility(View.GONE);
                    mPrivateInfoTextC.setVisibility(View.GONE);
                    mContinueGameText.setVisibility(View.GONE);
                    mPublicTableIcon.setVisibility(View.VISIBLE);
                    mPublicTableText.setVisibility(View.VISIBLE);
                    mPlayerFrame[2].setVisibility(View.VISIBLE);
                }
            }

            // The own seat is the one whose id matches the stored user id. If none matches,
            // mMyTurnSeatNumber keeps its earlier value, which starts at 1. If several match, the
            // last matching block wins, because each one overwrites the bottom_user_* entries.
            if (array.getJSONObject("s1").has("id") && array.getJSONObject("s1").getString("id").equals(PreferenceManager.GetUserId())) {
                mMyTurnSeatNumber = 1;
                mBottomUserName.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s1").getString("name")));
                mUserData.put("bottom_user_name", array.getJSONObject("s1").getString("name"));
                mUserData.put("bottom_user_id", array.getJSONObject("s1").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s1").getString("pp");
                // A stored VIP avatar takes priority over the photo sent by the server.
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadProfileImage(mBottomUserIcon, bottomPlayerPhoto);
                } else {
                    loadProfileImage(mBottomUserIcon, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                // An empty gift leaves mGiftImage unchanged.
                if (!array.getJSONObject("s1").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s1").getString("gift")), mGiftImage, null);
                }
            }
            if (array.getJSONObject("s2").has("id") && array.getJSONObject("s2").getString("id").equals(PreferenceManager.GetUserId())) {
                mMyTurnSeatNumber = 2;
                mBottomUserName.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s2").getString("name")));
                mUserData.put("bottom_user_name", array.getJSONObject("s2").getString("name"));
                mUserData.put("bottom_user_id", array.getJSONObject("s2").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s2").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadProfileImage(mBottomUserIcon, bottomPlayerPhoto);
                } else {
                    loadProfileImage(mBottomUserIcon, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                if (!array.getJSONObject("s2").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s2").getString("gift")), mGiftImage, null);
                }
            }
            if (array.getJSONObject("s3").has("id") && array.getJSONObject("s3").getString("id").equals(PreferenceManager.GetUserId())) {
                mMyTurnSeatNumber = 3;
                mBottomUserName.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s3").getString("name")));
                mUserData.put("bottom_user_name", array.getJSONObject("s3").getString("name"));
                mUserData.put("bottom_user_id", array.getJSONObject("s3").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s3").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadProfileImage(mBottomUserIcon, bottomPlayerPhoto);
                } else {
                    loadProfileImage(mBottomUserIcon, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                if (!array.getJSONObject("s3").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s3").getString("gift")), mGiftImage, null);
                }
            }
            if (array.getJSONObject("s4").has("id") && array.getJSONObject("s4").getString("id").equals(PreferenceManager.GetUserId())) {
                mMyTurnSeatNumber = 4;
                mBottomUserName.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s4").getString("name")));
                mUserData.put("bottom_user_name", array.getJSONObject("s4").getString("name"));
                mUserData.put("bottom_user_id", array.getJSONObject("s4").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s4").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadProfileImage(mBottomUserIcon, bottomPlayerPhoto);
                } else {
                    loadProfileImage(mBottomUserIcon, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                if (!array.getJSONObject("s4").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s4").getString("gift")), mGiftImage, null);
                }
            }

            // seat numbers of the other players, seen from the own seat
            if (mMyTurnSeatNumber == 1) {
                mLeftSeatNumber = 2;
                mTopSeatNumber = 3;
                mRightSeatNumber = 4;
            } else if (mMyTurnSeatNumber == 2) {
                mRightSeatNumber = 1;
                mLeftSeatNumber = 3;
                mTopSeatNumber = 4;
            } else if (mMyTurnSeatNumber == 3) {
                mTopSeatNumber = 1;
                mRightSeatNumber = 2;
                mLeftSeatNumber = 4;
            } else if (mMyTurnSeatNumber == 4) {
                mLeftSeatNumber = 1;
                mTopSeatNumber = 2;
                mRightSeatNumber = 3;
            }

            Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + this.mMyTurnSeatNumber);
            // Each branch pairs the seat keys in the same turn order as the mapping above, so the
            // next seat goes to the left slot, then top, then right. If the mapping changes, the
            // key order here has to change with it.
            if (mMyTurnSeatNumber == 1) {
                if (array.getJSONObject("s2").getInt("lock") == 1) {
                    showLockedSeat("s2", array, mLeftSeatNumber);
                }
                if (array.getJSONObject("s3").getInt("lock") == 1) {
                    showLockedSeat("s3", array, mTopSeatNumber);
                }
                if (array.getJSONObject("s4").getInt("lock") == 1) {
                    showLockedSeat("s4", array, mRightSeatNumber);
                }
            } else if (mMyTurnSeatNumber == 2) {
                if (array.getJSONObject("s3").getInt("lock") == 1) {
                    showLockedSeat("s3", array, mLeftSeatNumber);
                }
                if (array.getJSONObject("s4").getInt("lock") == 1) {
                    showLockedSeat("s4", array, mTopSeatNumber);
                }
                if (array.getJSONObject("s1").getInt("lock") == 1) {
                    showLockedSeat("s1", array, mRightSeatNumber);
                }
            } else if (mMyTurnSeatNumber == 3) {
                if (array.getJSONObject("s4").getInt("lock") == 1) {
                    showLockedSeat("s4", array, mLeftSeatNumber);
                }
                if (array.getJSONObject("s1").getInt("lock") == 1) {
                    showLockedSeat("s1", array, mTopSeatNumber);
                }
                if (array.getJSONObject("s2").getInt("lock") == 1) {
                    showLockedSeat("s2", array, mRightSeatNumber);
                }
            } else if (mMyTurnSeatNumber == 4) {
                if (array.getJSONObject("s1").getInt("lock") == 1) {
                    showLockedSeat("s1", array, mLeftSeatNumber);
                }
                if (array.getJSONObject("s2").getInt("lock") == 1) {
                    showLockedSeat("s2", array, mTopSeatNumber);
                }
                if (array.getJSONObject("s3").getInt("lock") == 1) {
                    showLockedSeat("s3", array, mRightSeatNumber);
                }
            }

            // An empty string means there is no queued user. These run only after the seat numbers
            // above are set.
            if (!this.appData.NewUser1.equals("")) {
                handleNewUser(this.appData.NewUser1);
            }
            if (!this.appData.NewUser2.equals("")) {
                handleNewUser(this.appData.NewUser2);
            }
            if (!this.appData.NewUser3.equals("")) {
                handleNewUser(this.appData.NewUser3);
            }

            // performClick runs the start button's listener as if it had been tapped, but only on
            // a private table when countPlayers returns 1.
            if (array.has("type") && array.getString("type").equals("PR") && countPlayers() == 1) {
                mStartButton.performClick();
            }

            appData.UserInGame = countPlayers();
            mRuleName.setVisibility(View.VISIBLE);
            mRuleName.setText("Wait until seats are filled...");
            mWaitText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if any card text contains leadSuit as a substring. An empty hand returns false,
     * and a null leadSuit throws.
     */
    public final boolean containsHighlightedCard() {
        for (int i = 0; i < this.mCardList.size(); i++) {
            if (((String) this.mCardList.get(i)).contains(this.leadSuit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only visible slots that hold a trump card get the trump background. A null trumpSuit throws,
     * and the catch below leaves the remaining slots unchanged.
     */
    public final void refreshCardBackgrounds() {
        try {
            if (mSlotCardImageA.getVisibility() == View.VISIBLE && mSlotCardA.contains(trumpSuit)) {
                for (int i = 0; i < mDeckNames.length; i++) {
                    if (mSlotCardA.contains(mDeckNames[i])) {
                        mSlotCardImageA.setBackgroundResource(mTrumpCardResId[i]);
                    }
                }
            }
            if (mSlotCardImageB.getVisibility() == View.VISIBLE && mSlotCardB.contains(trumpSuit)) {
                for (int i = 0; i < mDeckNames.length; i++) {
                    if (mSlotCardB.contains(mDeckNames[i])) {
                        mSlotCardImageB.setBackgroundResource(mTrumpCardResId[i]);
                    }
                }
            }
            if (mSlotCardImageC.getVisibility() == View.VISIBLE && mSlotCardC.contains(trumpSuit)) {
                for (int i = 0; i < mDeckNames.length; i++) {
                    if (mSlotCardC.contains(mDeckNames[i])) {
                        mSlotCardImageC.setBackgroundResource(mTrumpCardResId[i]);
                    }
                }
            }
            if (mSlotCardImageD.getVisibility() == View.VISIBLE && mSlotCardD.contains(trumpSuit)) {
                for (int i = 0; i < mDeckNames.length; i++) {
                    if (mSlotCardD.contains(mDeckNames[i])) {
                        mSlotCardImageD.setBackgroundResource(mTrumpCardResId[i]);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void layoutCards() {
        // -1 clears any card chosen for dragging before the hand is redrawn.
        this.mDragetCardIndex = -1;
        int initLeftMargin = (int) (AppData.Width / 5.3);
        int deltaWidth = (int) (this.mCardWidth / 4.0F);
        int clearEmptyCard = 13 - this.mCardList.size();
        if (this.mCardList.size() > 0) {
            // The first card moves right by a quarter card width for each empty slot out of 13, so
            // shorter hands sit further right. For example, with 10 cards, mCardWidth 100 and
            // AppData.Width 1060, the offset is 3 * 25 + 200 = 275.
            this.cardsArray[0] = clearEmptyCard * deltaWidth + initLeftMargin;
            for (int i = 1; i < this.cardsArray.length; i++) {
                double firstMargin = this.cardsArray[0];
                this.cardsArray[i] = (int) com.google.android.gms.internal.drive.a_2.b(this.mCardWidth, 1.8, i, firstMargin);
            }
        }
        // All 13 views are hidden first, so the views past the current hand size stay hidden after
        // the hand shrinks.
        for (ImageView drawCardView : this.mCardImages) {
            if (drawCardView.getAnimation() != null) {
                drawCardView.clearAnimation();
            }
            drawCardView.bringToFront();
            this.container.invalidate();
            drawCardView.setVisibility(View.GONE);
        }
        resetCardSelection();
        for (int i3 = 0; i3 < this.mCardList.size(); i3++) {
            try {
                // Gravity 80 is Gravity.BOTTOM. The negative bottom margin pushes the card partly
                // below the container's bottom edge.
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) this.mCardWidth, (int) this.mCardHeight, 80);
                frameLayoutParams.leftMargin = this.cardsArray[i3];
                frameLayoutParams.bottomMargin = -this.mCardMarginOffset;
                this.mCardImages[i3].setLayoutParams(frameLayoutParams);
                this.mCardImages[i3].bringToFront();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Positions were already assigned by index, so sorting here decides which card lands in
        // which slot from left to right. Images must be set after the sort for the faces to match.
        this.mCardList = sortCards(this.mCardList);
        for (int i2 = 0; i2 < this.mCardList.size(); i2++) {
            // mDeckNames, mCardResId and mTrumpCardResId are indexed together, so they must stay
            // the same length and in the same order. Matching uses substrings, so when several
            // deck names are found in one card, the last one wins.
            for (int i4 = 0; i4 < mDeckNames.length; i4++) {
                try {
                    if (((String) this.mCardList.get(i2)).contains(mDeckNames[i4])) {
                        this.mCardImages[i2].setImageResource(this.mCardResId[i4]);
                        this.mCardImages[i2].setColorFilter(normalColor);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // "N" means no trump. Trump cards get their trump face, which replaces the normal face set
        // just above.
        if (!this.trumpSuit.equals("N")) {
            for (int i2 = 0; i2 < this.mCardList.size(); i2++) {
                for (int j = 0; j < mDeckNames.length; j++) {
                    if (((String) this.mCardList.get(i2)).contains(this.trumpSuit) && ((String) this.mCardList.get(i2)).contains(mDeckNames[j])) {
                        try {
                            this.mCardImages[i2].setImageResource(mTrumpCardResId[j]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (this.mIsTurnPlayer) {
            for (int i2 = 0; i2 < this.mCardList.size(); i2++) {
                try {
                    // When the hand holds the lead suit, every other card is dimmed. A hand
                    // without the lead suit stays fully lit.
                    if (((String) this.mCardList.get(i2)).contains(this.leadSuit)) {
                        this.mCardImages[i2].setColorFilter(normalColor);
                    } else if (containsHighlightedCard()) {
                        this.mCardImages[i2].setColorFilter(dimColor);
                    } else {
                        this.mCardImages[i2].setColorFilter(normalColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.container.invalidate();
        } else {
            try {
                for (int i2 = 0; i2 < this.mCardList.size(); i2++) {
                    this.mCardImages[i2].setColorFilter(normalColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // bringToFront runs in index order, so each card is drawn over the one to its left.
        for (int i2 = 0; i2 < this.mCardList.size(); i2++) {
            try {
                Logger.Print("www card shown : " + i2);
                this.mCardImages[i2].bringToFront();
                this.mCardImages[i2].setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.container.invalidate();
    }

    public final void resetTable() {
        this.mCounterA.setText("0");
        this.mCounterB.setText("0");
        Logger.Print("www  RESET 1: ");
        this.appData.isTimeout = false;
        this.mIsSpeaking = false;
        mIsStartUsingPanalty = false;
        this.mCurretPlayer = 0;
        for (int i = 0; i < this.mDeckGreenCardText.length; i++) {
            this.mDeckGreenCardText[i].setText("0");
            this.mDeckRedCardText[i].setText("0");
            this.mDeckGreenCardImage[i].setColorFilter(this.dimColor);
            this.mDeckRedCardImage[i].setColorFilter(this.dimColor);
            this.mDeckGreenWinnerText[i].setText("0");
            this.mDeckRedWinnerText[i].setText("0");
        }
        for (int i = 0; i < this.mDeckRedCardLayout.length; i++) {
            this.mDeckRedCardLayout[i].setVisibility(View.GONE);
            this.mDeckGreenCardLayout[i].setVisibility(View.GONE);
            this.mDeckRedWinnerLayout[i].setVisibility(View.GONE);
            this.mDeckGreenWinnerLayout[i].setVisibility(View.GONE);
        }

        mCutImage.setVisibility(View.GONE);
        mDealerImage.setVisibility(View.INVISIBLE);
        mDealerLayout.setVisibility(View.INVISIBLE);

        if (this.mHintCardLayout.getAnimation() != null) {
            this.mHintCardLayout.clearAnimation();
        }
        this.mHintCardLayout.setVisibility(View.GONE);
        // Cancelling stops a running hint animation from bringing the hint layout back after it is
        // hidden.
        if (this.mHintAnimator != null) {
            this.mHintAnimator.cancel();
        }
        this.cardimg.setVisibility(View.GONE);
        this.cardImageN.setVisibility(View.GONE);
        this.ivcardimg.setVisibility(View.GONE);
        this.cardImageO.setVisibility(View.GONE);

        // "N" is the value for no suit. The trump check in layoutCards compares against it.
        this.leadSuit = "N";
        this.mTurnPlayerID = "";
        this.trumpSuit = "N";
        this.mIsTrumpShown = false;

        // A cancelled java.util.Timer cannot schedule new tasks, so the field is cleared and a
        // fresh timer has to be created for the next countdown.
        if (this.mCountdownTimer != null) {
            this.mCountdownTimer.cancel();
            this.mCountdownTimer = null;
        }
        for (int i2 = 0; i2 < this.mSeatArrowImages.length; i2++) {
            this.mSeatArrowImages[i2].setVisibility(View.GONE);
            this.mSeatGlowImages[i2].setVisibility(View.GONE);
            this.mSeatTimerImages[i2].setVisibility(View.GONE);
        }
        // This lays out a full 13-card hand with no offset for empty slots, unlike layoutCards.
        int initLeftMargin = (int) (AppData.Width / 5.3);
        this.cardsArray[0] = initLeftMargin;
        for (int i3 = 1; i3 < this.cardsArray.length; i3++) {
            double firstMargin = this.cardsArray[0];
            this.cardsArray[i3] = (int) com.google.android.gms.internal.drive.a_2.b(this.mCardWidth, 1.8, i3, firstMargin);
        }
        int lastCardMargin = this.cardsArray[12];
        float oriHeight = this.appData.ori_Height;
        float cardHeight = this.mCardHeight;
        // This places the top offset a seventh of a card below the point where the card's top edge
        // would sit. For example, ori_Height 1080 and card height 140 give 20 + 940 = 960.
        this.mCardTopOffset = (int) (cardHeight / 7.0F + (oriHeight - cardHeight));
        for (int i5 = 0; i5 < this.mCardImages.length; i5++) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) this.mCardWidth, (int) this.mCardHeight, 80);
            frameLayoutParams.leftMargin = this.cardsArray[i5];
            frameLayoutParams.bottomMargin = -this.mCardMarginOffset;
            this.mCardImages[i5].setLayoutParams(frameLayoutParams);
            // INVISIBLE keeps the views measured and in place, so layoutCards can show them again
            // without another layout pass.
            this.mCardImages[i5].setVisibility(View.INVISIBLE);
        }
    }
}
