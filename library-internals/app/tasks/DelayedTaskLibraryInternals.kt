/*
 * Holds two run bodies of a delayed task. The first queues a TaskRunnable that wraps this task on
 * the thread pool. The second captures the current activity's screen for indexing. It reads the
 * worker's activity reference and checks that indexing is enabled. It then takes a screenshot on
 * the worker's handler, waiting at most one second, serializes the view tree to JSON and sends
 * that JSON with the worker through a DeferredTask on an executor. Each read of another class's
 * members sits behind a CrashGuard check and records any throw, so a failing class is recorded
 * instead of ending the capture.
 */
package app.tasks

import app.badge.DeferredTask
import capture.ScreenshotCallable
import concurrency.ThreadPool
import hierarchy.ViewTreeSerializer
import indexing.AppIndexingState
import indexing.IndexingWorker
import safety.CrashShield
import tracking.ViewLookup

/**
 * Lines of DelayedTask that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that DelayedTask
 * itself compiles; each part stands where the marker "part N" stands in DelayedTask.
 */
private class DelayedTaskLibraryInternals {
    fun part1() {
                ThreadPool.execute(TaskRunnable(this, 1))
    }
    fun part2() {
                try {
                    // The class-level CrashGuard flag is checked before any member of the worker
                    // is read.
                    val isNestedAccess: Boolean = CrashGuard.isDisabled(IndexingWorker::class.java)
                    val worker = target as IndexingWorker
                    var weakReference: Reference<*>? = null
                    if (!isNestedAccess) {
                        try {
                            weakReference = worker.activityRef
                        } catch (ex: Throwable) {
                            CrashGuard.record(IndexingWorker::class.java, ex)
                        }
                    }

                    var handler: Handler? = null
                        // If the guarded read above was skipped or threw, weakReference is null
                        // and !! throws a NullPointerException. The outer catch turns that into
                        // IndexingWorker.onError().
                        val activity = weakReference!!.get() as Activity?
                        val viewTree: View? = ViewLookup.getRootView(activity)
                        // A collected activity, or one without a root view, ends the run silently
                        // with nothing captured.
                        if (activity == null || viewTree == null) {
                            return
                        }
                        val activityName: String = activity.javaClass.getSimpleName()
                        if (CrashGuard.isDisabled(AppIndexingState::class.java)) {
                            return
                        }
                        try {
                            // An error while reading the enabled flag is recorded and ends the
                            // run, the same as a disabled flag.
                            if (!AppIndexingState.enabled.get()) {
                                return
                            }
                        } catch (ex: Throwable) {
                            CrashGuard.record(AppIndexingState::class.java, ex)
                            return
                        }
                        val screenshotTask: FutureTask<String> = FutureTask(ScreenshotCallable(viewTree))

                        if (!CrashGuard.isDisabled(IndexingWorker::class.java)) {
                            try {
                                handler = worker.handler
                            } catch (ex: Throwable) {
                                CrashGuard.record(IndexingWorker::class.java, ex)
                            }
                        }
                        // handler is still null when the worker class is disabled or its read
                        // threw. The !! then throws, and the outer catch reports the error.
                        handler!!.post(screenshotTask)
                        var screenshot: String = ""
                        try {
                            // The calling thread blocks for at most one second. On a timeout or
                            // any other failure, onError is called and the empty string is sent in
                            // place of the screenshot.
                            screenshot = screenshotTask.get(1, TimeUnit.SECONDS)
                        } catch (e: Exception) {
                            IndexingWorker.onError()
                        }
                        // Example result:
                        // {"screenname":"MainActivity","screenshot":"…","view":[serialized root]}.
                        // A JSONException calls onError but the partly filled object is still
                        // sent.
                        val viewTree1 = JSONObject()
                        try {
                            viewTree1.put("screenname", activityName)
                            viewTree1.put("screenshot", screenshot)
                            val viewHierarchy = JSONArray()
                            viewHierarchy.put(ViewTreeSerializer.serialize(viewTree))
                            viewTree1.put("view", viewHierarchy)
                        } catch (e: JSONException) {
                            IndexingWorker.onError()
                        }
                        val viewTreeStr: String = viewTree1.toString()
                        if (!CrashGuard.isDisabled(IndexingWorker::class.java)) {
                            try {
                                if (!CrashGuard.isDisabled(worker)) {
                                    try {
                                        // The JSON is sent only when both the worker class and
                                        // this worker instance pass their CrashGuard checks. A
                                        // throw from execute is recorded against the instance; a
                                        // throw from the instance check is recorded against the
                                        // class.
                                        com.facebook.j.d().execute(DeferredTask(6, worker, viewTreeStr))
                                    } catch (ex: Throwable) {
                                        CrashGuard.record(worker, ex)
                                    }
                                }
                            } catch (ex: Throwable) {
                                CrashGuard.record(IndexingWorker::class.java, ex)
                            }
                        }
                } catch (e: Exception) {
                        IndexingWorker.onError()
                    }
    }
}
