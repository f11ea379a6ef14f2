package helpers;

import com.utils.Logger;

/**
 * Finishes a log line that the caller has built up to its last value and prints it.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void printAppended(int value, StringBuilder builder) {
        builder.append(value);
        Logger.Print(builder.toString());
    }

    public static void printAppended(String value, StringBuilder builder) {
        builder.append(value);
        Logger.Print(builder.toString());
    }

    public static void printWithValue(int value, StringBuilder builder) {
        builder.append(value);
        Logger.Print(builder.toString());
    }
}
