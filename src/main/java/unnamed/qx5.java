/*
 * Holds static string helpers; c concatenates in order, so a null argument appears as the text
 * "null".
 */
package unnamed;

/** String helpers (grab-bag: add members by insertion). */
public final class qx5 {
    private qx5() {
    }

    /** The four strings joined. */
    public static String c(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
