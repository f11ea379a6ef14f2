/*
 * One class whose behaviour depends on an integer role code fixed at construction, with one
 * untyped value field holding that role's state. Each callback casts value to the type its role
 * expects: a Play Services task completion, an image load, a billing consume, a dialog click, or
 * an upload response or error. A caller must therefore build the instance with a matching value,
 * or the cast throws. The ContentInfo accessors read an Android ContentInfo held in value. The
 * quest methods treat value as a JSONArray of quest definitions and combine it with per-task
 * counters in PreferenceManager: the target and reward are picked by today's claim count, progress
 * is clamped to the target, and updateQuestClaim consumes progress and advances the claim count
 * after a claim.
 */
package app.quest

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.ResultReceiver
import android.view.ContentInfo
import android.view.Window
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.welritia.mindioffline.RowViewHolder
import kotlinx.coroutines.CancellableContinuation
import com.androidnetworking.error.ANError
import com.welritia.mindioffline.BuyChips
import com.welritia.mindioffline.PlayingOnlineActivity
import com.welritia.mindioffline.R
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.engine.GlideException
import com.facebook.FacebookException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.utils.AppData
import com.utils.ICallback
import com.utils.Logger
import com.utils.OnDialogClick
import com.utils.OnLoadImage
import com.utils.PreferenceManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.network.events.PurchaseHandler
import crashguard.CrashGuard
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One object in several roles, chosen by type, with value as its state. The app uses it as the
 * purchase-consume listener (4), the notification icon loader (18), the online table's "Buy Chips"
 * button (19), the quest list (20) and for the quest rules below. The other members were callbacks
 * and helpers inside libraries (ad mediation, image decoding, web view boundaries, model
 * download, billing proxy) whose types are not public API here; they are kept in library-internals/app/quest/TaggedWrapperLibraryInternals, out of the build.
 */
class TaggedWrapper : /* FileEncoder<Any>, HeaderReader, StringResponseListener, DataRewinder<Any>, ProviderFactory,
    AdLoadListener, ActivityResultHandler<Any?>, ProgressListener, androidx.core.view.e_2, DownloadCallback, */
    OnLoadImage, OnDialogClick, ConsumeResponseListener, /* WebDialog.OnCompleteListener, MenuPresenter.Callback, B_2, */ OnCompleteListener<Any?> {

    /** Role of this instance; decides how [value] is interpreted. */
    @JvmField
    val type: Int

    /**
     * Untyped state shared by every role; each method casts it to what its role needs, so it stays
     * null unless a constructor supplies a value.
     */
    @JvmField
    var value: Any? = null

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 1)

    constructor(type: Int) : this((when (type) {
        // Role 2 starts with an empty ConcurrentHashMap with an initial capacity of 1.
        2 -> ConcurrentHashMap<Any?, Any?>(1)
        8 -> {
            // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 2)
            ArrayDeque<Any?>(0)
        }
        // Role 20 loads the daily quest definitions from AppData. If reading them throws, the
        // trace is printed and value stays null, so the quest getters' cast to JSONArray would
        // then throw.
        20 -> try {
            AppData.quest_daily_array
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        else -> null
    }), type)

    /**
     * Wrapping a ContentInfo always uses role 15, which is the role toString checks for.
     */
    constructor(info: ContentInfo) : this(info, 15)

    /**
     * Stores value and type exactly as given, with no check that the value suits the role.
     */
    constructor(value: Any?, type: Int) {
        this.value = value
        this.type = type
    }

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 3)

    override fun onComplete(task: Task<Any?>) {
        // Bridges a Play Services Task into the coroutine continuation held in value. A non-null
        // exception takes priority and resumes the continuation with a failure. Otherwise a
        // cancelled task cancels the continuation with no cause, and any other task resumes it
        // with the task result.
        val exception = task.getException()
        @Suppress("UNCHECKED_CAST")
        val c3 = value as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled()) {
                c3.cancel(null)
            } else {
                c3.resumeWith(Result.success(task.getResult()))
            }
        } else {
            c3.resumeWith(Result.failure(exception))
        }
    }

    override fun onImageLoadCompleted(drawable: Drawable?) {
        // Clears any background first, since setBackgroundResource(0) removes it, so the failure
        // placeholder set by onImageLoadFailed does not remain behind the loaded image.
        val c2: RowViewHolder = value as RowViewHolder
        c2.icon.setBackgroundResource(0)
        c2.icon.setImageDrawable(drawable)
    }

    override fun onImageLoadFailed(e: GlideException?) {
        val c2: RowViewHolder = value as RowViewHolder
        // On failure only the background is set to the default profile picture; whatever drawable
        // the icon already shows is left in place.
        c2.icon.setBackgroundResource(R.drawable.profile_default)
    }

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 4)

    /** Type 4: a purchase was consumed (or failed to be). */
    override fun onConsumeResponse(result: BillingResult, s: String) {
        // Code 0 is the Play Billing OK response; s is the purchase token this consume was issued
        // for.
        val a: Int = result.responseCode
        // Role 4 requires value to be the PurchaseHandler that owns pendingTokens. Non-zero codes
        // leave the token in that collection untouched.
        val c3: PurchaseHandler = value as PurchaseHandler
        // Only response code 0 removes the token; the purchases were handed to the listener already.
        if (a == 0) {
            c3.pendingTokens.remove(s)
        }
    }

    public override fun toString(): String {
        // Only role 15 describes its wrapped ContentInfo; every other role falls back to the
        // default Object description.
        if (type == 15) {
            return "ContentInfoCompat{" + (value as ContentInfo?) + "}"
        } else
        return super.toString()
    }

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 5)

    fun onResponse(response: String?) {
        // A null response is logged but never reaches the callback. Any exception from the cast or
        // from callback.run is caught and printed, so an upload response never propagates an error
        // to the network layer.
        Logger.e("HttpUpload", "Upload response ----------------->>>$response")
        if (response != null) {
            try {
                val callback = value as ICallback?
                if (callback != null) {
                    callback.run(response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs three fields of the error and its stack trace, then hands the string form of anError.d
     * to the same ICallback.run used for successes, so the callback alone cannot tell a failure
     * from a response.
     */
    fun onError(anError: ANError) {
        Logger.e("HttpUpload", "onError: getResponse -->> " + anError.d)
        Logger.e("HttpUpload", "onError: getErrorCode -->> " + anError.c)
        Logger.e("HttpUpload", "onError: getErrorDetail -->> " + anError.f)
        anError.printStackTrace()
        try {
            val callback = value as ICallback?
            if (callback != null) callback.run(anError.d.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the BuyChips screen.
     */
    override fun onClick() {
        // Role 19 requires value to be the PlayingOnlineActivity that hosts the dialog; it serves
        // both as the Intent context and as the activity that starts BuyChips with the boolean
        // extra "isDashabord" set to true.
        val it = Intent(
            (value as PlayingOnlineActivity),
            BuyChips::class.java
        )
        // overridePendingTransition is called directly after startActivity because Android applies
        // it only to the transition that was just started.
        it.putExtra("isDashabord", true)
        (value as PlayingOnlineActivity).startActivity(it)
        (value as PlayingOnlineActivity).overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_down
        )
    }

    // fun cleanup() {}

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 6)

    @Throws(IOException::class)
    // fun getUInt16(): Int {
    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 7)

    fun getSource(): Int {
        // Role 15 only: returns the ContentInfo source constant; any other value makes the cast
        // throw.
        return (value as ContentInfo).source
    }

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 8)

    @Throws(IOException::class)
    // fun read(byteCount: Int, buffer: ByteArray): Int {
    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 9)

    fun i(): ContentInfo {
        // Returns the wrapped ContentInfo itself rather than a copy built by this class.
        return value as ContentInfo
    }

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 10)

    fun k(): ClipData {
        // Returns the ClipData carried by the wrapped ContentInfo.
        return (value as ContentInfo).clip
    }

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 11)

    @Throws(IOException::class)
    // fun getUInt8(): Short {
    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 12)

    fun o(): Int {
        // Returns the ContentInfo flags bit set unchanged.
        return (value as ContentInfo).flags
    }

    // (library-internal lines: library-internals/app/quest/TaggedWrapperLibraryInternals.kt, part 13)

    /**
     * Returns today's progress for specified quest type, clamped to the current target.
     */
    fun getQuestTodayProgress(taskID: Int): Int {
        // Task ids other than 100 and 0 to 3 count as zero progress.
        var todayProgress = when (taskID) {
            100 -> PreferenceManager.GetQuestWonTodayCount()
            0 -> PreferenceManager.GetQuestMindiCourtTodayCount()
            1 -> PreferenceManager.GetQuestMindiWonOneDeckTodayCount()
            2 -> PreferenceManager.GetQuestMindiWonTwoDeckTodayCount()
            3 -> PreferenceManager.GetQuestMindiWonThreeDeckTodayCount()
            else -> 0
        }

        // Clamping means progress never exceeds the current target; for example, 7 wins today
        // against a target of 5 returns 5, which lets isQuestClaimable test with equality.
        val target = getQuestTarget(taskID)
        if (todayProgress > target) {
            todayProgress = target
        }
        return todayProgress
    }

    /**
     * Returns quest target for specified quest and claim count; past the last entry the last target is used.
     */
    fun getQuestTarget(taskID: Int): Int {
        // The lookup starts from an empty JSONObject. If no entry has this task id, getJSONArray
        // throws JSONException, which is caught, and the method returns 0.
        val questArray = value as JSONArray
        val claimCount: Int = getQuestClaimCount(taskID)
        var target = 0
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            // The claim count indexes the target list, and the last entry repeats once claims run
            // past it; for example, with [3,5,10], claim count 1 gives 5 and claim count 4 gives
            // 10. An empty list makes getInt(-1) throw, which yields 0.
            target = if (claimCount < arrayTime.length()) (arrayTime.getInt(claimCount)) else {
                arrayTime.getInt(arrayTime.length() - 1)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return target
    }

    /**
     * Returns quest reward for specified quest and claim count; past the last entry the last reward is used.
     */
    fun getQuestReward(taskID: Int): Int {
        // Uses the same lookup and fallback to 0 as getQuestTarget, but reads the reward list.
        val questArray = value as JSONArray
        val claimCount: Int = getQuestClaimCount(taskID)
        var reward = 0
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            val arrayReward = obj.getJSONArray(AppData.ARRAYREWARD)
            // The bound is checked against the target list's length while the value is read from
            // the reward list. With times [3,5,10] and rewards [50,100,200], claim count 2 gives
            // 200, and claim count 3 falls back to the last reward, 200. A reward list shorter
            // than the index throws JSONException, so the method returns 0.
            reward = if (claimCount < arrayTime.length()) (arrayReward.getInt(claimCount)) else {
                arrayReward.getInt(arrayReward.length() - 1)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return reward
    }

    /**
     * Returns quest task complete text for specified task id, or "" if it cannot be read.
     */
    fun getTaskCompleteText(taskID: Int): String {
        // If the task id is not found or has no complete-text key, getString on the empty or
        // matched object throws, and the method returns "".
        val questArray = value as JSONArray
        var taskCompleteText = ""
        try {

            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            taskCompleteText = obj.getString(AppData.TASKCOMPLETE)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return taskCompleteText
    }

    /**
     * Returns quest task name for specified task id, or "" if it cannot be read.
     */
    fun getTaskName(taskID: Int): String {
        // Same lookup as getTaskCompleteText; an unknown id or a missing name key yields "".
        val questArray = value as JSONArray
        var taskName = ""
        try {

            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            taskName = obj.getString(AppData.TASKNAME)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return taskName
    }

    /**
     * Checks whether quest is completed based on claim count vs. array length.
     */
    fun isQuestCompleted(taskID: Int): Boolean {
        // A quest counts as completed once today's claims reach the number of targets; for
        // example, a list of length 3 with 3 claims returns true. Any exception, including a
        // missing task, is caught and the method returns false.
        val questArray = value as JSONArray
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            val claimCount = getQuestClaimCount(taskID)
            if (claimCount >= arrayTime.length()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Checks whether quest reward is claimable (not completed and today's progress == target).
     */
    fun isQuestClaimable(taskID: Int): Boolean {
        // Completed quests are never claimable. If the lookup throws, the exception is only
        // printed and the method still falls through to the progress comparison below.
        val questArray = value as JSONArray
        try {
            var obj = JSONObject()
            for (i in 0 until questArray.length()) {
                val questObj = questArray.getJSONObject(i)
                if (taskID == questObj.getInt(AppData.TASKID)) {
                    obj = questArray.getJSONObject(i)
                    break
                }
            }
            val arrayTime = obj.getJSONArray(AppData.ARRAYTIME)
            val claimCount = getQuestClaimCount(taskID)
            if (claimCount >= arrayTime.length()) {
                return false
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Because progress is clamped, equality holds whenever raw progress has reached the
        // target; for example, target 5 with 6 wins today clamps to 5, so the quest is claimable.
        var values = getQuestTodayProgress(taskID) == getQuestTarget(taskID)
        return values
    }

    companion object {

        /**
         * Update quest claim details after claim: consumes today's progress and bumps the claim count.
         */
        @JvmStatic
        fun updateQuestClaim(taskID: Int, reward: Int) {
            // The reward argument is subtracted from today's progress counter, so it is the amount
            // of progress being consumed. For example, a count of 7 with reward 5 leaves 2, and
            // the claim count goes from 1 to 2, which moves getQuestTarget and getQuestReward to
            // the next entry. Unknown task ids change nothing. Each counter is read and then
            // written in separate calls, so concurrent claims are not combined atomically.
            if (taskID == 0) {
                PreferenceManager.SetQuestMindiCourtTodayCount(
                    PreferenceManager.GetQuestMindiCourtTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiCourtClaimCountToday(
                    PreferenceManager.GetQuestMindiCourtClaimCountToday() + 1
                )
            } else if (taskID == 100) {
                PreferenceManager.SetQuestWonTodayCount(
                    PreferenceManager.GetQuestWonTodayCount() - reward
                )
                PreferenceManager.SetQuestWonClaimCountToday(
                    PreferenceManager.GetQuestWonClaimCountToday() + 1
                )
            } else if (taskID == 1) {
                PreferenceManager.SetQuestMindiWonOneDeckTodayCount(
                    PreferenceManager.GetQuestMindiWonOneDeckTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiWonOneDeckClaimCountToday(
                    PreferenceManager.GetQuestMindiWonOneDeckClaimCountToday() + 1
                )
            } else if (taskID == 2) {
                PreferenceManager.SetQuestMindiWonTwoDeckTodayCount(
                    PreferenceManager.GetQuestMindiWonTwoDeckTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiWonTwoDeckClaimCountToday(
                    PreferenceManager.GetQuestMindiWonTwoDeckClaimCountToday() + 1
                )
            } else if (taskID == 3) {
                PreferenceManager.SetQuestMindiWonThreeDeckTodayCount(
                    PreferenceManager.GetQuestMindiWonThreeDeckTodayCount() - reward
                )
                PreferenceManager.SetQuestMindiWonThreeDeckClaimCountToday(
                    PreferenceManager.GetQuestMindiWonThreeDeckClaimCountToday() + 1
                )
            }
        }

        /**
         * Shared by the target, reward, completion and claimable checks; task ids other than 100
         * and 0 to 3 give 0 claims, so they resolve to the first entry of each list.
         */
        @JvmStatic
        fun getQuestClaimCount(taskID: Int): Int {
            var questClaimCount = 0
            when (taskID) {
                100 -> questClaimCount = PreferenceManager.GetQuestWonClaimCountToday()
                0 -> questClaimCount = PreferenceManager.GetQuestMindiCourtClaimCountToday()
                1 -> questClaimCount = PreferenceManager.GetQuestMindiWonOneDeckClaimCountToday()
                2 -> questClaimCount = PreferenceManager.GetQuestMindiWonTwoDeckClaimCountToday()
                3 -> questClaimCount = PreferenceManager.GetQuestMindiWonThreeDeckClaimCountToday()
            }
            return questClaimCount
        }
    }
}
