/*
 * Shows the spin wheel screen: onCreate binds the wheel, labels and buttons, sets the chips label
 * from PreferenceManager.GetVideoChips and sends every click to onClick. A spin tap does not spin
 * anything here; when online it posts a message with what 2058 to DashBoard_Screen's static
 * handler, which must be set for anything to happen. Back leaves the screen, and onResume sends
 * the user to LoginActivity when a stored screen dimension is zero.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.MessageDispatcher;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

public class SpinActivity extends BaseGameActivity implements View.OnClickListener {
	public MusicManager music;
	public AppFonts fonts;
	public ImageView infoButton, spinButton, wheelImage;
	public Button backButton;
	public TextView spinsLabel, chipsLabel,prizeLabel;
	/**
	 * Twelve angles 30 degrees apart, 0 to 330, split a full turn into equal sectors; prizeValues
	 * also has twelve entries.
	 */
	public final int[] spinAngles = { 0, 30, 60, 90, 120, 150, 180, 210, 240,
			270, 300, 330 };
	public final int[] prizeValues = { 100, 350, 1000, 800, 500, 700, 250,
			600, 200, 400, 150, 300 };

	public long lastSpinTime = 0;
	/** Chips of the sector the wheel lands on; CallbackTask kind 4 sets it before the spin. */
	public int winChip = 0;
	public long lastClickTime = 0;
	public final AppData appData = AppData.getInstance();

	@Override
	public void onClick(View v) {
		// Clicks within 500 ms of the last accepted one are dropped, the boundary included:
		// accepted at 1000 ms, a tap at 1500 is dropped and one at 1501 passes. Every accepted
		// click moves the stamp at the end, info taps included, though they trigger nothing.
		if (SystemClock.elapsedRealtime() - lastClickTime <= 500) {
			return;
		}
		if (v == backButton) {
			music.buttonClick();
			overridePendingTransition(2130772043, 2130772063);
			finish();
		} else if (v != infoButton && v == spinButton) {
			music.buttonClick();
			if (AppData.isNetworkAvailable(this)) {
				if (AppData.isNetworkAvailable(this)) {
					// With no dashboard handler the request is only logged, so the tap has no
					// visible effect.
					if (DashBoard_Screen.handler != null) {
						Message msg = new Message();
						msg.what = 2058;
						DashBoard_Screen.handler.sendMessage(msg);
					} else {
						Logger.Print("spin handler is null");
					}
				} else {
					appData.AlertDialog(
							SpinActivity.this,
							false,
							"No network is available. Please check your network connections.",
							"No Internet Available");
				}

			} else {
				Logger.Print("bhai else part ma jay che..");
				appData.AlertDialog(
						SpinActivity.this,
						false,
						"No network is available. Please check your network connections.",
						"No Internet Available");
			}
		}
		lastClickTime = SystemClock.elapsedRealtime();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		AppData.strictmode();
		super.onCreate(savedInstanceState);
		setContentView(2131558741);
		music = MusicManager.getInstance(getApplicationContext());
		fonts = new AppFonts(getAssets());
		AppData.setContext(SpinActivity.this);
		prizeLabel = (TextView) findViewById(R.id.prize_label);
		spinsLabel = (TextView) findViewById(R.id.spins_label);
		chipsLabel = (TextView) findViewById(R.id.chipslabelspin);
		spinButton = (ImageView) findViewById(R.id.spinbutton_mainscreen);
		backButton = (Button) findViewById(R.id.backbuttonspin);
		wheelImage = (ImageView) findViewById(R.id.wheelimage);
		infoButton = (ImageView) findViewById(R.id.infobuttonmainspin);
		backButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		spinButton.setOnClickListener(this);
		spinsLabel.setTypeface(fonts.PSRegular, Typeface.BOLD);
		chipsLabel.setTypeface(fonts.PSRegular, Typeface.BOLD);
		prizeLabel.setTypeface(fonts.PSRegular, Typeface.BOLD);
		chipsLabel.setText("" + PreferenceManager.GetVideoChips());
		new Handler(new MessageDispatcher(this,17));

	}

	@Override
	public final void onBackPressed() {

	}

	@Override
	public final void onResume() {
		super.onResume();
		if (AppData.Height == 0 || AppData.Width == 0) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

	}
}
