/*
 * Wraps Integer.parseInt so that unreadable input gives null instead of an exception.
 */
package unnamed;

/** String-to-number helpers (grab-bag). Members are added by whoever needs one. */
public class StringConversions {
    public StringConversions() {
    }

    /** text as an int in radix, or null when it is not one (Kotlin toIntOrNull(radix)). */
    public static Integer parseInt(int radix, String text) {
        try {
            // Null text and a radix outside 2 to 36 also raise NumberFormatException, so they also
            // give null; (16, "ff") gives 255.
            return Integer.valueOf(Integer.parseInt(text, radix));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
