/*
 * A graph cluster whose fields carry several alias names that all refer to the same objects.
 * Equality and hashing use id, label, members, nested clusters and style.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A cluster of a graph IR (subgraph, package, boundary, group): id, label, member node ids
 * (NodeId), nested clusters and style. Names: id/alias, label/decoration,
 * members/memberIds/nodeIds/nodes, style/defaults.
 */
public class ClusterNode extends C4Element {
    public final String alias;
    public final DiagramLabel label;
    public final DiagramLabel decoration;
    public final List members;
    public final List memberIds;
    public final List nodeIds;
    public final List nodes;
    public final ClusterDefaults style;
    public final ClusterDefaults defaults;

    public ClusterNode(Object id, Object label, List members, List children, ClusterDefaults style) {
        // A null children list becomes empty. id is made a string, so a null id becomes "null".
        super(String.valueOf(id), children != null ? children : Collections.emptyList());
        this.alias = this.id;
        this.label = DiagramLabel.of(label);
        this.decoration = this.label;
        // members may mix NodeId and String entries; every alias shares this one list.
        this.members = members != null ? members : Collections.emptyList();
        this.memberIds = this.members;
        this.nodeIds = this.members;
        this.nodes = this.members;
        // A null style falls back to ClusterDefaults.DEFAULT, so equals can call style directly.
        this.style = style != null ? style : ClusterDefaults.DEFAULT;
        this.defaults = this.style;
    }

    /** The same cluster with other nested clusters and style. */
    public static ClusterNode copy(ClusterNode cluster, List children, ClusterDefaults style) {
        // Keeps the id, label and members and passes the label through DiagramLabel.of again.
        return new ClusterNode(cluster.id, cluster.label, cluster.members, children, style);
    }

    /** The member ids as plain strings (members may hold NodeId or String). */
    public final List<String> memberIdStrings() {
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        for (Object m : this.members) {
            // A NodeId gives its id and anything else gives String.valueOf; ClusterLayouter uses
            // these ids to look up node boxes.
            out.add(m instanceof NodeId ? ((NodeId) m).id : String.valueOf(m));
        }
        return out;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClusterNode)) {
            return false;
        }
        ClusterNode o = (ClusterNode) other;
        return this.id.equals(o.id) && Objects.equals(this.label, o.label) && this.members.equals(o.members)
                && this.children.equals(o.children) && this.style.equals(o.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.label, this.members, this.children, this.style);
    }

    @Override
    public String toString() {
        return "Cluster(id=" + this.id + ", label=" + this.label + ", members=" + this.members + ", children=" + this.children + ")";
    }
}
