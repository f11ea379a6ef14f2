/*
 * Runs the main lobby of a multi-game card app. One throttled onClick launches the game, store,
 * profile and settings screens, and helper methods build the reward, tutorial, update, quit,
 * spin-wheel and VIP-expiry dialogs. A main-looper Handler, kept in the static handler field and
 * copied to AppData on each resume, carries delayed tasks. handleMessage turns numbered messages
 * into loader progress, table joins, reward credits and disconnect cleanup. applyRemoteConfig
 * copies Remote Config values into AppData and PreferenceManager, then schedules alarms and may
 * raise the update prompt. A three-step countdown bonus, run by startBonusTimer, stopBonusTimer
 * and handleMessage, adds chips to the stored balance.
 */
package com.welritia.mindioffline;

import util.ResourceNameBuilder;
import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.billingclient.api.Purchase;
import com.welritia.andarbhar.DashboardActivity;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mbridge.msdk.videocommon.view.RoundImageView;
import com.melsatro.SocialMedia;
import com.melsatro.SocialMediaBinder;
import com.melsatro.SocialMediaLinks;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.CommonDialog;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.NotifyUser;
import com.utils.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.game.fonts.CallbackTask;
import compat.VersionHelper;
import com.welritia.mindioffline.databinding.DashboardBinding;
import com.welritia.mindioffline.databinding.DashboardBindingImpl;
import dialogs.DialogButtonListener;
import app.game.fonts.FontLoader;
import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;
import app.network.events.PurchaseHandler;
import app.network.events.PurchaseListener;
import app.network.events.MultiPurposeHolder;
import app.quest.TaggedWrapper;
import app.quest2.QuestHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.app.ActivityCompat;
import rubikstudio.library.LuckyWheelView;
import io.socket.client.Socket;
import tasks.PostTask;
import anim.ScaleButtonEffect;
import wheel.WheelItem;

public class DashBoard_Screen
        extends BaseGameActivity
        implements View.OnClickListener, PurchaseListener {

    /**
     * Static so that code holding no reference to the activity can post to it. It is null until
     * onCreate builds it on the main looper, and onResume copies it into appData.handler.
     * hideLoader and animateLoader check it for null before posting, but refreshProfile posts to
     * it without a check.
     */
    public static Handler handler;
    /**
     * Gate for loadAvatarOnce. onCreate sets it to true, and the first loadAvatarOnce call
     * afterwards clears it, so the avatar bitmap is decoded at most once for each time it is set
     * back to true.
     */
    public static boolean avatarLoaded = true;
    /**
     * Target of every avatar load: the VIP avatar through Glide, a local picture file, or the
     * stored default drawable. onDestroy blanks it and calls destroyBitmap on it.
     */
    public CircularImageView avatarImage;
    public ImageView deckTwoButton;
    public AnimationDrawable loaderAnimation;
    /**
     * Shows the user name. onResume writes it twice, first cut to six characters by loadAvatarOnce
     * and then to eight characters by refreshProfile, so the eight-character form is the one left
     * on screen.
     */
    public MagicTextView nameText;
    public ImageView welleTiaButton;
    /**
     * Shows the stored chip balance. updateChipsText chooses its format, and tapping it opens the
     * chip store with the dashboard extra set.
     */
    public MagicTextView chipsText;
    public ImageView mindiButton;
    public Dialog socialDialog;
    public MagicTextView leaderboardText;
    public ImageView ludoButton;
    public MagicTextView rummyButton;
    public MagicTextView promoText;
    public FrameLayout vipFrame;
    public Button questButton;
    public TextView vipText;
    public AppCompatImageView bannerImage;
    public ImageView topBanner;
    public RoundImageView dashButtonImage;
    public ImageView settingsButton;
    public RoundImageView dashButtonImage2;
    public ImageView tutorialButton;
    public RelativeLayout thirdPartyButtonLayout;
    public ImageView rateUsButton;
    public Button actionButton;
    public ImageView shareButton;
    public ImageView facebookButton;
    public ImageView videoRewardButton;
    public Dialog questTestDialog;
    public ImageView achievementsButton;
    /**
     * Quest dialog flags. The methods in this class do not change them.
     */
    public boolean questDialogOpen;
    public ImageView profileButton;
    public boolean questStateChanged;
    public TextViewWithImages videoChipsText;
    public boolean questRefreshPending;
    public TextView moreGamesButton;
    public RadioButton radioButton1;
    public TextView labelOne;
    public RadioButton radioButton2;
    public TextView labelTwo;
    public RadioButton radioButton3;
    public TextView labelThree;
    public RadioButton radioButton4;
    public View playWithFriendsButton;
    public RadioButton radioButton5;
    public Dialog tutorialDialog;
    public ImageView videoIcon;
    public ImageView chipsIcon;
    public AnimationDrawable chipsAnimation;
    public AnimationDrawable vipAnimation;
    public AnimationDrawable dipakRightAnimation;
    public Group collectGroup;
    public AnimationDrawable crackerAnimation;
    /**
     * Started by the share button to tick once per second while the share sheet is open. onResume
     * cancels and purges it when shareInProgress is set.
     */
    public Timer shareTimer;
    public AnimationDrawable dipakLeftAnimation;
    public MagicTextView spinCloseText;
    public MagicTextView spinDontShowText;
    public Dialog videoDialog;
    public Button spinButton;
    public ConstraintLayout dailyBonusLayout;
    /**
     * The single live bonus countdown. startBonusTimer cancels any earlier one before starting a
     * new one, and onPause cancels it while the bonus timer is marked as started, so two
     * countdowns never run at once.
     */
    public CountDownTimer bonusTimer;
    public ImageView dailyBonusIcon;
    /**
     * Chip amount for each bonus step, indexed by appData.bonusCount. onCreate fills in 250, 500,
     * 750 and 1000 when the array is null or empty. Only indices 0 to 2 are read, because the step
     * count wraps at three.
     */
    public long[] bonusAmounts;
    public ImageView dailyBonusIconTwo;
    public ImageView dailyBonusIconThree;
    /**
     * Wheel amounts for the magic spin. applyRemoteConfig sets them from the remote
     * spin_wheel_value array, and showMagicSpinDialog falls back to six fixed values when the
     * array is missing or empty.
     */
    public long[] spinAmounts;
    public ImageView dailyBonusIconFour;
    public FrameLayout bonusFrame;
    /**
     * Firebase Remote Config instance, obtained in onCreate and read by applyRemoteConfig. Every
     * key it reads is looked up by name, so a missing JSON key aborts that part of the parsing.
     */
    public FirebaseRemoteConfig remoteConfig;
    public Dialog errorDialog;
    public TextView bonusHeader;
    /**
     * Holds the three bonus rows. showTimerDialog builds the dialog and only fills the arrays from
     * it; nothing in this class calls show on it.
     */
    public Dialog bonusTimerDialog;
    /**
     * System alarm service, obtained in onCreate before scheduleMidnightAlarm and
     * scheduleDailyNotification use it to cancel earlier alarms. Both methods assume it is already
     * set.
     */
    public AlarmManager alarmManager;
    public Handler uiHandler;
    public Dialog spinDialog;
    public AppFonts appFonts;
    public boolean isBonusDialogShown;
    public MusicManager musicManager;
    /**
     * Full-screen overlay shown while a server choice or a game start is in progress. The handler
     * hides it again on teardown and on its own message code.
     */
    public View loaderOverlay;
    public ImageView rightFireworkBg;
    public ImageView crackerBg;
    public ImageView leftFireworks;
    public SocialMediaLinks socialMediaLinks;
    public boolean hasMoreGames;
    public ImageView rightFireworks;
    public TextView versionText;
    public DashboardBinding binding;
    public TextView titleText;
    public ImageView deckOneButton;
    /**
     * Fixed array of fifteen slots. Nothing in this class fills it.
     */
    public final ImageView[] slotImages = new ImageView[15];
    public boolean isDashboardVideo = false;
    public boolean gameStarting = false;
    public boolean isDailyBonusVideo = false;
    public boolean isQuestVideo = false;
    public boolean rewardGranted = false;
    public LuckyWheelView spinWheel = null;
    /**
     * Raw list of WheelItem objects that feeds the spin wheel. showMagicSpinDialog clears and
     * refills it on every call, so it always matches the current spinAmounts.
     */
    public final ArrayList spinItems = new ArrayList<>();
    /**
     * Codes kept as a JSON list in PreferenceManager. onCreate stores a one-item seed list when no
     * saved value exists, and otherwise reloads the saved list.
     */
    public List socialCodes = new ArrayList<>();
    public Dialog versionDialog = null;
    /**
     * Boot value and category that openApplication passes to ApplicationActivity. They are
     * distinct from appData.bootValue and appData.category, which startDeckGame sets.
     */
    public long defaultBootValue = 500L;
    public String category = "Fish";
    /**
     * Prefix of the share message. The share button appends the store listing address for this
     * package to it.
     */
    public final String shareText = "Join me on world's first classic Mindi ";
    /**
     * Per-step countdown labels. showTimerDialog fills them, and they are indexed by
     * appData.bonusCount, so stopBonusTimer and the collect branch need showTimerDialog to have
     * run first.
     */
    public final TextView[] bonusTimerTexts = new TextView[3];
    /**
     * Per-step status labels. The collect branch sets the current one to "Collected" and, after
     * the third step, rewrites all three with their chip amounts.
     */
    public final TextView[] collectTexts = new TextView[3];
    /**
     * Per-step frame images. startBonusTimer gives the current step a selected background and
     * leaves the other frames unchanged.
     */
    public final ImageView[] timerFrames = new ImageView[3];
    /**
     * Countdown length for each step in milliseconds: 60000, 120000, 180000 and 300000. For
     * example, formatTime(bonusDurations[1]) splits 120000 into 2 minutes and 0 seconds. Because
     * bonusCount wraps at three, only the first three entries are reached.
     */
    public final long[] bonusDurations = {
            1000L * 60, 1000L * 60 * 2,
            1000L * 60 * 3, 1000L * 60 * 5
    };
    /**
     * Guard that makes closeSpinDialog do nothing when set. The methods in this class never change
     * it.
     */
    public boolean isClosing = false;
    public final Gson gson = new Gson();
    /**
     * Hours left on each timed VIP item. They default to 2 and onCreate recomputes them when the
     * matching expiry date is set. A result of zero or less clears that item and is written to the
     * log.
     */
    public int cardHoursLeft = 2;
    public int tableHoursLeft = 2;
    public int avatarHoursLeft = 2;
    public int badgeHoursLeft = 2;
    public int themeHoursLeft = 2;
    public boolean vipDialogPending = false;
    public final int[] startLocation = new int[2];
    public final int[] endLocation = new int[2];
    /**
     * Process-wide singleton that holds the loader state, timers, remote settings and game
     * selection shared with the other screens.
     */
    public final AppData appData = AppData.getInstance();
    public Dialog quitDialog = null;
    public Dialog vipExpiredDialog = null;
    public Dialog indianRummyDialog = null;
    public boolean shareInProgress = false;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. onClick ignores any tap
     * that arrives less than 1000 ms after it, so a double tap cannot open two screens.
     */
    public long lastClickTime = 0L;
    public final Handler delayHandler = new Handler();
    public final IdleTimerTask shareTimerTask = new IdleTimerTask(this, 0);
    public boolean wasPaused = false;
    /**
     * Marks a pending invite-link join. It is set by the 3080 message or by invite extras in
     * onCreate, and cleared once the private-table join is sent, either in chooseServer or in the
     * 1022 branch.
     */
    public boolean openPlayWithFriends = false;
    /**
     * Table number taken from the invite link text. It is sent with the private-table join
     * request.
     */
    public String tableNo = "";
    /**
     * Final empty string, sent as the table id in every private-table join. The private table is
     * picked out by tableNo instead.
     */
    public final String tableId = "";
    /**
     * While set, each onResume asks the server for 100 bot users through ApiCall.getUsers.
     */
    public boolean botsLoaded = true;
    /**
     * Set by advanceLoader so that the next animateLoader call works out a new per-tick step
     * toward the new target. animateLoader clears it.
     */
    public boolean loaderTickPending = false;
    /**
     * Current loader position on a 0 to 6000 scale, where 6000 stands for 100 percent.
     * animateLoader reads it to choose the status text and to work out the step size.
     */
    public int loaderProgress = 0;
    /**
     * Increment per tick toward the target, recomputed only when loaderTickPending is set.
     */
    public float loaderStep = 0.0F;
    /**
     * Loader target in percent (5, 30, 60, 80 or 100 in this class). advanceLoader never lowers
     * it.
     */
    public int loaderStage = 0;
    /**
     * One binder per social reward row. Index i matches entry i of socialMediaLinks.getData(), so
     * that list needs at least four entries before showSocialDialog or the check in onResume runs.
     */
    public final SocialMediaBinder[] socialBinders = new SocialMediaBinder[4];
    /**
     * When set and the social dialog is showing, onResume adds 20000 chips and shows the success
     * dialog once, then clears the flag.
     */
    public boolean isSocialRewardPending = false;
    /**
     * Set when the social dialog was built but held back because another dialog or the loader was
     * on screen. hideLoader and the 2023 message use it to show the dialog later.
     */
    public boolean isSocialDialogPending = false;
    public ImageView vipButton;
    public TextView vipLabel;
    public View socialMediaButton;
    public TextView socialMediaCount;
    public ImageView socialMediaIcon;
    public View toolTipLayout;
    public ImageView toolTipArrow;
    public ImageView toolTipHand;
    public Button fcmTokenButton;
    public boolean isSpinVideo = false;
    public boolean option1Selected;
    public boolean option2Selected;
    public boolean option3Selected;
    public boolean option5Selected;
    public TaggedWrapper questWrapper;
    public QuestHelper achievementHelper;
    public Dialog progressDialog;
    /**
     * First "moreGames" entry from the stored HTTP response. onResume fills it only when that
     * array is present and not empty.
     */
    public MoreGameItem moreGameItem;
    public boolean loaderShowing;

    /**
     * Reads the whole new_bots.json asset into a UTF-8 string. Both failure paths return null,
     * because the string is only assigned after the read succeeds, so callers must handle null.
     */
    public static String loadBotsJson(DashBoard_Screen activity) {
        String bots = null;
        try {
            InputStream is = activity.getAssets().open("new_bots.json");
            // The buffer size comes from the stream's available() count, and a single read call
            // fills it.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            bots = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.getMessage();
            Logger.Print("TAG1111", "MMMMMMMMMMMMMM>>>> LoadQuestDetailFromJson:>>Exception111  ");
            ex.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Logger.Print("TAG1111", "MMMMMMMMMMMMMM>>>> LoadQuestDetailFromJson:>>Exception222  ");
        }
        return bots;
    }

    /**
     * Converts a JSON array of numbers into a long array. A null array gives null, and an element
     * that cannot be read as a long throws JSONException to the caller. For example, [500,750]
     * gives {500, 750}.
     */
    public static long[] toLongArray(JSONArray json) throws JSONException {
        if (json != null) {
            long[] values = new long[json.length()];
            for (int i = 0; i < json.length(); i++) {
                values[i] = json.getLong(i);
            }
            return values;
        }
        return null;
    }

    // Formats milliseconds as mm:ss
    public static String formatTime(long millis) {
        // Whole seconds are kept and milliseconds are dropped. For example, 125000 ms gives 125 s,
        // which is 2 minutes and 5 seconds. Minutes are not capped at 59, so 3600000 ms gives 60
        // minutes and 0 seconds.
        long seconds = millis / 1000L;
        long minutes = seconds / 60L;
        long remainder = seconds % 60L;
        return ResourceNameBuilder.concat(twoDigits(minutes), ":", twoDigits(remainder));
    }

    /**
     * Picks a "0" prefix argument for values below 10 and an empty one otherwise. formatTime calls
     * it so that both its minute and second fields get the same treatment.
     */
    public static String twoDigits(long value) {
        if (value < 10L) {
            return androidx.datastore.preferences.protobuf.g_2.j(value, "0");
        }
        return androidx.datastore.preferences.protobuf.g_2.j(value, "");
    }

    /**
     * Compares dotted version strings one number at a time instead of as text, with missing
     * segments counted as zero. For example, "1.10" against "1.9" compares 10 with 9 and returns a
     * positive value, and "2.0" against "2" returns 0. A segment that is not a number makes
     * Integer.parseInt throw NumberFormatException.
     */
    private static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    /**
     * Sends the score with no listener on the returned task, so its result is ignored. An
     * exception thrown while sending is printed and goes no further.
     */
    public static void submitLeaderboardScore(LeaderboardsClient client, String leaderboardId, long score) {
        try {
            client.submitScoreImmediate(leaderboardId, score);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new social rewards dialog on every call, dismissing and dropping any earlier one.
     * It shows the dialog only when no other dialog or loader is in the way, and otherwise leaves
     * it stored with isSocialDialogPending set. A false argument returns at once and leaves the
     * existing dialog untouched.
     */
    public final void showSocialDialog(boolean isToLaunch) {
        if (!isToLaunch) {
            return;
        }
        if (socialDialog != null) {
            if (socialDialog.isShowing()) {
                AppData.dismissDialog(DashBoard_Screen.this, socialDialog);
            }
            socialDialog = null;
        }
        socialDialog = new Dialog(this, R.style.FullHeightDialog);
        socialDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        socialDialog.setContentView(R.layout.custom_dialog_social_media);
        socialDialog.setCancelable(false);
        AppCompatImageView closeBtn = (AppCompatImageView) socialDialog.findViewById(R.id.img_close);
        // Each binder wraps the row's background, icon, button text and collected badge. The four
        // rows are filled in the same order as the social data list.
        socialBinders[0] = new SocialMediaBinder((AppCompatImageView) socialDialog.findViewById(R.id.like_bg),
                (AppCompatImageView) socialDialog.findViewById(R.id.imageView21),
                (AppCompatTextView) socialDialog.findViewById(R.id.btnLike),
                (AppCompatImageView) socialDialog.findViewById(R.id.likeCollected));
        socialBinders[1] = new SocialMediaBinder((AppCompatImageView) socialDialog.findViewById(R.id.follow_bg),
                (AppCompatImageView) socialDialog.findViewById(R.id.imageView24),
                (AppCompatTextView) socialDialog.findViewById(R.id.btnFollow),
                (AppCompatImageView) socialDialog.findViewById(R.id.followCollected));
        socialBinders[2] = new SocialMediaBinder((AppCompatImageView) socialDialog.findViewById(R.id.subscribed_bg),
                (AppCompatImageView) socialDialog.findViewById(R.id.imageView27),
                (AppCompatTextView) socialDialog.findViewById(R.id.btnSubscribed),
                (AppCompatImageView) socialDialog.findViewById(R.id.subscribedCollected));
        socialBinders[3] = new SocialMediaBinder((AppCompatImageView) socialDialog.findViewById(R.id.group_bg),
                (AppCompatImageView) socialDialog.findViewById(R.id.imageView29),
                (AppCompatTextView) socialDialog.findViewById(R.id.btnGroup),
                (AppCompatImageView) socialDialog.findViewById(R.id.groupCollected));

        // Each row is locked when its entry is already collected, shows that entry's chip amount,
        // and gets a click listener that carries its index, so a tap knows which entry to use.
        for (int i = 0; i < socialBinders.length; i++) {
            socialBinders[i].setLocked(((SocialMedia) socialMediaLinks.getData().get(i)).isCollected());
            socialBinders[i].setAmountText(((SocialMedia) socialMediaLinks.getData().get(i)).getAmount());
            socialBinders[i].animateClick(new SocialMediaClickListener(this, i));
        }

        // The close icon gets the same press timing as the other buttons (50 ms down, 125 ms up).
        // Its action is listener variant 3.
        ScaleButtonEffect closeAnimator = ScaleButtonEffect.attach(closeBtn);
        closeAnimator.enableCancelOnMove();
        closeAnimator.downDuration = 50L;
        closeAnimator.upDuration = 125L;
        closeAnimator.downInterpolator = closeAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        closeAnimator.setClickListener(new DashBoardClickListener(this, 3));

        // Keep the dialog pending while another dialog or the loader is on screen
        if (vipExpiredDialog != null && vipExpiredDialog.isShowing()) {
            isSocialDialogPending = true;
        } else if (binding.layoutLoader.getVisibility() == View.VISIBLE) {
            isSocialDialogPending = true;
        } else if (appData.isRateUsDialogOpen()) {
            isSocialDialogPending = true;
        } else {
            AppData.showDialog(this, socialDialog, R.style.dialog_animation);
        }
    }

    /**
     * Logs a tutorial analytics event and asks whether to play the tutorial. The yes and no
     * buttons use listener variants 0 and 1. It hides the loader overlay, so the question is not
     * covered.
     */
    public final void showTutorialDialog() {
        appData.firebaseEvents("Tutorial Start");
        // A dialog that exists but is not showing is simply replaced by the new one below.
        if (tutorialDialog != null && tutorialDialog.isShowing()) {
            tutorialDialog.dismiss();
            tutorialDialog = null;
        }
        tutorialDialog = new Dialog(this, R.style.FullHeightDialog);
        tutorialDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tutorialDialog.setContentView(R.layout.custom_dialog_layout_new);
        tutorialDialog.setCancelable(false);
        loaderOverlay.setVisibility(View.GONE);

        TextView tv_title = (TextView) tutorialDialog.findViewById(R.id.secondHeading);
        MagicTextView text_yes = (MagicTextView) tutorialDialog.findViewById(R.id.text_yes);
        MagicTextView text_no = (MagicTextView) tutorialDialog.findViewById(R.id.text_no);
        TextView tv_message = (TextView) tutorialDialog.findViewById(R.id.tv_message);
        tv_title.setText("Tutorial");
        tv_message.setText("Would You Like To Check How To Play?");
        tv_title.setTypeface(FontLoader.getFont(this, R.font.laoocomono));
        tv_message.setTypeface(FontLoader.getFont(this, R.font.laoocomono));

        ScaleButtonEffect yesAnimator = ScaleButtonEffect.attach(text_yes);
        yesAnimator.enableCancelOnMove();
        yesAnimator.downDuration = 50L;
        yesAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        yesAnimator.upInterpolator = interpolator;
        yesAnimator.downInterpolator = interpolator;
        yesAnimator.setClickListener(new DashBoardClickListener(this, 0));
        ScaleButtonEffect noAnimator = ScaleButtonEffect.attach(text_no);
        noAnimator.enableCancelOnMove();
        noAnimator.downDuration = 50L;
        noAnimator.upDuration = 125L;
        noAnimator.upInterpolator = interpolator;
        noAnimator.downInterpolator = interpolator;
        noAnimator.setClickListener(new DashBoardClickListener(this, 1));

        AppData.showDialog(this, tutorialDialog, R.style.dialog_animation);
    }

    /**
     * Clears the list of used table indices only when bot data has been loaded and the list has
     * entries. The stored bot change count is reset to zero in every case.
     */
    public final void resetBotData() {
        if (appData.botdata != null) {
            List<Integer> tableused = appData.tableused;
            if (tableused != null && !tableused.isEmpty()) {
                appData.tableused.clear();
            }
        }
        PreferenceManager.SetBotchangecount(0);
    }

    /**
     * Clears the flag first, so the next check in onResume or applyRemoteConfig can schedule
     * again. The PendingIntent uses request code 7 and an intent without extras. PendingIntent
     * matching ignores extras, so it refers to the same alarm scheduleDailyAlarm set with a "from"
     * extra.
     */
    public final void cancelSevenDayAlarm() {
        appData.set7DayAlarm = false;
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(DashBoard_Screen.this, NotifyUser.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(DashBoard_Screen.this, 7, intent, PendingIntent.FLAG_IMMUTABLE);
        if (PendingIntent.getBroadcast(DashBoard_Screen.this, 7, intent, PendingIntent.FLAG_IMMUTABLE) != null) {
            // A stored value of -1 tells onCreate that no special-bonus time is pending.
            PreferenceManager.setSpecialBonusCountDay7(-1L);
            alarmMgr.cancel(pendingIntent);
        }
    }

    /**
     * Records the installed version name and code in AppData, then offers an update when the
     * Remote Config version in appData.Normal_Update is higher. It relies on applyRemoteConfig
     * having set Normal_Update and Force_Update first, which is why applyRemoteConfig calls it
     * last. A failed package lookup leaves the version null and nothing is shown.
     */
    public final void checkForUpdate() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        String version;
        if (packageInfo != null) {
            version = packageInfo.versionName;
            appData.version = version;
            appData.versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? VersionHelper.getVersionCode(packageInfo) : packageInfo.versionCode;
        } else {
            version = null;
        }
        if (version != null) {
            // These dot-stripped integers are used only in the log line. The decision itself uses
            // compareVersions.
            int liveVersion = Integer.parseInt(appData.Normal_Update.replace(".", ""));
            int myVersion = Integer.parseInt(version.replace(".", ""));
            Logger.print(">>>>>>>>>>>>>>>>>>>>>>>",
                    androidx.datastore.preferences.protobuf.g_2.t(" live :: ", liveVersion, "  myVersion :: ", myVersion,
                            " flag :: ").append(PreferenceManager.Get_fdownload()).toString());
            // For example, a remote "1.6" against an installed "1.5.2" compares 1 with 1, then 6
            // with 5, and gives a positive result, so the prompt is built.
            if (compareVersions(appData.Normal_Update, version) > 0) {
                // A force update hides the "later" button, so the only choice left on the dialog
                // is the update action.
                boolean isForce = appData.Force_Update == 1;

                if (versionDialog != null) {
                    if (versionDialog.isShowing()) {
                        versionDialog.dismiss();
                    }
                    versionDialog = null;
                }
                versionDialog = new Dialog(DashBoard_Screen.this, R.style.FullHeightDialog);
                versionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                versionDialog.setContentView(R.layout.custom_dialog_layout_new);
                versionDialog.setCancelable(false);
                TextView tv_title = (TextView) versionDialog.findViewById(R.id.secondHeading);
                TextView tv_message = (TextView) versionDialog.findViewById(R.id.tv_message);
                TextView text_yes = (MagicTextView) versionDialog.findViewById(R.id.text_yes);
                MagicTextView text_no = (MagicTextView) versionDialog.findViewById(R.id.text_no);
                tv_title.setTypeface(appFonts.PSRegular);
                tv_message.setTypeface(appFonts.PSRegular);
                text_yes.setTypeface(appFonts.PSRegular);
                text_no.setTypeface(appFonts.PSRegular);
                if (isForce) {
                    tv_title.setText(getString(R.string.new_version_title_force));
                    text_no.setVisibility(View.GONE);
                    tv_message.setText(getString(R.string.new_version_message_force));
                    text_yes.setText(getString(R.string.text_update));
                } else {
                    tv_title.setText(getString(R.string.new_version_title_optional));
                    text_no.setVisibility(View.VISIBLE);
                    tv_message.setText(getString(R.string.new_version_message));
                    text_yes.setText(getString(R.string.text_update));
                    text_no.setText(getString(R.string.text_later));
                }

                ScaleButtonEffect yesAnimator = ScaleButtonEffect.attach(text_yes);
                yesAnimator.enableCancelOnMove();
                yesAnimator.downDuration = 50L;
                yesAnimator.upDuration = 125L;
                AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
                yesAnimator.upInterpolator = interpolator;
                yesAnimator.downInterpolator = interpolator;
                yesAnimator.setClickListener(new UpdateLaterListener(this));

                ScaleButtonEffect noAnimator = ScaleButtonEffect.attach(text_no);
                noAnimator.enableCancelOnMove();
                noAnimator.downDuration = 50L;
                noAnimator.upDuration = 125L;
                noAnimator.upInterpolator = interpolator;
                noAnimator.downInterpolator = interpolator;
                noAnimator.setClickListener(new DismissDialogClickListener4(this));

                // Showing a dialog on a finishing activity would fail, so the prompt is skipped
                // when the screen is closing.
                if (!isFinishing()) {
                    AppData.showDialog(this, versionDialog, R.style.dialog_animation);
                }
            }
        }
    }

    /**
     * Opens the play-with-friends flow. appData.chooseServerCalled blocks a second call while one
     * is running. If the socket is already connected, it either sends the pending private-table
     * join or opens PlayWithFriends. If not, it sets the socket address and asks the server API,
     * and ServerChooseCallback continues from there. With no network it tears down the loader and
     * timers and shows the no-internet dialog.
     */
    public final void chooseServer() {
        // The overlay is made visible before the guard, so an ignored second call still shows it.
        loaderOverlay.setVisibility(View.VISIBLE);
        if (!appData.chooseServerCalled) {
            appData.chooseServerCalled = true;
            showLoaderOverlay();
            if (AppData.isNetworkAvailable(DashBoard_Screen.this)) {
                Socket socket = ConnectionController.socket;
                if (socket != null && socket.connected()) {
                    Logger.e("DashBoard_Screen →→→ ", "chooseServer: socket connected ");
                    if (openPlayWithFriends) {
                        // The private join is sent with zero fee, boot and chips and an empty
                        // extra field. The table is picked out by the number parsed from the
                        // invite link.
                        Long fee = 0L;
                        Long boot = 0L;
                        Long chips = 0L;
                        SocketEmitter.sendJoinTableByType("private", tableId, fee, boot, "", chips, tableNo);
                        openPlayWithFriends = false;
                    } else {
                        hideLoader();
                        startActivity(new Intent(this, PlayWithFriends.class));
                    }
                    // The guard is cleared on this connected path and on the offline path. The API
                    // path leaves it set in this method.
                    appData.chooseServerCalled = false;
                    loaderOverlay.setVisibility(View.GONE);
                } else {
                    appData.SOCKET_URL = ApiCall.host("https://app-server.example:7000");
                    Logger.print("DashBoard_Screen →→→ ", "URL : " + appData.SOCKET_URL + "/chooseServer");
                    ApiCall.chooseServer(DashBoard_Screen.this, new ServerChooseCallback(this));
                }
            } else {
                Logger.e("DashBoard_Screen →→→ ", "chooseServer: socket call connect  no internet dialog");
                appData.closeLoader();
                appData.nullLoader();
                appData.heartBeatRate = 0;
                hideLoader();
                // The shared heartbeat and idle timers are static on AppData. They are cancelled
                // and set to null so that a later start creates new ones.
                if (AppData.heartBeatTimer != null) {
                    AppData.heartBeatTimer.cancel();
                    AppData.heartBeatTimer = null;
                }
                if (AppData.idleTimer != null) {
                    AppData.idleTimer.cancel();
                    AppData.idleTimer = null;
                }
                Logger.e("DashBoard_Screen →→→ ", "chooseServer: socket call connect  no internet dialog");
                appData.chooseServerCalled = false;
                loaderOverlay.setVisibility(View.GONE);
                showErrorDialog("No network is available. Please check your network connections.",
                        "No Internet Available", false);
            }
        }
    }

    /**
     * Closes the spin dialog with a click sound. Online, it first shows an interstitial unless ads
     * were removed by purchase, and it also hides the loader overlay. Offline, it only dismisses
     * the dialog.
     */
    public final void closeSpinDialog() {
        if (!isClosing) {
            musicManager.buttonClick();
            if (AppData.isNetworkAvailable(DashBoard_Screen.this)) {
                if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                    GoogleAdsManager.getInstance().ShowInterstitialAd(DashBoard_Screen.this);
                }
                AppData.dismissDialog(DashBoard_Screen.this, spinDialog);
                loaderOverlay.setVisibility(View.GONE);
            } else {
                AppData.dismissDialog(DashBoard_Screen.this, spinDialog);
            }
        }
    }

    /**
     * Replaces the shared idle timer with a new one that runs IdleTimerTask variant 1 at once and
     * then every 1000 ms, on the Timer's own thread. appData.idleTime restarts from 0. Failures
     * are printed and leave no timer.
     */
    public final void startIdleTimer() {
        try {
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }
            appData.idleTime = 0;
            AppData.idleTimer = new Timer();
            AppData.idleTimer.scheduleAtFixedRate(new IdleTimerTask(this, 1), 0L, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on msg.what. Several branches read msg.obj as JSON text and msg.arg1 as a
     * variant. The JSON branches catch their own parse errors, so a bad payload only skips the
     * rest of that branch. Branches that start activities pass the raw payload on as the "DATA"
     * extra.
     */
    public final void handleMessage(Message msg) {
        if (msg.what == 5569) {
            // The native ad holder is hidden but still takes up its space in the layout.
            binding.loaderTemplate.setVisibility(View.INVISIBLE);
        } else if (msg.what == 202021) {
            resetBotData();
        } else if (msg.what == 9965) {
            // Redraws the chip label from the stored balance.
            updateChipsText();
        } else if (msg.what == 1075) {
            // Resets the heartbeat counter after logging it.
            Logger.e("DashBoard_Screen →→→ ", " dashboard handler heartBeatRate  ---------------- " + appData.heartBeatRate);
            appData.heartBeatRate = 0;
        } else if (msg.what == 3087) {
            // Out-of-chips prompt. The "Buy Chips" button uses ServerChooseCallback and "Cancel"
            // uses DialogButtonListener variant 23.
            new CommonDialog.Builder().setTitle("Out Of Chips")
                    .setMessage("You don't have enough chips to continue new game.")
                    .setNegativeButton("Buy Chips", new ServerChooseCallback(this))
                    .setPositiveButton("Cancel", new DialogButtonListener(23))
                    .create(this).show();
        } else if (msg.what == 2012) {
            // startIdleTimer cancels the old timer itself, so this restarts the idle count from
            // zero.
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }
            appData.idleTime = 0;
            startIdleTimer();
        } else if (msg.what == 2005) {
            // Stops the loader and both shared timers without disconnecting the socket.
            appData.closeLoader();
            if (AppData.heartBeatTimer != null) {
                AppData.heartBeatTimer.cancel();
                AppData.heartBeatTimer = null;
            }
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }
            appData.heartBeatRate = 0;
            appData.idleTime = 0;
            hideLoader();
        } else if (msg.what == 3088) {
            // Shows the magic spin only when the ad-probability check at index 7 passes and the
            // user has not turned the spin off.
            if (AppData.checkAdsProbability(7) && PreferenceManager.GetMagicSpinShow()) {
                showMagicSpinDialog();
            }
        } else if (msg.what == 3086) {
            // Hides the overlay only. The loader layout itself is left as it is.
            Logger.e("DashBoard_Screen →→→ ", " dashboard handler frame gone ---------------- ");
            loaderOverlay.setVisibility(View.GONE);
        } else if (msg.what == 2001) {
            // Requests the server config and moves the loader to 30 percent. The 1071 reply
            // continues the sequence.
            SocketEmitter.sendConfig();
            advanceLoader(30);
        } else if (msg.what == 3081) {
            // Full disconnect teardown. It is marked manual before the disconnect call,
            // reconnecting is turned off, and the loader, overlay, heartbeat and idle timers are
            // cleared. It ends with an interstitial that depends on the probability check at index
            // 0 and on ads not being removed.
            AppData.setManualDisconnects(true);
            ConnectionController.disconnect(14);
            AppData.reconnectFlag = false;
            appData.closeLoader();
            appData.nullLoader();
            appData.heartBeatRate = 0;
            loaderOverlay.setVisibility(View.GONE);
            hideLoader();
            if (AppData.heartBeatTimer != null) {
                AppData.heartBeatTimer.cancel();
                AppData.heartBeatTimer = null;
            }
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }
            if (AppData.checkAdsProbability(0) && !PreferenceManager.GetIsPurchaseRemoveADS()) {
                GoogleAdsManager.getInstance().ShowInterstitialAd(DashBoard_Screen.this);
            }
        } else if (msg.what == 1071) {
            // Copies the config payload's "data" fields into AppData. PR_Penalty is copied only
            // when present. It then requests the player profile. The loader moves to 60 percent
            // even when parsing fails, because that call sits outside the try.
            try {
                appData.isGetConfig = true;
                JSONObject jsonObject = new JSONObject(msg.obj.toString()).getJSONObject("data");
                appData.IMAGE_URL = jsonObject.optString("IMAGE_BASE_URL");
                appData.GamePoint = jsonObject.optInt("GAME_POINT");
                appData.WinPoint = jsonObject.optInt("WIN_POINT");
                appData.TIMEOUT_COUNT = jsonObject.optInt("TIMEOUT_COUNT");
                if (jsonObject.has("PR_Penalty")) {
                    appData.FEE_ON_BOOT = jsonObject.getInt("PR_Penalty");
                }
                SocketEmitter.sendPlayerProfile();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            advanceLoader(60);
        } else if (msg.what == 3080) {
            // Invite-link message. The table number is the text between the first and second "=",
            // so "table=42" gives "42". The stored friends data is cleared before chooseServer
            // runs.
            openPlayWithFriends = true;
            appData.playWithFriendsData = null;
            Logger.e("DashBoard_Screen →→→ ", " dashboard handler LINK ++++++++++++++  handler >>>> " + msg.obj.toString());
            tableNo = msg.obj.toString().split("=")[1];
            Logger.e("DashBoard_Screen →→→ ", " dashboard handler LINK ++++++++++++++  handler tableId >>>> " + tableId + "   tableNo >>>> " + tableNo);
            appData.firebaseEvents("Play With Friends WhatsApp Link");
            chooseServer();
        } else if (msg.what == 3079) {
            // Closes the loader and opens PlayWithFriends unless an invite join is pending, in
            // which case the join flow carries on.
            appData.closeLoader();
            hideLoader();
            Logger.e("DashBoard_Screen →→→ ", "check loader close ......... PWF open from dashboard  ");
            if (!openPlayWithFriends) {
                startActivity(new Intent(this, PlayWithFriends.class));
            }
        } else if (msg.what == 1022) {
            // Acts only when "err" is false. The loader moves to 80 percent. Then, in this order
            // of priority: a pending invite sends the private join, a reconnect rejoins
            // appData.spTableID, and otherwise the user id from data._id is saved and
            // PlayWithFriends opens with the loader at 100 and closed.
            try {
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                boolean err = jsonObject.getBoolean("err");
                jsonObject.toString();
                if (!err) {
                    advanceLoader(80);
                    if (openPlayWithFriends) {
                        openPlayWithFriends = false;
                        SocketEmitter.sendJoinTableByType("private", tableId, 0L, 0L, "", 0L, tableNo);
                    } else if (AppData.reconnectFlag) {
                        Logger.Print("wwwwwwwwww rjgame : " + appData.rjGame);
                        SocketEmitter.sendRejoinTable(appData.spTableID);
                    } else {
                        advanceLoader(100);
                        Logger.e("newyahoo",
                                "handler: dashboard handler LINK ++++++++++++++  signUp >>>> " + spinItems.toString());
                        Logger.e("newyahoo", "handler: dashboard handler LINK ++++++++++++++  ELSE");
                        PreferenceManager.SetUserId(jsonObject.getJSONObject("data").getString("_id"));
                        startActivity(new Intent(this, PlayWithFriends.class));
                        hideLoader();
                        appData.closeLoader();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1054) {
            // When the reply has "err" set to true, it disconnects as a manual disconnect, tears
            // down the loader and timers, and shows the server's own title and message. Otherwise
            // only the loader is closed.
            appData.closeLoader();
            Logger.e("DashBoard_Screen →→→ ", "run:  join table response dialog open ");
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                if (obj.has("err") && obj.getBoolean("err")) {
                    Logger.e("DashBoard_Screen →→→ ", "run:  join table response dialog open ............ ");
                    AppData.setManualDisconnects(true);
                    ConnectionController.disconnect(13);
                    AppData.reconnectFlag = false;
                    appData.nullLoader();
                    appData.heartBeatRate = 0;
                    loaderOverlay.setVisibility(View.GONE);
                    hideLoader();
                    if (AppData.heartBeatTimer != null) {
                        AppData.heartBeatTimer.cancel();
                        AppData.heartBeatTimer = null;
                    }
                    if (AppData.idleTimer != null) {
                        AppData.idleTimer.cancel();
                        AppData.idleTimer = null;
                    }
                    new CommonDialog.Builder().setTitle(obj.getString("title"))
                            .setMessage(obj.getString("msg"))
                            .setNegativeButton("Ok", new DialogButtonListener(24))
                            .create(this).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1018) {
            // The overlay is shown again before the game screen opens. is3Deck picks the
            // six-player screen, otherwise the standard one is used. Both get the raw payload and
            // a TUT value of 0.
            appData.closeLoader();
            Logger.e("DashBoard_Screen →→→ ", "check loader close ......... close loader 1");
            hideLoader();
            loaderOverlay.setVisibility(View.VISIBLE);
            if (appData.is3Deck(msg.obj.toString())) {
                Intent intent = new Intent(this, PlayingOnlineActivity6Player.class);
                intent.putExtra("DATA", msg.obj.toString());
                intent.putExtra("TUT", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
            } else {
                Intent intent = new Intent(this, PlayingOnlineActivity.class);
                intent.putExtra("DATA", msg.obj.toString());
                intent.putExtra("TUT", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
            }
        } else if (msg.what == 1081) {
            // On an error reply it first tells the open game screen through message 3082, trying
            // the standard screen's handler before the six-player one, and then shows the server's
            // title and message.
            appData.closeLoader();
            Logger.Print("Dashboard handler ............... REJOIN_TABLE_INFO");
            hideLoader();
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                if (obj.getBoolean("err")) {
                    Logger.Print("Dashboard handler ............... open popup round complete");
                    if (PlayingOnlineActivity.mainHandler2 != null) {
                        PlayingOnlineActivity.mainHandler2.sendEmptyMessage(3082);
                    } else if (PlayingOnlineActivity6Player.cardHandler != null) {
                        PlayingOnlineActivity6Player.cardHandler.sendEmptyMessage(3082);
                    }
                    new CommonDialog.Builder().setTitle(obj.getString("title"))
                            .setMessage(obj.getString("msg"))
                            .setNegativeButton("Ok", new DialogButtonListener(25))
                            .create(this).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1082) {
            // DashBoardTask variant 2 runs after 3000 ms whatever the outcome. When "err" is
            // false, the live game screen's handler gets the payload as message 1084 and the
            // screen is started with CLEAR_TOP and Rejoin set. When "err" is true, a dialog is
            // shown. When the key is missing, the payload is forwarded the same way but the screen
            // starts without CLEAR_TOP.
            loaderOverlay.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new DashBoardTask(this, 2), 3000L);
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                if (obj.has("err")) {
                    if (!obj.getBoolean("err")) {
                        if (appData.is3Deck(msg.obj.toString())) {
                            if (PlayingOnlineActivity6Player.cardHandler != null) {
                                Message rejoinMsg = new Message();
                                rejoinMsg.what = 1084;
                                rejoinMsg.obj = msg.obj;
                                PlayingOnlineActivity6Player.cardHandler.sendMessage(rejoinMsg);
                                Logger.Print("wwww Reconnect REjoin6 Tbale Dashboard::  ");
                            }
                            Intent intent = new Intent(DashBoard_Screen.this, PlayingOnlineActivity6Player.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("Rejoin", true);
                            intent.putExtra("DATA", msg.obj.toString());
                            intent.putExtra("TUT", 0);
                            startActivity(intent);
                            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
                        } else {
                            if (PlayingOnlineActivity.mainHandler2 != null) {
                                Message rejoinMsg = new Message();
                                rejoinMsg.what = 1084;
                                rejoinMsg.obj = msg.obj;
                                PlayingOnlineActivity.mainHandler2.sendMessage(rejoinMsg);
                                Logger.Print("wwww Reconnect REjoin Tbale Dashboard::  ");
                            }
                            Intent intent = new Intent(DashBoard_Screen.this, PlayingOnlineActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("Rejoin", true);
                            intent.putExtra("DATA", msg.obj.toString());
                            intent.putExtra("TUT", 0);
                            startActivity(intent);
                            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
                        }
                    } else {
                        String message = obj.getString("msg");
                        String title = obj.getString("title");
                        new CommonDialog.Builder().setTitle(title).setMessage(message)
                                .setNegativeButton("Ok", new DialogButtonListener(26))
                                .create(this).show();
                    }
                } else if (appData.is3Deck(msg.obj.toString())) {
                    if (PlayingOnlineActivity6Player.cardHandler != null) {
                        Message rejoinMsg = new Message();
                        rejoinMsg.what = 1084;
                        rejoinMsg.obj = msg.obj;
                        PlayingOnlineActivity6Player.cardHandler.sendMessage(rejoinMsg);
                        Logger.Print("wwww Reconnect REjoin6 Tbale Dashboard2::  ");
                    }
                    Intent intent = new Intent(DashBoard_Screen.this, PlayingOnlineActivity6Player.class);
                    intent.putExtra("Rejoin", true);
                    intent.putExtra("DATA", msg.obj.toString());
                    intent.putExtra("TUT", 0);
                    startActivity(intent);
                    overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
                } else {
                    if (PlayingOnlineActivity.mainHandler2 != null) {
                        Message rejoinMsg = new Message();
                        rejoinMsg.what = 1084;
                        rejoinMsg.obj = msg.obj;
                        PlayingOnlineActivity.mainHandler2.sendMessage(rejoinMsg);
                        Logger.Print("wwww Reconnect REjoin6 Tbale Dashboard::  ");
                    }
                    Intent intent = new Intent(DashBoard_Screen.this, PlayingOnlineActivity.class);
                    intent.putExtra("Rejoin", true);
                    intent.putExtra("DATA", msg.obj.toString());
                    intent.putExtra("TUT", 0);
                    startActivity(intent);
                    overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1005) {
            // Starts a two-deck offline game through the same boot-value rules as a button tap.
            musicManager.buttonClick();
            startDeckGame(2);
        } else if (msg.what == 2050) {
            // Offers the rate-us dialog once the stored exit count reaches 2, but only when the
            // user has neither rated nor declined for good, and AppData allows it. The count goes
            // back to 0 before the dialog opens.
            try {
                Logger.Print(">>> VVV >>> chipBeforePlay ::: " + appData.chipBeforePlay + " >>> MyChips >>> " + PreferenceManager.GetChips());
                Logger.Print(">>> VVV >>> LostChips::: " + (PreferenceManager.GetChips() - appData.chipBeforePlay - appData.magicTimerChips) + " >>> MyChips >>> ");
                Logger.Print("GAME EXIT COUNT 3 >>>>>> " + PreferenceManager.getGameExitCount());
                if (!PreferenceManager.GetRate() && !PreferenceManager.GetIsRateNever()) {
                    Logger.Print("In Condition myData.collectDayRate == > " + appData.collectDayRate + " " + appData.isAllowOpenRate);
                    if (PreferenceManager.getGameExitCount() >= 2 && appData.isAllowOpenRate) {
                        PreferenceManager.setGameExitCount(0);
                        appData.RateUsDialog(this, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2009) {
            // Same teardown as 3081, tagged 16. arg1 then picks the follow-up: 2 or 3 may show an
            // interstitial, 4 shows a disconnect dialog with "##" replaced by TIMEOUT_COUNT, and 1
            // adds nothing.
            AppData.setManualDisconnects(true);
            ConnectionController.disconnect(16);
            AppData.reconnectFlag = false;
            appData.closeLoader();
            appData.nullLoader();
            appData.heartBeatRate = 0;
            loaderOverlay.setVisibility(View.GONE);
            hideLoader();
            if (AppData.heartBeatTimer != null) {
                AppData.heartBeatTimer.cancel();
                AppData.heartBeatTimer = null;
            }
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }
            if (msg.arg1 != 1) {
                if (msg.arg1 == 2) {
                    if (AppData.checkAdsProbability(0) && !PreferenceManager.GetIsPurchaseRemoveADS()) {
                        GoogleAdsManager.getInstance().ShowInterstitialAd(DashBoard_Screen.this);
                    }
                } else if (msg.arg1 == 3) {
                    if (AppData.checkAdsProbability(0) && !PreferenceManager.GetIsPurchaseRemoveADS()) {
                        GoogleAdsManager.getInstance().ShowInterstitialAd(DashBoard_Screen.this);
                    }
                } else if (msg.arg1 == 4) {
                    new CommonDialog.Builder()
                            .setTitle(getApplicationContext().getResources().getString(R.string.disconnect))
                            .setMessage(getApplicationContext().getResources().getString(R.string.noaction)
                                    .replace("##", String.valueOf(appData.TIMEOUT_COUNT)))
                            .setNegativeButton("Ok", new DialogButtonListener(27))
                            .create(this).show();
                }
            }
        } else if (msg.what == 2032) {
            // Compares the payload's uid with the stored user id. A match gets the user's own
            // out-of-chips alert; any other uid shows that player's name from "un".
            try {
                JSONObject obj = new JSONObject(msg.obj.toString()).getJSONObject("data");
                if (obj.getString("uid").equals(PreferenceManager.GetId())) {
                    appData.AlertDialog(this, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
                } else {
                    showErrorDialog(obj.getString("un") + " don't have enough chips! Buy Now..!", "Out of Chips", true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2053) {
            // Marks the next rewarded video as a daily-bonus video for whichever callback reads
            // the flag.
            isDailyBonusVideo = true;
        } else if (msg.what == 2061) {
            // Marks the next rewarded video as a quest video.
            isQuestVideo = true;
        } else if (msg.what == 2055) {
            // Hides the daily bonus panel and offers the rate-us dialog unless the user declined
            // it for good.
            String.valueOf(msg.obj);
            dailyBonusLayout.setVisibility(View.GONE);
            if (!PreferenceManager.GetIsRateNever()) {
                appData.RateUsDialog(this, true);
            }
        } else if (msg.what == 2052) {
            // For arg1 0 it shows an interstitial, unless ads were removed, and then a "Claimed"
            // alert with the amount in msg.obj formatted. Other arg1 values only log.
            Logger.Print("<<<<< Video REFRESHQUESTDATA Dashboard");
            if (msg.arg1 == 0) {
                if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                    GoogleAdsManager.getInstance().ShowInterstitialAd(DashBoard_Screen.this);
                }
                appData.AlertDialog(this, false, PreferenceManager.GetNumberFormat(msg.obj.toString()) + " Chips Added", "Claimed");
            }
        } else if (msg.what == 2062) {
            // Same claimed alert as 2052, without the interstitial.
            Logger.Print("<<<<< Video REFRESHQUESTDATA1 Dashboard ");
            appData.AlertDialog(this, false, PreferenceManager.GetNumberFormat(msg.obj.toString()) + " Chips Added", "Claimed");
        } else if (msg.what == 1121) {
            // Collects the current bonus step. The step index is read before it is moved on. For
            // example, at step 0 with amount 250, arg1 1 doubles it to 500, so a balance of 10000
            // becomes 10500. The step then moves to 1 and a 120000 ms countdown starts. After the
            // third step it wraps to 0 and the labels are reset.
            collectTexts[appData.bonusCount].setText("Collected");
            bonusFrame.setBackground(getResources().getDrawable(R.drawable.txt_img_bg));
            bonusTimerTexts[appData.bonusCount].setText("" + formatTime(bonusDurations[appData.bonusCount]));
            long add;
            if (msg.arg1 == 1) {
                add = bonusAmounts[appData.bonusCount] * 2L;
            } else {
                add = bonusAmounts[appData.bonusCount];
            }
            // magicTimerChips adds up the bonus chips won, separately from the stored balance. The
            // 2050 branch logs it.
            appData.magicTimerChips += add;
            PreferenceManager.SetChips(PreferenceManager.GetChips() + add);
            if (AppData.mLeaderboardsClient != null) {
                submitLeaderboardScore(AppData.mLeaderboardsClient, getString(R.string.bonus_leaderboard), PreferenceManager.GetChips());
            }
            chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
            // Three bonus rows exist, so the index wraps after the third collection, before
            // startBonusTimer reads it.
            if (++appData.bonusCount >= collectTexts.length) {
                appData.bonusCount = 0;
                for (int i = 0; i < collectTexts.length; i++) {
                    collectTexts[i].setText(bonusAmounts[i] + " Chips");
                }
            }
            if (AppData.isNetworkAvailable(DashBoard_Screen.this)) {
                ApiCall.syncDataToServer();
            }
            startBonusTimer(bonusDurations[appData.bonusCount], "def");
            // An interstitial follows only an undoubled collection that did not come from a video
            // reward. Otherwise the pending video flag is cleared.
            if (msg.arg1 != 1 && !MagicBoxCollector.isVideoRewardPending) {
                if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                    GoogleAdsManager.getInstance().ShowInterstitialAd(this);
                }
            } else {
                MagicBoxCollector.isVideoRewardPending = false;
            }
        } else if (msg.what == 2023) {
            // Shows the social dialog that showSocialDialog held back, if one was built.
            if (isSocialDialogPending) {
                isSocialDialogPending = false;
                if (socialDialog != null) {
                    AppData.showDialog(DashBoard_Screen.this, socialDialog, R.style.dialog_animation);
                }
            }
        } else if (msg.what == 5000) {
            // Codes 5000 to 5002 preload a rewarded ad, an interstitial and an app-open ad.
            GoogleAdsManager.getInstance().SetUpRewardedAd(this, null, false);
        } else if (msg.what == 5001) {
            GoogleAdsManager.getInstance().SetupInterstitialAd(this, false);
        } else if (msg.what == 5002) {
            GoogleAdsManager.getInstance().SetupAppOpenAd(this);
        }
    }

    /**
     * Opens the games leaderboards when online and a leaderboard client exists. The intent arrives
     * through DashboardTaskListener variant 2, and failures go to BotDataCallback. Without a
     * client it shows a short toast and an alert instead of signing in; onClick handles sign-in.
     */
    public final void showLeaderboards() {
        if (AppData.isNetworkAvailable(DashBoard_Screen.this)) {
            if (AppData.mLeaderboardsClient != null) {
                AppData.mLeaderboardsClient
                        .getAllLeaderboardsIntent()
                        .addOnSuccessListener(new DashboardTaskListener(this, 2))
                        .addOnFailureListener(new BotDataCallback(this));
            } else {
                Toast.makeText(DashBoard_Screen.this, "null", Toast.LENGTH_SHORT).show();
                appData.AlertDialog(this, false, "There was an issue communicating with leaderboards.", "Alert");
            }
        } else {
            showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
        }
    }

    /**
     * Shows the overlay pulse and queues DashBoardTask variant 1 after 2000 ms on the static
     * handler. It then redraws the name, avatar and chips. The handler must already exist, which
     * onCreate guarantees before any onResume. Any exception while redrawing is printed and leaves
     * the earlier values on screen.
     */
    public final void refreshProfile() {
        showLoaderOverlayPulse();
        handler.postDelayed(new DashBoardTask(this, 1), 2000L);
        try {
            // Names longer than eight characters are cut: "Alexandria" becomes "Alexandr...".
            if (PreferenceManager.GetUserName().length() > 8) {
                nameText.setText(PreferenceManager.GetUserName().substring(0, 8) + "...");
            } else {
                nameText.setText(PreferenceManager.GetUserName());
            }
            // An empty VIP avatar means none is active, so the user's own picture file is tried,
            // and loadProfilePicture is used when that path is empty or cannot be decoded.
            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                if (PreferenceManager.GetUserPicture().length() > 0) {
                    Drawable bitmap = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                    if (bitmap != null) {
                        avatarImage.setImageDrawable(bitmap);
                    } else {
                        loadProfilePicture();
                    }
                } else {
                    loadProfilePicture();
                }
            } else {
                Glide.with(this)
                        .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).placeholder(R.drawable.note_bg)
                        .into(avatarImage);
            }
            // Keeps AppData's copy of the balance in step with the stored value.
            appData.Chips = PreferenceManager.GetChips();
            updateChipsText();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the full-screen loader. If the social dialog was held back while it showed,
     * DashBoardInitTask variant 1 is scheduled 2000 ms later and the pending flag is cleared.
     */
    public final void hideLoader() {
        binding.layoutLoader.setVisibility(View.GONE);
        if (socialDialog != null && isSocialDialogPending) {
            isSocialDialogPending = false;
            if (handler != null) {
                handler.postDelayed(new DashBoardInitTask(this, 1), 2000L);
            }
        }
    }

    /**
     * Schedules a one-shot wake-up alarm SPECIAL_BONUS_DAYS days ahead. For example, 7 days is
     * 604800000 ms. Any earlier alarm with request code 7 is cancelled first. The stored trigger
     * time lets onCreate open MagicBoxCollector once that time has passed.
     */
    public final void scheduleDailyAlarm() {
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        long now = Calendar.getInstance().getTimeInMillis();
        long delay = appData.SPECIAL_BONUS_DAYS * 86400000L;
        Intent intent = new Intent(DashBoard_Screen.this, NotifyUser.class);
        intent.putExtra("from", "Special_Bonus");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(DashBoard_Screen.this, 7, intent, PendingIntent.FLAG_IMMUTABLE);
        if (PendingIntent.getBroadcast(DashBoard_Screen.this, 7, intent, PendingIntent.FLAG_IMMUTABLE) != null) {
            alarmMgr.cancel(pendingIntent);
        }
        long bonusTime = now + delay;
        PreferenceManager.setSpecialBonusCountDay7(bonusTime);
        alarmMgr.set(AlarmManager.RTC_WAKEUP, bonusTime, PendingIntent.getBroadcast(DashBoard_Screen.this, 7, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Sets a daily notification at the given hour of day, replacing any earlier one with request
     * code 0. An hour above 24 only cancels. In the afternoon the alarm is skipped when the
     * current hour has reached the target: at 3 PM the hour counts as 15, so a target of 20 is
     * scheduled and 14 is skipped.
     */
    public final void scheduleDailyNotification(int time) {
        Intent intent = new Intent(DashBoard_Screen.this, NotifyUser.class);
        intent.putExtra("from", "daily_notification");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pendingIntent = PendingIntent.getBroadcast(DashBoard_Screen.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(DashBoard_Screen.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        if (PendingIntent.getBroadcast(DashBoard_Screen.this, 0, intent, PendingIntent.FLAG_IMMUTABLE) != null) {
            alarmManager.cancel(pendingIntent);
        }
        // Cancelling comes first, so a value above 24 turns the notification off rather than
        // leaving the old alarm in place.
        if (time > 24) {
            return;
        }
        Calendar c = Calendar.getInstance();
        Logger.e("DashBoard_Screen →→→ ", "setAlarmforDailyNotification: currentH :: " + c.get(Calendar.HOUR) + " M :: " + c.get(Calendar.MINUTE) + " time :: " + time);
        Logger.e("DashBoard_Screen →→→ ", "setAlarmforDailyNotification: AM:PM :: " + c.get(Calendar.AM_PM));
        if (c.get(Calendar.AM_PM) == Calendar.PM && (c.get(Calendar.HOUR) + 12) >= time && c.get(Calendar.MINUTE) >= 0) {
            return;
        }
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Only the hour and minutes are set. Seconds and milliseconds keep the current values, and
        // the first trigger falls on today's date even when that hour has already passed.
        calendar.set(Calendar.HOUR_OF_DAY, time);
        calendar.set(Calendar.MINUTE, 0);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(DashBoard_Screen.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    /**
     * Applies Remote Config to AppData and PreferenceManager. When checkForUpdate is true it also
     * sets ad unit ids, card distribution, network checks, version and retention settings, then
     * alarms, the update prompt and festive animations. A JSONException in the outer block skips
     * every step after it; the bots_leave block has its own try.
     */
    public final void applyRemoteConfig(boolean checkForUpdate) {
        try {
            JSONObject object, objectTwo;
            appData.games_played_flag = (int) remoteConfig.getLong("games_played_flag");
            appData.more_games_dashboard_button = ((int) remoteConfig.getLong("more_games_dashboard_button") != 0);
            appData.back_to_lobby_spin_wheel = (int) remoteConfig.getLong("back_to_lobby_spin_wheel");
            appData.play_with_friends = ((int) remoteConfig.getLong("play_with_friends") != 0);
            appData.leaderboard_display = ((int) remoteConfig.getLong("leaderboard_display") != 0);
            // The friends button follows the remote switch at once, and the leaderboard text is
            // hidden when its value is 0.
            playWithFriendsButton.setVisibility(appData.play_with_friends ? View.VISIBLE : View.GONE);
            if ((int) remoteConfig.getLong("leaderboard_display") == 0) {
                leaderboardText.setVisibility(View.GONE);
            } else {
                leaderboardText.setVisibility(View.VISIBLE);
            }
            // Three config strings hold JSON objects whose arrays are stored on AppData as they
            // are. spinAmounts is later built from magic_spin_chips.
            object = new JSONObject(remoteConfig.getString("dailybonus"));
            JSONObject objForSpinWheel = new JSONObject(remoteConfig.getString("magicbox"));
            JSONObject objectMagicSpin = new JSONObject(remoteConfig.getString("spin_wheel_value"));

            AppData.daily_bonus_chips = object.getJSONArray("array");
            AppData.magic_bonus_chips = objForSpinWheel.getJSONArray("Chips_Value");
            AppData.magic_spin_chips = objectMagicSpin.getJSONArray("Chips_Value");

            if (checkForUpdate) {
                objectTwo = new JSONObject(remoteConfig.getString("admob_ads_details"));
                // Each ad type is a nested JSON string, and only its "high" id is stored.
                JSONObject obj = new JSONObject(objectTwo.getString("reward_Ads"));
                JSONObject obj2 = new JSONObject(objectTwo.getString("interstitial_Ads"));
                JSONObject obj4 = new JSONObject(objectTwo.getString("native_Ads"));
                JSONObject obj5 = new JSONObject(objectTwo.getString("app_open_Ads"));
                PreferenceManager.setRewardedID(obj.getString("high"));
                PreferenceManager.setInterID(obj2.getString("high"));
                PreferenceManager.setNativeID(obj4.getString("high"));
                PreferenceManager.setAppOpenID(obj5.getString("high"));
            }

            try {
                object = new JSONObject(remoteConfig.getString("bots_leave_arr"));
                JSONArray bots_leave_arr = object.getJSONArray("arr");
                // The array is sized to the remote list, so a shorter list gives a shorter array
                // instead of keeping old entries.
                appData.vip_value = new int[bots_leave_arr.length()];
                for (int i = 0; i < bots_leave_arr.length(); i++) {
                    appData.vip_value[i] = bots_leave_arr.getInt(i);
                }

                if (checkForUpdate) {
                    // The same config string is parsed three times, once for each deck's array,
                    // and each array is copied into its own int array.
                    JSONArray dist1_arr = new JSONObject(remoteConfig.getString("card_distribution_probability")).getJSONArray("deck1array");
                    JSONArray dist2_arr = new JSONObject(remoteConfig.getString("card_distribution_probability")).getJSONArray("deck2array");
                    JSONArray dist3_arr = new JSONObject(remoteConfig.getString("card_distribution_probability")).getJSONArray("deck3array");

                    appData.dist_value1 = new int[dist1_arr.length()];
                    for (int i = 0; i < dist1_arr.length(); i++) {
                        appData.dist_value1[i] = dist1_arr.getInt(i);
                    }

                    appData.dist_value2 = new int[dist2_arr.length()];
                    for (int i = 0; i < dist2_arr.length(); i++) {
                        appData.dist_value2[i] = dist2_arr.getInt(i);
                    }

                    appData.dist_value3 = new int[dist3_arr.length()];
                    for (int i = 0; i < dist3_arr.length(); i++) {
                        appData.dist_value3[i] = dist3_arr.getInt(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            objectTwo = new JSONObject(remoteConfig.getString("daily_quest"));
            JSONObject achievementsJson = new JSONObject(remoteConfig.getString("achievements"));
            AppData.quest_daily_array = objectTwo.getJSONArray("array");
            AppData.quest_lifetime_array = achievementsJson.getJSONArray("array");
            // Both helpers are rebuilt on each call, after the quest arrays are stored.
            questWrapper = new TaggedWrapper(20);
            achievementHelper = new QuestHelper(23);

            if (checkForUpdate) {
                objectTwo = new JSONObject(remoteConfig.getString("check_internet_condition"));
                Logger.Print("Firebase remote >> fetch data >>  check_internet_condition " + objectTwo.toString());
                // These values decide whether offline taps are blocked. onClick reads
                // DashboradVisibility and lets a game start offline when it is 0.
                appData.DashboradVisibility = objectTwo.getInt("dashboard_internet_check");
                appData.SubDashboradVisibility = objectTwo.getInt("subdashboard_internet_check");
            }
            objectTwo = new JSONObject(remoteConfig.getString("social_media_free_chips_code"));
            appData.social_visibility = objectTwo.getInt("visibility");
            appData.social_free_chips = objectTwo.getLong("free_chips");
            appData.social_code = objectTwo.getString("code");
            appData.social_insta_link = objectTwo.getString("insta_link");
            appData.social_twitter_link = objectTwo.getString("twitter_link");
            appData.isVideoShowResultScreen = remoteConfig.getBoolean("Result_Watch_Video");
            PreferenceManager.SetReDistributeDialogshow(Integer.parseInt(remoteConfig.getString("redistribute_cards")));
            PreferenceManager.SetInterstatialadsonlounch(Integer.parseInt(remoteConfig.getString("ads_app_launch")));
            Logger.Print("Firebase remote after >> " + appData.isVideoShowResultScreen);
            // toLongArray throws JSONException here if an entry is not numeric, which skips
            // everything below in this method.
            spinAmounts = toLongArray(AppData.magic_spin_chips);
            PreferenceManager.SetVideoChips(Integer.parseInt(remoteConfig.getString("reward_video_bonus")));
            PreferenceManager.SetInterstatialChips(Integer.parseInt(remoteConfig.getString("reward_interstitial_bonus")));
            PreferenceManager.setDiwaliAnimation(
                    Integer.parseInt(remoteConfig.getValue("diwali_animation").asString()));

            // Ad probabilities arrive as percentages and are stored in tenths
            PreferenceManager.SetMindiProbebility(Integer.parseInt(remoteConfig.getString("mindi_result_ads_prob")) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.mindiAdsList, PreferenceManager.GetMindiProbebility());
            PreferenceManager.SetKalinitidiProbebility(Integer.parseInt(remoteConfig.getString("kalinitidi_result_ads_prob")) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.kalinitidiAdsList, PreferenceManager.GetKalinitidiProbebility());
            PreferenceManager.SetKachufullProbebility(Integer.parseInt(remoteConfig.getString("kachuful_result_ads_prob")) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.kachufullAdsList, PreferenceManager.GetKachufullProbebility());
            PreferenceManager.SetWelletiaProbebility(Integer.parseInt(remoteConfig.getValue("andar_bahar_result_ads_prob").asString()) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.welletiaAdsList, PreferenceManager.GetWelletiaProbebility());
            PreferenceManager.SetLudoProbebility(Integer.parseInt(remoteConfig.getString("ludo_result_ads_prob")) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.ludoAdsList, PreferenceManager.GetLudoProbebility());
            PreferenceManager.SetbackToLobbyProb(Integer.parseInt(remoteConfig.getString("back_to_lobby_ads")) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.backAdsList, PreferenceManager.GetbackToLobbyProb());
            PreferenceManager.setDailyBonusProbebility(Integer.parseInt(remoteConfig.getString("dailybonus_ads")) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.dailybonusadsList, PreferenceManager.GetDailyBonusProbebility());
            PreferenceManager.SetSpinWheelProbability(Integer.parseInt(remoteConfig.getString("back_to_lobby_spin_wheel")) / 10);
            AppData.setAdsProbability(PreferenceManager.myData.spinList, PreferenceManager.GetSpinWheelProbability());
            PreferenceManager.SetMindiNewDistLogic(Integer.parseInt(remoteConfig.getString("new_card_dist_logic")));

            appData.chips_store_array = new JSONObject(remoteConfig.getString("chips_store")).getJSONArray("store_array");
            // The hour of day for the daily notification comes from Remote Config. A value above
            // 24 turns it off.
            scheduleDailyNotification((int) remoteConfig.getLong("daily_rivals_notification_time"));

            if (checkForUpdate) {
                // The remote double is turned into text, so 1.6 becomes "1.6" for compareVersions.
                appData.Normal_Update = String.valueOf(remoteConfig.getDouble("Normal_Update"));
                appData.Force_Update = (int) remoteConfig.getLong("Force_Update");

                JSONObject obj4_bonus = new JSONObject(remoteConfig.getString("retention_bonus_after_days"));
                PreferenceManager.setSpecialBonusChips(obj4_bonus.getLong("bonus_chips"));
                appData.SPECIAL_BONUS_DAYS = obj4_bonus.getInt("days");

                // Below 25000 chips the retention alarm is set once, and above 25000 it is
                // cancelled. A balance of exactly 25000 changes nothing.
                if (PreferenceManager.GetChips() < 25000L && !appData.set7DayAlarm) {
                    appData.set7DayAlarm = true;
                    scheduleDailyAlarm();
                } else if (PreferenceManager.GetChips() > 25000L && appData.set7DayAlarm) {
                    cancelSevenDayAlarm();
                }

                // Runs after Normal_Update and Force_Update are set just above, which is the order
                // the comparison needs.
                checkForUpdate();
                if (PreferenceManager.getDiwaliAnimation() == 1) {
                    showRightFireworks();
                    showCrackers();
                    showLeftFireworks();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings the progress animation forward and turns loaderStage into a target on the 0 to 6000
     * scale. It picks the status text from the current progress and posts a CallbackTask with that
     * target after 5 ms. For example, stage 30 gives a target of 1800.
     */
    public final void animateLoader() {
        try {
            View loaderAnimView = binding.progressbar;
            if (loaderAnimView != null) {
                loaderAnimView.bringToFront();
                binding.progressbar.setVisibility(View.VISIBLE);
            }

            int target = loaderStage * 6000 / 100;
            if (loaderTickPending) {
                // Computed only once for each new target, in floating point. Going from progress
                // 300 to 1800 gives 5 × 1500 / 1000 = 7.5 per tick.
                loaderStep = (float) 5 * (target - loaderProgress) / 1000;
                loaderTickPending = false;
            }

            try {
                TextView loaderText = binding.note;
                if (loaderText != null) {
                    // Each band is 1200 units, one fifth of the bar. Progress 1800 shows "Getting
                    // Your Chips...", and at 6000 or more the text is left as it was.
                    if (loaderProgress < 1200) {
                        loaderText.setText("Connecting Server...");
                    } else if (loaderProgress < 2400) {
                        loaderText.setText("Getting Your Chips...");
                    } else if (loaderProgress < 3600) {
                        loaderText.setText("Getting Online Users...");
                    } else if (loaderProgress < 4800) {
                        loaderText.setText("Getting Leaderboard...");
                    } else if (loaderProgress < 6000) {
                        loaderText.setText("Getting Active Tables...");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (handler != null) {
                handler.postDelayed(new CallbackTask(target, 3, this), 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs DashBoardTask variant 0 through runOnUiThread, so it is safe to call from a background
     * thread as well.
     */
    public final void showLoaderOverlayPulse() {
        try {
            runOnUiThread(new DashBoardTask(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a daily repeating alarm with request code 13, first triggered at hour 11 today. The
     * minutes are kept from the current time. Any earlier alarm with the same code is cancelled
     * first, and the daily notification count is reset to 0. It needs alarmManager to be set;
     * onCreate assigns it before calling this.
     */
    public final void scheduleMidnightAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 11);
        Intent intent = new Intent(DashBoard_Screen.this, NotifyUser.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(DashBoard_Screen.this, 13, intent, PendingIntent.FLAG_IMMUTABLE);
        if (PendingIntent.getBroadcast(DashBoard_Screen.this, 13, intent, PendingIntent.FLAG_IMMUTABLE) != null) {
            alarmManager.cancel(pendingIntent);
        }
        PendingIntent alarmIntent = PendingIntent.getBroadcast(DashBoard_Screen.this, 13, intent, PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
        }
        PreferenceManager.SetDailyNotiCount(0);
    }

    /**
     * Shows the full-screen loader and hides the banner. A native ad is loaded into the hidden
     * holder unless ads were removed by purchase. The loader then moves to 5 percent.
     */
    public final void showLoaderOverlay() {
        binding.layoutLoader.setVisibility(View.VISIBLE);
        bannerImage.setVisibility(View.GONE);
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            binding.loaderTemplate.setVisibility(View.INVISIBLE);
            GoogleAdsManager.getInstance().ShowNativeAd(DashBoard_Screen.this, binding.loaderTemplate);
        } else {
            binding.loaderTemplate.setVisibility(View.INVISIBLE);
        }
        advanceLoader(5);
    }

    /**
     * Shows the free-chip prompt with the video chip amount put in place of "###".
     * RewardAdDialogListener variant 1 handles the answer.
     */
    public final void showFreeChipDialog() {
        AppData.getInstance().showFreeChipPopup(AppData.mContext,
                getResources().getString(2131951664).replace("###", "" + PreferenceManager.GetVideoChips()),
                new RewardAdDialogListener(this, 1));
    }

    /**
     * Moves the loader target forward and never back. For example, after 60, a call with 30
     * returns at once, while a second 60 restarts the easing. The frame animation is started only
     * once, when loaderAnimation is first read from the progress view.
     */
    public final void advanceLoader(int target) {
        try {
            if (loaderStage > target) {
                return;
            }
            try {
                View loaderText = binding.note;
                if (loaderText != null) {
                    loaderText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (loaderAnimation == null) {
                loaderAnimation = (AnimationDrawable) binding.progressbar.getBackground();
                if (loaderAnimation != null) {
                    loaderAnimation.start();
                }
            }
            loaderStage = target;
            loaderTickPending = true;
            animateLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the countdown as finished and ready to collect. It shows a zero time and the disabled
     * background, clears the header, and pulses the bonus frame. Any earlier pulse kept in the
     * frame's tag is ended first. It must not run before showTimerDialog has filled the label
     * arrays.
     */
    public final void stopBonusTimer() {
        try {
            appData.isBonusTimerComplete = true;
            appData.isBonusTimerStart = false;
            bonusTimerTexts[appData.bonusCount].setText("" + formatTime(0L));
            bonusFrame.setBackground(getResources().getDrawable(R.drawable.txt_img_bg_dis));
            if (bonusHeader != null) {
                bonusHeader.setText("");
            }
            // The animator is kept in the view's tag so that startBonusTimer and onPause can stop
            // it later.
            if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof ObjectAnimator) {
                Animator animator = (ObjectAnimator) bonusFrame.getTag();
                if (animator != null && animator.isRunning()) {
                    animator.end();
                    animator.cancel();
                }
                bonusFrame.setTag(null);
            }
            // Pulse the bonus frame while the reward is ready to collect
            ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(bonusFrame,
                    PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f));
            // The pulse repeats without end, reversing between 0.8 and 1.0 scale every 1000 ms,
            // until startBonusTimer or onPause cancels it.
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.REVERSE);
            scaleX.setDuration(1000L);
            scaleX.start();
            bonusFrame.setTag(scaleX);
            isBonusDialogShown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void finish() {
        Logger.print("DashBoard_Screen →→→ ", "finish called");
        super.finish();
    }

    /**
     * Scans the product ids of every purchase for the remove-ads product. Each match stores the
     * flag and posts DashBoardTask variant 6 after 1000 ms. A null list is ignored.
     */
    @Override
    public final void onPurchasesUpdated(List purchases) {
        if (purchases == null) {
            return;
        }
        purchases.toString();
        for (int i = 0; i < purchases.size(); i++) {
            for (int j = 0; j < ((Purchase) purchases.get(i)).getProducts().size(); j++) {
                if (((String) ((Purchase) purchases.get(i)).getProducts().get(j)).equals("mindiofflineremoveads")) {
                    PreferenceManager.SetCheckPurchaseRemoveADS(true);
                    handler.postDelayed(new DashBoardTask(this, 6), 1000L);
                }
            }
        }
    }

    // Cubic Bezier value at t, evaluated by repeated linear interpolation
    public final float cubicBezier(float a, float b, float c, float d, float t) {
        // With u = 1 − t, the control values are blended pairwise and then blended again. For
        // example, a=0, b=0, c=1, d=1 at t=0.5 gives 0.375 + 0.125 = 0.5. t=0 returns a and t=1
        // returns d.
        float u = 1.0F - t;
        float bc = t * c + u * b;
        return ((d * t + u * c) * t + bc * u) * t + (t * bc + (b * t + a * u) * u) * u;
    }

    /**
     * Starts the countdown for the current step from millis. This is the full duration after a
     * collection, or the saved remainder on resume. It marks the timer as started, selects the
     * current frame, ends the ready pulse, and replaces any running countdown with a new
     * DashboardCountdownTimer.
     */
    public final void startBonusTimer(long millis, String id) {
        StringBuilder builder = new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  ");
        com.google.android.gms.internal.drive.a_2.A(builder, bonusDurations[appData.bonusCount]);
        appData.isBonusTimerStart = true;
        isBonusDialogShown = false;
        bonusFrame.setBackground(getResources().getDrawable(R.drawable.txt_img_bg));
        // Only the frame for the current step gets the selected background. Frames for earlier
        // steps keep whatever background they had before.
        for (int i = 0; i < timerFrames.length; i++) {
            View frame = timerFrames[i];
            if (frame != null && i == appData.bonusCount) {
                frame.setBackgroundResource(R.drawable.timer_bg_sel);
            }
        }
        if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            Animator animator = (ObjectAnimator) bonusFrame.getTag();
            if (animator != null && animator.isRunning()) {
                animator.end();
                animator.cancel();
            }
            bonusFrame.setTag(null);
        }
        if (bonusTimer != null) {
            bonusTimer.cancel();
            bonusTimer = null;
        }
        bonusTimer = new DashboardCountdownTimer(this, millis, 0).start();
    }

    /**
     * Logs the deck's start event, then picks a boot value from the balance. With 1500 chips or
     * more it scans tableValue from the last entry down and takes the first value whose fivefold
     * fits the balance. Between 1000 and 1499 it uses 500 and the first category. Below 1000 it
     * shows the out-of-chips alert and starts nothing.
     */
    public final void startDeckGame(int deck) {
        Logger.Print(">>> VVVV >>>BootValue:::Chips " + PreferenceManager.GetChips());
        if (deck == 1) {
            appData.firebaseEvents("mindi_deck1_start");
        } else if (deck == 2) {
            appData.firebaseEvents("mindi_deck2_start");
        } else if (deck == 3) {
            appData.firebaseEvents("mindi_deck3_start");
        }

        if (PreferenceManager.GetChips() >= 1500L) {
            Logger.Print(">>> VVVV >>>BootValue:::Chips 2 " + PreferenceManager.GetChips());
            for (int i = appData.tableValue.length - 1; i >= 0; i--) {
                int value = Integer.parseInt(appData.tableValue[i]);
                String tableCategory = appData.tableName[i];
                // For example, with values "500", "1000", "5000" and 6000 chips: 5000 × 5 = 25000
                // is too much, and 1000 × 5 = 5000 fits, so the boot becomes 1000. If no value
                // fits, the earlier boot value stays and the game still starts.
                if (value * 5 <= PreferenceManager.GetChips()) {
                    com.google.android.gms.internal.drive.a_2.A(androidx.datastore.preferences.protobuf.g_2.s(value,
                            ">>> VVVV >>>BootValue:::  ", " >>> Boots >>> "), appData.bootValue);
                    appData.bootValue = value;
                    appData.category = tableCategory;
                    break;
                }
            }
            startGame(deck);
            return;
        }
        if (PreferenceManager.GetChips() < 1500L && PreferenceManager.GetChips() >= 1000L) {
            appData.bootValue = 500L;
            appData.category = appData.tableName[0];
            Logger.Print(">>> VVVV >>>BootValue:::11  " + appData.bootValue);
            startGame(deck);
        } else {
            com.google.android.gms.internal.drive.a_2.A(new StringBuilder(">>> VVVV >>>BootValue:::22  "),
                    appData.bootValue);
            appData.AlertDialog(this, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
        }
    }

    /**
     * Balances below 100000 use GetNumberFormat on the plain number, and larger ones use
     * NumFormat. Errors are printed and leave the old text.
     */
    public final void updateChipsText() {
        try {
            if (PreferenceManager.GetChips() < 100000L) {
                chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
            } else {
                chipsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new error dialog each time. When isCancel is true, the OK button is hidden and a
     * "Buy Chips" button and the close icon are shown instead. When false, only OK is shown. OK,
     * Buy Chips and close each have their own listener.
     */
    public final void showErrorDialog(String message, String title, boolean isCancel) {
        errorDialog = new Dialog(DashBoard_Screen.this, R.style.FullHeightDialog);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.custom_dialog_layout_new);
        errorDialog.setCancelable(false);

        TextView tv_title = (TextView) errorDialog.findViewById(R.id.secondHeading);
        TextView tv_message = (TextView) errorDialog.findViewById(R.id.tv_message);
        ImageView info = (ImageView) errorDialog.findViewById(R.id.img_close);
        MagicTextView text_yes = (MagicTextView) errorDialog.findViewById(R.id.text_yes);
        MagicTextView text_no = (MagicTextView) errorDialog.findViewById(R.id.text_no);
        tv_title.setTypeface(appFonts.PSRegular);
        tv_message.setTypeface(appFonts.PSRegular);
        text_yes.setTypeface(appFonts.PSRegular);
        text_no.setTypeface(appFonts.PSRegular);

        tv_title.setText(title);
        tv_message.setText("" + message);
        text_yes.setText("Ok");
        if (isCancel) {
            text_no.setVisibility(View.VISIBLE);
            text_no.setBackgroundResource(R.drawable.yes_txt_bg);
            text_yes.setVisibility(View.GONE);
            text_no.setText("Buy Chips");
            info.setVisibility(View.VISIBLE);
        } else {
            text_no.setVisibility(View.GONE);
        }

        ScaleButtonEffect yesAnimator = ScaleButtonEffect.attach(text_yes);
        yesAnimator.enableCancelOnMove();
        yesAnimator.downDuration = 50L;
        yesAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        yesAnimator.upInterpolator = interpolator;
        yesAnimator.downInterpolator = interpolator;
        yesAnimator.setClickListener(new DashboardDismissClick(this));

        ScaleButtonEffect noAnimator = ScaleButtonEffect.attach(text_no);
        noAnimator.enableCancelOnMove();
        noAnimator.downDuration = 50L;
        noAnimator.upDuration = 125L;
        noAnimator.upInterpolator = interpolator;
        noAnimator.downInterpolator = interpolator;
        noAnimator.setClickListener(new DashboardBuyChipsClick(this));

        ScaleButtonEffect infoAnimator = ScaleButtonEffect.attach(info);
        infoAnimator.enableCancelOnMove();
        infoAnimator.downDuration = 50L;
        infoAnimator.upDuration = 125L;
        infoAnimator.upInterpolator = interpolator;
        infoAnimator.downInterpolator = interpolator;
        infoAnimator.setClickListener(new DashboardDismissAssetsClick(this));

        // Skipped while the activity is finishing, because showing it then would fail.
        if (!isFinishing()) {
            AppData.showDialog(this, errorDialog, R.style.FullHeightDialog);
        }
    }

    /**
     * Asks whether to save progress. Links in the message become clickable and are drawn in white
     * with no tap highlight. OK goes to AccountPickerClickListener and Cancel to
     * DashboardFirstTimeClick, and the close icon goes to FirstTimeClickListener. The dialog
     * object is given to all three, so they can dismiss it.
     */
    public final void showSaveProgressDialog() {
        Dialog disconnectDialog = new Dialog(this, R.style.FullHeightDialog);
        disconnectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        disconnectDialog.setContentView(R.layout.custom_dialog_layout_new);
        disconnectDialog.setCancelable(false);

        TextView tv_title = (TextView) disconnectDialog.findViewById(R.id.secondHeading);
        TextView tv_message = (TextView) disconnectDialog.findViewById(R.id.tv_message);
        ImageView info = (ImageView) disconnectDialog.findViewById(R.id.img_close);
        MagicTextView text_yes = (MagicTextView) disconnectDialog.findViewById(R.id.text_yes);
        MagicTextView text_no = (MagicTextView) disconnectDialog.findViewById(R.id.text_no);

        tv_title.setTypeface(appFonts.PSRegular);
        tv_message.setTypeface(appFonts.PSRegular);
        text_yes.setTypeface(appFonts.PSRegular);
        text_no.setTypeface(appFonts.PSRegular);

        tv_title.setText("Save Progress");

        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message.setLinksClickable(true);
        tv_message.setAutoLinkMask(Linkify.ALL);
        tv_message.setLinkTextColor(Color.WHITE);
        tv_message.setHighlightColor(Color.TRANSPARENT);

        text_no.setText("OK");
        text_no.setBackgroundResource(R.drawable.yes_txt_bg);
        text_yes.setText("CANCEL");
        text_yes.setBackgroundResource(R.drawable.bg_grey_btn);

        ScaleButtonEffect cancelAnimator = ScaleButtonEffect.attach(text_yes);
        cancelAnimator.enableCancelOnMove();
        cancelAnimator.downDuration = 50L;
        cancelAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        cancelAnimator.upInterpolator = interpolator;
        cancelAnimator.downInterpolator = interpolator;
        cancelAnimator.setClickListener(new DashboardFirstTimeClick(this, disconnectDialog));

        ScaleButtonEffect okAnimator = ScaleButtonEffect.attach(text_no);
        okAnimator.enableCancelOnMove();
        okAnimator.downDuration = 50L;
        okAnimator.upDuration = 125L;
        okAnimator.upInterpolator = interpolator;
        okAnimator.downInterpolator = interpolator;
        okAnimator.setClickListener(new AccountPickerClickListener(this, disconnectDialog));

        ScaleButtonEffect infoAnimator = ScaleButtonEffect.attach(info);
        infoAnimator.enableCancelOnMove();
        infoAnimator.downDuration = 50L;
        infoAnimator.upDuration = 125L;
        infoAnimator.upInterpolator = interpolator;
        infoAnimator.downInterpolator = interpolator;
        infoAnimator.setClickListener(new FirstTimeClickListener(this, disconnectDialog));

        if (!isFinishing()) {
            AppData.showDialog(this, disconnectDialog, R.style.FullHeightDialog);
        }
    }

    /**
     * Handles the account-picker result (request 202121) and the games sign-in result (request
     * 9005). A picked account stores its email, syncs, and shows the tutorial on the first run, or
     * the social dialog after that. A sign-in success builds the leaderboard client and opens the
     * leaderboards, and a failure shows the status message or a fallback string.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 202121 && resultCode == RESULT_OK) {
            PreferenceManager.setuserEmail(intent.getStringExtra("authAccount"));
            ApiCall.syncDataToServer();
            if (PreferenceManager.GetisShowFirsttime()) {
                appData.firebaseEvents("First Time Open");
                PreferenceManager.SetisShowFirsttime(false);
                showTutorialDialog();
            } else {
                showSocialDialog(socialMediaLinks.isToLaunch());
            }
        }
        if (requestCode == 9005) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            if (result != null) {
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    if (acct != null) {
                        AppData.mLeaderboardsClient = Games.getLeaderboardsClient(this, acct);
                        showLeaderboards();
                    }
                } else {
                    String message = result.getStatus().getStatusMessage();
                    if (message == null || message.isEmpty()) {
                        message = getString(R.string.signin_other_error);
                    }
                    appData.AlertDialog(this, false, message, "Alert");
                }
            }
        }
    }

    /**
     * Back is ignored while the full-screen loader shows. Otherwise it opens the quit dialog
     * unless it is already showing. super is never called, so back alone does not close the
     * screen.
     */
    @Override
    public final void onBackPressed() {
        if (binding.layoutLoader.getVisibility() == View.VISIBLE) {
            return;
        }
        if (quitDialog != null) {
            if (!quitDialog.isShowing()) {
                showQuitDialog();
            }
        } else {
            showQuitDialog();
        }
    }

    @Override
    public void onClick(View view) {
        // elapsedRealtime keeps counting even if the wall clock changes, so the 1000 ms debounce
        // holds steady.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (musicManager != null) {
            musicManager.buttonClick();
        }

        if (view == mindiButton) {
            // The game buttons refuse to open offline only when the remote dashboard check is not
            // 0. With a value of 0 they open even without a network.
            if (!AppData.isNetworkAvailable(this) && appData.DashboradVisibility != 0) {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            } else {
                startActivity(new Intent(this, DashboardMindiScreen.class));
                overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
            }
        } else if (view == deckOneButton) {
            if (!AppData.isNetworkAvailable(this) && appData.DashboradVisibility != 0) {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            } else {
                // Goes through ApplicationActivity with deck 1 and the default boot value and
                // category, rather than through startDeckGame.
                openApplication(1);
            }
        } else if (view == ludoButton) {
            if (!AppData.isNetworkAvailable(this) && appData.DashboradVisibility != 0) {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            } else {
                startActivity(new Intent(this, LudoMainDashboard.class));
                overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
            }
        } else if (view == welleTiaButton) {
            if (!AppData.isNetworkAvailable(this) && appData.DashboradVisibility != 0) {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            } else {
                startActivity(new Intent(this, DashboardActivity.class));
                overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
            }
        } else if (view == deckTwoButton) {
            if (!AppData.isNetworkAvailable(this) && appData.DashboradVisibility != 0) {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            } else {
                openApplication(2);
            }
        } else if (view == questButton) {
            // Opens the quest test dialog, where the quest counters can be added to or set.
            showQuestTestDialog(view);
        } else if (view == moreGamesButton) {
            if (AppData.isNetworkAvailable(getApplicationContext())) {
                try {
                    startActivity(new Intent(this, MoreGameNew.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            }
        } else if (view == vipButton || view == vipLabel) {
            if (AppData.isNetworkAvailable(getApplicationContext())) {
                appData.firebaseEvents("VIP_Click");
                startActivity(new Intent(this, VipStoreActivity.class));
            } else {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            }
        } else if (view == socialMediaButton || view == socialMediaCount || view == socialMediaIcon) {
            if (AppData.isNetworkAvailable(getApplicationContext())) {
                appData.firebaseEvents("social_media_dashborad_button");
                showSocialDialog(true);
            } else {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            }
        } else if (view == dailyBonusLayout || view == dailyBonusIcon || view == dailyBonusIconTwo || view == dailyBonusIconThree || view == dailyBonusIconFour) {
            // The whole bonus panel and each of its four icons open the daily bonus screen, with
            // the ad-available extra set.
            Intent intent = new Intent(getApplicationContext(), DailyBonus3.class);
            intent.putExtra("adAvailable", true);
            startActivity(intent);
        } else if (view == profileButton) {
            Intent intent = new Intent(this, ProfileScreen.class);
            intent.putExtra("MyProfile", true);
            intent.putExtra("FromWhere", false);
            intent.putExtra("gamecaount", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
        } else if (view == achievementsButton) {
            startActivity(new Intent(getApplication(), ActivityQuestAchivement.class));
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
        } else if (view == leaderboardText) {
            if (AppData.isNetworkAvailable(getApplicationContext())) {
                // Without a client it first uses the last signed-in account if that account
                // already has the games scopes. Otherwise it tries a silent sign-in, which
                // MultiPurposeHolder finishes. A scoped account that is null does nothing.
                if (AppData.mLeaderboardsClient == null) {
                    GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
                    GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this);
                    if (GoogleSignIn.hasPermissions(lastSignedInAccount, signInOptions.getScopeArray())) {
                        if (lastSignedInAccount != null) {
                            AppData.mLeaderboardsClient = Games.getLeaderboardsClient(this, lastSignedInAccount);
                            showLeaderboards();
                        }
                    } else {
                        GoogleSignIn.getClient(this, signInOptions).silentSignIn()
                                .addOnCompleteListener(this, new MultiPurposeHolder(this, signInOptions));
                    }
                } else {
                    showLeaderboards();
                }
            } else {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            }
        } else if (view == chipsText) {
            Intent intent = new Intent(this, BuyChips.class);
            intent.putExtra("isDashabord", true);
            startActivity(intent);
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
        } else if (view == promoText) {
            // The promo text has no action
        } else if (view == settingsButton) {
            startActivity(new Intent(this, SettingScreen.class));
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
        } else if (view == rummyButton) {
            // Builds a new dialog each time, so repeated taps never stack two copies. Its buttons
            // use DismissDialogClickListener and MoreGameClickListener.
            if (indianRummyDialog != null) {
                if (indianRummyDialog.isShowing()) {
                    indianRummyDialog.dismiss();
                }
                indianRummyDialog = null;
            }
            indianRummyDialog = new Dialog(this, R.style.FullHeightDialog);
            indianRummyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            indianRummyDialog.setContentView(R.layout.indian_rummy);
            indianRummyDialog.setCancelable(true);
            Window window = indianRummyDialog.getWindow();
            Objects.requireNonNull(window);
            window.getAttributes().windowAnimations = R.style.dialog_animation;
            MagicTextView text_yes = (MagicTextView) indianRummyDialog.findViewById(R.id.text_yes);
            MagicTextView text_no = (MagicTextView) indianRummyDialog.findViewById(R.id.text_no);

            ScaleButtonEffect yesAnimator = ScaleButtonEffect.attach(text_yes);
            yesAnimator.enableCancelOnMove();
            yesAnimator.downDuration = 50L;
            yesAnimator.upDuration = 125L;
            AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            yesAnimator.upInterpolator = interpolator;
            yesAnimator.downInterpolator = interpolator;
            yesAnimator.setClickListener(new DismissDialogClickListener(this));

            ScaleButtonEffect noAnimator = ScaleButtonEffect.attach(text_no);
            noAnimator.enableCancelOnMove();
            noAnimator.downDuration = 50L;
            noAnimator.upDuration = 125L;
            noAnimator.upInterpolator = interpolator;
            noAnimator.downInterpolator = interpolator;
            noAnimator.setClickListener(new MoreGameClickListener(this));

            if (!isFinishing() && indianRummyDialog.getWindow() != null) {
                // The window is made not focusable while it is shown, given the activity's system
                // UI flags, and then made focusable again. This keeps the screen fullscreen while
                // the dialog appears.
                indianRummyDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                indianRummyDialog.show();
                indianRummyDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                indianRummyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            appData.firebaseEvents("Indian Rummy Ads click");
        } else if (view == playWithFriendsButton) {
            // Shows the loader and overlay, then goes through chooseServer, which may connect
            // before PlayWithFriends opens.
            showLoaderOverlay();
            loaderOverlay.setVisibility(View.VISIBLE);
            chooseServer();
        } else if (view == rateUsButton) {
            appData.firebaseEvents("Rate Us");
            if (AppData.isNetworkAvailable(this)) {
                // Recorded as rated before the store opens. If no app handles the market link, the
                // web listing opens instead.
                PreferenceManager.SetRate(true);
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            } else {
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            }
        } else if (view == facebookButton) {
            // Opens the studio's social page in a browser.
            Logger.Print(">>>>>>   setting screen clicked");
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/sample.studio/")));
        } else if (view == tutorialButton) {
            // The tutorial is the offline game screen with TUT set to 1.
            Intent tutIntent = new Intent(this, PlayingActivity.class);
            tutIntent.putExtra("TUT", 1);
            startActivity(tutIntent);
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
        } else if (view == shareButton) {
            try {
                if (!AppData.isNetworkAvailable(DashBoard_Screen.this)) {
                    showErrorDialog("No network is available. Please check your network connections.",
                            "No Internet Available", false);
                    return;
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        shareText + " https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                // The flag and the one-second timer started here are cleared in onResume when the
                // user comes back from the share sheet.
                shareInProgress = true;
                try {
                    shareTimer = new Timer();
                    appData.Shareclickintime = 0;
                    shareTimer.schedule(new IdleTimerTask(this, 0), 1L, 1000L);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (view == videoChipsText || view == chipsIcon) {
            // Sets isDashboardVideo before showing the ad, so the reward callback can tell this ad
            // came from the dashboard. An open free-chip dialog is closed.
            if (AppData.isNetworkAvailable(DashBoard_Screen.this)) {
                Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 1");
                isDashboardVideo = true;
                GoogleAdsManager.getInstance().ShowRewardedAd(this);
                if (videoDialog != null && videoDialog.isShowing()) {
                    Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 4");
                    AppData.dismissDialog(DashBoard_Screen.this, videoDialog);
                }
            } else {
                Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 8");
                showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
            }
        } else if (view == videoRewardButton) {
            // Builds the free-chip offer with the current video reward amount. The video icon and
            // the close icon each get their own listener, and the dialog is shown only while the
            // activity is not finishing.
            Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 9");
            String rewardchips = String.valueOf(PreferenceManager.GetVideoChips());
            if (videoDialog != null) {
                videoDialog.dismiss();
                videoDialog = null;
            }
            videoDialog = new Dialog(this, R.style.FullHeightDialog);
            videoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            videoDialog.setContentView(R.layout.custom_dialog_free_chips);
            videoDialog.setCancelable(false);

            videoIcon = (ImageView) videoDialog.findViewById(R.id.videoIcon);
            ImageView img = (ImageView) videoDialog.findViewById(R.id.img_close);
            ((TextView) videoDialog.findViewById(R.id.tv_chips)).setText(rewardchips);

            ScaleButtonEffect iconAnimator = ScaleButtonEffect.attach(videoIcon);
            iconAnimator.enableCancelOnMove();
            iconAnimator.downDuration = 50L;
            iconAnimator.upDuration = 125L;
            AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            iconAnimator.upInterpolator = interpolator;
            iconAnimator.downInterpolator = interpolator;
            iconAnimator.setClickListener(new DashboardRewardClickListener(this));

            ScaleButtonEffect closeAnimator = ScaleButtonEffect.attach(img);
            closeAnimator.enableCancelOnMove();
            closeAnimator.downDuration = 50L;
            closeAnimator.upDuration = 125L;
            closeAnimator.upInterpolator = interpolator;
            closeAnimator.downInterpolator = interpolator;
            closeAnimator.setClickListener(new RewardedAdClickListener2(this));

            if (videoDialog != null && !isFinishing()) {
                videoDialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean isDbCollected = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        // The binding wraps the layout already set as content, using its first child, instead of
        // inflating a second copy.
        this.binding = new DashboardBindingImpl(null, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        vipButton = (ImageView) findViewById(R.id.vipButton);
        vipLabel = (TextView) findViewById(R.id.vipLabel);
        socialMediaButton = findViewById(R.id.socialMediaButton);
        socialMediaCount = (TextView) findViewById(R.id.socialMediaCount);
        socialMediaIcon = (ImageView) findViewById(R.id.socialMediaIcon);
        toolTipLayout = findViewById(R.id.toolTipLayout);
        toolTipArrow = (ImageView) findViewById(R.id.toolTipArrow);
        toolTipHand = (ImageView) findViewById(R.id.toolTipHand);
        this.musicManager = MusicManager.getInstance(getApplicationContext());
        String dataString = PreferenceManager.getSocialMediaList();
        // The stored social list is read back from JSON, and the amounts of entries not yet
        // collected are added up. For example, 5000 uncollected and 5000 collected show 5000. The
        // button, count and icon hide only when the stored button flag is off and that total is 0.
        Type type = new TypeToken<SocialMediaLinks>() {
        }.getType();
        (socialMediaLinks = (SocialMediaLinks) gson.fromJson(dataString, type)).toString();
        long sum = 0L;
        for (int i = 0; i < socialMediaLinks.getData().size(); i++) {
            SocialMedia socialMedia = (SocialMedia) socialMediaLinks.getData().get(i);
            if (!socialMedia.isCollected()) {
                sum += socialMedia.getAmount();
            }
        }
        socialMediaCount.setVisibility(!PreferenceManager.getSocialMediaBtn() && sum == 0L ? View.GONE : View.VISIBLE);
        socialMediaCount.setText(PreferenceManager.NumFormat(sum));
        socialMediaButton.setVisibility(!PreferenceManager.getSocialMediaBtn() && sum == 0L ? View.GONE : View.VISIBLE);
        socialMediaIcon.setVisibility(PreferenceManager.getSocialMediaBtn() || sum != 0L ? View.VISIBLE : View.GONE);

        // With no saved codes, a one-item seed list is saved. Otherwise the saved JSON list
        // replaces the default.
        if (PreferenceManager.getSocialCode().equalsIgnoreCase("")) {
            if (socialCodes.size() == 0) {
                socialCodes.add("1234");
                PreferenceManager.setSocialCode(gson.toJson(socialCodes));
            }
        } else {
            Type type1 = new TypeToken<List<String>>() {
            }.getType();
            socialCodes = (List) gson.fromJson(PreferenceManager.getSocialCode(), type1);
        }

        // The keep-screen-on flag is added only below API 27. onDestroy clears it either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        appFonts = new AppFonts(getAssets());

        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;
        avatarLoaded = true;

        thirdPartyButtonLayout = (RelativeLayout) findViewById(R.id.parentDBLayout);
        dashButtonImage = (RoundImageView) findViewById(R.id.dbRoundImage);
        dashButtonImage2 = (RoundImageView) findViewById(R.id.dbRoundImage2);
        bannerImage = (AppCompatImageView) findViewById(R.id.thirdpartybanner);
        bonusHeader = (TextView) findViewById(R.id.tvDesc);
        bonusFrame = (FrameLayout) findViewById(R.id.flTimer);
        bonusFrame.setBackground(getResources().getDrawable(R.drawable.txt_img_bg));
        bonusFrame.setVisibility(View.VISIBLE);
        videoRewardButton = (ImageView) findViewById(R.id.imageHolder);
        vipFrame = (FrameLayout) findViewById(R.id.flVip);
        vipText = (TextView) findViewById(R.id.tvVip);
        rightFireworks = (ImageView) findViewById(R.id.cardturn1);
        rightFireworkBg = (ImageView) findViewById(R.id.cardturn2);
        crackerBg = (ImageView) findViewById(R.id.cardturn4);
        leftFireworks = (ImageView) findViewById(R.id.cardturn3);

        ScaleButtonEffect videoRewardAnimator = ScaleButtonEffect.attach(videoRewardButton);
        videoRewardAnimator.enableCancelOnMove();
        videoRewardAnimator.downDuration = 50L;
        videoRewardAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        videoRewardAnimator.upInterpolator = interpolator;
        videoRewardAnimator.downInterpolator = interpolator;
        // The activity is the click listener for this view and the many below, so onClick tells
        // them apart by comparing the view.
        videoRewardAnimator.setClickListener(this);

        profileButton = (ImageView) findViewById(R.id.btn_profile);
        avatarImage = (CircularImageView) findViewById(R.id.img_avatar);
        nameText = (MagicTextView) findViewById(R.id.tv_name);
        chipsText = (MagicTextView) findViewById(R.id.tv_chip);
        promoText = (MagicTextView) findViewById(R.id.btn_promo);
        questButton = (Button) findViewById(R.id.btn_quest);
        achievementsButton = (ImageView) findViewById(R.id.achievements_button);
        topBanner = (ImageView) findViewById(R.id.topBanner);
        tutorialButton = (ImageView) findViewById(R.id.tutorial_button);
        settingsButton = (ImageView) findViewById(R.id.settings_button);
        leaderboardText = (MagicTextView) findViewById(R.id.btn_leaderboard);

        ScaleButtonEffect loaderOverlayAnimator = ScaleButtonEffect.attach(loaderOverlay = findViewById(R.id.loaderLayout));
        loaderOverlayAnimator.enableCancelOnMove();
        loaderOverlayAnimator.downDuration = 50L;
        loaderOverlayAnimator.upDuration = 125L;
        loaderOverlayAnimator.upInterpolator = interpolator;
        loaderOverlayAnimator.downInterpolator = interpolator;
        loaderOverlayAnimator.setClickListener(null);

        moreGamesButton = (TextView) findViewById(R.id.tvMoreGames);
        videoChipsText = (TextViewWithImages) findViewById(R.id.tvChips);
        chipsIcon = (ImageView) findViewById(R.id.chipsImage);
        videoChipsText.setTypeface(appFonts.PSRegular);
        moreGamesButton.setTypeface(appFonts.PSRegular);

        labelOne = (TextView) findViewById(R.id.tvTitle1);
        labelThree = (TextView) findViewById(R.id.tvTitle2);
        labelTwo = (TextView) findViewById(R.id.tvDesc3);
        labelOne.setTypeface(appFonts.PSRegular);
        labelTwo.setTypeface(appFonts.PSRegular);
        labelThree.setTypeface(appFonts.PSRegular);

        ScaleButtonEffect mindiAnimator = ScaleButtonEffect.attach(mindiButton = (ImageView) findViewById(R.id.mindi));
        mindiAnimator.enableCancelOnMove();
        mindiAnimator.downDuration = 50L;
        mindiAnimator.upDuration = 125L;
        mindiAnimator.upInterpolator = interpolator;
        mindiAnimator.downInterpolator = interpolator;
        mindiAnimator.setClickListener(this);

        ScaleButtonEffect deckOneAnimator = ScaleButtonEffect.attach(deckOneButton = (ImageView) findViewById(R.id.mindiOne));
        deckOneAnimator.enableCancelOnMove();
        deckOneAnimator.downDuration = 50L;
        deckOneAnimator.upDuration = 125L;
        deckOneAnimator.upInterpolator = interpolator;
        deckOneAnimator.downInterpolator = interpolator;
        deckOneAnimator.setClickListener(this);

        ScaleButtonEffect deckTwoAnimator = ScaleButtonEffect.attach(deckTwoButton = (ImageView) findViewById(R.id.mindiTwo));
        deckTwoAnimator.enableCancelOnMove();
        deckTwoAnimator.downDuration = 50L;
        deckTwoAnimator.upDuration = 125L;
        deckTwoAnimator.upInterpolator = interpolator;
        deckTwoAnimator.downInterpolator = interpolator;
        deckTwoAnimator.setClickListener(this);

        ScaleButtonEffect welleTiaAnimator = ScaleButtonEffect.attach(welleTiaButton = (ImageView) findViewById(R.id.welleTia));
        welleTiaAnimator.enableCancelOnMove();
        welleTiaAnimator.downDuration = 50L;
        welleTiaAnimator.upDuration = 125L;
        welleTiaAnimator.upInterpolator = interpolator;
        welleTiaAnimator.downInterpolator = interpolator;
        welleTiaAnimator.setClickListener(this);

        ScaleButtonEffect ludoAnimator = ScaleButtonEffect.attach(ludoButton = (ImageView) findViewById(R.id.ludo));
        ludoAnimator.enableCancelOnMove();
        ludoAnimator.downDuration = 50L;
        ludoAnimator.upDuration = 125L;
        ludoAnimator.upInterpolator = interpolator;
        ludoAnimator.downInterpolator = interpolator;
        ludoAnimator.setClickListener(this);

        collectGroup = (Group) findViewById(R.id.collect_group);
        rummyButton = (MagicTextView) findViewById(R.id.imgRummy);

        ScaleButtonEffect playWithFriendsAnimator = ScaleButtonEffect.attach(playWithFriendsButton = findViewById(R.id.play_with_friends));
        playWithFriendsAnimator.enableCancelOnMove();
        playWithFriendsAnimator.downDuration = 50L;
        playWithFriendsAnimator.upDuration = 125L;
        playWithFriendsAnimator.upInterpolator = interpolator;
        playWithFriendsAnimator.downInterpolator = interpolator;
        playWithFriendsAnimator.setClickListener(this);

        titleText = (TextView) findViewById(R.id.txt11);
        dailyBonusLayout = (ConstraintLayout) findViewById(R.id.layout_daily_bonus);
        dailyBonusIcon = (ImageView) findViewById(R.id.imgDailyBonus);
        dailyBonusIconTwo = (ImageView) findViewById(R.id.imgBonusIcon3);
        dailyBonusIconThree = (ImageView) findViewById(R.id.imgBonusIcon);
        dailyBonusIconFour = (ImageView) findViewById(R.id.imgBonusIcon2);

        ScaleButtonEffect dailyBonusLayoutAnimator = ScaleButtonEffect.attach(dailyBonusLayout);
        dailyBonusLayoutAnimator.enableCancelOnMove();
        dailyBonusLayoutAnimator.downDuration = 50L;
        dailyBonusLayoutAnimator.upDuration = 125L;
        dailyBonusLayoutAnimator.upInterpolator = interpolator;
        dailyBonusLayoutAnimator.downInterpolator = interpolator;
        dailyBonusLayoutAnimator.setClickListener(this);

        ScaleButtonEffect dailyBonusIconAnimator = ScaleButtonEffect.attach(dailyBonusIcon);
        dailyBonusIconAnimator.enableCancelOnMove();
        dailyBonusIconAnimator.downDuration = 50L;
        dailyBonusIconAnimator.upDuration = 125L;
        dailyBonusIconAnimator.upInterpolator = interpolator;
        dailyBonusIconAnimator.downInterpolator = interpolator;
        dailyBonusIconAnimator.setClickListener(this);

        ScaleButtonEffect dailyBonusIconTwoAnimator = ScaleButtonEffect.attach(dailyBonusIconTwo);
        dailyBonusIconTwoAnimator.enableCancelOnMove();
        dailyBonusIconTwoAnimator.downDuration = 50L;
        dailyBonusIconTwoAnimator.upDuration = 125L;
        dailyBonusIconTwoAnimator.upInterpolator = interpolator;
        dailyBonusIconTwoAnimator.downInterpolator = interpolator;
        dailyBonusIconTwoAnimator.setClickListener(this);

        ScaleButtonEffect dailyBonusIconThreeAnimator = ScaleButtonEffect.attach(dailyBonusIconThree);
        dailyBonusIconThreeAnimator.enableCancelOnMove();
        dailyBonusIconThreeAnimator.downDuration = 50L;
        dailyBonusIconThreeAnimator.upDuration = 125L;
        dailyBonusIconThreeAnimator.upInterpolator = interpolator;
        dailyBonusIconThreeAnimator.downInterpolator = interpolator;
        dailyBonusIconThreeAnimator.setClickListener(this);

        ScaleButtonEffect dailyBonusIconFourAnimator = ScaleButtonEffect.attach(dailyBonusIconFour);
        dailyBonusIconFourAnimator.enableCancelOnMove();
        dailyBonusIconFourAnimator.downDuration = 50L;
        dailyBonusIconFourAnimator.upDuration = 125L;
        dailyBonusIconFourAnimator.upInterpolator = interpolator;
        dailyBonusIconFourAnimator.downInterpolator = interpolator;
        dailyBonusIconFourAnimator.setClickListener(this);

        ScaleButtonEffect leaderboardAnimator = ScaleButtonEffect.attach(leaderboardText);
        leaderboardAnimator.enableCancelOnMove();
        leaderboardAnimator.downDuration = 50L;
        leaderboardAnimator.upDuration = 125L;
        leaderboardAnimator.upInterpolator = interpolator;
        leaderboardAnimator.downInterpolator = interpolator;
        leaderboardAnimator.setClickListener(this);

        ScaleButtonEffect vipButtonAnimator = ScaleButtonEffect.attach(vipButton);
        vipButtonAnimator.enableCancelOnMove();
        vipButtonAnimator.downDuration = 50L;
        vipButtonAnimator.upDuration = 125L;
        vipButtonAnimator.upInterpolator = interpolator;
        vipButtonAnimator.downInterpolator = interpolator;
        vipButtonAnimator.setClickListener(this);

        // These three views get the shared interpolator and listener, but their press durations
        // are not set here, unlike the other buttons.
        View[] socialViews = {socialMediaButton, socialMediaCount, socialMediaIcon};
        for (View socialView : socialViews) {
            ScaleButtonEffect socialAnimator = ScaleButtonEffect.attach(socialView);
            socialAnimator.enableCancelOnMove();
            socialAnimator.setDownInterpolator(interpolator);
            socialAnimator.setUpInterpolator(interpolator);
            socialAnimator.setClickListener(this);
        }

        ScaleButtonEffect vipLabelAnimator = ScaleButtonEffect.attach(vipLabel);
        vipLabelAnimator.enableCancelOnMove();
        vipLabelAnimator.downDuration = 50L;
        vipLabelAnimator.upDuration = 125L;
        vipLabelAnimator.upInterpolator = interpolator;
        vipLabelAnimator.downInterpolator = interpolator;
        vipLabelAnimator.setClickListener(this);

        vipLabel.setTypeface(FontLoader.getFont(this, R.font.laoocomono));

        String liveVersion;
        try {
            // If the package lookup fails, the version label shows "null", because a null string
            // is joined into the text.
            liveVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            liveVersion = null;
        }
        versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText("" + liveVersion);

        rateUsButton = (ImageView) findViewById(R.id.rate_button);
        shareButton = (ImageView) findViewById(R.id.share_button);
        facebookButton = (ImageView) findViewById(R.id.facebook);

        ScaleButtonEffect profileAnimator = ScaleButtonEffect.attach(profileButton);
        profileAnimator.enableCancelOnMove();
        profileAnimator.downDuration = 50L;
        profileAnimator.upDuration = 125L;
        profileAnimator.upInterpolator = interpolator;
        profileAnimator.downInterpolator = interpolator;
        profileAnimator.setClickListener(this);

        ScaleButtonEffect chipsTextAnimator = ScaleButtonEffect.attach(chipsText);
        chipsTextAnimator.enableCancelOnMove();
        chipsTextAnimator.downDuration = 50L;
        chipsTextAnimator.upDuration = 125L;
        chipsTextAnimator.upInterpolator = interpolator;
        chipsTextAnimator.downInterpolator = interpolator;
        chipsTextAnimator.setClickListener(this);

        ScaleButtonEffect promoAnimator = ScaleButtonEffect.attach(promoText);
        promoAnimator.enableCancelOnMove();
        promoAnimator.downDuration = 50L;
        promoAnimator.upDuration = 125L;
        promoAnimator.upInterpolator = interpolator;
        promoAnimator.downInterpolator = interpolator;
        promoAnimator.setClickListener(this);

        ScaleButtonEffect questAnimator = ScaleButtonEffect.attach(questButton);
        questAnimator.enableCancelOnMove();
        questAnimator.downDuration = 50L;
        questAnimator.upDuration = 125L;
        questAnimator.upInterpolator = interpolator;
        questAnimator.downInterpolator = interpolator;
        questAnimator.setClickListener(this);

        ScaleButtonEffect achievementsAnimator = ScaleButtonEffect.attach(achievementsButton);
        achievementsAnimator.enableCancelOnMove();
        achievementsAnimator.downDuration = 50L;
        achievementsAnimator.upDuration = 125L;
        achievementsAnimator.upInterpolator = interpolator;
        achievementsAnimator.downInterpolator = interpolator;
        achievementsAnimator.setClickListener(this);

        ScaleButtonEffect settingsAnimator = ScaleButtonEffect.attach(settingsButton);
        settingsAnimator.enableCancelOnMove();
        settingsAnimator.downDuration = 50L;
        settingsAnimator.upDuration = 125L;
        settingsAnimator.upInterpolator = interpolator;
        settingsAnimator.downInterpolator = interpolator;
        settingsAnimator.setClickListener(this);

        ScaleButtonEffect tutorialAnimator = ScaleButtonEffect.attach(tutorialButton);
        tutorialAnimator.enableCancelOnMove();
        tutorialAnimator.downDuration = 50L;
        tutorialAnimator.upDuration = 125L;
        tutorialAnimator.upInterpolator = interpolator;
        tutorialAnimator.downInterpolator = interpolator;
        tutorialAnimator.setClickListener(this);

        ScaleButtonEffect topBannerAnimator = ScaleButtonEffect.attach(topBanner);
        topBannerAnimator.enableCancelOnMove();
        topBannerAnimator.downDuration = 50L;
        topBannerAnimator.upDuration = 125L;
        topBannerAnimator.upInterpolator = interpolator;
        topBannerAnimator.downInterpolator = interpolator;
        topBannerAnimator.setClickListener(this);

        ScaleButtonEffect moreGamesAnimator = ScaleButtonEffect.attach(moreGamesButton);
        moreGamesAnimator.enableCancelOnMove();
        moreGamesAnimator.downDuration = 50L;
        moreGamesAnimator.upDuration = 125L;
        moreGamesAnimator.upInterpolator = interpolator;
        moreGamesAnimator.downInterpolator = interpolator;
        moreGamesAnimator.setClickListener(this);

        ScaleButtonEffect videoChipsAnimator = ScaleButtonEffect.attach(videoChipsText);
        videoChipsAnimator.enableCancelOnMove();
        videoChipsAnimator.downDuration = 50L;
        videoChipsAnimator.upDuration = 125L;
        videoChipsAnimator.upInterpolator = interpolator;
        videoChipsAnimator.downInterpolator = interpolator;
        videoChipsAnimator.setClickListener(this);

        ScaleButtonEffect chipsIconAnimator = ScaleButtonEffect.attach(chipsIcon);
        chipsIconAnimator.enableCancelOnMove();
        chipsIconAnimator.downDuration = 50L;
        chipsIconAnimator.upDuration = 125L;
        chipsIconAnimator.upInterpolator = interpolator;
        chipsIconAnimator.downInterpolator = interpolator;
        chipsIconAnimator.setClickListener(this);

        ScaleButtonEffect rateUsAnimator = ScaleButtonEffect.attach(rateUsButton);
        rateUsAnimator.enableCancelOnMove();
        rateUsAnimator.downDuration = 50L;
        rateUsAnimator.upDuration = 125L;
        rateUsAnimator.upInterpolator = interpolator;
        rateUsAnimator.downInterpolator = interpolator;
        rateUsAnimator.setClickListener(this);

        ScaleButtonEffect shareAnimator = ScaleButtonEffect.attach(shareButton);
        shareAnimator.enableCancelOnMove();
        shareAnimator.downDuration = 50L;
        shareAnimator.upDuration = 125L;
        shareAnimator.upInterpolator = interpolator;
        shareAnimator.downInterpolator = interpolator;
        shareAnimator.setClickListener(this);

        ScaleButtonEffect facebookAnimator = ScaleButtonEffect.attach(facebookButton);
        facebookAnimator.enableCancelOnMove();
        facebookAnimator.downDuration = 50L;
        facebookAnimator.upDuration = 125L;
        facebookAnimator.upInterpolator = interpolator;
        facebookAnimator.downInterpolator = interpolator;
        facebookAnimator.setClickListener(this);

        ScaleButtonEffect rummyAnimator = ScaleButtonEffect.attach(rummyButton);
        rummyAnimator.enableCancelOnMove();
        rummyAnimator.downDuration = 50L;
        rummyAnimator.upDuration = 125L;
        rummyAnimator.upInterpolator = interpolator;
        rummyAnimator.downInterpolator = interpolator;
        rummyAnimator.setClickListener(this);

        versionText.setTypeface(appFonts.PSRegular);
        titleText.setTypeface(appFonts.PSRegular);
        vipText.setTypeface(appFonts.PSRegular);
        nameText.setTypeface(appFonts.PSRegular);
        chipsText.setTypeface(appFonts.PSRegular);
        questButton.setTypeface(appFonts.PSRegular);

        // Created before anything that posts to it. The invite message just below and
        // refreshProfile in onResume both need it.
        handler = new Handler(Looper.getMainLooper(), new DashboardMessageHandler(this));
        new PurchaseHandler(this, this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        appData.CalculateDisplaySize(this);
        Bundle extras = getIntent().getExtras();
        Logger.e("DashBoard_Screen →→→ ", " dashboard onCreate LINK ++++++++++++++  11 >>>> " + extras);
        if (extras != null) {
            Logger.e("DashBoard_Screen →→→ ", " dashboard onCreate LINK ++++++++++++++  22 >>>> " + extras);
            // An invite link passed as an extra becomes a 3080 message. The queued message is
            // handled only after onCreate returns, so the setup below finishes first.
            if (extras.containsKey("fromInviteTableLink") && extras.getBoolean("fromInviteTableLink")) {
                Logger.e("DashBoard_Screen →→→ ", " dashboard onCreate LINK ++++++++++++++  33  fromInviteTableLink >>>> " + extras.getBoolean("fromInviteTableLink"));
                if (handler != null) {
                    openPlayWithFriends = true;
                    Message inviteMsg = new Message();
                    inviteMsg.what = 3080;
                    inviteMsg.obj = extras.getString("data");
                    handler.sendMessage(inviteMsg);
                }
            }
        }

        // Asks for notification permission on API 33 and above with request code 112, unless the
        // first-time tooltip flag is set.
        if (Build.VERSION.SDK_INT > 32) {
            if (!PreferenceManager.Get_FirstTimeToolTip() && !shouldShowRequestPermissionRationale("112") && (Build.VERSION.SDK_INT > 32)) {
                try {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new DashboardTaskListener(this, 1));

        // Defaults load from an XML resource first. fetchAndActivate then runs, and its completion
        // goes to RewardAdCallback, tied to this activity's lifecycle.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
                .addOnCompleteListener(new DashboardTaskListener(this, 0));
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RewardAdCallback(this));

        // DashBoardInitTask variant 0 runs 500 ms after setup, once the first layout pass is
        // likely done.
        new Handler(Looper.getMainLooper()).postDelayed(new DashBoardInitTask(this, 0), 500L);

        chipsAnimation = new AnimationDrawable();
        // Six frames of 300 ms each loop every 1.8 s. The animation is started by a posted task,
        // so it begins after the view is attached.
        for (int i = 1; i <= 6; i++) {
            int resId = getResources().getIdentifier(ResourceNameBuilder.build(i, "chips"), "drawable", getPackageName());
            chipsAnimation.addFrame(getResources().getDrawable(resId), 300);
        }
        chipsAnimation.setOneShot(false);
        chipsIcon.setBackground(chipsAnimation);
        chipsIcon.post(new DashBoardTask(this, 4));

        vipAnimation = new AnimationDrawable();
        // Twelve frames of 200 ms each loop every 2.4 s, and are started the same way through a
        // posted task.
        for (int i = 1; i <= 12; i++) {
            int resId = getResources().getIdentifier(ResourceNameBuilder.build(i, "btn_vip_store_dash_"), "drawable", getPackageName());
            vipAnimation.addFrame(getResources().getDrawable(resId), 200);
        }
        vipAnimation.setOneShot(false);
        vipButton.setBackground(vipAnimation);
        vipButton.post(new DashBoardTask(this, 5));
        videoChipsText.setText(getResources().getString(R.string.AdsChip).replace("###", "" + PreferenceManager.GetVideoChips()));
        if (bonusAmounts == null) {
            bonusAmounts = new long[]{250L, 500L, 750L, 1000L};
        } else if (bonusAmounts.length == 0) {
            bonusAmounts = new long[]{250L, 500L, 750L, 1000L};
        }

        ScaleButtonEffect bonusFrameAnimator = ScaleButtonEffect.attach(bonusFrame);
        bonusFrameAnimator.enableCancelOnMove();
        bonusFrameAnimator.downDuration = 50L;
        bonusFrameAnimator.upDuration = 125L;
        bonusFrameAnimator.downInterpolator = bonusFrameAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        bonusFrameAnimator.setClickListener(new BonusClickListener2(this));

        bonusHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(26.0F));
        bonusHeader.setTypeface(appFonts.PSRegular, Typeface.BOLD);
        // The step goes back to 0, and showTimerDialog fills the frame and label arrays before
        // startBonusTimer indexes them. Reversing these two calls would hit empty array slots.
        appData.isBonusTimerStart = false;
        appData.bonusCount = 0;
        showTimerDialog();
        startBonusTimer(bonusDurations[0], "abc");

        Logger.e("DashBoard_Screen →→→ ", "setSpecialBonus: current :: " + Calendar.getInstance().getTimeInMillis() + "  day7 :: " + PreferenceManager.getSpecialBonusCountDay7());
        // A stored time of -1 means no special bonus is waiting. Once the stored time has passed,
        // it is reset and MagicBoxCollector opens with the Special_Bonus source.
        if (PreferenceManager.getSpecialBonusCountDay7() != -1L
                && Calendar.getInstance().getTimeInMillis() > PreferenceManager.getSpecialBonusCountDay7()) {
            PreferenceManager.setSpecialBonusCountDay7(-1L);
            Intent intent = new Intent(this, MagicBoxCollector.class);
            intent.putExtra("isFrom", "Special_Bonus");
            startActivity(intent);
        }

        // Expire purchased VIP items whose remaining hours have run out
        boolean vipChecked;
        // The avatar's remaining hours are worked out from its stored expiry date. Zero or less
        // clears the avatar and sets the default picture when the user has none, then shows the
        // expiry dialog.
        if (PreferenceManager.getVipStoreAvatarDate() != -1L) {
            int avatarHour = PreferenceManager.getAvatarHour();
            if ((avatarHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreAvatarDate()
                    - System.currentTimeMillis()), 60 * 60 * 1000, avatarHour)) <= 0) {
                PreferenceManager.setVipStoreAvatarDate(-1L);
                PreferenceManager.setVipStoreAvatar("");
                PreferenceManager.setIsProfileUpdated(true);
                if (PreferenceManager.GetUserPicture().length() <= 0 && PreferenceManager.getProfile_pic() == 0) {
                    PreferenceManager.setProfile_pic(R.drawable.profile1);
                }
                showVipExpiredDialog();
                vipChecked = true;
            } else {
                vipChecked = false;
            }
        } else {
            vipChecked = false;
        }
        // For the badge, cards, table and theme, expiry clears the stored item.
        // showVipExpiredDialog is called whenever the date was set, but it builds its dialog only
        // when all five dates are -1, so it appears only after the last item expires.
        if (PreferenceManager.getVipStoreBadgeDate() != -1L) {
            int badgeHour = PreferenceManager.getBadgeHour();
            if ((badgeHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreBadgeDate()
                    - System.currentTimeMillis()), 60 * 60 * 1000, badgeHour)) <= 0) {
                PreferenceManager.setVipStoreBadgeDate(-1L);
                PreferenceManager.setVipStoreBadge("");
            }
            showVipExpiredDialog();
            vipChecked = true;
        }
        if (PreferenceManager.getVipStoreCardsDate() != -1L) {
            int cardHour = PreferenceManager.getCardHour();
            if ((cardHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreCardsDate()
                    - System.currentTimeMillis()), 60 * 60 * 1000, cardHour)) <= 0) {
                PreferenceManager.setVipStoreCardsDate(-1L);
                PreferenceManager.setVipStoreCards("");
                PreferenceManager.setVipStoreCardsLoadURL("");
                appData.cardimage = null;
            }
            showVipExpiredDialog();
            vipChecked = true;
        }
        if (PreferenceManager.getVipStoreTableDate() != -1L) {
            int tableHour = PreferenceManager.getTableHour();
            if ((tableHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreTableDate()
                    - System.currentTimeMillis()), 60 * 60 * 1000, tableHour)) <= 0) {
                PreferenceManager.setVipStoreTableDate(-1L);
                PreferenceManager.setVipStoreTable("");
                PreferenceManager.setVipStoreTableLoadURL("");
            }
            showVipExpiredDialog();
            vipChecked = true;
        }
        if (PreferenceManager.getVipStoreThemeDate() != -1L) {
            int themeHour = PreferenceManager.getThemeHour();
            if ((themeHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreThemeDate()
                    - System.currentTimeMillis()), 60 * 60 * 1000, themeHour)) <= 0) {
                PreferenceManager.setVipStoreThemeDate(-1L);
                PreferenceManager.setVipStoreTheme("");
                PreferenceManager.setVipStoreThemeLoadURL("");
            }
            showVipExpiredDialog();
            vipChecked = true;
        }

        Logger.print("tag", "vipstore time for AVATAR :: " + avatarHoursLeft
                + "  BADGE :: " + badgeHoursLeft
                + " CARD :: " + cardHoursLeft + "  TABLE :: " + tableHoursLeft + " THEME :: " + themeHoursLeft);

        // The social dialog is shown only when no VIP date was checked, so it does not appear
        // together with the expiry dialog.
        if (!vipChecked) {
            if (socialDialog != null) {
                AppData.showDialog(this, socialDialog, R.style.dialog_animation);
            }
        }

        appData.DbcollectCount = PreferenceManager.GetDBCollectCount();
        Calendar calendar = Calendar.getInstance();
        appData.currentDate = calendar.get(Calendar.DATE);
        // Calendar months count from 0, so 1 is added to store months 1 to 12.
        appData.currentMonth = calendar.get(Calendar.MONTH) + 1;
        appData.currentYear = calendar.get(Calendar.YEAR);
        appData.currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        // On the first launch, the install day and year are recorded and the daily bonus is marked
        // as collected for today.
        if (PreferenceManager.GetInstallday() == 0) {
            Logger.Print(">>> VVV >>> DailyBonus:::333 ");
            PreferenceManager.SetInstallday(appData.currentDay);
            PreferenceManager.SetInstallyear(appData.currentYear);
            PreferenceManager.SetDBcollected(true);
            PreferenceManager.SetDBDate(appData.currentDate);
        }

        // Clears isDbCollected when the current year is past the install year, or when it is the
        // same year and the day of the year has reached the stored bonus date.
        if (appData.currentYear >= PreferenceManager.GetInstallyear() && (appData.currentYear
                > PreferenceManager.GetInstallyear() || appData.currentDay >= PreferenceManager.GetDBDate())) {
            isDbCollected = false;
        }

        // A new day of the month resets every daily quest counter and claim count to 0 and sets
        // the daily alarm again.
        if (appData.currentDate != PreferenceManager.GetDate()) {
            PreferenceManager.SetDate(appData.currentDate);
            PreferenceManager.SetQuestMindiCourtTodayCount(0);
            PreferenceManager.SetQuestWonTodayCount(0);
            PreferenceManager.SetQuestMindiWonOneDeckTodayCount(0);
            PreferenceManager.SetQuestMindiWonTwoDeckTodayCount(0);
            PreferenceManager.SetQuestMindiWonThreeDeckTodayCount(0);
            PreferenceManager.SetQuestMindiCourtClaimCountToday(0);
            PreferenceManager.SetQuestWonClaimCountToday(0);
            PreferenceManager.SetQuestMindiWonOneDeckClaimCountToday(0);
            PreferenceManager.SetQuestMindiWonTwoDeckClaimCountToday(0);
            PreferenceManager.SetQuestMindiWonThreeDeckClaimCountToday(0);
            scheduleMidnightAlarm();
        }

        Logger.Print(">>> VVV >>> DailyBonus:::222 " + appData.currentDate);
        Logger.Print(">>> VVV >>> DailyBonus:GetDBDate::222 " + PreferenceManager.GetDBDate());
        Logger.Print(">>> VVV >>> DailyBonus::isDbCollected:222 " + isDbCollected);

        // Opens the daily bonus when the stored bonus date is not today and the check above
        // cleared isDbCollected. Otherwise it opens the bonus only when today's bonus is still
        // uncollected and this is not the first run.
        if (appData.currentDate != PreferenceManager.GetDBDate() && !isDbCollected) {
            Logger.Print(">>> VVV >>> DailyBonus:::222 ");
            startActivity(new Intent(this, DailyBonus3.class));
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
            scheduleMidnightAlarm();
        } else {
            Logger.Print(">>> VVV >>> DailyBonus:::GetDBcollected  " + PreferenceManager.GetDBcollected() + " >>>GetFirstTime >>> " + PreferenceManager.GetFirstTime());
            if (!PreferenceManager.GetDBcollected() && PreferenceManager.GetFirstTime() != 0) {
                Logger.Print(">>> VVV >>> DailyBonus:::111 ");
                startActivity(new Intent(this, DailyBonus3.class));
                overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
            }
        }
        // The daily bonus panel is offered only while today's bonus is not collected.
        dailyBonusLayout.setVisibility(appData.currentDate != PreferenceManager.GetDBDate()
                || !PreferenceManager.GetDBcollected() ? View.VISIBLE : View.GONE);

        RewardAdCallback rewardAdCallback = new RewardAdCallback(this);
        // Registers a rewarded-ad listener with the shared ads manager, tied to this activity.
        GoogleAdsManager.getInstance().attachRewardedListener(rewardAdCallback);
    }

    @Override
    public final void onDestroy() {
        AppData data = appData;
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Logger.print("DashBoard_Screen →→→ ", "Destroy called");
            data.isAppisRunning = false;
            findViewById(R.id.tv_chip).setBackgroundResource(0);
            topBanner.setImageResource(0);
            settingsButton.setImageResource(0);
            avatarImage.setImageResource(0);
            avatarImage.setImageDrawable(null);
            avatarImage.destroyBitmap();
            avatarImage.setImageBitmap(null);
            if (data.tableused != null) {
                data.tableused = null;
            }
            if (AppData.heartBeatTimer != null) {
                AppData.heartBeatTimer.cancel();
                AppData.heartBeatTimer = null;
            }
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        wasPaused = true;
        if (bonusTimer != null && appData.isBonusTimerStart) {
            bonusTimer.cancel();
            bonusTimer = null;
        }
        if (bonusFrame != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) bonusFrame.getTag()).cancel();
            bonusFrame.setTag(null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.Print(" Dashboard on Resume ................................................");
        try {
            ConnectionController.onActivityResume(this);
            AppData.setContext(DashBoard_Screen.this);
            loadAvatarOnce();
            appData.handler = handler;
            if (shareInProgress) {
                shareInProgress = false;
                if (shareTimer != null) {
                    shareTimer.cancel();
                    shareTimer.purge();
                }
            }
            Logger.e("DashBoard_Screen →→→ ", "onResume: .................. chips :: " + PreferenceManager.GetChips() + "  set7DaysAlarm :: " + appData.set7DayAlarm);
            // Same 25000-chip rule as in applyRemoteConfig, run again here because the balance may
            // have changed in another screen.
            if (PreferenceManager.GetChips() < 25000L && !appData.set7DayAlarm) {
                appData.set7DayAlarm = true;
                scheduleDailyAlarm();
            } else if (PreferenceManager.GetChips() > 25000L && appData.set7DayAlarm) {
                cancelSevenDayAlarm();
            }
            refreshProfile();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // An empty response skips this block. Otherwise the "game" object supplies the video
        // reward and timer, and the first "moreGames" entry with its n, i and pn fields. The
        // button shows only when that array has entries.
        if (!appData.HttpResponse.equals("")) {
            try {
                JSONObject androidJSONObject = new JSONObject(appData.HttpResponse).getJSONObject("game");
                Logger.Print(" Dashboard on Resume data of response = " + androidJSONObject.toString());
                if (androidJSONObject.has("video_reward")) {
                    PreferenceManager.SetVideoChips(Integer.parseInt(androidJSONObject.getString("video_reward")));
                }
                if (androidJSONObject.has("ads_video_timer")) {
                    PreferenceManager.SetVideo_Timer(Integer.parseInt(androidJSONObject.getString("ads_video_timer")));
                }
                if (androidJSONObject.has("moreGames")) {
                    JSONArray moreGamesArray = androidJSONObject.optJSONArray("moreGames");
                    hasMoreGames = moreGamesArray != null && moreGamesArray.length() > 0;
                    if (hasMoreGames) {
                        JSONObject game = moreGamesArray.getJSONObject(0);
                        moreGameItem = new MoreGameItem();
                        moreGameItem.title = game.getString("n");
                        moreGameItem.imageUrl = game.getString("i");
                        moreGameItem.label = game.getString("pn");
                    }
                } else {
                    hasMoreGames = false;
                }
                if (moreGamesButton != null) {
                    moreGamesButton.setVisibility(hasMoreGames ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logger.Print(" Dashboard on Resume data of response2222 = " + PreferenceManager.GetVideo_Timer());
        // Restarts from the remaining milliseconds when the countdown was running at pause time.
        // Otherwise it shows the ready-to-collect state again.
        if (wasPaused) {
            wasPaused = false;
            if (appData.isBonusTimerStart) {
                com.google.android.gms.internal.drive.a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  "),
                        appData.BonusmilliLeft);
                startBonusTimer(appData.BonusmilliLeft, "ghi");
            } else {
                stopBonusTimer();
            }
        }

        // The VIP card image is cached on disk and handed to DrawableTarget2 variant 0. An empty
        // stored address gives the target no drawable to show.
        RequestBuilder<Drawable> cardRequest = Glide.with(this)
                .load(PreferenceManager.getVipStoreCardsLoadURL())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
        cardRequest.into(new DrawableTarget2(this, 0));

        if (botsLoaded) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("botsCount", 100);
                ApiCall.getUsers(jsonObject, new BotDataCallback(this));
            } catch (Exception ex) {
                ex.getMessage();
                ex.printStackTrace();
            }
        }
        // When the social dialog is still open, for example after returning from a follow link,
        // each row is locked again from its collected state and the total of uncollected amounts
        // is worked out again. Any collected entry cancels the launch prompt. The list is saved
        // and synced.
        if (socialDialog != null && socialDialog.isShowing()) {
            long sum = 0L;
            boolean allDone = true;
            for (int i = 0; i < socialBinders.length; i++) {
                SocialMedia socialMedia = (SocialMedia) socialMediaLinks.getData().get(i);
                SocialMediaBinder binder = socialBinders[i];
                if (binder != null) {
                    binder.setLocked(socialMedia.isCollected());
                }
                allDone &= socialMedia.isCollected();
                if (socialMedia.isCollected()) {
                    socialMediaLinks.cancelLaunch();
                } else {
                    sum += socialMedia.getAmount();
                }
            }
            PreferenceManager.setSocialMediaBtn(!allDone);
            // allDone implies the total is 0, so the count, button and icon hide exactly when
            // every entry is collected.
            socialMediaCount.setVisibility(allDone && sum == 0L ? View.GONE : View.VISIBLE);
            socialMediaCount.setText(PreferenceManager.NumFormat(sum));
            socialMediaButton.setVisibility(allDone && sum == 0L ? View.GONE : View.VISIBLE);
            socialMediaIcon.setVisibility(allDone && sum == 0L ? View.GONE : View.VISIBLE);
            PreferenceManager.setSocialMediaList(socialMediaLinks.toString());
            ApiCall.syncDataToServer();
            if (isSocialRewardPending) {
                isSocialRewardPending = false;
                // The reward is a fixed 20000 chips, saved and synced before the success dialog
                // opens.
                PreferenceManager.SetChips(PreferenceManager.GetChips() + 20000L);
                updateChipsText();
                ApiCall.syncDataToServer();
                Dialog dialog = new Dialog(DashBoard_Screen.this, R.style.FullHeightDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_like_follow_successfull);
                if (dialog.getWindow() != null) {
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    layoutParams.dimAmount = 0.7f;
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                ScaleButtonEffect collectAnimator = ScaleButtonEffect.attach((AppCompatButton) dialog.findViewById(R.id.collect));
                collectAnimator.enableCancelOnMove();
                collectAnimator.downDuration = 50L;
                collectAnimator.upDuration = 125L;
                collectAnimator.downInterpolator = collectAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
                collectAnimator.setClickListener(new SocialRewardContinueListener(this, dialog));
                AppData.showDialog(DashBoard_Screen.this, dialog, R.style.dialog_animation);
            }
        }

        // Third-party ads show only when a response exists and ads were not removed. The banner
        // stays hidden while a third-party dialog is open, and a dismiss listener on that dialog
        // takes over.
        if (appData.thirdPartyResponse != null && !PreferenceManager.GetIsPurchaseRemoveADS()) {
            AppData.placeThirdPartyAd(this, thirdPartyButtonLayout, dashButtonImage2, dashButtonImage, appData.getThirdPartyAd("dash_button"), 20);
            AppData.placeThirdPartyAd(this, bannerImage, appData.getThirdPartyAd("dash_banner"), null, true);
            Dialog shownAdDialog = thirdPartyDialog;
            if (shownAdDialog != null && shownAdDialog.isShowing()) {
                bannerImage.setVisibility(View.GONE);
                thirdPartyDialog.setOnDismissListener(new DismissDispatcher(this, 0));
            } else {
                bannerImage.setVisibility(View.VISIBLE);
            }
        } else {
            bannerImage.setVisibility(View.GONE);
            thirdPartyButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Rebuilds the quit dialog every time and puts a native ad in its texture layout. Yes goes to
     * DashboardExitClickListener, and No only dismisses.
     */
    public final void showQuitDialog() {
        if (quitDialog != null) {
            if (quitDialog.isShowing()) {
                AppData.dismissDialog(DashBoard_Screen.this, quitDialog);
            }
            quitDialog = null;
        }
        quitDialog = new Dialog(DashBoard_Screen.this, R.style.FullHeightDialog);
        quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitDialog.setContentView(R.layout.custom_dialog_layout_new1);
        quitDialog.setCancelable(true);
        TextView tv_title = (TextView) quitDialog.findViewById(R.id.secondHeading);
        TextView tv_message = (TextView) quitDialog.findViewById(R.id.tv_message);
        TextView text_yes = (MagicTextView) quitDialog.findViewById(R.id.text_yes);
        MagicTextView text_no = (MagicTextView) quitDialog.findViewById(R.id.text_no);
        RelativeLayout layout = (RelativeLayout) quitDialog.findViewById(R.id.textureLayout);
        GoogleAdsManager.getInstance().ShowNativeAd(DashBoard_Screen.this, layout);

        tv_title.setTypeface(appFonts.PSRegular);
        tv_message.setTypeface(appFonts.PSRegular);
        text_yes.setTypeface(appFonts.PSRegular);
        text_no.setTypeface(appFonts.PSRegular);
        tv_title.setText("Quit Game");
        text_no.setVisibility(View.VISIBLE);
        tv_message.setText("Are you sure, want to quit game?");
        text_yes.setText("Yes");
        text_no.setText("No");

        ScaleButtonEffect yesAnimator = ScaleButtonEffect.attach(text_yes);
        yesAnimator.enableCancelOnMove();
        yesAnimator.downDuration = 50L;
        yesAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        yesAnimator.upInterpolator = interpolator;
        yesAnimator.downInterpolator = interpolator;
        yesAnimator.setClickListener(new DashboardExitClickListener(this));

        ScaleButtonEffect noAnimator = ScaleButtonEffect.attach(text_no);
        noAnimator.enableCancelOnMove();
        noAnimator.downDuration = 50L;
        noAnimator.upDuration = 125L;
        noAnimator.upInterpolator = interpolator;
        noAnimator.downInterpolator = interpolator;
        noAnimator.setClickListener(v -> AppData.dismissDialog(this, quitDialog));

        AppData.showDialog(this, quitDialog, R.style.dialog_animation);
    }

    public final void startGame(int deck) {
        // Records the deck and mode "H" in AppData for the game screen. Deck 3 opens the
        // six-player offline screen, and any other value opens the standard one.
        appData.deck = deck;
        appData.mode = "H";
        if (deck == 3) {
            startActivity(new Intent(this, Playing6player.class));
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
        } else {
            startActivity(new Intent(this, PlayingActivity.class));
            overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
        }
    }

    /**
     * Shows both right-side views and loops five frames of 250 ms each, a 1.25 s cycle.
     * DashBoardTask variant 7 starts it after attachment.
     */
    public final void showRightFireworks() {
        rightFireworks.setVisibility(View.VISIBLE);
        rightFireworkBg.setVisibility(View.VISIBLE);
        dipakRightAnimation = new AnimationDrawable();
        for (int i = 1; i <= 5; i++) {
            int resId = getResources().getIdentifier(ResourceNameBuilder.build(i, "dipak_right_"), "drawable", getPackageName());
            dipakRightAnimation.addFrame(getResources().getDrawable(resId), 250);
        }
        dipakRightAnimation.setOneShot(false);
        rightFireworks.setBackground(dipakRightAnimation);
        rightFireworks.post(new DashBoardTask(this, 7));
    }

    /**
     * Uses the stored default drawable when no picture path is saved. It decodes the file when the
     * path exists, and clears a path whose file is gone before using the default. Any exception
     * also falls back to the default.
     */
    public final void loadProfilePicture() {
        try {
            if (PreferenceManager.GetUserPicture().equals("")) {
                avatarImage.setImageResource(PreferenceManager.getProfile_pic());
            } else if (new File(PreferenceManager.GetUserPicture()).exists()) {
                Drawable bitmap = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                avatarImage.setImageDrawable(bitmap);
            } else {
                PreferenceManager.SetUserPicture("");
                avatarImage.setImageResource(PreferenceManager.getProfile_pic());
            }
        } catch (Exception e) {
            e.printStackTrace();
            avatarImage.setImageResource(PreferenceManager.getProfile_pic());
        }
    }

    @SuppressLint("CutPasteId")
    public void showQuestTestDialog(View view) {
        questTestDialog = new Dialog(this, R.style.FullHeightDialog);
        questTestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        questTestDialog.setContentView(R.layout.custom_dialog_daily_quest);
        questTestDialog.setCancelable(false);

        TextView text = (TextView) questTestDialog.findViewById(R.id.tvTitle);
        text.setPadding(appData.getWidth(20), appData.getHeight(20), appData.getWidth(20), appData.getHeight(20));
        text.setTextSize(0, appData.getWidth(38));
        text.setTypeface(appFonts.PSRegular, Typeface.BOLD);
        FrameLayout.LayoutParams holderParams = (FrameLayout.LayoutParams) questTestDialog.findViewById(2131363066).getLayoutParams();
        holderParams.height = appData.getHeight(528);
        holderParams.width = appData.getWidth(843);

        RadioGroup radioGroup = (RadioGroup) questTestDialog.findViewById(R.id.rg_question_state);
        radioButton1 = (RadioButton) questTestDialog.findViewById(R.id.rb_q_0);
        radioButton2 = (RadioButton) questTestDialog.findViewById(R.id.rb_q_1);
        radioButton3 = (RadioButton) questTestDialog.findViewById(R.id.rb_q_2);
        radioButton4 = (RadioButton) questTestDialog.findViewById(R.id.rb_q_4);
        radioButton5 = (RadioButton) questTestDialog.findViewById(R.id.rb_q_5);
        Button btnDone = (Button) questTestDialog.findViewById(R.id.img_close);
        TextView btnAdd = (Button) questTestDialog.findViewById(R.id.btnAdd);
        TextView btnSet = (Button) questTestDialog.findViewById(R.id.btnSet);
        EditText etAmount = (EditText) questTestDialog.findViewById(R.id.etAmount);
        GridView grid = (GridView) questTestDialog.findViewById(R.id.grid_daily_quest);

        radioButton1.setTextSize(0, appData.getWidth(24));
        radioButton2.setTextSize(0, appData.getWidth(24));
        radioButton3.setTextSize(0, appData.getWidth(24));
        radioButton4.setTextSize(0, appData.getWidth(24));
        radioButton5.setTextSize(0, appData.getWidth(24));
        btnAdd.setTextSize(0, appData.getWidth(24));
        btnSet.setTextSize(0, appData.getWidth(24));

        ScaleButtonEffect doneAnimator = ScaleButtonEffect.attach(btnDone);
        doneAnimator.enableCancelOnMove();
        doneAnimator.downDuration = 50L;
        doneAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        doneAnimator.upInterpolator = interpolator;
        doneAnimator.downInterpolator = interpolator;
        doneAnimator.setClickListener(new DashBoardClickListener(this, 2));

        ScaleButtonEffect addAnimator = ScaleButtonEffect.attach(btnAdd);
        addAnimator.enableCancelOnMove();
        addAnimator.downDuration = 50L;
        addAnimator.upDuration = 125L;
        addAnimator.upInterpolator = interpolator;
        addAnimator.downInterpolator = interpolator;
        addAnimator.setClickListener(new QuestCountAddListener(this, etAmount));

        ScaleButtonEffect setAnimator = ScaleButtonEffect.attach(btnSet);
        setAnimator.enableCancelOnMove();
        setAnimator.downDuration = 50L;
        setAnimator.upDuration = 125L;
        setAnimator.upInterpolator = interpolator;
        setAnimator.downInterpolator = interpolator;
        setAnimator.setClickListener(new QuestCountSetListener(this, etAmount));

        // The listener is attached before the options are set, so setting the first option fires
        // it once.
        radioGroup.setOnCheckedChangeListener(new DashboardRadioListener(this));
        radioButton1.setChecked(true);
        radioButton2.setChecked(false);
        radioButton3.setChecked(false);
        radioButton4.setChecked(false);
        radioButton5.setChecked(false);

        LinearLayout.LayoutParams closeParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.img_close).getLayoutParams();
        closeParams.width = appData.getWidth(50);
        closeParams.height = appData.getHeight(50);
        closeParams.rightMargin = appData.getWidth(30);
        closeParams.topMargin = appData.getHeight(20);
        LinearLayout.LayoutParams amountParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.etAmount).getLayoutParams();
        amountParams.topMargin = appData.getWidth(40);
        amountParams.width = appData.getWidth(300);
        ((LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.tvTitle).getLayoutParams()).topMargin = appData.getWidth(5);
        ((LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.rg_question_state).getLayoutParams()).topMargin = appData.getWidth(20);
        LinearLayout.LayoutParams optionOneParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.rb_q_0).getLayoutParams();
        // Math.round turns 173.6 into 174 and 56.0 into 56 before the sizes are scaled.
        optionOneParams.width = appData.getWidth((int) Math.round(173.6));
        optionOneParams.height = appData.getHeight((int) Math.round(56.0));
        LinearLayout.LayoutParams optionTwoParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.rb_q_1).getLayoutParams();
        optionTwoParams.width = appData.getWidth((int) Math.round(173.6));
        optionTwoParams.height = appData.getHeight((int) Math.round(56.0));
        optionTwoParams.leftMargin = appData.getWidth(10);
        LinearLayout.LayoutParams optionThreeParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.rb_q_2).getLayoutParams();
        optionThreeParams.width = appData.getWidth((int) Math.round(173.6));
        optionThreeParams.height = appData.getHeight((int) Math.round(56.0));
        optionThreeParams.leftMargin = appData.getWidth(10);
        LinearLayout.LayoutParams optionFourParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.rb_q_4).getLayoutParams();
        optionFourParams.width = appData.getWidth((int) Math.round(173.6));
        optionFourParams.height = appData.getHeight((int) Math.round(56.0));
        optionFourParams.leftMargin = appData.getWidth(10);
        LinearLayout.LayoutParams optionFiveParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.rb_q_5).getLayoutParams();
        optionFiveParams.width = appData.getWidth((int) Math.round(173.6));
        optionFiveParams.height = appData.getHeight((int) Math.round(56.0));
        optionFiveParams.leftMargin = appData.getWidth(10);
        LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.btnAdd).getLayoutParams();
        addParams.width = appData.getWidth((int) Math.round(173.6));
        addParams.height = appData.getHeight((int) Math.round(56.0));
        addParams.topMargin = appData.getHeight(20);
        LinearLayout.LayoutParams setParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(R.id.btnSet).getLayoutParams();
        setParams.width = appData.getWidth((int) Math.round(173.6));
        setParams.height = appData.getHeight((int) Math.round(56.0));
        setParams.topMargin = appData.getHeight(20);
        LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) questTestDialog.findViewById(2131363018).getLayoutParams();
        dividerParams.width = appData.getWidth(600);
        dividerParams.height = appData.getHeight(4);
        dividerParams.topMargin = appData.getHeight(20);
        if (!isFinishing()) {
            AppData.showDialog(this, questTestDialog, R.style.FullHeightDialog);
        }
    }

    /**
     * Five cracker frames of 250 ms each loop every 1.25 s, started by DashBoardTask variant 9.
     */
    public final void showCrackers() {
        crackerBg.setVisibility(View.VISIBLE);
        crackerAnimation = new AnimationDrawable();
        for (int i = 1; i <= 5; i++) {
            int resId = getResources().getIdentifier(ResourceNameBuilder.build(i, "cracker"), "drawable", getPackageName());
            crackerAnimation.addFrame(getResources().getDrawable(resId), 250);
        }
        crackerAnimation.setOneShot(false);
        crackerBg.setBackground(crackerAnimation);
        crackerBg.post(new DashBoardTask(this, 9));
    }

    /**
     * Mirrors the right-side fireworks with five frames of 250 ms each, started by DashBoardTask
     * variant 8.
     */
    public final void showLeftFireworks() {
        dipakLeftAnimation = new AnimationDrawable();
        leftFireworks.setVisibility(View.VISIBLE);
        for (int i = 1; i <= 5; i++) {
            int resId = getResources().getIdentifier(ResourceNameBuilder.build(i, "dipak_left_"), "drawable", getPackageName());
            dipakLeftAnimation.addFrame(getResources().getDrawable(resId), 250);
        }
        dipakLeftAnimation.setOneShot(false);
        leftFireworks.setBackground(dipakLeftAnimation);
        leftFireworks.post(new DashBoardTask(this, 8));
    }

    /**
     * Passes the deck under the "abc" key together with this screen's default boot value and
     * category.
     */
    public final void openApplication(int deck) {
        Intent intent = new Intent(this, ApplicationActivity.class);
        intent.putExtra("abc", deck);
        intent.putExtra("bootValue", defaultBootValue);
        intent.putExtra("category", category);
        startActivity(intent);
        overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out);
    }

    /**
     * Rebuilds the spin dialog with one wheel item per amount and a round setting of 8. The arrow
     * and coin are hidden at first. The selection listener gets the arrow, coin, collect button,
     * amount holder and balance label so it can reveal the result. The checkbox starts from the
     * stored spin setting.
     */
    public final void showMagicSpinDialog() {
        ArrayList items = this.spinItems;
        items.clear();
        if (spinDialog != null) {
            if (spinDialog.isShowing()) {
                AppData.dismissDialog(DashBoard_Screen.this, spinDialog);
            }
            spinDialog = null;
        }
        spinDialog = new Dialog(this, R.style.FullHeightDialog);
        spinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinDialog.setContentView(R.layout.custom_dialog_spin_chips);
        spinDialog.setCancelable(false);
        spinWheel = (LuckyWheelView) spinDialog.findViewById(R.id.wheel);
        // A null or empty array falls back to six fixed amounts, so the wheel never has zero
        // items.
        if (spinAmounts == null) {
            spinAmounts = new long[]{500L, 750L, 1000L, 1250L, 1500L, 2000L};
        } else if (spinAmounts.length == 0) {
            spinAmounts = new long[]{500L, 750L, 1000L, 1250L, 1500L, 2000L};
        }
        for (int i = 0; i < spinAmounts.length; i++) {
            WheelItem item = new WheelItem();
            item.label = String.valueOf(spinAmounts[i]);
            items.add(item);
        }
        spinWheel.setData(items);
        spinWheel.setRound(8);

        ImageView topArrow = (ImageView) spinDialog.findViewById(R.id.wheelArrow);
        topArrow.setVisibility(View.INVISIBLE);
        ConstraintLayout amountHolder = (ConstraintLayout) spinDialog.findViewById(R.id.amountHolder);
        ImageView coinIcon = (ImageView) spinDialog.findViewById(R.id.coinImage);
        coinIcon.setVisibility(View.INVISIBLE);
        ((TextView) spinDialog.findViewById(2131364308)).setTypeface(appFonts.PSRegular);
        ((TextView) spinDialog.findViewById(R.id.secondHeading)).setTypeface(appFonts.PSRegular);
        ((TextView) spinDialog.findViewById(2131364074)).setTypeface(appFonts.PSRegular);
        ConstraintLayout collectButton = (ConstraintLayout) spinDialog.findViewById(R.id.collectButton);

        ScaleButtonEffect closeTextAnimator = ScaleButtonEffect.attach(spinCloseText = (MagicTextView) spinDialog.findViewById(2131362182));
        closeTextAnimator.enableCancelOnMove();
        closeTextAnimator.downDuration = 50L;
        closeTextAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        closeTextAnimator.upInterpolator = interpolator;
        closeTextAnimator.downInterpolator = interpolator;
        closeTextAnimator.setClickListener(new SpinTextClickListener(this));

        ScaleButtonEffect spinButtonAnimator = ScaleButtonEffect.attach(spinButton = (Button) spinDialog.findViewById(R.id.img_close));
        spinButtonAnimator.enableCancelOnMove();
        spinButtonAnimator.downDuration = 50L;
        spinButtonAnimator.upDuration = 125L;
        spinButtonAnimator.upInterpolator = interpolator;
        spinButtonAnimator.downInterpolator = interpolator;
        spinButtonAnimator.setClickListener(new SpinButtonClickListener(this));

        TextView label = (TextView) spinDialog.findViewById(R.id.textView2);
        label.setTypeface(appFonts.PSRegular);
        label.post(new PostTask(this, 13, amountHolder, false));

        TextView spinAmount = (TextView) spinDialog.findViewById(R.id.spinAmount);
        spinAmount.setTypeface(appFonts.PSRegular);
        spinAmount.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));

        spinWheel.setLuckyRoundItemSelectedListener(new androidx.appcompat.widget.w_2(this, topArrow, coinIcon, collectButton, amountHolder, spinAmount));

        CheckBox showLater = (CheckBox) spinDialog.findViewById(R.id.noShowAgain);
        showLater.setTypeface(appFonts.PSRegular);
        showLater.setChecked(PreferenceManager.GetMagicSpinShow());
        showLater.setOnCheckedChangeListener(new CheckBoxCheckedListener(showLater, 0));

        (spinDontShowText = (MagicTextView) spinDialog.findViewById(2131362199)).setTypeface(appFonts.PSRegular);
        ScaleButtonEffect dontShowAnimator = ScaleButtonEffect.attach(spinDontShowText);
        dontShowAnimator.enableCancelOnMove();
        dontShowAnimator.downDuration = 50L;
        dontShowAnimator.upDuration = 125L;
        dontShowAnimator.upInterpolator = interpolator;
        dontShowAnimator.downInterpolator = interpolator;
        dontShowAnimator.setClickListener(new SpinDontShowClickListener(this));

        // The dismiss listener gets the checkbox, so its final state is read when the dialog
        // closes.
        spinDialog.setOnDismissListener(new MagicSpinDismissListener(this, showLater));
        AppData.showDialog(this, spinDialog, R.style.dialog_animation1);
    }

    /**
     * Cuts the name to six characters, then loads the avatar only while avatarLoaded is set. A
     * local picture is decoded and scaled to 256 by 256. If decodeFile returns null,
     * createScaledBitmap throws and the catch keeps the old image. OutOfMemoryError is caught
     * separately.
     */
    public final void loadAvatarOnce() {
        if (PreferenceManager.GetUserName().length() > 6) {
            nameText.setText(PreferenceManager.GetUserName().substring(0, 6) + "...");
        } else {
            nameText.setText(PreferenceManager.GetUserName());
        }
        if (avatarLoaded) {
            avatarLoaded = false;
            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                try {
                    if (PreferenceManager.GetUserPicture().equals("")) {
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    } else {
                        Bitmap out = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(PreferenceManager.GetUserPicture()), 256, 256, false);
                        avatarImage.setImageBitmap(out);
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(this)
                        .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).placeholder(R.drawable.note_bg)
                        .into(avatarImage);
            }
        }
    }

    /**
     * Builds the bonus dialog and fills the three frame, timer and collect arrays from ids made
     * from each index, but does not show it. Each timer label starts at its own duration.
     */
    public final void showTimerDialog() {
        if (bonusTimerDialog != null) {
            if (bonusTimerDialog.isShowing()) {
                bonusTimerDialog.dismiss();
            }
            bonusTimerDialog = null;
        }
        bonusTimerDialog = new Dialog(this, R.style.FullHeightDialog);
        bonusTimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bonusTimerDialog.setContentView(R.layout.dialog_timer);
        bonusTimerDialog.setCancelable(true);
        bonusTimerDialog.setCanceledOnTouchOutside(true);
        for (int i = 0; i < timerFrames.length; i++) {
            timerFrames[i] = (ImageView) bonusTimerDialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "frm_time_"), "id", getPackageName()));
            bonusTimerTexts[i] = (TextView) bonusTimerDialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "tv_timer_"), "id", getPackageName()));
            collectTexts[i] = (TextView) bonusTimerDialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "collect"), "id", getPackageName()));
            bonusTimerTexts[i].setTypeface(appFonts.PSRegular);
            collectTexts[i].setTypeface(appFonts.PSRegular);
            bonusTimerTexts[i].setText("" + formatTime(bonusDurations[i]));
        }
    }

    /**
     * Builds and shows the dialog only when all five VIP expiry dates are -1, so it does nothing
     * while any timed item is still active. Any earlier copy is dismissed first. Cancel uses
     * DashboardDialogDismissListener and Buy Now uses DashboardDelayedClickListener.
     */
    public final void showVipExpiredDialog() {
        if (PreferenceManager.getVipStoreAvatarDate() == -1L
                && PreferenceManager.getVipStoreBadgeDate() == -1L
                && PreferenceManager.getVipStoreCardsDate() == -1L
                && PreferenceManager.getVipStoreTableDate() == -1L
                && PreferenceManager.getVipStoreThemeDate() == -1L) {
            if (vipExpiredDialog != null) {
                if (vipExpiredDialog.isShowing()) {
                    vipExpiredDialog.dismiss();
                }
                vipExpiredDialog = null;
            }
            vipExpiredDialog = new Dialog(DashBoard_Screen.this, R.style.FULLXYwrapdialog);
            vipExpiredDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            vipExpiredDialog.setContentView(R.layout.custom_dialog_layout_new1);
            vipExpiredDialog.setCancelable(false);
            TextView tv_title = (TextView) vipExpiredDialog.findViewById(R.id.secondHeading);
            tv_title.setTypeface(FontLoader.getFont(this, R.font.laoocomono), Typeface.BOLD);
            tv_title.setText("Buy VIP Items Again");

            TextView vip_msg = (TextView) vipExpiredDialog.findViewById(R.id.tv_message);
            vip_msg.setTypeface(FontLoader.getFont(this, R.font.laoocomono), Typeface.BOLD);

            MagicTextView cancelText = (MagicTextView) vipExpiredDialog.findViewById(R.id.text_yes);
            cancelText.setTypeface(FontLoader.getFont(this, R.font.laoocomono), Typeface.BOLD);
            cancelText.setText("Cancel");

            MagicTextView buyText = (MagicTextView) vipExpiredDialog.findViewById(R.id.text_no);
            buyText.setTypeface(FontLoader.getFont(this, R.font.laoocomono), Typeface.BOLD);
            buyText.setText("Buy Now");

            vip_msg.setText("Your VIP Avatar timer expired.\nBuy VIP items again.");

            cancelText.setOnClickListener(new DashboardDialogDismissListener(this));
            buyText.setOnClickListener(new DashboardDelayedClickListener(this));

            AppData.showDialog(this, vipExpiredDialog, R.style.dialog_animation);
        }
    }
}
