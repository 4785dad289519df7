/*
 * Gives the two enum values under this interface, so callers can write Orientation.Vertical.
 */
package unnamed;

/**
 * The scroll axis (Compose's Orientation) under the name LayoutLambda uses; the values are the enum
 * {@link ji3}, which implements it (so it declares only the constants).
 */
public interface Orientation {
    ji3 Vertical = ji3.Vertical;
    ji3 Horizontal = ji3.Horizontal;
}
