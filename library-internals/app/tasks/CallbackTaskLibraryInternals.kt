/*
 * Holds five run bodies. Each casts the untyped fields text, data, other and owner to the types it
 * needs and does one job: a billing SKU-details query, a WorkManager progress write, a menu item
 * action, a call to t0_2.h followed by an animator start, and a suggested-event prediction for a
 * clicked button. The bodies share no state with each other. Each reads only the fields of the
 * task it runs in. The casts are unchecked, so a field of the wrong type fails at its cast before
 * any work is done.
 */
package app.tasks

import adapters.SharedCallback
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.p0_2
import androidx.core.view.t0_2
import androidx.core.view.x0_2
import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import app.badge.BillingLogger
import app.badge.BillingResponseCode
import app.badge.PendingTask
import billing.QueryTask
import callbacks.CallbackRunnable
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.android.gms.internal.play_billing.zzb
import crashguard.CrashGuard
import app.quest2.QuestHelper
import ml.ModelPredictor
import org.json.JSONArray
import socketparser.SocketPacket
import suggestedevents.PredictionHistory
import suggestedevents.SuggestedEventClickListener
import suggestedevents.SuggestedEventsHelper
import workfutures.ResultFuture
import workmodel.InsertionAdapter
import workmodel.WorkProgressEntry
import workutils.ProgressUpdater
import java.util.Locale
import java.util.Objects
import java.util.UUID

/**
 * Lines of CallbackTask that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that CallbackTask
 * itself compiles; each part stands where the marker "part N" stands in CallbackTask.
 */
private class CallbackTaskLibraryInternals {
    fun part1() {
                // The incoming list is copied into a new ArrayList, so the request holds its own
                // list; elements are kept whatever their type.
                val strList = ArrayList(data as List<*>)
                val billingClient = (owner as PurchaseHandler).billingClient
                // A null text stops the query before any billing call, with
                // IllegalArgumentException. An empty string passes this point and is turned down
                // by the TextUtils.isEmpty check below as DEVELOPER_ERROR.
                val str = text as String?
                    ?: throw IllegalArgumentException("SKU type must be set")
                val params = PendingTask(0)
                params.skuType = str
                params.skuList = strList
                val listener = QuestHelper(this, 4)
                // Every failure branch keeps the same order: logFailure first, then
                // onSkuDetailsResponse with the status and null details. The success branch does
                // not call the listener here; the listener is handed to QueryTask and
                // CallbackRunnable instead.
                if (!billingClient.isReady()) {
                    val status = BillingResponseCode.SERVICE_DISCONNECTED
                    billingClient.logFailure(BillingLogger.createFailureLog(2, 8, status))
                    listener.onSkuDetailsResponse(status, null)
                } else {
                    val skuType = params.skuType as String?
                    val skusList = params.skuList as List<*>?
                    if (TextUtils.isEmpty(skuType)) {
                        zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.")
                        val status = BillingResponseCode.DEVELOPER_ERROR
                        billingClient.logFailure(BillingLogger.createFailureLog(49, 8, status))
                        listener.onSkuDetailsResponse(status, null)
                    } else if (skusList == null) {
                        // Only a null list reaches this branch; an empty list goes on to
                        // executeAsync.
                        zzb.zzk("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                        val status = BillingResponseCode.ITEM_UNAVAILABLE
                        billingClient.logFailure(BillingLogger.createFailureLog(48, 8, status))
                        listener.onSkuDetailsResponse(status, null)
                    } else if (billingClient.executeAsync(
                            QueryTask(billingClient, skuType, skusList, listener),
                            30000L,
                            CallbackRunnable(29, billingClient, listener),
                            billingClient.responseHandler(),
                        ) == null
                    ) {
                        // A null from executeAsync is reported with the client's current
                        // connectionResult() instead of a fixed code.
                        val status = billingClient.connectionResult()
                        billingClient.logFailure(BillingLogger.createFailureLog(25, 8, status))
                        listener.onSkuDetailsResponse(status, null)
                    }
                }
    }
    fun part2() {
                // future is cast as nullable but is dereferenced with !! on both the success and
                // the failure path, so it must be set before this runs.
                val future = other as ResultFuture?
                val id = text as UUID
                val idString = id.toString()
                Logger.get()
                ProgressUpdater.tag
                Objects.toString(id)
                val progress = data as Data?
                Objects.toString(progress)
                val updater = owner as ProgressUpdater
                // database and workDatabase are both read from updater.workDatabase. The
                // transaction is begun through the first and marked successful and ended through
                // the second.
                val database = updater.workDatabase
                val workDatabase = updater.workDatabase
                database.beginTransaction()
                try {
                    // A missing WorkSpec throws inside the try, so the catch below receives it.
                    // The future then gets the IllegalStateException, and the outer transaction
                    // ends without setTransactionSuccessful, which rolls it back under SQLite
                    // transaction rules.
                    val workSpec = workDatabase.u().getWorkSpec(idString)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is only stored while the work is running.
                    if (workSpec.state == 2) {
                        val entry = WorkProgressEntry(idString, progress)
                        val progressStore = workDatabase.t()
                        val storeDatabase = progressStore.database as WorkDatabase
                        // The progress row is written in its own nested begin/end pair on the
                        // store's database. setTransactionSuccessful is reached only if insert
                        // returns normally.
                        storeDatabase.assertNotSuspendingTransaction()
                        storeDatabase.beginTransaction()
                        try {
                            (progressStore.insertionAdapter as InsertionAdapter).insert(entry)
                            storeDatabase.setTransactionSuccessful()
                        } finally {
                            storeDatabase.endTransaction()
                        }
                    } else {
                        Logger.get()
                    }
                    // The future completes before the outer transaction is marked successful and
                    // ended.
                    future!!.set(null)
                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get()
                    ProgressUpdater.tag
                    // Any Throwable from this block, including one from the insert, is delivered
                    // through the future instead of being thrown to the caller.
                    future!!.setException(e)
                } finally {
                    workDatabase.endTransaction()
                }
    }
    fun part3() {
                // The close step runs only when text holds a value; the item action below runs
                // either way.
                val nextInfo = text as androidx.appcompat.view.menu.g_2?
                if (nextInfo != null) {
                    val callback = owner as SharedCallback
                    (callback.host as androidx.appcompat.view.menu.h_2).C = true
                    nextInfo.b.close(false)
                    (callback.host as androidx.appcompat.view.menu.h_2).C = false
                }
                val item = data as MenuItem
                // Only an enabled item that has a submenu is performed, with the flag value 4
                // passed as given.
                if (item.isEnabled && item.hasSubMenu()) {
                    (other as MenuBuilder).performItemAction(item, 4)
                }
    }
    fun part4() {
                // t0_2.h returns before the animator held in owner is started.
                t0_2.h(text as View?, data as x0_2?, other as p0_2?)
                (owner as ValueAnimator).start()
    }
    fun part5() {
                val buttonText = text as String?
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        // The app name is lowercased with the default locale, and the same
                        // lowercased name feeds both the dense and the text features.
                        val appName = Utility.getAppName(FacebookSdk.getApplicationContext())
                            .lowercase(Locale.getDefault())
                        val denseFeatures = SuggestedEventsHelper.denseFeatures(appName, other as JSONObject?)
                        val listener = data as SuggestedEventClickListener?
                        var activityName: String? = null
                        // activityName stays null when the listener class is disabled or when
                        // reading it throws. A null data makes listener!! throw inside this try,
                        // so that case is also recorded against the class. The prediction then
                        // goes ahead with a null activity name.
                        if (!CrashGuard.isDisabled(SuggestedEventClickListener::class.java)) {
                            try {
                                activityName = listener!!.activityName
                            } catch (e: Throwable) {
                                CrashGuard.record(SuggestedEventClickListener::class.java, e)
                            }
                        }
                        val textFeature = SuggestedEventsHelper.textFeature(buttonText, activityName, appName)
                        // No prediction is made when denseFeatures is null. The text feature built
                        // above is then not used.
                        if (denseFeatures != null) {
                            // Only the first returned label is used. Example: a result of
                            // ["other"] is stored in PredictionHistory under owner and goes no
                            // further. Any other label is also passed to processPrediction
                            // together with the button text and the dense features.
                            val predictions = ModelPredictor.predict(2, arrayOf(denseFeatures), arrayOf(textFeature))
                            if (predictions != null) {
                                val predictedEvent = predictions[0]
                                PredictionHistory.addPrediction(owner as String?, predictedEvent)
                                if (predictedEvent != "other") {
                                    SuggestedEventClickListener.trackedViews
                                    SuggestedEventsHelper.processPrediction(predictedEvent, buttonText, denseFeatures)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // The empty catch for Exception comes first, so every Exception is dropped
                        // without a record. Only other Throwables, such as Errors, reach this
                        // call.
                        CrashGuard.record(this, e)
                    }
                }
    }
}
