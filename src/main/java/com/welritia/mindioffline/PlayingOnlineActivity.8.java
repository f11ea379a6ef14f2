package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.CommonDialog;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.Tutorial;
import formatting.TextFormatter;
import app.quest2.QuestHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONObject;

/**
 * Handles every tap on the table screen: header buttons, the slide-out help and chat panels, seat
 * avatars, the magic box, the sound and vibrate toggles, and the step-by-step tutorial driven by
 * passCount.
 */
public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

    // FIELDS
    public static Handler mainHandler2;
    /**
     * Set before this screen finishes from the how-to-play button or the last tutorial step.
     */
    public static boolean exitPending;
    public ImageView avatarViewB;
    public ImageView avatarViewA;
    public int playerCount;
    public ImageView avatarViewC;
    public Animation slideOutAnimation;
    public ImageView soundIcon;
    public FrameLayout magicBoxLayout;
    public int myPlayerIndex;
    public ImageView vibrateIcon;
    public ImageView backButton;
    public int pickupCardIndex;
    public ImageView bottomLeftIcon;
    public Tutorial tutorial;
    public boolean fromSettingsTutorial;
    public Button howToPlayButton;
    public Button buyChipsButton;
    public CommonDialog exitDialog;
    public ImageView dealerIcon;
    public TextView quitButton;
    public AppFonts appFonts;
    public TextView actionLabelB;
    public TextView actionLabelC;
    public MusicManager musicManager;
    public TextView actionLabelD;
    public TranslateAnimation slideAnimation;
    public FrameLayout rootFrame;
    public TextView statusText;
    public TextView playerNameText;
    public TextView bidLabel;
    public Timer gameTimer;
    public FrameLayout helpPanel;
    public int playerAboveMe;
    public int playerRightMe;
    public ImageView menuCloseIcon;
    public LinearLayout chatLayout;
    public TextView timerText;
    public ImageView exitIcon;
    public int playerLeftMe;
    public ImageView chatIcon2;
    public ImageView switchCancelIcon;
    public int rewardAmount;
    public ImageView onlineHelpIcon;
    public ImageView settingsIcon;
    public ImageView chatBubbleIcon;
    public ImageView emojiIcon;
    public Animation slideOutAnimation2;
    public Dialog exitDialog2;
    public CircularImageView bottomAvatar;
    public Dialog magicBoxDialog;
    public CircularImageView avatarView2;
    public String lastCard;
    public TextView[] magicTimerTexts;
    public CircularImageView avatarView1;
    public TextView exitText;
    public String lastSuit;
    public ImageView[] magicFrames;
    public CircularImageView avatarView3;
    public TextView continueText;
    public FrameLayout hintFrame;
    public TextView[] magicCollectTexts;
    public TextView onlineHelpText;
    public Button actionButton;
    public TextView helpText;
    public TextView hintMessageText;
    public TextView soundLabelIcon;
    public int stopAnimation;
    public ImageView giftImage;
    public TextView seat1ActionLabel;
    public int selectedCardIndex = 0;
    public final ImageView[] bidImages = new ImageView[4];
    public String tableId = "";
    public String moveData = "";
    /**
     * Seat data keyed as left_, top_, right_ and bottom_ plus user_name or user_id. The id "comp"
     * marks a seat that opens no profile or gift screen. Must be non-null before any avatar or
     * gift tap.
     */
    public HashMap extraData;
    /**
     * Handed to ChatScreen when the chat icon is tapped.
     */
    public final ArrayList chatMessages2;
    public String lastMessage;
    /**
     * While true, taps on the player's own avatar and the three seat avatars are ignored.
     */
    public boolean inputLocked;
    public int currentPlayerIndex;
    /**
     * Current tutorial step, read by the action button branch.
     */
    public int passCount;
    public int deckType;
    public int multiplierB;
    public long betValue;
    public String categoryName;
    public String gameType;
    public boolean isBetGame;
    public final AppData appData;
    public final ImageView[] cardViews;

    @Override
    public void onClick(final View clickedView) {
        if (clickedView == quitButton) {
            // Only these first three branches tolerate a null musicManager. Every branch below
            // calls it directly, so it must be set before those controls can fire.
            if (musicManager != null) {
                musicManager.buttonClick();
            }
            showTurnDialog();
            return;
        }

        if (clickedView == actionLabelC) {
            if (musicManager != null) {
                musicManager.buttonClick();
            }
            // The loader is shown before the move is sent. Nothing in this branch closes it.
            appData.showLoader();
            GameServer.roomApi.sendMove(moveData);
            return;
        }

        if (clickedView == actionLabelD) {
            if (musicManager != null) {
                musicManager.buttonClick();
            }
            // Hides the three action labels without sending anything to the server.
            actionLabelB.setVisibility(View.GONE);
            actionLabelC.setVisibility(View.GONE);
            actionLabelD.setVisibility(View.GONE);
            return;
        }

        // Anything other than the two vibrate controls enters this block. The vibrate toggle is
        // handled after it, at the end of the method.
        if (clickedView != vibrateIcon && clickedView != seat1ActionLabel) {
            // The two sound controls skip every branch below and go to the sound toggle after this
            // block.
            if (clickedView != soundIcon && clickedView != soundLabelIcon) {

                if (clickedView == backButton) {
                    onBackPressed();
                    return;
                }

                if (clickedView == buyChipsButton) {
                    musicManager.buttonClick();
                    appData.isShowEarnChips = false;
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, BuyChips.class);
                    mIntent1.putExtra("isDashabord", true);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    return;
                }

                if (clickedView == bottomLeftIcon) {
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, ChatScreen.class);
                    // Passes the current chat list to ChatScreen under "DATA".
                    mIntent1.putExtra("DATA", chatMessages2);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);

                    // After the chat screen is started, a "CH" event with an empty data object is
                    // emitted.
                    appData.showLoader();
                    int moveId = GameServer.roomApi.defaultValue;

                    try {
                        JSONObject obj = new JSONObject();
                        JSONObject dataObj = new JSONObject();
                        obj.put("en", "CH");
                        obj.put("data", dataObj);

                        GameServer.socket.emitEvent(obj);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                if (clickedView == menuCloseIcon) {
                    musicManager.buttonClick();
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == exitIcon || clickedView == exitText) {
                    musicManager.buttonClick();
                    // Any earlier exit dialog is dismissed and cleared, so only one exists at a
                    // time.
                    if (exitDialog != null) {
                        AppData.dismissDialog(this, exitDialog);
                        exitDialog = null;
                    }
                    exitDialog = new CommonDialog.Builder()
                            .setTitle("Exit")
                            .setMessage(isBetGame ? "If you leave, you will loose your bet amount. Are you sure?" : "Are you sure you want to quit?")
                            .setPositiveButton("Yes", new QuestHelper(PlayingOnlineActivity.this, 22))
                            .setNegativeButton("No", null)
                            .create(PlayingOnlineActivity.this);
                    exitDialog.show();
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == chatIcon2 || clickedView == continueText) {
                    musicManager.buttonClick();
                    appData.showLoader();
                    // The switch request is sent first, then isSwitchClicked is raised and the
                    // help panel hidden.
                    GameServer.roomApi.sendSwitchMode();
                    helpPanel.setVisibility(View.GONE);
                    appData.isSwitchClicked = true;
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == onlineHelpIcon || clickedView == onlineHelpText) {
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, HelpInfoOnline.class);
                    mIntent1.putExtra("DATA", true);
                    mIntent1.putExtra("Boot", betValue);
                    mIntent1.putExtra("Deck", deckType);
                    mIntent1.putExtra("Speed", multiplierB);
                    mIntent1.putExtra("Category", categoryName);
                    mIntent1.putExtra("Mode", gameType);
                    // The player count sent to the help screen is fixed at 4.
                    mIntent1.putExtra("Player", 4);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == chatBubbleIcon || clickedView == helpText || clickedView == emojiIcon) {
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, HelpInfo.class);
                    // HelpInfo gets "DATA" false, while the online help screen above gets true
                    // together with the table settings.
                    mIntent1.putExtra("DATA", false);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == bottomAvatar) {
                    // The profile and the side avatars ignore taps while inputLocked is set.
                    if (inputLocked) return;
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, ProfileScreen.class);
                    mIntent1.putExtra("MyProfile", true);
                    mIntent1.putExtra("FromWhere", true);
                    mIntent1.putExtra("gamecaount", 0);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    return;
                }

                if (clickedView == avatarView1) {
                    if (inputLocked) return;
                    // An occupied seat does nothing here; a "comp" id returns early. Only a seat
                    // with no name plays the click and opens the turn dialog.
                    if (extraData.containsKey("left_user_name")) {
                        if (extraData.containsKey("left_user_id")) {
                            Logger.Print("left_user_id");
                            String myId = (String) extraData.get("left_user_id");
                            if (myId.equals("comp")) return;
                        }
                    } else {
                        musicManager.buttonClick();
                        showTurnDialog();
                    }
                    return;
                }

                if (clickedView == avatarView2) {
                    if (inputLocked) return;
                    if (extraData.containsKey("top_user_name")) {
                        if (extraData.containsKey("top_user_id")) {
                            Logger.Print("top_user_id");
                            String myId = (String) extraData.get("top_user_id");
                            if (myId.equals("comp")) return;
                            // Unlike the left and right seats, the top seat plays the click for a
                            // non-"comp" occupant, but still opens nothing.
                            musicManager.buttonClick();
                        }
                    } else {
                        musicManager.buttonClick();
                        showTurnDialog();
                    }
                    return;
                }

                if (clickedView == avatarView3) {
                    if (inputLocked) return;
                    if (extraData.containsKey("right_user_name")) {
                        if (extraData.containsKey("right_user_id")) {
                            Logger.Print("right_user_id");
                            String myId = (String) extraData.get("right_user_id");
                            if (myId.equals("comp")) return;
                        }
                    } else {
                        musicManager.buttonClick();
                        showTurnDialog();
                    }
                    return;
                }

                if (clickedView == giftImage) {
                    musicManager.buttonClick();
                    appData.UserInGame = getUserInGame();
                    // Gift screen for the local player, who is labelled "You".
                    String userId = (String) extraData.get("bottom_user_id");
                    Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                    iX.putExtra("DATA", userId);
                    iX.putExtra("USERNAME", "You");
                    startActivity(iX);
                    overridePendingTransition(2130772012, 2130772043);
                    return;
                }

                if (clickedView == avatarViewA) {
                    // The click plays even when nothing opens. The gift screen opens only when
                    // both name and id keys exist and the id is not "comp".
                    musicManager.buttonClick();
                    if (extraData.containsKey("left_user_name") && extraData.containsKey("left_user_id")) {
                        String userId = (String) extraData.get("left_user_id");
                        if (userId.equals("comp")) return;
                        appData.UserInGame = getUserInGame();

                        Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                        iX.putExtra("DATA", (String) extraData.get("left_user_id"));
                        iX.putExtra("USERNAME", (String) extraData.get("left_user_name"));
                        startActivity(iX);
                        overridePendingTransition(2130772012, 2130772043);
                    }
                    return;
                }

                if (clickedView == avatarViewB) {
                    musicManager.buttonClick();
                    if (extraData.containsKey("top_user_name") && extraData.containsKey("top_user_id")) {
                        String userId = (String) extraData.get("top_user_id");
                        if (userId.equals("comp")) return;
                        appData.UserInGame = getUserInGame();
                        Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                        iX.putExtra("DATA", (String) extraData.get("top_user_id"));
                        iX.putExtra("USERNAME", (String) extraData.get("top_user_name"));
                        startActivity(iX);
                        overridePendingTransition(2130772012, 2130772043);
                    }
                    return;
                }

                if (clickedView == avatarViewC) {
                    musicManager.buttonClick();
                    if (extraData.containsKey("right_user_name") && extraData.containsKey("right_user_id")) {
                        String userId = (String) extraData.get("right_user_id");
                        if (userId.equals("comp")) return;
                        appData.UserInGame = getUserInGame();
                        Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                        iX.putExtra("DATA", (String) extraData.get("right_user_id"));
                        iX.putExtra("USERNAME", (String) extraData.get("right_user_name"));
                        startActivity(iX);
                        overridePendingTransition(2130772012, 2130772043);
                    }
                    return;
                }

                if (clickedView == settingsIcon) {
                    musicManager.buttonClick();
                    appData.showLoader();
                    // Both the join request and the notification dismissal are sent before the
                    // chat layout slides out. Cancel below sends only the dismissal.
                    GameServer.roomApi.sendJoinTable(lastMessage, lastSuit);
                    GameServer.roomApi.sendDismissNotification(lastCard);
                    final LinearLayout activeChatLayout = chatLayout;
                    activeChatLayout.setVisibility(View.GONE);
                    activeChatLayout.startAnimation(slideOutAnimation2);
                    // Marks that a switch was requested, as the switch-mode branch does.
                    appData.isSwitchClicked = true;
                    return;
                }

                if (clickedView == switchCancelIcon) {
                    musicManager.buttonClick();
                    GameServer.roomApi.sendDismissNotification(lastCard);
                    final LinearLayout activeChatLayout = chatLayout;
                    activeChatLayout.setVisibility(View.GONE);
                    activeChatLayout.startAnimation(slideOutAnimation2);
                    return;
                }

                if (clickedView == magicBoxLayout) {
                    musicManager.buttonClick();
                    if (appData.IsClickMagicBox) {
                        // Any earlier challenge dialog is dismissed and dropped first, so repeated
                        // taps leave only one on screen.
                        Dialog existingChallengeDialog = magicBoxDialog;
                        if (existingChallengeDialog != null) {
                            if (existingChallengeDialog.isShowing()) {
                                magicBoxDialog.dismiss();
                            }
                            magicBoxDialog = null;
                        }
                        magicBoxDialog = new Dialog(PlayingOnlineActivity.this, 2132017854);
                        magicBoxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        magicBoxDialog.setContentView(2131558433);
                        magicBoxDialog.setCancelable(true);
                        magicBoxDialog.setCanceledOnTouchOutside(true);
                        Window window = magicBoxDialog.getWindow();
                        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the
                        // activity underneath.
                        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

                        window.getDecorView().setOnTouchListener(new ActivityTouchListener(this, 2));

                        // Showing a dialog on a finishing activity would fail, so it is shown only
                        // while the activity is alive.
                        if (magicBoxDialog != null && !isFinishing())
                            magicBoxDialog.show();

                    } else {
                        musicManager.buttonClick();
                        // With an empty reward list nothing opens; only the click sound plays.
                        if (appData.magicRewardArr.size() > 0) {
                            // Any earlier reward dialog is dismissed and dropped before the new
                            // one is built.
                            Dialog existingRewardDialog = exitDialog2;
                            if (existingRewardDialog != null) {
                                if (existingRewardDialog.isShowing()) {
                                    exitDialog2.dismiss();
                                }
                                exitDialog2 = null;
                            }
                            exitDialog2 = new Dialog(PlayingOnlineActivity.this, 2132017854);
                            exitDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            exitDialog2.setContentView(2131558558);
                            Window window = exitDialog2.getWindow();
                            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

                            window.getDecorView().setOnTouchListener(new ActivityTouchListener(this, 1));
                            // One slot per reward. The dialog layout must define ids for every
                            // index up to the reward count, otherwise findViewById yields null and
                            // the setTypeface calls below fail.
                            magicTimerTexts = new TextView[appData.magicRewardArr.size()];
                            magicCollectTexts = new TextView[appData.magicRewardArr.size()];
                            magicFrames = new ImageView[appData.magicRewardArr.size()];
                            for (int i = 0; i < appData.magicRewardArr.size(); i++) {
                                Logger.Print("POPup show7");
                                magicFrames[i] = (ImageView) exitDialog2.findViewById(getResources().getIdentifier(TextFormatter.buildResourceName(i, "frm_time_"), "id", getPackageName()));
                                magicTimerTexts[i] = (TextView) exitDialog2.findViewById(getResources().getIdentifier(TextFormatter.buildResourceName(i, "tv_timer_"), "id", getPackageName()));
                                magicCollectTexts[i] = (TextView) exitDialog2.findViewById(getResources().getIdentifier(TextFormatter.buildResourceName(i, "collect"), "id", getPackageName()));
                                magicTimerTexts[i].setTypeface(appFonts.PSRegular);

                                magicCollectTexts[i].setTypeface(appFonts.PSRegular);
                                if (i < appData.magicRewardArr.size()) {
                                    // getTime() is treated as a count of seconds, e.g. 125 gives
                                    // minutes 2 and seconds 5. Each part goes through
                                    // formatTimePart and is joined with a colon.
                                    long totalSeconds = appData.magicRewardArr.get(i).getTime() * 1000L / 1000L;
                                    long minutes = totalSeconds / 60L;
                                    long seconds = totalSeconds % 60L;
                                    magicTimerTexts[i].setText(formatTimePart(minutes) + ":" + formatTimePart(seconds));
                                    magicCollectTexts[i].setText(appData.magicRewardArr.get(i).getBonus() + " Chips");
                                } else {
                                    magicTimerTexts[i].setVisibility(View.GONE);
                                    magicCollectTexts[i].setVisibility(View.GONE);
                                }
                                if (i < 0) {
                                    magicCollectTexts[i].setText("Collected");
                                }
                            }
                            if (exitDialog2 != null && !isFinishing())
                                exitDialog2.show();
                            // Runs GameStateTask(28) 4 s later on a Handler bound to this thread's
                            // looper.
                            new Handler().postDelayed(new GameStateTask(this, 28), 4000L);
                        }
                    }
                    return;
                }

                // Leaves the tutorial: clears the how-to-play flag, sets first-time to 0 and
                // raises exitPending before finishing.
                if (clickedView == howToPlayButton) {
                    musicManager.buttonClick();
                    appData.isClickHowToPlay = false;
                    PreferenceManager.SetFirstTime(0);
                    PlayingOnlineActivity.exitPending = true;
                    // The redraw happens only when the tutorial was not opened from settings and a
                    // dashboard instance exists.
                    if (!fromSettingsTutorial && DashBoard_Screen.instance != null) {
                        rootFrame.invalidate();
                        hintFrame.invalidate();
                    }
                    finish();
                    overridePendingTransition(2130772043, 2130772063);
                    return;
                }

                // Any other view is ignored.
                if (clickedView != actionButton) {
                    return;
                }

                // Advances the tutorial according to its current step.
                musicManager.buttonClick();
                // Disabled first so a double tap cannot run a step twice. Only the steps that wait
                // for another tap (1, 5–8, 12) enable it again. Step 4 also hides it.
                actionButton.setEnabled(false);
                int passCountValue = passCount;
                if (passCountValue == 1) {
                    passCount = 2;
                    hintMessageText.setText("The player with the highest card will win the round and will get a chance to hide HUKUM card.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232259);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                } else if (passCountValue == 2) {
                    hintFrame.setVisibility(View.GONE);

                    notifyServer(1014, "TC");
                } else if (passCountValue == 3) {
                    hintFrame.setVisibility(View.GONE);

                    tutorial.UserTurn(currentPlayerIndex);
                } else if (passCountValue == 4) {
                    hintMessageText.setText("You have to throw your highest card (Ace of Diamond) to win MINDI. Double tap on highlighted card to play.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232257);
                    actionButton.setVisibility(View.GONE);
                } else if (passCountValue == 5) {
                    passCount = 6;
                    hintMessageText.setText("This indicates number of Hands they have won.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232261);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                    // Sizes scale from a 1280×720 design. At Width 1280 and Height 720: boxWidth
                    // 227, boxHeight 146, a 454×292 frame, rightMargin 105, topMargin 420 − 292 =
                    // 128. Multiplying before dividing keeps small fractions from truncating to
                    // zero.
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.RIGHT);
                    layoutParams.rightMargin = AppData.Width * 105 / 1280;
                    // Places the bottom edge of the doubled frame at 420/720 of the screen height.
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    // Button keeps a 90:33 ratio, e.g. 90×33 at Width 1280, shown at twice that
                    // (180×66).
                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 6) {
                    passCount = 7;
                    hintMessageText.setText("This indicates MINDI they have won. There are total 8 MINDIs in playing 52 card deck.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232261);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.RIGHT);
                    // Steps 5–8 share the same sizing. They differ only in the corner gravity and
                    // the side margin, so each hint points at a different area.
                    layoutParams.rightMargin = AppData.Width * 175 / 1280;
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 7) {
                    passCount = 8;
                    hintMessageText.setText("This indicates number of Hands you have won.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232258);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = AppData.Width * 117 / 1280;
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 8) {
                    passCount = 9;

                    hintMessageText.setText("This indicates MINDI you have won.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232258);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setEnabled(true);
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = AppData.Width * 60 / 1280;
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 9) {
                    tutorial.UserTurn(0);

                    nextTutorialStep();
                } else if (passCountValue == 10) {
                    nextTutorialStep();
                } else if (passCountValue == 11) {
                    hintFrame.setVisibility(View.GONE);

                    bidLabel.setVisibility(View.GONE);
                    // After the throw animation, GameStateTask(20) follows 2 s later. It is
                    // skipped when mainHandler2 is null.
                    animateCardThrow(1);
                    if (mainHandler2 != null) {
                        mainHandler2.postDelayed(new GameStateTask(this, 20), 2000L);
                    }
                } else if (passCountValue == 12) {
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    // New params with CENTER gravity and no margins replace the corner placement
                    // left by steps 5–8.
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.CENTER);
                    hintFrame.setLayoutParams(layoutParams);
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232259);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);

                    hintMessageText.setText("Great! You are going good and game `continues` likewise. Let's check the final scorecard!");
                    passCount = 13;
                } else if (passCountValue == 13) {
                    // Final step. The scorecard is started before resetTable and finish, and
                    // exitPending is raised so other code sees the exit.
                    appData.closeLoader();
                    Intent gs = new Intent(PlayingOnlineActivity.this, GameStatus.class);
                    gs.putExtra("Tutorial", true);
                    gs.putExtra("isTutorialFromSetting", fromSettingsTutorial);
                    startActivity(gs);
                    overridePendingTransition(2130772012, 2130772043);
                    resetTable();
                    PlayingOnlineActivity.exitPending = true;
                    finish();
                }
                return;
            }
            musicManager.buttonClick();
            // Toggles the stored sound flag, then reads it back so the label and icon always match
            // what was saved.
            PreferenceManager.SetSound(!PreferenceManager.GetSound());

            if (PreferenceManager.GetSound()) {
                soundLabelIcon.setText("Sound ON");
                soundIcon.setBackgroundResource(2131231616);
            } else {
                soundLabelIcon.setText("Sound OFF");
                soundIcon.setBackgroundResource(2131231615);
            }
            // The server is told about the changed settings after every toggle.
            GameServer.roomApi.sendSettings();
            return;
        }
        musicManager.buttonClick();
        // Toggles the stored vibrate flag, then reads it back so the label and icon match the
        // saved value.
        PreferenceManager.SetVibrate(!PreferenceManager.GetVibrate());

        if (PreferenceManager.GetVibrate()) {
            seat1ActionLabel.setText("Vibrate ON");
            vibrateIcon.setBackgroundResource(2131231618);
        } else {
            seat1ActionLabel.setText("Vibrate OFF");
            vibrateIcon.setBackgroundResource(2131231617);
        }
        GameServer.roomApi.sendSettings();
    }
}
