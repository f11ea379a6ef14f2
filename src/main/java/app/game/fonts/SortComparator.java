/*
 * Comparator whose ordering is chosen by kind. Kind 0 orders byte arrays by length, then content.
 * Kinds 1 and 2 order "prefix-number" strings by their number, largest first. Kind 3 orders
 * Doubles naturally, and the rest order Files through two CrashlyticsReportPersistence helpers. An
 * instance may only compare the type its kind expects, or a ClassCastException follows.
 */
package app.game.fonts;

import android.os.Handler;

import com.welritia.mindioffline.Playing6player;
import com.welritia.mindioffline.PlayingActivity;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object object, Object opponent) {
        switch (kind) {
            case 0:
                byte[] signature = (byte[]) object;
                byte[] opponentSignature = (byte[]) opponent;
                // Shorter arrays sort first. Equal lengths compare the first differing byte as
                // signed values, so {1, 2} against {1, 5} gives -3.
                if (signature.length != opponentSignature.length) {
                    return signature.length - opponentSignature.length;
                }
                for (int i = 0; i < signature.length; i++) {
                    if (signature[i] != opponentSignature[i]) {
                        return signature[i] - opponentSignature[i];
                    }
                }
                return 0;
            case 1:
                String key = (String) object;
                String opponentKey = (String) opponent;
                Handler handler = Playing6player.handler;
                // Only the text between the first and second "-" counts, read as an int and
                // compared with the arguments swapped for descending order. "a-3" against "b-9"
                // gives 6, so "b-9" sorts first. A missing part or a non-number throws.
                String[] parts = key.split("-");
                String[] opponentParts = opponentKey.split("-");
                int keyValue = Integer.parseInt(parts[1]);
                return Integer.parseInt(opponentParts[1]) - keyValue;
            case 2:
                String entry = (String) object;
                String opponentEntry = (String) opponent;
                Handler activityHandler = PlayingActivity.handler;
                String[] entryParts = entry.split("-");
                String[] opponentEntryParts = opponentEntry.split("-");
                int entryValue = Integer.parseInt(entryParts[1]);
                // Same descending rule as kind 1.
                return Integer.parseInt(opponentEntryParts[1]) - entryValue;
            case 3:
                // Double.compareTo orders -0.0 before 0.0 and NaN after every other value.
                return ((Double) object).compareTo((Double) opponent);
            case 4:
                return CrashlyticsReportPersistence.d((File) object, (File) opponent);
            default:
                return CrashlyticsReportPersistence.c((File) object, (File) opponent);
        }
    }
}
