/*
 * Holds the shared fallback density that draw scopes use before a real one is set.
 */
package unnamed;

/** Defaults for draw scopes: density 1 and font scale 1 until a real one is given. */
public final class DrawDefaults {
    public static final Density defaultDensity = new DensityValues(1f, 1f);

    private DrawDefaults() {
    }
}
