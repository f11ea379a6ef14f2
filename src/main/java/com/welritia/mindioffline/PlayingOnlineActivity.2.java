package com.welritia.mindioffline;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularProgress;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import cardtasks.CardCompareHolder;
import org.json.JSONArray;
import org.json.JSONObject;
import roundtasks.CardUpdateHolder;

/**
 * Screen for one online game. Seats are numbered from 1, with mine drawn at the bottom and the
 * other three at left, top and right. The static helpers take the activity as their first
 * argument.
 */
public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {
    /**
     * Every delayed step in this class goes through this handler. While it is null, those steps
     * are silently skipped rather than queued.
     */
    public static Handler mainHandler2;
    public int cardWidth;
    public int cardHeight;
    public CircularProgress myProgress;
    public CircularProgress oppositeSeatProgress;
    public int cardOverlap;
    public CircularProgress nextSeatProgress;
    public CircularProgress leftProgress;
    public int cardIndexL;
    public ImageView rightCardIcon;
    public int cardIndexM;
    public int cardIndexAC;
    public int cardIndexAD;
    public int cardIndexAE;
    public ImageView seat1ActionIcon;
    public int cardIndexAF;
    public ImageView seat2ActionIcon;
    public int bottomTargetX;
    public ImageView seat3ActionIcon;
    public int bottomTargetY;
    public ImageView seat4ActionIcon;
    public ImageView roundResultIconLeft;
    public ImageView backgroundImage;
    public ImageView animatedCard;
    public TextView messageLabel;
    public ImageView bottomCardView;
    public MusicManager musicManager;
    public TextView bottomNameLabel;
    public ImageView bottomCardBack;
    public LinearLayout actionBar;
    public TranslateAnimation slideAnimation;
    public TextView infoText;
    public FrameLayout rootFrame;
    public FrameLayout cardContainer;
    public TextView timerText;
    public TextView bidLabel;
    public Timer chatTimer;
    public int screenWidth;
    public ProgressBar loadingBar;
    public int screenHeight;
    public int cardMargin;
    public FrameLayout overlayFrame;
    public FrameLayout cardLayoutOne;
    public ImageView dealerIcon;
    public FrameLayout cardLayoutTwo;
    public FrameLayout cardLayoutThree;
    public int handStartX;
    public int handStartY;
    public int cardIndexK;
    public TextView continueText;
    public FrameLayout hintFrame;
    public int anchorY;
    public int handSpacing;
    public TextView hintMessageText;
    /**
     * There is one view per hand position, so the hand loops index this array by cardList
     * position. A hand of more than 13 cards would throw inside those loops.
     */
    public final ImageView[] cardImages = new ImageView[13];
    public boolean cardTurnFlag = false;
    public int cardCursor = 0;
    public float turnTime = 0.0F;
    /**
     * A value of -1 means no card has been chosen yet.
     */
    public int lastBidIndex = -1; // id card choose index
    public ArrayList cardList = new ArrayList<>(); // Arraylist Card
    public boolean canAct = true;
    public boolean isMyTurn = false;                // Turn By My
    public boolean trickInProgress = false;
    public boolean awaitingAction = false;
    public int mySeatIndex = 1;                // INDEX MY TURN IN SERVER
    public int leftSeat = 2; //Left
    public int topSeat = 3;        //Top
    public int rightSeat = 4;        //Right
    public String bottomCardCode = "";
    public String lastCardB = "";
    public String lastCardC = "";
    public String statusMessage = "";
    public final ArrayList chatMessages = new ArrayList<>();
    public final long animationDuration;
    public String leadSuit;
    public boolean hukumRevealed;
    public final int dimColor;
    public final int normalColor;
    public boolean inputLocked;
    public int currentPlayerIndex;
    public boolean animationsEnabled;
    public String gameType;
    public final AppData appData;
    public int dealIndex;
    public final ImageView[] cardViews2;

    /**
     * Applies a turn change from the server. It hides every turn ring first so that only the ring
     * of the seat named in "seat" stays visible. Any parse or view failure is caught, so the
     * screen can be left partly updated.
     */
    public static void onSeatUpdate(PlayingOnlineActivity ref, String notification) {
        try {
            ref.loadingBar.setVisibility(View.GONE);
            ref.stopTurnTimers();
            ref.oppositeSeatProgress.setVisibility(View.GONE);
            ref.leftProgress.setVisibility(View.GONE);
            ref.myProgress.setVisibility(View.GONE);
            ref.nextSeatProgress.setVisibility(View.GONE);
            JSONObject msg = (new JSONObject(notification)).getJSONObject("data");
            int seat = msg.getInt("seat");
            ref.turnTime = (float) msg.getLong("time");
            ref.leadSuit = msg.getString("cs");
            // The value "N" marks the start of a new trick, so the table is cleared and the
            // leading seat is remembered in dealIndex. onRoundStart sets the same marker.
            if (ref.leadSuit.equals("N")) {
                ref.clearTableCards();
                ref.dealIndex = seat;
            }

            ref.isMyTurn = false;
            ref.awaitingAction = false;

            int hs = 0;
            // The "hs" field is optional and defaults to 0.
            if (msg.has("hs")) {
                hs = msg.getInt("hs");
            }

            if (ref.gameType.equals("K")) {
                ref.showTrumpBanner(hs, seat);
            }

            // The mapping from seat to ring is fixed: leftSeat uses nextSeatProgress and rightSeat
            // uses leftProgress.
            if (seat == ref.leftSeat) {
                ref.nextSeatProgress.setVisibility(View.VISIBLE);
            } else if (seat == ref.topSeat) {
                ref.oppositeSeatProgress.setVisibility(View.VISIBLE);
            } else if (seat == ref.rightSeat) {
                ref.leftProgress.setVisibility(View.VISIBLE);
            } else if (seat == ref.mySeatIndex) {
                ref.musicManager.userTurnCome();
                ref.awaitingAction = true;
                ref.isMyTurn = true;

                ref.myProgress.setVisibility(View.VISIBLE);

                ref.isAppInForeground();
                ref.isScreenLocked();

                if (!ref.isAppInForeground() || ref.isScreenLocked()) {
                    ref.isAppInForeground();
                    ref.isScreenLocked();
                    ref.sendTurnNotification();
                }

                if (PreferenceManager.GetVibrate()) {
                    Vibrator vibrator = (Vibrator) ref.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(500L);
                    }
                }
            }

            ref.runOnUiThread(new ForegroundColorUpdater(ref, 1));

            ref.highlightPlayer(seat);
            ref.updateSeatUi(seat);

            int index = ref.mySeatIndex;
            int normalColor = ref.normalColor;
            ImageView[] cards = ref.cardImages;
            // On my turn, cards of the lead suit keep the normal tint. Other cards are dimmed only
            // when containsHighlightedCard() is true. On any other seat's turn, the whole hand is
            // reset to normal.
            if (seat == index) {
                Logger.Print("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYY111111:: " + ref.leadSuit + " MyCardsArray.size() " + ref.cardList.size());

                int condLoopIndex;
                for (condLoopIndex = 0; condLoopIndex < ref.cardList.size(); ++condLoopIndex) {
                    if (((String) ref.cardList.get(condLoopIndex)).contains(ref.leadSuit)) {
                        cards[condLoopIndex].setColorFilter(normalColor);
                    } else if (ref.containsHighlightedCard()) {
                        cards[condLoopIndex].setColorFilter(ref.dimColor);
                    } else {
                        cards[condLoopIndex].setColorFilter(normalColor);
                    }
                }

                // With a single card left, that card is chosen and played automatically at index
                // 0.
                if (ref.cardList.size() == 1) {
                    ref.lastBidIndex = ref.cardList.size() - 1;
                    ref.onCardSelected(ref.cardList.size() - 1);
                    ref.cardList.size();
                }

                ref.cardContainer.invalidate();
            } else {
                for (index = 0; index < ref.cardList.size(); ++index) {
                    cards[index].setColorFilter(normalColor);
                }
            }

            if (ref.inputLocked) {
                if (ref.isMyTurn) {
                    if (ref.currentPlayerIndex == 3 && mainHandler2 != null) {
                        // Sizes are scaled from a 1280-wide layout. At 1280 px this gives 227 and
                        // 146, so the frame is 454x292. At 1920 px it gives 340 and 218, so the
                        // frame is 680x436.
                        int textSize = AppData.Width * 227 / 1280;

                        int hintHeight = textSize * 146 / 227;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(textSize * 2, hintHeight * 2, Gravity.CENTER);
                        ref.hintFrame.setLayoutParams(params);
                        ref.bidLabel.setVisibility(View.GONE);
                        ref.hintFrame.setVisibility(View.VISIBLE);
                        ref.hintMessageText.setText("Oops! You don't have a card of Club. It's times to open Suprem color card.");
                        ref.hintFrame.bringToFront();
                        // The variable is reused here as the 5000 ms delay before the next
                        // game-state step.
                        hintHeight = 5000;
                        ref.rootFrame.invalidate();
                        ref.updateLayers();
                        mainHandler2.postDelayed(new GameStateTask(ref, 10), hintHeight);
                    } else {
                        ref.showTurnHint();
                    }
                } else {
                    for (index = 0; index < ref.cardList.size(); ++index) {
                        cards[index].setColorFilter(normalColor);
                    }

                    if (mainHandler2 != null) {
                        // When it is another seat's turn, that seat's card animation runs 3 s
                        // later.
                        mainHandler2.postDelayed(new CardAnimationTask(ref, seat, 1), 3000L);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleCardPlayed(PlayingOnlineActivity object, String object1) {
        object.onCardPlayed(object1);
    }


    /**
     * Animates the card just played by the given seat from its position toward the table. It
     * clears any animation still attached first, so that a new one can start on the same view.
     * Playing from my own seat skips the animation and goes straight to step 6.
     */
    public static void playCardAnimation(PlayingOnlineActivity object, final int seat) {
        if (object.animatedCard.getAnimation() != null) {
            object.animatedCard.clearAnimation();
        }
        final AnimationSet set;
        object.animatedCard.setAnimation(null);

        long duration = object.animationDuration;

        if (seat == object.leftSeat) {
            set = new AnimationSet(true);

            // The offsets are scaled distances between the seat's card point and the anchor. For
            // example, a horizontal gap of 100 px moves the card 190 px.
            float x = (float) ((object.cardIndexAC - object.cardIndexK) * 1.9);
            float y = (float) ((object.cardIndexAD - object.anchorY) * 2.1);

            TranslateAnimation translate;
            ScaleAnimation scale;
            (translate = new TranslateAnimation(0.0F, x, 0.0F, y)).setDuration(duration - 100);
            set.addAnimation(translate);
            (scale = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F, 1, 0.5F, 1, 0.5F)).setDuration(duration - 100);
            set.addAnimation(scale);
            // Without fill-after, the view snaps back to its layout position when the animation
            // ends.
            set.setFillAfter(false);

            object.cardLayoutTwo.bringToFront();
            object.rootFrame.invalidate();

            object.updateLayers();
            object.animatedCard.setVisibility(View.VISIBLE);
            object.animatedCard.startAnimation(set);
            // The listener is attached after startAnimation but before the next frame is drawn, so
            // its callbacks still arrive.
            set.setAnimationListener(new PlayingOnlineAnimationListener(object, 5));
        } else if (seat == object.topSeat) {
            set = new AnimationSet(true);

            float x;
            float y;
            // When isServer is 1 and input is not locked, the target sits lower by a scaled 200
            // units.
            if (object.inputLocked || object.appData.isServer != 1) {
                x = (object.cardIndexL - object.cardIndexK) * 5;
                y = (float) ((object.cardIndexM - object.anchorY) * 1.94);
            } else {
                x = (object.cardIndexL - object.cardIndexK) * 5;
                y = (float) ((object.cardIndexM - object.anchorY) * 1.94) + object.scaleSize(200);
            }

            TranslateAnimation translate;
            ScaleAnimation scale;
            (translate = new TranslateAnimation(0.0F, x, 0.0F, y)).setDuration(duration - 100);
            set.addAnimation(translate);
            (scale = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F, 1, 0.5F, 1, 0.5F)).setDuration(duration - 100);
            set.addAnimation(scale);
            set.setFillAfter(false);


            object.cardLayoutOne.bringToFront();
            object.messageLabel.bringToFront();
            object.bottomNameLabel.bringToFront();
            object.rootFrame.invalidate();

            object.updateLayers();
            object.animatedCard.setVisibility(View.VISIBLE);
            object.animatedCard.startAnimation(set);

            set.setAnimationListener(new PlayingOnlineAnimationListener(object, 6));
        } else if (seat == object.rightSeat) {
            set = new AnimationSet(true);

            float x = (object.cardIndexAE - object.cardIndexK) * 2;
            float y;
            // When isServer is 1 and input is not locked, the target sits lower by a scaled 80
            // units.
            if (object.inputLocked || object.appData.isServer != 1) {
                y = (float) ((object.cardIndexAF - object.anchorY) * 1.2);
            } else {
                y = (float) ((object.cardIndexAF - object.anchorY) * 1.2 + object.scaleSize(80) + 0);
            }

            TranslateAnimation translate;
            ScaleAnimation scale;
            (translate = new TranslateAnimation(0.0F, x, 0.0F, y)).setDuration(duration - 100);
            set.addAnimation(translate);
            (scale = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F, 1, 0.5F, 1, 0.5F)).setDuration(duration - 100);
            set.addAnimation(scale);
            set.setFillAfter(false);

            object.cardLayoutThree.bringToFront();
            object.rootFrame.invalidate();

            object.animatedCard.setVisibility(View.VISIBLE);
            object.animatedCard.startAnimation(set);
            set.setAnimationListener(new PlayingOnlineAnimationListener(object, 7));
        } else if (seat == object.mySeatIndex) {
            object.handleAnimationStep(6);
        }
    }

    /**
     * Groups cards by suit in the order S, F, L, K, with each suit sorted by number from high to
     * low. Codes with any other prefix are dropped. The input list itself is also sorted in place.
     * If anything fails, the input list is returned as it is.
     */
    public static ArrayList sortCards(ArrayList cardlist) {
        try {
            ArrayList cards = new ArrayList();

            try {
                Collections.sort(cardlist);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList cards_V = new ArrayList();

            int condLoopIndex;
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("S")) {
                    // A code is packed into one number by removing the dashes and the suit letter.
                    // For example, "S-12-3" becomes 123 and "S-5-2" becomes 52. Ranks of two
                    // digits therefore always sort above ranks of one digit.
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("S", "")));
                }
            }

            try {
                Collections.sort(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Collections.reverse(cards_V);

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                // A number is unpacked by taking the last digit as the final part. For example,
                // 123 becomes "S-12-3" and 52 becomes "S-5-2".
                cards.add("S-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            cards_V = new ArrayList();
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("F")) {
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("F", "")));
                }
            }

            try {
                Collections.sort(cards_V);
                Collections.reverse(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                cards.add("F-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            cards_V = new ArrayList();
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("L")) {
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("L", "")));
                }
            }

            try {
                Collections.sort(cards_V);
                Collections.reverse(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                cards.add("L-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            cards_V = new ArrayList();
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("K")) {
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("K", "")));
                }
            }

            try {
                Collections.sort(cards_V);
                Collections.reverse(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                cards.add("K-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            return cards;
        } catch (Exception e) {
            e.printStackTrace();
            return cardlist;
        }
    }

    /**
     * Ends a hand. It sets the bonus icon from the number of tens collected, resets the per-hand
     * state, and then schedules the table clean-up steps.
     */
    public static void onRoundStart(PlayingOnlineActivity ref, String msg) {
        int tenCount = 0;
        try {
            JSONObject obj = (new JSONObject(msg)).getJSONObject("data");
            if (obj.has("card")) {
                JSONArray cardArray = obj.getJSONArray("card");

                for (int index = 0; index < cardArray.length(); ++index) {
                    // Each card code needs a "-" after its suit. A code without one throws, and
                    // the count keeps only the tens found before it.
                    String[] parts = cardArray.getString(index).split("-");
                    if (parts[1].equalsIgnoreCase("10")) {
                        ++tenCount;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bonus icon depends on how many tens were collected
        if (tenCount != 0) {
            try {
                if (tenCount == 1) {
                    ref.roundResultIconLeft.setImageResource(2131231943);
                } else if (tenCount == 2) {
                    ref.roundResultIconLeft.setImageResource(2131231944);
                } else if (tenCount == 3) {
                    ref.roundResultIconLeft.setImageResource(2131231945);
                } else if (tenCount == 4) {
                    ref.roundResultIconLeft.setImageResource(2131231946);
                } else {
                    ref.roundResultIconLeft.setImageResource(2131231942);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ref.roundResultIconLeft.setImageResource(2131231942);
            }
        }

        // The state is reset even when the card list above failed to parse, because that failure
        // is caught separately.
        ++ref.currentPlayerIndex;
        ref.dealIndex = 0;
        ref.chatMessages.clear();
        ref.hukumRevealed = false;
        ref.canAct = true;
        ref.isMyTurn = false;
        ref.trickInProgress = false;
        // Setting "N" makes the next seat update treat the move as the lead of a new trick.
        ref.leadSuit = "N";
        ref.awaitingAction = false;
        ref.bottomCardCode = "";
        ref.lastCardB = "";
        ref.lastCardC = "";
        ref.statusMessage = "";
        try {
            // The message is parsed again here, so that failures in the tens count and the reset
            // above do not block this part.
            JSONObject obj = (new JSONObject(msg)).getJSONObject("data");
            int winner = obj.getInt("w");
            JSONArray marks = obj.getJSONArray("m");
            int handCount = obj.getInt("hc");

            ref.highlightPlayer(0);

            Logger.Print("_CARD HIDE : SetAllCardGone :: " + ref.animationsEnabled);
            // When animations are enabled, the trick cards fly toward the winner. Otherwise they
            // are simply removed.
            if (ref.animationsEnabled) {
                ref.animateCardsToTable(winner);
            } else {
                ref.clearTableCards();
            }

            ref.musicManager.hathComing();

            ref.oppositeSeatProgress.setVisibility(View.GONE);
            ref.leftProgress.setVisibility(View.GONE);
            ref.myProgress.setVisibility(View.GONE);
            ref.nextSeatProgress.setVisibility(View.GONE);

            ArrayList markList = new ArrayList();

            for (int index = 0; index < marks.length(); ++index) {
                markList.add(Integer.valueOf(marks.getInt(index)));
            }

            // These steps run in a fixed order: the comparison at 300 ms, the card update at 600
            // ms, and, when input is locked, the game-state step at 1300 ms.
            int delay = 300;
            if (mainHandler2 != null) {
                mainHandler2.postDelayed(new CardCompareHolder(ref, markList, winner, 7), (long) delay);
                delay += 300;
                mainHandler2.postDelayed(new CardUpdateHolder(ref, winner, handCount, markList, 3), (long) delay);
            }

            if (ref.inputLocked && mainHandler2 != null) {
                mainHandler2.postDelayed(new GameStateTask(ref, 1), 1300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
