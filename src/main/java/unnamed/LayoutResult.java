/*
 * Represents a finished diagram layout and offers Kotlin-style construction and copy driven by
 * default masks. The masked constructor replaces masked arguments with null or 0 before
 * delegating. copy instead keeps masked values from the base, always carries over the base's
 * snapshot, and keeps the DiagramResult subtype together with its items.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A laid-out diagram as layouts build and copy it (see {@link LaidOutDiagram} for its values).
 */
public class LayoutResult extends LaidOutDiagram {
    /**
     * A shared empty result: no source, maps, routes or snapshot, with Bounds.EMPTY and sequence
     * 0.
     */
    public static final LayoutResult EMPTY = new LayoutResult(null, null, null, null, Bounds.EMPTY, 0L, null);

    public LayoutResult(Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds, Bounds bounds, long seq,
            LayoutSnapshot snapshot) {
        super(source, nodeBounds, edgeRoutes, clusterBounds, bounds, seq, snapshot);
    }

    /**
     * The files' form with a default mask: a set bit takes the default (2 no node boxes, 4 no
     * routes, 8 no cluster boxes, 32 sequence 0, 64 no snapshot).
     */
    public LayoutResult(Object source, Object nodeBounds, Object edgeRoutes, Object clusterBounds, Bounds bounds, long seq,
            Object snapshot, int mask) {
        // Bits 1 and 16 are never read, so source and bounds always come from the arguments.
        // Unmasked arguments are cast, so a wrong type fails with ClassCastException. Example:
        // mask 6 drops the node boxes and routes but keeps the cluster boxes, sequence and
        // snapshot.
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
        // Example: mask 48 keeps the base's bounds and sequence and takes the other four values
        // from the arguments.
        Object s = (mask & 1) != 0 ? base.source : source;
        Map n = (mask & 2) != 0 ? base.nodeBounds : nodeBounds;
        List e = (mask & 4) != 0 ? base.edgeRoutes : edgeRoutes;
        Map c = (mask & 8) != 0 ? base.clusterBounds : clusterBounds;
        Bounds b = (mask & 16) != 0 ? base.bounds : bounds;
        long q = (mask & 32) != 0 ? base.seq : seq;
        // A DiagramResult base yields a DiagramResult, so its draw items survive the copy; any
        // other base yields a plain LayoutResult.
        if (base instanceof DiagramResult) {
            return new DiagramResult(s, n, e, c, b, q, base.snapshot, ((DiagramResult) base).items);
        }
        return new LayoutResult(s, n, e, c, b, q, base.snapshot);
    }

    public static LayoutResult copy$default(LayoutResult base, Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds,
            Bounds bounds, long seq, int mask) {
        return copy(base, source, nodeBounds, edgeRoutes, clusterBounds, bounds, seq, mask);
    }

}
