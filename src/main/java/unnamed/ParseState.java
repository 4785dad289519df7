/*
 * Serves two roles that share no state: a flags int for text-segment filters, and the state of an
 * archimate diagram reader. In the diagram role, static patterns match a line's groups, elements
 * and relations, and an instance collects elements, groups and relations as lines are read.
 * buildClusters then turns the group map into a nested cluster tree, and error turns a message
 * into a line's result at the current offset.
 */
package unnamed;

/**
 * State handed to a text-segment filter while text is scanned (emoji processing): {@link #flags}
 * holds the match flags (bit 4 = the segment is excluded; a filter keeps the low two bits).
 * Diagram parsers (ArchimateDiagram) use this name for their parse state: add that role here
 * (fields, static patterns) beside this one.
 */
public class ParseState {
    public int flags;

    // ---- the ArchiMate role (diag2): PlantUML archimate lines as ArchimateDiagram reads them ----
    /** rectangle/package/node/folder/frame/group "Name" [<<...>>] [as id] { : 1 quoted name, 2 bare name, 3 id. */
    public static final CompiledPattern groupPattern = new CompiledPattern(
            "^(?:rectangle|package|node|folder|frame|group|cloud)\\s+(?:\"([^\"]*)\"|([^\\s{\"<]+))(?:.*?\\bas\\s+([A-Za-z0-9_.:-]+))?[^{]*\\{$");
    /** archimate ... : 1 the rest of the line. */
    public static final CompiledPattern elementPattern = new CompiledPattern("^archimate\\s+(.+)$");
    /** The element's quoted name: 1 the name. */
    public static final CompiledPattern elementNamePattern = new CompiledPattern("\"([^\"]*)\"");
    /** The element's stereotype: 1 the text inside << >>. */
    public static final CompiledPattern labelPattern = new CompiledPattern("<<\\s*([^>]*?)\\s*>>");
    /** The element's id: 1 the id after "as". */
    public static final CompiledPattern stereotypePattern = new CompiledPattern("\\bas\\s+([A-Za-z0-9_.:-]+)");
    /** Rel_Kind[_Direction](source, target[, "label"]) : 1 kind (blank: association), 2 source, 3 target, 4 label. */
    public static final CompiledPattern relationPattern = new CompiledPattern(
            "^Rel(?:_([A-Za-z_]+?))?(?:_(?:Up|Down|Left|Right|U|D|L|R))?\\s*\\(\\s*([^,\\s)]+)\\s*,\\s*([^,\\s)]+)\\s*(?:,\\s*\"?([^\"]*?)\"?\\s*)?\\)$");
    /** source -> target [: label] : 1 source, 2 the arrow (a '.' makes it dotted), 3 target, 4 label. */
    public static final CompiledPattern directedPattern = new CompiledPattern(
            "^([A-Za-z0-9_.:-]+?)\\s*([-.]+>)\\s*([A-Za-z0-9_.:-]+)\\s*(?::\\s*(.*))?$");

    /**
     * Makes the error items; its primary must be a SourceInfo, since error casts it to read the
     * line offset.
     */
    public final MultiHolder holder = new MultiHolder(22);
    /** Ids (NodeId) of the groups open at the current line, innermost last. */
    public final java.util.ArrayList groupStack = new java.util.ArrayList();
    /** Elements by id (NodeId), definition order. */
    public final java.util.LinkedHashMap elements = new java.util.LinkedHashMap();
    /** Groups ({@link GroupSpec}) by id (NodeId). */
    public final java.util.LinkedHashMap groups = new java.util.LinkedHashMap();
    /** Relations (DeploymentRelation) in order, and their ArchiMate kind ("serving", "flow", ...) by the same index. */
    public final java.util.ArrayList relations = new java.util.ArrayList();
    /**
     * Filled only in step with relations by addRelation; adding to relations without an entry here
     * would pair every later relation with the wrong kind.
     */
    public final java.util.ArrayList names = new java.util.ArrayList();

    /** Records an error for the current line and gives it as the line's answer. */
    public DiagramResult error(String message) {
        // The item carries a fixed error code; the result wraps just that item at the primary
        // holder's offset, so the error is tied to the line the holder has reached.
        DiagramNodeResult item = this.holder.createError(message, "PLANTUML-E018");
        return new DiagramResult(java.util.Collections.singletonList(item), ((SourceInfo) this.holder.primary).offset);
    }

    /**
     * Adds a relation of an ArchiMate kind: access, influence and flow lines (and a dotted directed
     * arrow, dotted = true) are dashed, the others solid; every kind but association points at target.
     */
    public void addRelation(String source, String target, String label, String kind, boolean dotted) {
        // Examples: "flow" with dotted false is dashed; "serving" from a dotted arrow (dotted
        // true) is dashed; "serving" with dotted false is solid.
        boolean dashed = dotted || "access".equals(kind) || "influence".equals(kind) || "flow".equals(kind);
        // Only the exact string "association" gets no arrowhead; every other kind, including null,
        // empty or unknown ones, gets ToOnly.
        ArrowDirection arrow = "association".equals(kind) ? ArrowDirection.None : ArrowDirection.ToOnly;
        // Tags the relation under two plantuml.archimate keys, marking it as a relation and
        // keeping its kind.
        java.util.Map payload = new java.util.LinkedHashMap();
        payload.put("plantuml.archimate.kind", "relation");
        payload.put("plantuml.archimate.relation", kind);
        // A null label gives no TextLabel; null is passed for the three options after the arrow.
        this.relations.add(new DeploymentRelation(source, target, label != null ? new TextLabel(label) : null,
                dashed ? LineStyleKind.Dashed : LineStyleKind.Solid, arrow, null, null, null, payload));
        this.names.add(kind);
    }

    /** The groups directly inside the group parentId (null: top level) as clusters, with their member elements and nested groups. */
    public java.util.ArrayList buildClusters(String parentId) {
        // Recursive: each cluster's nested list comes from calling this again with the group's id,
        // so nesting follows the parentId chain, and a group whose parentId names no group is
        // never reached from the top level.
        java.util.ArrayList clusters = new java.util.ArrayList();
        for (Object value : this.groups.values()) {
            GroupSpec group = (GroupSpec) value;
            // With parentId null only groups with no parent pass; otherwise the ids must match
            // exactly. With groups a (no parent) and b (parent a), buildClusters(null) gives a,
            // and a's nested list, from buildClusters("a"), holds b.
            if (parentId == null ? group.parentId != null : !parentId.equals(group.parentId)) {
                continue;
            }
            java.util.ArrayList members = new java.util.ArrayList();
            // Membership comes from each element's plantuml.archimate.parent property; elements
            // that are not DeploymentNode are skipped, and every group scans all elements.
            for (Object element : this.elements.values()) {
                if (element instanceof DeploymentNode
                        && group.id.equals(((DeploymentNode) element).properties.get("plantuml.archimate.parent"))) {
                    members.add(new NodeId(((DeploymentNode) element).id));
                }
            }
            // Members go in as NodeIds made from the element ids, and all three cluster defaults
            // are null.
            clusters.add(new ClusterNode(group.id, new TextLabel(group.name), members, buildClusters(group.id), new ClusterDefaults(null, null, null)));
        }
        return clusters;
    }

    public ParseState() {
    }
}
