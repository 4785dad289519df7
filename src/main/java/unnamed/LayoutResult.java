package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A laid-out diagram (the engine's LaidOutDiagram): the IR it was laid out from, node boxes by
 * NodeId, edge routes ({@link EdgeRoute}), cluster boxes by NodeId, the overall bounds, the
 * sequence number of the IR state it belongs to, and an optional engine snapshot for incremental
 * relayout. The values go by the names the files read: source/diagram/ir,
 * nodeBounds/nodes/boxes/nodePositions, edgeRoutes/edges/routes/labels/labelPositions,
 * clusterBounds/labelBounds/groupBounds/clusterRects/overrides, bounds/extent/frame,
 * seq/layoutTime.
 */
public class LayoutResult {
    public static final LayoutResult EMPTY = new LayoutResult(null, null, null, null, Bounds.EMPTY, 0L, null);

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

    public LayoutResult(Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds, Bounds bounds, long seq,
            LayoutSnapshot snapshot) {
        this.source = source;
        this.diagram = source;
        this.ir = source;
        this.nodeBounds = nodeBounds != null ? nodeBounds : Collections.emptyMap();
        this.nodes = this.nodeBounds;
        this.boxes = this.nodeBounds;
        this.nodePositions = this.nodeBounds;
        this.edgeRoutes = edgeRoutes != null ? edgeRoutes : Collections.emptyList();
        this.edges = this.edgeRoutes;
        this.routes = this.edgeRoutes;
        this.labels = this.edgeRoutes;
        this.labelPositions = this.edgeRoutes;
        this.clusterBounds = clusterBounds != null ? clusterBounds : Collections.emptyMap();
        this.labelBounds = this.clusterBounds;
        this.groupBounds = this.clusterBounds;
        this.clusterRects = this.clusterBounds;
        this.overrides = this.clusterBounds;
        this.bounds = bounds != null ? bounds : Bounds.EMPTY;
        this.extent = this.bounds;
        this.frame = this.bounds;
        this.seq = seq;
        this.layoutTime = seq;
        this.snapshot = snapshot;
    }

    /**
     * The files' form with a default mask: a set bit takes the default (2 no node boxes, 4 no
     * routes, 8 no cluster boxes, 32 sequence 0, 64 no snapshot).
     */
    public LayoutResult(Object source, Object nodeBounds, Object edgeRoutes, Object clusterBounds, Bounds bounds, long seq,
            Object snapshot, int mask) {
        this(source, (mask & 2) != 0 ? null : (Map) nodeBounds, (mask & 4) != 0 ? null : (List) edgeRoutes,
                (mask & 8) != 0 ? null : (Map) clusterBounds, bounds, (mask & 32) != 0 ? 0L : seq,
                (mask & 64) != 0 ? null : (LayoutSnapshot) snapshot);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps base's value (1 source, 2 node boxes,
     * 4 routes, 8 cluster boxes, 16 bounds, 32 sequence); the snapshot is kept.
     */
    public static LayoutResult copy(LayoutResult base, Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds,
            Bounds bounds, long seq, int mask) {
        Object s = (mask & 1) != 0 ? base.source : source;
        Map n = (mask & 2) != 0 ? base.nodeBounds : nodeBounds;
        List e = (mask & 4) != 0 ? base.edgeRoutes : edgeRoutes;
        Map c = (mask & 8) != 0 ? base.clusterBounds : clusterBounds;
        Bounds b = (mask & 16) != 0 ? base.bounds : bounds;
        long q = (mask & 32) != 0 ? base.seq : seq;
        if (base instanceof DiagramResult) {
            return new DiagramResult(s, n, e, c, b, q, base.snapshot, ((DiagramResult) base).items);
        }
        return new LayoutResult(s, n, e, c, b, q, base.snapshot);
    }

    public static LayoutResult copy$default(LayoutResult base, Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds,
            Bounds bounds, long seq, int mask) {
        return copy(base, source, nodeBounds, edgeRoutes, clusterBounds, bounds, seq, mask);
    }

    /** The box of a node by its plain id, or null. */
    public final Bounds nodeBox(String id) {
        return (Bounds) this.nodeBounds.get(new NodeId(id));
    }

    /** The box of a cluster by its plain id, or null. */
    public final Bounds clusterBox(String id) {
        return (Bounds) this.clusterBounds.get(new NodeId(id));
    }

    @Override
    public String toString() {
        return "LaidOutDiagram(nodes=" + this.nodeBounds + ", edges=" + this.edgeRoutes + ", clusters=" + this.clusterBounds
                + ", bounds=" + this.bounds + ", seq=" + this.seq + ")";
    }
}
