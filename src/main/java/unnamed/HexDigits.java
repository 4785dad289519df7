/*
 * Lookup table in which index 0 to 15 gives that value's lowercase hexadecimal digit, e.g. 11
 * gives 'b'.
 */
package unnamed;

/** The hexadecimal digits, lower case. */
public final class HexDigits {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
