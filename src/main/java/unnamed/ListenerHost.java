/*
 * Keeps a registry of listener nodes and, on request, scrolls every scroll container above each
 * attached node's layout node until the requested rectangle shows. handle takes a snapshot of the
 * registry, skips nodes that are unattached or have no layout node, and passes each remaining one
 * to bringIntoView, which follows parent links up to the root. Both fields refer to one registry
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A bring-into-view requester (Compose's BringIntoViewRequester): the nodes of the elements made
 * with it (NodeBinding -> TreeItemListener) register here while attached; {@link #handle} asks each
 * of them to bring a rectangle of its layout node (or the whole node) into view, scrolling every
 * scroll container above it as far as needed.
 */
public class ListenerHost {
    /** The registered nodes. */
    public final TreeRegistry registry = new TreeRegistry();
    /** The same registry under the name the nodes use. */
    public final TreeRegistry listeners = registry;

    /**
     * bringIntoView(rect): rect is in the coordinates of each registered node's layout node (null =
     * the node's whole bounds). Scrolling here is immediate, so this never suspends.
     */
    public Object handle(BoundsRect rect, Object continuation) {
        // Copying first means that nodes registering or unregistering during the scrolls below
        // cannot disturb this loop.
        List<TreeItemListener> nodes = new ArrayList<>(registry);
        for (TreeItemListener node : nodes) {
            if (node.isAttached() && node.layoutNode != null) {
                bringIntoView(node.layoutNode, rect);
            }
        }
        // All scrolling is finished by this point, so Unit comes back directly and the
        // continuation is never used.
        return Unit.INSTANCE;
    }

    /** bringIntoView(rect) under its short name (r74 = the rectangle; null = the whole node). */
    public Object a(r74 rect, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return handle((BoundsRect) rect, continuation);
    }

    private static void bringIntoView(LayoutTreeNode target, BoundsRect rect) {
        // With no rectangle, the target's full width and height from its own origin are used.
        BoundsRect local = rect != null ? rect : new BoundsRect(0f, 0f, target.width, target.height);
        for (LayoutTreeNode ancestor = target.parent; ancestor != null; ancestor = ancestor.parent) {
            ScrollNode scroll = null;
            // Only the first scroll node on each ancestor is used, and ancestors without one are
            // skipped.
            for (InputNodeBase n : ancestor.getNodes()) {
                if (n instanceof ScrollNode) {
                    scroll = (ScrollNode) n;
                    break;
                }
            }
            if (scroll == null) {
                continue;
            }
            BoundsRect box = ancestor.boundingBoxIn(target, false);
            ScrollStateImpl state = scroll.element.state;
            boolean vertical = scroll.element.vertical;
            float start = (vertical ? box.getTop() + local.getTop() : box.getLeft() + local.getLeft());
            float end = (vertical ? box.getTop() + local.getBottom() : box.getLeft() + local.getRight());
            int viewport = state.getViewportSize();
            float delta = 0f;
            // Example: viewport 500, start 450 and end 600 give delta min(100, 450) = 100; a start
            // of -20 gives -20, which scrolls back.
            if (start < 0f) {
                delta = start;
            } else if (end > viewport) {
                // Show the end, but never push the start out of view.
                delta = Math.min(end - viewport, start);
            }
            // Reverse containers scroll the other way, so the offset is mirrored.
            if (scroll.element.reverse) {
                delta = -delta;
            }
            if (delta != 0f) {
                // The new value is clamped to 0..getMaxValue(), so a rectangle beyond the scroll
                // range scrolls only as far as it can.
                state.scrollToNow(Math.max(0, Math.min(state.getMaxValue(), state.getValue() + Math.round(delta))));
            }
        }
    }
}
