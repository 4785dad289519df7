/*
 * Contract for nodes that receive pointer events. Each pass of each event arrives through
 * onPointerEvent with its pass number, and onCancelPointerInput reports that the current input was
 * cancelled.
 */
package unnamed;

/**
 * A modifier node that receives pointer events (Compose's PointerInputModifierNode). Each event is
 * delivered in three passes (0 Initial root to leaf, 1 Main leaf to root, 2 Final root to leaf);
 * {@code bounds} is the packed IntSize of the node's area; positions in the event are in it.
 */
public interface PointerInputNode {
    void onPointerEvent(PointerEvent event, int pass, long bounds);

    void onCancelPointerInput();
}
