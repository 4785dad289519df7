/*
 * Wraps a map from values to anchor positions for the superclass.
 */
package unnamed;

import java.util.Map;

/** The anchors of an anchored draggable (Compose's DraggableAnchors): each value's position, in a. */
public class DraggableAnchors extends l9.Anchors {
    public DraggableAnchors(Map<?, Float> positions) {
        // The raw Map cast only bridges the generic types; the same map is passed on.
        super((Map) positions);
    }
}
