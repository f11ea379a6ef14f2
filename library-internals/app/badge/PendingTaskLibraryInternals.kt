/*
 * The kind field selects this object's role, and each constructor sets kind and fills primary and
 * secondary for that role. callCached memoises results per request-type class and argument list.
 * stopWork posts a StopWorkTask to an executor, and sendPayload sends bytes or strings through a
 * socket transport. toString prints a strength vector when kind is 9.
 */
package app.badge

import cache.CacheEntry
import cache.ClassCache
import cache.ParametrizedCache
import codec.PayloadCallback
import com.welritia.mindioffline.CardPurchaseListener
import executor.TaskExecutor
import function.PairFunction
import result.Outcome
import runner.StopWorkTask
import solver.GoalRow
import solver.Variable
import transport.SocketTransport
import transport.Transport
import types.RequestType
import work.WorkProcessor
import work.WorkRecord

/**
 * Lines of PendingTask that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that PendingTask
 * itself compiles; each part stands where the marker "part N" stands in PendingTask.
 */
private class PendingTaskLibraryInternals {
    // part 1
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
        secondary = ClassCache()
    }

    /**
     * Finds the cache map for the class of requestType, then the result for list. On a miss, it
     * computes the value and wraps it in an Outcome. putIfAbsent means that when two threads miss
     * at once, the first stored Outcome wins and both callers return it.
     */
    override fun callCached(requestType: RequestType, list: ArrayList<*>): Any? {
        val clazz = com.bumptech.glide.d_2.Q(requestType)
        @Suppress("UNCHECKED_CAST")
        val concurrentHashMap = ((secondary as ClassCache).get(clazz) as CacheEntry).results as ConcurrentHashMap<Any, Any>
        // list is the map key, so lists that are equal share one result. The list must not change
        // after it is stored.
        var obj: Any? = concurrentHashMap[list]
        if (obj == null) {
            // A failing computation is cached as a failure result as well
            val value: Any? = try {
                (primary as PairFunction).invoke(requestType, list)
            } catch (th: Throwable) {
                com.bumptech.glide.d_2.K(th)
            }
            obj = Outcome(value)
            val existing = concurrentHashMap.putIfAbsent(list, obj)
            if (existing != null) {
                obj = existing
            }
        }
        return (obj as Outcome).value
    }

    /**
     * The stop runs on the executor's thread, not the caller's; i and false are passed to
     * StopWorkTask unchanged.
     */
    fun stopWork(workSpecId: WorkRecord, i: Int) {
        (secondary as TaskExecutor).execute(StopWorkTask(primary as WorkProcessor, workSpecId, false, i))
    }

    /**
     * The callback may be null. A payload that is neither a ByteArray nor a String is only logged.
     */
    override fun sendPayload(serializable: Serializable) {
        val callback = secondary as Runnable?
        val transport = primary as Transport?
        if (serializable is ByteArray) {
            (transport as SocketTransport).send(serializable, callback)
        } else if (serializable is String) {
            (transport as SocketTransport).send(serializable, callback)
        } else {
            Transport.logger.warning("Unexpected data: $serializable")
        }
    }
    // part 2
    override fun toString(): String {
        // Prints "[ ", then 9 strength values each followed by a space, then "] " and the
        // variable. A vector with fewer than 9 entries throws.
        when (kind) {
            9 -> {
                val variable = primary as Variable?
                var text = "[ "
                if (variable != null) {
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
