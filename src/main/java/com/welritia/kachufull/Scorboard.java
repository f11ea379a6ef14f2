package com.welritia.kachufull;

import com.welritia.mindioffline.R;
import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;

import app.game.ui.BuyChipsDialogClickListener;
import app.game.ui.ActivityUtils;
import app.game.ui.GameState;
import app.game.ui.ScoreTableAdapter;
import app.game.ui.ScorboardChipsAnimRunnable;
import app.handlers.MessageDispatcher;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.MultiActionClick;
import com.botsclass.Bot;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CenteredImageSpan;
import com.utils.GoogleAdsManager;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Displays the score table after a round and decides the next step
 * (next round, new game or quit).
 */
public class Scorboard extends BaseGameActivity
        implements View.OnClickListener {

 // =========================================================================
 // --- Static state ----------------------------------------------------
 // =========================================================================

 /** Handler of this screen - set in onCreate, cleared in finish() and onDestroy(). */
 public static Handler handler;

 // =========================================================================
 // --- Views and helpers -----------------------------------------------
 // =========================================================================

 public ImageView leftImage;
 public ImageView backImage;
 public ImageView infoImage;
 public MusicManager musicManager;
 public int screenWidth;
 public Typeface typeface;
 public AppFonts appFonts;
 public ConstraintLayout rootLayout;
 public TextView rewardText1;
 public TextView rewardText2;
 public TextView rewardText3;
 public TextView rewardText4;
 public ImageView thirdBadge;
 public ImageView lossBadge;
 public ImageView secondBadge;
 public ImageView winBadge;
 public AppCompatImageView bottomBanner;
 public AppCompatImageView resultBanner;
 public AnimationDrawable animationDrawable;
 public ListView resultList;
 public Button nextButton;
 public Button quitButton;
 public TextView firstTotalText;
 public TextView thirdTotalText;
 public TextView secondTotalText;
 public TextView fourthTotalText;
 public TextView messageText;
 public TextView claimText;

 /** True when the score table is opened with the "2" extra (win layout). */
 public boolean won;

 // =========================================================================
 // --- Configuration flags ---------------------------------------------
 // =========================================================================

 /** True when the score table is only shown for viewing (the "3" extra). */
 public boolean viewOnly = false;

 /** True once the next round has been requested; triggers the screen transition. */
 public boolean roundAdvanced = false;

 /** Set once when "New Game" is pressed after the last round. */
 public boolean newGameFlag = false;

 // =========================================================================
 // --- Score + data containers -----------------------------------------
 // =========================================================================

 /** Running totals across all rounds and the scores of the last round, per player column. */
 public int totalFirst, totalFourth, totalThird, totalSecond,
         lastFirst, lastFourth, lastThird, lastSecond;

 /** Shared game state singleton. */
 public final GameState gameState = GameState.getInstance();

 /** Snapshot of totals for max-finder (kept as ArrayList<Integer>). */
 public final ArrayList scoreList = new ArrayList();

 /** Highest total score, used to find the match winner. */
 public int maxScore;

 /**
  * Last click timestamp for debounce.
  * Set at the start of each accepted click, clicks within 1000ms are rejected.
  */
 public long lastClickTime;

 /** Shared app data: bots, table seats, analytics and ads. */
 public final AppData appData = AppData.getInstance();

 // ===================== Initialization / lifecycle =====================

 /**
  * Calculates scaled text size for dialogs:
  *   30 * width / 1280
  *
  * @return scaled pixel size for dialog text
  */
 public final float getScaledTextSize() {
  // A zero width falls back to 1280, which gives 30 px. A width of 1920 gives 45 px.
  if (this.screenWidth == 0) this.screenWidth = 1280;              // fallback width
  return (float) this.screenWidth * 30.0F / 1280.0F;
 }

 /**
  * Creates the Handler of this screen.
  */
 public final void initHandler() {
  handler = new Handler(new MessageDispatcher(this, 26));
 }

 /**
  * Shows the "no chips" dialog with a buy button and a cancel button.
  */
 public final void showNoChipsDialog() {
  Dialog dialog = new Dialog(this, 2132017854);
  // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
  dialog.requestWindowFeature(1);
  dialog.setContentView(2131558485);
  // Not cancelable, so the dialog closes only through its two buttons.
  dialog.setCancelable(false);
  TextView title = (TextView) dialog.findViewById(2131364104);
  TextView message = (TextView) dialog.findViewById(2131364087);
  TextView buyButton = (Button) dialog.findViewById(2131362202);
  TextView cancelButton = (Button) dialog.findViewById(2131362198);
  // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is applied as raw pixels.
  title.setTextSize(0, getScaledTextSize());
  message.setTextSize(0, getScaledTextSize());
  buyButton.setTextSize(0, getScaledTextSize());
  cancelButton.setTextSize(0, getScaledTextSize());
  title.setTypeface(this.typeface);
  message.setTypeface(this.typeface);
  buyButton.setTypeface(this.typeface);
  cancelButton.setTypeface(this.typeface);
  title.setText("No chips");
  message.setText("You don't have enough chips\nto play on this table.");
  buyButton.setText("Buy now!");
  cancelButton.setText("Cancel");

  // Both dialog buttons get the same 50 ms press, 125 ms release and shared interpolator as the
  // screen buttons.
  ScaleButtonEffect buyEffect = ScaleButtonEffect.attach(buyButton);
  buyEffect.enableCancelOnMove();
  buyEffect.downDuration = 50L;
  buyEffect.upDuration = 125L;
  AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
  buyEffect.downInterpolator = interpolator;
  buyEffect.upInterpolator = interpolator;
  buyEffect.setClickListener(new BuyChipsDialogClickListener(this, dialog));

  ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(cancelButton);
  cancelEffect.enableCancelOnMove();
  cancelEffect.downDuration = 50L;
  cancelEffect.upDuration = 125L;
  cancelEffect.downInterpolator = interpolator;
  cancelEffect.upInterpolator = interpolator;
  cancelEffect.setClickListener(new MultiActionClick(2, this, dialog));

  // A dialog shown on a finishing activity can fail to attach its window, so showing it is
  // skipped.
  if (!isFinishing()) {
   AppData.showDialog(this, dialog, 2132017526);
  }
 }

 /**
  * Routes system-back to the next-round click.
  *
  * If viewOnly, exits immediately; otherwise delegates to next-round.
  */
 @Override
 public final void onBackPressed() {
  if (this.viewOnly) {
   super.onBackPressed();
  } else {
   // Back takes the same path as Next Round, including the debounce, the network check and the
   // round advance. Only the view-only table leaves through the default back behaviour.
   this.nextButton.performClick();
  }
 }

 // ===================== Click handler =====================

 /**
  * Central click dispatch:
  *
  * <ol>
  *   <li><b>quitButton</b> - reset round state, tell the game screen to quit.</li>
  *   <li><b>backImage</b> - close the read-only score table.</li>
  *   <li><b>nextButton</b> - next round, or a new game after the last round.</li>
  *   <li><b>claimText</b> - no action.</li>
  * </ol>
  *
  * Debounce: 1000ms cooldown via lastClickTime.
  */
 @Override
 public void onClick(View view) {
  // The timestamp is stored before any branch runs, so a click that ends in the no-network alert
  // or the no-chips dialog still starts a new 1000 ms cooldown.
  if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) return;  // debounce
  this.lastClickTime = SystemClock.elapsedRealtime();

  final Button quitBtn = this.quitButton;
  AppData appData = this.appData;
  GameState gameState = this.gameState;

  if (view == quitBtn) {
   appData.firebaseEvents("kachuful_quit");
   this.musicManager.buttonClick();
   // reset round state counters
   gameState.tutorialStep = 0;
   gameState.levelUnlocked = 0;
   gameState.rewardCount = 0;
   gameState.dealerLevel = 0;
   gameState.maxBet = 0;
   gameState.soundLevel = 0;
   gameState.musicLevel = 0;
   gameState.minBet = 0;
   gameState.retryCount = 1;
   gameState.difficulty = 1;
   gameState.playerLevel = 1;
   // send quit message to the game screen
   if (PlayingActivitykachu.callbackHandler != null) {
    try {
     if (PlayingActivitykachu.callbackHandler != null) {
      Message m = new Message();
      m.what = 3001;
      m.arg1 = 1;
      PlayingActivitykachu.callbackHandler.sendMessage(m);
      this.finish();
     }
    } catch (Exception e) {
     e.printStackTrace();
    }
   }

   // The interstitial check still runs after finish() has been called above. It uses probability
   // slot 0, while entering the screen uses slot 3.
   if (AppData.checkAdsProbability(0) &&
           !PreferenceManager.GetIsPurchaseRemoveADS()) {
    GoogleAdsManager.getInstance().ShowInterstitialAd(this);
   }
  }

  // These are independent ifs, not else-ifs. A view matches at most one of them.
  if (view == this.backImage) {
   this.musicManager.buttonClick();
   this.finish();
   this.overridePendingTransition(R.anim.cardspreadnew_out, R.anim.disapper_new_out);
  }

  if (view == this.nextButton) {
   this.musicManager.buttonClick();
   try {
    // Without a network nothing is reset and roundIndex is left unchanged.
    if (!AppData.isNetworkAvailable(this)) {
     AppData.getInstance().AlertDialog(this, false,
      "No network is available. Please check your network connections.",
      "No Internet Available");
    } else {
     // reset counters (same fields as quit branch)
     gameState.tutorialStep = 0;
     gameState.levelUnlocked = 0;
     gameState.rewardCount = 0;
     gameState.dealerLevel = 0;
     gameState.maxBet = 0;
     gameState.soundLevel = 0;
     gameState.musicLevel = 0;
     gameState.minBet = 0;
     gameState.retryCount = 1;
     gameState.difficulty = 1;
     gameState.playerLevel = 1;

     // roundIndex 13 marks the last round. newGameFlag is set at most once per screen.
     if (gameState.roundIndex == 13 && !this.newGameFlag) {  // game concluded in last round
      System.out.getClass();
      this.newGameFlag = true;
     }

     int round = gameState.roundIndex;
     if (round == 13) {
      appData.firebaseEvents("kachuful_start");
      long chips = PreferenceManager.GetChips();
      // A new game needs at least 1000 chips. Below that, roundIndex stays 13, so the button keeps
      // reading New Game and the next press checks again.
      if (chips >= 1000L) {
       // The round counter goes back to 1 before 5679 asks the game screen to start over.
       gameState.roundIndex = 1;
       System.out.getClass();
       Message msg = new Message();
       msg.what = 5679;
       if (PlayingActivitykachu.callbackHandler != null) {
        PlayingActivitykachu.callbackHandler.sendMessage(msg);
       }

       this.finish();
       this.overridePendingTransition(R.anim.cardspreadnew_out, R.anim.disapper_new_out);
      } else {
       this.showNoChipsDialog();
      }
     } else {
      // The increment happens here, so 12 becomes 13 and the next score table shows New Game.
      if ((gameState.roundIndex = round + 1) == 13) {
       int limit = GameState.roundLimit;
      }

      int limit = GameState.roundLimit;
      // Set just before the check below, so this branch always finishes the screen, even when no
      // game screen handler exists.
      this.roundAdvanced = true;
      System.out.getClass();
      Message msg = new Message();
      msg.what = 5678;
      if (PlayingActivitykachu.callbackHandler != null) {
       PlayingActivitykachu.callbackHandler.sendMessage(msg);
      }

      if (this.roundAdvanced) {
       this.finish();
       this.overridePendingTransition(R.anim.cardspread_out, 0);
      }
     }
    }
   } catch (Exception e) {
    e.printStackTrace();
   }
  }

  if (view == this.claimText) {
   int limit = GameState.roundLimit;
  }

 }

 /**
  * Builds the score table: picks the layout, sets up the views, fills the
  * score columns from the "1" extra and, when the match is over, shows the
  * rewards and pays the player if they won.
  */
 @Override
 public final void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

  try {
   // A missing extras bundle throws here and falls back to the regular layout. The same "2" flag
   // is read again below as won.
   if (this.getIntent().getExtras().getBoolean("2")) {
    this.setContentView(R.layout.scoretable_win);
   } else {
    this.setContentView(R.layout.scoretable);
   }
  } catch (Exception e) {
   e.printStackTrace();
   this.setContentView(R.layout.scoretable);
  }

  // ===== Custom fonts + music manager =====
  this.appFonts = new AppFonts(this.getAssets());
  this.musicManager = MusicManager.getInstance(this);

  // ===== viewOnly + display =====
  this.viewOnly = this.getIntent().getExtras().getBoolean("3");
  int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
  this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;    // used by scaled-text calc
  this.typeface = FontLoader.getFont(this, R.font.proximanovaregular);

  // ===== Find UI refs =====
  this.resultList = (ListView) this.findViewById(R.id.txtwonsuitid);
  TextView scoreTableText = (TextView) this.findViewById(R.id.txtscoretableid);
  this.rootLayout = ((ConstraintLayout) this.findViewById(R.id.outerlayout_id));

  ((TextView) this.findViewById(R.id.txtcurrentuser))
          .setText(PreferenceManager.GetUserName());

  this.bottomBanner = this.findViewById(R.id.ic_adsimage_bottom_id);
  this.resultBanner = this.findViewById(R.id.explosionAdsImg);

  (rewardText1 = findViewById(R.id.txt1_id)).setTypeface(this.appFonts.PSRegular);
  (rewardText2 = findViewById(R.id.txt2_id)).setTypeface(this.appFonts.PSRegular);
  (rewardText3 = findViewById(R.id.txt3_id)).setTypeface(this.appFonts.PSRegular);
  (rewardText4 = findViewById(R.id.txt4_id)).setTypeface(this.appFonts.PSRegular);
  ((TextView) this.findViewById(2131361891)).setTypeface(this.appFonts.PSRegular);

  // Result badges: hidden until the match result is known
  (thirdBadge = (ImageView) this.findViewById(R.id.loseimage3)).setVisibility(View.GONE);
  (lossBadge = (ImageView) this.findViewById(R.id.loseimage2)).setVisibility(View.GONE);
  (secondBadge = (ImageView) this.findViewById(R.id.loseimage4)).setVisibility(View.GONE);
  (winBadge = (ImageView) this.findViewById(R.id.imgWonId)).setVisibility(View.GONE);

  // ===== 5680 message to the in-game score board =====
  try {
   // Notifies the in-game score board only while its handler exists.
   if (Scorboardingame.messageHandler != null) {
    Message m = new Message();
    m.what = 5680;
    m.obj = "3";
    Scorboardingame.messageHandler.sendMessage(m);
   }
  } catch (Exception e) {
   e.printStackTrace();
  }

  // ===== Bot names =====
  // The table seat list maps each bot column to an entry of the bot data.
  TextView txtbot1 = (TextView) this.findViewById(R.id.txtbotid1);

  List<Bot> botData = this.appData.botdata;
  if (botData != null) {
   try {
    // tableused maps bot column n to an index into botdata. A missing or out-of-range entry leaves
    // the layout's default name.
    txtbot1.setText(((Bot) botData.get(appData.tableused.get(0).intValue())).un);
   } catch (Exception e) {
    // ignore
   }
  }

  TextView txtbot2 = (TextView) this.findViewById(R.id.txtbotid2);

  botData = this.appData.botdata;
  if (botData != null) {
   try {
    txtbot2.setText(((Bot) botData.get(appData.tableused.get(1).intValue())).un);
   } catch (Exception e) {
    // ignore
   }
  }

  TextView txtBot3 = (TextView) this.findViewById(R.id.txtbotid3);

  botData = this.appData.botdata;
  if (botData != null) {
   try {
    txtBot3.setText(((Bot) botData.get(appData.tableused.get(2).intValue())).un);
   } catch (Exception e) {
    // ignore
   }
  }

  // ===== 4 total columns =====
  this.firstTotalText = this.findViewById(R.id.txtpoint1);

  this.secondTotalText = this.findViewById(R.id.txtpoint2);

  this.thirdTotalText = this.findViewById(R.id.txtpoint3);

  this.fourthTotalText = this.findViewById(R.id.txtpoint4);

  (this.backImage = (ImageView) this.findViewById(R.id.imgUserId)).setVisibility(View.GONE);

  // ===== Back button + info images =====
  ScaleButtonEffect effect = ScaleButtonEffect.attach(this.backImage);
  effect.enableCancelOnMove();
  effect.downDuration = 50L;
  effect.upDuration = 125L;
  AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
  effect.downInterpolator = interpolator;
  effect.upInterpolator = interpolator;
  effect.setClickListener(this);

  this.secondTotalText.setTypeface(this.appFonts.PSRegular);
  this.firstTotalText.setTypeface(this.appFonts.PSRegular);
  this.thirdTotalText.setTypeface(this.appFonts.PSRegular);
  this.fourthTotalText.setTypeface(this.appFonts.PSRegular);

  (this.messageText = (TextView) this.findViewById(R.id.txtId)).setTypeface(this.appFonts.PSRegular);
  this.leftImage = (ImageView) this.findViewById(R.id.showImageId);
  this.infoImage = (ImageView) this.findViewById(R.id.imgId);

  // ===== Two buttons with scale anim =====
  this.nextButton = (Button) this.findViewById(R.id.gamebtnid);
  this.quitButton = (Button) this.findViewById(R.id.btnQuitId);

  effect = ScaleButtonEffect.attach(this.nextButton);
  effect.enableCancelOnMove();
  effect.downDuration = 50L;
  effect.upDuration = 125L;
  effect.downInterpolator = interpolator;
  effect.upInterpolator = interpolator;
  effect.setClickListener(this);

  effect = ScaleButtonEffect.attach(this.quitButton);
  effect.enableCancelOnMove();
  effect.downDuration = 50L;
  effect.upDuration = 125L;
  effect.downInterpolator = interpolator;
  effect.upInterpolator = interpolator;
  effect.setClickListener(this);

  // ===== nextButton label + visibility =====
  if (this.gameState.roundIndex == 13) {
   this.nextButton.setText("New Game");
   int i = GameState.roundLimit;
  } else {
   this.nextButton.setText("Next Round");
  }

  this.quitButton.setVisibility(View.VISIBLE);

  // ===== Text sizing + typeface application =====
  int ingameScaled = screenHeight * 45 / 720;   // panel header size
  int nrCardsScaled = screenHeight * 25 / 720;   // body text size
  TextView txtcurrentuser = (TextView) this.findViewById(R.id.txtround);
  txtcurrentuser.setTextSize(0, ingameScaled);
  txtcurrentuser.setTypeface(this.appFonts.PSRegular);

  TextView scoreTable = (TextView) this.findViewById(R.id.txtscoretableid);
  scoreTable.setTextSize(0, nrCardsScaled);
  scoreTable.setTypeface(this.appFonts.PSRegular);

  TextView txtuser = (TextView) this.findViewById(R.id.txtcurrentuser);
  txtuser.setTextSize(0, nrCardsScaled);
  txtuser.setTypeface(this.appFonts.PSRegular);

  TextView txtbot1x = (TextView) this.findViewById(R.id.txtbotid1);
  txtbot1x.setTextSize(0, nrCardsScaled);
  txtbot1x.setTypeface(this.appFonts.PSRegular);

  TextView txtbot2x = (TextView) this.findViewById(R.id.txtbotid2);
  txtbot2x.setTextSize(0, nrCardsScaled);
  txtbot2x.setTypeface(this.appFonts.PSRegular);

  TextView txtbot3x = (TextView) this.findViewById(R.id.txtbotid3);
  txtbot3x.setTextSize(0, nrCardsScaled);
  txtbot3x.setTypeface(this.appFonts.PSRegular);

  TextView total = (TextView) this.findViewById(R.id.txttotalid);
  total.setTextSize(0, nrCardsScaled);
  total.setTypeface(this.appFonts.PSRegular);

  ((TextView) this.findViewById(R.id.txtpoint1)).setTextSize(0, nrCardsScaled);

  TextView point2 = (TextView) this.findViewById(R.id.txtpoint2);
  point2.setTextSize(0, nrCardsScaled);
  point2.setTypeface(this.appFonts.PSRegular);

  TextView point3 = (TextView) this.findViewById(R.id.txtpoint3);
  point3.setTextSize(0, nrCardsScaled);
  point3.setTypeface(this.appFonts.PSRegular);

  TextView point4 = (TextView) this.findViewById(R.id.txtpoint4);
  point4.setTextSize(0, nrCardsScaled);
  point4.setTypeface(this.appFonts.PSRegular);

  ((Button) this.findViewById(R.id.gamebtnid)).setTypeface(this.appFonts.PSRegular);
  ((Button) this.findViewById(R.id.btnQuitId)).setTypeface(this.appFonts.PSRegular);
  this.messageText.setTextSize(0, screenHeight * 48 / 720);
  this.messageText.setTypeface(this.appFonts.PSRegular);

  // ===== Parse the "1" extra + populate 4-column score table =====
  try {
   this.won = this.getIntent().getExtras().getBoolean("2");
   // The "1" extra is a JSON array of arrays. Entry 0 only sets the number of rounds, and entries
   // 1 to 4 hold one score per round for the first, second, third and fourth columns. With
   // [[1,2],[10,0],[0,5],[3,3],[2,1]] the totals come out as first 10, second 5, third 6 and
   // fourth 3.
   JSONArray as = new JSONArray(this.getIntent().getStringExtra("1"));


   ScoreTableAdapter adapter = new ScoreTableAdapter(this, as);
   this.resultList.setAdapter(adapter);

   // Walk every round, accumulate per-player scores
   for (int a = 0; a < as.getJSONArray(0).length(); ++a) {
    // Totals are added onto the fields, which start at 0 for each new instance. An entry shorter
    // than entry 0 throws JSONException, which skips the rest of this block, so totals and
    // game-state copies stay partly filled.
    this.totalFirst += as.getJSONArray(1).getInt(a);
    this.totalSecond += as.getJSONArray(2).getInt(a);
    this.totalThird += as.getJSONArray(3).getInt(a);
    this.totalFourth += as.getJSONArray(4).getInt(a);
   }

   // Push accumulated totals into the visible TextViews
   this.firstTotalText.setText("" + this.totalFirst);
   this.thirdTotalText.setText("" + this.totalThird);
   this.fourthTotalText.setText("" + this.totalFourth);
   this.secondTotalText.setText("" + this.totalSecond);

   // Find last round's scores
   for (int a = 0; a < as.getJSONArray(0).length(); ++a) {
    // Each pass overwrites the previous one, so only the values at the last index remain. With an
    // empty entry 0 they stay 0.
    this.lastFirst = as.getJSONArray(1).getInt(a);
    this.lastSecond = as.getJSONArray(2).getInt(a);
    this.lastThird = as.getJSONArray(3).getInt(a);
    this.lastFourth = as.getJSONArray(4).getInt(a);
   }

   // Find highest last-round score
   ArrayList list = new ArrayList();
   list.add(this.lastSecond);
   list.add(this.lastFourth);
   list.add(this.lastThird);
   list.add(this.lastFirst);

   int highest = (Integer) Collections.max(list);

   int lastFirst = this.lastFirst;
   if (lastFirst == this.lastThird && lastFirst == this.lastSecond && lastFirst == this.lastFourth) {
    System.out.getClass();
   } else if (highest == lastFirst) {
    System.out.getClass();
   } else {
    System.out.getClass();
   }

   // Store the totals in the game state
   this.gameState.chipCount = Integer.valueOf(this.firstTotalText.getText().toString());
   this.gameState.betIndex = Integer.valueOf(this.secondTotalText.getText().toString());
   this.gameState.handsPlayed = Integer.valueOf(this.fourthTotalText.getText().toString());
   this.gameState.totalPlayTime = Integer.valueOf(this.thirdTotalText.getText().toString());
  } catch (JSONException e) {
   e.printStackTrace();
  }

  // Round debug text (current round)
  StringBuilder builder = new StringBuilder("WWWWWWWWWWWWWW CURRENT CARD::: ");
  ActivityUtils.appendAndLogNumber(this.gameState.roundIndex, builder);

  // ===== Match result =====
  // Skipped if viewOnly. Finds the column with the highest total, shows
  // 4 * lastUpdate chips for it and 0 for the others, shows its badge and
  // plays the result sound. Chips are only added when the player wins.
  if (this.won && !this.viewOnly) {
   // Stage total scores in the list helper
   scoreList.add(this.totalFirst);
   scoreList.add(this.totalThird);
   scoreList.add(this.totalFourth);
   scoreList.add(this.totalSecond);

   // The maximum is taken over the running totals, not the last-round scores. scoreList is filled
   // only here, with exactly four entries, so it is never empty.
   this.maxScore = (Integer) Collections.max(scoreList);

   // Payout = 4 * lastUpdate chips
   long payout = GameState.getInstance().lastUpdate * 4L;

   SpannableStringBuilder chipsText;
   TextView rewardView;
   TextView.BufferType bufferType;

   // Columns are tested in the order first, third, fourth, second, so on a tie the first column
   // wins over any other. Only one branch runs, so only one payout text and one badge are shown.
   if (this.totalFirst == this.maxScore) {
    // Player has the highest total
    PreferenceManager.SetChips(PreferenceManager.GetChips() + payout);
    // The message line is hidden only when the first column wins.
    this.messageText.setVisibility(View.GONE);

    (chipsText = new SpannableStringBuilder("  "
            + PreferenceManager.NumFormat(payout)))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    rewardView = this.rewardText1;
    bufferType = TextView.BufferType.SPANNABLE;
    rewardView.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText2.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText3.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText4.setText(chipsText, bufferType);

    this.winBadge.setVisibility(View.VISIBLE);

    this.musicManager.winSound();  // result sound
   } else if (this.totalThird == this.maxScore) {
    // Bot slot
    (chipsText = new SpannableStringBuilder(
            "  " + PreferenceManager.NumFormat(payout)))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    rewardView = this.rewardText3;
    bufferType = TextView.BufferType.SPANNABLE;
    rewardView.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText2.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText1.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText4.setText(chipsText, bufferType);

    // The third column shows secondBadge (loseimage4), the fourth shows thirdBadge (loseimage3)
    // and the second shows lossBadge (loseimage2). Keep this mapping in step with the layout
    // positions.
    this.secondBadge.setVisibility(View.VISIBLE);

    this.musicManager.loseSound();  // result sound

   } else if (this.totalFourth == this.maxScore) {
    // Bot slot
    (chipsText = new SpannableStringBuilder(
            "  " + PreferenceManager.NumFormat(payout)))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    rewardView = this.rewardText4;
    bufferType = TextView.BufferType.SPANNABLE;
    rewardView.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText2.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText1.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText3.setText(chipsText, bufferType);

    this.thirdBadge.setVisibility(View.VISIBLE);

    this.musicManager.loseSound();  // result sound

   } else if (this.totalSecond == this.maxScore) {
    // Bot slot
    (chipsText = new SpannableStringBuilder(
            "  " + PreferenceManager.NumFormat(payout)))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    rewardView = this.rewardText2;
    bufferType = TextView.BufferType.SPANNABLE;
    rewardView.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText4.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText1.setText(chipsText, bufferType);

    (chipsText = new SpannableStringBuilder("  0"))
            .setSpan(new CenteredImageSpan(this, R.drawable.chips), 0, 1, 18);
    this.rewardText3.setText(chipsText, bufferType);

    this.lossBadge.setVisibility(View.VISIBLE);

    this.musicManager.loseSound();  // result sound
   }
  }

  // ===== Firebase analytics for match-completion =====
  if (this.won && !this.viewOnly) {
   if (this.totalFirst == this.maxScore) {
    // The won-games counter goes up by one each time the player's column has the highest total.
    appData.firebaseEvents("kachuful_won");
    int lastIndex = PreferenceManager.getGameWonKachu();
    PreferenceManager.setGameWonKachu(lastIndex + 1);
   } else {
    appData.firebaseEvents("kachuful_lost");
   }
  }

  // ===== viewOnly hides the game controls =====
  if (this.viewOnly) {
   this.backImage.setVisibility(View.VISIBLE);
   this.quitButton.setVisibility(View.GONE);
   this.nextButton.setVisibility(View.GONE);
   this.leftImage.setVisibility(View.GONE);
   this.infoImage.setVisibility(View.GONE);
   this.messageText.setVisibility(View.GONE);
  }

  // Claim text: set up with the scale effect, then hidden
  claimText = (TextView) this.findViewById(R.id.claimText);
  String.valueOf(PreferenceManager.get_v_reward());
  effect = ScaleButtonEffect.attach(this.claimText);
  effect.enableCancelOnMove();
  effect.downDuration = 50L;
  effect.upDuration = 125L;
  effect.upInterpolator = effect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
  effect.setClickListener(this);
  // The runnable is posted before the view is hidden, so it runs on a later frame while claimText
  // is already GONE.
  this.claimText.post(new ScorboardChipsAnimRunnable(this, 0));
  this.claimText.setVisibility(View.GONE);

  // ===== Handler + ad placement =====
  this.initHandler();
  // No interstitial for view-only tables, or once ads were removed by purchase.
  if (!this.viewOnly &&
          !PreferenceManager.GetIsPurchaseRemoveADS() && AppData.checkAdsProbability(3)) {
   GoogleAdsManager.getInstance().ShowInterstitialAd(this);
  }
 }

 /**
  * Clears the handler, stops result sounds and releases the layout images.
  */
 @Override
 public final void onDestroy() {
  // The static reference is dropped first so nothing else posts to a destroyed screen. Pending
  // messages are removed only in finish().
  handler = null;
  if (this.musicManager != null) {
   this.musicManager.loseSoundStop();
   this.musicManager.winSoundStop();
  }

  super.onDestroy();
  // Images are released after the base teardown, and they need rootLayout from onCreate.
  GameState.clearViewImages(this.rootLayout);
 }

 /**
  * Places the banner ads, or hides them when ads were removed by purchase.
  */
 @Override
 public final void onResume() {
  super.onResume();
  int limit = GameState.roundLimit;
  // Banners are placed on every resume, so they follow a purchase made while the screen was
  // paused.
  if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
   AppData.placeThirdPartyAd(this, this.resultBanner,
           AppData.getInstance().getThirdPartyAd("kachu_ful_result_banner"),
           null, true);
   AppData.placeThirdPartyAd(this, this.bottomBanner,
           AppData.getInstance().getThirdPartyAd("kachu_ful_bottom_banner"),
           null, true);
  } else {
   this.resultBanner.setVisibility(View.GONE);
   this.bottomBanner.setVisibility(View.GONE);
  }
 }

 /**
  * Clears the static Handler and its pending messages.
  */
 @Override
 public final void finish() {
  // Pending messages and callbacks are removed after finishing so none is delivered to a closed
  // screen. A repeated call finds the handler null.
  super.finish();
  if (handler != null) {
   handler.removeCallbacksAndMessages((Object) null);
   handler = null;
  }

 }

}
