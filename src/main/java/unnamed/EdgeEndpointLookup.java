/*
 * A function applied to edges: invoke looks up the edge's target id in nodesById and yields a
 * KeyValue of the source id and that node, or null when the target is absent, so callers can keep
 * only edges that end at known nodes.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Maps an edge to the pair (its source id as a {@link NodeId}, the node at its target) when the
 * target is one of the given nodes (keyed by NodeId), otherwise to null. The ER layout (kind 1)
 * uses it to hang attribute nodes under their entity.
 */
public final class EdgeEndpointLookup implements Function1 {
    public final Map nodesById;
    public final int kind;

    public EdgeEndpointLookup(Map nodesById, int kind) {
        this.nodesById = nodesById;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        DeploymentRelation edge = (DeploymentRelation) value;
        // The key is a fresh NodeId, so the map must hold keys equal to NodeId(edge.to), not raw
        // strings.
        Object target = this.nodesById.get(new NodeId(edge.to));
        if (target == null) {
            return null;
        }
        return new KeyValue(new NodeId(edge.from), target);
    }
}
