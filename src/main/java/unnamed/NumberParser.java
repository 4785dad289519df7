/*
 * Two forwarders to NumberParsing with no logic of their own: use parseFloatOrNull for plain
 * decimal text and toFloatOrNull for the wider set of forms.
 */
package unnamed;

/** Lenient number reading of diagram attribute values (Kotlin's toFloatOrNull). */
public final class NumberParser {
    private NumberParser() {
    }

    /** text as a decimal float, or null when it is not one. */
    public static Float parseFloatOrNull(String text) {
        return NumberParsing.parseFloatOrNull(text);
    }

    /** text as a float in any form Kotlin's toFloatOrNull accepts, or null. */
    public static Float toFloatOrNull(String text) {
        return NumberParsing.toFloatOrNull(text);
    }
}
