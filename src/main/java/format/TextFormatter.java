package format;

/**
 * Builds the resource names that the 4-seat table looks views up by: a prefix and a 1-based
 * number, optionally followed by a suffix ("deck_red_card_" and 2 give "deck_red_card_2").
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String buildName(int number, String prefix) {
        return prefix + number;
    }

    public static String buildNameWithSuffix(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String buildResourceName(int index, String prefix) {
        return prefix + index;
    }
}
