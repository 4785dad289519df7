/*
 * Two plain maps keyed by string, which callers fill and read directly. Positions are stored as
 * Object, so readers cast to the saved type.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-document scroll memory: the position saved under each key ({@link ScrollPosition} or
 * {@link ListPosition}) and the document's anchored entries by key (a footnote's key to its laid-out
 * entry; null while the entry is not laid out yet).
 */
public class ScrollPositionStore {
    public final Map<String, Object> scrollPositions = new HashMap<>();
    public final Map<String, Object> entries = new HashMap<>();

    /** Whether the entry of key is there and laid out, so it can be shown. */
    public boolean isReady(String key) {
        // Also false for a missing key, since get returns null in both cases.
        return entries.get(key) != null;
    }
}
