/*
 * Wraps a layout result and its draw commands as a LayoutSnapshot, passing an empty map and a null
 * fourth argument.
 */
package unnamed;

import java.util.List;

/** A graph drawer's last result: the laid-out node boxes and routes, and the draw commands ({@link #nodes}, also items). */
public class DrawResult extends LayoutSnapshot {
    public final List nodes;
    public final LayoutResult layout;

    public DrawResult(LayoutResult layout, List drawCommands) {
        super(layout.nodeBounds, java.util.Collections.emptyMap(), layout.bounds, null, drawCommands);
        // This is the same list reference as the inherited items, not a copy.
        this.nodes = this.items;
        this.layout = layout;
    }

    public static final DrawResult EMPTY = new DrawResult(LayoutResult.EMPTY, java.util.Collections.emptyList());
}
