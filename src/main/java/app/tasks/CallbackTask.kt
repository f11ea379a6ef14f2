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
 * private members; they are kept in library-internals/app/tasks/CallbackTaskLibraryInternals, out of the build, and no app code posts them.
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
                // (library-internal lines: library-internals/app/tasks/CallbackTaskLibraryInternals.kt, part 1)
            }

            2 -> {
                // (library-internal lines: library-internals/app/tasks/CallbackTaskLibraryInternals.kt, part 2)
            }

            3 -> {
                // (library-internal lines: library-internals/app/tasks/CallbackTaskLibraryInternals.kt, part 3)
            }

            4 -> {
                // (library-internal lines: library-internals/app/tasks/CallbackTaskLibraryInternals.kt, part 4)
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
                activity.imageLoader.showImage(activity, PreferenceManager.GetUrl(text as String?), imageView, null)
                (other as ImageView).visibility = View.INVISIBLE
            }

            else -> {
                // (library-internal lines: library-internals/app/tasks/CallbackTaskLibraryInternals.kt, part 5)
            }
        }
    }
}
