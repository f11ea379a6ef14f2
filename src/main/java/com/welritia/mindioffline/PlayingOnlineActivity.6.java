package com.welritia.mindioffline;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CommonDialog;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.Rotate3dAnimationX;
import com.utils.Tutorial;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ViewHelper;

public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {
    /**
     * Static, and null after finish(). Every use in this class checks it for null first.
     */
    public static Handler mainHandler2;

    // Seat and table coordinates used by the deal and throw animations
    public int topSeatX;
    public int leftSeatY;
    public int rightSeatY;
    public int topSeatY;
    public int topThrowX;
    public int topThrowY;
    public int deckX;
    public int deckY;
    public int bottomDealX;
    public int leftSeatX;
    public int rightSeatX;
    public int bottomSeatX;
    public int bottomSeatY;
    public int handCardSpacing;
    public int handStartX;
    public int handStartY;
    public int handCardWidth;

    public FrameLayout teamOneTargetFrame;
    public FrameLayout scoreBoardFrame;
    public TextView resultTitleView;
    public FrameLayout teamTwoTargetFrame;
    public TextView resultMessageView;
    public AnimationSet bottomDealAnimSet;
    public TranslateAnimation topDealAnim;
    public AnimationSet leftDealAnimSet;
    public AnimationSet rightDealAnimSet;
    public ImageView lannetraIcon;
    public ImageView topThrownCard;
    public Tutorial tutorial;
    public ImageView bottomThrownCard;
    public ImageView rightThrownCard;
    public ImageView leftThrownCard;
    public CommonDialog commonDialog;
    public ImageView topThrowAnimCard;
    public ImageView bottomThrowAnimCard;
    public ImageView leftThrowAnimCard;
    public ImageView deckCardView;
    public TextView timerTextBottom;
    public AppFonts appFonts;
    public ImageView deckBackView;
    public TextView timerTextLeft;
    public ImageView dealCardView;
    public ImageView seatIconLeft;
    public TextView timerTextTop;
    public MusicManager musicManager;
    public ImageView deckBottomCard;
    public ImageView seatIconTop;
    public TextView timerTextRight;
    public ImageView seatIconRight;
    public LinearLayout leftHandLayout;
    public LinearLayout topHandLayout;
    public FrameLayout rootFrame;
    public TextView tableNameText;
    public LinearLayout rightHandLayout;
    public FrameLayout tableFrame;
    public TextView roundNumberText;
    public TextView dealingText;
    public FlipImageView flipCardView;
    public Timer turnTimer;
    public ImageView chatButton;
    public ProgressBar loadingProgress;
    public FrameLayout teamOneCollectFrame;
    public ImageView lannetraPopupIcon;
    public LinearLayout cardRowLayout;
    public ImageView emojiButton;
    public int screenHeight;
    public int screenWidth;
    public Dialog exitDecisionDialog;
    public FrameLayout teamTwoCollectFrame;
    public TextView toastText;
    public FrameLayout turnIndicatorFrame;
    /**
     * One view per card in the 13-card hand; cardIds holds the ids at the same indexes.
     */
    public final ImageView[] cardViews = new ImageView[13];
    public final int[] cardIds = new int[13];
    public boolean skipBottomDeal = false;
    public int dealtCardIndex = 0;
    public final ImageView[] suitButtons = new ImageView[4];
    /**
     * lannetraCodes and lannetraIconResIds are matched by index.
     */
    public final String[] lannetraCodes = {"S", "F", "L", "K"};
    public final int[] lannetraIconResIds = {2131231568, 2131231569, 2131231570, 2131231571};
    public boolean canPlay = true;
    public boolean canAct = true;
    public boolean hasThrownCard = false;
    /**
     * Your own seat and the three others, seen from your seat; the defaults are seats 1 to 4.
     */
    public int myUserPos = 1;
    public int position1 = 2;
    public int position2 = 3;
    public int position3 = 4;
    public String myThrownCard = "";
    public String position1Card = "";
    public String position2Card = "";
    public String position3Card = "";
    /**
     * Cards are appended in the order their throw events arrive.
     */
    public final ArrayList<String> lastTrick = new ArrayList<>();
    public final long animationDuration;
    public String lannetraSuit;
    public String cardState;
    public int mindiCount;
    public int handCount;
    public HashMap<String, String> gSeatInfo;
    public boolean isTutorialMode;
    public boolean animationsEnabled;
    public int deckCount;
    public String gameVariant;
    public final AppData appData;
    public final String[] cardNames;
    public final int[] cardResIds;
    public final int[] trumpCardResIds;

    public final void throwTopCard(String s) {
        Logger.Print("wwwwwwwww Top Throw card::   " + s);
        if (topThrownCard.getAnimation() != null) {
            topThrownCard.clearAnimation();
        }
        topThrownCard.setVisibility(View.GONE);
        // Every name contained in s sets the image, so when several match, the last match in
        // cardNames order decides. cardNames, cardResIds and trumpCardResIds are indexed in
        // parallel.
        for (int index = 0; index < cardNames.length; index++) {
            if (s.contains(cardNames[index])) {
                // Cards of the lannetra suit use their own images
                if (s.contains(lannetraSuit)) {
                    topThrowAnimCard.setBackgroundResource(trumpCardResIds[index]);
                    topThrownCard.setBackgroundResource(trumpCardResIds[index]);
                } else {
                    topThrowAnimCard.setBackgroundResource(cardResIds[index]);
                    topThrownCard.setBackgroundResource(cardResIds[index]);
                }
            }
        }
        AnimationSet set = new AnimationSet(true);
        // The rotation starts 50 ms late and lasts duration - 50, so it ends together with the
        // translate. For example, a 400 ms duration rotates from 50 to 400 ms.
        Animation rotate = new RotateAnimation(0.0F, 180.0F, 1, 0.5F, 1, 0.5F);
        rotate.setStartOffset(50L);
        long duration = this.animationDuration;
        rotate.setDuration(duration - 50L);
        set.addAnimation(rotate);
        // Offsets from the top seat to the top throw spot.
        float dx = topThrowX - topSeatX;
        float dy = this.topThrowY - topSeatY;
        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        Animation translate = new TranslateAnimation(0.0F, dx, 0.0F, dy);
        translate.setDuration(duration);
        set.addAnimation(translate);
        // The moving card does not keep its end position; the separate topThrownCard view shows
        // the card at rest.
        set.setFillAfter(false);
        tableFrame.bringToFront();
        rootFrame.invalidate();
        topThrowAnimCard.bringToFront();
        tableFrame.invalidate();
        topThrowAnimCard.setVisibility(View.VISIBLE);
        // Without animations, the static card is shown at once and afterCardThrown runs directly.
        // onTopCardShown runs on both paths.
        if (animationsEnabled) {
            topThrowAnimCard.startAnimation(set);
        } else {
            topThrowAnimCard.setVisibility(View.GONE);
            topThrownCard.setVisibility(View.VISIBLE);
            topThrownCard.bringToFront();
            tableFrame.invalidate();
            afterCardThrown();
        }
        onTopCardShown();
        set.setAnimationListener(new PlayingAnimationListener(this, 13));
    }

    public final void onCardThrown(String s) {
        try {
            loadingProgress.setVisibility(View.GONE);
            // cs is read here before line 207 overwrites it, so whether the table is cleared
            // depends on the cs of the previous throw message, not of this one.
            if (cardState.equals("N")) {
                clearTableCards();
            }
            JSONObject data = new JSONObject(s).getJSONObject("data");
            int seat = data.getInt("seat");
            String card = data.getString("card");
            cardState = data.getString("cs");
            // The field is cleared after cancel so a later throw does not cancel the same timer
            // again.
            Timer timer = this.turnTimer;
            if (timer != null) {
                timer.cancel();
                this.turnTimer = null;
            }
            timerTextBottom.setVisibility(View.GONE);
            timerTextLeft.setVisibility(View.GONE);
            timerTextTop.setVisibility(View.GONE);
            timerTextRight.setVisibility(View.GONE);
            if (turnIndicatorFrame.getAnimation() != null) {
                turnIndicatorFrame.clearAnimation();
            }
            turnIndicatorFrame.setVisibility(View.GONE);
            // A missing hs counts as 0. The lannetra is only revealed for variant K.
            int lannetraShown = data.has("hs") ? data.getInt("hs") : 0;
            if (gameVariant.equals("K") && lannetraShown == 1) {
                if (data.has("lannetra")) {
                    lannetraSuit = data.getString("lannetra");
                }
                for (int index = 0; index < lannetraCodes.length; index++) {
                    // If lannetraSuit matches no code, the icons keep their old image but showLannetra
                    // still runs.
                    if (lannetraSuit.equals(lannetraCodes[index])) {
                        lannetraIcon.setImageResource(lannetraIconResIds[index]);
                        lannetraPopupIcon.setImageResource(lannetraIconResIds[index]);
                    }
                }
                showLannetra();
            }
            if (seat == myUserPos) {
                // Your own card is thrown only once per flag; a repeated event for your seat is
                // ignored, but the throw sound below still plays for it.
                if (!hasThrownCard) {
                    hasThrownCard = true;
                    canPlay = true;
                    canAct = false;
                    throwBottomCard(card);
                    if (data.has("time_out") && data.getInt("time_out") == 1) {
                        Handler handler = mainHandler2;
                        if (handler != null) {
                            handler.postDelayed(new PlayingTask(this, 2), 500L);
                        }
                    }
                    myThrownCard = card;
                    lastTrick.add(card);
                }
            } else if (seat == position1) {
                throwLeftCard(card);
                if (data.has("time_out") && data.getInt("time_out") == 1) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new PlayingTask(this, 3), 500L);
                    }
                }
                position1Card = card;
                lastTrick.add(card);
            } else if (seat == position3) {
                if (data.has("time_out") && data.getInt("time_out") == 1) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new PlayingTask(this, 4), 500L);
                    }
                }
                throwRightCard(card);
                position3Card = card;
                lastTrick.add(card);
            } else if (seat == position2) {
                if (data.has("time_out") && data.getInt("time_out") == 1) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new PlayingTask(this, 5), 500L);
                    }
                }
                throwTopCard(card);
                position2Card = card;
                lastTrick.add(card);
            }
            // A ten is a mindi and has its own sound
            if (card.contains("10")) {
                musicManager.throwMindi();
            } else {
                musicManager.throwCard();
            }
            // On the tutorial's last turn, the delayed task replaces UserTurn; if the handler is
            // null, the code falls through to UserTurn(200) instead.
            if (isTutorialMode) {
                if (tutorial.isLastTurn()) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new PlayingTask(this, 6), 2000L);
                        return;
                    }
                }
                tutorial.UserTurn(200);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void refreshTable() {}

    public final void onGameWinner(String s) {
        scoreBoardFrame.setVisibility(View.INVISIBLE);
        try {
            JSONObject data = new JSONObject(s).getJSONObject("data");
            JSONObject winner = data.getJSONObject("W");
            handCount = winner.getInt("H");
            JSONArray mindis = winner.getJSONArray("M");
            int total = 0;
            for (int index = 0; index < mindis.length(); index++) {
                total += mindis.getInt(index);
            }
            mindiCount = total;
            JSONObject cards = data.getJSONObject("C");
            JSONArray seatOneCards = cards.getJSONArray("s1");
            JSONArray seatTwoCards = cards.getJSONArray("s2");
            JSONArray seatThreeCards = cards.getJSONArray("s3");
            JSONArray seatFourCards = cards.getJSONArray("s4");
            ArrayList<String> seatOneList = new ArrayList<>();
            ArrayList<String> seatTwoList = new ArrayList<>();
            ArrayList<String> seatThreeList = new ArrayList<>();
            ArrayList<String> seatFourList = new ArrayList<>();
            for (int index = 0; index < seatOneCards.length(); index++) {
                seatOneList.add(seatOneCards.getString(index));
            }
            for (int index = 0; index < seatTwoCards.length(); index++) {
                seatTwoList.add(seatTwoCards.getString(index));
            }
            for (int index = 0; index < seatThreeCards.length(); index++) {
                seatThreeList.add(seatThreeCards.getString(index));
            }
            for (int index = 0; index < seatFourCards.length(); index++) {
                seatFourList.add(seatFourCards.getString(index));
            }
            // Show the remaining hands of the other players relative to the own seat
            int mySeat = this.myUserPos;
            // Position k shows the hand of seat ((mySeat + k - 1) mod 4) + 1. For example, with
            // mySeat 2, position1 gets s3, position2 gets s4 and position3 gets s1. A seat value
            // outside 1 to 4 shows no hands.
            if (mySeat == 1) {
                showSeatCards(position1, seatTwoList);
                showSeatCards(position2, seatThreeList);
                showSeatCards(position3, seatFourList);
            } else if (mySeat == 2) {
                showSeatCards(position1, seatThreeList);
                showSeatCards(position2, seatFourList);
                showSeatCards(position3, seatOneList);
            } else if (mySeat == 3) {
                showSeatCards(position1, seatFourList);
                showSeatCards(position2, seatOneList);
                showSeatCards(position3, seatTwoList);
            } else if (mySeat == 4) {
                showSeatCards(position1, seatOneList);
                showSeatCards(position2, seatTwoList);
                showSeatCards(position3, seatThreeList);
            }
            topHandLayout.bringToFront();
            leftHandLayout.bringToFront();
            rightHandLayout.bringToFront();
            rootFrame.invalidate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the round is reset even if the winner data failed to
        // parse.
        resetRound(0);
        boolean myTeamWon = false;
        try {
            JSONArray users = new JSONObject(s).getJSONObject("data").getJSONObject("W")
                    .getJSONArray("users");
            // Only the first two entries of users are checked. If there is no match at index 0 and
            // no entry at index 1, the exception leaves myTeamWon false.
            if (users.getJSONObject(0).has("id")
                    && users.getJSONObject(0).getString("id").equals(PreferenceManager.GetUserId())) {
                myTeamWon = true;
            } else if (users.getJSONObject(1).has("id")
                    && users.getJSONObject(1).getString("id").equals(PreferenceManager.GetUserId())) {
                myTeamWon = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myTeamWon) {
            resultTitleView.setBackgroundResource(2131232300);
            resultMessageView.setText(String.format("Your team acquired %d mindis & total %d hands",
                    Integer.valueOf(mindiCount), Integer.valueOf(handCount)));
            PreferenceManager.SetGameWin(PreferenceManager.GetGameWin() + 1);
            PreferenceManager.SetGameLost(PreferenceManager.GetGameLost() - 1);
            PreferenceManager.SetQuestWonCount(PreferenceManager.GetQuestWonCount() + 1);
            PreferenceManager.SetQuestWonTodayCount(PreferenceManager.GetQuestWonTodayCount() + 1);
            if (deckCount == 1) {
                PreferenceManager.SetQuestMindiWonOneDeck(PreferenceManager.GetQuestMindiWonOneDeck() + 1);
                PreferenceManager.SetQuestMindiWonOneDeckTodayCount(PreferenceManager.GetQuestMindiWonOneDeckTodayCount()
                        + 1);
            } else {
                PreferenceManager.SetQuestMindiWonTwoDeck(PreferenceManager.GetQuestMindiWonTwoDeck() + 1);
                PreferenceManager.SetQuestMindiWonTwoDeckTodayCount(PreferenceManager.GetQuestMindiWonTwoDeckTodayCount()
                        + 1);
            }
            if (AppData.isNetworkAvailable(this)) {
                ApiCall.syncDataToServer();
            }
        } else {
            resultTitleView.setBackgroundResource(2131232301);
            resultMessageView.setText(String.format("Opponents acquired %d mindis & total %d hands",
                    Integer.valueOf(mindiCount), Integer.valueOf(handCount)));
        }
        // A mindi court means one team took every mindi of the deck(s)
        boolean mindiCourt = (deckCount == 1 && mindiCount == 4) || (deckCount == 2 && mindiCount == 8);
        // A mindi court waits 5000 ms instead of 3000 ms before the result and starts collecting
        // at 1600 ms instead of 0.
        int resultDelay;
        int collectOffset;
        if (mindiCourt) {
            if (myTeamWon) {
                PreferenceManager.SetQuestMindiCourtCount(PreferenceManager.GetQuestMindiCourtCount() + 1);
                PreferenceManager.SetQuestMindiCourtTodayCount(PreferenceManager.GetQuestMindiCourtTodayCount() + 1);
                if (AppData.isNetworkAvailable(this)) {
                    ApiCall.syncDataToServer();
                }
            }
            showMindiCourt();
            resultDelay = 5000;
            collectOffset = 1600;
        } else {
            resultDelay = 3000;
            collectOffset = 0;
        }
        // TranslateAnimation deltas are relative to the view's own position, so each frame moves
        // by the gap between its collect spot and its target.
        float teamOneDx = getViewX(teamOneTargetFrame) - getViewX(teamOneCollectFrame);
        float teamOneDy = getViewY(teamOneTargetFrame) - getViewY(teamOneCollectFrame);
        Animation teamOneAnim = new TranslateAnimation(0.0F, teamOneDx, 0.0F, teamOneDy);
        teamOneAnim.setDuration(400L);
        long startOffset = collectOffset;
        teamOneAnim.setStartOffset(startOffset);
        teamOneAnim.setFillAfter(false);
        float teamTwoDx = getViewX(teamTwoTargetFrame) - getViewX(teamTwoCollectFrame);
        float teamTwoDy = getViewY(teamTwoTargetFrame) - getViewY(teamTwoCollectFrame);
        Animation teamTwoAnim = new TranslateAnimation(0.0F, teamTwoDx, 0.0F, teamTwoDy);
        teamTwoAnim.setDuration(400L);
        teamTwoAnim.setStartOffset(startOffset);
        teamTwoAnim.setFillAfter(false);
        // Every thrown card view is stopped and hidden before the collect animation, so none is
        // left on the table behind it.
        if (bottomThrowAnimCard.getAnimation() != null) {
            bottomThrowAnimCard.clearAnimation();
        }
        if (topThrowAnimCard.getAnimation() != null) {
            topThrowAnimCard.clearAnimation();
        }
        if (leftThrowAnimCard.getAnimation() != null) {
            leftThrowAnimCard.clearAnimation();
        }
        if (rightThrownCard.getAnimation() != null) {
            rightThrownCard.clearAnimation();
        }
        if (leftThrownCard.getAnimation() != null) {
            leftThrownCard.clearAnimation();
        }
        if (topThrownCard.getAnimation() != null) {
            topThrownCard.clearAnimation();
        }
        if (bottomThrownCard.getAnimation() != null) {
            bottomThrownCard.clearAnimation();
        }
        bottomThrowAnimCard.setVisibility(View.GONE);
        topThrowAnimCard.setVisibility(View.GONE);
        leftThrowAnimCard.setVisibility(View.GONE);
        rightThrownCard.setVisibility(View.GONE);
        leftThrownCard.setVisibility(View.GONE);
        topThrownCard.setVisibility(View.GONE);
        bottomThrownCard.setVisibility(View.GONE);
        teamOneCollectFrame.startAnimation(teamOneAnim);
        teamTwoCollectFrame.startAnimation(teamTwoAnim);
        Handler handler = mainHandler2;
        if (handler != null) {
            PlayingTask task = new PlayingTask(this, 0);
            // The task fires just as the 400 ms collect animation ends: at 400 ms normally, or
            // 1600 + 400 = 2000 ms after a mindi court.
            collectOffset += 400;
            handler.postDelayed(task, collectOffset);
        }
        Handler resultHandler = mainHandler2;
        if (resultHandler != null) {
            // The result is posted independently of the collect task. It always comes later: 3000
            // ms against 400 ms, or 5000 ms against 2000 ms.
            resultHandler.postDelayed(new androidx.fragment.app.h_2(this, s, mindiCourt, 2), resultDelay);
        }
    }

    public final void dismissDialog() {
        try {
            // CommonDialog is used as a Dialog here. It is cancelled only while showing, but the
            // reference is cleared either way.
            Dialog dialog = commonDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    commonDialog.cancel();
                }
                commonDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void finish() {
        // The dashboard is notified only after super.finish().
        super.finish();
        Logger.Print("Onlineplaying finish .............................................. ");
        Handler handler = DashBoard_Screen.mainHandler;
        if (handler != null) {
            handler.sendEmptyMessage(3086);
        }
        Dialog dialog = this.exitDecisionDialog;
        if (dialog != null && dialog.isShowing()) {
            this.exitDecisionDialog.dismiss();
        }
        Handler playHandler = mainHandler2;
        if (playHandler != null) {
            // Pending posts are dropped so delayed tasks do not run after finish. Nulling the
            // static handler also makes every null check in this class skip new posts and deal
            // sounds.
            playHandler.removeCallbacksAndMessages(null);
        }
        mainHandler2 = null;
    }

    public final int countPlayers() {
        // Your own seat always counts, so the result is 1 to 4.
        int totalPlayers;
        if (gSeatInfo.containsKey("left_user_name")) {
            totalPlayers = 2;
        } else {
            totalPlayers = 1;
        }
        if (gSeatInfo.containsKey("top_user_name")) {
            totalPlayers++;
        }
        if (gSeatInfo.containsKey("right_user_name")) {
            totalPlayers++;
        }
        Logger.Print("WWWWWWWWWWWWWWWWWWWWWWWW:: TOTAL USER IN GAME:: " + totalPlayers);
        return totalPlayers;
    }

    // Scales a value designed for a 720 px high screen
    public final int scaleToHeight(int value) {
        // Integer math, multiplying first to keep precision. For example, screenHeight 1080 and
        // value 100 give 150; fractions are truncated.
        return screenHeight * value / 720;
    }

    public final void dealBottomCard() {
        if (skipBottomDeal) {
            Logger.Print("DISTRIBUTION BOTTPM FIRST");
            return;
        }
        if (!ViewHelper.useDefaultImage(dealCardView, 0)) {
            dealCardView.setImageDrawable(appData.cardimage);
        } else {
            dealCardView.setImageResource(2131230995);
        }
        dealCardView.bringToFront();
        if (dealCardView.getAnimation() != null) {
            dealCardView.clearAnimation();
        }
        AnimationSet set = bottomDealAnimSet;
        if (set != null) {
            // The shared set is reused between deals, so it is reset to start from its beginning.
            set.reset();
        }
        int targetX = this.bottomDealX;
        int index = this.dealtCardIndex;
        // Only the 13 card slots can receive a deal; past the last one nothing is posted.
        if (index < 13) {
            cardViews[index].post(new DealStepRunnable(this, targetX, 4));
        }
    }

    // Scales a value designed for a 1280 px wide screen
    public final int scaleToWidth(int value) {
        // For example, screenWidth 1920 and value 120 give 180; fractions are truncated.
        return screenWidth * value / 1280;
    }

    public final void startDealing(int seat) {
        prepareDealing();
        // Variant K enlarges the dealt card to 2.0 times, others to 1.4 times.
        float scale = gameVariant.equals("K") ? 2.0F : 1.4F;
        Animation scaleAnim = new ScaleAnimation(1.0F, scale, 1.0F, scale, 1, 0.5F, 1, 0.5F);
        scaleAnim.setDuration(100L);
        scaleAnim.setStartOffset(100L);
        scaleAnim.setFillAfter(true);
        int dealCardWidth = scaleToWidth(120);
        // Keeps the 120:155 card shape. For example, a width of 180 gives 180 * 155 / 120 = 232
        // after integer truncation.
        int dealCardHeight = dealCardWidth * 155 / 120;
        // The flip pivots on the card's centre.
        Animation flipAnim = new Rotate3dAnimationX(180.0F, 360.0F, dealCardWidth / 2, dealCardHeight / 2, 0.0F, false);
        flipAnim.setDuration(100L);
        flipAnim.setFillAfter(true);
        flipAnim.setStartOffset(200L);
        // The top deal moves only vertically.
        float topDy = topSeatY - deckY;
        topDealAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, topDy);
        topDealAnim.setDuration(100L);
        topDealAnim.setFillAfter(false);
        leftDealAnimSet = new AnimationSet(true);
        Animation leftRotate = new RotateAnimation(0.0F, -90.0F, 1, 0.5F, 1, 0.5F);
        leftRotate.setStartOffset(30L);
        leftRotate.setDuration(70L);
        leftDealAnimSet.addAnimation(leftRotate);
        float leftDx = leftSeatX - deckX;
        float leftSeatDy = leftSeatY - deckY;
        // The left and right deals add the same dimension resource to their vertical offset.
        float leftDy = getResources().getDimension(2131166040) + leftSeatDy;
        Animation leftTranslate = new TranslateAnimation(0.0F, leftDx, 0.0F, leftDy);
        leftTranslate.setDuration(100L);
        leftDealAnimSet.addAnimation(leftTranslate);
        leftDealAnimSet.setFillAfter(false);
        rightDealAnimSet = new AnimationSet(true);
        Animation rightRotate = new RotateAnimation(0.0F, 90.0F, 1, 0.5F, 1, 0.5F);
        rightRotate.setStartOffset(30L);
        rightRotate.setDuration(50L);
        rightDealAnimSet.addAnimation(rightRotate);
        float rightDx = rightSeatX - deckX;
        float rightSeatDy = rightSeatY - deckY;
        float rightDy = getResources().getDimension(2131166040) + rightSeatDy;
        Animation rightTranslate = new TranslateAnimation(0.0F, rightDx, 0.0F, rightDy);
        rightTranslate.setDuration(50L);
        rightDealAnimSet.addAnimation(rightTranslate);
        rightDealAnimSet.setFillAfter(false);
        deckCardView.bringToFront();
        dealCardView.bringToFront();
        tableFrame.invalidate();
        if (deckCardView.getAnimation() != null) {
            deckCardView.clearAnimation();
        }
        if (dealCardView.getAnimation() != null) {
            dealCardView.clearAnimation();
        }
        deckCardView.setAnimation(null);
        dealCardView.setAnimation(null);
        deckCardView.setVisibility(View.VISIBLE);
        deckBackView.setVisibility(View.VISIBLE);
        // Cleared so dealBottomCard is not skipped for this deal.
        skipBottomDeal = false;
        this.dealingText.setText("Dealing cards");
        this.dealingText.setTypeface(appFonts.PSRegular);
        this.dealingText.setVisibility(View.VISIBLE);
        this.dealingText.bringToFront();
        // Only the first card, for the given seat, is dealt from here. A seat matching none of the
        // four positions deals nothing.
        if (seat == myUserPos) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            dealBottomCard();
        } else if (seat == position1) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            try {
                dealLeftCard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (seat == position2) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            dealTopCard();
        } else if (seat == position3) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            dealRightCard();
        }
    }

    public final boolean isScreenLocked() {
        // "keyguard" is the keyguard system service name. A null manager counts as unlocked.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
        return keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
    }
}
