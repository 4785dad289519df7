/*
 * A contract that supplies a Density. Implementations that know no drawn size inherit the default,
 * SizeValues.Unspecified.
 */
package unnamed;

/**
 * What a cache draw scope (DensityHolder; Compose's BuildDrawCacheParams) reads its density and
 * font scale from.
 */
public interface DensitySource {
    Density density();

    /** The packed size of what is drawn (BuildDrawCacheParams.size); Unspecified before any is given. (s4d) */
    default long size() {
        return SizeValues.Unspecified;
    }
}
