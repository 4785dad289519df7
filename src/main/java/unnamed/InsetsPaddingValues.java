/*
 * Adapts an insets source to padding values by asking it for each edge in pixels, measured with
 * the stored density, and converting that to dp with the same density. The left and right edges
 * also pass the layout direction through to the source. Equality and hashCode both use only the
 * insets and the density, so they stay consistent with each other.
 */
package unnamed;

public final class InsetsPaddingValues implements PaddingValues {
    public final InsetsSource insets;
    public final Density density;

    /**
     * The DensityScope passed in is kept as the Density used both to read the insets and to
     * convert pixels to dp.
     */
    public InsetsPaddingValues(InsetsSource insets, DensityScope density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public float calculateTopPadding() {
        return density.pxToDp(insets.getTop(density));
    }

    @Override
    public float calculateLeftPadding(LayoutDirection layoutDirection) {
        return density.pxToDp(insets.getLeft(density, layoutDirection));
    }

    @Override
    public float calculateRightPadding(LayoutDirection layoutDirection) {
        return density.pxToDp(insets.getRight(density, layoutDirection));
    }

    @Override
    public float calculateBottomPadding() {
        return density.pxToDp(insets.getBottom(density));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InsetsPaddingValues)) return false;
        InsetsPaddingValues that = (InsetsPaddingValues) other;
        return Coroutines.isEqual(insets, that.insets) && Coroutines.isEqual(density, that.density);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the insets directly, so a null insets value throws here.
        int result = insets.hashCode();
        // Combines the two field hashes with the usual 31 multiplier, matching the two fields that
        // equals compares.
        result = 31 * result + density.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InsetsPaddingValues(insets=" + insets + ", density=" + density + ")";
    }
}
