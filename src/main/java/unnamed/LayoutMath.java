/*
 * Small float helpers for centring, plus a map lookup that wraps a string id in NodeId.
 */
package unnamed;

import java.util.Map;

/** Layout arithmetic helpers (grab-bag). Members are added by whoever needs one. */
public class LayoutMath {
    public LayoutMath() {
    }

    /** origin + (outer - inner) / divisor: where an inner extent starts to sit centred on an outer one. */
    public static float centerOffset(float outer, float inner, float divisor, float origin) {
        // For example, outer 100, inner 40, divisor 2 and origin 10 give 10 + 60 / 2 = 40; a
        // divisor of 2 centres, and other divisors shift the start.
        return origin + (outer - inner) / divisor;
    }

    /** (x + bounds.right) / divisor: the horizontal centre of bounds when x is its left. */
    public static float centerX(Bounds bounds, float x, float divisor) {
        // For example, x 10 and a right edge of 50 with divisor 2 give 30, midway between them.
        return (x + bounds.right()) / divisor;
    }

    /** (y + bounds.bottom) / divisor: the vertical centre of bounds when y is its top. */
    public static float centerY(Bounds bounds, float y, float divisor) {
        return (y + bounds.bottom()) / divisor;
    }

    /** The value stored under the node id (NodeId keys), or null. */
    public static Object lookup(Map map, String id) {
        // The string is wrapped before the lookup, so the map is searched with a NodeId key.
        return map.get(new NodeId(id));
    }
}
