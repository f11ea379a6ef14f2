/*
 * Static logging helpers that write at error level with android.util.Log. Print and
 * printJSONObject split long text into 4000-character pieces. Every method first checks isShow,
 * which is a false constant, so none of them writes anything as the code stands.
 */
package com.utils;

import android.util.Log;

public class Logger {

    /**
     * Long messages are logged in pieces of at most this many characters.
     */
    private static final int MAX_LOG_LENGTH = 4000;
    private static final String TAG = "Mindi Offline";
    private static final boolean isShow = false;


    public static void Print(String text) {
        if (isShow) {
            // Uses the default tag, then follows the same chunked path as the two-argument
            // version.
            Print(TAG, text);
        }
    }

    public static void Print(String TAG, String text) {
        if (isShow) {
            int start = 0;
            int end = MAX_LOG_LENGTH;
            // Counts the full chunks. Text of 9000 characters gives 2, so the loop runs three
            // times: 0–4000, 4000–8000, and 8000–9000 from the else branch.
            int numOfatachedArrays = Math.floorDiv(text.length(), MAX_LOG_LENGTH);
            int counter = 0;
            do {
                String strLog;
                if (counter < numOfatachedArrays) {
                    strLog = text.substring(start, end);

                } else {
                    // The last pass always runs to the end of the text. When the length is an
                    // exact multiple of 4000, for example 8000, this last piece is an empty
                    // substring(8000, 8000).
                    end = text.length();
                    strLog = text.substring(start, end);
                }
                counter++;
                start += MAX_LOG_LENGTH;
                end += MAX_LOG_LENGTH;
                Log.e(TAG, strLog);
            } while (counter <= numOfatachedArrays);
        }
    }

    /**
     * Logs in a single call, so text longer than the logcat line limit is not split.
     */
    public static void print(String TAG, String text) {
        if (isShow) {
            Log.e(TAG, text);
        }
    }


    public static void e(String TAG, String text) {
        if (isShow) {
            Log.e(TAG, text);
        }
    }

    public static void printJSONObject(String TAG, String text) {
        if (isShow) {
            int start = 0;
            int end = MAX_LOG_LENGTH;
            int numOfatachedArrays = Math.floorDiv(text.length(), MAX_LOG_LENGTH);
            int counter = 0;
            do {
                String strLog;
                if (counter < numOfatachedArrays) {
                    strLog = text.substring(start, end);

                } else {
                    end = text.length();
                    strLog = text.substring(start, end);
                }
                counter++;
                start += MAX_LOG_LENGTH;
                end += MAX_LOG_LENGTH;

                // The counter is incremented before this line, so chunks are tagged thetrace1,
                // thetrace2 and so on. The caller's TAG is not used here.
                Log.e("thetrace" + counter, strLog);

            } while (counter <= numOfatachedArrays);
        }
    }


}
