/*
 * Adds only the layout direction to Density; isLookingAhead defaults to false for implementers
 * that never look ahead.
 */
package unnamed;

/** Density and layout direction for intrinsic measurements (Compose's IntrinsicMeasureScope). */
public interface IntrinsicMeasureScope extends Density {
    LayoutDirection getLayoutDirection();

    default boolean isLookingAhead() {
        return false;
    }
}
