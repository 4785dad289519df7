/*
 * Commits or discards one edit of a disk-cache entry. The key is turned into clean and dirty file
 * paths in the store's directory. After the caller has written dirty files, complete(true) renames
 * each written one over its clean file and deletes the rest, while complete(false) deletes all of
 * them. Each editor completes only once.
 */
package unnamed;

import java.io.File;

/**
 * An edit of one disk-cache entry (Coil's DiskLruCache.Editor): the caller writes the entry's
 * dirty files, then complete(true) makes them the clean files (a file not written keeps its clean
 * version), complete(false) throws them away. Callers hold the store's lock around complete.
 */
public final class CacheEntryHolder {
    public final CacheStore store;
    public final CacheKeyHolder entry;
    private boolean done;

    public CacheEntryHolder(CacheStore store, String key) {
        this.store = store;
        this.entry = new CacheKeyHolder(store.directory, key);
    }

    public void complete(boolean success) {
        // A second call throws, because done was set by the first call.
        if (done) {
            throw new IllegalStateException("editor is closed");
        }
        done = true;
        for (int i = 0; i < entry.dirtyFiles.length; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success && dirty.isFile()) {
                File clean = entry.cleanFiles[i];
                // The old clean file is deleted first, since File.renameTo may fail when its
                // target already exists on some platforms.
                clean.delete();
                if (!dirty.renameTo(clean)) {
                    throw new IllegalStateException("failed to commit " + clean);
                }
            } else {
                // Dirty files are removed both on abort and, on success, for slots that were never
                // written, so the clean file for that slot stays as it was.
                dirty.delete();
            }
        }
    }
}
