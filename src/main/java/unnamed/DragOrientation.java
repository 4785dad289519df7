package unnamed;

/**
 * The axis a draggable moves along (Compose's Orientation) under the name some nodes use; the
 * values are the enum {@link ji3}, which implements it.
 */
public interface DragOrientation {
}
