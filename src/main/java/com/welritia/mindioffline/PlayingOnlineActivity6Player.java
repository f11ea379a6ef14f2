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
import com.utils.TraslateAnimationManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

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
}
