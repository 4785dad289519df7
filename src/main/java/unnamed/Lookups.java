/*
 * Stateless static helpers; both lookups go through MapUtils.lookup, so they share its key form.
 */
package unnamed;

import java.util.Map;

/** Static lookups by node id (maps keyed by NodeId or by the plain id). Members are added by whoever needs one. */
public final class Lookups {
    private Lookups() {
    }

    /** The box laid out for the node id, or null. */
    public static Object getBounds(String id, Map nodeBounds) {
        return MapUtils.lookup(id, nodeBounds);
    }

    /** The entry stored for the node id, or null. */
    public static Object getEntry(String id, Map map) {
        return MapUtils.lookup(id, map);
    }

    /** A builder starting with text. */
    public static StringBuilder builderOf(String text) {
        // text becomes the initial content, not a capacity.
        return new StringBuilder(text);
    }
}
