/*
 * Exposes four shared BiasAlignment constants as aliases of the values AlignmentValues already
 * holds, so both names refer to the same instances.
 */
package unnamed;

/** A holder of alignments under the names some files use (see {@link AlignmentValues}). */
public final class Alignments2 {
    public static final BiasAlignment START = AlignmentValues.Start;
    public static final BiasAlignment CENTER = AlignmentValues.Center;
    public static final BiasAlignment CENTER_HORIZONTALLY = AlignmentValues.CenterHorizontally;
    public static final BiasAlignment CENTER_VERTICALLY = AlignmentValues.CenterVertically;

    /**
     * Private, so the holder is never instantiated.
     */
    private Alignments2() {
    }
}
