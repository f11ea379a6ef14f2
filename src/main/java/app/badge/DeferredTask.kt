/*
 * Runs one deferred action per instance. The constructor stores a numeric kind and two untyped
 * slots, and run() casts arg and target to whatever that kind expects, so pairing a kind with the
 * wrong objects fails with ClassCastException when the task runs, not when it is built. The kinds
 * cover billing timeouts and listener delivery, Facebook event logging, bridges from futures into
 * coroutines and WorkManager, and view updates on game, bonus, store and win screens. The class
 * holds only its three constructor values, and branches that touch views must run on the main
 * thread, as Android requires.
 */
package app.badge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Process
import android.util.Pair
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Worker
import app.handlers.MessageDispatcher
import app.network.events.CallbackDispatcher
import app.network.events.MultiPurposeHolder
import app.network.events.PurchaseHandler
import com.androidnetworking.error.ANError
import com.welritia.andarbhar.WinActivity
import com.welritia.ludo.activity.LudoBotPlaying
import com.welritia.mindioffline.DailyBonus3
import com.welritia.mindioffline.DashBoard_Screen
import com.welritia.mindioffline.DelayedUiTask
import com.welritia.mindioffline.MagicBoxCollector
import com.welritia.mindioffline.PlayingActivity
import com.welritia.mindioffline.PlayingOnlineActivity
import com.welritia.mindioffline.PlayingOnlineActivity6Player
import com.welritia.mindioffline.ActivityTaskRunnable
import com.welritia.mindioffline.PlayingTouchListener2
import com.welritia.mindioffline.ResultDialog
import com.welritia.mindioffline.VipStoreActivity
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.common.util.concurrent.ListenableFuture
import com.android.billingclient.api.BillingResult
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CancellableContinuation
import androidx.work.impl.utils.futures.SettableFuture
import com.utils.ApiCall
import com.utils.AppData
import com.utils.GlobalLoader
import com.utils.GoogleAdsManager
import com.utils.Logger
import com.utils.PreferenceManager
import crashguard.CrashGuard
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on the given [arg] and [target].
 *
 * Kinds 5-8, 21-26 and the last branch were runnables inside libraries (Facebook indexing, graph
 * batches and event upload, the networking library's request delivery, the crop screen's save,
 * the loader framework) built on their private members; they are kept in library-internals/app/badge/DeferredTaskLibraryInternals, out of the build, and no app
 * code posts them.
 */
class DeferredTask(val kind: Int, val arg: Any?, val target: Any?) : Runnable {
    /**
     * The branch is chosen only by kind, and arg and target mean something different in each
     * branch, so whoever builds the task must match both slots to the kind it names.
     */
    override fun run() {
        when (this.kind) {
            // Kind 0 handles a purchase-flow timeout: it logs a failure built from
            // SERVICE_TIMEOUT, then passes that same result and the list from zzai.zzk to the
            // CallbackDispatcher in target.
            0 -> {
                val client = arg as BillingClient
                val billingResult = BillingResponseCode.SERVICE_TIMEOUT
                client.logFailure(BillingLogger.createFailureLog(24, 9, billingResult))
                val list = zzai.zzk<Any?>()
                (this.target as CallbackDispatcher).handlePurchases(billingResult, list)
            }
            // Kind 1 forwards the BillingResult in target to the PurchaseHandler registered on the
            // client's broadcast manager, with no purchase list; when no listener is registered it
            // only logs.
            1 -> {
                val client = arg as BillingClient
                val billingResult = this.target as BillingResult
                val purchaseHandler = client.broadcastManager.listener as PurchaseHandler?
                if (purchaseHandler != null) {
                    purchaseHandler.handlePurchases(billingResult, null)
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            // Kind 2 logs a timeout failure for the consume path, and requireNotNull throws
            // IllegalArgumentException when target is null.
            2 -> {
                val client = arg as BillingClient
                val billingResult = BillingResponseCode.SERVICE_TIMEOUT
                client.logFailure(BillingLogger.createFailureLog(24, 3, billingResult))
                // The consume listener (an app.buttons.ButtonClickListener) must be set.
                requireNotNull(this.target)
                billingResult.responseCode
            }
            // Kind 3 is a watchdog for a billing Future in arg. It acts only while the future is
            // still pending: it cancels the future with interruption and then runs the optional
            // Runnable in target. A future that has already finished or been cancelled leaves both
            // untouched.
            3 -> {
                val future = arg as Future<*>
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true)
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!")
                    (this.target as Runnable?)?.run()
                }
            }
            // Kind 4 logs an app event named by arg, with the Bundle in target as its parameters.
            // CrashGuard skips the call while it is disabled for this instance, and records any
            // throwable instead of letting it escape to the posting thread.
            4 -> {
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        val context = FacebookSdk.getApplicationContext()
                        AppEventsLogger.newLogger(context).logEvent(arg as String, this.target as Bundle?)
                    } catch (th: Throwable) {
                        CrashGuard.record(this, th)
                    }
                }
            }
            5 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 1)
            }
            6 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 2)
            }
            7 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 3)
            }
            8 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 4)
            }
            // Kind 9 runs the Runnable in arg. The priority change applies to whichever thread
            // runs this task, and it stays in effect on that thread after arg returns.
            9 -> {
                try {
                    // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 5)
                    // A positive value lowers the thread's priority. A failure here is ignored and
                    // arg still runs.
                    Process.setThreadPriority(10)
                } catch (unused2: Throwable) {
                }
                (this.arg as Runnable).run()
            }
            // Kind 10 completes a coroutine continuation from a ListenableFuture. Because get()
            // blocks until the future is done, this branch holds its thread for as long as the
            // future is pending.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val cancellableContinuationImpl = arg as CancellableContinuation<Any?>

                try {
                    cancellableContinuationImpl.resumeWith(Result.success((this.target as ListenableFuture<*>).get()))
                } catch (e: Throwable) {
                    // get() wraps a failure in an ExecutionException, so the cause is unwrapped.
                    // For example, a future that failed with IOException resumes the continuation
                    // with failure(IOException). A throwable without a cause is used as it is.
                    var cause = e.cause
                    if (cause == null) {
                        cause = e
                    }
                    // Cancellation is passed on as cancelling the continuation rather than as an
                    // ordinary failure, so the coroutine side sees a cancelled job.
                    if (e is CancellationException) {
                        cancellableContinuationImpl.cancel(cause)
                    } else {
                        cancellableContinuationImpl.resumeWith(Result.failure<Any?>(cause))
                    }
                }
            }
            // Kind 11 reads the Worker's foregroundInfo into the SettableFuture in arg. A
            // throwable from the cast or the getter completes the future exceptionally instead of
            // escaping run().
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val resultFuture = arg as SettableFuture<Any?>

                try {
                    resultFuture.set((this.target as Worker).foregroundInfo)
                } catch (th8: Throwable) {
                    resultFuture.setException(th8)
                }
            }
            // Kind 12 reveals the daily-bonus views. contentLayout appears without animation,
            // while the other three views share the one AlphaAnimation in arg and so fade in on
            // the same timing.
            12 -> {
                val dailyBonus3 = this.target as DailyBonus3
                dailyBonus3.contentLayout.visibility = View.VISIBLE
                dailyBonus3.adButton.visibility = View.VISIBLE
                dailyBonus3.bonusText.visibility = View.VISIBLE
                dailyBonus3.claimButton.visibility = View.VISIBLE
                val animation = arg as AlphaAnimation
                dailyBonus3.claimButton.startAnimation(animation)
                dailyBonus3.adButton.startAnimation(animation)
                dailyBonus3.bonusText.startAnimation(animation)
            }
            13 -> {
                val dashBoardScreen = this.target as DashBoard_Screen
                val appData = dashBoardScreen.appData
                // The slot size scales with screen width against a 1280 baseline and uses integer
                // division. For example, a Width of 1920 gives 1920*38/1280 = 57 px.
                val size = AppData.Width * 38 / 1280
                val right = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(size, size)
                // Constraints of 0 refer to the parent (PARENT_ID), and the margins are zero, so
                // every slot sits at the layout's top-left corner until something moves it.
                right.topToTop = 0
                right.leftToLeft = 0
                right.leftMargin = 0
                right.topMargin = 0
                // Fills indices 0 through 14, so slotImages needs at least 15 entries. All 15
                // views share one LayoutParams and start invisible.
                for (i in 0..14) {
                    dashBoardScreen.slotImages[i] = ImageView(dashBoardScreen)
                    dashBoardScreen.slotImages[i].setBackgroundResource(2131231350)
                    (arg as ConstraintLayout).addView(dashBoardScreen.slotImages[i], right)
                    dashBoardScreen.slotImages[i].visibility = View.INVISIBLE
                }
            }
            // Kind 14 shows the magic-box layout and image and runs the AlphaAnimation in arg on
            // both.
            14 -> {
                val magicBoxCollector = this.target as MagicBoxCollector
                magicBoxCollector.magicBoxLayout.visibility = View.VISIBLE
                magicBoxCollector.magicBoxImage.visibility = View.VISIBLE
                val animation = arg as AlphaAnimation
                magicBoxCollector.magicBoxLayout.startAnimation(animation)
                magicBoxCollector.magicBoxImage.startAnimation(animation)
            }
            // Kind 15 shows the round result. It packs both hands, both Mindi lists, the winner
            // and the message from arg into JSON for ResultDialog.
            15 -> {
                val playingActivity = this.target as PlayingActivity
                try {
                    // Skipped once the activity is finishing, so no dialog is shown over a window
                    // that is being torn down.
                    if (!playingActivity.isFinishing) {
                        val jSONArray = JSONArray()
                        for (value in playingActivity.myMindi) {
                            jSONArray.put(value)
                        }
                        val jSONArray2 = JSONArray()
                        for (value in playingActivity.oppoMindi) {
                            jSONArray2.put(value)
                        }
                        val jSONObject = JSONObject()
                        jSONObject.put("MY_HAND", playingActivity.myHand)
                        jSONObject.put("OPPO_HAND", playingActivity.oppoHand)
                        jSONObject.put("MY_MINDI", jSONArray)
                        jSONObject.put("OPPO_MINDI", jSONArray2)
                        jSONObject.put("WINNER", playingActivity.determineWinner())
                        jSONObject.put("MSG", arg as String?)
                        if (!PlayingActivity.isMindiSet(playingActivity.oppoMindi)) {
                            PlayingActivity.isMindiSet(playingActivity.myMindi)
                        }
                        val resultDialog = ResultDialog(playingActivity, jSONObject.toString())
                        resultDialog.show()
                        // Gives the dialog the same system UI visibility flags as the activity, so
                        // the bars look the same while the dialog is up.
                        resultDialog.window!!.decorView.systemUiVisibility = playingActivity.window.decorView.systemUiVisibility
                        resultDialog.window!!.clearFlags(8)
                        playingActivity.tableView1.visibility = View.GONE
                        playingActivity.tableView2.visibility = View.GONE
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            // Kinds 16 and 17 hand this task to a follow-up runnable on the activity's UI thread.
            // runOnUiThread runs it at once if the caller is already on that thread.
            16 -> (this.target as PlayingOnlineActivity).runOnUiThread(ActivityTaskRunnable(this, 5))
            17 -> (this.target as PlayingOnlineActivity6Player).runOnUiThread(DelayedUiTask(this, 22))
            // Kind 18 reaches the VipStoreActivity through the touch listener's target and passes
            // it the clicked View from arg.
            18 -> ((this.target as PlayingTouchListener2).target as VipStoreActivity).setOnClickAction(arg as View)
            // Kind 19 shows the store's loader popup when one exists. Concatenating with the empty
            // string turns a null id into the text "null".
            19 -> {
                val lid = arg as String?
                Logger.Print("PlayWithFriends", "<<<<<<<< LOADER SHOW IN PLAY SCREEN: $lid")
                val w2: GlobalLoader? = (this.target as VipStoreActivity).popupDialog
                w2?.show("" + lid)
            }
            // Kind 20 asks the Facebook SDK to publish the install, using the Context in arg and
            // the String in target. CrashGuard gates the call and records any failure, as in kind
            // 4.
            20 -> {
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        val context = arg as Context
                        FacebookSdk.publishInstallAsync(context, this.target as String)
                    } catch (th: Throwable) {
                        CrashGuard.record(this, th)
                    }
                }
            }
            21 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 6)
            }
            22 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 7)
            }
            23 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 8)
            }
            24 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 9)
            }
            25 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 10)
            }
            26 -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 11)
            }
            // Kind 27 reacts only to messages whose what is 1121 and ignores all others.
            // bonusCount selects the current slot in collectTexts, timerTexts, delays and
            // bonusDurations.
            27 -> {
                val message = arg as Message
                if (message.what == 1121) {
                    val winActivity = (target as MessageDispatcher).target as WinActivity
                    winActivity.collectTexts[winActivity.appData.bonusCount].text = "Collected"
                    winActivity.bonusFrame.background = winActivity.getResources().getDrawable(2131231761)

                    winActivity.timerTexts[winActivity.appData.bonusCount].text = "" + WinActivity.formatTime(winActivity.bonusDurations[winActivity.appData.bonusCount])
                    // An arg1 of 1 doubles the reward. For example, with delays[bonusCount] at 50,
                    // arg1 == 1 adds 100 to both magicTimerChips and the stored chip total, and
                    // any other arg1 adds 50.
                    if (message.arg1 == 1) {
                        winActivity.appData.magicTimerChips += winActivity.delays[winActivity.appData.bonusCount].toLong() * 2L
                        PreferenceManager.SetChips(PreferenceManager.GetChips() + winActivity.delays[winActivity.appData.bonusCount].toLong() * 2L)
                    } else {
                        winActivity.appData.magicTimerChips += winActivity.delays[winActivity.appData.bonusCount].toLong()
                        PreferenceManager.SetChips(PreferenceManager.GetChips() + winActivity.delays[winActivity.appData.bonusCount].toLong())
                    }

                    // Moves to the next slot and wraps around. With four collectTexts, finishing
                    // slot 3 makes bonusCount 4, which resets it to 0 and rewrites every label to
                    // its "<delay> Chips" amount, so delays must be at least as long as
                    // collectTexts.
                    val appData = winActivity.appData
                    val i2 = appData.bonusCount + 1
                    appData.bonusCount = i2
                    if (i2 >= winActivity.collectTexts.size) {
                        appData.bonusCount = 0
                        for (i5 in winActivity.collectTexts.indices) {
                            winActivity.collectTexts[i5].text = winActivity.delays[i5].toString() + " Chips"
                        }
                    }

                    // The server sync happens only when a network is available; otherwise the new
                    // chip total is saved only through PreferenceManager in this branch.
                    if (AppData.isNetworkAvailable(winActivity)) {
                        ApiCall.syncDataToServer()
                    }

                    // Runs after the increment, so the timer uses the duration of the next slot,
                    // which may be slot 0 after a wrap.
                    winActivity.startBonusTimer(winActivity.bonusDurations[winActivity.appData.bonusCount])

                    // Shows an interstitial only when ads have not been removed by purchase and no
                    // rewarded video is pending.
                    if (!PreferenceManager.GetIsPurchaseRemoveADS() && !MagicBoxCollector.isVideoRewardPending) {
                        GoogleAdsManager.getInstance().ShowInterstitialAd(winActivity)

                    }
                }
            }
            // Kind 28 shows the Ludo screen's helper with the id in arg, turning a null id into
            // "null" as kind 19 does.
            28 -> {
                val lid = arg as String?
                val w2 = (this.target as LudoBotPlaying).helper
                w2.show("" + lid)
            }
            else -> {
                // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 12)
            }
        }
    }

    /**
     * This builds kind 8 for the given set, with Mode.DEFAULT as target.
     */
    // (library-internal lines: library-internals/app/badge/DeferredTaskLibraryInternals.kt, part 13)

    constructor(target: Any?, kind: Int, arg: Any?, ignored: Boolean) : this(kind, arg, target)

}
