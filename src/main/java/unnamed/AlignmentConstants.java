/*
 * Four static aliases that refer to the very objects in AlignmentValues, so identity comparisons
 * agree under either name; the class cannot be instantiated.
 */
package unnamed;

/** A holder of alignments under the names some files use (see {@link AlignmentValues}). */
public final class AlignmentConstants {
    public static final BiasAlignment TOP_START = AlignmentValues.TopStart;
    public static final BiasAlignment CENTER_START = AlignmentValues.CenterStart;
    public static final BiasAlignment CENTER = AlignmentValues.Center;
    public static final BiasAlignment CENTER_END = AlignmentValues.CenterEnd;

    private AlignmentConstants() {
    }
}
