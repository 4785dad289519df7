/*
 * Two axis constants serving both the drag and layout orientation interfaces.
 */
package unnamed;

/** A scroll or layout axis (Compose's Orientation) under its short name. */
public enum ji3 implements DragOrientation, Orientation {
    Vertical,
    Horizontal
}
