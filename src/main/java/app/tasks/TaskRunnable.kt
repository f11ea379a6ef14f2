package app.tasks

import app.network.events.PurchaseHandler
import app.badge.BillingLogger
import app.badge.BillingResponseCode
import app.badge.BillingServiceConnection
import com.welritia.mindioffline.ApplicationActivity
import com.welritia.mindioffline.BuyChips
import com.welritia.mindioffline.ChatScreen
import app.game.ui.BonusClickListener
import java.util.ArrayList
import android.app.Dialog

/**
 * run() picks its behaviour by type and casts target to the class that branch expects. A target of
 * the wrong class throws ClassCastException.
 *
 * Types 0-5, 7-11, 13-19 and 21-25 were runnables inside libraries (the socket engine, WorkManager,
 * the HTTP client's task runner, data binding, view pager, drag helper, LiveData, Facebook app
 * events) that use their private members; they are kept in library-internals/app/tasks/TaskRunnableLibraryInternals, out of the build, and no app code posts
 * them. The app's own types are 6 (billing connection), 12, 20 (billing time-out), 26, 27, 28 and
 * the last branch (chat list).
 */
class TaskRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    /**
     * The name argument is ignored. This constructor always builds a type 13 runnable around the
     * worker.
     */
    // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 1)

    override fun run() {
        when (type) {
            0 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 2)
            }
            1 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 3)
            }
            2 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 4)
            }
            3 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 5)
            }
            4 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 6)
            }
            5 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 7)
            }
            7 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 8)
            }
            8 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 9)
            }
            9 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 10)
            }
            10 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 11)
            }
            11 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 12)
            }
            12 -> {
                // The exception is rethrown unchecked on whatever thread runs this runnable.
                throw RuntimeException(target as Exception)
            }
            13 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 13)
            }
            14 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 14)
            }
            15 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 15)
            }
            16 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 16)
            }
            17 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 17)
            }
            18 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 18)
            }
            19 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 19)
            }
            20 -> {
                val connection = target as BillingServiceConnection
                // The client is reset to state 0 with no service before the failure is logged and
                // reported to onSetupFinished.
                connection.client.connectionState = 0
                connection.client.service = null
                val result = BillingResponseCode.SERVICE_TIMEOUT
                connection.client.logFailure(BillingLogger.createFailureLog(24, 6, result))
                connection.onSetupFinished(result)
            }
            21 -> {
                // // The work is skipped when CrashGuard has flagged this runnable or the
                // // IndexingTask class. Throwables are handed to CrashGuard and are not propagated.
                // if (!CrashGuard.isDisabled(this)) {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 20)

            }
            22 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 21)
            }
            23 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 22)
            }
            24 -> {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 23)
            }
            25 -> {
                // if (CrashGuard.isDisabled(this)) {
                // (library-internal lines: library-internals/app/tasks/TaskRunnableLibraryInternals.kt, part 24)

            }
            26 -> {
                (target as ApplicationActivity).chipsAnimation.start()
            }
            27 -> {
                // The Kachuful bonus button posts this 4 s after the tap: its screen's dialog closes.
                val closer = target as BonusClickListener
                val dialog: Dialog? = closer.activity.dialog
                if (dialog != null) {
                    if (dialog.isShowing) {
                        closer.activity.dialog!!.dismiss()
                    }
                    // The reference is dropped even if the dialog was not showing.
                    closer.activity.dialog = null
                }
            }
            6 -> {
                val handler = target as PurchaseHandler
                handler.listener.onConnected()
                // The follow-up asks the billing client for the owned purchases and hands its answer on.
                val delayedRunnable = Runnable {
                    handler.billingClient.queryPurchasesAsync("inapp") { result, owned -> handler.handlePurchases(result, owned) }
                }
                // When already connected the follow-up runs at once; otherwise it is passed to
                // startConnection().
                if (handler.connected) {
                    delayedRunnable.run()
                } else {
                    handler.startConnection(delayedRunnable)
                }
            }
            28 -> {
                // (lines of the chips store's product-list refresh: library-internals/app/tasks/TaskRunnableLibraryInternals.kt,
                // part 25; its holder class, callbacks.AvatarCallback, is missing)
            }
            else
            -> {
                val chat = target as ChatScreen
                // Selects the last message. With no messages the index is -1.
                chat.messageList.setSelection((chat.messages as ArrayList<*>).size - 1)
            }

        }
    }
}
