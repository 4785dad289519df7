/*
 * Holds a fixed density and font scale, answers both through the getters of the interfaces it
 * implements, and compares instances by value.
 */
package unnamed;

/** A plain density (Compose's Density(density, fontScale)). */
public final class DensityValues implements Density, DisplayDensity, DensityScope, xv0 {
    public final float density;
    public final float fontScale;

    public DensityValues(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    @Override
    public boolean equals(Object other) {
        // Both floats are compared with ==, so two instances are equal only when density and font
        // scale match exactly.
        return other instanceof DensityValues && ((DensityValues) other).density == density
                && ((DensityValues) other).fontScale == fontScale;
    }

    @Override
    public int hashCode() {
        // Mixes the two float hashes with the usual 31 multiplier, so swapped values such as (2,
        // 1) and (1, 2) usually hash differently.
        return Float.hashCode(density) * 31 + Float.hashCode(fontScale);
    }

    @Override
    public String toString() {
        return "Density(density=" + density + ", fontScale=" + fontScale + ")";
    }
}
