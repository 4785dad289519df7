/*
 * Keeps one pending result per key class name in a ConcurrentHashMap, so posting and taking may
 * happen on different threads. Posting twice under the same class keeps only the later value.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Results pages leave for the page below them, by key (the key class's name): a page puts one
 * (post), the page it returns to takes it once (entries.remove) when it resumes.
 */
public final class ResultRegistry {
    public final Map<String, Object> entries = new ConcurrentHashMap<>();

    public ResultRegistry() {
    }

    /** Leaves value under key for the page below (replacing one not yet taken). */
    public void post(Class<?> key, Object value) {
        // A null value throws NullPointerException, because ConcurrentHashMap accepts no nulls.
        entries.put(key.getName(), value);
    }
}
