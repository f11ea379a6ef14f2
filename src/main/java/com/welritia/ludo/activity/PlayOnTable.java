/*
 * Ludo setup screen where the player picks 2, 3 or 4 players, a bot or local mode and a bet, then
 * starts LudoBotPlaying. onCreate looks up the views, routes every checkbox to onCheckedChanged,
 * and sizes the bet slider from half the chip balance, handing the slider to BetSeekBarListener
 * along with this activity. onCheckedChanged keeps playerCount and gameMode current, and onClick
 * reads them together with bootValue to build the player list and the launch intent. bootValue is
 * not assigned in this class, so play only proceeds once something outside sets it to a nonzero
 * stake.
 */
package com.welritia.ludo.activity;

import com.welritia.mindioffline.R;
import app.game.fonts.FontLoader;

import app.game.fonts.ResumeStateStore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.game.ui.GameState;

import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.BetSeekBarListener;
import com.welritia.mindioffline.MagicTextView;
import com.utils.AppData;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayOnTable extends BaseGameActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener 
{
	/**
	 * Shared AppData singleton, used here only to show the out-of-chips alert.
	 */
	public final AppData appData = AppData.getInstance();

	public ImageView backButton;
	public SeekBar betSeekBar;
	public TextView betAmountText;

	public long betAmount;
	public MagicTextView playButton;
	public TextView infoText;
	public MusicManager musicManager;
	/**
	 * Kept in step with the checked player-count box; onClick reads it to decide how many player
	 * entries to send.
	 */
	public int playerCount = 2;
	/**
	 * Holds "BOT" or "Local"; onClick compares it to "BOT" ignoring case and treats any other
	 * value as local play.
	 */
	public String gameMode = "BOT";
	/**
	 * Stake passed to the game as "bootvalue"; play is refused while it is 0 or greater than the
	 * chip balance.
	 */
	public long bootValue;

	@Override
	public final void onBackPressed()
	{
		this.finish();
	}

	/**
	 * Index 0, 1 and 2 select 2, 3 and 4 players in onCheckedChanged.
	 */
	public final CheckBox[] playerCountCheckBoxes = new CheckBox[3];
	/**
	 * Index 0 selects bot mode and index 1 selects local mode.
	 */
	public final CheckBox[] modeCheckBoxes = new CheckBox[2];

	// To handle multiple clicks
	public long lastClickTime = 0;

	public final CheckBox[] extraCheckBoxes = new CheckBox[2];

	public final  TextView[] playerCountLabels = new TextView[3];
	public final TextView[] modeLabels = new TextView[2];

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ludo_play_on_table);

		GameState.getInstance();

		musicManager = MusicManager.getInstance(getApplicationContext());

		infoText = (TextView) findViewById(R.id.info_text);
		backButton = (ImageView) findViewById(R.id.back_button);
		betSeekBar = (SeekBar) findViewById(R.id.seekBar0);
		playButton = (MagicTextView) findViewById(R.id.ludo_play);

		betAmountText = (TextView) findViewById(R.id.bet_amount);
		betAmountText.setTypeface(FontLoader.getFont(PlayOnTable.this, 2131296256));
		
		infoText.setTypeface(FontLoader.getFont(PlayOnTable.this, 2131296256));
		
		playButton.setTypeface(FontLoader.getFont(PlayOnTable.this, 2131296256));
		
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);

		playerCount = 2;
		gameMode = "BOT";

		Resources res = this.getResources();
		String pkgName = getPackageName();

		// Ids are resolved by name, so these arrays depend on the layout defining checkBox1..3,
		// mode_checkBox1..2 and the matching _txt labels; a missing name gives id 0, a null view
		// and a NullPointerException in the wiring loop below.
		for(int i = 0; i < playerCountCheckBoxes.length; i++)
		{
			int id = res.getIdentifier("checkBox" + (i + 1), "id", pkgName);
			playerCountCheckBoxes[i] = (CheckBox) findViewById(id);
		}

		for(int i = 0; i < modeCheckBoxes.length; i++)
		{
			int id = res.getIdentifier("mode_checkBox" + (i + 1), "id", pkgName);
			modeCheckBoxes[i] = (CheckBox) findViewById(id);
		}

		for(int i = 0; i < playerCountLabels.length; i++)
		{
			int id1 = res.getIdentifier("checkBox_txt" + (i + 1), "id", pkgName);
			playerCountLabels[i] = (TextView) findViewById(id1);
		}


		for(int i = 0; i < modeLabels.length; i++)
		{
			int id2 = res.getIdentifier("mode_checkBox_txt" + (i + 1), "id", pkgName);
			modeLabels[i] = (TextView) findViewById(id2);
		}

		// The loop runs over the three player-count boxes, so the i < 2 guard keeps it inside the
		// two-element mode arrays.
		for(int i = 0; i < playerCountCheckBoxes.length; i++)
		{
			playerCountLabels[i].setTypeface(FontLoader.getFont(PlayOnTable.this, 2131296256));
			playerCountCheckBoxes[i].setOnCheckedChangeListener(this);

			if (i < 2)
			{
				modeLabels[i].setTypeface(FontLoader.getFont(PlayOnTable.this, 2131296256));
				modeCheckBoxes[i].setOnCheckedChangeListener(this);
			}

		}


		betSeekBar.setClickable(true);


		betAmountText.setText(""+PreferenceManager.numDifferentiation(betAmount));


		// Default bet and slider range are derived from half of the chip balance
		long mult;

			// Example: 100,000 chips gives a half of 50,000 and a bet of 5,000 (already a multiple
			// of 500), so mult is 10. With 6,000 chips the half is 3,000, a tenth is 300, which is
			// below 500, so the bet becomes 500 and mult becomes 6. Above 2,000,000 chips the bet
			// is capped at 100,000 and mult stays 10.
			if(PreferenceManager.GetChips()>=1000)
		{
			long halfChips = (PreferenceManager.GetChips()/2);
			mult = 10;
			if(halfChips > 1000000)
			{
				betAmount = 100000;
			}
			else
			{
				betAmount = (halfChips/10);

				if(betAmount < 500)
				{
					mult = halfChips/500;
					betAmount = 500;
				}
				else
				{
					// Rounds down to a multiple of 500: a half of 123,450 gives 12,345, rounded to
					// 12,000, so mult is 123,450 / 12,000 = 10 by integer division.
					betAmount = (betAmount / 500) * 500;
					mult = halfChips/betAmount;
				}
			}
		}
		else
		{
			// Below 1,000 chips there are no bet steps and the player is told they cannot play.
			mult = 0;
			appData.AlertDialog(PlayOnTable.this,true,"You have not enough chips to play game.","Out Of Chips");
		}


		betSeekBar.setOnSeekBarChangeListener(new BetSeekBarListener(this,4));

		// The slider's maximum is the step count computed above, and it starts at step 1; at 500
		// chips or fewer it is fixed at a single step.
		if (PreferenceManager.GetChips() > 500)
		{
			if (betSeekBar != null) 
			{
				betSeekBar.setMax((int) mult);
				betSeekBar.setProgress(1);
			}
		}
		else
		{
			if (betSeekBar != null)
			{
				betSeekBar.setMax(1);
				betSeekBar.setProgress(1);
			}
		}
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();
	}

	@Override
	public void onClick(View v)
	{
		// Ignores any click within 1 second of the last accepted one; elapsedRealtime is used
		// because it cannot jump when the wall clock is changed.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
		{
			return;
		}

		lastClickTime = SystemClock.elapsedRealtime();

		if (v == backButton) 
		{
			musicManager.buttonClick();
			betSeekBar.setEnabled(true);
			finish();
		} 
		else if (v == playButton) 
		{
			musicManager.buttonClick();

			// Both the button and the bet must pass this check, so a zero stake shows the same
			// out-of-chips alert as a short balance.
			if((bootValue != 0)&&(PreferenceManager.GetChips()>=bootValue))
			{
				if(gameMode.equalsIgnoreCase("BOT"))
				{
					// In bot mode, a stored "isGameResume" flag that is true means nothing is
					// launched, and no message is shown.
					boolean playOnResume = ((SharedPreferences) ResumeStateStore.getInstance(this, true).prefsEditorHolder).getBoolean("isGameResume",false);

					if(!playOnResume)
					{
						int playerCount = this.playerCount;

						JSONArray jsonArray = new JSONArray();

						// Entries are appended in order player1..playerN, so 3 players give three
						// objects with ids player1, player2 and player3.
						if(playerCount >= 2)
						{
							try
							{
								JSONObject jsonObject = new JSONObject();
								// In bot mode player 1 carries the stored user name, padded with a
								// space on each side, while the other seats get generic names.
								jsonObject.put("un", " "+ PreferenceManager.GetUserName()+" ");
								jsonObject.put("_id","player1");
								jsonArray.put(jsonObject);

								JSONObject jsonObject2 = new JSONObject();
								jsonObject2.put("un", "Player 2");
								jsonObject2.put("_id", "player2");
								jsonArray.put(jsonObject2);

							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}
						}

						if(playerCount >= 3)
						{
							JSONObject jsonObject2 = new JSONObject();

							try
							{

								jsonObject2.put("un","Player 3" );
								jsonObject2.put("_id","player3");
								jsonArray.put(jsonObject2);

							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}


						}

						if(playerCount >= 4)
						{
							JSONObject jsonObject2 = new JSONObject();

							try
							{

								jsonObject2.put("un","Player 4" );
								jsonObject2.put("_id","player4");
								jsonArray.put(jsonObject2);
							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}

						}


						Intent ludoIntent = new Intent(PlayOnTable.this, LudoBotPlaying.class);
						// The same game activity is started for both modes; "isComputer" here and
						// "isLocal" in the local branch tell it which mode to run.
						ludoIntent.putExtra("isComputer", true);
						ludoIntent.putExtra("data",jsonArray.toString());
						ludoIntent.putExtra("bootvalue",bootValue);
						ludoIntent.putExtra("player",playerCount);

						PlayOnTable.this.startActivity(ludoIntent);
						// Slides the new screen in from the left with no exit animation for this
						// one.
						overridePendingTransition(android.R.anim.slide_in_left, 0);
					}
				}
				else
				{
					// Local mode skips the resume check and names every seat generically, starting
					// with "Player 1".
					int playerCount = this.playerCount;
					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObject = new JSONObject();

					if(playerCount >= 2)
					{

						try
						{

							jsonObject.put("un", "Player 1");
							jsonObject.put("_id","player1");
							jsonArray.put(jsonObject);

							JSONObject jsonObject2 = new JSONObject();
							jsonObject2.put("un", "Player 2");
							jsonObject2.put("_id", "player2");
							jsonArray.put(jsonObject2);

						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}

					if(playerCount >= 3)
					{
						JSONObject jsonObject3 = new JSONObject();

						try
						{

							jsonObject3.put("un","Player 3" );
							jsonObject3.put("_id","player3");
							jsonArray.put(jsonObject3);

						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}


					}

					if(playerCount >= 4)
					{
						JSONObject jsonObject4 = new JSONObject();

						try
						{

							jsonObject4.put("un","Player 4" );
							jsonObject4.put("_id","player4");
							jsonArray.put(jsonObject4);
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}

					}
					Intent ludoIntent = new Intent(PlayOnTable.this, LudoBotPlaying.class);
					ludoIntent.putExtra("data",jsonArray.toString());
					ludoIntent.putExtra("isLocal", true);
					ludoIntent.putExtra("bootvalue",bootValue);
					ludoIntent.putExtra("player",playerCount);

					PlayOnTable.this.startActivity(ludoIntent);
					overridePendingTransition(android.R.anim.slide_in_left, 0);
				}
			}
			else
			{
				appData.AlertDialog(PlayOnTable.this,true,"You have not enough chips to play game.","Out Of Chips");
			}

		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Clearing backgrounds drops the drawable references; if any view is null, the exception
		// is printed and the remaining clears are skipped.
		try
		{
			backButton.setBackgroundResource(0);
			betSeekBar.setBackgroundResource(0);
			modeCheckBoxes[0].setBackgroundResource(0);
			modeCheckBoxes[1].setBackgroundResource(0);
			playerCountCheckBoxes[0].setBackgroundResource(0);
			playerCountCheckBoxes[1].setBackgroundResource(0);
			playerCountCheckBoxes[2].setBackgroundResource(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Makes each group act like radio buttons: the checked box is disabled so it cannot be
	 * unchecked to leave the group empty, and the others are unchecked. Those setChecked(false)
	 * calls re-enter this method with isChecked false, which does nothing, and setChecked(true) on
	 * a box that is already checked fires no callback.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (buttonView == playerCountCheckBoxes[0])
		{
			if (isChecked)
			{
				playerCount = 2;
				playerCountCheckBoxes[0].setEnabled(false);
				playerCountCheckBoxes[2].setEnabled(true);
				playerCountCheckBoxes[1].setEnabled(true);

				playerCountCheckBoxes[0].setChecked(true);
				playerCountCheckBoxes[1].setChecked(false);
				playerCountCheckBoxes[2].setChecked(false);
			}
		}
		else if (buttonView == playerCountCheckBoxes[1])
		{
			if (isChecked)
			{
				playerCount = 3;
				playerCountCheckBoxes[0].setEnabled(true);
				playerCountCheckBoxes[2].setEnabled(true);
				playerCountCheckBoxes[1].setEnabled(false);

				playerCountCheckBoxes[1].setChecked(true);
				playerCountCheckBoxes[0].setChecked(false);
				playerCountCheckBoxes[2].setChecked(false);
			}
		}
		else if (buttonView == playerCountCheckBoxes[2])
		{
			if (isChecked)
			{
				playerCount = 4;
				playerCountCheckBoxes[0].setEnabled(true);
				playerCountCheckBoxes[2].setEnabled(false);
				playerCountCheckBoxes[1].setEnabled(true);
			
				playerCountCheckBoxes[2].setChecked(true);
				playerCountCheckBoxes[1].setChecked(false);
				playerCountCheckBoxes[0].setChecked(false);
			}
		}
		else if(buttonView == modeCheckBoxes[0])
		{
			if(isChecked)
			{
				gameMode = "BOT";
				modeCheckBoxes[0].setEnabled(false);
				modeCheckBoxes[1].setEnabled(true);

				modeCheckBoxes[0].setChecked(true);
				modeCheckBoxes[1].setChecked(false);
			}
		}
		else if(buttonView == modeCheckBoxes[1])
		{
			if(isChecked)
			{
				// Any mode other than "BOT" sends the game the "isLocal" flag instead of
				// "isComputer".
				gameMode = "Local";
				modeCheckBoxes[0].setEnabled(true);
				modeCheckBoxes[1].setEnabled(false);

				modeCheckBoxes[1].setChecked(true);
				modeCheckBoxes[0].setChecked(false);
			}
		}
		else if(buttonView == extraCheckBoxes[0])
		{
			if(isChecked)
			{
				extraCheckBoxes[0].setEnabled(false);
				extraCheckBoxes[1].setEnabled(true);

				extraCheckBoxes[0].setChecked(true);
				extraCheckBoxes[1].setChecked(false);
			}
		}
		else if(buttonView == extraCheckBoxes[1])
		{
			if(isChecked)
			{
				extraCheckBoxes[1].setEnabled(false);

				extraCheckBoxes[0].setChecked(true);
				extraCheckBoxes[1].setChecked(true);

				extraCheckBoxes[0].setChecked(false);
			}
		}
	}
}
