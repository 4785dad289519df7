/*
 * Adds no state of its own to ClusterDefaults.
 */
package unnamed;

/** A cluster style under the name the activity files use; it is a {@link ClusterDefaults}. */
public class ClusterStyle extends ClusterDefaults {
    public ClusterStyle(ColorValue fill, ColorValue stroke, Float strokeWidth) {
        super(fill, stroke, strokeWidth);
    }

    /**
     * Returns c itself when it is already a ClusterStyle; otherwise copies fill, stroke and width
     * into a new one.
     */
    public static ClusterStyle of(ClusterDefaults c) {
        return c instanceof ClusterStyle ? (ClusterStyle) c : new ClusterStyle(c.fill, c.stroke, c.strokeWidth);
    }
}
