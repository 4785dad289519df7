package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A PlantUML graph-diagram front end ({@link TextStyleProvider}) for the families drawn as boxes
 * and links (the class family: the others have front ends of their own).
 * One statement per line:
 * <ul>
 * <li>declarations "keyword Name", "keyword "Long name" as Alias", "keyword Alias as "Long name"",
 * with optional &lt;&lt;stereotype&gt;&gt;, #colour and a trailing "{" (a container, or a member body
 * for class/interface/enum/entity/object/map); shorthands [Component], (Use case), :Actor:, () "Interface";</li>
 * <li>links "A --> B : label" with any PlantUML arrow (-, ., =, heads &lt; &gt; |&gt; * o x, [#colour],
 * up/down/left/right), optional "multiplicity" quotes, [*] start/end states;</li>
 * <li>members: body lines of an open "{", and "A : member" lines (state descriptions too);</li>
 * <li>notes: "note left of A : text", "note "text" as N", multi-line "note ... end note";</li>
 * <li>"left to right direction", title, skinparam, hide/show, comments.</li>
 * </ul>
 * The IR is a graph IR ({@link DeploymentDiagram}: node payload "plantuml.&lt;family&gt;.kind",
 * "plantuml.members" (lines joined by '\n'), "plantuml.stereotype"); class-like nodes are drawn
 * with a name header and member compartments, the rest by the core graph renderer.
 */
public final class PlantUmlGraphDiagram implements TextStyleProvider {
    private static final String NAME = "(\"[^\"]*\"|\\[[^\\]]+\\]|\\([^)]+\\)|:[^:]+:|\\[\\*\\]|[\\p{L}\\p{N}_.$@/\\\\]+)";
    private static final Pattern LINK = Pattern.compile("^" + NAME + "\\s*(\"[^\"]*\")?\\s*"
            + "([<>*o#x+^|}{()]*[-.=]+(?:\\[[^\\]]*\\])?(?:(?:up|down|left|right|u|d|l|r)(?=[-.=]))?[-.=]*(?:\\[[^\\]]*\\])?[-.=]*[<>*o#x+^|}{()]*)"
            + "\\s*(\"[^\"]*\")?\\s*" + NAME + "\\s*(?::\\s*(.*))?$");
    private static final Pattern NOTE_ON = Pattern.compile("^note\\s+(left|right|top|bottom|over)(?:\\s+of)?\\s+([^:]+?)\\s*(?::\\s*(.*))?$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern NOTE_AS = Pattern.compile("^note\\s+\"([^\"]*)\"\\s+as\\s+(\\S+)$|^note\\s+as\\s+(\\S+)\\s*(.*)$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern MEMBER = Pattern.compile("^" + NAME + "\\s*:\\s*(.+)$");

    /** A node being collected. */
    private static final class NodeDef {
        final String id;
        String label;
        String kind;
        String shape;
        String stereotype;
        String color;
        String description;
        final ArrayList<String> members = new ArrayList<>();

        NodeDef(String id, String label, String kind, String shape) {
            this.id = id;
            this.label = label;
            this.kind = kind;
            this.shape = shape;
        }
    }

    /** A container (package, node, boundary, composite state ...). */
    private static final class ClusterDef {
        final String id;
        final String label;
        final String parent;
        final ArrayList<String> members = new ArrayList<>();
        final ArrayList<String> children = new ArrayList<>();

        ClusterDef(String id, String label, String parent) {
            this.id = id;
            this.label = label;
            this.parent = parent;
        }
    }

    public final String family;
    public final ComponentFactory host;
    public final DiagramTheme theme;
    public final DiagramDrawer drawer;
    public final MultiHolder holder = new MultiHolder(0);
    public final FontSpec nodeFont = new FontSpec("sans-serif", 13.0f, 8);
    public final FontSpec memberFont = new FontSpec("sans-serif", 12.0f, 12);
    private final LinkedHashMap<String, NodeDef> nodes = new LinkedHashMap<>();
    private final ArrayList<DeploymentRelation> edges = new ArrayList<>();
    private final LinkedHashMap<String, ClusterDef> clusters = new LinkedHashMap<>();
    private final ArrayList<Object> open = new ArrayList<>();
    private final LinkedHashMap settings = new LinkedHashMap();
    private final SkinParamHandler skin;
    private Direction direction;
    private String title;
    private NodeDef body;
    private StringBuilder noteText;
    private String noteTarget;
    private String noteSide;
    private int noteCounter;
    private int startCounter;
    private boolean inBlockComment;

    public PlantUmlGraphDiagram(String family, DiagramHost host, DiagramTheme theme) {
        this.family = family;
        this.host = PlantUmlPipelines.measurer(host);
        this.theme = theme;
        this.skin = new SkinParamHandler(this.settings, this.holder);
        PlantUmlGraphDiagram self = this;
        EngineConfig base = PlantUmlGraphs.config("plantuml", theme, this.nodeFont, new FontSpec("sans-serif", 11.0f, 12),
                new FontSpec("sans-serif", 12.0f, 8));
        EngineConfig config = new EngineConfig(base.family, base.nodeFont, base.labelFont, base.clusterFont, base.background, base.nodeFill,
                base.nodeStroke, base.nodeText, base.edge, base.edgeText, base.clusterFill, base.clusterStroke, base.arrow, null, null, null,
                null, null, null, null, null, null, null, new Function2() {
                    @Override
                    public Object invoke(Object node, Object rect) {
                        return self.nodeCommands((DeploymentNode) node, (Bounds) rect);
                    }
                }, null, null, null, 0);
        this.drawer = PlantUmlGraphs.drawer(this.host, config, new Size3(120f, 48f), new Function1() {
            @Override
            public Object invoke(Object node) {
                return self.measure((DeploymentNode) node);
            }
        });
    }

    @Override
    public void reset() {
        this.holder.reset();
        this.nodes.clear();
        this.edges.clear();
        this.clusters.clear();
        this.open.clear();
        this.settings.clear();
        this.skin.openBlock = null;
        this.direction = null;
        this.title = null;
        this.body = null;
        this.noteText = null;
        this.noteCounter = 0;
        this.startCounter = 0;
        this.inBlockComment = false;
        this.drawer.reset();
    }

    private DiagramResult ok() {
        return this.holder.createSnapshotState();
    }

    private DiagramResult error(String message) {
        DiagramNodeResult err = this.holder.createError(message, "PLANTUML-E001");
        return ((SourceInfo) this.holder.primary).report(err);
    }

    private static String unquote(String s) {
        String t = s.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            return t.substring(1, t.length() - 1);
        }
        return t;
    }

    private static String text(String s) {
        return unquote(s).replace("\\n", "\n");
    }

    // ---- statements -----------------------------------------------------------------------

    @Override
    public DiagramResult resolveFont(String line) {
        this.holder.incrementCounter();
        String t = line.trim();
        if (this.inBlockComment) {
            if (t.endsWith("'/")) {
                this.inBlockComment = false;
            }
            return ok();
        }
        if (this.noteText != null) {
            if (t.equalsIgnoreCase("end note") || t.equalsIgnoreCase("endnote")) {
                addNote(this.noteTarget, this.noteSide, this.noteText.toString().trim());
                this.noteText = null;
            } else {
                this.noteText.append(t).append('\n');
            }
            return ok();
        }
        if (this.body != null) {
            if (t.startsWith("}")) {
                this.body = null;
            } else if (!t.isEmpty() && !t.startsWith("'")) {
                this.body.members.add(t);
            }
            return ok();
        }
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//")) {
            if (t.startsWith("/'") && !t.endsWith("'/")) {
                this.inBlockComment = true;
            }
            return ok();
        }
        if (t.startsWith("/'")) {
            this.inBlockComment = !t.endsWith("'/");
            return ok();
        }
        if (this.skin.openBlock != null || t.toLowerCase(Locale.ROOT).startsWith("skinparam")) {
            DiagramResult r = this.skin.handle(t);
            return r != null ? r : ok();
        }
        String lower = t.toLowerCase(Locale.ROOT);
        if (lower.equals("left to right direction")) {
            this.direction = Direction.LR;
            return ok();
        }
        if (lower.equals("top to bottom direction")) {
            this.direction = Direction.TB;
            return ok();
        }
        if (lower.startsWith("title ")) {
            this.title = text(t.substring(6));
            return ok();
        }
        if (lower.startsWith("!") || lower.startsWith("hide ") || lower.startsWith("show ") || lower.startsWith("scale ")
                || lower.startsWith("caption ") || lower.startsWith("header") || lower.startsWith("footer") || lower.startsWith("allowmixing")
                || lower.startsWith("set ") || lower.startsWith("remove ") || lower.startsWith("layout_") || lower.startsWith("show_")
                || lower.startsWith("hide_") || lower.startsWith("update_") || lower.startsWith("add_") || lower.startsWith("sprite ")) {
            if (lower.startsWith("layout_left_right") || lower.startsWith("layout_landscape")) {
                this.direction = Direction.LR;
            }
            return ok();
        }
        if (t.equals("}")) {
            if (!this.open.isEmpty()) {
                this.open.remove(this.open.size() - 1);
            }
            return ok();
        }
        if (lower.startsWith("note")) {
            return note(t);
        }
        if (t.equals("--") || t.equals("||")) {
            // concurrent regions in a composite state: nothing to record
            return ok();
        }
        DiagramResult decl = declaration(t);
        if (decl != null) {
            return decl;
        }
        Matcher link = LINK.matcher(t);
        if (link.matches()) {
            return link(link);
        }
        Matcher member = MEMBER.matcher(t);
        if (member.matches()) {
            NodeDef n = ensure(member.group(1));
            String value = member.group(2).trim();
            if (this.family.equals("state")) {
                n.description = n.description == null ? value : n.description + "\n" + value;
            }
            n.members.add(value);
            return ok();
        }
        if (t.startsWith("[") || t.startsWith("(") || (t.startsWith(":") && t.endsWith(":"))) {
            ensure(t);
            return ok();
        }
        return error("Invalid PlantUML " + this.family + " line '" + t + "'");
    }

    /** A declaration "keyword ..." (element or container); null when the line is none. */
    private DiagramResult declaration(String t) {
        // shorthands: [Component] as C, (Use case) as U, :Actor: as A, () "Interface" as I
        if (t.startsWith("()")) {
            declare("interface", t.substring(2).trim(), "circle").kind = "interface";
            return ok();
        }
        if ((t.startsWith("[") && !t.startsWith("[*]") || t.startsWith("(") || t.startsWith(":")) && !LINK.matcher(t).matches()) {
            String keyword = t.startsWith("[") ? "component" : t.startsWith("(") ? "usecase" : "actor";
            NodeDef n = declare(keyword, t, shapeOf(keyword));
            return n != null ? ok() : null;
        }
        int space = t.indexOf(' ');
        String keyword = (space > 0 ? t.substring(0, space) : t).toLowerCase(Locale.ROOT);
        String rest = space > 0 ? t.substring(space + 1).trim() : "";
        if (keyword.equals("abstract") && rest.toLowerCase(Locale.ROOT).startsWith("class ")) {
            keyword = "abstract class";
            rest = rest.substring(6).trim();
        }
        String shape = shapeOf(keyword);
        if (shape == null || rest.isEmpty() && !keyword.equals("together")) {
            return null;
        }
        boolean opens = rest.endsWith("{");
        if (opens) {
            rest = rest.substring(0, rest.length() - 1).trim();
        }
        boolean container = opens && isContainer(keyword);
        if (container || keyword.equals("together")) {
            String[] nameLabel = nameAndLabel(rest.isEmpty() ? "together" + (this.clusters.size() + 1) : rest);
            String id = "cluster_" + nameLabel[0];
            String parent = currentCluster();
            ClusterDef c = this.clusters.get(id);
            if (c == null) {
                c = new ClusterDef(id, keyword.equals("together") ? "" : nameLabel[1], parent);
                this.clusters.put(id, c);
                if (parent != null) {
                    this.clusters.get(parent).children.add(id);
                }
            }
            this.open.add(id);
            return ok();
        }
        NodeDef n = declare(keyword, rest, shape);
        if (n == null) {
            return null;
        }
        if (opens) {
            this.body = n;
        }
        return ok();
    }

    /** Declares (or updates) an element from "Name", ""Label" as Alias", "Alias as "Label"" plus stereotype/colour. */
    private NodeDef declare(String keyword, String rest, String shape) {
        String r = rest;
        String stereotype = null;
        Matcher st = Pattern.compile("<<([^>]+)>>").matcher(r);
        if (st.find()) {
            stereotype = st.group(1).trim();
            r = st.replaceAll("").trim();
        }
        String color = null;
        Matcher col = Pattern.compile("(?:^|\\s)(#[\\w]+)(?:\\s|$)").matcher(r);
        if (col.find()) {
            color = col.group(1);
            r = (r.substring(0, col.start()) + " " + r.substring(col.end())).trim();
        }
        int desc = r.indexOf(" : ");
        String description = null;
        if (desc > 0) {
            description = text(r.substring(desc + 3));
            r = r.substring(0, desc).trim();
        }
        if (r.isEmpty()) {
            return null;
        }
        String[] nameLabel = nameAndLabel(r);
        NodeDef n = ensureNamed(nameLabel[0], nameLabel[1], keyword, shape);
        n.kind = keyword;
        n.shape = shape;
        if (!nameLabel[1].equals(nameLabel[0]) || n.label == null) {
            n.label = nameLabel[1];
        }
        if (stereotype != null) {
            n.stereotype = stereotype;
        }
        if (color != null) {
            n.color = color;
        }
        if (description != null) {
            n.description = description;
            n.members.add(description);
        }
        return n;
    }

    /** [id, label] of "Name", ""Label" as Alias", "Alias as "Label"", "[Comp] as C", "(Case) as U", ":Actor: as A". */
    private static String[] nameAndLabel(String spec) {
        String s = spec.trim();
        Matcher as = Pattern.compile("^(.+?)\\s+as\\s+(.+)$").matcher(s);
        if (as.matches()) {
            String a = as.group(1).trim();
            String b = as.group(2).trim();
            boolean aQuoted = isDecorated(a);
            if (aQuoted || !isDecorated(b)) {
                return new String[] {bare(b), text(stripDecor(a))};
            }
            return new String[] {bare(a), text(stripDecor(b))};
        }
        String label = text(stripDecor(s));
        return new String[] {bare(s), label};
    }

    private static boolean isDecorated(String s) {
        return s.startsWith("\"") || s.startsWith("[") || s.startsWith("(") || s.startsWith(":");
    }

    private static String stripDecor(String s) {
        String t = s.trim();
        if (t.length() >= 2 && (t.startsWith("[") && t.endsWith("]") || t.startsWith("(") && t.endsWith(")")
                || t.startsWith(":") && t.endsWith(":"))) {
            return t.substring(1, t.length() - 1).trim();
        }
        return t;
    }

    /** An element's id from its written name. */
    private static String bare(String s) {
        String t = stripDecor(unquote(s));
        return t.replaceAll("\\s+", "_");
    }

    private String currentCluster() {
        for (int i = this.open.size() - 1; i >= 0; i--) {
            Object o = this.open.get(i);
            if (o instanceof String) {
                return (String) o;
            }
        }
        return null;
    }

    private NodeDef ensureNamed(String id, String label, String keyword, String shape) {
        NodeDef n = this.nodes.get(id);
        if (n == null) {
            n = new NodeDef(id, label, keyword, shape);
            this.nodes.put(id, n);
            String cluster = currentCluster();
            if (cluster != null) {
                this.clusters.get(cluster).members.add(id);
            }
        }
        return n;
    }

    /** The element a written name stands for, declared on first use (its kind from the shorthand or the family). */
    private NodeDef ensure(String written) {
        String w = written.trim();
        String keyword;
        if (w.startsWith("[") && !w.equals("[*]")) {
            keyword = "component";
        } else if (w.startsWith("(")) {
            keyword = "usecase";
        } else if (w.startsWith(":") && w.endsWith(":") && w.length() > 1) {
            keyword = "actor";
        } else {
            keyword = defaultKeyword();
        }
        String id = bare(w);
        NodeDef existing = this.nodes.get(id);
        if (existing != null) {
            return existing;
        }
        ClusterDef container = this.clusters.get("cluster_" + id);
        if (container != null && !container.members.isEmpty()) {
            // a link to a container ends at its first element
            return this.nodes.get(container.members.get(0));
        }
        return ensureNamed(id, text(stripDecor(w)), keyword, shapeOf(keyword) != null ? shapeOf(keyword) : "box");
    }

    private String defaultKeyword() {
        switch (this.family) {
            case "class":
                return "class";
            case "object":
                return "object";
            case "usecase":
                return "usecase";
            case "state":
                return "state";
            case "er":
                return "entity";
            case "deployment":
                return "node";
            case "c4":
                return "system";
            case "archimate":
                return "archimate";
            default:
                return "component";
        }
    }

    /** The node shape of a declaration keyword; null for a word that declares nothing. */
    private static String shapeOf(String keyword) {
        switch (keyword) {
            case "class":
            case "abstract class":
            case "abstract":
            case "interface":
            case "enum":
            case "annotation":
            case "entity":
            case "object":
            case "map":
            case "json":
            case "struct":
            case "exception":
            case "metaclass":
            case "stereotype":
            case "protocol":
            case "record":
            case "dataclass":
            case "circle":
                return "box";
            case "component":
            case "artifact":
            case "file":
            case "card":
            case "agent":
            case "label":
            case "person":
            case "hexagon":
            case "process":
            case "collections":
            case "boundary":
            case "control":
            case "participant":
                return "box";
            case "rectangle":
            case "package":
            case "namespace":
            case "node":
            case "folder":
            case "frame":
            case "together":
                return "box";
            case "cloud":
            case "state":
            case "action":
                return "rounded";
            case "database":
            case "storage":
            case "queue":
                return "cylinder";
            case "actor":
            case "actor/":
                return "stadium";
            case "usecase":
            case "usecase/":
                return "ellipse";
            case "():":
            case "()":
                return "circle";
            case "stack":
                return "box";
            default:
                return null;
        }
    }

    private static boolean isContainer(String keyword) {
        switch (keyword) {
            case "package":
            case "namespace":
            case "node":
            case "folder":
            case "frame":
            case "cloud":
            case "database":
            case "rectangle":
            case "component":
            case "state":
            case "card":
            case "storage":
            case "queue":
            case "stack":
            case "hexagon":
            case "together":
                return true;
            default:
                return false;
        }
    }

    /** Class-like nodes are drawn with member compartments. */
    private boolean hasCompartments(String kind) {
        switch (kind) {
            case "class":
            case "abstract class":
            case "abstract":
            case "interface":
            case "enum":
            case "annotation":
            case "entity":
            case "object":
            case "map":
            case "json":
            case "struct":
            case "exception":
            case "protocol":
            case "record":
            case "dataclass":
                return true;
            default:
                return false;
        }
    }

    // ---- links ----------------------------------------------------------------------------

    private String endpoint(String written, boolean source) {
        if (written.trim().equals("[*]")) {
            // [*] as a source is the start of the current scope, as a target its end
            String scope = currentCluster();
            String id = (source ? "start" : "end") + (scope != null ? "_" + scope : "");
            if (!this.nodes.containsKey(id)) {
                NodeDef n = ensureNamed(id, "", source ? "start" : "end", source ? "circle" : "doublecircle");
                n.label = "";
            }
            return id;
        }
        return ensure(written).id;
    }

    private DiagramResult link(Matcher m) {
        String arrow = m.group(3);
        String from = endpoint(m.group(1), true);
        String to = endpoint(m.group(5), false);
        String label = m.group(6) != null ? text(m.group(6)) : null;
        if (m.group(2) != null || m.group(4) != null) {
            String left = m.group(2) != null ? unquote(m.group(2)) : "";
            String right = m.group(4) != null ? unquote(m.group(4)) : "";
            String mult = (left + " .. " + right).trim();
            label = label == null ? mult : label + "\n" + mult;
        }
        edge(from, to, label, arrow);
        return ok();
    }

    private void edge(String from, String to, String label, String arrow) {
        String core = arrow.replaceAll("\\[[^\\]]*\\]", "");
        LineStyleKind kind = core.contains(".") ? LineStyleKind.Dashed : core.contains("=") ? LineStyleKind.Thick : LineStyleKind.Solid;
        Matcher colorMatch = Pattern.compile("\\[(#[\\w]+)[^\\]]*\\]").matcher(arrow);
        String color = colorMatch.find() ? colorMatch.group(1) : null;
        String head = core.replaceAll("(up|down|left|right|u|d|l|r)(?=[-.=])", "");
        int firstLine = firstIndexOfLine(head);
        int lastLine = lastIndexOfLine(head);
        String start = firstLine > 0 ? head.substring(0, firstLine) : "";
        String end = lastLine >= 0 && lastLine + 1 < head.length() ? head.substring(lastLine + 1) : "";
        Map payload = new LinkedHashMap();
        payload.put("mermaid.edge.startHead", headName(start));
        payload.put("mermaid.edge.endHead", headName(end));
        payload.put("plantuml.arrow", arrow);
        ColorValue cv = null;
        Integer argb = PlantUmlPipelines.colorOf(color);
        if (argb != null) {
            cv = new ColorValue(argb);
        }
        LineDefaults style = cv != null ? LineDefaults.of(new EdgeStyle(cv, null, null)) : null;
        this.edges.add(new DeploymentRelation(from, to, label != null && !label.isEmpty() ? new TextLabel(label) : null, kind,
                ArrowDirection.None, null, null, style, payload));
    }

    private static int firstIndexOfLine(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '-' || c == '.' || c == '=') {
                return i;
            }
        }
        return -1;
    }

    private static int lastIndexOfLine(String s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (c == '-' || c == '.' || c == '=') {
                return i;
            }
        }
        return -1;
    }

    /** The drawn head for a PlantUML arrow end: arrow (&gt; &lt; |&gt; &lt;| ^), circle (o * #), cross (x), none. */
    private static String headName(String end) {
        if (end.isEmpty()) {
            return "none";
        }
        if (end.contains(">") || end.contains("<") || end.contains("^")) {
            return "arrow";
        }
        if (end.contains("o") || end.contains("*") || end.contains("#") || end.contains("(") || end.contains(")")) {
            return "circle";
        }
        if (end.contains("x")) {
            return "cross";
        }
        return "none";
    }

    // ---- notes ----------------------------------------------------------------------------

    private DiagramResult note(String t) {
        Matcher on = NOTE_ON.matcher(t);
        if (on.matches()) {
            String target = on.group(2).trim();
            if (on.group(3) != null) {
                addNote(target, on.group(1), text(on.group(3)));
            } else {
                this.noteTarget = target;
                this.noteSide = on.group(1);
                this.noteText = new StringBuilder();
            }
            return ok();
        }
        Matcher as = NOTE_AS.matcher(t);
        if (as.matches()) {
            if (as.group(1) != null) {
                NodeDef n = ensureNamed(as.group(2), text(as.group(1)), "note", "box");
                n.kind = "note";
            } else {
                NodeDef n = ensureNamed(as.group(3), "", "note", "box");
                n.kind = "note";
                this.noteTarget = null;
                this.noteSide = as.group(3);
                this.noteText = new StringBuilder(as.group(4) != null ? as.group(4) : "");
            }
            return ok();
        }
        if (t.toLowerCase(Locale.ROOT).startsWith("note ") && t.contains(":")) {
            NodeDef n = ensureNamed("note_" + (++this.noteCounter), text(t.substring(t.indexOf(':') + 1)), "note", "box");
            n.kind = "note";
            return ok();
        }
        return error("Invalid PlantUML note '" + t + "'");
    }

    /** A note node beside target (dotted link), or the text of a "note as N" block. */
    private void addNote(String target, String side, String text) {
        if (target == null) {
            NodeDef n = this.nodes.get(side);
            if (n != null) {
                n.label = text;
            }
            return;
        }
        String id = "note_" + (++this.noteCounter);
        NodeDef n = ensureNamed(id, text, "note", "box");
        n.kind = "note";
        String targetId = ensure(target).id;
        Map payload = new LinkedHashMap();
        payload.put("mermaid.edge.startHead", "none");
        payload.put("mermaid.edge.endHead", "none");
        payload.put("plantuml.note.side", side);
        boolean before = "left".equalsIgnoreCase(side) || "top".equalsIgnoreCase(side);
        this.edges.add(new DeploymentRelation(before ? id : targetId, before ? targetId : id, null, LineStyleKind.Dotted, ArrowDirection.None,
                null, null, null, payload));
    }

    // ---- end of input, snapshot, step ------------------------------------------------------

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        ArrayList items = new ArrayList();
        if (this.noteText != null) {
            items.add(this.holder.createError("Unclosed note before end of PlantUML block", "PLANTUML-E001"));
            this.noteText = null;
        }
        if (this.body != null) {
            items.add(this.holder.createError("Unclosed body of '" + this.body.id + "' before end of PlantUML block", "PLANTUML-E001"));
            this.body = null;
        }
        if (!this.open.isEmpty()) {
            items.add(this.holder.createError("Unclosed block before end of PlantUML block", "PLANTUML-E001"));
            this.open.clear();
        }
        if (!closed) {
            items.add(this.holder.createError("Missing '@enduml' terminator", "PLANTUML-E001"));
        }
        return new DiagramResult(items, ((SourceInfo) this.holder.primary).offset);
    }

    /** The graph IR so far. */
    public DeploymentDiagram snapshot() {
        List nodeList = new ArrayList();
        for (NodeDef n : this.nodes.values()) {
            Map payload = new LinkedHashMap();
            payload.put("plantuml." + this.family + ".kind", n.kind);
            if (n.stereotype != null) {
                payload.put("plantuml.stereotype", n.stereotype);
            }
            if (!n.members.isEmpty()) {
                payload.put("plantuml.members", String.join("\n", n.members));
            }
            if (n.description != null) {
                payload.put("plantuml.description", n.description);
            }
            Integer fill = PlantUmlPipelines.colorOf(n.color);
            ElementDecoration style = new ElementDecoration(fill != null ? new ColorValue(fill) : null, null, null,
                    fill != null && ChartRenderer.contrastText(fill) == 0xFFFFFFFF ? new ColorValue(0xFFFFFFFF) : null);
            String shape = n.kind.equals("note") ? "box" : n.shape;
            String label = n.label;
            if (!hasCompartments(n.kind) && n.description != null && !this.family.equals("state") && !label.contains(n.description)) {
                label = label + "\n" + n.description;
            }
            if (n.stereotype != null && !hasCompartments(n.kind)) {
                label = "\u00AB" + n.stereotype + "\u00BB\n" + label;
            }
            nodeList.add(new DeploymentNode(n.id, new TextLabel(label), NamedShape.forName(shape), style, null, payload));
        }
        List clusterList = new ArrayList();
        for (ClusterDef c : this.clusters.values()) {
            if (c.parent == null) {
                clusterList.add(toCluster(c));
            }
        }
        Map props = new LinkedHashMap(this.settings);
        props.put("plantuml.graph.kind", this.family);
        return new DeploymentDiagram(nodeList, new ArrayList(this.edges), clusterList, this.title, DiagramType.PLANTUML,
                new DiagramStyle(this.direction, props, 2));
    }

    private ClusterNode toCluster(ClusterDef c) {
        List members = new ArrayList();
        for (String m : c.members) {
            members.add(new NodeId(m));
        }
        List children = new ArrayList();
        for (String child : c.children) {
            children.add(toCluster(this.clusters.get(child)));
        }
        return new ClusterNode(c.id, new TextLabel(c.label), members, children, null);
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        return this.drawer.buildResult(previous, seq, isFinal, snapshot(), this.holder.report());
    }

    // ---- class-like nodes -----------------------------------------------------------------

    private static List<String> membersOf(DeploymentNode node) {
        Object m = node.payload.get("plantuml.members");
        List<String> out = new ArrayList<>();
        if (m != null) {
            for (String s : m.toString().split("\n")) {
                out.add(s);
            }
        }
        return out;
    }

    private boolean compartmented(DeploymentNode node) {
        Object kind = node.payload.get("plantuml." + this.family + ".kind");
        return kind != null && hasCompartments(kind.toString());
    }

    /** A class-like node's size: header (stereotype, name) and its member lines; null for the others (sized by label). */
    public Size3 measure(DeploymentNode node) {
        Object k = node.payload.get("plantuml." + this.family + ".kind");
        if ("start".equals(k) || "end".equals(k)) {
            return new Size3(24f, 24f);
        }
        if (!compartmented(node)) {
            return null;
        }
        float w = this.host.create(DiagramLabel.textOf(node.label), this.nodeFont, (Float) null).width + 24f;
        float h = 30f;
        Object st = node.payload.get("plantuml.stereotype");
        if (st != null) {
            w = Math.max(w, this.host.create("\u00AB" + st + "\u00BB", this.memberFont, (Float) null).width + 24f);
            h += 16f;
        }
        List<String> members = membersOf(node);
        for (String m : members) {
            if (isSeparator(m)) {
                h += 6f;
                continue;
            }
            TextSize t = this.host.create(m, this.memberFont, (Float) null);
            w = Math.max(w, t.width + 20f);
            h += Math.max(16f, t.height);
        }
        if (!members.isEmpty()) {
            h += 10f;
        }
        return new Size3(Math.max(100f, w), h);
    }

    private static boolean isSeparator(String m) {
        return m.matches("^(--|==|\\.\\.|__)+.*$");
    }

    /** A class-like node drawn as a box with a name header and a member compartment; other nodes: the default drawing. */
    public List nodeCommands(DeploymentNode node, Bounds rect) {
        DrawingBuilder out = new DrawingBuilder();
        ColorScheme c = this.theme.colors;
        int fill = node.style.fill != null ? node.style.fill.argb : c.surface;
        int text = node.style.text != null ? node.style.text.argb : c.text;
        StrokeStyle stroke = new StrokeStyle(1.5f, null, "butt", "miter");
        if (!compartmented(node)) {
            boolean note = "note".equals(node.payload.get("plantuml." + this.family + ".kind"));
            String shape = node.shape.shapeName();
            if (note) {
                fill = node.style.fill != null ? node.style.fill.argb : 0xFFFFF9C4;
            }
            Object k = node.payload.get("plantuml." + this.family + ".kind");
            if ("start".equals(k) || "end".equals(k)) {
                // a filled dot (start) or a ringed dot (end)
                Point2 center = rect.center();
                float r = Math.min(rect.width(), rect.height()) / 2f;
                if ("end".equals(k)) {
                    out.add(new StrokePathCommand(ChartRenderer.circle(center, r), stroke, c.text, 9));
                    r -= 4f;
                }
                out.add(new FillPathCommand(ChartRenderer.circle(center, r), c.text, 10));
                return out.build();
            }
            DiagramRenderer4.drawShape(shape, rect, fill, c.border, stroke, out);
            out.add(new TextShape(DiagramLabel.textOf(node.label), rect.center(), this.nodeFont, text,
                    Float.valueOf(Math.max(8f, rect.width() - 12f)), HAlign.Center, VerticalAlignment.Middle, 10, 0f));
            return out.build();
        }
        out.add(new FillRectCommand(rect, fill, 2f, 8));
        out.add(new StrokeRectCommand(rect, stroke, c.border, 2f, 9));
        float y = rect.top() + 6f;
        Object st = node.payload.get("plantuml.stereotype");
        if (st != null) {
            out.add(new TextShape("\u00AB" + st + "\u00BB", new Point2(rect.centerX(), y), this.memberFont, text, null, HAlign.Center,
                    VerticalAlignment.Top, 10, 0f));
            y += 16f;
        }
        out.add(new TextShape(DiagramLabel.textOf(node.label), new Point2(rect.centerX(), y), this.nodeFont, text, null, HAlign.Center,
                VerticalAlignment.Top, 10, 0f));
        y += 22f;
        List<String> members = membersOf(node);
        if (!members.isEmpty()) {
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(rect.left(), y), new Point2(rect.right(), y))),
                    stroke, c.border, 9));
            y += 5f;
            for (String m : members) {
                if (isSeparator(m)) {
                    y += 3f;
                    out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(rect.left(), y),
                            new Point2(rect.right(), y))), stroke, c.border, 9));
                    y += 3f;
                    continue;
                }
                TextSize t = this.host.create(m, this.memberFont, (Float) null);
                out.add(new TextShape(m, new Point2(rect.left() + 10f, y), this.memberFont, text, null, HAlign.Start, VerticalAlignment.Top,
                        10, 0f));
                y += Math.max(16f, t.height);
            }
        }
        return out.build();
    }
}
