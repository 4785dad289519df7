/*
 * Builds, from a directory and a key, the clean and dirty paths of an entry's two slots; the paths
 * are fixed at construction.
 */
package unnamed;

import java.io.File;

/**
 * One entry of the disk cache (Coil's DiskLruCache.Entry): its key and its two files, metadata
 * (index 0) and data (index 1), clean as "key.0"/"key.1" and, while being written, dirty as
 * "key.0.tmp"/"key.1.tmp" in the cache directory.
 */
public final class CacheKeyHolder {
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    /**
     * Only computes File paths. It neither creates nor checks any file, so it is cheap to build
     * just to look paths up.
     */
    public CacheKeyHolder(File directory, String key) {
        this.key = key;
        this.cleanFiles = new File[] {new File(directory, key + ".0"), new File(directory, key + ".1")};
        this.dirtyFiles = new File[] {new File(directory, key + ".0.tmp"), new File(directory, key + ".1.tmp")};
    }
}
