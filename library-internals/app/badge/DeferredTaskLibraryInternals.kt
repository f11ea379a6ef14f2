/*
 * Each partN body casts the holder's target and arg fields to the types one job needs, then runs
 * that job. The jobs are: restarting a once-per-second timer on an IndexingWorker, hashing a
 * string so an unchanged request is not stored again, handing a response or an error to an
 * ApiRequest, dispatching a snapshot of listeners, sending app events, saving a cropped bitmap as
 * an activity result, tracking, and finishing a LoadTask. Many bodies first check
 * CrashGuard.isDisabled for the object or class they touch and pass any Throwable to
 * CrashGuard.record instead of rethrowing it. Because each guarded access has its own try, one
 * failed access skips only that access.
 */
package app.badge

import api.ApiRequest
import app.safe.Registry
import app.safe.Tracker
import app.util.RequestFactory
import auth.AccessTokenProvider
import callbacks.ButtonClickListener
import charset.CharsetHolder
import com.welritia.mindioffline.PlayingOnlineTask
import com.facebook.AccessToken
import converters.EventListBuilder
import coroutines.CancellableCont
import eu.janmuller.android.simplecropimage.CropImage
import futures.ResultFuture
import guard.CrashGuard
import indexing.IndexingWorker
import launch.Launcher
import listeners.ListenerSet
import listeners.Mode
import loader.LoadTask
import threads.PriorityTarget
import upload.EventUploader
import java.io.InputStream

/**
 * Lines of DeferredTask that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that DeferredTask
 * itself compiles; each part stands where the marker "part N" stands in DeferredTask.
 */
private class DeferredTaskLibraryInternals {
    /**
     * Cancels the worker's current timer, clears its task, then starts a new Timer that runs
     * target as a TimerTask and stores it in list.timer. A failed read of the old timer leaves
     * timer null, so only the cancel is skipped.
     */
    fun part1() {
                if (CrashGuard.isDisabled(this)) return
                try {
                    try {
                        // If arg is not an IndexingWorker, the cast throws an Exception, which the
                        // catch below turns into IndexingWorker.reset().
                        val list = arg as IndexingWorker
                        var timer: Timer? = null
                        if (!CrashGuard.isDisabled(IndexingWorker::class.java)) {
                            try {
                                timer = list.timer
                            } catch (th: Throwable) {
                                CrashGuard.record(IndexingWorker::class.java, th)
                            }
                        }
                        // The previous timer is cancelled before the new one is scheduled, so the
                        // two never fire the task side by side.
                        timer?.cancel()
                        if (!CrashGuard.isDisabled(IndexingWorker::class.java)) {
                            try {
                                list.task = null
                            } catch (th: Throwable) {
                                CrashGuard.record(IndexingWorker::class.java, th)
                            }
                        }
                        val timer2 = Timer()
                        // A delay of 0 and a period of 1000 ms run the task at once, then once per
                        // second at a fixed rate, so late runs are caught up.
                        timer2.scheduleAtFixedRate(this.target as TimerTask, 0L, 1000L)
                        // On this path the new timer is already scheduled but is not stored in
                        // list.timer.
                        if (CrashGuard.isDisabled(IndexingWorker::class.java)) {
                            return
                        }
                        try {
                            list.timer = timer2
                        } catch (th2: Throwable) {
                            CrashGuard.record(IndexingWorker::class.java, th2)
                        }
                    } catch (unused: Exception) {
                        IndexingWorker.reset()
                    }
                } catch (th3: Throwable) {
                    CrashGuard.record(this, th3)
                }
    }
    /**
     * Hashes the target string with MD5 into lowercase hex and compares the hash with the worker's
     * task. A request built from the string and the current access token is stored only when the
     * hash differs or could not be computed.
     */
    fun part2() {
                val str3 = this.target as String
                if (CrashGuard.isDisabled(this)) return
                var bigInteger: String? = null
                var accessToken: AccessToken? = null
                try {
                    val bytes = str3.toByteArray(CharsetHolder.UTF_8)
                    // The hash is null when MD5 is unavailable. The comparison below is then
                    // skipped, and the request is stored with a null hash.
                    bigInteger = try {
                        val messageDigest = MessageDigest.getInstance("MD5")
                        messageDigest.update(bytes)
                        val digest = messageDigest.digest()
                        val sb = StringBuilder()
                        for (b in digest) {
                            // Each byte becomes two hex digits, high nibble first; masking with 15
                            // drops the sign bits. For example, byte -1 becomes "f" then "f", so
                            // 16 digest bytes give 32 characters.
                            sb.append(Integer.toHexString((b.toInt() shr 4) and 15))
                            sb.append(Integer.toHexString(b.toInt() and 15))
                        }
                        sb.toString()
                    } catch (unused: NoSuchAlgorithmException) {
                        null
                    }
                    val date: Date = AccessToken.n
                    accessToken = AccessTokenProvider.currentToken()
                } catch (th5: Throwable) {
                    CrashGuard.record(this, th5)
                    return
                }
                val list2 = arg as IndexingWorker
                try {
                    if (bigInteger != null) {
                        // If reading list2.task fails, current stays null, so a non-null hash
                        // never matches and the store goes ahead.
                        var current: Any? = null
                        if (!CrashGuard.isDisabled(IndexingWorker::class.java)) {
                            try {
                                current = list2.task
                            } catch (th4: Throwable) {
                                CrashGuard.record(IndexingWorker::class.java, th4)
                            }
                        }
                        // Nothing to store when the hash is unchanged
                        if (bigInteger == current) {
                            return
                        }
                    }
                    val tag = IndexingWorker.TAG
                    list2.store(RequestFactory.create(str3, accessToken, com.facebook.j.c()), bigInteger)
                } catch (th5: Throwable) {
                    CrashGuard.record(this, th5)
                }
    }
    /**
     * Passes arg's primary value to the request's callback as the response string, then finishes
     * the request, even when there is no callback.
     */
    fun part3() {
                val apiRequest = this.target as ApiRequest
                val responseListener = apiRequest.callback
                responseListener?.onResponse((arg as MultiPurposeHolder).primary as String?)
                apiRequest.finish()
    }
    fun part4() {
                if (CrashGuard.isDisabled(this)) return
                try {
                    var items: CopyOnWriteArraySet<*>? = null
                    // Copies the set's items into a new list and dispatches that copy with the
                    // target Runnable. Changes made to the set during dispatch therefore do not
                    // affect this pass.
                    val listenerSet = arg as ListenerSet
                    if (!CrashGuard.isDisabled(ListenerSet::class.java)) {
                        try {
                            items = listenerSet.items
                        } catch (th6: Throwable) {
                            CrashGuard.record(ListenerSet::class.java, th6)
                        }
                    }
                    // A failed read leaves items null, so !! throws here. The outer catch records
                    // the throw, and nothing is dispatched.
                    val list = ArrayList<Any?>(items!!)
                    val runnable = this.target as Runnable
                    if (CrashGuard.isDisabled(ListenerSet::class.java)) {
                        return
                    }
                    try {
                        listenerSet.dispatch(list, runnable)
                    } catch (th6: Throwable) {
                        CrashGuard.record(ListenerSet::class.java, th6)
                    }
                } catch (th7: Throwable) {
                    CrashGuard.record(this, th7)
                }
    }
    fun part5() {
                    (this.target as PriorityTarget).javaClass
    }
    /**
     * Every pair in arg is handled before any callback in request.f runs. The first throw stops
     * both loops and is recorded.
     */
    fun part6() {
                val request = this.target as com.facebook.p_2
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        for (pair in arg as ArrayList<Pair<*, *>>) {
                            (pair.first as com.facebook.l_2).a(pair.second as com.facebook.q_2)
                        }

                        for (callback in request.f as ArrayList<com.facebook.c_2>) {
                            callback.a(request)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.record(this, th)
                    }
                }
    }
    fun part7() {
                (this.target as Launcher).callback.show(arg as Activity)
    }
    /**
     * Delivers the error first, then finishes the request, in the same order as part3.
     */
    fun part8() {
                val error = this.target as ANError
                val apiRequest = arg as ApiRequest
                apiRequest.onError(error)
                apiRequest.finish()
    }
    /**
     * If building the event list throws, only the outer catch records it. A throw from send is
     * recorded under EventUploader's class.
     */
    fun part9() {
                if (CrashGuard.isDisabled(this)) return
                try {
                    val str3 = arg as String
                    val events = EventListBuilder.build(this.target as com.facebook.appevents.f_2)
                    if (!CrashGuard.isDisabled(EventUploader::class.java)) {
                        try {
                            EventUploader.instance.send(2, str3, events)
                        } catch (th10: Throwable) {
                            CrashGuard.record(EventUploader::class.java, th10)
                        }
                    }
                } catch (th11: Throwable) {
                    CrashGuard.record(this, th11)
                }
    }
    fun part10() {
                val bitmap = arg as Bitmap
                val cropImage = this.target as CropImage
                // When cropImage.d is set, the bitmap is compressed at quality 90 and written
                // there. Data is then copied from the file at cropImage.w to cropImage.q, and an
                // OK result is returned. Without d, the activity only finishes.
                if (cropImage.d != null) {
                    var outputStream: OutputStream? = null
                    var inputStream: InputStream? = null
                    var fileOutputStream: OutputStream? = null
                    try {
                        outputStream = cropImage.o.openOutputStream(cropImage.d)
                        // openOutputStream may return null. Compression is then skipped, but the
                        // file copy still runs.
                        if (outputStream != null) {
                            bitmap.compress(cropImage.c, 90, outputStream)
                        }
                        // d is replaced before the copy, so the intent built below uses this file
                        // Uri rather than the one written above.
                        cropImage.d = Uri.fromFile(File(cropImage.w))
                        inputStream = cropImage.contentResolver.openInputStream(cropImage.d)
                        fileOutputStream = FileOutputStream(cropImage.q)
                        val buf = ByteArray(1024)
                        var len: Int
                        while (true) {
                            len = inputStream!!.read(buf)
                            // read returns -1 at end of stream. Each write copies only len bytes,
                            // so a short final chunk is not padded.
                            if (len == -1) break
                            fileOutputStream.write(buf, 0, len)
                        }
                    } catch (e: IOException) {
                        // A result of 0 is RESULT_CANCELED. The return skips the success intent,
                        // and the finally block still closes all three streams.
                        cropImage.setResult(0)
                        cropImage.finish()
                        return
                    } finally {
                        // Each close has its own try, so one failing close does not skip the
                        // others.
                        if (outputStream != null) {
                            try {
                                outputStream.close()
                            } catch (ignored: Throwable) {
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close()
                            } catch (ignored: Throwable) {
                            }
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close()
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    val extras = Bundle()
                    val intent = Intent(cropImage.d.toString())
                    intent.putExtras(extras)
                    intent.putExtra("image-path", cropImage.q)
                    val defaultDisplay = cropImage.windowManager.defaultDisplay
                    var orientationInDegrees = 0
                    // Surface rotation constants 1, 2 and 3 map to 90, 180 and 270 degrees.
                    // Rotation 0, and any other value, leaves 0; for example, rotation 2 gives
                    // 180.
                    when (defaultDisplay.rotation) {
                        1 -> orientationInDegrees = 90
                        2 -> orientationInDegrees = 180
                        3 -> orientationInDegrees = 270
                    }
                    intent.putExtra("orientation_in_degrees", orientationInDegrees)
                    // A result of -1 is RESULT_OK.
                    cropImage.setResult(-1, intent)
                    cropImage.finish()
                    return
                }
                cropImage.finish()
    }
    fun part11() {
                // A throw from reading Registry.names also skips the track call. Tracking passes
                // an empty float array.
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        val names = Registry.names
                        Tracker.track(arg as String, target as String, FloatArray(0))
                    } catch (th: Throwable) {
                        CrashGuard.record(this, th)
                    }
                }
    }
    fun part12() {
                val loadTask = this.target as LoadTask
                val data = arg
                // The atomic cancelled flag chooses which loader callback receives the data. State
                // becomes 3 only after that dispatch returns, whichever branch ran.
                if (loadTask.cancelled.get()) {
                    loadTask.loader.dispatchOnCancelled(loadTask, data)
                } else {
                    loadTask.loader.dispatchOnLoadComplete(loadTask, data)
                }
                loadTask.state = 3
    }
    // part 13
    constructor(arg: ListenerSet) : this(8, arg, Mode.DEFAULT)
}
