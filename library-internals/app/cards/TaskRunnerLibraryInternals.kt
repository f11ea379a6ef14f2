package app.cards

import A0.SimpleSQLiteQuery
import J4.ReferenceCleaner
import androidx.appcompat.widget.w_2
import w0.InvalidationTracker
import y1.TrackedReference
import java.lang.ref.ReferenceQueue

/**
 * Lines of TaskRunner that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that TaskRunner
 * itself compiles; each part stands where the marker "part N" stands in TaskRunner.
 */
private class TaskRunnerLibraryInternals {
    fun part1() {
                val helperr: w_2 = (target as w_2?)!!
                val dialog = helperr.b as Dialog
                val activity = helperr.a as Activity
                // The dialog is shown while flagged not focusable and with the activity's system
                // UI visibility copied over, so showing it does not take focus away from the
                // activity's window.
                if (dialog.window != null) {
                    dialog.window!!.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                }
                dialog.window!!.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility
                dialog.show()
                // Focus is allowed again only after show() has returned.
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                return
    }
    fun part2() {
                notifyInvalidatedTables()
                return
    }
    fun part3() {
                val cleaner = target as ReferenceCleaner
                // Each pass blocks in remove() until a reference is enqueued and hands it to
                // cleanUp. An interrupt restores the thread's interrupt flag and ends the loop,
                // so the thread running it is released.
                while (true) {
                    try {
                        cleaner.cleanUp((cleaner.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference)
                    } catch (ignored: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
    }
    // part 4
    /**
     * Holds the database read lock while it checks state and fetches ids. Every early return below
     * still passes through the finally block, so the lock is always released. Observers are
     * notified only after the lock is released.
     */
    private fun notifyInvalidatedTables() {
        val tracker = target as InvalidationTracker
        val lock = tracker.database.readWriteLock.readLock()
        lock.lock()
        val invalidatedTablesIds: Set<Int> = try {
            if (!tracker.ensureInitialization()) {
                return
            }
            // Clears the pending flag atomically. When several calls race, only the one that wins
            // the swap does the refresh; the rest return with nothing done.
            if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                return
            }
            // Skips the refresh while a transaction is already open on the writable database. The
            // pending flag has already been cleared at this point.
            if (tracker.database.openHelper.writableDatabase.inTransaction()) {
                return
            }
            // The transaction runs on the underlying database, not through the tracked one.
            val writableDatabase = tracker.database.openHelper.writableDatabase
            // The fetch and the log reset commit together. If fetchInvalidatedTables throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the reset back.
            writableDatabase.beginTransactionNonExclusive()
            val tableIds: Set<Int>
            try {
                tableIds = fetchInvalidatedTables()
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
            tableIds
        } catch (e: IllegalStateException) {
            emptySet()
        } catch (e: SQLiteException) {
            emptySet()
        } finally {
            lock.unlock()
        }

        // Observers are iterated under the map's own monitor, not the database lock.
        if (invalidatedTablesIds.isNotEmpty()) {
            synchronized(tracker.observerMap) {
                for (entry in tracker.observerMap) {
                    entry.value.notifyByTableInvalidStatus(invalidatedTablesIds)
                }
            }
        }
    }

    /**
     * Collects column 0 of every log row flagged invalidated = 1. The set drops duplicate ids.
     * Callers are expected to be inside the transaction opened in notifyInvalidatedTables.
     */
    fun fetchInvalidatedTables(): Set<Int> {
        val tracker = target as InvalidationTracker
        val invalidatedTablesIds: Set<Int> = buildSet {
            tracker.database.query(
                SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }

        // The cleanup statement runs only when something was invalidated, so a refresh with no
        // changes performs no write.
        if (invalidatedTablesIds.isNotEmpty()) {
            // Throws IllegalStateException when cleanupStatement is null. notifyInvalidatedTables
            // catches that as an empty result after its transaction rolls back.
            checkNotNull(tracker.cleanupStatement)
            val statement = tracker.cleanupStatement
            requireNotNull(statement)
            statement.executeUpdateDelete()
        }

        return invalidatedTablesIds
    }
}
