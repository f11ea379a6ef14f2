// Stand-in for Firebase Crashlytics' report store (com.google.firebase.crashlytics.internal
// .persistence.CrashlyticsReportPersistence): no reports are kept here; only the two file orderings
// app.game.fonts.SortComparator (kinds 4 and 5) calls remain, both by file name.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    private CrashlyticsReportPersistence() {
    }

    /** Oldest first: ascending file name. */
    public static int c(File file, File other) {
        return file.getName().compareTo(other.getName());
    }

    /** Latest first: descending file name (session ids grow with time). */
    public static int d(File file, File other) {
        return other.getName().compareTo(file.getName());
    }
}
