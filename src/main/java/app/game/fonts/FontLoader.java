/*
 * Fetches downloadable fonts through FontsContractCompat and turns the outcome into a
 * TypefaceResult, keeping built typefaces in an LRU cache keyed by the caller's string. The static
 * block also creates a single-thread executor, a lock and a map of pending requests; loadFont uses
 * none of them, while ResultDispatcher takes the lock to hand one result to each consumer waiting
 * on a key. Codes are 0 for success, -1 when the provider package isn't found, -2 or -3 for fetch
 * failures, a positive code from a font, or 1 when the provider returned no fonts.
 */
package app.game.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.util.List;

public abstract class FontLoader {
    public static final LruCache typefaceCache;
    public static final ThreadPoolExecutor executor;
    public static final SimpleArrayMap pendingRequests;
    public static final Object lock;

    static {
        // At most 16 typefaces are kept; requests passing the same key string share one entry.
        typefaceCache = new LruCache(16);
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory();
        priorityThreadFactory.threadName = "fonts-androidx";
        // 10 is Android's background thread priority, applied by PriorityThread when each thread
        // starts running.
        priorityThreadFactory.priority = 10;
        // Core size 0, maximum 1 and an unbounded queue mean at most one font thread runs while
        // further tasks wait in the queue. With allowCoreThreadTimeOut, an idle thread ends after
        // 10 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), priorityThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new SimpleArrayMap();
    }

    public static TypefaceResult loadFont(String str, Context context, ResumeStateStore fontRequest, int i) {
        int code = 1;
        LruCache cache = typefaceCache;

        // A cache hit returns at once without contacting the provider.
        Typeface cachedTypeface = (Typeface) cache.get(str);
        if (cachedTypeface != null) {
            return new TypefaceResult(cachedTypeface);
        }
        FontFamilyResult fetchResult;
        try {
            // The mode-0 ResumeStateStore carries the request: whoIsPlaying is the authority,
            // prefsEditorHolder the package, prefs the query and usernames the certificate lists.
            fetchResult = FontsContractCompat.fetchFonts(context, null, new FontRequest((String) fontRequest.whoIsPlaying,
                    (String) fontRequest.prefsEditorHolder, (String) fontRequest.prefs, (List<List<byte[]>>) fontRequest.usernames));
        } catch (PackageManager.NameNotFoundException unused) {
            return new TypefaceResult(-1);
        }
        int status = fetchResult.getStatusCode();
        FontInfo[] fonts = fetchResult.getFonts();
        // A non-zero fetch status maps 1 to -2 and any other status to -3. Status 0 with a null or
        // empty font array leaves the code at 1.
        if (status != 0) {
            code = -3;
            if (status == 1) {
                code = -2;
            }
        } else if (fonts != null && fonts.length != 0) {
            code = 0;
            // the first font with a non-zero result code decides the outcome
            for (FontInfo font : fonts) {
                int resultCode = font.getResultCode();
                if (resultCode != 0) {
                    if (resultCode < 0) {
                        code = -3;
                    } else {
                        // Positive per-font codes pass through unchanged and negative ones
                        // collapse to -3, so codes {0, 3, -1} give 3.
                        code = resultCode;
                    }
                    break;
                }
            }
        }
        if (code != 0) {
            return new TypefaceResult(code);
        }
        // i is the style passed to createFromFontInfo. A null typeface is reported as -3 and
        // nothing is cached.
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, i);
        if (typeface != null) {
            cache.put(str, typeface);
            return new TypefaceResult(typeface);
        }
        return new TypefaceResult(-3);
    }

    /**
     * The typeface of a bundled font file (res/font or res/raw), as the screens set on their texts.
     */
    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
