/*
 * Keeps the host view's system gesture exclusion list in step with a layout node. setTime receives
 * the node's packed size, unpacks the width and height with IntSizes, and hands them to the
 * subclass. onDetach empties the list before the base class detaches. Both steps act only when the
 * node has an owner with a host view and the device runs API 29 or later, where
 * View.setSystemGestureExclusionRects exists.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Collections;

/**
 * A modifier node that keeps a list of rectangles on the host view in step with its layout node
 * (Compose's RectListNode, as systemGestureExclusion uses it): after each measure the subclass sets
 * the rectangles for the node's size on the host view; when the node leaves, the list is cleared.
 */
public abstract class RectListNode extends InputNodeBase implements FrameClock {
    /** The kind of rectangle list the node keeps. */
    public final int type;

    protected RectListNode(int type) {
        this.type = type;
    }

    /** Sets the node's rectangles on host for a node of width x height px. */
    public abstract void setExclusionRects(View host, int width, int height);

    @Override
    public void setTime(long size) {
        View host = hostView();
        if (host != null && Build.VERSION.SDK_INT >= 29) {
            setExclusionRects(host, IntSizes.width(size), IntSizes.height(size));
        }
    }

    @Override
    public void onDetach() {
        View host = hostView();
        if (host != null && Build.VERSION.SDK_INT >= 29) {
            host.setSystemGestureExclusionRects(Collections.emptyList());
        }
        super.onDetach();
    }

    private View hostView() {
        // This is null when the node has no layout node or no owner, which turns both callbacks
        // into no-ops.
        return layoutNode != null && layoutNode.owner != null ? layoutNode.owner.hostView : null;
    }
}
