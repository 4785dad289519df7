package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The state of a Mermaid graph (flowchart) as its statements arrive: nodes by id in first-mention
 * order, edges in order, the flow direction, subgraphs and the diagnostics so far. Snapshots read
 * it (DiagramModelFactory kinds 11 and 12).
 */
public class GraphModel {
    public final LinkedHashMap<String, DeploymentNode> nodesById = new LinkedHashMap<>();
    public final Collection nodes = this.nodesById.values();
    public final ArrayList edges = new ArrayList();
    public Direction direction = Direction.TB;
    public final DiagnosticSink diagnostics = new DiagnosticSink();
    /** Subgraphs in declaration order (top level and nested), by id. */
    public final LinkedHashMap<String, Subgraph> subgraphs = new LinkedHashMap<>();
    /** The subgraph each node belongs to (the innermost one it was first mentioned in). */
    public final LinkedHashMap<String, String> nodeCluster = new LinkedHashMap<>();

    /** A subgraph being collected: id, title, parent id, member node ids, direction override. */
    public static final class Subgraph {
        public final String id;
        public final String title;
        public final String parent;
        public final ArrayList<String> members = new ArrayList<>();
        public Direction direction;

        public Subgraph(String id, String title, String parent) {
            this.id = id;
            this.title = title;
            this.parent = parent;
        }
    }

    /** The subgraphs as IR clusters, nested under their parents. */
    public final List buildClusters() {
        return clustersUnder(null);
    }

    private List clustersUnder(String parent) {
        ArrayList out = new ArrayList();
        for (Subgraph s : this.subgraphs.values()) {
            if (parent == null ? s.parent == null : parent.equals(s.parent)) {
                ArrayList members = new ArrayList();
                for (String m : s.members) {
                    members.add(new NodeId(m));
                }
                out.add(new ClusterNode(s.id, new TextLabel(s.title), members, clustersUnder(s.id), ClusterDefaults.DEFAULT));
            }
        }
        return out;
    }

    public void clear() {
        this.nodesById.clear();
        this.edges.clear();
        this.direction = Direction.TB;
        this.diagnostics.clear();
        this.subgraphs.clear();
        this.nodeCluster.clear();
    }
}
