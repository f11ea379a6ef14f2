/*
 * Holds the run bodies of TaskRunnable, one per task kind. Each casts the task's target to the
 * type its kind expects and does one short job on it. Most jobs fall into a few groups: socket.io
 * manager and engine-socket steps (connect timeout, reconnect, ping and pong, transport upgrade,
 * drain and close), WorkManager result collection, a task-scheduler worker loop, view-side steps
 * (auto-scroll frames, data-binding rebinds, LiveData value handoff) and app-event session
 * teardown. Several bodies post a fresh task instead of looping in place, so the next step runs on
 * the pool, the next tick or the next animation frame. State lives on the target or on static
 * holders, not in the runnable.
 */
package app.tasks

import billing.BillingLogs
import billing.BillingResults
import billing.BillingServiceConnection
import ui.databinding.ViewDataBinding
import concurrency.ThreadPool
import engine.EngineSocket
import engine.EngineTask
import engine.ProbeCallback
import engine.TransportProbe
import engine.WrappedTask
import handlers.ResultHandler
import indexing.IndexingTask
import io.socket.client.SocketIOException
import listeners.ResultListener
import logging.TaskLog
import protocol.EnginePacket
import app.result.ResultCallback
import safety.CrashShield
import scheduling.TaskScheduler
import scrolling.ListAutoScroller
import shared.DelayedRunnable
import shared.PendingTask
import tracking.DelayedLostTask
import tracking.LifecycleTracker
import tracking.SessionLog
import tracking.SessionState
import transports.PollingTransport
import transports.WebSocketTransport
import worker.WorkerRunner
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import android.content.SharedPreferences
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager

/**
 * Lines of TaskRunnable that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that TaskRunnable
 * itself compiles; each part stands where the marker "part N" stands in TaskRunnable.
 */
private class TaskRunnableLibraryInternals {
    // part 1
    constructor(worker: WorkerRunner, name: String) : this(worker, 13)
    fun part2() {
                val emit = target as ConnectTimeoutTask
                // %d requires timeout to be an integer type; a floating-point value would make
                // String.format throw.
                SocketManager.logger.fine(String.format("connect attempt timed out after %d", emit.timeout))
                // The subscription is destroyed before any event is emitted, so the "error" and
                // "connect_timeout" listeners run after it is gone.
                emit.openSubscription.destroy()
                val self: EngineSocket = emit.engineSocket
                ThreadPool.execute(EngineTask(self, 5))
                self.emit("error", SocketIOException("timeout"))
                emit.manager.emitAll("connect_timeout", emit.timeout)
    }
    fun part3() {
                val reconnectTask = target as DelayedTask
                if (!(reconnectTask.target as SocketManager).skipReconnect) {
                    SocketManager.logger.fine("attempting reconnect")
                    // The same attempt count is sent with both "reconnect_attempt" and
                    // "reconnecting".
                    val attempts1: Int = (reconnectTask.target as SocketManager).backoff.attempts
                    (reconnectTask.target as SocketManager).emitAll("reconnect_attempt", attempts1)
                    (reconnectTask.target as SocketManager).emitAll("reconnecting", attempts1)
                    // skipReconnect is read again after the two events, so a value changed while
                    // they ran stops the reconnect from being queued.
                    if (!(reconnectTask.target as SocketManager).skipReconnect) {
                        val tasks = com.facebook.internal.g_2(this, 3)
                        // The g_2 built from this task goes in as the callback of PendingTask kind
                        // 4, which is run on the pool.
                        ThreadPool.execute(PendingTask(reconnectTask.target as SocketManager, 4, tasks, false))
                    }
                }
    }
    fun part4() {
                val pingTask = target as EngineTask
                // Any readyState other than 4 leads to onClose with the reason "ping timeout" and
                // a null second argument.
                if (pingTask.socket.readyState != 4)
                    pingTask.socket.onClose("ping timeout", null)
    }
    fun part5() {
                val ping = target as EngineTask
                val logger = EngineSocket.logger
                // The level check skips building the message string when FINE logging is off.
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("writing ping packet - expecting pong within " + ping.socket.pingTimeout + "ms")
                }
                // onHeartbeat is called after EngineTask kind 2 has been handed to the pool. It
                // gets pingTimeout, the same millisecond value the log line reports.
                ThreadPool.execute(EngineTask(ping.socket, 2))
                EngineSocket.onHeartbeat(ping.socket, ping.socket.pingTimeout)
    }
    fun part6() {
                val pong = target as EngineTask
                // A pong task only emits "ping" on the socket; it queues nothing further.
                pong.socket.emit("ping")
    }
    fun part7() {
                val callback = target as ProbeCallback
                // The upgrade goes ahead only when the probe has not failed and the socket's
                // readyState is not 4; otherwise nothing changes.
                if (!(callback.probe as TransportProbe).failed[0] && 4 != ((callback.probe as TransportProbe).socket.readyState)) {
                    EngineSocket.logger.fine("changing transport and sending upgrade packet")
                    val listener = (callback.probe as TransportProbe).cleanup[0]
                    listener.run()
                    EngineSocket.setTransport((callback.probe as TransportProbe).socket, (callback.probe as TransportProbe).transport[0])
                    val packets: Array<EnginePacket> = arrayOf(EnginePacket("upgrade", null))
                    // transport[0] is read for the upgrade-packet task and for the "upgrade" event
                    // before it is set to null. The !! throws if it is already null.
                    ThreadPool.execute(
                        PendingTask(
                            (callback.probe as TransportProbe).transport[0]!!,
                            7,
                            packets,
                            false
                        )
                    )
                    (callback.probe as TransportProbe).socket.emit("upgrade", (callback.probe as TransportProbe).transport[0])
                    (callback.probe as TransportProbe).transport[0] = null
                    (callback.probe as TransportProbe).socket.upgrading = false
                    (callback.probe as TransportProbe).socket.flush()
                }
    }
    fun part8() {
                val drain = target as PollingTransport
                // writable is set before "drain" is emitted, so drain listeners see the transport
                // as writable.
                drain.writable = true
                drain.emit("drain")
    }
    fun part9() {
                val wrapped = target as WrappedTask
                // The wrapped task runs on the current thread; it is not queued again.
                wrapped.task.run()
    }
    fun part10() {
                val event = target as AvatarCallback
                val transport = event.owner as WebSocketTransport
                // readyState is set to 3 before "close" is emitted, so close listeners see the new
                // state.
                transport.readyState = 3
                transport.emit("close")
    }
    fun part11() {
                val drain = (target as TaskRunnable).target as WebSocketTransport
                drain.writable = true
                drain.emit("drain")
    }
    fun part12() {
                // A new TaskRunnable of kind 10 wrapping this task is queued for the next tick
                // instead of running now.
                ThreadPool.nextTick(TaskRunnable(this, 10))
    }
    fun part13() {
                val worker = target as WorkerRunner
                try {
                    // get() blocks until the worker's future completes. Only a non-null result is
                    // stored. A null result, a cancellation, an interruption or an execution
                    // failure leaves worker.result unchanged.
                    val result = worker.future.get() as androidx.work.r_2?
                    if (result == null) {
                        androidx.work.t_2.a()
                    } else {
                        androidx.work.t_2.a()
                        result.toString()
                        worker.result = result
                    }
                } catch (e: CancellationException) {
                    androidx.work.t_2.a()
                } catch (e: InterruptedException) {
                    androidx.work.t_2.a()
                } catch (e: ExecutionException) {
                    androidx.work.t_2.a()
                } finally {
                    // finish() runs on every path, including a throw that none of the catches
                    // above handle. Such a throw propagates after finish returns.
                    worker.finish()
                }
    }
    fun part14() {
                // Runs queued tasks until the scheduler has none left for this thread.
                while (true) {
                    val scheduler = target as TaskScheduler
                    // The scheduler's lock is held only while the next task is picked; runTask is
                    // called outside it.
                    val task = synchronized(scheduler) {
                        scheduler.awaitTaskToRun()
                    }
                    if (task == null) return
                    // queue!! requires every task returned by awaitTaskToRun to belong to a queue.
                    val queue = task.queue!!

                    val isLoggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    if (isLoggable) {
                        startNs = System.nanoTime()
                        TaskLog.log(task, queue, "starting")
                    } else {
                        // -1 marks that no start time was taken. It is read only when isLoggable
                        // is true, so it never enters a duration.
                        startNs = -1L
                    }

                    try {
                        TaskScheduler.runTask(scheduler, task)
                    } catch (e: Throwable) {
                        try {
                            // Hand the remaining work to another thread before rethrowing.
                            (scheduler.backend.executor as ThreadPoolExecutor).execute(this)
                            // The failure line is logged in the finally as the rethrow leaves. The
                            // "finished" line below is skipped for a failed run.
                            throw e
                        } finally {
                            if (isLoggable) {
                                TaskLog.log(
                                    task,
                                    queue,
                                    "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNs)
                                )
                            }
                        }
                    }

                    // Example: a run that starts at 1,000,000 ns and ends at 3,500,000 ns logs
                    // "finished run in" followed by formatDuration(2,500,000).
                    if (isLoggable) {
                        TaskLog.log(
                            task,
                            queue,
                            "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNs)
                        )
                    }
                }
    }
    fun part15() {
                val callback = target as ResultCallback
                callback.onResult(null)
    }
    fun part16() {
                val helper = target as ListAutoScroller
                // A frame does nothing unless animating is set. Only the scrolling branch reposts
                // this runnable through postOnAnimation, so clearing animating ends the chain of
                // frames.
                if (helper.animating) {
                    if (helper.needsReset) {
                        // needsReset is cleared as soon as it is read, so the reset happens once.
                        // deltaTime is seeded with startTime, so the first delta below is measured
                        // from the start of the ramp.
                        helper.needsReset = false
                        helper.animation.startTime = AnimationUtils.currentAnimationTimeMillis()
                        helper.animation.stopTime = -1L
                        helper.animation.deltaTime = helper.animation.startTime
                        helper.animation.stopValue = 0.5f
                    }
                    // && binds tighter than ||. Scrolling stops either when the ramp-down after
                    // stopTime has fully elapsed, or when shouldAnimate() returns false. A
                    // stopTime of -1 never satisfies the first test.
                    if (helper.animation.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > helper.animation.stopTime + helper.animation.rampDownDuration || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        if (helper.needsCancel) {
                            helper.needsCancel = false
                            val now: Long = SystemClock.uptimeMillis()
                            // The event is sent once per needsCancel request and recycled right
                            // away, because obtain() takes it from a shared pool.
                            val cancel: MotionEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                            helper.view.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        // A deltaTime of 0 means start() has not seeded it. The throw also ends
                        // the frame chain.
                        if (helper.animation.deltaTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")

                        val currentTime: Long = AnimationUtils.currentAnimationTimeMillis()
                        val t: Float = helper.animation.getValueAt(currentTime)
                        val lastX: Long = helper.animation.deltaTime
                        helper.animation.deltaTime = currentTime
                        // 4t - 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5. Example: t
                        // = 0.5, 16 ms since the last frame and a targetVelocity of 0.5 give 16 ×
                        // 1 × 0.5 = 8 pixels; toInt() drops any fraction.
                        val currentX = ((currentTime - lastX) * (t * 4.0f + -4.0f * t * t) * helper.animation.targetVelocity).toInt()
                        helper.listView.scrollListBy(currentX)
                        helper.view.postOnAnimation(this)
                    }
                }
    }
    fun part17() {
                val handler = target as ResultHandler
                handler.onResult(null)
    }
    fun part18() {
                // pendingRebind is cleared under this task's lock before any binding work starts.
                synchronized(this) {
                    (target as ViewDataBinding).pendingRebind = false
                }
                while (ViewDataBinding.referenceQueue.poll() != null) {
                }
                // A detached root is not bound now. Removing attachListener before adding it keeps
                // it registered only once, however often this runs. On an attached root, a run
                // that arrives while bindings are executing requests another rebind instead of
                // nesting.
                if (!(target as ViewDataBinding).root.isAttachedToWindow) {
                    // Retry once the root view is attached.
                    (target as ViewDataBinding).root.removeOnAttachStateChangeListener(ViewDataBinding.attachListener)
                    (target as ViewDataBinding).root.addOnAttachStateChangeListener(ViewDataBinding.attachListener)
                } else {
                    // Execute the pending bindings.
                    if ((target as ViewDataBinding).executingBindings) {
                        (target as ViewDataBinding).requestRebind()
                    } else if ((target as ViewDataBinding).hasPendingBindings()) {
                        (target as ViewDataBinding).executingBindings = true
                        (target as ViewDataBinding).executeBindings()
                        (target as ViewDataBinding).executingBindings = false
                    }
                }
    }
    fun part19() {
                val listener = target as ResultListener
                listener.onResult(null)
    }
    fun part20() {
                // There are two CrashGuard levels. A throw from perform() is recorded against
                // IndexingTask and the run ends normally. A throw outside that, such as a failed
                // cast of target, is recorded against this task.
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        val indexingTask = target as IndexingTask
                        if (!CrashGuard.isDisabled(IndexingTask::class.java)) {
                            try {
                                indexingTask.perform()
                            } catch (th: Throwable) {
                                CrashGuard.record(IndexingTask::class.java, th)
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.record(this, th2)
                    }
                }
    }
    fun part21() {
                (target as androidx.customview.widget.h_2).m(0)
    }
    fun part22() {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as LiveData<Any?>
                // f is read and replaced with LiveData.k in one step under the lock of liveData.a.
                // h receives the read value only after the lock is released.
                val localValue: Any?
                synchronized(liveData.a) {
                    localValue = liveData.f
                    liveData.f = LiveData.k
                }
                liveData.h(localValue)
    }
    fun part23() {
                (target as ViewPager).setScrollState(0)
                (target as ViewPager).populate()
    }
    fun part24() {
                if (CrashGuard.isDisabled(this)) {
                    return
                }
                // A session is created from the lost event's time only when none exists, so the
                // deactivation logged below has a session to log.
                try {
                    if (LifecycleTracker.currentSession == null) {
                        LifecycleTracker.currentSession = SessionState((target as DelayedLostTask).eventTime, null)
                    }
                    // Teardown happens only when no activity is counted as active. Otherwise the
                    // session is kept and only the pending future is cleared.
                    if (LifecycleTracker.activityCount.get() <= 0) {
                        SessionLog.logDeactivation((target as DelayedLostTask).activityName as String, LifecycleTracker.currentSession, LifecycleTracker.appId)
                        // Each key group gets its own editor, and each editor is applied
                        // separately; apply() writes asynchronously, as SharedPreferences.Editor
                        // defines.
                        val preferences: SharedPreferences.Editor =
                            PreferenceManager.getDefaultSharedPreferences(com.facebook.j.b()).edit()
                        preferences.remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                        preferences.remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                        preferences.remove("com.facebook.appevents.SessionInfo.interruptionCount")
                        preferences.remove("com.facebook.appevents.SessionInfo.sessionId")
                        preferences.apply()
                        val preferences2: SharedPreferences.Editor =
                            PreferenceManager.getDefaultSharedPreferences(com.facebook.j.b()).edit()
                        preferences2.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                        preferences2.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                        preferences2.apply()
                        LifecycleTracker.currentSession = null
                    }
                    // pendingFuture is cleared under futureLock on every run that does not throw,
                    // whether or not the session was torn down.
                    synchronized(LifecycleTracker.futureLock) {
                        LifecycleTracker.pendingFuture = null
                    }
                } catch (th: Throwable) {
                    CrashGuard.record(this, th)
                }
    }
    // part 25: kind 28, the chips store's product-list refresh (app code; its holder class
    // callbacks.AvatarCallback is missing, and nothing posts kind 28)
    fun part25() {
                // The adapter is refreshed in every case; progressDialog is dismissed only when it
                // is non-null.
                val holder = target as com.facebook.internal.g_2
                ((holder.c as AvatarCallback).owner as BuyChips).adapter.notifyDataSetChanged()
                ((holder.c as AvatarCallback).owner as BuyChips).progressDialog
                    ?.let { it.dismiss() }
    }
}
