/*
 * Holds one layout result and exposes each value under several field names that all point at the
 * same object, so readers using any alias see identical data. The constructor replaces null maps,
 * lists and bounds with empty defaults, so readers need no null checks on them; only snapshot can
 * stay null. nodeBox and clusterBox look entries up by wrapping a plain string in NodeId.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A laid-out diagram: the IR it was laid out from, node boxes by NodeId, edge routes
 * ({@link EdgeRoute}), cluster boxes by NodeId, the overall bounds, the sequence number of the IR
 * state it belongs to, and an optional engine snapshot for incremental relayout. Every layout
 * result is a {@link LayoutResult} (which extends this); the values go by the names the files read:
 * source/diagram/ir, nodeBounds/nodes/nodePositions,
 * edgeRoutes/edges/routes/labels/labelPositions,
 * clusterBounds/boxes/labelBounds/groupBounds/clusterRects/overrides, bounds/extent/frame, seq/layoutTime.
 */
public class LaidOutDiagram {
    public final Object source;
    public final Object diagram;
    public final Object ir;
    public final Map nodeBounds;
    public final Map nodes;
    public final Map boxes;
    public final Map nodePositions;
    public final List edgeRoutes;
    public final List edges;
    public final List routes;
    public final List labels;
    public final List labelPositions;
    public final Map clusterBounds;
    public final Map labelBounds;
    public final Map groupBounds;
    public final Map clusterRects;
    public final Map overrides;
    public final Bounds bounds;
    public final Bounds extent;
    public final Bounds frame;
    public final long seq;
    public final long layoutTime;
    public final LayoutSnapshot snapshot;

    public LaidOutDiagram(Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds, Bounds bounds, long seq,
            LayoutSnapshot snapshot) {
        this.source = source;
        this.diagram = source;
        this.ir = source;
        // A null argument becomes an immutable empty map, so get returns null rather than
        // throwing, but a put on that default fails.
        this.nodeBounds = nodeBounds != null ? nodeBounds : Collections.emptyMap();
        this.nodes = this.nodeBounds;
        this.nodePositions = this.nodeBounds;
        this.edgeRoutes = edgeRoutes != null ? edgeRoutes : Collections.emptyList();
        this.edges = this.edgeRoutes;
        this.routes = this.edgeRoutes;
        // labels and labelPositions are the edge-route list itself, not separate data.
        this.labels = this.edgeRoutes;
        this.labelPositions = this.edgeRoutes;
        this.clusterBounds = clusterBounds != null ? clusterBounds : Collections.emptyMap();
        // All five cluster aliases, including overrides and labelBounds, are this same
        // clusterBounds map.
        this.labelBounds = this.clusterBounds;
        this.boxes = this.clusterBounds;
        this.groupBounds = this.clusterBounds;
        this.clusterRects = this.clusterBounds;
        this.overrides = this.clusterBounds;
        this.bounds = bounds != null ? bounds : Bounds.EMPTY;
        this.extent = this.bounds;
        this.frame = this.bounds;
        this.seq = seq;
        // layoutTime holds the sequence number, not a clock reading.
        this.layoutTime = seq;
        this.snapshot = snapshot;
    }

    /** The box of a node by its plain id, or null. */
    public final Bounds nodeBox(String id) {
        // The map is keyed by NodeId, so this lookup depends on NodeId's equals and hashCode
        // treating two NodeIds with the same id as equal; an unknown id yields null.
        return (Bounds) this.nodeBounds.get(new NodeId(id));
    }

    /** The box of a cluster by its plain id, or null. */
    public final Bounds clusterBox(String id) {
        return (Bounds) this.clusterBounds.get(new NodeId(id));
    }

    @Override
    public String toString() {
        // Only the primary fields are printed, since the aliases refer to the same objects.
        return "LaidOutDiagram(nodes=" + this.nodeBounds + ", edges=" + this.edgeRoutes + ", clusters=" + this.clusterBounds
                + ", bounds=" + this.bounds + ", seq=" + this.seq + ")";
    }
}
