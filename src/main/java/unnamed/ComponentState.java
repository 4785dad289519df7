/*
 * Accumulates a component diagram while its lines are read one by one: addComponent, addContainer,
 * the note methods and ensureNode fill nodes, relations and containers, and the result lists
 * passed in receive one item per new node or connector. Nesting comes from the stack of open
 * bodies: a new declaration records the innermost body as its parent, a port records it as its
 * host, and a node also joins the innermost open container. buildClusters turns the containers
 * recorded so far into a tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parse state of a PlantUML component diagram (ComponentDiagram reads one line at a time into
 * it): the elements by id (attributes "plantuml.component.kind" (component, interface, port,
 * database, queue, note, and container kinds used as plain elements), "plantuml.component.parent"
 * (the innermost enclosing body), "plantuml.component.portHost" and ".portDir" for ports,
 * ".note.target"/".note.placement" for notes), the relations, the containers (package,
 * rectangle, frame, cloud or node with a "{ ... }" body, drawn as clusters), the skinparams
 * ("plantuml.component.style.*"), the open note block and the direction. A component may have a
 * body too: the ports declared in it sit on it.
 */
public final class ComponentState {
    /** The relation arrows, tried in this order (the first one a line contains is its arrow). */
    public static final List ARROW_TOKENS = Collections.unmodifiableList(Arrays.asList("-->", "<--", "..>", "<..", "--", ".."));
    /** The kinds a skinparam may name (a longer name before any name it starts with). */
    public static final List STYLE_KINDS = Collections.unmodifiableList(Arrays.asList("component", "interface", "port", "database",
            "queue", "note", "package", "rectangle", "frame", "cloud", "node"));

    /**
     * The declaration forms parseDeclaration tries, in this order, each with a case-insensitive
     * as: "Label" as id, [Label] as id, id as "Label" or [Label], and finally any name as id.
     */
    private static final Pattern QUOTED_AS_ID = Pattern.compile("^\"([^\"]*)\"\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern BRACKET_AS_ID = Pattern.compile("^\\[([^\\]]*)\\]\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ID_AS_LABEL = Pattern.compile("^(\\S+)\\s+as\\s+(\"[^\"]*\"|\\[[^\\]]*\\])$", Pattern.CASE_INSENSITIVE);
    /**
     * The lazy first group, with $ after \S+, puts the id after the last as: "A as B as C" gives
     * label "A as B" and id C.
     */
    private static final Pattern NAME_AS_ID = Pattern.compile("^(.+?)\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    /**
     * Matches one trailing <<stereotype>> or #colour token; stripTail applies it repeatedly.
     */
    private static final Pattern TAIL = Pattern.compile("\\s*(<<[^>]*>>|#[0-9A-Za-z]+)\\s*$");

    /** An open body: the element or container whose "{" it follows. */
    private static final class Body {
        final String id;
        /**
         * True for container bodies opened by addContainer and false for element bodies;
         * openContainer skips the false ones.
         */
        final boolean container;

        Body(String id, boolean container) {
            this.id = id;
            this.container = container;
        }
    }

    /** A container (drawn as a cluster): id, kind, label, enclosing container and member ids. */
    private static final class Container {
        final String id;
        final String kind;
        final String label;
        final String parentId;
        final List members = new ArrayList();

        Container(String id, String kind, String label, String parentId) {
            this.id = id;
            this.kind = kind;
            this.label = label;
            this.parentId = parentId;
        }
    }

    public final LineTracker ok = new LineTracker();
    /** The open bodies (Body), innermost last. */
    public final ClusterStack stack = new ClusterStack();
    /** The skinparam settings (what the diagram's style hints hold). */
    public final LinkedHashMap pendingAttributes = new LinkedHashMap();
    public final SkinParamParser skinParam = new SkinParamParser(this.pendingAttributes, this.ok, "plantuml.component.style", STYLE_KINDS);
    /** Element id -> DeploymentNode, in declaration order. */
    public final LinkedHashMap nodes = new LinkedHashMap();
    /** The relations (DeploymentRelations), note connectors included. */
    public final ArrayList relations = new ArrayList();
    public NoteBlock pendingNote;
    public Direction pendingDirection;
    /**
     * Only containers with a body are kept here, never in nodes; ensureNode checks this list so
     * that a relation naming a container creates no component.
     */
    private final ArrayList containers = new ArrayList();
    private int noteCount;

    /** A relation end as written ("[Label]", "\"Label\"", "()Name" or an id); null when empty. */
    public static Endpoint parseEndpoint(String text) {
        // Example: "[Web] <<ui>> #red" loses its tail and then its brackets, leaving "Web";
        // "()API" gives "API". The stereotype and colour are dropped.
        String t = stripTail(text)[0];
        if (t.startsWith("()")) {
            t = t.substring(2).trim();
        }
        if (t.length() >= 2 && (t.startsWith("[") && t.endsWith("]") || t.startsWith("\"") && t.endsWith("\""))) {
            t = t.substring(1, t.length() - 1).trim();
        }
        return t.isEmpty() ? null : new Endpoint(t, null, t);
    }

    /** text without trailing <<stereotype>> and #colour parts: [core, stereotype or null, colour or null]. */
    private static String[] stripTail(String text) {
        String core = text.trim();
        String stereotype = null;
        String color = null;
        Matcher m = TAIL.matcher(core);
        // Each round removes one trailing part and matches again on the shortened text, using a
        // new matcher because core changed: "X <<s>> #c" sheds #c and then <<s>>. If a kind
        // repeats, the one written earlier wins, since it is read last.
        while (m.find()) {
            String part = m.group(1);
            if (part.startsWith("<<")) {
                stereotype = part.substring(2, part.length() - 2).trim();
            } else {
                color = part;
            }
            core = core.substring(0, m.start()).trim();
            m = TAIL.matcher(core);
        }
        return new String[] {core, stereotype, color};
    }

    private static String unwrap(String label) {
        String t = label.trim();
        if (t.length() >= 2 && (t.startsWith("\"") && t.endsWith("\"") || t.startsWith("[") && t.endsWith("]"))) {
            t = t.substring(1, t.length() - 1);
        }
        return t.replace("\\n", "\n").trim();
    }

    /** [id, label] of a declaration after its keyword; null when empty. */
    private static String[] parseDeclaration(String declaration) {
        String text = declaration.trim();
        // inner is set only when the whole text is quoted; a plain "Label" holds no inner quote
        // and goes on to the patterns below.
        String inner = text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : null;
        if (inner != null && inner.indexOf('"') >= 0) {
            // "() "API" as I" reaches here wrapped in one more pair of quotes.
            return parseDeclaration(inner);
        }
        // ID_AS_LABEL must be tried before NAME_AS_ID: for x as "Lbl", the loose pattern would
        // take "Lbl", quotes included, as the id.
        Matcher m = QUOTED_AS_ID.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(2), unwrap(m.group(1))};
        }
        m = BRACKET_AS_ID.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(2), unwrap(m.group(1))};
        }
        m = ID_AS_LABEL.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(1), unwrap(m.group(2))};
        }
        m = NAME_AS_ID.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(2), unwrap(m.group(1))};
        }
        // With no as, the unwrapped text is both id and label, so [Web Server] gives "Web Server"
        // for both; empty text gives null, which addComponent reports and addContainer replaces
        // with a generated id.
        String label = unwrap(text);
        return label.isEmpty() ? null : new String[] {label, label};
    }

    /** Records a diagnostic; the answer is the line item that carries it. */
    public DiagramNodeResult diagnostic(Diagnostic diagnostic) {
        this.ok.add(diagnostic);
        return new DiagramNodeResult(diagnostic);
    }

    /** An error line (PLANTUML-E005). */
    public DiagramResult failure(String message) {
        return ((SourceInfo) this.ok.ctx).report(this.ok.createError(message, "PLANTUML-E005"));
    }

    private Body openBody() {
        return (Body) this.stack.lastOrNull();
    }

    private Container openContainer() {
        // Walks from the innermost body outwards past element bodies and resolves the first
        // container body to its Container by id.
        List open = this.stack.items();
        for (int i = open.size() - 1; i >= 0; i--) {
            Body body = (Body) open.get(i);
            if (body.container) {
                for (Object c : this.containers) {
                    if (((Container) c).id.equals(body.id)) {
                        return (Container) c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * "component X", "component [Label] as X", "interface "API" as I", "port p", "portin p",
     * "portout p", "database D", "queue Q" (each may end in "{" to open a body): declares that
     * element; ports sit on the element whose body holds them.
     */
    public void addComponent(String declaration, String kind, List results) {
        String text = declaration.trim();
        int space = 0;
        while (space < text.length() && !Character.isWhitespace(text.charAt(space))) {
            space++;
        }
        String rest = text.substring(space).trim();
        // The trailing { is removed before the tail and name are parsed, so it never ends up in
        // the id.
        boolean opensBody = rest.endsWith("{");
        if (opensBody) {
            rest = rest.substring(0, rest.length() - 1).trim();
        }
        String[] tail = stripTail(rest);
        String[] declared = parseDeclaration(tail[0]);
        if (declared == null) {
            // For an empty declaration only this diagnostic is added: no node is created and no
            // body is opened.
            results.add(diagnostic(new Diagnostic(Severity.ERROR, "Invalid PlantUML " + kind + " declaration", "PLANTUML-E005")));
            return;
        }
        LinkedHashMap attributes = new LinkedHashMap();
        // portin and portout both get kind port and keep their direction in portDir: "portin p"
        // gives kind port and portDir in.
        boolean port = kind.startsWith("port");
        attributes.put("plantuml.component.kind", port ? "port" : kind);
        if (kind.equals("portin")) {
            attributes.put("plantuml.component.portDir", "in");
        } else if (kind.equals("portout")) {
            attributes.put("plantuml.component.portDir", "out");
        }
        Body open = openBody();
        // The host is the innermost open body, which may be a container as well as a component;
        // outside any body no host is set.
        if (port && open != null) {
            attributes.put("plantuml.component.portHost", open.id);
        }
        if (tail[1] != null) {
            attributes.put("plantuml.component.stereotype", tail[1]);
        }
        ColorFormat fill = tail[2] != null ? ColorParser.parse(tail[2]) : null;
        NodeStyle style = fill != null ? new NodeStyle(new ColorValue(fill.value), null, null, null) : null;
        // add ignores an id that already exists, but the body below is still opened for it.
        add(declared[0], declared[1], style, attributes, results);
        if (opensBody) {
            this.stack.addLast(new Body(declared[0], false));
        }
    }

    private void add(String id, String label, NodeStyle style, LinkedHashMap attributes, List results) {
        // The first declaration of an id wins: later ones, including an implicit one from
        // ensureNode, change nothing and add no result item.
        if (this.nodes.containsKey(id)) {
            return;
        }
        Body open = openBody();
        if (open != null) {
            attributes.put("plantuml.component.parent", open.id);
        }
        DeploymentNode node = new DeploymentNode(id, label, null, style, null, attributes);
        this.nodes.put(id, node);
        Container container = openContainer();
        if (container != null) {
            container.members.add(new NodeId(id));
        }
        if (results != null) {
            results.add(new DeploymentNodeElement(node));
        }
    }

    /**
     * "package P {", "node "Label" as N {", ...: a container whose body holds the elements declared
     * up to "}"; without a body it is a plain element of that kind.
     */
    public void addContainer(String declaration, String kind) {
        String text = declaration.trim();
        // declaration must start with the kind word, which is cut off by its length: "node N {"
        // leaves "N {".
        String rest = text.substring(kind.length()).trim();
        if (!rest.endsWith("{")) {
            // Without a body, the whole line goes to addComponent as a plain element of this kind;
            // its result item lands in a new list that is not returned to the caller.
            addComponent(text, kind, new ArrayList());
            return;
        }
        String[] declared = parseDeclaration(stripTail(rest.substring(0, rest.length() - 1))[0]);
        // An unnamed container gets an id numbered by the container count: with two containers
        // already recorded it becomes, for example, package_3 with an empty label.
        String id = declared != null ? declared[0] : kind + "_" + (this.containers.size() + 1);
        String label = declared != null ? declared[1] : "";
        // The parent is looked up before this body is pushed, so a container never becomes its own
        // parent.
        Container parent = openContainer();
        this.containers.add(new Container(id, kind, label, parent != null ? parent.id : null));
        this.stack.addLast(new Body(id, true));
    }

    /** Declares a component for an id a relation or note names before (or without) its declaration. */
    public void ensureNode(String id) {
        // Known nodes and containers are left alone, so naming a declared package in a relation
        // creates no component.
        if (this.nodes.containsKey(id)) {
            return;
        }
        for (Object c : this.containers) {
            if (((Container) c).id.equals(id)) {
                return;
            }
        }
        LinkedHashMap attributes = new LinkedHashMap();
        attributes.put("plantuml.component.kind", "component");
        // The id doubles as the label, and passing null results means no line item is produced for
        // this implicit node.
        add(id, id, null, attributes, null);
    }

    private DeploymentNode note(String text, String target, String side, List results) {
        this.noteCount++;
        String id = "__note_" + this.noteCount;
        LinkedHashMap attributes = new LinkedHashMap();
        attributes.put("plantuml.component.kind", "note");
        if (target != null) {
            attributes.put("plantuml.component.note.target", target);
            attributes.put("plantuml.component.note.placement", side);
        }
        add(id, text.replace("\\n", "\n").trim(), null, attributes, results);
        return (DeploymentNode) this.nodes.get(id);
    }

    /** A note beside target (side left/right/top/bottom), joined to it by a dashed connector. */
    public void attachNote(String target, String side, String text, List results) {
        DeploymentNode node = note(text, target, side, results);
        DeploymentRelation connector = new DeploymentRelation(node.id, target, null, LineStyleKind.Dashed, ArrowDirection.None, null, null,
                new EdgeDefaults(null, Float.valueOf(1.0F), Arrays.asList(Float.valueOf(4.0F), Float.valueOf(4.0F)), 8), null);
        // The connector runs from the note to its target and is kept with the other relations; the
        // target id is neither checked nor created here.
        this.relations.add(connector);
        results.add(new RelationElement(connector));
    }

    /** A note on its own. */
    public void addNote(String text, List results) {
        note(text, null, null, results);
    }

    /** The containers directly inside parentId (null: the top level), nested ones as children; labels read "kind\nlabel". */
    public List buildClusters(String parentId) {
        ArrayList out = new ArrayList();
        for (Object c : this.containers) {
            Container container = (Container) c;
            if (parentId == null ? container.parentId == null : parentId.equals(container.parentId)) {
                // Each cluster gets a copy of its member list and recurses for its children:
                // package P holding node N yields cluster P with child cluster N.
                out.add(new ClusterNode(container.id, new TextLabel(container.kind + "\n" + container.label),
                        new ArrayList(container.members), buildClusters(container.id), null));
            }
        }
        return out;
    }
}
