/*
 * Parses text to a Float through Kotlin's toFloatOrNull, giving null instead of an exception on
 * malformed input.
 */
package unnamed;

/** Text to numbers without exceptions (Kotlin's String.toFloatOrNull). */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Float toFloatOrNull(String text) {
        return kotlin.text.StringsKt.toFloatOrNull(text);
    }
}
