package app.tasks

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.welritia.mindioffline.BaseGameActivity
import com.welritia.mindioffline.PlayingOnlineActivity
import com.welritia.mindioffline.PlayingOnlineActivity6Player
import com.utils.PreferenceManager
import org.json.JSONObject
import app.network.events.PurchaseHandler
import io.socket.client.Ack
import io.socket.client.Socket

/**
 * Runnable whose action is chosen by [kind]; the other fields hold the
 * arguments of that action.
 *
 * The app posts kinds 5 and 6 (gift images on the online tables) and kind 0 (socket emit).
 * Kinds 1 to 4 and the last branch were runnables inside libraries (billing SKU query, WorkManager
 * progress, menu popups, window-insets animation, Facebook suggested events) built on their
 * private members; their lines stay as comments and no app code posts them.
 */
class CallbackTask : Runnable {
    /**
     * Selects the branch in run(). Kind 7 and any other value without a branch run the
     * suggested-event prediction.
     */
    val kind: Int
    val owner: Any?
    val data: Any?
    val text: Any?
    val other: Any?

    constructor(activity: BaseGameActivity?, view: ImageView?, str: String?, imageView: ImageView?, kind: Int) {
        this.kind = kind
        this.owner = activity
        this.data = view
        this.text = str
        this.other = imageView
    }

    /**
     * Kind 7 runs the last branch. The prediction key is stored in owner and becomes the
     * PredictionHistory key.
     */
    constructor(listener: Any?, viewData: JSONObject?, buttonText: String?, predictionKey: String?) {
        kind = 7
        this.data = listener
        this.other = viewData
        this.text = buttonText
        this.owner = predictionKey
    }

    constructor(owner: Any?, text: Any?, data: Any?, other: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.text = text
        this.data = data
        this.other = other
    }

    /**
     * Text is fixed to "inapp", so the null check in kind 1 only fires for the generic
     * constructor.
     */
    constructor(handler: PurchaseHandler?, skus: List<*>?, callback: com.facebook.internal.g_2?) {
        kind = 1
        this.owner = handler
        this.data = skus
        this.text = "inapp"
        this.other = callback
    }

    /**
     * Kind 4 applies the view update through t0_2.h before starting the animator held in owner.
     */
    constructor(view: View?, animation: Any?, bounds: Any?, animator: ValueAnimator?) {
        kind = 4
        this.text = view
        this.data = animation
        this.other = bounds
        this.owner = animator
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Socket.emit of the socket.io client with an acknowledgement callback.
                val socket = owner as Socket
                socket.emit(text as String, (data as Array<Any?>?) ?: arrayOfNulls(0), other as Ack?)
            }

            1 -> {
                // // Copies the list, so the caller's list can change afterwards without affecting
                // // the query. The list itself must not be null.
                // val strList = ArrayList(data as List<*>)
                // val billingClient = (owner as PurchaseHandler).billingClient
                // val str = text as String?
                //     ?: throw IllegalArgumentException("SKU type must be set")
                // val params = PendingTask(0)
                // params.skuType = str
                // params.skuList = strList
                // val listener = QuestHelper(this, 4)
                // // Checks run in order: readiness, empty type, null list, then scheduling. Each
                // // failure logs and answers with null details.
                // if (!billingClient.isReady()) {
                //     val status = BillingResponseCode.SERVICE_DISCONNECTED
                //     billingClient.logFailure(BillingLogger.createFailureLog(2, 8, status))
                //     listener.onSkuDetailsResponse(status, null)
                // } else {
                //     val skuType = params.skuType as String?
                //     val skusList = params.skuList as List<*>?
                //     if (TextUtils.isEmpty(skuType)) {
                //         zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.")
                //         val status = BillingResponseCode.DEVELOPER_ERROR
                //         billingClient.logFailure(BillingLogger.createFailureLog(49, 8, status))
                //         listener.onSkuDetailsResponse(status, null)
                //     } else if (skusList == null) {
                //         zzb.zzk("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                //         val status = BillingResponseCode.ITEM_UNAVAILABLE
                //         billingClient.logFailure(BillingLogger.createFailureLog(48, 8, status))
                //         listener.onSkuDetailsResponse(status, null)
                //     } else if (billingClient.executeAsync(
                //             QueryTask(billingClient, skuType, skusList, listener),
                //             30000L,
                //             CallbackRunnable(29, billingClient, listener),
                //             billingClient.responseHandler(),
                //         ) == null
                //     ) {
                //         val status = billingClient.connectionResult()
                //         billingClient.logFailure(BillingLogger.createFailureLog(25, 8, status))
                //         listener.onSkuDetailsResponse(status, null)
                //     }
                // }
            }

            2 -> {
                // val future = other as ResultFuture?
                // val id = text as UUID
                // val idString = id.toString()
                // Logger.get()
                // ProgressUpdater.tag
                // Objects.toString(id)
                // val progress = data as Data?
                // Objects.toString(progress)
                // val updater = owner as ProgressUpdater
                // val database = updater.workDatabase
                // // Both names refer to the same database. The outer transaction covers the lookup
                // // and the insert, so a failure rolls back both.
                // val workDatabase = updater.workDatabase
                // database.beginTransaction()
                // try {
                //     val workSpec = workDatabase.u().getWorkSpec(idString)
                //         ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                //     // Progress is only stored while the work is running.
                //     if (workSpec.state == 2) {
                //         val entry = WorkProgressEntry(idString, progress)
                //         val progressStore = workDatabase.t()
                //         val storeDatabase = progressStore.database as WorkDatabase
                //         storeDatabase.assertNotSuspendingTransaction()
                //         storeDatabase.beginTransaction()
                //         try {
                //             (progressStore.insertionAdapter as InsertionAdapter).insert(entry)
                //             storeDatabase.setTransactionSuccessful()
                //         } finally {
                //             storeDatabase.endTransaction()
                //         }
                //     } else {
                //         Logger.get()
                //     }
                //     // The future completes only after the store. Any throwable, including a
                //     // missing work spec, fails the future instead.
                //     future!!.set(null)
                //     workDatabase.setTransactionSuccessful()
                // } catch (e: Throwable) {
                //     Logger.get()
                //     ProgressUpdater.tag
                //     future!!.setException(e)
                // } finally {
                //     workDatabase.endTransaction()
                // }
            }

            3 -> {
                // val nextInfo = text as androidx.appcompat.view.menu.g_2?
                // if (nextInfo != null) {
                //     val callback = owner as SharedCallback
                //     (callback.host as androidx.appcompat.view.menu.h_2).C = true
                //     nextInfo.b.close(false)
                //     (callback.host as androidx.appcompat.view.menu.h_2).C = false
                // }
                // val item = data as MenuItem
                // // Only enabled items that have a submenu are performed.
                // if (item.isEnabled && item.hasSubMenu()) {
                //     (other as MenuBuilder).performItemAction(item, 4)
                // }
            }

            4 -> {
                // t0_2.h(text as View?, data as x0_2?, other as p0_2?)
                // (owner as ValueAnimator).start()
            }

            5 -> {
                val imageView = data as ImageView
                imageView.visibility = View.VISIBLE
                val activity = owner as PlayingOnlineActivity
                // The image view becomes visible even when loading is skipped for a finishing
                // activity. Kind 6 does not check this.
                if (!activity.isFinishing) {
                    activity.imageLoader.showImage(activity, PreferenceManager.GetUrl(text as String?), imageView, null)
                }
                (other as ImageView).visibility = View.INVISIBLE
            }

            6 -> {
                val imageView = data as ImageView
                imageView.visibility = View.VISIBLE
                val activity = owner as PlayingOnlineActivity6Player
                activity.h6.showImage(activity, PreferenceManager.GetUrl(text as String?), imageView, null)
                (other as ImageView).visibility = View.INVISIBLE
            }

            else -> {
                // val buttonText = text as String?
                // if (!CrashGuard.isDisabled(this)) {
                //     try {
                //         // The app name is lowercased with the default locale before building
                //         // features.
                //         val appName = Utility.getAppName(FacebookSdk.getApplicationContext())
                //             .lowercase(Locale.getDefault())
                //         val denseFeatures = SuggestedEventsHelper.denseFeatures(appName, other as JSONObject?)
                //         val listener = data as SuggestedEventClickListener?
                //         var activityName: String? = null
                //         // activityName stays null if the listener class is flagged or throws, and
                //         // the text feature is built anyway.
                //         if (!CrashGuard.isDisabled(SuggestedEventClickListener::class.java)) {
                //             try {
                //                 activityName = listener!!.activityName
                //             } catch (e: Throwable) {
                //                 CrashGuard.record(SuggestedEventClickListener::class.java, e)
                //             }
                //         }
                //         val textFeature = SuggestedEventsHelper.textFeature(buttonText, activityName, appName)
                //         // No prediction is made without dense features.
                //         if (denseFeatures != null) {
                //             val predictions = ModelPredictor.predict(2, arrayOf(denseFeatures), arrayOf(textFeature))
                //             if (predictions != null) {
                //                 val predictedEvent = predictions[0]
                //                 // The first prediction is recorded under the key even when it is
                //                 // "other". Only other labels are processed further.
                //                 PredictionHistory.addPrediction(owner as String?, predictedEvent)
                //                 if (predictedEvent != "other") {
                //                     SuggestedEventClickListener.trackedViews
                //                     SuggestedEventsHelper.processPrediction(predictedEvent, buttonText, denseFeatures)
                //                 }
                //             }
                //         }
                //     } catch (e: Exception) {
                //     } catch (e: Throwable) {
                //         // Exceptions are dropped by the catch above, so only Throwables that are
                //         // not Exceptions reach CrashGuard.
                //         CrashGuard.record(this, e)
                //     }
                // }
            }
        }
    }
}
