/*
 * Tracks subgraph clusters while a DOT graph is parsed and turns them into a tree of ClusterNodes.
 * openCluster registers an id once, with an empty member set and attribute map, and records or
 * clears its parent; addMember fills the member set. rebuild then recreates clusters from scratch,
 * taking top-level ids in first-seen order and building each one's children recursively. clear
 * empties every table at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The subgraphs a DOT parse has seen: the open scopes (innermost last), the clusters (subgraphs
 * named "cluster...") as IR clusters, and per cluster its member node ids, attributes and
 * enclosing cluster. clusters is rebuilt from the tables whenever a cluster changes.
 */
public final class SubgraphState {
    /** The open subgraph scopes of the statement being parsed, innermost last. */
    public final ArrayList scopes = new ArrayList();
    /** The top-level clusters as {@link ClusterNode}s (nested ones are their children). */
    public final ArrayList clusters = new ArrayList();
    /** Cluster id to the ids of the nodes inside it (in first-mention order). */
    public final LinkedHashMap clusterMembers = new LinkedHashMap();
    /** Cluster id to its attributes. */
    public final LinkedHashMap clusterAttributes = new LinkedHashMap();
    /** Cluster ids in first-seen order. */
    public final ArrayList clusterIds = new ArrayList();
    /** Cluster id to the id of the cluster around it (absent at top level). */
    public final LinkedHashMap clusterParents = new LinkedHashMap();

    public SubgraphState() {
    }

    /** Notes that cluster id was opened inside parent (null at top level). */
    public void openCluster(String id, String parent) {
        // Reopening a known id keeps its members and attributes; only the parent link is updated.
        if (!clusterIds.contains(id)) {
            clusterIds.add(id);
            clusterMembers.put(id, new LinkedHashSet());
            clusterAttributes.put(id, new LinkedHashMap());
        }
        if (parent != null) {
            clusterParents.put(id, parent);
        } else {
            clusterParents.remove(id);
        }
    }

    /** Adds a node to a cluster. */
    public void addMember(String clusterId, String nodeId) {
        ((LinkedHashSet) clusterMembers.get(clusterId)).add(nodeId);
    }

    /** Rebuilds {@link #clusters} from the tables. */
    public void rebuild(DiagramTheme theme) {
        // The list is cleared first, so each rebuild reflects the tables as they are now rather
        // than earlier results.
        clusters.clear();
        for (Object id : clusterIds) {
            // Only ids with no parent entry are roots; nested ids are reached through build.
            if (!clusterParents.containsKey(id)) {
                clusters.add(build((String) id));
            }
        }
    }

    private ClusterNode build(String id) {
        List children = new ArrayList();
        // A cluster's children are the ids whose recorded parent is this id, taken in first-seen
        // order.
        for (Object other : clusterIds) {
            if (id.equals(clusterParents.get(other))) {
                children.add(build((String) other));
            }
        }
        Map attrs = (Map) clusterAttributes.get(id);
        List members = new ArrayList();
        for (Object nodeId : (LinkedHashSet) clusterMembers.get(id)) {
            members.add(new NodeId((String) nodeId));
        }
        String label = (String) attrs.get("label");
        String style = (String) attrs.get("style");
        // The test ignores case, so style="rounded,Filled" also counts as filled.
        boolean filled = style != null && style.toLowerCase(java.util.Locale.ROOT).contains("filled");
        ColorValue fill = null;
        // A fill is set only for a filled style or a given bgcolor. Its colour is bgcolor, else
        // fillcolor, else color. For example, style=filled with color=red and no bgcolor or
        // fillcolor gives a red fill. A fillcolor on its own, without a filled style, gives no
        // fill.
        if (filled || attrs.containsKey("bgcolor")) {
            Object given = attrs.containsKey("bgcolor") ? attrs.get("bgcolor") : attrs.containsKey("fillcolor") ? attrs.get("fillcolor") : attrs.get("color");
            fill = DotGraphState.color((String) given);
        }
        // The stroke prefers pencolor over color. With style=filled and only color=red, both the
        // fill and the stroke come from red.
        ColorValue stroke = DotGraphState.color((String) (attrs.containsKey("pencolor") ? attrs.get("pencolor") : attrs.get("color")));
        Float width = NumberParsing.toFloatOrNull(String.valueOf(attrs.get("penwidth")));
        // A missing label gives an empty label; otherwise DotGraphState.labelText receives the raw
        // label and the cluster id.
        return new ClusterNode(id, new TextLabel(label != null ? DotGraphState.labelText(label, id) : ""), members, children,
                new ClusterDefaults(fill, stroke, width));
    }

    /** Forgets everything. */
    public void clear() {
        scopes.clear();
        clusters.clear();
        clusterMembers.clear();
        clusterAttributes.clear();
        clusterIds.clear();
        clusterParents.clear();
    }
}
