package compat;

import android.content.pm.PackageInfo;

/**
 * Reads the version code through the API 28 accessor; callers use the deprecated int field on
 * older releases.
 */
public final class VersionHelper {
    private VersionHelper() {
    }

    public static int getVersionCode(PackageInfo packageInfo) {
        return (int) packageInfo.getLongVersionCode();
    }
}
