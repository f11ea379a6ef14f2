/*
 * Holds app-wide game state, screen scaling, ad rationing and dialog helpers, reached through the
 * lazily created singleton from getInstance and through static fields and methods.
 * CalculateDisplaySize has to run before the scale helpers: it fills the static Width and Height
 * with a 16:9 landscape area, and getWidth, getHeight, getSize and their variants map 1280x720
 * design units onto it. Interstitial-style ads are rationed by per-screen lists of ten shuffled
 * 0/1 slots, which setAdsProbability fills and checkAdsProbability uses up one entry per call.
 * Dialogs go through showDialog and dismissDialog, which hide the system bars and swallow window
 * errors. Third-party promotions flow from getThirdPartyAd through placeThirdPartyAd to click
 * handlers that share one 800 ms debounce timestamp, while showToast and showLoader draw on the
 * activity last passed to setContext.
 */
package com.utils;

import app.game.fonts.FontLoader;

import imageloading.ImageLoadListener;
import imageloading.ImageRequest;
import imageloading.ImageLoader;

import anim.ScaleButtonEffect;

import androidx.core.view.WindowCompat;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.welritia.mindioffline.BaseActivity;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.DismissDispatcher;
import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.R;
import com.botsclass.Bot;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mbridge.msdk.videocommon.view.RoundImageView;
import com.melsatro.Advertise;
import com.melsatro.ThirdPartyNewResponse;
import com.wang.avi.AVLoadingIndicatorView;

import com.welritia.mindioffline.databinding.ImageDialogBinding;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.regex.Pattern;

import modelclass.VipStoreResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.databinding.DataBinderUtil;

public class AppData {
    /**
     * Screen keys for checkAdsProbability; each one selects a probability getter and its matching
     * slot list, and any value outside 0 to 7 falls back to the BACK_TO_LOBBY pair.
     */
    public static final int BACK_TO_LOBBY = 0;
    public static final int MINDI_RESULT = 1;
    public static final int KALI_TIDI_RESULT = 2;
    public static final int KACHU_FUL_RESULT = 3;
    public static final int ANDAR_BAHAR_RESULT = 4;
    public static final int LUDO_RESULT = 5;
    public static final int DAILY_BONUS = 6;
    public static final int SPIN_WHEEL = 7;
    /**
     * Static and shared by every caller: after CalculateDisplaySize these hold the largest 16:9
     * landscape area that fits the real screen, and every getWidth or getHeight style helper
     * scales from them.
     */
    public static int Width = 0;
    public static int Height = 0;
    public static int EasyGameCount = 3;
    public static Timer idleTimer = null;
    public static Timer heartBeatTimer = null;
    public static boolean reconnectFlag = false;
    public static LeaderboardsClient mLeaderboardsClient;
    public static String keyED = "";
    // Which interstitial network to show (read by com.service.Connection's out-of-chips dialog).
    public static String isGoogleFacebookad = "";
    private static final String TAG = "APPDATA >>> ";
    /**
     * Groups digits in threes with no fraction digits, using the default locale's grouping symbol;
     * numDifferentiation uses it for amounts up to 100000.
     */
    public static NumberFormat formatter = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");
    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppData instance = null;
    public static String PLAYING_CARD = "";
    public static String TASKID = "task_id";
    public static String TASKNAME = "task_name";
    public static String TASKNAMESORT = "task_sort_name";
    public static String TASKCOMPLETE = "task_complete";
    public static String ARRAYREWARD = "array_reward";
    public static String ARRAYTIME = "array_time";
    public static String play_setting_greedy_path = "";
    public static String play_center_greedy_path = "";
    public static String winner_greedy_path = "";
    public static int MBA = 1;
    /** Ad unit IDs of the older ad helpers (com.BrivoVex, com.EltaVio, Admobe_native_controller). */
    public static String Google_ins_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String Google_rew_id = "YOUR_REWARDED_AD_UNIT_ID";
    public static String Facebook_ins_id = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    /** The "native_Ads" unit IDs ("high", "medium", "low") of the remote config's admob_ads_details. */
    public static JSONObject native_Ads = new JSONObject();
    public static JSONArray quest_daily_array = new JSONArray();
    public static JSONArray quest_lifetime_array = new JSONArray();
    public static JSONArray daily_bonus_chips = new JSONArray();
    public static JSONArray magic_bonus_chips = new JSONArray();
    public static JSONArray magic_spin_chips = new JSONArray();

    public final int SetEasyGameCount = 3;
    public int Panelty = 0;
    public VipStoreResponse vipStore;
    public ThirdPartyNewResponse thirdPartyResponse;
    public boolean isdistroy = false;
    public boolean isAlertBoxShowing = false;
    public String spTableID = "";
    public boolean isTimeout = false;
    public String getWinnner = "";
    public String TOC = "";
    public boolean isExitClick = false;
    private static boolean isManualDisconnect = false;
    public String MESSAGE = "msg";
    public String rjGame = "";
    public long chipBeforePlay = 0;
    public long beforeChips;
    public int isServer = 0;
    public String IMAGE_URL = "";
    public String ID = "_id";
    public String IMAGE = "image";
    public String NAME = "name";
    public String DECK = "deck";
    public String PRICE = "price";
    public String NOTI_MT = "noti_mt";
    public String NOTI_ID = "noti_id";
    public String BOOT_VALUE = "boot_value";
    public String INDEX = "index";
    public String TYPE = "type";
    public String TABLE_ID = "table_id";
    public String MODE = "mode";
    public boolean isClickHowToPlay = false;
    public int UserInGame = 1;
    public int collectDayRate = 0;
    public String SOCKET_URL = "";
    public Handler handler;
    public long bootValue = 500;
    public String category = "Fish";
    public int deck = 1;
    public String mode = "H";
    public boolean isShowEarnChips = false;

    public long totalbootvalue = 0;
    /**
     * Activity used by showToast and showLoader; it is only as current as the last setContext
     * call, so a screen that never calls setContext shows toasts and loaders on the previous
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity mContext = null;
    public long tableChips = 0;
    public boolean CollectMagicClickPlayOne = false;
    public boolean isVideoclicknew = false;
    public boolean CollectMagicClickPlayTwo = false;
    public boolean isOpenLannetraRound = false;

    public ArrayList<HashMap<String, String>> messageData = new ArrayList<>();

    public ArrayList<MgicBoxReward> magicRewardArr = new ArrayList<>();
    public boolean IsClickMagicBox = false;
    public int magicBoxTime = 0;
    public int[] vip_value = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    public int[] dist_value1 = {0};
    public int[] dist_value2 = {0};
    public int[] dist_value3 = {0};
    public int PING_COUNT = 10;
    public int FEE_ON_BOOT = 15000;
    public ArrayList<String> ChatStrings = new ArrayList<>();
    public int GamePoint = 1;
    public int WinPoint = 1;
    public int TIMEOUT_COUNT = 2;
    public boolean GAMERESULT_SOUND = true;

    public String NumberOfPlayer = "4";

    public boolean isAppisRunning = false;
    public String image = "";
    public boolean isAllowOpenRate = false;
    public long looseChips = 0;
    public long magicTimerChips = 0;

    public String playWithFriendsData;


    public long Chips = 0;
    public int currentDay = 0;
    public int DbcollectCount = 0;
    public int currentMonth = 0;
    public int currentYear = 0;
    public int currentDate = 0;
    public int Shareclickintime = 0;
    public String HttpResponse = "";

    public List<Integer> tableused = new ArrayList<>();
    public List<Bot> botdata;
    public int games_played_flag = 10;
    public boolean more_games_dashboard_button = false;
    public int back_to_lobby_spin_wheel = 100;

    public String Normal_Update = "85";
    public int Force_Update = 0;

    //Play with friends Button
    public boolean play_with_friends = Boolean.FALSE;
    public boolean leaderboard_display = Boolean.TRUE;

    /**
     * Parallel to tableValue by index, so tableName[i] is the label for the boot amount in
     * tableValue[i]; for example index 3 pairs "Big Dog" with "25000". Both arrays must keep the
     * same length and order.
     */
    public String[] tableName = {"Fish", "Rookie", "Talented", "Big Dog", "Expert", "Master", "Star", "Pro"};
    public String[] tableValue = {"500", "1500", "5000", "25000", "150000", "1500000", "10000000", "100000000"};

    public boolean iswatchvideoplaycalled = false;

    public boolean isFromWatchvideoAndarbhar = false;
    public boolean isFromWatchvideoapplication = false;
    public boolean isFromWatchvideoMindiDashboard = false;
    public boolean isFromWatchvideoludodash = false;

    public boolean andardeshmagic = false;
    public boolean andarplayingmagic = false;
    public boolean andarwinmagic = false;
    public boolean kachuplaymagic = false;
    public boolean kaliscoremagic = false;
    public boolean kaliplaymagic = false;
    public boolean mindidashmagic = false;
    public boolean appdashmagic = false;
    public boolean ludodashmagic = false;
    public int LeftImageIndex = 1;
    public int LeftImageIndex2 = 1;
    public int TopImageIndex = 2;
    public int RightImageIndex = 3;
    public int RightImageIndex2 = 3;

    public boolean isEightGamePlayed = false;
    public boolean isFromDashBoard = true;
    public int social_visibility = 0;
    public int DashboradVisibility = 1;
    public int SubDashboradVisibility = 0;
    public long social_free_chips = 500;
    public String social_code = "0123456";
    public String social_insta_link = "https://www.instagram.com/p/CNSUZNWBcGF";
    public String social_twitter_link = "https://twitter.com/samplestudio/status/1379065395638722561";


    /**
     * Parallel to packageName by index: entry i is the drawable shown for the app whose package is
     * packageName[i]. Both lists hold five entries and must be edited together.
     */
    public int[] moreGameImage = {
            R.drawable.ic_girlpopup_teenpati,
            R.drawable.ic_girlpopup_rummy,
            R.drawable.ic_girlpopup_ludo,
            R.drawable.ic_word,
            R.drawable.ic_girlpopup_coutnpoice,
    };

    public String[] packageName = {
            "com.teenpattithreecardspoker",
            "com.welritia.indianrummyoffline",
            "com.welritia.superstarludo",
            "com.welritia.wordconnect",
            "com.welritia.courtpiece",

    };

    public String version;

    public String morePackageName = "";
    public long versionCode;
    public int conunter = 1;
    public int bannerExit = 0;

    public String deviceId = "";

    public boolean isVideoShowResultScreen = false;
    public boolean set7DayAlarm = false;
    public int SPECIAL_BONUS_DAYS = 7;
    public boolean chooseServerCalled = false;
    public JSONArray chips_store_array = new JSONArray();

    public long BonusmilliLeft = 0;
    public boolean isBonusTimerStart = false;
    public boolean isBonusTimerComplete = false;

    public int SHeight = 0;
    public int SWidth = 0;
    private Dialog FreeVideoChipsDialog;
    public int bonusCount = 0;

    public boolean isCameraOpen = false;

    public boolean isConfigCalled = false;
    public boolean isGetConfig = false;

    public boolean isFromReconnect = false;

    public boolean isReconnect = false;
    public boolean isSocketConnected = true;

    public boolean isSwitchClicked = false;


    public String NewUser1 = "";
    public String NewUser2 = "";
    public String NewUser3 = "";
    public String NewUser4 = "";
    public String NewUser5 = "";
    public int OnlineFriend = 0;
    public int NotiCounter = 0;
    public int QuestNotiCounter = 0;
    public int MessageCount = 0;
    public int idleTime = 0;
    public int heartBeatRate = 0;


    public String GTIDATA = "";
    public int gameCount = 0;

    private Dialog rateus;
    /**
     * Per-screen ad slot queues built by setAdsProbability and drained by checkAdsProbability; an
     * empty list means the next check rebuilds it from the current probability.
     */
    public ArrayList<Integer> mindiAdsList = new ArrayList<>();
    public ArrayList<Integer> kalinitidiAdsList = new ArrayList<>();
    public ArrayList<Integer> kachufullAdsList = new ArrayList<>();
    public ArrayList<Integer> welletiaAdsList = new ArrayList<>();
    public ArrayList<Integer> ludoAdsList = new ArrayList<>();
    public ArrayList<Integer> backAdsList = new ArrayList<>();
    public ArrayList<Integer> dailybonusadsList = new ArrayList<>();
    public ArrayList<Integer> spinList = new ArrayList<>();
    private GlobalLoader loader;
    public int rateUsLogicCount = 0;
    public boolean isToOpenMoreGame = false;
    public int continuosWinInComputer = 0;
    FireBaseEvents fireBaseEvents;
    public Drawable cardimage;
    public int ori_Width;
    public int ori_Height;
    public int height2;
    public long touchDealy = 350;

    public AppData() {

    }

    /**
     * Lazily creates the singleton without locking, so the first call should happen on one thread.
     * Each call also installs a permit-all StrictMode thread policy on the calling thread, which
     * lets that thread do disk or network work without StrictMode flagging it.
     */
    public static AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return instance;
    }

    /**
     * Formats a whole-number string with Indian digit grouping: "12345678" becomes "1,23,45,678"
     * after the ".00" fraction and any whitespace are cut off. A string that is not an integer
     * makes the BigInteger constructor throw, and this method does not catch it.
     */
    public static String getNumFormat11(String value) {
        BigInteger number = new BigInteger(value);
        DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        DecimalFormatSymbols symbols = currencyFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");
        currencyFormat.setDecimalFormatSymbols(symbols);
        // Indian digit grouping without currency sign, fraction or whitespace
        return currencyFormat.format(number).split(Pattern.quote("."))[0].replaceAll("\\s+", "");
    }

    /**
     * Reads the full physical display size, including system bar areas. When the window manager or
     * display is unavailable it returns (0, 0), which leaves every scaled size at zero.
     */
    private static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        } else {
            display = null;
        }
        Point size = new Point();
        if (display != null) {
            display.getRealSize(size);
        }
        return size;
    }

    /**
     * Computes three size sets: ori_Width and ori_Height keep the raw size, SWidth and SHeight
     * keep it turned to landscape, and Width and Height become a 16:9 box inside it. Example: a
     * 1080x2400 portrait screen gives SWidth 2400 and SHeight 1080; 2400 x 0.5625 = 1350 is taller
     * than 1080, so Width shrinks to 1080 x 16/9 = 1920 and Height stays 1080.
     */
    public void CalculateDisplaySize(Context con) {
        Point size = getRealScreenSize(con);
        ori_Width = size.x;
        ori_Height = size.y;
        Width = size.x;
        Height = size.y;
        // Turns a portrait reading into landscape so that Width is always the longer side before
        // the ratio is applied.
        if (size.y > size.x) {
            Height = size.x;
            Width = size.y;
        }
        SWidth = Width;
        SHeight = Height;

        // Finds the 16:9 height for the full width. When it fits, as with 1280x1024 where it gives
        // 720, Height is cut to that value and Width is kept; otherwise Width is narrowed to the
        // height times 16/9. height2 keeps the uncut value for getheightMK.
        int sHeight = (int) (Width * 0.5625);
        height2 = sHeight;
        if (sHeight > Height) {
            Width = (int) (Height * 1.7777777777777777);
        } else {
            Height = height2;
        }
    }

    /**
     * Rounds half-even to at most two decimals by formatting with US symbols and
     * parsing the text back. A failed parse propagates to the catch in numDifferentiation.
     */
    private double RoundTo2Decimals(double val) {
        DecimalFormat df2 = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(df2.format(val));
    }

    /**
     * Turns a chip count into short text. Zero gives an empty string; values up to 100000 are
     * digit-grouped, for example 25000 gives "25,000" in an English locale; larger values are
     * divided into K, M, B or T units. Example: 1500000 is 1.5 million, and its first decimal is
     * not zero, so it becomes "1.5M". Example: 2000000 gives 2.0, whose first decimal is zero, so
     * the double is printed as "2.0M".
     */
    public String numDifferentiation(long n) {
        if (n == 0)
            return "";
        try {
            String ext = "";
            double value;
            // Negative counts also take this branch, because they are below 100000, and come back
            // digit-grouped with their sign.
            if (n <= 100000) {
                return formatter.format(n);
            } else if (n >= 1000000000000L) {
                value = n / 1E12;
                ext = "T";
            } else if (n >= 1000000000) {
                value = n / 1E9;
                ext = "B";
            } else if (n >= 1000000) {
                value = n / 1E6;
                ext = "M";
            } else if (n >= 1000) {
                value = n / 1000.0;
                ext = "K";
            } else {
                return String.valueOf(n);
            }

            // Tests only the first decimal digit. When it is zero the value prints as a plain
            // double such as "150.0K"; otherwise RoundTo2Decimals keeps up to two decimals, so
            // 1050000 gives "1.05M".
            if ((value * 10) % 10 == 0)
                return ((value * 10) / 10) + ext;
            else {
                return RoundTo2Decimals(value) + ext;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(n);
        }
    }

    /**
     * Scales a height from a 720-unit design to the current Height using integer math, multiplying
     * first: with Height 1080, getHeight(100) is 150. It returns 0 before CalculateDisplaySize has
     * run.
     */
    public int getHeight(int h) {
        return Height * h / 720;
    }

    public int getWidth(int w) {
        return Width * w / 1280;
    }

    /**
     * Reports whether the active network can reach the internet. It returns false on any exception
     * or when the connectivity service is missing.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // On Android 10 and later the network must also be validated, so a network behind
                // an unauthenticated captive portal counts as offline. Older versions only check
                // for a connected or connecting state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (capabilities != null) {
                        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            return true;
                        }
                    }
                } else {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Preloads the rewarded ad on every call. Interstitial, app-open and native ads load only when
     * the remove-ads purchase flag is unset. Any exception is logged, and the loads after the
     * failing call are skipped.
     */
    public void loadAds(Activity context) {
        try {
            GoogleAdsManager.getInstance().LoadRewardedId(context);
            if (!PreferenceManager.GetIsPurchaseRemoveADS())
                GoogleAdsManager.getInstance().LoadInterId(context);
            if (!PreferenceManager.GetIsPurchaseRemoveADS())
                GoogleAdsManager.getInstance().LoadAppOpenId(context);
            if (!PreferenceManager.GetIsPurchaseRemoveADS())
                GoogleAdsManager.getInstance().LoadNativeId(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a modal alert that cannot be cancelled with back or an outside tap. With
     * isShowBuyChips set, the close image is shown and the main button reads "Buy Chips";
     * otherwise only an OK button is shown.
     */
    @SuppressLint("SetTextI18n")
    public void AlertDialog(final Activity context, final boolean isShowBuyChips, String message, String title) {
        Logger.Print("Bhai Dailog open Karvanu key che..");
        final Dialog dialog = new Dialog(context, R.style.DialogTheamCustomPauseGame);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog);
        dialog.setCancelable(false);
        final MusicManager musicManager = MusicManager.getInstance(context.getApplicationContext());

        AppFonts appfonts = new AppFonts(context.getAssets());
        TextView alerttitle = (TextView) dialog.findViewById(R.id.titletext);
        TextView alertmessage = (TextView) dialog.findViewById(R.id.alertmessage);
        MagicTextView alertok = (MagicTextView) dialog.findViewById(R.id.alertok);
        MagicTextView alertcancel = (MagicTextView) dialog.findViewById(R.id.alertcancel);
        final ImageView alertBuyChips = (ImageView) dialog.findViewById(R.id.closeCrossImg);
        AVLoadingIndicatorView alertloader = (AVLoadingIndicatorView) dialog.findViewById(R.id.alertloader);

        alerttitle.setTypeface(appfonts.PSRegular);
        alertmessage.setTypeface(appfonts.PSRegular);
        alertok.setTypeface(appfonts.PSRegular);
        alertcancel.setTypeface(appfonts.PSRegular);

        alerttitle.setText("" + title);
        alertmessage.setText("" + message);
        alertok.setText("OK");
        alertcancel.setVisibility(View.GONE);
        alertBuyChips.setVisibility(View.GONE);
        if (isShowBuyChips) {
            alertBuyChips.setVisibility(View.VISIBLE);
            alertok.setText("Buy Chips");
        } else {
            alertok.setText("OK");
            alertBuyChips.setVisibility(View.GONE);
        }

        alertloader.smoothToHide();
        ScaleButtonEffect setting = ScaleButtonEffect.attach(alertBuyChips);
        setting.enableCancelOnMove();
        setting.downDuration = 50;
        setting.upDuration = 125;
        setting.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        setting.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        setting.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicManager.buttonClick();
                dismissDialog(context, dialog);
            }
        });

        ScaleButtonEffect ok = ScaleButtonEffect.attach(alertok);
        ok.enableCancelOnMove();
        ok.downDuration = 50;
        ok.upDuration = 125;
        ok.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ok.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ok.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                musicManager.buttonClick();
                dismissDialog(context, dialog);

                // The dialog is dismissed before BuyChips starts, so the alert does not stay above
                // the store screen. The false "isDashabord" extra tells the store screen it was
                // not opened from the dashboard.
                if (isShowBuyChips) {

                    Intent buychips_dash = new Intent(context, BuyChips.class);
                    buychips_dash.putExtra("isDashabord", false);
                    context.startActivity(buychips_dash);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                }

            }
        });

        showDialog(context, dialog, R.style.DialogTheamCustomPauseGame);
    }


    /**
     * Builds a fresh rating dialog each time and stores it in rateus, so isRateUsDialogOpen always
     * reflects the latest one. The close button only dismisses, "later" also stores the never-ask
     * flag, and "rate now" stores the rated flag and opens the app's store listing.
     */
    public void RateUsDialog(final Activity activity, final boolean showspin) {
        final MusicManager musicManager = MusicManager.getInstance(activity);
        // Dismisses any earlier rating dialog before replacing the reference, so no orphaned
        // dialog stays on screen.
        if (rateus != null) {
            if (rateus.isShowing()) {
                dismissDialog(activity, rateus);
            }
            rateus = null;
        }
        rateus = new Dialog(activity, R.style.DialogTheamCustomPauseGame);
        rateus.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateus.setContentView(R.layout.rate_us);

        final Typeface typeface = FontLoader.getFont(activity, R.font.metronicz);

        TextView titletext = (TextView) rateus.findViewById(R.id.titletext);
        titletext.setTypeface(typeface);
        TextView contenttext = (TextView) rateus.findViewById(R.id.contenttext);
        contenttext.setTypeface(typeface);

        MagicTextView SetRatetext = (MagicTextView) rateus.findViewById(R.id.SetRatetext);
        SetRatetext.setTypeface(typeface);

        MagicTextView rateLaterTxt = (MagicTextView) rateus.findViewById(R.id.rateLaterTxt);
        rateLaterTxt.setTypeface(typeface);

        final Button closeCrossImg = (Button) rateus.findViewById(R.id.closeCrossImg);
        ScaleButtonEffect setting = ScaleButtonEffect.attach(closeCrossImg);
        setting.enableCancelOnMove();
        setting.downDuration = 50;
        setting.upDuration = 125;
        setting.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        setting.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        setting.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicManager.buttonClick();
                dismissDialog(activity, rateus);
            }
        });

        ScaleButtonEffect alertok = ScaleButtonEffect.attach(rateLaterTxt);
        alertok.enableCancelOnMove();
        alertok.downDuration = 50;
        alertok.upDuration = 125;
        alertok.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        alertok.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        alertok.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicManager.buttonClick();
                dismissDialog(activity, rateus);
                PreferenceManager.SetIsRateNever(true);
            }
        });

        ScaleButtonEffect rateNowTxt = ScaleButtonEffect.attach(SetRatetext);
        rateNowTxt.enableCancelOnMove();
        rateNowTxt.downDuration = 50;
        rateNowTxt.upDuration = 125;
        rateNowTxt.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        rateNowTxt.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        rateNowTxt.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                musicManager.buttonClick();
                dismissDialog(activity, rateus);
                PreferenceManager.SetRate(true);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });

        if (!activity.isFinishing())
            showDialog(activity, rateus, R.style.DialogTheam);

        // Registered after the dialog is shown, but it still fires on every later dismissal. If
        // the dashboard handler exists, it posts message 2022 when showspin is true and 2023
        // otherwise, whichever button closed the dialog.
        rateus.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (DashBoard_Screen.handler != null) {
                    Message msg = DashBoard_Screen.handler.obtainMessage();
                    if (showspin) msg.what = 2022;
                    else msg.what = 2023;
                    DashBoard_Screen.handler.sendMessage(msg);
                }
            }
        });
    }

    public boolean isRateUsDialogOpen() {
        return rateus != null && rateus.isShowing();
    }


    /**
     * Sends an analytics event whose name has spaces replaced by underscores, tagged with deviceId
     * as the item id and the raw name as the item name. Failures, including an unset
     * fireBaseEvents helper, are caught and logged.
     */
    public void firebaseEvents(String eventName) {

        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + deviceId);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName);
            fireBaseEvents.sendTrackEvent(params, eventName.replaceAll(" ", "_"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records an ad call with the ad id and a flag key built from the error code: errorCode 3 adds
     * "error_3" = 1. Exceptions are logged with the event name.
     */
    public void trackAPICall(String eventName, String adId, int errorCode, Context context) {
        try {
            Bundle params = new Bundle();
            params.putString("ad_id", adId);
            params.putInt("error_" + errorCode, 1);
            fireBaseEvents.sendTrackEvent(params, eventName);
        } catch (Exception e) {
            Logger.Print("TAGABCD", "firebaseEvents: " + eventName + " " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the first space-separated word when the name has more than one, so "ab cd"
     * becomes "ab". A one-word name comes back unchanged, and a null name is caught and returned
     * as null.
     */
    public String getProUserName(String name) {
        try {
            String[] str = name.split(" ");
            if (str.length > 1) {
                name = str[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static void strictmode() {
    }


    public float getSize(float s) {
        return Width * s / 1280f;
    }


    public int getBaseValue() {
        return Math.max(Width, Height);
    }


    public int getheight1(int h) {
        return Height * h / 720;
    }

    /**
     * Scales with the uncut 16:9 height from CalculateDisplaySize. If that has not run yet, it
     * treats the height as 720, so the design value comes back unchanged.
     */
    public int getheightMK(int h) {
        if (height2 == 0) {
            height2 = 720;
        }
        return height2 * h / 720;
    }

    public int getwidth1(int w) {
        return Width * w / 1280;
    }

    /**
     * Like getwidth1, but a zero Width is first set to 1280. That write goes to the shared static
     * field and changes every later width scaling until CalculateDisplaySize runs.
     */
    public int getwidthMK(int w) {
        if (Width == 0) {
            Width = 1280;
        }
        return Width * w / 1280;
    }

    /**
     * Opens a URL in a viewer app. Any failure is rethrown as a RuntimeException, so callers must
     * catch it, as the ad click handlers do with a toast.
     */
    public static void openWebPage(Activity activity, String url) {
        try {
            // Turns literal backslash-u escape text for "=" and "&", as left by JSON encoding,
            // back into the real characters so query strings work.
            url = url.replace("\\u003d", "=");
            url = url.replace("\\u0026", "&");
            Uri webpage = Uri.parse(url);
            Intent kIntent = new Intent(Intent.ACTION_VIEW, webpage);
            // Falls back to a plain view intent with the same data when no activity resolves the
            // first one. That call throws if nothing can handle it, and the catch below wraps the
            // error.
            if (kIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(kIntent);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(webpage);
                activity.startActivity(browserIntent);
            }
        } catch (Exception e) {
            throw new RuntimeException("Error opening web page: " + e.getMessage());
        }
    }


    public void connectSocket() {
    }

    /**
     * Returns true only when the JSON message has a "data" object whose "deck" is 3. Malformed
     * JSON, a missing field or any other deck count gives false.
     */
    public boolean is3Deck(String message) {
        boolean is3DeckGame = false;
        try {
            JSONObject json = new JSONObject(message);
            JSONObject json_data = json.getJSONObject("data");
            int deck = json_data.getInt("deck");
            if (deck == 3) {
                is3DeckGame = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return is3DeckGame;
    }


    /**
     * Stores the flag in a static field, so it is shared by all callers rather than by the
     * singleton instance.
     */
    public static void setManualDisconnects(boolean _isManualDisconnect) {
        Logger.Print("_isManualDisconnect : " + _isManualDisconnect);
        isManualDisconnect = _isManualDisconnect;
    }

    public static boolean isManualDisconnects() {
        return isManualDisconnect;
    }


    /**
     * Fills the list with probability out of ten chances: probability 3 gives three 1s and seven
     * 0s in random order, so exactly three of the next ten checks show an ad. Values above 10 give
     * ten 1s, and negative values give ten 0s.
     */
    public static void setAdsProbability(ArrayList<Integer> adsList, int probability) {

        adsList.clear();
        // A zero probability stores a single 0, so the list is not empty. checkAdsProbability does
        // not read the list when the probability is zero.
        if (probability == 0) {
            adsList.add(0);
        } else {
            int j = 0;
            for (int i = 0; i < 10; i++, j++) {
                if (j < probability) {
                    adsList.add(1);
                } else {
                    adsList.add(0);
                }
            }
        }
        Collections.shuffle(adsList);
    }

    /**
     * Decides whether to show an ad on the given screen by taking the next slot from that screen's
     * queue. A zero probability always returns false and leaves the queue untouched.
     */
    public static boolean checkAdsProbability(int adType) {
        boolean showAds = false;
        int probability;
        ArrayList<Integer> adsList;
        switch (adType) {
            case MINDI_RESULT:
                probability = PreferenceManager.GetMindiProbebility();
                adsList = PreferenceManager.myData.mindiAdsList;
                break;
            case KALI_TIDI_RESULT:
                probability = PreferenceManager.GetKalinitidiProbebility();
                adsList = PreferenceManager.myData.kalinitidiAdsList;
                break;
            case KACHU_FUL_RESULT:
                probability = PreferenceManager.GetKachufullProbebility();
                adsList = PreferenceManager.myData.kachufullAdsList;
                break;
            case ANDAR_BAHAR_RESULT:
                probability = PreferenceManager.GetWelletiaProbebility();
                adsList = PreferenceManager.myData.welletiaAdsList;
                break;
            case LUDO_RESULT:
                probability = PreferenceManager.GetLudoProbebility();
                adsList = PreferenceManager.myData.ludoAdsList;
                break;
            // The default label sits with BACK_TO_LOBBY, so unknown screen keys are rationed
            // against the back-to-lobby queue.
            case BACK_TO_LOBBY:
            default:
                probability = PreferenceManager.GetbackToLobbyProb();
                adsList = PreferenceManager.myData.backAdsList;
                break;
            case DAILY_BONUS:
                probability = PreferenceManager.GetDailyBonusProbebility();
                adsList = PreferenceManager.myData.dailybonusadsList;
                break;
            case SPIN_WHEEL:
                probability = PreferenceManager.GetSpinWheelProbability();
                adsList = PreferenceManager.myData.spinList;
                break;
        }
        if (probability != 0) {
            // The queue is rebuilt only when it is empty, so a changed probability takes effect
            // after the current ten slots are used up.
            if (adsList.size() == 0) {
                setAdsProbability(adsList, probability);
            }
            // Removing the head consumes one slot per call; with probability 3 the queue is
            // rebuilt after ten calls that returned true three times.
            int adsShow = adsList.remove(0);
            if (adsShow == 1) {
                showAds = true;
            }
        }
        return showAds;
    }

    /**
     * Shows a dialog only while the activity is neither finishing nor destroyed and the dialog has
     * a window. It applies the given window animation and hides the system bars first; errors are
     * logged, never thrown.
     */
    public static void showDialog(@NonNull Activity activity, @NonNull Dialog dialog, int animationStyle) {
        try {
            if (!activity.isFinishing()
                    && !activity.isDestroyed()) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.windowAnimations = animationStyle;
                    // System bars must be hidden on the dialog's own window, because a dialog
                    // window does not inherit the activity's immersive state.
                    hideSystemUI(window, window.getDecorView());
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Dismisses without checking the activity state. The catch keeps a dismissal after the window
     * has gone, for example during teardown, from crashing the caller.
     */
    public static void dismissDialog(@NonNull Activity activity, @NonNull Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Must be called as each activity becomes current, so showToast and showLoader use the visible
     * screen.
     */
    public static void setContext(Activity activity) {
        mContext = activity;
    }

    /**
     * Short toast on the activity last passed to setContext.
     */
    public static void showToast(String message) {
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Lays content behind the system bars, hides the status and navigation bars, and lets a swipe
     * bring them back only briefly.
     */
    public static void hideSystemUI(Window window, View decorView) {
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat windowInsetsControllerCompat =
                    new WindowInsetsControllerCompat(window, decorView);
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * Walks the view tree depth-first from the last child to the first, clearing image drawables
     * and backgrounds on leaf views so their images can be released. ViewGroups, including the
     * parent itself, keep their backgrounds.
     */
    public static void recursiveLoopChildren(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup) child);
            } else if (child != null) {
                try {
                    if (child instanceof ImageView) {
                        try {
                            ((ImageView) child).setImageResource(0);
                            ((ImageView) child).setImageBitmap(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs for every non-ViewGroup child, not only ImageViews, so text views and
                    // buttons also lose their background drawables.
                    child.setBackgroundResource(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a full-image promotion popup and does nothing when the activity or the ad is null. On
     * a game activity the dialog is also stored in thirdPartyDialog so the screen can reach it.
     */
    public static void showThirdPartyPopup(BaseActivity context, Advertise thirdPartyAd, OnDialogClick listener) {
        if (context == null)
            return;
        if (thirdPartyAd == null)
            return;

        thirdPartyAd.toString();
        Dialog thirdPartyDialog = new Dialog(context, R.style.DialogTheamCustomPauseGame);
        thirdPartyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        thirdPartyDialog.setContentView(R.layout.dialog_advertisement);
        AppCompatImageView imageViewBannerAd = thirdPartyDialog.findViewById(R.id.imageViewBannerAd);
        AppCompatImageView imageViewClose = thirdPartyDialog.findViewById(R.id.imageViewClose);
        // The close icon uses PopupClickListener in mode 0, which differs from the mode 1 used for
        // the round image placement below.
        imageViewClose.setOnClickListener(new PopupClickListener(context, thirdPartyDialog, 0));
        // The dismiss listener passes the caller's listener to DismissDispatcher, so the caller
        // learns when the popup closes however it was closed.
        thirdPartyDialog.setOnDismissListener(new DismissDispatcher(listener, 1));
        AppData.showDialog(context, thirdPartyDialog, R.style.DialogTheam);
        // Passing the dialog makes placeThirdPartyAd choose the full image instead of the icon and
        // count an impression.
        placeThirdPartyAd(context, imageViewBannerAd, thirdPartyAd, thirdPartyDialog, true);
        if (context instanceof BaseGameActivity) {
            ((BaseGameActivity) context).thirdPartyDialog = thirdPartyDialog;
        }
    }

    /**
     * Loads an ad image into the view and stores the Advertise in its tag. The icon is used only
     * when it is non-empty and no dialog is given; otherwise the full image is used. It relies on
     * getInstance().thirdPartyResponse already being set, because the image URL is built from its
     * base URL.
     */
    public static void placeThirdPartyAd(BaseActivity playingActivity, AppCompatImageView adView, Advertise advertise, Dialog thirdPartyDialog,
                                         boolean isVisible) {
        if (advertise == null) {
            return;
        }
        if (playingActivity == null)
            return;
        if (adView == null)
            return;

        advertise.toString();
        if (isVisible)
            adView.setVisibility(View.VISIBLE);
        adView.setTag(advertise);
        String imageUrl;
        if (advertise.getIcon() != null && !advertise.getIcon().isEmpty()) {
            if (thirdPartyDialog == null) {
                imageUrl = advertise.getIcon();
            } else {
                imageUrl = advertise.getImage();
            }
        } else {
            imageUrl = advertise.getImage();
        }
        // The request is built from the response's base URL plus the chosen relative path, with
        // the magic box drawable shown while it loads and no load callback.
        ImageRequest request = ImageLoader.get()
                .load(getInstance().thirdPartyResponse.getS3BaseUrl() + imageUrl);
        request.placeholderResId = R.drawable.magic_big_box;
        request.into(adView, null);
        // the impression is counted only when the full image is shown, not the icon
        if (imageUrl.equals(advertise.getImage())) {
            ApiCall.sendAdImpression(advertise, true);
        }
        // The lambda captures the chosen imageUrl, so a click can tell whether the icon or the
        // full image was shown.
        adView.setOnClickListener(view -> onPlacedAdClicked(playingActivity, advertise, imageUrl, thirdPartyDialog, view));
    }

    /**
     * Ignores clicks within 800 ms of the last one handled by any of the three debounced handlers,
     * plays the click sound, then either opens the popup for an icon or reports and opens the ad
     * link for the full image.
     */
    private static void onPlacedAdClicked(BaseActivity context, Advertise thirdPartyData, String imageUrl, Dialog dialog, View adView) {
        if ((System.currentTimeMillis() < (lastClickedMillis + 800))) {
            return;
        }
        lastClickedMillis = System.currentTimeMillis();
        MusicManager musicManager = MusicManager.getInstance(context);
        musicManager.buttonClick();
        Objects.toString(thirdPartyData);
        // a click on the icon opens the full ad popup, a click on the full image opens the link
        if (thirdPartyData.getIcon() != null && imageUrl.equals(thirdPartyData.getIcon())) {
            showThirdPartyPopup(context, thirdPartyData, null);
        } else {
            if (dialog != null && dialog.isShowing()) {
                dismissDialog(context, dialog);
            }
            ApiCall.sendAdClicked(context, thirdPartyData, true);
            String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // When the ad has a user-id key, the link becomes link + key + the device's
            // ANDROID_ID, so the landing page receives the device id under that key; otherwise the
            // plain link is opened.
            String webLink = !thirdPartyData.getUserIdKey().isEmpty()
                    ? thirdPartyData.getLink().concat(thirdPartyData.getUserIdKey()).concat(androidId)
                    : thirdPartyData.getLink();
            try {
                AppData.openWebPage(context, webLink);
            } catch (Exception e) {
                Toast.makeText(context, "Failed to open web page", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a random Advertise from the list stored under key. It returns null when no response
     * has been loaded, the key is missing or its list is empty.
     */
    public Advertise getThirdPartyAd(String key) {
        ThirdPartyNewResponse thirdPartyResponse = this.thirdPartyResponse;
        if (thirdPartyResponse != null) {
            HashMap<?, ?> adsMap = thirdPartyResponse.getData();
            if (adsMap != null && adsMap.containsKey(key)) {
                List<?> ads = (List<?>) adsMap.get(key);
                if (ads != null && ads.size() != 0) {
                    // A new Random is made on each call, so repeated lookups can return the same
                    // ad twice in a row.
                    return (Advertise) ads.get(new Random().nextInt(ads.size()));
                }
            }
        }
        return null;
    }


    /**
     * Shows a non-cancellable two-button dialog with msg as its text. The primary image triggers
     * onFirstButtonClick and the secondary image triggers onCloseButtonClick, each after the
     * dialog is dismissed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showFreeChipPopup(final Activity activity, String msg, final GlobalDialogListner freeChipListner) {

        Typeface App_Font = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/roboto_black.ttf");
        // Cancels and drops any earlier free-chip dialog, so only one exists and the click
        // handlers below dismiss the current one.
        if (FreeVideoChipsDialog != null) {
            if (FreeVideoChipsDialog.isShowing()) FreeVideoChipsDialog.cancel();
            FreeVideoChipsDialog = null;
        }
        FreeVideoChipsDialog = new Dialog(activity, R.style.DialogTheam2);
        ImageDialogBinding binding = (ImageDialogBinding) DataBinderUtil.inflateAndBind(null, LayoutInflater.from(activity.getApplicationContext()), R.layout.image_dialog);
        FreeVideoChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FreeVideoChipsDialog.setContentView(binding.getRoot());
        FreeVideoChipsDialog.setCancelable(false);
        binding.imageText.setTypeface(App_Font);
        binding.label.setTypeface(App_Font);
        binding.imageText.setText(msg);
        binding.title.setVisibility(View.GONE);
        ScaleButtonEffect setting = ScaleButtonEffect.attach(binding.primaryImage);
        setting.enableCancelOnMove();
        setting.downDuration = 50;
        setting.upDuration = 125;
        setting.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        setting.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        setting.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the field rather than a local variable, so a newer popup
                // opened before this click would be the one closed.
                FreeVideoChipsDialog.dismiss();
                if (freeChipListner != null) {
                    freeChipListner.onFirstButtonClick();
                }
            }

        });

        ScaleButtonEffect close = ScaleButtonEffect.attach(binding.secondaryImage);
        close.enableCancelOnMove();
        close.downDuration = 50;
        close.upDuration = 125;
        close.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        close.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        close.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreeVideoChipsDialog.dismiss();
                if (freeChipListner != null) {
                    freeChipListner.onCloseButtonClick();
                }
            }

        });

        if (!activity.isFinishing())
            AppData.showDialog(activity, FreeVideoChipsDialog, R.style.DialogTheam2);

    }

    /**
     * Shrinks the view to 15% of its size over 150 ms with an accelerating curve; touchUpEffect
     * undoes it.
     */
    public void touchDownEffect(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.15F), PropertyValuesHolder.ofFloat("scaleY", 0.15F));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Animates scale back to full size over 150 ms, from whatever scale the view has reached, so
     * it can interrupt an unfinished press animation.
     */
    public void touchUpEffect(View view) {
        try {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F));
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(150);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the loader reference without dismissing it, so a loader still on screen is no longer
     * reachable from here; call closeLoader first when it may be showing.
     */
    public void nullLoader() {
        if (loader != null) {
            loader = null;
        }
    }

    /**
     * Dismisses the loader but keeps the reference, so the next showLoader on the same activity
     * can show it again.
     */
    public void closeLoader() {
        try {
            if (loader != null) {
                if (loader.isShowing()) {
                    loader.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the loader with the default "Please wait..." text.
     */
    public void showLoader() {
        showLoader("Please wait...");
    }

    /**
     * Reuses one GlobalLoader per activity. A new one is made when there is none or when its
     * context is not the current mContext; an existing one that is showing only gets its message
     * changed. Any error is logged, never thrown.
     */
    public void showLoader(String message) {

        try {
            Logger.e(TAG, "................................................... == cehck context loader :: " + (loader == null ? "-NULL-" : loader.getCurrentContext()) + "  mContext :: " + mContext);

            // A loader bound to an older activity is closed before a new one is made for mContext,
            // so a stale window is not left open.
            if (mContext != null && loader == null || loader.getCurrentContext() != mContext) {

                Logger.e(TAG, "................................................... showLoader == INSIDE IF");

                if (loader == null) {
                    Logger.e(TAG, "................................................... Loader is null");
                    loader = new GlobalLoader(mContext);
                } else {
                    Logger.e(TAG, "................................................... loader context is different");
                    closeLoader();
                    loader = new GlobalLoader(mContext);
                }
                Logger.e(TAG, "................................................... Showing Loader");


                // A finishing activity cannot show a window, so the loader is created but not
                // shown in that case.
                if (!mContext.isFinishing())
                    loader.show(message);
                else
                    Logger.e(TAG, "................................................... Activity state = Finishing");

            } else {
                Logger.e(TAG, "................................................... showLoader == INSIDE ELSE");
                // Updating the text of a loader already on screen avoids a flicker from hiding it
                // and showing it again.
                if (loader.isShowing()) {
                    Logger.e(TAG, "................................................... Change loader message only");
                    loader.changeMessage(message);
                } else {
                    if (mContext != null && !mContext.isFinishing()) {
                        Logger.e(TAG, "................................................... Showing OLD Loader");
                        loader.show(message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the click and opens the ad link directly with the same user-id appending as
     * onPlacedAdClicked. It shares the 800 ms debounce but never opens a popup.
     */
    public static void onThirdPartyAdClicked(BaseActivity context, Advertise thirdPartyData, View adView) {
        if ((System.currentTimeMillis() < (lastClickedMillis + 800))) {
            return;
        }
        lastClickedMillis = System.currentTimeMillis();
        MusicManager musicManager = MusicManager.getInstance(context);
        musicManager.buttonClick();
        ApiCall.sendAdClicked(context, thirdPartyData, true);
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String webLink = !thirdPartyData.getUserIdKey().isEmpty()
                ? thirdPartyData.getLink().concat(thirdPartyData.getUserIdKey()).concat(androidId)
                : thirdPartyData.getLink();
        try {
            AppData.openWebPage(context, webLink);
        } catch (Exception e) {
            Toast.makeText(context, "Failed to open web page", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


    /**
     * On a BaseGameActivity, clears the dialog reference that showThirdPartyPopup stored.
     */
    public static void onPopupCloseClicked(BaseActivity context, Dialog dialog, View v) {
        // Shares the 800 ms debounce with the ad click handlers, so a close tap right after an ad
        // tap is ignored.
        if ((System.currentTimeMillis() < (lastClickedMillis + 800))) {
            return;
        }
        lastClickedMillis = System.currentTimeMillis();
        MusicManager musicManager = MusicManager.getInstance(context);
        musicManager.buttonClick();
        dismissDialog(context, dialog);
        if (context instanceof BaseGameActivity) {
            BaseGameActivity baseGameActivity = (BaseGameActivity) context;
            baseGameActivity.thirdPartyDialog = null;
        }
    }

    /**
     * Invokes the caller's listener when one was given; the dialog interface is not used.
     */
    public static void onPopupDismissed(OnDialogClick listener, DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onClick();
        }
    }


    /**
     * Places an ad into a rounded frame: the plain placeholder is hidden, the container and round
     * image are shown, and the image loads from the response's base URL. It returns early when the
     * activity, container, round image or ad is null.
     */
    public static void placeThirdPartyAd(BaseActivity playingActivity, RelativeLayout relativeLayout, RoundImageView normalPlaceHolderImageView,
                                         RoundImageView roundImageView,
                                         Advertise advertise, int dimension) {

        if (advertise == null) {
            return;
        }
        if (playingActivity == null)
            return;
        if (relativeLayout == null)
            return;
        if (roundImageView == null)
            return;

        advertise.toString();
        normalPlaceHolderImageView.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.setBackgroundResource(0);
        roundImageView.setVisibility(View.VISIBLE);
        roundImageView.setTag(advertise);
        advertise.toString();
        getInstance().thirdPartyResponse.getS3BaseUrl();


        // The impression is reported before the image loads, so it is counted even when the load
        // fails and the container is hidden.
        ApiCall.sendAdImpression(advertise, true);
        ImageRequest builder = ImageLoader.get()
                .load(getInstance().thirdPartyResponse.getS3BaseUrl() + advertise.getImage());
        builder.placeholderResId = R.drawable.magic_big_box;
        // On success the placeholder comes back behind the image, filled with the magic round
        // background color, forming a border; on error the whole container is hidden.
        builder.into(roundImageView, new ImageLoadListener() {
            @Override
            public void onSuccess() {

                relativeLayout.setVisibility(View.VISIBLE);
                normalPlaceHolderImageView.setImageResource(R.color.magic_round_bg);
                normalPlaceHolderImageView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onError(Exception e) {
                relativeLayout.setVisibility(View.GONE);
            }
        });

        // The placeholder radius is two more than the image radius: dimension 10 gives 12 and 10,
        // keeping the border's rounded corners concentric with the image.
        int radiusUTHEL = dimension + 2;
        normalPlaceHolderImageView.setBorderRadius(radiusUTHEL);

        int radiusNICHEL = dimension;
        roundImageView.setBorderRadius(radiusNICHEL);
        roundImageView.setOnClickListener(new PopupClickListener(playingActivity, advertise, 1));

    }


    /**
     * One static timestamp shared by onPlacedAdClicked, onThirdPartyAdClicked and
     * onPopupCloseClicked, so a tap on any of them blocks the others for 800 ms.
     */
    private static long lastClickedMillis = 0;

}
