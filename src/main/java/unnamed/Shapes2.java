/*
 * Forwards rounded(radius) unchanged to Shapes.rounded, so it gives the same dp corner on all four
 * corners.
 */
package unnamed;

/** Shape factories under the name some files use (see {@link Shapes}). */
public final class Shapes2 {
    private Shapes2() {
    }

    /** Rounded corners of {@code radius} dp on all four corners (Compose's RoundedCornerShape(radius.dp)). */
    public static RoundedCornerShapeImpl rounded(float radius) {
        return Shapes.rounded(radius);
    }
}
