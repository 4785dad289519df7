/*
 * Thin static front to helpers in FormatTemplates and MapUtils, giving the renderers one place for
 * centre calculations and node lookups.
 */
package unnamed;

import java.util.Map;

/** Static geometry and lookup helpers of the diagram renderers. Members are added by whoever needs one. */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** (x + bounds.right) / divisor: with x = the left edge and divisor 2, the box's horizontal centre. */
    public static float centerX(Bounds bounds, float x, float divisor) {
        // Example: for a box with left 10 and right 50, passing x = 10 and divisor 2 gives 30.
        return FormatTemplates.centerX(bounds, x, divisor);
    }

    /** (y + bounds.bottom) / divisor: with y = the top edge and divisor 2, the box's vertical centre. */
    public static float centerY(Bounds bounds, float y, float divisor) {
        return FormatTemplates.centerY(bounds, y, divisor);
    }

    /** The node stored under id (NodeId or plain string keys), or null. */
    public static Object getNode(Map nodesById, String id) {
        // Argument order is reversed for MapUtils.lookup, which takes the id first.
        return MapUtils.lookup(id, nodesById);
    }
}
