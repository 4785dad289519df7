/*
 * Parses text to numbers, returning null instead of throwing when the text is not a number.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static helpers of several areas; O parses a whole string as a double, or null (kotlin
 * toDoubleOrNull).
 */
public final class r05 {

    private r05() {
    }

    public static Double O(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    /**
     * The Float counterpart of O, delegated to DgNumbers.toFloatOrNull.
     */
    public static Float P(String text) {
        return DgNumbers.toFloatOrNull(text);
    }
}
