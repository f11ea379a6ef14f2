/*
 * Dispatches one of many small UI jobs by the integer kind given at construction, across the
 * card-game PlayingActivity, the Ludo bot screen and the Ludo dashboard, so one Runnable type can
 * be posted to handlers for all of them. Each branch casts target to the holder it expects and
 * works through that holder's activity, so a kind paired with the wrong holder fails only when
 * run. Some kinds chain: kind 5 posts kind 4, kind 10 posts kind 9 and kind 16 posts kind 15, each
 * wrapping this runner, so the later branch unwraps target more than once to reach the first
 * holder. Timing comes from the posting delays, not from state kept here; the shared state is the
 * activities' fields, PreferenceManager and the static handlers.
 */
package app.cards

import android.app.Activity
import android.app.Dialog
import android.database.sqlite.SQLiteException
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import app.ludo.listeners.BotDialogOwner
import app.ludo.listeners.BotPlayingMessageHandler
import app.ludo.listeners.LudoBotStepTask
import app.ludo.listeners.MagicBoxClickListener
import app.tasks.DelayedTask
import com.welritia.kalinitidi.PlayingActivity
import com.welritia.ludo.activity.LudoBotPlaying
import com.welritia.ludo.activity.LudoMainDashboard
import com.welritia.mindioffline.BotTimerTask
import com.utils.AppData
import com.utils.Logger
import com.utils.PreferenceManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs one of several posted jobs; [kind] selects the job and [target] is the object it works on.
 * Kind 24 and the last branch were runnables inside libraries (the database's invalidation
 * tracker, a reference-queue cleaner) built on their private members, and kind 23 showed a dialog
 * from an (activity, dialog) holder that nothing in the app builds; they are kept in library-internals/app/cards/TaskRunnerLibraryInternals, out of the build.
 */
class TaskRunner : Runnable {
    @JvmField
    val target: Any?

    @JvmField
    val kind: Int

    /**
     * Stores the holder and the selector unchanged and checks neither, so a bad pairing only shows
     * up as a cast or null failure when run executes that branch.
     */
    constructor(firstRank: Any?, rank: Int) {
        target = firstRank
        kind = rank
    }

    /**
     * Runs exactly one branch and returns. Most branches touch views, which Android lets only
     * their creating thread change, and the posting sites shown here go through handlers or
     * View.post instead of calling run directly.
     */
    override fun run() {
        when (kind) {
            // The turn decision is skipped once the activity reports isFinished, so a job that was
            // queued before the screen closed does nothing.
            0 -> {
                Logger.Print("WWWWWWWWWWWWWW decide turn")
                val activity: PlayingActivity = (target as PlayingActionTask).activity
                if (!activity.isFinished) {
                    PlayingActivity.decideTurn(activity)
                }
                return
            }

            1 -> {
                Logger.Print("WWWWWWWWWWWWWW INCREMENT COUNTER")
                // Casting to the nullable type and then applying !! makes a null target fail with
                // NullPointerException rather than a cast error; most branches below follow the
                // same pattern.
                val action: PlayingActionTask = (target as PlayingActionTask?)!!
                if (action.activity.playerCount == 3) {
                    if (PreferenceManager.GetChips() < 100000L) {
                        action.activity.potText.text =
                            PreferenceManager.GetNumberFormat("" + action.activity.betAmount * 6L).toString()
                    } else {
                        action.activity.potText.text =
                            PreferenceManager.NumFormat(action.activity.betAmount * 6L)
                    }
                } else {
                    if (PreferenceManager.GetChips() < 100000L) {
                        action.activity.potText.text =
                            PreferenceManager.GetNumberFormat("" + action.activity.betAmount * 4L).toString()
                    } else {
                        action.activity.potText.text =
                            PreferenceManager.NumFormat(action.activity.betAmount * 4L)
                    }
                }
                return
            }

            2 -> {
                Logger.Print("WWWWWWWWWWWWWW INCREMENT COUNTER1")
                val action2: PlayingActionTask = (target as PlayingActionTask?)!!
                // Builds the balance text by replacing the ### placeholder in a string resource
                // with the formatted chip count.
                action2.activity.balanceText.setText(
                    action2.activity.getResources().getString(2131951800)
                        .replace("###", "" + PreferenceManager.NumFormat(PreferenceManager.GetChips()))
                )
                // Copies the same stored count into appData.Chips so that the cached value matches
                // the one just displayed.
                action2.activity.appData.Chips = PreferenceManager.GetChips()
                return
            }

            3 -> {
                val action3: BonusCollectClickListener = (target as BonusCollectClickListener?)!!
                // The popup is dismissed only if it is still showing, and the reference is dropped
                // either way so that later null checks see it as gone; a dialog that is already
                // null is left alone.
                if (action3.activity.popupDialog != null) {
                    if (action3.activity.popupDialog.isShowing()) {
                        action3.activity.popupDialog.dismiss()
                    }
                    action3.activity.popupDialog = null
                }
                return
            }

            4 -> {
                // target is the kind-5 runner posted from the roundStage 1 path, so two casts are
                // needed to reach the ActivityActionTask and its activity before round 1 starts.
                val activity2: PlayingActivity =
                    ((target as TaskRunner).target as ActivityActionTask).activity
                activity2.startRound(1)
                return
            }

            5 -> {
                val action4: ActivityActionTask = (target as ActivityActionTask?)!!
                // Branches on roundStage. Stage 1 seats the teams and schedules kind 4, stages 2
                // and 5 show a scripted popup with fixed scores, and other stages set fixed score
                // texts and then call seatDealer.sendSeatRequest(100).
                val roundStage = action4.activity.roundStage
                if (roundStage == 1) {
                    action4.activity.teamScore.setText("15/180")
                    action4.activity.teamScoreBox.visibility = View.GONE
                    action4.activity.opponentScore.setText("0/75")
                    action4.activity.opponentScoreBox.visibility = View.GONE
                    action4.activity.roundStarted = true
                    // Seats 1 and 4 make up teamOne and seats 2 and 3 make up teamTwo. Both lists
                    // are replaced with new ones rather than cleared.
                    action4.activity.teamOne = ArrayList()
                    action4.activity.teamTwo = ArrayList()
                    action4.activity.teamOne.add(1)
                    action4.activity.teamOne.add(4)
                    action4.activity.teamTwo.add(2)
                    action4.activity.teamTwo.add(3)
                    action4.activity.animateCardSlot(action4.activity.cardSlot0)
                    action4.activity.animateCardSlot(action4.activity.cardSlot4)
                    // Posts kind 4 after 150 ms with this runner as its target, which is why kind
                    // 4 unwraps target twice. If mainHandler is null, round 1 is never started
                    // from here.
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(
                        TaskRunner(this, 4),
                        150
                    )
                } else if (roundStage == 2) {
                    // The popup width is 227 parts of a 1280 reference width, and the height keeps
                    // a 227:146 aspect. For AppData.Width 1920 that is 340 by 218 after integer
                    // division, and the layout applies twice each: 680 by 436, centred.
                    val popupWidth = AppData.Width * 227 / 1280
                    val popupHeight = popupWidth * 146 / 227
                    var layoutParms: FrameLayout.LayoutParams? = null

                    layoutParms =
                        FrameLayout.LayoutParams(popupWidth * 2, popupHeight * 2, Gravity.CENTER)

                    action4.activity.popupLayout.setLayoutParams(layoutParms)
                    action4.activity.popupLayout.setVisibility(View.VISIBLE)
                    action4.activity.popupLayout.setBackgroundResource(2131232259)
                    action4.activity.popupButton.setVisibility(View.VISIBLE)
                    action4.activity.popupButton.setEnabled(true)
                    action4.activity.popupText.setText("You won total " + 15 + " points and your opponent team won " + 30 + " point.now let's collect your left points to win")
                    // popupType is 4 here and 5 in the stage-5 branch, so code that reads
                    // popupType can tell which scripted message is up.
                    action4.activity.popupType = 4

                    // The button is 90 parts of 1280 with a 90:33 aspect. At width 1920 that is
                    // 135 by 49, doubled to 270 by 98, with bottom-end gravity.
                    val buttonWidth = AppData.Width * 90 / 1280
                    val buttonHeight = buttonWidth * 33 / 90
                    var popupLayoutParams: FrameLayout.LayoutParams? = null

                    popupLayoutParams =
                        FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM or Gravity.END)

                    action4.activity.popupButton.setLayoutParams(popupLayoutParams)
                    action4.activity.teamScore.setText("15/180")
                    action4.activity.teamScoreBox.visibility = View.GONE
                    action4.activity.opponentScore.setText("30/75")
                    action4.activity.opponentScoreBox.visibility = View.GONE
                } else if (roundStage == 5) {
                    action4.activity.teamScore.setText("120/180")
                    action4.activity.teamScoreBox.visibility = View.GONE
                    action4.activity.opponentScore.setText("30/75")
                    action4.activity.opponentScoreBox.visibility = View.GONE
                    val popupWidth = AppData.Width * 227 / 1280
                    val popupHeight = popupWidth * 146 / 227
                    var layoutParms: FrameLayout.LayoutParams? = null

                    layoutParms =
                        FrameLayout.LayoutParams(popupWidth * 2, popupHeight * 2, Gravity.CENTER)

                    action4.activity.popupLayout.setLayoutParams(layoutParms)
                    action4.activity.popupLayout.setVisibility(View.VISIBLE)
                    action4.activity.popupLayout.setBackgroundResource(2131232259)
                    action4.activity.popupButton.setVisibility(View.VISIBLE)
                    action4.activity.popupButton.setEnabled(true)
                    action4.activity.popupText.setText("Great! You are going good and game continues likewise and you will got " + 185 + " points. Let's check the final scorecard!")
                    action4.activity.popupType = 5
                } else {
                    // Stages 3, 4 and 6 each set their own fixed score pair. Every stage that
                    // reaches this branch ends with sendSeatRequest(100), including stages that
                    // set no score text.
                    if (roundStage == 3) {
                        action4.activity.teamScore.setText("35/180")
                        action4.activity.teamScoreBox.visibility = View.GONE
                        action4.activity.opponentScore.setText("30/75")
                        action4.activity.opponentScoreBox.visibility = View.GONE
                    }
                    if (action4.activity.roundStage == 4) {
                        action4.activity.teamScore.setText("80/180")
                        action4.activity.teamScoreBox.visibility = View.GONE
                        action4.activity.opponentScore.setText("30/75")
                        action4.activity.opponentScoreBox.visibility = View.GONE
                    }
                    if (action4.activity.roundStage == 5) {
                        action4.activity.teamScore.setText("195/180")
                        action4.activity.teamScoreBox.visibility = View.GONE
                        action4.activity.opponentScore.setText("30/75")
                        action4.activity.opponentScoreBox.visibility = View.GONE
                    }
                    if (action4.activity.roundStage == 6) {
                        action4.activity.teamScore.setText("150/180")
                        action4.activity.teamScoreBox.visibility = View.GONE
                        action4.activity.opponentScore.setText("30/75")
                        action4.activity.opponentScoreBox.visibility = View.GONE
                    }
                    action4.activity.seatDealer.sendSeatRequest(100)
                }
                return
            }

            6 -> {
                // Ends a round. It hides the banner, clears the round, rebinds card slots, records
                // a win or a loss through quest counters, chips and turnIndex, hides all seven
                // card views, and schedules two follow-up jobs.
                val pack: ActivityActionTask = (target as ActivityActionTask?)!!
                pack.activity.roundBanner.setVisibility(View.GONE)
                pack.activity.clearRound()
                pack.activity.isRoundWon()
                // With other than three players only slots 1, 3 and 4 are rebound; with three
                // players slot 2 also gets lowCards and slot 5 gets sureCards.
                if (pack.activity.playerCount != 3) {
                    pack.activity.bindCardSlot(
                        pack.activity.cardSlot1,
                        pack.activity.cardAi.pendingPlays
                    )
                    pack.activity.bindCardSlot(
                        pack.activity.cardSlot3,
                        pack.activity.cardAi.highCards
                    )
                    pack.activity.bindCardSlot(
                        pack.activity.cardSlot4,
                        pack.activity.cardAi.midCards
                    )
                } else {
                    pack.activity.bindCardSlot(
                        pack.activity.cardSlot1,
                        pack.activity.cardAi.pendingPlays
                    )
                    pack.activity.bindCardSlot(pack.activity.cardSlot2, pack.activity.cardAi.lowCards)
                    pack.activity.bindCardSlot(
                        pack.activity.cardSlot3,
                        pack.activity.cardAi.highCards
                    )
                    pack.activity.bindCardSlot(
                        pack.activity.cardSlot4,
                        pack.activity.cardAi.midCards
                    )
                    pack.activity.bindCardSlot(pack.activity.cardSlot5, pack.activity.cardAi.sureCards)
                }
                if (pack.activity.isRoundWon()) {
                    // A win resets roundCount to 0 while a loss adds 1, so roundCount holds the
                    // number of rounds lost since the last win.
                    pack.activity.roundCount = 0
                    val sceneType = pack.activity.appData.deck
                    // Deck values 1 to 3 each raise both an all-time counter and a today counter
                    // for that quest by one. Any other deck value leaves every quest counter
                    // unchanged.
                    if (sceneType == 1) {
                        PreferenceManager.SetQuest1DeckWonCount(PreferenceManager.GetQuest1DeckWonCount() + 1)
                        PreferenceManager.SetQuest1DeckWonTodayCount(PreferenceManager.GetQuest1DeckWonTodayCount() + 1)
                        PreferenceManager.GetQuest1DeckWonTodayCount()
                    } else if (sceneType == 2) {
                        PreferenceManager.SetQuest2DeckWonCount(PreferenceManager.GetQuest2DeckWonCount() + 1)
                        PreferenceManager.SetQuest2DeckWonTodayCount(PreferenceManager.GetQuest2DeckWonTodayCount() + 1)
                    } else if (sceneType == 3) {
                        PreferenceManager.SetQuest3DeckWonCount(PreferenceManager.GetQuest3DeckWonCount() + 1)
                        PreferenceManager.SetQuest3DeckWonTodayCount(PreferenceManager.GetQuest3DeckWonTodayCount() + 1)
                    }


                    Logger.Print("MMMMMMMMM QUEST Counter>>> Won Game increment >>> " + PreferenceManager.GetQuest1DeckWonCount())
                    pack.activity.resultIcon.setBackgroundResource(2131232300)
                    PreferenceManager.setGameWon(PreferenceManager.getGameWon() + 1)
                    // The points shown belong to whichever team list containsSlot matches for
                    // cardSlot0, with teamOne checked first. If neither matches, the text reads 0
                    // Points.
                    pack.activity.resultText.setText("Your team acquired " + (if (PlayingActivity.containsSlot(
                            pack.activity.cardSlot0, pack.activity.teamOne
                        )
                    ) pack.activity.teamOnePoints else if (PlayingActivity.containsSlot(
                            pack.activity.cardSlot0, pack.activity.teamTwo
                        )
                    ) pack.activity.teamTwoPoints else 0) + " Points")
                    // Outside tutorial mode a won round maps turnIndex 2 to 3 and 4 to 1 and keeps
                    // 1 and 3. Starting from 1 to 4, turnIndex is therefore 1 or 3 afterwards.
                    if (!pack.activity.isTutorialMode) {
                        if (pack.activity.cardAi.turnIndex == 1 || pack.activity.cardAi.turnIndex == 3) {
                        } else if (pack.activity.cardAi.turnIndex == 2) {
                            pack.activity.cardAi.turnIndex = 3
                        } else if (pack.activity.cardAi.turnIndex == 4) {
                            pack.activity.cardAi.turnIndex = 1
                        }
                        val tempChips = PreferenceManager.GetChips()
                        // Stored chips rise by 2 × betAmount while totalChips falls by the same
                        // amount; with a bet of 500 that is +1000 and −1000, after which
                        // updateStats runs.
                        PreferenceManager.SetChips(tempChips + 2L * pack.activity.betAmount)
                        pack.activity.totalChips = pack.activity.totalChips - 2L * pack.activity.betAmount
                        pack.activity.updateStats()
                    }
                } else {
                    pack.activity.roundCount = pack.activity.roundCount + 1
                    pack.activity.resultIcon.setBackgroundResource(2131232301)
                    // Opponent points come from the first team list that does not match cardSlot0,
                    // with teamOne checked first. If cardSlot0 matches neither list, teamOnePoints
                    // is shown; if it matches both, 0 is shown.
                    pack.activity.resultText.setText("Opponents acquired " + (if (!PlayingActivity.containsSlot(
                            pack.activity.cardSlot0, pack.activity.teamOne
                        )
                    ) pack.activity.teamOnePoints else if (!PlayingActivity.containsSlot(
                            pack.activity.cardSlot0,
                            pack.activity.teamTwo
                        )
                    ) pack.activity.teamTwoPoints else 0) + " Points ")

                    // A loss maps turnIndex 1 to 2 and 3 to 4 and keeps 2 and 4, mirroring the win
                    // branch. Unlike the win branch, this runs in tutorial mode too.
                    if (pack.activity.cardAi.turnIndex == 2 || pack.activity.cardAi.turnIndex == 4) {
                    } else if (pack.activity.cardAi.turnIndex == 1) {
                        pack.activity.cardAi.turnIndex = 2
                    } else if (pack.activity.cardAi.turnIndex == 3) {
                        pack.activity.cardAi.turnIndex = 4
                    }
                    PreferenceManager.getGameWon()
                }

                // Running animations are cleared before the seven card views are set to GONE, so
                // none keeps running on a hidden view.
                if (pack.activity.cardView1.getAnimation() != null) {
                    pack.activity.cardView1.clearAnimation()
                }
                if (pack.activity.cardView2.getAnimation() != null) {
                    pack.activity.cardView2.clearAnimation()
                }
                if (pack.activity.cardView3.getAnimation() != null) {
                    pack.activity.cardView3.clearAnimation()
                }
                if (pack.activity.cardView4.getAnimation() != null) {
                    pack.activity.cardView4.clearAnimation()
                }
                if (pack.activity.cardView5.getAnimation() != null) {
                    pack.activity.cardView5.clearAnimation()
                }
                if (pack.activity.cardView6.getAnimation() != null) {
                    pack.activity.cardView6.clearAnimation()
                }
                if (pack.activity.cardView7.getAnimation() != null) {
                    pack.activity.cardView7.clearAnimation()
                }
                pack.activity.cardView1.setVisibility(View.GONE)
                pack.activity.cardView2.setVisibility(View.GONE)
                pack.activity.cardView3.setVisibility(View.GONE)
                pack.activity.cardView4.setVisibility(View.GONE)
                pack.activity.cardView5.setVisibility(View.GONE)
                pack.activity.cardView6.setVisibility(View.GONE)
                pack.activity.cardView7.setVisibility(View.GONE)
                // Both follow-ups use mainHandler: PlayingActionTask 28 after 400 ms and 29 after
                // 3000 ms. If mainHandler is null, neither is scheduled.
                val handler = PlayingActivity.mainHandler
                if (handler != null) {
                    handler.postDelayed(PlayingActionTask(pack.activity, 28), 400)
                    try {
                        val resultHandler = PlayingActivity.mainHandler
                        if (resultHandler != null) {
                            resultHandler.postDelayed(PlayingActionTask(pack.activity, 29), 3000)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            7 -> {
                val action7: ActivityActionTask = (target as ActivityActionTask?)!!
                // Shows the state numbered by cardAi.roundCount and passes the value through
                // without any range check.
                action7.activity.showState(action7.activity.cardAi.roundCount)
                return
            }

            8 -> {
                Logger.Print("TTTTTTTTTTT THROW 3")
                // Packs the current roundStage's entries from the seat dealer's arrays into a JSON
                // event with en WOR and hands it to mainHandler as message what 1007.
                val action8: ActivityUpdateTask = (target as ActivityUpdateTask?)!!
                val seatDealer = action8.activity.seatDealer
                val stage = action8.activity.roundStage
                // dealCount is reset to 0 before the event is built, even if building it then
                // fails.
                seatDealer.dealCount = 0
                try {
                    val moves = JSONArray()
                    // roundStage indexes each seat array directly. A stage outside an array's
                    // range throws, and the catch below only prints the error, so no message is
                    // sent.
                    moves.put(seatDealer.seatBets[stage])
                    moves.put(seatDealer.seatScores[stage])
                    moves.put(seatDealer.seatOrder[stage])
                    moves.put(seatDealer.seatFlags[stage])
                    val data = JSONObject()
                    data.put("w", seatDealer.seatStates[stage])
                    data.put("hc", seatDealer.seatHands[stage])
                    // m holds bets, scores, order and flags in that fixed order, so any reader
                    // that takes m apart by index depends on this sequence.
                    data.put("m", moves)
                    val event = JSONObject()
                    event.put("data", data)
                    event.put("en", "WOR")
                    val message = Message()
                    message.what = 1007
                    message.obj = event
                    val handler = PlayingActivity.mainHandler
                    if (handler != null) {
                        handler.sendMessage(message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            9 -> {
                // target is the kind-10 runner, whose own target is a DelayedTask holding the
                // activity, so three casts reach the PlayingActivity.
                val activity4: PlayingActivity =
                    ((target as TaskRunner).target as DelayedTask).target as PlayingActivity
                if (!activity4.isFinished) {
                    Logger.Print("TUTORIAL IN TIME 4 ")
                    // Sends command 1016 with PCKALI, prepares the tutorial, shows the popup with
                    // a fixed string resource, and disables the skip button while dimming it to
                    // 60% opacity.
                    activity4.sendCommand(1016, "PCKALI")
                    activity4.prepareTutorial()
                    activity4.popupLayout.setVisibility(View.VISIBLE)
                    activity4.popupLayout.setBackgroundResource(2131232259)
                    activity4.popupText.setText(activity4.getResources()
                        .getString(2131951633))
                    activity4.popupText.bringToFront()
                    activity4.popupLayout.bringToFront()
                    activity4.showState(1)
                    activity4.skipButton.setAlpha(0.6f)
                    activity4.skipButton.setEnabled(false)
                    // gap centres four scaleDp(90) cards across SWidth, and x sits just past the
                    // fourth card plus SWidth/1280. If SWidth is 1280 and scaleDp(90) returns 90,
                    // gap is 460 and x is 460 + 360 + 1 = 821.
                    val gap = ((activity4.appData.SWidth
                            - activity4.scaleDp(90) * 4) / 2)
                    val x = (gap + activity4.scaleDp(
                        90
                    ) * 4 + activity4.appData.SWidth / 1280)
                    activity4.scaleDp(130)
                    // The hand's existing params object is edited in place. The variable is then
                    // reassigned to new params for the popup, so the hand and the popup never
                    // share one object.
                    var layoutParams: FrameLayout.LayoutParams =
                        activity4.tutorialHand.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.topMargin = activity4.scaleDp(126)
                    layoutParams.leftMargin = x
                    // The popup is scaleWidthPx(340) wide with a 340:185 aspect, placed top-start
                    // scaleDp(80) from the top. Its left margin is scaleDp(80)*400/80, exactly
                    // five times scaleDp(80), so 400 if scaleDp(80) returns 80.
                    val popupWidth = activity4.scaleWidthPx(340)
                    val popupHeight = popupWidth * 185 / 340
                    val popupLeftBase: Int = activity4.scaleDp(80)

                    layoutParams =
                        FrameLayout.LayoutParams(popupWidth, popupHeight, Gravity.START or Gravity.TOP)
                    layoutParams.topMargin = activity4.scaleDp(80)
                    layoutParams.leftMargin = popupLeftBase * 400 / 80
                    activity4.popupLayout.setLayoutParams(layoutParams)
                    activity4.popupButton.setVisibility(View.GONE)
                    activity4.tutorialHand.setVisibility(View.VISIBLE)
                    activity4.tutorialHand.bringToFront()
                    activity4.tutorialHand.startAnimation(activity4.createSlideAnimation())
                }
                Logger.Print("TUTORIAL IN TIME 5 ")
                return
            }

            10 -> {
                // Runs on each countdown tick. Above 0 it shows the New round text; at 0 it hides
                // the text and starts either the tutorial sequence or a new round; a negative
                // value changes nothing.
                val action5: DelayedTask = (target as DelayedTask?)!!
                val activity5: PlayingActivity = action5.target as PlayingActivity
                val countdown = activity5.countdownValue
                if (countdown == 0) {
                    Logger.Print("wwwww time" + activity5.countdownValue)
                    activity5.countdownText.setVisibility(View.GONE)
                    // In tutorial mode the tutorial timer is cancelled and nulled, its view's
                    // animation is cleared, and the view is hidden behind the now-visible
                    // background together with the popup.
                    if (activity5.isTutorialMode) {
                        Logger.Print("TUTORIAL IN TIME")
                        if (activity5.tutorialTimer != null) {
                            Logger.Print("TUTORIAL IN TIME  6")
                            activity5.tutorialTimer.cancel()
                            activity5.tutorialTimer = null
                        }
                        if (activity5.tutorialView.getAnimation() != null) {
                            activity5.tutorialView.clearAnimation()
                        }
                        activity5.tutorialBackground.setVisibility(View.VISIBLE)
                        activity5.tutorialView.setVisibility(View.GONE)
                        activity5.popupLayout.setVisibility(View.GONE)
                        // Only a live activity resets the tutorial and schedules kind 9 for 9000
                        // ms later; a finished one just logs the tutorial stage.
                        if (!activity5.isFinished) {
                            activity5.resetTutorial()
                            Logger.Print("TUTORIAL IN TIME 1 ")
                            try {
                                // delayHandler falls back to mainHandler when unset. If both are
                                // null the postDelayed call throws, the catch prints it, and kind
                                // 9 never runs.
                                if (activity5.delayHandler == null) {
                                    activity5.delayHandler = PlayingActivity.mainHandler
                                    Logger.Print("TUTORIAL IN TIME 3 ")
                                }
                                activity5.delayHandler.postDelayed(
                                    TaskRunner(
                                        this,
                                        9
                                    ), 9000
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Logger.Print("TUTORIAL IN TIME 2 " + activity5.tutorialStage)
                        }
                    } else {
                        // Outside tutorial mode, a countdown that reaches 0 goes straight to
                        // startNewRound.
                        PlayingActivity.startNewRound(activity5)
                    }
                } else if (countdown >= 0) {
                    activity5.countdownText.setVisibility(View.VISIBLE)
                    activity5.countdownText.text =
                        "New round will start in " + activity5.countdownValue
                }
                return
            }

            11 -> {
                // Kinds 11, 12 and 13 behave the same way: each only calls refreshScreen on the
                // task's activity.
                val activityUpdate: ActivityUpdateTask = (target as ActivityUpdateTask?)!!
                activityUpdate.activity.refreshScreen()
                return
            }

            12 -> {
                val activityUpdate4: ActivityUpdateTask = (target as ActivityUpdateTask?)!!
                activityUpdate4.activity.refreshScreen()
                return
            }

            13 -> {
                val activityUpdate3: ActivityUpdateTask = (target as ActivityUpdateTask?)!!
                activityUpdate3.activity.refreshScreen()
                return
            }

            14 -> {
                // Clears any saved resume state on the board before activating a turn with
                // botTargetScore and true.
                val msg: BotPlayingMessageHandler = (target as BotPlayingMessageHandler?)!!
                msg.activity.boardData.clearGameResume()
                msg.activity.activateTurn(msg.activity.botTargetScore, true)
                // Passes ludo_bot_game_start to firebaseEvents when countsWinStreak is false and
                // ludo_local_game_start when it is true.
                if (!msg.activity.countsWinStreak) {
                    msg.activity.appData.firebaseEvents("ludo_bot_game_start")
                } else {
                    msg.activity.appData.firebaseEvents("ludo_local_game_start")
                }
                return
            }

            15 -> {
                // Reached through chipsLabel.post from kind 16, so target here is that runner;
                // animateDiceTokens unwraps it.
                animateDiceTokens()
                return
            }

            16 -> {
                // If value is -1 and seconds remain, only the countdown message is updated. Any
                // other value, or a countdown at 0 or below, hides and empties the message and
                // cancels countdownTimer if it is set.
                val handle: BotTimerTask = (target as BotTimerTask?)!!
                if (handle.value == -1) if ((handle.host as LudoBotPlaying).countdownSeconds > 0) {
                    (handle.host as LudoBotPlaying).messageText.setText("New Game begins in " + (handle.host as LudoBotPlaying).countdownSeconds + " seconds")
                    return
                }
                (handle.host as LudoBotPlaying).messageText.setVisibility(View.GONE)
                (handle.host as LudoBotPlaying).messageText.setText("")
                if ((handle.host as LudoBotPlaying).countdownTimer != null) {
                    (handle.host as LudoBotPlaying).countdownTimer.cancel()
                }


                // When countsWinStreak is true the dice container and chips label are shown, and
                // kind 15 is posted to chipsLabel with this runner as target. Otherwise
                // showZoomInAnimation runs directly.
                if ((handle.host as LudoBotPlaying).countsWinStreak) {
                    try {
                        (handle.host as LudoBotPlaying).diceContainer.setVisibility(View.VISIBLE)
                        (handle.host as LudoBotPlaying).chipsLabel.setVisibility(View.VISIBLE)


                        (handle.host as LudoBotPlaying).chipsLabel.post(TaskRunner(this, 15))
                    } catch (e: Exception) {
                        // A failure while showing those views is printed and the branch ends, so
                        // kind 15 is not posted.
                        e.printStackTrace()
                        return
                    }
                } else LudoBotPlaying.showZoomInAnimation(handle.host as LudoBotPlaying)

                return
            }

            17 -> {
                val actionTask: DelayedTask = (target as DelayedTask?)!!
                (actionTask.target as LudoBotPlaying).disableGroupButtons(300)
                return
            }

            18 -> {
                val msgH: BotPlayingMessageHandler = (target as BotPlayingMessageHandler?)!!
                // Only a visible search overlay is hidden. overridePendingTransition then uses 0
                // for no enter animation and the platform slide_out_right as the exit.
                if (msgH.activity.searchOverlay.getVisibility() == View.VISIBLE) {
                    msgH.activity.searchOverlay.setVisibility(View.GONE)
                    msgH.activity.overridePendingTransition(0, android.R.anim.slide_out_right)
                }
                return
            }

            19 -> {
                val task: LudoBotStepTask = (target as LudoBotStepTask?)!!
                // The chips label shows lastDiceValue × betAmount, as plain digits below 10000
                // stored chips and through numDifferentiation with a leading space otherwise; dice
                // 3 with a bet of 100 gives 300.
                val betAmount = task.playing.betAmount
                if (PreferenceManager.GetChips() < 10000L) {
                    task.playing.chipsLabel.text = "" + (task.playing.lastDiceValue * betAmount)
                } else {
                    task.playing.chipsLabel.text =
                        " " + PreferenceManager.numDifferentiation(task.playing.lastDiceValue * betAmount)
                }
                // The balance text uses a different threshold, 100000, to choose between
                // GetNumberFormat and NumFormat; the container is then hidden and
                // showZoomInAnimation runs.
                if (PreferenceManager.GetChips() < 100000L) {
                    task.playing.chipsText.text =
                        PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips()).toString()
                } else {
                    task.playing.chipsText.text =
                        "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())
                }
                task.playing.diceContainer.setVisibility(View.GONE)
                LudoBotPlaying.showZoomInAnimation(task.playing)
                return
            }

            20 -> {
                val action: BotDialogOwner = (target as BotDialogOwner?)!!
                // The timer dialog is dismissed only while showing and then released; a null
                // dialog is left alone.
                if (action.playing.timerDialog != null) {
                    if (action.playing.timerDialog.isShowing()) {
                        action.playing.timerDialog.dismiss()
                    }
                    action.playing.timerDialog = null
                }
                return
            }

            21 -> {
                val action2: MagicBoxClickListener = (target as MagicBoxClickListener?)!!
                // The dashboard's table dialog follows the same rule: dismiss only if showing,
                // then set it to null.
                if (action2.dashboard.tableDialog != null) {
                    if (action2.dashboard.tableDialog.isShowing()) {
                        action2.dashboard.tableDialog.dismiss()
                    }
                    action2.dashboard.tableDialog = null
                }
                return
            }

            22 -> {
                (target as LudoMainDashboard?)!!.chipsAnimation.start()
                return
            }

            23 -> {
                // (library-internal lines: library-internals/app/cards/TaskRunnerLibraryInternals.kt, part 1)
            }

            24 -> {
                // (library-internal lines: library-internals/app/cards/TaskRunnerLibraryInternals.kt, part 2)
            }

            else -> {
                // (library-internal lines: library-internals/app/cards/TaskRunnerLibraryInternals.kt, part 3)
            }
        }
    }

    /**
     * Moves corner token views toward a point set by screen size. lastDiceValue 2 animates two
     * diagonal corners, 3 animates three, and any other value animates all four. Each
     * TranslateAnimation lasts 1000 ms with fill-after off, so the views return to their laid-out
     * place when it ends.
     */
    private fun animateDiceTokens() {
        // target is the kind-16 runner. The local named target then shadows the field for the rest
        // of the method.
        val handle = (target as TaskRunner).target as BotTimerTask
        val target: LudoBotPlaying = handle.host as LudoBotPlaying
        val lastDice: Int
        // The label reset and bringToFront calls run in their own try; if any view access fails,
        // the method returns before any animation starts.
        try {
            target.chipsLabel.setText("0")

            target.topLeftCorner.bringToFront()
            target.bottomRightCorner.bringToFront()
            target.bottomLeftCorner.bringToFront()
            target.topRightCorner.bringToFront()

            lastDice = target.lastDiceValue
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        val appData: AppData = target.appData
        try {
            if (lastDice == 2) {
                // For a roll of 2, topLeft and bottomRight become INVISIBLE, so they keep their
                // layout space, while bottomLeft and topRight show and animate.
                target.topLeftCorner.setVisibility(View.INVISIBLE)
                target.bottomRightCorner.setVisibility(View.INVISIBLE)
                target.bottomLeftCorner.setVisibility(View.VISIBLE)
                target.topRightCorner.setVisibility(View.VISIBLE)

                // Each offset is the target point minus the view's screen position: dx =
                // AppData.Height/2 − getScreenX, and dy = appData.SWidth/2 − getScreenY − a
                // dimension resource. Height/2 uses integer division, so for Height 1080 and
                // screen x 100, dx is 440.
                val x1 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.bottomLeftCorner)).toFloat()
                val y1 =
                    (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.bottomLeftCorner) - target.getResources()
                        .getDimension(2131165930)).toFloat()
                val anim1: TranslateAnimation = TranslateAnimation(0f, x1, 0f, y1)
                anim1.setDuration(1000)
                anim1.setFillAfter(false)

                val x2 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.topRightCorner)).toFloat()
                val y2 =
                    (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.topRightCorner) - target.getResources()
                        .getDimension(2131165930)).toFloat()
                val anim2: TranslateAnimation = TranslateAnimation(0f, x2, 0f, y2)
                anim2.setDuration(1000)
                anim2.setFillAfter(false)


                target.topRightCorner.startAnimation(anim2)
                target.bottomLeftCorner.startAnimation(anim1)
            } else if (lastDice == 3) {
                // For a roll of 3, every corner except bottomRight is shown and animated toward
                // the same point.
                target.topLeftCorner.setVisibility(View.VISIBLE)
                target.topRightCorner.setVisibility(View.VISIBLE)
                target.bottomLeftCorner.setVisibility(View.VISIBLE)
                target.bottomRightCorner.setVisibility(View.INVISIBLE)

                val x1 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.bottomLeftCorner)).toFloat()

                val y1 =
                    (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.bottomLeftCorner) - target.getResources()
                        .getDimension(2131165930)).toFloat()

                val anim1: TranslateAnimation = TranslateAnimation(0f, x1, 0f, y1)
                anim1.setDuration(1000)
                anim1.setFillAfter(false)

                val x2 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.topLeftCorner)).toFloat()

                val y2 =
                    (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.topLeftCorner) - target.getResources()
                        .getDimension(2131165930)).toFloat()

                val anim4: TranslateAnimation = TranslateAnimation(0f, x2, 0f, y2)
                anim4.setDuration(1000)
                anim4.setFillAfter(false)

                val x3 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.topRightCorner)).toFloat()

                val y3 =
                    (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.topRightCorner) - target.getResources()
                        .getDimension(2131165930)).toFloat()

                val anim3: TranslateAnimation = TranslateAnimation(0f, x3, 0f, y3)
                anim3.setDuration(1000)
                anim3.setFillAfter(false)

                target.topLeftCorner.startAnimation(anim4)
                target.topRightCorner.startAnimation(anim3)
                target.bottomLeftCorner.startAnimation(anim1)
            } else {
                // Any other roll, including 1 and values above 3, shows and animates all four
                // corners.
                target.topLeftCorner.setVisibility(View.VISIBLE)
                target.topRightCorner.setVisibility(View.VISIBLE)
                target.bottomRightCorner.setVisibility(View.VISIBLE)
                target.bottomLeftCorner.setVisibility(View.VISIBLE)

                val x1 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.bottomRightCorner)).toFloat()
                val y1 = (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.bottomRightCorner) - target.getResources()
                    .getDimension(2131165930)).toFloat()
                val anim1: TranslateAnimation = TranslateAnimation(0f, x1, 0f, y1)
                anim1.setDuration(1000)
                anim1.setFillAfter(false)

                val x2 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.topLeftCorner)).toFloat()
                val y2 =
                    (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.topLeftCorner) - target.getResources()
                        .getDimension(2131165930)).toFloat()

                val anim5: TranslateAnimation = TranslateAnimation(0f, x2, 0f, y2)
                anim5.setDuration(1000)
                anim5.setFillAfter(false)

                val x3 =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.topRightCorner)).toFloat()
                val y3 =
                    (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.topRightCorner) - target.getResources()
                        .getDimension(2131165930)).toFloat()

                val anim3: TranslateAnimation = TranslateAnimation(0f, x3, 0f, y3)
                anim3.setDuration(1000)
                anim3.setFillAfter(false)

                val x =
                    (AppData.Height / 2 - LudoBotPlaying.getScreenX(target.bottomLeftCorner)).toFloat()
                val y = (appData.SWidth / 2 - LudoBotPlaying.getScreenY(target.bottomLeftCorner) - target.getResources()
                    .getDimension(2131165930)).toFloat()

                val anim2: TranslateAnimation = TranslateAnimation(0f, x, 0f, y)
                anim2.setDuration(1000)
                anim2.setFillAfter(false)


                target.bottomRightCorner.startAnimation(anim1)
                target.topLeftCorner.startAnimation(anim5)
                target.topRightCorner.startAnimation(anim3)
                target.bottomLeftCorner.startAnimation(anim2)
            }

            // LudoBotStepTask with code 24 is posted after 1000 ms, matching the animation length.
            // Without animHandler nothing follows, and a failure during setup is printed and stops
            // the chain.
            val animHandler = LudoBotPlaying.animHandler
            if (animHandler != null) {
                animHandler.postDelayed(
                    LudoBotStepTask(target, 24),
                    1000
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // (library-internal lines: library-internals/app/cards/TaskRunnerLibraryInternals.kt, part 4)
}
