package app.util

import android.database.Cursor
import android.graphics.Bitmap
import android.os.RemoteException
import android.view.Gravity
import android.view.View
import androidx.work.impl.WorkDatabase
import app.bitmap.BitmapTarget
import app.cache.ModelCallback
import app.cache.ModelEntry
import app.cache.RequestFactoryMap
import app.collections.CollectionUtils
import app.config.ConfigBuilder
import app.db.SqlStatement
import app.dialog.ButtonClickListener
import app.errors.ErrorHolder
import app.files.FileOptions
import app.files.FileRequest
import app.loader.Loader
import app.progress.ProgressListener
import crashguard.CrashGuard
import app.text.StringUtils
import app.transform.ByteBuf
import app.transform.StreamListener
import app.types.RequestType
import app.work.WorkRecord
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.welritia.mindioffline.CardPurchaseListener
import com.welritia.mindioffline.CardViewHolder
import com.welritia.mindioffline.R
import com.welritia.mindioffline.VipStoreAdapter
import com.welritia.mindioffline.VipStoreCardHandler
import com.welritia.mindioffline.VipStoreController
import com.facebook.FacebookSdk
import com.utils.PreferenceManager
import modelclass.Card
import java.io.File
import java.util.Calendar

/**
 * Shared holder of two values; what [first] and [second] contain depends on
 * the constructor used, and each method expects the matching contents.
 */
class AppHelper : ModelCallback, StreamListener, ProgressListener, CardPurchaseListener,
    InstallReferrerStateListener {
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    // Arguments are taken in reverse order; the flag only selects this overload.
    constructor(second: Any?, first: Any?, marker: Boolean) {
        this.first = first
        this.second = second
    }

    constructor(buttonClickListener: ButtonClickListener) {
        first = HashMap<Any?, Any?>()
        second = buttonClickListener
    }

    constructor(workDatabase: WorkDatabase) {
        first = workDatabase
        second = InsertAdapter(workDatabase, 6)
        StatementHolder(workDatabase, 20)
    }

    /**
     * The plain object in first is the lock for every access to the record map in second;
     * containsKey, remove, removeAll and getOrCreate all synchronize on it.
     */
    constructor() {
        first = Any()
        second = LinkedHashMap<WorkKey?, WorkRecord?>()
    }

    constructor(configBuilder: ConfigBuilder) {
        first = configBuilder
        second = RequestFactoryMap(this)
    }

    override fun find(type: RequestType): Loader? {
        val typeClass = com.bumptech.glide.d_2.Q(type)
        return ((second as RequestFactoryMap).get(typeClass) as ModelEntry).loader
    }

    @Suppress("UNCHECKED_CAST")
    fun containsKey(key: WorkKey?): Boolean {
        synchronized(first!!) { return (second as LinkedHashMap<WorkKey?, WorkRecord?>).containsKey(key) }
    }

    override fun onFileReady(file: File) {
        val request = first as FileRequest
        // Options and file are set before the callback runs, so the callback sees both.
        request.options = second as FileOptions
        request.file = file
        val callback = request.callback
        callback?.run()
    }

    fun getTags(workSpecId: String?): ArrayList<String?> {
        val statement = SqlStatement.obtain(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id binds SQL NULL, and work_spec_id = NULL is never true, so the result is then
        // always empty.
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val db = first as WorkDatabase
        db.b()
        val cursor: Cursor = db.n(statement, null)
        // The cursor and statement are released even if reading a row throws.
        val list = try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL tag stays a null entry instead of being skipped.
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            tags
        } finally {
            cursor.close()
            statement.release()
        }
        return list
    }

    override fun showAlert(str: String?, info: String?, useCardHour: Boolean) {
        val handler = second as VipStoreCardHandler
        val value = ((handler.payload as VipStoreController).adapter as VipStoreAdapter).activity.appData
        val vipStoreCard = first as Card
        value.firebaseEvents("Card_[" + vipStoreCard.displayName() + "]_Purchased")

        val controller = handler.payload as VipStoreController

        // Hours of card time: 2 by default, or 240 (10 days × 24) when useCardHour is set.
        var cardHour = 2 // 2 hour

        if (useCardHour) {
            cardHour = 240 // 10 Day
        }
        (controller.adapter as VipStoreAdapter).activity.cardTimeLeft = cardHour
        PreferenceManager.setCardHour(cardHour)

        val vipStoreCardViewHolder = controller.holder as CardViewHolder
        vipStoreCardViewHolder.binding.timeText.setVisibility(View.VISIBLE)
        // The label shows the raw hour count, e.g. "240", with no unit.
        vipStoreCardViewHolder.binding.timeText.setText("" + (controller.adapter as VipStoreAdapter).activity.cardTimeLeft)

        vipStoreCardViewHolder.binding.badge.setVisibility(View.VISIBLE)
        vipStoreCardViewHolder.binding.badge.setBackgroundResource(R.drawable.ic_card_purchased)

        vipStoreCardViewHolder.binding.statusText.setText("Purchased")
        vipStoreCardViewHolder.binding.statusText.setGravity(Gravity.CENTER_VERTICAL)
        vipStoreCardViewHolder.binding.statusText.setPadding(
            (controller.adapter as VipStoreAdapter).activity.resources.getDimension(R.dimen.dp_19).toInt(),
            0,
            0,
            0
        )

        val str2 = vipStoreCard.storeKey()

        PreferenceManager.setVipStoreCards(str2)
        PreferenceManager.setVipStoreCardsLoadURL(str)
        // The purchase time is stored as epoch milliseconds.
        PreferenceManager.setVipStoreCardsDate(Calendar.getInstance().timeInMillis)

        (controller.adapter as VipStoreAdapter).let {
            // The card image is cleared before every row is rebound, so no row shows the old
            // image.
            it.activity.appData.cardimage = null
            it.notifyDataSetChanged()
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Once CrashGuard reports this instance, the callback does nothing.
        if (CrashGuard.isDisabled(this)) {
            return
        }
        // 0: connection established, 2: feature not supported on this device
        if (responseCode == 0) {
            try {
                val details: ReferrerDetails
                try {
                    val referrerClient = first as InstallReferrerClient
                    details = referrerClient.installReferrer
                } catch (e: RemoteException) {
                    // If the referrer can't be read, the method returns without setting
                    // is_referrer_updated.
                    return
                }
                val referrer = details.a.getString("install_referrer")
                // The referrer is stored only when it contains "fb" or "facebook".
                if (referrer != null && (StringUtils.contains(referrer, "fb") || StringUtils.contains(referrer, "facebook"))) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrer).apply()
                }
                // The flag is set after any successful read, whether or not the referrer was
                // stored.
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
                return
            } catch (e: Throwable) {
                CrashGuard.record(this, e)
            }
        } else {
            // Response codes other than 0 and 2 leave the flag unset.
            if (responseCode != 2) {
                return
            }
            try {
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
                return
            } catch (e: Throwable) {
                CrashGuard.record(this, e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun remove(id: WorkKey): WorkRecord? {
        synchronized(first!!) { return (second as LinkedHashMap<WorkKey?, WorkRecord?>).remove(id) }
    }

    override fun onDecoded(bitmap: Bitmap?, target: BitmapTarget) {
        val exception = (second as ErrorHolder).exception
        if (exception != null) {
            // When a stored exception exists, the bitmap goes back to the target before the
            // exception is rethrown; with no exception nothing happens.
            if (bitmap != null) {
                target.release(bitmap)
            }
            throw exception
        }
    }

    override fun onCancel() {
        val value = (((second as VipStoreCardHandler).payload as VipStoreController).adapter as VipStoreAdapter).activity.appData

        value.firebaseEvents("Card_Cancel")
    }

    override fun resetLimit() {
        val buffer = first as ByteBuf
        synchronized(buffer) {
            // The mark limit is reset to the full buffer length under the buffer's own lock.
            buffer.markLimit = buffer.bytes.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAll(workSpecId: String): List<WorkRecord?> {
        synchronized(first!!) {
            val records = second as LinkedHashMap<WorkKey, WorkRecord?>
            val matching = LinkedHashMap<WorkKey, WorkRecord?>()
            // Matches are gathered first and removed in a second pass, because removing from the
            // map while iterating it would throw ConcurrentModificationException.
            for ((key, value) in records) {
                if (key.workSpecId == workSpecId) {
                    matching.put(key, value)
                }
            }
            for (key in matching.keys) {
                (second as LinkedHashMap<WorkKey, WorkRecord?>).remove(key)
            }
            // The removed records come back in the map's insertion order, and the list is empty
            // when nothing matches.
            return CollectionUtils.toList(matching.values)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrCreate(j1: WorkKey?): WorkRecord? {
        synchronized(first!!) {
            val records = second as LinkedHashMap<WorkKey?, WorkRecord?>
            // Check and insert run under one lock, so two callers with the same key always get the
            // same record; a null key is allowed and gets its own entry.
            var workRecord = records.get(j1)
            if (workRecord == null) {
                workRecord = WorkRecord(j1)
                records.put(j1, workRecord)
            }
            return workRecord
        }
    }
}
