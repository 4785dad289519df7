/*
 * Lets drag code move an anchored offset through one method, with a static helper that fills in
 * zero velocity when none is known.
 */
package unnamed;

/**
 * What a drag of an anchored draggable may do (Compose's AnchoredDragScope): move the offset.
 */
public interface AnchorDragScope {
    /** Moves the offset to newOffset, remembering the velocity the drag had. */
    void dragTo(float newOffset, float lastKnownVelocity);

    /** dragTo with no known velocity (Kotlin's default argument). */
    static void dragTo(AnchorDragScope scope, float newOffset) {
        scope.dragTo(newOffset, 0.0F);
    }
}
