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
 * view indexing) built on their private members; they are kept in library-internals/app/tasks/DelayedTaskLibraryInternals, out of the build, and no app code
 * schedules them.
 */
class DelayedTask(
    val target: Any,
    val type: Int
) : TimerTask() {
    override fun run() {
        when (type) {
            0 -> {
                // (library-internal lines: library-internals/app/tasks/DelayedTaskLibraryInternals.kt, part 1)
            }
            1-> {
                // (library-internal lines: library-internals/app/tasks/DelayedTaskLibraryInternals.kt, part 2)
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
                activity.countdownValue--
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
                        if (GoogleAdsManager.isGameOn && !(playing.isGameOver)) {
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
