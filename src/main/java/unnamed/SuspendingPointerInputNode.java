/*
 * Lazily builds a SuspendingPointerInputHandler from the current block and routes every pointer
 * event to it. Resetting drops the handler, so the next event builds a new one with the current
 * block.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendingPointerInputHandler;

/**
 * The node of a {@link PointerInputElement}: the block runs in the node's coroutine scope with a
 * PointerInputScope (the androidx stand-in's handler) and gets this node's pointer events. A new
 * block (keys changed) restarts it.
 */
public final class SuspendingPointerInputNode extends ModifierNode implements PointerInputNode, PendingJob {
    private Object block;
    private SuspendingPointerInputHandler handler;

    public SuspendingPointerInputNode(Object block) {
        this.block = block;
    }

    void setBlock(Object newBlock) {
        block = newBlock;
        // Reset after the swap so that the next event starts the new block.
        resetPointerInputHandler();
    }

    /** Cancels the running block; it starts again with the next event. */
    public void resetPointerInputHandler() {
        if (handler != null) {
            handler.reset();
            handler = null;
        }
    }

    /** resetPointerInputHandler under the name gesture nodes call it by (PendingJob). (s4e) */
    @Override
    public void restart() {
        resetPointerInputHandler();
    }

    private SuspendingPointerInputHandler handler() {
        if (handler == null) {
            // Falls back to the default density while the node has no layout node.
            Density d = layoutNode != null ? layoutNode.density : DrawDefaults.defaultDensity;
            handler = new SuspendingPointerInputHandler(d, getCoroutineScope(), block);
        }
        return handler;
    }

    @Override
    public void onPointerEvent(PointerEvent event, int pass, long bounds) {
        handler().dispatch(event, pass, bounds);
    }

    @Override
    public void onCancelPointerInput() {
        // Cancels but keeps the handler, unlike resetPointerInputHandler, so later events reach
        // the same handler.
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public void onDetach() {
        // Detaching drops the handler, so a reattached node starts the block afresh.
        resetPointerInputHandler();
    }
}
