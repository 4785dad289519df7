package unnamed;

/**
 * What a cache draw scope (DensityHolder; Compose's BuildDrawCacheParams) reads its density and
 * font scale from.
 */
public interface DensitySource {
    Density density();
}
