/*
 * Mutable holder for one SharedPreferences reference, set by callers.
 */
package com.welritia.mindioffline;

import android.content.SharedPreferences;

public final class PreferencesHolder
{
    public SharedPreferences preferences;
}
