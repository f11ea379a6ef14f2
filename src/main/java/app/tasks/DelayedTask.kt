package app.tasks

import android.app.Activity
import android.os.Handler
import android.view.View
import com.welritia.kalinitidi.PlayingActivity
import com.welritia.ludo.activity.LudoBotPlaying
import com.welritia.mindioffline.GameStatus
import com.welritia.mindioffline.PlayingUiTask
import com.utils.GoogleAdsManager
import com.utils.MusicManager
import app.cards.TaskRunner
import java.lang.ref.Reference
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A TimerTask that picks its behaviour by type. Each branch casts target to the class it expects.
 * Types 0 and 1 were timer tasks inside libraries (the socket client's reconnect timer, Facebook's
 * view indexing) built on their private members; their lines stay as comments and no app code
 * schedules them.
 */
class DelayedTask(
    val target: Any,
    val type: Int
) : TimerTask() {
    override fun run() {
        when (type) {
            0 -> {
                // // TaskRunnable type 1 casts this task's target to SocketManager, so a type 0 task
                // // must wrap one.
                // ThreadPool.execute(TaskRunnable(this, 1))
            }
            1-> {
                // try {
                //     // The class-level CrashGuard flag is checked before any member of the worker
                //     // is read.
                //     val isNestedAccess: Boolean = CrashGuard.isDisabled(IndexingWorker::class.java)
                //     val worker = target as IndexingWorker
                //     var weakReference: Reference<*>? = null
                //     if (!isNestedAccess) {
                //         try {
                //             weakReference = worker.activityRef
                //         } catch (ex: Throwable) {
                //             CrashGuard.record(IndexingWorker::class.java, ex)
                //         }
                //     }

                //     var handler: Handler? = null
                //         val activity = weakReference!!.get() as Activity?
                //         val viewTree: View? = ViewLookup.getRootView(activity)
                //         // The screen is skipped if the activity has been collected or has no root
                //         // view.
                //         if (activity == null || viewTree == null) {
                //             return
                //         }
                //         val activityName: String = activity.javaClass.getSimpleName()
                //         if (CrashGuard.isDisabled(AppIndexingState::class.java)) {
                //             return
                //         }
                //         try {
                //             if (!AppIndexingState.enabled.get()) {
                //                 return
                //             }
                //         } catch (ex: Throwable) {
                //             CrashGuard.record(AppIndexingState::class.java, ex)
                //             return
                //         }
                //         val screenshotTask: FutureTask<String> = FutureTask(ScreenshotCallable(viewTree))

                //         if (!CrashGuard.isDisabled(IndexingWorker::class.java)) {
                //             try {
                //                 handler = worker.handler
                //             } catch (ex: Throwable) {
                //                 CrashGuard.record(IndexingWorker::class.java, ex)
                //             }
                //         }
                //         // The screenshot is taken on the handler's thread. This thread only waits
                //         // for the result.
                //         handler!!.post(screenshotTask)
                //         var screenshot: String = ""
                //         try {
                //             // The wait is capped at 1 second. On a timeout or failure onError() is
                //             // called, and the payload is still sent with screenshot at its initial
                //             // value.
                //             screenshot = screenshotTask.get(1, TimeUnit.SECONDS)
                //         } catch (e: Exception) {
                //             IndexingWorker.onError()
                //         }
                //         val viewTree1 = JSONObject()
                //         try {
                //             viewTree1.put("screenname", activityName)
                //             viewTree1.put("screenshot", screenshot)
                //             val viewHierarchy = JSONArray()
                //             viewHierarchy.put(ViewTreeSerializer.serialize(viewTree))
                //             viewTree1.put("view", viewHierarchy)
                //         } catch (e: JSONException) {
                //             IndexingWorker.onError()
                //         }
                //         val viewTreeStr: String = viewTree1.toString()
                //         if (!CrashGuard.isDisabled(IndexingWorker::class.java)) {
                //             try {
                //                 if (!CrashGuard.isDisabled(worker)) {
                //                     try {
                //                         // The serialized tree is sent from an executor, off this
                //                         // timer thread.
                //                         com.facebook.j.d().execute(DeferredTask(6, worker, viewTreeStr))
                //                     } catch (ex: Throwable) {
                //                         CrashGuard.record(worker, ex)
                //                     }
                //                 }
                //             } catch (ex: Throwable) {
                //                 CrashGuard.record(IndexingWorker::class.java, ex)
                //             }
                //         }
                // } catch (e: Exception) {
                //         IndexingWorker.onError()
                //     }
            }
            2 -> {
                val status = target as GameStatus
                status.countdown--
                status.runOnUiThread(PlayingUiTask(this,6))
                // Once the countdown reaches 0 the timer is cancelled and cleared, and the
                // activity finishes.
                if (status.countdown <= 0) {
                    if (status.countdownTimer != null) {
                        status.countdownTimer!!.cancel()
                        status.countdownTimer = null
                    }
                    status.finish()
                    status.overridePendingTransition(2130772043, 2130772063)
                }
            }
            3 -> {
                val activity = target as PlayingActivity
                activity.remainingTime--
                activity.runOnUiThread(TaskRunner(this,10))
            }
            else -> {
                val playing = target as LudoBotPlaying
                (playing.scaleFactor) -= playing.progressStep
                if ((playing.scaleFactor) <= 0f) {
                    if (playing.moveTimer != null) {
                        playing.moveTimer!!.cancel()
                        playing.moveTimer = null
                    }
                }
                playing.elapsedTicks++
                if ((playing.elapsedTicks) >= 10) {
                    playing.elapsedTicks = 0
                    (playing.totalSteps)--
                    if ((playing.totalSteps) < 15) {
                        // turnTimer() is only called below 15 steps, while the game is on and not
                        // over.
                        if (GoogleAdsManager.isGameOn() && !(playing.isGameOver)) {
                            MusicManager.turnTimer()
                        }

                        // This only fires when exactly 2 steps remain and the first flag is set.
                        if ((playing.totalSteps) == 2 && (playing.animatedFlags!!)[0]) {
                            playing.runOnUiThread(TaskRunner(this,17))
                        }
                    }
                }
            }
        }
    }
}
