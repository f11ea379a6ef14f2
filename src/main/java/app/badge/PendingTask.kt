/*
 * Holds an integer kind plus two untyped slots, and as a Callback reacts to a VIP store badge
 * purchase. showAlert reads secondary as a VipStoreCardHandler whose payload is a
 * VipStoreController, and primary as the bought Badge. It logs an event, then sets the badge
 * duration, updates the row's views and saves the badge key and time. Finally it refreshes the
 * adapter and tells its listener. Both callbacks need secondary set to a handler, otherwise the
 * cast throws.
 */
package app.badge

import android.view.Gravity
import android.view.View
import com.welritia.mindioffline.VipStoreController
import com.welritia.mindioffline.Callback
import com.welritia.mindioffline.PlayerViewHolder
import com.welritia.mindioffline.R
import com.welritia.mindioffline.VipStoreBadgeRowAdapter
import com.welritia.mindioffline.VipStoreCardHandler
import com.utils.PreferenceManager
import com.utils.RecyclerListener
import modelclass.Badge
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

/**
 * A holder of two values chosen by kind. The app's members are the VIP badge purchase callbacks
 * (showAlert/onCancel). The others were helpers inside libraries (a serializer cache, WorkManager,
 * the socket transport, a constraint solver) built on their private types; they are kept in library-internals/app/badge/PendingTaskLibraryInternals, out of the build.
 */
class PendingTask : /* ParametrizedCache, PayloadCallback, */ Callback {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Leaves both slots null, so the callbacks can only run after primary and secondary are
     * assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before kind and primary, and stores the same fields as the three-argument
     * form.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?, z: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    // (library-internal lines: library-internals/app/badge/PendingTaskLibraryInternals.kt, part 1)

    override fun showAlert(first: String, badgeKey: String, vip: Boolean) {
        val payload: VipStoreController = (secondary as VipStoreCardHandler).payload as VipStoreController
        val adapter = payload.adapter as VipStoreBadgeRowAdapter
        val badge = primary as Badge
        adapter.activity.appData.firebaseEvents("Badge_[" + badge.getName() + "]_Purchased")
        // The hour count is kept in two places, the activity and PreferenceManager. For example,
        // vip true gives 240, and the text below then shows "240".
        if (vip) {
            adapter.activity.badgeTimeLeft = 240
            PreferenceManager.setBadgeHour(240)

        }else{
            adapter.activity.badgeTimeLeft = 2
            PreferenceManager.setBadgeHour(2)
        }
        // The payload's holder must be a PlayerViewHolder for its binding to be reached.
        val binding = (payload.holder as PlayerViewHolder).binding
        binding.timeLeftText.visibility = View.VISIBLE
        binding.timeLeftText.text = adapter.activity.badgeTimeLeft.toString()
        binding.buyButton.setBackgroundResource(R.drawable.buy_btn_bg)
        binding.checkIcon.visibility = View.VISIBLE
        binding.checkIcon.setBackgroundResource(R.drawable.tick_icon_nw)
        binding.buyText.text = "Purchased"
        binding.buyText.gravity = Gravity.CENTER_VERTICAL
        binding.buyText.setPadding(adapter.activity.resources.getDimension(R.dimen._10sdp).toInt(), 0, 0, 0)
        // Saves the key together with the purchase moment as epoch milliseconds.
        PreferenceManager.setVipStoreBadge(badgeKey)
        PreferenceManager.setVipStoreBadgeDate(Calendar.getInstance().timeInMillis)
        // Rebinds every row so other badges show the new state.
        adapter.notifyDataSetChanged()
        val listener: RecyclerListener? = adapter.listener
        if (listener != null) {
            listener.onVipStoreBadgeClick(badge)
        }
    }

    override fun onCancel() {
        // Cancelling only logs an event and changes no views or preferences.
        val payload: VipStoreController = (secondary as VipStoreCardHandler).payload as VipStoreController
        (payload.adapter as VipStoreBadgeRowAdapter).activity.appData.firebaseEvents("Badge_Cancel")
    }

    // (library-internal lines: library-internals/app/badge/PendingTaskLibraryInternals.kt, part 2)
}
