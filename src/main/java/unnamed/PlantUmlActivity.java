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
 * The PlantUML activity diagram front end (new syntax; {@link TextStyleProvider}): start, stop,
 * end, kill, detach, ":action;" (also over several lines), if/elseif/else/endif, switch/case/
 * endswitch, while/endwhile, repeat/repeat while, fork/fork again/end fork (split/end split),
 * |swimlanes|, partition/group/package { }, notes, arrows "-> label;" and comments. Every step
 * becomes a node of a graph IR ({@link DeploymentDiagram}; ids act_N, payload
 * "plantuml.activity.kind" start/stop/action/decision/merge/fork/join/note) linked in flow order
 * (branch labels on the links); swimlanes and partitions are clusters.
 */
public final class PlantUmlActivity implements TextStyleProvider {
    private static final Pattern IF = Pattern.compile("^if\\s*\\((.*?)\\)\\s*(?:then\\s*(?:\\((.*)\\))?)?\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ELSEIF = Pattern.compile("^else\\s*if\\s*\\((.*?)\\)\\s*(?:then\\s*(?:\\((.*)\\))?)?\\s*$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern ELSE = Pattern.compile("^else\\s*(?:\\((.*)\\))?\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern WHILE = Pattern.compile("^while\\s*\\((.*?)\\)\\s*(?:is\\s*\\((.*)\\))?\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ENDWHILE = Pattern.compile("^end\\s*while\\s*(?:\\((.*)\\))?\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern REPEAT_WHILE = Pattern.compile(
            "^repeat\\s*while\\s*\\((.*?)\\)\\s*(?:is\\s*\\((.*)\\))?\\s*(?:not\\s*\\((.*)\\))?\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern SWITCH = Pattern.compile("^switch\\s*\\((.*)\\)\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern CASE = Pattern.compile("^case\\s*\\((.*)\\)\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ARROW = Pattern.compile("^-+(?:\\[[^\\]]*\\])?-*>\\s*(.*?);?\\s*$");
    private static final Pattern LANE = Pattern.compile("^\\|(?:#?[\\w]+\\|)?([^|]+)\\|\\s*$");
    private static final Pattern GROUP = Pattern.compile("^(partition|group|package|rectangle|card)\\s+(.+?)\\s*\\{?\\s*$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern NOTE = Pattern.compile("^(?:floating\\s+)?note\\s+(left|right|top|bottom)?\\s*(?::\\s*(.*))?$",
            Pattern.CASE_INSENSITIVE);

    /** An open block: if/switch, while, repeat or fork. */
    private static final class Frame {
        final String kind;
        final String node;
        String last;
        final ArrayList<String[]> ends = new ArrayList<>();
        boolean hasElse;
        String label;

        Frame(String kind, String node) {
            this.kind = kind;
            this.node = node;
            this.last = node;
        }
    }

    public final ComponentFactory host;
    public final DiagramTheme theme;
    public final DiagramDrawer drawer;
    public final MultiHolder holder = new MultiHolder(0);
    public final FontSpec font = new FontSpec("sans-serif", 12.0f, 12);
    private final LinkedHashMap<String, DeploymentNode> nodes = new LinkedHashMap<>();
    private final ArrayList<DeploymentRelation> edges = new ArrayList<>();
    private final LinkedHashMap<String, List<String>> clusterMembers = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> clusterLabels = new LinkedHashMap<>();
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<String> groups = new ArrayList<>();
    /** Open ends waiting for the next step: (node id, link label). */
    private ArrayList<String[]> dangling = new ArrayList<>();
    private String lane;
    private String lastNode;
    private StringBuilder pendingAction;
    private StringBuilder pendingNote;
    private String pendingNoteTarget;
    private String nextLabel;
    private String title;
    private int counter;

    public PlantUmlActivity(DiagramHost host, DiagramTheme theme) {
        this.host = PlantUmlPipelines.measurer(host);
        this.theme = theme;
        PlantUmlActivity self = this;
        EngineConfig base = PlantUmlGraphs.config("plantuml", theme, this.font, new FontSpec("sans-serif", 11.0f, 12),
                new FontSpec("sans-serif", 12.0f, 8));
        EngineConfig config = new EngineConfig(base.family, base.nodeFont, base.labelFont, base.clusterFont, base.background, base.nodeFill,
                base.nodeStroke, base.nodeText, base.edge, base.edgeText, base.clusterFill, base.clusterStroke, base.arrow, null, null, null,
                null, null, null, null, null, null, null, new Function2() {
                    @Override
                    public Object invoke(Object node, Object rect) {
                        return self.nodeCommands((DeploymentNode) node, (Bounds) rect);
                    }
                }, null, null, null, 0);
        this.drawer = PlantUmlGraphs.drawer(this.host, config, new Size3(120f, 40f), new Function1() {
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
        this.clusterMembers.clear();
        this.clusterLabels.clear();
        this.frames.clear();
        this.groups.clear();
        this.dangling = new ArrayList<>();
        this.lane = null;
        this.lastNode = null;
        this.pendingAction = null;
        this.pendingNote = null;
        this.nextLabel = null;
        this.title = null;
        this.counter = 0;
        this.drawer.reset();
    }

    private DiagramResult ok() {
        return this.holder.createSnapshotState();
    }

    private DiagramResult error(String message) {
        DiagramNodeResult err = this.holder.createError(message, "PLANTUML-E007");
        return ((SourceInfo) this.holder.primary).report(err);
    }

    // ---- building ---------------------------------------------------------------------------

    private String node(String kind, String label, String shape) {
        String id = "act_" + (++this.counter);
        Map payload = new LinkedHashMap();
        payload.put("plantuml.activity.kind", kind);
        this.nodes.put(id, new DeploymentNode(id, new TextLabel(label), NamedShape.forName(shape), null, null, payload));
        String cluster = !this.groups.isEmpty() ? this.groups.get(this.groups.size() - 1) : this.lane;
        if (cluster != null) {
            this.clusterMembers.computeIfAbsent(cluster, k -> new ArrayList<>()).add(id);
        }
        return id;
    }

    private void link(String from, String to, String label) {
        this.edges.add(new DeploymentRelation(from, to, label != null && !label.isEmpty() ? new TextLabel(label) : null, LineStyleKind.Solid,
                ArrowDirection.ToOnly, null, null, null, null));
    }

    /** Links every open end to id; id becomes the only open end. */
    private void step(String id) {
        for (String[] d : this.dangling) {
            link(d[0], id, d[1] != null ? d[1] : this.nextLabel);
        }
        this.nextLabel = null;
        this.dangling = new ArrayList<>();
        this.dangling.add(new String[] {id, null});
        this.lastNode = id;
    }

    private static String text(String s) {
        return s == null ? "" : s.trim().replace("\\n", "\n");
    }

    @Override
    public DiagramResult resolveFont(String line) {
        this.holder.incrementCounter();
        String t = line.trim();
        if (this.pendingAction != null) {
            if (t.endsWith(";") || t.endsWith("|") || t.endsWith("<") || t.endsWith(">") || t.endsWith("]") || t.endsWith("}")) {
                this.pendingAction.append('\n').append(t, 0, t.length() - 1);
                String text = this.pendingAction.toString().trim();
                this.pendingAction = null;
                step(node("action", text, "rounded"));
            } else {
                this.pendingAction.append('\n').append(t);
            }
            return ok();
        }
        if (this.pendingNote != null) {
            if (t.equalsIgnoreCase("end note") || t.equalsIgnoreCase("endnote")) {
                addNote(this.pendingNote.toString().trim());
                this.pendingNote = null;
            } else {
                this.pendingNote.append(t).append('\n');
            }
            return ok();
        }
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//")) {
            return ok();
        }
        String lower = t.toLowerCase(Locale.ROOT);
        if (lower.startsWith("title ")) {
            this.title = text(t.substring(6));
            return ok();
        }
        if (lower.startsWith("skinparam") || lower.startsWith("!") || lower.startsWith("hide ") || lower.startsWith("scale ")
                || lower.startsWith("caption ") || lower.startsWith("header") || lower.startsWith("footer")) {
            return ok();
        }
        if (t.startsWith(":")) {
            String body = t.substring(1);
            char endChar = body.isEmpty() ? ' ' : body.charAt(body.length() - 1);
            if (endChar == ';' || endChar == '|' || endChar == '<' || endChar == '>' || endChar == ']' || endChar == '}'
                    || endChar == '/') {
                step(node("action", text(body.substring(0, body.length() - 1)), "rounded"));
            } else {
                this.pendingAction = new StringBuilder(body);
            }
            return ok();
        }
        switch (lower) {
            case "start":
                step(node("start", "", "circle"));
                return ok();
            case "stop":
            case "end":
                step(node(lower.equals("stop") ? "stop" : "end", "", "doublecircle"));
                this.dangling = new ArrayList<>();
                return ok();
            case "kill":
            case "detach":
                this.dangling = new ArrayList<>();
                return ok();
            case "endif":
            case "end if":
                return endIf();
            case "endswitch":
            case "end switch":
                return endIf();
            case "repeat":
                return repeatStart();
            case "fork":
            case "split":
                return forkStart(lower);
            case "fork again":
            case "split again":
                return forkAgain();
            case "end fork":
            case "fork end":
            case "end split":
            case "split end":
            case "end merge":
                return forkEnd();
            case "}":
            case "end partition":
            case "end group":
                if (!this.groups.isEmpty()) {
                    this.groups.remove(this.groups.size() - 1);
                }
                return ok();
            default:
                break;
        }
        Matcher m;
        if ((m = ELSEIF.matcher(t)).matches()) {
            Frame f = frame("if");
            if (f == null) {
                return error("'elseif' without 'if'");
            }
            f.ends.addAll(this.dangling);
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {f.last, f.label != null ? f.label : "no"});
            String d = node("decision", text(m.group(1)), "diamond");
            step(d);
            f.last = d;
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {d, text(m.group(2))});
            return ok();
        }
        if ((m = ELSE.matcher(t)).matches()) {
            Frame f = frame("if");
            if (f == null) {
                return error("'else' without 'if'");
            }
            f.ends.addAll(this.dangling);
            f.hasElse = true;
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {f.last, m.group(1) != null ? text(m.group(1)) : null});
            return ok();
        }
        if ((m = IF.matcher(t)).matches()) {
            String d = node("decision", text(m.group(1)), "diamond");
            step(d);
            Frame f = new Frame("if", d);
            this.frames.add(f);
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {d, m.group(2) != null ? text(m.group(2)) : null});
            return ok();
        }
        if ((m = SWITCH.matcher(t)).matches()) {
            String d = node("decision", text(m.group(1)), "diamond");
            step(d);
            Frame f = new Frame("if", d);
            f.hasElse = true;
            this.frames.add(f);
            this.dangling = new ArrayList<>();
            return ok();
        }
        if ((m = CASE.matcher(t)).matches()) {
            Frame f = frame("if");
            if (f == null) {
                return error("'case' without 'switch'");
            }
            f.ends.addAll(this.dangling);
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {f.node, text(m.group(1))});
            return ok();
        }
        if ((m = REPEAT_WHILE.matcher(t)).matches()) {
            Frame f = frame("repeat");
            if (f == null) {
                return error("'repeat while' without 'repeat'");
            }
            this.frames.remove(f);
            String d = node("decision", text(m.group(1)), "diamond");
            step(d);
            link(d, f.node, m.group(2) != null ? text(m.group(2)) : null);
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {d, m.group(3) != null ? text(m.group(3)) : null});
            return ok();
        }
        if ((m = WHILE.matcher(t)).matches()) {
            String d = node("decision", text(m.group(1)), "diamond");
            step(d);
            Frame f = new Frame("while", d);
            this.frames.add(f);
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {d, m.group(2) != null ? text(m.group(2)) : null});
            return ok();
        }
        if ((m = ENDWHILE.matcher(t)).matches()) {
            Frame f = frame("while");
            if (f == null) {
                return error("'endwhile' without 'while'");
            }
            this.frames.remove(f);
            for (String[] d : this.dangling) {
                link(d[0], f.node, d[1]);
            }
            this.dangling = new ArrayList<>();
            this.dangling.add(new String[] {f.node, m.group(1) != null ? text(m.group(1)) : null});
            return ok();
        }
        if ((m = ARROW.matcher(t)).matches()) {
            this.nextLabel = text(m.group(1));
            return ok();
        }
        if ((m = LANE.matcher(t)).matches()) {
            String name = m.group(1).trim();
            this.lane = "lane_" + name.replaceAll("\\W+", "_");
            this.clusterLabels.putIfAbsent(this.lane, name);
            this.clusterMembers.computeIfAbsent(this.lane, k -> new ArrayList<>());
            return ok();
        }
        if ((m = GROUP.matcher(t)).matches()) {
            String name = PlantUmlGraphs.unquote(m.group(2).replaceAll("#\\w+", "").trim());
            String id = "group_" + (this.clusterLabels.size() + 1) + "_" + name.replaceAll("\\W+", "_");
            this.clusterLabels.put(id, name);
            this.clusterMembers.computeIfAbsent(id, k -> new ArrayList<>());
            this.groups.add(id);
            return ok();
        }
        if ((m = NOTE.matcher(t)).matches()) {
            if (m.group(2) != null) {
                addNote(text(m.group(2)));
            } else {
                this.pendingNote = new StringBuilder();
            }
            return ok();
        }
        return error("Invalid PlantUML activity line '" + t + "'");
    }

    private Frame frame(String kind) {
        for (int i = this.frames.size() - 1; i >= 0; i--) {
            if (this.frames.get(i).kind.equals(kind)) {
                return this.frames.get(i);
            }
        }
        return null;
    }

    private DiagramResult endIf() {
        Frame f = frame("if");
        if (f == null) {
            return error("'endif' without 'if'");
        }
        this.frames.remove(f);
        f.ends.addAll(this.dangling);
        if (!f.hasElse) {
            f.ends.add(new String[] {f.last, null});
        }
        this.dangling = new ArrayList<>(f.ends);
        return ok();
    }

    private DiagramResult repeatStart() {
        String merge = node("merge", "", "diamond");
        step(merge);
        this.frames.add(new Frame("repeat", merge));
        return ok();
    }

    private DiagramResult forkStart(String kind) {
        String bar = node("fork", "", "box");
        step(bar);
        this.frames.add(new Frame("fork", bar));
        return ok();
    }

    private DiagramResult forkAgain() {
        Frame f = frame("fork");
        if (f == null) {
            return error("'fork again' without 'fork'");
        }
        f.ends.addAll(this.dangling);
        this.dangling = new ArrayList<>();
        this.dangling.add(new String[] {f.node, null});
        return ok();
    }

    private DiagramResult forkEnd() {
        Frame f = frame("fork");
        if (f == null) {
            return error("'end fork' without 'fork'");
        }
        this.frames.remove(f);
        f.ends.addAll(this.dangling);
        this.dangling = new ArrayList<>(f.ends);
        step(node("join", "", "box"));
        return ok();
    }

    private void addNote(String text) {
        String id = node("note", text, "box");
        if (this.lastNode != null) {
            this.edges.add(new DeploymentRelation(this.lastNode, id, null, LineStyleKind.Dotted, ArrowDirection.None, null, null, null, null));
        }
    }

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        ArrayList items = new ArrayList();
        for (int i = this.frames.size() - 1; i >= 0; i--) {
            String kind = this.frames.get(i).kind;
            String message = kind.equals("if") ? "Unclosed if block before end of PlantUML block"
                    : kind.equals("while") ? "Unclosed while block before end of PlantUML block"
                    : kind.equals("repeat") ? "Unclosed repeat block before end of PlantUML block"
                    : "Unclosed fork block before end of PlantUML block";
            items.add(this.holder.createError(message, "PLANTUML-E007"));
        }
        this.frames.clear();
        if (this.pendingAction != null) {
            items.add(this.holder.createError("Unclosed activity action before end of PlantUML block", "PLANTUML-E007"));
            this.pendingAction = null;
        }
        if (!closed) {
            items.add(this.holder.createError("Missing '@enduml' terminator", "PLANTUML-E001"));
        }
        return new DiagramResult(items, ((SourceInfo) this.holder.primary).offset);
    }

    /** The graph IR so far. */
    public DeploymentDiagram snapshot() {
        List clusters = new ArrayList();
        for (Map.Entry<String, List<String>> e : this.clusterMembers.entrySet()) {
            List members = new ArrayList();
            for (String m : e.getValue()) {
                members.add(new NodeId(m));
            }
            clusters.add(new ClusterNode(e.getKey(), new TextLabel(this.clusterLabels.getOrDefault(e.getKey(), e.getKey())), members,
                    new ArrayList(), null));
        }
        Map props = new LinkedHashMap();
        props.put("plantuml.graph.kind", "activity");
        return new DeploymentDiagram(new ArrayList(this.nodes.values()), new ArrayList(this.edges), clusters, this.title, DiagramType.PLANTUML,
                new DiagramStyle(Direction.TB, props, 2));
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        return this.drawer.buildResult(previous, seq, isFinal, snapshot(), this.holder.report());
    }

    private static String kindOf(DeploymentNode node) {
        Object k = node.payload.get("plantuml.activity.kind");
        return k != null ? k.toString() : "action";
    }

    /** Sizes: start/stop dots 22, fork/join bars 100x6, merges 24; the rest by their label. */
    public Size3 measure(DeploymentNode node) {
        switch (kindOf(node)) {
            case "start":
            case "stop":
            case "end":
                return new Size3(22f, 22f);
            case "fork":
            case "join":
                return new Size3(100f, 6f);
            case "merge":
                return new Size3(24f, 24f);
            case "decision": {
                TextSize t = this.host.create(DiagramLabel.textOf(node.label), this.font, Float.valueOf(200f));
                return new Size3(Math.max(60f, t.width + 48f), Math.max(40f, t.height + 24f));
            }
            default:
                return null;
        }
    }

    /** Start/stop dots, fork/join bars, notes on a yellow sheet; actions and decisions by the graph renderer's shapes. */
    public List nodeCommands(DeploymentNode node, Bounds rect) {
        DrawingBuilder out = new DrawingBuilder();
        ColorScheme c = this.theme.colors;
        StrokeStyle stroke = new StrokeStyle(1.5f, null, "butt", "miter");
        String kind = kindOf(node);
        switch (kind) {
            case "start":
                out.add(new FillPathCommand(ChartRenderer.circle(rect.center(), rect.width() / 2f), c.text, 10));
                return out.build();
            case "stop":
            case "end":
                out.add(new StrokePathCommand(ChartRenderer.circle(rect.center(), rect.width() / 2f), stroke, c.text, 9));
                out.add(new FillPathCommand(ChartRenderer.circle(rect.center(), rect.width() / 2f - 4f), c.text, 10));
                return out.build();
            case "fork":
            case "join":
                out.add(new FillRectCommand(rect, c.text, 1f, 10));
                return out.build();
            default:
                break;
        }
        int fill = "note".equals(kind) ? 0xFFFFF9C4 : c.surface;
        DiagramRenderer4.drawShape(node.shape.shapeName(), rect, fill, c.border, stroke, out);
        String text = DiagramLabel.textOf(node.label);
        if (text != null && !text.isEmpty()) {
            out.add(new TextShape(text, rect.center(), this.font, c.text, Float.valueOf(Math.max(8f, rect.width() - 12f)), HAlign.Center,
                    VerticalAlignment.Middle, 10, 0f));
        }
        return out.build();
    }
}
