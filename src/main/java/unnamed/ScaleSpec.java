/*
 * Holds a single scale factor, with a shared identity value of 1.
 */
package unnamed;

/** A scale factor (Defaults.scale: the identity). */
public final class ScaleSpec {
    /**
     * A factor of 1 leaves sizes unchanged.
     */
    public static final ScaleSpec IDENTITY = new ScaleSpec(1.0F);

    public final float factor;

    public ScaleSpec(float factor) {
        this.factor = factor;
    }
}
