/*
 * A value key for a decoded tile. Equality and the hash use only the sample size and the region's
 * bounds and ignore anything else the ResponseScope holds, so two scopes with equal bounds map to
 * the same tile.
 */
package unnamed;

/**
 * One tile of a subsampled image: a region of the full-size image decoded at a sample size (a
 * power of two). Two tiles are equal when both are; StatePoller keys its bitmaps by tile.
 */
public final class RegionTile {
    public final int sampleSize;
    public final ResponseScope region;

    public RegionTile(int sampleSize, ResponseScope region) {
        this.sampleSize = sampleSize;
        this.region = region;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RegionTile && ((RegionTile) other).sampleSize == sampleSize
                && ((RegionTile) other).region.bounds.equals(region.bounds);
    }

    @Override
    public int hashCode() {
        // 31 times the sample size plus the bounds' hash, consistent with equals.
        return 31 * sampleSize + region.bounds.hashCode();
    }

    @Override
    public String toString() {
        return "RegionTile(sampleSize=" + sampleSize + ", " + region + ")";
    }
}
