/*
 * Collects a Mermaid block diagram as the parser reads it: mutable maps and lists filled in
 * declaration order. A builder turns the composite-block records into a nested cluster tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Mermaid block diagram being collected: blocks by id (NodeId to DeploymentNode), the links
 * between them (index), title, where each block sits in its parent's grid (placed: NodeId to
 * LiveView), the column count of each composite block (colWidths: NodeId to MeasurePasses; the
 * root's is {@link #root}), which composite contains each block, and diagnostics.
 */
public class BlockTree {
    public final LinkedHashMap byId = new LinkedHashMap();
    public final ArrayList index = new ArrayList();
    public String title;
    public final LinkedHashMap placed = new LinkedHashMap();
    public final LinkedHashMap colWidths = new LinkedHashMap();
    /** Block id to the id of the composite block containing it (absent at top level). */
    public final LinkedHashMap<String, String> parentOf = new LinkedHashMap<>();
    /** Composite block ids in declaration order, with their labels. */
    public final LinkedHashMap<String, String> composites = new LinkedHashMap<>();
    public MeasurePasses rootColumns = new MeasurePasses(-1);
    public final DiagnosticSink diagnostics = new DiagnosticSink();

    /** The root grid's column count (-1: as many as blocks on a row). */
    public final MeasurePasses root() {
        return this.rootColumns;
    }

    /** Clusters of the composite blocks directly inside parent (null: top level), with their nested ones. */
    public final ArrayList buildGroups(String parent) {
        ArrayList out = new ArrayList();
        for (Map.Entry<String, String> c : this.composites.entrySet()) {
            String id = c.getKey();
            String p = this.parentOf.get(id);
            // Keeps only composites whose recorded parent is the one asked for. With parent null,
            // only composites absent from parentOf qualify.
            if (parent == null ? p != null : !parent.equals(p)) {
                continue;
            }
            List members = new ArrayList();
            for (Map.Entry<String, String> e : this.parentOf.entrySet()) {
                // Members are the plain blocks directly inside this composite; nested composites
                // come back through the recursive call instead.
                if (id.equals(e.getValue()) && !this.composites.containsKey(e.getKey())) {
                    members.add(new NodeId(e.getKey()));
                }
            }
            // Recursion follows parentOf downward. Example: composite A holding block x and
            // composite B gives A's cluster members [x] and one child cluster B. A null label
            // becomes an empty TextLabel.
            out.add(new ClusterNode(id, new TextLabel(c.getValue() != null ? c.getValue() : ""), members, buildGroups(id),
                    ClusterDefaults.DEFAULT));
        }
        return out;
    }
}
