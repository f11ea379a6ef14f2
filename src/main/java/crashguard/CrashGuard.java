package crashguard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Switches off a piece of code after it has thrown once: record(o, t) marks the object (or the
 * class, when a Class is given) and isDisabled(o) then answers true for it, so the guarded code
 * is skipped instead of failing again.
 */
public final class CrashGuard {
    private static final String TAG = "CrashGuard";
    private static final Set<Object> crashed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private CrashGuard() {
    }

    public static boolean isDisabled(Object o) {
        return o != null && crashed.contains(o);
    }

    public static void record(Object o, Throwable t) {
        if (o == null) {
            return;
        }
        crashed.add(o);
        Log.w(TAG, "disabled after a failure: " + o, t);
    }
}
