/*
 * Holds one shared DensitySource whose Density has both values fixed at 1 and is created once, so
 * every caller gets the same object. size stays at the interface default.
 */
package unnamed;

/** The cache draw scope's parameters before any are given (Compose's EmptyBuildDrawCacheParams): density 1, font scale 1. */
public final class DensityDefaults {
    public static final DensitySource DEFAULT = new DensitySource() {
        private final Density density = new DensityValues(1f, 1f);

        @Override
        public Density density() {
            return density;
        }
    };

    private DensityDefaults() {
    }
}
