package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.Tutorial;
import helpers.LogHelper;
import imagecache.ImageDisplayOptions;
import imageoptions.GlideRequestOptions;
import java.util.ArrayList;
import java.util.Timer;

public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

	public static Handler mainHandler2;
	public static boolean isExitInOnlineGame;
	public ImageView leftAvatarBadge;
	public ImageView rightAvatarBadge;
	public ImageView taloiJack;
	public ImageView topAvatarBadge;
	public TextView bottomUserName;
	public FrameLayout reactionFrame;
	public Handler delayHandler;
	public TextView topUserName;
	public TextView rightuserName;
	public ImageView reactionIcon;
	public TextView leftUserName;
	public TextView reactionText;
	public int myAniId;
	public Timer countdownTimer;
	public Timer poolTimer;
	public int myCurrComd;
	public int myTableId;
	public ImageView dealer;
	public ImageView dealer4;
	public ImageView bid4;
	public Bundle TableData;
	public ImageView bid6;
	public Tutorial tutor;
	public boolean fromSettings_Tutorial;
	public ImageView bid;
	public Button howToPlay;
	public ImageView Notify;
	public ObjectAnimator pulseAnimator;
	public LinearLayout TableStatus;
	public ImageView image1;
	public FrameLayout notificationFrame;
	public Button buyChips;
	public TextView inviteFriendCounter;
	public TextView notiCounter;
	public AppFonts appFonts;
	public MusicManager myMusicManager;
	public ImageView mask1;
	public ImageView mask2;
	public LinearLayout buttonsLayout;
	public FrameLayout root_view;
	public ImageView spinnerImage;
	public FrameLayout cardContainer;
	public ImageView Poker;
	public ImageView Teenpatti;
	public TextView hurry;
	public ImageView PoolGameSet;
	public FlipImageView cardImage6;
	public ImageView Rummy;
	public ImageView shadowSidemenu;
	public ProgressBar loading;
	public TextView reseatTimer;
	public FrameLayout cardpack;
	public int screenHeight;
	public int pointsA;
	public int screenWidth;
	public CircularImageView bottomAvatar;
	public CircularImageView topAvatar;
	public int pointsB;
	public CircularImageView rightAvatar;
	public CircularImageView leftAvatar;
	public int counterCD;
	public int anchorX;
	public int anchorY;
	public ImageView giftAnimation;
	public final ImageView[] cardImages = new ImageView[13];
	public int currentIndexxx = 0;
	public ArrayList cardList = new ArrayList<>();
	public boolean cardsFaceDown = true;
	public int mySeat = 1;
	public int Lseat = 2;
	public int Tseat = 3;
	public int Rseat = 4;
	public boolean isBidding;
	public boolean isTutorial;
	public boolean animationsEnabled;
	public boolean isMoveFromOtherScreen;
	public final AppData myData;
	public boolean isReady;
	public int retryCount;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		isExitInOnlineGame = false;
		setContentView(R.layout.activity_four_player);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		TableData = getIntent().getExtras();

		Logger.e("PlayingOnlineActivity", "check loader close ......... playing online oncreate 4 player");

		screenHeight = getResources().getDisplayMetrics().heightPixels;
		screenWidth = getResources().getDisplayMetrics().widthPixels;

		// Tutorial mode is the default. It stays off only when extras exist and carry a "TUT"
		// value other than 1.
		if (TableData != null && getIntent().hasExtra("TUT")) {

			if (TableData.getInt("TUT") == 1) {
				isTutorial = true;
			}
		} else {
			isTutorial = true;
		}

		if (TableData != null && getIntent().hasExtra("isTutorialFromSetting")) {
			fromSettings_Tutorial = TableData.getBoolean("isTutorialFromSetting");
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		appFonts = new AppFonts(getAssets());
		myMusicManager = MusicManager.getInstance(this);
		init();
		myData.isTimeout = false;
		myData.isExitClick = false;
		myData.isSwitchClicked = false;
		// Drops the static card handler of the 6-player screen when this 4-player screen starts.
		if (PlayingOnlineActivity6Player.cardHandler != null) {
			PlayingOnlineActivity6Player.cardHandler = null;
		}

		// Any callbacks still queued on an existing delay handler are removed before the reference
		// is cleared, so none of them fire against this new screen.
		if (delayHandler != null) {

			try {
				delayHandler.removeCallbacksAndMessages(null);
				delayHandler.removeCallbacks(null);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		delayHandler = null;

		// The handler is static and rebuilt on every creation. onResume later publishes it to
		// myData.handler, so messages reach the newest instance.
		mainHandler2 = new Handler(new MyHandle(PlayingOnlineActivity.this));
		Logger.Print("handler init play");

		Logger.Print("WWWWWWWWWWWWWWW onCreate");
		try {
			NotificationManager myNotificationManager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);
			if (myNotificationManager != null) {
				myNotificationManager.cancelAll();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		// A "ReloadData" start closes the screen at once. isMoveFromOtherScreen makes onDestroy
		// keep the shared table data, the static handler and the timers.
		if (getIntent().hasExtra("ReloadData")) {
			isMoveFromOtherScreen = true;
			isExitInOnlineGame = true;
			finish();
			overridePendingTransition(R.anim.stay_purple, R.anim.scale_out);
			Logger.Print("WWWWWWWWWWWWWWW onCreate IFFFFFFFFFFFFF ");
		} else {
			Logger.Print("WWWWWWWWWWWWWWW onCreate ELSEEEEEEEEEEEE");
			// Same tutorial rule as above. Only the tutorial branch below depends on it.
			if (TableData != null && getIntent().hasExtra("TUT")) {
				if (TableData.getInt("TUT") == 1) {
					isTutorial = true;
				}
			} else {
				isTutorial = true;
			}

			cardContainer.setVisibility(View.VISIBLE);
			setCardsVisible(false, false);
			highlightPlayer(0);

			if (isTutorial) {

				// Tutorial table: the player against three fixed demo opponents
				bottomUserName.setText("" + PreferenceManager.GetShortName(PreferenceManager.GetUserName()));
				rightuserName.setText("Uday");
				topUserName.setText("RDX");
				leftUserName.setText("Majnu");

				if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
					loadAvatar(bottomAvatar, PreferenceManager.GetUserPicture());

				} else {
					loadAvatar(bottomAvatar,
							PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
				}

				loadAvatar(rightAvatar, PreferenceManager.GetUrl("images/avatar/1.png"));
				loadAvatar(topAvatar, PreferenceManager.GetUrl("images/avatar/2.png"));
				loadAvatar(leftAvatar, PreferenceManager.GetUrl("images/avatar/3.png"));

				giftAnimation.setVisibility(View.GONE);
				rightAvatarBadge.setVisibility(View.GONE);
				leftAvatarBadge.setVisibility(View.GONE);
				topAvatarBadge.setVisibility(View.GONE);
				reseatTimer.setVisibility(View.VISIBLE);

				tutor = new Tutorial();

				howToPlay.setVisibility(View.VISIBLE);
				TableStatus.setVisibility(View.GONE);

				// The demo dealer chip scales with screen width at 81 per 1280 pixels. For
				// example, 1920 * 81 / 1280 = 121 after integer division.
				int dummyCardW = AppData.Width * 81 / 1280;
				FrameLayout.LayoutParams flp4 = new FrameLayout.LayoutParams(dummyCardW, dummyCardW);
				flp4.topMargin = myData.getheightMK(10);
				flp4.rightMargin = myData.getheightMK(-12);
				dealer.setLayoutParams(flp4);
				dealer4.setLayoutParams(flp4);

				reactionFrame.setVisibility(View.INVISIBLE);
				reactionIcon.setVisibility(View.INVISIBLE);
				reactionText.setVisibility(View.INVISIBLE);
				bid4.setVisibility(View.INVISIBLE);
				bid6.setVisibility(View.INVISIBLE);
				bid.setVisibility(View.GONE);
				inviteFriendCounter.setVisibility(View.INVISIBLE);
				Notify.setVisibility(View.INVISIBLE);
				notiCounter.setVisibility(View.INVISIBLE);

				taloiJack.setImageResource(R.drawable.ic_jack);

				// The static handler is read once into a local so the null check and the post use
				// the same object.
				Handler handler = mainHandler2;
				if (handler != null) {
					handler.postDelayed(new PlayingDelayedTask(this, 27), 3000L);
				}
			} else {

				if (TableData != null) {

					// A rejoin clears the table before the saved state is applied. A first join
					// applies the state without that reset.
					if (getIntent().hasExtra("Rejoin")) {
						resetTable();
						Logger.Print("wwww Rejoin in Playing Oncreate");
						applyGameState(TableData.getString("DATA"));
					} else {
						applyGameState2(TableData.getString("DATA"));
					}

				}
			}

		}

		loading.setVisibility(View.GONE);
		cardpack.setVisibility(View.INVISIBLE);

		String KeyED = AppData.keyED;

		View username1fr = findViewById(R.id.user1bg);
		FrameLayout.LayoutParams userlpbg = (FrameLayout.LayoutParams) username1fr.getLayoutParams();
		userlpbg.width = scaleHeight(201);
		userlpbg.height = scaleWidth(86);

		userlpbg.leftMargin = scaleHeight(351);

		int uwb = scaleHeight(139);
		int uhb = scaleWidth(67);

		View userfr = findViewById(R.id.user1);
		FrameLayout.LayoutParams userlp = (FrameLayout.LayoutParams) userfr.getLayoutParams();
		userlp.width = uwb;
		userlp.height = uhb;
		userlp.leftMargin = scaleHeight(55);
		userlp.topMargin = scaleWidth(13);
		((FrameLayout.LayoutParams) findViewById(2131363102).getLayoutParams()).leftMargin = scaleHeight(10);

	}

	@Override
	public final void onDestroy() {

		super.onDestroy();

		try {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Shared table data, the static handler and both timers are cleared only when this
			// screen was not closed by a "ReloadData" start.
			if (!isMoveFromOtherScreen) {
				Logger.Print("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");

				myData.NewUser1 = "";
				myData.NewUser2 = "";
				myData.NewUser3 = "";
				myData.TOC = "";
				myData.GTIDATA = "";
				myData.messageData.clear();

				// Only the log line depends on this flag. The resets below always run in this
				// branch.
				if (isExitInOnlineGame)
					Logger.Print("handler destroy play");

				mainHandler2 = null;
				delayHandler = null;

				isMoveFromOtherScreen = false;

				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
				}

				if (poolTimer != null) {
					poolTimer.cancel();
					poolTimer = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Notifications are cleared both on entry and on exit of the table.
			NotificationManager myNotificationManager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);
			if (myNotificationManager != null) {
				myNotificationManager.cancelAll();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		dismissDialog();
		System.gc();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Animations are disabled while paused. onResume turns them back on.
		animationsEnabled = false;
	}

	@Override
	public final void onResume() {
		super.onResume();

		Logger.e("PlayingOnlineActivity", "check loader close ......... playing online onresume 4 player");

		StringBuilder builder = new StringBuilder("playing online player 4 onresume myData.Height::")
				.append(AppData.Height).append(" myData.Width::").append(AppData.Width).append(" myData.SHeight::");
		StringBuilder builder1 = builder.append(myData.SHeight).append(" myData.SWidth::").append(myData.SWidth)
				.append(" myData.ori_Height::").append(myData.ori_Height).append(" myData.ori_Width::");
		LogHelper.printAppended(myData.ori_Width, builder1);

		// Display sizes are recomputed whenever any of the six is still zero, so later scaling
		// does not work from zero sizes.
		if (AppData.Height == 0 || AppData.Width == 0 || myData.SHeight == 0 || myData.SWidth == 0
				|| myData.ori_Height == 0 || myData.ori_Width == 0) {
			myData.CalculateDisplaySize(PlayingOnlineActivity.this);
		}
		AppData.setContext(PlayingOnlineActivity.this);

		// The socket manager is told about the resume before myData.handler is pointed at this
		// screen's handler.
		GameHelper.GameSocketManager.onActivityResume(PlayingOnlineActivity.this);
		myData.handler = PlayingOnlineActivity.mainHandler2;

		try {
			if (spinnerImage.getAnimation() != null) {
				spinnerImage.clearAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		animationsEnabled = true;
		myData.isTimeout = false;
		Logger.Print("handler pay");
		inviteFriendCounter.setText(String.format("%d", Integer.valueOf(myData.OnlineFriend)));
		buyChips.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()) + "");
		Logger.Print("www chips resume : " + PreferenceManager.GetChips());
		if (!isTutorial) {

			// With no notifications, the counter is hidden and the bell is disabled. With some,
			// the count is shown.
			if (myData.NotiCounter == 0) {
				notiCounter.setVisibility(View.GONE);
				Notify.setEnabled(false);
				notificationFrame.setVisibility(View.GONE);
			} else {
				notificationFrame.setVisibility(View.VISIBLE);
				notiCounter.setVisibility(View.VISIBLE);
				Notify.setEnabled(true);
				notiCounter.setText(String.valueOf(myData.NotiCounter));
			}

			if (myData.OnlineFriend == 0) {
				inviteFriendCounter.setVisibility(View.GONE);
			} else {
				inviteFriendCounter.setVisibility(View.VISIBLE);
			}

		}

		// Cards are laid out again on resume only outside bidding and only while they are face
		// down.
		if (!isBidding) {
			if (this.cardsFaceDown) {
				layoutCards();
			}

			cardContainer.invalidate();
			root_view.invalidate();
		}

		// The index into cardImages follows cardList, so cardList must never hold more than 13
		// entries.
		for (int i = 0; i < cardList.size(); i++) {
			cardImages[i].bringToFront();
		}

		// An empty table-load URL falls back to the bundled default image.
		boolean empty = PreferenceManager.getVipStoreTableLoadURL().isEmpty();
		ImageDisplayOptions displayOptions = ImageDisplayOptions.defaultOptions;
		if (empty) {
			com.bumptech.glide.b_2.b(this).c(this).b(R.drawable.loaddefault).C(image1);
		} else {
			com.bumptech.glide.b_2.b(this).c(this).c(PreferenceManager.getVipStoreTableLoadURL())
					.a(GlideRequestOptions.withDisplayOptions(displayOptions))
					.a(GlideRequestOptions.defaultOptions()).w(new ImageLoadListener(3)).C(image1);
		}
		com.bumptech.glide.i_2 lPreBottomRequest = com.bumptech.glide.b_2.b(this).c(this)
				.c(PreferenceManager.getVipStoreThemeLoadURL())
				.a(GlideRequestOptions.withDisplayOptions(displayOptions))
				.a(GlideRequestOptions.defaultOptions());
		lPreBottomRequest.B(new DrawableImageViewTarget2(this, 3), lPreBottomRequest);

		// A pending ready state shows and rotates the one game icon whose seat number equals
		// retryCount. The running pulse animation is stopped first. isReady is then cleared, so
		// the icon animates once per ready state.
		if (isReady) {
			if (pulseAnimator != null) {
				pulseAnimator.cancel();
				pulseAnimator = null;
			}
			if (PoolGameSet != null && retryCount == Rseat) {
				PoolGameSet.setVisibility(View.VISIBLE);
				RoteteAnimation(PoolGameSet);
				isReady = false;
				retryCount = Rseat;

			} else if (Teenpatti != null && retryCount == Lseat) {
				Teenpatti.setVisibility(View.VISIBLE);
				RoteteAnimation(Teenpatti);
				isReady = false;
				retryCount = Lseat;

			} else if (Poker != null && retryCount == Tseat) {
				Poker.setVisibility(View.VISIBLE);
				RoteteAnimation(Poker);
				isReady = false;
				retryCount = Tseat;

			} else if (Rummy != null && retryCount == mySeat) {
				Rummy.setVisibility(View.VISIBLE);
				RoteteAnimation(Rummy);
				isReady = false;
				retryCount = mySeat;

			}
		}

	}

}
