/*
 * A key paired with the clean files found for it, handed out by CacheStore.find.
 */
package unnamed;

import java.io.File;

/** A readable view of a clean disk-cache entry (Coil's DiskLruCache.Snapshot): its key and files (metadata, data). */
public final class CacheItem {
    public final String key;
    public final File[] files;

    public CacheItem(String key, File[] files) {
        this.key = key;
        this.files = files;
    }

    /**
     * Index 0 is the metadata file and 1 is the data file; any other index throws.
     */
    public File file(int index) {
        return files[index];
    }
}
