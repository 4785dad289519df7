package unnamed;

/**
 * The anchors of an anchored draggable (Compose's DraggableAnchors): a position for each value.
 * {@link l9.Anchors} implements it.
 */
public interface AnchorMap {
    /** The position of value's anchor, or NaN when value has none. */
    float positionOf(Object value);

    /** The value whose anchor is nearest to position, or null when there are no anchors. */
    Object closestAnchor(float position);
}
