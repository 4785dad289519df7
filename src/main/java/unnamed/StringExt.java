/*
 * A holder of two static delegates that cannot be instantiated; each passes its CharSequence to
 * the Kotlin standard library and returns the result unchanged.
 */
package unnamed;

/** Kotlin's CharSequence helpers under the name some actions use (kotlin.text.StringsKt does the work). */
public final class StringExt {
    private StringExt() {
    }

    /** text without leading and trailing whitespace (Kotlin's CharSequence.trim()). */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
