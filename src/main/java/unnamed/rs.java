/*
 * Holds one shared chat header whose two fields are empty strings.
 */
package unnamed;

/** Short-named holder: a = the empty chat header. */
public final class rs {
    public static final ts a = new ts("", "");

    private rs() {
    }
}
