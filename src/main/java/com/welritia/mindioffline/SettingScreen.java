/*
 * Runs the settings screen: onCreate picks one of two layouts, binds views, fills the checkboxes
 * from PreferenceManager and only then attaches their listeners. Checkbox changes write straight
 * back to PreferenceManager. In onClick, every branch except back first checks the network and
 * opens the shared no-internet dialog when offline. The delete entry goes through
 * showConfirmDialog, whose buttons hand off to separate listener classes. A static Handler made in
 * onCreate is handed to AppData on every onResume and cleared in onDestroy, and onResume sends the
 * user to LoginActivity when a stored screen dimension is zero.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import anim.ScaleButtonEffect;
import app.handlers.MessageDispatcher;
import app.game.fonts.FontLoader;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

/**
 * Settings screen with preference toggles, share, rate and feedback links, tutorial launch and the
 * delete-data confirmation. Every tappable view is wired through ScaleButtonEffect to onClick, and the
 * checkboxes to onCheckedChanged.
 */
public class SettingScreen extends BaseGameActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Shared AppData singleton; used here for event calls and to receive this screen's handler on
	 * resume.
	 */
	public final AppData appData = AppData.getInstance();
	public RelativeLayout rootLayout;
	public TextView labelTwo, labelOne, labelThree,sectionTitleA,sectionTitleB,sectionTitleC,sectionTitleD;
	public CheckBox vibrateCheckBox, soundCheckBox, pushCheckBox, magicSpinCheckBox, cardRedistributionCheckBox;
	public ImageView backButton,  facebookIcon, twitterIcon,
			shareButton, shareFacebookButton,
			shareWhatsappButton, shareTwitterButton, facebookShareButton,
			whatsappIcon;
	/**
	 * confirmDialog holds at most one confirmation at a time; showConfirmDialog drops a showing
	 * one before building the next.
	 */
	public Dialog confirmDialog, noInternetDialog;
	public MagicTextView playTutorial, rateUs, deleteData, emailFeedback;
	public MusicManager music;
	public AppFonts fonts;
	public Button actionButton;
	public TextView valueLabelOne;
	public TextView valueLabelTwo;
	public TextView versionLabel;
	public TextView valueLabelThree;
	public TextView termsText;
	public TextView policyText;
	/**
	 * Elapsed-realtime stamp of the last click onClick accepted; starting at 0 lets the first
	 * click pass unless the device booted under a second ago.
	 */
	public long lastClickTime = 0;

	/**
	 * Builds a fresh non-cancelable dialog for messageBody, so only its two buttons close it.
	 * isLogout picks which pair of button labels is shown and is passed on to the OK listener,
	 * which decides the action; Cancel always gets a SettingScreenClickListener built with 0. In
	 * this class it is called only from the delete-data branch, with isLogout false.
	 */
	public final void showConfirmDialog(String messageBody, final boolean isLogout) {
		// Dismissing a still-showing dialog first keeps two confirmations from stacking on screen.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}
		confirmDialog = new Dialog(SettingScreen.this,
				2132017856);
		confirmDialog.setContentView(2131558512);
		confirmDialog.setCancelable(false);

		// The window is marked not focusable here and the flag is cleared a few steps later,
		// before show, so the dialog can take input focus when it appears.
		confirmDialog
				.getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		// These flags let the dialog show over the lock screen, wake the display and keep it on
		// while open.
		confirmDialog.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		confirmDialog.getWindow()
				.getDecorView()
				.setSystemUiVisibility(
						confirmDialog.getWindow().getDecorView().getSystemUiVisibility());
		confirmDialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		final TextView tvOk = (MagicTextView) confirmDialog
				.findViewById(R.id.tvokurl);
		final TextView tvCancel = (MagicTextView) confirmDialog
				.findViewById(R.id.tvcancelconfirm);
		final TextView tvMessageBody = (MagicTextView) confirmDialog
				.findViewById(R.id.tvbodymessage);
         MagicTextView addNumber = ((MagicTextView)confirmDialog.findViewById(R.id.add_number));
		addNumber.setText(getString(2131951618));
		tvMessageBody.setText(messageBody);
		// False selects the first label pair; the second pair is reached only when a caller passes
		// true.
		if (!isLogout) {
			tvOk.setText(getString(2131951943));
			tvCancel.setText(getString(2131951621));
		} else {
			tvOk.setText(getString(2131952597));
			tvCancel.setText(getString(2131952312));
		}

		// Same press animation as the screen's other buttons: 50 ms on touch down and 125 ms on
		// release.
		ScaleButtonEffect okAnimator = ScaleButtonEffect.attach(tvOk);
		okAnimator.enableCancelOnMove();
		okAnimator.downDuration = 50L;
		okAnimator.upDuration = 125L;
		okAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		okAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		okAnimator.setClickListener(new SettingDismissClickListener(this,isLogout));

		ScaleButtonEffect cancelAnimator = ScaleButtonEffect.attach(tvCancel);
		cancelAnimator.enableCancelOnMove();
		cancelAnimator.downDuration = 50L;
		cancelAnimator.upDuration = 125L;
		cancelAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		cancelAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		cancelAnimator.setClickListener(new SettingScreenClickListener(this, 0));

		if (!confirmDialog.isShowing()) {
			confirmDialog.show();
			// After show, the activity's current system UI visibility is copied onto the dialog's
			// decor, so the dialog keeps the same status and navigation bar state as the screen
			// behind it.
			confirmDialog.getWindow().getDecorView()
					.setSystemUiVisibility(
							getWindow().getDecorView()
									.getSystemUiVisibility());
		}

	}

	/**
	 * Static and public, so it is reachable without an instance; it is assigned in onCreate,
	 * handed to AppData in onResume and set back to null in onDestroy, so anyone sending to it
	 * must check for null.
	 */
	public static Handler handler;
	@Override
	public final void onDestroy() {
		super.onDestroy();
		try{
			// Clearing the static field stops it from holding the dispatcher, which was built with
			// this activity, after the screen is destroyed.
			handler = null;
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == vibrateCheckBox) {
			music.buttonClick();
			PreferenceManager.SetVibrate(isChecked);
		} else if (buttonView == soundCheckBox) {
			music.buttonClick();
			PreferenceManager.SetSound(isChecked);
		} else if (buttonView == pushCheckBox) {
			music.buttonClick();
			PreferenceManager.setPushNotificationEnabled(isChecked);

		} else if (buttonView == magicSpinCheckBox) {
			music.buttonClick();
		// The magic-spin and card-redistribution flags are stored inverted: checked means the item
		// is not shown. For example, with the show value previously true the box starts unchecked,
		// and checking it stores false.
		if (isChecked)
			PreferenceManager.SetMagicSpinShow(false);
		else
			PreferenceManager.SetMagicSpinShow(true);

	} else if (buttonView == cardRedistributionCheckBox) {
		music.buttonClick();
		if (isChecked)
			PreferenceManager.SetCardRedstributionShow(false);
		else
			PreferenceManager.SetCardRedstributionShow(true);
	}
	}

	@Override
	public final void onBackPressed() {
		// Leaves with the same transition pair as the back button in onClick, without calling
		// super.
		finish();
		overridePendingTransition(2130772043, 2130772063);
	}

	@Override
	public void onClick(View v) {

		// Drops any click within 1000 ms of the last accepted one, across all views; dropped
		// clicks do not move the stamp. For example, accepted at 5000 ms, a tap at 5600 is dropped
		// and one at 6100 passes, since 6100 - 5000 = 1100.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		String packageName;
		if (v == backButton) {
			music.buttonClick();
			finish();
			overridePendingTransition(2130772043, 2130772063);
		} else if (v == emailFeedback) {
			music.buttonClick();
			if (AppData.isNetworkAvailable(this)) {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@games.example" });
				sendIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						"Mindi Feedback (Android version 12.4)");
				sendIntent.setType("message/rfc822");
				// Setting one mail app package limits who can receive the send; the address and
				// subject travel as extras.
				sendIntent.setPackage("com.google.android.gm");
				startActivity(Intent.createChooser(sendIntent, "Send mail..."));
				// This screen closes right after handing off to the mail app, while the share
				// branches below keep it open.
				finish();
				overridePendingTransition(2130772043, 2130772063);
			} else {
				showNoInternetDialog();
			}
		}

		else if (v == facebookShareButton) {
			music.buttonClick();
			if (AppData.isNetworkAvailable(this)) {
				try {
					String url = "https://www.facebook.com/ExampleGames/";
					// Opens the page in whatever app handles the web link; with none installed,
					// the toast runs instead of a crash.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(url)));

				} catch (android.content.ActivityNotFoundException anfe) {
					Toast.makeText(
							SettingScreen.this,
							"Please install any browser in your device to open this page.",
							Toast.LENGTH_SHORT).show();
					anfe.printStackTrace();
				}
			} else {
				showNoInternetDialog();
			}
		} else if (v == shareButton) {
			music.buttonClick();
			if (AppData.isNetworkAvailable(this)) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_TEXT,
						"Join me on world's first classic Mindi  https://play.google.com/store/apps/details?id="
								+ getPackageName());
				intent.setType("text/plain");
				startActivity(intent);
			} else {
				showNoInternetDialog();
			}
		} else if (v == shareFacebookButton || v == facebookIcon) {
			music.buttonClick();
			if (AppData.isNetworkAvailable(this)) {
				Intent facebookIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				facebookIntent.setType("text/plain");
				// setPackage limits the send to one app, so when that app is absent startActivity
				// throws ActivityNotFoundException and the toast runs; the two branches below
				// follow the same pattern.
				facebookIntent.setPackage("com.facebook.katana");
				facebookIntent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Join me on world's first classic Mindi  https://play.google.com/store/apps/details?id="
								+ getPackageName());
				try {
					startActivity(facebookIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(SettingScreen.this,
							"Facebook have not been installed.",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				showNoInternetDialog();
			}
		} else if (v == shareTwitterButton || v == twitterIcon) {
			music.buttonClick();
			if (AppData.isNetworkAvailable(this)) {
				Intent twitterIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				twitterIntent.setType("text/plain");
				twitterIntent.setPackage("com.twitter.android");
				twitterIntent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Join me on world's first classic Mindi  https://play.google.com/store/apps/details?id="
								+ getPackageName());
				try {
					startActivity(twitterIntent);

				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(SettingScreen.this,
							"Twitter have not been installed.",
							Toast.LENGTH_SHORT).show();

				}

			} else {
				showNoInternetDialog();
			}
		} else if (v == shareWhatsappButton || v == whatsappIcon) {
			music.buttonClick();
			if (AppData.isNetworkAvailable(this)) {

				Intent whatsappIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				whatsappIntent.setType("text/plain");
				whatsappIntent.setPackage("com.whatsapp");
				whatsappIntent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Join me on world's first classic Mindi  https://play.google.com/store/apps/details?id="
								+ getPackageName());
				try {
					startActivity(whatsappIntent);

				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(SettingScreen.this,
							"Whatsapp have not been installed.",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				showNoInternetDialog();
			}
		} else if (v == playTutorial) {

			if (AppData.isNetworkAvailable(this)) {
				// Here the click sound plays only when online, unlike the other branches.
				music.buttonClick();
				Intent tut = new Intent(this, PlayingActivity.class);
				// PlayingActivity starts with extra TUT set to 1, and this screen stays underneath
				// it.
				tut.putExtra("TUT", 1);
				startActivity(tut);
				overridePendingTransition(2130772012, 2130772043);
			} else {
				showNoInternetDialog();
			}
		}else if (v == rateUs) {
			music.buttonClick();
			// The event call comes before the network check, so it runs for offline taps too.
			appData.firebaseEvents("Rate Us");
			if (AppData.isNetworkAvailable(this)) {
					// The rate flag is saved before any store page opens, so it is set even if the
					// user backs out there.
					PreferenceManager.SetRate(true);
					packageName = getPackageName();
					try {
						// Tries the market scheme first and falls back to the web store page when
						// no app handles that scheme.
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id="
										+ packageName)));
					} catch (android.content.ActivityNotFoundException anfe) {

						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id="
										+ packageName)));
					}
			} else {
				showNoInternetDialog();
			}
		}
		else if (v == deleteData) {
			music.buttonClick();
			appData.firebaseEvents("Delete");
			if (AppData.isNetworkAvailable(this)) {
				// This branch only opens the confirmation; its OK listener receives false and
				// decides what follows.
				showConfirmDialog(getString(2131951944), false);
			} else {
				showNoInternetDialog();
			}
		}
	}

	/**
	 * Builds a new no-title, non-cancelable dialog on each call, so a button is the only way to
	 * close it. The exit button is hidden, leaving retry, whose listener is handed this dialog to
	 * dismiss.
	 */
	public final void showNoInternetDialog() {
		Dialog dialog = new Dialog(SettingScreen.this,
				2132017854);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(2131558447);
		dialog.setCancelable(false);
		final TextView title = (TextView) dialog
				.findViewById(R.id.nodata_title);
		final TextView body = (TextView) dialog
				.findViewById(R.id.nodata_messagebody);
		final MagicTextView tryAgain = (MagicTextView) dialog
				.findViewById(R.id.no_internet_retry);
		final MagicTextView exit = (MagicTextView) dialog
				.findViewById(R.id.no_internet_exit);
		title.setTypeface(fonts.PSRegular);
		body.setTypeface(fonts.PSRegular);
		tryAgain.setTypeface(fonts.PSRegular);
		exit.setTypeface(fonts.PSRegular);

		title.setText("No Internet Available");
		body.setText("No network is available. Please check your network connections.");
		tryAgain.setText(2131952333);
		exit.setVisibility(View.GONE);
		ScaleButtonEffect okAnimator = ScaleButtonEffect.attach(tryAgain);
		okAnimator.enableCancelOnMove();
		okAnimator.downDuration = 50L;
		okAnimator.upDuration = 125L;
		okAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		okAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		okAnimator.setClickListener(new SettingScreenDismissListener(this,dialog));

		ScaleButtonEffect cancelAnimator = ScaleButtonEffect.attach(exit);
		cancelAnimator.enableCancelOnMove();
		cancelAnimator.downDuration = 50L;
		cancelAnimator.upDuration = 125L;
		cancelAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		cancelAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		cancelAnimator.setClickListener(new BuyChipsClickListener2(this,dialog));

		// Skipped while the activity is finishing, so no dialog is attached to a screen that is
		// going away; AppData.showDialog does the actual show.
		if (!isFinishing())
			AppData.showDialog(this, dialog,
					2132017526);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		AppData.strictmode();
		super.onCreate(savedInstanceState);
		// Picks one of two layouts from the redistribution preference; both must define every id
		// looked up below, since the results are used without null checks.
		if (PreferenceManager.GetReDistributeDialogshow() != 0)
			setContentView(2131558737);
			else
		setContentView(2131558736);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		fonts = new AppFonts(getAssets());
		music = MusicManager.getInstance(getApplicationContext());
		backButton = (ImageView) findViewById(R.id.exportcancel);
		labelTwo = (TextView) findViewById(R.id.changepassword);
		vibrateCheckBox = (CheckBox) findViewById(R.id.showNotificationCheckBox);
		labelThree = (TextView) findViewById(R.id.clearcache);
		pushCheckBox = (CheckBox) findViewById(R.id.pushNotificationCheckBox);
		labelOne = (TextView) findViewById(R.id.logout);


		soundCheckBox = (CheckBox) findViewById(R.id.musicCheckBox);
		magicSpinCheckBox=(CheckBox) findViewById(R.id.magic_spwhy);
		// Inverted like onCheckedChanged: a stored show value of false checks the box.
		if (!PreferenceManager.GetMagicSpinShow()) {
			magicSpinCheckBox.setChecked(true);
		} else {
			magicSpinCheckBox.setChecked(false);
		}
		magicSpinCheckBox.setOnCheckedChangeListener(this);
		cardRedistributionCheckBox=(CheckBox)findViewById(R.id.card_redistribution);
		if(!PreferenceManager.GetCardRedstributionShow()){
			cardRedistributionCheckBox.setChecked(true);
		}else{
			cardRedistributionCheckBox.setChecked(false);
		}
		cardRedistributionCheckBox.setOnCheckedChangeListener(this);
		actionButton = (Button) findViewById(R.id.tvreset);


		facebookShareButton = (ImageView) findViewById(R.id.likefacebook);

		shareFacebookButton = (ImageView) findViewById(R.id.sharefacebook);
		shareTwitterButton = (ImageView) findViewById(R.id.sharetwitter);
		shareWhatsappButton = (ImageView) findViewById(R.id.sharewhatsapp);
		shareButton = (ImageView) findViewById(R.id.share);
		valueLabelOne = (TextView) findViewById(R.id.valuelabelone);
		valueLabelTwo = (TextView) findViewById(R.id.valuelabeltwo);
		versionLabel = (TextView) findViewById(R.id.version);
		facebookIcon = (ImageView) findViewById(R.id.facebookicon);
		twitterIcon = (ImageView) findViewById(R.id.twittericon);
		whatsappIcon = (ImageView) findViewById(R.id.whatsappicon);
		emailFeedback = (MagicTextView) findViewById(R.id.emailfeedback);
		ImageView test=(ImageView) findViewById(R.id.empty);
		valueLabelThree = (TextView) findViewById(R.id.valuelabelthree);
		sectionTitleD = (TextView) findViewById(R.id.section_title_d);
		sectionTitleC = (TextView) findViewById(R.id.section_title_c);
		sectionTitleA = (TextView) findViewById(R.id.section_title_a);
		sectionTitleB = (TextView) findViewById(R.id.section_title_b);
		labelTwo.setTypeface(fonts.PSRegular);
		labelOne.setTypeface(fonts.PSRegular);
		labelThree.setTypeface(fonts.PSRegular);
		actionButton.setTypeface(fonts.PSRegular);
		valueLabelOne.setTypeface(fonts.PSRegular);
		valueLabelTwo.setTypeface(fonts.PSRegular);
		versionLabel.setTypeface(fonts.PSRegular);
		valueLabelThree.setTypeface(fonts.PSRegular);
		sectionTitleD.setTypeface(fonts.PSRegular);
		sectionTitleB.setTypeface(fonts.PSRegular);
		sectionTitleA.setTypeface(fonts.PSRegular);
		sectionTitleC.setTypeface(fonts.PSRegular);
		// onClick tells views apart by reference, so each view wired here also needs its own
		// branch there.
		ScaleButtonEffect backAnimator = ScaleButtonEffect.attach(backButton);
		backAnimator.enableCancelOnMove();
		backAnimator.downDuration = 50L;
		backAnimator.upDuration = 125L;
		backAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		backAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		backAnimator.setClickListener(SettingScreen.this);

		playTutorial = (MagicTextView) findViewById(R.id.tutorial);
		ScaleButtonEffect tutorialAnimator = ScaleButtonEffect.attach(playTutorial);
		tutorialAnimator.enableCancelOnMove();
		tutorialAnimator.downDuration = 50L;
		tutorialAnimator.upDuration = 125L;
		tutorialAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		tutorialAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		tutorialAnimator.setClickListener(SettingScreen.this);

		rateUs = (MagicTextView) findViewById(R.id.rateit);
		deleteData = (MagicTextView) findViewById(R.id.clearlocalstorage);
		ScaleButtonEffect rateAnimator = ScaleButtonEffect.attach(rateUs);
		rateAnimator.enableCancelOnMove();
		rateAnimator.downDuration = 50L;
		rateAnimator.upDuration = 125L;
		rateAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		rateAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		rateAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect deleteAnimator = ScaleButtonEffect.attach(deleteData);
		deleteAnimator.enableCancelOnMove();
		deleteAnimator.downDuration = 50L;
		deleteAnimator.upDuration = 125L;
		deleteAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		deleteAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		deleteAnimator.setClickListener(SettingScreen.this);

		ScaleButtonEffect shareAnimator = ScaleButtonEffect.attach(shareButton);
		shareAnimator.enableCancelOnMove();
		shareAnimator.downDuration = 50L;
		shareAnimator.upDuration = 125L;
		shareAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		shareAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		shareAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect whatsappShareAnimator = ScaleButtonEffect.attach(shareWhatsappButton);
		whatsappShareAnimator.enableCancelOnMove();
		whatsappShareAnimator.downDuration = 50L;
		whatsappShareAnimator.upDuration = 125L;
		whatsappShareAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		whatsappShareAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		whatsappShareAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect twitterShareAnimator = ScaleButtonEffect.attach(shareTwitterButton);
		twitterShareAnimator.enableCancelOnMove();
		twitterShareAnimator.downDuration = 50L;
		twitterShareAnimator.upDuration = 125L;
		twitterShareAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		twitterShareAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		twitterShareAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect facebookLikeAnimator = ScaleButtonEffect.attach(facebookShareButton);
		facebookLikeAnimator.enableCancelOnMove();
		facebookLikeAnimator.downDuration = 50L;
		facebookLikeAnimator.upDuration = 125L;
		facebookLikeAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		facebookLikeAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		facebookLikeAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect facebookShareAnimator = ScaleButtonEffect.attach(shareFacebookButton);
		facebookShareAnimator.enableCancelOnMove();
		facebookShareAnimator.downDuration = 50L;
		facebookShareAnimator.upDuration = 125L;
		facebookShareAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		facebookShareAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		facebookShareAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect facebookIconAnimator = ScaleButtonEffect.attach(facebookIcon);
		facebookIconAnimator.enableCancelOnMove();
		facebookIconAnimator.downDuration = 50L;
		facebookIconAnimator.upDuration = 125L;
		facebookIconAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		facebookIconAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		facebookIconAnimator.setClickListener(SettingScreen.this);

		ScaleButtonEffect twitterIconAnimator = ScaleButtonEffect.attach(twitterIcon);
		twitterIconAnimator.enableCancelOnMove();
		twitterIconAnimator.downDuration = 50L;
		twitterIconAnimator.upDuration = 125L;
		twitterIconAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		twitterIconAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		twitterIconAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect whatsappIconAnimator = ScaleButtonEffect.attach(whatsappIcon);
		whatsappIconAnimator.enableCancelOnMove();
		whatsappIconAnimator.downDuration = 50L;
		whatsappIconAnimator.upDuration = 125L;
		whatsappIconAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		whatsappIconAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		whatsappIconAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect feedbackAnimator = ScaleButtonEffect.attach(emailFeedback);
		feedbackAnimator.enableCancelOnMove();
		feedbackAnimator.downDuration = 50L;
		feedbackAnimator.upDuration = 125L;
		feedbackAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		feedbackAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		feedbackAnimator.setClickListener(SettingScreen.this);
		ScaleButtonEffect actionAnimator = ScaleButtonEffect.attach(actionButton);
		actionAnimator.enableCancelOnMove();
		actionAnimator.downDuration = 50L;
		actionAnimator.upDuration = 125L;
		actionAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		actionAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		actionAnimator.setClickListener(SettingScreen.this);
		// Stays null if the package lookup fails, in which case string concatenation makes the
		// label read Vnull.
		String version=null;
		PackageInfo pInfo;
		try {
			pInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		versionLabel.setText("V" + version);
		// Scales 30 px at a 1280-pixel width in proportion to AppData's stored width; for example
		// a width of 1920 gives 30 * 1920 / 1280 = 45 px, and a width of 0 gives 0.
		versionLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (30 * (AppData.getInstance().Width)) / 1280);

		// The reset button's label and background both follow the cancel-clicked flag.
		if (PreferenceManager.isClickedCancel()) {
			actionButton.setText(2131951945);
			actionButton.setBackgroundResource(2131231099);
		} else {
			actionButton.setText(2131951907);
			actionButton.setBackgroundResource(2131231088);
		}

		termsText = (TextView) findViewById(R.id.terms);
		// LinkMovementMethod makes link spans answer taps, the Linkify.ALL mask marks web, email,
		// phone and map text as links, and the transparent highlight hides the tap highlight.
		termsText.setMovementMethod(LinkMovementMethod.getInstance());
		termsText.setLinksClickable(true);
		termsText.setAutoLinkMask(Linkify.ALL);
		termsText.setLinkTextColor(Color.WHITE);
		termsText.setTypeface(FontLoader.getFont(this, 2131296256));
		termsText.setHighlightColor(Color.TRANSPARENT);
		termsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (30 * (AppData.getInstance().Width)) / 1280);

		policyText = (TextView) findViewById(R.id.privacy_policy);
		policyText.setMovementMethod(LinkMovementMethod.getInstance());
		policyText.setLinksClickable(true);
		policyText.setAutoLinkMask(Linkify.ALL);
		policyText.setLinkTextColor(Color.WHITE);
		policyText.setHighlightColor(Color.TRANSPARENT);
		policyText.setTypeface(FontLoader.getFont(this, 2131296256));
		policyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (30 * (AppData.getInstance().Width)) / 1280);
		// These three are restored before their listeners are attached just below, so the restore
		// does not call onCheckedChanged.
		vibrateCheckBox.setChecked(PreferenceManager.GetVibrate());
		soundCheckBox.setChecked(PreferenceManager.GetSound());
		pushCheckBox.setChecked(PreferenceManager.isPushNotificationEnabled());
		vibrateCheckBox.setOnCheckedChangeListener(this);
		soundCheckBox.setOnCheckedChangeListener(this);
		pushCheckBox.setOnCheckedChangeListener(this);
		// Handler(Callback) binds to the current thread's looper, the main thread here, so
		// messages sent to it are handled on the UI thread by the MessageDispatcher.
		handler = new Handler(new MessageDispatcher(this,16));

	}

	@Override
	public final void onResume() {
		super.onResume();
		appData.handler = handler;
		AppData.setContext(this);
		// A zero dimension starts LoginActivity with CLEAR_TOP, which closes activities above an
		// existing LoginActivity in the task; this screen does not finish itself here.
		if (AppData.Height == 0 || AppData.Width == 0) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

}
