/*
 * Wraps a cache item and exposes two of its files: index 0 is returned as the metadata file and
 * index 1 as the data file.
 */
package unnamed;

import java.io.File;

/** A disk-cache hit (Coil's DiskCache.Snapshot): the metadata and data files of the entry. */
public final class CachedEntry {
    public final CacheItem item;

    public CachedEntry(CacheItem item) {
        this.item = item;
    }

    public File getMetadata() {
        return item.file(0);
    }

    public File getData() {
        return item.file(1);
    }
}
