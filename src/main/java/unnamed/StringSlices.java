/*
 * Returns the part of a string after the first occurrence of a character, or a caller-given
 * fallback when the character is absent.
 */
package unnamed;

/** Kotlin substringAfter(char, missing) (s7). */
public final class StringSlices {
    private StringSlices() {
    }

    public static String afterChar(String text, char delimiter, String missing) {
        int i = text.indexOf(delimiter);
        return i < 0 ? missing : text.substring(i + 1);
    }
}
