package app.tasks

import app.network.events.PurchaseHandler
import app.badge.BillingLogger
import app.badge.BillingResponseCode
import app.badge.BillingServiceConnection
import callbacks.AvatarCallback
import com.welritia.mindioffline.ApplicationActivity
import com.welritia.mindioffline.BuyChips
import com.welritia.mindioffline.ChatScreen
import com.welritia.mindioffline.DialogCloser
import java.util.ArrayList
import android.app.Dialog

/**
 * run() picks its behaviour by type and casts target to the class that branch expects. A target of
 * the wrong class throws ClassCastException.
 *
 * Types 0-5, 7-11, 13-19 and 21-25 were runnables inside libraries (the socket engine, WorkManager,
 * the HTTP client's task runner, data binding, view pager, drag helper, LiveData, Facebook app
 * events) that use their private members; their lines stay as comments and no app code posts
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
    // constructor(worker: WorkerRunner, name: String) : this(worker, 13)

    override fun run() {
        when (type) {
            0 -> {
                // val emit = target as ConnectTimeoutTask
                // SocketManager.logger.fine(String.format("connect attempt timed out after %d", emit.timeout))
                // // The subscription is destroyed first so that a late connect cannot act on a
                // // socket already being reported as timed out.
                // emit.openSubscription.destroy()
                // val self: EngineSocket = emit.engineSocket
                // ThreadPool.execute(EngineTask(self, 5))
                // self.emit("error", SocketIOException("timeout"))
                // emit.manager.emitAll("connect_timeout", emit.timeout)
            }
            1 -> {
                // val reconnectTask = target as DelayedTask
                // if (!(reconnectTask.target as SocketManager).skipReconnect) {
                //     SocketManager.logger.fine("attempting reconnect")
                //     val attempts1: Int = (reconnectTask.target as SocketManager).backoff.attempts
                //     (reconnectTask.target as SocketManager).emitAll("reconnect_attempt", attempts1)
                //     (reconnectTask.target as SocketManager).emitAll("reconnecting", attempts1)
                //     // The flag is checked again because listeners of the two events just emitted
                //     // may have set it.
                //     if (!(reconnectTask.target as SocketManager).skipReconnect) {
                //         val tasks = com.facebook.internal.g_2(this, 3)
                //         ThreadPool.execute(PendingTask(reconnectTask.target as SocketManager, 4, tasks, false))
                //     }
                // }
            }
            2 -> {
                // val pingTask = target as EngineTask
                // // Does nothing if readyState is already 4.
                // if (pingTask.socket.readyState != 4)
                //     pingTask.socket.onClose("ping timeout", null)
            }
            3 -> {
                // val ping = target as EngineTask
                // val logger = EngineSocket.logger
                // if (logger.isLoggable(Level.FINE)) {
                //     logger.fine("writing ping packet - expecting pong within " + ping.socket.pingTimeout + "ms")
                // }
                // ThreadPool.execute(EngineTask(ping.socket, 2))
                // EngineSocket.onHeartbeat(ping.socket, ping.socket.pingTimeout)
            }
            4 -> {
                // val pong = target as EngineTask
                // pong.socket.emit("ping")
            }
            5 -> {
                // val callback = target as ProbeCallback
                // // The upgrade only goes ahead if the probe did not fail and the socket's
                // // readyState is not 4.
                // if (!(callback.probe as TransportProbe).failed[0] && 4 != ((callback.probe as TransportProbe).socket.readyState)) {
                //     EngineSocket.logger.fine("changing transport and sending upgrade packet")
                //     // The probe's cleanup runs before the socket switches to the new transport.
                //     val listener = (callback.probe as TransportProbe).cleanup[0]
                //     listener.run()
                //     EngineSocket.setTransport((callback.probe as TransportProbe).socket, (callback.probe as TransportProbe).transport[0])
                //     val packets: Array<EnginePacket> = arrayOf(EnginePacket("upgrade", null))
                //     ThreadPool.execute(
                //         PendingTask(
                //             (callback.probe as TransportProbe).transport[0]!!,
                //             7,
                //             packets,
                //             false
                //         )
                //     )
                //     (callback.probe as TransportProbe).socket.emit("upgrade", (callback.probe as TransportProbe).transport[0])
                //     (callback.probe as TransportProbe).transport[0] = null
                //     (callback.probe as TransportProbe).socket.upgrading = false
                //     (callback.probe as TransportProbe).socket.flush()
                // }
            }
            7 -> {
                // val drain = target as PollingTransport
                // drain.writable = true
                // drain.emit("drain")
            }
            8 -> {
                // val wrapped = target as WrappedTask
                // wrapped.task.run()
            }
            9 -> {
                // val event = target as AvatarCallback
                // val transport = event.owner as WebSocketTransport
                // transport.readyState = 3
                // transport.emit("close")
            }
            10 -> {
                // val drain = (target as TaskRunnable).target as WebSocketTransport
                // drain.writable = true
                // drain.emit("drain")
            }
            11 -> {
                // // Type 10 reads the target of its own target, so wrapping this runnable defers the
                // // transport's drain to the next tick.
                // ThreadPool.nextTick(TaskRunnable(this, 10))
            }
            12 -> {
                // The exception is rethrown unchecked on whatever thread runs this runnable.
                throw RuntimeException(target as Exception)
            }
            13 -> {
                // val worker = target as WorkerRunner
                // // get() blocks until the future completes. On cancellation, interruption or
                // // failure, worker.result is left unchanged.
                // try {
                //     val result = worker.future.get() as androidx.work.r_2?
                //     if (result == null) {
                //         androidx.work.t_2.a()
                //     } else {
                //         androidx.work.t_2.a()
                //         result.toString()
                //         // result is only set when get() returned a non-null value.
                //         worker.result = result
                //     }
                // } catch (e: CancellationException) {
                //     androidx.work.t_2.a()
                // } catch (e: InterruptedException) {
                //     androidx.work.t_2.a()
                // } catch (e: ExecutionException) {
                //     androidx.work.t_2.a()
                // } finally {
                //     // finish() runs on every path, including the exceptions above.
                //     worker.finish()
                // }
            }
            14 -> {
                // // Runs queued tasks until the scheduler has none left for this thread.
                // while (true) {
                //     val scheduler = target as TaskScheduler
                //     val task = synchronized(scheduler) {
                //         scheduler.awaitTaskToRun()
                //     }
                //     // A null task ends the loop and the thread's run. This is the only normal exit
                //     // from the loop.
                //     if (task == null) return
                //     val queue = task.queue!!

                //     val isLoggable = TaskScheduler.logger.isLoggable(Level.FINE)
                //     // The start time is only read when FINE logging is on, so the -1 value is
                //     // never used in a duration.
                //     val startNs: Long
                //     if (isLoggable) {
                //         startNs = System.nanoTime()
                //         TaskLog.log(task, queue, "starting")
                //     } else {
                //         startNs = -1L
                //     }

                //     try {
                //         TaskScheduler.runTask(scheduler, task)
                //     } catch (e: Throwable) {
                //         try {
                //             // Hand the remaining work to another thread before rethrowing.
                //             (scheduler.backend.executor as ThreadPoolExecutor).execute(this)
                //             throw e
                //         } finally {
                //             if (isLoggable) {
                //                 TaskLog.log(
                //                     task,
                //                     queue,
                //                     "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNs)
                //                 )
                //             }
                //         }
                //     }

                //     if (isLoggable) {
                //         TaskLog.log(
                //             task,
                //             queue,
                //             "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNs)
                //         )
                //     }
                // }
            }
            15 -> {
                // val callback = target as ResultCallback
                // callback.onResult(null)
            }
            16 -> {
                // val helper = target as ListAutoScroller
                // if (helper.animating) {
                //     if (helper.needsReset) {
                //         helper.needsReset = false
                //         helper.animation.startTime = AnimationUtils.currentAnimationTimeMillis()
                //         helper.animation.stopTime = -1L
                //         // Seeding deltaTime with startTime makes the first frame measure its delta
                //         // from the start, and keeps deltaTime from being 0 when the check below
                //         // runs.
                //         helper.animation.deltaTime = helper.animation.startTime
                //         helper.animation.stopValue = 0.5f
                //     }
                //     // Scrolling stops once the ramp-down after stopTime has elapsed, or as soon as
                //     // shouldAnimate() returns false.
                //     if (helper.animation.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > helper.animation.stopTime + helper.animation.rampDownDuration || !helper.shouldAnimate()) {
                //         helper.animating = false
                //     } else {
                //         if (helper.needsCancel) {
                //             helper.needsCancel = false
                //             val now: Long = SystemClock.uptimeMillis()
                //             // Action 3 is ACTION_CANCEL. The view gets a cancel so a touch in
                //             // progress does not act on content that is now moving.
                //             val cancel: MotionEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                //             helper.view.onTouchEvent(cancel)
                //             cancel.recycle()
                //         }
                //         if (helper.animation.deltaTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")

                //         val currentTime: Long = AnimationUtils.currentAnimationTimeMillis()
                //         val t: Float = helper.animation.getValueAt(currentTime)
                //         val lastX: Long = helper.animation.deltaTime
                //         helper.animation.deltaTime = currentTime
                //         // 4t - 4t² is 0 at t=0 and t=1 and peaks at 1 when t=0.5. For example, 16
                //         // ms since the last frame, t=0.5 and targetVelocity 2 give 16 * 1 * 2 = 32
                //         // pixels.
                //         val currentX = ((currentTime - lastX) * (t * 4.0f + -4.0f * t * t) * helper.animation.targetVelocity).toInt()
                //         helper.listView.scrollListBy(currentX)
                //         // The runnable posts itself again every frame until animating becomes
                //         // false.
                //         helper.view.postOnAnimation(this)
                //     }
                // }
            }
            17 -> {
                // val handler = target as ResultHandler
                // handler.onResult(null)
            }
            18 -> {
                // // pendingRebind is cleared under this runnable's lock before the bindings run, so
                // // a change made during execution can schedule a new pass.
                // synchronized(this) {
                //     (target as ViewDataBinding).pendingRebind = false
                // }
                // while (ViewDataBinding.referenceQueue.poll() != null) {
                // }
                // if (!(target as ViewDataBinding).root.isAttachedToWindow) {
                //     // Retry once the root view is attached.
                //     (target as ViewDataBinding).root.removeOnAttachStateChangeListener(ViewDataBinding.attachListener)
                //     (target as ViewDataBinding).root.addOnAttachStateChangeListener(ViewDataBinding.attachListener)
                // } else {
                //     // Execute the pending bindings.
                //     if ((target as ViewDataBinding).executingBindings) {
                //         (target as ViewDataBinding).requestRebind()
                //     } else if ((target as ViewDataBinding).hasPendingBindings()) {
                //         (target as ViewDataBinding).executingBindings = true
                //         (target as ViewDataBinding).executeBindings()
                //         (target as ViewDataBinding).executingBindings = false
                //     }
                // }
            }
            19 -> {
                // val listener = target as ResultListener
                // listener.onResult(null)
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
                //     try {
                //         val indexingTask = target as IndexingTask
                //         if (!CrashGuard.isDisabled(IndexingTask::class.java)) {
                //             try {
                //                 indexingTask.perform()
                //             } catch (th: Throwable) {
                //                 CrashGuard.record(IndexingTask::class.java, th)
                //             }
                //         }
                //     } catch (th2: Throwable) {
                //         CrashGuard.record(this, th2)
                //     }
                // }

            }
            22 -> {
                // (target as androidx.customview.widget.h_2).m(0)
            }
            23 -> {
                // @Suppress("UNCHECKED_CAST")
                // val liveData = target as LiveData<Any?>
                // val localValue: Any?
                // synchronized(liveData.a) {
                //     localValue = liveData.f
                //     liveData.f = LiveData.k
                // }
                // liveData.h(localValue)
            }
            24 -> {
                // (target as ViewPager).setScrollState(0)
                // (target as ViewPager).populate()
            }
            25 -> {
                // if (CrashGuard.isDisabled(this)) {
                //     return
                // }
                // try {
                //     if (LifecycleTracker.currentSession == null) {
                //         // A session is created if none exists, so logDeactivation always receives
                //         // one.
                //         LifecycleTracker.currentSession = SessionState((target as DelayedLostTask).eventTime, null)
                //     }
                //     // Stored session and source data are cleared only when no activity is counted
                //     // as active.
                //     if (LifecycleTracker.activityCount.get() <= 0) {
                //         SessionLog.logDeactivation((target as DelayedLostTask).activityName as String, LifecycleTracker.currentSession, LifecycleTracker.appId)
                //         val preferences: SharedPreferences.Editor =
                //             PreferenceManager.getDefaultSharedPreferences(com.facebook.j.b()).edit()
                //         preferences.remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                //         preferences.remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                //         preferences.remove("com.facebook.appevents.SessionInfo.interruptionCount")
                //         preferences.remove("com.facebook.appevents.SessionInfo.sessionId")
                //         preferences.apply()
                //         val preferences2: SharedPreferences.Editor =
                //             PreferenceManager.getDefaultSharedPreferences(com.facebook.j.b()).edit()
                //         preferences2.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                //         preferences2.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                //         preferences2.apply()
                //         LifecycleTracker.currentSession = null
                //     }
                //     synchronized(LifecycleTracker.futureLock) {
                //         // pendingFuture is cleared under futureLock whether or not the session
                //         // ended.
                //         LifecycleTracker.pendingFuture = null
                //     }
                // } catch (th: Throwable) {
                //     CrashGuard.record(this, th)
                // }

            }
            26 -> {
                (target as ApplicationActivity).animator.start()
            }
            27 -> {
                val closer = target as DialogCloser
                val dialog: Dialog? = closer.owner.dialog
                if (dialog != null) {
                    if (dialog.isShowing) {
                        closer.owner.dialog!!.dismiss()
                    }
                    // The reference is dropped even if the dialog was not showing.
                    closer.owner.dialog = null
                }
            }
            6 -> {
                val handler = target as PurchaseHandler
                handler.listener.onConnected()
                // The follow-up asks the billing client for the owned purchases; the billing
                // stand-in owns none.
                val delayedRunnable = Runnable { handler.handlePurchases(app.badge.BillingResponseCode.OK, ArrayList<Any?>()) }
                // When already connected the follow-up runs at once; otherwise it is passed to
                // startConnection().
                if (handler.connected) {
                    delayedRunnable.run()
                } else {
                    handler.startConnection(delayedRunnable)
                }
            }
            28 -> {
                val holder = target as com.facebook.internal.g_2
                ((holder.c as AvatarCallback).owner as BuyChips).adapter.notifyDataSetChanged()
                ((holder.c as AvatarCallback).owner as BuyChips).progressDialog
                    ?.let { it.dismiss() }
            }
            else
            -> {
                val chat = target as ChatScreen
                // Selects the last message. With no messages the index is -1.
                chat.listView.setSelection((chat.adapter.messages as ArrayList<*>).size - 1)
            }

        }
    }
}
