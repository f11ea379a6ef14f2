package androidx.datastore.preferences.protobuf;

/**
 * The app's string-building steps that the shrinker moved under this name (not part of any
 * library): each returns the text or builder that the caller goes on with.
 */
public final class g_2 {
    private g_2() {
    }

    /** prefix + value, e.g. j(7, "0") is "07". */
    public static String j(long value, String prefix) {
        return prefix + value;
    }

    /** A builder holding before + value + after, for the caller to append to. */
    public static StringBuilder s(int value, String before, String after) {
        StringBuilder builder = new StringBuilder(before);
        builder.append(value);
        builder.append(after);
        return builder;
    }

    /** A builder holding a + first + b + second + c. */
    public static StringBuilder t(String a, int first, String b, int second, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(first);
        builder.append(b);
        builder.append(second);
        builder.append(c);
        return builder;
    }
}
