/*
 * Reads one statement at a time into a shared ArchitectureParser. accept joins the tokens and
 * skips header and accessibility lines. It then tries the group/service, junction and edge forms
 * in that order, and records an error for anything else. Groups go into groupsById; services and
 * junctions go into nodesById through addNode, and edges through addEdge. Lookups see only what
 * the parser already holds, so a group must be declared before members name it and nodes before
 * edges connect them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The statements of a Mermaid architecture(-beta) diagram, read into the first-commit
 * {@link ArchitectureParser} with its own spec readers: "group id(icon)[Title] [in parent]",
 * "service id(icon)[Title] [in group]", "junction id [in group]" and edges
 * "a[{group}]:S <-->|-->|<--|-- S:b[{group}]" (S one of T, R, B, L). A service's node carries
 * mermaid.architecture.kind/icon/parent; an edge names an element that must exist.
 */
public final class MermaidArchitectureReader {
    /**
     * Source spec, side, optional '<', exactly two dashes, optional '>', side, target spec; groups
     * 3 and 5 hold the arrowheads. "a:R <--> L:b" gives a, R, '<', '>', L, b, and sides match in
     * either case.
     */
    private static final Pattern EDGE = Pattern.compile("^(\\S+?)\\s*:\\s*([TRBLtrbl])\\s*(<?)-(-)(>?)\\s*([TRBLtrbl])\\s*:\\s*(\\S+)$");

    private MermaidArchitectureReader() {
    }

    public static void accept(ArchitectureParser p, List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // The prefix "architecture" also covers "architecture-beta"; "title" must be followed by a
        // space.
        if (text.isEmpty() || text.startsWith("architecture") || text.startsWith("accTitle") || text.startsWith("accDescr")
                || text.startsWith("title ")) {
            return;
        }
        if (text.startsWith("group ") || text.startsWith("service ")) {
            boolean group = text.startsWith("group ");
            // Drops the 6-character "group " or the 8-character "service " keyword.
            String body = text.substring(group ? 6 : 8).trim();
            int in = body.lastIndexOf(" in ");
            // An " in " before the last ']' belongs to the title, so "api(server)[Log in page]"
            // has no parent.
            if (in < body.lastIndexOf(']')) {
                in = -1;
            }
            String parent = in >= 0 ? ArchitectureParser.parseInGroup(body.substring(in)) : null;
            String spec = in >= 0 ? body.substring(0, in).trim() : body;
            NodeSpec node = ArchitectureParser.parseNodeSpec(spec);
            String id;
            String icon;
            String title;
            // The parsed spec's id, type and icon fields become this element's id, icon and title.
            if (node != null) {
                id = node.id.trim();
                icon = node.type;
                title = node.icon;
            } else if (!spec.isEmpty() && spec.indexOf(' ') < 0 && spec.indexOf('[') < 0) {
                id = spec;
                icon = "";
                title = spec;
            } else {
                p.createError("Invalid " + (group ? "group" : "service") + ": " + text);
                return;
            }
            // A parent must name a group already in groupsById; an unknown one is reported, and
            // the element is still added without a parent.
            if (parent != null && !p.groupsById.containsKey(parent)) {
                p.createError("Unknown group '" + parent + "' in: " + text);
                parent = null;
            }
            if (group) {
                // Groups are kept out of nodesById, so an edge naming only a group id fails the
                // check below.
                p.groupsById.put(id, new GroupEntry(id, icon, title, parent));
            } else {
                addNode(p, id, "service", icon, title, parent);
            }
            return;
        }
        if (text.startsWith("junction ")) {
            // Drops the 9-character "junction " keyword; with no title, the last " in " always
            // splits off the parent.
            String body = text.substring(9).trim();
            int in = body.lastIndexOf(" in ");
            String parent = in >= 0 ? ArchitectureParser.parseInGroup(body.substring(in)) : null;
            String id = (in >= 0 ? body.substring(0, in) : body).trim();
            addNode(p, id, "junction", "", "", parent);
            return;
        }
        Matcher e = EDGE.matcher(text);
        if (e.matches()) {
            // parseGroupSpec gives the id in first and a Boolean in second, which is passed on to
            // PortRef; null means the spec did not parse.
            Pair from = ArchitectureParser.parseGroupSpec(e.group(1));
            Pair to = ArchitectureParser.parseGroupSpec(e.group(7));
            if (from == null || to == null) {
                p.createError("Invalid edge: " + text);
                return;
            }
            String fromId = ((NodeId) from.first).id;
            String toId = ((NodeId) to.first).id;
            // Both ends must already be services or junctions, since only addNode fills nodesById
            // here.
            if (!p.nodesById.containsKey(fromId) || !p.nodesById.containsKey(toId)) {
                p.createError("Edge names an unknown service: " + text);
                return;
            }
            boolean left = !e.group(3).isEmpty();
            boolean right = !e.group(5).isEmpty();
            // Both heads give Both, only '>' gives ToOnly, only '<' gives FromOnly, and "--" gives
            // None.
            ArrowDirection arrow = left && right ? ArrowDirection.Both : right ? ArrowDirection.ToOnly : left ? ArrowDirection.FromOnly
                    : ArrowDirection.None;
            PortRef a = new PortRef(fromId, ArchitectureParser.parseSide(e.group(2)), ((Boolean) from.second).booleanValue());
            PortRef b = new PortRef(toId, ArchitectureParser.parseSide(e.group(6)), ((Boolean) to.second).booleanValue());
            p.addEdge(new EdgeSpec(a, b, arrow), new ArrayList());
            return;
        }
        p.createError("Unrecognised architecture statement: " + text);
    }

    private static void addNode(ArchitectureParser p, String id, String kind, String icon, String title, String parent) {
        // Insertion-ordered payload: kind, then icon, then parent only when there is one.
        Map payload = new LinkedHashMap();
        payload.put("mermaid.architecture.kind", kind);
        payload.put("mermaid.architecture.icon", icon);
        if (parent != null) {
            payload.put("mermaid.architecture.parent", parent);
        }
        // Junctions are drawn as circles and services as rounded shapes; only services are added
        // to the services list.
        NodeShape shape = kind.equals("junction") ? (NodeShape) CircleShape.INSTANCE : RoundedShape.INSTANCE;
        p.nodesById.put(id, new DeploymentNode(id, new TextLabel(title), shape, null, null, payload));
        if (kind.equals("service")) {
            p.services.add(id);
        }
    }
}
