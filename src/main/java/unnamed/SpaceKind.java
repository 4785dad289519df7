/*
 * Holds one alias constant, pointing at SpaceWidth.NORMAL, for math parser code.
 */
package unnamed;

/** The space widths under the name the math parser uses: NORMAL is the width of a source space. */
public final class SpaceKind {
    public static final SpaceWidth NORMAL = SpaceWidth.NORMAL;

    private SpaceKind() {
    }
}
