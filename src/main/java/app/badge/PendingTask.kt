package app.badge

import android.view.Gravity
import android.view.View
import cache.CacheEntry
import cache.ClassCache
import cache.ParametrizedCache
import codec.PayloadCallback
import com.welritia.mindioffline.CardPayloadHandler
import com.welritia.mindioffline.CardPurchaseListener
import com.welritia.mindioffline.PlayerViewHolder
import com.welritia.mindioffline.R
import com.welritia.mindioffline.VipStoreBadgeAdapter
import com.welritia.mindioffline.VipStoreCardHandler
import com.utils.PreferenceManager
import com.utils.RecyclerListener
import executor.TaskExecutor
import function.PairFunction
import modelclass.Badge
import result.Outcome
import runner.StopWorkTask
import solver.GoalRow
import solver.Variable
import transport.SocketTransport
import transport.Transport
import types.RequestType
import work.WorkProcessor
import work.WorkRecord
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

class PendingTask : ParametrizedCache, PayloadCallback, CardPurchaseListener {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(secondary: Any?, kind: Int, primary: Any?, z: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(row: GoalRow) {
        kind = 9
        secondary = row
    }

    constructor(processor: WorkProcessor, workTaskExecutor: TaskExecutor) {
        kind = 3
        primary = processor
        secondary = workTaskExecutor
    }

    constructor(compute: PairFunction) {
        kind = 1
        primary = compute
        // Each instance gets its own ClassCache, so results are never shared between instances.
        secondary = ClassCache()
    }

    override fun callCached(requestType: RequestType, list: ArrayList<*>): Any? {
        val clazz = com.bumptech.glide.d_2.Q(requestType)
        @Suppress("UNCHECKED_CAST")
        val concurrentHashMap = ((secondary as ClassCache).get(clazz) as CacheEntry).results as ConcurrentHashMap<Any, Any>
        // Entries are keyed by the argument list itself, so equal lists share one cached result.
        var obj: Any? = concurrentHashMap[list]
        if (obj == null) {
            // A failing computation is cached as a failure result as well
            val value: Any? = try {
                (primary as PairFunction).invoke(requestType, list)
            } catch (th: Throwable) {
                com.bumptech.glide.d_2.K(th)
            }
            // The value is wrapped because ConcurrentHashMap rejects null values, so a null result
            // can still be cached.
            obj = Outcome(value)
            // If another thread stored a result for this list first, its Outcome is returned
            // instead, so every caller sees one cached result and the value computed here is
            // dropped.
            val existing = concurrentHashMap.putIfAbsent(list, obj)
            if (existing != null) {
                obj = existing
            }
        }
        return (obj as Outcome).value
    }

    /**
     * The stop runs on the executor, not on the calling thread.
     */
    fun stopWork(workSpecId: WorkRecord, i: Int) {
        (secondary as TaskExecutor).execute(StopWorkTask(primary as WorkProcessor, workSpecId, false, i))
    }

    override fun sendPayload(serializable: Serializable) {
        val callback = secondary as Runnable?
        val transport = primary as Transport?
        if (serializable is ByteArray) {
            (transport as SocketTransport).send(serializable, callback)
        } else if (serializable is String) {
            (transport as SocketTransport).send(serializable, callback)
        } else {
            // Payloads that are neither ByteArray nor String are only logged and never sent.
            Transport.logger.warning("Unexpected data: $serializable")
        }
    }

    override fun showAlert(first: String, badgeKey: String, vip: Boolean) {
        val payload: CardPayloadHandler = (secondary as VipStoreCardHandler).payload as CardPayloadHandler
        val adapter = payload.adapter as VipStoreBadgeAdapter
        val badge = primary as Badge
        adapter.activity.appData.firebaseEvents("Badge_[" + badge.getName() + "]_Purchased")
        // VIP purchases get 240, others get 2. The activity and the preferences get the same
        // number, so the shown text matches the saved value.
        if (vip) {
            adapter.activity.badgeTimeLeft = 240
            PreferenceManager.setBadgeHour(240)

        }else{
            adapter.activity.badgeTimeLeft = 2
            PreferenceManager.setBadgeHour(2)
        }
        val binding = (payload.holder as PlayerViewHolder).binding
        binding.hourText.visibility = View.VISIBLE
        binding.hourText.text = adapter.activity.badgeTimeLeft.toString()
        binding.buyButton.setBackgroundResource(R.drawable.buy_btn_bg)
        binding.tickIcon.visibility = View.VISIBLE
        binding.tickIcon.setBackgroundResource(R.drawable.tick_icon_nw)
        binding.buyText.text = "Purchased"
        binding.buyText.gravity = Gravity.CENTER_VERTICAL
        binding.buyText.setPadding(adapter.activity.resources.getDimension(R.dimen._10sdp).toInt(), 0, 0, 0)
        PreferenceManager.setVipStoreBadge(badgeKey)
        // The purchase time is saved as epoch milliseconds, taken at this call.
        PreferenceManager.setVipStoreBadgeDate(Calendar.getInstance().timeInMillis)
        // This refreshes every row, not only the holder edited above.
        adapter.notifyDataSetChanged()
        val listener: RecyclerListener? = adapter.listener
        // The listener is optional, and the purchase is already saved when it is absent.
        if (listener != null) {
            listener.onVipStoreBadgeClick(badge)
        }
    }

    override fun onCancel() {
        val payload: CardPayloadHandler = (secondary as VipStoreCardHandler).payload as CardPayloadHandler
        (payload.adapter as VipStoreBadgeAdapter).activity.appData.firebaseEvents("Badge_Cancel")
    }

    override fun toString(): String {
        when (kind) {
            9 -> {
                val variable = primary as Variable?
                var text = "[ "
                if (variable != null) {
                    // This reads exactly nine entries, so strengthVector must hold at least nine.
                    for (i in 0 until 9) {
                        text = StringBuilder(text).append((primary as Variable).strengthVector[i]).append(" ").toString()
                    }
                }
                return StringBuilder(text).append("] ").append(primary as Variable?).toString()
            }
            else -> return super.toString()
        }
    }
}
