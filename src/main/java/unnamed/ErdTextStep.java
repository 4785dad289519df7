/*
 * Prunes the parser's measured-text caches after layout so they keep only entries for nodes and
 * edges in the current IR. The laid-out diagram is returned unchanged. Node caches are filtered by
 * NodeId; edge labels are filtered by edge position.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The last post-layout step of the PlantUML ER pipeline: (IR, laid-out diagram) -> the same
 * laid-out diagram, after dropping from the parser's measured-text caches (node sizes, entity
 * cards, attribute badges, relation labels) the entries of nodes and relations the IR no longer
 * has, so a removed entity's card is neither sized nor drawn again.
 */
public final class ErdTextStep implements Function2 {
    public final ErdParser parser;

    public ErdTextStep(ErdParser parser) {
        this.parser = parser;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        // An IR of any other type leaves every cache untouched.
        if (ir instanceof LayoutInput) {
            LayoutInput model = (LayoutInput) ir;
            HashSet<NodeId> ids = new HashSet<>();
            for (Object node : model.nodes) {
                ids.add(new NodeId(((DeploymentNode) node).id));
            }
            // Removing through a keySet view drops the matching map entries, so each cache keeps
            // only ids still among the IR's nodes.
            this.parser.nodeSizes.keySet().retainAll(ids);
            this.parser.entityLayouts.keySet().retainAll(ids);
            this.parser.stereotypeLabels.keySet().retainAll(ids);
            List edges = model.edges;
            // A null edge list counts as zero edges, which clears every label. Keys that are not
            // Integers are also dropped. Example: with 3 edges, keys 0 to 2 stay and key 3 goes.
            int edgeCount = edges != null ? edges.size() : 0;
            for (Iterator it = this.parser.edgeLabels.keySet().iterator(); it.hasNext();) {
                Object index = it.next();
                if (!(index instanceof Integer) || (Integer) index >= edgeCount) {
                    it.remove();
                }
            }
        }
        return laidOut;
    }
}
