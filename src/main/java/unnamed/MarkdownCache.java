/*
 * Chooses the backing map once, at construction. It is either an access-ordered LinkedHashMap that
 * evicts entries beyond limit, or a plain insertion-ordered map that never evicts.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ChatViewModel's cache of parsed markdown by message key ({@link #map}; callers lock on the cache
 * around every use). With a positive limit (mode 1) the least recently used entries beyond
 * limit are dropped; mode 0 keeps every entry (limit is then the initial capacity).
 */
public final class MarkdownCache {
    public final int limit;
    public final byte mode;
    public final Map<String, ParsedMarkdown> map;

    public MarkdownCache(int limit, byte mode) {
        this.limit = limit;
        this.mode = mode;
        if (mode == 1 && limit > 0) {
            // Access order (true) makes a get move the entry to the end, so the eldest entry is
            // the least recently used one.
            this.map = new LinkedHashMap<String, ParsedMarkdown>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, ParsedMarkdown> eldest) {
                    // Runs after each put: with limit 2, the third distinct key evicts the entry
                    // that was touched longest ago.
                    return size() > MarkdownCache.this.limit;
                }
            };
        } else {
            // A negative capacity would make the constructor throw, so Math.max keeps the capacity
            // at 1 or more.
            this.map = new LinkedHashMap<>(Math.max(limit, 1));
        }
    }
}
