/*
 * Parses one Mermaid state-diagram statement at a time into a StateData that keeps its state
 * between calls. accept tries the statement shapes in a fixed order, and the first match wins: an
 * open note block, ignored lines, direction, title, closing brace, transition, the two state
 * declarations, note, description, then a bare id. Anything left over becomes an error diagnostic.
 * Open composites sit on data.openStates as a stack, so member, marker and open all attach new
 * nodes to the innermost open cluster. Once a composite is opened its id leaves the node map, and
 * transitions that name it are pointed at its own start and end dots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The statements of a Mermaid stateDiagram(-v2), read into a {@link StateData}: "direction X",
 * states ("S", "S : description", "state \"Description\" as S", "state S <<choice|fork|join>>"),
 * composite states ("state S {" ... "}", nested; a cluster each, "--" concurrency separators
 * ignored), transitions "A --> B [: label]" with [*] as the start (source) or end (target) of the
 * enclosing scope, and notes ("note left of|right of S : text" or a block up to "end note"),
 * each a note node tied to its state by a dashed line. Node payload mermaid.state.kind: state,
 * start, end, choice, fork, join or note.
 */
public final class MermaidStateReader {
    /**
     * Identifiers are ASCII letters, digits, underscore, dot, hyphen and every character from
     * U+00C0 upward, so accented and non-Latin names match. Spaces never match, so a line such as
     * "my state" falls through to the error.
     */
    private static final String ID = "[A-Za-z0-9_.\\u00C0-\\uFFFF-]+";
    /**
     * Groups 1 and 2 are the two ends, each either [*] or an id, and group 3 is the optional text
     * after a colon. For example, "Idle --> Busy : go" gives Idle, Busy and " go", which accept
     * trims to "go".
     */
    private static final Pattern TRANSITION = Pattern.compile("^(\\[\\*\\]|" + ID + ")\\s*-->\\s*(\\[\\*\\]|" + ID + ")\\s*(?::(.*))?$");
    private static final Pattern STATE_AS = Pattern.compile("^state\\s+\"([^\"]*)\"\\s+as\\s+(" + ID + ")\\s*(\\{)?$");
    private static final Pattern STATE_DECL = Pattern.compile("^state\\s+(" + ID + ")\\s*(<<(choice|fork|join)>>)?\\s*(\\{)?$");
    private static final Pattern DESCRIPTION = Pattern.compile("^(" + ID + ")\\s*:\\s*(.*)$");
    private static final Pattern NOTE = Pattern.compile("^note\\s+(left of|right of)\\s+(" + ID + ")\\s*(?::(.*))?$");
    /** The colour of the start and end dots. */
    public static final int MARKER_COLOR = 0xFF333333;

    private MermaidStateReader() {
    }

    /**
     * Statements must arrive in document order. The open note block, the open composites and the
     * note counter live in data between calls, so the meaning of a statement depends on the ones
     * before it.
     */
    public static void accept(StateData data, List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // While a note block is open, every statement is taken verbatim as a note line until "end
        // note", even one that looks like a transition. The collected lines are then joined with
        // newlines into one note.
        if (data.noteLines != null) {
            if (text.equals("end note")) {
                addNote(data, data.noteTarget, data.notePosition, String.join("\n", data.noteLines));
                data.noteLines = null;
            } else {
                data.noteLines.add(text);
            }
            return;
        }
        // Headers, blank lines, "--" concurrency separators, accessibility lines and
        // classDef/class/style statements are skipped here, so they never reach the error branch.
        if (text.isEmpty() || text.startsWith("stateDiagram") || text.equals("--") || text.startsWith("accTitle")
                || text.startsWith("accDescr") || text.startsWith("classDef ") || text.startsWith("class ") || text.startsWith("style ")) {
            return;
        }
        if (text.startsWith("direction ")) {
            String d = text.substring(10).trim();
            // TD is turned into TB before Direction.parse. If parse returns null, or a composite
            // is still open, data.direction stays as it was.
            Direction dir = Direction.parse(d.equals("TD") ? "TB" : d);
            if (data.openStates.isEmpty() && dir != null) {
                data.direction = dir;
            }
            return;
        }
        if (text.startsWith("title ")) {
            data.title = text.substring(6).trim();
            return;
        }
        // A stray "}" is only reported. A matched one pops the innermost composite, so the states
        // that follow join its parent scope.
        if (text.equals("}")) {
            if (data.openStates.isEmpty()) {
                error(data, "'}' without an open composite state");
            } else {
                data.openStates.remove(data.openStates.size() - 1);
            }
            return;
        }
        Matcher m = TRANSITION.matcher(text);
        if (m.matches()) {
            // [*] as a source is the start dot of the innermost open scope, and as a target it is
            // that scope's end dot; at top level "[*] --> A" links root_start to A. A named end
            // that is a composite resolves to one of its dots through endpoint.
            String from = m.group(1).equals("[*]") ? marker(data, "start") : endpoint(data, m.group(1), true);
            String to = m.group(2).equals("[*]") ? marker(data, "end") : endpoint(data, m.group(2), false);
            // A colon with nothing after it, as in "A --> B :", gives an edge with no label.
            String label = m.group(3) != null ? m.group(3).trim() : null;
            data.edges.add(new DeploymentRelation(from, to, label != null && !label.isEmpty() ? new TextLabel(label) : null, LineStyleKind.Solid,
                    ArrowDirection.ToOnly, null, null, null, null));
            return;
        }
        m = STATE_AS.matcher(text);
        if (m.matches()) {
            // "state \"Long name\" as S" sets the quoted text as the label of S, replacing a label
            // that was only the name. A trailing "{" also opens S as a composite.
            state(data, m.group(2), m.group(1));
            if (m.group(3) != null) {
                open(data, m.group(2));
            }
            return;
        }
        m = STATE_DECL.matcher(text);
        if (m.matches()) {
            String id = m.group(1);
            // A choice, fork or join stereotype overwrites any existing node of that id with a
            // marker node of that kind.
            if (m.group(3) != null) {
                special(data, id, m.group(3));
            } else {
                state(data, id, null);
            }
            if (m.group(4) != null) {
                open(data, id);
            }
            return;
        }
        m = NOTE.matcher(text);
        if (m.matches()) {
            String position = m.group(1).startsWith("left") ? "left" : "right";
            // The note target is resolved like a transition end, with a right note treated as a
            // source. A note on a composite therefore ties a left note to the composite's start
            // dot and a right note to its end dot.
            String target = endpoint(data, m.group(2), position.equals("right"));
            // Text after the colon completes the note at once. Without it a block opens, and the
            // target and side are kept in data until "end note".
            if (m.group(3) != null) {
                addNote(data, target, position, m.group(3).trim());
            } else {
                data.noteLines = new ArrayList<>();
                data.noteTarget = target;
                data.notePosition = position;
            }
            return;
        }
        m = DESCRIPTION.matcher(text);
        if (m.matches()) {
            // The description becomes a new line under the current label. For a fresh S, "S :
            // waiting" gives the label "S\nwaiting", and a second description adds a third line
            // instead of replacing the second.
            String id = state(data, m.group(1), null);
            DeploymentNode node = (DeploymentNode) data.nodes.get(id);
            String old = DiagramLabel.textOf(node.label);
            String desc = m.group(2).trim();
            String label = old == null || old.isEmpty() || old.equals(id) ? id + "\n" + desc : old + "\n" + desc;
            data.nodes.put(id, DeploymentNode.copy(node, new TextLabel(label), null, null, null, 4 | 8 | 32));
            return;
        }
        // Only a lone identifier is left to accept as a plain state declaration.
        if (text.matches(ID)) {
            state(data, text, null);
            return;
        }
        error(data, "Unrecognised state statement: " + text);
    }

    /** The id of state name (added with label, or its name, when new; a label given later replaces the name). */
    private static String state(StateData data, String name, String label) {
        // member runs only when the node is first created, so a state mentioned many times is
        // listed once in its cluster. A later label is swapped in through DeploymentNode.copy,
        // which keeps the node's other fields, including its kind payload.
        DeploymentNode node = (DeploymentNode) data.nodes.get(name);
        if (node == null) {
            node = new DeploymentNode(name, new TextLabel(label != null ? label : name), RoundedShape.INSTANCE, null, null, kind("state"));
            data.nodes.put(name, node);
            member(data, name);
        } else if (label != null) {
            data.nodes.put(name, DeploymentNode.copy(node, new TextLabel(label), null, null, null, 4 | 8 | 32));
        }
        return name;
    }

    private static void special(StateData data, String id, String kind) {
        // A choice becomes a diamond in the default style. Fork and join become bars filled and
        // stroked in MARKER_COLOR. All three get an empty label, which the surface shows as no
        // text.
        NodeShape shape = kind.equals("choice") ? DiamondShape.INSTANCE : NamedShape.forName("bar");
        ElementStyle style = kind.equals("choice") ? null : new ElementStyle(new ColorValue(MARKER_COLOR), new ColorValue(MARKER_COLOR), null, null);
        // The node is overwritten on every declaration, but membership is added only for a new id,
        // so redeclaring a stereotype never lists it twice in a cluster.
        boolean isNew = !data.nodes.containsKey(id);
        data.nodes.put(id, new DeploymentNode(id, new TextLabel(""), shape, style, null, kind(kind)));
        if (isNew) {
            member(data, id);
        }
    }

    /** The start or end dot of the innermost open composite (one each per scope). */
    private static String marker(StateData data, String kind) {
        return markerIn(data, data.openStates.isEmpty() ? null : (String) data.openStates.get(data.openStates.size() - 1), kind);
    }

    private static String markerIn(StateData data, String scope, String kind) {
        // A marker id is the scope name plus the kind, for example root_start at top level or
        // Busy_end inside composite Busy, so each scope has at most one dot of each kind. The
        // start dot is filled, while the end dot is stroked only and drawn as a double circle.
        String id = (scope != null ? scope : "root") + "_" + kind;
        if (!data.nodes.containsKey(id)) {
            ColorValue c = new ColorValue(MARKER_COLOR);
            data.nodes.put(id, new DeploymentNode(id, new TextLabel(""), NamedShape.forName(kind.equals("start") ? "circle" : "doublecircle"),
                    new ElementStyle(kind.equals("start") ? c : null, c, null, null), null, kind(kind)));
            // Here scope always names an opened cluster, taken either from openStates or from
            // endpoint's clusterById check, so the dot is listed as a member of that cluster.
            if (scope != null) {
                ((ClusterNode) data.clusterById.get(scope)).members.add(new NodeId(id));
            }
        }
        return id;
    }

    /** A transition end: a state, or for a composite its own end dot (leaving it) or start dot (entering it). */
    private static String endpoint(StateData data, String name, boolean isSource) {
        // For a composite Busy that has already been opened, "Busy --> Idle" becomes Busy_end -->
        // Idle, and "Idle --> Busy" becomes Idle --> Busy_start.
        return data.clusterById.containsKey(name) ? markerIn(data, name, isSource ? "end" : "start") : state(data, name, null);
    }

    /** A composite state opened: a cluster (inside the enclosing one) whose members follow until "}". */
    private static void open(StateData data, String id) {
        DeploymentNode node = (DeploymentNode) data.nodes.get(id);
        String label = node != null ? DiagramLabel.textOf(node.label) : id;
        // The composite is drawn as the cluster, not as a node, so its node is removed both from
        // the node map and from its parent's members. The node's label text becomes the cluster
        // title.
        data.nodes.remove(id);
        ClusterNode parent = data.openStates.isEmpty() ? null : (ClusterNode) data.clusterById.get(data.openStates.get(data.openStates.size() - 1));
        if (parent != null) {
            parent.members.remove(new NodeId(id));
        }
        // Reopening a composite reuses its cluster, so a second "state S {" block adds members to
        // the same cluster and does not nest a new one.
        ClusterNode cluster = (ClusterNode) data.clusterById.get(id);
        if (cluster == null) {
            cluster = new ClusterNode(id, new TextLabel(label), new ArrayList(), new ArrayList(), ClusterDefaults.DEFAULT);
            data.clusterById.put(id, cluster);
            if (parent != null) {
                parent.children.add(cluster);
            } else {
                data.clusters.add(cluster);
            }
        }
        data.openStates.add(id);
        // transitions read before the composite was opened now enter its start / leave from its end
        for (int i = 0; i < data.edges.size(); i++) {
            DeploymentRelation e = (DeploymentRelation) data.edges.get(i);
            if (e.from.equals(id) || e.to.equals(id)) {
                String from = e.from.equals(id) ? markerIn(data, id, "end") : e.from;
                String to = e.to.equals(id) ? markerIn(data, id, "start") : e.to;
                data.edges.set(i, new DeploymentRelation(from, to, e.label, e.kind, e.arrow, e.fromPort, e.toPort, e.style, e.payload));
            }
        }
    }

    private static void member(StateData data, String id) {
        if (!data.openStates.isEmpty()) {
            ((ClusterNode) data.clusterById.get(data.openStates.get(data.openStates.size() - 1))).members.add(new NodeId(id));
        }
    }

    private static void addNote(StateData data, String target, String position, String text) {
        // Notes get sequential ids note_1, note_2 and so on from data.noteCount, so two notes
        // never share an id.
        String id = "note_" + (++data.noteCount);
        data.nodes.put(id, new DeploymentNode(id, new TextLabel(text), NamedShape.forName("note"), null, null, kind("note")));
        member(data, id);
        ArrayList dash = new ArrayList();
        dash.add(Float.valueOf(4f));
        dash.add(Float.valueOf(4f));
        // The 4/4 dashed link has no arrowhead. A left note is its from end and a right note its
        // to end.
        boolean left = position.equals("left");
        data.edges.add(new DeploymentRelation(left ? id : target, left ? target : id, null, LineStyleKind.Dashed, ArrowDirection.None, null, null,
                new LineDefaults(null, null, dash), null));
    }

    /**
     * Each call builds a fresh mutable map that holds only mermaid.state.kind, the key
     * MermaidStateSurface.markerSize reads to choose fixed sizes.
     */
    private static Map kind(String kind) {
        Map m = new LinkedHashMap();
        m.put("mermaid.state.kind", kind);
        return m;
    }

    /**
     * Every reader error uses code MERMAID-E206 and is collected rather than thrown, so parsing
     * goes on with the next statement.
     */
    private static void error(StateData data, String message) {
        data.diagnostics.add(new Diagnostic(Severity.ERROR, message, "MERMAID-E206"));
    }
}
