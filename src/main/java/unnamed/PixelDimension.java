/*
 * Holds one image side in whole pixels, compared by value.
 */
package unnamed;

/** A side of px pixels (Coil's Dimension.Pixels). */
public final class PixelDimension extends ImageDimension {
    public final int px;

    public PixelDimension(int px) {
        // Zero and negative sizes are rejected with IllegalArgumentException, so px is always at
        // least 1.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PixelDimension && ((PixelDimension) other).px == px;
    }

    @Override
    public int hashCode() {
        return px;
    }

    @Override
    public String toString() {
        // Prints just the number, e.g. 120.
        return String.valueOf(px);
    }
}
