/*
 * Holds a dialog-button callback whose integer kind picks how its Rx error hooks and string form
 * behave, plus bitmap helpers that create bitmaps through the platform and recycle them. Static
 * helpers check text for substrings and flatten and shorten text for one-line output. The tag
 * writer uses that shortening. The largest part deletes text around a collapsed cursor in an
 * Editable, and only succeeds when an EmojiSpan is touched. In that case it widens the range to
 * cover each touched span and deletes it in one batch edit. The backspace path counts surrogate
 * pairs as single code points.
 */
package com.welritia.mindioffline

import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.emoji2.text.EmojiSpan
import com.utils.OnDialogClick

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.io.PrintWriter
import java.security.MessageDigest

import org.json.JSONException
import org.json.JSONObject

/**
 * kind selects behaviour in handleErrorCode, onSubscribeError and toString. The app posts it as a
 * dialog button (kinds 1 to 3). The other members were small callbacks inside libraries (image
 * loader pools, Rx consumers, text and share helpers); those whose library types are not public
 * API here; they are kept in library-internals/com/welritia/mindioffline/DialogCancelListenerLibraryInternals, out of the build.
 */
open class DialogCancelListener(@JvmField val kind: Int) : OnDialogClick {
    override fun onClick() {
    }
    fun updateDigest(bs: ByteArray, o: Any?, digest: MessageDigest) {
    }

    fun onLevel(level: Int) {
    }
    fun onClear() {
    }
    /**
     * Width i and height i1 go straight to Bitmap.createBitmap, which throws
     * IllegalArgumentException when either is zero or negative.
     */
    fun createBitmap(i: Int, i1: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(i, i1, config);
    /**
     * After recycle the bitmap's pixels are freed, so the caller must not draw or reuse it.
     */
    fun recycleBitmap(toReuse: Bitmap) = toReuse.recycle();
    // (library-internal lines: library-internals/com/welritia/mindioffline/DialogCancelListenerLibraryInternals.kt, part 1)
    fun handleErrorCode(i: Int, o: Any?) {
        // Kind 19 ignores every call. For other kinds, codes 6, 7 and 8 require o to be null or a
        // Throwable, or the cast throws ClassCastException. All other codes do nothing.
        when (kind) {
            19 -> {}
            else -> when (i) {
                6, 7, 8 -> o as Throwable?
                else -> {}
            }
        }
    }
    fun onSubscribeError(o: Any?) {
        // Kind 17 swallows the error, which matches its "EmptyConsumer" string. Every other kind
        // reports the error to RxJavaPlugins.onError. Without a custom handler, that hook passes
        // the error to the thread's uncaught-exception handler.
        when (kind) {
            17 -> {}
            else -> {
                // A null o still gives a non-null cause, because a new NullPointerException is
                // used in its place.
                val e = o as Throwable?
                RxJavaPlugins.onError(OnErrorNotImplementedException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + e,
                        e ?: NullPointerException()))
            }
        }
    }
    fun createBitmapFallback(i: Int, i1: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(i, i1, config);

    /**
     * Only kind 17 names itself. Other kinds keep the default Object string.
     */
    override fun toString(): String = when (kind) {
        17 -> "EmptyConsumer"
        else -> super.toString()
    }

    /**
     * The flag is ignored, and every object built this way gets kind 15.
     */
    constructor(flag: Boolean) : this(15)
    companion object {
        // A page-capture helper whose photo-info type is not public API here; nothing calls it.
        // (library-internal lines: library-internals/com/welritia/mindioffline/DialogCancelListenerLibraryInternals.kt, part 2)

        @JvmStatic
        fun containsAnyOf(ss: Array<String>?, text: String): Boolean {
            // A null array gives false. An empty string in the array matches any text, because
            // contains("") is always true.
            if (ss != null) {
                for (s1 in ss) {
                    if (text.contains(s1)) {
                        return true
                    }
                }
            }
            return false
        }
        @JvmStatic
        fun truncateText(sequence: CharSequence?, i: Int): String {
            var truncated = ""
            if (sequence != null && sequence.length != 0) {
                var txt: String = sequence.toString()
                // " \n" must be replaced before "\n", so "a \nb" becomes "a b" rather than "a  b".
                txt = txt.replace(" \n", " ")
                txt = txt.replace("\n", " ")
                txt = txt.replace("\"", "")
                // The length is checked after cleanup, so "hello world" with i = 5 gives
                // "hello...", which is i + 3 chars. A negative i makes substring throw.
                truncated = if (txt.length > i) {
                    txt.substring(0, i) + "..."
                } else {
                    txt
                }
            }
            return truncated
        }
        /**
         * Deletes text around the cursor, widening the range so that any
         * EmojiSpans it touches are removed whole.
         */
        @JvmStatic
        fun deleteSurroundingCodePoints(
                connection: InputConnection?,
                editable: Editable?,
                leftLength: Int,
                rightLength: Int,
                isBackspace: Boolean
        ): Boolean {
            // Null inputs or negative lengths return false and change nothing.
            if (editable == null || connection == null ||
                    leftLength < 0 || rightLength < 0) {
                return false
            }
            var range = IntArray(2)
            range[0] = Selection.getSelectionStart(editable)
            range[1] = Selection.getSelectionEnd(editable)
            // A real selection (start != end) or a missing cursor returns false. The method only
            // works from a collapsed cursor.
            if (range[0] == -1 || range[1] == -1 || range[0] != range[1]) {
                return false
            }
            if (isBackspace) {
                // On backspace the lengths count code points, and -1 from either walk (a broken
                // surrogate pair) aborts the delete.
                range[0] = findIndexBackward(editable, range[0],
                        Math.max(leftLength, 0))
                range[1] = findIndexForward(editable, range[1],
                        Math.max(rightLength, 0))
                if (range[0] == -1 || range[1] == -1) {
                    return false
                }
            } else {
                // Otherwise the lengths count chars, clamped to the text bounds.
                range[0] = Math.max(range[0] - leftLength, 0)
                range[1] = Math.min(range[1] + rightLength, editable.length)
            }
            // When no EmojiSpan overlaps the range, the method returns false and leaves the text
            // untouched.
            val spans = editable.getSpans(range[0], range[1], EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    // Each span widens the range: a cursor at 5 with leftLength 1 over a span 3..5
                    // deletes 3..5 whole.
                    range[0] = Math.min(start, range[0])
                    range[1] = Math.max(end, range[1])
                }
                range[0] = Math.max(range[0], 0)
                range[1] = Math.min(range[1], editable.length)
                // The batch edit makes the input method see the deletion as one change.
                connection.beginBatchEdit()
                editable.delete(range[0], range[1])
                connection.endBatchEdit()
                return true
            }
            return false
        }
        /**
         * Walks back the given number of code points from [from];
         * returns -1 on a broken surrogate pair or an invalid start.
         */
        private fun findIndexBackward(cs: CharSequence, from: Int, numCodePoints: Int): Int {
            var currentIndex = from
            var waitingHighSurrogate = false
            val length = cs.length
            // A start outside 0..length or a negative count is rejected.
            if (currentIndex < 0 || length < currentIndex || numCodePoints < 0) {
                return -1
            }
            var remaining = numCodePoints
            while (true) {
                if (remaining == 0) {
                    return currentIndex
                }
                // Take "a😀" (chars a, high, low), from 3, count 1. Index 2 is low, so it waits.
                // Index 1 is high, which finishes the count, and the method returns 1.
                currentIndex--
                if (currentIndex < 0) {
                    // If it runs out of text before the count is met, it returns 0. If it stopped
                    // halfway through a pair, it returns -1.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = cs[currentIndex]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    remaining--
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    continue
                }
                if (Character.isHighSurrogate(c)) {
                    // A high surrogate met first has no low surrogate after it inside the range,
                    // so the pair is broken.
                    return -1
                }
                waitingHighSurrogate = true
            }
        }
        /**
         * Walks forward the given number of code points from [from];
         * returns -1 on a broken surrogate pair or an invalid start.
         */
        private fun findIndexForward(cs: CharSequence, from: Int, numCodePoints: Int): Int {
            var currentIndex = from
            var waitingLowSurrogate = false
            val length = cs.length
            // This applies the same input checks as the backward walk.
            if (currentIndex < 0 || length < currentIndex || numCodePoints < 0) {
                return -1
            }
            var remaining = numCodePoints
            while (true) {
                if (remaining == 0) {
                    return currentIndex
                }
                if (currentIndex >= length) {
                    // If it reaches the end early, it returns length. If a high surrogate is still
                    // waiting for its low half, it returns -1.
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = cs[currentIndex]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    currentIndex++
                    waitingLowSurrogate = false
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    currentIndex++
                    continue
                }
                if (Character.isLowSurrogate(c)) {
                    // A low surrogate with no high surrogate before it is a broken pair.
                    return -1
                }
                // After a high surrogate it moves on and only counts the code point once the
                // matching low surrogate follows.
                currentIndex++
                waitingLowSurrogate = true
            }
        }
        /**
         * Write the view's tag into view debug data
         * @param writer the appendable
         * @param view the view
         */
        @JvmStatic
        fun writeViewTag(writer: PrintWriter, view: View) {
            // Only non-empty String tags are written, as " app:tag/" followed by at most 60 chars
            // plus "...", with newlines flattened and quotes removed.
            val tag = view.tag
            if (tag is String) {
                val nameString = tag
                if (nameString.length == 0) {
                    return
                }
                writer.print(" app:tag/")
                writer.print(truncateText(nameString, 60))
            }
        }
        // A share helper for a photo type of the share library, which is not served; nothing calls it.
        // (library-internal lines: library-internals/com/welritia/mindioffline/DialogCancelListenerLibraryInternals.kt, part 3)

    }

    private fun onEventCode(i: Int, o: Any?) {
    }
    private fun onCreate() {
    }
    private fun onStart() {
    }
    private fun onReset() {
    }
    private fun onResume() {
    }
    private fun onPause() {
    }
    private fun onSignal(o: Any?) {
    }
    private fun onStop() {
    }
    private fun onDestroy() {
    }
}
