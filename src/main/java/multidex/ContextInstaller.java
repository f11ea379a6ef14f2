package multidex;

import android.content.Context;
import android.util.Log;

/**
 * Installs the secondary dex files of the APK for the given context. Since API 21 (the app's
 * minSdkVersion) the runtime loads every dex file of the APK itself, so there is nothing left to
 * patch into the class loader and install only logs that.
 */
public final class ContextInstaller {
    private static final String TAG = "MultiDex";

    private ContextInstaller() {
    }

    public static void install(Context context) {
        Log.i(TAG, "VM has multidex support, MultiDex support library is disabled.");
    }
}
