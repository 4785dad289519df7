/*
 * Holds the parse state of an architecture diagram: nodes and groups keyed by id, the edge list,
 * services, a direction fixed to LR, and a diagnostics holder. The static helpers each read one
 * line fragment: an "in <group>" clause, a group spec, a node spec with id, type, icon and
 * trailing text, or a side letter. The instance methods turn that state into output. buildGroups
 * nests groups into clusters, addEdge adds relations with port ids and skips duplicates, and
 * createError records an error. Nodes must already be in nodesById, with their
 * "mermaid.architecture.parent" property set, before buildGroups or buildPortId run; otherwise
 * they are left out of clusters or get an empty group id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class ArchitectureParser {
    public boolean dirty;
    public final MultiHolder diagnostics = new MultiHolder(22);
    public final LinkedHashMap nodesById = new LinkedHashMap();
    public final ArrayList edges = new ArrayList();
    public final LinkedHashMap groupsById = new LinkedHashMap();
    public final ArrayList services = new ArrayList();
    /**
     * Fixed at left-to-right; nothing in this class reassigns it.
     */
    public final Direction direction = Direction.LR;

    /**
     * Maps each side letter to its Side constant, using the same letters parseSide accepts and
     * buildPortId emits.
     */
    public static List defaultSides() {
        return CollectionUtils.asList(new SideMapping[]{new SideMapping("T", Side.TOP), new SideMapping("R", Side.RIGHT), new SideMapping("B", Side.BOTTOM), new SideMapping("L", Side.LEFT)});
    }

    // Builds the clusters whose parent group is parentId, recursing into nested groups.
    public final ArrayList buildGroups(String parentId) {
        // Selects direct children only: a group with no parent matches only when parentId is null,
        // and otherwise its parent must equal parentId. For groups A (no parent) and B (parent
        // "A"), buildGroups(null) returns [A], and A's nested list comes from buildGroups("A") =
        // [B].
        Collection<GroupEntry> groups = this.groupsById.values();
        ArrayList<GroupEntry> children = new ArrayList();
        Iterator<GroupEntry> iterator = groups.iterator();
        while (iterator.hasNext()) {
            GroupEntry group = (GroupEntry)iterator.next();
            boolean matches;
            if (group.parent == null) {
                if (parentId == null) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else {
                if (parentId != null) {
                    matches = group.parent.equals(parentId);
                } else {
                    matches = false;
                }
            }
            if (matches)
                children.add(group);
        }
        ArrayList converted = new ArrayList(CollectionUtils.sizeOrDefault(children, 10));
        for (GroupEntry entry : children) {
            String groupId = entry.id;
            String icon = entry.icon;
            String description = entry.description;
            // The cluster label packs the icon and description into one text, for example icon
            // "cloud" and description "Edge" give "__icon:cloud\nEdge".
            TextLabel iconLabel = new TextLabel(LogHelper.concat("__icon:", icon, "\n", description));
            Collection<DeploymentNode> nodes = this.nodesById.values();
            ArrayList<DeploymentNode> groupNodes = new ArrayList();
            Iterator<DeploymentNode> nodeIterator = nodes.iterator();
            // Membership is read from each node's "mermaid.architecture.parent" property, so a
            // node belongs only to its innermost named group and not to the groups above it.
            while (nodeIterator.hasNext()) {
                DeploymentNode node = (DeploymentNode)nodeIterator.next();
                if (CoroutineUtils.nullSafeEquals(node.properties.get("mermaid.architecture.parent"), groupId))
                    groupNodes.add(node);
            }
            ArrayList nodeIds = new ArrayList(CollectionUtils.sizeOrDefault(groupNodes, 10));
            for (DeploymentNode node : groupNodes) {
                nodeIds.add(new NodeId(node.id));
            }
            // Recursion builds the subtree below this group before the cluster is created, so the
            // nesting depth follows the parent chain.
            ArrayList nestedGroups = this.buildGroups(groupId);
            // Every cluster gets the same default settings.
            ClusterDefaults defaults = new ClusterDefaults(Float.valueOf(1.5f), 3);
            converted.add(new ClusterNode(groupId, iconLabel, nodeIds, nestedGroups, defaults));
        }
        return converted;
    }

    /**
     * Builds an error-severity diagnostic with code MERMAID-E212 and adds it to the holder's
     * secondary sink. It returns a result holding only that diagnostic, at the offset read from
     * the holder's primary source info.
     */
    public final DiagramResult createError(String message) {
        Diagnostic diag = new Diagnostic(Severity.ERROR, message, "MERMAID-E212");
        this.diagnostics.getClass();
        ((DiagnosticSink)this.diagnostics.secondary).add(diag);
        long offset = ((SourceInfo)this.diagnostics.primary).offset;
        List nodes = CollectionUtils.singletonList(new DiagramNodeResult(diag));
        return new DiagramResult(nodes, offset);
    }

    // Adds the edge unless an identical one (same endpoints and ports) already exists.
    public final void addEdge(EdgeSpec edge, ArrayList output) {
        // Port ids come from buildPortId, so a port's group prefix depends on the parent property
        // of its node at the moment the edge is added.
        DeploymentRelation relation = new DeploymentRelation(edge.from.id, edge.to.id, null, null, edge.label, this.buildPortId(edge.from), this.buildPortId(edge.to), new EdgeDefaults(null, Float.valueOf(1.5f), null, 13), null, 268);
        ArrayList existing = this.edges;
        boolean hasMatch = false;
        Iterator<DeploymentRelation> iterator = existing.iterator();
        while (iterator.hasNext()) {
            DeploymentRelation rel = (DeploymentRelation)iterator.next();
            // A relation counts as a duplicate only when source, target, technology and
            // description all match. Two nulls match each other, but a null never matches a
            // non-null.
            boolean sameSource = CoroutineUtils.nullSafeEquals(rel.source, relation.source);
            boolean sameTarget = CoroutineUtils.nullSafeEquals(rel.target, relation.target);
            if (!sameSource || !sameTarget) {
                continue;
            }
            boolean sameTech;
            if (rel.technology == null) {
                sameTech = relation.technology == null;
            } else {
                sameTech = relation.technology != null && rel.technology.equals(relation.technology);
            }
            if (!sameTech) {
                continue;
            }
            boolean sameDesc;
            if (rel.description == null) {
                sameDesc = relation.description == null;
            } else {
                sameDesc = relation.description != null && rel.description.equals(relation.description);
            }
            if (sameDesc) {
                hasMatch = true;
                break;
            }
        }
        // On a duplicate, neither this.edges nor output changes, so both lists receive exactly the
        // same relations in the same order.
        if (hasMatch)
            return;
        this.edges.add(relation);
        output.add(new RelationElement(relation));
    }

    /**
     * Returns the group id from an "in <id>" clause, or null if the line is blank, lacks the "in "
     * prefix, or has nothing after it. For example, "  in api  " trims to "in api" and gives
     * "api".
     */
    public static String parseInGroup(String line) {
        if (StringUtils.isBlank(line))
            return null;
        String trimmed = StringUtils.trim(line).toString();
        if (!StringSearch.startsWith(trimmed, "in ", false))
            return null;
        String groupId = FormatUtils.removePrefix(trimmed, "in ");
        if (StringUtils.isBlank(groupId))
            return null;
        // The id is checked here, but the method returns the plain string, not the NodeId.
        NodeId.validate(groupId);
        return groupId;
    }

    /**
     * A spec ending in "{group}" gives the id from the text before the tag, paired with TRUE; any
     * other non-empty spec gives its whole trimmed text, paired with FALSE. "db{group}" gives (db,
     * TRUE), "db" gives (db, FALSE), and "{group}" alone or an empty string gives null.
     */
    public static Pair parseGroupSpec(String spec) {
        String trimmed = StringUtils.trim(spec).toString();
        if (StringSearch.endsWith(trimmed, "{group}", false)) {
            String rest = FormatUtils.removeTag(trimmed, "{group}");
            if (rest.length() == 0)
                return null;
            NodeId groupId = FormatUtils.toNodeId(rest, rest);
            Boolean hasExtra = Boolean.TRUE;
            return new Pair(groupId, hasExtra);
        }
        if (trimmed.length() == 0)
            return null;
        NodeId groupId = FormatUtils.toNodeId(trimmed, trimmed);
        Boolean hasExtra = Boolean.FALSE;
        return new Pair(groupId, hasExtra);
    }

    public static NodeSpec parseNodeSpec(String line) {
        // Uses the first '[' and the last ']', so brackets inside the icon text stay part of the
        // icon.
        int bracketStart = StringUtils.indexOfChar(line, '[', 0, 6);
        int bracketEnd = StringUtils.lastIndexOf(line, ']', 0, 6);
        // Also rejects a '[' at index 0, because then no id comes before it.
        if (bracketStart <= 0 || bracketEnd <= bracketStart) {
            return null;
        }
        String base = FormatTemplates.substringRange(0, bracketStart, line);
        String icon = line.substring(bracketStart + 1, bracketEnd);
        String rest = FormatUtils.substringFrom(bracketEnd, 1, line);
        // Parses the optional "(type)" part of the id. For "db(database)[Database]", base is
        // "db(database)", the id is "db", the type is "database" and the icon is "Database". A '('
        // at index 0 is not treated as a type, so it stays in the id.
        int parenStart = StringUtils.indexOfChar(base, '(', 0, 6);
        String idPart;
        String typePart = "";
        if (parenStart > 0) {
            int parenEnd = StringUtils.indexOfChar(base, ')', parenStart + 1, 4);
            // A '(' with no later ')' makes the whole spec invalid, not just the type.
            if (parenEnd <= parenStart) {
                return null;
            }
            idPart = FormatTemplates.substringRange(0, parenStart, base);
            typePart = FormatTemplates.substringRange(parenStart + 1, parenEnd, base);
        } else {
            idPart = base;
        }
        // The type defaults to an empty string, but a blank id always yields null.
        if (StringUtils.isBlank(idPart)) {
            return null;
        }
        return new NodeSpec(idPart, typePart, icon, rest);
    }

    public static Side parseSide(String ch) {
        // Matching ignores case, so "r" and "R" both give RIGHT. Strings of more than one letter,
        // and unknown letters, give null.
        String upper = ch.toUpperCase(Locale.ROOT);
        upper.getClass();
        // A one-character string's hashCode equals its char code, so each case value is the code
        // of the letter checked inside it; equals then confirms the match.
        switch (upper.hashCode()) {
            case 66:
                if (upper.equals("B")) {
                    return Side.BOTTOM;
                }
                break;
            case 76:
                if (upper.equals("L")) {
                    return Side.LEFT;
                }
                break;
            case 82:
                if (upper.equals("R")) {
                    return Side.RIGHT;
                }
                break;
            case 84:
                if (upper.equals("T")) {
                    return Side.TOP;
                }
                break;
        }
        return null;
    }

    public final String buildPortId(PortRef port) {
        String groupId = "NODE@";
        if (port.inGroup) {
            DeploymentNode node = (DeploymentNode)FormatTemplates.getOrNull(this.nodesById, port.id);
            String parentId = null;
            if (node != null && node.properties != null) {
                parentId = (String)node.properties.get("mermaid.architecture.parent");
            }
            groupId = FormatTemplates.concat("GROUP@", parentId == null ? "" : parentId, "@");
        }
        String suffix;
        // Side ordinals 0 to 3 map to the letters T, R, B and L; any other ordinal hits the
        // assertion.
        switch (port.side.ordinal()) {
            case 0:
                suffix = "T";
                break;
            case 1:
                suffix = "R";
                break;
            case 2:
                suffix = "B";
                break;
            case 3:
                suffix = "L";
                break;
            default:
                Assertions.fail();
                return null;
        }
        return groupId + suffix;
    }
}
