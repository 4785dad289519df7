/*
 * Stores a corner radius as a unit code plus a number. It converts to pixels only when the shape's
 * size and the density are known. Equality and hashing use both fields, so the same number in
 * different units counts as a different size.
 */
package unnamed;

/** A corner radius (Compose's CornerSize): in dp, in pixels, or a percent of the shape's smaller side. */
public final class CornerSize {
    public static final int DP = 0, PX = 1, PERCENT = 2;
    /**
     * Zero pixels converts to 0 for any size and density.
     */
    public static final CornerSize ZERO = new CornerSize(PX, 0f);

    public final int unit;
    public final float value;

    public CornerSize(int unit, float value) {
        this.unit = unit;
        this.value = value;
    }

    public static CornerSize dp(float dp) {
        return new CornerSize(DP, dp);
    }

    public static CornerSize px(float px) {
        return new CornerSize(PX, px);
    }

    public static CornerSize percent(float percent) {
        return new CornerSize(PERCENT, percent);
    }

    /** The radius in pixels for a shape of packed Size {@code shapeSize}. */
    public float toPx(long shapeSize, Density density) {
        switch (unit) {
            case DP: return density.dpToPx(value);
            // Example: 50 percent on a 200 by 80 shape uses the smaller side, so 80 * 0.5 = 40 px.
            case PERCENT: return SizeValues.minDimension(shapeSize) * (value / 100f);
            // PX, and any unit code other than DP or PERCENT, is taken as pixels as it stands.
            default: return value;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerSize && ((CornerSize) other).unit == unit && ((CornerSize) other).value == value;
    }

    @Override
    public int hashCode() {
        return unit * 31 + Float.hashCode(value);
    }

    @Override
    public String toString() {
        return unit == DP ? "CornerSize(size = " + value + ".dp)" : unit == PX ? "CornerSize(size = " + value + ".px)"
                : "CornerSize(size = " + value + "%)";
    }
}
