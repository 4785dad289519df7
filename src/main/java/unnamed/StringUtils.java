package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when text is empty or only whitespace (kotlin CharSequence.isBlank). */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
