/*
 * Provides two static string joins. concatIndex puts the prefix first despite its parameter order,
 * so concatIndex(3, "item") gives "item3".
 */
package unnamed;

/** String concatenation helpers of the compiled Kotlin templates (s7). */
public final class UtilsEncodingK {
    private UtilsEncodingK() {
    }

    /** prefix + index. */
    public static String concatIndex(int index, String prefix) {
        return prefix + index;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
