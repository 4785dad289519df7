/*
 * Adapts the Mermaid axis arguments to Axis, turning the AxisKind into the scale that Axis
 * expects.
 */
package unnamed;

import java.util.List;

/** A Mermaid xychart axis: title label, scale (categories or linear), range and category labels (see {@link Axis}). */
public class AxisData extends Axis {
    public AxisData(TextLabel title, AxisKind kind, Double min, Double max, List categories) {
        // Any kind that is not a Scale instance, null included, falls back to Scale.Linear.
        super(title, kind instanceof Scale ? (Scale) kind : Scale.Linear, min, max, categories);
    }

    /** A linear axis over [min, max]. */
    public AxisData(TextLabel title, Double min, Double max) {
        super(title, min, max);
    }
}
