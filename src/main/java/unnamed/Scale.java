/*
 * Names the two kinds of axis scale a chart can use.
 */
package unnamed;

/** A chart axis scale: categories (one slot per label) or a linear numeric range. */
public enum Scale implements AxisType, AxisKind {
    Category,
    Linear
}
