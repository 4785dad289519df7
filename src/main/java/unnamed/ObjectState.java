/*
 * Builds an object diagram's model one parsed line at a time. Declarations are split by stripTail
 * and parseDeclaration, then stored by add, which also lists the id in the innermost package body
 * open on packageStack. Member lines and note placement rebuild a stored node with extra
 * attributes and put the copy back under the same id instead of changing it. Each public step
 * answers with a DiagramResult that pairs its elements with the current line's offset from holder,
 * or with an error diagnostic recorded there. declarePackage and declareObject only open blocks;
 * no method here pops packageStack or clears memberBlock.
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
 * The parse state of a PlantUML object diagram (ObjectDiagram reads one line at a time into it):
 * the objects by id (attributes "plantuml.object.kind" (object, map, json, note) and
 * "plantuml.object.members", the member lines joined by newlines), the relations, the packages and
 * namespaces (top level in packages, nested ones as children), the skinparams
 * ("plantuml.object.style.*"), the open note, member and package blocks and the direction.
 */
public final class ObjectState {
    /** An element id as relations and the "id : value" shorthand write it. */
    public static final CompiledPattern IDENT = new CompiledPattern("[A-Za-z0-9_.:-]+");
    /** The relation operators, tried in this order (the first one a line contains is its operator). */
    public static final List RELATION_OPERATORS = Collections.unmodifiableList(Arrays.asList("<|--", "-->", "<--", "*--", "o--", "..>",
            "<..", "--", ".."));

    /**
     * Matches "\"Title\" as id", with "as" in any case.
     */
    private static final Pattern QUOTED_AS_ID = Pattern.compile("^\"([^\"]*)\"\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    /**
     * Matches "id as \"Title\"". NAME_AS_ID cannot take this form, because its id must be a single
     * unbroken token at the end.
     */
    private static final Pattern ID_AS_QUOTED = Pattern.compile("^(\\S+)\\s+as\\s+\"([^\"]*)\"$", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME_AS_ID = Pattern.compile("^(.+?)\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    /**
     * Matches one trailing stereotype "<<...>>" or colour "#..." at the end of the text, together
     * with its surrounding spaces.
     */
    private static final Pattern TAIL = Pattern.compile("\\s*(<<[^>]*>>|#[0-9A-Za-z]+)\\s*$");

    public final LineTracker holder = new LineTracker();
    public final LinkedHashMap skinparams = new LinkedHashMap();
    /**
     * Built from skinparams and holder, so both must be declared above it; otherwise it would
     * receive null.
     */
    public final SkinparamBlock skinparam = new SkinparamBlock(this.skinparams, this.holder);
    /** Object id -> DeploymentNode, in declaration order. */
    public final LinkedHashMap objects = new LinkedHashMap();
    /** The relations (DeploymentRelations), note connectors included. */
    public final ArrayList relations = new ArrayList();
    /** The top-level packages and namespaces (PackageEntry). */
    public final ArrayList packages = new ArrayList();
    /** The open package bodies (PackageEntry), innermost last. */
    public final oo packageStack = new oo();
    public NoteBlock noteBlock;
    /** The object whose "{ ... }" member block is open, or null. */
    public String memberBlock;
    public Direction direction;
    /**
     * Maps each object id to every member line given so far, in order, so that each addMember can
     * rejoin the full list.
     */
    private final LinkedHashMap memberLines = new LinkedHashMap();
    /**
     * Numbers the generated note ids: __note_1, __note_2, and so on.
     */
    private int noteCount;

    /** The relation operator a line contains, or null. */
    public static String relationOperator(String line) {
        // Order matters because shorter operators appear inside longer ones: "A --> B" also
        // contains "--", but "-->" is tried first.
        for (Object op : RELATION_OPERATORS) {
            if (line.contains((String) op)) {
                return (String) op;
            }
        }
        return null;
    }

    /** A package as a cluster: label "kind\ntitle", its member ids and its nested packages. */
    public static ClusterNode toNode(PackageEntry entry) {
        ArrayList children = new ArrayList();
        for (Object child : entry.children) {
            // Nested packages recurse, so the cluster tree mirrors the package tree.
            children.add(toNode((PackageEntry) child));
        }
        return new ClusterNode(entry.id, new TextLabel(entry.kind + "\n" + entry.title), new ArrayList(entry.members), children, null);
    }

    private static String[] stripTail(String text) {
        String core = text.trim();
        String stereotype = null;
        String color = null;
        Matcher m = TAIL.matcher(core);
        // Peels tail parts off from the right, one at a time: "Foo <<entity>> #red" yields colour
        // "#red", then stereotype "entity", leaving core "Foo". If one kind repeats, the leftmost
        // occurrence wins because it is read last.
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

    private static String unquote(String text) {
        String t = text.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            t = t.substring(1, t.length() - 1);
        }
        // A literal backslash-n in the source becomes a real line break.
        return t.replace("\\n", "\n").trim();
    }

    /** [id, title] of a declaration after its keyword; null when empty. */
    private static String[] parseDeclaration(String declaration) {
        String text = declaration.trim();
        // Forms are tried most specific first: "\"My Title\" as o1" gives [o1, My Title], "Long
        // name as o1" gives [o1, Long name], and plain "Foo" gives [Foo, Foo].
        Matcher m = QUOTED_AS_ID.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(2), unquote(m.group(1))};
        }
        m = ID_AS_QUOTED.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(1), unquote(m.group(2))};
        }
        m = NAME_AS_ID.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(2), unquote(m.group(1))};
        }
        String title = unquote(text);
        // An empty or "\"\"" declaration has no usable id.
        return title.isEmpty() ? null : new String[] {title, title};
    }

    private DiagramResult result(List items) {
        // Every answer carries the offset of the line that holder is currently on.
        return new DiagramResult(items, ((SourceInfo) this.holder.current).offset);
    }

    /** Records a diagnostic; the answer is the line item that carries it. */
    public DiagramNodeResult locate(Diagnostic diagnostic) {
        this.holder.add(diagnostic);
        return new DiagramNodeResult(diagnostic);
    }

    /** An error line (PLANTUML-E008). */
    public DiagramResult error(String message) {
        // The diagnostic is recorded in holder first, then returned as the only item.
        return result(Collections.singletonList(locate(new Diagnostic(Severity.ERROR, message, "PLANTUML-E008"))));
    }

    /** "package P {" / "namespace "N" as n {": a package whose body holds the objects declared up to "}". */
    public DiagramResult declarePackage(String line, String kind) {
        // Precondition: the trimmed line starts with kind, so "package P {" leaves "P {".
        String rest = line.trim().substring(kind.length()).trim();
        boolean body = rest.endsWith("{");
        if (body) {
            rest = rest.substring(0, rest.length() - 1).trim();
        }
        // Packages drop their stereotype and colour; only the core declaration names them.
        String[] declared = parseDeclaration(stripTail(rest)[0]);
        if (declared == null) {
            return error("Invalid PlantUML object " + kind + " declaration: " + line);
        }
        // A package declared inside an open body becomes a child of the innermost one and records
        // that package's id as its parent.
        PackageEntry parent = (PackageEntry) this.packageStack.lastOrNull();
        PackageEntry entry = new PackageEntry(declared[0], kind, declared[1], parent != null ? parent.id : null);
        if (parent != null) {
            parent.children.add(entry);
        } else {
            this.packages.add(entry);
        }
        // Only a package with "{" is pushed; "package P" alone is recorded but never collects
        // members.
        if (body) {
            this.packageStack.addLast(entry);
        }
        return this.holder.createSnapshotState();
    }

    /**
     * "object Name", "object "Title" as o1", "map M {", "json J {": declares the element (kind =
     * object, map or json); with "{" its member lines follow up to "}".
     */
    public DiagramResult declareObject(String line, String keyword, String kind) {
        String rest = line.trim().substring(keyword.length()).trim();
        boolean body = rest.endsWith("{");
        if (body) {
            rest = rest.substring(0, rest.length() - 1).trim();
        }
        String[] tail = stripTail(rest);
        String[] declared = parseDeclaration(tail[0]);
        if (declared == null) {
            return error("Invalid PlantUML " + keyword + " declaration: " + line);
        }
        ArrayList items = new ArrayList();
        add(declared[0], declared[1], kind, tail, items);
        if (body) {
            // Names the object whose member lines follow; nothing in this class resets it.
            this.memberBlock = declared[0];
        }
        return result(items);
    }

    /** Declares an object for an id a relation, note or member line names before (or without) its declaration. */
    public void ensureObject(String id, String title, String kind) {
        // The "id : value" shorthand hands its id on untrimmed.
        String trimmed = id.trim();
        if (!this.objects.containsKey(trimmed)) {
            // Called with no tail and no item list, so the implicit object gets no stereotype or
            // colour and produces no element.
            add(trimmed, title.trim(), kind, null, null);
        }
    }

    private DeploymentNode add(String id, String title, String kind, String[] tail, List items) {
        // The first declaration wins: a later declaration of the same id is ignored, including its
        // stereotype and colour, and adds no item.
        DeploymentNode existing = (DeploymentNode) this.objects.get(id);
        if (existing != null) {
            return existing;
        }
        LinkedHashMap attributes = new LinkedHashMap();
        attributes.put("plantuml.object.kind", kind);
        NodeStyle style = null;
        if (tail != null) {
            if (tail[1] != null) {
                attributes.put("plantuml.object.stereotype", tail[1]);
            }
            // An unparseable colour leaves the node without a style.
            ColorFormat fill = tail[2] != null ? ColorParser.parse(tail[2]) : null;
            if (fill != null) {
                style = new NodeStyle(new ColorValue(fill.value), null, null, null);
            }
        }
        DeploymentNode node = new DeploymentNode(id, title, null, style, null, attributes);
        this.objects.put(id, node);
        PackageEntry open = (PackageEntry) this.packageStack.lastOrNull();
        // Notes never become package members, and objects join only the innermost open package.
        if (open != null && !"note".equals(kind)) {
            open.members.add(new NodeId(id));
        }
        if (items != null) {
            items.add(new DeploymentNodeElement(node));
        }
        return node;
    }

    /** One member line of an object ("name = value", a map's "key => value", ...), kept in declaration order. */
    public DiagramResult addMember(String id, String line) {
        String objectId = id.trim();
        String member = line.trim();
        if (member.isEmpty()) {
            return this.holder.createSnapshotState();
        }
        DeploymentNode node = (DeploymentNode) this.objects.get(objectId);
        if (node == null) {
            // Members of an id that was never declared are rejected rather than creating the
            // object.
            return error("Unknown object for member: " + objectId);
        }
        List lines = (List) this.memberLines.get(objectId);
        if (lines == null) {
            lines = new ArrayList();
            this.memberLines.put(objectId, lines);
        }
        lines.add(member);
        LinkedHashMap attributes = new LinkedHashMap(node.attributes);
        // The attribute is rebuilt from all lines: "a = 1" followed by "b = 2" gives "a = 1\nb =
        // 2".
        attributes.put("plantuml.object.members", String.join("\n", lines));
        DeploymentNode updated = DeploymentNode.copy(node, null, null, null, attributes, 15);
        // Replacing an existing key in a LinkedHashMap keeps its place, so declaration order is
        // unchanged.
        this.objects.put(objectId, updated);
        return result(Collections.singletonList(new DeploymentNodeElement(updated)));
    }

    private DeploymentNode note(String text, String target, String position, List items) {
        // Incremented before use, so ids start at __note_1 and are never reused.
        this.noteCount++;
        // The note body becomes the title, with backslash-n turned into line breaks.
        DeploymentNode node = add("__note_" + this.noteCount, text.replace("\\n", "\n").trim(), "note", null, items);
        if (target != null) {
            LinkedHashMap attributes = new LinkedHashMap(node.attributes);
            attributes.put("plantuml.object.note.target", target);
            attributes.put("plantuml.object.note.placement", position);
            // The copy carries target and placement for ObjectStep's layout, and it replaces the
            // stored node.
            node = DeploymentNode.copy(node, null, null, null, attributes, 15);
            this.objects.put(node.id, node);
        }
        return node;
    }

    /** A note beside target (position left/right/top/bottom), joined to it by a dashed connector. */
    public DiagramResult addNote(String target, String position, String text) {
        ArrayList items = new ArrayList();
        // items is withheld from note() because add would list the node before target and
        // placement are attached; the finished node is added here instead.
        DeploymentNode node = note(text, target, position, null);
        items.add(new DeploymentNodeElement(node));
        // Runs from the note to its target: dashed, with no arrowheads, width 1 and a dash of 4 on
        // and 4 off.
        DeploymentRelation connector = new DeploymentRelation(node.id, target, null, LineStyleKind.Dashed, ArrowDirection.None, null, null,
                new EdgeDefaults(null, Float.valueOf(1.0F), Arrays.asList(Float.valueOf(4.0F), Float.valueOf(4.0F)), 8), null);
        this.relations.add(connector);
        items.add(new RelationElement(connector));
        return result(items);
    }

    /** A note on its own. */
    public DiagramResult addStandaloneNote(String text) {
        ArrayList items = new ArrayList();
        // No copy is made without a target, so the node that add lists is already final.
        note(text, null, null, items);
        return result(items);
    }
}
