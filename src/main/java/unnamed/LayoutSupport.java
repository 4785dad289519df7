/*
 * Offers small helpers for the state layout: offsets along a box's width or height, where a
 * centred item starts, string id builders, and map reads by plain string id. Those reads go
 * through MapUtils, which handles both NodeId and String keys.
 */
package unnamed;

import java.util.Map;

/**
 * Small layout helpers of the state layout: centre positions inside boxes and slots, and map
 * reads by plain id of maps keyed by {@link NodeId}. Grab-bag: add members by insertion.
 */
public final class LayoutSupport {
    private LayoutSupport() {
    }

    /** x plus the box's width divided by divisor (divisor 2: the horizontal centre). */
    public static float alongWidth(Bounds bounds, float x, float divisor) {
        // Example: a width of 80 at x 20 with divisor 2 gives 60.
        return x + bounds.size.width / divisor;
    }

    /** y plus the box's height divided by divisor (divisor 2: the vertical centre). */
    public static float alongHeight(Bounds bounds, float y, float divisor) {
        return y + bounds.size.height / divisor;
    }

    /** Where an item of size starts when centred (divisor 2) in a slot of slotSize beginning at start. */
    public static float centerOffset(float slotSize, float size, float divisor, float start) {
        // Example: a slot of 100 starting at 10 with an item of 40 and divisor 2 gives 10 + 60 / 2
        // = 40. An item larger than the slot starts before the slot.
        return start + (slotSize - size) / divisor;
    }

    /** The value stored under id (NodeId or String key); NoSuchElementException when absent (Kotlin getValue). */
    public static Object require(String id, Map map) {
        Object value = MapUtils.lookup(id, map);
        // A null value is ambiguous, so the key is checked separately: a key that is present but
        // mapped to null returns null instead of throwing.
        if (value == null && !MapUtils.containsNodeId(map, id)) {
            throw new java.util.NoSuchElementException("Key " + id + " is missing in the map.");
        }
        return value;
    }

    /** The value stored under id (NodeId or String key), or null. */
    public static Object lookup(Map map, String id) {
        return MapUtils.lookup(id, map);
    }

    /** prefix followed by the key (synthetic ids such as "composite#" + id). */
    public static String concat(String prefix, String key) {
        return prefix + key;
    }

    /** prefix followed by the index (synthetic ids such as "note#" + 3). */
    public static String indexed(int index, String prefix) {
        return prefix + index;
    }
}
