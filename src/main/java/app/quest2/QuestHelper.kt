package app.quest2

import app.analytics.DeviceIdentity
import app.ads.AdLoadListener
import app.ads.AdRequest
import app.adstore.AdStore
import app.adunits.LoadedAd
import app.adunits.RewardedInterstitialLoader
import app.bytes.ByteArrays
import app.cachekey.CacheKeyUpdater
import app.compat.CompatWindowDelegate
import app.compat.MenuPanelState
import app.connection.IdleConnectionPool
import app.controllers.BaseConstraintController
import app.controllers.NetworkMeteredController
import app.controllers.NetworkNotRoamingController
import app.controllers.TrackerConstraintController
import crashguard.CrashGuard
import app.eventloop.EventLoop
import app.memcache.SizedMemoryCache
import app.model.WorkSpecEntry
import app.network.events.ConnectionController
import app.network.events.LeaveTableEmitter
import app.network.events.ProfilePicTask
import app.packets.SocketPacket
import app.parser.EnginePacket
import app.parser.PacketEncodeCallback
import app.provider.InstanceProvider
import app.rewarded.RewardedAdLoader
import app.scheduling.TaskScheduler
import app.storage.CorruptionFallback
import app.tasks.CallbackTask
import app.tasks.PendingTask
import app.tasks.SocketManager
import app.trackers.NetworkStateTracker
import app.trackers.TrackerRegistry
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.view.menu.p_2
import androidx.appcompat.view.menu.y_2
import androidx.appcompat.widget.M0_2
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.androidnetworking.error.ANError
import com.welritia.ludo.widget.WheelView
import com.welritia.mindioffline.BuyChips
import com.welritia.mindioffline.LoginActivity
import com.welritia.mindioffline.PlayWithFriends
import com.welritia.mindioffline.PlayingOnlineActivity
import com.welritia.mindioffline.PlayingOnlineActivity6Player
import com.welritia.mindioffline.PlayWithFriendsResponse
import com.welritia.mindioffline.VipAssetDownloadCallback
import com.facebook.FacebookSdk
import com.facebook.appevents.b_2
import com.facebook.appevents.f_2
import com.facebook.appevents.r_2
import com.facebook.appevents.s_2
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
 * wheel widget) built on their private types; their lines stay as comments.
 */
class QuestHelper : /* CacheKeyUpdater, */ ICallback, /* PacketEncodeCallback, InstanceProvider, */ OnUserEarnedRewardListener,
    /* AdLoadListener, CorruptionFallback, M0_2, */
    OnDialogClick /* , y_2 */ {


    companion object {

        @JvmField
        var instance: QuestHelper? = null

        // lazily created shared instance of type 0
        @JvmStatic
        fun getInstance(): QuestHelper {
            // Checked again inside the lock so that two threads which both saw null do not each
            // build an instance.
            if (instance == null) {
                synchronized(QuestHelper::class.java) {
                    if (instance == null) {
                        instance = QuestHelper(0)
                    }
                }
            }
            return instance!!
        }

        /**
         * Lifetime claim counter for task ids 0, 1, 2, 3 and 100; any other id reads as 0.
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
         * Same ids as getClaimCount; other ids change nothing. Each counter is read and written
         * back in two separate calls.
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
     * Types 3 and 23 may leave data null; type 23 does so when reading the quest list throws.
     * Types with no case get a new SharedState.
     */
    constructor(i: Int) {
        this.type = i
        when (i) {
            1 -> this.data = ArrayDeque<Any?>()
            3 -> {
            }
            // Eight bytes hold exactly one long for update().
            4 -> this.data = ByteBuffer.allocate(8)
            10 -> {
                // val timeUnit = TimeUnit.MINUTES
                // this.data = IdleConnectionPool(TaskScheduler.shared, timeUnit)
            }
            // Type 23 data is the quest array that the quest methods read.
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
                val context = FacebookSdk.getApplicationContext()
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                this.data = sharedPreferences
            }
            26 -> this.data = HashMap<Any?, Any?>()
            // else -> this.data = SharedState()
        }
    }

    constructor(obj: Any?, type: Int) {
        this.type = type
        this.data = obj
    }
    // constructor(produceNewData: (CorruptionException) -> Any?) {
    //     this.type = 16
    //     this.data = produceNewData
    // }

    // constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) {
    //     this.type = 18
    //     val defaultCreationExtras = CreationExtras.Empty
    //     this.data = com.facebook.applinks.a_2(
    //         store, factory, defaultCreationExtras)
    // }

    // /**
    //  * Type 12: one controller per constraint, and the network tracker backs four of them.
    //  */
    // constructor(trackers: TrackerRegistry) {
    //     this.type = 12
    //     val networkStateTracker: NetworkStateTracker = trackers.networkStateTracker
    //     val controllers = arrayOf<BaseConstraintController>(
    //         TrackerConstraintController(
    //         trackers.batteryChargingTracker,
    //         0
    //     ),
    //         TrackerConstraintController(trackers.batteryNotLowTracker),
    //         TrackerConstraintController(trackers.storageNotLowTracker, 4),
    //         TrackerConstraintController(
    //         networkStateTracker,
    //         2
    //     ),
    //         TrackerConstraintController(
    //         networkStateTracker,
    //         3
    //     ), NetworkNotRoamingController(networkStateTracker),
    //         NetworkMeteredController(networkStateTracker)
    //     )
    //     this.data = listOf(*controllers)
    // }

    // constructor(context: Context) {
    //     this.type = 7
    //     val systemService = context.getSystemService("activity") as ActivityManager
    //     // one seventh of the app's memory class, in bytes
    //     val cacheSize: Int =
    //         ((if (context.applicationInfo.flags and 0x100000 != 0) systemService.largeMemoryClass
    //         else systemService.memoryClass).toLong() * 1048576L / 7L).toInt()
    //     // Example: a 256 MB memory class gives 256 × 1048576 / 7 = 38347922 bytes. Multiplying as
    //     // Long keeps memory classes of 2048 MB or more from overflowing Int before the division.
    //     // 0x100000 is FLAG_LARGE_HEAP, which selects largeMemoryClass.
    //     this.data = SizedMemoryCache(cacheSize)
    // }

    /**
     * The stored count is capped at the current tier target, so progress never shows past it.
     * Unknown ids count 0.
     */
    fun getProgress(taskId: Int): Int {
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
        if (countValue > targetCount) {
            return targetCount
        } else {
            return countValue
        }
    }
    /**
     * Target for the next claim. ARRAYTIME is indexed by the number of claims made, and past its
     * end the last entry repeats. Example: times [5, 10, 20] give 10 after one claim and 20 after
     * three or more. No matching task, or an empty array, ends in a caught JSONException and 0.
     */
    fun getTargetCount(taskId: Int): Int {
        // data must be the quest JSONArray of type 23. The cast sits outside the try, so anything
        // else throws to the caller.
        val data = data as JSONArray
        val claimCount = getClaimCount(taskId)
        var target = 0
        try {
            var jsonObject = JSONObject()
            for (i in 0 until data.length()) {
                if (taskId == data.getJSONObject(i).getInt(AppData.TASKID)) {
                    jsonObject = data.getJSONObject(i)
                    break
                }
            }
            val jsonArrayTimes = jsonObject.getJSONArray(AppData.ARRAYTIME)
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
            // The tier index is bounded by ARRAYTIME, not ARRAYREWARD, so the reward array must be
            // at least as long. A shorter one ends in a caught JSONException and 0.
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

    /**
     * Empty string when the task is missing or has no TASKCOMPLETE.
     */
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
            s = jsonObject.getString(AppData.TASKCOMPLETE)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return s
    }

    /**
     * Empty string when the task is missing or has no TASKNAME.
     */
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
            s = jsonObject.getString(AppData.TASKNAME)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return s
    }

    // true for tasks up to id 4 whose claim tiers are all used up
    fun isClaimable(taskId: Int): Boolean {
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
            // A missing task throws on getJSONArray and reads as false.
            val jsonArrayTimes = jsonObject.getJSONArray(AppData.ARRAYTIME)
            val claimCount: Int = getClaimCount(taskId)
            return taskId <= 4 && claimCount >= jsonArrayTimes.length()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return false
    }

    /**
     * False once every tier is claimed; otherwise true when the capped progress has reached the
     * current target.
     */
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
            if (getClaimCount(taskId) >= jsonArrayTimes.length()) {
                return false
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return (getProgress(taskId) == getTargetCount(taskId))
    }

    private fun onIgnoredError(error: ANError) {}

    private fun onIgnoredRequestError(error: ANError) {}

    /**
     * Feeds the key bytes into the digest, then the long as 8 big-endian bytes. obj must be a
     * Long, and data must be the 8-byte buffer made by type 4.
     */
    fun update(bArr: ByteArray, obj: Any, messageDigest: MessageDigest) {
        val longValue: Long = obj as Long
        messageDigest.update(bArr)
        // The buffer is shared by every call on this instance. Rewinding to 0, writing the long
        // and reading array() must all happen under one lock. Rewinding makes putLong overwrite
        // the same 8 bytes each time; without it the second call would overflow the buffer. The
        // cast to Buffer binds to Buffer.position, which every runtime has, rather than the
        // ByteBuffer override added in Java 9.
        synchronized(this.data as ByteBuffer) {
            ((this.data as ByteBuffer) as Buffer).position(0)
            messageDigest.update((this.data as ByteBuffer).putLong(longValue).array())
        }
    }

    // /**
    //  * Every read of persistedEvents goes through CrashGuard: a throw is reported and the read is
    //  * treated as null. Keys whose session cannot be created are skipped along with their events.
    //  */
    // @Synchronized
    // fun addPersistedEvents(persistedEvents: r_2?) {
    //     if (persistedEvents == null) {
    //         return
    //     }
    //     val keys: Set<*>?
    //     if (!CrashGuard.isDisabled(persistedEvents)) {
    //         keys = try {
    //             persistedEvents.b.keys
    //         } catch (e1: Throwable) {
    //             CrashGuard.record(persistedEvents, e1)
    //             null
    //         }
    //     } else {
    //         keys = null
    //     }
    //     for (key in keys!!) {
    //         val accessTokenAppIdPair = key as b_2
    //         val sessionState = getOrCreateSession(accessTokenAppIdPair)
    //         if (sessionState != null) {
    //             val events: List<*>?
    //             if (!CrashGuard.isDisabled(persistedEvents)) {
    //                 events = try {
    //                     persistedEvents.b[accessTokenAppIdPair] as List<*>?
    //                 } catch (e1: Throwable) {
    //                     CrashGuard.record(persistedEvents, e1)
    //                     null
    //                 }
    //             } else {
    //                 events = null
    //             }
    //             for (event in checkNotNull(events)) {
    //                 sessionState.a(event as f_2)
    //             }
    //         }
    //     }
    // }

    // override fun c(menuBuilder: MenuBuilder, menuItem: p_2) {
    //     val popup = (data as h_2)
    //     // A null token removes every pending callback and message before the new one is posted.
    //     popup.i.removeCallbacksAndMessages(null)
    //     var index: Int = -1
    //     val itemCount: Int = popup.k.size
    //     var i: Int = 0
    //     while (true) {
    //         if (i >= itemCount) {
    //             break
    //         }
    //         if (menuBuilder === (popup.k[i] as g_2).b) {
    //             index = i
    //             break
    //         }
    //         i++
    //     }
    //     // A found entry posts a CallbackTask 200 ms later, carrying the following entry, or null
    //     // for the last one. The token is menuBuilder so that m() can cancel just this post.
    //     if (index != -1) {
    //         val i_Index: Int = index + 1
    //         val subMenu: g_2? = if (i_Index < popup.k.size) popup.k[i_Index] as g_2 else null
    //         val callbackTask = CallbackTask(this, subMenu, menuItem, menuBuilder, 3)
    //         popup.i.postAtTime(
    //             callbackTask, menuBuilder,
    //             SystemClock.uptimeMillis() + 200L
    //         )
    //     }
    // }

    // // prefixes the payload with a marker byte (0 text, 1 binary), its length in decimal digits and a 0xFF terminator
    // override fun call(data: Serializable) {
    //     val callback: PacketEncodeCallback = (this.data as PacketEncodeCallback)
    //     if (data is String) {
    //         // Example: "hi" becomes 0, 2, -1, 'h', 'i'.
    //         val str: String = data.length.toString()
    //         val bytes: ByteArray = ByteArray(str.length + 2)
    //         bytes[0] = 0
    //         var i_Index: Int = 0
    //         val length: Int = str.length
    //         while (i_Index < length) {
    //             val next: Int = i_Index + 1
    //             // Each decimal digit is stored as its value 0–9, not as an ASCII character, so a
    //             // length of 12 gives 0, 1, 2, -1.
    //             bytes[next] = Character.getNumericValue(str[i_Index]).toByte()
    //             i_Index = next
    //         }
    //         bytes[str.length + 1] = -1
    //         val str2: String = data
    //         val bytes2: ByteArray = ByteArray(str2.length)
    //         val length2: Int = data.length
    //         for (index in 0 until length2) {
    //             // Each char becomes one byte holding the low 8 bits of its code point, so the
    //             // header length, which counts chars, matches the byte count.
    //             bytes2[index] = Character.codePointAt(str2, index).toByte()
    //         }
    //         callback.call(ByteArrays.concat(arrayOf(bytes, bytes2)))
    //         return
    //     }else {
    //         // Anything that is not a String must be a ByteArray or the cast throws. A 300-byte
    //         // array gets the header 1, 3, 0, 0, -1.
    //         val bArr = data as ByteArray
    //         val valueOf2: String = bArr.size.toString()
    //         val bytes4: ByteArray = ByteArray(valueOf2.length + 2)
    //         bytes4[0] = 1
    //         var i_Index2: Int = 0
    //         val length4: Int = valueOf2.length
    //         while (i_Index2 < length4) {
    //             val next: Int = i_Index2 + 1
    //             bytes4[next] = Character.getNumericValue(valueOf2[i_Index2]).toByte()
    //             i_Index2 = next
    //         }
    //         bytes4[valueOf2.length + 1] = -1
    //         callback.call(ByteArrays.concat(arrayOf(bytes4, bArr)))
    //         return
    //     }
    // }

    // /**
    //  * True when no controller both applies to the work spec and finds its tracker's current state
    //  * blocking.
    //  */
    // fun areConstraintsMet(workSpec: WorkSpecEntry): Boolean {
    //     val controllers = data as List<*>
    //     val list = ArrayList<Any?>()
    //     for (o in controllers) {
    //         val controller = o as BaseConstraintController
    //         if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readState())) {
    //             list.add(o)
    //         }
    //     }
    //     if (!list.isEmpty()) {
    //         androidx.work.t_2.a()
    //         // names of the blocking controllers; the text is not used
    //         list.joinToString(transform = { blocking -> (blocking as BaseConstraintController).javaClass.simpleName })
    //     }
    //     return list.isEmpty()
    // }

    /**
     * Type 21 leaves for BuyChips. Reconnect is disabled and the loader is closed, and the
     * heartbeat and idle timers are cancelled and cleared before the new activity starts and this
     * one finishes.
     */
    override fun onClick() {
        when (type) {
            21 ->
            {
                AppData.setManualDisconnects(true)
                ConnectionController.disconnect(10)
                AppData.reconnectFlag = false
                val response = data as PlayWithFriendsResponse
                (response.owner.data as PlayWithFriends).appData.closeLoader()
                (response.owner.data as PlayWithFriends).appData.nullLoader()
                (response.owner.data as PlayWithFriends).appData.heartBeatRate = 0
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
                val intent = Intent(response.owner.data as PlayWithFriends, BuyChips::class.java)
                intent.putExtra("isDashabord", true)
                (response.owner.data as PlayWithFriends).startActivity(intent)
                (response.owner.data as PlayWithFriends).finish()
            }
            else ->
            {
                // The leave timer is cancelled and cleared before the leave event is emitted.
                val mediator = this.data as PlayingOnlineActivity
                val disconnectTime = mediator.leaveTimer
                if (disconnectTime != null) {
                    disconnectTime.cancel()
                    mediator.leaveTimer = null
                }
                val appData = mediator.appData
                appData.isSwitchClicked = false
                appData.isExitClick = true
                LeaveTableEmitter.emit(mediator.tableData, mediator.requestTag)
                PlayingOnlineActivity.exitClicked = true
            }
        }
    }

    // /**
    //  * Type 16 only: the replacement value comes from the function given to the constructor.
    //  */
    // override fun onCorruption(exception: CorruptionException): Any? {
    //     return (data as (CorruptionException) -> Any?).invoke(exception)
    // }

    // /**
    //  * Reacts only when the root menu opens, and only with an action bar and a window that is not
    //  * destroyed. Always returns true.
    //  */
    // override fun j(subMenu: MenuBuilder): Boolean {
    //     if (subMenu === subMenu.getRootMenu()) {
    //         val delegate = data as CompatWindowDelegate
    //         if (delegate.hasActionBar) {
    //             val callback = delegate.window.callback
    //             if (callback != null && !delegate.isDestroyed) {
    //                 callback.onMenuOpened(108, subMenu)
    //             }
    //         }
    //     }
    //     return true
    // }

    // /**
    //  * Strings go to the engine as mode 1 and byte arrays as mode 2; other elements are skipped. A
    //  * null engine throws.
    //  */
    // fun sendMessages(objArr: Array<Any?>) {
    //     val length = objArr.size
    //     var i = 0
    //     val socketManager = (data as SocketManager)
    //     while (i < length)
    //     {
    //         val obj = objArr[i]
    //         if (obj is String)
    //         {
    //             val engine = socketManager.engine!!
    //             EventLoop.exec(PendingTask(engine, obj, 1))
    //         }
    //         else if (obj is ByteArray)
    //         {
    //             val engine = socketManager.engine!!
    //             EventLoop.exec(PendingTask(engine, obj, 2))
    //         }
    //         i++
    //     }
    //     // With encoding just cleared, only an empty buffer stops the next packet from being sent.
    //     socketManager.encoding = false
    //     val packetBuffer = socketManager.packetBuffer
    //     if (!packetBuffer.isEmpty() && !socketManager.encoding)
    //     {
    //         socketManager.packet(packetBuffer.removeAt(0) as SocketPacket)
    //     }
    // }

    // override fun onAdLoaded() {
    //     val pendingTask = data as PendingTask
    //     val adStore = pendingTask.owner as AdStore
    //     adStore.loadedAds.put((pendingTask.source as AdRequest).adUnitId, pendingTask.payload as LoadedAd?)
    // }

    /**
     * data must be a Context here; returns its ConnectivityManager.
     */
    fun get(): Any? {
        return (data as Context).getSystemService("connectivity") as ConnectivityManager?
    }

    // /**
    //  * qualifiedName is null for local and anonymous classes. The key is built from that name, so
    //  * repeated requests for one class use one key.
    //  */
    // fun getViewModel(modelClass: Class<*>): ViewModel {
    //     val kClass = modelClass.kotlin
    //     val canonicalName = kClass.qualifiedName
    //         ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    //     return (data as com.facebook.applinks.a_2).m(
    //         kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
    //     )
    // }

    // /**
    //  * Counts events over all sessions. A session flagged by CrashGuard, or one that throws while
    //  * being read, counts as 0.
    //  */
    // @Synchronized
    // fun getTotalSize(): Int {
    //     var i = 0
    //     val stateValues = (data as HashMap<b_2, s_2>).values
    //     for (session in stateValues)
    //     {
    //         val size = synchronized(session) {
    //             if (!CrashGuard.isDisabled(session)) {
    //                 try {
    //                     session.a.size
    //                 } catch (e1: Throwable) {
    //                     CrashGuard.record(session, e1)
    //                     0
    //                 }
    //             } else {
    //                 0
    //             }
    //         }
    //         i += size
    //     }
    //     return i
    // }


    override fun run(str: String?) {
        when (type) {
            // chooseServerCalled is cleared first. The message goes to the first handler present:
            // PlayingOnlineActivity, then PlayingOnlineActivity6Player, then appData. With none
            // present it is dropped.
            5 ->
            {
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
            // openDashboard runs after the try, so login moves on even when the response is an
            // error or fails to parse.
            20 ->
            {
                val loginHandler = data as com.facebook.internal.g_2
                try {
                    val jsonObject = JSONObject(str)
                    ApiCall.isErrorResponse(jsonObject)
                    if (!ApiCall.isErrorResponse(jsonObject) && jsonObject.getBoolean("flag") && jsonObject.has("data")) {
                        val dataObject = jsonObject.getJSONObject("data")
                        PreferenceManager.setUniqueId(dataObject.optString("unique_id"))
                        // With game_data the whole profile is stored. Without it only Chips is
                        // stored, read with getLong, which throws if the field is missing.
                        if (dataObject.has("game_data")) {
                            val gameData = dataObject.getJSONObject("game_data")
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
                            PreferenceManager.setGamePlayedAndar(gameData.optInt("andarplay"))
                            PreferenceManager.setAndarwin(gameData.optInt("andarwin"))
                            PreferenceManager.SetGamePlayCount(gameData.optInt("kaliplay"))
                            PreferenceManager.setGameWon(gameData.optInt("kaliwin"))
                            PreferenceManager.SetGamePlayCountkachu(gameData.optInt("kachuplay"))
                            PreferenceManager.setGameWonKachu(gameData.optInt("kachuwin"))
                            PreferenceManager.setGamePlayedludo(gameData.optInt("ludoplay"))
                            PreferenceManager.setLudowin(gameData.optInt("ludowin"))
                            try {
                                if (!gameData.optString("social_media_collection").isEmpty()) {
                                    PreferenceManager.setSocialMediaList(gameData.optString("social_media_collection"))
                                }
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                            if (gameData.has("UserEmail")) {
                                PreferenceManager.setuserEmail(gameData.optString("UserEmail"))
                            }
                            // Leaderboard submission runs only when a client exists, and its
                            // failures are swallowed.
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
                val loginActivity = loginHandler.c as LoginActivity
                loginActivity.openDashboard()
            }
            else ->
            {
                val vipAsset =  (data as VipAssetDownloadCallback)
                val dashboardAct = vipAsset.activity
                AppData.dismissDialog(dashboardAct, dashboardAct.progressDialog)
                val storeActivity = vipAsset.activity
                storeActivity.downloadQueue.remove(vipAsset.downloadKey)
                val listener = vipAsset.listener
                if (listener != null)
                {
                    listener.showAlert(str, vipAsset.itemId, vipAsset.isVipItem)
                }
                // Only paid items deduct the price from stored chips. The label shows the same new
                // balance that is then stored.
                if (!vipAsset.isFree)
                {
                    val chips: TextView = storeActivity.binding.tvChips
                    val mainCommonTestUtils = storeActivity.appData
                    val GetChips2: Long = PreferenceManager.GetChips() - vipAsset.price
                    chips.text = mainCommonTestUtils.numDifferentiation(GetChips2)
                    PreferenceManager.SetChips(PreferenceManager.GetChips() - vipAsset.price)
                }
                // The selection returns to defaults once the store is redrawn.
                storeActivity.updateStoreUi()
                storeActivity.selectedPosition = 0
                storeActivity.selectedPrice = 0L
                storeActivity.selectedItemId = "0"
                storeActivity.selectedCategoryId = "0"
                storeActivity.selectedAssetId = "0"
            }
        }
    }

    /**
     * Only type 20 reacts: the login screen still opens the dashboard when the request fails.
     */
    override fun error(aNError: ANError) {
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


    /**
     * Type 13 forwards to the rewarded loader's listener, and every other type to the rewarded
     * interstitial loader's.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        when (type) {
            13 -> {
                // (data as RewardedAdLoader).listener.onUserEarnedReward()
            }
            else -> {
                // (data as RewardedInterstitialLoader).listener.onUserEarnedReward()
            }
        }
    }

    // /**
    //  * Returns null and stores nothing when identifiers cannot be read; otherwise the session is
    //  * stored under the key. It shares this instance's lock with getTotalSize, keySet and
    //  * addPersistedEvents.
    //  */
    // @Synchronized
    // fun getOrCreateSession(accessTokenAppIdPair: b_2): s_2? {
    //     var sessionState: s_2? = (data as HashMap<b_2, s_2>)[accessTokenAppIdPair]
    //     if (sessionState == null) {
    //         val context = FacebookSdk.getApplicationContext()
    //         val identifiers = com.facebook.internal.h_2.b(context)
    //         sessionState = if (identifiers != null) {
    //             s_2(identifiers, DeviceIdentity.anonymousAppDeviceGuid(context))
    //         } else {
    //             null
    //         }
    //     }
    //     if (sessionState == null) {
    //         return null
    //     }
    //     (data as HashMap<b_2, s_2>)[accessTokenAppIdPair] = sessionState
    //     return sessionState
    // }

    // /**
    //  * Returns the map's live key view. The lock covers only this call, not later iteration.
    //  */
    // @Synchronized
    // fun keySet(): Set<b_2> {
    //     return (data as HashMap<b_2, s_2>).keys
    // }

    // /**
    //  * For a submenu, the panel is looked up by its root menu and closed fully after onPanelClosed.
    //  * For a root menu, allMenusAreClosing is passed on. A null panel list finds nothing.
    //  */
    // override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    //     var menuBuilder: MenuBuilder = menu
    //     val rootMenu: MenuBuilder = menu.getRootMenu()
    //     val z2: Boolean = rootMenu !== menu
    //     if (z2) {
    //         menuBuilder = rootMenu
    //     }
    //     val delegate: CompatWindowDelegate = (data as CompatWindowDelegate)
    //     val panels = delegate.panels
    //     val i_size: Int = panels?.size ?: 0
    //     var panel: MenuPanelState? = null
    //     var i: Int = 0
    //     while (i < i_size) {
    //         val candidate: MenuPanelState? = panels!![i]
    //         if (candidate != null && candidate.menu === menuBuilder) {
    //             panel = candidate
    //             break
    //         }
    //         i++
    //     }
    //     if (panel != null) {
    //         if (z2) {
    //             delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
    //             delegate.closePanel(panel, true)
    //         } else {
    //             delegate.closePanel(panel, allMenusAreClosing)
    //         }
    //     }
    // }

    // /**
    //  * Removes only callbacks posted with this menu as token, as c() does.
    //  */
    // override fun m(menuBuilder: MenuBuilder, item: MenuItem) {
    //     (data as h_2).i.removeCallbacksAndMessages(menuBuilder)
    // }
    // /**
    //  * The first packet while readyState is 1 sets it to 2, marks the transport writable and emits
    //  * open before the packet itself. A close packet sets 3, emits close (not packet) and returns
    //  * false. Every other packet is emitted and returns true.
    //  */
    // fun handlePacket(packet: EnginePacket): Boolean {
    //     val transport = data as SocketTransport
    //     if (transport.readyState == 1) {
    //         transport.readyState = 2
    //         transport.writable = true
    //         transport.emit("open")
    //     }
    //     if ("close" == packet.type) {
    //         transport.readyState = 3
    //         transport.emit("close")
    //         return false
    //     }
    //     transport.emit("packet", packet)
    //     return true
    // }

    // /**
    //  * Clamps scrollingOffset to ±height and stops the scroller when clamped. Example: a height of
    //  * 120 with an offset of 150 gives 120.
    //  */
    // fun scrollWheel(i: Int) {
    //     val wheelView = data as WheelView


    //     WheelView.doScroll(wheelView, i)

    //     val height = wheelView.height
    //     val topY = wheelView.scrollingOffset
    //     if (topY > height) {
    //         wheelView.scrollingOffset = height
    //         wheelView.wheelScroller.scroller.forceFinished(true)
    //     } else {
    //         if (topY < -height) {
    //             wheelView.scrollingOffset = -height
    //             wheelView.wheelScroller.scroller.forceFinished(true)
    //         }
    //     }
    // }

}
