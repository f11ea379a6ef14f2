/*
 * Shows the end-of-round result screen and lets the player continue to the next round or leave to
 * the dashboard. The screen has a winner side and a loser side, each with up to three player
 * slots, per-slot counters, chip totals and a countdown. onCreate reads the intent extras and
 * binds the views, then either fills fixed sample values for the tutorial or parses the JSON
 * string under "DATA" through populateResults, which starts the one-second countdown timer. The
 * static uiHandler is built in onCreate, published to AppData in onResume and nulled in onDestroy.
 * Button clicks post numbered Messages to the play or dashboard handlers before this screen
 * closes.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import anim.ScaleButtonEffect;

import com.bumptech.glide.Glide;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;

import app.handlers.MessageDispatcher;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.DelayedTask;

public class GameStatus extends BaseGameActivity implements View.OnClickListener {
	
	/**
	 * Static so that other classes can post to the current instance; it is cleared of messages in
	 * finish and set to null in onDestroy, so callers must check it for null.
	 */
	public static Handler uiHandler;
	public Bundle extras;
	
	//<----------------------------USER IMAGE VIEW ARRAY----------------------->
	public final ImageView[] userImages = new ImageView[6];
	/**
	 * In both this array and userImages, slots 0 to 2 are the winner side and 3 to 5 the loser
	 * side; slots 0 and 5 hold the optional third player of each side.
	 */
	public final AppCompatTextView[] userNames = new AppCompatTextView[6];
	
	/**
	 * Four counters per side, filled in order from the "M" arrays of the result data; their ids
	 * are looked up by name in onCreate.
	 */
	public final AppCompatTextView[] winnerCounters = new AppCompatTextView[4];
	public final AppCompatTextView[] loserCounters = new AppCompatTextView[4];

	/**
	 * Holds milliseconds as read from the data, and seconds once startCountdown has divided it;
	 * onClick multiplies it by 1000 again before sending it.
	 */
	public int countdown = 0;

	public Animation buttonAnimation, popupInAnimation, popupOutAnimation;
	public Timer countdownTimer;
	public Button continueButton;
	public AppCompatTextView winnerChipsText, loserChipsText, winnerTotalText, loserTotalText, tutorialText, feeText;
	public ImageView leaveIcon;
	/**
	 * True only when the intent's isTutorialFromSetting extra is true; it changes which buttons
	 * the tutorial shows.
	 */
	public boolean isTutorialFromSettings = false;
	/**
	 * Set from the isShowDoublePay extra; a double pay round shows the table rail and takes two
	 * seconds off the countdown.
	 */
	public boolean isDoublePay;
	public boolean isTutorial=false;
	public Button leaveButton;
	public ImageView badgeOne, badgeTwo, badgeThree;
	public LinearLayout popupLayout;
	public AppCompatTextView popupTitle;
	public ImageView closeButton, shareButton;
	public String shareSubject = "";
	public String shareUrl;
	public String shareMessage;
	/**
	 * When true, continue skips the GS message and only finishes.
	 */
	public boolean isLocalGame = false;
	// Raised by the 1009 WAIT reply (seats not yet filled) and cleared by 1017.
	public boolean isWaiting = false;

	public final AppData appData = AppData.getInstance();
	public MusicManager musicManager;
	public GameStatus() {
		LoadImage.init();
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamestatus);
		extras = getIntent().getExtras();
		
		//<-----------------------FONT CLASS------------------->
		new AppFonts(getAssets());
		musicManager = MusicManager.getInstance(this);
		//<----------------------KEEP THE SCREEN ON------------------------->
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out_in);
				
		//<---------------------GETTING DATA FROM INTENT-------------------->
		if (extras != null ) {
			// The presence of the key alone marks a tutorial, whatever its value.
			if (getIntent().hasExtra("Tutorial")) {
				isTutorial = true;
			}

			// to check the call of this activity is from the setting or not
			if (getIntent().hasExtra("isTutorialFromSetting")) {
				isTutorialFromSettings = extras.getBoolean("isTutorialFromSetting");
			}
			if (getIntent().hasExtra("Player")) {
				extras.getInt("Player");
			}
			if (getIntent().hasExtra("isShowDoublePay")) {
				isDoublePay = extras.getBoolean("isShowDoublePay");
			}
			if (getIntent().hasExtra("isShowDoublePay")) {
				isDoublePay = extras.getBoolean("isShowDoublePay");
			}
			// An explicit false sends the whole task to the background; a missing key or a true
			// value leaves it in front.
			if(getIntent().hasExtra("GameisOn")){
				if(!extras.getBoolean("GameisOn")){
					moveTaskToBack(true);
				}
			}
		}

		//<----------------------ASSIGNING BUTTON ANIMATION------------------------->
		buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_custom_click);

		//<---------------------INITIALIZING LAYOUTS-------------------------------->
		ConstraintLayout mainLayout = findViewById(R.id.mainLayout);
		continueButton = findViewById(R.id.continueButton);
		winnerChipsText = findViewById(R.id.toChips);
		winnerTotalText = findViewById(R.id.toTotal);
		loserChipsText = findViewById(R.id.fromChips);
		loserTotalText = findViewById(R.id.fromTotal);
		tutorialText = findViewById(R.id.tutorialbottom);
		feeText =findViewById(R.id.feetxt);
		leaveIcon = findViewById(R.id.leaveIcon);
		
		// A Panelty of 1 shows the boot fee line with the FEE_ON_BOOT percentage; any other value
		// hides the line but keeps its space, because it uses INVISIBLE.
		if(appData.Panelty == 1){
			feeText.setText("* "+appData.FEE_ON_BOOT+"% of Boot Amount will be levied");
		}else{
			feeText.setVisibility(View.INVISIBLE);
		}

		leaveButton = findViewById(R.id.leaveButton);

		AnimationUtils.loadAnimation(GameStatus.this, R.anim.zoom_out_in);

		badgeOne = findViewById(R.id.badgeOne);
		badgeTwo = findViewById(R.id.badgeTwo);
		badgeThree = findViewById(R.id.badgeThree);

		ImageView tableRail = findViewById(R.id.table_rail);
		try {
			// The rail is shown only for a double pay round.
			if (isDoublePay) {
				tableRail.setVisibility(View.VISIBLE);
			} else {
				tableRail.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		//<-----------------------ASSIGNING PLAYER IMAGES AND PLAYER NAME TEXT VIEW----------------------->
		for(int i=0; i<userImages.length; i++) {
			// Ids are built from the index, so i = 0 looks up user_image1, user_name1,
			// winner_counter_1 and losser_counter_1; the counters stop at four while the six slots
			// continue.
			if(i<4){
				winnerCounters[i]= findViewById(getResources().getIdentifier("winner_counter_" + (i + 1), "id", getPackageName()));
				loserCounters[i] = findViewById(getResources().getIdentifier("losser_counter_" + (i + 1), "id", getPackageName()));
			}
			userImages[i] = findViewById(getResources().getIdentifier("user_image" + (i+1), "id", getPackageName()));
			userNames[i] = findViewById(getResources().getIdentifier("user_name" + (i+1), "id", getPackageName()));
		}
		
		popupLayout = findViewById(R.id.popupLayout);
		popupTitle = findViewById(R.id.popupText);
		closeButton = findViewById(R.id.closeButton);
		shareButton = findViewById(R.id.shareButton);

		popupLayout.setVisibility(View.GONE);
		popupInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
		popupOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

		// All five clickable views get the same press effect, 50 ms down and 125 ms up with the
		// default interpolator, and each routes its clicks to onClick.
		ScaleButtonEffect shareAnimator = ScaleButtonEffect.attach(shareButton);
		shareAnimator.enableCancelOnMove();
		shareAnimator.downDuration = 50L;
		shareAnimator.upDuration = 125L;
		AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		shareAnimator.downInterpolator = interpolator;
		shareAnimator.upInterpolator = interpolator;
		shareAnimator.setClickListener(this);

		ScaleButtonEffect closeAnimator = ScaleButtonEffect.attach(closeButton);
		closeAnimator.enableCancelOnMove();
		closeAnimator.downDuration = 50L;
		closeAnimator.upDuration = 125L;
		closeAnimator.downInterpolator = interpolator;
		closeAnimator.upInterpolator = interpolator;
		closeAnimator.setClickListener(this);

		ScaleButtonEffect continueAnimator = ScaleButtonEffect.attach(continueButton);
		continueAnimator.enableCancelOnMove();
		continueAnimator.downDuration = 50L;
		continueAnimator.upDuration = 125L;
		continueAnimator.downInterpolator = interpolator;
		continueAnimator.upInterpolator = interpolator;
		continueAnimator.setClickListener(this);

		ScaleButtonEffect leaveAnimator = ScaleButtonEffect.attach(leaveButton);
		leaveAnimator.enableCancelOnMove();
		leaveAnimator.downDuration = 50L;
		leaveAnimator.upDuration = 125L;
		leaveAnimator.downInterpolator = interpolator;
		leaveAnimator.upInterpolator = interpolator;
		leaveAnimator.setClickListener(this);

		ScaleButtonEffect leaveIconAnimator = ScaleButtonEffect.attach(leaveIcon);
		leaveIconAnimator.enableCancelOnMove();
		leaveIconAnimator.downDuration = 50L;
		leaveIconAnimator.upDuration = 125L;
		leaveIconAnimator.downInterpolator = interpolator;
		leaveIconAnimator.upInterpolator = interpolator;
		leaveIconAnimator.setClickListener(this);

		// Keeps the share popup drawn above the result rows.
		popupLayout.bringToFront();

		// Must exist before onResume hands it to AppData.
		uiHandler = new Handler(new MessageDispatcher(this, 7));

		// Tutorial rounds never call populateResults, so no countdown timer starts for them.
		if(isTutorial == true){
		  // From normal play both leave controls are hidden; from settings the leave icon shows
		  // and continue is hidden, which leaves the icon as the only way out.
		  if(!isTutorialFromSettings) {
			leaveIcon.setVisibility(View.GONE);
			leaveButton.setVisibility(View.GONE);
			tutorialText.setText("");
		  }
		  else if (isTutorial == true){
			leaveIcon.setVisibility(View.VISIBLE);
			leaveButton.setVisibility(View.GONE);
			continueButton.setVisibility(View.GONE);
			  tutorialText.setText("");
		  }
		  // 4 is the value of View.INVISIBLE; slots 0 and 5 are hidden so the sample shows two
		  // players per side.
		  this.changePlayerVisibility(0, 4);
		  this.changePlayerVisibility(5, 4);
		  userNames[1].setText(""+PreferenceManager.GetShortName(PreferenceManager.GetUserName()));
		  userNames[2].setText("RDX");
		  userNames[3].setText("Uday");
		  userNames[4].setText("Majnu");
		  this.loadUserImage(PreferenceManager.GetUserPicture(), userImages[1]);
		  this.loadUserImage(PreferenceManager.GetUrl("images/avatar/2.png"), userImages[2]);
		  this.loadUserImage(PreferenceManager.GetUrl("images/avatar/1.png"), userImages[3]);
		  this.loadUserImage(PreferenceManager.GetUrl("images/avatar/3.png"), userImages[4]);
		  // For the sample, the "###" placeholder in each string resource is replaced with a fixed
		  // number before HTML rendering.
		  winnerChipsText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.trb).replace("###", "9")), TextView.BufferType.SPANNABLE);
		  loserChipsText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.trb).replace("###", "4")), TextView.BufferType.SPANNABLE);
		  winnerTotalText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.ttb).replace("###",  "5")), TextView.BufferType.SPANNABLE);
		  loserTotalText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.ttb).replace("###",  "3")), TextView.BufferType.SPANNABLE);

		  winnerCounters[0].setText("1");
		  winnerCounters[1].setText("1");
		  winnerCounters[2].setText("1");
		  winnerCounters[3].setText("2");


		  loserCounters[0].setText("1");
		  loserCounters[1].setText("1");
		  loserCounters[2].setText("1");
		  loserCounters[3].setText("0");


		  tutorialText.setVisibility(View.INVISIBLE);
		  this.changePlayerVisibility(5, 4);

		}
		else if(extras != null) {
			// Skipped whenever isTutorial is set, even if DATA is present.
			populateResults(extras.getString("DATA"));
		}


	}

	/**
	 * Parses the round result: data.time feeds the countdown, and data.W and data.L each carry a
	 * chip figure H, a users array and an M counter array. Any missing key or short users array
	 * throws JSONException, which is caught and logged, leaving the slots after the failing step
	 * unfilled.
	 */
	public final void populateResults(String results) {
		final ImageView[] userImages = this.userImages;
		final AppCompatTextView[] userNames = this.userNames;

		try {
			JSONObject responseObj = new JSONObject(results);
			JSONObject data = responseObj.getJSONObject("data");

			Logger.Print("print Game Winner Data  :: " + data.toString());
			// Example: time 12000 on a double pay round becomes 10000 here and then 10 seconds in
			// startCountdown.
			countdown = data.getInt("time");
			if(isDoublePay){
				countdown -= 2000;
			}
			// Runs after the double pay adjustment, because startCountdown converts whatever value
			// countdown holds at that moment.
			startCountdown();
			JSONObject WInfoData = data.getJSONObject("W");

			//<---------------DISPLAYING TOTAL WINNING CHIPS-------------------->
			winnerChipsText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.trb).replace("###", PreferenceManager.GetNumberFormat(String.valueOf(WInfoData.getInt("H"))))), TextView.BufferType.SPANNABLE);

			final JSONArray winnerUsers = WInfoData.getJSONArray("users");

			// A user without a name is shown as "Comp" and no image is loaded; a user with a name
			// must also carry id and pp, or getString throws.
			if(!winnerUsers.getJSONObject(0).has("name")){
				userNames[1].setText("Comp");
				loadUserImage(null, userImages[1]);
			} else {
				if(winnerUsers.getJSONObject(0).getString("id").equals("comp")) {
					loadUserImage(null, userImages[1]);
					userNames[1].setText("Comp");
				} else{
					userNames[1].setText(""+PreferenceManager.GetShortName(winnerUsers.getJSONObject(0).getString("name")));
					loadUserImage(winnerUsers.getJSONObject(0).getString("pp"), userImages[1]);
				}
				Logger.Print("_COMP   : "+PreferenceManager.GetUrl(winnerUsers.getJSONObject(0).getString("pp")));
			}

			// Whenever a listed winner matches the stored player id, the win sound plays and the
			// winner side is highlighted; this check runs once per winner entry.
			if(winnerUsers.getJSONObject(0).has("id") && winnerUsers.getJSONObject(0).getString("id").equals(PreferenceManager.GetId())){
				musicManager.winSound();

				highlightWinners(true);
			}

			if(winnerUsers.getJSONObject(1).has("id") && winnerUsers.getJSONObject(1).getString("id").equals(PreferenceManager.GetId())){
				musicManager.winSound();

				highlightWinners(true);
			}
			if(!winnerUsers.getJSONObject(1).has("name")){
				userNames[2].setText("Comp");
				loadUserImage(null, userImages[2]);
			} else {
				if(winnerUsers.getJSONObject(1).getString("id").equals("comp")) {
					loadUserImage(null, userImages[2]);
					userNames[2].setText("Comp");
				} else{
					userNames[2].setText(""+PreferenceManager.GetShortName(winnerUsers.getJSONObject(1).getString("name")));
					loadUserImage(winnerUsers.getJSONObject(1).getString("pp"), userImages[2]);
				}
				Logger.Print("_COMP   : "+PreferenceManager.GetUrl(winnerUsers.getJSONObject(1).getString("pp")));
			}

			// Only a third winner fills slot 0 and its badge; with two winners, slot 0 and
			// badgeOne are hidden.
			if(winnerUsers.length() == 3) {
				this.changePlayerVisibility(0, View.VISIBLE);
				if(!winnerUsers.getJSONObject(2).has("name")){
					userNames[0].setText("Comp");
					loadUserImage(null, userImages[0]);
				} else {
					if(winnerUsers.getJSONObject(2).getString("id").equals("comp")) {
						loadUserImage(null, userImages[0]);
						userNames[0].setText("Comp");
					} else{
						userNames[0].setText(""+PreferenceManager.GetShortName(winnerUsers.getJSONObject(2).getString("name")));
						loadUserImage(winnerUsers.getJSONObject(2).getString("pp"), userImages[0]);
					}
					Logger.Print("_COMP   : "+PreferenceManager.GetUrl(winnerUsers.getJSONObject(2).getString("pp")));
				}
				if(winnerUsers.getJSONObject(2).has("id") && winnerUsers.getJSONObject(2).getString("id").equals(PreferenceManager.GetId())){
					musicManager.winSound();

					highlightWinners(true);
				}
			}else {
				this.changePlayerVisibility(0,View.INVISIBLE);
				badgeOne.setVisibility(View.GONE);
			}

			int totalWinnerchips = 0;

			JSONArray winningChips = WInfoData.getJSONArray("M");

			// M must hold at most four entries, because a fifth index overruns winnerCounters and
			// throws ArrayIndexOutOfBoundsException, which the JSONException catch does not
			// handle. Example: M = [1,1,1,2] gives a total of 5.
			for (int i = 0; i < winningChips.length(); i++) {
				winnerCounters[i].setText(""+winningChips.get(i));
				totalWinnerchips += winningChips.getInt(i);
			}

			//<---------------DISPLAYING TOTAL WINNING CHIPS-------------------->
			winnerTotalText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.ttb).replace("###", String.valueOf(totalWinnerchips))), TextView.BufferType.SPANNABLE);

			//<---------------DISPLAYING TOTAL LOSING CHIPS-------------------->
			JSONObject LInfoData = data.getJSONObject("L");
			// H is formatted through GetNumberFormat, while the totals are shown as plain sums.
			loserChipsText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.trb).replace("###", PreferenceManager.GetNumberFormat(String.valueOf(LInfoData.getInt("H"))))), TextView.BufferType.SPANNABLE);
			JSONArray loserUsers = LInfoData.getJSONArray("users");

			//<---------------------------DISPLAY CLIENT USER IMAGE----------------------------->

			if(!loserUsers.getJSONObject(0).has("name")){
				userNames[3].setText("Comp");
				loadUserImage(null, userImages[3]);
			} else {
				if(loserUsers.getJSONObject(0).getString("id").equals("comp")) {
					loadUserImage(null, userImages[3]);
					userNames[3].setText("Comp");
				} else{
					userNames[3].setText(""+PreferenceManager.GetShortName(loserUsers.getJSONObject(0).getString("name")));
					loadUserImage(loserUsers.getJSONObject(0).getString("pp"), userImages[3]);
				}
				Logger.Print("_COMP   : "+PreferenceManager.GetUrl(loserUsers.getJSONObject(0).getString("pp")));
			}

			// Unlike the other slots, a named second loser is shown by name without any check for
			// the "comp" id.
			if(!loserUsers.getJSONObject(1).has("name")){
				userNames[4].setText("Comp");
				loadUserImage(null, userImages[4]);
			} else {

				userNames[4].setText(""+PreferenceManager.GetShortName(loserUsers.getJSONObject(1).getString("name")));
				loadUserImage(loserUsers.getJSONObject(1).getString("pp"), userImages[4]);
				Logger.Print("_COMP   : "+loserUsers.getJSONObject(1).getString("pp"));
			}

			// When a loser matches the stored player id, the lose sound plays and the highlight is
			// applied with the sides swapped.
			if(loserUsers.getJSONObject(0).has("id") && loserUsers.getJSONObject(0).getString("id").equals(PreferenceManager.GetId())){
				musicManager.loseSound();

				highlightWinners(false);
			}
			if(loserUsers.getJSONObject(1).has("id") && loserUsers.getJSONObject(1).getString("id").equals(PreferenceManager.GetId())){
				musicManager.loseSound();

				highlightWinners(false);
			}
			// A third loser goes in slot 5; with fewer losers that slot is hidden.
			if(loserUsers.length() == 3) {
				this.changePlayerVisibility(5, View.VISIBLE);
				if(!loserUsers.getJSONObject(2).has("name")){
					userNames[5].setText("Comp");
					loadUserImage(null, userImages[5]);
				} else {
					if(loserUsers.getJSONObject(2).getString("id").equals("comp")) {
						loadUserImage(null, userImages[5]);
						userNames[5].setText("Comp");
					} else{
						userNames[5].setText(""+PreferenceManager.GetShortName(loserUsers.getJSONObject(2).getString("name")));
						loadUserImage(loserUsers.getJSONObject(2).getString("pp"), userImages[5]);
					}
					Logger.Print("_COMP   : "+PreferenceManager.GetUrl(loserUsers.getJSONObject(2).getString("pp")));
				}

				if(loserUsers.getJSONObject(2).has("id") && loserUsers.getJSONObject(2).getString("id").equals(PreferenceManager.GetId())){
					musicManager.loseSound();

					highlightWinners(false);
				}
			}else {
				this.changePlayerVisibility(5, View.INVISIBLE);
			}

			int totalLoserchips = 0;

			JSONArray losingChips = LInfoData.getJSONArray("M");

			for (int i = 0; i < losingChips.length(); i++) {
				loserCounters[i].setText(""+losingChips.get(i));
				totalLoserchips += losingChips.getInt(i);
			}

			//<---------------DISPLAYING TOTAL LOSING CHIPS-------------------->
			loserTotalText.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.ttb).replace("###", String.valueOf(totalLoserchips))), TextView.BufferType.SPANNABLE);
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Gives each slot a drawable by side: slots 0 to 2 get imagecircle when isWinner is true and
	 * lose_user_bg otherwise, and slots 3 to 5 get the opposite. setImageResource replaces
	 * whatever image the slot currently shows.
	 */
	public final void highlightWinners(boolean isWinner){
		final ImageView[] userImages = this.userImages;
		for (int i = 0; i < userImages.length; i++) {
			if(isWinner) {
				if(i<=2) {
					userImages[i].setImageResource(R.drawable.imagecircle);
				}else{
					userImages[i].setImageResource(R.drawable.lose_user_bg);
				}
			}else {
				if(i<=2) {
					userImages[i].setImageResource(R.drawable.lose_user_bg);
				}else{
					userImages[i].setImageResource(R.drawable.imagecircle);
				}
			}
		}
	}
	
	/**
	 * Does nothing when either argument is null, so "Comp" slots keep their current drawable. The
	 * time-based signature, together with the skipped memory and disk caches, makes Glide fetch
	 * the image again on every call. propic shows while loading, user_placeholder shows on
	 * failure, and corners are rounded with radius 90.
	 */
	public final void loadUserImage(final String path, final ImageView image) {
		if(image != null && path != null)
		{
			Logger.e("GameStatus", "SetUserImage called >> "+getResources().getResourceName(image.getId()));
			Glide.with(this)
					.load(path)
					.skipMemoryCache(true)
					.placeholder(R.drawable.propic)
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.apply(new com.bumptech.glide.request.RequestOptions()
							.error(R.drawable.user_placeholder)
							.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(90)))
					.signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))
					.addListener(new ImageLoadListener(0))
					.into(image);
		}
	}
	
	/**
	 * A value of -1 is ignored; any other value must be 0 to 5. Slots 0 to 2 also switch their
	 * badge, so badges follow the winner slots only.
	 */
	public final void changePlayerVisibility(final int player, final int visibility) {
		if(player != -1) {
			userImages[player].setVisibility(visibility);
			userNames[player].setVisibility(visibility);

			if(player<3){

				if(player == 0){
					badgeOne.setVisibility(visibility);
				}
				if(player == 1){
					badgeTwo.setVisibility(visibility);
				}
				if(player == 2){
					badgeThree.setVisibility(visibility);
				}
			}
		}
		
	}

	/**
	 * Empty override, so results returned to this screen are ignored.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View v) {
		long currentTime = SystemClock.elapsedRealtime();
		if(currentTime - lastClickTime < 1000) return;
		lastClickTime = SystemClock.elapsedRealtime();

		if(v == continueButton) {

			musicManager.buttonClick();
			continueButton.startAnimation(buttonAnimation);
			 // A tutorial continue sends 1005 to the dashboard if its handler exists, then closes
			 // without notifying any play screen.
			 if (isTutorial) {
				try {
					Message message = new Message();
					message.what = 1005;
					if (DashBoard_Screen.handler != null) {
						DashBoard_Screen.handler.sendMessage(message);
					}
					finish();
					overridePendingTransition(R.anim.animate_clockwise_in, R.anim.animate_clockwise_out);

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				try {
					if (!isLocalGame) {
						JSONObject dataObject = new JSONObject();
						// countdown is in seconds after startCountdown, so this sends
						// milliseconds; the message goes to one play screen, with
						// PlayingOnlineActivity's handler taking precedence over the 6Player one.
						dataObject.put("time", countdown * 1000);

						JSONObject obj = new JSONObject();
						obj.put("data", dataObject);
						obj.put("en", "GS");
						Message message = new Message();
						message.what = 1017;
						message.obj = obj;

							if (PlayingOnlineActivity.mainHandler2 != null) {
								PlayingOnlineActivity.mainHandler2.sendMessage(message);
							} else if (PlayingOnlineActivity6Player.cardHandler != null) {
								PlayingOnlineActivity6Player.cardHandler.sendMessage(message);
							}

					}
					// Finishes even for a local game, or when neither handler exists.
					finish();

					overridePendingTransition(R.anim.animate_clockwise_in, R.anim.animate_clockwise_out);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(v == leaveButton || v == leaveIcon) {
			musicManager.buttonClick();
			leaveButton.startAnimation(buttonAnimation);
			// Leaving tells both play screens with 1002; the second send uses a copy because
			// Android rejects a Message instance that is already queued.
			Message message = new Message();
			message.what = 1002;
			try {
				if (PlayingOnlineActivity.mainHandler2 != null) {
					PlayingOnlineActivity.mainHandler2.sendMessage(message);
				}
				if (PlayingOnlineActivity6Player.cardHandler != null) {
					PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(message));
				}
			} catch(Exception e){
				e.printStackTrace();
			}
			// 3088 is sent to the dashboard before the dashboard is brought forward.
			if(DashBoard_Screen.handler != null)
				 DashBoard_Screen.handler.sendEmptyMessage(3088);

			Intent intent = new Intent(GameStatus.this, DashBoard_Screen.class);
			// CLEAR_TOP closes the activities above an existing dashboard instance in the task,
			// this screen included.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.animate_anticlockwise_out, R.anim.animate_clockwise_in);
			
			// Drops any messages still queued on this screen's handler, so none run after leaving.
			if(uiHandler != null) {
				uiHandler.removeCallbacksAndMessages(null);
			}
		}else if(v == shareButton) {
			musicManager.buttonClick();
			// Share sends the join-table event with the stored subject and message, then dismisses
			// the notification by shareUrl; close only dismisses it.
			SocketEmitter.sendJoinTable(shareSubject, shareMessage);
			SocketEmitter.sendDismissNotification(shareUrl);
			popupLayout.setVisibility(View.GONE);
			// Visibility is set to GONE before the slide-up animation starts.
			popupLayout.startAnimation(popupOutAnimation);
		}else if(v == closeButton) {
			musicManager.buttonClick();
			SocketEmitter.sendDismissNotification(shareUrl);
			popupLayout.setVisibility(View.GONE);
			popupLayout.startAnimation(popupOutAnimation);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		uiHandler  = null;

		try{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}catch(Exception e){
			e.printStackTrace();
		}
			try {
				popupLayout.setBackgroundResource(0);
				closeButton.setImageResource(0);
				shareButton.setImageResource(0);
				leaveButton.setBackgroundResource(0);
				continueButton.setBackgroundResource(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		System.gc();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// Republishes this screen's handler through AppData each time the screen comes to the
		// front, then informs ConnectionController.
		appData.handler  = uiHandler;
		ConnectionController.onActivityResume(this);
	}
	
	@Override
	public final void onBackPressed() {
	}


	// converts the countdown to seconds and restarts the one-second timer
	public final void startCountdown(){

		// Cancels any earlier timer first, so two timers never tick at once.
		if(countdownTimer !=null){
			countdownTimer.cancel();
			countdownTimer = null;
		}

		// Integer division drops the remainder, so 12500 ms becomes 12 s; a second call without
		// resetting countdown would divide it again.
		countdown /= 1000;


		countdownTimer = new Timer();
		// The first tick runs at once and then every second, on the Timer's background thread
		// rather than the UI thread.
		countdownTimer.scheduleAtFixedRate(new DelayedTask(this, 2), 0, 1000);


	}

	/**
	 * Shared by all buttons for the one-second debounce in onClick.
	 */
	public long lastClickTime = 0;
	@Override
	public final void finish() {
		// Pending handler messages are removed after every finish, including the one on continue.
		super.finish();
		if(uiHandler != null)
			uiHandler.removeCallbacksAndMessages(null);
	}
}
