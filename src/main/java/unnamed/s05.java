package unnamed;

import kotlin.text.StringsKt;

/**
 * Static helpers of several areas; c0 parses a whole string as a long in a radix, or null
 * (kotlin toLongOrNull).
 */
public final class s05 {

    private s05() {
    }

    public static Long c0(int radix, String text) {
        return StringsKt.toLongOrNull(text, radix);
    }
}
