package app.network.events

import android.view.Gravity
import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.androidnetworking.error.ANError
import com.welritia.mindioffline.Callback
import com.welritia.mindioffline.DashBoard_Screen
import com.welritia.mindioffline.ItemHolder
import com.welritia.mindioffline.R
import com.welritia.mindioffline.VipStoreAdapter
import com.welritia.mindioffline.VipStoreCardHandler
import com.welritia.mindioffline.VipStoreController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.games.Games
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.utils.AppData
import com.utils.Logger
import com.utils.PreferenceManager
import modelclass.Table
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * What primary and secondary hold depends on the constructor used. Each method casts them to the
 * types it expects, so calling a method on a holder built differently throws ClassCastException.
 * The app uses it as the billing setup listener, the sign-in completion, the request-queue tag
 * filter and the VIP table purchase callback. Its other members were helpers of library
 * internals (a serializer cache, form-body and decoder registries, disk-cache locks) whose types
 * are not public API; they stay as comments and no app code reaches them.
 */
class MultiPurposeHolder : Callback,
    OnCompleteListener<GoogleSignInAccount>, BillingClientStateListener, d1.a_2 {

    var primary :Any? = null
    var secondary : Any? = null

    constructor(i1: Any?, i2: Any?) {
        this.secondary = i1
        this.primary = i2
    }

    /**
     * Type 4 holds parallel lists for query names and values, and 5 holds a name list plus a
     * name-to-values map. Type 10 holds two maps, and any other value holds a map plus the pool
     * used by release.
     */
    constructor(i1: Int) {
        when (i1) {
            4 -> {
                this.primary = ArrayList<Any>()
                this.secondary = ArrayList<Any>()
            }
            5 -> {
                this.primary = ArrayList<Any>()
                this.secondary = HashMap<Any?, Any?>()
            }
            10 -> {
                this.primary = HashMap<Any, Any>()
                this.secondary = HashMap<Any, Any>()
            }
            else -> {
                this.primary = HashMap<Any, Any>()
                // The pool of released lock entries (the shrinker kept it in a QuestHelper(1)).
                this.secondary = ArrayDeque<Any?>()
            }
        }
    }
    constructor(i1: Any?) {
        this.primary = i1
        this.secondary = null
    }

    constructor(c: ANError?) {
        this.primary = null
        this.secondary = c
    }

    // A library-internal cache constructor (its factory type is not public API):
    // constructor(b: TypeFactory?) {
    //     this.primary = b
    //     this.secondary = ConcurrentHashMap<Any,Any>()
    // }

    constructor()

    // A library-internal serializer cache lookup (its types are not public API):
    // override fun get(`object`: RequestType?, proguard: java.util.ArrayList<*>): Any? {

    //     val map = secondary as ConcurrentHashMap<Any, Any>
    //     val type: Class<*> = com.bumptech.glide.d_2.Q(`object`!!)
    //     var holder = map!![type]
    //     if (holder == null) {
    //         holder = LoaderCacheEntry()
    //         // Two threads may race here. putIfAbsent keeps the first entry and the loser adopts
    //         // it, so every caller shares one entry per type.
    //         val was = map.putIfAbsent(type, holder)
    //         if (was != null) {
    //             holder = was
    //         }
    //     }

    //     val internalCache = (holder as LoaderCacheEntry).values
    //     var value = internalCache.get(proguard)
    //     if (value == null) {

    //         val result = try {
    //             (primary as TypeFactory).invoke(`object`, proguard) as Loader
    //         } catch (t: Throwable) {
    //             com.bumptech.glide.d_2.K(t)
    //         }
    //         value = Outcome(result)
    //         // Under contention the factory may run more than once, but only the first stored
    //         // Outcome is returned to all callers.
    //         val was = internalCache.putIfAbsent(proguard, value)
    //         if (was != null) {
    //             value = was
    //         }
    //     }
    //      return (value as Outcome).value
    // }

    /**
     * Names and values go into parallel lists, so index i of each forms one pair. This needs the
     * type 4 constructor.
     */
    fun addQueryParam(name: String, value: String) {
        // The HTTP client's internal form encoding (not public API):
        // (primary as ArrayList<String>).add(name.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", plusIsSpace = true, charset = null))
        // (secondary as ArrayList<String>).add(value.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", plusIsSpace = true, charset = null))

    }

    fun addEncodedQueryParam(name: String, value: String) {
        // (primary as ArrayList<String>).add(name.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", alreadyEncoded = true, plusIsSpace = true, charset = null))
        // (secondary as ArrayList<String>).add(value.canonicalize(encodeSet = " \"\':;<=>@[]^`{}|/\\?#&!$(),~", alreadyEncoded = true, plusIsSpace = true, charset = null))
    }

    @Synchronized
    fun getOrAddValues(name: String): MutableList<Any?>? {
        // A repeated name keeps its first position. The returned list is live, so callers add
        // values to it directly.
        if (!(primary as ArrayList<String>).contains(name)) {
            (primary as ArrayList<String>).add(name)
        }
        var values = (secondary as HashMap<String, MutableList<Any?>>)[name]
        if (values == null) {
            values = ArrayList<Any?>()
            (secondary as HashMap<String, MutableList<Any?>>)[name] = values
        }
        return values
    }

    override fun showAlert(loadURL: String?, tablePrice: String?, tableHour: Boolean)  {

        val cardHandlerObj = secondary as VipStoreCardHandler
        val controller = cardHandlerObj.payload as VipStoreController
        val adapter = controller.adapter as VipStoreAdapter
        val activityInstance = adapter.activity

        val appData = activityInstance.appData
        val itemObj = primary as Table
        appData.firebaseEvents("Table_["+itemObj.getName()+"]_Purchased")

        // tableHour selects 240 instead of 2, and that value is both shown and stored as the
        // table's time left.
        val i = if (tableHour) 240 else 2
        activityInstance.tableTimeLeft = i
        PreferenceManager.setTableHour(i)

        (controller.holder as ItemHolder).itemState.timeLeftText.visibility = View.VISIBLE
        (controller.holder as ItemHolder).itemState.timeLeftText.text = activityInstance.tableTimeLeft.toString()
        (controller.holder as ItemHolder).itemState.statusBackground.visibility = View.VISIBLE
        (controller.holder as ItemHolder).itemState.statusBackground.setBackgroundResource(R.drawable.combine_pink)
        (controller.holder as ItemHolder).itemState.statusText.text = "Purchased"
        (controller.holder as ItemHolder).itemState.statusText.gravity = Gravity.CENTER_VERTICAL
        (controller.holder as ItemHolder).itemState.statusText.setPadding(activityInstance.resources.getDimension(R.dimen._10sdp).toInt(), 0, 0,
                activityInstance.resources.getDimension(R.dimen._20sdp).toInt())
        PreferenceManager.setVipStoreTable(itemObj.getId())
        PreferenceManager.setVipStoreTableLoadURL(loadURL)
        PreferenceManager.setVipStoreTableDate(Calendar.getInstance().timeInMillis)

        (controller.adapter as VipStoreAdapter).notifyDataSetChanged()
    }

    // A library-internal decoder registry lookup (its entry type is not public API):
    // @Synchronized
    // fun findImplementations(type: Class<*>?, serviceType: Class<*>?): java.util.ArrayList<Any>? {

    //     val matchedServices = java.util.ArrayList<Any>()

    //     // Results follow the order of names in primary, and each target class appears only once
    //     // even if several entries match.
    //     for (name in (primary as ArrayList<String>)) {
    //         val services: List<DecoderEntry>? = (secondary as HashMap<String, List<DecoderEntry>>)[name]
    //         if (services == null) {
    //             continue
    //         }

    //         for (providerData in services) {
    //             // An entry matches when it accepts type as its source and produces a subtype of
    //             // serviceType.
    //             if (providerData.sourceClass.isAssignableFrom(type!!) && serviceType!!.isAssignableFrom(providerData.targetClass ) ) {
    //                 val serviceClass = providerData.targetClass
    //                 if (!matchedServices.contains(serviceClass)) {
    //                     matchedServices.add(serviceClass)
    //                 }
    //             }
    //         }
    //     }
    //     return matchedServices
    // }

    override fun onBillingSetupFinished(billingResult: BillingResult?) {
        val responseCode = billingResult!!.responseCode
        val handler = secondary as PurchaseHandler

        // Only response code 0 marks the handler connected and runs the optional follow-up. Other
        // codes are only logged.
        if (responseCode == 0) {
            handler.connected = true
            val more = primary as Runnable?
            more?.run()
        } else {
            Logger.Print("BillingManager  onBillingSetupFinished: setup error ")
        }

        handler.javaClass
    }

    override fun onBillingServiceDisconnected() {}

    /** Request filter of the networking queue: matches the requests tagged with primary. */
    override fun apply(request: Z0.d_2): Boolean = primary != null && primary == request.getTag()

    // A library-internal disk-cache lock release (its lock entry type is not public API):
    // fun release(s: String)  {
    //     val counter: LockEntry?
    //     synchronized(this) {
    //         val localCounter = (primary as HashMap<String, LockEntry>)!![s]
    //         Checks.checkNotNull(localCounter, "Argument must not be null")
    //         counter = localCounter as LockEntry
    //         // Releasing more times than acquired throws instead of letting the count go negative.
    //         if (counter.interestedThreads < 1) {
    //             throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + s + ", interestedThreads: " + counter.interestedThreads)
    //         }
    //         counter.interestedThreads = counter.interestedThreads - 1
    //         // At zero the entry leaves the map and is pooled for reuse. The pool is capped at 10
    //         // entries and guarded by its own monitor.
    //         if (counter.interestedThreads == 0) {
    //             val removed = (primary as HashMap<String, LockEntry>).remove(s) as LockEntry?
    //             if (removed!!.equals(counter)) {
    //                 val pool = (secondary as QuestHelper)
    //                 synchronized(pool.data as ArrayDeque<LockEntry>) {
    //                     if (pool.data.size < 10) {
    //                         pool.data.offer(removed)
    //                     }
    //                 }
    //             } else {
    //                 throw IllegalStateException("Removed the wrong lock, expected to remove: " + counter + ", but actually removed: " + removed + ", safeKey: " + s)
    //             }
    //         }
    //     }
    //     // The lock itself is unlocked only after the bookkeeping is done, outside the monitor on
    //     // this.
    //     counter!!.lock.unlock()
    // }

    override fun onCancel() {
        val h = secondary as VipStoreCardHandler
        val controller = h.payload as VipStoreController
        val adapter = controller.adapter as VipStoreAdapter
        val activityInstance = adapter.activity
        val appData = activityInstance.appData
        appData.firebaseEvents("Table_Cancel")
    }

    override fun onComplete(task: Task<GoogleSignInAccount>) {

        if (task.isSuccessful) {
                val signedInAccount = task.result
                if (signedInAccount != null) {
                    val activityInstance = secondary as DashBoard_Screen
                    activityInstance.javaClass
                    AppData.mLeaderboardsClient = Games.getLeaderboardsClient(activityInstance, signedInAccount!!)
                    activityInstance.showLeaderboards()
                }

        } else {
            val hint = secondary as DashBoard_Screen
            val options = primary as GoogleSignInOptions
            val intent = GoogleSignIn.getClient(hint,options).signInIntent
            // On failure the interactive sign-in is started, and the activity must handle the
            // result under request code 9005.
            hint.startActivityForResult(intent, 9005)
        }
    }
}
