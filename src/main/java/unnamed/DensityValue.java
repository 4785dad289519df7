/*
 * An immutable pair compared field by field with primitive ==, so a NaN field never equals itself,
 * and 0.0 equals -0.0.
 */
package unnamed;

/** A density and font scale pair (Compose's DensityImpl value). */
public final class DensityValue {
    public final float density;
    public final float fontScale;

    public DensityValue(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DensityValue && ((DensityValue) other).density == density && ((DensityValue) other).fontScale == fontScale;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual multiplier of 31.
        return Float.hashCode(density) * 31 + Float.hashCode(fontScale);
    }
}
