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
 * are not public API; they are kept in library-internals/app/network/events/MultiPurposeHolderLibraryInternals, out of the build, and no app code reaches them.
 */
class MultiPurposeHolder : Callback,
    OnCompleteListener<GoogleSignInAccount>, BillingClientStateListener, d1.a_2 {

    @JvmField var primary :Any? = null
    @JvmField var secondary : Any? = null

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
    // (library-internal lines: library-internals/app/network/events/MultiPurposeHolderLibraryInternals.kt, part 1)

    constructor()

    // A library-internal serializer cache lookup (its types are not public API):
    // (library-internal lines: library-internals/app/network/events/MultiPurposeHolderLibraryInternals.kt, part 2)

    /**
     * Names and values go into parallel lists, so index i of each forms one pair. This needs the
     * type 4 constructor.
     */
    fun addQueryParam(name: String, value: String) {
        // The HTTP client's internal form encoding (not public API):
        // (library-internal lines: library-internals/app/network/events/MultiPurposeHolderLibraryInternals.kt, part 3)

    }

    fun addEncodedQueryParam(name: String, value: String) {
        // (library-internal lines: library-internals/app/network/events/MultiPurposeHolderLibraryInternals.kt, part 4)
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

        (controller.holder as ItemHolder).itemState.countText.visibility = View.VISIBLE
        (controller.holder as ItemHolder).itemState.countText.text = activityInstance.tableTimeLeft.toString()
        (controller.holder as ItemHolder).itemState.badgeIcon.visibility = View.VISIBLE
        (controller.holder as ItemHolder).itemState.badgeIcon.setBackgroundResource(R.drawable.combine_pink)
        (controller.holder as ItemHolder).itemState.labelText.text = "Purchased"
        (controller.holder as ItemHolder).itemState.labelText.gravity = Gravity.CENTER_VERTICAL
        (controller.holder as ItemHolder).itemState.labelText.setPadding(activityInstance.resources.getDimension(R.dimen._10sdp).toInt(), 0, 0,
                activityInstance.resources.getDimension(R.dimen._20sdp).toInt())
        PreferenceManager.setVipStoreTable(itemObj.getId())
        PreferenceManager.setVipStoreTableLoadURL(loadURL)
        PreferenceManager.setVipStoreTableDate(Calendar.getInstance().timeInMillis)

        (controller.adapter as VipStoreAdapter).notifyDataSetChanged()
    }

    // A library-internal decoder registry lookup (its entry type is not public API):
    // (library-internal lines: library-internals/app/network/events/MultiPurposeHolderLibraryInternals.kt, part 5)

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
    // (library-internal lines: library-internals/app/network/events/MultiPurposeHolderLibraryInternals.kt, part 6)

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
