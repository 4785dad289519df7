/*
 * Builds a deployment diagram's elements, relations, clusters and notes from declarations handed
 * in by the line parser, recording a patch item in the caller's out list for each node or relation
 * it adds. A declaration is split into keyword, id, label, trailing stereotype and colour. It then
 * either becomes a cluster pushed on clusterStack or is stored in nodes, where it joins the
 * innermost open cluster as a member. Relation ends and note targets that were never declared
 * become plain "node" elements through ensureNode, unless they name a cluster. collectClusters
 * later turns the recorded clusters into a nested ClusterNode tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parse state of a PlantUML deployment diagram (PlantUmlDeploymentParser reads one line at a
 * time into it): the elements by id (attribute "plantuml.deployment.kind": actor, artifact,
 * database, storage, queue, node, cloud, frame, package, note), the relations, the clusters
 * (elements with a "{ ... }" body), the skinparams ("plantuml.deployment.style.*"), the open note
 * and the direction. It also reads the declaration syntax ("kind "Label" as id", "[Label]",
 * aliases, trailing <<stereotype>> and #colour).
 */
public final class DeploymentState {
    /** The relation operators, tried in this order (the first one a line contains is its operator). */
    public static final List RELATION_OPERATORS = Collections.unmodifiableList(Arrays.asList("-->", "<--", "..>", "<..", "--", ".."));

    private static final Pattern QUOTED_AS_ID = Pattern.compile("^\"([^\"]*)\"\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern BRACKET_AS_ID = Pattern.compile("^\\[([^\\]]*)\\]\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    /**
     * Id then label, such as "web as [Web Server]"; the label keeps its quotes or brackets until
     * unwrap strips them.
     */
    private static final Pattern ID_AS_LABEL = Pattern.compile("^(\\S+)\\s+as\\s+(\"[^\"]*\"|\\[[^\\]]*\\])$", Pattern.CASE_INSENSITIVE);
    /**
     * Takes any name before the last " as ", because the lazy group gives way until the id is the
     * final word: "a as b as c" reads as label "a as b" and id "c".
     */
    private static final Pattern NAME_AS_ID = Pattern.compile("^(.+?)\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    /**
     * Matches one trailing stereotype or colour with any spaces around it; stripTail applies it
     * repeatedly to peel off several.
     */
    private static final Pattern TAIL = Pattern.compile("\\s*(<<[^>]*>>|#[0-9A-Za-z]+)\\s*$");

    /** A cluster (element with a body): its id, kind, label, enclosing cluster and member ids. */
    private static final class ClusterState {
        final String id;
        final String kind;
        final String label;
        final String parentId;
        final List members = new ArrayList();

        ClusterState(String id, String kind, String label, String parentId) {
            this.id = id;
            this.kind = kind;
            this.label = label;
            this.parentId = parentId;
        }
    }

    public final MultiHolder context = new MultiHolder(0);
    /** Element id -> DeploymentNode, in declaration order. */
    public final LinkedHashMap nodes = new LinkedHashMap();
    /** The relations (DeploymentRelations), note connectors included. */
    public final ArrayList relations = new ArrayList();
    /** The skinparam settings (what the diagram's style hints hold). */
    public final LinkedHashMap skinparams = new LinkedHashMap();
    /**
     * The skinparam handler writes into the same skinparams map and context, so its settings end
     * up in this state's map.
     */
    public final SkinParamHandler skinParamHandler = new DeploymentSkinParams(this.skinparams, this.context);
    /** The open cluster bodies, innermost last (ClusterStates). */
    public final oo clusterStack = new oo();
    public PendingNote pendingNote;
    public Direction direction = Direction.TB;
    /**
     * Every cluster ever opened, in opening order; unlike clusterStack, entries are never removed
     * by this class, so collectClusters and isCluster also see closed clusters.
     */
    private final ArrayList clusters = new ArrayList();
    /**
     * Numbers the notes from 1, giving ids __note_1, __note_2 and so on.
     */
    private int noteCount;

    /** The style key of a kind's font size. */
    public static String fontSizeKey(String kind) {
        // Example: fontSizeKey("node") gives "plantuml.deployment.style.node.fontSize", under the
        // same prefix the skinparam parser writes to.
        return "plantuml.deployment.style." + kind + ".fontSize";
    }

    /** The style key of a kind's font family. */
    public static String fontFamilyKey(String kind) {
        return "plantuml.deployment.style." + kind + ".fontName";
    }

    /** The style key of a kind's line thickness. */
    public static String strokeWidthKey(String kind) {
        return "plantuml.deployment.style." + kind + ".lineThickness";
    }

    /** The style key of a kind's shadowing flag (the drawing reads it as the style's bold/shadow flag). */
    public static String boldKey(String kind) {
        return "plantuml.deployment.style." + kind + ".shadowing";
    }

    /** A relation end as written ("[Label]", "\"Label\"", "(Label)" or an id) as an element id; null when empty. */
    public static String normalizeId(String text) {
        // Example: "[Web Server] <<srv>> #red" first loses its tail, then its brackets, giving
        // "Web Server"; "()" gives null.
        String t = stripTail(text)[0];
        if (t.length() >= 2 && (t.startsWith("[") && t.endsWith("]") || t.startsWith("\"") && t.endsWith("\"")
                || t.startsWith("(") && t.endsWith(")"))) {
            t = t.substring(1, t.length() - 1).trim();
        }
        return t.isEmpty() ? null : t;
    }

    /** text without trailing <<stereotype>> and #colour parts: [core, stereotype or null, colour or null]. */
    private static String[] stripTail(String text) {
        String core = text.trim();
        String stereotype = null;
        String color = null;
        Matcher m = TAIL.matcher(core);
        // Each pass strips the rightmost stereotype or colour and rematches the shortened text, so
        // when two of a kind are present the leftmost one is kept. Example: "db <<x>> #red" gives
        // core "db", stereotype "x" and colour "#red".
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
        // A written backslash-n becomes a real line break after the outer quotes or brackets have
        // been removed.
        return t.replace("\\n", "\n").trim();
    }

    /** [id, label] of a declaration after its keyword; null when empty. */
    private static String[] parseDeclaration(String declaration) {
        // The forms are tried from most to least specific. With no "as", the unwrapped text serves
        // as both id and label, so "[Web]" gives id "Web" and label "Web".
        String text = declaration.trim();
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
        String label = unwrap(text);
        return label.isEmpty() ? null : new String[] {label, label};
    }

    /** The node shape a kind is drawn with (actor and note are drawn by their kind). */
    private static NodeShape shapeOf(String kind) {
        // Kinds not listed map to null, which DeploymentNode turns into DefaultShape.INSTANCE.
        switch (kind) {
            case "database":
                return ActorKind.ACTOR;
            case "cloud":
                return UseCaseKind.USE_CASE;
            case "artifact":
                return QueueKind.QUEUE;
            case "package":
            case "frame":
                return FolderKind.FOLDER;
            default:
                return null;
        }
    }

    /** Records a diagnostic; the answer is the line item that carries it. */
    public DiagramNodeResult wrapDiagnostic(Diagnostic diagnostic) {
        // The diagnostic goes into context and is also returned wrapped, so the caller can add it
        // to its line's patch items.
        this.context.add(diagnostic);
        return new DiagramNodeResult(diagnostic);
    }

    /** An error line (PLANTUML-E009). */
    public DiagramResult errorResult(String message) {
        return ((SourceInfo) this.context.primary).report(this.context.createError(message, "PLANTUML-E009"));
    }

    /** "actor Name", "artifact "Label" as a", "[Label] as a" (as "artifact [Label] as a"): declares that element. */
    public void addActorOrArtifact(String declaration, String kind, List out) {
        addTypedNode(declaration, kind, out);
    }

    /**
     * "kind Name", "kind "Label" as id", ...: declares an element of that kind; with a trailing "{"
     * it becomes a cluster whose body (up to "}") holds the elements declared inside.
     */
    public void addTypedNode(String body, String kind, List out) {
        String text = body.trim();
        // Skips the first word, the element keyword, before reading the declaration. Example:
        // "node \"Web\" as w {" leaves "\"Web\" as w" with opensBody true.
        int space = 0;
        while (space < text.length() && !Character.isWhitespace(text.charAt(space))) {
            space++;
        }
        String rest = text.substring(space).trim();
        boolean opensBody = rest.endsWith("{");
        if (opensBody) {
            rest = rest.substring(0, rest.length() - 1).trim();
        }
        String[] tail = stripTail(rest);
        String[] declared = parseDeclaration(tail[0]);
        // An empty declaration, such as a bare keyword, records an error diagnostic and adds
        // nothing.
        if (declared == null) {
            out.add(wrapDiagnostic(new Diagnostic(Severity.ERROR, "Invalid PlantUML deployment " + kind + " declaration", "PLANTUML-E009")));
            return;
        }
        if (opensBody) {
            // A body-opening declaration only records a cluster nested in the current innermost
            // one and pushes it; it is never added to nodes, which is why ensureNode checks
            // isCluster.
            Object open = this.clusterStack.lastOrNull();
            ClusterState cluster = new ClusterState(declared[0], kind, declared[1], open != null ? ((ClusterState) open).id : null);
            this.clusters.add(cluster);
            this.clusterStack.addLast(cluster);
            return;
        }
        LinkedHashMap payload = new LinkedHashMap();
        payload.put("plantuml.deployment.kind", kind);
        if (tail[1] != null) {
            payload.put("plantuml.deployment.stereotype", tail[1]);
        }
        // Only a trailing colour sets a style, and only when ColorParser returns a result;
        // otherwise the style argument is null.
        ColorFormat fill = tail[2] != null ? ColorParser.parse(tail[2]) : null;
        NodeStyle style = fill != null ? new NodeStyle(new ColorValue(fill.value), null, null, null) : null;
        // Passing inCluster true makes the element a member of the innermost open cluster.
        add(new DeploymentNode(declared[0], declared[1], shapeOf(kind), style, null, payload), true, out);
    }

    private void add(DeploymentNode node, boolean inCluster, List out) {
        // A repeated id keeps the first declaration and emits no patch item, so a later kind,
        // label or colour for that id is ignored.
        if (this.nodes.containsKey(node.id)) {
            return;
        }
        this.nodes.put(node.id, node);
        Object open = this.clusterStack.lastOrNull();
        if (inCluster && open != null) {
            ((ClusterState) open).members.add(new NodeId(node.id));
        }
        // A null out list, as ensureNode passes, adds the node without reporting it as a patch
        // item.
        if (out != null) {
            out.add(new DeploymentNodeElement(node));
        }
    }

    /** Declares a plain node for an id that a relation or note names before (or without) its declaration. */
    public void ensureNode(String id) {
        // A known element or a cluster id is left alone, so relations can point at clusters
        // without a duplicate node appearing.
        if (this.nodes.containsKey(id) || isCluster(id)) {
            return;
        }
        LinkedHashMap payload = new LinkedHashMap();
        payload.put("plantuml.deployment.kind", "node");
        // Implicit nodes never join the open cluster, since they pass inCluster false.
        add(new DeploymentNode(id, id, null, null, null, payload), false, null);
    }

    private boolean isCluster(String id) {
        for (Object c : this.clusters) {
            if (((ClusterState) c).id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private DeploymentNode note(String text, String target, String position, List out) {
        this.noteCount++;
        LinkedHashMap payload = new LinkedHashMap();
        payload.put("plantuml.deployment.kind", "note");
        if (target != null) {
            payload.put("plantuml.deployment.note.target", target);
            payload.put("plantuml.deployment.note.placement", position);
        }
        DeploymentNode node = new DeploymentNode("__note_" + this.noteCount, text.replace("\\n", "\n").trim(), null, null, null, payload);
        // A note with a target stays outside clusters, while a floating note joins the innermost
        // open cluster.
        add(node, target == null, out);
        return node;
    }

    /** A note beside target (position left/right/top/bottom), joined to it by a dashed connector. */
    public void addNote(String target, String position, String text, List out) {
        DeploymentNode node = note(text, target, position, out);
        // The connector runs from the note to its target, dashed and without arrow heads, and is
        // recorded both in relations and as a patch item.
        DeploymentRelation connector = new DeploymentRelation(node.id, target, null, LineStyleKind.Dashed, ArrowDirection.None, null, null,
                new EdgeDefaults(null, Float.valueOf(1.0F), Arrays.asList(Float.valueOf(4.0F), Float.valueOf(4.0F)), 8), null);
        this.relations.add(connector);
        out.add(new RelationElement(connector));
    }

    /** A note on its own (in the open cluster, if any). */
    public void addFloatingNote(String text, List out) {
        note(text, null, null, out);
    }

    /** The clusters directly inside parentId (null: the top level), nested ones as children; labels read "kind\nlabel". */
    public List collectClusters(String parentId) {
        ArrayList out = new ArrayList();
        for (Object c : this.clusters) {
            ClusterState cluster = (ClusterState) c;
            // Comparing parent ids this way lets null select the top-level clusters; each match
            // recurses on its own id to gather its children. Example: clusters a at top level and
            // b inside a give one ClusterNode a whose children hold b.
            if (parentId == null ? cluster.parentId == null : parentId.equals(cluster.parentId)) {
                // The member list is copied, so the returned tree does not change when more
                // elements join the cluster later.
                out.add(new ClusterNode(cluster.id, new TextLabel(cluster.kind + "\n" + cluster.label), new ArrayList(cluster.members),
                        collectClusters(cluster.id), null));
            }
        }
        return out;
    }
}
