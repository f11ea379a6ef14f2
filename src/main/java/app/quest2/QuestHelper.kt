/*
 * Keeps the quest rules and several one-shot callbacks behind one integer role code. Quest lookups
 * read a JSON array of task entries (role 23 loads it from AppData.quest_lifetime_array), find the
 * entry by task id, and use the lifetime claim count from PreferenceManager as an index into that
 * entry's times and reward arrays. Calling incrementClaimCount moves a task to its next tier.
 * Progress counts also come from PreferenceManager and are capped at the current target. The
 * dialog, fetch and error callbacks each branch on the role and need data to be set to their
 * object before they fire.
 */
package app.quest2

import crashguard.CrashGuard
import app.network.events.ConnectionController
import app.network.events.SocketEmitter
import app.network.events.ProfilePicTask
import app.tasks.CallbackTask
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.androidnetworking.error.ANError
import com.welritia.mindioffline.BuyChips
import com.welritia.mindioffline.LoginActivity
import com.welritia.mindioffline.PlayWithFriends
import com.welritia.mindioffline.PlayingOnlineActivity
import com.welritia.mindioffline.PlayingOnlineActivity6Player
import com.welritia.mindioffline.PlayWithFriendsResponse
import com.welritia.mindioffline.VipAssetDownloadCallback
import com.facebook.FacebookSdk
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.games.LeaderboardsClient
import com.utils.ApiCall
import com.utils.AppData
import com.utils.ICallback
import com.utils.Logger
import com.utils.OnDialogClick
import com.utils.PreferenceManager
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One object serves many roles: type picks the role and data holds its state. Each method casts
 * data to what its role needs, so calling a method meant for another type throws.
 * The app uses the quest rules, the dialog buttons (21, 22), the fetch callbacks (5, 20 and
 * the VIP asset download). The other members were helpers inside libraries (menu popups, the
 * socket engine's encoder, WorkManager constraints, Facebook app-event sessions, ad loaders, a
 * wheel widget) built on their private types; they are kept in library-internals/app/quest2/QuestHelperLibraryInternals, out of the build.
 */
class QuestHelper : /* CacheKeyUpdater, */ ICallback, /* PacketEncodeCallback, InstanceProvider, */ OnUserEarnedRewardListener,
    /* AdLoadListener, CorruptionFallback, M0_2, */
    OnDialogClick /* , y_2 */ {


    companion object {

        /**
         * Public and writable, so other code can replace or clear the shared instance without
         * going through getInstance.
         */
        @JvmField
        var instance: QuestHelper? = null

        // lazily created shared instance of type 0
        @JvmStatic
        fun getInstance(): QuestHelper {
            // The outer check skips the lock once the instance exists. The inner check stops a
            // second thread that was waiting on the lock from building another one.
            if (instance == null) {
                synchronized(QuestHelper::class.java) {
                    if (instance == null) {
                        // Role 0 matches no branch in the role constructor, so data stays null.
                        // Quest lookups on this shared instance throw at their JSONArray cast
                        // unless data is assigned first.
                        instance = QuestHelper(0)
                    }
                }
            }
            return instance!!
        }

        /**
         * Maps task ids 0, 100, 1, 2 and 3 to their lifetime claim counters. Any other id returns
         * 0, so its tier lookups always use the first tier.
         */
        @JvmStatic
        fun getClaimCount(taskId: Int): Int {
            if (taskId == 0) {
                return PreferenceManager.GetQuestMindiCourtClaimCountLife()
            } else if (taskId == 100) {
                return PreferenceManager.GetQuestWonClaimCountLife()
            } else if (taskId == 1) {
                return PreferenceManager.GetQuestMindiWonOneDeckClaimCountLife()
            } else if (taskId == 2) {
                return PreferenceManager.GetQuestMindiWonTwoDeckClaimCountLife()
            } else if (taskId == 3) {
                return PreferenceManager.GetQuestMindiWonThreeDeckClaimCountLife()
            }
            return 0
        }

        /**
         * Reads, adds one and writes back as separate calls, so two concurrent calls can store the
         * same value. An id outside the five known ones changes nothing. Each increment makes
         * getTargetCount and getRewardAmount move to the next tier.
         */
        @JvmStatic
        fun incrementClaimCount(taskId: Int) {
            if (taskId == 0)
            {
                PreferenceManager.SetQuestMindiCourtClaimCountLife(
                    PreferenceManager.GetQuestMindiCourtClaimCountLife() + 1
                )
            }
            else if (taskId == 100)
            {
                PreferenceManager.SetQuestWonClaimCountLife(
                    PreferenceManager.GetQuestWonClaimCountLife() + 1
                )
            }
            else if (taskId == 1)
            {
                PreferenceManager.SetQuestMindiWonOneDeckClaimCountLife(
                    PreferenceManager.GetQuestMindiWonOneDeckClaimCountLife() + 1
                )
            }
            else if (taskId == 2)
            {
                PreferenceManager.SetQuestMindiWonTwoDeckClaimCountLife(
                    PreferenceManager.GetQuestMindiWonTwoDeckClaimCountLife() + 1
                )
            }
            else if (taskId == 3)
            {
                PreferenceManager.SetQuestMindiWonThreeDeckClaimCountLife(
                    PreferenceManager.GetQuestMindiWonThreeDeckClaimCountLife() + 1
                )
            }
        }

    }

    // selects which of the bundled behaviours this instance provides
    @JvmField
    var type = 0

    // the object the selected behaviour works on
    @JvmField
    var data: Any? = null

    /**
     * Builds an instance for a role, with data set up for that role. Roles with no branch leave
     * data null.
     */
    constructor(i: Int) {
        this.type = i
        when (i) {
            // Role 1 starts with an empty deque.
            1 -> this.data = ArrayDeque<Any?>()
            3 -> {
            }
            // Eight bytes is exactly one long, which update writes into on each call.
            4 -> this.data = ByteBuffer.allocate(8)
            10 -> {
                // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 1)
            }
            // Role 23 holds the quest task array. If reading it throws, the error is printed and
            // data stays null.
            23 -> try {
                val questLifetimeArray = AppData.quest_lifetime_array
                this.data = questLifetimeArray
                Logger.Print(
                    "MMMMMMMMMM>>>" + " " + "QuestLifeTime>>>" + " " + "Detail " + questLifetimeArray.toString()
                )
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            25 -> {
                // Role 25 holds the access-token SharedPreferences of the Facebook SDK, opened
                // with mode 0 (private).
                val context = FacebookSdk.getApplicationContext()
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                this.data = sharedPreferences
            }
            // Role 26 starts with an empty map.
            26 -> this.data = HashMap<Any?, Any?>()
            // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 2)
        }
    }

    /**
     * Wraps a caller-supplied object. Nothing checks that it suits the role, so a mismatch only
     * shows up later as a cast failure in a callback.
     */
    constructor(obj: Any?, type: Int) {
        this.type = type
        this.data = obj
    }
    // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 3)

    fun getProgress(taskId: Int): Int {
        // Picks the stored win or court counter for the task. An unknown id keeps the count at 0.
        var countValue: Int = 0
        if (taskId == 0) {
            countValue = PreferenceManager.GetQuestMindiCourtCount()
        }
        else if (taskId == 100) {
            countValue = PreferenceManager.GetQuestWonCount()
        }
        else if (taskId == 1) {
            countValue = PreferenceManager.GetQuestMindiWonOneDeck()
        }
        else if (taskId == 2) {
            countValue = PreferenceManager.GetQuestMindiWonTwoDeck()
        }
        else if (taskId == 3) {
            countValue = PreferenceManager.GetQuestMindiWonThreeDeck()
        }
        val targetCount = getTargetCount(taskId)
        // Caps progress at the current target. For example, count 7 with target 5 gives 5, so
        // isComplete can test for equality.
        if (countValue > targetCount) {
            return targetCount
        } else {
            return countValue
        }
    }
    fun getTargetCount(taskId: Int): Int {
        // Throws at this cast if data is not a JSONArray (for example when it is null).
        val data = data as JSONArray
        val claimCount = getClaimCount(taskId)
        var target = 0
        try {
            var jsonObject = JSONObject()
            // Linear search for the entry whose task id matches. If none matches, jsonObject stays
            // empty, the getJSONArray call below throws JSONException, and the method returns 0.
            for (i in 0 until data.length()) {
                if (taskId == data.getJSONObject(i).getInt(AppData.TASKID)) {
                    jsonObject = data.getJSONObject(i)
                    break
                }
            }
            val jsonArrayTimes = jsonObject.getJSONArray(AppData.ARRAYTIME)
            // Indexes the times array by claim count. With times [5,10,20], claim count 1 gives
            // 10, and claim counts 3 or more keep giving 20. An empty times array makes getInt(-1)
            // throw, which yields 0.
            target = if (claimCount < jsonArrayTimes.length()) {
                jsonArrayTimes.getInt(claimCount)
            } else {
                jsonArrayTimes.getInt(jsonArrayTimes.length() - 1)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return target
    }

    fun getRewardAmount(taskId: Int): Int {
        var reward = 0
        val data = data as JSONArray
        val claimCount = getClaimCount(taskId)
        try {
            var jsonObject = JSONObject()
            var i =  0 as Int
            while (i < data.length())
            {
                if (taskId == data.getJSONObject(i).getInt(AppData.TASKID))
                {
                    jsonObject = data.getJSONObject(i)
                    break
                }
                i++
            }
            val jsonArrayTimes: JSONArray = jsonObject.getJSONArray(AppData.ARRAYTIME)
            val jsonArrayReward: JSONArray = jsonObject.getJSONArray(AppData.ARRAYREWARD)
            // The bound check uses the times array but the value is read from the reward array.
            // With times [5,10,20] and rewards [100,200,300], claim count 2 gives 300, and claim
            // count 5 gives the last reward, 300. If the reward array is too short, getInt throws
            // and the method returns 0.
            if (claimCount < jsonArrayTimes.length())
            {
                reward = jsonArrayReward.getInt(claimCount)
            }
            else
            {
                reward = jsonArrayReward.getInt(jsonArrayReward.length() - 1)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return reward
    }

    fun getTaskCompleteText(taskId: Int): String {
        var s: String = ""
        val data = data as JSONArray
        try {
            var jsonObject = JSONObject()
            var i =  0 as Int
            while (i < data.length())
            {
                if (taskId == data.getJSONObject(i).getInt(AppData.TASKID))
                {
                    jsonObject = data.getJSONObject(i)
                    break
                }
                i++
            }
            // An unmatched id or a missing key makes getString throw, so the method returns an
            // empty string.
            s = jsonObject.getString(AppData.TASKCOMPLETE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return s
    }

    fun getTaskName(taskId: Int): String {
        var s = ""
        val data = data as JSONArray
        try {
            var jsonObject = JSONObject()
            var i =  0 as Int
            while (i < data.length())
            {
                if (taskId == data.getJSONObject(i).getInt(AppData.TASKID))
                {
                    jsonObject = data.getJSONObject(i)
                    break
                }
                i++
            }
            // Same lookup as getTaskCompleteText. An unmatched id or a missing name key returns an
            // empty string.
            s = jsonObject.getString(AppData.TASKNAME)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return s
    }

    // true for tasks up to id 4 whose claim tiers are all used up
    fun isClaimable(taskId: Int): Boolean {
        // This cast sits outside the try, so a data object of the wrong type throws to the caller
        // instead of returning false.
        val data = data as JSONArray
        try {
            var jsonObject = JSONObject()
            var i =  0 as Int
            while (i < data.length())
            {
                if (taskId == data.getJSONObject(i).getInt(AppData.TASKID))
                {
                    jsonObject = data.getJSONObject(i)
                    break
                }
                i++
            }
            val jsonArrayTimes = jsonObject.getJSONArray(AppData.ARRAYTIME)
            val claimCount: Int = getClaimCount(taskId)
            // Example: task 2 with times [5,10,20] and claim count 3 gives true. Task 100 is
            // always false here because of the id bound.
            return taskId <= 4 && claimCount >= jsonArrayTimes.length()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return false
    }

    fun isComplete(taskId: Int): Boolean {
        val data = data as JSONArray
        try {
            var jsonObject = JSONObject()
            var i =  0 as Int
            while (i < data.length())
            {
                if (taskId == data.getJSONObject(i).getInt(AppData.TASKID))
                {
                    jsonObject = data.getJSONObject(i)
                    break
                }
                i++
            }
            val jsonArrayTimes = jsonObject.getJSONArray(AppData.ARRAYTIME)
            // Once every tier has been claimed, the task is never reported complete, whatever its
            // progress.
            if (getClaimCount(taskId) >= jsonArrayTimes.length()) {
                return false
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // Because getProgress caps at the target, equality means the stored count has reached it.
        // Count 12 with target 10 gives progress 10, which is true. An id with no entry falls
        // through to here with target 0 and progress 0.
        return (getProgress(taskId) == getTargetCount(taskId))
    }

    private fun onIgnoredError(error: ANError) {}

    private fun onIgnoredRequestError(error: ANError) {}

    fun update(bArr: ByteArray, obj: Any, messageDigest: MessageDigest) {
        // obj must be a boxed Long, or this cast throws ClassCastException.
        val longValue: Long = obj as Long
        messageDigest.update(bArr)
        // The single 8-byte buffer is reused by every call. Locking on it stops one thread's
        // position reset and putLong from interleaving with another's.
        synchronized(this.data as ByteBuffer) {
            ((this.data as ByteBuffer) as Buffer).position(0)
            // The long goes into the digest as eight big-endian bytes, which is ByteBuffer's
            // default order, after the bytes of bArr.
            messageDigest.update((this.data as ByteBuffer).putLong(longValue).array())
        }
    }

    // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 4)

    override fun onClick() {
        // Role 21 ends a play-with-friends session and goes to the chip store. Every other role
        // treats data as a PlayingOnlineActivity and exits its table.
        when (type) {
            21 ->
            {
                // The manual-disconnect flag is set before the socket is closed with code 10, and
                // reconnectFlag is cleared after.
                AppData.setManualDisconnects(true)
                ConnectionController.disconnect(10)
                AppData.reconnectFlag = false
                val response = data as PlayWithFriendsResponse
                (response.holder.target as PlayWithFriends).appData.closeLoader()
                (response.holder.target as PlayWithFriends).appData.nullLoader()
                (response.holder.target as PlayWithFriends).appData.heartBeatRate = 0
                // Each shared timer is cancelled and then set to null, so a timer that was never
                // started is skipped and one that was is not cancelled twice.
                val heartBeatTimer = AppData.heartBeatTimer
                if (heartBeatTimer != null) {
                    heartBeatTimer.cancel()
                    AppData.heartBeatTimer = null
                }
                val idleTimer = AppData.idleTimer
                if (idleTimer != null) {
                    idleTimer.cancel()
                    AppData.idleTimer = null
                }
                // The extra key is spelled as it stands. The receiving screen must read the same
                // string.
                val intent = Intent(response.holder.target as PlayWithFriends, BuyChips::class.java)
                intent.putExtra("isDashabord", true)
                (response.holder.target as PlayWithFriends).startActivity(intent)
                (response.holder.target as PlayWithFriends).finish()
            }
            else ->
            {
                // Any role other than 21 reaches here. An instance built for another role throws
                // ClassCastException at this cast.
                val mediator = this.data as PlayingOnlineActivity
                val disconnectTime = mediator.countdownTimer
                // Stops the table countdown before the exit so it cannot fire after the player has
                // chosen to leave.
                if (disconnectTime != null) {
                    disconnectTime.cancel()
                    mediator.countdownTimer = null
                }
                val appData = mediator.appData
                appData.isSwitchClicked = false
                appData.isExitClick = true
                // Sends the exit for this seat and table, then raises the static exitPending flag
                // on the activity class.
                SocketEmitter.sendBlind(mediator.mySeatIndex, mediator.tableId)
                PlayingOnlineActivity.exitPending = true
            }
        }
    }

    // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 5)

    fun get(): Any? {
        // The string is the platform's connectivity service name. data must be a Context, and the
        // result may be null.
        return (data as Context).getSystemService("connectivity") as ConnectivityManager?
    }

    // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 6)


    override fun run(str: String?) {
        when (type) {
            5 ->
            {
                // Role 5 clears chooseServerCalled and then hands the stored message to the first
                // non-null handler: the four-player screen's, then the six-player screen's, then
                // the one in appData. If all three are null, the message is dropped.
                val appData = ConnectionController.appData
                appData.chooseServerCalled = false
                val handler = PlayingOnlineActivity.mainHandler2
                val pendingMessage = data as ProfilePicTask
                if (handler != null) {
                    handler.sendMessage(pendingMessage.message)
                } else {
                    val sixPlayerHandler = PlayingOnlineActivity6Player.cardHandler
                    if (sixPlayerHandler != null) {
                        sixPlayerHandler.sendMessage(pendingMessage.message)
                    } else {
                        val appHandler = appData.handler
                        if (appHandler != null) {
                            appHandler.sendMessage(pendingMessage.message)
                        }
                    }
                }
            }
            20 ->
            {
                // Role 20 handles the login fetch response, with data holding the login holder
                // whose c field is the LoginActivity.
                val loginHandler = data as com.facebook.internal.g_2
                try {
                    val jsonObject = JSONObject(str)
                    ApiCall.isErrorResponse(jsonObject)
                    // Game state is stored only when the response is not an error, its flag is
                    // true and it carries a data object.
                    if (!ApiCall.isErrorResponse(jsonObject) && jsonObject.getBoolean("flag") && jsonObject.has("data")) {
                        val dataObject = jsonObject.getJSONObject("data")
                        // The unique id is stored even when game_data is absent.
                        PreferenceManager.setUniqueId(dataObject.optString("unique_id"))
                        if (dataObject.has("game_data")) {
                            val gameData = dataObject.getJSONObject("game_data")
                            // The opt calls return 0, or "Guest" for the name, when a key is
                            // missing, so a missing field overwrites the stored value with that
                            // default.
                            PreferenceManager.SetUserName(gameData.optString("USERNAME", "Guest"))
                            PreferenceManager.SetChips(gameData.optLong("Chips"))
                            PreferenceManager.SetGameWin(gameData.optInt("GameWin"))
                            PreferenceManager.SetGameLost(gameData.optInt("GameLost"))
                            PreferenceManager.SetQuestMindiCourtCount(gameData.optInt("coat"))
                            PreferenceManager.SetQuestMindiWonOneDeck(gameData.optInt("1DeckWin"))
                            PreferenceManager.SetQuestMindiWonTwoDeck(gameData.optInt("2DeckWin"))
                            PreferenceManager.SetQuestMindiWonThreeDeck(gameData.optInt("3DeckWin"))
                            PreferenceManager.SetQuestMindiWonOneDeckClaimCountLife(gameData.optInt("1DeckWinClaim"))
                            PreferenceManager.SetQuestMindiWonTwoDeckClaimCountLife(gameData.optInt("2DeckWinClaim"))
                            PreferenceManager.SetQuestMindiWonThreeDeckClaimCountLife(gameData.optInt("3DeckWinClaim"))
                            PreferenceManager.setGamePlayedAndar(gameData.optLong("andarplay"))
                            PreferenceManager.setAndarwin(gameData.optLong("andarwin"))
                            PreferenceManager.SetGamePlayCount(gameData.optLong("kaliplay"))
                            PreferenceManager.setGameWon(gameData.optInt("kaliwin"))
                            PreferenceManager.SetGamePlayCountkachu(gameData.optLong("kachuplay"))
                            PreferenceManager.setGameWonKachu(gameData.optInt("kachuwin"))
                            PreferenceManager.setGamePlayedludo(gameData.optLong("ludoplay"))
                            PreferenceManager.setLudowin(gameData.optLong("ludowin"))
                            try {
                                // An empty collection string leaves the previously stored list in
                                // place. Failures here are printed without stopping the rest of
                                // the login.
                                if (!gameData.optString("social_media_collection").isEmpty()) {
                                    PreferenceManager.setSocialMediaList(gameData.optString("social_media_collection"))
                                }
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                            if (gameData.has("UserEmail")) {
                                PreferenceManager.setuserEmail(gameData.optString("UserEmail"))
                            }
                            // When a Play Games leaderboards client exists, the chip count is
                            // submitted as a score to the leaderboard named by a string resource.
                            // A failed submission is printed and ignored.
                            val mLeaderboardsClient: LeaderboardsClient? = AppData.mLeaderboardsClient
                            if (mLeaderboardsClient != null) {
                                val string = (loginHandler.c as LoginActivity).getString(2131952095)
                                val optLong = gameData.optLong("Chips")
                                try {
                                    mLeaderboardsClient.submitScoreImmediate(string, optLong)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            }
                        } else {
                            // Without game_data only the chips are stored. getLong throws if Chips
                            // is missing, and the outer catch then skips the leaderboard step.
                            val chips = dataObject.getLong("Chips")
                            PreferenceManager.SetChips(chips)
                            val mLeaderboardsClient: LeaderboardsClient? = AppData.mLeaderboardsClient
                            if (mLeaderboardsClient != null) {
                                val string = (loginHandler.c as LoginActivity).getString(2131952095)
                                try {
                                    mLeaderboardsClient.submitScoreImmediate(string, chips)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            }
                        }
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                // The dashboard opens whether parsing succeeded or failed. error does the same for
                // role 20, so login always moves on.
                val loginActivity = loginHandler.c as LoginActivity
                loginActivity.openDashboard()
            }
            else ->
            {
                // Any role other than 5 and 20 handles the end of a VIP asset download, with data
                // as that callback.
                val vipAsset =  (data as VipAssetDownloadCallback)
                val dashboardAct = vipAsset.activity
                // Closes the store popup and the VIP dialog before the alert is shown, then
                // removes the file from the background watch list.
                dashboardAct.dismissPopup()
                AppData.dismissDialog(dashboardAct, dashboardAct.vipDialog)
                val storeActivity = vipAsset.activity
                storeActivity.watchBackgrounds.remove(vipAsset.fileName)
                val listener = vipAsset.source
                if (listener != null)
                {
                    // The alert gets the response string, the file name and the force-update flag.
                    // It is skipped when there is no source.
                    listener.showAlert(str, vipAsset.fileName, vipAsset.forceUpdate)
                }
                if (!vipAsset.keepOpen)
                {
                    // The price is deducted only when the store is not kept open. The label and
                    // the stored value use the same subtraction: chips 5000 with a value of 1200
                    // shows the formatted 3800 and stores 3800.
                    val chips: TextView = storeActivity.binding.chipsText
                    val mainCommonTestUtils = storeActivity.appData
                    val GetChips2: Long = PreferenceManager.GetChips() - vipAsset.timestamp
                    chips.text = mainCommonTestUtils.numDifferentiation(GetChips2)
                    PreferenceManager.SetChips(PreferenceManager.GetChips() - vipAsset.timestamp)
                }
                // Refreshes the item list, then resets the tab, the time value and all three
                // selections to their defaults.
                storeActivity.binding.itemList.adapter?.notifyDataSetChanged()
                storeActivity.tabIndex = 0
                storeActivity.lastTime = 0L
                storeActivity.selectedAvatar = "0"
                storeActivity.selectedBadge = "0"
                storeActivity.selectedCard = "0"
            }
        }
    }

    override fun error(aNError: ANError) {
        // Role 5 and roles other than 20 ignore fetch errors. Role 20 still opens the dashboard so
        // the login screen is left.
        when (type) {
            5 ->
            {
            }
            20 -> {
                val c1 =  (data as com.facebook.internal.g_2).c as LoginActivity
                c1.openDashboard()
            }
            else -> {
            }
        }

    }


    override fun onUserEarnedReward(item: RewardItem) {
        when (type) {
            13 -> {
                // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 7)
            }
            else -> {
                // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 8)
            }
        }
    }

    // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 9)


    // (library-internal lines: library-internals/app/quest2/QuestHelperLibraryInternals.kt, part 10)

}
