package app.tasks

import adapters.SharedCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.work.Logger
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import asyncwork.AsyncWork
import billing.BillingClientCommunicator
import app.badge.BillingLogger
import app.badge.BillingResponseCode
import billing.ConsumeTask
import billingparams.ConsumeRequest
import callbacks.CallbackRunnable
import com.welritia.mindioffline.Callback
import crashguard.CrashGuard
import engine.EngineSocket
import engineparser.EnginePacket
import feedback.FeedbackActivity
import app.quest2.QuestHelper
import listeners.ResponseListener
import ondevice.RemoteServiceBridge
import pending.PendingWork
import app.network.events.PurchaseHandler
import socketthread.EventLoop
import workprocessing.WorkProcessor
import workprocessing.WorkToken
import workutils.ComponentToggler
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
     * Kind 4 casts payload to Callable, extra to Callback and target to Handler, so all three must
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
    constructor(engine: EngineConnection?, serializable: Serializable?, kind: Int) {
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

    constructor(target: Any?, kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    constructor(processor: WorkProcessor, token: WorkToken?, extras: com.facebook.applinks.a_2?) {
        this.kind = 10
        this.payload = processor
        this.extra = token
        this.target = extras
    }

    /**
     * Kind 14 passes context, appId and listener unchanged to a_2.c inside a CrashGuard check.
     */
    constructor(context: Context?, appId: String?, listener: androidx.core.view.g_2?) {
        this.kind = 14
        this.extra = context
        this.payload = appId
        this.target = listener
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // Event names found in SocketClient.events go to local listeners. All other names
                // are queued on the event loop to be sent.
                val events = SocketClient.events
                val event = payload as String?
                val containsKey = events.containsKey(event)
                val socket = target as SocketClient?
                val args = extra as Array<Any?>?
                if (containsKey) {
                    SocketClient.emitToListeners(socket, event, args)
                } else {
                    // Args must not be null on this path. For an empty array, lastIndex is -1, and
                    // the size check below keeps it from being used as an index.
                    val lastIndex = args!!.size - 1
                    val ack: AckCallback?
                    val eventArgs: Array<Any?>
                    // A trailing acknowledgement callback is split off the arguments.
                    if (args.size > 0 && args[lastIndex] is AckCallback) {
                        // For example, args [a, b, ack] gives eventArgs [a, b] and ack = ack.
                        // Without a trailing callback, the array is sent as is.
                        eventArgs = arrayOfNulls(lastIndex)
                        for (index in 0 until lastIndex) {
                            eventArgs[index] = args[index]
                        }
                        ack = args[lastIndex] as AckCallback
                    } else {
                        ack = null
                        eventArgs = args
                    }
                    // Kind 0 of CallbackTask builds the packet and assigns the ack id on the event
                    // loop.
                    EventLoop.exec(CallbackTask(socket, event, eventArgs, ack, 0))
                }
            }

            1 -> {
                val socket = target as EngineSocket
                // Extra is passed along with the packet; kind 2 does the same for binary payloads.
                socket.sendPacket(EnginePacket("message", payload as String?), extra as Runnable?)
            }

            2 -> {
                val socket = target as EngineSocket
                socket.sendPacket(EnginePacket("message", payload as ByteArray?), extra as Runnable?)
            }

            3 -> {
                // A null token throws before any billing call, so the listener is never called.
                val purchaseToken = payload as String?
                    ?: throw IllegalArgumentException("Purchase token must be set")
                val request = ConsumeRequest()
                request.purchaseToken = purchaseToken
                val billingClient = (target as PurchaseHandler).billingClient
                val ready = billingClient.isReady()
                val listener = extra as ResponseListener?
                if (!ready) {
                    val status = BillingResponseCode.SERVICE_DISCONNECTED
                    billingClient.sendLog(BillingLogger.build(2, 4, status))
                    listener!!.onConsumeResponse(status, request.purchaseToken)
                } else if (billingClient.executeAsync(
                        ConsumeTask(billingClient, request, listener, 0),
                        30000L,
                        DispatchTask(13, billingClient, listener, request, false),
                        billingClient.responseHandler(),
                    ) == null
                ) {
                    // executeAsync received a 30000 ms limit and a kind-13 task that reports
                    // NETWORK_ERROR. When it returns null, the listener is answered immediately
                    // with connectionResult().
                    val status = billingClient.connectionResult()
                    billingClient.sendLog(BillingLogger.build(25, 4, status))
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
                val reply = CallbackRunnable(20, extra as Callback?, result)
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
                    ConstraintProxyUpdateReceiver.a
                    ComponentToggler.setComponentEnabled(context, BatteryNotLowProxy::class.java, batteryNotLow)
                    ComponentToggler.setComponentEnabled(context, BatteryChargingProxy::class.java, batteryCharging)
                    ComponentToggler.setComponentEnabled(context, StorageNotLowProxy::class.java, storageNotLow)
                    ComponentToggler.setComponentEnabled(context, NetworkStateProxy::class.java, networkState)
                } finally {
                    pendingResult!!.finish()
                }
            }

            6 -> {
                val callback = QuestHelper(this, 12)
                (payload as PendingWork).addListener(callback)
            }

            7 -> {
                val listener = ResponseListener(this, 10)
                (payload as PendingWork).addListener(listener)
            }

            8 -> {
                val callback = SharedCallback(this, 14)
                (payload as AsyncWork).addListener(callback)
            }

            9 -> {
                val callback = com.facebook.internal.g_2(this, 10)
                (payload as AsyncWork).addListener(callback)
            }

            // Forwards the token and extras unchanged; either may be null.
            10 -> {
                val token = extra as WorkToken?
                val extras = target as com.facebook.applinks.a_2?
                (payload as WorkProcessor).startWork(token, extras)
            }

            11 -> {
                val callback = QuestHelper(this, 15)
                (payload as FeedbackActivity).addListener(callback)
            }

            12 -> {
                val listener = ResponseListener(this, 12)
                (payload as FeedbackActivity).addListener(listener)
            }

            13 -> {
                // Consume request timed out.
                val billingClient = payload as BillingClientCommunicator
                // Kind 13 is the timeout action of kind 3. It logs and reports NETWORK_ERROR with
                // the request's token.
                val status = BillingResponseCode.NETWORK_ERROR
                billingClient.sendLog(BillingLogger.build(24, 4, status))
                val purchaseToken = (target as ConsumeRequest).purchaseToken
                (extra as ResponseListener).onConsumeResponse(status, purchaseToken)
            }

            14 -> {
                // Once CrashGuard has flagged this object, the call is skipped. Throwables are
                // handed to CrashGuard and do not propagate.
                if (!CrashGuard.isObjectCrashing(this)) {
                    try {
                        com.facebook.applinks.a_2.c(
                            extra as Context?,
                            payload as String?,
                            target as androidx.core.view.g_2?,
                        )
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(this, e)
                    }
                }
            }

            else -> {
                val appId = target as String?
                if (!CrashGuard.isObjectCrashing(this)) {
                    try {
                        val sharedPreferences = (extra as Context).getSharedPreferences(payload as String?, 0)
                        // For example, appId "123" gives the key "123pingForOnDevice".
                        val pingKey = appId + "pingForOnDevice"
                        // Send the install event only once per application id.
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            // Failures of the bridge are caught here, so the timestamp below is
                            // still written and the event is not retried.
                            if (!CrashGuard.isObjectCrashing(RemoteServiceBridge::class.java)) {
                                try {
                                    RemoteServiceBridge.instance.sendEvent(1, appId!!, emptyList())
                                } catch (e: Throwable) {
                                    CrashGuard.handleThrowable(RemoteServiceBridge::class.java, e)
                                }
                            }
                            val editor = sharedPreferences.edit()
                            // Any nonzero value marks the ping as sent. apply() writes the value
                            // asynchronously.
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(this, e)
                    }
                }
            }
        }
    }
}
