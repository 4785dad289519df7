/*
 * Joins three strings in order; under Java string concatenation a null part appears as "null".
 */
package unnamed;

/** String concatenation helpers. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
