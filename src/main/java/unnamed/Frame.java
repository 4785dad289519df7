/*
 * Pairs an edge iterator with a node name. The iterator is kept by reference, so advancing it
 * through the frame moves the search's own position.
 */
package unnamed;

import java.util.Iterator;

/**
 * A depth-first search frame: the node and the iterator over its outgoing edges still to visit.
 * A laid-out block's frame (a LayoutRect, as LayoutFigureBlockModel names it) is one with neither.
 */
public class Frame {
    public final Iterator edges;
    public final String node;

    public Frame(Iterator edges, String node) {
        this.edges = edges;
        this.node = node;
    }
}
