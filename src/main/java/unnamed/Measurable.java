/*
 * Declares how a layout asks a child for a placeable under packed constraints, and for its
 * intrinsic size along one axis given the other.
 */
package unnamed;

/** Something a layout can measure once per pass (Compose's Measurable): a child or the next modifier. */
public interface Measurable {
    LayoutPlaceable measure(long constraints);

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    /** Data the parent reads from the child's modifiers (weights, alignment), or null. */
    default Object getParentData() {
        // Null means the child's modifiers supplied no parent data.
        return null;
    }
}
