package app.util

import android.database.Cursor
import android.graphics.Bitmap
import android.os.RemoteException
import android.view.Gravity
import android.view.View
import androidx.work.impl.WorkDatabase
import crashguard.CrashGuard
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.welritia.mindioffline.Callback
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
 * The app's members are the VIP card purchase callbacks (showAlert/onCancel); the install
 * referrer callback uses the served referrer client. The others were helpers inside libraries
 * (WorkManager tags and records, image decoding, a loader registry) built on their private types;
 * they are kept in library-internals/app/util/AppHelperLibraryInternals, out of the build.
 */
class AppHelper : /* ModelCallback, StreamListener, ProgressListener, */ Callback,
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

    // (library-internal lines: library-internals/app/util/AppHelperLibraryInternals.kt, part 1)

    /**
     * The plain object in first is the lock for every access to the record map in second;
     * containsKey, remove, removeAll and getOrCreate all synchronize on it.
     */
    // (library-internal lines: library-internals/app/util/AppHelperLibraryInternals.kt, part 2)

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
        vipStoreCardViewHolder.binding.countText.setVisibility(View.VISIBLE)
        // The label shows the raw hour count, e.g. "240", with no unit.
        vipStoreCardViewHolder.binding.countText.setText("" + (controller.adapter as VipStoreAdapter).activity.cardTimeLeft)

        vipStoreCardViewHolder.binding.badgeIcon.setVisibility(View.VISIBLE)
        vipStoreCardViewHolder.binding.badgeIcon.setBackgroundResource(R.drawable.ic_card_purchased)

        vipStoreCardViewHolder.binding.labelText.setText("Purchased")
        vipStoreCardViewHolder.binding.labelText.setGravity(Gravity.CENTER_VERTICAL)
        vipStoreCardViewHolder.binding.labelText.setPadding(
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

    override fun onInstallReferrerServiceDisconnected() {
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
                val referrer = details.installReferrer
                // The referrer is stored only when it contains "fb" or "facebook".
                if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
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

    // (library-internal lines: library-internals/app/util/AppHelperLibraryInternals.kt, part 3)

    override fun onCancel() {
        val value = (((second as VipStoreCardHandler).payload as VipStoreController).adapter as VipStoreAdapter).activity.appData

        value.firebaseEvents("Card_Cancel")
    }

    // (library-internal lines: library-internals/app/util/AppHelperLibraryInternals.kt, part 4)
}
