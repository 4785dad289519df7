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

    public LayoutSnapshot(Map nodeBoxes, Map edgeRoutes, Bounds bounds, Set scheduled) {
        this.nodeBoxes = nodeBoxes != null ? nodeBoxes : Collections.emptyMap();
        this.edgeRoutes = edgeRoutes != null ? edgeRoutes : Collections.emptyMap();
        this.bounds = bounds;
        this.scheduled = scheduled != null ? scheduled : Collections.emptySet();
    }
}
