/*
 * Extends FontTables, handing it the scalar and the entries map. The three-argument form merges
 * both direction maps into one insertion-ordered map; the no-argument form starts empty and has no
 * directions. prune is synchronized on the table, so it excludes other synchronized users of the
 * same object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two tables under one name in LayoutRenderer.
 * <ul>
 * <li>A MathVariants table (new LookupTable(minConnectorOverlap, vertical, horizontal)): glyph id
 * to its {@link ClassRules} per direction; as a {@link FontTables}, scalar is the overlap and
 * entries hold both directions, vertical winning.</li>
 * <li>The weak part of the image memory cache (Coil's RealWeakMemoryCache, new LookupTable()):
 * entries maps a {@link MemoryCacheKey} to a list of {@link WeakBitmapEntry}; readers lock it,
 * count lookups in accessCount and call {@link #prune()} now and then.</li>
 * </ul>
 */
public final class LookupTable extends FontTables {
    public final Map vertical;
    public final Map horizontal;
    public int accessCount;

    public LookupTable(int minConnectorOverlap, Map vertical, Map horizontal) {
        super(minConnectorOverlap, merged(vertical, horizontal));
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    /** An empty weak cache. */
    public LookupTable() {
        super(0, new LinkedHashMap());
        this.vertical = Collections.emptyMap();
        this.horizontal = Collections.emptyMap();
    }

    /**
     * Starts from horizontal and then putAll(vertical) overwrites shared keys; e.g. glyph 5
     * present in both ends up with vertical's rules.
     */
    private static LinkedHashMap merged(Map vertical, Map horizontal) {
        LinkedHashMap all = new LinkedHashMap(horizontal);
        all.putAll(vertical);
        return all;
    }

    /** Drops the weak entries whose bitmap was collected, and keys left with none; resets accessCount. */
    public synchronized void prune() {
        // The counter is reset first, so it counts lookups from this prune until the next one.
        accessCount = 0;
        Iterator it = entries.values().iterator();
        while (it.hasNext()) {
            Object value = it.next();
            // Values that aren't ArrayLists are left untouched.
            if (!(value instanceof ArrayList)) {
                continue;
            }
            ArrayList list = (ArrayList) value;
            // An entry whose referent was collected reads null and is removed; list elements of
            // other types are kept.
            list.removeIf(e -> e instanceof WeakBitmapEntry && ((WeakBitmapEntry) e).bitmap.get() == null);
            if (list.isEmpty()) {
                // Removing through the iterator keeps the values() iteration valid while entries
                // shrink.
                it.remove();
            }
        }
    }
}
