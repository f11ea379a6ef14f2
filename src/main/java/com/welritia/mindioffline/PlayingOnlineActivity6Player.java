package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.NotificationUtils;
import com.utils.TraslateAnimationManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.PreferenceManager;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.animation.ObjectAnimator;
import android.app.KeyguardManager;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Timer;
import org.json.JSONObject;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.tasks.CallbackTask;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.LoadImage;
import com.utils.PreferenceManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;
import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import android.app.Dialog;
import ui.databinding.DataBinderUtil;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import anim.ScaleButtonEffect;
import com.welritia.mindioffline.databinding.ShareInvitePopupBinding;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Timer;
import tasks.TransferCardHolder;
import app.game.ui.ActivityUtils;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.game.ui.ActivityUtils;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.kalinitidi.Tutorial;
import java.util.ArrayList;
import java.util.Timer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.MusicManager;
import com.utils.Rotate3dAnimationX;
import com.welritia.kalinitidi.Tutorial;
import app.game.ui.ActivityUtils;
import java.util.ArrayList;
import app.network.events.SocketEmitter;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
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
import com.welritia.kalinitidi.Tutorial;
import java.util.ArrayList;
import java.util.HashMap;
import listeners.AdListener2;
import format.TextFormatter;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.kalinitidi.Tutorial;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import app.network.events.ConnectionController;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import anim.ScaleButtonEffect;
import com.bumptech.glide.Glide;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.FlipImageView;
import com.utils.PreferenceManager;
import format.TextFormatter;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.gms.internal.drive.a_2;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.FlipImageView;
import com.utils.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CommonDialog;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.HashMap;
import org.json.JSONObject;
import app.network.events.SocketEmitter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.GoogleAdsManager;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.welritia.mindioffline.databinding.ShareInvitePopupBinding;
import org.json.JSONArray;
import org.json.JSONObject;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {

    public TextView bottomLabelA;
    public MusicManager musicManager;
    public ImageView topLeftPlayedCard;
    public TextView bottomLabelB;
    public ImageView topCard;
    public TextView bottomLabelC;
    public ImageView bottomCard;
    public TextView bottomLabelD;
    public ImageView rightCard;
    public TextView bottomLabelE;
    public FrameLayout actionOverlayLayout;
    public ImageView leftCard;
    public CircularProgress bottomProgress;
    public ImageView topRightPlayedCard;
    public CircularProgress leftProgress;
    public CircularProgress progressH;
    public CircularProgress leftTimer;
    public CircularProgress bottomRightProgress;
    public CircularProgress extraTimerProgress;
    public ImageView animatedCard;
    public ImageView bottomCardView;
    public ImageView rankIcon;
    public ImageView shuffleIcon;
    public ImageView statusIcon;
    public ImageView tableIcon;
    public ImageView cardBottomLeft;
    public ImageView cardTopLeft;
    public ImageView voiceIcon;
    public ImageView cardBottomRight;
    public ImageView cardTopRight;
    public ImageView seatMarkerOne;
    public ImageView cardMiddleRight;
    public ImageView seatMarkerTwo;
    public ImageView cardMiddleLeft;
    public ImageView seatMarkerThree;
    public ImageView checkIconOne;
    public ImageView checkIconTwo;
    public ImageView checkIconThree;
    public FrameLayout frontLayer;
    public ImageView exitIcon;
    public ImageView emojiButton;
    public CircularImageView topAvatar;
    public FrameLayout mainLayout;
    public CircularImageView leftAvatar2;
    public ImageView avatarImage;
    public Button actionButton2;
    /**
     * animateCardDeal's first branch writes this value, together with inviteOffsetY, buttonScreenX
     * and buttonScreenY.
     */
    public int cardSpacing;
    public CircularImageView rightAvatar;
    public int inviteOffsetY;
    public CircularImageView leftAvatar22;
    public int buttonScreenX;
    public CircularImageView rightAvatar2;
    public int buttonScreenY;
    public ImageView chooseTrumpImage;
    public LinearLayout bottomBar;
    public ImageView resultMessageImage;
    public ImageView playAgainButton;
    public ImageView centerIcon;
    public ObjectAnimator pulseAnimator;
    public ImageView profileImage;
    public int duetime;
    public int lastscore;
    public ImageView giftImage;
    public int currentRound;
    public ImageView secondGiftImage;
    public ImageView thirdGiftImage;
    public int currentTurn;
    public ImageView fourthGiftImage;
    public FrameLayout actionLayout;
    public ImageView leftGiftButton;
    public ImageView sixthGiftImage;
    public boolean layoutPaused;
    public HashMap seatUserMap;
    public final ArrayList chatHistory;
    /**
     * Its length sets the icon count in the first branch of animateCardDeal; the second branch
     * uses the first 7.
     */
    public final ImageView[] flyingIcons;
    public final AppData appData;
    public int collectedRewards;


    // Groups card codes by suit in the order S, F, L, K, each suit sorted by value descending.
    // On any parse failure the input list is returned unchanged.
    public static ArrayList sortCodes(ArrayList codes) {
        // Only codes starting with S, F, L or K reach the result, in that group order. Duplicates
        // are kept, and any other code is dropped.
        ArrayList result = new ArrayList();
        try {
            try {
                // This sorts the caller's list in place, so the input comes back reordered even on
                // the paths below that return it after a failure. A failure here, such as a null
                // element, is only printed and parsing goes on.
                Collections.sort(codes);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return codes;
                }
            }
            ArrayList sValues = new ArrayList();
            for (int i1 = 0; i1 < codes.size(); i1++) {
                try {
                    if (((String) codes.get(i1)).startsWith("S")) {
                        // Every dash and every suit letter is stripped before parsing, so "S-10-2"
                        // becomes 102 and "S-9-1" becomes 91. Sorting these descending puts 10
                        // ahead of 9.
                        sValues.add(Integer.valueOf(((String) codes.get(i1)).replace("-", "").replace("S", "")));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // A code that does not parse as a number, or a non-String element, abandons
                    // the whole sort and returns the input list.
                    return codes;
                }
            }
            try {
                Collections.sort(sValues);
                Collections.reverse(sValues);
            } catch (Exception e4) {
                try {
                    e4.printStackTrace();
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return codes;
                }
            }
            int i2 = 0;
            while (i2 < sValues.size()) {
                String sDigits = String.valueOf(sValues.get(i2));
                StringBuilder sb = new StringBuilder();
                sb.append("S-");
                int i3 = i2 + 1;
                // Rebuilds the code from the digits. Three digits split two plus one, so 102 gives
                // "S-10-2"; any other length uses only the first two characters, so 91 gives
                // "S-9-1" and 1234 gives "S-1-2". A one-digit value, such as "S-0-5" parsed as 5,
                // throws here, and the outer catch then returns the input list.
                sb.append(sDigits.length() == 3 ? sDigits.substring(0, 2) + "-" + sDigits.charAt(2) : sDigits.charAt(0) + "-" + sDigits.charAt(1));
                result.add(sb.toString());
                i2 = i3;
            }
            ArrayList fValues = new ArrayList();
            int i4 = 0;
            while (i4 < codes.size()) {
                try {
                    if (((String) codes.get(i4)).startsWith("F")) {
                        fValues.add(Integer.valueOf(((String) codes.get(i4)).replace("-", "").replace("F", "")));
                    }
                    i4++;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return codes;
                }
            }
            try {
                Collections.sort(fValues);
                Collections.reverse(fValues);
            } catch (Exception e7) {
                e7.printStackTrace();
            }
            int i5 = 0;
            while (i5 < fValues.size()) {
                String fDigits = String.valueOf(fValues.get(i5));
                StringBuilder sb2 = new StringBuilder();
                sb2.append("F-");
                int i6 = i5 + 1;
                sb2.append(fDigits.length() == 3 ? fDigits.substring(0, 2) + "-" + fDigits.charAt(2) : fDigits.charAt(0) + "-" + fDigits.charAt(1));
                result.add(sb2.toString());
                i5 = i6;
            }
            ArrayList lValues = new ArrayList();
            int i7 = 0;
            while (i7 < codes.size()) {
                try {
                    if (((String) codes.get(i7)).startsWith("L")) {
                        lValues.add(Integer.valueOf(((String) codes.get(i7)).replace("-", "").replace("L", "")));
                    }
                    i7++;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return codes;
                }
            }
            try {
                Collections.sort(lValues);
                Collections.reverse(lValues);
            } catch (Exception e9) {
                e9.printStackTrace();
            }
            int i8 = 0;
            while (i8 < lValues.size()) {
                String lDigits = String.valueOf(lValues.get(i8));
                StringBuilder sb3 = new StringBuilder();
                sb3.append("L-");
                int i9 = i8 + 1;
                sb3.append(lDigits.length() == 3 ? lDigits.substring(0, 2) + "-" + lDigits.charAt(2) : lDigits.charAt(0) + "-" + lDigits.charAt(1));
                result.add(sb3.toString());
                i8 = i9;
            }
            ArrayList kValues = new ArrayList();
            int i10 = 0;
            while (i10 < codes.size()) {
                try {
                    if (((String) codes.get(i10)).startsWith("K")) {
                        kValues.add(Integer.valueOf(((String) codes.get(i10)).replace("-", "").replace("K", "")));
                    }
                    i10++;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return codes;
                }
            }
            try {
                Collections.sort(kValues);
                Collections.reverse(kValues);
            } catch (Exception e11) {
                e11.printStackTrace();
            }
            int i11 = 0;
            while (i11 < kValues.size()) {
                String kDigits = String.valueOf(kValues.get(i11));
                StringBuilder sb4 = new StringBuilder();
                sb4.append("K-");
                sb4.append(kDigits.length() == 3 ? kDigits.substring(0, 2) + "-" + kDigits.charAt(2) : kDigits.charAt(0) + "-" + kDigits.charAt(1));
                result.add(sb4.toString());
                i11++;
            }
            return result;
        } catch (Exception e12) {
            e12.printStackTrace();
            return codes;
        }
    }

    public static String formatSeconds(long seconds) {
        // Values below 10, including negatives, take the "0" argument; 10 and above take the empty
        // one.
        if (seconds < 10L) {
            return androidx.datastore.preferences.protobuf.g_2.j(seconds, "0");
        }
        return androidx.datastore.preferences.protobuf.g_2.j(seconds, "");
    }

    public static void setSelectedIndex(PlayingOnlineActivity6Player playingOnlineActivity6Player, int i1) {
        // The index is stored in collectedRewards.
        playingOnlineActivity6Player.collectedRewards = i1;
    }

    public static void resetGame(PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        playingOnlineActivity6Player.chatHistory.clear();
        playingOnlineActivity6Player.bottomLabelA.setText("Invite");
        playingOnlineActivity6Player.bottomLabelC.setText("Invite");
        playingOnlineActivity6Player.bottomLabelB.setText("Invite");
        playingOnlineActivity6Player.bottomLabelE.setText("Invite");
        playingOnlineActivity6Player.bottomLabelD.setText("Invite");
        Logger.Print("www Switch RESET : ");
        // 4 is View.INVISIBLE, which keeps the view's layout space. 8 below is View.GONE, which
        // frees the space, and 0 is View.VISIBLE.
        playingOnlineActivity6Player.seatMarkerOne.setVisibility(4);
        playingOnlineActivity6Player.seatMarkerTwo.setVisibility(4);
        playingOnlineActivity6Player.seatMarkerThree.setVisibility(4);
        playingOnlineActivity6Player.checkIconOne.setVisibility(4);
        playingOnlineActivity6Player.checkIconTwo.setVisibility(4);
        playingOnlineActivity6Player.checkIconThree.setVisibility(4);
        playingOnlineActivity6Player.actionLayout.setVisibility(8);
        playingOnlineActivity6Player.actionOverlayLayout.setVisibility(8);
        playingOnlineActivity6Player.leftProgress.setVisibility(8);
        playingOnlineActivity6Player.leftTimer.setVisibility(8);
        playingOnlineActivity6Player.extraTimerProgress.setVisibility(8);
        playingOnlineActivity6Player.bottomProgress.setVisibility(8);
        playingOnlineActivity6Player.progressH.setVisibility(8);
        playingOnlineActivity6Player.bottomRightProgress.setVisibility(8);
        playingOnlineActivity6Player.giftImage.setImageResource(2131231526);
        playingOnlineActivity6Player.thirdGiftImage.setImageResource(2131231526);
        playingOnlineActivity6Player.leftGiftButton.setImageResource(2131231526);
        playingOnlineActivity6Player.secondGiftImage.setImageResource(2131231526);
        playingOnlineActivity6Player.fourthGiftImage.setImageResource(2131231526);
        playingOnlineActivity6Player.sixthGiftImage.setImageResource(2131231526);
        // After a reset, giftImage is the only gift view left visible.
        playingOnlineActivity6Player.giftImage.setVisibility(0);
        playingOnlineActivity6Player.thirdGiftImage.setVisibility(4);
        playingOnlineActivity6Player.leftGiftButton.setVisibility(4);
        playingOnlineActivity6Player.secondGiftImage.setVisibility(4);
        playingOnlineActivity6Player.fourthGiftImage.setVisibility(4);
        playingOnlineActivity6Player.sixthGiftImage.setVisibility(4);
        playingOnlineActivity6Player.topAvatar.setBackgroundResource(2131231641);
        playingOnlineActivity6Player.leftAvatar2.setBackgroundResource(2131231641);
        playingOnlineActivity6Player.rightAvatar.setBackgroundResource(2131231641);
        playingOnlineActivity6Player.leftAvatar22.setBackgroundResource(2131231641);
        playingOnlineActivity6Player.rightAvatar2.setBackgroundResource(2131231641);
        // A new map is assigned instead of clearing the old one, so code still holding the
        // previous map keeps its entries. chatHistory is final, so it is cleared in place instead.
        playingOnlineActivity6Player.seatUserMap = new HashMap<>();
        playingOnlineActivity6Player.showPlayerCards(false, false);
        playingOnlineActivity6Player.highlightTurnSlot(0);
        playingOnlineActivity6Player.bottomCard.setVisibility(4);
        playingOnlineActivity6Player.topCard.setVisibility(4);
        playingOnlineActivity6Player.leftCard.setVisibility(4);
        playingOnlineActivity6Player.rightCard.setVisibility(4);
        playingOnlineActivity6Player.topLeftPlayedCard.setVisibility(4);
        playingOnlineActivity6Player.topRightPlayedCard.setVisibility(4);
        // A running view animation can keep drawing the view, so it is cleared before the view is
        // set to GONE.
        if (playingOnlineActivity6Player.animatedCard.getAnimation() != null) {
            playingOnlineActivity6Player.animatedCard.clearAnimation();
        }
        if (playingOnlineActivity6Player.bottomCardView.getAnimation() != null) {
            playingOnlineActivity6Player.bottomCardView.clearAnimation();
        }
        playingOnlineActivity6Player.animatedCard.setVisibility(8);
        playingOnlineActivity6Player.bottomCardView.setVisibility(8);
        ObjectAnimator objectAnimator = playingOnlineActivity6Player.pulseAnimator;
        // The animator stays null until a pulse has been created, so reset can run before any
        // pulse.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        playingOnlineActivity6Player.cardTopLeft.setVisibility(4);
        playingOnlineActivity6Player.cardTopRight.setVisibility(4);
        playingOnlineActivity6Player.cardMiddleLeft.setVisibility(4);
        playingOnlineActivity6Player.cardBottomLeft.setVisibility(4);
        playingOnlineActivity6Player.cardBottomRight.setVisibility(4);
        playingOnlineActivity6Player.cardMiddleRight.setVisibility(4);
        playingOnlineActivity6Player.bottomBar.setVisibility(4);
        playingOnlineActivity6Player.resetTable2();
    }

    public static void showInviteMessage(PlayingOnlineActivity6Player playingOnlineActivity6Player, String str) {
        playingOnlineActivity6Player.applyTableData(str);
    }

    public static void showJoinMessage(PlayingOnlineActivity6Player playingOnlineActivity6Player, String str) {
        playingOnlineActivity6Player.parseTableData(str);
    }

    public static void animateCardDeal(PlayingOnlineActivity6Player playingOnlineActivity6Player, boolean z) {
        // The front layer is raised so the flying icons draw above the table. The root is then
        // invalidated so it redraws in the new order.
        playingOnlineActivity6Player.frontLayer.bringToFront();
        playingOnlineActivity6Player.mainLayout.invalidate();
        playingOnlineActivity6Player.musicManager.magicCollect();
        AppData appData = playingOnlineActivity6Player.appData;
        ImageView[] imageViewArr = playingOnlineActivity6Player.flyingIcons;
        if (z) {
            TraslateAnimationManager traslateAnimationManager = new TraslateAnimationManager();
            traslateAnimationManager.setObjects(imageViewArr.length);
            // The icon side scales with screen width from 48 at a width of 1280. Integer division
            // truncates, so 1920 gives 72 and 1000 gives 37.
            int i1 = ((AppData.Width * 48) / 1280);
            // Gravity 3 is Gravity.LEFT. Every icon shares this single LayoutParams instance.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i1, i1, 3);
            layoutParams.leftMargin = appData.getwidthMK(350);
            layoutParams.topMargin = appData.getheightMK(20);
            playingOnlineActivity6Player.cardSpacing = appData.getwidthMK(340);
            playingOnlineActivity6Player.inviteOffsetY = appData.getheightMK(10);
            int[] iArr = new int[2];
            // Screen coordinates are only meaningful once actionButton2 has been laid out; before
            // that both read 0.
            playingOnlineActivity6Player.actionButton2.getLocationOnScreen(iArr);
            playingOnlineActivity6Player.buttonScreenX = iArr[0];
            playingOnlineActivity6Player.buttonScreenY = iArr[1];
            for (ImageView imageView : imageViewArr) {
                imageView.setLayoutParams(layoutParams);
            }
            // The deltas are the button's screen position less cardSpacing horizontally and
            // inviteOffsetY vertically.
            traslateAnimationManager.setPositions(0.0f, playingOnlineActivity6Player.buttonScreenX - playingOnlineActivity6Player.cardSpacing, 0.0f, playingOnlineActivity6Player.buttonScreenY - playingOnlineActivity6Player.inviteOffsetY);
            for (int i2 = 0; i2 < imageViewArr.length; i2++) {
                imageViewArr[i2].setVisibility(0);
                imageViewArr[i2].startAnimation(traslateAnimationManager.TAnimation[i2]);
                // Listener mode 0 marks the first branch; the second branch passes 1.
                traslateAnimationManager.TAnimation[i2].setAnimationListener(new ImageAnimationListener(playingOnlineActivity6Player, i2, 0));
            }
            return;
        }
        TraslateAnimationManager traslateAnimationManager2 = new TraslateAnimationManager();
        // This branch always animates exactly 7 icons, so flyingIcons must hold at least 7 or the
        // indexing throws.
        traslateAnimationManager2.setObjects(7);
        int i3 = ((AppData.Width * 48) / 1280);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i3, i3);
        // The icons start from the centre of the original screen size and head for centerIcon's
        // absolute position.
        layoutParams2.leftMargin = appData.ori_Width / 2;
        layoutParams2.topMargin = appData.ori_Height / 2;
        for (int i4 = 0; i4 < 7; i4++) {
            imageViewArr[i4].setLayoutParams(layoutParams2);
        }
        traslateAnimationManager2.setPositions(appData.ori_Width / 2, getAbsoluteLeft(playingOnlineActivity6Player.centerIcon), appData.ori_Height / 2, getAbsoluteTop(playingOnlineActivity6Player.centerIcon));
        for (int i5 = 0; i5 < 7; i5++) {
            imageViewArr[i5].setVisibility(0);
            imageViewArr[i5].startAnimation(traslateAnimationManager2.TAnimation[i5]);
            traslateAnimationManager2.TAnimation[i5].setAnimationListener(new ImageAnimationListener(playingOnlineActivity6Player, i5, 1));
        }
        if (playingOnlineActivity6Player.layoutPaused) {
            // new Handler() binds to the calling thread's Looper, so this call needs a Looper
            // thread such as the main thread. The task is only scheduled if layoutPaused is true
            // at call time.
            new Handler().postDelayed(new PlayerUiTask(playingOnlineActivity6Player, 1), 1200L);
        }
    }

    public static void showLeaveMessage(PlayingOnlineActivity6Player playingOnlineActivity6Player, String str) {
        playingOnlineActivity6Player.onNewUser(str);
    }

    public static Handler cardHandler;
    public int deckY;
    public TextView infoText;
    public ImageView topCardImage;
    public ImageView leftCardImage;
    public ImageView rightCardImage;
    public ImageView left2CardImage;
    public ImageView right2CardImage;
    public ImageView bannerIcon;
    public ImageView frameBadge;
    public TextView balanceText;
    public ImageView bottomBadge;
    public TranslateAnimation animF;
    public TextView highTotalTextTwo;
    public CircularImageView bottomAvatar;
    public TranslateAnimation animG;
    public TranslateAnimation animH;
    public FrameLayout rootLayout;
    public CircularImageView leftAvatar;
    public ImageView actionIcon;
    public Button actionButton;
    public TranslateAnimation slideAnimation;
    public Animation blinkAnimation;
    public FrameLayout tableLayout;
    public TranslateAnimation animJ;
    public TranslateAnimation animK;
    public ImageView timeoutIcon;
    public int topCardY;
    public int leftCardX;
    public int leftCardY;
    public TextView messageText;
    public int left2CardX;
    public ImageView playerAvatarSix;
    public FrameLayout overlayLayout;
    public Handler delayHandler;
    public int left2CardY;
    public ImageView playerAvatarSixPre;
    public RelativeLayout adContainer;
    public int rightCardX;
    public ImageView giftIcon;
    public int rightCardY;
    public ImageView topStatusIcon;
    public int right2CardX;
    public ImageView leftStatusIcon;
    public Timer countdownTimer;
    // The new-game countdown (PlayerTimerTask 2); countdownTimer runs the turn timers.
    public Timer countdownTimer2;
    public int right2CardY;
    public ImageView rightStatusIcon;
    public int bottomCardX;
    public ImageView left2StatusIcon;
    public int bottomCardY;
    public ImageView right2StatusIcon;
    public int deckX;
    public TextView bottomPlayerName;
    /**
     * One view per slot. slotIndex must stay within 0..12.
     */
    public final ImageView[] cardViews = new ImageView[13];
    public final long delayMillis;
    public float slideDistance;
    public boolean cardPlayedThisTurn;
    /**
     * Seat numbers are 1-based; applyCardDeal subtracts one from each to index the card array.
     */
    public int bottomSeat;
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;
    public int countdownSeconds;
    public String tableId2;
    // The table of a join invitation (1053), which the invitation banner joins.
    public String tableId;
    public boolean hasSuprememColor;
    public boolean animationsEnabled;
    public final String[] cardNames;
    public final int[] cardImageIds;
    public final int[] cardBackIds;

    // Fills the final tables and arrays the same way PlayingOnlineActivity does. The deck and
    // per-seat arrays hold one entry per seat of the six-seat layout.
    public PlayingOnlineActivity6Player() {
        appData = AppData.getInstance();
        imageLoader = LoadImage.init();
        chatHistory = new ArrayList();
        playedCards = new ArrayList();
        cardList = new ArrayList();
        seatUserMap = new HashMap<>();
        animationDuration = 250L;
        delayMillis = 250L;
        // Semi-transparent grey for cards that can't be played; the default tint draws nothing.
        highlightColor = Color.argb(150, 77, 77, 77);
        defaultColor = Color.argb(0, 0, 0, 0);
        flyingIcons = new ImageView[7];
        firstPanels = new FrameLayout[6];
        secondPanels = new FrameLayout[6];
        thirdPanels = new FrameLayout[6];
        fourthPanels = new FrameLayout[6];
        firstMarkerIcons = new ImageView[6];
        secondMarkerIcons = new ImageView[6];
        firstCounterTexts = new TextView[6];
        secondCounterTexts = new TextView[6];
        thirdCounterTexts = new TextView[6];
        fourthCounterTexts = new TextView[6];
        layoutOneViews = new ImageView[5];
        layoutTwoViews = new ImageView[5];
        layoutThreeViews = new ImageView[5];
        layoutFourViews = new ImageView[5];
        layoutFiveViews = new ImageView[5];
        layoutSixViews = new ImageView[5];
        seatIcons = new ImageView[3];
        playerIcons = new ImageView[3];
        // pointsIndex is never moved off 0; one entry per hand slot.
        rewardPoints = new int[13];
        penaltyPoints = new int[13];
        lannetraNames = new String[]{"S", "F", "L", "K"};
        lannetraIcons = new int[]{2131231568, 2131231569, 2131231570, 2131231571};
        myCardKeys = new String[]{"F-12-1", "S-14-0", "L-11-0", "K-10-0", "S-8-0", "L-13-0", "S-13-1", "S-11-0", "K-10-1",
                "K-9-0", "K-13-1", "S-11-1", "K-14-0"};
        // 52 codes, suit letter, dash, rank; every drawable table below is parallel to it.
        cardNames = new String[]{"S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12",
                "S-13", "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13",
                "K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "L-14",
                "L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"};
        // Plain faces.
        cardImageIds = new int[]{2131231176, 2131231181, 2131231182, 2131231183, 2131231184, 2131231185, 2131231186, 2131231187,
                2131231188, 2131231177, 2131231178, 2131231179, 2131231180, 2131231190, 2131231195, 2131231196,
                2131231197, 2131231198, 2131231199, 2131231200, 2131231201, 2131231202, 2131231191, 2131231192,
                2131231193, 2131231194, 2131231255, 2131231260, 2131231261, 2131231262, 2131231263, 2131231264,
                2131231265, 2131231266, 2131231267, 2131231256, 2131231257, 2131231258, 2131231259, 2131231268,
                2131231273, 2131231274, 2131231275, 2131231276, 2131231277, 2131231278, 2131231279, 2131231280,
                2131231269, 2131231270, 2131231271, 2131231272};
        // Trump-marked faces.
        cardBackIds = new int[]{2131231203, 2131231208, 2131231209, 2131231210, 2131231211, 2131231212, 2131231213, 2131231214,
                2131231215, 2131231204, 2131231205, 2131231206, 2131231207, 2131231216, 2131231221, 2131231222,
                2131231223, 2131231224, 2131231225, 2131231226, 2131231227, 2131231228, 2131231217, 2131231218,
                2131231219, 2131231220, 2131231229, 2131231234, 2131231235, 2131231236, 2131231237, 2131231238,
                2131231239, 2131231240, 2131231241, 2131231230, 2131231231, 2131231232, 2131231233, 2131231242,
                2131231247, 2131231248, 2131231249, 2131231250, 2131231251, 2131231252, 2131231253, 2131231254,
                2131231243, 2131231244, 2131231245, 2131231246};
        // Selected (lifted) faces.
        selectedCardImageIds = new int[]{2131231283, 2131231288, 2131231289, 2131231290, 2131231291, 2131231292, 2131231293, 2131231294,
                2131231295, 2131231284, 2131231285, 2131231286, 2131231287, 2131231296, 2131231301, 2131231302,
                2131231303, 2131231304, 2131231305, 2131231306, 2131231307, 2131231308, 2131231297, 2131231298,
                2131231299, 2131231300, 2131231309, 2131231314, 2131231315, 2131231316, 2131231317, 2131231318,
                2131231319, 2131231320, 2131231321, 2131231310, 2131231311, 2131231312, 2131231313, 2131231322,
                2131231327, 2131231328, 2131231329, 2131231330, 2131231331, 2131231332, 2131231333, 2131231334,
                2131231323, 2131231324, 2131231325, 2131231326};
        cardImagesE6 = selectedCardImageIds;
        cardBackImages = cardBackIds;
        cardBackName = cardNames;
        cardBackId = cardBackIds;
    }
    public int animDuration;
    public int slotIndex;

    public static void applyPlayerUpdate(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final String s) {
        try {
            JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
            // A message with no t_id is applied; one whose t_id differs from tableId2 is dropped
            // whole, and then UserInGame is not recounted either.
            if (!jsonObject.has("t_id") || playingOnlineActivity6Player.tableId2.equals(jsonObject.getString("t_id"))) {
                // When eflag is present, tc always overwrites tableChips. Only an eflag value of 1
                // marks an exit.
                final boolean has = jsonObject.has("eflag");
                int exitFlag = 0;
                if (has) {
                    playingOnlineActivity6Player.appData.tableChips = jsonObject.getLong("tc");
                    if (jsonObject.getInt("eflag") == 1) {
                        exitFlag = 1;
                    }
                }
                // seat and cflag are required. If either is missing, getInt throws, the catch
                // below logs it, and no part of the update is applied.
                final int seat = jsonObject.getInt("seat");
                final int connectFlag = jsonObject.getInt("cflag");
                int timeOut = 0;
                if (jsonObject.has("time_out")) {
                    timeOut = jsonObject.getInt("time_out");
                }
                // Defaults apply when pp or name is absent, so a seat update without them still
                // fills the seat.
                String profilePicture = "http://avatars.example/uploads/default_profile.jpg";
                if (jsonObject.has("pp")) {
                    profilePicture = jsonObject.getString("pp");
                }
                String name = "comp";
                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }
                // The first matching seat wins. A seat matching none of the six positions changes
                // no view, and only UserInGame is recounted at the end.
                if (seat == playingOnlineActivity6Player.leftSeat) {
                    // The *_user_id key is removed on every update for this seat, whatever cflag
                    // is. A cflag other than 0 or 1 removes only that key and leaves the label and
                    // avatar as they were.
                    playingOnlineActivity6Player.seatUserMap.remove("left_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelB.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("left_user_name", (Object)name);
                        if (timeOut == 1) {
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            // The timeout icon is raised only while the overlay is hidden, so an
                            // open overlay stays on top.
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            // Each seat plays its own animation on the shared timeoutIcon: animG
                            // for left, animJ for left2, slideAnimation for leftSeat3, animH for
                            // right, animK for right2.
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animG);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.leftAvatar, profilePicture);
                        playingOnlineActivity6Player.leftStatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("left_user_name");
                        playingOnlineActivity6Player.bottomLabelB.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animG);
                        }
                        playingOnlineActivity6Player.leftAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.leftAvatar.setImageResource(0);
                        playingOnlineActivity6Player.leftStatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.leftSeat2) {
                    playingOnlineActivity6Player.seatUserMap.remove("left_user_id2");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelD.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("left_user_name2", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animJ);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.leftAvatar2, profilePicture);
                        playingOnlineActivity6Player.left2StatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("left_user_name2");
                        playingOnlineActivity6Player.bottomLabelD.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animJ);
                        }
                        playingOnlineActivity6Player.leftAvatar2.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.leftAvatar2.setImageResource(0);
                        playingOnlineActivity6Player.left2StatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.leftSeat3) {
                    playingOnlineActivity6Player.seatUserMap.remove("top_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelA.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("top_user_name", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.slideAnimation);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.topAvatar, profilePicture);
                        playingOnlineActivity6Player.topStatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("top_user_name");
                        playingOnlineActivity6Player.bottomLabelA.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.slideAnimation);
                        }
                        playingOnlineActivity6Player.topAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.topAvatar.setImageResource(0);
                        playingOnlineActivity6Player.topStatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.rightSeat) {
                    playingOnlineActivity6Player.seatUserMap.remove("right_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelC.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("right_user_name", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animH);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.rightAvatar, profilePicture);
                        playingOnlineActivity6Player.rightStatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("right_user_name");
                        playingOnlineActivity6Player.bottomLabelC.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animH);
                        }
                        playingOnlineActivity6Player.rightAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.rightAvatar.setImageResource(0);
                        playingOnlineActivity6Player.rightStatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.rightSeat2) {
                    playingOnlineActivity6Player.seatUserMap.remove("right_user_id2");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelE.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("right_user_name2", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animK);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.rightAvatar2, profilePicture);
                        playingOnlineActivity6Player.right2StatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("right_user_name2");
                        playingOnlineActivity6Player.bottomLabelE.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animK);
                        }
                        playingOnlineActivity6Player.rightAvatar2.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.rightAvatar2.setImageResource(0);
                        playingOnlineActivity6Player.right2StatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.bottomSeat) {
                    // The local player left the table
                    playingOnlineActivity6Player.seatUserMap.remove("bottom_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.appData.CollectMagicClickPlayTwo = false;
                        playingOnlineActivity6Player.bottomPlayerName.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("bottom_user_name", (Object)name);
                        playingOnlineActivity6Player.bottomAvatar.setBackgroundResource(2131231419);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("bottom_user_name");
                        playingOnlineActivity6Player.bottomPlayerName.setText("Invite");
                        playingOnlineActivity6Player.bottomAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.bottomAvatar.setImageResource(0);
                    }
                    // lcflag is read only for the bottom seat and only after its name and avatar
                    // are updated. If it is missing, the exit handling, the LOW_CHIPS check and
                    // the UserInGame recount are all skipped.
                    final int lowChipsFlag = jsonObject.getInt("lcflag");
                    // A timeout clears isSwitchClicked, so the switch branch below cannot run on a
                    // timeout. It also clears isAlertBoxShowing, so one of the exit branches is
                    // always reached.
                    if (timeOut == 1) {
                        playingOnlineActivity6Player.appData.isSwitchClicked = false;
                        playingOnlineActivity6Player.appData.isTimeout = true;
                        playingOnlineActivity6Player.appData.isAlertBoxShowing = false;
                    }
                    // On the switch path the activity finishes without any dashboard message being
                    // sent.
                    if (playingOnlineActivity6Player.appData.isSwitchClicked) {
                        final Intent intent = new Intent(playingOnlineActivity6Player, DashBoard_Screen.class);
                        intent.addFlags(67108864);
                        playingOnlineActivity6Player.startActivity(intent);
                        playingOnlineActivity6Player.overridePendingTransition(2130772012, 2130772043);
                        try {
                            if (TableGift.handler != null) {
                                TableGift.handler.sendEmptyMessage(2009);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        playingOnlineActivity6Player.finish();
                    }
                    else {
                        final Message message = new Message();
                        message.arg1 = timeOut;
                        // arg1 carries the raw time_out value. what differs only by whether eflag
                        // was 1.
                        if (exitFlag == 0) {
                            message.what = 2016;
                            DashBoard_Screen.handler.sendMessage(message);
                        }
                        else {
                            message.what = 2017;
                            DashBoard_Screen.handler.sendMessage(message);
                        }
                        // cardHandler is cleared only when GameStatus.uiHandler exists. Otherwise
                        // it keeps its value.
                        if (GameStatus.uiHandler != null) {
                            cardHandler = null;
                            GameStatus.uiHandler.sendEmptyMessage(2009);
                        }
                        if (playingOnlineActivity6Player.delayHandler != null) {
                            try {
                                // delayHandler is nulled right after this. playSlotAnimation then
                                // creates a fresh Handler the next time it animates.
                                playingOnlineActivity6Player.delayHandler.removeCallbacksAndMessages(0);
                                playingOnlineActivity6Player.delayHandler.removeCallbacks((Runnable)null);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        playingOnlineActivity6Player.delayHandler = null;
                        // In the low-chips branch arg1 is always 2, even on a timeout. The branch
                        // below sends 4 on a timeout.
                        if (lowChipsFlag == 1) {
                            // Nothing further runs while an alert box is showing. After a timeout
                            // this flag has just been cleared.
                            if (!playingOnlineActivity6Player.appData.isAlertBoxShowing) {
                                if (playingOnlineActivity6Player.animationsEnabled) {
                                    final Message exitMessage = new Message();
                                    exitMessage.what = 2009;
                                    exitMessage.arg1 = 2;
                                    DashBoard_Screen.handler.sendMessage(exitMessage);
                                    try {
                                        if (TableGift.handler != null) {
                                            TableGift.handler.sendEmptyMessage(2009);
                                        }
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    playingOnlineActivity6Player.finish();
                                    playingOnlineActivity6Player.overridePendingTransition(2130772043, 2130772063);
                                }
                                else {
                                    final Message exitMessage = new Message();
                                    exitMessage.what = 2009;
                                    exitMessage.arg1 = 2;
                                    DashBoard_Screen.handler.sendMessage(exitMessage);
                                    final Intent intent = new Intent(playingOnlineActivity6Player, DashBoard_Screen.class);
                                    intent.addFlags(67108864);
                                    playingOnlineActivity6Player.startActivity(intent);
                                    playingOnlineActivity6Player.overridePendingTransition(2130772012, 2130772043);
                                }
                            }
                        }
                        else if (!playingOnlineActivity6Player.appData.isAlertBoxShowing) {
                            if (playingOnlineActivity6Player.animationsEnabled) {
                                final Message exitMessage = new Message();
                                exitMessage.what = 2009;
                                if (timeOut == 1) {
                                    exitMessage.arg1 = 4;
                                }
                                else {
                                    exitMessage.arg1 = 2;
                                }
                                DashBoard_Screen.handler.sendMessage(exitMessage);
                                try {
                                    if (TableGift.handler != null) {
                                        TableGift.handler.sendEmptyMessage(2009);
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                                playingOnlineActivity6Player.finish();
                            }
                            else {
                                final Message exitMessage = new Message();
                                exitMessage.what = 2009;
                                if (timeOut == 1) {
                                    exitMessage.arg1 = 4;
                                }
                                else {
                                    exitMessage.arg1 = 2;
                                }
                                DashBoard_Screen.handler.sendMessage(exitMessage);
                                // resetTable runs only when animations are disabled, before
                                // finish.
                                playingOnlineActivity6Player.resetTable();
                                try {
                                    if (TableGift.handler != null) {
                                        TableGift.handler.sendEmptyMessage(2009);
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                                playingOnlineActivity6Player.finish();
                                playingOnlineActivity6Player.overridePendingTransition(2130772043, 2130772063);
                            }
                        }
                    }
                    // has("type") is checked first, so the optString default never applies. Only
                    // an exact, case-sensitive LOW_CHIPS match sends 3087. This runs even after
                    // finish was called above.
                    if (jsonObject.has("type") && jsonObject.optString("type", "LOW_CHIPS").equals("LOW_CHIPS")) {
                        DashBoard_Screen.handler.sendEmptyMessage(3087);
                    }
                }
                // The count is refreshed after every accepted update, including one for an
                // unmatched seat.
                playingOnlineActivity6Player.appData.UserInGame = playingOnlineActivity6Player.countUsersInGame();
                return;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startCountdown(final PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        // The old timer is cancelled first, so only one countdown ticks at a time.
        if (playingOnlineActivity6Player.countdownTimer2 != null) {
            playingOnlineActivity6Player.countdownTimer2.cancel();
            playingOnlineActivity6Player.countdownTimer2 = null;
        }
        if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
            playingOnlineActivity6Player.messageText.bringToFront();
        }
        playingOnlineActivity6Player.rootLayout.invalidate();
        playingOnlineActivity6Player.messageText.setVisibility(View.VISIBLE);
        // The first value is shown at once from countdownSeconds. The task then starts with no
        // delay and repeats every 1000 ms.
        playingOnlineActivity6Player.messageText.setText(String.format("New Game will start in %d", Integer.valueOf(playingOnlineActivity6Player.countdownSeconds)));
        (playingOnlineActivity6Player.countdownTimer2 = new Timer()).schedule(new PlayerTimerTask(playingOnlineActivity6Player, 2), 0L, 1000L);
    }

    public static void showTableMessage(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final JSONObject jsonObject) {
        try {
            final JSONObject data = jsonObject.getJSONObject("data");
            if (data.has("msg")) {
                // The delayed task is posted only if cardHandler is set, and runs 10 s later. The
                // text below is set either way.
                if (cardHandler != null) {
                    cardHandler.postDelayed((Runnable)new PlayerUiTask(playingOnlineActivity6Player, 0), 10000L);
                }
                playingOnlineActivity6Player.messageText.setText("" + data.get("msg").toString());
            }
            if (data.has("uid")) {
                data.getString("uid").equalsIgnoreCase(PreferenceManager.GetId());
            }
        }
        catch (JSONException e) {
            // Only JSONException is caught here. Any other exception reaches the caller.
            e.printStackTrace();
        }
    }

    public static void applyCardDeal(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final String s) {
        final String[] cardNames = playingOnlineActivity6Player.cardNames;
        try {
            final JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
            // W is required. Without it the deal is dropped before any card is read.
            final int winner = jsonObject.getInt("W");
            final JSONArray jsonArray = jsonObject.getJSONArray("card");
            // The card array is indexed by seat minus one, so seats are 1-based. With six seats
            // the array needs at least six entries. All six reads happen before any view is
            // touched, so a short array throws here and leaves the table unchanged.
            final String bottomCardName = jsonArray.getString(playingOnlineActivity6Player.bottomSeat - 1);
            final String leftCardName = jsonArray.getString(playingOnlineActivity6Player.leftSeat - 1);
            final String left2CardName = jsonArray.getString(playingOnlineActivity6Player.leftSeat2 - 1);
            final String topCardName = jsonArray.getString(playingOnlineActivity6Player.leftSeat3 - 1);
            final String rightCardName = jsonArray.getString(playingOnlineActivity6Player.rightSeat - 1);
            final String right2CardName = jsonArray.getString(playingOnlineActivity6Player.rightSeat2 - 1);
            // Views are made visible only after every seat's card name has been read.
            playingOnlineActivity6Player.bottomCard.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.leftCardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.left2CardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.topCardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.rightCardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.right2CardImage.setVisibility(View.VISIBLE);
            // cardImageIds is read at the same index as cardNames, so the two arrays must stay
            // parallel. A name found in neither leaves that view's previous background in place.
            for (int i = 0; i < cardNames.length; ++i) {
                if (bottomCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.bottomCard.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (leftCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.leftCardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (left2CardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.left2CardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (topCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.topCardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (rightCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.rightCardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (right2CardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.right2CardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
            }
            // Each seat's card slides from its own position to the deck
            final TranslateAnimation topCardAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float)(playingOnlineActivity6Player.topCardY - playingOnlineActivity6Player.deckY + playingOnlineActivity6Player.scaleByScreenHeight(30)));
            // setFillAfter keeps each card at its end position after the 250 ms slide, not
            // snapping back.
            topCardAnimation.setFillAfter(true);
            topCardAnimation.setDuration(250L);
            final TranslateAnimation leftCardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.leftCardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.leftCardY - playingOnlineActivity6Player.deckY));
            leftCardAnimation.setFillAfter(true);
            leftCardAnimation.setDuration(250L);
            final TranslateAnimation left2CardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.left2CardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.left2CardY - playingOnlineActivity6Player.deckY));
            left2CardAnimation.setFillAfter(true);
            left2CardAnimation.setDuration(250L);
            final TranslateAnimation rightCardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.rightCardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.rightCardY - playingOnlineActivity6Player.deckY));
            rightCardAnimation.setFillAfter(true);
            rightCardAnimation.setDuration(250L);
            final TranslateAnimation right2CardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.right2CardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.right2CardY - playingOnlineActivity6Player.deckY));
            right2CardAnimation.setFillAfter(true);
            right2CardAnimation.setDuration(250L);
            final TranslateAnimation bottomCardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.bottomCardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.bottomCardY - playingOnlineActivity6Player.deckY));
            bottomCardAnimation.setFillAfter(true);
            bottomCardAnimation.setDuration(250L);
            playingOnlineActivity6Player.topCardImage.startAnimation((Animation)topCardAnimation);
            playingOnlineActivity6Player.leftCardImage.startAnimation((Animation)leftCardAnimation);
            playingOnlineActivity6Player.left2CardImage.startAnimation((Animation)left2CardAnimation);
            playingOnlineActivity6Player.rightCardImage.startAnimation((Animation)rightCardAnimation);
            playingOnlineActivity6Player.right2CardImage.startAnimation((Animation)right2CardAnimation);
            playingOnlineActivity6Player.bottomCard.startAnimation((Animation)bottomCardAnimation);
            if (playingOnlineActivity6Player.hasSuprememColor) {
                // These delayed tasks go to new Handlers, not delayHandler, so the callback
                // clearing in applyPlayerUpdate does not cancel them.
                new Handler().postDelayed((Runnable)new PlayerActionTask(playingOnlineActivity6Player, 18), 2000L);
            }
            else {
                // The two turn tasks run 1 s apart, at 750 ms and 1750 ms, after the 250 ms card
                // slide has finished. The other branch waits a single 2000 ms.
                new Handler().postDelayed((Runnable)new PlayerTurnTask(playingOnlineActivity6Player, winner, 2), 750L);
                new Handler().postDelayed((Runnable)new PlayerTurnTask(playingOnlineActivity6Player, winner, 3), 1750L);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the value set by playSlotAnimation.
     */
    public static void clearAnimDuration(final PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        playingOnlineActivity6Player.animDuration = 0;
    }

    /**
     * Returns the next slot animation to the first card view.
     */
    public static void clearSlotIndex(final PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        playingOnlineActivity6Player.slotIndex = 0;
    }

    public static void playSlotAnimation(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final boolean animate, final int suitIndex) {
        playingOnlineActivity6Player.tableLayout.setVisibility(View.VISIBLE);
        if (animate) {
            // animDuration stays 200 after this call until clearAnimDuration resets it to 0.
            playingOnlineActivity6Player.animDuration = 200;
            // X scales 1 to 0 and Y stays 1, pivoted on the view's own centre (type 1 is relative
            // to self). With one repeat in reverse mode, the card narrows to a line and widens
            // back.
            final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration((long)playingOnlineActivity6Player.animDuration);
            scaleAnimation.setRepeatCount(1);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setFillAfter(false);
            // slotIndex must be within 0..12, the bounds of cardViews.
            playingOnlineActivity6Player.cardViews[playingOnlineActivity6Player.slotIndex].startAnimation((Animation)scaleAnimation);
            // Created lazily because applyPlayerUpdate may have nulled it.
            if (playingOnlineActivity6Player.delayHandler == null) {
                playingOnlineActivity6Player.delayHandler = new Handler();
            }
            // The follow-up runs after animDuration (200 ms). That is the midpoint of the 400 ms
            // scale-and-reverse, when the card is at zero width, so the change is hidden by the
            // flip.
            playingOnlineActivity6Player.delayHandler.postDelayed((Runnable)new PlayerTurnTask(playingOnlineActivity6Player, suitIndex, 0), (long)playingOnlineActivity6Player.animDuration);
        }
        else {
            // Without animation, showSuitHint runs at once on the calling thread, with no delay.
            playingOnlineActivity6Player.showSuitHint(suitIndex);
        }
    }

    public int centerY;
    public ImageView cardImage;
    public TextView firstScoreText;
    public CircularProgress firstLeftProgress;
    public TextView secondScoreText;
    public ImageView animatedCardView;
    public ProgressBar loadingBar;
    public ImageView giftButton;
    public float cardHeight;
    public ImageView cardSlot;
    public float cardWidth;
    public ImageView sideCard;
    public FrameLayout noticeFrame;
    public ImageView cardLeft;
    public TextView hintMessage;
    public ImageView cardRight;
    public ImageView turnIcon;
    public FrameLayout leftPanel3;
    public ImageView dealerIconAlt;
    public FrameLayout leftPanel;
    public ImageView dealerIcon;
    public FrameLayout rightPanel;
    public FrameLayout leftPanel2;
    public ImageView playerAvatar;
    public ImageView cardIcon;
    public FrameLayout rightPanel2;
    public ImageView extraCardIcon;
    public CircularImageView userAvatar;
    public int turnCounter;
    public ImageView dealCardIcon;
    public ImageView pointsIcon;
    public int baseY;
    public int cardBottomMargin;
    public int offsetX;
    public ImageView chipIcon;
    public ImageView cardBackIcon;
    public int centerX;
    public TextView startLabel;
    public final int[] cardXPositions = new int[13];
    public final FrameLayout[] secondPanels;
    public final ImageView[] firstMarkerIcons;
    public final TextView[] firstCounterTexts;
    public final FrameLayout[] firstPanels;
    public final ImageView[] secondMarkerIcons;
    public final TextView[] secondCounterTexts;
    public final FrameLayout[] fourthPanels;
    public final TextView[] thirdCounterTexts;
    public final FrameLayout[] thirdPanels;
    public final TextView[] fourthCounterTexts;
    public long lastTickMillis;
    public float dragScale;
    public int selectedCardIndex;
    public ArrayList cardList;
    public boolean isMyTurn;
    public boolean cardsFaceUp;
    public boolean isShowdown;
    public final long animationDuration;
    public String currentRoundId;
    // Id of the user whose profile was asked for; MyProfile is true when it is the stored user.
    public String profileUserId = "";
    public String highlightKey;
    public String trumpSuit;
    public boolean hasBet;
    public final int highlightColor;
    public final int defaultColor;
    public int cardIndex;
    public String mode;
    public boolean isGameOver;
    public int activeSlotId;
    public final int[] selectedCardImageIds;

    /**
     * Handles a turn change from the server. Every seat timer is hidden first and only the one for
     * the seat in "data.seat" is shown again, so at most one timer is visible afterwards. Any
     * parse or view error is caught and printed, and the timers stay hidden.
     */
    public static void handleSeatUpdate(PlayingOnlineActivity6Player player, final String jsonStr) {

        try {
            player.hideTopSlotCards();
            player.loadingBar.setVisibility(View.GONE);
            player.leftProgress.setVisibility(View.GONE);
            player.leftTimer.setVisibility(View.GONE);
            player.extraTimerProgress.setVisibility(View.GONE);
            player.bottomProgress.setVisibility(View.GONE);
            player.firstLeftProgress.setVisibility(View.GONE);
            player.bottomRightProgress.setVisibility(View.GONE);

            final JSONObject inner = new JSONObject(jsonStr)
                    .getJSONObject("data");

            final int currentSeatId = inner.getInt("seat");
            // The turn time is read as a long and stored in a float field.
            player.dragScale = inner.getLong("time");
            // "N" marks a round with no trump yet, which is the value resetTable leaves behind.
            // Only then is the round prepared and the active slot recorded.
            if (player.trumpSuit.equals("N")) {
                player.resetTable2();
                player.activeSlotId = currentSeatId;
            }
            player.isMyTurn = false;
            player.isShowdown = false;
            int hs = 0;
            // "hs" is optional and defaults to 0.
            if (inner.has("hs")) hs = inner.getInt("hs");
            if (player.mode.equals("K"))
                player.showTrumpBanner(hs, currentSeatId);
            if (currentSeatId == player.leftSeat) {
                player.firstLeftProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.leftSeat2) {
                player.bottomRightProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.leftSeat3) {
                player.leftProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.rightSeat2) {
                player.extraTimerProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.rightSeat) {
                player.leftTimer.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.bottomSeat) {
                // Only the local seat's turn plays the turn sound, enables card input through
                // isMyTurn, and may notify or vibrate.
                player.musicManager.userTurnCome();
                player.isShowdown = true;
                player.isMyTurn = true;
                player.bottomProgress.setVisibility(View.VISIBLE);

                // Notify only when the game is not in front, or while the screen is locked
                boolean notify = true;
                // When the game is in front, a notification is sent only if the screen is locked.
                // When it is not in front, one is always sent, provided push notifications are
                // enabled.
                if (GoogleAdsManager.isGameOn()) {
                    KeyguardManager kg = (KeyguardManager) player.getSystemService(KEYGUARD_SERVICE);
                    notify = kg != null && kg.inKeyguardRestrictedInputMode();
                }
                if (notify && PreferenceManager.isPushNotificationEnabled())
                    player.showTurnNotification();


                if (PreferenceManager.GetVibrate()) {
                    Vibrator v = (Vibrator) player.getSystemService(VIBRATOR_SERVICE);
                    // Vibrates for 500 ms when the preference is on and the service exists.
                    if (v != null) v.vibrate(500L);
                }
            }

            player.runOnUiThread(new PieStyleRunnable(player, 2));
            // Light up the turn slot
            player.highlightTurnSlot(currentSeatId);
            player.startCountdown(currentSeatId);

            // Apply trump to card colors
            if (currentSeatId == player.bottomSeat) {
                Logger.Print("YYYYYYYYYYYYYYYY YYYYYYYYYYYYYY111111:: " + player.trumpSuit);

                // Cards whose code contains the trump suit keep the default color. The others take
                // the highlight color only while hasTargetName() holds. Index i addresses
                // cardViews directly, so cardList must never hold more than 13 entries.
                for (int i = 0; i < player.cardList.size(); i++)
                    if (((String) player.cardList.get(i)).contains(player.trumpSuit))
                        player.cardViews[i].setColorFilter(player.defaultColor);
                    else if (player.hasTargetName())
                        player.cardViews[i].setColorFilter(player.highlightColor);
                    else
                        player.cardViews[i].setColorFilter(player.defaultColor);

                // A single remaining card is selected automatically at index 0, so the player does
                // not have to tap it.
                if (player.cardList.size() == 1) {
                    player.selectedCardIndex = player.cardList.size() - 1;
                    player.selectCard(player.cardList.size() - 1);
                }
                player.tableLayout.invalidate();

            } else {
                for (int i = 0; i < player.cardList.size(); i++)
                    player.cardViews[i].setColorFilter(player.defaultColor);
            }

            if (player.hasSuprememColor) {
                if (player.isMyTurn) {
                    if (player.cardIndex == 3) {
                        // Sizes the notice box from a 227 by 146 box on a 1280-wide layout, then
                        // doubles it. For example, Width 1920 gives w = 340 and h = 218, so the
                        // frame is 680 by 436.
                        int w = AppData.Width * 227 / 1280;
                        int h = w * 146 / 227;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w * 2, h * 2, Gravity.CENTER);
                        player.noticeFrame.setLayoutParams(layoutParams);
                        player.messageText.setVisibility(View.GONE);
                        player.noticeFrame.setVisibility(View.VISIBLE);
                        player.hintMessage.setText("Oops! You don't have a card of Club. It's times to open Suprem color card.");
                        player.noticeFrame.bringToFront();
                        player.rootLayout.invalidate();
                        player.bringOverlaysToFront();
                        // The notice stays up for 5 seconds before PlayerActionTask runs with code
                        // 12.
                        new Handler().postDelayed(new PlayerActionTask(player, 12), 5000L);
                    } else {
                        player.showTutorialHint();
                    }
                } else {
                    for (int i = 0; i < player.cardList.size(); i++)
                        player.cardViews[i].setColorFilter(player.defaultColor);
                    // When it is another seat's turn, the hand is reset to the default color and
                    // PlayerTurnTask runs after 3 seconds.
                    new Handler().postDelayed(new PlayerTurnTask(player, currentSeatId, 1), 3000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void onCardPlayed(PlayingOnlineActivity6Player player, String jsonStr) {
        player.handleCardPlayed(jsonStr);
    }

    // A seat's hidden card has landed and turned: the flying card is dropped from the table.
    public static void showAllMyCards(PlayingOnlineActivity6Player player) {
        player.animatedCardView.setVisibility(View.GONE);
        player.rootLayout.invalidate();
    }

    // The opened HUKUM card has come off its seat (AnimationEndListener2 steps 13 to 18): its
    // rotation stops, the card shows as HUKUM and the hand and turn state are set, the same end
    // state handleOpenTrumpCard sets at once when animations are off.
    public static void showHukumCard(PlayingOnlineActivity6Player player) {
        if (player.pulseAnimator != null) {
            player.pulseAnimator.cancel();
            player.pulseAnimator = null;
        }
        player.pendingRotation = false;
        player.flipCard.setVisibility(View.GONE);
        player.animatedCardView.setVisibility(View.GONE);
        player.dealerIconC2.setVisibility(View.VISIBLE);
        player.coinSpinAnimator.start();
        player.dealerIconB2.setVisibility(View.VISIBLE);
        player.highlightSeatBackgrounds();
        player.layoutCards();
        if (player.isMyTurn) {
            player.trumpSuit = player.highlightKey;
            player.refreshCards(-1);
            player.isGameOver = false;
        } else {
            player.isGameOver = true;
        }
    }

    /**
     * Flies the shared animated card from the center toward the given seat. Each seat branch
     * passes its own listener code, 8 to 12, so the end handler knows the target. The bottom seat
     * uses dealCardAnimation(6) instead, and an unknown seat does nothing.
     */
    public static void animateCardToSeat(PlayingOnlineActivity6Player player, int seat) {
        // Stops any flight still running before a new one is built on the same view.
        if (player.animatedCardView.getAnimation() != null)
            player.animatedCardView.clearAnimation();
        player.animatedCardView.setAnimation(null);
        // The flight is 100 ms shorter than animationDuration.
        long duration = player.animationDuration - 100L;
        if (seat == player.leftSeat) {
            AnimationSet set = new AnimationSet(true);
            // The offset from the table center to the seat card is scaled by fixed per-seat
            // factors. The lower-left seat keeps its X offset unscaled.
            float toX = (float) ((getAbsoluteLeft(player.cardLeft) - player.centerX) * 1.75);
            float toY = (float) ((getAbsoluteTop(player.cardLeft) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            // Shrinks to 60% around the card's own center while it moves.
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            // With fill-after off, the view returns to its start position when the animation ends.
            set.setFillAfter(false);
            player.leftPanel.bringToFront();
            player.rootLayout.invalidate();
            player.bringOverlaysToFront();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 8));
        } else if (seat == player.leftSeat2) {
            AnimationSet set = new AnimationSet(true);
            float toX = (float) ((getAbsoluteLeft(player.cardTopLeft) - player.centerX) * 1.75);
            float toY = (float) ((getAbsoluteTop(player.cardTopLeft) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            player.leftPanel2.bringToFront();
            player.rootLayout.invalidate();
            player.bringOverlaysToFront();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 9));
        } else if (seat == player.leftSeat3) {
            AnimationSet set = new AnimationSet(true);
            float toX = getAbsoluteLeft(player.cardBottomLeft) - player.centerX;
            float toY = (float) ((getAbsoluteTop(player.cardBottomLeft) - player.centerY) * 1.84);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            player.leftPanel3.bringToFront();
            player.rootLayout.invalidate();
            player.bringOverlaysToFront();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 10));
        } else if (seat == player.rightSeat) {
            AnimationSet set = new AnimationSet(true);
            float toX = (float) ((getAbsoluteLeft(player.cardRight) - player.centerX) * 1.6);
            float toY = (float) ((getAbsoluteTop(player.cardRight) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            // The right-hand seats do not bring the overlays back to the front.
            player.rightPanel.bringToFront();
            player.rootLayout.invalidate();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 11));
        } else if (seat == player.rightSeat2) {
            AnimationSet set = new AnimationSet(true);
            float toX = (float) ((getAbsoluteLeft(player.cardBottomRight) - player.centerX) * 1.6);
            float toY = (float) ((getAbsoluteTop(player.cardBottomRight) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            player.rightPanel2.bringToFront();
            player.rootLayout.invalidate();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 12));
        } else if (seat == player.bottomSeat) {
            player.dealCardAnimation(6);
        }
    }

    /**
     * Lays out the local hand and clears the selection to -1. Fewer cards start further right, by
     * a quarter card width per missing card. For example, Width 1920, cardWidth 200 and 10 cards
     * give a start of 362 + 3 * 50 = 512.
     */
    public final void layoutCards() {
        selectedCardIndex = -1;
        int startX = (int) (AppData.Width / 5.3);
        int step = (int) (cardWidth / 4.0F);
        int missing = 13 - cardList.size();
        // With an empty hand the previous positions are left unchanged.
        if (cardList.size() > 0) {
            cardXPositions[0] = missing * step + startX;
            for (int i = 1; i < cardXPositions.length; i++) {
                double base = cardXPositions[0];
                cardXPositions[i] = (int) com.google.android.gms.internal.drive.a_2.b(cardWidth, 1.8, i, base);
            }
        }
        // All 13 views are hidden first, then only as many as there are cards are shown again.
        for (ImageView imageView : cardViews) {
            if (imageView.getAnimation() != null)
                imageView.clearAnimation();
            imageView.setRotation(0.0F);
            imageView.bringToFront();
            tableLayout.invalidate();
            imageView.setVisibility(View.GONE);
        }
        bringOverlaysToFront();
        for (int i = 0; i < cardList.size(); i++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
            layoutParams.leftMargin = cardXPositions[i];
            layoutParams.bottomMargin = -cardBottomMargin;
            cardViews[i].setLayoutParams(layoutParams);
            cardViews[i].bringToFront();
            cardViews[i].setVisibility(View.VISIBLE);
        }
        // Positions are assigned before sorting, and images after it, so the sorted order decides
        // which card sits at which position.
        cardList = sortCodes(cardList);

        for (int i = 0; i < cardList.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                // Matching is by substring. If several names match one code, the last match in
                // cardNames decides the image.
                if (((String) cardList.get(i)).contains(cardNames[j]))
                    try {
                        cardViews[i].setImageResource(cardImageIds[j]);
                        cardViews[i].setColorFilter(defaultColor);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
            }
        }
        // Cards containing highlightKey are drawn with the card-back image set. "N" means no such
        // key.
        if (!highlightKey.equals("N")) {
            for (int i = 0; i < cardList.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) cardList.get(i)).contains(highlightKey) &&
                            ((String) cardList.get(i)).contains(cardNames[j]))
                        try {
                            cardViews[i].setImageResource(cardBackIds[j]);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                }
            }
        }
        // The trump and highlight colors apply only on the local turn. Otherwise the whole hand
        // uses the default color.
        if (isMyTurn) {
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    if (((String) cardList.get(i)).contains(trumpSuit)) {
                        cardViews[i].setColorFilter(defaultColor);
                    } else if (hasTargetName()) {
                        cardViews[i].setColorFilter(highlightColor);
                    } else {
                        cardViews[i].setColorFilter(defaultColor);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            tableLayout.invalidate();

        } else {
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    cardViews[i].setColorFilter(defaultColor);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        tableLayout.invalidate();
    }

    /**
     * Returns the table to its state before a round: counters set to "0", markers highlighted,
     * panels and seat cards hidden, and the string fields set back to "N" and "" as sentinels.
     */
    public final void resetTable() {
        firstScoreText.setText("0");
        secondScoreText.setText("0");
        // the hands taken: the top Hands box (the other team's) and the player's team's
        highTotalTextThree.setText("0");
        firstDeckCount.setText("0");
        firstWinnerDeckCount.setText("0");
        isGameOver = false;
        cardsFaceUp = false;
        cardIndex = 0;
        Logger.Print("www RESET : ");
        appData.isTimeout = false;
        // The loop length comes from firstCounterTexts, so the other three counter arrays and both
        // marker arrays must be at least as long.
        for (int i = 0; i < firstCounterTexts.length; i++) {
            firstCounterTexts[i].setText("0");
            secondCounterTexts[i].setText("0");
            firstMarkerIcons[i].setColorFilter(highlightColor);
            secondMarkerIcons[i].setColorFilter(highlightColor);
            thirdCounterTexts[i].setText("0");
            fourthCounterTexts[i].setText("0");
        }
        // The same applies to the panel arrays, whose bound comes from firstPanels.
        for (int i = 0; i < firstPanels.length; i++) {
            firstPanels[i].setVisibility(View.GONE);
            secondPanels[i].setVisibility(View.GONE);
            thirdPanels[i].setVisibility(View.GONE);
            fourthPanels[i].setVisibility(View.GONE);
        }
        dealerIcon.setVisibility(View.INVISIBLE);
        dealerIconAlt.setVisibility(View.INVISIBLE);
        // the last game's hukum picture goes until this game's hukum opens
        dealerIconC2.setImageDrawable(null);
        hukumImage.setImageDrawable(null);
        bottomBar.setVisibility(View.INVISIBLE);
        if (noticeFrame.getAnimation() != null)
            noticeFrame.clearAnimation();
        noticeFrame.setVisibility(View.GONE);
        if (pulseAnimator != null)
            pulseAnimator.cancel();
        bottomCardView.setVisibility(View.INVISIBLE);
        cardLeft.setVisibility(View.INVISIBLE);
        cardTopLeft.setVisibility(View.INVISIBLE);
        cardBottomLeft.setVisibility(View.INVISIBLE);
        cardRight.setVisibility(View.INVISIBLE);
        cardBottomRight.setVisibility(View.INVISIBLE);

        // Reset runtime state
        trumpSuit = "N";
        currentRoundId = "";
        highlightKey = "N";
        hasBet = false;
        // Cancels the countdown and drops the reference, so a later null check can tell that no
        // timer is running.
        if (countdownTimer != null)
        {countdownTimer.cancel();
            countdownTimer = null;
        }
        for (int i = 0; i < topHandCards.length; i++) {
            topHandCards[i].setVisibility(View.GONE);
            leftLowerHandCards[i].setVisibility(View.GONE);
            rightLowerHandCards[i].setVisibility(View.GONE);
            leftUpperHandCards[i].setVisibility(View.GONE);
            rightUpperHandCards[i].setVisibility(View.GONE);

        }
        // Recalculate base card X positions
        cardXPositions[0] = (int) (AppData.Width / 5.3);
        for (int i = 1; i < cardXPositions.length; i++) {
            double base = cardXPositions[0];
            cardXPositions[i] = (int) com.google.android.gms.internal.drive.a_2.b(cardWidth, 1.8, i, base);
        }
        int lastCardX = cardXPositions[12];
        float height = appData.ori_Height;
        float cardH = cardHeight;
        // For example, ori_Height 1080 and cardHeight 280 give baseY = 40 + 800 = 840.
        baseY = (int) (cardH / 7.0F + (height - cardH));
        for (int i = 0; i < cardViews.length; i++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
            layoutParams.leftMargin = cardXPositions[i];
            layoutParams.bottomMargin = -cardBottomMargin;
            cardViews[i].setLayoutParams(layoutParams);
            // INVISIBLE rather than GONE, so the views keep their layout until cards are dealt.
            cardViews[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Redraws the hand images and colors. slotId is the card to lift; -1 updates the images and
     * colors only, and leaves positions alone.
     */
    public final void refreshCards(int slotId) {
        try {
            for (int i = 0; i < cardList.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    // The bound check skips cards beyond the 13 views instead of failing.
                    if (((String) cardList.get(i)).contains(cardNames[j]) &&
                            i < cardViews.length)
                        cardViews[i].setImageResource(cardImageIds[j]);
                }
            }
            if (!highlightKey.equals("N")) {
                for (int i = 0; i < cardList.size(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (((String) cardList.get(i)).contains(highlightKey) &&
                                ((String) cardList.get(i)).contains(cardNames[j]) &&
                                i < cardViews.length)
                            cardViews[i].setImageResource(cardBackIds[j]);
                    }
                }
            }
            try {
                // Colors are applied only once a trump suit is known.
                if (!trumpSuit.equals("N")) {
                    for (int i = 0; i < cardList.size(); i++) {
                        if (((String) cardList.get(i)).contains(trumpSuit)) {
                            cardViews[i].setColorFilter(defaultColor);
                        } else if (hasTargetName()) {
                            cardViews[i].setColorFilter(highlightColor);
                        } else {
                            cardViews[i].setColorFilter(defaultColor);
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (slotId == -1)
                return;
            // The selected card is lifted by 20% of the card height. For example, cardHeight 250
            // gives 50 px.
            int raise = (int) (cardHeight * 0.2F);
            // Every card is put back in the base lane first, so only one card is ever lifted.
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
                    layoutParams.leftMargin = cardXPositions[i];
                    layoutParams.bottomMargin = -cardBottomMargin;
                    cardViews[i].setLayoutParams(layoutParams);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            try {
                for (int j = 0; j < cardNames.length; j++) {
                    // An out-of-range slotId throws here and is caught, leaving all cards
                    // unlifted.
                    if (((String) cardList.get(slotId)).contains(cardNames[j])) {
                        cardViews[slotId].setImageResource(selectedCardImageIds[j]);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
                        layoutParams.leftMargin = cardXPositions[slotId];
                        layoutParams.bottomMargin = -cardBottomMargin + raise;
                        cardViews[slotId].setLayoutParams(layoutParams);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    public FrameLayout overlayFrame;
    public ImageView leftGiftView, topGiftView, rightGiftView, left2GiftButton, bottomGiftView, cardImageB, cardImageH, cardImageI, cardImageJ, cardImageK, cardImageL, cardIconOne, cardIconThree, cardIconFour, cardIconFive, cardBackImage, actionIcon1, actionIcon2, actionIcon3, actionIcon4;
    public boolean hasPendingGift;
    public ImageView cardSlotImage, cardSlotImage2, cardSideExtra;
    public CircularImageView bottomAvatar2;
    public ImageView backButton;
    public boolean isChecked;
    public int bottomWidth;
    public int cardLeftX;
    public int deckId;
    public final ImageView[] layoutOneViews;
    public final ImageView[] layoutTwoViews;
    public final ImageView[] layoutThreeViews;
    public final ImageView[] layoutFourViews;
    public final ImageView[] layoutFiveViews;
    public final ImageView[] layoutSixViews;
    public final LoadImage imageLoader;

    /**
     * Handles a gift event. If "err" is true, a dialog is shown. Otherwise the sender's seat picks
     * the layout array of flying views: One for bottomSeat, Two for leftSeat, Three for leftSeat2,
     * Four for leftSeat3, Five for rightSeat, Six for rightSeat2. Any parse or lookup exception is
     * printed and swallowed, so a malformed payload shows nothing.
     */
    public final void showGiftFromJson(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // A payload without "err" is treated as a gift.
            if (jsonObj.has("err") && jsonObj.getBoolean("err")) {
                int errcode = jsonObj.getInt("errcode");
                String msg = jsonObj.getString("msg");
                String title = jsonObj.getString("title");
                showDialog(errcode, msg, title);
            } else {
                jsonObj = new JSONObject(jsonStr);
                JSONObject data = jsonObj.getJSONObject("data");
                String giftImage = data.getString("GiftImage");
                String giftType = data.getString("type");
                String senderId = data.getString("sid");
                String receiverId = data.getString("rid");
                // If the sender's id matches none of the six seat fields, no branch runs and
                // nothing is shown.
                if (seatIndexOfUser(senderId) == bottomSeat) {
                    // Any type other than exactly "public" is handled as a gift to receiverId
                    // only.
                    if (giftType.equals("public")) {
                        // The sender's own gift view gets the image directly; only the other seats
                        // get a flying copy.
                        this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), bottomGiftView, null);

                        // A seat counts as occupied only if populateSeatUser has put its name key
                        // into seatUserMap. Empty seats get no flight.
                        if (seatUserMap.containsKey("left_user_name")) {
                            flyGiftToSeat(layoutOneViews[0], leftGiftView, giftImage);
                        }
                        if (seatUserMap.containsKey("right_user_name")) {
                            flyGiftToSeat(layoutOneViews[1], rightGiftView, giftImage);
                        }
                        if (seatUserMap.containsKey("top_user_name")) {
                            flyGiftToSeat(layoutOneViews[2], topGiftView, giftImage);
                        }
                        if (seatUserMap.containsKey("left_user_name2")) {
                            flyGiftToSeat(layoutOneViews[3], left2GiftButton, giftImage);
                        }
                        if (seatUserMap.containsKey("right_user_name2")) {
                            flyGiftToSeat(layoutOneViews[4], playerAvatarSix, giftImage);
                        }
                    } else {
                        // The receiver checks run in order and the first matching seat wins. If
                        // the receiver matches no seat, nothing is shown.
                        if (seatIndexOfUser(receiverId) == leftSeat) {
                            flyGiftToSeat(layoutOneViews[0], leftGiftView, giftImage);
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutOneViews[1], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                flyGiftToSeat(layoutOneViews[2], topGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                flyGiftToSeat(layoutOneViews[3], playerAvatarSix, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                flyGiftToSeat(layoutOneViews[4], rightGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), bottomGiftView, null);
                            }
                        }
                    }
                } else {
                    if (seatIndexOfUser(senderId) == leftSeat) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), leftGiftView, null);

                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutTwoViews[0], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutTwoViews[1], rightGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutTwoViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutTwoViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutTwoViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutTwoViews[0], bottomGiftView, giftImage);
                            } else {
                                if (seatIndexOfUser(receiverId) == leftSeat3) {
                                    flyGiftToSeat(layoutTwoViews[2], topGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                    flyGiftToSeat(layoutTwoViews[1], rightGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                    flyGiftToSeat(layoutTwoViews[3], left2GiftButton, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                    flyGiftToSeat(layoutTwoViews[4], playerAvatarSix, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat) {
                                    this.imageLoader.showImage(this,
                                            PreferenceManager.GetUrl(giftImage),
                                            leftGiftView, null);
                                }
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == leftSeat2) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), left2GiftButton, null);

                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutThreeViews[0], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutThreeViews[1], rightGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutThreeViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutThreeViews[3], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutThreeViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutThreeViews[0], bottomGiftView, giftImage);
                            } else {
                                if (seatIndexOfUser(receiverId) == leftSeat3) {
                                    flyGiftToSeat(layoutThreeViews[2], topGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                    flyGiftToSeat(layoutThreeViews[1], rightGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat) {
                                    flyGiftToSeat(layoutThreeViews[3], leftGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                    flyGiftToSeat(layoutThreeViews[4], playerAvatarSix, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                    this.imageLoader.showImage(this,
                                            PreferenceManager.GetUrl(giftImage), left2GiftButton,
                                            null);
                                }
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == leftSeat3) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), topGiftView, null);

                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutFourViews[0], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutFourViews[1], rightGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutFourViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutFourViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutFourViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat) {
                                flyGiftToSeat(layoutFourViews[0], leftGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutFourViews[2], bottomGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                flyGiftToSeat(layoutFourViews[1], rightGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                flyGiftToSeat(layoutFourViews[4], playerAvatarSix, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutFourViews[3], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                this.imageLoader.showImage(this,
                                        PreferenceManager.GetUrl(giftImage), topGiftView,
                                        null);
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == rightSeat) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), rightGiftView, null);

                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutFiveViews[0], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutFiveViews[1], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutFiveViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutFiveViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutFiveViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat) {
                                flyGiftToSeat(layoutFiveViews[0], leftGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                flyGiftToSeat(layoutFiveViews[2], topGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutFiveViews[1], bottomGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutFiveViews[3], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                flyGiftToSeat(layoutFiveViews[4], playerAvatarSix, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                this.imageLoader.showImage(this,
                                        PreferenceManager.GetUrl(giftImage), rightGiftView, null);
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == rightSeat2) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), playerAvatarSix, null);

                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutSixViews[0], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutSixViews[1], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutSixViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutSixViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutSixViews[4], rightGiftView, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat) {
                                flyGiftToSeat(layoutSixViews[0], leftGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                flyGiftToSeat(layoutSixViews[2], topGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutSixViews[1], bottomGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutSixViews[3], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                flyGiftToSeat(layoutSixViews[4], rightGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                this.imageLoader.showImage(this,
                                        PreferenceManager.GetUrl(giftImage), playerAvatarSix,
                                        null);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gift in fromView and slides it onto toView over 500 ms. Because fill-after is off,
     * fromView snaps back when the slide ends. CallbackTask (tag 6) is posted with the same 500 ms
     * so it runs as the slide finishes; change both values together.
     */
    public final void flyGiftToSeat(final ImageView fromView, final ImageView
            toView, String giftImage) {

        fromView.setVisibility(View.VISIBLE);

        String GiftImage = PreferenceManager.GetUrl(giftImage);

        imageLoader.showImage(PlayingOnlineActivity6Player.this, GiftImage, fromView, null);

        float fromX = getAbsoluteLeft(fromView);
        float fromY = getAbsoluteTop(fromView);

        // TranslateAnimation offsets are relative to the view's own position, so the target is
        // given as a difference of absolute positions. For example, from (100, 800) to (40, 200)
        // gives offsets of (-60, -600).
        float toX = getAbsoluteLeft(toView) - fromX;
        float toY = getAbsoluteTop(toView) - fromY;

        Animation animGift = new TranslateAnimation(0, toX, 0, toY);
        animGift.setDuration(500);
        animGift.setFillAfter(false);
        fromView.startAnimation(animGift);

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one.
        new Handler().postDelayed(new CallbackTask(PlayingOnlineActivity6Player.this, toView, giftImage, fromView, 6), 500);
    }

    /**
     * Reads assets/tutorial/<key>.json as UTF-8 and sends it to cardHandler with what =
     * handlerMessageId. If the asset can't be read, json stays null and the message is still sent
     * with a null obj.
     */
    public final void loadTutorialMessage(int handlerMessageId, String key) {
        AssetManager assets = getAssets();
        String json = null;

        try {
            InputStream is = assets.open("tutorial/" + key + ".json");
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
        }

        Message msg = new Message();
        msg.what = handlerMessageId;
        msg.obj = json;

        // cardHandler is static and shared by every instance. While it is null, the message is
        // dropped without notice.
        if (cardHandler != null) {
            cardHandler.sendMessage(msg);
        }
    }

    /**
     * Ends a turn. It clears the turn flags, stops and hides the eleven played-card views, and
     * resets the tint on the hand cards. During showdown it gives the turn back and re-tints the
     * hand.
     */
    public final void resetTable2() {
        hasPendingGift = false;

        isChecked = true;

        isMyTurn = false;
        cardPlayedThisTurn = false;

        // Each view's animation is cleared before the view is hidden, so a running animation can't
        // keep drawing it once it is invisible.
        if (cardImageI.getAnimation() != null) {
            cardImageI.clearAnimation();
        }
        if (cardImageK.getAnimation() != null) {
            cardImageK.clearAnimation();
        }
        if (cardImageH.getAnimation() != null) {
            cardImageH.clearAnimation();
        }
        if (cardImageJ.getAnimation() != null) {
            cardImageJ.clearAnimation();
        }
        if (cardImageL.getAnimation() != null) {
            cardImageL.clearAnimation();
        }
        if (cardIconFive.getAnimation() != null) {
            cardIconFive.clearAnimation();
        }
        if (cardBackImage.getAnimation() != null) {
            cardBackImage.clearAnimation();
        }
        if (cardIconFour.getAnimation() != null) {
            cardIconFour.clearAnimation();
        }
        if (cardImageB.getAnimation() != null) {
            cardImageB.clearAnimation();
        }
        if (cardIconOne.getAnimation() != null) {
            cardIconOne.clearAnimation();
        }
        if (cardIconThree.getAnimation() != null) {
            cardIconThree.clearAnimation();
        }

        cardImageI.setVisibility(View.INVISIBLE);
        cardImageK.setVisibility(View.INVISIBLE);
        cardImageH.setVisibility(View.INVISIBLE);
        cardImageJ.setVisibility(View.INVISIBLE);
        cardImageL.setVisibility(View.INVISIBLE);
        cardIconFive.setVisibility(View.INVISIBLE);
        cardBackImage.setVisibility(View.INVISIBLE);
        cardIconFour.setVisibility(View.INVISIBLE);
        cardImageB.setVisibility(View.INVISIBLE);
        cardIconOne.setVisibility(View.INVISIBLE);
        cardIconThree.setVisibility(View.INVISIBLE);

        // Only the first 13 cards have views. Any extra entries in cardList are skipped by the i <
        // 13 guard.
        for (int i = 0; i < cardList.size(); i++) {
            if (i < 13) {
                cardViews[i].setColorFilter(defaultColor);
            }
        }

        // In showdown, a card whose code contains trumpSuit keeps the default tint. Every other
        // card gets highlightColor only while hasTargetName() holds. trumpSuit must be non-null
        // here, and every cardList entry must be a String.
        if (isShowdown) {
            isMyTurn = true;
            for (int i = 0; i < cardList.size(); i++) {
                if (((String) cardList.get(i)).contains(trumpSuit)) {
                    if (i < 13) {
                        cardViews[i].setColorFilter(defaultColor);
                    }
                } else {
                    if (i < 13) {
                        if (hasTargetName()) {
                            cardViews[i].setColorFilter(highlightColor);
                        } else {
                            cardViews[i].setColorFilter(defaultColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * A code containing highlightKey takes its resource from cardBackIds, otherwise from
     * cardImageIds. pairIndex must be valid in whichever array is used, and the view is made
     * visible either way.
     */
    public final void setSeatBackground(ImageView targetView, String cardCode, int pairIndex) {
        targetView.setVisibility(View.VISIBLE);
        if (cardCode.contains(highlightKey)) {
            targetView.setBackgroundResource(cardBackIds[pairIndex]);
        } else {
            targetView.setBackgroundResource(cardImageIds[pairIndex]);
        }
    }

    /**
     * Enables or disables every seat control together.
     */
    public final void setControlsEnabled(boolean enabled) {
        backButton.setEnabled(enabled);
        actionButton2.setEnabled(enabled);
        actionIcon1.setEnabled(enabled);
        actionIcon2.setEnabled(enabled);
        actionIcon3.setEnabled(enabled);
        bottomAvatar2.setEnabled(enabled);
        bottomGiftView.setEnabled(enabled);
        leftAvatar2.setEnabled(enabled);
        leftGiftView.setEnabled(enabled);
        leftAvatar22.setEnabled(enabled);
        left2GiftButton.setEnabled(enabled);
        topAvatar.setEnabled(enabled);
        topGiftView.setEnabled(enabled);
        rightAvatar.setEnabled(enabled);
        rightGiftView.setEnabled(enabled);
        rightAvatar2.setEnabled(enabled);
        playerAvatarSix.setEnabled(enabled);
        // actionIcon4 is only ever disabled here, and only when enabling while NotiCounter is 0.
        // Disabling everything leaves actionIcon4 unchanged, and so does enabling with a non-zero
        // counter.
        if (enabled && appData.NotiCounter == 0) {
            actionIcon4.setEnabled(false);
        }
    }

    /**
     * Fills one opponent seat from source[jsonKey] and records the name and id keys that
     * showGiftFromJson checks. There is no branch for bottomSeat, so a bottomSeat index, or one
     * matching no seat, changes nothing.
     */
    public final void populateSeatUser(String jsonKey, JSONObject source, int seatIndex) {
        try {
            // Seat-to-view mapping: leftSeat uses label B, leftSeat2 label D, rightSeat label C,
            // rightSeat2 label E, and leftSeat3 label A with the "top_" keys.
            if (seatIndex == leftSeat) {
                // The fields are read in the order name, id, pp, gift. A missing field throws into
                // the outer catch and leaves the earlier steps applied. For example, a missing
                // "pp" keeps the label and the map entries but leaves the avatar and gift view
                // untouched.
                bottomLabelB.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("left_user_name", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("left_user_id", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture = source.getJSONObject(jsonKey).getString("pp");
                // An avatar failure is caught on its own, so the gift view is still made visible.
                try {
                    loadAvatar(leftAvatar2, profilePicture);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                leftGiftView.setVisibility(View.VISIBLE);
                // An empty gift string means no gift. The view is still made visible, with no
                // image loaded.
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), leftGiftView, null);
                }
            } else if (seatIndex == leftSeat2) {
                bottomLabelD.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("left_user_name2", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("left_user_id2", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture2 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(leftAvatar22, profilePicture2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                left2GiftButton.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), left2GiftButton, null);
                }
            } else if (seatIndex == rightSeat) {
                bottomLabelC.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("right_user_name", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("right_user_id", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture3 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(rightAvatar, profilePicture3);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                rightGiftView.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), rightGiftView, null);
                }
            } else if (seatIndex == rightSeat2) {
                bottomLabelE.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("right_user_name2", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("right_user_id2", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture4 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(rightAvatar2, profilePicture4);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                playerAvatarSix.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), playerAvatarSix, null);
                }
            } else if (seatIndex == leftSeat3) {
                bottomLabelA.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("top_user_name", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("top_user_id", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture5 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(topAvatar, profilePicture5);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                topGiftView.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), topGiftView, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First stage: the card at hamariIndexCard slides for 500 ms from its x position to centerX
     * and by centerY - baseY vertically. The index must be 0 to 12 because both arrays hold 13
     * entries.
     */
    public final void launchChipAnimation(int hamariIndexCard) {
        // For example, centerX 540 and a card at x 300 give tx = 240.
        float tx = centerX - cardXPositions[hamariIndexCard];
        float ty = centerY - baseY;
        TranslateAnimation a1 = new TranslateAnimation(0.0F, tx, 0.0F, ty);
        a1.setDuration(500L);
        a1.setFillAfter(false);
        cardViews[hamariIndexCard].startAnimation(a1);

        // Second stage: card shrinks while flying from the table centre towards the bottom card slot
        AnimationSet set2 = new AnimationSet(true);
        // The second stage's offset is the distance from the table centre to bottomCardView,
        // stretched 1.65x horizontally and 1.4x vertically. For example, a slot left of 700 with
        // centerX 540 gives (700 - 540) * 1.65 = 264.
        float txx = (float) ((getAbsoluteLeft(bottomCardView) - centerX) * 1.65);
        float tyy = (float) ((getAbsoluteTop(bottomCardView) - centerY) * 1.4);
        TranslateAnimation a3 = new TranslateAnimation(0.0F, txx, 0.0F, tyy);
        // animationDuration must be at least 100. A smaller value makes the duration negative, and
        // Animation.setDuration rejects negative durations with IllegalArgumentException.
        a3.setDuration(animationDuration - 100);
        set2.addAnimation(a3);

        // Pivot type 1 is RELATIVE_TO_SELF, so the card shrinks to 60% around its own centre while
        // it moves.
        ScaleAnimation sa2 = new ScaleAnimation(1F, 0.6F, 1F, 0.6F, 1, 0.5f, 1, 0.5f);
        sa2.setDuration(animationDuration - 100);
        set2.addAnimation(sa2);

        set2.setFillAfter(false);

        // set2 is not started here. It is handed to a1's end listener (tag 3) together with the
        // card index, so the second stage depends on that listener.
        a1.setAnimationListener(new AnimationEndListener(PlayingOnlineActivity6Player.this, hamariIndexCard, set2, 3));
        set2.setAnimationListener(new AnimationEndListener2(PlayingOnlineActivity6Player.this, 7));
    }

    /**
     * Hides the overlay and schedules PlayerActionTask tags 9, 10 and 11 at 500, 1000 and 1500 ms.
     */
    public final void startRoundSequence() {
        overlayFrame.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new PlayerActionTask(PlayingOnlineActivity6Player.this, 9), 500);
        new Handler().postDelayed(new PlayerActionTask(PlayingOnlineActivity6Player.this, 10), 1000);
        new Handler().postDelayed(new PlayerActionTask(PlayingOnlineActivity6Player.this, 11), 1500);
        // These two calls run immediately, before any of the scheduled tasks fire.
        highlightSeatBackgrounds();
        layoutCards();
    }
    public ImageView cornerIcon;
    public TextView centerIconC;
    public TextView onlineFriendsView;
    public TextView notificationCountView;
    public TextView highTotalTextOne;
    public TextView highTotalTextThree;
    public TextView teamNameFive;
    public TextView bigCenterText;
    public TextView messageTitle;
    public TextView bottomChatText;
    public TextView infoLabelOne;
    public TextView infoLabelFour;
    public TextView infoLabelFive;
    public TextView infoLabelSix;
    public TextView infoLabelSeven;
    public TextView betAmountText;
    public TextView smallNoteText;
    public TextView bottomLabel;
    public TextView footerText;
    public TextView statusText;
    public TextView headerText;
    public Button buttonS;
    public Button menuButton;

    /* ── Turn glows and frames ── */
    public ImageView leftAvatarImage;
    public ImageView overlayM;
    public ImageView overlayN;
    public ImageView overlayP;
    public ImageView overlayQ;
    public ImageView cardImageQ;
    public ImageView cardImageR;
    public ImageView topTurnCard;
    public ImageView bottomGiftIcon;
    public ImageView cardImageU;
    public ImageView overlayV;
    public ImageView bottomAvatarFrame;

    /* ── Played card slots ── */
    public ImageView cardSlotThree;
    public ImageView cardSlotFive;
    public ImageView cardSlotFour;
    public ImageView cardSlotSix;
    public ImageView cardImageS;
    public ImageView bottomDealerIcon;
    public ImageView topDealerIcon;
    public ImageView rightDealerIcon;
    public ImageView leftDealerIcon2;

    public ImageView iconView;
    public ImageView badgeView;
    public ImageView markerView;
    public ImageView cardPreview;

    /* ── Bottom panel ── */
    public FrameLayout bottomPanel;
    public FrameLayout frameB;
    public FrameLayout frameD;
    public FrameLayout frameE;
    public FrameLayout frameF;
    public LinearLayout bottomInfoLayout;

    /* ── Tutorial hint ── */
    public FrameLayout hintPanel;
    public int screenHeight;
    public AppFonts appFonts;
    public int secondsRemaining;
    public int tickCount;
    public float progressStep;
    public float dragDistance;

    public boolean hintPanelAllowed;
    public int tutorialStep;
    public int nextHintStep;
    public final String[] myCardKeys;

    public final void bringOverlaysToFront() {
        overlayLayout.bringToFront();
        rootLayout.invalidate();
        // The corner icon is only raised when the overlay is gone. Otherwise the overlay stays
        // topmost.
        if (overlayLayout.getVisibility() == View.GONE) {
            cornerIcon.bringToFront();
        }
    }

    public final void applyTextStyles() {
        // Unit 0 is pixels, so appData.getSize must already return screen-scaled pixel sizes.
        bottomLabelA.setTextSize(0, appData.getSize(22.0f));
        bottomLabelB.setTextSize(0, appData.getSize(22.0f));
        bottomLabelD.setTextSize(0, appData.getSize(22.0f));
        bottomLabelC.setTextSize(0, appData.getSize(22.0f));
        bottomLabelE.setTextSize(0, appData.getSize(22.0f));
        bottomPlayerName.setTextSize(0, appData.getSize(22.0f));
        centerIconC.setTextSize(0, appData.getSize(25.0f));
        highTotalTextTwo.setTextSize(0, appData.getSize(25.0f));
        onlineFriendsView.setTextSize(0, appData.getSize(20.0f));
        notificationCountView.setTextSize(0, appData.getSize(20.0f));
        balanceText.setTextSize(0, appData.getSize(22.0f));
        highTotalTextOne.setTextSize(0, appData.getSize(25.0f));
        highTotalTextThree.setTextSize(0, appData.getSize(25.0f));
        // The loop is bounded by firstCounterTexts, so secondCounterTexts, C and D must be at least as long.
        for (int i = 0; i < firstCounterTexts.length; i++) {
            firstCounterTexts[i].setTextSize(0, appData.getSize(25.0f));
            secondCounterTexts[i].setTextSize(0, appData.getSize(25.0f));
            thirdCounterTexts[i].setTextSize(0, appData.getSize(25.0f));
            fourthCounterTexts[i].setTextSize(0, appData.getSize(25.0f));
            firstCounterTexts[i].setTypeface(appFonts.PSRegular);
            secondCounterTexts[i].setTypeface(appFonts.PSRegular);
            thirdCounterTexts[i].setTypeface(appFonts.PSRegular);
            fourthCounterTexts[i].setTypeface(appFonts.PSRegular);
        }
        highTotalTextOne.setTypeface(appFonts.PSRegular);
        highTotalTextThree.setTypeface(appFonts.PSRegular);

        messageText.setTextSize(0, appData.getSize(30.0f));

        menuItemText2.setTextSize(0, appData.getSize(25.0f));
        menuItemText3.setTextSize(0, appData.getSize(25.0f));
        menuItemText4.setTextSize(0, appData.getSize(25.0f));
        menuItemText5.setTextSize(0, appData.getSize(25.0f));
        teamNameFive.setTextSize(0, appData.getSize(25.0f));

        bigCenterText.setTextSize(0, appData.getSize(55.0f));

        soundText.setTextSize(0, appData.getSize(25.0f));
        vibrateText.setTextSize(0, appData.getSize(25.0f));
        bottomDealerIcon.setBackgroundResource(R.drawable.dealer_img);
        topDealerIcon.setBackgroundResource(R.drawable.teamdealer);
        exitIcon.setBackgroundResource(R.drawable.teamdealer);
        leftDealerIcon2.setBackgroundResource(R.drawable.dealer_img);
        rightDealerIcon.setBackgroundResource(R.drawable.teamdealer);
        bottomBadge.setBackgroundResource(R.drawable.dealer_img);

        messageTitle.setTextSize(0, appData.getSize(45.0f));
        bottomChatText.setTextSize(0, appData.getSize(22.0f));
        infoLabelFour.setTextSize(0, appData.getSize(22.0f));
        infoLabelSeven.setTextSize(0, appData.getSize(22.0f));
        infoLabelFive.setTextSize(0, appData.getSize(22.0f));
        infoLabelOne.setTextSize(0, appData.getSize(22.0f));
        infoLabelSix.setTextSize(0, appData.getSize(22.0f));
        betAmountText.setTextSize(0, appData.getSize(22.0f));
        smallNoteText.setTextSize(0, appData.getSize(18.0f));
        bottomLabel.setTextSize(0, appData.getSize(22.0f));
        hintMessage.setTextSize(0, appData.getSize(30.0f));
        actionButton.setTextSize(0, appData.getSize(30.0f));

        footerText.setTextSize(0, appData.getSize(25.0f));
        buttonS.setTextSize(0, appData.getSize(35.0f));

        /* ── Common typeface (same for all labels) ── */
        bottomLabelA.setTypeface(appFonts.PSRegular);
        bottomLabelB.setTypeface(appFonts.PSRegular);
        bottomLabelC.setTypeface(appFonts.PSRegular);
        bottomLabelD.setTypeface(appFonts.PSRegular);
        bottomLabelE.setTypeface(appFonts.PSRegular);
        bottomPlayerName.setTypeface(appFonts.PSRegular);
        centerIconC.setTypeface(appFonts.PSRegular);
        highTotalTextTwo.setTypeface(appFonts.PSRegular);
        onlineFriendsView.setTypeface(appFonts.PSRegular);
        notificationCountView.setTypeface(appFonts.PSRegular);
        bottomLabel.setTypeface(appFonts.PSRegular);
        bigCenterText.setTypeface(appFonts.PSRegular);
        soundText.setTypeface(appFonts.PSRegular);
        vibrateText.setTypeface(appFonts.PSRegular);
        messageText.setTypeface(appFonts.PSRegular);
        menuItemText2.setTypeface(appFonts.PSRegular);
        menuItemText3.setTypeface(appFonts.PSRegular);
        menuItemText4.setTypeface(appFonts.PSRegular);
        menuItemText5.setTypeface(appFonts.PSRegular);
        teamNameFive.setTypeface(appFonts.PSRegular);
        messageTitle.setTypeface(appFonts.PSRegular);
        bottomChatText.setTypeface(appFonts.PSRegular);
        infoLabelFour.setTypeface(appFonts.PSRegular);
        infoLabelSeven.setTypeface(appFonts.PSRegular);
        infoLabelFive.setTypeface(appFonts.PSRegular);
        infoLabelOne.setTypeface(appFonts.PSRegular);
        infoLabelSix.setTypeface(appFonts.PSRegular);
        betAmountText.setTypeface(appFonts.PSRegular);
        smallNoteText.setTypeface(appFonts.PSRegular);
        balanceText.setTypeface(appFonts.PSRegular);
        hintMessage.setTypeface(appFonts.PSRegular);
        actionButton.setTypeface(appFonts.PSRegular);
        footerText.setTypeface(appFonts.PSRegular);
        buttonS.setTypeface(appFonts.PSRegular);
        statusText.setTypeface(appFonts.PSRegular);
    }

    public final void hideTopSlotCards() {
        // Animations are cleared first so no running animation keeps drawing a slot after it is
        // hidden. INVISIBLE keeps the slots' space so the table layout does not shift.
        if (cardImageS.getAnimation() != null) cardImageS.clearAnimation();
        if (cardIcon.getAnimation() != null) cardIcon.clearAnimation();
        if (cardSlotFour.getAnimation() != null) cardSlotFour.clearAnimation();
        if (cardSlotThree.getAnimation() != null) cardSlotThree.clearAnimation();
        if (cardSlotFive.getAnimation() != null) cardSlotFive.clearAnimation();
        if (cardSlotSix.getAnimation() != null) cardSlotSix.clearAnimation();
        cardImageS.setVisibility(View.INVISIBLE);
        cardIcon.setVisibility(View.INVISIBLE);
        cardSlotFour.setVisibility(View.INVISIBLE);
        cardSlotThree.setVisibility(View.INVISIBLE);
        cardSlotFive.setVisibility(View.INVISIBLE);
        cardSlotSix.setVisibility(View.INVISIBLE);
    }

    public final void loadAvatar(CircularImageView imageView, String url) {
        // A null view or url does nothing. The old image and background are cleared first so a
        // reused view does not show the previous avatar while the new one loads.
        if (imageView != null && url != null) {
            imageView.setBackgroundResource(0);
            imageView.setBackground(null);
            imageView.setImageResource(0);
            com.bumptech.glide.Glide.with(this).load(url).apply(new com.bumptech.glide.request.RequestOptions().placeholder(2131232111).error(2131232282).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(38))).listener(new ImageLoadListener2(imageView, 0)).into(imageView);
        }
    }

    public final void onEmptyStepOne() {}

    /**
     * Same setup as startTimedCountdown, but the ring always advances by 1.0 per tick, as if the
     * whole turn were left.
     */
    public final void startCountdown(int timeTurn) {
        try {
            Timer timer2 = this.countdownTimer;
            if (timer2 != null) {
                timer2.cancel();
                this.countdownTimer = null;
                runOnUiThread(new PieStyleRunnable(this, 3));
            }
            float total = this.dragScale;
            this.dragDistance = 1.0f / (total / 100f);
            this.secondsRemaining = (int) (total / 1000f);
            this.tickCount = 0;
            this.progressStep = 1.0f;
            this.countdownTimer = new Timer();
            // Fixed-rate scheduling with no delay, so the first tick runs immediately and later
            // ticks try to keep a strict 100 ms spacing even if one runs late.
            this.countdownTimer.scheduleAtFixedRate(new PlayerTimerTask2(this, timeTurn, 0), 0L, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onEmptyStepTwo() {}

    /**
     * Restarts the turn timer for playerIndex. The ring advances by durationMs / dragScale per
     * tick, so a turn that is already partly used up can still fill the ring proportionally.
     */
    public final void startTimedCountdown(int playerIndex, int durationMs) {
        try {
            Timer t = this.countdownTimer;
            // Only one countdown may run at a time. The old timer is cancelled and dropped before
            // a new one is made, and the ring reset is posted to the UI thread because Timer
            // threads must not touch views.
            if (t != null) {
                t.cancel();
                this.countdownTimer = null;
                runOnUiThread(new PieStyleRunnable(this, 4));
            }

            // dragScale is the full turn length in milliseconds. For example, 10000 gives
            // dragDistance 0.01 (100 / total) and secondsRemaining 10. A zero total makes
            // dragDistance infinite, because float division by zero does not throw.
            float total = this.dragScale;
            this.dragDistance = 1.0f / (total / 100f);
            this.secondsRemaining = (int) (total / 1000f);
            this.tickCount = 0;

            /* ---- choose increment ---- */
            if (total != durationMs) {
                // The 0.5 and the halving cancel out, so this is durationMs / total. For example,
                // total 10000 and durationMs 6000 give 0.6. Only an exact float match with
                // durationMs takes the 1.0 branch.
                this.progressStep = (float) (durationMs * 0.5 / (total / 2.0f));
            } else {
                this.progressStep = 1f;
            }

            /* ---- launch timer ---- */
            this.countdownTimer = new Timer();
            // The task fires at once and then every 100 ms. The last argument is 1 here and 0 in
            // startCountdown, which keeps the two start paths apart inside PlayerTimerTask2.
            this.countdownTimer.scheduleAtFixedRate(new PlayerTimerTask2(this, playerIndex, 1), 0L, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void RoteteAnimation(View view) {
        // Full 0-360 degree turn every 2 s at constant speed, repeated forever until pulseAnimator
        // is cancelled. A second call replaces the stored reference.
        pulseAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        pulseAnimator.setDuration(2000L);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.start();
    }

    /**
     * Shows or hides the 13 player cards.
     *
     * <p>When {@code showCards} is {@code false} all cards are hidden.
     * When {@code true} they are made visible and their drawables updated:
     * <ul>
     *   <li>If {@code stretched} is {@code true} every card shows the card back:
     *       the store card image when a store card URL is set, else the default back.</li>
     *   <li>Otherwise the hand is sorted and each card shows its own face.</li>
     * </ul>
     *
     * @param showCards        whether to show (or hide) the cards
     * @param stretched        whether to show the card backs instead of the faces
     */
    public final void showPlayerCards(boolean showCards, boolean stretched) {
        ImageView[] cards = cardViews;

        if (!showCards) {
            // hide everything
            for (ImageView card : cards) {
                // Hidden cards use GONE, so they take no space until shown again.
                card.setVisibility(View.GONE);
            }
            return;
        }

        if (stretched) {
            cardsFaceUp = false;

            BitmapDrawable bitmapDrawable = (BitmapDrawable) appData.cardimage;

            for (int i = 0; i < cards.length; i++) {
                // The VIP URL is checked on every card. The bitmap cast is only used when the URL
                // is non-empty, so appData.cardimage must then be a BitmapDrawable.
                if (PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
                    cards[i].setImageResource(R.drawable.backnew_two);
                else
                    cards[i].setImageBitmap(bitmapDrawable.getBitmap());
                // Move each one to the front
                cards[i].bringToFront();
            }
        } else {

            // Show each card's face, matched by its code
            cardList = sortCodes(cardList);
            // Card i is drawn in view i, so more than 13 codes would run past cardViews. A code
            // that contains several names gets the image of the last one matched. A code with no
            // match keeps the view's previous image.
            for (int i = 0; i < cardList.size(); i++) {
                for (int j = 0; j < cardNames.length; ++j) {
                    if (((String) cardList.get(i)).contains(cardNames[j])) {
                        cards[i].setImageResource(cardImageIds[j]);
                    }
                }
            }
        }

        // Make them visible
        for (ImageView card : cards) {
            card.setVisibility(View.VISIBLE);
        }
    }

    public final void highlightTurnSlot(int turn) {

        // Stop all animations first
        if (leftAvatarImage.getAnimation() != null) leftAvatarImage.clearAnimation();
        if (overlayM.getAnimation() != null) overlayM.clearAnimation();
        if (overlayN.getAnimation() != null) overlayN.clearAnimation();
        if (overlayP.getAnimation() != null) overlayP.clearAnimation();
        if (overlayQ.getAnimation() != null) overlayQ.clearAnimation();
        if (cardImageQ.getAnimation() != null) cardImageQ.clearAnimation();
        if (topTurnCard.getAnimation() != null) topTurnCard.clearAnimation();
        if (cardImageR.getAnimation() != null) cardImageR.clearAnimation();
        if (bottomGiftIcon.getAnimation() != null) bottomGiftIcon.clearAnimation();
        if (overlayV.getAnimation() != null) overlayV.clearAnimation();
        if (cardImageU.getAnimation() != null) cardImageU.clearAnimation();
        if (bottomAvatarFrame.getAnimation() != null) bottomAvatarFrame.clearAnimation();

        // Hide all glows and frames
        leftAvatarImage.setVisibility(View.GONE);
        overlayM.setVisibility(View.GONE);
        overlayN.setVisibility(View.GONE);
        overlayP.setVisibility(View.GONE);
        overlayQ.setVisibility(View.GONE);
        cardImageQ.setVisibility(View.GONE);
        topTurnCard.setVisibility(View.GONE);
        cardImageR.setVisibility(View.GONE);
        bottomGiftIcon.setVisibility(View.GONE);
        cardImageU.setVisibility(View.GONE);
        overlayV.setVisibility(View.GONE);
        bottomAvatarFrame.setVisibility(View.GONE);

        // Reset sizes
        topAvatar.setLayoutParams(avatarParams);
        topDealerIcon.setLayoutParams(avatarParams);

        bottomAvatar2.setLayoutParams(avatarParams);
        bottomDealerIcon.setLayoutParams(avatarParams);

        leftAvatar2.setLayoutParams(avatarParams);
        exitIcon.setLayoutParams(avatarParams);

        rightAvatar.setLayoutParams(avatarParams);
        rightDealerIcon.setLayoutParams(avatarParams);

        leftAvatar22.setLayoutParams(avatarParams);
        leftDealerIcon2.setLayoutParams(avatarParams);

        rightAvatar2.setLayoutParams(avatarParams);
        bottomBadge.setLayoutParams(avatarParams);

        leftProgress.setLayoutParams(avatarParams);
        bottomProgress.setLayoutParams(avatarParams);
        progressH.setLayoutParams(avatarParams);
        leftTimer.setLayoutParams(avatarParams);
        bottomRightProgress.setLayoutParams(avatarParams);
        extraTimerProgress.setLayoutParams(avatarParams);

        leftAvatarImage.setLayoutParams(avatarParams);
        overlayM.setLayoutParams(avatarParams);
        overlayN.setLayoutParams(avatarParams);
        overlayP.setLayoutParams(avatarParams);
        overlayQ.setLayoutParams(avatarParams);
        cardImageQ.setLayoutParams(avatarParams);

        // Enlarge and animate the seat whose turn it is
        if (turn == bottomSeat) {
            bottomAvatar2.setLayoutParams(largeAvatarParams);
            bottomDealerIcon.setLayoutParams(largeAvatarParams);
            bottomProgress.setLayoutParams(largeAvatarParams);
            cardImageR.setLayoutParams(largeAvatarParams);
            overlayM.setLayoutParams(largeAvatarParams);

            overlayM.setVisibility(View.VISIBLE);
            overlayM.startAnimation(blinkAnimation);

        } else if (turn == leftSeat) {
            leftAvatar2.setLayoutParams(largeAvatarParams);
            exitIcon.setLayoutParams(largeAvatarParams);
            progressH.setLayoutParams(largeAvatarParams);
            bottomGiftIcon.setLayoutParams(largeAvatarParams);
            overlayN.setLayoutParams(largeAvatarParams);

            overlayN.setVisibility(View.VISIBLE);
            overlayN.startAnimation(blinkAnimation);

        } else if (turn == leftSeat2) {
            leftAvatar22.setLayoutParams(largeAvatarParams);
            leftDealerIcon2.setLayoutParams(largeAvatarParams);
            bottomRightProgress.setLayoutParams(largeAvatarParams);
            overlayV.setLayoutParams(largeAvatarParams);
            overlayQ.setLayoutParams(largeAvatarParams);

            overlayQ.setVisibility(View.VISIBLE);
            overlayQ.startAnimation(blinkAnimation);

        } else if (turn == leftSeat3) {
            topAvatar.setLayoutParams(largeAvatarParams);
            topDealerIcon.setLayoutParams(largeAvatarParams);
            leftProgress.setLayoutParams(largeAvatarParams);
            topTurnCard.setLayoutParams(largeAvatarParams);
            leftAvatarImage.setLayoutParams(largeAvatarParams);

            leftAvatarImage.setVisibility(View.VISIBLE);
            leftAvatarImage.startAnimation(blinkAnimation);

        } else if (turn == rightSeat) {
            rightAvatar.setLayoutParams(largeAvatarParams);
            rightDealerIcon.setLayoutParams(largeAvatarParams);
            leftTimer.setLayoutParams(largeAvatarParams);
            cardImageU.setLayoutParams(largeAvatarParams);
            overlayP.setLayoutParams(largeAvatarParams);

            overlayP.setVisibility(View.VISIBLE);
            overlayP.startAnimation(blinkAnimation);

        } else if (turn == rightSeat2) {
            rightAvatar2.setLayoutParams(largeAvatarParams);
            bottomBadge.setLayoutParams(largeAvatarParams);
            extraTimerProgress.setLayoutParams(largeAvatarParams);
            bottomAvatarFrame.setLayoutParams(largeAvatarParams);
            cardImageQ.setLayoutParams(largeAvatarParams);

            cardImageQ.setVisibility(View.VISIBLE);
            cardImageQ.startAnimation(blinkAnimation);

        } else {
            // No seat has the turn: reset everything
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }

            if (topTurnCard.getAnimation() != null) topTurnCard.clearAnimation();
            if (cardImageR.getAnimation() != null) cardImageR.clearAnimation();
            if (bottomGiftIcon.getAnimation() != null) bottomGiftIcon.clearAnimation();
            if (overlayV.getAnimation() != null) overlayV.clearAnimation();
            if (cardImageU.getAnimation() != null) cardImageU.clearAnimation();
            if (bottomAvatarFrame.getAnimation() != null) bottomAvatarFrame.clearAnimation();

            leftAvatarImage.setVisibility(View.GONE);
            overlayM.setVisibility(View.GONE);
            overlayN.setVisibility(View.GONE);
            overlayP.setVisibility(View.GONE);
            overlayQ.setVisibility(View.GONE);
            cardImageQ.setVisibility(View.GONE);
            topTurnCard.setVisibility(View.GONE);
            cardImageR.setVisibility(View.GONE);
            bottomGiftIcon.setVisibility(View.GONE);
            cardImageU.setVisibility(View.GONE);
            overlayV.setVisibility(View.GONE);
            bottomAvatarFrame.setVisibility(View.GONE);

            // Hide all progress bars
            progressH.setVisibility(View.GONE);
            leftTimer.setVisibility(View.GONE);
            leftProgress.setVisibility(View.GONE);
            bottomProgress.setVisibility(View.GONE);
            bottomRightProgress.setVisibility(View.GONE);
            extraTimerProgress.setVisibility(View.GONE);

            // Reset values
            leftProgress.setValue(0f);
            bottomProgress.setValue(0f);
            progressH.setValue(0f);
            leftTimer.setValue(0f);
            bottomRightProgress.setValue(0f);
            extraTimerProgress.setValue(0f);

            // Refresh UI layers
            bottomPanel.invalidate();
            frameD.invalidate();
            frameB.invalidate();
            frameD.invalidate();
            frameF.invalidate();
            frameE.invalidate();
        }
    }

    public final int countUsersInGame() {
        // Each seat is counted when its key is present, even if the stored value is null. The
        // result is always between 1 and 6.
        int count = 1; // bottom user (local player) always there
        if (seatUserMap.containsKey("left_user_name")) count++;
        if (seatUserMap.containsKey("left_user_name2")) count++;
        if (seatUserMap.containsKey("top_user_name")) count++;
        if (seatUserMap.containsKey("right_user_name")) count++;
        if (seatUserMap.containsKey("right_user_name2")) count++;
        Logger.Print("WWWWWWWWWWWWWWWWWWWWWWWW:: TOTAL USER IN GAME:: " + count);
        return count;
    }

    public final void showTutorialHint() {
        // Dim every card except the one this tutorial step asks for
        int highlightedIndex = 0;
        // If no card matches the key for this step, highlightedIndex stays 0 and the hint points
        // at the first card. If several match, the last one wins. The chosen card keeps whatever
        // color filter it already had, since it is not cleared here.
        for (int i = 0; i < cardList.size(); i++) {
            // tutorialStep must be a valid index into myCardKeys, and cardList must not be longer
            // than cardViews (13).
            if (((String) cardList.get(i)).equals(myCardKeys[tutorialStep])) {
                highlightedIndex = i;
            } else {
                cardViews[i].setColorFilter(highlightColor);
            }
        }
        // Panel size is taken from a 1280-wide reference layout. Integer math multiplies before
        // dividing. On a 1280 px screen the width is 227 and the height 146, and the frame is laid
        // out at twice that, 454 x 292.
        int panelWidth = AppData.Width * 227 / 1280;
        int panelHeight = panelWidth * 146 / 227;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(panelWidth * 2, panelHeight * 2, 83);
        double cardX = cardXPositions[highlightedIndex];
        double width = panelWidth;
        // Centers the panel roughly over the highlighted card. For example, cardX 500 and width
        // 227 give 500 - 151 = 349. A card near the left edge can give a negative margin.
        params.leftMargin = (int) (cardX - width / 1.5);
        params.bottomMargin = (int) (cardHeight / 1.2);
        FrameLayout.LayoutParams messageParams = com.google.android.gms.internal.drive.a_2.f(hintPanel, params, -1, -1, 1);
        messageParams.leftMargin = messageParams.rightMargin = panelWidth / 12;
        messageParams.topMargin = panelWidth / 22;
        messageParams.bottomMargin = (int) (width / 3.1);
        hintMessage.setLayoutParams(messageParams);
        // Step 3 only shows the panel when hintPanelAllowed is set. Every other step always shows
        // it.
        if (tutorialStep == 3) {
            if (hintPanelAllowed) {
                hintPanel.setVisibility(View.VISIBLE);
            }
        } else {
            hintPanel.setVisibility(View.VISIBLE);
        }
        int step = tutorialStep;
        if (step == 0) {
            messageText.setVisibility(View.GONE);
            hintPanel.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessage.setText("You have only one card of Club. Let's start trick with Q of Club so in next trick of club we can open Suprem color card. Double tap on highlighted card to play.");
        } else if (step == 1) {
            messageText.setVisibility(View.GONE);
            hintMessage.setText("If there are two Ace (or King/Queen/Jack) in played trick then person who played last Ace will win that Hand.");
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setEnabled(true);
            // Step 1 waits for the action button instead of a card tap, and records 4 as the
            // following step.
            nextHintStep = 4;
        } else if (step == 2) {
            messageText.setVisibility(View.GONE);
            hintPanel.setVisibility(View.VISIBLE);
            hintPanel.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessage.setText("You got first turn as you played highest card in last trick. Double tap on highlighted card to play.");
        } else if (step == 3) {
            messageText.setVisibility(View.GONE);
            hintPanel.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessage.setText("Let's play 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (step == 6) {
            hintMessage.setText("Always remember already played cards, Our Partner played MINDI because he knows that 2 Ace & 1 King of Diamond already gone so our King will become highest card.");
        } else if (step == 8) {
            hintMessage.setText("You don't have card of Club. Let's play HUKUM card 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (step == 11) {
            hintMessage.setText("Our partner don't have Diamond cards. Let's start trick with Diamond so our partner can use HUKUM card and we can win more Hands. Double tap on highlighted card to play.");
        } else {
            hintMessage.setText("Double tap on highlighted card to play.");
            actionButton.setVisibility(View.GONE);
        }
        hintPanel.bringToFront();
        rootLayout.invalidate();
        // Raises the hint above the cards, then puts the overlays back on top so they are not
        // hidden by the panel.
        bringOverlaysToFront();
    }

    /** Scales a value given for a 720 px tall screen to the actual screen height. */
    public final int scaleByScreenHeight(int value) {
        // Multiplies before dividing to keep precision. For example, screenHeight 1080 and value
        // 100 give 150.
        return screenHeight * value / 720;
    }
    public int currentState;
    public AnimationSet centerFadeInSet;
    public AnimationSet primaryFadeOutSet;
    public AnimationSet secondaryFadeOutSet;
    public AnimationSet tertiaryFadeOutSet;
    public ImageView leftSeatMovingCard;
    public TranslateAnimation centerSlideOutAnimation;
    public ShareInvitePopupBinding dialogBinding;
    public ImageView topSeatMovingCard;
    public Dialog infoDialog;
    public Timer hintTimer;
    public ImageView cardDeckBadge;
    public ImageView hintIcon;
    public float cardHeight2;
    public float cardWidth2;
    public FrameLayout hintFrame;
    public ImageView cardTopCenter;
    public ImageView extraSeatAvatar;
    public ImageView bottomPlayerAvatar;
    public ImageView leftSeatAvatar;
    public ImageView cardBottomExtra;
    public ImageView rightPlayerAvatar;
    public FrameLayout topOverlay;
    public FrameLayout bottomOverlay;
    public FrameLayout leftOverlay;
    public FrameLayout rightOverlay;
    public FrameLayout centerOverlay;
    public ImageView bottomSeatAvatar;
    public boolean cardsDealt;
    // Cards dealt to each seat in the current deal; the deal steps hand over at 5, 10 and 16.
    public int bottomDealCount, leftDealCount, topLeftDealCount, topDealCount, topRightDealCount, rightDealCount;
    // Seat whose card is flown back after the HUKUM card is opened.
    public int cardSeat;
    public int roundCount;
    public float dragOffset;
    public boolean isAnimating;
    public String randomNo;

    /**
     * Once cards are dealt, any running animation is stopped and the center card and its badge are
     * hidden. Otherwise the animation set plays and PlayerActionTask 20 runs after delayMillis.
     * The sibling methods differ only in the animation and the task code.
     */
    public final void animateCenterCardFadeOut() {
        if (this.cardsDealt) {
            // Cleared first because a view with an attached animation can keep being drawn after
            // it is set to GONE.
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.centerFadeInSet)
                    .postDelayed(new PlayerActionTask(this, 20), this.delayMillis);
        }
    }

    public final void layoutPlayerCards(int screenWidth, int screenHeight) {
        // Images are cleared before the new layout params are applied and set again afterwards. A
        // non-empty URL selects the shared appData.cardimage drawable; otherwise the bundled card
        // back is used.
        String vipCardUrl = PreferenceManager.getVipStoreCardsLoadURL();

        if (!vipCardUrl.isEmpty()) {
            this.cardTopCenter.setImageDrawable(null);
            this.cardLeft.setImageDrawable(null);
            this.cardRight.setImageDrawable(null);
            this.cardBottomExtra.setImageDrawable(null);
            this.cardTopLeft.setImageDrawable(null);
            this.cardBottomRight.setImageDrawable(null);
        } else {
            this.cardTopCenter.setImageResource(0);
            this.cardLeft.setImageResource(0);
            this.cardRight.setImageResource(0);
            this.cardTopLeft.setImageResource(0);
            this.cardBottomRight.setImageResource(0);
            this.cardBottomExtra.setImageResource(0);
        }

        // cardHeight2 is truncated to an int before being stored, and cardWidth2 keeps a 130:178
        // ratio. With screenWidth 720: 720 / 1.7 = 423.5 gives 423, and 423 * 130 / 178 ≈ 308.9,
        // sized as 308.
        this.cardHeight2 = (int) ((double) screenWidth / 1.7);
        this.cardWidth2 = (this.cardHeight2 * 130.0f) / 178.0f;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        // screenHeight / 10 is integer division, done before the double sum.
        params.leftMargin = (int) (((double) screenWidth / 1.5) + (double) (screenHeight / 10));
        // Reduces to AppData.Height - screenWidth * 7/12 - cardHeight2 / 2, since screenWidth /
        // 1.2 - screenWidth / 2.4 = screenWidth / 2.4.
        params.topMargin = (int) (((double) AppData.Height - ((double) screenWidth - ((double) screenWidth / 1.2))) - (double) (this.cardHeight2 / 2.0f) - ((double) screenWidth / 1.2) / 2.0);
        this.cardBottomExtra.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        // These margins scale a 1280 x 720 reference layout to AppData.Width and AppData.Height.
        // Multiplying before dividing keeps integer precision: Width 1920 gives 180 * 1920 / 1280
        // = 270.
        params2.leftMargin = (AppData.Width * 180) / 1280;
        params2.topMargin = (AppData.Height * 330) / 720;
        this.cardLeft.setLayoutParams(params2);

        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        params3.leftMargin = (AppData.Width * 210) / 1280;
        params3.topMargin = (AppData.Height * 172) / 720;
        this.cardTopLeft.setLayoutParams(params3);

        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        params4.leftMargin = screenHeight / 12 + AppData.Width / 2 + (int) getResources().getDimension(R.dimen.table_center_x_offset);
        // Reduces to screenWidth / 2.4 - cardHeight2 / 2. With screenWidth 720 and cardHeight2 423
        // that is 300 - 211.5 = 88.5, stored as 88.
        params4.topMargin = (int) ((double) screenWidth - ((double) screenWidth - ((double) screenWidth / 1.2)) - (double) (this.cardHeight2 / 2.0f) - ((double) screenWidth / 1.2) / 2.0);
        this.cardTopCenter.setLayoutParams(params4);

        FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        // 1320 / 1280 puts this card's left edge past AppData.Width, off the right side. The next
        // card starts exactly at the right edge.
        params5.leftMargin = (AppData.Width * 1320) / 1280;
        params5.topMargin = (AppData.Height * 327) / 720;
        this.cardRight.setLayoutParams(params5);

        FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        params6.leftMargin = (AppData.Width * 1280) / 1280;
        params6.topMargin = (AppData.Height * 162) / 720;
        this.cardBottomRight.setLayoutParams(params6);

        // The preference is read again, so the restore branch follows its value at this point, not
        // the one used for clearing.
        String vipCardUrl2 = PreferenceManager.getVipStoreCardsLoadURL();

        if (!vipCardUrl2.isEmpty()) {
            this.cardTopCenter.setImageDrawable(this.appData.cardimage);
            this.cardLeft.setImageDrawable(this.appData.cardimage);
            this.cardRight.setImageDrawable(this.appData.cardimage);
            this.cardBottomExtra.setImageDrawable(this.appData.cardimage);
            this.cardTopLeft.setImageDrawable(this.appData.cardimage);
            this.cardBottomRight.setImageDrawable(this.appData.cardimage);
        } else {
            this.cardTopCenter.setImageResource(R.drawable.online_static_cardback);
            this.cardLeft.setImageResource(R.drawable.online_static_cardback);
            this.cardRight.setImageResource(R.drawable.online_static_cardback);
            this.cardTopLeft.setImageResource(R.drawable.online_static_cardback);
            this.cardBottomRight.setImageResource(R.drawable.online_static_cardback);
            this.cardBottomExtra.setImageResource(R.drawable.online_static_cardback);
        }
    }

    public final void animateCenterCardSecondaryFadeOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.secondaryFadeOutSet)
                    .postDelayed(new PlayerActionTask(this, 21), this.delayMillis);
        }
    }

    /**
     * An earlier dialog is dismissed only while the activity is not finishing and the dialog is
     * showing. The reference is dropped in every case, so a new dialog is always built.
     */
    public final void showTrumpChoiceDialog() {
        if (this.infoDialog != null) {
            if (!isFinishing()) {
                if (this.infoDialog.isShowing()) {
                    AppData.dismissDialog(this, this.infoDialog);
                }
            }

            this.infoDialog = null;
        }
        this.infoDialog = new Dialog(this, R.style.ThemeCustomDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        this.infoDialog.requestWindowFeature(1);

        this.dialogBinding = (ShareInvitePopupBinding) DataBinderUtil.inflateAndBind(null, LayoutInflater.from(getApplicationContext()), 2131558738);
        dialogBinding.tableCode.setText(randomNo);

        this.infoDialog.setContentView(dialogBinding.getRoot());
        // Not cancelable, so back presses and taps outside do not close it.
        this.infoDialog.setCancelable(false);

        ScaleButtonEffect t1 = ScaleButtonEffect.attach(this.dialogBinding.shareWhatsapp);
        // Every button gets the same press feedback: 50 ms down and 125 ms up.
        t1.enableCancelOnMove();
        ((ScaleButtonEffect) t1).downDuration = 50;
        ((ScaleButtonEffect) t1).upDuration = 125;
        ((ScaleButtonEffect) t1).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t1).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t1.setClickListener(new WhatsAppShareListener(this));

        ScaleButtonEffect t2 = ScaleButtonEffect.attach(this.dialogBinding.shareInstagram);
        t2.enableCancelOnMove();
        ((ScaleButtonEffect) t2).downDuration = 50;
        ((ScaleButtonEffect) t2).upDuration = 125;
        ((ScaleButtonEffect) t2).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t2).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t2.setClickListener(new ShareInstagramClickListener2(this));

        ScaleButtonEffect t3 = ScaleButtonEffect.attach(this.dialogBinding.shareSnapchat);
        t3.enableCancelOnMove();
        ((ScaleButtonEffect) t3).downDuration = 50;
        ((ScaleButtonEffect) t3).upDuration = 125;
        ((ScaleButtonEffect) t3).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t3).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t3.setClickListener(new ShareSnapchatClickListener(this));

        ScaleButtonEffect t4 = ScaleButtonEffect.attach(this.dialogBinding.shareMessenger);
        t4.enableCancelOnMove();
        ((ScaleButtonEffect) t4).downDuration = 50;
        ((ScaleButtonEffect) t4).upDuration = 125;
        ((ScaleButtonEffect) t4).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t4).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t4.setClickListener(new ShareClickListener2(this));

        ScaleButtonEffect t5 = ScaleButtonEffect.attach(this.dialogBinding.share);
        t5.enableCancelOnMove();
        ((ScaleButtonEffect) t5).downDuration = 50;
        ((ScaleButtonEffect) t5).upDuration = 125;
        ((ScaleButtonEffect) t5).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t5).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t5.setClickListener(new OnlineSoloShareListener(this));

        ScaleButtonEffect t6 = ScaleButtonEffect.attach(this.dialogBinding.exitTable);
        t6.enableCancelOnMove();
        ((ScaleButtonEffect) t6).downDuration = 50;
        ((ScaleButtonEffect) t6).upDuration = 125;
        ((ScaleButtonEffect) t6).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t6).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t6.setClickListener(new NoOpClickListener2());

        ScaleButtonEffect t7 = ScaleButtonEffect.attach(this.dialogBinding.exitTable);
        t7.enableCancelOnMove();
        ((ScaleButtonEffect) t7).downDuration = 50;
        ((ScaleButtonEffect) t7).upDuration = 125;
        ((ScaleButtonEffect) t7).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t7).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t7.setClickListener(new ExitShareClickListener(this));

        ScaleButtonEffect t8 = ScaleButtonEffect.attach(this.dialogBinding.btnCancelTable);
        t8.enableCancelOnMove();
        ((ScaleButtonEffect) t8).downDuration = 50;
        ((ScaleButtonEffect) t8).upDuration = 125;
        ((ScaleButtonEffect) t8).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t8).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t8.setClickListener(new OnlineShareCancelListener(this));

        AppData.showDialog(this, this.infoDialog, R.style.AppTheme);
    }

    public final void animateCenterCardPrimaryFadeOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.primaryFadeOutSet)
                    .postDelayed(new PlayerActionTask(this, 23), this.delayMillis);
        }
    }

    /**
     * Does nothing unless push notifications are enabled. Any exception is printed and swallowed,
     * so the caller is never interrupted.
     */
    public final void showTurnNotification() {
        try {
            if (PreferenceManager.isPushNotificationEnabled()) {
                Intent newIntent = new Intent(this, PlayingOnlineActivity6Player.class);
                newIntent.setFlags(0x400000);
                newIntent.putExtra("ReloadData", true);

                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, newIntent, PendingIntent.FLAG_IMMUTABLE);
                long when = System.currentTimeMillis() + 1000L;
                new Notification(R.drawable.normal_card_back, "Mindi Multiplayer", when)
                        .flags |= 16;

                Notification.Builder builder = new Notification.Builder(this, NotificationUtils.ANDROID_CHANNEL_ID);
                builder.setSmallIcon(R.drawable.app_icon)
                        .setContentTitle("Mindi Multiplayer")
                        .setContentText("Take your turn...")
                        .setContentIntent(contentIntent);
                Notification builtNotification = builder.getNotification();
                // 16 is Notification.FLAG_AUTO_CANCEL, so tapping the notification removes it.
                builtNotification.flags |= 16;

                // NotificationUtils registers the channel that the builder names.
                NotificationManager notificationManager = new NotificationUtils(this).getManager();

                // The notice is posted only when the check returns 0, the value of
                // PackageManager.PERMISSION_GRANTED. The fixed id 0 makes each new turn notice
                // replace the previous one.
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    if (notificationManager != null) {
                        notificationManager.notify(0, builtNotification);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void animateCenterCardTertiaryFadeOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.tertiaryFadeOutSet)
                    .postDelayed(new PlayerActionTask(this, 24), this.delayMillis);
        }
    }

    /**
     * Shows one seat's sorted cards face up. The seat is matched in this order: leftSeat to
     * leftLowerHandCards, leftSeat2 to leftUpperHandCards, leftSeat3 to topHandCards,
     * rightSeat2 to rightUpperHandCards, rightSeat to rightLowerHandCards. Any other seat,
     * bottomSeat included, draws nothing. Card i goes into view i, so the chosen array must be at
     * least as long as the list, and highlightKey must be non-null for contains.
     */
    public final void showSeatCards(int seat, ArrayList cards) {

        ArrayList sortedCards = sortCodes(cards);
        int leftSeat = this.leftSeat;
        int[] cardImages = this.cardImageIds;
        int[] cardBacks = this.cardBackIds;
        String[] cardNames = this.cardNames;
        int nameIndex;
        int cardIndex;
        if (seat == leftSeat) {

            for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                    // Views are only ever made visible here. A card whose string matches no name
                    // leaves its view as it was.
                    if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                        leftLowerHandCards[cardIndex].setVisibility(View.VISIBLE);
                        if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                            this.leftLowerHandCards[cardIndex].setImageResource(cardBacks[nameIndex]);
                        } else {
                            this.leftLowerHandCards[cardIndex].setImageResource(cardImages[nameIndex]);
                        }
                    }
                }
            }
        } else {
            if (seat == this.leftSeat2) {
                for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                    for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                        if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                            leftUpperHandCards[cardIndex].setVisibility(View.VISIBLE);
                            if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                leftUpperHandCards[cardIndex].setImageResource(cardBacks[nameIndex]);
                            } else {
                                leftUpperHandCards[cardIndex].setImageResource(cardImages[nameIndex]);
                            }
                        }
                    }
                }
            } else {
                if (seat == this.leftSeat3) {
                    for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                        for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                            if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                                topHandCards[cardIndex].setVisibility(View.VISIBLE);
                                if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                    topHandCards[cardIndex].setImageResource(cardBacks[nameIndex]);
                                } else {
                                    topHandCards[cardIndex].setImageResource(cardImages[nameIndex]);
                                }
                            }
                        }
                    }
                } else {
                    if (seat == this.rightSeat2) {
                        for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                            for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                                if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                                    rightUpperHandCards[cardIndex].setVisibility(View.VISIBLE);
                                    if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                        rightUpperHandCards[cardIndex].setImageResource(cardBacks[nameIndex]);
                                    } else {
                                        rightUpperHandCards[cardIndex].setImageResource(cardImages[nameIndex]);
                                    }
                                }
                            }
                        }
                    } else if (seat == this.rightSeat) {
                        for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                            for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                                if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                                    rightLowerHandCards[cardIndex].setVisibility(View.VISIBLE);
                                    if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                        rightLowerHandCards[cardIndex].setImageResource(cardBacks[nameIndex]);
                                    } else {
                                        rightLowerHandCards[cardIndex].setImageResource(cardImages[nameIndex]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public final void animateCenterCardSlideOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            // Unlike its siblings, this one starts a plain TranslateAnimation and posts on a new
            // Handler, which needs a Looper on the calling thread.
            this.animatedCardView.startAnimation(this.centerSlideOutAnimation);
            new Handler().postDelayed(new PlayerActionTask(this, 22), this.delayMillis);
        }
    }

    /**
     * Acts only for suitCode 1; other codes leave the banner untouched. The banner (hintMessage,
     * shown in hintFrame) moves next to the seat whose turn it is. Only bottomSeat also gets the
     * frame's hukum picture, the instruction text and the hint timer.
     */
    public final void showTrumpBanner(int suitCode, int playerTurn) {
        if (suitCode == 1) {
            this.hintFrame.setVisibility(View.VISIBLE);
            this.hintMessage.setBackgroundResource(2131231572);
            this.hintMessage.setTextColor(Color.parseColor("#1e5068"));
            this.hintMessage.setText("It's time for Trump");
            if (playerTurn == this.bottomSeat) {
                this.hintFrame.setLayoutParams(this.bottomBubbleParams);
                this.hintFrame.setVisibility(View.VISIBLE);
                this.actionButton.setVisibility(View.GONE);
                this.hintFrame.setBackgroundResource(R.drawable.hukm_trum_icon);
                this.bottomChatText.setText("You have throw one card as Suprem/Hukum color. Double tap on any card for Hukum.");

                // The old timer is cancelled first so two never tick at once.
                if (this.hintTimer != null) {
                    this.hintTimer.cancel();
                    this.hintTimer = null;
                }

                this.hintTimer = new Timer();
                // Runs every 60 ms, starting after 60 ms, on the Timer's own thread rather than
                // the UI thread.
                this.hintTimer.scheduleAtFixedRate(new PlayerTimerTask(this, 1), 60, 60);
            } else if (playerTurn == this.leftSeat) {
                this.hintFrame.setLayoutParams(this.leftLowerBubbleParams);
            } else if (playerTurn == this.leftSeat2) {
                this.hintFrame.setLayoutParams(this.leftUpperBubbleParams);
            } else if (playerTurn == this.leftSeat3) {
                this.hintFrame.setLayoutParams(this.topBubbleParams);
            } else if (playerTurn == this.rightSeat2) {
                this.hintFrame.setLayoutParams(this.rightUpperBubbleParams);
            } else if (playerTurn == this.rightSeat) {
                this.hintFrame.setLayoutParams(this.rightLowerBubbleParams);
            }

            this.hintFrame.bringToFront();
            this.rootLayout.invalidate();
        }
    }

    public final void playCardFromHand(String playedCard) {

        if (this.hintFrame.getAnimation() != null) {
            this.hintFrame.clearAnimation();
        }
        this.hintFrame.setVisibility(View.GONE);
        this.isAnimating = true;
        this.cardIconFive.setVisibility(View.GONE);
        int playedIndex = 0;
        int index = 0;

        // Find the position of playedCard in cardList
        while (index < cardList.size()) {
            if (playedCard.equals(cardList.get(index))) {
                playedIndex = index;
            }
            index++;
        }

        int nameIndex = 0;

        // Find which card template (suit/rank) matches this card
        while (nameIndex < this.cardNames.length) {
            // Every name contained in the card string is applied in turn, so when several match,
            // the last one in cardNames decides the face. The size check keeps an empty cardList
            // from being indexed.
            if (playedIndex < cardList.size() && ((String) cardList.get(playedIndex)).contains(this.cardNames[nameIndex])) {
                if (((String) cardList.get(playedIndex)).contains(this.highlightKey)) {
                    this.cardViews[playedIndex].setImageResource(this.cardBackIds[nameIndex]);
                    this.cardIconFive.setBackgroundResource(this.cardBackIds[nameIndex]);
                } else {
                    this.cardViews[playedIndex].setImageResource(this.cardImageIds[nameIndex]);
                    this.cardIconFive.setBackgroundResource(this.cardImageIds[nameIndex]);
                }
                // Set trumpSuit from this card if not already set
                if (this.trumpSuit.equals("N")) {
                    // Keeps the text before the first "-" of the matched name. Only the first
                    // match sets it, because trumpSuit is no longer "N" after that, while the face
                    // above follows the last match. trumpSuit must be non-null here.
                    this.trumpSuit = this.cardNames[nameIndex].split("-")[0];
                }
            }
            nameIndex++;
        }

        AnimationSet animationSet = new AnimationSet(true);

        // Pivot type 1 is relative to the view itself, so 0.5f turns it about its center. The 50
        // ms start offset plus animationDuration - 50 makes the turn end with the slide; with
        // animationDuration 400 it runs from 50 to 400 ms. animationDuration must be at least 50,
        // since a negative duration is rejected.
        RotateAnimation rotate = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotate.setStartOffset(50);
        rotate.setDuration(this.animationDuration - 50);
        animationSet.addAnimation(rotate);

        // dx starts from the stored slot x and dy from baseY, not from the view's live position.
        // Both must be current for the card to land on cardIconFive.
        float dx = (float) (getAbsoluteLeft(cardIconFive) - this.cardXPositions[playedIndex]);
        float dy = (float) (getAbsoluteTop(this.cardIconFive) - this.baseY);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

        TranslateAnimation moveToCenter = new TranslateAnimation(0.0f, dx, 0.0f, dy);
        moveToCenter.setDuration(this.animationDuration);
        animationSet.addAnimation(moveToCenter);

        // With fill-after off, the view returns to its slot when the animation ends. The card
        // showing at the center therefore has to come from cardIconFive, not from this view.
        animationSet.setFillAfter(false);

        if (animationsEnabled) {
            ActivityUtils.startAnimationWithHandler(this.cardViews[playedIndex], animationSet)
                    .postDelayed(new TransferCardHolder(this, 17, playedCard, false), this.animationDuration);

        } else if (this.isAnimating) {
            this.isAnimating = false;
            this.cardIconFive.setVisibility(View.VISIBLE);
            bringOverlaysToFront();

            // Removal comes before layoutCards so the remaining cards are laid out without the
            // played one. remove(Object) drops only the first equal entry.
            cardList.remove(playedCard);
            layoutCards();
        }

        // Posted on both paths, halfway through animationDuration, whether or not the card was
        // animated.
        new Handler().postDelayed(new PlayerActionTask(this, 27), this.animationDuration / 2);

        bringCardsToFront();
    }

    public final void playCardTopSeat(String playedCard) {

        if (this.cardIconFour.getAnimation() != null) {
            this.cardIconFour.clearAnimation();
        }

        this.cardIconFour.setVisibility(View.INVISIBLE);

        int i = 0;
        while (true) {
            String[] names = this.cardNames;
            if (i < names.length) {
                if (playedCard.contains(names[i])) {
                    if (playedCard.contains(this.highlightKey)) {
                        this.topSeatMovingCard.setBackgroundResource(this.cardBackIds[i]);
                        this.cardIconFour.setBackgroundResource(this.cardBackIds[i]);
                    } else {
                        this.topSeatMovingCard.setBackgroundResource(this.cardImageIds[i]);
                        this.cardIconFour.setBackgroundResource(this.cardImageIds[i]);
                    }
                }
                i++;
            } else {
                AnimationSet animationSet = new AnimationSet(true);

                // Same timing as in playCardFromHand. Only the turn angle differs by seat: 225
                // degrees here, 135 for the left seat.
                RotateAnimation rotate = new RotateAnimation(0.0f, 225.0f, 1, 0.5f, 1, 0.5f);
                rotate.setStartOffset(50);
                rotate.setDuration(this.animationDuration - 50);
                animationSet.addAnimation(rotate);

                // Offset from the moving card's current screen position to cardIconFour, so the
                // slide ends on cardIconFour.
                float dx = (float) (getAbsoluteLeft(this.cardIconFour) - getAbsoluteLeft(this.topSeatMovingCard));
                float dy = (float) (getAbsoluteTop(this.cardIconFour) - getAbsoluteTop(this.topSeatMovingCard));

                Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

                TranslateAnimation moveToCenter = new TranslateAnimation(0.0f, dx, 0.0f, dy);
                moveToCenter.setDuration(this.animationDuration);
                animationSet.addAnimation(moveToCenter);

                animationSet.setFillAfter(false);

                // The table is raised first, then the moving card, so the card sits above its
                // siblings and the table above its own.
                this.tableLayout.bringToFront();
                this.rootLayout.invalidate();
                this.topSeatMovingCard.bringToFront();
                this.tableLayout.invalidate();
                this.topSeatMovingCard.setVisibility(View.VISIBLE);

                if (this.animationsEnabled) {
                    this.topSeatMovingCard.startAnimation(animationSet);
                } else {
                    this.topSeatMovingCard.setVisibility(View.INVISIBLE);
                    this.cardIconFour.setVisibility(View.VISIBLE);
                    this.cardIconFour.bringToFront();
                    this.tableLayout.invalidate();
                    bringCardsToFront();
                }

                bringOverlaysToFront();
                // As in playCardLeftSeat, this listener only fires when the set was started above.
                animationSet.setAnimationListener(new AnimationEndListener2(this, 20));
                return;
            }

        }

    }

    public final void playCardLeftSeat(String playedCard) {

        if (this.cardBackImage.getAnimation() != null) {
            this.cardBackImage.clearAnimation();
        }

        // Hidden until the moving card arrives. Both views get the same face in the loop below, so
        // the swap does not change what is shown.
        this.cardBackImage.setVisibility(View.INVISIBLE);

        int i = 0;
        while (true) {
            String[] names = this.cardNames;
            if (i < names.length) {
                if (playedCard.contains(names[i])) {
                    if (playedCard.contains(this.highlightKey)) {
                        this.leftSeatMovingCard.setBackgroundResource(this.cardBackIds[i]);
                        this.cardBackImage.setBackgroundResource(this.cardBackIds[i]);
                    } else {
                        this.leftSeatMovingCard.setBackgroundResource(this.cardImageIds[i]);
                        this.cardBackImage.setBackgroundResource(this.cardImageIds[i]);
                    }
                }
                i++;
            } else {
                AnimationSet animationSet = new AnimationSet(true);

                RotateAnimation rotate = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
                rotate.setStartOffset(50);
                rotate.setDuration(this.animationDuration - 50);
                animationSet.addAnimation(rotate);

                float dx = (float) (getAbsoluteLeft(this.cardBackImage) - getAbsoluteLeft(this.leftSeatMovingCard));
                float dy = (float) (getAbsoluteTop(this.cardBackImage) - getAbsoluteTop(this.leftSeatMovingCard));

                Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

                TranslateAnimation moveToCenter = new TranslateAnimation(0.0f, dx, 0.0f, dy);
                moveToCenter.setDuration(this.animationDuration);
                animationSet.addAnimation(moveToCenter);

                animationSet.setFillAfter(false);

                this.tableLayout.bringToFront();
                this.rootLayout.invalidate();
                this.leftSeatMovingCard.bringToFront();
                this.tableLayout.invalidate();
                this.leftSeatMovingCard.setVisibility(View.VISIBLE);

                if (this.animationsEnabled) {
                    this.leftSeatMovingCard.startAnimation(animationSet);
                } else {
                    this.leftSeatMovingCard.setVisibility(View.INVISIBLE);
                    this.cardBackImage.setVisibility(View.VISIBLE);
                    this.cardBackImage.bringToFront();
                    this.tableLayout.invalidate();
                    bringCardsToFront();
                }

                bringOverlaysToFront();
                // The listener is attached after startAnimation, which is still in time because
                // the set only begins on the next draw. When animations are off the set never
                // runs, so this listener is never called and the end state is applied in the
                // branch above.
                animationSet.setAnimationListener(new AnimationEndListener2(this, 19));
                return;
            }

        }

    }

	public final String[] lannetraNames;
	public final int[] lannetraIcons;
	public String playedCardSelf;
	public String playedCardSeat2;
	public String playedCardSeat3;
	public String playedCardSeat4;
	public String playedCardSeat5;
	public String playedCardSeat6;
	public final ArrayList playedCards;
	public int currentSlot;
	public Tutorial tutorial;
	public AnimationSet cardSetAnimation;
	public int totalHands,teamMindiCount;
	public Dialog exitDialog;
	public LinearLayout resultPanel1;
	public LinearLayout resultPanel2;
	public LinearLayout  resultPanel3;
	public LinearLayout resultPanel4;
	public LinearLayout resultPanel5;
	public FrameLayout frameT;
	public ImageView dealerIconC2, hukumImage;
	public FrameLayout frameM;
	public FrameLayout roundResultFrame;
	public TextView resultBanner;
	public ImageView cardImageS2;
	public FrameLayout frameT4;
	public ImageView iconT1, avatarImageI1;
	public ImageView deckCardView;

	/**
	 * Animates the rightSeat2 card from cardImageL onto cardIconThree. Any running animation on
	 * the slot is cleared first, and the slot is hidden until the move is done.
	 */
	public final void animateFourthSeatCard(String playedCard) {
		if (cardIconThree.getAnimation() != null) {
			cardIconThree.clearAnimation();
		}
		cardIconThree.setVisibility(View.INVISIBLE);

		for (int i = 0; i < cardNames.length; i++) {
			// Every name contained in playedCard overwrites the image, so the last match in
			// cardNames order wins. A card containing highlightKey uses the cardBackIds drawable
			// instead of the cardImageIds face.
			if (playedCard.contains(cardNames[i])) {
				if (playedCard.contains(highlightKey)) {
					cardImageL.setBackgroundResource(cardBackIds[i]);
					cardIconThree.setBackgroundResource(cardBackIds[i]);
				} else {
					cardImageL.setBackgroundResource(cardImageIds[i]);
					cardIconThree.setBackgroundResource(cardImageIds[i]);
				}
			}
		}

		// Rotation and translation run together in one AnimationSet
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setInterpolator(new FastOutSlowInInterpolator());

		RotateAnimation rotateAnimation = new RotateAnimation(0, 135, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setStartOffset(50);
		// Rotation starts 50 ms late and is shortened by 50 ms, so it ends together with the
		// translation. For example, with a duration of 400, rotation runs from 50 to 400 ms.
		rotateAnimation.setDuration(animationDuration - 50);

		// Absolute coordinates are used because the moving card and its resting slot may sit in
		// different parents. The delta carries cardImageL onto cardIconThree.
		float deltaX = (float) (getAbsoluteLeft(cardIconThree) - getAbsoluteLeft(cardImageL));
		float deltaY = (float) (getAbsoluteTop(cardIconThree) - getAbsoluteTop(cardImageL));
		Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
		Animation animation2 = new TranslateAnimation(0, deltaX, 0,deltaY);
		animation2.setDuration(animationDuration);

		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(animation2);
		// Without fill-after, the moving card returns to its own place when the set ends.
		animationSet.setFillAfter(false);

		tableLayout.bringToFront();
		rootLayout.invalidate();
		cardImageL.bringToFront();
		tableLayout.invalidate();
		cardImageL.setVisibility(View.VISIBLE);

		if (animationsEnabled) {
			cardImageL.startAnimation(animationSet);
		} else {
			cardImageL.setVisibility(View.INVISIBLE);
			cardIconThree.setVisibility(View.VISIBLE);
			cardIconThree.bringToFront();
			tableLayout.invalidate();
			bringCardsToFront();
		}

		bringOverlaysToFront();

		// The listener is attached after startAnimation. It is still in place before the set ends,
		// because the set only advances on later frames of this UI thread. Code 23 identifies this
		// seat to the listener.
		animationSet.setAnimationListener(new AnimationEndListener2(this, 23));
	}

	@Override
	public final void finish() {
		super.finish();
		Handler handler = DashBoard_Screen.handler;
		if (handler != null) {
			handler.sendEmptyMessage(3086);
		}
		if (exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		if (cardHandler != null) {
			cardHandler.removeCallbacksAndMessages(null);
		}
		cardHandler = null;
	}

	/**
	 * Same flow for rightSeat, from cardImageJ onto cardIconOne, rotating 225 degrees, with
	 * listener code 22.
	 */
	public final void animateThirdSeatCard(String playedCard) {
		if (cardIconOne.getAnimation() != null) {
			cardIconOne.clearAnimation();
		}
		cardIconOne.setVisibility(View.INVISIBLE);

		for (int i = 0; i < cardNames.length; i++) {
			if (playedCard.contains(cardNames[i])) {
				if (playedCard.contains(highlightKey)) {
					cardImageJ.setBackgroundResource(cardBackIds[i]);
					cardIconOne.setBackgroundResource(cardBackIds[i]);
				} else {
					cardImageJ.setBackgroundResource(cardImageIds[i]);
					cardIconOne.setBackgroundResource(cardImageIds[i]);
				}
			}
		}

		// Rotation and translation run together in one AnimationSet
		AnimationSet animationSet = new AnimationSet(true);

		RotateAnimation rotateAnimation = new RotateAnimation(0, 225, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setStartOffset(50);
		rotateAnimation.setDuration(animationDuration - 50);

		float deltaX = (float) (getAbsoluteLeft(cardIconOne) - getAbsoluteLeft(cardImageJ));
		float deltaY = (float) (getAbsoluteTop(cardIconOne) - getAbsoluteTop(cardImageJ));

		Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

		Animation animation2 = new TranslateAnimation(0, deltaX, 0,deltaY);

		animation2.setDuration(animationDuration);

		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(animation2);
		animationSet.setFillAfter(false);
		tableLayout.bringToFront();
		rootLayout.invalidate();
		cardImageJ.bringToFront();
		tableLayout.invalidate();
		cardImageJ.setVisibility(View.VISIBLE);

		if (animationsEnabled) {
			cardImageJ.startAnimation(animationSet);
		} else {
			cardImageJ.setVisibility(View.INVISIBLE);
			cardIconOne.setVisibility(View.VISIBLE);
			cardIconOne.bringToFront();
			tableLayout.invalidate();
			bringCardsToFront();
		}

		bringOverlaysToFront();
		animationSet.setAnimationListener(new AnimationEndListener2(this, 22));

	}


	
	/**
	 * Same flow for leftSeat3, from cardImageH onto cardImageB, rotating 180 degrees, with
	 * listener code 21.
	 */
	public final void animateSecondSeatCard(String cardValue) {
		if (cardImageB.getAnimation() != null) {
			cardImageB.clearAnimation();
		}
		cardImageB.setVisibility(View.INVISIBLE);

		for (int i = 0; i < cardNames.length; i++) {
			if (cardValue.contains(cardNames[i])) {
				if (cardValue.contains(highlightKey)) {
					cardImageH.setBackgroundResource(cardBackIds[i]);
					cardImageB.setBackgroundResource(cardBackIds[i]);
				} else {
					cardImageH.setBackgroundResource(cardImageIds[i]);
					cardImageB.setBackgroundResource(cardImageIds[i]);
				}
			}
		}

		// Rotation and translation run together in one AnimationSet
		AnimationSet animationSet = new AnimationSet(true);

		RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setStartOffset(50);
		rotateAnimation.setDuration(animationDuration - 50);



		float deltaX = (float) (getAbsoluteLeft(cardImageB) - getAbsoluteLeft(cardImageH));
		float deltaY = (float) (getAbsoluteTop(cardImageB) - getAbsoluteTop(cardImageH));
		Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

		Animation animation2 = new TranslateAnimation(0, deltaX, 0,deltaY);

		animation2.setDuration(animationDuration);

		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(animation2);
		animationSet.setFillAfter(false);

		tableLayout.bringToFront();
		rootLayout.invalidate();
		cardImageH.bringToFront();
		tableLayout.invalidate();
		cardImageH.setVisibility(View.VISIBLE);

		if (animationsEnabled) {
			cardImageH.startAnimation(animationSet);
		} else {
			cardImageH.setVisibility(View.INVISIBLE);
			cardImageB.setVisibility(View.VISIBLE);
			cardImageB.bringToFront();
			tableLayout.invalidate();
			bringCardsToFront();
		}

		bringOverlaysToFront();

		animationSet.setAnimationListener(new AnimationEndListener2(this, 21));
	}



	/**
	 * Handles one played-card event from data.seat, data.card and data.cs. Any exception is
	 * printed and the rest of the event is dropped.
	 */
	public final void handleCardPlayed(String data) {
		try {
			loadingBar.setVisibility(View.GONE);

			final int seat, handstatus;
			final String card;

			// The old trumpSuit is checked before it is overwritten from "cs". A previous value of
			// "N" resets the table before this card is placed.
			if (trumpSuit.equals("N")) {
				resetTable2();
			}

			JSONObject details = new JSONObject(data).getJSONObject("data");
			seat = details.getInt("seat");
			card = details.getString("card");
			trumpSuit = details.getString("cs");

			// A pending hint timer is cancelled, since the turn has moved on.
			if(hintTimer != null){
				hintTimer.cancel();
				hintTimer = null;
			}

			bottomChatText.setVisibility(View.GONE);
			infoLabelFour.setVisibility(View.GONE);
			infoLabelSeven.setVisibility(View.GONE);
			infoLabelFive.setVisibility(View.GONE);
			infoLabelOne.setVisibility(View.GONE);
			infoLabelSix.setVisibility(View.GONE);

			if (frameT4.getAnimation() != null) {
				frameT4.clearAnimation();
			}
			frameT4.setVisibility(View.GONE);

			// A missing "hs" counts as 0, which skips the lannetra step.
			handstatus = details.has("hs") ? details.getInt("hs") : 0;


			// When "lannetra" is absent, the previous highlightKey is kept. Here the icon is matched
			// by exact equality, while the card images match with contains.
			if (mode.equals("K") && handstatus == 1) {
				if (details.has("lannetra")) {
					highlightKey = details.getString("lannetra");
				}
				for (int i = 0; i < lannetraNames.length; i++) {
					if (highlightKey.equals(lannetraNames[i])) {
						dealerIconC2.setImageResource(lannetraIcons[i]);
						hukumImage.setImageResource(lannetraIcons[i]);
					}
				}

				startRoundSequence();
			}


			ArrayList cardList = playedCards;

			// Only the local seat is guarded by cardPlayedThisTurn, so a repeated event for our
			// own card neither animates it again nor appends it twice. A seat matching none of the
			// fields adds nothing, but the sound below still plays.
			if (seat == bottomSeat) {
				if (!cardPlayedThisTurn) {
					cardPlayedThisTurn = true;
					isAnimating = true;
					isChecked = false;
					playCardFromHand(card);
					// When time_out is 1, the seat's follow-up task runs 500 ms later. The task
					// codes 2..7 identify the seat.
					if(details.has("time_out") && details.getInt("time_out") == 1){
						new Handler().postDelayed(new PlayerActionTask(this, 2), 500);
					}
					playedCardSelf = card;
					cardList.add(card);
				}
			}else if (seat == leftSeat) {
				playCardLeftSeat(card);
				playedCardSeat2 = card;

				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 3), 500);
				}

				cardList.add(card);
			} else if (seat == leftSeat2) {
				playCardTopSeat(card);
				playedCardSeat3 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 4), 500);

				}
				cardList.add(card);
			} else if (seat == rightSeat2) {
				animateFourthSeatCard(card);
				playedCardSeat6 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 5), 500);

				}
				cardList.add(card);
			} else if (seat == rightSeat) {
				animateThirdSeatCard(card);
				playedCardSeat5 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 6), 500);
				}
				cardList.add(card);
			} else if (seat == leftSeat3) {
				animateSecondSeatCard(card);
				playedCardSeat4 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 7), 500);
				}
				cardList.add(card);
			}
			// A card string containing "10" plays the mindi sound; any other card plays the plain
			// throw sound.
			if (card.contains("10")){
				musicManager.throwMindi();
			}else{
				musicManager.throwCard();
			}
			// In tutorial play, the last turn runs task 8 after 2 s. Otherwise the user's turn is
			// prompted after 200.
			if (hasSuprememColor){
				if(tutorial.isLastTurn()){
					new Handler().postDelayed(new PlayerActionTask(this, 8), 2000);
				}else {
					tutorial.UserTurn(200);
				}
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}


	/**
	 * Returns when currentSlot is past the 13 hand slots, so cardViews is never indexed out of
	 * range.
	 */
	public final void resetDeckCardView() {
		if(currentSlot >= cardViews.length){
			return;
		}
		if (!ActivityUtils.setVisibilityAndCheckVipUrl(deckCardView, 0)) {
			deckCardView.setImageDrawable(appData.cardimage);
		} else {
			deckCardView.setImageResource(R.drawable.card);
		}

		deckCardView.bringToFront();
		if (deckCardView.getAnimation() != null) {
			deckCardView.clearAnimation();
		}
		if(cardSetAnimation != null){
			cardSetAnimation.reset();
		}
		// Task 19 is posted through the slot view, so it runs on a later UI pass, after the deck
		// animation has been cleared and reset.
		cardViews[currentSlot].post(new PlayerActionTask(this,19));

	}


	
	/**
	 * Shows the end-of-round result: everyone else's remaining cards, a win or loss banner, and a
	 * delayed sequence of follow-up tasks.
	 */
	public final void showRoundResult(String data) {

		roundResultFrame.setVisibility(View.INVISIBLE);
		highlightTurnSlot(0);
		
		try {
			JSONObject jSonObj = new JSONObject(data);
			JSONObject details = jSonObj.getJSONObject("data");
			JSONObject result = details.getJSONObject("W");
			totalHands = result.getInt("H");

			// teamMindiCount is the sum of "M". For example, [3, 2] gives 5.
			JSONArray mindiArray = result.getJSONArray("M");
			int totalMindis = 0;
			for (int i = 0; i < mindiArray.length(); i++) {
				totalMindis += mindiArray.getInt(i);
			}
			teamMindiCount = totalMindis;

			final JSONObject allCards = details.getJSONObject("C");
			JSONArray player1Json = allCards.getJSONArray("s1");
			JSONArray player2Json = allCards.getJSONArray("s2");
			JSONArray player3Json = allCards.getJSONArray("s3");
			JSONArray player4Json = allCards.getJSONArray("s4");
			JSONArray player5Json = allCards.getJSONArray("s5");
			JSONArray player6Json = allCards.getJSONArray("s6");

			ArrayList player1Cards = new ArrayList<>();
			ArrayList player2Cards = new ArrayList<>();
			ArrayList player3Cards = new ArrayList<>();
			ArrayList player4Cards = new ArrayList<>();
			ArrayList player5Cards = new ArrayList<>();
			ArrayList player6Cards = new ArrayList<>();

			for (int i = 0; i < player1Json.length(); i++) player1Cards.add(player1Json.getString(i));
			for (int i = 0; i < player2Json.length(); i++) player2Cards.add(player2Json.getString(i));
			for (int i = 0; i < player3Json.length(); i++) player3Cards.add(player3Json.getString(i));
			for (int i = 0; i < player4Json.length(); i++) player4Cards.add(player4Json.getString(i));
			for (int i = 0; i < player5Json.length(); i++) player5Cards.add(player5Json.getString(i));
			for (int i = 0; i < player6Json.length(); i++) player6Cards.add(player6Json.getString(i));

			// The server's seats s1..s6 are rotated onto screen positions, counted onward from the
			// local seat. For example, with bottomSeat 3: leftSeat gets s4, leftSeat2 s5,
			// leftSeat3 s6, rightSeat2 s1 and rightSeat s2. The local seat's own cards are never
			// shown, and a bottomSeat outside 1..6 shows nothing.
			if(bottomSeat ==1) {
				showSeatCards(leftSeat, player2Cards);
				showSeatCards(leftSeat2, player3Cards);
				showSeatCards(leftSeat3, player4Cards);
				showSeatCards(rightSeat2, player5Cards);
				showSeatCards(rightSeat, player6Cards);
			}else if(bottomSeat ==2) {

				showSeatCards(leftSeat,player3Cards);
				showSeatCards(leftSeat2,player4Cards);
				showSeatCards(leftSeat3,player5Cards);
				showSeatCards(rightSeat2,player6Cards);
				showSeatCards(rightSeat,player1Cards);

			}else if(bottomSeat ==3) {
				showSeatCards(leftSeat,player4Cards);
				showSeatCards(leftSeat2,player5Cards);
				showSeatCards(leftSeat3,player6Cards);
				showSeatCards(rightSeat2,player1Cards);
				showSeatCards(rightSeat,player2Cards);
			}else if(bottomSeat ==4) {
				showSeatCards(leftSeat,player5Cards);
				showSeatCards(leftSeat2,player6Cards);
				showSeatCards(leftSeat3,player1Cards);
				showSeatCards(rightSeat2,player2Cards);
				showSeatCards(rightSeat,player3Cards);
			}else if(bottomSeat ==5){

				showSeatCards(leftSeat,player6Cards);
				showSeatCards(leftSeat2,player1Cards);
				showSeatCards(leftSeat3,player2Cards);
				showSeatCards(rightSeat2,player3Cards);
				showSeatCards(rightSeat,player4Cards);
			}else if(bottomSeat ==6){
				showSeatCards(leftSeat,player1Cards);
				showSeatCards(leftSeat2,player2Cards);
				showSeatCards(leftSeat3,player3Cards);
				showSeatCards(rightSeat2,player4Cards);
				showSeatCards(rightSeat,player5Cards);
			}

			resultPanel2.bringToFront();
			resultPanel4.bringToFront();
			resultPanel1.bringToFront();
			resultPanel3.bringToFront();
			resultPanel5.bringToFront();
			rootLayout.invalidate();

			player1Cards.clear();
			player2Cards.clear();
			player3Cards.clear();
			player4Cards.clear();
			player5Cards.clear();
			player6Cards.clear();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}


		// This is a second, separate parse, so a failure in the card section above cannot stop the
		// winner check.
		boolean status=false;
		try {
			JSONObject jSonObj = new JSONObject(data);
			JSONObject details = jSonObj.getJSONObject("data");
			JSONObject result = details.getJSONObject("W");

			JSONArray userArray = result.getJSONArray("users");

			// Status is true when the local id matches users[0] or users[1]. With fewer than two
			// users and no match at index 0, getJSONObject(1) throws, the catch runs, and status
			// stays false.
			if ((userArray.getJSONObject(0).has("id") && userArray.getJSONObject(0).getString("id").equals(PreferenceManager.GetId())) ||
					(userArray.getJSONObject(1).has("id") && userArray.getJSONObject(1).getString("id").equals(PreferenceManager.GetId()))) {
					status=true;
			}

		}catch (Exception e){
			e.printStackTrace();
		}

		if (status) {
			resultBanner.setBackgroundResource(R.drawable.win_banner);
			messageTitle.setText("Your team acquired " + teamMindiCount + " mindis & total " + totalHands + " hands");

			// Update quest and save data
			PreferenceManager.SetGameWin(PreferenceManager.GetGameWin() + 1);
			// A win moves one game from the lost count to the won count.
			PreferenceManager.SetGameLost(PreferenceManager.GetGameLost() - 1);

			PreferenceManager.SetQuestWonCount(PreferenceManager.GetQuestWonCount() + 1);
			PreferenceManager.SetQuestWonTodayCount(PreferenceManager.GetQuestWonTodayCount() + 1);
			PreferenceManager.SetQuestMindiWonThreeDeck(PreferenceManager.GetQuestMindiWonThreeDeck() + 1);
			PreferenceManager.SetQuestMindiWonThreeDeckTodayCount(
					PreferenceManager.GetQuestMindiWonThreeDeckTodayCount() + 1
			);

			if (AppData.isNetworkAvailable(PlayingOnlineActivity6Player.this)) {
				ApiCall.syncDataToServer();
			}
		} else {
			resultBanner.setBackgroundResource(R.drawable.loss_banner);
			messageTitle.setText("Opponents acquired " + teamMindiCount + " mindis & total " + totalHands + " hands");
		}

		boolean isCourt =false;
		int delay=0;
		int animDelay = 3000;
		// Twelve mindis count as a court. Two images slide in from ±scaleByScreenHeight(500) over
		// 1400 ms. Task 13 runs at 1600 ms, and the later steps are pushed back: task 0 to 2000 ms
		// and the final step to 5000 ms.
		if (teamMindiCount==12){

			// All 12 mindis taken (mindi court)
			if (status) {
				PreferenceManager.SetQuestMindiCourtCount(PreferenceManager.GetQuestMindiCourtCount() + 1);
				PreferenceManager.SetQuestMindiCourtTodayCount(PreferenceManager.GetQuestMindiCourtTodayCount() + 1);

				if (AppData.isNetworkAvailable(PlayingOnlineActivity6Player.this)) {
					ApiCall.syncDataToServer();
				}
			}

			isCourt =true;
			int centerX = 0;
			int centerY = 0;
			iconT1.setVisibility(View.VISIBLE);
			avatarImage.setVisibility(View.VISIBLE);
			iconT1.bringToFront();
			avatarImage.bringToFront();

			TranslateAnimation slideAnimation1 = new TranslateAnimation(-scaleByScreenHeight(500), centerX, centerY, centerY);
			slideAnimation1.setDuration(1400);
			slideAnimation1.setFillAfter(true);
			TranslateAnimation slideAnimation2 = new TranslateAnimation(scaleByScreenHeight(500), centerX, centerY, centerY);
			slideAnimation2.setDuration( 1400);
			slideAnimation2.setFillAfter(true);
			iconT1.startAnimation(slideAnimation1);
			avatarImage.startAnimation(slideAnimation2);

			new Handler().postDelayed(new PlayerActionTask(this,13), 1600);
			animDelay = 5000;
			delay = 1600;
		}


		// Slide actionLayout onto frameM
		float deltaX1 = getAbsoluteLeft(frameM) -getAbsoluteLeft(actionLayout);
		float deltaY1 = getAbsoluteTop(frameM)-getAbsoluteTop(actionLayout);
		TranslateAnimation anim1 = new TranslateAnimation(0, deltaX1, 0, deltaY1);
		anim1.setDuration(400);
		anim1.setFillAfter(false);

		// Slide actionOverlayLayout onto frameT
		float deltaX2 = getAbsoluteLeft(frameT)-getAbsoluteLeft(actionOverlayLayout);
		float deltaY2 = getAbsoluteTop(frameT)-getAbsoluteTop(actionOverlayLayout);
		Animation anim2 = new TranslateAnimation(0, deltaX2, 0, deltaY2);
		anim2.setDuration(400);
		anim2.setFillAfter(false);
		if (cardImageI.getAnimation() != null) {
			cardImageI.clearAnimation();
		}
		if (cardImageK.getAnimation() != null) {
			cardImageK.clearAnimation();
		}
		if (cardImageH.getAnimation() != null) {
			cardImageH.clearAnimation();
		}if (cardImageJ.getAnimation() != null) {
			cardImageJ.clearAnimation();
		}
		
		if (cardImageL.getAnimation() != null) {
			cardImageL.clearAnimation();
		}
		if (cardIconFive.getAnimation() != null) {
			cardIconFive.clearAnimation();
		}
		if (cardBackImage.getAnimation() != null) {
			cardBackImage.clearAnimation();
		}
		if (cardIconFour.getAnimation() != null) {
			cardIconFour.clearAnimation();
		}
		if (cardImageB.getAnimation() != null) {
			cardImageB.clearAnimation();
		}
		if (cardIconOne.getAnimation() != null) {
			cardIconOne.clearAnimation();
		}
		if (cardIconThree.getAnimation() != null) {
			cardIconThree.clearAnimation();
		}

		// Every played-card view is cleared and hidden, so no card from the finished round stays
		// on the table.
		cardImageI.setVisibility(View.INVISIBLE);
		cardImageK.setVisibility(View.INVISIBLE);
		cardImageH.setVisibility(View.INVISIBLE);
		cardImageJ.setVisibility(View.INVISIBLE);
		cardImageL.setVisibility(View.INVISIBLE);
		cardIconFive.setVisibility(View.INVISIBLE);
		cardBackImage.setVisibility(View.INVISIBLE);
		cardIconFour.setVisibility(View.INVISIBLE);
		cardImageB.setVisibility(View.INVISIBLE);
		cardIconOne.setVisibility(View.INVISIBLE);
		cardIconThree.setVisibility(View.INVISIBLE);

		actionLayout.startAnimation(anim1);
		actionOverlayLayout.startAnimation(anim2);

		// Task 0 waits for the 400 ms slides, plus the court delay when there is one. The final
		// step runs after animDelay: 3000 ms normally, 5000 ms for a court.
		new Handler().postDelayed(new PlayerActionTask(this,0), delay + 400);
		new Handler().postDelayed(new RoundStatusTask(this,data,isCourt,3 ), animDelay);

	}
    public AnimationSet centerFadeOutSetF;
    public AnimationSet centerFadeOutSetG;
    public AnimationSet centerFadeOutSetH;
    public ImageView sideCardImage;
    public ImageView opponentImage;
    public ImageView dealerImage;
    public ImageView hintImage;
    public ImageView arrowImage;
    public ImageView turnImage;
    public ImageView timerImage;
    public FrameLayout headerLayout;
    public FrameLayout footerLayout;
    public ImageView frameImage;
    public ImageView badgeImage;
    public ImageView markerImage;
    public int headerHeight;
    public ImageView frontIcon;
    public ImageView highlightImage;
    public FrameLayout frameBadgeLayout;
    public boolean cardSubmitted;
    public int pointsIndex;
    public final int[] rewardPoints;
    public final int[] penaltyPoints;
    public final int[] cardImagesE6;
    public final int[] cardBackImages;
    // The menu (onBackPressed) opens at the table; the start of a game (GS) shuts it until the hand is dealt.
    public boolean pauseAllowed = true;

    /**
     * Builds the deal animations and deals the next card to the given seat.
     */
    public final void dealCardAnimation(int seatIndex) {
        // Clears the top slot cards before the new deal animations are built and started.
        hideTopSlotCards();

        Animation scaleAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(100L);
        scaleAnim.setStartOffset(100L);
        scaleAnim.setFillAfter(true);

        Rotate3dAnimationX rotateAnim = new Rotate3dAnimationX(180.0f, 360.0f, 0, 0, 0.0f, false);
        rotateAnim.setDuration(100L);
        rotateAnim.setFillAfter(true);
        rotateAnim.setStartOffset(200L);

        PlayingOnlineActivity6Player playActivity = PlayingOnlineActivity6Player.this;
        // Vertical-only move from the table centre to the top of cardImageH. With cardImageH's top
        // at 200 and centerY at 800, the delta is -600, so the card rises 600 px. It is kept in a
        // field so it can run after this method returns.
        playActivity.centerSlideOutAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                (float)(getAbsoluteTop(playActivity.cardImageH) - centerY));
        playActivity.centerSlideOutAnimation.setDuration(100L);
        playActivity.centerSlideOutAnimation.setFillAfter(false);

        // Moves to cardImageI, not a card matching the set's name, and turns -90 degrees. The
        // rotation starts 50 ms in and ends at 150 ms, while the move ends at 100 ms.
        centerFadeInSet = new AnimationSet(true);
        Animation rotateI = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
        rotateI.setStartOffset(50L);
        rotateI.setDuration(100L);
        centerFadeInSet.addAnimation(rotateI);
        float toXDeltaI = getAbsoluteLeft(cardImageI) - centerX;
        int toYBaseI = getAbsoluteTop(cardImageI) - centerY;
        // The target sits scaleByScreenHeight(30) below cardImageI's top, so the card lands
        // slightly lower than that view. The same offset is used for J, K and L.
        float toYDeltaI = scaleByScreenHeight(30) + toYBaseI;
        Animation moveI = new TranslateAnimation(0.0f, toXDeltaI, 0.0f, toYDeltaI);
        moveI.setDuration(100L);
        centerFadeInSet.addAnimation(moveI);
        // No fill-after, so the view snaps back to its laid-out place when the set ends.
        centerFadeInSet.setFillAfter(false);

        // Targets cardImageJ, turning +90 degrees. The move lasts only 70 ms, and the rotation
        // runs from 50 to 120 ms.
        centerFadeOutSetF = new AnimationSet(true);
        Animation rotateJ = new RotateAnimation(0.0f, 90.0f, 1, 0.5f, 1, 0.5f);
        rotateJ.setStartOffset(50L);
        rotateJ.setDuration(70L);
        centerFadeOutSetF.addAnimation(rotateJ);
        float toXDeltaJ = getAbsoluteLeft(cardImageJ) - centerX;
        int toYBaseJ = getAbsoluteTop(cardImageJ) - centerY;
        float toYDeltaJ = scaleByScreenHeight(30) + toYBaseJ;
        Animation moveJ = new TranslateAnimation(0.0f, toXDeltaJ, 0.0f, toYDeltaJ);
        moveJ.setDuration(70L);
        centerFadeOutSetF.addAnimation(moveJ);
        centerFadeOutSetF.setFillAfter(false);

        // Targets cardImageL, turning +90 degrees. Rotation runs 30 to 100 ms and the move 0 to
        // 100 ms, so both finish together.
        centerFadeOutSetH = new AnimationSet(true);
        Animation rotateL = new RotateAnimation(0.0f, 90.0f, 1, 0.5f, 1, 0.5f);
        rotateL.setStartOffset(30L);
        rotateL.setDuration(70L);
        centerFadeOutSetH.addAnimation(rotateL);
        float toXDeltaL = getAbsoluteLeft(cardImageL) - centerX;
        int toYBaseL = getAbsoluteTop(cardImageL) - centerY;
        float toYDeltaL = scaleByScreenHeight(30) + toYBaseL;
        Animation moveL = new TranslateAnimation(0.0f, toXDeltaL, 0.0f, toYDeltaL);
        moveL.setDuration(100L);
        centerFadeOutSetH.addAnimation(moveL);
        centerFadeOutSetH.setFillAfter(false);

        // Targets cardImageK, turning -90 degrees, with the same 30 to 100 ms timing as the L set.
        centerFadeOutSetG = new AnimationSet(true);
        Animation rotateK = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
        rotateK.setStartOffset(30L);
        rotateK.setDuration(70L);
        centerFadeOutSetG.addAnimation(rotateK);
        float toXDeltaK = getAbsoluteLeft(cardImageK) - centerX;
        int toYBaseK = getAbsoluteTop(cardImageK) - centerY;
        float toYDeltaK = scaleByScreenHeight(30) + toYBaseK;
        Animation moveK = new TranslateAnimation(0.0f, toXDeltaK, 0.0f, toYDeltaK);
        moveK.setDuration(100L);
        centerFadeOutSetG.addAnimation(moveK);
        centerFadeOutSetG.setFillAfter(false);

        // The moving card and the deck go above the table cards first, then the overlays are
        // raised above them. Reversing these steps would hide the overlays behind the cards.
        animatedCardView.bringToFront();
        deckCardView.bringToFront();
        tableLayout.invalidate();
        bringOverlaysToFront();

        // Drops any animation left from the previous deal so the new one does not start from a
        // stale transform.
        if (animatedCardView.getAnimation() != null) animatedCardView.clearAnimation();
        if (deckCardView.getAnimation() != null) deckCardView.clearAnimation();
        animatedCardView.setAnimation(null);
        deckCardView.setAnimation(null);
        animatedCardView.setVisibility(View.VISIBLE);

        cardDeckBadge.setVisibility(View.VISIBLE);
        // Stays false while a deal is in progress.
        cardsDealt = false;
        messageText.setText(getString(2131951922));
        messageText.setVisibility(View.VISIBLE);
        // The message is raised only while the pause overlay is hidden, so it never covers the
        // open menu.
        if (overlayLayout.getVisibility() == View.GONE) {
            messageText.bringToFront();
        }

        // The first seat field equal to seatIndex wins. A seatIndex matching no seat still gets
        // the setup above, but no sound and no card motion. The deal sound plays only while the
        // static cardHandler is non-null.
        if (seatIndex == bottomSeat) {
            if (cardHandler != null) musicManager.dealtCard();
            resetDeckCardView();
        } else if (seatIndex == leftSeat) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardFadeOut();
        } else if (seatIndex == leftSeat2) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardSecondaryFadeOut();
        } else if (seatIndex == leftSeat3) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardSlideOut();
        } else if (seatIndex == rightSeat) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardPrimaryFadeOut();
        } else if (seatIndex == rightSeat2) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardTertiaryFadeOut();
        }
    }

    /**
     * Restacks the table cards so that the active seat's card is drawn first.
     */
    public final void bringCardsToFront() {
        // Each branch is a rotation of one cycle: Five, Back, Four, B, Three, One. Each later
        // bringToFront puts a card above the earlier ones, so the last card listed ends up
        // topmost. Keep every branch a rotation of this cycle, or the stack will reshuffle between
        // turns.
        int slot = activeSlotId;
        if (slot == bottomSeat) {
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            tableLayout.invalidate();
        } else if (slot == leftSeat) {
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            tableLayout.invalidate();
        } else if (slot == leftSeat2) {
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            tableLayout.invalidate();
        } else if (slot == leftSeat3) {
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            tableLayout.invalidate();
        } else if (slot == rightSeat2) {
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            tableLayout.invalidate();
        } else if (slot == rightSeat) {
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            tableLayout.invalidate();
        }

        // Kept below the pause overlay while that overlay is open. A slot matching no seat, such
        // as the 0 set after a collection, changes only this.
        if (overlayLayout.getVisibility() == View.GONE) {
            frontIcon.bringToFront();
        }
    }

    /**
     * Raises the tapped hand card above the others, which go back to the hand line that
     * layoutCards gives them. A new selection may be played by a second tap.
     */
    public final void selectCard(int index) {
        selectedCardIndex = index;
        cardSubmitted = false;
        for (int i = 0; i < cardList.size(); i++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
            layoutParams.leftMargin = cardXPositions[i];
            layoutParams.bottomMargin = i == index ? (int) (cardHeight / 4.0F) - cardBottomMargin : -cardBottomMargin;
            cardViews[i].setLayoutParams(layoutParams);
        }
        tableLayout.invalidate();
    }

    /**
     * First tap on a hand card selects it; a second tap on the same card plays it.
     */
    public final void onCardSelected(int cardPosition) {
        // The placeholder "U-0-0" that fills a 12-card hand is no card to play.
        if (cardPosition < cardList.size() && "U-0-0".equals(cardList.get(cardPosition))) return;
        // selectedCardIndex is -1 after a collection, so the next tap on any card counts as a
        // first tap.
        int currentSelection = this.selectedCardIndex;
        String[] cardNames = this.cardNames;
        if (currentSelection == cardPosition) {
            // Once cardSubmitted is set, further taps on the same card do nothing until another
            // card is selected.
            if (!cardSubmitted) {
                isAnimating = true;
                isChecked = false;
                isMyTurn = false;
                isShowdown = false;
                // With hasSuprememColor set, the card is played locally through the tutorial flow
                // and is never sent to SocketEmitter.
                if (hasSuprememColor) {
                    try {
                        // Set before playCardFromHand, so the card counts as submitted even if
                        // that call throws.
                        cardSubmitted = true;
                        playCardFromHand((String) cardList.get(cardPosition));
                        int points = penaltyPoints[pointsIndex];
                        int state = SocketEmitter.DEFAULT_VALUE;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tutorialStep == 4) {
                        tutorialStep = 5;
                    }
                    if (tutorial.isLastTurn()) {
                        // On the tutorial's last turn, PlayerActionTask 26 runs after 2000 ms.
                        // Otherwise the user's next turn starts with 400.
                        new Handler().postDelayed(new PlayerActionTask(this, 26), 2000L);
                    } else {
                        tutorial.UserTurn(400);
                    }
                } else {
                    int points = rewardPoints[pointsIndex];
                    int state = SocketEmitter.DEFAULT_VALUE;
                    // This stays empty if the card string contains none of cardNames, or if the
                    // lookup throws. In both cases the empty string is sent.
                    String playedCard = "";
                    try {
                        int length = cardNames.length;
                        for (int i = 0; i < length; i++) {
                            String cardName = cardNames[i];
                            if (((String) cardList.get(cardPosition)).contains(cardName)) {
                                // The whole card string is stored, not the matched name, so it
                                // does not matter which name matches.
                                playedCard = (String) cardList.get(cardPosition);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SocketEmitter.sendMove(bottomSeat, tableId2, playedCard);
                }
            }
        } else {
            // Picking a different card re-arms play for the newly selected card.
            cardSubmitted = false;
            this.selectedCardIndex = cardPosition;
            if (hasSuprememColor) {
                // cardNames and cardImagesE6 are parallel arrays. Every name contained in the card
                // string sets the image, so when several match, the last one wins.
                for (int i = 0; i < cardNames.length; i++) {
                    try {
                        if (((String) cardList.get(cardPosition)).contains(cardNames[i])) {
                            cardViews[cardPosition].setImageResource(cardImagesE6[i]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                selectCard(cardPosition);
            }
        }
    }

    /**
     * Counts appData.magicBoxTime down once a second on magicBoxTimer (PlayerTimerTask 3, which
     * shows each value and collects the box at 0 when magicBoxReady is set).
     */
    public final void startMagicBoxTimer() {
        if (magicBoxTimer != null) magicBoxTimer.cancel();
        magicBoxTimer = new Timer();
        magicBoxTimer.scheduleAtFixedRate(new PlayerTimerTask(this, 3), 1000L, 1000L);
    }

    public final void updateMagicBoxTimer() {
        AppData data = this.appData;
        int magicBoxTime = data.magicBoxTime;
        // Shows whole seconds as mm:ss, e.g. 125 gives "02:05". Minutes are not capped, so 6000
        // gives "100:00".
        int minutes = magicBoxTime / 60;
        int seconds = magicBoxTime % 60;
        String formatted = String.format("%02d:%02d", minutes, seconds);
        balanceText.setText(formatted);
        data.IsClickMagicBox = false;
    }

    /**
     * Sweeps the six table cards to the collecting seat's pile.
     */
    public final void animateCardCollection(int slot) {
        // Resets the selection and the active slot so the next trick starts with no selected card
        // and no stacking order.
        selectedCardIndex = -1;
        activeSlotId = 0;
        long duration = animationDuration;
        // bottomSeat, leftSeat2 and rightSeat2 collect to frameBadgeLayout, while leftSeat, rightSeat
        // and leftSeat3 collect to actionOverlayLayout. Any other slot gets only the resets above.
        if (slot != bottomSeat && slot != leftSeat2 && slot != rightSeat2) {
            if (slot == leftSeat || slot == rightSeat || slot == leftSeat3) {
                AnimationSet animSet1 = new AnimationSet(true);
                Animation rotateAnim = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim.setStartOffset(50L);
                // Each rotation starts 50 ms late and lasts duration - 50, so it ends together
                // with the moves. animationDuration must be at least 50, because
                // Animation.setDuration throws on a negative value.
                long rotateDuration = duration - 50L;
                rotateAnim.setDuration(rotateDuration);
                animSet1.addAnimation(rotateAnim);
                // The delta is the pile's absolute position minus the card's, e.g. a pile left of
                // 40 and a card left of 500 gives -460.
                float toXDelta = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconFive);
                float toYDelta = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconFive);
                TranslateAnimation translation1 = new TranslateAnimation(0.0f, toXDelta, 0.0f, toYDelta);
                translation1.setDuration(duration);
                // The set returned here becomes the set for the next card, cardBackImage.
                AnimationSet animSet2 = ActivityUtils.addTranslateAnimation(animSet1, translation1, false, true);
                Animation rotateAnim1 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim1.setStartOffset(50L);
                rotateAnim1.setDuration(rotateDuration);
                animSet2.addAnimation(rotateAnim1);
                float toXDelta1 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardBackImage);
                float toYDelta1 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardBackImage);
                TranslateAnimation translation2 = new TranslateAnimation(0.0f, toXDelta1, 0.0f, toYDelta1);
                translation2.setDuration(duration);
                AnimationSet animSet3 = ActivityUtils.addTranslateAnimation(animSet2, translation2, false, true);
                Animation rotateAnim2 = new RotateAnimation(0.0f, 45.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim2.setStartOffset(50L);
                rotateAnim2.setDuration(rotateDuration);
                animSet3.addAnimation(rotateAnim2);
                float toXDelta2 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconFour);
                float toYDelta2 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconFour);
                Animation moveAnim3 = new TranslateAnimation(0.0f, toXDelta2, 0.0f, toYDelta2);
                moveAnim3.setDuration(duration);
                animSet3.addAnimation(moveAnim3);
                animSet3.setFillAfter(false);
                float toXDelta3 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardImageB);
                float toYDelta3 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardImageB);
                // cardImageB only slides and does not rotate. The other cards turn 180, 135, 45,
                // -135 and -45 degrees.
                AnimationSet animSet4 = new AnimationSet(true);
                Animation translateAnim = new TranslateAnimation(0.0f, toXDelta3, 0.0f, toYDelta3);
                translateAnim.setDuration(duration);
                translateAnim.setFillAfter(false);
                animSet4.addAnimation(translateAnim);
                AnimationSet animSet5 = new AnimationSet(true);
                Animation rotateAnim3 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim3.setStartOffset(50L);
                rotateAnim3.setDuration(rotateDuration);
                animSet5.addAnimation(rotateAnim3);
                float toXDelta4 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconOne);
                float toYDelta4 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconOne);
                TranslateAnimation translation3 = new TranslateAnimation(0.0f, toXDelta4, 0.0f, toYDelta4);
                translation3.setDuration(duration);
                AnimationSet animSet6 = ActivityUtils.addTranslateAnimation(animSet5, translation3, false, true);
                Animation rotateAnim4 = new RotateAnimation(0.0f, -45.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim4.setStartOffset(50L);
                rotateAnim4.setDuration(rotateDuration);
                animSet6.addAnimation(rotateAnim4);
                float toXDelta5 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconThree);
                float toYDelta5 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconThree);
                Animation moveAnim4 = new TranslateAnimation(0.0f, toXDelta5, 0.0f, toYDelta5);
                moveAnim4.setDuration(duration);
                animSet6.addAnimation(moveAnim4);
                animSet6.setFillAfter(false);
                cardIconFive.startAnimation(animSet1);
                cardBackImage.startAnimation(animSet2);
                cardIconFour.startAnimation(animSet3);
                cardImageB.startAnimation(animSet4);
                cardIconOne.startAnimation(animSet5);
                // All six sets start together and last the same duration, so one callback posted
                // after duration on the last card marks the end of the whole sweep. Code 29
                // follows an actionOverlayLayout collection.
                ActivityUtils.startAnimationWithHandler(cardIconThree, animSet6).postDelayed(new PlayerActionTask(this, 29), duration);
            }
        } else {
            AnimationSet animSet1 = new AnimationSet(true);
            Animation rotateAnim = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim.setStartOffset(50L);
            long rotateDuration = duration - 50L;
            rotateAnim.setDuration(rotateDuration);
            animSet1.addAnimation(rotateAnim);
            float toXDelta = getAbsoluteLeft(frameBadgeLayout) - getAbsoluteLeft(cardIconFive);
            float toYDelta = getAbsoluteTop(frameBadgeLayout) - getAbsoluteTop(cardIconFive);
            TranslateAnimation translation1 = new TranslateAnimation(0.0f, toXDelta, 0.0f, toYDelta);
            translation1.setDuration(duration);
            AnimationSet animSet2 = ActivityUtils.addTranslateAnimation(animSet1, translation1, false, true);
            Animation rotateAnim1 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim1.setStartOffset(50L);
            rotateAnim1.setDuration(rotateDuration);
            animSet2.addAnimation(rotateAnim1);
            float toXDelta1 = getAbsoluteLeft(frameBadgeLayout) - getAbsoluteLeft(cardBackImage);
            float toYDelta1 = getAbsoluteTop(frameBadgeLayout) - getAbsoluteTop(cardBackImage);
            TranslateAnimation translation2 = new TranslateAnimation(0.0f, toXDelta1, 0.0f, toYDelta1);
            translation2.setDuration(duration);
            AnimationSet animSet3 = ActivityUtils.addTranslateAnimation(animSet2, translation2, false, true);
            Animation rotateAnim2 = new RotateAnimation(0.0f, 45.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim2.setStartOffset(50L);
            rotateAnim2.setDuration(rotateDuration);
            animSet3.addAnimation(rotateAnim2);
            float toXDelta2 = getAbsoluteLeft(frameBadgeLayout) - getAbsoluteLeft(cardIconFour);
            float toYDelta2 = getAbsoluteTop(frameBadgeLayout) - getAbsoluteTop(cardIconFour);
            Animation moveAnim3 = new TranslateAnimation(0.0f, toXDelta2, 0.0f, toYDelta2);
            moveAnim3.setDuration(duration);
            animSet3.addAnimation(moveAnim3);
            animSet3.setFillAfter(false);
            float toXDelta3 = getAbsoluteLeft(frameBadgeLayout) - getAbsoluteLeft(cardImageB);
            float toYDelta3 = getAbsoluteTop(frameBadgeLayout) - getAbsoluteTop(cardImageB);
            AnimationSet animSet4 = new AnimationSet(true);
            Animation translateAnim = new TranslateAnimation(0.0f, toXDelta3, 0.0f, toYDelta3);
            translateAnim.setDuration(duration);
            animSet4.addAnimation(translateAnim);
            translateAnim.setFillAfter(false);
            AnimationSet animSet5 = new AnimationSet(true);
            Animation rotateAnim3 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim3.setStartOffset(50L);
            rotateAnim3.setDuration(rotateDuration);
            animSet5.addAnimation(rotateAnim3);
            float toXDelta4 = getAbsoluteLeft(frameBadgeLayout) - getAbsoluteLeft(cardIconOne);
            float toYDelta4 = getAbsoluteTop(frameBadgeLayout) - getAbsoluteTop(cardIconOne);
            TranslateAnimation translation3 = new TranslateAnimation(0.0f, toXDelta4, 0.0f, toYDelta4);
            translation3.setDuration(duration);
            AnimationSet animSet6 = ActivityUtils.addTranslateAnimation(animSet5, translation3, false, true);
            Animation rotateAnim4 = new RotateAnimation(0.0f, -45.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim4.setStartOffset(50L);
            rotateAnim4.setDuration(rotateDuration);
            animSet6.addAnimation(rotateAnim4);
            float toXDelta5 = getAbsoluteLeft(frameBadgeLayout) - getAbsoluteLeft(cardIconThree);
            float toYDelta5 = getAbsoluteTop(frameBadgeLayout) - getAbsoluteTop(cardIconThree);
            Animation moveAnim4 = new TranslateAnimation(0.0f, toXDelta5, 0.0f, toYDelta5);
            moveAnim4.setDuration(duration);
            animSet6.addAnimation(moveAnim4);
            animSet6.setFillAfter(false);
            cardIconFive.startAnimation(animSet1);
            cardBackImage.startAnimation(animSet2);
            cardIconFour.startAnimation(animSet3);
            cardImageB.startAnimation(animSet4);
            cardIconOne.startAnimation(animSet5);
            // Code 28 follows a frameBadgeLayout collection, so the two destinations can be told apart
            // afterwards.
            ActivityUtils.startAnimationWithHandler(cardIconThree, animSet6).postDelayed(new PlayerActionTask(this, 28), duration);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored during the tutorial and whenever pausing is not allowed.
        if (hasSuprememColor) return;
        if (!pauseAllowed) return;
        if (overlayLayout.getVisibility() == View.GONE) {
            PlayingOnlineActivity6Player.this.musicManager.buttonClick();
            // The overlay is raised and the root redrawn before it becomes visible, so the menu
            // opens above the table cards.
            overlayLayout.bringToFront();
            PlayingOnlineActivity6Player.this.rootLayout.invalidate();
            overlayLayout.setVisibility(View.VISIBLE);
            overlayLayout.startAnimation(PlayingOnlineActivity6Player.this.showAnimation);

            // Table controls stay disabled while the menu is open, and closing the menu re-enables
            // them.
            setControlsEnabled(false);

            // The native ad loads only when an ad container exists.
            if (adContainer != null) {
                GoogleAdsManager.getInstance().ShowNativeAd(this, adContainer);
            }
        } else {
            PlayingOnlineActivity6Player.this.musicManager.buttonClick();
            overlayLayout.setVisibility(View.GONE);
            overlayLayout.startAnimation(PlayingOnlineActivity6Player.this.hideAnimation);
            setControlsEnabled(true);
        }
    }

	public FrameLayout magicBoxFrame;

	public FrameLayout tutorialFrame;


	public ImageView helpIconButton;


	public Animation auxAnimation;

	public Button closeTutorialButton;




	public ImageView topGiftButton;

	public ImageView rightGiftButton;

	public LinearLayout switchBanner;


	public ImageView magicBoxIcon;
	public Animation panelSlideAnimation;

	public ImageView joinTableButton;

	public ImageView dismissBannerButton;






	public TextView confirmButton;

	public TextView cancelButton;

	public ImageView hintButton;

	public ImageView footerIcon;
	public ImageView backIcon;
	public ImageView tableImage;
	public ImageView overlayImage;
	public ImageView backIcon2;
	public final int[] cardValues = new int[13];

	/**
	 * lastClickTime holds the SystemClock.elapsedRealtime() value of the last accepted tap and
	 * drives the one-second tap guard in onClick.
	 */
	public long lastClickTime;

	public int stateValue;
	public int stateCount;
	public String switchTableKey;
	public String switchTarget;
	public int gameSpeed;
	public long betValue;
	public String category;



	public TextView[] rewardTimerLabels;
	public TextView[] rewardCollectLabels;
	public ImageView[] rewardTimerIcons;

	@Override
	public void onClick(View v) {


		// ignore repeated taps within one second
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}

		// The time is stored only after the guard has passed, so taps that were ignored do not
		// push the window forward. The guard covers every control, tutorial steps included.
		lastClickTime = SystemClock.elapsedRealtime();

		if (v == startLabel) {
			if (musicManager != null) musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == confirmButton) {
			if (musicManager != null) musicManager.buttonClick();
			appData.showLoader();
			// The loader is shown before the request goes out. Closing it is left to whatever
			// handles the reply.
			SocketEmitter.sendMoveToPublic(tableId2);

		} else if (v == cancelButton) {
			if (musicManager != null) musicManager.buttonClick();
			infoText.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);

		} else if (v == vibrateIcon || v == vibrateText) {
			musicManager.buttonClick();
			// The flag is flipped first and then read back, so the label and icon always match the
			// stored value rather than the value before the tap.
			PreferenceManager.SetVibrate(!PreferenceManager.GetVibrate());

			if (PreferenceManager.GetVibrate()) {
				vibrateText.setText("Vibrate ON");
				vibrateIcon.setBackgroundResource(2131231618);
			} else {
				vibrateText.setText("Vibrate OFF");
				vibrateIcon.setBackgroundResource(2131231617);
			}
			// The new setting is sent to the server after it is saved locally.
			SocketEmitter.sendSettings();

		} else if (v == soundIcon || v == soundText) {
			musicManager.buttonClick();

			// Same flip-then-read-back pattern as the vibrate toggle.
			PreferenceManager.SetSound(!PreferenceManager.GetSound());

			if (PreferenceManager.GetSound()) {
				soundText.setText("Sound ON");
				soundIcon.setBackgroundResource(2131231616);
			} else {
				soundText.setText("Sound OFF");
				soundIcon.setBackgroundResource(2131231615);
			}
			SocketEmitter.sendSettings();

		} else if (v == backButton) {
			onBackPressed();
		} else if (v == actionButton2) {
			musicManager.buttonClick();

			Intent buyChipIntent = new Intent(this, BuyChips.class);
			buyChipIntent.putExtra("isDashabord", true);
			startActivity(buyChipIntent);
			overridePendingTransition(2130772012, 2130772043);

		} else if (v == actionIcon2) {
			musicManager.buttonClick();
			final Intent chatIntent = new Intent(this, ChatScreen.class);
			chatIntent.putExtra("DATA", chatHistory);
			startActivity(chatIntent);
			overridePendingTransition(2130772012, 2130772043);
			return;
		} else if (v == actionIcon4) {
			musicManager.buttonClick();
			final Intent notificationsIntent = new Intent(this, Notifications.class);
			notificationsIntent.putExtra("Playing", true);
			notificationsIntent.putExtra("TableId", tableId2);
			startActivity(notificationsIntent);
			overridePendingTransition(2130772012, 2130772043);

		} else if (v == menuItemIcon1) {
			musicManager.buttonClick();
			overlayLayout.setVisibility(View.GONE);
			// The overlay is set to GONE first and then animated. setControlsEnabled(true) below
			// hands input back to the table controls.
			overlayLayout.startAnimation(hideAnimation);

			setControlsEnabled(true);

		} else if (v == menuItemIcon2 || v == menuItemText2) {
			musicManager.buttonClick();
			// The warning text changes when a bet is placed. Only the positive button carries a
			// listener, so "No" simply closes the dialog.
			new CommonDialog.Builder().setTitle("Exit").setMessage(hasBet ? "If you leave, you will loose your bet amount. Are you sure?" : "Are you sure you want to quit?")
					.setPositiveButton("Yes", new AdListener2(this, 24)).setNegativeButton("No", null).create(this).show();
			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(hideAnimation);

			setControlsEnabled(true);

		} else if (v == menuItemIcon3 || v == menuItemText3) {
			musicManager.buttonClick();
			// A failure while showing the loader is swallowed so the switch request below is still
			// sent.
			try {
				appData.showLoader();
			} catch (Exception ex) {
			}

			SocketEmitter.sendSwitchMode();

			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(hideAnimation);
			// isSwitchClicked is set once the switch has been requested.
			appData.isSwitchClicked = true;


			setControlsEnabled(true);

		} else if (v == menuItemIcon4 || v == menuItemText4) {

			musicManager.buttonClick();
			Intent helpIntent = new Intent(this, HelpInfoOnline.class);
			helpIntent.putExtra("DATA", true);
			helpIntent.putExtra("Boot", betValue);
			helpIntent.putExtra("Deck", deckId);
			helpIntent.putExtra("Speed", gameSpeed);
			helpIntent.putExtra("Category", category);
			helpIntent.putExtra("Mode", mode);
			// The player count is fixed at 6 for this table.
			helpIntent.putExtra("Player", 6);
			startActivity(helpIntent);
			overridePendingTransition(2130772012, 2130772043);
			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(hideAnimation);

			setControlsEnabled(true);

		} else if (v == menuItemIcon5 || v == menuItemText5 || v == helpIconButton) {
			musicManager.buttonClick();
			final Intent helpIntent = new Intent(this, HelpInfo.class);
			helpIntent.putExtra("DATA", false);
			startActivity(helpIntent);
			overridePendingTransition(2130772012, 2130772043);
			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(hideAnimation);

			setControlsEnabled(true);

		} else if (v == hintButton || v == teamNameFive || v == footerIcon) {
			// these views have no action on this screen

		} else if (v == bottomAvatar2) {
			// For the local player's own avatar, only hasSuprememColor blocks the profile screen.
			if (hasSuprememColor) return;
			musicManager.buttonClick();

			musicManager.buttonClick();
			Intent userProfileIntent = new Intent(this, ProfileScreen.class);
			userProfileIntent.putExtra("MyProfile", true);
			userProfileIntent.putExtra("FromWhere", true);
			userProfileIntent.putExtra("gamecaount", 0);
			startActivity(userProfileIntent);
			overridePendingTransition(2130772012, 2130772043);

		} else if (v == leftAvatar2) {
			if (hasSuprememColor) return;
			// Every path through a seat that has a name entry returns. The trump dialog therefore
			// opens only when this seat has no "left_user_name" key.
			if (this.seatUserMap.containsKey("left_user_name")) {
				if (this.seatUserMap.containsKey("left_user_id")) {
					Logger.Print("left_user_id");
					if (!((String) this.seatUserMap.get("left_user_id")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == leftAvatar22) {
			if (hasSuprememColor) return;
			// Same rule as the left seat: the dialog opens only when "left_user_name2" is absent.
			if (this.seatUserMap.containsKey("left_user_name2")) {
				if (this.seatUserMap.containsKey("left_user_id2")) {
					Logger.Print("left_user_id2");
					if (!((String) this.seatUserMap.get("left_user_id2")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == topAvatar) {
			if (hasSuprememColor) return;
			// The dialog opens only when "top_user_name" is absent.
			if (this.seatUserMap.containsKey("top_user_name")) {
				if (this.seatUserMap.containsKey("top_user_id")) {
					Logger.Print("top_user_id");
					if (!((String) this.seatUserMap.get("top_user_id")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == rightAvatar2) {
			if (hasSuprememColor) return;
			// The dialog opens only when "right_user_name2" is absent.
			if (this.seatUserMap.containsKey("right_user_name2")) {
				if (this.seatUserMap.containsKey("right_user_id2")) {
					Logger.Print("right_user_id2");
					if (!((String) this.seatUserMap.get("right_user_id2")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == rightAvatar) {
			if (hasSuprememColor) return;
			// The dialog opens only when "right_user_name" is absent.
			if (this.seatUserMap.containsKey("right_user_name")) {
				if (this.seatUserMap.containsKey("right_user_id")) {
					Logger.Print("right_user_id");
					if (!((String) this.seatUserMap.get("right_user_id")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();
		}

		else if(v==giftImage)
		{
			musicManager.buttonClick();
			// The in-game user count is refreshed before the gift screen opens. Here the local
			// player's own id is the target.
			appData.UserInGame=countUsersInGame();
			Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
			giftIntent.putExtra("DATA",(String)seatUserMap.get("bottom_user_id"));
			giftIntent.putExtra("USERNAME","You");
			startActivity(giftIntent);
			overridePendingTransition(2130772012, 2130772043);
		}
		else if(v==leftGiftButton)
		{
			// A gift is offered only when the seat has both a name and an id, and the id is not
			// "comp". Otherwise the tap does nothing, not even the click sound.
			if(this.seatUserMap.containsKey("left_user_name"))
			{
				if (this.seatUserMap.containsKey("left_user_id"))
				{

					if (((String) this.seatUserMap.get("left_user_id"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("left_user_id"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("left_user_name") );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==left2GiftButton)
		{
			// Same gating as the left seat, using the "_2" keys.
			if(this.seatUserMap.containsKey("left_user_name2"))
			{
				if (this.seatUserMap.containsKey("left_user_id2"))
				{

					if (((String) this.seatUserMap.get("left_user_id2"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("left_user_id2"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("left_user_name2") );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==topGiftButton)
		{
			// Same gating, for the top seat.
			if(this.seatUserMap.containsKey("top_user_name"))
			{
				if (this.seatUserMap.containsKey("top_user_id"))
				{

					if (((String) this.seatUserMap.get("top_user_id"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("top_user_id"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("top_user_name") );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==rightGiftButton)
		{
			// Same gating, for the right seat.
			if(this.seatUserMap.containsKey("right_user_name"))
			{
				if (this.seatUserMap.containsKey("right_user_id"))
				{

					if (((String) this.seatUserMap.get("right_user_id"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("right_user_id"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("right_user_name".toString()) );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==playerAvatarSix)
		{
			// This avatar gifts the player in the right_user_*2 seat, under the same "comp" and
			// key checks.
			if(this.seatUserMap.containsKey("right_user_name2"))
			{
				if (this.seatUserMap.containsKey("right_user_id2"))
				{

					if (((String) this.seatUserMap.get("right_user_id2"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("right_user_id2"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("right_user_name2".toString()) );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if (v == joinTableButton) {
			musicManager.buttonClick();
			appData.showLoader();
			// isSwitchClicked is set before the join is sent. The banner notification is dismissed
			// on the server as well as hidden here.
			this.appData.isSwitchClicked = true;
			SocketEmitter.sendJoinTable(this.tableId, this.switchTarget);
			SocketEmitter.sendDismissNotification(this.switchTableKey);
			this.switchBanner.setVisibility(View.GONE);
			// The banner is hidden first and then played out with the slide animation, the same
			// order used for the overlay.
			this.switchBanner.startAnimation(this.panelSlideAnimation);
		} else if (v == dismissBannerButton) {
			musicManager.buttonClick();
			SocketEmitter.sendDismissNotification(this.switchTableKey);
			this.switchBanner.setVisibility(View.GONE);
			this.switchBanner.startAnimation(this.panelSlideAnimation);
		} else if (v == magicBoxFrame) {
			// Once the box has been clicked, a tap only stops the icon animation and opens no
			// dialog.
			if (appData.IsClickMagicBox) {
				if (magicBoxIcon.getAnimation() != null) {
					magicBoxIcon.clearAnimation();
				}
				musicManager.buttonClick();
			} else {
				musicManager.buttonClick();
				// Nothing opens when there are no rewards.
				if (appData.magicRewardArr.size() > 0) {

					// Any dialog left over from an earlier tap is dismissed and dropped, so only
					// one reward dialog exists at a time.
					if (exitDialog != null) {

						if (exitDialog.isShowing()) {
							exitDialog.dismiss();
						}
						exitDialog = null;
					}

					exitDialog = new Dialog(this, 2132017854);
					exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					exitDialog.setContentView(2131558558);
					exitDialog.setCancelable(true);
					exitDialog.setCanceledOnTouchOutside(true);
					final Window window = exitDialog.getWindow();
					// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the table behind
					// it.
					window.setFlags(
									WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
									WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

					window.getDecorView().setOnTouchListener(
							new PlayerTouchListener(this, 1));

					// The three arrays are sized to the reward count. The layout must contain
					// views for every index, or findViewById returns null and setTypeface fails.
					rewardTimerLabels = new TextView[appData.magicRewardArr
							.size()];

					rewardCollectLabels = new TextView[appData.magicRewardArr
							.size()];

					rewardTimerIcons = new ImageView[appData.magicRewardArr.size()];

					for (int countTimerDialog = 0; countTimerDialog < appData.magicRewardArr
							.size(); countTimerDialog++) {
						// Ids are looked up by name built from the index and a prefix, so layout
						// ids have to follow that naming.
						rewardTimerIcons[countTimerDialog] = (ImageView) exitDialog
								.findViewById(getResources()
										.getIdentifier(
												TextFormatter.buildName(
														countTimerDialog,
														"frm_time_"), "id",
												getPackageName()));

						rewardTimerLabels[countTimerDialog] = (TextView) exitDialog
								.findViewById(getResources()
										.getIdentifier(TextFormatter.buildName(
														countTimerDialog,
														"tv_timer_"), "id",
												getPackageName()));

						rewardCollectLabels[countTimerDialog] = (TextView) exitDialog
								.findViewById(getResources()
										.getIdentifier(TextFormatter.buildName(
														countTimerDialog,
														"collect"), "id",
												getPackageName()));

						rewardTimerLabels[countTimerDialog]
								.setTypeface(appFonts.PSRegular);
						rewardCollectLabels[countTimerDialog]
								.setTypeface(appFonts.PSRegular);

						if (countTimerDialog < appData.magicRewardArr.size()) {
							// Multiplying by 1000 and dividing by 1000 gives back getTime(), so
							// the value is taken as seconds. For example, 125 becomes minutes 2
							// and seconds 5.
							long totalSeconds = (appData.magicRewardArr
									.get(countTimerDialog).getTime() * 1000L) / 1000L;

							// calculating the minutes
							long timeMinutes = totalSeconds / 60;

							// calculating the seconds
							long timeSeconds = totalSeconds % 60;

							rewardTimerLabels[countTimerDialog]
									.setText(formatSeconds(timeMinutes) + ":"
											+ formatSeconds(timeSeconds));

							rewardCollectLabels[countTimerDialog]
									.setText(appData.magicRewardArr.get(
											countTimerDialog).getBonus()
											+ " Chips");
						} else {
							rewardTimerLabels[countTimerDialog]
									.setVisibility(View.GONE);
							rewardCollectLabels[countTimerDialog]
									.setVisibility(View.GONE);
						}

						// This runs after the chip text is set, so collected entries are
						// overwritten with "Collected".
						if (countTimerDialog < collectedRewards) {
							rewardCollectLabels[countTimerDialog]
									.setText("Collected");
						}

					}

					// Showing a dialog on a finishing activity would fail, so show() is skipped in
					// that case.
					if (exitDialog != null && !isFinishing()) {
						exitDialog.show();
					}
					// The task is posted 4 seconds after the dialog is built, whether or not the
					// dialog was shown.
					new Handler().postDelayed(new PlayerUiTask(this, 5), 4000);
				}
			}
		} else if (v == this.closeTutorialButton) {
			this.appData.isClickHowToPlay = false;
			// Leaving the tutorial clears the how-to-play flag and resets the first-time
			// preference before the activity closes.
			PreferenceManager.SetFirstTime(0);
			musicManager.buttonClick();
			finish();
			overridePendingTransition(2130772043, 2130772063);
		} else if (v == this.actionButton) {
			// advances the tutorial by one step per tap
			actionButton.setEnabled(false);
			musicManager.buttonClick();
			// The button is re-enabled only in steps 1, 5, 6, 7, 8 and 12, which show it again.
			// Every other step leaves it disabled for other code to re-enable. Only those steps,
			// plus 12, advance nextHintStep here.
			if (this.nextHintStep == 1) {
				this.nextHintStep = 2;
				this.hintMessage.setText("The player with the highest card will win the round and will get a chance to hide HUKUM card.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232259);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
			} else if (this.nextHintStep == 2) {
				this.tutorialFrame.setVisibility(View.GONE);
				loadTutorialMessage(1014, "TC");
			} else if (this.nextHintStep == 3) {
				this.tutorialFrame.setVisibility(View.GONE);
				this.tutorial.UserTurn(this.cardIndex);
			} else if (this.nextHintStep == 4) {
				this.hintMessage.setText("You have to throw your highest card (Ace of Diamond) to win MINDI. Double tap on highlighted card to play.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232257);
				// The action button is hidden at this step, so the tutorial moves on through the
				// card double tap instead of this button.
				this.actionButton.setVisibility(View.GONE);
			} else if (this.nextHintStep == 5) {
				this.nextHintStep = 6;
				this.hintMessage.setText("This indicates number of Hands they have won.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232261);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				// Sizes scale from a 1280x720 reference using integer division. At a width of 1920
				// the frame is 340 wide, 340*146/227 = 218 high, and laid out doubled at 680x436.
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.RIGHT);
				frameLayoutParams.rightMargin = (AppData.Width * 105) / 1280;
				// The frame's bottom edge sits at 420/720 of the screen height. At a height of
				// 1080 that is 630, so the top margin is 630 - 436 = 194.
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				// The button keeps a 90:33 ratio. At a width of 1920 it is 135 x 49, doubled to
				// 270 x 98.
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 6) {
				this.nextHintStep = 7;
				this.hintMessage.setText("This indicates MINDI they have won. There are total 8 MINDIs in playing 52 card deck.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232261);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.RIGHT);
				// Same layout as step 5, but with a right margin of 175/1280 of the width, so the
				// frame sits further from the right edge.
				frameLayoutParams.rightMargin = (AppData.Width * 175) / 1280;
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 7) {
				this.nextHintStep = 8;
				this.hintMessage.setText("This indicates number of Hands you have won.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232258);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				// Steps 7 and 8 anchor the frame to the left instead. The action button also moves
				// to the bottom right.
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.LEFT);
				frameLayoutParams.leftMargin = (AppData.Width * 117) / 1280;
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 8) {
				this.nextHintStep = 9;
				this.hintMessage.setText("This indicates MINDI you have won.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232258);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.LEFT);
				frameLayoutParams.leftMargin = (AppData.Width * 60) / 1280;
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 9) {
				this.tutorial.UserTurn(0);
				showTutorialHint();
			} else if (this.nextHintStep == 10) {
				showTutorialHint();
			} else if (this.nextHintStep == 11) {
				this.tutorialFrame.setVisibility(View.GONE);
				this.messageText.setVisibility(View.GONE);
				// Cards are dealt first. The follow-up task runs 2 seconds later while the frame
				// and message stay hidden.
				dealCardAnimation(1);
				new Handler().postDelayed(new PlayerActionTask(this, 25), 2000);
			} else if (this.nextHintStep == 12) {
				int tutorialWidth = (AppData.Width * 227) / 1280;
				// The frame returns to the centre with the same scaled 227:146 size, since earlier
				// steps had moved it to a side.
				FrameLayout.LayoutParams tutorialLayoutParams = new FrameLayout.LayoutParams(tutorialWidth * 2, ((tutorialWidth * 146) / 227) * 2, Gravity.CENTER);
				this.tutorialFrame.setLayoutParams(tutorialLayoutParams);
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232259);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				this.hintMessage.setText("Great! You are going good and game continues likewise. Let's check the final scorecard!");
				this.nextHintStep = 13;
			} else if (this.nextHintStep == 13) {
				// The loader is closed before the scorecard opens. The table is reset before this
				// activity finishes, so the tutorial does not resume on return.
				appData.closeLoader();
				Intent gameStatusIntent = new Intent(this, GameStatus.class);
				gameStatusIntent.putExtra("Tutorial", true);
				startActivity(gameStatusIntent);
				overridePendingTransition(2130772012, 2130772043);
				resetTable();
				finish();
			}
		}




	}
    public Button tutorialButton;
    public LinearLayout waitingTextLayout;
    public int pendingIndexU;
    public boolean pendingRotation;
    public int pendingIndexQ,leftX;

    public FrameLayout hintBanner, loadingOverlay, notificationBadgeLayout;
    public ImageView tableBackgroundView, giftImage2, giftImage3, giftImage4, modeIcon;


    public Bundle intentExtras;


    public Timer magicBoxTimer;

    public boolean isReloading;
    public int bottomHeight;

    public TranslateAnimation hintAnimation;
    public int pendingRotationTarget;
    /**
     * The order matters. Views must exist before the handler and the tutorial setup touch them,
     * and the handler is created before onResume hands it to appData.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_online_6player);
        intentExtras = getIntent().getExtras();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenHeight = getResources().getDisplayMetrics().heightPixels;

       appFonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(this);
       initViews();
        appData.isTimeout=false;
        // The other table screen's handler is dropped so only this screen's handler is left to
        // receive game messages.
        if(PlayingOnlineActivity.mainHandler2 != null)
        {
            PlayingOnlineActivity.mainHandler2 = null;
        }

        cardHandler = new Handler(new PlayingMessageHandler(this));
       appData.isExitClick = false;
       appData.isSwitchClicked = false;
       Logger.Print("WWWWWWWWWWWWWWW onCreate");
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A "ReloadData" launch closes immediately. isReloading tells onDestroy to keep the shared
        // appData table state, so whatever opens next can reuse it.
        if (getIntent().hasExtra("ReloadData"))
        {
            isReloading=true;
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_left);
            Logger.Print("WWWWWWWWWWWWWWW onCreate IFFFFFFFFFFFFF ");
        }
        else
        {
            Logger.Print("WWWWWWWWWWWWWWW onCreate ELSEEEEEEEEEEEE");
            // Tutorial mode is on when "TUT" equals 1 or when the extra is absent. Any other "TUT"
            // value leads to real table data.
            if (getIntent().hasExtra("TUT")) {

                if (intentExtras.getInt("TUT") == 1) {
                    hasSuprememColor = true;

                }
            } else {
                hasSuprememColor = true;
            }

            tableLayout.setVisibility(View.VISIBLE);
            showPlayerCards(false,false);
            highlightTurnSlot(0);

            if (hasSuprememColor) {
                bottomPlayerName.setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");

                bottomLabelA.setText("Uday");
                bottomLabelB.setText("RDX");
                bottomLabelC.setText("Majnu");
                // Each opponent gets an independent avatar index from 0 to 49, so two seats can
                // show the same picture.
                Random rand = new Random();
                // A VIP store avatar, when set, is appended to the S3 base URL. Otherwise the
                // account picture is used.
                if (PreferenceManager.getVipStoreAvatar().isEmpty())
                {
                    loadAvatar(bottomAvatar2, PreferenceManager.GetUserPicture());

                }
                else {
                    loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());

                }
                loadAvatar(leftAvatar2,PreferenceManager.GetUrl("images/avatar/" + rand.nextInt(50) + ".png"));
                loadAvatar(rightAvatar,PreferenceManager.GetUrl("images/avatar/" + rand.nextInt(50) + ".png"));
                loadAvatar(topAvatar, PreferenceManager.GetUrl("images/avatar/" + rand.nextInt(50) + ".png"));






                giftImage.setVisibility(View.GONE);
                giftImage3.setVisibility(View.GONE);
                giftImage2.setVisibility(View.GONE);
                giftImage4.setVisibility(View.GONE);
                bigCenterText.setVisibility(View.VISIBLE);
                tutorial = new Tutorial(this);

                tutorialButton.setVisibility(View.VISIBLE);
                waitingTextLayout.setVisibility(View.GONE);
                frontLayer.setVisibility(View.GONE);
                actionIcon1.setVisibility(View.INVISIBLE);
                actionIcon2.setVisibility(View.INVISIBLE);
                actionIcon3.setVisibility(View.INVISIBLE);
                onlineFriendsView.setVisibility(View.INVISIBLE);
                actionIcon4.setVisibility(View.INVISIBLE);
                notificationCountView.setVisibility(View.INVISIBLE);
                modeIcon.setImageResource(R.drawable.tutor_hukum);

                // Starts the next tutorial step 3000 ms after the table is shown.
                new Handler().postDelayed(new PlayerUiTask(this, 4), 3000L);

            }
            else
            {
                if (intentExtras != null)
                {
                    // "Rejoin" restores an existing table through applyTableData. A fresh join
                    // parses the same "DATA" extra with parseTableData. Nothing is parsed when
                    // there are no extras.
                    if (getIntent().hasExtra("Rejoin"))
                    {
                        applyTableData(intentExtras.getString("DATA"));

                    } else {

                        parseTableData(intentExtras.getString("DATA"));

                    }
                }
            }
            }
        // Reached on every path, including the reload path that has already called finish.
        loadingBar.setVisibility(View.GONE);

        loadingOverlay.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This cleanup is skipped when the activity closed only for a reload, so the player slots,
        // table data and queued messages survive for the next screen.
        if (isReloading==false)
        {
            Logger.Print("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            appData.NewUser1="";
            appData.NewUser2="";
            appData.NewUser3="";
            appData.NewUser4="";
            appData.NewUser5="";

            appData.TOC = "";
            appData.GTIDATA = "";
            appData.messageData.clear();
            cardHandler = null;

           if (delayHandler != null)
            {
                try {
                  
                    // Removes every pending task and message so nothing runs against this
                    // destroyed activity.
                    delayHandler.removeCallbacksAndMessages(null);

                    delayHandler.removeCallbacks(null);
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
            delayHandler = null;
            isReloading=false;
            if (countdownTimer != null) {
                countdownTimer.cancel();

                countdownTimer = null;
            }
            if (magicBoxTimer != null) {
                magicBoxTimer.cancel();
                magicBoxTimer = null;
            }
        }
        else
        {
            Logger.Print("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
    @Override
    public final void onPause() {
        super.onPause();
        // Stops animations while the screen is hidden. onResume turns them back on.
        animationsEnabled = false;


    }


    @Override
    public final void onResume()
    {
        

        super.onResume();
        try
        {
            Logger.Print("playing online player 6 onresume myData.Height::"+AppData.Height+" myData.Width::"+AppData.Width+" myData.SHeight::"+appData.SHeight
                    +" myData.SWidth::"+appData.SWidth+" myData.ori_Height::"+appData.ori_Height+" myData.ori_Width::"+appData.ori_Width);


            // If any stored screen dimension is still zero, the sizes are calculated again before
            // layout code uses them.
            if(AppData.Height==0 || AppData.Width==0 || appData.SHeight==0 || appData.SWidth==0 || appData.ori_Height==0 || appData.ori_Width==0)
            {
                appData.CalculateDisplaySize(this);
            }

            Logger.Print("hhhhhhhhhhhhhhhhhhhh play6");
            animationsEnabled = true;

            appData.isTimeout = false;

           AppData.setContext(PlayingOnlineActivity6Player.this);
            
            ConnectionController.onActivityResume(this);
            // Points appData at this screen's handler each time it comes to the front, so incoming
            // messages reach the visible activity.
            appData.handler = cardHandler;

            onlineFriendsView.setText("" + appData.OnlineFriend);
            actionButton2.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()) + "");
            // The notification badge and online-friends count are only updated outside the
            // tutorial. The tutorial keeps them hidden from onCreate.
            if (hasSuprememColor == false)
            {
                if (appData.NotiCounter == 0) {
                    notificationCountView.setVisibility(View.GONE);
                    actionIcon4.setEnabled(false);
                    notificationBadgeLayout.setVisibility(View.GONE);
                }
                else {

                    notificationBadgeLayout.setVisibility(View.VISIBLE);
                    notificationCountView.setVisibility(View.VISIBLE);
                    actionIcon4.setEnabled(true);
                    notificationCountView.setText(appData.NotiCounter + "");

                }

                if (appData.OnlineFriend == 0) {
                    onlineFriendsView.setVisibility(View.GONE);
                } else {

                    onlineFriendsView.setVisibility(View.VISIBLE);
                }
            }

            if (!layoutPaused) {
                // cardsFaceUp is set once the suit choice has passed (mode "K"), so returning to
                // the screen re-lays the hand.
                if(cardsFaceUp)
                {
                    layoutCards();
                }
                tableLayout.invalidate();
                rootLayout.invalidate();

            }

            // Each card is raised inside its own try, so one failing view does not stop the
            // remaining cards from being brought forward.
            for (int i = 0; i < cardList.size(); i++)
            {
                try
                {

                    cardViews[i].bringToFront();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // With no VIP table URL, the built-in table drawable is shown instead.
        if (PreferenceManager.getVipStoreTableLoadURL().isEmpty()) {
            Glide.with(this).load(R.drawable.playingtable_back2).into(tableBackgroundView);

        }  else {

            Glide.with(this).load(PreferenceManager.getVipStoreTableLoadURL())
                    .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .apply(new com.bumptech.glide.request.RequestOptions())
                    .addListener(new ImageLoadListener(4)).into(tableBackgroundView);
        }

        RequestBuilder requestBuilder = Glide.with(this).
                load(PreferenceManager.getVipStoreThemeLoadURL()).apply(
                        com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                .apply(new com.bumptech.glide.request.RequestOptions());

        requestBuilder.into(new DrawableTarget2(this, 4));

        
        // Plays the rotation deferred while the screen was away. pulseAnimator must be non-null
        // whenever pendingRotation is true. Seats are checked in a fixed order and only the first
        // match rotates, which clears the flag.
        if (pendingRotation)
        {


            pulseAnimator.cancel();
            pulseAnimator = null;
            if (cardRight != null && pendingRotationTarget == rightSeat)
            {
                cardRight.setVisibility(View.VISIBLE);
                RoteteAnimation(cardRight);
                pendingRotation=false;
                pendingRotationTarget = rightSeat ;
            }
            else if (cardLeft!=null && pendingRotationTarget == leftSeat) {
                cardLeft.setVisibility(View.VISIBLE);
                RoteteAnimation(cardLeft);
                pendingRotation=false;
                pendingRotationTarget = leftSeat;


            }

            else if (cardBottomLeft != null && pendingRotationTarget == leftSeat3) {
                cardBottomLeft.setVisibility(View.VISIBLE);

                RoteteAnimation(cardBottomLeft);
                pendingRotation=false;
                pendingRotationTarget = leftSeat3;

            }

            else if (bottomCardView != null && pendingRotationTarget == bottomSeat) {

                bottomCardView.setVisibility(View.VISIBLE);

                RoteteAnimation(bottomCardView);

                pendingRotation=false;
                pendingRotationTarget = bottomSeat;

            }
            else if (cardTopLeft != null && pendingRotationTarget == leftSeat2) {
                cardTopLeft.setVisibility(View.VISIBLE);


                RoteteAnimation(cardTopLeft);

                pendingRotation=false;
                pendingRotationTarget = leftSeat2;

            }

            else if (cardBottomRight != null && pendingRotationTarget == rightSeat2) {
                cardBottomRight.setVisibility(View.VISIBLE);

                RoteteAnimation(cardBottomRight);

                pendingRotation= false;
                pendingRotationTarget = rightSeat2;

            }


        }

    }


    /**
     * hintIndex 1 asks the player to hide a trump card, shows the animated banner and opens the
     * hand for selection. Any other value just shows the hand. mode must be non-null because
     * equals is called on it.
     */
    public final void showSuitHint(int hintIndex) {
        layoutCards();
        if (hintIndex == 1)
        {
            // In mode "H" the player is the one who must choose, so it becomes their turn.
            if(mode.equals("H"))
            {
                isMyTurn = true;
            }

            hintBanner.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            hintBanner.setBackgroundResource(R.drawable.switch_card_suprem);
            hintMessage.setText("You have to hide one card as Suprem/Hukum color. Double tap on any card to hide.");
            // Slides the banner right by the scaled width of 700 and back. Each leg takes 3000 ms
            // and it repeats until the animation is replaced or cleared.
            hintAnimation = new TranslateAnimation(0, appData.getWidth(700), 0, 0);
            hintAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            hintAnimation.setRepeatCount(TranslateAnimation.INFINITE);
            hintAnimation.setDuration(3000L);
            hintAnimation.setFillAfter(false);
            hintBanner.startAnimation(hintAnimation);


            showPlayerCards(true,true);



        } else
        {
            showPlayerCards(true,false);



        }
        if (mode.equals("K")) {
            cardsFaceUp = true;

        }
        actionLayout.setVisibility(View.VISIBLE);
        actionOverlayLayout.setVisibility(View.VISIBLE);

    }

    public TextView seat2Name;
    public ImageView menuItemIcon8;
    public ImageView dealCardImage1;
    public TextView seat3Name;
    public FrameLayout firstDeckBack;
    public TextView menuItemText2;
    public TextView seat5Name;
    public TextView firstDeckCount;
    public TextView menuItemText3;
    public LinearLayout seat2Row;
    public TextView seat4Name;
    public TextView menuItemText4;
    public LinearLayout seat3Row;
    public TextView seat6Name;
    public FrameLayout secondDeckLayout;
    public TextView menuItemText5;
    public LinearLayout seat5Row;
    public CircularProgress seat1Timer;
    public LinearLayout secondDeckRow;
    public TextView menuItemText7;
    public LinearLayout seat4Row;
    public CircularProgress seat2Timer;
    public TextView soundText;
    public LinearLayout seat6Row;
    public ImageView dealCardImage2;
    public CircularProgress seat3Timer;
    public TextView vibrateText;
    public ImageView dealCardImage5;
    public CircularProgress seat5Timer;
    public ImageView dealCardImage3;
    public CircularProgress seat4Timer;
    public FrameLayout secondDeckBack;
    public Animation showAnimation;
    public ImageView cardBorder1;
    public ImageView dealCardImage6;
    public CircularProgress seat6Timer;
    public ImageView firstDeckIcon;
    public Animation hideAnimation;
    public ImageView cardBorder2;
    public LinearLayout popupLayout;
    public ImageView dealCardImage4;
    public ImageView seat2Badge;
    public TextView secondDeckCount;
    public ImageView cardBorder3;
    public TextView popupText;
    public ImageView seat1Badge;
    public FrameLayout firstWinnerDeckLayout;
    public ImageView soundIcon;
    public ImageView cardBorder4;
    public ImageView popupIconTwo;
    public ImageView seat3Badge;
    public LinearLayout firstWinnerDeckRow;
    public ImageView vibrateIcon;
    public ImageView cardBorder5;
    public ImageView popupIconOne;
    public ProgressBar loadingProgress;
    public ImageView seat5Badge;
    public ImageView cardBorder6;
    public Animation popupShowAnimation;
    public FrameLayout loadingFrame;
    public ImageView seat4Badge;
    public Animation popupHideAnimation;
    public ImageView loadingImage;
    public ImageView dealCardImage7;
    public ImageView seat6Badge;
    public ImageView cardIconSix;
    public ImageView bottomIcon;
    public FrameLayout firstWinnerDeckBack;
    public ImageView dealCardImage8;
    public TextView firstWinnerDeckCount;
    public FrameLayout secondWinnerDeckLayout;
    public ImageView dealCardImage9;
    public ImageView rightIcon;
    public LinearLayout secondWinnerDeckRow;
    public ImageView leftIcon2;
    public ImageView rightIcon2;
    public FrameLayout waitingFrame;
    public ImageView seat1StatusIcon;
    public TextView waitingTitle;
    public ImageView seat2StatusIcon;
    public FrameLayout secondWinnerDeckBack;
    public TextView waitingText;
    public ImageView seat3StatusIcon;
    public TextView secondWinnerDeckCount;
    public TextView statusMessageText;
    public FrameLayout seat1Frame;
    public ImageView seat5StatusIcon;
    public FrameLayout seat2Frame;
    public ImageView seat4StatusIcon;
    public ImageView coinBaseImage;
    public FrameLayout seat3Frame;
    public ImageView seat6StatusIcon;
    public ImageView coinImage;
    public FrameLayout flyingCoinsLayout;
    public FrameLayout seat5Frame;
    public ImageView seat1DealerIcon;
    public FrameLayout rewardButtonLayout;
    public FrameLayout seat4Frame;
    public ImageView seat2DealerIcon;
    public ImageView rewardIcon;
    public FrameLayout seat6Frame;
    public ImageView seat3DealerIcon;
    public TextView rewardText;
    public CircularImageView seat1Avatar;
    public ImageView seat5DealerIcon;
    public CircularImageView seat2Avatar;
    public ImageView seat4DealerIcon;
    public CircularImageView seat3Avatar;
    public ImageView seat6DealerIcon;
    public Button chipsButton;
    public Animation rewardAnimation;
    public CircularImageView seat5Avatar;
    public ImageView seat1Highlight;
    public TextView actionIcon3Text;
    public Animation coinAnimation;
    public CircularImageView seat4Avatar;
    public ImageView seat2Highlight;
    public CircularImageView seat6Avatar;
    public ImageView seat3Highlight;
    public ImageView overlayImageOne;
    public ImageView seat1AvatarFrame;
    public ImageView seat5Highlight;
    public ImageView overlayImageTwo;
    public int pendingCount;
    public ImageView seat2AvatarFrame;
    public ImageView seat4Highlight;
    public Animation introAnimation;
    public ImageView seat3AvatarFrame;
    public ImageView seat6Highlight;
    public ImageView seat5AvatarFrame;
    public FlipImageView flipCard;
    /**
     * This animator is created in initViews but never started there.
     */
    public ObjectAnimator coinSpinAnimator;
    public int currentPosition;
    public ImageView seat4AvatarFrame;
    public TextView noticeText;
    public int currentMode;
    public ImageView seat6AvatarFrame;
    public FrameLayout menuFrame;
    public RelativeLayout menuPanel;
    public Button menuActionButton;
    public ImageView seat1ActionIcon;
    public ImageView topIcon;
    public ImageView menuItemIcon1;
    public LinearLayout bottomRow;
    public ImageView seat2ActionIcon;
    public ImageView menuItemIcon2;
    public ImageView seat3ActionIcon;
    public ImageView menuItemIcon3;
    public ImageView seat5ActionIcon;
    public ImageView menuItemIcon4;

    // Views and helpers that initViews sets up.
    public TextView seat1Name;
    public ImageView seat4ActionIcon, seat6ActionIcon, menuItemIcon5, menuItemIcon6, menuItemIcon7;
    public FrameLayout firstDeckLayout;
    public LinearLayout firstDeckRow;
    public ImageView[] thirdMarkerIcons = new ImageView[6], fourthMarkerIcons = new ImageView[6];
    public final ImageView[] flyingCoins = new ImageView[10];
    public final ImageView[] lineViews = new ImageView[8];
    public android.view.animation.Animation extraAnimation;
    public View.OnClickListener cardClickListener;
    public View.OnTouchListener cardTouchListener;
    public final ArrayList queuedActions = new ArrayList();

        /**
     * This looks up and prepares every view on the six-seat table. It must run after the layout
     * holding these ids has been set as the content view; otherwise findViewById returns null and
     * the first setBackgroundResource call throws NullPointerException.
     */
    public final void initViews() {
        // Table views the seat, card, score and menu steps of this screen use.
        actionButton2 = (Button) findViewById(R.id.action_button2);
        actionLayout = (FrameLayout) findViewById(R.id.action_layout);
        actionOverlayLayout = (FrameLayout) findViewById(R.id.action_overlay_layout);
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        animatedCard = (ImageView) findViewById(R.id.animated_card);
        avatarCover1 = (ImageView) findViewById(R.id.avatar_cover1);
        avatarCover10 = (ImageView) findViewById(R.id.avatar_cover10);
        avatarCover11 = (ImageView) findViewById(R.id.avatar_cover11);
        avatarCover12 = (ImageView) findViewById(R.id.avatar_cover12);
        avatarCover2 = (ImageView) findViewById(R.id.avatar_cover2);
        avatarCover3 = (ImageView) findViewById(R.id.avatar_cover3);
        avatarCover4 = (ImageView) findViewById(R.id.avatar_cover4);
        avatarCover5 = (ImageView) findViewById(R.id.avatar_cover5);
        avatarCover6 = (ImageView) findViewById(R.id.avatar_cover6);
        avatarCover7 = (ImageView) findViewById(R.id.avatar_cover7);
        avatarCover8 = (ImageView) findViewById(R.id.avatar_cover8);
        avatarCover9 = (ImageView) findViewById(R.id.avatar_cover9);
        avatarFrame1 = (ImageView) findViewById(R.id.avatar_frame1);
        avatarFrame2 = (ImageView) findViewById(R.id.avatar_frame2);
        avatarFrame3 = (ImageView) findViewById(R.id.avatar_frame3);
        avatarFrame4 = (ImageView) findViewById(R.id.avatar_frame4);
        avatarFrame5 = (ImageView) findViewById(R.id.avatar_frame5);
        avatarFrame6 = (ImageView) findViewById(R.id.avatar_frame6);
        avatarImage1 = (CircularImageView) findViewById(R.id.avatar_image1);
        avatarImage2 = (CircularImageView) findViewById(R.id.avatar_image2);
        avatarImage3 = (CircularImageView) findViewById(R.id.avatar_image3);
        avatarImage4 = (CircularImageView) findViewById(R.id.avatar_image4);
        avatarImage5 = (CircularImageView) findViewById(R.id.avatar_image5);
        avatarImage6 = (CircularImageView) findViewById(R.id.avatar_image6);
        avatarOverlay1 = (ImageView) findViewById(R.id.avatar_overlay1);
        avatarOverlay2 = (ImageView) findViewById(R.id.avatar_overlay2);
        avatarOverlay3 = (ImageView) findViewById(R.id.avatar_overlay3);
        avatarOverlay4 = (ImageView) findViewById(R.id.avatar_overlay4);
        avatarOverlay5 = (ImageView) findViewById(R.id.avatar_overlay5);
        avatarOverlay6 = (ImageView) findViewById(R.id.avatar_overlay6);
        avatarProgress1 = (CircularProgress) findViewById(R.id.avatar_progress1);
        avatarProgress2 = (CircularProgress) findViewById(R.id.avatar_progress2);
        avatarProgress3 = (CircularProgress) findViewById(R.id.avatar_progress3);
        avatarProgress4 = (CircularProgress) findViewById(R.id.avatar_progress4);
        avatarProgress5 = (CircularProgress) findViewById(R.id.avatar_progress5);
        avatarProgress6 = (CircularProgress) findViewById(R.id.avatar_progress6);
        badgeIcon1 = (ImageView) findViewById(R.id.badge_icon1);
        badgeIcon2 = (ImageView) findViewById(R.id.badge_icon2);
        badgeIcon3 = (ImageView) findViewById(R.id.badge_icon3);
        badgeIcon4 = (ImageView) findViewById(R.id.badge_icon4);
        balanceText = (TextView) findViewById(R.id.balance_text);
        bannerIcon1 = (ImageView) findViewById(R.id.banner_icon1);
        bannerIcon2 = (ImageView) findViewById(R.id.banner_icon2);
        bannerText = (TextView) findViewById(R.id.banner_text);
        bonusIcon = (ImageView) findViewById(R.id.bonus_icon);
        bottomAvatar = (CircularImageView) findViewById(R.id.bottom_avatar);
        bottomAvatar2 = (CircularImageView) findViewById(R.id.seat1_avatar);
        bottomAvatarFrame = (ImageView) findViewById(R.id.bottom_avatar_frame);
        bottomBadge = (ImageView) findViewById(R.id.bottom_badge);
        bottomDealerIcon = (ImageView) findViewById(R.id.bottom_dealer_icon);
        bottomGiftIcon = (ImageView) findViewById(R.id.bottom_gift_icon);
        bottomGiftView = (ImageView) findViewById(R.id.gift_image);
        bottomLabel = (TextView) findViewById(R.id.bottom_label);
        bottomLabelA = (TextView) findViewById(R.id.seat4_name);
        bottomLabelB = (TextView) findViewById(R.id.seat2_name);
        bottomLabelC = (TextView) findViewById(R.id.seat6_name);
        bottomLabelD = (TextView) findViewById(R.id.seat3_name);
        bottomLabelE = (TextView) findViewById(R.id.seat5_name);
        bottomOverlay = (FrameLayout) findViewById(R.id.bottom_overlay);
        bottomPanel = (FrameLayout) findViewById(R.id.bottom_panel);
        bottomPlayerName = (TextView) findViewById(R.id.seat1_name);
        bottomProgress = (CircularProgress) findViewById(R.id.bottom_progress);
        bottomRightProgress = (CircularProgress) findViewById(R.id.bottom_right_progress);
        bottomSeatBubbleText = (TextView) findViewById(R.id.bottom_seat_bubble_text);
        bottomSeatFrame = (FrameLayout) findViewById(R.id.bottom_seat_frame);
        buttonS = (Button) findViewById(R.id.button_s);
        cardBottomExtra = (ImageView) findViewById(R.id.bottom_card_view);
        cardImageB = (ImageView) findViewById(R.id.card_image_b);
        cardImageH = (ImageView) findViewById(R.id.card_image_h);
        cardImageI = (ImageView) findViewById(R.id.card_image_i);
        cardImageJ = (ImageView) findViewById(R.id.card_image_j);
        cardImageK = (ImageView) findViewById(R.id.card_image_k);
        cardImageL = (ImageView) findViewById(R.id.card_image_l);
        cardImageQ = (ImageView) findViewById(R.id.card_image_q);
        cardImageR = (ImageView) findViewById(R.id.card_image_r);
        cardImageU = (ImageView) findViewById(R.id.card_image_u);
        cardMiddleLeft = (ImageView) findViewById(R.id.card_middle_left);
        cardMiddleRight = (ImageView) findViewById(R.id.card_middle_right);
        cardTopCenter = (ImageView) findViewById(R.id.deal_card_image9);
        cardTopRight = (ImageView) findViewById(R.id.card_top_right);
        cardViewU3 = (ImageView) findViewById(R.id.deal_card_image9);
        centerDialogImage = (ImageView) findViewById(R.id.center_dialog_image);
        centerIconC = (TextView) findViewById(R.id.center_icon_c);
        centerInfoText = (TextView) findViewById(R.id.center_info_text);
        centerSpinnerFrame = (FrameLayout) findViewById(R.id.center_spinner_frame);
        centerSpinnerImage = (ImageView) findViewById(R.id.center_spinner_image);
        checkIconOne = (ImageView) findViewById(R.id.check_icon_one);
        checkIconThree = (ImageView) findViewById(R.id.check_icon_three);
        checkIconTwo = (ImageView) findViewById(R.id.check_icon_two);
        continueButton = (ImageView) findViewById(R.id.continue_button);
        cornerBadgeText = (TextView) findViewById(R.id.corner_badge_text);
        cornerIcon = (ImageView) findViewById(R.id.corner_icon);
        dealCard1 = (ImageView) findViewById(R.id.deal_card1);
        dealCard2 = (ImageView) findViewById(R.id.deal_card2);
        dealCard3 = (ImageView) findViewById(R.id.deal_card3);
        dealCard4 = (ImageView) findViewById(R.id.deal_card4);
        dealCard5 = (ImageView) findViewById(R.id.deal_card5);
        dealCard6 = (ImageView) findViewById(R.id.deal_card6);
        dealerIcon = (ImageView) findViewById(R.id.dealer_icon);
        dealerIconAlt = (ImageView) findViewById(R.id.dealer_icon_alt);
        dealerIconB2 = (ImageView) findViewById(R.id.dealer_icon_b2);
        dealerImage = (ImageView) findViewById(R.id.dealer_image);
        exitIcon = (ImageView) findViewById(R.id.exit_icon);
        extraTimerProgress = (CircularProgress) findViewById(R.id.extra_timer_progress);
        firstLeftProgress = (CircularProgress) findViewById(R.id.progress_h);
        firstScoreText = (TextView) findViewById(R.id.first_score_text);
        footerText = (TextView) findViewById(R.id.footer_text);
        fourthGiftImage = (ImageView) findViewById(R.id.fourth_gift_image);
        frameB = (FrameLayout) findViewById(R.id.frame_b);
        frameBadgeLayout = (FrameLayout) findViewById(R.id.frame_badge_layout);
        frameD = (FrameLayout) findViewById(R.id.frame_d);
        frameE = (FrameLayout) findViewById(R.id.frame_e);
        frameF = (FrameLayout) findViewById(R.id.frame_f);
        frontIcon = (ImageView) findViewById(R.id.front_icon);
        frontLayer = (FrameLayout) findViewById(R.id.front_layer);
        giftImage = (ImageView) findViewById(R.id.gift_image);
        giftImage2 = (ImageView) findViewById(R.id.gift_image2);
        giftImage3 = (ImageView) findViewById(R.id.gift_image3);
        giftImage4 = (ImageView) findViewById(R.id.gift_image4);
        headerLayout = (FrameLayout) findViewById(R.id.header_layout);
        headerText = (TextView) findViewById(R.id.header_text);
        highTotalTextOne = (TextView) findViewById(R.id.high_total_text_one);
        highTotalTextThree = (TextView) findViewById(R.id.high_total_text_three);
        hintBanner = (FrameLayout) findViewById(R.id.hint_frame);
        hintFrame = (FrameLayout) findViewById(R.id.hint_frame);
        hintImage = (ImageView) findViewById(R.id.hint_image);
        hintPanel = (FrameLayout) findViewById(R.id.hint_frame);
        iconM4b = (ImageView) findViewById(R.id.icon_m4b);
        iconS = (TextView) findViewById(R.id.icon_s);
        infoBanner = (LinearLayout) findViewById(R.id.info_banner);
        inputBarIcon = (ImageView) findViewById(R.id.input_bar_icon);
        left2CardImage = (ImageView) findViewById(R.id.left2_card_image);
        left2GiftButton = (ImageView) findViewById(R.id.left2_gift_button);
        left2StatusIcon = (ImageView) findViewById(R.id.left2_status_icon);
        leftAvatar = (CircularImageView) findViewById(R.id.left_avatar);
        leftAvatar2 = (CircularImageView) findViewById(R.id.seat2_avatar);
        leftAvatar22 = (CircularImageView) findViewById(R.id.seat3_avatar);
        leftAvatarImage = (ImageView) findViewById(R.id.left_avatar_image);
        leftCard = (ImageView) findViewById(R.id.left_card);
        leftCardImage = (ImageView) findViewById(R.id.left_card_image);
        leftDealerIcon2 = (ImageView) findViewById(R.id.left_dealer_icon2);
        leftGiftButton = (ImageView) findViewById(R.id.left_gift_button);
        leftGiftImage = (ImageView) findViewById(R.id.left_gift_image);
        leftGiftView = (ImageView) findViewById(R.id.left_gift_button);
        leftLowerHandRow = (LinearLayout) findViewById(R.id.left_lower_hand_row);
        leftLowerSeatBubbleText = (TextView) findViewById(R.id.left_lower_seat_bubble_text);
        leftLowerSeatCard = (ImageView) findViewById(R.id.left_seat_moving_card);
        leftLowerSeatFrame = (FrameLayout) findViewById(R.id.left_lower_seat_frame);
        leftPanel = (FrameLayout) findViewById(R.id.left_panel);
        leftPanel2 = (FrameLayout) findViewById(R.id.left_panel2);
        leftPanel3 = (FrameLayout) findViewById(R.id.left_panel3);
        leftProgress = (CircularProgress) findViewById(R.id.left_progress);
        leftSeatMovingCard = (ImageView) findViewById(R.id.left_seat_moving_card);
        leftStatusIcon = (ImageView) findViewById(R.id.left_status_icon);
        leftTimer = (CircularProgress) findViewById(R.id.left_timer);
        leftUpperHandRow = (LinearLayout) findViewById(R.id.left_upper_hand_row);
        leftUpperSeatBubbleText = (TextView) findViewById(R.id.left_upper_seat_bubble_text);
        leftUpperSeatCard = (ImageView) findViewById(R.id.top_seat_moving_card);
        leftUpperSeatFrame = (FrameLayout) findViewById(R.id.left_upper_seat_frame);
        loadingBar = (ProgressBar) findViewById(R.id.loading_progress);
        loadingOverlay = (FrameLayout) findViewById(R.id.loading_overlay);
        lowerCenterBanner = (ImageView) findViewById(R.id.lower_center_banner);
        mainLayout = (FrameLayout) findViewById(R.id.main_layout);
        messageText = (TextView) findViewById(R.id.message_text);
        messageTitle = (TextView) findViewById(R.id.message_title);
        modeIcon = (ImageView) findViewById(R.id.mode_icon);
        onlineFriendsView = (TextView) findViewById(R.id.online_friends_view);
        overlayCard = (ImageView) findViewById(R.id.overlay_card);
        overlayFrame = (FrameLayout) findViewById(R.id.overlay_frame);
        overlayLayout = (FrameLayout) findViewById(R.id.overlay_layout);
        overlayM = (ImageView) findViewById(R.id.overlay_m);
        overlayN = (ImageView) findViewById(R.id.overlay_n);
        overlayP = (ImageView) findViewById(R.id.overlay_p);
        overlayQ = (ImageView) findViewById(R.id.overlay_q);
        overlayV = (ImageView) findViewById(R.id.overlay_v);
        playerAvatarSix = (ImageView) findViewById(R.id.player_avatar_six);
        popupButton = (Button) findViewById(R.id.popup_button);
        popupFrame = (FrameLayout) findViewById(R.id.popup_frame);
        progressH = (CircularProgress) findViewById(R.id.progress_h);
        right2CardImage = (ImageView) findViewById(R.id.right2_card_image);
        right2StatusIcon = (ImageView) findViewById(R.id.right2_status_icon);
        rightAvatar = (CircularImageView) findViewById(R.id.seat6_avatar);
        rightAvatar2 = (CircularImageView) findViewById(R.id.seat5_avatar);
        rightCard = (ImageView) findViewById(R.id.right_card);
        rightCardImage = (ImageView) findViewById(R.id.right_card_image);
        rightDealerIcon = (ImageView) findViewById(R.id.right_dealer_icon);
        rightGiftImage = (ImageView) findViewById(R.id.right_gift_image);
        rightGiftView = (ImageView) findViewById(R.id.right_gift_button);
        rightLowerHandRow = (LinearLayout) findViewById(R.id.right_lower_hand_row);
        rightLowerSeatBubbleText = (TextView) findViewById(R.id.right_lower_seat_bubble_text);
        rightLowerSeatCard = (ImageView) findViewById(R.id.card_image_j);
        rightLowerSeatFrame = (FrameLayout) findViewById(R.id.right_lower_seat_frame);
        rightPanel = (FrameLayout) findViewById(R.id.right_panel);
        rightPanel2 = (FrameLayout) findViewById(R.id.right_panel2);
        rightStatusIcon = (ImageView) findViewById(R.id.right_status_icon);
        rightUpperHandRow = (LinearLayout) findViewById(R.id.right_upper_hand_row);
        rightUpperSeatBubbleText = (TextView) findViewById(R.id.right_upper_seat_bubble_text);
        rightUpperSeatCard = (ImageView) findViewById(R.id.card_image_l);
        rightUpperSeatFrame = (FrameLayout) findViewById(R.id.right_upper_seat_frame);
        seatCornerIcon1 = (ImageView) findViewById(R.id.seat_corner_icon1);
        seatCornerIcon2 = (ImageView) findViewById(R.id.seat_corner_icon2);
        seatCornerIcon3 = (ImageView) findViewById(R.id.seat_corner_icon3);
        seatCornerIcon4 = (ImageView) findViewById(R.id.seat_corner_icon4);
        seatCornerIcon5 = (ImageView) findViewById(R.id.seat_corner_icon5);
        seatCornerIcon6 = (ImageView) findViewById(R.id.seat_corner_icon6);
        seatCornerText1 = (TextView) findViewById(R.id.seat_corner_text1);
        seatCornerText2 = (TextView) findViewById(R.id.seat_corner_text2);
        seatCornerText3 = (TextView) findViewById(R.id.seat_corner_text3);
        seatCornerText4 = (TextView) findViewById(R.id.seat_corner_text4);
        seatCornerText5 = (TextView) findViewById(R.id.seat_corner_text5);
        seatCornerText6 = (TextView) findViewById(R.id.seat_corner_text6);
        seatMarker1 = (ImageView) findViewById(R.id.seat_marker1);
        seatMarker2 = (ImageView) findViewById(R.id.seat_marker2);
        seatMarker3 = (ImageView) findViewById(R.id.seat_marker3);
        seatMarker4 = (ImageView) findViewById(R.id.seat_marker4);
        seatMarker5 = (ImageView) findViewById(R.id.seat_marker5);
        seatMarker6 = (ImageView) findViewById(R.id.seat_marker6);
        seatMarkerOne = (ImageView) findViewById(R.id.seat_marker_one);
        seatMarkerThree = (ImageView) findViewById(R.id.seat_marker_three);
        seatMarkerTwo = (ImageView) findViewById(R.id.seat_marker_two);
        secondGiftImage = (ImageView) findViewById(R.id.second_gift_image);
        secondScoreText = (TextView) findViewById(R.id.second_score_text);
        sideButton = (ImageView) findViewById(R.id.side_button);
        sideButtonBadge = (TextView) findViewById(R.id.side_button_badge);
        sixthGiftImage = (ImageView) findViewById(R.id.sixth_gift_image);
        smallNoteText = (TextView) findViewById(R.id.small_note_text);
        squareButton1 = (ImageView) findViewById(R.id.square_button1);
        squareButton2 = (ImageView) findViewById(R.id.square_button2);
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        teamNameFive = (TextView) findViewById(R.id.team_name_five);
        thirdGiftImage = (ImageView) findViewById(R.id.third_gift_image);
        timeoutIcon = (ImageView) findViewById(R.id.timeout_icon);
        tinyIcon1 = (ImageView) findViewById(R.id.tiny_icon1);
        tinyIcon2 = (ImageView) findViewById(R.id.tiny_icon2);
        toolIcon1 = (ImageView) findViewById(R.id.tool_icon1);
        toolIcon2 = (ImageView) findViewById(R.id.tool_icon2);
        toolIcon3 = (ImageView) findViewById(R.id.tool_icon3);
        toolIcon4 = (ImageView) findViewById(R.id.tool_icon4);
        toolIcon5 = (ImageView) findViewById(R.id.tool_icon5);
        toolIcon6 = (ImageView) findViewById(R.id.tool_icon6);
        toolIcon7 = (ImageView) findViewById(R.id.tool_icon7);
        toolLabel1 = (TextView) findViewById(R.id.tool_label1);
        toolLabel2 = (TextView) findViewById(R.id.tool_label2);
        toolbarButton1 = (ImageView) findViewById(R.id.toolbar_button1);
        toolbarButton2 = (ImageView) findViewById(R.id.toolbar_button2);
        toolbarButton3 = (ImageView) findViewById(R.id.toolbar_button3);
        toolbarButton4 = (ImageView) findViewById(R.id.toolbar_button4);
        toolbarWideButton = (Button) findViewById(R.id.toolbar_wide_button);
        topAvatar = (CircularImageView) findViewById(R.id.seat4_avatar);
        topCard = (ImageView) findViewById(R.id.top_card);
        topCardImage = (ImageView) findViewById(R.id.top_card_image);
        topDealerIcon = (ImageView) findViewById(R.id.top_dealer_icon);
        topGiftImage = (ImageView) findViewById(R.id.top_gift_image);
        topGiftView = (ImageView) findViewById(R.id.top_gift_button);
        topHandRow = (LinearLayout) findViewById(R.id.top_hand_row);
        topLeftBadgeFrame = (FrameLayout) findViewById(R.id.top_left_badge_frame);
        topLeftPlayedCard = (ImageView) findViewById(R.id.top_left_played_card);
        topRightPlayedCard = (ImageView) findViewById(R.id.top_right_played_card);
        topRightText = (TextView) findViewById(R.id.top_right_text);
        topSeatBubbleText = (TextView) findViewById(R.id.top_seat_bubble_text);
        topSeatCard = (ImageView) findViewById(R.id.card_image_h);
        topSeatFrame = (FrameLayout) findViewById(R.id.top_seat_frame);
        topSeatMovingCard = (ImageView) findViewById(R.id.top_seat_moving_card);
        topStatusIcon = (ImageView) findViewById(R.id.top_status_icon);
        topStatusPanel = (LinearLayout) findViewById(R.id.top_status_panel);
        topStatusText = (TextView) findViewById(R.id.top_status_text);
        topTurnCard = (ImageView) findViewById(R.id.top_turn_card);
        tutorialButton = (Button) findViewById(R.id.tutorial_button);
        upperCenterBanner = (ImageView) findViewById(R.id.upper_center_banner);
        waitingTextLayout = (LinearLayout) findViewById(R.id.waiting_text_layout);
        resultPanel1 = (LinearLayout) findViewById(R.id.result_panel1);
        resultPanel2 = (LinearLayout) findViewById(R.id.result_panel2);
        resultPanel3 = (LinearLayout) findViewById(R.id.result_panel3);
        resultPanel4 = (LinearLayout) findViewById(R.id.result_panel4);
        resultPanel5 = (LinearLayout) findViewById(R.id.result_panel5);
        frameT = (FrameLayout) findViewById(R.id.frame_t);
        dealerIconC2 = (ImageView) findViewById(R.id.dealer_icon_c2);
        hukumImage = (ImageView) findViewById(R.id.hukum_image);
        frameM = (FrameLayout) findViewById(R.id.frame_m);
        roundResultFrame = (FrameLayout) findViewById(R.id.round_result_frame);
        resultBanner = (TextView) findViewById(R.id.result_banner);
        cardImageS2 = (ImageView) findViewById(R.id.card_image_s2);
        frameT4 = (FrameLayout) findViewById(R.id.hint_frame);
        iconT1 = (ImageView) findViewById(R.id.icon_t1);
        magicBoxFrame = (FrameLayout) findViewById(R.id.magic_box_frame);
        tutorialFrame = (FrameLayout) findViewById(R.id.tutorial_frame);
        helpIconButton = (ImageView) findViewById(R.id.help_icon_button);
        closeTutorialButton = (Button) findViewById(R.id.close_tutorial_button);
        topGiftButton = (ImageView) findViewById(R.id.top_gift_button);
        rightGiftButton = (ImageView) findViewById(R.id.right_gift_button);
        switchBanner = (LinearLayout) findViewById(R.id.switch_banner);
        joinTableButton = (ImageView) findViewById(R.id.join_table_button);
        dismissBannerButton = (ImageView) findViewById(R.id.dismiss_banner_button);
        hintButton = (ImageView) findViewById(R.id.hint_button);
        footerIcon = (ImageView) findViewById(R.id.footer_icon);
        playedCardImageSeat4 = (ImageView) findViewById(R.id.card_image_b);
        playedCardImageSeat5 = (ImageView) findViewById(R.id.card_icon_one);
        next_tv = (TextView) findViewById(R.id.next_tv);
        playedCardImageSeat2 = (ImageView) findViewById(R.id.card_back_image);
        playedCardImageSeat6 = (ImageView) findViewById(R.id.card_icon_three);
        playedCardImageSeat3 = (ImageView) findViewById(R.id.card_icon_four);
        playedCardImageSelf = (ImageView) findViewById(R.id.card_icon_five);
        hostUserRematch = (TextView) findViewById(R.id.host_user_rematch);
        ImgMode = (ImageView) findViewById(R.id.img_mode);
        txtWaitingHint = (TextView) findViewById(R.id.start_label);
        img_trumpIcon = (ImageView) findViewById(R.id.img_trump_icon);
        txtRematch = (TextView) findViewById(R.id.txt_rematch);
        balH = (TextView) findViewById(R.id.bal_h);
        btnRematchYes = (TextView) findViewById(R.id.btn_rematch_yes);
        btnRematchNo = (TextView) findViewById(R.id.btn_rematch_no);
        bottomGiftAvatar = (CircularImageView) findViewById(R.id.bottom_gift_avatar);
        txtPleaseWait = (TextView) findViewById(R.id.message_text);
        nextBack = (ImageView) findViewById(R.id.next_back);
        bottomUserName = (TextView) findViewById(R.id.seat1_name);
        // The image slots of the flying icons, gift flights and seat/player icons, "name_1" on.
        for (int i = 0; i < flyingIcons.length; i++)
            flyingIcons[i] = (ImageView) findViewById(getResources().getIdentifier("flying_icons_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < layoutOneViews.length; i++)
            layoutOneViews[i] = (ImageView) findViewById(getResources().getIdentifier("layout_one_views_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < layoutTwoViews.length; i++)
            layoutTwoViews[i] = (ImageView) findViewById(getResources().getIdentifier("layout_two_views_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < layoutThreeViews.length; i++)
            layoutThreeViews[i] = (ImageView) findViewById(getResources().getIdentifier("layout_three_views_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < layoutFourViews.length; i++)
            layoutFourViews[i] = (ImageView) findViewById(getResources().getIdentifier("layout_four_views_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < layoutFiveViews.length; i++)
            layoutFiveViews[i] = (ImageView) findViewById(getResources().getIdentifier("layout_five_views_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < layoutSixViews.length; i++)
            layoutSixViews[i] = (ImageView) findViewById(getResources().getIdentifier("layout_six_views_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < seatIcons.length; i++)
            seatIcons[i] = (ImageView) findViewById(getResources().getIdentifier("seat_icons_" + (i + 1), "id", getPackageName()));
        for (int i = 0; i < playerIcons.length; i++)
            playerIcons[i] = (ImageView) findViewById(getResources().getIdentifier("player_icons_" + (i + 1), "id", getPackageName()));
        cardBorder1 = (ImageView) findViewById(2131363019);
        cardBorder2 = (ImageView) findViewById(2131363020);
        cardBorder3 = (ImageView) findViewById(2131363021);
        cardBorder4 = (ImageView) findViewById(2131363022);
        cardBorder5 = (ImageView) findViewById(2131363023);
        cardBorder6 = (ImageView) findViewById(2131363024);

        cardBorder1.setBackgroundResource(2131231050);
        cardBorder2.setBackgroundResource(2131231050);
        cardBorder3.setBackgroundResource(2131231050);
        cardBorder4.setBackgroundResource(2131231050);
        cardBorder5.setBackgroundResource(2131231050);
        cardBorder6.setBackgroundResource(2131231050);

        tableBackgroundView = (ImageView) findViewById(2131363815);

        avatarImage = (ImageView) findViewById(2131362367);
        topIcon = (ImageView) findViewById(2131363352);
        startLabel = (TextView) findViewById(2131362193);
        infoText = (TextView) findViewById(2131362421);
        confirmButton = (TextView) findViewById(2131362185);
        cancelButton = (TextView) findViewById(2131362184);
        statusText = (TextView) findViewById(2131361903);
        statusText.setVisibility(View.GONE);
        rootLayout = (FrameLayout) findViewById(2131363112);
        tableLayout = (FrameLayout) findViewById(2131363539);
        dealCardImage1 = (ImageView) findViewById(2131363921);
        cardIconOne = (ImageView) findViewById(2131363626);
        cardIconThree = (ImageView) findViewById(2131363627);
        cardBackImage = (ImageView) findViewById(2131362979);
        cardIconFour = (ImageView) findViewById(2131362980);
        cardIconFive = (ImageView) findViewById(2131362138);
        animatedCardView = (ImageView) findViewById(2131363341);
        // A non-empty VIP card URL selects appData.cardimage as the card back, and an empty one
        // selects the default resource. This method never loads cardimage itself, so the drawable
        // must already be in appData before this runs. The same check repeats for each card-back
        // view below.
        boolean empty = PreferenceManager.getVipStoreCardsLoadURL().isEmpty();
        // This local copy of appData is reused by every card-back branch below and by the magic
        // box check at the end.
        AppData appData = this.appData;
        if (!empty)
            animatedCardView.setImageDrawable(appData.cardimage);
        else
            animatedCardView.setImageResource(2131230995);

        cardDeckBadge = (ImageView) findViewById(2131363342);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            cardDeckBadge.setImageDrawable(appData.cardimage);
        else
            cardDeckBadge.setImageResource(2131230995);

        deckCardView = (ImageView) findViewById(2131362137);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            deckCardView.setImageDrawable(appData.cardimage);
        else
            deckCardView.setImageResource(2131230995);

        // The card back is set before the view is hidden, so it already shows the right image
        // whenever it is made visible again.
        deckCardView.setVisibility(View.GONE);

        dealCardImage2 = (ImageView) findViewById(2131363923);
        dealCardImage3 = (ImageView) findViewById(2131363630);
        dealCardImage4 = (ImageView) findViewById(2131363631);
        dealCardImage5 = (ImageView) findViewById(2131362983);
        dealCardImage6 = (ImageView) findViewById(2131362984);
        cardSlotThree = (ImageView) findViewById(2131363924);
        cardIcon = (ImageView) findViewById(2131362985);
        cardIconSix = (ImageView) findViewById(2131362986);
        dealCardImage7 = (ImageView) findViewById(2131363632);
        dealCardImage8 = (ImageView) findViewById(2131363633);
        bottomCard = (ImageView) findViewById(2131362140);
        dealCardImage9 = (ImageView) findViewById(2131363922);
        cardLeft = (ImageView) findViewById(2131362981);
        cardTopLeft = (ImageView) findViewById(2131362982);
        cardRight = (ImageView) findViewById(2131363628);
        cardBottomRight = (ImageView) findViewById(2131363629);
        bottomCardView = (ImageView) findViewById(2131362139);
        // The top seat's table card, and the other slot cards hideTopSlotCards clears.
        cardBottomLeft = (ImageView) findViewById(2131363922);
        cardImageS = (ImageView) findViewById(2131362986);
        cardSlotFour = (ImageView) findViewById(2131363632);
        cardSlotFive = (ImageView) findViewById(2131363633);
        cardSlotSix = (ImageView) findViewById(2131362140);

        flipCard = (FlipImageView) findViewById(2131362633);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            flipCard.setImageDrawable(appData.cardimage);
        else
            flipCard.setImageResource(2131230995);

        bottomBar = (LinearLayout) findViewById(2131362131);
        centerIcon = (ImageView) findViewById(2131362130);
        betAmountText = (TextView) findViewById(2131362132);
        // The bottom bar is INVISIBLE rather than GONE, so it keeps its place in the layout while
        // hidden.
        bottomBar.setVisibility(View.INVISIBLE);

        // The flip lasts 400 ms and turns only around the Y axis. X and Z rotation are switched
        // off so the card turns like a page.
        flipCard.setDuration(400);
        flipCard.setRotationYEnabled(true);
        flipCard.setRotationXEnabled(false);
        flipCard.setRotationZEnabled(false);
        flipCard.setVisibility(View.INVISIBLE);

        bigCenterText = (TextView) findViewById(2131363979);

        // INVISIBLE is used rather than GONE. A hidden view still takes part in layout, so these
        // card views keep their measured size and on-screen position while hidden.
        animatedCardView.setVisibility(View.INVISIBLE);
        cardDeckBadge.setVisibility(View.INVISIBLE);
        dealCardImage9.setVisibility(View.INVISIBLE);
        cardRight.setVisibility(View.INVISIBLE);
        cardBottomRight.setVisibility(View.INVISIBLE);
        bottomCardView.setVisibility(View.INVISIBLE);
        cardLeft.setVisibility(View.INVISIBLE);
        cardTopLeft.setVisibility(View.INVISIBLE);

        hideTopSlotCards();

        // FIND PLAYING CARDS //
        ImageView[] cards = cardViews;
        // Every id from my_card_1 up to my_card_N, where N is cardViews.length, must exist in the
        // layout. For i = 0 the name looked up is "my_card_1". A missing name makes getIdentifier
        // return 0 and findViewById return null, and the listener loop near the end of this method
        // then throws on that null entry.
        for (int i = 0; i < cards.length; i++) {
            cards[i] = (ImageView) findViewById(getResources().getIdentifier("my_card_" + (i + 1), "id", getPackageName()));
        }

        // Seat 1 //
        seat1Frame = (FrameLayout) findViewById(2131362145);
        seat1Avatar = (CircularImageView) findViewById(2131362147);
        seat1AvatarFrame = (ImageView) findViewById(2131362148);
        seat1ActionIcon = (ImageView) findViewById(2131362146);
        seat1Name = (TextView) findViewById(2131362150);
        seat1Timer = (CircularProgress) findViewById(2131362151);
        seat1Badge = (ImageView) findViewById(2131362152);
        bottomIcon = (ImageView) findViewById(2131362153);
        seat1StatusIcon = (ImageView) findViewById(2131362144);
        seat1DealerIcon = (ImageView) findViewById(2131362149);
        seat1Highlight = (ImageView) findViewById(2131364260);

        // Seat 2 //
        seat2Frame = (FrameLayout) findViewById(2131363936);
        seat2Avatar = (CircularImageView) findViewById(2131363938);
        seat2AvatarFrame = (ImageView) findViewById(2131363939);
        seat2ActionIcon = (ImageView) findViewById(2131363937);
        seat2Name = (TextView) findViewById(2131363941);
        seat2Timer = (CircularProgress) findViewById(2131363942);
        seat2Badge = (ImageView) findViewById(2131363943);
        cardSideExtra = (ImageView) findViewById(2131363944);
        seat2StatusIcon = (ImageView) findViewById(2131363934);
        seat2DealerIcon = (ImageView) findViewById(2131363940);
        seat2Highlight = (ImageView) findViewById(2131364265);

        // Seat 3 //
        seat3Frame = (FrameLayout) findViewById(2131362994);
        seat3Avatar = (CircularImageView) findViewById(2131362998);
        seat3AvatarFrame = (ImageView) findViewById(2131363000);
        seat3ActionIcon = (ImageView) findViewById(2131362996);
        seat3Name = (TextView) findViewById(2131363004);
        seat3Timer = (CircularProgress) findViewById(2131363006);
        seat3Badge = (ImageView) findViewById(2131363008);
        cardImage = (ImageView) findViewById(2131363010);
        seat3StatusIcon = (ImageView) findViewById(2131362990);
        seat3DealerIcon = (ImageView) findViewById(2131363002);
        seat3Highlight = (ImageView) findViewById(2131364261);

        // Seat 4 //
        seat4Frame = (FrameLayout) findViewById(2131362995);
        seat4Avatar = (CircularImageView) findViewById(2131362999);
        seat4AvatarFrame = (ImageView) findViewById(2131363001);
        seat4ActionIcon = (ImageView) findViewById(2131362997);
        seat4Name = (TextView) findViewById(2131363005);
        seat4Timer = (CircularProgress) findViewById(2131363007);
        seat4Badge = (ImageView) findViewById(2131363009);
        leftIcon2 = (ImageView) findViewById(2131363011);
        seat4StatusIcon = (ImageView) findViewById(2131362991);
        seat4DealerIcon = (ImageView) findViewById(2131363003);
        seat4Highlight = (ImageView) findViewById(2131364262);

        // Seat 5 //
        seat5Frame = (FrameLayout) findViewById(2131363643);
        seat5Avatar = (CircularImageView) findViewById(2131363647);
        seat5AvatarFrame = (ImageView) findViewById(2131363649);
        seat5ActionIcon = (ImageView) findViewById(2131363645);
        seat5Name = (TextView) findViewById(2131363653);
        seat5Timer = (CircularProgress) findViewById(2131363655);
        seat5Badge = (ImageView) findViewById(2131363657);
        rightIcon = (ImageView) findViewById(2131363659);
        seat5StatusIcon = (ImageView) findViewById(2131363639);
        seat5DealerIcon = (ImageView) findViewById(2131363651);
        seat5Highlight = (ImageView) findViewById(2131364263);

        // Seat 6 //
        seat6Frame = (FrameLayout) findViewById(2131363644);
        seat6Avatar = (CircularImageView) findViewById(2131363648);
        seat6AvatarFrame = (ImageView) findViewById(2131363650);
        seat6ActionIcon = (ImageView) findViewById(2131363646);
        seat6Name = (TextView) findViewById(2131363654);
        seat6Timer = (CircularProgress) findViewById(2131363656);
        seat6Badge = (ImageView) findViewById(2131363658);
        rightIcon2 = (ImageView) findViewById(2131363660);
        seat6StatusIcon = (ImageView) findViewById(2131363640);
        seat6DealerIcon = (ImageView) findViewById(2131363652);
        seat6Highlight = (ImageView) findViewById(2131364264);

        // All six seat frames are shown from the start. Empty seats are marked by their "Invite"
        // label and placeholder avatar, not by hiding the frame.
        seat1Frame.setVisibility(View.VISIBLE);
        seat2Frame.setVisibility(View.VISIBLE);
        seat3Frame.setVisibility(View.VISIBLE);
        seat5Frame.setVisibility(View.VISIBLE);
        seat4Frame.setVisibility(View.VISIBLE);
        seat6Frame.setVisibility(View.VISIBLE);

        // Seat highlights start hidden so that no seat is marked before play begins.
        seat1Highlight.setVisibility(View.INVISIBLE);
        seat2Highlight.setVisibility(View.INVISIBLE);
        seat3Highlight.setVisibility(View.INVISIBLE);
        seat5Highlight.setVisibility(View.INVISIBLE);
        seat4Highlight.setVisibility(View.INVISIBLE);
        seat6Highlight.setVisibility(View.INVISIBLE);

        magicBoxIcon = (ImageView) findViewById(2131363833);
        highTotalTextTwo = (TextView) findViewById(2131363121);
        highTotalTextTwo.setVisibility(View.GONE);
        firstDeckLayout = (FrameLayout) findViewById(2131362523);
        firstDeckRow = (LinearLayout) findViewById(2131362525);
        secondDeckLayout = (FrameLayout) findViewById(2131362488);
        secondDeckRow = (LinearLayout) findViewById(2131362490);
        noticeFrame = (FrameLayout) findViewById(2131363967);

        hintMessage = (TextView) findViewById(2131363980);
        actionButton = (Button) findViewById(2131363442);

        noticeFrame.setVisibility(View.GONE);

        bottomChatText = (TextView) findViewById(2131362288);
        bottomChatText.setVisibility(View.INVISIBLE);
        infoLabelFour = (TextView) findViewById(2131362289);
        infoLabelFour.setVisibility(View.INVISIBLE);
        infoLabelFive = (TextView) findViewById(2131362291);
        infoLabelFive.setVisibility(View.INVISIBLE);
        infoLabelSeven = (TextView) findViewById(2131362290);
        infoLabelSeven.setVisibility(View.INVISIBLE);
        infoLabelSix = (TextView) findViewById(2131362293);
        infoLabelSix.setVisibility(View.INVISIBLE);
        infoLabelOne = (TextView) findViewById(2131362292);
        infoLabelOne.setVisibility(View.INVISIBLE);

        // The length of firstPanels sets the bound for all twelve deck arrays filled here. Each
        // of the other eleven arrays must be at least that long, or this loop throws
        // ArrayIndexOutOfBoundsException. The same rule as for the hand cards applies: every
        // generated id name must exist in the layout, or the slot is filled with null.
        for (int i = 0; i < this.firstPanels.length; i++) {
            int number = i + 1;

            // For i = 0 the name is "deck_red_card_frame_1", so the numbering in the ids starts at
            // 1 while the array index starts at 0.
            firstPanels[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    "deck_red_card_frame_" + number, "id", getPackageName()));

            firstMarkerIcons[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildName(number, "deck_red_card_"), "id", getPackageName()));

            firstCounterTexts[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildName(number, "deck_red_counter_"), "id", getPackageName()));

            secondPanels[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    TextFormatter.buildName(number, "deck_green_card_frame_"), "id", getPackageName()));

            secondMarkerIcons[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildName(number, "deck_green_card_"), "id", getPackageName()));

            secondCounterTexts[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildName(number, "deck_green_counter_"), "id", getPackageName()));

            /// For winner ////
            thirdPanels[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    TextFormatter.buildNameWithSuffix(number, "deck_red_card_frame_", "_winner"), "id", getPackageName()));

            thirdMarkerIcons[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildNameWithSuffix(number, "deck_red_card_", "_winner"), "id", getPackageName()));

            thirdCounterTexts[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildNameWithSuffix(number, "deck_red_counter_", "_winner"), "id", getPackageName()));

            fourthPanels[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    TextFormatter.buildNameWithSuffix(number, "deck_green_card_frame_", "_winner"), "id", getPackageName()));

            fourthMarkerIcons[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildNameWithSuffix(number, "deck_green_card_", "_winner"), "id", getPackageName()));

            fourthCounterTexts[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextFormatter.buildNameWithSuffix(number, "deck_green_counter_", "_winner"), "id", getPackageName()));
        }

        firstDeckBack = (FrameLayout) findViewById(2131362510);
        // With a URL, the background arrives only when Glide finishes loading, which happens after
        // this method has returned. Until then the view keeps whatever background the layout gave
        // it. Each deck back gets its own target with its own index (3, 0, 1, 2 in this method),
        // so the four loads do not share a target.
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 3));
        } else
            firstDeckBack.setBackgroundResource(2131230995);

        firstDeckCount = (TextView) findViewById(2131362521);
        secondDeckBack = (FrameLayout) findViewById(2131362476);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 0));
        else
            secondDeckBack.setBackgroundResource(2131230995);

        firstDeckIcon = (ImageView) findViewById(2131362511);
        secondDeckCount = (TextView) findViewById(2131362486);
        seat3Row = (LinearLayout) findViewById(2131362992);
        seat4Row = (LinearLayout) findViewById(2131362993);
        seat2Row = (LinearLayout) findViewById(2131363935);
        seat5Row = (LinearLayout) findViewById(2131363641);
        seat6Row = (LinearLayout) findViewById(2131363642);
        loadingFrame = (FrameLayout) findViewById(2131362751);
        loadingImage = (ImageView) findViewById(2131362755);
        loadingProgress = (ProgressBar) findViewById(2131362271);
        waitingFrame = (FrameLayout) findViewById(2131364276);
        waitingTitle = (TextView) findViewById(2131364294);
        waitingText = (TextView) findViewById(2131364275);
        firstWinnerDeckLayout = (FrameLayout) findViewById(2131362524);
        firstWinnerDeckRow = (LinearLayout) findViewById(2131362526);
        secondWinnerDeckLayout = (FrameLayout) findViewById(2131362489);
        secondWinnerDeckRow = (LinearLayout) findViewById(2131362491);
        firstWinnerDeckBack = (FrameLayout) findViewById(2131362512);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 1));
        else
            firstWinnerDeckBack.setBackgroundResource(2131230995);

        firstWinnerDeckCount = (TextView) findViewById(2131362522);
        secondWinnerDeckBack = (FrameLayout) findViewById(2131362477);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 2));
        else
            secondWinnerDeckBack.setBackgroundResource(2131230995);

        secondWinnerDeckCount = (TextView) findViewById(2131362487);
        waitingFrame.setVisibility(View.INVISIBLE);
        overlayImageOne = (ImageView) findViewById(2131363350);
        overlayImageOne.setVisibility(View.INVISIBLE);
        overlayImageTwo = (ImageView) findViewById(2131363898);
        overlayImageTwo.setVisibility(View.INVISIBLE);
        backButton = (ImageView) findViewById(2131362007);
        chipsButton = (Button) findViewById(2131362321);
        coinBaseImage = (ImageView) findViewById(2131362753);
        coinImage = (ImageView) findViewById(2131362754);
        actionIcon1 = (ImageView) findViewById(2131362809);
        actionIcon2 = (ImageView) findViewById(2131362295);
        actionIcon3 = (ImageView) findViewById(2131362218);
        actionIcon3Text = (TextView) findViewById(2131362219);
        actionIcon4 = (ImageView) findViewById(2131363460);
        notificationBadgeLayout = (FrameLayout) findViewById(2131363456);
        notificationCountView = (TextView) findViewById(2131363457);
        statusMessageText = (TextView) findViewById(2131363553);
        menuActionButton = (Button) findViewById(2131363753);
        bottomRow = (LinearLayout) findViewById(2131363926);
        LinearLayout layout = (LinearLayout) findViewById(2131363927);
        coinImage.setVisibility(View.INVISIBLE);
        noticeText = (TextView) findViewById(2131363337);
        noticeText.setVisibility(View.GONE);

        // Menu //
        menuFrame = (FrameLayout) findViewById(2131362011);
        menuPanel = (RelativeLayout) findViewById(2131362027);
        menuItemIcon1 = (ImageView) findViewById(2131362360);
        menuItemIcon2 = (ImageView) findViewById(2131362603);
        menuItemText2 = (TextView) findViewById(2131362605);
        menuItemIcon3 = (ImageView) findViewById(2131363811);
        menuItemText3 = (TextView) findViewById(2131363812);
        menuItemIcon4 = (ImageView) findViewById(2131363818);
        menuItemText4 = (TextView) findViewById(2131363821);
        menuItemIcon5 = (ImageView) findViewById(2131362729);
        menuItemText5 = (TextView) findViewById(2131362731);
        soundText = (TextView) findViewById(2131363772);
        vibrateText = (TextView) findViewById(2131364206);
        soundIcon = (ImageView) findViewById(2131363769);
        vibrateIcon = (ImageView) findViewById(2131364203);
        menuItemIcon6 = (ImageView) findViewById(2131362727);
        menuItemIcon7 = (ImageView) findViewById(2131363732);
        menuItemText7 = (TextView) findViewById(2131363733);
        menuItemIcon8 = (ImageView) findViewById(2131363730);

        // Popup //
        popupLayout = (LinearLayout) findViewById(2131363605);
        popupText = (TextView) findViewById(2131363606);
        popupIconTwo = (ImageView) findViewById(2131362362);
        popupIconOne = (ImageView) findViewById(2131361816);
        popupLayout.setVisibility(View.GONE);

        // Reward coins //
        flyingCoinsLayout = (FrameLayout) findViewById(2131363099);
        rewardButtonLayout = (FrameLayout) findViewById(2131363101);
        rewardIcon = (ImageView) findViewById(2131363100);
        rewardText = (TextView) findViewById(2131363102);
        // The coin array's length decides how many coin views are created.
        ImageView[] coins = this.flyingCoins;
        // Coin views are created in code, one per slot of flyingCoins, and added to
        // flyingCoinsLayout. They start invisible. Each call to this method adds a fresh set, so
        // it is meant to run once per activity instance.
        for (int i = 0; i < coins.length; i++) {
            coins[i] = new ImageView(this);
            coins[i].setImageResource(2131231368);
            flyingCoinsLayout.addView(coins[i]);
            coins[i].setVisibility(View.INVISIBLE);
        }

        // Line views are looked up by the names "line1" up to "lineN", where N is
        // lineViews.length.
        ImageView[] lines = lineViews;
        for (int i = 0; i < lines.length; i++) {
            lines[i] = (ImageView) findViewById(getResources().getIdentifier("line" + (i + 1), "id", getPackageName()));
        }

        menuFrame.setVisibility(View.GONE);

        // Show/hide and popup show/hide load the same animation resources but as separate
        // Animation instances. An Animation holds its own running state, so separate instances let
        // the menu and the popup animate at the same time without disturbing each other.
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772061);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772060);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772046);
        blinkAnimation.setRepeatCount(1);
        // The repeat count that takes effect is the last one set, -1, which is Animation.INFINITE.
        // The blink therefore runs until it is cancelled or cleared.
        blinkAnimation.setRepeatCount(-1);
        blinkAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        AnimationUtils.loadAnimation(getApplicationContext(), 2130772047);
        introAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772038);
        AnimationUtils.loadAnimation(getApplicationContext(), 2130772039);
        popupShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772061);
        panelSlideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772060);
        rewardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772034);
        coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772058);
        extraAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772069);
        introAnimation.setAnimationListener(new AnimationEndListener2(this, 0));

        // Endless spin of the coin image around its vertical axis
        coinSpinAnimator = ObjectAnimator.ofFloat(coinImage, "rotationY", new float[]{0.0F, 360.0F});
        // Each full turn takes 3600 ms, which is 10 degrees every 100 ms. The linear interpolator
        // keeps that speed constant, so there is no slow-down where one loop joins the next. A
        // repeat count of -1 is ValueAnimator.INFINITE. The animator is only built here and is
        // never started in this method.
        coinSpinAnimator.setDuration(3600L);
        coinSpinAnimator.setRepeatCount(-1);
        coinSpinAnimator.setInterpolator(new LinearInterpolator());

        // Both calls run after every lookup above, so any view field they touch is already
        // assigned. The seat names, icons and timers set below come after resetTable, so
        // those values are the ones that show.
        layoutViews();
        resetTable();

        // Seat 1 is not labelled "Invite". It belongs to the local user, whose picture is loaded
        // into seat1Avatar further down. Seats 2 to 6 start as empty seats.
        seat2Name.setText("Invite");
        seat5Name.setText("Invite");
        seat3Name.setText("Invite");
        seat6Name.setText("Invite");
        seat4Name.setText("Invite");

        seat1StatusIcon.setVisibility(View.INVISIBLE);
        seat2StatusIcon.setVisibility(View.INVISIBLE);
        seat3StatusIcon.setVisibility(View.INVISIBLE);
        seat5StatusIcon.setVisibility(View.INVISIBLE);
        seat4StatusIcon.setVisibility(View.INVISIBLE);
        seat6StatusIcon.setVisibility(View.INVISIBLE);
        seat1DealerIcon.setVisibility(View.INVISIBLE);
        seat3DealerIcon.setVisibility(View.INVISIBLE);
        seat4DealerIcon.setVisibility(View.INVISIBLE);
        seat2DealerIcon.setVisibility(View.INVISIBLE);
        seat5DealerIcon.setVisibility(View.INVISIBLE);
        seat6DealerIcon.setVisibility(View.INVISIBLE);

        // Both decks and the table area start GONE, so they take no space until they are shown.
        firstDeckLayout.setVisibility(View.GONE);
        secondDeckLayout.setVisibility(View.GONE);
        tableLayout.setVisibility(View.GONE);

        // Seat timers use GONE rather than INVISIBLE, so they take no layout space until they are
        // shown.
        seat2Timer.setVisibility(View.GONE);
        seat5Timer.setVisibility(View.GONE);
        seat6Timer.setVisibility(View.GONE);
        seat1Timer.setVisibility(View.GONE);
        seat3Timer.setVisibility(View.GONE);
        seat4Timer.setVisibility(View.GONE);

        // Only the local user's seat starts with a visible action icon. The other five stay
        // invisible.
        seat1ActionIcon.setVisibility(View.VISIBLE);
        seat3ActionIcon.setVisibility(View.INVISIBLE);
        seat4ActionIcon.setVisibility(View.INVISIBLE);
        seat2ActionIcon.setVisibility(View.INVISIBLE);
        seat5ActionIcon.setVisibility(View.INVISIBLE);
        seat6ActionIcon.setVisibility(View.INVISIBLE);

        // Press animations and click handling //
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        // Each ScaleButtonEffect gets the same setup: default scale, push and release durations,
        // the shared interpolator, and clicks routed to this activity's onClick. Any new pressable
        // view should follow the same six steps.
        ScaleButtonEffect confirmEffect = ScaleButtonEffect.attach(confirmButton);
        confirmEffect.enableCancelOnMove();
        confirmEffect.resetDownDuration();
        confirmEffect.resetUpDuration();
        confirmEffect.setDownInterpolator(interpolator);
        confirmEffect.setUpInterpolator(interpolator);
        confirmEffect.setClickListener(this);

        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(cancelButton);
        cancelEffect.enableCancelOnMove();
        cancelEffect.resetDownDuration();
        cancelEffect.resetUpDuration();
        cancelEffect.setDownInterpolator(interpolator);
        cancelEffect.setUpInterpolator(interpolator);
        cancelEffect.setClickListener(this);

        ScaleButtonEffect startEffect = ScaleButtonEffect.attach(startLabel);
        startEffect.enableCancelOnMove();
        startEffect.resetDownDuration();
        startEffect.resetUpDuration();
        startEffect.setDownInterpolator(interpolator);
        startEffect.setUpInterpolator(interpolator);
        startEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(backButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon1, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon2, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon3, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon4, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(menuItemIcon1, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(menuItemIcon2, interpolator, interpolator, this);

        ScaleButtonEffect menuText2Effect = ScaleButtonEffect.attach(menuItemText2);
        menuText2Effect.enableCancelOnMove();
        menuText2Effect.resetDownDuration();
        menuText2Effect.resetUpDuration();
        menuText2Effect.setDownInterpolator(interpolator);
        menuText2Effect.setUpInterpolator(interpolator);
        menuText2Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon3, interpolator, interpolator, this);

        ScaleButtonEffect menuText3Effect = ScaleButtonEffect.attach(menuItemText3);
        menuText3Effect.enableCancelOnMove();
        menuText3Effect.resetDownDuration();
        menuText3Effect.resetUpDuration();
        menuText3Effect.setDownInterpolator(interpolator);
        menuText3Effect.setUpInterpolator(interpolator);
        menuText3Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon4, interpolator, interpolator, this);

        ScaleButtonEffect menuText4Effect = ScaleButtonEffect.attach(menuItemText4);
        menuText4Effect.enableCancelOnMove();
        menuText4Effect.resetDownDuration();
        menuText4Effect.resetUpDuration();
        menuText4Effect.setDownInterpolator(interpolator);
        menuText4Effect.setUpInterpolator(interpolator);
        menuText4Effect.setClickListener(this);

        ScaleButtonEffect menuText5Effect = ScaleButtonEffect.attach(menuItemText5);
        menuText5Effect.enableCancelOnMove();
        menuText5Effect.resetDownDuration();
        menuText5Effect.resetUpDuration();
        menuText5Effect.setDownInterpolator(interpolator);
        menuText5Effect.setUpInterpolator(interpolator);
        menuText5Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon5, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(soundIcon, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(vibrateIcon, interpolator, interpolator, this);

        ScaleButtonEffect soundTextEffect = ScaleButtonEffect.attach(soundText);
        soundTextEffect.enableCancelOnMove();
        soundTextEffect.resetDownDuration();
        soundTextEffect.resetUpDuration();
        soundTextEffect.setDownInterpolator(interpolator);
        soundTextEffect.setUpInterpolator(interpolator);
        soundTextEffect.setClickListener(this);

        ScaleButtonEffect vibrateTextEffect = ScaleButtonEffect.attach(vibrateText);
        vibrateTextEffect.enableCancelOnMove();
        vibrateTextEffect.resetDownDuration();
        vibrateTextEffect.resetUpDuration();
        vibrateTextEffect.setDownInterpolator(interpolator);
        vibrateTextEffect.setUpInterpolator(interpolator);
        vibrateTextEffect.setClickListener(this);

        // The vibrate icon and its label are set together from the stored preference. Anything
        // that toggles vibration has to update both, because this method sets them only once.
        if (PreferenceManager.GetVibrate()) {
            vibrateIcon.setBackgroundResource(2131231618);
            vibrateText.setText("Vibrate ON");
        } else {
            vibrateIcon.setBackgroundResource(2131231617);
            vibrateText.setText("Vibrate OFF");
        }
        // The sound icon and label follow the same rule as vibrate: both come from the stored
        // preference and must change together.
        if (PreferenceManager.GetSound()) {
            soundText.setText("Sound ON");
            soundIcon.setBackgroundResource(2131231616);
        } else {
            soundText.setText("Sound OFF");
            soundIcon.setBackgroundResource(2131231615);
        }

        com.applovin.impl.E1_2.D(menuItemIcon6, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(menuItemIcon7, interpolator, interpolator, this);

        ScaleButtonEffect menuText7Effect = ScaleButtonEffect.attach(menuItemText7);
        menuText7Effect.enableCancelOnMove();
        menuText7Effect.resetDownDuration();
        menuText7Effect.resetUpDuration();
        menuText7Effect.setDownInterpolator(interpolator);
        menuText7Effect.setUpInterpolator(interpolator);
        menuText7Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon8, interpolator, interpolator, this);

        ScaleButtonEffect seat1AvatarEffect = ScaleButtonEffect.attach(seat1Avatar);
        seat1AvatarEffect.enableCancelOnMove();
        seat1AvatarEffect.resetDownDuration();
        seat1AvatarEffect.resetUpDuration();
        seat1AvatarEffect.setDownInterpolator(interpolator);
        seat1AvatarEffect.setUpInterpolator(interpolator);
        seat1AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(this.seat1ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat3AvatarEffect = ScaleButtonEffect.attach(seat3Avatar);
        seat3AvatarEffect.enableCancelOnMove();
        seat3AvatarEffect.resetDownDuration();
        seat3AvatarEffect.resetUpDuration();
        seat3AvatarEffect.setDownInterpolator(interpolator);
        seat3AvatarEffect.setUpInterpolator(interpolator);
        seat3AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat3ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat4AvatarEffect = ScaleButtonEffect.attach(seat4Avatar);
        seat4AvatarEffect.enableCancelOnMove();
        seat4AvatarEffect.resetDownDuration();
        seat4AvatarEffect.resetUpDuration();
        seat4AvatarEffect.setDownInterpolator(interpolator);
        seat4AvatarEffect.setUpInterpolator(interpolator);
        seat4AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat4ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat2AvatarEffect = ScaleButtonEffect.attach(seat2Avatar);
        seat2AvatarEffect.enableCancelOnMove();
        seat2AvatarEffect.resetDownDuration();
        seat2AvatarEffect.resetUpDuration();
        seat2AvatarEffect.setDownInterpolator(interpolator);
        seat2AvatarEffect.setUpInterpolator(interpolator);
        seat2AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat2ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat5AvatarEffect = ScaleButtonEffect.attach(seat5Avatar);
        seat5AvatarEffect.enableCancelOnMove();
        seat5AvatarEffect.resetDownDuration();
        seat5AvatarEffect.resetUpDuration();
        seat5AvatarEffect.setDownInterpolator(interpolator);
        seat5AvatarEffect.setUpInterpolator(interpolator);
        seat5AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat5ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat6AvatarEffect = ScaleButtonEffect.attach(seat6Avatar);
        seat6AvatarEffect.enableCancelOnMove();
        seat6AvatarEffect.resetDownDuration();
        seat6AvatarEffect.resetUpDuration();
        seat6AvatarEffect.setDownInterpolator(interpolator);
        seat6AvatarEffect.setUpInterpolator(interpolator);
        seat6AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat6ActionIcon, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(popupIconOne, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(popupIconTwo, interpolator, interpolator, this);
        // The seats' gift buttons, the invitation banner's join/dismiss and the magic box.
        com.applovin.impl.E1_2.D(giftImage, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(leftGiftButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(left2GiftButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(topGiftButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(rightGiftButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(playerAvatarSix, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(joinTableButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(dismissBannerButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(magicBoxFrame, interpolator, interpolator, this);

        ScaleButtonEffect rewardEffect = ScaleButtonEffect.attach(rewardButtonLayout);
        rewardEffect.enableCancelOnMove();
        rewardEffect.resetDownDuration();
        rewardEffect.resetUpDuration();
        rewardEffect.setDownInterpolator(interpolator);
        rewardEffect.setUpInterpolator(interpolator);
        rewardEffect.setClickListener(this);

        ScaleButtonEffect menuActionEffect = ScaleButtonEffect.attach(menuActionButton);
        menuActionEffect.enableCancelOnMove();
        menuActionEffect.resetDownDuration();
        menuActionEffect.resetUpDuration();
        menuActionEffect.setDownInterpolator(interpolator);
        menuActionEffect.setUpInterpolator(interpolator);
        menuActionEffect.setClickListener(this);

        ScaleButtonEffect actionButtonEffect = ScaleButtonEffect.attach(actionButton);
        actionButtonEffect.enableCancelOnMove();
        actionButtonEffect.resetDownDuration();
        actionButtonEffect.resetUpDuration();
        actionButtonEffect.setDownInterpolator(interpolator);
        actionButtonEffect.setUpInterpolator(interpolator);
        actionButtonEffect.setClickListener(this);

        // The hand cards use the shared cardClickListener and cardTouchListener instead of this
        // activity's onClick. Every entry in cards must be non-null here.
        cardClickListener = new PlayerTokenClickListener(this);
        cardTouchListener = new PlayerTouchListener(this, 0);
        for (View card : cards) {
            card.setOnClickListener(cardClickListener);
            card.setOnTouchListener(cardTouchListener);
        }

        // Seats 2 to 6 get the same placeholder avatar background. Seat 1 is filled with the
        // user's picture below instead.
        seat2Avatar.setBackgroundResource(2131231641);
        seat3Avatar.setBackgroundResource(2131231641);
        seat5Avatar.setBackgroundResource(2131231641);
        seat4Avatar.setBackgroundResource(2131231641);
        seat6Avatar.setBackgroundResource(2131231641);

        // A stored VIP avatar takes precedence over the user's own picture, and an empty string
        // falls back to that picture. The VIP value is joined directly onto the S3 base URL with
        // no separator added, so the two must already fit together as one URL.
        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
            loadAvatar(seat1Avatar, PreferenceManager.GetUserPicture());
        } else {
            loadAvatar(seat1Avatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
        }
        // The string concatenation turns the formatted chip count into text for the button.
        chipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        applyTextStyles();
        // This is cleared last, after all setup above. Any action queued before this point is
        // dropped.
        queuedActions.clear();
        // The timer starts only while time remains and the box has not been clicked. A clicked box
        // shows as opened whatever the time. When the time is 0 or less and the box was never
        // clicked, neither call runs and the icon keeps its layout state.
        if (appData.magicBoxTime > 0 && !appData.IsClickMagicBox) {
            startMagicBoxTimer();
        } else if (appData.IsClickMagicBox) {
            collectMagicBox();
        }
    }
    public int centerCardTop;
    public TextView seatCornerText2;
    public ImageView tinyIcon2;
    public TextView rightUpperSeatBubbleText;
    public TextView seatCornerText3;
    public FrameLayout.LayoutParams leftLowerBubbleParams;
    public TextView seatCornerText4;
    public FrameLayout.LayoutParams leftUpperBubbleParams;
    public LinearLayout topHandRow;
    public TextView seatCornerText5;
    public FrameLayout.LayoutParams bottomBubbleParams;
    public LinearLayout leftLowerHandRow;
    public TextView seatCornerText6;
    public FrameLayout.LayoutParams topBubbleParams;
    public LinearLayout rightLowerHandRow;
    public CircularProgress avatarProgress1;
    public FrameLayout.LayoutParams rightLowerBubbleParams;
    public LinearLayout leftUpperHandRow;
    public CircularProgress avatarProgress2;
    public TextView toolLabel1;
    public FrameLayout.LayoutParams rightUpperBubbleParams;
    public LinearLayout rightUpperHandRow;
    public ImageView topSeatCard;
    public CircularProgress avatarProgress3;
    public TextView toolLabel2;
    public ImageView leftLowerSeatCard;
    public CircularProgress avatarProgress4;
    public ImageView rightLowerSeatCard;
    public CircularProgress avatarProgress5;
    public ImageView leftUpperSeatCard;
    public CircularProgress avatarProgress6;
    public LinearLayout infoBanner;
    public ImageView rightUpperSeatCard;
    public ImageView avatarCover1;
    public ImageView avatarCover2;
    public ImageView toolIcon6;
    public ImageView bannerIcon1;
    public ImageView overlayCard;
    public ImageView avatarCover3;
    public ImageView toolIcon7;
    public ImageView bannerIcon2;
    public ImageView dealCard1;
    public ImageView avatarCover4;
    public FrameLayout centerSpinnerFrame;
    public ImageView dealCard2;
    public ImageView avatarCover5;
    public ImageView centerSpinnerImage;
    public ImageView dealCard3;
    public ImageView avatarCover6;
    public ImageView dealCard4;
    public ImageView avatarCover7;
    public ImageView dealCard5;
    public ImageView avatarCover8;
    public FrameLayout.LayoutParams avatarParams;
    public ImageView dealCard6;
    public ImageView avatarCover9;
    public FrameLayout.LayoutParams largeAvatarParams;
    public FrameLayout popupFrame;
    public ImageView avatarCover10;
    public Button popupButton;
    public ImageView avatarCover11;
    public ImageView avatarCover12;
    public ImageView badgeIcon1;
    public ImageView badgeIcon2;
    public TextView centerInfoText;
    public ImageView badgeIcon3;
    public TranslateAnimation leftLowerToCenterAnim;
    public TextView topStatusText;
    public FrameLayout bottomSeatFrame;
    public ImageView badgeIcon4;
    public ImageView toolbarButton1;
    public TranslateAnimation leftUpperToCenterAnim;
    public ImageView centerDialogImage;
    public FrameLayout topSeatFrame;
    public ImageView squareButton1;
    public TranslateAnimation topToCenterAnim;
    public TextView bannerText;
    public FrameLayout leftLowerSeatFrame;
    public ImageView squareButton2;
    public TranslateAnimation bottomToCenterAnim;
    public FrameLayout rightLowerSeatFrame;
    public ImageView seatCornerIcon1;
    public ImageView toolbarButton2;
    public TranslateAnimation rightLowerToCenterAnim;
    public FrameLayout topLeftBadgeFrame;
    public FrameLayout leftUpperSeatFrame;
    public ImageView seatCornerIcon2;
    public ImageView toolbarButton3;
    public TranslateAnimation rightUpperToCenterAnim;
    public ImageView bonusIcon;
    public FrameLayout rightUpperSeatFrame;
    public ImageView seatCornerIcon3;
    public ImageView toolbarButton4;
    public TranslateAnimation bottomToCenterHoldAnim;
    public CircularImageView avatarImage1;
    public ImageView seatCornerIcon4;
    public ImageView sideButton;
    public TranslateAnimation leftLowerToCenterHoldAnim;
    public CircularImageView avatarImage2;
    public ImageView seatCornerIcon5;
    public TranslateAnimation rightLowerToCenterHoldAnim;
    public CircularImageView avatarImage3;
    public ImageView seatCornerIcon6;
    public TranslateAnimation topToCenterHoldAnim;
    public CircularImageView avatarImage4;
    public ImageView avatarFrame1;
    public TextView cornerBadgeText;
    public TranslateAnimation leftUpperToCenterHoldAnim;
    public CircularImageView avatarImage5;
    public ImageView avatarFrame2;
    public TextView sideButtonBadge;
    public TranslateAnimation rightUpperToCenterHoldAnim;
    public CircularImageView avatarImage6;
    public ImageView avatarFrame3;
    public int myHandCardTop;
    public ImageView avatarOverlay1;
    public ImageView avatarFrame4;
    public LinearLayout topStatusPanel;
    public ImageView iconM4b;
    public int myHandCardSink;
    public ImageView avatarOverlay2;
    public ImageView avatarFrame5;
    public int topSeatCardY;
    public ImageView avatarOverlay3;
    public ImageView avatarFrame6;
    public int leftLowerSeatCardX;
    public ImageView avatarOverlay4;
    public int leftLowerSeatCardY;
    public ImageView avatarOverlay5;
    public int leftUpperSeatCardX;
    public ImageView avatarOverlay6;
    public int leftUpperSeatCardY;
    public ImageView lowerCenterBanner;
    public Button toolbarWideButton;
    public int rightLowerSeatCardX;
    public ImageView seatMarker1;
    public ImageView upperCenterBanner;
    public ImageView inputBarIcon;
    public int rightLowerSeatCardY;
    public ImageView seatMarker2;
    public ImageView toolIcon1;
    public int rightUpperSeatCardX;
    public ImageView seatMarker3;
    public TextView topRightText;
    public ImageView toolIcon2;
    public TextView bottomSeatBubbleText;
    public int rightUpperSeatCardY;
    public ImageView seatMarker4;
    public ImageView toolIcon3;
    public TextView leftLowerSeatBubbleText;
    public int bottomSeatCardX;
    public int bottomSeatCardY;

    // Views and sizes that layoutViews places.
    // One marker and one face-down card a hand card (13) at each seat.
    public ImageView[] topSeatIcons = new ImageView[13], leftUpperSeatIcons = new ImageView[13], leftLowerSeatIcons = new ImageView[13],
            rightUpperSeatIcons = new ImageView[13], rightLowerSeatIcons = new ImageView[13], bottomSeatIcons = new ImageView[13];
    public ImageView[] topHandCards = new ImageView[13], leftUpperHandCards = new ImageView[13], leftLowerHandCards = new ImageView[13],
            rightUpperHandCards = new ImageView[13], rightLowerHandCards = new ImageView[13], rowImages = new ImageView[0];
    public final int[] myHandCardLefts = new int[13];
    public int centerCardLeft;
    public float zoomScale;
    public TextView topSeatBubbleText, leftUpperSeatBubbleText, rightLowerSeatBubbleText, seatCornerText1;
    public ImageView seatMarker5, seatMarker6, toolIcon4, toolIcon5, tinyIcon1;

        /**
     * Sizes and places every view of the table from the screen size. Coordinates are written
     * against a 1280 x 720 reference and scaled as value * reference / 1280 or / 720. All bound
     * view fields and all card and icon arrays must be non-null before the call. It creates new
     * ImageViews and adds them to the hand rows and seat frames, so a second call adds a second
     * set beside the first.
     */
    public final void layoutViews() {
        // The arrays are filled in place through these locals, so each field must already hold an
        // allocated array.
        ImageView[] rightUpperSeatIcons = this.rightUpperSeatIcons;
        ImageView[] rightLowerSeatIcons = this.rightLowerSeatIcons;
        ImageView[] topSeatIcons = this.topSeatIcons;
        ImageView[] leftUpperSeatIcons = this.leftUpperSeatIcons;
        ImageView[] leftLowerSeatIcons = this.leftLowerSeatIcons;
        ImageView[] bottomSeatIcons = this.bottomSeatIcons;
        ImageView[] rightUpperHandCards = this.rightUpperHandCards;
        ImageView[] leftUpperHandCards = this.leftUpperHandCards;
        ImageView[] rightLowerHandCards = this.rightLowerHandCards;
        ImageView[] leftLowerHandCards = this.leftLowerHandCards;
        ImageView[] topHandCards = this.topHandCards;
        AppData appData = this.appData;
        int oriWidth = appData.ori_Width;
        int oriHeight = appData.ori_Height;
        // Multiplying before dividing keeps integer precision; 567 / 1280 alone would be 0. At
        // ori_Height 1080: 1080 * 143 / 720 = 214 (214.5 truncated).
        topSeatCardY = oriHeight * 143 / 720;
        bottomSeatCardX = oriWidth * 567 / 1280;
        bottomSeatCardY = oriHeight * 536 / 720;
        leftLowerSeatCardX = oriWidth * 273 / 1280;
        leftLowerSeatCardY = oriHeight * 296 / 720;
        leftUpperSeatCardX = oriWidth * 273 / 1280;
        leftUpperSeatCardY = oriHeight * 110 / 720;
        rightLowerSeatCardX = oriWidth * 870 / 1280;
        rightLowerSeatCardY = oriHeight * 342 / 720;
        rightUpperSeatCardX = oriWidth * 870 / 1280;
        rightUpperSeatCardY = oriHeight * 156 / 720;

        // Sizes below scale from the static AppData.Width, while the seat coordinates above scale
        // from appData.ori_Width and ori_Height. Keep each value on the dimension it already uses.
        int screenWidth = AppData.Width;
        // Each size keeps its aspect ratio from the width. At Width 1920: cardW = 130, cardH = 130
        // * 120 / 87 = 179, stripW = 150, stripH = 222, smallW = 180.
        int cardW = screenWidth * 87 / 1280;
        int cardH = cardW * 120 / 87;
        int stripW = screenWidth * 100 / 1280;
        int stripH = stripW * 148 / 100;
        int smallW = screenWidth * 120 / 1280;
        // Computed in int arithmetic and then widened, so cardHeight carries no fraction: 120 *
        // 168 / 120 = 168 at the reference width.
        cardHeight = smallW * 168 / 120;
        cardWidth = smallW;

        // ---------- Cards played on the table, one per seat ----------
        int halfScreenX = oriWidth / 2;
        int halfCardW = cardW / 2;
        // Left edge that centres a card horizontally. At ori_Width 1280 with cardW 87: 640 - 43 =
        // 597.
        int centerCardX = halfScreenX - halfCardW;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardW, cardH);
        params.leftMargin = centerCardX;
        params.topMargin = appData.ori_Height * 397 / 720;
        FrameLayout.LayoutParams params1 = a_2.g(cardIconFive, params, cardW, cardH);
        // The left table cards end one card height left of the centre line: 597 + 43 - 120 = 520
        // at the reference size.
        int leftTableX = params1.leftMargin = centerCardX + halfCardW - cardH;
        params1.topMargin = appData.ori_Height * 365 / 720;
        FrameLayout.LayoutParams params2 = a_2.g(cardBackImage, params1, cardW, cardH);
        params2.leftMargin = leftTableX;
        params2.topMargin = appData.ori_Height * 250 / 720;
        FrameLayout.LayoutParams params3 = a_2.g(cardIconFour, params2, cardW, cardH);
        params3.topMargin = appData.ori_Height * 217 / 720;
        params3.leftMargin = centerCardX;
        FrameLayout.LayoutParams params4 = a_2.g(cardImageB, params3, cardW, cardH);
        // The right table cards start right after the centre card: 597 + 87 = 684 at the reference
        // size.
        int rightTableX = params4.leftMargin = centerCardX + cardW;
        params4.topMargin = appData.ori_Height * 365 / 720;
        FrameLayout.LayoutParams params5 = a_2.g(cardIconOne, params4, cardW, cardH);
        params5.leftMargin = rightTableX;
        params5.topMargin = appData.ori_Height * 250 / 720;

        // ---------- Cards at the seats themselves ----------
        FrameLayout.LayoutParams params6 = a_2.g(cardIconThree, params5, cardW, cardH);
        params6.leftMargin = appData.ori_Width * 70 / 1280;
        params6.topMargin = appData.ori_Height * 320 / 720;
        FrameLayout.LayoutParams params7 = a_2.g(leftLowerSeatCard, params6, cardW, cardH);
        params7.leftMargin = appData.ori_Width * 90 / 1280;
        params7.topMargin = appData.ori_Height * 150 / 720;
        FrameLayout.LayoutParams params8 = a_2.g(leftUpperSeatCard, params7, cardW, cardH);
        params8.leftMargin = appData.ori_Width * 1005 / 1280;
        params8.topMargin = appData.ori_Height * 320 / 720;
        FrameLayout.LayoutParams params9 = a_2.g(rightLowerSeatCard, params8, cardW, cardH);
        params9.leftMargin = appData.ori_Width * 1005 / 1280;
        params9.topMargin = appData.ori_Height * 150 / 720;
        FrameLayout.LayoutParams params10 = a_2.g(rightUpperSeatCard, params9, cardW, cardH);
        float topCardX = appData.ori_Width / 2 - halfCardW;
        // getDimension returns pixels as a float, and the sum is truncated once.
        params10.leftMargin = (int) (getResources().getDimension(2131165305) + topCardX);
        // A negative top margin starts this card above the top edge. With cardW 87 it is -(87 /
        // 1.2) = -72.
        params10.topMargin = (int) -(cardW / 1.2);
        topSeatCard.setLayoutParams(params10);

        // ---------- Own hand, spread along the bottom ----------
        int firstCardLeft = (int) (AppData.Width / 5.3);
        this.myHandCardLefts[0] = firstCardLeft;
        int[] cardLefts = this.myHandCardLefts;
        for (int i = 1; i < cardLefts.length; i++) {
            cardLefts[i] = (int) a_2.b(stripW, 1.8, i, cardLefts[0]);
        }
        // Reading index 12 requires myHandCardLefts to hold at least 13 entries, or this throws
        // ArrayIndexOutOfBoundsException.
        int lastCardLeft = cardLefts[12];
        int handTop = appData.ori_Height - stripH;
        // At ori_Height 720 with stripH 148: handTop = 572 and myHandCardTop = 572 + 148 / 7 =
        // 593.
        myHandCardTop = stripH / 7 + handTop;
        // 20 % of cardHeight, 168 * 0.2 = 33 at the reference width. The negative bottom margin
        // below pushes each hand card that far past the bottom edge.
        myHandCardSink = (int) (cardHeight * 0.2F);
        for (int i = 0; i < cardViews.length; i++) {
            // Each hand card needs its own LayoutParams because leftMargin differs per card; one
            // shared object would leave every card at the last margin written. cardViews must
            // not be longer than myHandCardLefts.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(stripW, stripH, Gravity.BOTTOM);
            layoutParams.leftMargin = this.myHandCardLefts[i];
            layoutParams.bottomMargin = -myHandCardSink;
            cardViews[i].setLayoutParams(layoutParams);
            // INVISIBLE keeps these cards laid out in their slots, unlike the GONE used for the
            // other seats' cards.
            cardViews[i].setVisibility(View.INVISIBLE);
        }

        // Same value as centerCardX above.
        centerCardLeft = appData.ori_Width / 2 - halfCardW;
        // centerCardTop lands at about half the height: with ori_Height 720 and cardH 120, (600 /
        // 2 + 120) - 60 = 360.
        int centerBottom = (appData.ori_Height - cardH) / 2 + cardH;
        int halfCardH = cardH / 2;
        centerCardTop = centerBottom - halfCardH;
        // These four views share one LayoutParams object, so a later margin change made through
        // any of them moves all four at their next layout.
        FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(cardW, cardH);
        actionParams.leftMargin = centerCardLeft;
        actionParams.topMargin = centerCardTop - scaleByScreenHeight(78);
        animatedCardView.setLayoutParams(actionParams);
        overlayCard.setLayoutParams(actionParams);
        deckCardView.setLayoutParams(actionParams);
        flipCard.setLayoutParams(actionParams);

        int toastW = AppData.Width * 399 / 1280;
        int toastH = toastW * 120 / 399;
        FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(toastW, toastH, Gravity.CENTER);
        // Under centre gravity, FrameLayout raises a child by its bottom margin, so this view sits
        // scaleByScreenHeight(50) above the centre.
        messageParams.bottomMargin = scaleByScreenHeight(50);
        FrameLayout.LayoutParams messageTextParams1 = a_2.h(upperCenterBanner, messageParams, toastW, toastH, Gravity.CENTER);
        messageTextParams1.topMargin = scaleByScreenHeight(50);
        FrameLayout.LayoutParams tncardParams = a_2.g(lowerCenterBanner, messageTextParams1, cardW, cardH);
        tncardParams.leftMargin = centerCardLeft;
        tncardParams.topMargin = centerCardTop;
        // The six deal cards share one LayoutParams object and all start stacked on the centre
        // slot.
        dealCard1.setLayoutParams(tncardParams);
        dealCard2.setLayoutParams(tncardParams);
        dealCard4.setLayoutParams(tncardParams);
        dealCard3.setLayoutParams(tncardParams);
        dealCard5.setLayoutParams(tncardParams);
        dealCard6.setLayoutParams(tncardParams);

        // isEmpty() requires a non-null value. A non-empty value makes appData.cardimage the
        // background of all six deal cards; an empty one uses the packaged resource.
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            dealCard1.setBackground(appData.cardimage);
            dealCard2.setBackground(appData.cardimage);
            dealCard3.setBackground(appData.cardimage);
            dealCard6.setBackground(appData.cardimage);
            dealCard4.setBackground(appData.cardimage);
            dealCard5.setBackground(appData.cardimage);
        } else {
            dealCard1.setBackgroundResource(2131230995);
            dealCard2.setBackgroundResource(2131230995);
            dealCard3.setBackgroundResource(2131230995);
            dealCard4.setBackgroundResource(2131230995);
            dealCard5.setBackgroundResource(2131230995);
            dealCard6.setBackgroundResource(2131230995);
        }

        int popupW = AppData.Width * 378 / 1280;
        int popupH = popupW * 254 / 378;
        FrameLayout.LayoutParams postParams = new FrameLayout.LayoutParams(popupW, popupH);
        iconM4b.setLayoutParams(postParams);

        int dealerW = AppData.Width * 514 / 1280;
        int dealerH = dealerW * 265 / 514;
        FrameLayout.LayoutParams exgParams = new FrameLayout.LayoutParams(dealerW, dealerH);
        dealerIcon.setLayoutParams(exgParams);

        // ---------- Fly-to-center animations from every seat ----------
        float bottomStartX = cardW / 10 + halfCardH;
        int halfOriWidth = appData.ori_Width / 2;
        int halfDealerW = dealerW / 2;
        int oriHeight1 = appData.ori_Height;
        // At the reference size dealerW is 514 and dealerH 265, so the target is 640 - 257 = 383
        // by 360 - 132 = 228.
        float dealerCenterY = oriHeight1 / 2 - dealerH / 2;
        // The four-float TranslateAnimation constructor takes absolute pixel deltas from the
        // view's own laid-out position, not screen coordinates. These values match screen points
        // only for a view placed at 0,0.
        bottomToCenterAnim = new TranslateAnimation(bottomStartX, halfOriWidth - halfDealerW, oriHeight1 - halfCardH, dealerCenterY);
        bottomToCenterAnim.setDuration(500L);

        // Every animation below except bottomToCenterAnim ends at this point. At the reference
        // size, popupW 378 and popupH 254 give 640 - 189 = 451 and 360 - 127 = 233.
        float popupCenterX = appData.ori_Width / 2 - popupW / 2;
        int oriHeight2 = appData.ori_Height;
        float popupCenterY = oriHeight2 / 2 - popupH / 2;
        bottomToCenterHoldAnim = new TranslateAnimation(bottomStartX, popupCenterX, oriHeight2 - halfCardH, popupCenterY);
        bottomToCenterHoldAnim.setDuration(500L);
        // setFillAfter(true) keeps the view drawn at the end point once the animation finishes.
        // The variants without it are drawn back at their laid-out position.
        bottomToCenterHoldAnim.setFillAfter(true);
        // Each holding animation gets its own number: bottom 1, left lower 2, left upper 3, right
        // lower 4, right upper 5, top 6.
        bottomToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 1));

        // The start uses halfDealerW, which gives 640 - 257 = 383. topStartY is stripH / 2 = 74,
        // an int division.
        float topStartX = appData.ori_Width / 2 - halfDealerW;
        float topStartY = stripH / 2;
        topToCenterAnim = new TranslateAnimation(topStartX, popupCenterX, topStartY, popupCenterY);
        topToCenterAnim.setDuration(500L);
        topToCenterHoldAnim = new TranslateAnimation(topStartX, popupCenterX, topStartY, popupCenterY);
        topToCenterHoldAnim.setDuration(500L);
        topToCenterHoldAnim.setFillAfter(true);

        float leftLowerStartX = appData.ori_Width * 90 / 1280;
        float leftLowerStartY = appData.ori_Height * 320 / 720;
        leftLowerToCenterAnim = new TranslateAnimation(leftLowerStartX, popupCenterX, leftLowerStartY, popupCenterY);
        leftLowerToCenterAnim.setDuration(500L);
        leftLowerToCenterHoldAnim = new TranslateAnimation(leftLowerStartX, popupCenterX, leftLowerStartY, popupCenterY);
        leftLowerToCenterHoldAnim.setDuration(500L);
        leftLowerToCenterHoldAnim.setFillAfter(true);

        float leftUpperStartX = appData.ori_Width * 90 / 1280;
        float leftUpperStartY = appData.ori_Height * 173 / 720;
        leftUpperToCenterAnim = new TranslateAnimation(leftUpperStartX, popupCenterX, leftUpperStartY, popupCenterY);
        leftUpperToCenterAnim.setDuration(500L);
        leftUpperToCenterHoldAnim = new TranslateAnimation(leftUpperStartX, popupCenterX, leftUpperStartY, popupCenterY);
        leftUpperToCenterHoldAnim.setDuration(500L);
        leftUpperToCenterHoldAnim.setFillAfter(true);

        // ori_Width - dealerW = 1280 - 514 = 766 at the reference size.
        float rightLowerStartX = appData.ori_Width - dealerW;
        float rightLowerStartY = appData.ori_Height * 300 / 720;
        rightLowerToCenterAnim = new TranslateAnimation(rightLowerStartX, popupCenterX, rightLowerStartY, popupCenterY);
        rightLowerToCenterAnim.setDuration(500L);
        rightLowerToCenterHoldAnim = new TranslateAnimation(rightLowerStartX, popupCenterX, rightLowerStartY, popupCenterY);
        rightLowerToCenterHoldAnim.setDuration(500L);
        rightLowerToCenterHoldAnim.setFillAfter(true);

        float rightUpperStartX = appData.ori_Width - dealerW;
        float rightUpperStartY = appData.ori_Height * 173 / 720;
        rightUpperToCenterAnim = new TranslateAnimation(rightUpperStartX, popupCenterX, rightUpperStartY, popupCenterY);
        rightUpperToCenterAnim.setDuration(500L);
        float rightUpperHoldStartY = appData.ori_Height * 168 / 720;
        rightUpperToCenterHoldAnim = new TranslateAnimation(rightUpperStartX, popupCenterX, rightUpperHoldStartY, popupCenterY);
        rightUpperToCenterHoldAnim.setDuration(500L);
        rightUpperToCenterHoldAnim.setFillAfter(true);

        // One LayoutParams object is handed to all six listeners below.
        FrameLayout.LayoutParams giftparams = new FrameLayout.LayoutParams(dealerW, dealerH, Gravity.CENTER);
        // The six plain animations share giftparams and are numbered bottom 0, top 1, left lower
        // 2, right lower 3, left upper 4, right upper 5. This order differs from the
        // AnimationEndListener2 numbering, so keep each number with its seat when editing either
        // list.
        bottomToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 0));
        topToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 1));
        leftLowerToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 2));
        rightLowerToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 3));
        leftUpperToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 4));
        rightUpperToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 5));

        // ---------- Face-down hand rows of the other seats ----------
        int cardDrawerW = AppData.Width * 110 / 1280;
        int cardDrawerH = cardDrawerW * 130 / 110;
        new LinearLayout.LayoutParams(cardDrawerW, cardDrawerH);
        // One pass creates card i for all five seats, so the other four arrays must be at least as
        // long as topHandCards.
        for (int i14 = 0; i14 < topHandCards.length; i14++) {
            LinearLayout.LayoutParams cardImageParams;
            // The first card keeps no margin. Every later card overlaps the one before it by half
            // its width, 55 px at the reference width.
            if (i14 == 0) {
                cardImageParams = new LinearLayout.LayoutParams(cardDrawerW, cardDrawerH);
            } else {
                cardImageParams = new LinearLayout.LayoutParams(cardDrawerW, cardDrawerH);
                cardImageParams.leftMargin = -(cardDrawerW / 2);
            }
            topHandCards[i14] = new ImageView(this);
            leftLowerHandCards[i14] = new ImageView(this);
            rightLowerHandCards[i14] = new ImageView(this);
            leftUpperHandCards[i14] = new ImageView(this);
            rightUpperHandCards[i14] = new ImageView(this);

            // Card i of all five seats shares one LayoutParams object.
            topHandCards[i14].setLayoutParams(cardImageParams);
            leftLowerHandCards[i14].setLayoutParams(cardImageParams);
            rightLowerHandCards[i14].setLayoutParams(cardImageParams);
            leftUpperHandCards[i14].setLayoutParams(cardImageParams);
            rightUpperHandCards[i14].setLayoutParams(cardImageParams);

            topHandCards[i14].setImageResource(2131231176);
            leftLowerHandCards[i14].setImageResource(2131231176);
            rightLowerHandCards[i14].setImageResource(2131231176);
            leftUpperHandCards[i14].setImageResource(2131231176);
            rightUpperHandCards[i14].setImageResource(2131231176);

            topHandRow.addView(topHandCards[i14]);
            leftLowerHandRow.addView(leftLowerHandCards[i14]);
            rightLowerHandRow.addView(rightLowerHandCards[i14]);
            leftUpperHandRow.addView(leftUpperHandCards[i14]);
            rightUpperHandRow.addView(rightUpperHandCards[i14]);

            // GONE cards take no space, so each WRAP_CONTENT row measures only the cards made
            // visible later.
            topHandCards[i14].setVisibility(View.GONE);
            leftLowerHandCards[i14].setVisibility(View.GONE);
            rightLowerHandCards[i14].setVisibility(View.GONE);
            leftUpperHandCards[i14].setVisibility(View.GONE);
            rightUpperHandCards[i14].setVisibility(View.GONE);
        }

        // Rows are placed by gravity plus margins. The left rows use leftMargin and the right rows
        // rightMargin from their own edge, at 319 and 152 of 720.
        FrameLayout.LayoutParams handRowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        handRowParams.topMargin = appData.ori_Height * 20 / 720;
        FrameLayout.LayoutParams leftLowerRowParams = a_2.i(topHandRow, handRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        leftLowerRowParams.topMargin = appData.ori_Height * 319 / 720;
        leftLowerRowParams.leftMargin = appData.ori_Width * 20 / 1280;
        FrameLayout.LayoutParams leftUpperRowParams = a_2.i(leftLowerHandRow, leftLowerRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        leftUpperRowParams.topMargin = appData.ori_Height * 152 / 720;
        leftUpperRowParams.leftMargin = appData.ori_Width * 20 / 1280;
        FrameLayout.LayoutParams rightLowerRowParams = a_2.i(leftUpperHandRow, leftUpperRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        rightLowerRowParams.topMargin = appData.ori_Height * 319 / 720;
        rightLowerRowParams.rightMargin = appData.ori_Width * 20 / 1280;
        FrameLayout.LayoutParams rightUpperRowParams = a_2.i(rightLowerHandRow, rightLowerRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        rightUpperRowParams.topMargin = appData.ori_Height * 152 / 720;
        rightUpperRowParams.rightMargin = appData.ori_Width * 20 / 1280;
        rightUpperHandRow.setLayoutParams(rightUpperRowParams);

        // ---------- Seat frames and their bubbles ----------
        int avatarSize = AppData.Height * 150 / 720;
        // The int quotient is truncated before the 1.3 factor: 129 * 1.3 = 167 at the reference
        // width.
        int bubbleW = (int) (AppData.Width * 129 / 1280 * 1.3);
        // Derived from smallW rather than bubbleW: 120 * 61 / 129 = 56, times 1.5 = 84 at the
        // reference width.
        int bubbleH = (int) (smallW * 61 / 129 * 1.5);
        FrameLayout.LayoutParams parentParams1 = new FrameLayout.LayoutParams(bubbleW, bubbleH, Gravity.BOTTOM | Gravity.LEFT);
        bottomBubbleParams = parentParams1;
        parentParams1.bottomMargin = AppData.Height * 124 / 720;
        int width = AppData.Width;
        parentParams1.leftMargin = width * 97 / 1280;
        bottomSeatBubbleText.setPadding(width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280, AppData.Height * 20 / 720);

        // A square frame, evaluated left to right. At Width 1920: 1920 * 105 / 1280 = 157, then
        // 157 * 153 / 105 = 228.
        int seatFrameSize = AppData.Width * 105 / 1280 * 153 / 105;
        FrameLayout.LayoutParams leftPetParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.BOTTOM | Gravity.LEFT);
        // seatLeftMargin is reused below as the left score panel's left margin: 10 px at the
        // reference width.
        int seatLeftMargin = leftPetParams.leftMargin = stripW / 10;
        topBubbleParams = a_2.f(bottomSeatFrame, leftPetParams, bubbleW, bubbleH, Gravity.TOP | Gravity.LEFT);
        topBubbleParams.leftMargin = AppData.Width * 835 / 1280;

        FrameLayout.LayoutParams topSeatParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        topSeatParams.topMargin = appData.getheightMK(10);
        FrameLayout.LayoutParams leftLowerBubble = a_2.f(topSeatFrame, topSeatParams, bubbleW, bubbleH, Gravity.TOP | Gravity.LEFT);
        leftLowerBubbleParams = leftLowerBubble;
        leftLowerBubble.leftMargin = AppData.Width * 228 / 1280;
        leftLowerBubble.topMargin = AppData.Height * 322 / 720;

        FrameLayout.LayoutParams leftUpperBubble = new FrameLayout.LayoutParams(bubbleW, bubbleH, Gravity.TOP | Gravity.LEFT);
        leftUpperBubbleParams = leftUpperBubble;
        leftUpperBubble.leftMargin = AppData.Width * 194 / 1280;
        leftUpperBubble.topMargin = AppData.Height * 94 / 720;

        FrameLayout.LayoutParams leftLowerSeatParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.LEFT);
        leftLowerSeatParams.leftMargin = AppData.Width * 75 / 1280;
        leftLowerSeatParams.topMargin = AppData.Height * 319 / 720;
        FrameLayout.LayoutParams leftUpperSeatParams = a_2.f(leftLowerSeatFrame, leftLowerSeatParams, seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.LEFT);
        leftUpperSeatParams.leftMargin = AppData.Width * 110 / 1280;
        leftUpperSeatParams.topMargin = AppData.Height * 150 / 720;
        FrameLayout.LayoutParams rightLowerBubble = a_2.f(leftUpperSeatFrame, leftUpperSeatParams, bubbleW, bubbleH, Gravity.TOP | Gravity.RIGHT);
        rightLowerBubbleParams = rightLowerBubble;
        rightLowerBubble.rightMargin = AppData.Width * 10 / 1280;
        rightLowerBubble.topMargin = AppData.Height * 258 / 720;

        FrameLayout.LayoutParams rightUpperBubble = new FrameLayout.LayoutParams(bubbleW, bubbleH, Gravity.TOP | Gravity.RIGHT);
        rightUpperBubbleParams = rightUpperBubble;
        rightUpperBubble.rightMargin = AppData.Width * 27 / 1280;
        rightUpperBubble.topMargin = AppData.Height * 94 / 720;

        FrameLayout.LayoutParams rightLowerSeatParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.RIGHT);
        rightLowerSeatParams.rightMargin = AppData.Width * 75 / 1280;
        rightLowerSeatParams.topMargin = AppData.Height * 319 / 720;
        FrameLayout.LayoutParams rightUpperSeatParams = a_2.f(rightLowerSeatFrame, rightLowerSeatParams, seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.RIGHT);
        rightUpperSeatParams.rightMargin = AppData.Width * 110 / 1280;
        rightUpperSeatParams.topMargin = AppData.Height * 150 / 720;
        FrameLayout.LayoutParams centerInfoParams = a_2.f(rightUpperSeatFrame, rightUpperSeatParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        centerInfoParams.topMargin = AppData.Height * 260 / 720;
        centerInfoText.setLayoutParams(centerInfoParams);

        leftLowerSeatBubbleText.setLayoutParams(leftLowerBubbleParams);
        rightLowerSeatBubbleText.setLayoutParams(rightLowerBubbleParams);
        topSeatBubbleText.setLayoutParams(topBubbleParams);
        leftUpperSeatBubbleText.setLayoutParams(leftUpperBubbleParams);
        rightUpperSeatBubbleText.setLayoutParams(rightUpperBubbleParams);
        leftLowerSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        leftUpperSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        rightLowerSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        rightUpperSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        topSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);

        // ---------- Avatars ----------
        double avatarSizeD = avatarSize;
        // At height 720: 150 / 1.3 = 115, and 150 / 1.46 = 102 for the images below.
        int largeAvatarSize = (int) (avatarSizeD / 1.3);
        largeAvatarParams = new FrameLayout.LayoutParams(largeAvatarSize, largeAvatarSize, Gravity.TOP | Gravity.RIGHT);
        int avatarImageSize = (int) (avatarSizeD / 1.46);
        // Every avatar image, overlay, cover and progress ring below shares this one LayoutParams
        // object, so a change to it resizes all of them.
        FrameLayout.LayoutParams avatarLayoutParams = avatarParams = new FrameLayout.LayoutParams(avatarImageSize, avatarImageSize, Gravity.TOP | Gravity.RIGHT);
        avatarImage2.setLayoutParams(avatarLayoutParams);
        avatarOverlay2.setLayoutParams(avatarParams);
        avatarImage1.setLayoutParams(avatarParams);
        avatarOverlay1.setLayoutParams(avatarParams);
        avatarImage3.setLayoutParams(avatarParams);
        avatarOverlay3.setLayoutParams(avatarParams);
        avatarImage4.setLayoutParams(avatarParams);
        avatarOverlay4.setLayoutParams(avatarParams);
        avatarImage5.setLayoutParams(avatarParams);
        avatarOverlay5.setLayoutParams(avatarParams);
        avatarImage6.setLayoutParams(avatarParams);
        FrameLayout.LayoutParams avatarFrameParams = a_2.h(avatarOverlay6, avatarParams, avatarSize, avatarSize, Gravity.TOP | Gravity.RIGHT);
        // Negative margins let the frame reach avatarSize / 10 (15 px at height 720) past the
        // top-right corner.
        avatarFrameParams.rightMargin = avatarFrameParams.topMargin = -(avatarSize / 10);
        avatarFrame2.setLayoutParams(avatarFrameParams);
        avatarFrame1.setLayoutParams(avatarFrameParams);
        avatarFrame3.setLayoutParams(avatarFrameParams);
        avatarFrame4.setLayoutParams(avatarFrameParams);
        avatarFrame5.setLayoutParams(avatarFrameParams);
        avatarFrame6.setLayoutParams(avatarFrameParams);
        avatarCover1.setLayoutParams(avatarParams);
        avatarCover2.setLayoutParams(avatarParams);
        avatarCover3.setLayoutParams(avatarParams);
        avatarCover4.setLayoutParams(avatarParams);
        avatarCover5.setLayoutParams(avatarParams);
        avatarCover6.setLayoutParams(avatarParams);
        avatarCover7.setLayoutParams(avatarParams);
        avatarCover8.setLayoutParams(avatarParams);
        avatarCover9.setLayoutParams(avatarParams);
        avatarCover10.setLayoutParams(avatarParams);
        avatarCover11.setLayoutParams(avatarParams);
        avatarCover12.setLayoutParams(avatarParams);
        avatarProgress2.setLayoutParams(avatarParams);
        avatarProgress1.setLayoutParams(avatarParams);
        avatarProgress3.setLayoutParams(avatarParams);
        avatarProgress4.setLayoutParams(avatarParams);
        avatarProgress5.setLayoutParams(avatarParams);
        avatarProgress6.setLayoutParams(avatarParams);
        // Activity.runOnUiThread runs the action at once when called on the UI thread, before
        // anything below is sized. From another thread it is posted and runs later.
        runOnUiThread(new PieStyleRunnable(this, 0));

        // ---------- Markers inside every seat frame ----------
        int markerW = AppData.Width * 65 / 1280;
        // At Width 1280: 65 wide, 123 high, with a bottom margin of 17.
        int markerH = markerW * 120 / 63;
        FrameLayout.LayoutParams markerParams = new FrameLayout.LayoutParams(markerW, markerH, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        markerParams.bottomMargin = markerH / 7;
        seatMarker1.setLayoutParams(markerParams);
        seatMarker2.setLayoutParams(markerParams);
        seatMarker3.setLayoutParams(markerParams);
        seatMarker4.setLayoutParams(markerParams);
        seatMarker5.setLayoutParams(markerParams);
        seatMarker6.setLayoutParams(markerParams);
        // The loop length comes from bottomSeatIcons, so the other five icon arrays must be at
        // least as long. All icons share markerParams and start INVISIBLE.
        for (int i = 0; i < bottomSeatIcons.length; i++) {
            bottomSeatIcons[i] = new ImageView(this);
            bottomSeatIcons[i].setLayoutParams(markerParams);
            bottomSeatIcons[i].setImageResource(2131231526);
            bottomSeatFrame.addView(bottomSeatIcons[i]);
            bottomSeatIcons[i].setVisibility(View.INVISIBLE);
            leftLowerSeatIcons[i] = new ImageView(this);
            leftLowerSeatIcons[i].setLayoutParams(markerParams);
            leftLowerSeatIcons[i].setImageResource(2131231526);
            leftLowerSeatFrame.addView(leftLowerSeatIcons[i]);
            leftLowerSeatIcons[i].setVisibility(View.INVISIBLE);
            leftUpperSeatIcons[i] = new ImageView(this);
            leftUpperSeatIcons[i].setLayoutParams(markerParams);
            leftUpperSeatIcons[i].setImageResource(2131231526);
            leftUpperSeatFrame.addView(leftUpperSeatIcons[i]);
            leftUpperSeatIcons[i].setVisibility(View.INVISIBLE);
            topSeatIcons[i] = new ImageView(this);
            topSeatIcons[i].setLayoutParams(markerParams);
            topSeatIcons[i].setImageResource(2131231526);
            topSeatFrame.addView(topSeatIcons[i]);
            topSeatIcons[i].setVisibility(View.INVISIBLE);
            rightLowerSeatIcons[i] = new ImageView(this);
            rightLowerSeatIcons[i].setLayoutParams(markerParams);
            rightLowerSeatIcons[i].setImageResource(2131231526);
            rightLowerSeatFrame.addView(rightLowerSeatIcons[i]);
            rightLowerSeatIcons[i].setVisibility(View.INVISIBLE);
            rightUpperSeatIcons[i] = new ImageView(this);
            rightUpperSeatIcons[i].setLayoutParams(markerParams);
            rightUpperSeatIcons[i].setImageResource(2131231526);
            rightUpperSeatFrame.addView(rightUpperSeatIcons[i]);
            rightUpperSeatIcons[i].setVisibility(View.INVISIBLE);
        }
        // bringToFront moves each marker to the end of its parent's child list, so it draws above
        // siblings added before this point, including views added by the loop above. These calls
        // must stay after that loop.
        seatMarker4.bringToFront();
        seatMarker6.bringToFront();
        seatMarker1.bringToFront();
        seatMarker2.bringToFront();
        seatMarker3.bringToFront();
        seatMarker5.bringToFront();
        rightLowerSeatFrame.invalidate();
        rightUpperSeatFrame.invalidate();
        bottomSeatFrame.invalidate();
        topSeatFrame.invalidate();
        leftLowerSeatFrame.invalidate();
        leftUpperSeatFrame.invalidate();

        FrameLayout.LayoutParams cornerTextParams = new FrameLayout.LayoutParams((int) (avatarSizeD / 1.2), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        cornerTextParams.bottomMargin = AppData.Height * 20 / 720;
        seatCornerText1.setLayoutParams(cornerTextParams);
        seatCornerText2.setLayoutParams(cornerTextParams);
        seatCornerText3.setLayoutParams(cornerTextParams);
        seatCornerText4.setLayoutParams(cornerTextParams);
        seatCornerText5.setLayoutParams(cornerTextParams);
        seatCornerText6.setLayoutParams(cornerTextParams);
        layoutPlayerCards(avatarSize, stripW);

        int badgeSize = AppData.Width * 48 / 1280;
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.CENTER);
        badgeIcon1.setLayoutParams(badgeParams);
        badgeIcon3.setLayoutParams(badgeParams);
        badgeIcon2.setLayoutParams(badgeParams);
        badgeIcon4.setLayoutParams(badgeParams);

        int cornerIconW = AppData.Width * 110 / 1280;
        int cornerIconH = cornerIconW * 94 / 110;
        FrameLayout.LayoutParams cornerIconParams = new FrameLayout.LayoutParams(cornerIconW, cornerIconH, Gravity.BOTTOM | Gravity.LEFT);
        seatCornerIcon1.setLayoutParams(cornerIconParams);
        seatCornerIcon3.setLayoutParams(cornerIconParams);
        seatCornerIcon5.setLayoutParams(cornerIconParams);
        seatCornerIcon2.setLayoutParams(cornerIconParams);
        seatCornerIcon4.setLayoutParams(cornerIconParams);
        seatCornerIcon6.setLayoutParams(cornerIconParams);

        int dialogW = AppData.Width * 504 / 1280;
        int dialogH = dialogW * 226 / 504;
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogW, dialogH, Gravity.CENTER);
        centerDialogImage.setLayoutParams(dialogParams);

        // ---------- Score panels, normal and zoomed ----------
        int panelW = AppData.Width * 240 / 1280;
        int panelH = panelW * 116 / 240;
        FrameLayout.LayoutParams leftPanelParams = new FrameLayout.LayoutParams(panelW, panelH, Gravity.BOTTOM | Gravity.LEFT);
        leftPanelParams.leftMargin = seatLeftMargin;
        // The panel sits avatarSize up from the bottom, 150 px at height 720.
        leftPanelParams.bottomMargin = avatarSize;
        firstDeckLayout.setLayoutParams(leftPanelParams);
        float panelWF = panelW;
        // zoomScale multiplies every zoomed size below; a value of 0 gives zero-size views.
        float scale = zoomScale;
        float panelHF = panelH;
        FrameLayout.LayoutParams leftZoomedParams = new FrameLayout.LayoutParams((int) (scale * panelWF),
                (int) (scale * panelHF), Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // At the reference width: 240 / 1.5 = 160 side margin and 116 / 2 = 58 top margin. The
        // left and right zoomed panels share both values.
        int zoomedSideMargin = leftZoomedParams.leftMargin = (int) (panelW / 1.5);
        int zoomedTopMargin = leftZoomedParams.topMargin = panelH / 2;
        FrameLayout.LayoutParams rightPanelParams = a_2.f(firstWinnerDeckLayout, leftZoomedParams, panelW, panelH, Gravity.BOTTOM | Gravity.RIGHT);
        // stripW / 4 gives 25 px here, while the left panel uses stripW / 10, which is 10 px.
        rightPanelParams.rightMargin = stripW / 4;
        rightPanelParams.bottomMargin = avatarSize;
        secondDeckLayout.setLayoutParams(rightPanelParams);
        FrameLayout.LayoutParams rightZoomedParams = new FrameLayout.LayoutParams((int) (panelWF * scale), (int) (scale * panelHF), Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        rightZoomedParams.rightMargin = zoomedSideMargin;
        rightZoomedParams.topMargin = zoomedTopMargin;
        secondWinnerDeckLayout.setLayoutParams(rightZoomedParams);

        String keyED = AppData.keyED;
        FrameLayout.LayoutParams layoutParamsTitle = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams layoutParamsRule = a_2.i(
                firstDeckRow, layoutParamsTitle,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL
        );
        FrameLayout.LayoutParams layoutParamsTitleTwo = a_2.i(
                firstWinnerDeckRow, layoutParamsRule,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        );
        FrameLayout.LayoutParams layoutParamsTitleOne = a_2.i(
                secondDeckRow, layoutParamsTitleTwo,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        );
        secondWinnerDeckRow.setLayoutParams(layoutParamsTitleOne);

        int screenW = AppData.Width;
        int imageViewW = screenW * 37 / 1280;
        int imageViewH1 = imageViewW * 49 / 37;
        int linearLayoutWidth1 = screenW * 42 / 1280;
        int linearLayoutHeight = linearLayoutWidth1 * 35 / 42;
        // The loop length comes from firstMarkerIcons, so every other score array indexed here must
        // be at least as long. Left and right copies share each LayoutParams object.
        for (int i5 = 0; i5 < firstMarkerIcons.length; i5++) {
            // 116 / 1.3 = 89 px slot height at the reference width.
            LinearLayout.LayoutParams params3Slot = new LinearLayout.LayoutParams(linearLayoutWidth1, (int) (panelH / 1.3));
            firstPanels[i5].setLayoutParams(params3Slot);
            secondPanels[i5].setLayoutParams(params3Slot);
            float slotWF = linearLayoutWidth1;
            LinearLayout.LayoutParams params4Slot = new LinearLayout.LayoutParams((int) (scale * slotWF),
                    (int) (scale * panelHF / 1.3));
            thirdPanels[i5].setLayoutParams(params4Slot);
            fourthPanels[i5].setLayoutParams(params4Slot);
            FrameLayout.LayoutParams params5Icon = new FrameLayout.LayoutParams(imageViewW, imageViewH1, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            firstMarkerIcons[i5].setLayoutParams(params5Icon);
            secondMarkerIcons[i5].setLayoutParams(params5Icon);
            FrameLayout.LayoutParams params7Icon = new FrameLayout.LayoutParams((int) (imageViewW * scale), (int) (imageViewH1 * scale), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            thirdMarkerIcons[i5].setLayoutParams(params7Icon);
            FrameLayout.LayoutParams params8Text = a_2.h(fourthMarkerIcons[i5], params7Icon, linearLayoutWidth1, linearLayoutHeight,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            firstCounterTexts[i5].setLayoutParams(params8Text);
            secondCounterTexts[i5].setLayoutParams(params8Text);
            TextView view = secondCounterTexts[i5];
            // 35 / 8 = 4 px at the reference width.
            int textPadding = linearLayoutHeight / 8;
            view.setPadding(0, 0, 0, textPadding);
            firstCounterTexts[i5].setPadding(0, 0, 0, textPadding);
            float slotHF = linearLayoutHeight;
            FrameLayout.LayoutParams params9Text = new FrameLayout.LayoutParams((int) (slotWF * scale),
                    (int) (scale * slotHF), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            thirdCounterTexts[i5].setLayoutParams(params9Text);
            thirdCounterTexts[i5].setPadding(0, 0, 0, (int) (scale * slotHF / 8.0F));
            fourthCounterTexts[i5].setLayoutParams(params9Text);
            fourthCounterTexts[i5].setPadding(0, 0, 0, (int) (slotHF * scale / 8.0F));
        }

        int deckBackWidth = AppData.Width * 60 / 1280;
        int deckBackHeight = deckBackWidth * 86 / 60;
        LinearLayout.LayoutParams params1Slot = new LinearLayout.LayoutParams(deckBackWidth, deckBackHeight);
        firstDeckBack.setLayoutParams(params1Slot);
        secondDeckBack.setLayoutParams(params1Slot);
        LinearLayout.LayoutParams params2Slot = new LinearLayout.LayoutParams((int) (deckBackWidth * scale), (int) (deckBackHeight * scale));
        firstWinnerDeckBack.setLayoutParams(params2Slot);
        secondWinnerDeckBack.setLayoutParams(params2Slot);

        int crdWidth = AppData.Width * 60 / 1280;
        int crdHeight = crdWidth * 80 / 60;
        FrameLayout.LayoutParams params10Icon = new FrameLayout.LayoutParams(crdWidth, crdHeight, Gravity.TOP);
        firstDeckIcon.setLayoutParams(params10Icon);

        int bigcard = AppData.Width * 45 / 1280;
        FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams(bigcard, bigcard, Gravity.CENTER);
        firstDeckCount.setLayoutParams(params11);
        secondDeckCount.setLayoutParams(params11);
        float bigcardF = bigcard;
        FrameLayout.LayoutParams params12 = new FrameLayout.LayoutParams((int) (scale * bigcardF), (int) (scale * bigcardF),
                Gravity.CENTER);
        firstWinnerDeckCount.setLayoutParams(params12);
        secondWinnerDeckCount.setLayoutParams(params12);

        // ---------- Toolbar ----------
        int iconWidth = AppData.Width * 84 / 1280;
        int iconHeight = iconWidth * 83 / 84;
        LinearLayout.LayoutParams params16 = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        toolbarButton1.setLayoutParams(params16);
        FrameLayout.LayoutParams params17 = new FrameLayout.LayoutParams((int) (iconWidth * 2.5), iconHeight, Gravity.TOP | Gravity.LEFT);
        // Both margins derive from the height: 15 px at height 720.
        params17.topMargin = params17.leftMargin = AppData.Height * 15 / 720;
        toolbarWideButton.setLayoutParams(params17);
        LinearLayout.LayoutParams hwr = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        hwr.leftMargin = iconWidth / 6;
        toolbarButton2.setLayoutParams(hwr);
        toolbarButton3.setLayoutParams(hwr);

        int bellW = AppData.Width * 68 / 1280;
        int bellH = bellW * 73 / 68;
        FrameLayout.LayoutParams layoutParamsIcon = new FrameLayout.LayoutParams(bellW, bellH, Gravity.END);
        layoutParamsIcon.rightMargin = AppData.Width * 35 / 1280;
        layoutParamsIcon.topMargin = appData.getheightMK(120);
        sideButton.setLayoutParams(layoutParamsIcon);
        // The +10 is raw pixels and does not scale: 34 + 10 by 36 + 10 at the reference width.
        FrameLayout.LayoutParams cParams = new FrameLayout.LayoutParams(bellW / 2 + 10, bellH / 2 + 10, Gravity.END);
        cParams.rightMargin = AppData.Width * 25 / 1280;
        cParams.topMargin = appData.getheightMK(100);
        sideButtonBadge.setLayoutParams(cParams);

        FrameLayout.LayoutParams params18 = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        params18.leftMargin = iconWidth / 9;
        toolbarButton4.setLayoutParams(params18);

        int icon_wid_C = AppData.Width * 30 / 1280;
        int icon_height_C = icon_wid_C * 31 / 30;
        FrameLayout.LayoutParams params19 = new FrameLayout.LayoutParams(icon_wid_C, icon_height_C, Gravity.TOP | Gravity.RIGHT);
        // Negative margins push the badge a quarter of its size past its parent's top-right
        // corner: 30 x 31 with -7 and -7 at the reference width.
        params19.rightMargin = -(icon_wid_C / 4);
        params19.topMargin = -(icon_height_C / 4);
        cornerBadgeText.setLayoutParams(params19);

        int df = AppData.Width * 80 / 1280;
        FrameLayout.LayoutParams params20 = new FrameLayout.LayoutParams(df, df);
        squareButton1.setLayoutParams(params20);
        squareButton2.setLayoutParams(params20);

        int crdSmallWidth = AppData.Width * 347 / 1280;
        int crdSmallHeight = crdSmallWidth * 66 / 347;
        FrameLayout.LayoutParams params21 = new FrameLayout.LayoutParams((int) (crdSmallWidth * 1.2), (int) (crdSmallHeight * 1.2), Gravity.TOP | Gravity.LEFT);
        params21.topMargin = AppData.Height * 103 / 720;
        params21.leftMargin = AppData.Width * 50 / 1280;
        infoBanner.setLayoutParams(params21);

        FrameLayout.LayoutParams params22 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params22.leftMargin = AppData.Width * 15 / 1280;
        params22.topMargin = AppData.Height * 100 / 720;
        bannerText.setLayoutParams(params22);

        int bannerIconWidth = AppData.Width * 40 / 1280;
        int bannerIconHeight = bannerIconWidth * 40 / 40;
        int scaledIconW = (int) (bannerIconWidth * 1.2);
        int scaledIconH = (int) (bannerIconHeight * 1.2);
        LinearLayout.LayoutParams params23 = new LinearLayout.LayoutParams(scaledIconW, scaledIconH);
        bannerIcon1.setLayoutParams(params23);
        LinearLayout.LayoutParams params24 = new LinearLayout.LayoutParams(scaledIconW, scaledIconH);
        params24.leftMargin = bannerIconWidth / 4;
        bannerIcon2.setLayoutParams(params24);

        // ---------- Popup ----------
        int ds = AppData.Width * 227 / 1280;
        int dm = ds * 146 / 227;
        // Twice the base size: 454 x 292 at the reference width.
        FrameLayout.LayoutParams params25 = new FrameLayout.LayoutParams(ds * 2, dm * 2, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        params25.leftMargin = appData.getWidth(100);
        FrameLayout.LayoutParams params26 = a_2.f(popupFrame, params25, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        // With ds 227 at the reference width: side margins 15, top 10, bottom 227 / 3.1 = 73.
        params26.leftMargin = params26.rightMargin = ds / 15;
        params26.topMargin = ds / 22;
        params26.bottomMargin = (int) (ds / 3.1);
        popupText.setLayoutParams(params26);

        int dEroW = AppData.Width * 90 / 1280;
        int dEroH = dEroW * 33 / 90;
        FrameLayout.LayoutParams imgParamsGE = new FrameLayout.LayoutParams(dEroW * 2, dEroH * 2, Gravity.BOTTOM | Gravity.RIGHT);
        popupButton.setLayoutParams(imgParamsGE);

        int closeW = AppData.Width * 100 / 1280;
        FrameLayout.LayoutParams df00 = new FrameLayout.LayoutParams(closeW, closeW, Gravity.CENTER);
        centerSpinnerFrame.setLayoutParams(df00);
        centerSpinnerImage.setLayoutParams(df00);

        int top_frame_h = AppData.Height * 125 / 720;
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, top_frame_h, Gravity.CENTER);

        int chitW = AppData.Width * 200 / 1280;
        int chitH = chitW * 100 / 239;
        FrameLayout.LayoutParams params28 = new FrameLayout.LayoutParams(chitW, chitH, Gravity.TOP | Gravity.RIGHT);
        params28.rightMargin = AppData.Width * 320 / 1280;
        params28.topMargin = AppData.Height * 10 / 720;
        FrameLayout.LayoutParams params29 = a_2.i(topStatusPanel, params28, chitW, chitH, Gravity.TOP | Gravity.LEFT);
        params29.leftMargin = AppData.Width * 800 / 1280;
        // At 1280 x 720, chitH = 200 * 100 / 239 = 83, so 83 * 1.2 + 85 = 184.
        params29.topMargin = (int) (chitH * 1.2 + AppData.Height * 85 / 720);
        topStatusText.setLayoutParams(params29);

        int chatW = AppData.Width * 48 / 1280;
        int chatH = chatW * 44 / 48;
        LinearLayout.LayoutParams params30 = new LinearLayout.LayoutParams(chatW, chatH);
        statusIcon.setLayoutParams(params30);

        // Kept in fields, not used in this method. At 1280 x 720 they are 1119, 95, 143 and 37.
        cardSpacing = AppData.Width * 1119 / 1280;
        inviteOffsetY = AppData.Height * 95 / 720;
        buttonScreenX = AppData.Width * 143 / 1280;
        buttonScreenY = AppData.Height * 37 / 720;

        int badgeWidth = AppData.Width * 180 / 1280;
        int badgeHeight = badgeWidth * 73 / 180;
        FrameLayout.LayoutParams topLeftBadgeParams = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, Gravity.LEFT);
        topLeftBadgeParams.leftMargin = appData.getwidthMK(330);
        topLeftBadgeParams.topMargin = scaleByScreenHeight(13);
        topLeftBadgeFrame.setLayoutParams(topLeftBadgeParams);

        int iconWidth2 = AppData.Width * 75 / 1280;
        int iconHeight2 = iconWidth2 * 76 / 75;
        LinearLayout.LayoutParams params31 = new LinearLayout.LayoutParams(iconWidth2, iconHeight2);
        params31.bottomMargin = appData.getwidthMK(5);
        bonusIcon.setLayoutParams(params31);

        // ---------- Input bar icons ----------
        int iconWidth3 = AppData.Width * 64 / 1280;
        int iconHeight3 = iconWidth3 * 63 / 64;
        LinearLayout.LayoutParams params32 = new LinearLayout.LayoutParams(iconWidth3, iconHeight3);
        params32.leftMargin = iconWidth3 / 7;
        params32.bottomMargin = params32.topMargin = iconHeight3 / 3;
        inputBarIcon.setLayoutParams(params32);

        int fdChat = AppData.Width * 45 / 1280;
        LinearLayout.LayoutParams params33 = new LinearLayout.LayoutParams(fdChat, fdChat);
        params33.rightMargin = params33.leftMargin = fdChat / 5;
        params33.bottomMargin = params33.topMargin = iconHeight3 / 4;
        toolIcon1.setLayoutParams(params33);
        toolIcon2.setLayoutParams(params33);
        toolIcon3.setLayoutParams(params33);
        toolIcon4.setLayoutParams(params33);
        toolIcon5.setLayoutParams(params33);
        toolIcon7.setLayoutParams(params33);
        toolIcon6.setLayoutParams(params33);

        LinearLayout.LayoutParams params34 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fdChat);
        toolLabel1.setLayoutParams(params34);
        toolLabel2.setLayoutParams(params34);

        int smallIconWidth = AppData.Width * 38 / 1280;
        LinearLayout.LayoutParams abe0 = new LinearLayout.LayoutParams(smallIconWidth, smallIconWidth);
        tinyIcon1.setLayoutParams(abe0);
        tinyIcon2.setLayoutParams(abe0);

        int widz = AppData.Width * 365 / 1280;
        LinearLayout.LayoutParams antcount = new LinearLayout.LayoutParams(widz, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView[] rowImages = this.rowImages;
        // rowImages and each of its elements must be non-null; all of them share one LayoutParams
        // object.
        for (ImageView imageView : rowImages) {
            imageView.setLayoutParams(antcount);
        }

        FrameLayout.LayoutParams count = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        count.topMargin = AppData.Height * 15 / 720;
        count.rightMargin = AppData.Width * 35 / 1280;
        topRightText.setLayoutParams(count);

        int device_gameWidth = AppData.Width * 90 / 1280;
        FrameLayout.LayoutParams pany = new FrameLayout.LayoutParams(device_gameWidth, device_gameWidth);
        pany.leftMargin = AppData.Width * 609 / 1280;
        pany.topMargin = AppData.Height * 490 / 720;
        loadingProgress.setLayoutParams(pany);

        int device_h = AppData.Width * 437 / 1280;
        int device_hh = device_h * 168 / 437;
        FrameLayout.LayoutParams exhnage = new FrameLayout.LayoutParams(device_h, device_hh, Gravity.CENTER_HORIZONTAL);
        exhnage.topMargin = AppData.Height * 60 / 720;
        headerText.setLayoutParams(exhnage);

        // All holding animations have their listeners before this method returns.
        leftLowerToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 2));
        leftUpperToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 3));
        rightLowerToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 4));
        rightUpperToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 5));

        int[] location = new int[2];
        topSeatFrame.getLocationOnScreen(location);
        topToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 6));

        int largeIconWidth = AppData.Width * 62 / 1280;
        int largeIconHeight = largeIconWidth * 38 / 62;
        int marginRight = largeIconHeight / 3;
        LinearLayout.LayoutParams largeIconParams = new LinearLayout.LayoutParams(largeIconWidth, largeIconHeight);
        largeIconParams.rightMargin = marginRight;
        largeIconParams.leftMargin = AppData.Width * 5 / 1280;

        ((FrameLayout.LayoutParams) statusText.getLayoutParams()).leftMargin = appData.getWidth(160);
        statusText.bringToFront();
    }

    private static final int DIALOG_BUY_CHIPS = 1111;
    public ImageView discardPileButton;
    public ImageView bottomRequestButton;
    public int userTableIndex;
    public int totalChips;
    public ImageView topGiftImage;
    public ImageView leftGiftImage;
    public int handIndex;
    public ImageView rightGiftImage;

    /**
     * Only DIALOG_BUY_CHIPS gets a "Buy Chips" button with a listener. Any other id shows "Ok"
     * with no listener.
     */
    public final void showDialog(int id, final String message, String heading) {

        new CommonDialog.Builder().setTitle(heading).setMessage(message)
                .setNegativeButton(id == PlayingOnlineActivity6Player.DIALOG_BUY_CHIPS ? "Buy Chips" : "Ok",
                        (id == PlayingOnlineActivity6Player.DIALOG_BUY_CHIPS ? new com.facebook.internal.g_2(this, 18) : null)).create(this).show();
    }

    /**
     * Handles a new-user event whose "data" object holds id, name, s_no and optionally pp and
     * gift. A seat matching no slot field changes no view but still refreshes the user count.
     */
    public final void onNewUser(String data) {
        Logger.Print("WWWWWWWWWWWWWWWWWWW NEW USER IN PLAYING SCREEN");
        JSONObject joData;
        try {
            // While the bottom slot still reads "invite", stored table data is parsed again before
            // the seat lookup below.
            if (bottomPlayerName.getText().toString().equals("invite") && !appData.GTIDATA.equals("")) {
                System.out.getClass();
                parseTableData(appData.GTIDATA);
            }

            JSONObject jsonObject = new JSONObject(data);
            System.out.getClass();
            joData = jsonObject.getJSONObject("data");
            String id = joData.getString("id");
            // Our own join comes back as well. Returning here skips both the slot update and the
            // user-count refresh.
            if (id.equals(PreferenceManager.GetId())) {
                Logger.Print("GOT MY ID IN NEW USER");
                return;
            }
            String imageUrl;
            // Without "pp" the avatar falls back to a fixed placeholder image.
            if (joData.has("pp"))
                imageUrl = joData.getString("pp");
            else imageUrl = "http://www.sirkdigital.com/wp-content/uploads/2013/06/shutterstock_43165888.jpg";
            String name = joData.getString("name");
            int seatNo = joData.getInt("s_no");
            LoadImage loadImage = imageLoader;

            // An exception while filling a slot is only logged, and it also skips the user-count
            // refresh at the end.
            try {
                // The first matching seat field wins, so if two fields hold the same number only
                // the earlier slot is filled. leftSeat3 feeds the top slot and the "top_user_*"
                // keys.
                if (seatNo == leftSeat) {
                    bottomLabelB.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("left_user_name", name);
                    seatUserMap.put("left_user_id", id);
                    // Catching here keeps a failed avatar load from stopping the gift image and
                    // the map entries.
                    try {
                        loadAvatar(leftAvatar2, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The gift view is always shown. A missing or empty "gift" sets the empty
                    // drawable, replacing whatever image the view held before.
                    leftGiftImage.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, leftGiftImage, null);
                        }
                        else leftGiftImage.setImageResource(R.drawable.empty);

                    }
                    else leftGiftImage.setImageResource(R.drawable.empty);

                }else if (seatNo == leftSeat2) {
                    bottomLabelD.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("left_user_name2", name);
                    seatUserMap.put("left_user_id2", id);
                    try {
                        loadAvatar(leftAvatar22, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    left2GiftButton.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, left2GiftButton, null);
                        }
                        else left2GiftButton.setImageResource(R.drawable.empty);
                    }
                    else left2GiftButton.setImageResource(R.drawable.empty);

                }
              else if (seatNo == rightSeat) {
                    bottomLabelC.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("right_user_name", name);
                    seatUserMap.put("right_user_id", id);
                  try {
                      loadAvatar(rightAvatar, imageUrl);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                    rightGiftImage.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, rightGiftImage, null);
                        }
                        else rightGiftImage.setImageResource(R.drawable.empty);
                    }
                    else rightGiftImage.setImageResource(R.drawable.empty);
                }
              else if (seatNo == rightSeat2) {
                    bottomLabelE.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("right_user_name2", name);
                    seatUserMap.put("right_user_id2", id);
                    try {
                        loadAvatar(rightAvatar2, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                  // For rightSeat2 the gift is drawn into playerAvatarSix, not into a dedicated
                  // gift view.
                  playerAvatarSix.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, playerAvatarSix, null);
                        }
                        else playerAvatarSix.setImageResource(R.drawable.empty);
                    }
                    else playerAvatarSix.setImageResource(R.drawable.empty);
                }
              else if (seatNo == leftSeat3) {
                    bottomLabelA.setText("" + PreferenceManager.GetShortName(name));
                    seatUserMap.put("top_user_name", name);
                    seatUserMap.put("top_user_id", id);
                    try {
                        loadAvatar(topAvatar, imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    topGiftImage.setVisibility(View.VISIBLE);
                    if (joData.has("gift")) {
                        String giftUrl = joData.getString("gift");
                        if (!joData.getString("gift").equals("")) {
                            String ma = PreferenceManager.GetUrl(giftUrl);
                            loadImage.showImage(this, ma, topGiftImage, null);
                        }
                        else topGiftImage.setImageResource(R.drawable.empty);
                    }
                    else topGiftImage.setImageResource(R.drawable.empty);
                }
                // Recounted only after a slot (or none) has been handled without an exception.
                appData.UserInGame = countUsersInGame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public int cycleId;
    public TextView iconS;
    public ImageView cardViewU3;
    public ImageView infoButton;
    public ImageView messageButton;
    public ImageView dealerIconB2;
    public Animation dealAnimation;
    public int pendingIndex;
    public ObjectAnimator flipAnimator;
    public ImageView continueButton;
    public final ImageView[] seatIcons;
    public String link;
    public String shareMessage;
    public boolean isDealing;

    /**
     * Rebuilds the whole table from one server snapshot: seats, the local hand, side totals, turn,
     * timers and centre cards. Any JSON error or missing required key ends the method at that
     * point and leaves the state applied so far in place.
     */
    public final void applyTableData(String message) {
        JSONObject data;
        try {
            // "data" and "t_id" are required. Every other key up to "mode" is optional and leaves
            // the current field value when absent.
            data = (new JSONObject(message)).getJSONObject("data");
            tableId2 = data.getString("t_id");
            if (data.has("deck"))
                deckId = data.getInt("deck");
            if (data.has("bv"))
                betValue = data.getLong("bv");
            if (data.has("tbv"))
                data.getInt("tbv");
            if (data.has("Panelty"))
                appData.Panelty = data.getInt("Panelty");
            hasBet = true;
            bottomBar.setVisibility(View.VISIBLE);

            // The shown bet is six times "bv", one share per seat. For example, bv 250 displays
            // 1,500 if GetNumberFormat groups digits.
            betAmountText.setText(" " + PreferenceManager.GetNumberFormat((betValue * 6) + "") + "\n" + "Bet Amt");

            if (data.optString("status").equals("I")) {
                startLabel.setVisibility(View.VISIBLE);
            }
            if (data.optString("status").equals("P")) {
                startLabel.setVisibility(View.GONE);
                infoText.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }
            if (data.has("speed")) {
                gameSpeed = data.getInt("speed");
            }
            if (data.has("category")) {
                category = data.getString("category");
            }
            if (data.has("mode")) {
                mode = data.getString("mode");
            }
            // The inner catch keeps a missing "mode" (null) from aborting the restore. In that
            // case the icon is simply left unchanged.
            try {
                if (mode.equals("H")) {
                    modeIcon.setImageResource(R.drawable.headmode);
                } else {
                    modeIcon.setImageResource(R.drawable.scoremode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data.has("link")) {
                link = data.getString("link");
            }

            if (data.has("randomNo")) {
                randomNo = data.getString("randomNo");

                // The dialog text is only refreshed while the info dialog is already open.
                // Otherwise randomNo is just stored for later.
                if (!isFinishing() && infoDialog != null && infoDialog.isShowing()) {
                    dialogBinding.tableCode.setText(randomNo);
                }

            }
            shareMessage = getApplicationContext().getResources().getString(R.string.share_message_1) +
                    " " + link + " " +
                    getApplicationContext().getResources().getString(R.string.share_message_2) +
                    " " + randomNo;


            // Without a "type" key, the continue controls and seatIcons[2] keep their current
            // visibility.
            if (data.has("type")) {
                if (data.getString("type").equals("PR")) {

                    continueButton.setVisibility(View.GONE);
                    menuItemText3.setVisibility(View.GONE);
                    seatIcons[2].setVisibility(View.GONE);

                    // The trump choice dialog opens only for a "PR" table whose status is "I".
                    if (data.getString("status").equals("I")) {
                        infoText.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);

                        showTrumpChoiceDialog();
                    }
                } else {
                    bottomLabel.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                    menuItemText3.setVisibility(View.VISIBLE);
                    seatIcons[2].setVisibility(View.VISIBLE);
                }
            }

            // Each of the six seat objects is compared with the local user id, and the one that
            // matches sets bottomSeat and the bottom name, avatar and gift. Every one of
            // "s1".."s6" must be present or getJSONObject throws. If no seat matches, bottomSeat
            // keeps its previous value.
            if ((data.getJSONObject("s1").has("id"))) {
                if ((data.getJSONObject("s1")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 1;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s1")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s1").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s1").getString("id"));

                    String avatarUrl = data.getJSONObject("s1").getString("pp");
                    // A stored VIP avatar path takes precedence over the server's "pp" image and
                    // is resolved against the S3 base URL.
                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    // An empty "gift" leaves the previous gift image on screen.
                    if (!data.getJSONObject("s1").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s1").getString("gift")), giftImage, null);
                }
            }
            if ((data.getJSONObject("s2").has("id"))) {
                if ((data.getJSONObject("s2")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 2;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s2")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s2").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s2").getString("id"));

                    String avatarUrl = data.getJSONObject("s2").getString("pp");
                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s2").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s2").getString("gift")), giftImage, null);
                }
            }
            if ((data.getJSONObject("s3").has("id"))) {
                if (data.getJSONObject("s3").getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 3;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s3")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s3").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s3").getString("id"));
                    String avatarUrl = data.getJSONObject("s3").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s3").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s3").getString("gift")), giftImage, null);
                }
            }

            if ((data.getJSONObject("s4").has("id"))) {
                if (data.getJSONObject("s4").getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 4;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s4")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s4").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s4").getString("id"));
                    String avatarUrl = data.getJSONObject("s4").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s4").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s4").getString("gift")), giftImage, null);
                }
            }

            if ((data.getJSONObject("s5").has("id"))) {
                if ((data.getJSONObject("s5")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 5;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s5")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s5").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s5").getString("id"));
                    String avatarUrl = data.getJSONObject("s5").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s5").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s5").getString("gift")), giftImage, null);
                }
            }


            if ((data.getJSONObject("s6").has("id"))) {
                if ((data.getJSONObject("s6")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 6;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s6")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s6").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s6").getString("id"));
                    String avatarUrl = data.getJSONObject("s6").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s6").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s6").getString("gift")), giftImage, null);
                }
            }

            // Seats are numbered clockwise from the local player, wrapping 1..6: leftSeat =
            // bottomSeat+1, leftSeat2 = +2, leftSeat3 = +3, rightSeat2 = +4, rightSeat = +5. For
            // example, bottomSeat 4 gives 5, 6, 1, 2, 3. If bottomSeat is outside 1..6, none of
            // these fields is changed.
            if (bottomSeat == 1) {
                leftSeat = 2;
                leftSeat2 = 3;
                leftSeat3 = 4;
                rightSeat2 = 5;
                rightSeat = 6;
            } else if (bottomSeat == 2) {
                leftSeat = 3;
                leftSeat2 = 4;
                leftSeat3 = 5;
                rightSeat2 = 6;
                rightSeat = 1;
            } else if (bottomSeat == 3) {
                leftSeat = 4;
                leftSeat2 = 5;
                leftSeat3 = 6;
                rightSeat2 = 1;
                rightSeat = 2;
            } else if (bottomSeat == 4) {
                leftSeat = 5;
                leftSeat2 = 6;
                leftSeat3 = 1;
                rightSeat2 = 2;
                rightSeat = 3;
            } else if (bottomSeat == 5) {
                leftSeat = 6;
                leftSeat2 = 1;
                leftSeat3 = 2;
                rightSeat2 = 3;
                rightSeat = 4;
            } else if (bottomSeat == 6) {
                leftSeat = 1;
                leftSeat2 = 2;
                leftSeat3 = 3;
                rightSeat2 = 4;
                rightSeat = 5;
            }

            Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + bottomSeat);

            // Only seats with "lock" equal to 1 are filled. Each one is passed with its slot from
            // the rotation above, so the order of the calls mirrors the clockwise layout.
            if (bottomSeat == 1) {
                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, leftSeat);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, leftSeat2);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, leftSeat3);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, rightSeat2);
                }
                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, rightSeat);
                }
            } else if (bottomSeat == 2) {
                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, leftSeat);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, leftSeat2);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, leftSeat3);
                }

                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, rightSeat2);
                }
                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, rightSeat);
                }
            } else if (bottomSeat == 3) {
                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, leftSeat);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, leftSeat2);
                }

                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, leftSeat3);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, rightSeat2);
                }
                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, rightSeat);
                }
            } else if (bottomSeat == 4) {
                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, leftSeat);
                }

                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, leftSeat2);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, leftSeat3);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, rightSeat2);
                }
                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, rightSeat);
                }
            } else if (bottomSeat == 5) {
                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, leftSeat);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, leftSeat2);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, leftSeat3);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, rightSeat2);
                }
                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, rightSeat);
                }
            } else if (bottomSeat == 6) {
                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, leftSeat);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, leftSeat2);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, leftSeat3);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, rightSeat2);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, rightSeat);
                }
            }
            // All 13 hand slots are reset to the default tint before any highlight is applied.
            for (ImageView imageView : cardViews) {
                imageView.setColorFilter(defaultColor);
            }
            // A "lannetra" of "N" means no value has been set yet. Otherwise the icon comes from the
            // lannetraNames entry equal to it, found by position in the parallel lannetraIcons array.
            // With no match, cardIcon keeps its previous image but is still shown.
            if (!data.getString("lannetra").equals("N")) {
                highlightKey = data.getString("lannetra");

                for (int lannetraIndex = 0; lannetraIndex < this.lannetraNames.length; ++lannetraIndex) {
                    if (this.highlightKey.equals(this.lannetraNames[lannetraIndex])) {
                        cardIcon.setImageResource(this.lannetraIcons[lannetraIndex]);
                    }
                }
                cardIcon.setVisibility(View.VISIBLE);
                this.coinSpinAnimator.start();
                dealerIconB2.setVisibility(View.VISIBLE);

            } else {
                layoutPaused = true;
                // In "H" mode, before "lannetra" is set, the seat named by "hi" gets the rotating
                // card on its slot.
                if (mode.equals("H")) {
                    int hiStr = (Integer) data.getInt("hi");

                    if (hiStr == bottomSeat) {
                        cardLeft.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardLeft);
                    } else if (hiStr == leftSeat) {
                        cardBottomLeft.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardBottomLeft);
                    } else if (hiStr == leftSeat2) {
                        cardTopLeft.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardTopLeft);
                    } else if (hiStr == leftSeat3) {
                        cardViewU3.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardViewU3);
                    } else if (hiStr == rightSeat2) {
                        cardBottomRight.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardBottomRight);
                    } else if (hiStr == rightSeat) {
                        cardRight.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardRight);
                    }
                }
            }
            layoutPaused = true;
            // The snapshot hand replaces the local list entirely and is not merged with it.
            JSONArray userCards = data.getJSONArray("user_card");
            cardList.clear();

            for (int cardIndex = 0; cardIndex < userCards.length(); ++cardIndex) {
                String card = userCards.getString(cardIndex);
                cardList.add(card);

            }

            cardsDealt = true;

            // Any running deal animation is cancelled so that it does not finish on top of the
            // restored hand.
            isDealing = false;
            if (animatedCardView.getAnimation() != null) {
                animatedCardView.clearAnimation();
            }
            // The card width scales from a 1280-pixel design width. For example, AppData.Width
            // 1920 gives 1920*130/1280 = 195. The multiplication comes first so that integer
            // division keeps precision.
            int cardWidth = (AppData.Width * 130) / 1280;
            layoutPlayerCards(appData.getheight1(178), cardWidth);
            layoutCards();
            animatedCardView.setVisibility(View.GONE);
            cardDeckBadge.setVisibility(View.GONE);

            messageText.setVisibility(View.GONE);
            showPlayerCards(true, false);
            actionLayout.setVisibility(View.VISIBLE);
            actionOverlayLayout.setVisibility(View.VISIBLE);

            // Odd seats (1, 3, 5) and even seats (2, 4, 6) are opposing sides. Even seats read
            // their own totals from "eh"/"em" and the other side's from "oh"/"om", and odd seats
            // read the reverse. The own side always goes to the Y1/A1/O1/Q1 views and the other
            // side to the G1/I1/V1/X1 views.
            if (bottomSeat != 1 && bottomSeat != 3 && bottomSeat != 5) {
                centerIconC.setText("" + data.getInt("eh"));
                iconS.setText("" + data.getInt("eh"));
                JSONArray ownCounts = data.getJSONArray("em");

                List<Integer> list = new ArrayList();
                for (int i = 0; i < ownCounts.length(); i++) list.add(ownCounts.getInt(i));

                // Each position in "em"/"om" maps to the view at the same index. Zero counts are
                // skipped, so those views keep their previous visibility and text.
                for (int index = 0; index < list.size(); ++index) {
                    if (list.get(index) != 0) {
                        this.firstPanels[index].setVisibility(View.VISIBLE);
                        this.firstCounterTexts[index].setText("" + list.get(index));
                        this.thirdPanels[index].setVisibility(View.VISIBLE);
                        this.thirdCounterTexts[index].setText("" + list.get(index));
                        this.firstMarkerIcons[index].setColorFilter(this.defaultColor);
                    }
                }

                highTotalTextTwo.setText("" + data.getInt("oh"));
                highTotalTextThree.setText("" + data.getInt("oh"));
                JSONArray otherCounts = data.getJSONArray("om");

                List<Integer> list1 = new ArrayList();
                for (int i = 0; i < otherCounts.length(); i++) list1.add(otherCounts.getInt(i));

                for (int index = 0; index < list1.size(); ++index) {
                    if (list1.get(index) != 0) {
                        this.secondPanels[index].setVisibility(View.VISIBLE);
                        this.secondCounterTexts[index].setText("" + list1.get(index));
                        this.fourthPanels[index].setVisibility(View.VISIBLE);
                        this.fourthCounterTexts[index].setText("" + list1.get(index));
                        this.secondMarkerIcons[index].setColorFilter(this.defaultColor);
                    }
                }
            } else {
                centerIconC.setText("" + data.getInt("oh"));
                iconS.setText("" + data.getInt("oh"));
                JSONArray ownCounts = data.getJSONArray("om");

                List<Integer> list = new ArrayList();
                for (int i = 0; i < ownCounts.length(); i++) list.add(ownCounts.getInt(i));

                for (int index = 0; index < list.size(); ++index) {
                    if (list.get(index) != 0) {
                        this.firstPanels[index].setVisibility(View.VISIBLE);
                        this.firstCounterTexts[index].setText("" + list.get(index));
                        this.thirdPanels[index].setVisibility(View.VISIBLE);
                        this.thirdCounterTexts[index].setText("" + list.get(index));
                        this.firstMarkerIcons[index].setColorFilter(this.defaultColor);
                    }
                }

                highTotalTextTwo.setText("" + data.getInt("eh"));
                highTotalTextThree.setText("" + data.getInt("eh"));
                JSONArray otherCounts = data.getJSONArray("em");

                List<Integer> list1 = new ArrayList();
                for (int i = 0; i < otherCounts.length(); i++) list1.add(otherCounts.getInt(i));

                for (int index = 0; index < list1.size(); ++index) {
                    if (list1.get(index) != 0) {
                        this.secondPanels[index].setVisibility(View.VISIBLE);
                        this.secondCounterTexts[index].setText("" + list1.get(index));
                        this.fourthPanels[index].setVisibility(View.VISIBLE);
                        this.fourthCounterTexts[index].setText("" + list1.get(index));
                        this.secondMarkerIcons[index].setColorFilter(this.defaultColor);
                    }
                }

            }

            this.trumpSuit = data.getString("cs");
            this.hideTopSlotCards();

            // All six turn rings are hidden so that only the ring of the seat in "turn" is shown
            // below.
            leftProgress.setVisibility(View.GONE);
            leftTimer.setVisibility(View.GONE);
            extraTimerProgress.setVisibility(View.GONE);
            bottomProgress.setVisibility(View.GONE);
            progressH.setVisibility(View.GONE);
            bottomRightProgress.setVisibility(View.GONE);
            int turnVal = (Integer) data.getInt("turn");
            // "time" is read as a long and stored as a float.
            this.dragScale = (float) data.getLong("time");
            // A "cs" of "N" resets the table and seeds activeSlotId with the turn seat. The
            // centre-card scan below can still overwrite activeSlotId.
            if (this.trumpSuit.equals("N")) {
                this.resetTable2();
                activeSlotId = turnVal;

            }
            // Both flags are cleared first and set again only when the turn belongs to the local
            // seat.
            this.isMyTurn = false;
            this.isShowdown = false;

            if (turnVal == this.leftSeat) {
                this.progressH.setVisibility(View.VISIBLE);
            } else if (turnVal == this.leftSeat2) {
                this.bottomRightProgress.setVisibility(View.VISIBLE);
            } else if (turnVal == this.leftSeat3) {
                this.leftProgress.setVisibility(View.VISIBLE);
            } else if (turnVal == this.rightSeat2) {
                this.extraTimerProgress.setVisibility(View.VISIBLE);
            } else if (turnVal == this.rightSeat) {
                this.leftTimer.setVisibility(View.VISIBLE);
            } else if (turnVal == this.bottomSeat) {
                musicManager.userTurnCome();
                this.isShowdown = true;
                this.isMyTurn = true;
                this.bottomProgress.setVisibility(View.VISIBLE);

                boolean isAppInForeground = GoogleAdsManager.isGameOn();

                boolean shouldNotify = true;

                if (isAppInForeground) {
                    // App is in foreground, check whether the screen is locked
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
                        // Screen locked → notify
                        shouldNotify = true;
                    } else {
                        // App in foreground and unlocked → skip notification
                        shouldNotify = false;
                    }
                } else {
                    // App is in background → notify
                    shouldNotify = true;
                }

                if (shouldNotify) {
                    if (PreferenceManager.isPushNotificationEnabled()) {
                        showTurnNotification();
                    }
                }


                // Vibration depends only on the user preference, not on the notification decision
                // above. It lasts 500 ms.
                if (PreferenceManager.GetVibrate()) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(500);
                    }
                }


            }

            runOnUiThread(new PieStyleRunnable(this, 1));

            highlightTurnSlot(turnVal);
            // "ctt", when present, resumes the countdown with that value. Otherwise a fresh
            // countdown starts for the turn seat.
            if (data.has("ctt")) {
                startTimedCountdown(turnVal, data.getInt("ctt"));
            } else {
                startCountdown(turnVal);
            }


            // On the local player's turn, cards whose string contains trumpSuit keep the default
            // tint. The rest get highlightColor only when hasTargetName() is true. cardViews has
            // 13 slots, so a hand of more than 13 cards throws and ends the restore here.
            if (turnVal == this.bottomSeat) {
                for (int cardIndex = 0; cardIndex < cardList.size(); ++cardIndex) {
                    if (((String) cardList.get(cardIndex)).contains(this.trumpSuit)) {
                        cardViews[cardIndex].setColorFilter(defaultColor);
                    } else if (hasTargetName()) {
                        cardViews[cardIndex].setColorFilter(highlightColor);
                    } else {
                        cardViews[cardIndex].setColorFilter(defaultColor);
                    }
                }
                tableLayout.invalidate();
            } else {
                for (int cardIndex = 0; cardIndex < cardList.size(); ++cardIndex) {
                    cardViews[cardIndex].setColorFilter(defaultColor);
                }
            }

            JSONArray centerCards = data.getJSONArray("cc");
            // The seats are listed twice so the check on the next seat wraps around
            List<String> list3 = new ArrayList();
            for (int i = 0; i < centerCards.length(); i++) {
                list3.add(centerCards.getString(i));
            }
            for (int i = 0; i < centerCards.length(); i++) {
                list3.add(centerCards.getString(i));
            }
            // The list holds the six seats twice, so index i is seat i+1 and list3.get(i + 1) at i
            // = 5 reads seat 1 again. The loop stops at the first "U" entry whose next entry is
            // not "U" and points activeSlotId at that next seat (i + 2). For example, with cc =
            // ["U","U","X","U","U","U"], i = 1 matches and activeSlotId becomes 3. If no entry
            // matches, activeSlotId keeps whatever it held before.
            for (int i = 0; i < centerCards.length(); i++) {
                if (list3.get(i).contains("U")) {
                    if (!list3.get(i + 1).contains("U")) {
                        activeSlotId = i + 2;
                        break;
                    }
                }
            }
            // Wrap-around fix. When the match is at i = 5, activeSlotId becomes 7, which stands
            // for seat 1.
            if (activeSlotId >= 7) {
                activeSlotId = 1;
            }
            // Index k of "cc" is the card of seat k+1. Each block routes the six entries to fixed
            // views: cardIconFive shows bottomSeat, cardBackImage leftSeat, cardIconFour
            // leftSeat2, cardImageB leftSeat3, cardIconThree rightSeat2 and cardIconOne rightSeat.
            // "cc" must hold at least six entries, or getString throws and everything after this
            // point is skipped.
            if (bottomSeat == 1) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        // setSeatBackground is called once for every cardNames entry that the
                        // seat's string contains, with that entry's index.
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(5), j);
                        }
                    }
                }
            }
            if (bottomSeat == 2) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(0), j);
                        }
                    }
                }
            }
            if (bottomSeat == 3) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(1), j);
                        }
                    }
                }
            }
            if (bottomSeat == 4) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(2), j);
                        }
                    }
                }
            }
            if (bottomSeat == 5) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(3), j);
                        }
                    }
                }
            }
            if (bottomSeat == 6) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(4), j);
                        }
                    }
                }
            }
            // Runs after every centre card is placed so the cards are drawn above the table
            // layers.
            bringCardsToFront();

            // Events stored in appData are replayed only after the snapshot is fully applied. The
            // played card goes first, then up to five joining users, then the round result.
            // Nothing here clears them, so a second call replays them again.
            if (!appData.TOC.equals("")) {
                this.handleCardPlayed(appData.TOC);
            }
            if (!appData.NewUser1.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser1);
            }
            if (!appData.NewUser2.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser2);
            }
            if (!appData.NewUser3.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser3);
            }
            if (!appData.NewUser4.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser4);
            }
            if (!appData.NewUser5.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser5);
            }
            if (!appData.getWinnner.equals("")) {
                this.showRoundResult(appData.getWinnner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the board request is sent even when the snapshot fails to
        // parse partway through.
        SocketEmitter.sendGetMyBoard();
    }

	public ImageView playedCardImageSeat4;
	public ImageView playedCardImageSeat5;
	public TextView next_tv;
	public ImageView playedCardImageSeat2;
	public ImageView playedCardImageSeat6;
	public ImageView playedCardImageSeat3;
	public ImageView playedCardImageSelf;
	public ImageView ludoBoard;
	public ImageView ivVipBanner;
	public ImageView slideCardThird;
	public ImageView slideCardSecond;
	public TextView hostUserRematch;
	public ImageView ImgMode;
	public TextView txtWaitingHint;
	public ImageView img_trumpIcon;
	public TextView txtRematch;
	public TextView balH;
	public TextView btnRematchYes;
	public TextView btnRematchNo;
	public CircularImageView bottomGiftAvatar;
	public ImageView cardTopCenter1;
	public Animation blinkAnimation2;
	public TextView txtPleaseWait;
	public int userDeclareCounter;
	public int lastDealIndex;
	public ImageView nextBack;
	public int cardWidthPx;
	public int cardHeightPx;
	public int vertical;
	public TextView bottomUserName;
	public final ImageView[] playerIcons;
	public String txtlink;
	public final String[] cardBackName;
	public final int[] cardBackId;
	public boolean magicBoxReady;

	/**
	 * Maps a user id to its seat index through seatUserMap. The check order is bottom, left,
	 * left2, top, right, right2, so the first match wins. An unknown id falls back to 1, not an
	 * error value. walkerId must be non-null.
	 */
	public final int seatIndexOfUser(String walkerId) {
		if (walkerId.equals(seatUserMap.get("bottom_user_id"))) {
			return bottomSeat;
		}
		if (walkerId.equals(seatUserMap.get("left_user_id"))) {
			return leftSeat;
		}
		if (walkerId.equals(seatUserMap.get("left_user_id2"))) {
			return leftSeat2;
		}
		if (walkerId.equals(seatUserMap.get("top_user_id"))) {
			return leftSeat3;
		}
		if (walkerId.equals(seatUserMap.get("right_user_id"))) {
			return rightSeat;
		}
		if (walkerId.equals(seatUserMap.get("right_user_id2"))) {
			return rightSeat2;
		}
		return 1;
	}

	/**
	 * Parses the table snapshot and lays out the six seats around the local player. One try covers
	 * the whole body, so a missing required key ("t_id", "s1" to "s6", "lock", or "status" on a
	 * "PR" table) throws and skips every later step, including the waiting text.
	 */
	public final void parseTableData(final String data) {
		try {
			JSONObject obj = new JSONObject(data);
			JSONObject jData = obj.getJSONObject("data");
			tableId2 = jData.getString("t_id");
			if (jData.has("deck")) {
				this.deckId = jData.getInt("deck");
			}

			if (jData.has("Panelty")) {
				appData.Panelty = jData.getInt("Panelty");
			}

			if (jData.has("bv")) {
				betValue = jData.getLong("bv");
			}

			if (jData.has("speed")) {
				gameSpeed = jData.getInt("speed");
			}

			if (jData.has("category")) {
				category = jData.getString("category");
			}

			if (jData.has("mode")) {
				mode = jData.getString("mode");


			}

			// With no "mode" in this or any earlier payload, mode is null. The inner catch keeps
			// that from aborting the rest of the parse.
			try {
				if (mode.equals("H")) {
					ImgMode.setImageResource(2131232232);
				} else {
					ImgMode.setImageResource(2131232233);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (jData.has("link")) {
				txtlink = jData.getString("link");
			}

			if (jData.has("randomNo")) {
				randomNo = jData.getString("randomNo");

				// The random number is pushed into the info dialog only while that dialog is
				// already showing. Otherwise the dialog is left untouched here.
				if (!isFinishing()) {
					if (infoDialog != null) {
						if (infoDialog.isShowing()) {
							dialogBinding.tableCode.setText(randomNo);
						}
					}
				}
			}
			// Built from the latest link and random number seen. When a payload omits either key,
			// the value from an earlier call is reused.
			shareMessage = getApplicationContext().getResources().getString(2131952588)
					+ " " + txtlink + " " + getApplicationContext().getResources().getString(2131952589)
					+ " " + randomNo;

			JSONObject nObject = new JSONObject(data);
			JSONObject cObject = nObject.getJSONObject("data");
			// A "PR" table hides the next controls and the third player icon. Any other type
			// restores them and hides the host rematch text.
			if (cObject.has("type")) {
				if (cObject.getString("type").equals("PR")) {
					nextBack.setVisibility(View.GONE);
					next_tv.setVisibility(View.GONE);
					playerIcons[2].setVisibility(View.GONE);

					// Status "I" shows the rematch prompt and the trump choice dialog. "status" is
					// read only for "PR" tables, and there it must be present.
					if (cObject.getString("status").equals("I")) {
						txtRematch.setVisibility(View.VISIBLE);
						btnRematchYes.setVisibility(View.VISIBLE);
						btnRematchNo.setVisibility(View.VISIBLE);
						showTrumpChoiceDialog();
					}
				} else {
					hostUserRematch.setVisibility(View.GONE);
					nextBack.setVisibility(View.VISIBLE);
					next_tv.setVisibility(View.VISIBLE);
					playerIcons[2].setVisibility(View.VISIBLE);
				}
			}

			// This scan must finish before the seat mapping below, because that mapping is keyed
			// on bottomSeat. If the same id appears in several seats, the highest-numbered one wins.
			if (cObject.getJSONObject("s1").has("id")) {
				if (cObject.getJSONObject("s1").getString("id").equals(PreferenceManager.GetId())) {
					bottomSeat = 1;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s1").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s1").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s1").getString("id"));
					String aUrl = cObject.getJSONObject("s1").getString("pp");

					// A stored VIP avatar takes precedence over the seat's "pp" URL.
					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}
					// An empty "gift" means no gift, so the gift image is left as it was.
					if (!cObject.getJSONObject("s1").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s1").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s2").has("id")) {
				if (cObject.getJSONObject("s2").getString("id").equals(PreferenceManager.GetId())) {
					bottomSeat = 2;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s2").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s2").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s2").getString("id"));
					String aUrl = cObject.getJSONObject("s2").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s2").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s2").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s3").has("id")) {
				if (cObject.getJSONObject("s3").getString("id").equals(PreferenceManager.GetId())) {
					bottomSeat = 3;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s3").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s3").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s3").getString("id"));
					String aUrl = cObject.getJSONObject("s3").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s3").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s3").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s4").has("id")) {
				if (cObject.getJSONObject("s4").getString("id").equals(PreferenceManager.GetId())) {
					bottomSeat = 4;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s4").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s4").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s4").getString("id"));
					String aUrl = cObject.getJSONObject("s4").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s4").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s4").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s5").has("id")) {
				if (cObject.getJSONObject("s5").getString("id").equals(PreferenceManager.GetId())) {
					bottomSeat = 5;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s5").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s5").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s5").getString("id"));
					String aUrl = cObject.getJSONObject("s5").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s5").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s5").getString(
												"gift")), giftImage,
								null);
					}

				}
			}
			if (cObject.getJSONObject("s6").has("id")) {
				if (cObject.getJSONObject("s6").getString("id").equals(PreferenceManager.GetId())) {
					bottomSeat = 6;
					bottomUserName.setText("" + PreferenceManager.GetShortName(cObject.getJSONObject("s6").getString("name")));
					seatUserMap.put("bottom_user_name", cObject.getJSONObject("s6").getString("name"));
					seatUserMap.put("bottom_user_id", cObject.getJSONObject("s6").getString("id"));
					String aUrl = cObject.getJSONObject("s6").getString("pp");

					if(PreferenceManager.getVipStoreAvatar().isEmpty()) {
						loadAvatar(bottomAvatar2, aUrl);
					} else {
						loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
					}

					if (!cObject.getJSONObject("s6").getString("gift")
							.equals("")) {
						imageLoader.showImage(this, PreferenceManager
										.GetUrl(cObject.getJSONObject("s6").getString(
												"gift")), giftImage,
								null);
					}

				}
			}

			// Place the other seats around the table relative to the local player's seat.
			if (bottomSeat == 1) {
				leftSeat = 2;
				leftSeat2 = 3;
				leftSeat3 = 4;
				rightSeat2 = 5;
				rightSeat = 6;
			} else if (bottomSeat == 2) {
				leftSeat = 3;
				leftSeat2 = 4;
				leftSeat3 = 5;
				rightSeat2 = 6;
				rightSeat = 1;
			} else if (bottomSeat == 3) {
				leftSeat = 4;
				leftSeat2 = 5;
				leftSeat3 = 6;
				rightSeat2 = 1;
				rightSeat = 2;
			} else if (bottomSeat == 4) {
				leftSeat = 5;
				leftSeat2 = 6;
				leftSeat3 = 1;
				rightSeat2 = 2;
				rightSeat = 3;
			} else if (bottomSeat == 5) {
				leftSeat = 6;
				leftSeat2 = 1;
				leftSeat3 = 2;
				rightSeat2 = 3;
				rightSeat = 4;
			} else if (bottomSeat == 6) {
				leftSeat = 1;
				leftSeat2 = 2;
				leftSeat3 = 3;
				rightSeat2 = 4;
				rightSeat = 5;
			}
			Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + bottomSeat);
			// Only seats with lock == 1 are populated. Each block visits the other five seats in
			// the same left, left2, top, right2, right order as the index table above.
			if (bottomSeat == 1) {
				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, leftSeat);
				}
				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, leftSeat2);
				}
				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, leftSeat3);
				}
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, rightSeat2);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, rightSeat);
				}
			} else if (bottomSeat == 2) {
				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, leftSeat);
				}
				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, leftSeat2);
				}
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, leftSeat3);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, rightSeat2);
				}
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, rightSeat);
				}
			} else if (bottomSeat == 3) {
				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, leftSeat);
				}
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, leftSeat2);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, leftSeat3);
				}
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, rightSeat2);
				}
				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, rightSeat);
				}
			} else if (bottomSeat == 4) {
				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, leftSeat);
				}
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, leftSeat2);
				}
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, leftSeat3);
				}
				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, rightSeat2);
				}
				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, rightSeat);
				}
			} else if (bottomSeat == 5) {
				if (cObject.getJSONObject("s6").getInt("lock") == 1) {
					populateSeatUser("s6", cObject, leftSeat);
				}

				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, leftSeat2);
				}

				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, leftSeat3);
				}

				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, rightSeat2);
				}

				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, rightSeat);
				}
			} else if (bottomSeat == 6) {
				if (cObject.getJSONObject("s1").getInt("lock") == 1) {
					populateSeatUser("s1", cObject, leftSeat);
				}

				if (cObject.getJSONObject("s2").getInt("lock") == 1) {
					populateSeatUser("s2", cObject, leftSeat2);
				}

				if (cObject.getJSONObject("s3").getInt("lock") == 1) {
					populateSeatUser("s3", cObject, leftSeat3);
				}

				if (cObject.getJSONObject("s4").getInt("lock") == 1) {
					populateSeatUser("s4", cObject, rightSeat2);
				}

				if (cObject.getJSONObject("s5").getInt("lock") == 1) {
					populateSeatUser("s5", cObject, rightSeat);
				}
			}


			// Pending joins are replayed only after the seat indexes are assigned in this call. An
			// empty string marks a slot with nothing pending.
			if (!appData.NewUser1.equals("")) {
				onNewUser(appData.NewUser1);
			}
			if (!appData.NewUser2.equals("")) {
				onNewUser(appData.NewUser2);
			}
			if (!appData.NewUser3.equals("")) {
				onNewUser(appData.NewUser3);
			}
			if (!appData.NewUser4.equals("")) {
				onNewUser(appData.NewUser4);
			}
			if (!appData.NewUser5.equals("")) {
				onNewUser(appData.NewUser5);
			}

			// On a "PR" table where only one user is counted, this fires the gift icon's click
			// handler programmatically.
			if (cObject.has("type")) {
				if (cObject.getString("type").equals("PR")) {
					int user_count = countUsersInGame();
					if (user_count == 1) {
						bottomGiftAvatar.performClick();
					}
				}
			}
			// Counted after the pending joins have been replayed, so the total includes them.
			appData.UserInGame = countUsersInGame();
			txtPleaseWait.setVisibility(View.VISIBLE);
			txtPleaseWait.setText("Wait until seats are filled...");
			txtWaitingHint.setVisibility(View.VISIBLE);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a substring match, so any card string containing trumpSuit counts. An empty cardList
	 * returns false. trumpSuit must be non-null once the list has entries.
	 */
	public final boolean hasTargetName() {
		for (int i = 0; i < cardList.size(); i++) {
			if (((String) cardList.get(i)).contains(trumpSuit)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Clearing magicBoxReady and setting IsClickMagicBox marks the box as awaiting collection.
	 */
	public final void collectMagicBox() {
		magicBoxReady = false;
		img_trumpIcon.startAnimation(blinkAnimation2);
		Logger.Print("MAGIC BOX ICON 7777777777");
		appData.IsClickMagicBox = true;
		balH.setText("Collect");
	}

	/**
	 * Repaints the background of each visible played card whose string contains the hukum. The
	 * visibility check comes first, so hidden seats' card strings are never read.
	 */
	public final void highlightSeatBackgrounds() {
		try {

			// A null card string on a visible seat throws. The catch then skips all the seats
			// after it.
			if (playedCardImageSelf.getVisibility() == View.VISIBLE && playedCardSelf.contains(highlightKey)) {
				// Every matching back name sets the background in turn, so the last match in
				// cardBackName wins. cardBackName and cardBackId are paired by position.
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSelf.contains(cardBackName[idx]))
						playedCardImageSelf.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat2.getVisibility() == View.VISIBLE && playedCardSeat2.contains(highlightKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat2.contains(cardBackName[idx]))
						playedCardImageSeat2.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat3.getVisibility() == View.VISIBLE && playedCardSeat3.contains(highlightKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat3.contains(cardBackName[idx]))
						playedCardImageSeat3.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat4.getVisibility() == View.VISIBLE && playedCardSeat4.contains(highlightKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat4.contains(cardBackName[idx]))
						playedCardImageSeat4.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat5.getVisibility() == View.VISIBLE && playedCardSeat5.contains(highlightKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat5.contains(cardBackName[idx]))
						playedCardImageSeat5.setBackgroundResource(cardBackId[idx]);
				}
			}
			if (playedCardImageSeat6.getVisibility() == View.VISIBLE && playedCardSeat6.contains(highlightKey)) {
				for (int idx = 0; idx < cardBackName.length; idx++) {
					if (playedCardSeat6.contains(cardBackName[idx]))
						playedCardImageSeat6.setBackgroundResource(cardBackId[idx]);
				}
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Adds up left offsets along the parent chain until the parent is the root view.
     */
    public static int getAbsoluteLeft(View view) {
        if (view.getParent() == view.getRootView()) return view.getLeft();
        else return view.getLeft() + getAbsoluteLeft((View) view.getParent());
    }

    /**
     * Adds up top offsets along the parent chain until the parent is the root view.
     */
    public static int getAbsoluteTop(View view) {
        if (view.getParent() == view.getRootView()) return view.getTop();
        else return view.getTop() + getAbsoluteTop((View) view.getParent());
    }

    // A CircularProgress value (0 to 1) as degrees of a full turn.
    public static float convertAngle(PlayingOnlineActivity6Player player, float value) {
        return value * 360f;
    }

    // Hand-card swipe state kept by PlayerTouchListener type 0, and the timer that hides the chat
    // bubbles again.
    public boolean swiping;
    public int swipeCount;
    public Timer chatTimer;

    // Shares the private table invite through the given app; a missing app is reported by name.
    public static void shareToApp(PlayingOnlineActivity6Player activity, String packageName, String appName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.shareMessage);
        share.setPackage(packageName);
        try {
            activity.startActivity(share);
        } catch (android.content.ActivityNotFoundException e) {
            AppData.showToast(appName + " is not installed");
        }
    }

    /**
     * Ends a hand (message 1007). It sets the mindi icon from the number of tens collected, resets
     * the per-hand state, sweeps the table cards to the winner's pile and then schedules the mindi
     * count steps (ActivityTaskRunnable 18 and 19).
     */
    public static void applyRoundData(PlayingOnlineActivity6Player player, String msg) {
        int tenCount = 0;
        try {
            JSONObject obj = (new JSONObject(msg)).getJSONObject("data");
            if (obj.has("card")) {
                JSONArray cardArray = obj.getJSONArray("card");
                for (int index = 0; index < cardArray.length(); ++index) {
                    String[] parts = cardArray.getString(index).split("-");
                    if (parts[1].equalsIgnoreCase("10")) {
                        ++tenCount;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The popup that flies to the centre shows how many mindi the hand held.
        if (tenCount != 0) {
            if (tenCount == 1) {
                player.dealerIcon.setImageResource(2131231943);
            } else if (tenCount == 2) {
                player.dealerIcon.setImageResource(2131231944);
            } else if (tenCount == 3) {
                player.dealerIcon.setImageResource(2131231945);
            } else if (tenCount == 4) {
                player.dealerIcon.setImageResource(2131231946);
            } else {
                player.dealerIcon.setImageResource(2131231942);
            }
        }

        ++player.cardIndex;
        player.playedCards.clear();
        player.isMyTurn = false;
        player.cardPlayedThisTurn = false;
        // "N" makes the next card played the lead of a new hand.
        player.trumpSuit = "N";
        player.playedCardSelf = "";
        player.playedCardSeat2 = "";
        player.playedCardSeat3 = "";
        player.playedCardSeat4 = "";
        player.playedCardSeat5 = "";
        player.playedCardSeat6 = "";
        try {
            JSONObject obj = (new JSONObject(msg)).getJSONObject("data");
            int winner = obj.getInt("w");
            JSONArray marks = obj.getJSONArray("m");
            int handCount = obj.getInt("hc");

            player.highlightTurnSlot(0);
            if (player.animationsEnabled) {
                player.animateCardCollection(winner);
            } else {
                player.resetTable2();
            }
            player.musicManager.hathComing();

            player.leftProgress.setVisibility(View.GONE);
            player.bottomProgress.setVisibility(View.GONE);
            player.progressH.setVisibility(View.GONE);
            player.leftTimer.setVisibility(View.GONE);
            player.bottomRightProgress.setVisibility(View.GONE);
            player.extraTimerProgress.setVisibility(View.GONE);

            ArrayList<Integer> markList = new ArrayList<>();
            for (int index = 0; index < marks.length(); ++index) {
                markList.add(marks.getInt(index));
            }

            // The comparison runs at 300 ms and the count update at 600 ms; in the tutorial the
            // next hint follows at 1300 ms.
            new Handler().postDelayed(new ActivityTaskRunnable(new mindi.CardCompareHolder(player, winner, markList), 18), 300L);
            new Handler().postDelayed(new ActivityTaskRunnable(new score.CardUpdateHolder(player, winner, handCount, markList), 19), 600L);
            if (player.hasSuprememColor) {
                new Handler().postDelayed(new PlayerActionTask(player, 1), 1300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the trump-reveal message (1020). It stores the opened card and its seat, shows the
     * trump icons and the request bubble at the asking seat, then either applies the final state
     * at once or flies the hidden card off its seat (AnimationEndListener2 13 to 18).
     */
    public static void handleOpenTrumpCard(PlayingOnlineActivity6Player player, String s) {
        if (player.hintFrame.getAnimation() != null)
            player.hintFrame.clearAnimation();
        player.hintFrame.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
            player.cardSeat = jsonObject.getInt("cseat");
            player.currentRoundId = jsonObject.getString("card");
            player.highlightKey = jsonObject.getString("lannetra");
            int seat = jsonObject.getInt("seat");

            for (int i = 0; i < player.lannetraNames.length; i++) {
                if (player.highlightKey.equals(player.lannetraNames[i])) {
                    player.dealerIconC2.setImageResource(player.lannetraIcons[i]);
                    player.hukumImage.setImageResource(player.lannetraIcons[i]);
                }
            }

            player.popupFrame.setVisibility(View.INVISIBLE);

            player.bottomChatText.bringToFront();
            player.bottomChatText.setVisibility(View.VISIBLE);
            player.bottomChatText.setBackgroundResource(2131231572);
            player.bottomChatText.setTextColor(Color.parseColor("#1e5068"));
            player.bottomChatText.setText("Asked for open Trump Card");
            player.rootLayout.invalidate();

            // The bubble takes the asking seat's place, with the same params as the trump banner.
            if (seat == player.bottomSeat) {
                player.bottomChatText.setLayoutParams(player.bottomBubbleParams);
            } else if (seat == player.leftSeat) {
                player.bottomChatText.setLayoutParams(player.leftLowerBubbleParams);
            } else if (seat == player.leftSeat2) {
                player.bottomChatText.setLayoutParams(player.leftUpperBubbleParams);
            } else if (seat == player.leftSeat3) {
                player.bottomChatText.setLayoutParams(player.topBubbleParams);
            } else if (seat == player.rightSeat2) {
                player.bottomChatText.setLayoutParams(player.rightUpperBubbleParams);
            } else if (seat == player.rightSeat) {
                player.bottomChatText.setLayoutParams(player.rightLowerBubbleParams);
            }

            // The bubble is hidden again after 1500 ms.
            new Handler().postDelayed(new PlayerActionTask(player, 14), 1500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (player.pulseAnimator != null)
            player.pulseAnimator.cancel();
        player.musicManager.hukumOpen();
        if (!player.animationsEnabled) {
            player.flipCard.setVisibility(View.GONE);
            player.animatedCardView.setVisibility(View.GONE);
            if (ActivityUtils.setVisibilityAndCheckVipUrl(player.cardDeckBadge, View.GONE)) {
                player.animatedCardView.setImageResource(2131230995);
            } else
                player.animatedCardView.setImageDrawable(player.appData.cardimage);

            player.dealerIconC2.setVisibility(View.VISIBLE);
            player.coinSpinAnimator.start();
            player.dealerIconB2.setVisibility(View.VISIBLE);
            player.cardLeft.setVisibility(View.GONE);
            player.cardTopLeft.setVisibility(View.GONE);
            player.cardBottomRight.setVisibility(View.GONE);
            player.cardRight.setVisibility(View.GONE);
            player.cardViewU3.setVisibility(View.GONE);
            player.bottomCardView.setVisibility(View.GONE);
            // The opened card joins the hand only when it belongs to this player.
            if (player.cardSeat == player.bottomSeat) {
                player.cardList.add(player.currentRoundId);
            }
            player.highlightSeatBackgrounds();
            player.layoutCards();
            if (player.isMyTurn) {
                player.trumpSuit = player.highlightKey;
                player.refreshCards(-1);
                player.isGameOver = false;
            } else {
                player.isGameOver = true;
            }
        } else {
            // The hidden card on the owner's seat flies to the table centre; its listener step
            // (13 to 18) hides that seat card. A seat matching none animates nothing.
            ImageView seatCard = null;
            int step = 0;
            if (player.cardSeat == player.leftSeat) {
                seatCard = player.cardLeft;
                step = 13;
            } else if (player.cardSeat == player.leftSeat2) {
                seatCard = player.cardTopLeft;
                step = 14;
            } else if (player.cardSeat == player.rightSeat2) {
                seatCard = player.cardBottomRight;
                step = 15;
            } else if (player.cardSeat == player.rightSeat) {
                seatCard = player.cardRight;
                step = 16;
            } else if (player.cardSeat == player.leftSeat3) {
                seatCard = player.cardViewU3;
                step = 17;
            } else if (player.cardSeat == player.bottomSeat) {
                // Here the card is added to the hand before its animation starts.
                player.cardList.add(player.currentRoundId);
                seatCard = player.bottomCardView;
                step = 18;
            }
            if (seatCard != null) {
                AnimationSet set = new AnimationSet(true);
                TranslateAnimation move = new TranslateAnimation(0, player.centerX - getAbsoluteLeft(seatCard), 0, player.centerY - getAbsoluteTop(seatCard));
                move.setDuration(400);
                set.addAnimation(move);
                ScaleAnimation scale = new ScaleAnimation(1.f, 0.6f, 1.f, 0.6f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(400);
                set.addAnimation(scale);
                seatCard.bringToFront();
                player.rootLayout.invalidate();
                seatCard.setVisibility(View.VISIBLE);
                seatCard.startAnimation(set);
                set.setAnimationListener(new AnimationEndListener2(player, step));
            }
        }
    }

    /**
     * Shows a chat message (1029) in the bubble of the sender's seat and keeps it in the chat
     * history. PlayerTimerTask 0 hides the bubbles again every 2000 ms.
     */
    public static void handleChatMessage(PlayingOnlineActivity6Player player, String response) {
        AppData appData = player.appData;
        try {
            JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
            String message = jsonObject.getString("msg");
            HashMap map = new HashMap();
            map.put(appData.NAME, jsonObject.getString("s_name"));
            map.put(appData.MESSAGE, message);
            // The message is kept even when the sender matches no seat.
            player.chatHistory.add(map);

            int seat = player.seatIndexOfUser(jsonObject.getString("s_id"));
            TextView bubble = null;
            if (seat == player.bottomSeat) {
                bubble = player.bottomChatText;
                bubble.setBackgroundResource(2131232039);
                bubble.setLayoutParams(player.bottomBubbleParams);
            } else if (seat == player.leftSeat) {
                bubble = player.infoLabelFour;
            } else if (seat == player.leftSeat2) {
                bubble = player.infoLabelSeven;
            } else if (seat == player.leftSeat3) {
                bubble = player.infoLabelFive;
            } else if (seat == player.rightSeat2) {
                bubble = player.infoLabelOne;
            } else if (seat == player.rightSeat) {
                bubble = player.infoLabelSix;
            }
            if (bubble != null) {
                bubble.setVisibility(View.VISIBLE);
                bubble.setTextColor(Color.parseColor("#ffffff"));
                bubble.setText(message + "");
                bubble.bringToFront();
            }

            if (player.chatTimer != null) {
                player.chatTimer.cancel();
                player.chatTimer = null;
            }
            player.chatTimer = new Timer();
            player.chatTimer.scheduleAtFixedRate(new PlayerTimerTask(player, 0), 2000, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
