/*
 * Carries a laid-out diagram's geometry together with a line parser's answer. The LayoutResult
 * fields are passed up to the base class, and the items list is stored once under four alias
 * names. The secondary constructors and `of` all end in the eight-argument constructor, so the
 * items are never null. `copy` hands the work to LayoutResult.copy and casts what comes back.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Two roles under one name. As a laid-out diagram it is a {@link LayoutResult} (the layouts that
 * name it so). As what a line parser answers for one line it is the engine's IrPatchBatch: the
 * items it produced (diagnostics, patches) and the sequence number of the parser state after the
 * line ({@link #items}, also named elements/patches/diagnostics).
 */
public class DiagramResult extends LayoutResult {
    public final List items;
    public final List elements;
    public final List patches;
    public final List diagnostics;

    public DiagramResult(Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds, Bounds bounds, long seq,
            LayoutSnapshot snapshot, List items) {
        super(source, nodeBounds, edgeRoutes, clusterBounds, bounds, seq, snapshot);
        // A null items list becomes an empty list, so readers of any alias never need a null
        // check.
        this.items = items != null ? items : Collections.emptyList();
        // The three aliases are the same list object as items, so a change seen through one name
        // is seen through all of them.
        this.elements = this.items;
        this.patches = this.items;
        this.diagnostics = this.items;
    }

    public DiagramResult(Object source, Object nodeBounds, Object edgeRoutes, Object clusterBounds, Bounds bounds, long seq,
            Object snapshot, int mask) {
        // Each set mask bit replaces an argument with its default. Bit 2 clears the node bounds, 4
        // the edge routes, 8 the cluster bounds and 64 the snapshot, and bit 32 sets seq to 0.
        // Items are always null here, so they become the empty list.
        this(source, (mask & 2) != 0 ? null : (Map) nodeBounds, (mask & 4) != 0 ? null : (List) edgeRoutes,
                (mask & 8) != 0 ? null : (Map) clusterBounds, bounds, (mask & 32) != 0 ? 0L : seq,
                (mask & 64) != 0 ? null : (LayoutSnapshot) snapshot, null);
    }

    /** A line parser's answer: the items the line produced and the sequence number after it. */
    public DiagramResult(List items, long seq) {
        // Only seq and items are set; every layout field, including bounds and snapshot, is null.
        this(null, null, null, null, null, seq, null, items);
    }

    public DiagramResult(List items, Object seq) {
        // A seq that is not a Number, including null, is read as 0. A Long 7 becomes 7, and an
        // Integer 3 becomes 3L.
        this(items, seq instanceof Number ? ((Number) seq).longValue() : 0L);
    }

    /** A laid-out diagram as a DiagramResult (itself when it is one). */
    public static DiagramResult of(LayoutResult layout) {
        // A null layout comes back as null. An existing DiagramResult is returned as the same
        // object, not copied.
        if (layout == null || layout instanceof DiagramResult) {
            return (DiagramResult) layout;
        }
        // A plain LayoutResult gets its fields carried over and an empty items list.
        return new DiagramResult(layout.source, layout.nodeBounds, layout.edgeRoutes, layout.clusterBounds, layout.bounds,
                layout.seq, layout.snapshot, null);
    }

    public static DiagramResult copy(DiagramResult base, Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds,
            Bounds bounds, long seq, int mask) {
        return (DiagramResult) LayoutResult.copy(base, source, nodeBounds, edgeRoutes, clusterBounds, bounds, seq, mask);
    }

    public static DiagramResult copyWith(DiagramResult base, Object source, Map nodeBounds, List edgeRoutes, Map clusterBounds,
            Bounds bounds, long seq, int mask) {
        return copy(base, source, nodeBounds, edgeRoutes, clusterBounds, bounds, seq, mask);
    }
}
