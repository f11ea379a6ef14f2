package util;

/**
 * Builds the names of resources that come in numbered sets ("chips1".."chips6", "red_3") and
 * joins short texts, as the screens look them up with getIdentifier.
 */
public final class ResourceNameBuilder {
    private ResourceNameBuilder() {
    }

    /** prefix + index, e.g. build(3, "red_") is "red_3". */
    public static String build(int index, String prefix) {
        return prefix + index;
    }

    /** prefix + index + suffix, e.g. indexedName(2, "cap", "6") is "cap26". */
    public static String indexedName(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
