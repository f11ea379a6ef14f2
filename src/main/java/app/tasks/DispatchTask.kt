package app.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.work.Logger
import androidx.core.util.Consumer
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.PackageManagerHelper
import app.badge.BillingClient
import app.badge.BillingLogger
import app.badge.BillingResponseCode
import app.badge.ConsumeRunnable
import app.badge.ConsumeParams
import com.welritia.mindioffline.DashBoard_Screen
import com.welritia.mindioffline.LoginActivity
import crashguard.CrashGuard
import com.android.billingclient.api.ConsumeResponseListener
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.applinks.AppLinkData
import app.network.events.PurchaseHandler
import io.socket.engineio.client.Socket as EngineSocket
import io.socket.client.Socket
import java.io.Serializable
import java.util.concurrent.Callable

/**
 * Runnable whose action is chosen by [kind]; [payload], [extra] and [target]
 * hold the arguments of that action.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(). Values with no branch of their own, such as the 15 set by the
     * attribution constructor, run the last branch.
     */
    val kind: Int
    var payload: Any? = null
    var extra: Any? = null
    var target: Any? = null

    /**
     * Kind 4 casts payload to Callable, extra to Consumer and target to Handler, so all three must
     * be set before run().
     */
    constructor() {
        this.kind = 4
    }

    // The trailing flag only tells this constructor apart from the others.
    constructor(kind: Int, payload: Any?, extra: Any?, target: Any?, overload: Boolean) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.target = target
    }

    /**
     * Leaves extra null. Only kinds that read payload and target fit this constructor.
     */
    constructor(engine: EngineSocket?, serializable: Serializable?, kind: Int) {
        this.kind = kind
        this.target = engine
        this.payload = serializable
        this.extra = null
    }

    /**
     * Kind 15 reaches the last branch in run(). Payload names the SharedPreferences file, and
     * target is the application id used to build the ping key.
     */
    constructor(context: Context?, appId: String?) {
        this.kind = 15
        this.extra = context
        this.payload = "com.facebook.sdk.attributionTracking"
        this.target = appId
    }

    /**
     * Kind 19: the splash (LoginActivity) posts this when its delay is over.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    constructor(processor: Processor, token: StartStopToken?, extras: WorkerParameters.RuntimeExtras?) {
        this.kind = 10
        this.payload = processor
        this.extra = token
        this.target = extras
    }

    /**
     * Kind 14 passes context, appId and listener unchanged to fetchDeferredAppLinkData inside a CrashGuard check.
     */
    constructor(context: Context?, appId: String?, listener: com.welritia.mindioffline.NoOpCallback?) {
        this.kind = 14
        this.extra = context
        this.payload = appId
        this.target = listener
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // Socket.emit of the socket.io client: a trailing Ack among the arguments becomes
                // the acknowledgement callback.
                val socket = target as Socket
                socket.emit(payload as String, *(extra as Array<Any?>))
            }

            1 -> {
                val socket = target as EngineSocket
                // Extra runs once the message is flushed; kind 2 does the same for binary payloads.
                socket.send(payload as String, extra as Runnable?)
            }

            2 -> {
                val socket = target as EngineSocket
                socket.send(payload as ByteArray, extra as Runnable?)
            }

            3 -> {
                // A null token throws before any billing call, so the listener is never called.
                val purchaseToken = payload as String?
                    ?: throw IllegalArgumentException("Purchase token must be set")
                val request = ConsumeParams()
                request.purchaseToken = purchaseToken
                val billingClient = (target as PurchaseHandler).billingClient
                val ready = billingClient.isReady()
                val listener = extra as ConsumeResponseListener?
                if (!ready) {
                    val status = BillingResponseCode.SERVICE_DISCONNECTED
                    billingClient.logFailure(BillingLogger.createFailureLog(2, 4, status))
                    listener!!.onConsumeResponse(status, request.purchaseToken)
                } else if (billingClient.executeAsync(
                        ConsumeRunnable(billingClient, request, listener, 0),
                        30000L,
                        DispatchTask(13, billingClient, listener, request, false),
                        billingClient.responseHandler(),
                    ) == null
                ) {
                    // executeAsync received a 30000 ms limit and a kind-13 task that reports
                    // NETWORK_ERROR. When it returns null, the listener is answered immediately
                    // with connectionResult().
                    val status = billingClient.connectionResult()
                    billingClient.logFailure(BillingLogger.createFailureLog(25, 4, status))
                    listener!!.onConsumeResponse(status, request.purchaseToken)
                }
            }

            4 -> {
                // Any Exception from the Callable is swallowed. The callback is still posted to
                // target's thread, with a null result.
                var result: Any? = null
                try {
                    result = (payload as Callable<*>).call()
                } catch (e: Exception) {
                }
                val reply = Runnable { (extra as Consumer<Any?>).accept(result) }
                (target as Handler).post(reply)
            }

            5 -> {
                // The finally block always finishes the pending broadcast, even if reading extras
                // or toggling a component throws. Missing extras default to false, which disables
                // that proxy.
                val pendingResult = target as BroadcastReceiver.PendingResult?
                val context = extra as Context?
                val intent = payload as Intent?
                try {
                    val batteryNotLow = intent!!.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    Logger.get()
                    // The proxy receivers are nested in WorkManager's package-private ConstraintProxy,
                    // so they are named by their class names.
                    PackageManagerHelper.setComponentEnabled(context!!, Class.forName(PROXY + "\$BatteryNotLowProxy"), batteryNotLow)
                    PackageManagerHelper.setComponentEnabled(context, Class.forName(PROXY + "\$BatteryChargingProxy"), batteryCharging)
                    PackageManagerHelper.setComponentEnabled(context, Class.forName(PROXY + "\$StorageNotLowProxy"), storageNotLow)
                    PackageManagerHelper.setComponentEnabled(context, Class.forName(PROXY + "\$NetworkStateProxy"), networkState)
                } finally {
                    pendingResult!!.finish()
                }
            }

            // Kinds 6 to 9, 11 and 12 registered callbacks on futures of library internals that
            // are not public API; no app code posts them.
            6 -> {
                // (library-internal lines: library-internals/app/tasks/DispatchTaskLibraryInternals.kt, part 1)
            }

            7 -> {
                // (library-internal lines: library-internals/app/tasks/DispatchTaskLibraryInternals.kt, part 2)
            }

            8 -> {
                // (library-internal lines: library-internals/app/tasks/DispatchTaskLibraryInternals.kt, part 3)
            }

            9 -> {
                // (library-internal lines: library-internals/app/tasks/DispatchTaskLibraryInternals.kt, part 4)
            }

            // Forwards the token and extras unchanged; either may be null.
            10 -> {
                val token = extra as StartStopToken?
                val extras = target as WorkerParameters.RuntimeExtras?
                (payload as Processor).startWork(token!!, extras)
            }

            11 -> {
                // (library-internal lines: library-internals/app/tasks/DispatchTaskLibraryInternals.kt, part 5)
            }

            12 -> {
                // (library-internal lines: library-internals/app/tasks/DispatchTaskLibraryInternals.kt, part 6)
            }

            13 -> {
                // Consume request timed out.
                val billingClient = payload as BillingClient
                // Kind 13 is the timeout action of kind 3. It logs and reports NETWORK_ERROR with
                // the request's token.
                val status = BillingResponseCode.NETWORK_ERROR
                billingClient.logFailure(BillingLogger.createFailureLog(24, 4, status))
                val purchaseToken = (target as ConsumeParams).purchaseToken
                (extra as ConsumeResponseListener).onConsumeResponse(status, purchaseToken!!)
            }

            14 -> {
                // Once CrashGuard has flagged this object, the call is skipped. Throwables are
                // handed to CrashGuard and do not propagate.
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        AppLinkData.fetchDeferredAppLinkData(
                            extra as Context?,
                            payload as String?,
                            target as com.welritia.mindioffline.NoOpCallback?,
                        )
                    } catch (e: Throwable) {
                        CrashGuard.record(this, e)
                    }
                }
            }

            19 -> {
                // Opens the hub, handing on a play-with-friends link that arrived before the hub
                // existed, and closes the splash. A splash already finishing (a later launch
                // turned away by its one-launch check) hands on nothing.
                val splash = target as LoginActivity
                if (splash.isFinishing) return
                val intent = Intent(splash, DashBoard_Screen::class.java)
                val inviteLink = splash.appData.playWithFriendsData
                if (inviteLink != null) {
                    intent.putExtra("fromInviteTableLink", true)
                    intent.putExtra("data", inviteLink)
                }
                splash.startActivity(intent)
                splash.finish()
            }

            else -> {
                val appId = target as String?
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        val sharedPreferences = (extra as Context).getSharedPreferences(payload as String?, 0)
                        // For example, appId "123" gives the key "123pingForOnDevice".
                        val pingKey = appId + "pingForOnDevice"
                        // Send the install event only once per application id.
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            // Failures of the bridge are caught here, so the timestamp below is
                            // still written and the event is not retried.
                            if (!CrashGuard.isDisabled(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.sendInstallEvent(appId!!)
                                } catch (e: Throwable) {
                                    CrashGuard.record(RemoteServiceWrapper::class.java, e)
                                }
                            }
                            val editor = sharedPreferences.edit()
                            // Any nonzero value marks the ping as sent. apply() writes the value
                            // asynchronously.
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashGuard.record(this, e)
                    }
                }
            }
        }
    }

    private companion object {
        const val PROXY = "androidx.work.impl.background.systemalarm.ConstraintProxy"
    }
}
