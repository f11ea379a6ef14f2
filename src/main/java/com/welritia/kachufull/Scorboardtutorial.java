/*
 * Shows the tutorial's end-of-round scoreboard and sends the player either to the next tutorial
 * round or out of the tutorial. onCreate reads three intent extras: "1" is a JSON array of score
 * rows, "2" is a winner flag and "3" is a replay flag. It sums rows 1 to 4 into the score texts,
 * updates the stored win count and picks the overlay title from Playingkachututorial.currentRound.
 * onClick then changes that shared static tutorial state: Home, and Next on round 4, reset the
 * round counters and send message 3001 to Playingkachututorial.tutorialHandler, while Next on any
 * other round increments currentRound, sends 5678 and finishes. On a replay only the close image
 * is shown, and it just finishes with a fade.
 */
package com.welritia.kachufull;

import com.welritia.mindioffline.R;
import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.BaseGameActivity;
import com.utils.AppFonts;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.game.ui.GameState;
import app.game.ui.ScoreTableAdapter;
import app.game.ui.TutorialMessageCallback;
import app.game.ui.TutorialScoreboardChipsAnimRunnable;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the click listener for the close image, Next, Home and the reward text, each wired
 * through its own ScaleButtonEffect in onCreate.
 */
public class Scorboardtutorial extends BaseGameActivity implements View.OnClickListener
{
	public TextView fourthScoreText,totalScoreText,thirdScoreText,secondScoreText;
	public TextView resultText, nameText,rewardText;
	public ImageView closeImage,trophyImage,starImage;
	public AppFonts appFonts;
	public Button nextButton,homeButton;
	public ListView scoreList;
	
	public static final int INITIAL_SCORE = 0;
	
	/**
	 * Copied from boolean extra "2". The win-count update runs only when this is true and the
	 * screen is not a replay.
	 */
	public boolean isWinner;
	/**
	 * Set to true on the Next path that advances the round, and checked right after to decide
	 * whether to finish.
	 */
	public boolean advanced = false;
	/**
	 * Set only when Next is pressed on round 13, and it keeps that branch from running twice in
	 * this instance.
	 */
	public boolean finalCardShown = false;

	public MusicManager musicManager;
	public AnimationDrawable animation;
	

	public ConstraintLayout rr;
	
	/**
	 * Running totals of JSON rows 1 to 4 over every column. Row 1's total is the one compared
	 * against the others to decide a win.
	 */
	public int sumRow1 = INITIAL_SCORE;
	public int sumRow4=INITIAL_SCORE;
	public int sumRow3=INITIAL_SCORE;
	public int sumRow2 = INITIAL_SCORE;
	
	/**
	 * After the second loop these hold only the final column's value of each row. With zero
	 * columns they stay 0, which counts as a tie below.
	 */
	public int lastRow1 = INITIAL_SCORE;
	public int lastRow4=INITIAL_SCORE;
	public int lastRow3=INITIAL_SCORE;
	public int lastRow2 = INITIAL_SCORE;
	
	/**
	 * Taken from boolean extra "3". It hides Next, Home and the result views and shows the close
	 * image instead.
	 */
	public boolean isReplay = false;
	
	/**
	 * Filled once in onCreate with the four row totals, only on a non-replay win, to find the
	 * highest score.
	 */
	public final ArrayList<Integer> scoreHistory = new ArrayList<>();

	public TextView cardTitle;

	public ImageView overlayImage;
	public FrameLayout overlayFrame;

	@Override
	public final void onBackPressed()
	{
		// On a replay Back goes through the close path. Otherwise it goes through the same path as
		// Next, including the one-second click guard and the round change.
		if (isReplay)
		{
			closeImage.performClick();
			return;
		}
		nextButton.performClick();
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kachu_scoreboard_tutorial);

		appFonts = new AppFonts(this.getAssets());

		musicManager = MusicManager.getInstance(this);
		
		Bundle bundle = getIntent().getExtras();
		// Read before the JSON is parsed because the replay flag decides, further down, which
		// buttons stay visible.
		this.isReplay = bundle.getBoolean("3");
		
		int deviceHeight = getResources().getDisplayMetrics().heightPixels;
		int deviceWidth = getResources().getDisplayMetrics().widthPixels;
		FontLoader.getFont(this, R.raw.digital);

		scoreList = (ListView) findViewById(R.id.yourCardslist);
		TextView tlt = (TextView) findViewById(R.id.tableName1);
		rr=(ConstraintLayout)findViewById(R.id.rr);
		nameText = (TextView) findViewById(R.id.playerName5);
		overlayImage = (ImageView) findViewById(R.id.score_overlay_message);
		
		overlayFrame= (FrameLayout) findViewById(R.id.overlay_card_frame);
		cardTitle=(TextView)findViewById(R.id.card_title);
		cardTitle.setTypeface(appFonts.PSRegular);


		final String name = PreferenceManager.GetUserName();
		nameText.setText(name);
		
		String n1 = "Uday";
		TextView n1t = ((TextView)findViewById(R.id.sc_name1b));
		n1t.setText(n1);
		
		String n2 = "Ghoonghroo";
		((TextView)findViewById(R.id.sc_name2b)).setText(n2);
		
		String n3 = "Majnu";
		((TextView)findViewById(R.id.sc_name3b)).setText(n3);
		
		totalScoreText = (TextView) findViewById(R.id.sc_point1b);
		fourthScoreText = (TextView) findViewById(R.id.sc_point4b);
		thirdScoreText = (TextView) findViewById(R.id.sc_point3b);
		secondScoreText = (TextView) findViewById(R.id.sc_point2b);
		
		closeImage = findViewById(R.id.close);
		closeImage.setVisibility(View.GONE);
		ScaleButtonEffect closeButtonEffect = ScaleButtonEffect.attach(closeImage);
		closeButtonEffect.enableCancelOnMove();
		closeButtonEffect.downDuration = 50;
		closeButtonEffect.upDuration = 125;
		closeButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		closeButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		closeButtonEffect.setClickListener(Scorboardtutorial.this);

		fourthScoreText.setTypeface(appFonts.PSRegular);
		totalScoreText.setTypeface(appFonts.PSRegular);
		thirdScoreText.setTypeface(appFonts.PSRegular);
		secondScoreText.setTypeface(appFonts.PSRegular);
		
		
		
		resultText = (TextView) findViewById(R.id.sc_Resultxt);
		resultText.setTypeface(appFonts.PSRegular);
		starImage = findViewById(R.id.star);
		
		trophyImage = (ImageView) findViewById(R.id.trophy);
		nextButton=(Button) findViewById(R.id.nxtbutton);
		homeButton=(Button) findViewById(R.id.button1);
		
		ScaleButtonEffect nxtButtonEffect = ScaleButtonEffect.attach(nextButton);
		nxtButtonEffect.enableCancelOnMove();
		nxtButtonEffect.downDuration = 50;
		nxtButtonEffect.upDuration = 125;
		nxtButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		nxtButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		nxtButtonEffect.setClickListener(Scorboardtutorial.this);
		
		ScaleButtonEffect homeButtonEffect = ScaleButtonEffect.attach(homeButton);
		homeButtonEffect.enableCancelOnMove();
		homeButtonEffect.downDuration = 50;
		homeButtonEffect.upDuration = 125;
		homeButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		homeButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		homeButtonEffect.setClickListener(Scorboardtutorial.this);
		
		int heightPixels = getResources().getDisplayMetrics().heightPixels;
		// Text sizes scale with screen height against a 720 px base, using integer division. For
		// example, 1080 px gives 1080*45/720 = 67 px and 1080*25/720 = 37 px.
		int textSizeLarge = (heightPixels * 45) / 720;
		int textSizeMedium = (heightPixels * 25) / 720;

		TextView playerNameTextView = findViewById(R.id.playerName1);
		playerNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
		playerNameTextView.setTypeface(appFonts.PSRegular);

		tlt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		tlt.setTypeface(appFonts.PSRegular);

		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		nameText.setTypeface(appFonts.PSRegular);
		
		n1t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		n1t.setTypeface(appFonts.PSRegular);

		TextView sc_name2b = findViewById(R.id.sc_name2b);
		sc_name2b.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		sc_name2b.setTypeface(appFonts.PSRegular);

		TextView sc_name3b = findViewById(R.id.sc_name3b);
		sc_name3b.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		sc_name3b.setTypeface(appFonts.PSRegular);

		TextView sc_name4b = findViewById(R.id.sc_name4b);
		sc_name4b.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		sc_name4b.setTypeface(appFonts.PSRegular);

		// No typeface is set here because this is the same view as totalScoreText, which got one
		// above.
		TextView sc_point1b = findViewById(R.id.sc_point1b);
		sc_point1b.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);

		TextView sc_point2b = findViewById(R.id.sc_point4b);
		sc_point2b.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		sc_point2b.setTypeface(appFonts.PSRegular);

		TextView sc_point3b = findViewById(R.id.sc_point3b);
		sc_point3b.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		sc_point3b.setTypeface(appFonts.PSRegular);

		TextView sc_point4b = findViewById(R.id.sc_point2b);
		sc_point4b.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMedium);
		sc_point4b.setTypeface(appFonts.PSRegular);

		Button nxtButton = (Button) findViewById(R.id.nxtbutton);
		nxtButton.setTypeface(appFonts.PSRegular);

		Button homeButton = (Button) findViewById(R.id.button1);
		homeButton.setTypeface(appFonts.PSRegular);
		
		// Same 720 px scaling, so a 1080 px screen gives 1080*48/720 = 72 px.
		int result_text_size = (deviceHeight * 48) / 720;
		resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, result_text_size);
		resultText.setTypeface(appFonts.PSRegular);
		
		
		try
		{
			Bundle b = getIntent().getExtras();
			this.isWinner = b.getBoolean("2");
			// Extra "1" must be a JSON array text whose element 0 is an array setting the column
			// count, followed by at least four arrays of ints, one per row. The same array also
			// feeds the list adapter.
			JSONArray jsar = new JSONArray(getIntent().getStringExtra("1"));
			final ScoreTableAdapter strcardadapter = new ScoreTableAdapter(this, jsar);
			scoreList.setAdapter(strcardadapter);
			
			// Every row 1 to 4 needs at least this many entries, or getInt throws and the catch
			// below stops the summing partway.
			int arraysize = jsar.getJSONArray(0).length();
			
			for(int i=0;i<arraysize;i++)
			{
				// Example: rows [[a,b],[3,5],[1,2],[4,0],[2,2]] give sums 8, 3, 4 and 4 for rows 1
				// to 4.
				int value1 = jsar
						.getJSONArray(1)
						.getInt(i);
				
				sumRow1 = sumRow1+value1;
				
				int value2 = jsar
						.getJSONArray(2)
						.getInt(i);
				
				sumRow2 = sumRow2+value2;
				
				int value3= jsar
						.getJSONArray(3)
						.getInt(i);
				
				sumRow3 = sumRow3+value3;
				
				
				int value4 = jsar
						.getJSONArray(4)
						.getInt(i);
				
				sumRow4 = sumRow4+value4;
			}
			
			// The sums are not shown in row order: sumRow4 goes to the view held in
			// secondScoreText and sumRow2 to the one held in fourthScoreText.
			totalScoreText.setText(""+ sumRow1);
			thirdScoreText.setText(""+ sumRow3);
			secondScoreText.setText(""+sumRow4);
			fourthScoreText.setText(""+sumRow2);
			
			// Keeps the values of the last column only
			for(int i=0;i<arraysize;i++)
			{
				 lastRow1 =  jsar
						.getJSONArray(1)
						.getInt(i);
				
				 lastRow2 =  jsar
						.getJSONArray(2)
						.getInt(i);
				
				 lastRow3= jsar
						.getJSONArray(3)
						.getInt(i);
				
				 lastRow4 = jsar
						.getJSONArray(4)
						.getInt(i);
			}
			
			
			
			ArrayList<Integer> list= new ArrayList<>();
			
			list.add(lastRow2);
			list.add(lastRow4);
			list.add(lastRow3);
			list.add(lastRow1);
			
			 // Maximum of the four last-column values. The winner and loser prints below compare
			 // only lastRow1 against it.
			 int maxValue = Collections.max(list);
			
			
			// A four-way tie on the last column takes the "same score" branch even when row 1 is
			// also the maximum.
			if((lastRow1 == lastRow3) &&(lastRow1 == lastRow2)&&(lastRow1 ==lastRow4))
			{
				System.out.println("XXXXXXXXXXXXSAME SCOREXXXXXXXXX");
			}
			else
			{
			  if(maxValue ==lastRow1)
			{
				
				System.out.println("XXXXXXXXXXXXYOU ARE THE WINNER!!!XXXXXXXXX");
			}
			else
			{
				System.out.println("YYYYYYYYYYYYYY YOU ARE THE LOSER!!!YYYYYYYYY");
			}
			}
			
		}
		catch (JSONException e) 
		{
			// On a parse failure the score texts keep their layout values, but the win check below
			// still uses whatever the sums reached before the throw.
			e.printStackTrace();
		}
		
		System.out.println("WWWWWWWWWWWWWW CURRENT CARD::: "+Playingkachututorial.currentRound);
		

		// The stored win count changes only when extra "2" is true and this is not a replay.
		if(isWinner)
		{
			if(!isReplay)
			{
				/***
				 * Code for increase winner count if won that round, And it's not
				 * a replay Round.
				 */
				scoreHistory.add(sumRow1);
				scoreHistory.add(sumRow3);
				scoreHistory.add(sumRow4);
				scoreHistory.add(sumRow2);
				// A tie for the highest total still counts as a win for row 1, because the check
				// is equality with the maximum.
				int maxScore = Collections.max(scoreHistory);
				if (sumRow1 == maxScore)
				{
					PreferenceManager.setGameWon(PreferenceManager
							.getGameWon() + 1);
					int noOfTimesWon = PreferenceManager.getGameWon();
					System.out.println("XXXXXXXXXXXXNo. of Time Won::"+noOfTimesWon);
					Logger.Print("WWWWWWWWWWWWWW YOU ARE WINNER!!!");
					resultText.setVisibility(View.GONE);
					trophyImage.setVisibility(View.VISIBLE);
					starImage.setVisibility(View.VISIBLE);
				}
				else
				{
					// Here a lower row-1 total sets the stored count back to 0 instead of leaving
					// it unchanged.
					PreferenceManager.setGameWon(0);
					Logger.Print("WWWWWWWWWWWWWWW YOU LOSE!!!");
				}
			}
		}
		// Runs after the win block, so on a replay the trophy, star and result text are hidden
		// whatever isWinner says.
		if(isReplay)
		{
			closeImage.setVisibility(View.VISIBLE);
			homeButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			trophyImage.setVisibility(View.GONE);
			starImage.setVisibility(View.GONE);
			resultText.setVisibility(View.GONE);
		}
		
		rewardText = (TextView) findViewById(R.id.score_board_reward);
		String rewardsss = String.valueOf(PreferenceManager.get_v_reward());
		ScaleButtonEffect rewardTextEffect = ScaleButtonEffect
				.attach(rewardText);
		rewardTextEffect.enableCancelOnMove();
		rewardTextEffect.downDuration = 50;
		rewardTextEffect.upDuration = 125;
		rewardTextEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		rewardTextEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		rewardTextEffect.setClickListener(Scorboardtutorial.this);
		
		// The chips animation runs after the reward text has been laid out, because it is posted
		// to that view.
		rewardText.post(new TutorialScoreboardChipsAnimRunnable(this, 0));
		
		 @SuppressWarnings("unused")
		Handler nextButtonHandler = new Handler(new TutorialMessageCallback());

		
		// Moves the shared tutorial step from 8 to 9 only when it is exactly 8. Any other value is
		// left unchanged.
		if(Playingkachututorial.tutorialStep==8)
		{
			Playingkachututorial.tutorialStep=9;
		}

		overlayImage.setVisibility(View.VISIBLE);
		overlayFrame.setVisibility(View.VISIBLE);
		// Rounds outside 1 to 4 keep whatever title text the layout already has.
		if(Playingkachututorial.currentRound==1) {
			cardTitle.setText(getResources().getString(R.string.scoreboard_tutorial_text));
		}else if(Playingkachututorial.currentRound==2) {
			cardTitle.setText(getResources().getString(R.string.right_answer_text));
		}
		else if(Playingkachututorial.currentRound==3) {
			cardTitle.setText(getResources().getString(R.string.scoreboard_tutorial_text));
		}
		else if(Playingkachututorial.currentRound==4) {
			cardTitle.setText(getResources().getString(R.string.all_the_best_text));
		}

	}
	
	
	/**
	 * Time of the last accepted click, from the elapsed-realtime clock, used by the one-second
	 * guard in onClick.
	 */
	public long lastClickTime = 0L;
	
	@Override
	public void onClick(View v)
	{
		// Ignore clicks that come within one second of the previous one
		long currTime = SystemClock.elapsedRealtime();
		// Example: a click at 5000 ms after one accepted at 4300 ms gives 700 < 1000, so it is
		// dropped. The reward text also passes through this guard and resets the timer, though no
		// branch below handles it.
		if (currTime - this.lastClickTime < 1000)
		{
			return;
		}
		this.lastClickTime = SystemClock.elapsedRealtime();
		
		// Leaves the tutorial: it clears the shared round counters and resets turn, trick and deal
		// to 1 before telling the tutorial screen to handle message 3001.
		if (v == homeButton)
		{
			musicManager.buttonClick();
			Playingkachututorial.firstPlayerRoundCount=0;
			Playingkachututorial.secondPlayerRoundCount=0;
			Playingkachututorial.thirdPlayerRoundCount=0;
			Playingkachututorial.fourthPlayerRoundCount=0;
			Playingkachututorial.roundCardCount=0;
			Playingkachututorial.roundTrickCount=0;
			Playingkachututorial.roundBidCount=0;
			Playingkachututorial.turnIndex=1;
			Playingkachututorial.trickNumber=1;
			Playingkachututorial.dealNumber=1;
			// When no tutorialHandler exists, the counters are still reset but the activity stays
			// open.
			if (Playingkachututorial.tutorialHandler != null)
			{
				musicManager.buttonClick();
				try {

					if (Playingkachututorial.tutorialHandler != null)
					{
						Message msg = new Message();
						msg.what = 3001;
						msg.arg1 = 1;
						Playingkachututorial.tutorialHandler.sendMessage(msg);
						finish();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Close returns to the previous screen without touching shared tutorial state.
		if(v==closeImage)
		{
			musicManager.buttonClick();

			finish();
			overridePendingTransition(R.anim.seticon_fadein, R.anim.seticon_fadeout);
		}
		// Next first hides the overlay and resets the same shared counters as Home, then either
		// ends the tutorial on round 4 or advances the round.
		if (v == nextButton)
		{
			musicManager.buttonClick();
			try {
				overlayImage.setVisibility(View.GONE);
				overlayFrame.setVisibility(View.GONE);

				Playingkachututorial.firstPlayerRoundCount=0;
				Playingkachututorial.secondPlayerRoundCount=0;
				Playingkachututorial.thirdPlayerRoundCount=0;
				Playingkachututorial.fourthPlayerRoundCount=0;
				Playingkachututorial.roundCardCount=0;
				Playingkachututorial.roundTrickCount=0;
				Playingkachututorial.roundBidCount=0;
				Playingkachututorial.turnIndex=1;
				Playingkachututorial.trickNumber=1;
				Playingkachututorial.dealNumber =1;
				if(Playingkachututorial.currentRound == 13 && !finalCardShown)
				{ 
					System.out.println("WWWWWWWWWWWWFINALCARDWWWWWWWWWWWWWW");
					finalCardShown = true;
					
				}
				
				// Round 4 is the last tutorial round, so Next here does the same as Home: it sends
				// 3001 with arg1 1 and finishes only if a handler exists.
				if(Playingkachututorial.currentRound==4)
				{
					musicManager.buttonClick();
					Playingkachututorial.firstPlayerRoundCount=0;
					Playingkachututorial.secondPlayerRoundCount=0;
					Playingkachututorial.thirdPlayerRoundCount=0;
					Playingkachututorial.fourthPlayerRoundCount=0;
					Playingkachututorial.roundCardCount=0;
					Playingkachututorial.roundTrickCount=0;
					Playingkachututorial.roundBidCount=0;
					Playingkachututorial.turnIndex=1;
					Playingkachututorial.trickNumber=1;
					Playingkachututorial.dealNumber =1;
					if (Playingkachututorial.tutorialHandler!= null)
					{
						musicManager.buttonClick();
						try {

							if (Playingkachututorial.tutorialHandler != null)
							{
								Message msg = new Message();
								msg.what = 3001;
								msg.arg1 = 1;
								Playingkachututorial.tutorialHandler.sendMessage(msg);
								finish();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					
				}
				else
				{
					overlayImage.setVisibility(View.GONE);
					overlayFrame.setVisibility(View.GONE);
					// Example: on round 2 this sets currentRound to 3, sends message 5678 and
					// finishes with the playing_continue transition.
					Playingkachututorial.currentRound++;

					this.advanced = true;
					System.out.println("WWWWWWWWWWWWLANDSPACEWWWWWWWWWWWWWWW");

					Message m = new Message();
					m.what = 5678;

					// The round has already been incremented even when no handler exists to
					// receive 5678.
					if(Playingkachututorial.tutorialHandler!=null)
					{
						Playingkachututorial.tutorialHandler.sendMessage(m);
					}

					if(this.advanced)
					{
						finish();
						overridePendingTransition(R.anim.playing_continue, 0);
					}
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			
			
		}

	}
	
	@Override
	public final void onResume() 
	{
		super.onResume();
	}
	
	
	
	@Override
	public final void onDestroy() 
	{
		super.onDestroy();
		// Clears the images held by views under the root layout once the activity is torn down.
		GameState.clearViewImages(rr);

	}
	
}
