package com.utils;

import android.content.Context;

/**
 * Tests' access to the app's preference file: PreferenceManager opens it on a background thread
 * as the process starts, so a test opens it itself before it reads or writes a value.
 */
public final class TestPreferences {
    private TestPreferences() {
    }

    public static void open(Context context) {
        PreferenceManager.preferences = context.getSharedPreferences("MindiOfflinePreference", 0);
        PreferenceManager.editor = PreferenceManager.preferences.edit();
        PreferenceManager.preferences.edit().clear().commit();
    }
}
