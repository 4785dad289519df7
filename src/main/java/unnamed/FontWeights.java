/*
 * Aliases FontWeight constants for screen use. Both fields refer to the shared instances, not to
 * copies.
 */
package unnamed;

/** Font weights under the names some screens use: headline = semi-bold (600). */
public final class FontWeights {
    public static final FontWeight headline = FontWeight.SEMI_BOLD;

    private FontWeights() {
    }

    /** Medium (500) (s11). */
    public static final FontWeight MEDIUM = FontWeight.MEDIUM;
}
