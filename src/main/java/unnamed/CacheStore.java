/*
 * Represents the cache directory, created on construction, and answers lookups by checking whether
 * both clean files of a key exist.
 */
package unnamed;

import java.io.File;

/**
 * The disk cache's directory of entries (Coil's DiskLruCache): an entry is readable once both its
 * clean files exist. Edits ({@link CacheEntryHolder}) lock it while they complete.
 */
public final class CacheStore {
    public final File directory;

    public CacheStore(File directory) {
        this.directory = directory;
        // The result of mkdirs is ignored, so a directory that cannot be created shows up later as
        // find returning null or as failed commits.
        directory.mkdirs();
    }

    /** The clean entry for key, or null when it is not (fully) written. */
    public synchronized CacheItem find(String key) {
        CacheKeyHolder entry = new CacheKeyHolder(directory, key);
        for (File f : entry.cleanFiles) {
            if (!f.isFile()) {
                return null;
            }
        }
        return new CacheItem(key, entry.cleanFiles);
    }
}
