/*
 * Keeps what the layout engine carries from one run to the next: node boxes, edge routes, bounds,
 * the scheduled edge keys and optional draw items. Both constructors turn null collections into
 * empty immutable ones, so readers need not check for null. bounds alone may stay null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * What the DOT-style layout engine keeps between runs for incremental relayout: node boxes by
 * NodeId, edge routes by {@link EdgeKey}, the bounds, and the edge keys that were scheduled for
 * rerouting in the last run.
 */
public class LayoutSnapshot {
    public final Map nodeBoxes;
    public final Map edgeRoutes;
    public final Bounds bounds;
    public final Set scheduled;
    /** The draw commands of the render this snapshot belongs to (a drawer's last result); empty for engine snapshots. */
    public final java.util.List items;

    public LayoutSnapshot(Map nodeBoxes, Map edgeRoutes, Bounds bounds, Set scheduled) {
        // The given collections are stored by reference, so later changes to them show through
        // this snapshot.
        this.nodeBoxes = nodeBoxes != null ? nodeBoxes : Collections.emptyMap();
        this.edgeRoutes = edgeRoutes != null ? edgeRoutes : Collections.emptyMap();
        this.bounds = bounds;
        this.scheduled = scheduled != null ? scheduled : Collections.emptySet();
        // The four-argument form always leaves items empty.
        this.items = Collections.emptyList();
    }

    public LayoutSnapshot(Map nodeBoxes, Map edgeRoutes, Bounds bounds, Set scheduled, java.util.List items) {
        this.nodeBoxes = nodeBoxes != null ? nodeBoxes : Collections.emptyMap();
        this.edgeRoutes = edgeRoutes != null ? edgeRoutes : Collections.emptyMap();
        this.bounds = bounds;
        this.scheduled = scheduled != null ? scheduled : Collections.emptySet();
        this.items = items != null ? items : Collections.emptyList();
    }
}
