package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The PlantUML state diagram front end ({@link TextStyleProvider}): the lines become the first
 * commit's state IR ({@link StateDiagram} of {@link StateNode}s, {@link StateTransition}s and
 * {@link StateNote}s), which {@link StateLayoutEngine} lays out; the laid-out states, transitions
 * and notes are drawn here. Statements: "state A", "state "Long name" as A", "state A : text",
 * "state A <<choice|fork|join|start|end>>", "state A {" ... "}" (a composite; "--" and "||" between
 * its regions), "A : text" (description lines), transitions "A --> B : event [guard] / action"
 * ([*] is the start or end of the enclosing state, [H] / [H*] its history), "note left|right|top|
 * bottom of A : text" (or up to "end note"), "note "text" as N", "left to right direction";
 * titles, skinparams and hide/show lines are accepted and ignored.
 */
public final class PlantUmlStateDiagram implements TextStyleProvider {
    private static final String NAME = "(\\[\\*\\]|\\[H\\*?\\]|[\\p{L}\\p{N}_.]+(?:\\[H\\*?\\])?)";
    private static final Pattern TRANSITION = Pattern.compile("^" + NAME + "\\s*(-+(?:\\[[^\\]]*\\])?(?:up|down|left|right|u|d|l|r)?-*>)\\s*"
            + NAME + "\\s*(?::\\s*(.*))?$");
    private static final Pattern DECLARATION = Pattern.compile(
            "^state\\s+(?:\"([^\"]*)\"\\s+as\\s+([\\p{L}\\p{N}_.]+)|([\\p{L}\\p{N}_.]+)(?:\\s+as\\s+\"([^\"]*)\")?)\\s*(<<\\s*(\\w+)\\s*>>)?\\s*"
                    + "(#\\S+)?\\s*(\\{)?\\s*(?::\\s*(.*))?$", Pattern.CASE_INSENSITIVE);
    private static final Pattern DESCRIPTION = Pattern.compile("^([\\p{L}\\p{N}_.]+)\\s*:\\s*(.*)$");
    private static final Pattern NOTE_OF = Pattern.compile("^note\\s+(left|right|top|bottom|over)\\s+of\\s+([\\p{L}\\p{N}_.]+)\\s*(?::\\s*(.*))?$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern NOTE_AS = Pattern.compile("^note\\s+\"([^\"]*)\"\\s+as\\s+\\S+$", Pattern.CASE_INSENSITIVE);
    private static final Pattern LABEL = Pattern.compile("^([^\\[/]*)(?:\\[([^\\]]*)\\])?\\s*(?:/\\s*(.*))?$");

    /** A state being collected. */
    private static final class State {
        final String id;
        String name;
        String description;
        NodeKind kind = NodeKind.Simple;
        final ArrayList<NodeId> children = new ArrayList<>();

        State(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public final ComponentFactory host;
    public final ColorScheme colors;
    public final FontSpec nameFont = new FontSpec("sans-serif", 12.0f, 12);
    public final FontSpec labelFont = new FontSpec("sans-serif", 11.0f, 12);
    public final MultiHolder holder = new MultiHolder(0);
    public final WrapperHelper pipeline;
    private final LinkedHashMap<String, State> states = new LinkedHashMap<>();
    private final ArrayList<StateTransition> transitions = new ArrayList<>();
    private final ArrayList<StateNote> notes = new ArrayList<>();
    /** The open composite states, innermost last. */
    private final ArrayList<String> open = new ArrayList<>();
    private Direction direction;
    /** An open "note ... of A" block: its target, placement and lines. */
    private String noteTarget;
    private NotePosition notePlacement;
    private ArrayList<String> noteLines;

    public PlantUmlStateDiagram(ComponentFactory host, DiagramTheme theme) {
        this.host = host;
        this.colors = (theme != null ? theme : DiagramTheme.LIGHT).colors;
        PlantUmlStateDiagram self = this;
        this.pipeline = new WrapperHelper((Function0) this::snapshot, (Function0) this.holder::report,
                new LayoutDispatcher(3, new StateLayoutEngine(host), StateLayoutEngine.class, "layout",
                        "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/StateIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;",
                        0, 0, 7),
                (Function2) (ir, laid) -> self.render((StateDiagram) ir, (LayoutResult) laid), null, 112);
    }

    @Override
    public void reset() {
        this.holder.reset();
        this.states.clear();
        this.transitions.clear();
        this.notes.clear();
        this.open.clear();
        this.direction = null;
        this.noteLines = null;
    }

    private DiagramResult ok() {
        return this.holder.createSnapshotState();
    }

    private DiagramResult error(String message) {
        return ((SourceInfo) this.holder.primary).report(this.holder.createError(message, "PLANTUML-E019"));
    }

    private String scope() {
        return this.open.isEmpty() ? null : this.open.get(this.open.size() - 1);
    }

    /** The state id, made (as a simple state in the current composite) when first named. */
    private State state(String id, String name) {
        State s = this.states.get(id);
        if (s == null) {
            s = new State(id, name != null ? name : id);
            this.states.put(id, s);
            String parent = scope();
            if (parent != null) {
                this.states.get(parent).children.add(new NodeId(id));
            }
        } else if (name != null) {
            s.name = name;
        }
        return s;
    }

    /** A transition end: [*] the start (source) or end (target) of the enclosing state, [H] its history. */
    private String end(String written, boolean source) {
        String parent = scope();
        String suffix = parent != null ? "#" + parent : "";
        NodeKind kind;
        String id;
        if (written.equals("[*]")) {
            kind = source ? NodeKind.Start : NodeKind.End;
            id = (source ? "__start__" : "__end__") + suffix;
        } else if (written.endsWith("[H*]") || written.endsWith("[H]")) {
            boolean deep = written.endsWith("[H*]");
            String owner = written.substring(0, written.lastIndexOf('['));
            kind = deep ? NodeKind.DeepHistory : NodeKind.History;
            id = (deep ? "__deephistory__" : "__history__") + (owner.isEmpty() ? suffix : "#" + owner);
        } else {
            return state(written, null).id;
        }
        State s = state(id, "");
        s.kind = kind;
        return s.id;
    }

    @Override
    public DiagramResult resolveFont(String line) {
        this.holder.incrementCounter();
        String t = line.trim();
        if (this.noteLines != null) {
            if (t.equalsIgnoreCase("end note") || t.equalsIgnoreCase("endnote")) {
                this.notes.add(new StateNote(new TextLabel(String.join("\n", this.noteLines)), this.noteTarget, this.notePlacement));
                this.noteLines = null;
            } else {
                this.noteLines.add(t);
            }
            return ok();
        }
        String lower = t.toLowerCase(Locale.ROOT);
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//") || t.equals("--") || t.equals("||") || lower.startsWith("skinparam")
                || lower.startsWith("title ") || lower.startsWith("hide ") || lower.startsWith("show ") || lower.startsWith("scale ")
                || lower.startsWith("!")) {
            return ok();
        }
        if (lower.equals("left to right direction")) {
            this.direction = Direction.LR;
            return ok();
        }
        if (lower.equals("top to bottom direction")) {
            this.direction = Direction.TB;
            return ok();
        }
        if (t.equals("}")) {
            if (this.open.isEmpty()) {
                return error("Unexpected '}' in PlantUML state diagram");
            }
            this.open.remove(this.open.size() - 1);
            return ok();
        }
        Matcher m = NOTE_OF.matcher(t);
        if (m.matches()) {
            NotePosition placement = NotePosition.valueOf(Character.toUpperCase(m.group(1).charAt(0)) + m.group(1).substring(1).toLowerCase(Locale.ROOT));
            String target = state(m.group(2), null).id;
            if (m.group(3) != null) {
                this.notes.add(new StateNote(new TextLabel(m.group(3).trim()), target, placement));
            } else {
                this.noteTarget = target;
                this.notePlacement = placement;
                this.noteLines = new ArrayList<>();
            }
            return ok();
        }
        if ((m = NOTE_AS.matcher(t)).matches()) {
            this.notes.add(new StateNote(new TextLabel(m.group(1)), null, NotePosition.Right));
            return ok();
        }
        if ((m = DECLARATION.matcher(t)).matches()) {
            String id = m.group(2) != null ? m.group(2) : m.group(3);
            String name = m.group(1) != null ? m.group(1) : m.group(4);
            State s = state(id, name);
            if (m.group(6) != null) {
                switch (m.group(6).toLowerCase(Locale.ROOT)) {
                    case "choice":
                        s.kind = NodeKind.Choice;
                        break;
                    case "fork":
                        s.kind = NodeKind.Fork;
                        break;
                    case "join":
                        s.kind = NodeKind.Join;
                        break;
                    case "start":
                        s.kind = NodeKind.Start;
                        break;
                    case "end":
                        s.kind = NodeKind.End;
                        break;
                    default:
                        break;
                }
            }
            if (m.group(9) != null) {
                describe(s, m.group(9));
            }
            if (m.group(8) != null) {
                s.kind = NodeKind.Composite;
                this.open.add(s.id);
            }
            return ok();
        }
        if ((m = TRANSITION.matcher(t)).matches()) {
            String from = end(m.group(1), true);
            String to = end(m.group(3), false);
            String text = m.group(4) != null ? m.group(4).trim() : null;
            String event = null;
            String guard = null;
            String action = null;
            if (text != null) {
                Matcher parts = LABEL.matcher(text);
                if (parts.matches()) {
                    event = parts.group(1).trim().isEmpty() ? null : parts.group(1).trim();
                    guard = parts.group(2);
                    action = parts.group(3);
                }
            }
            this.transitions.add(new StateTransition(from, to, event, guard, action, text == null || text.isEmpty() ? null : new TextLabel(text)));
            return ok();
        }
        if ((m = DESCRIPTION.matcher(t)).matches()) {
            describe(state(m.group(1), null), m.group(2));
            return ok();
        }
        return error("Unsupported PlantUML state statement: " + t);
    }

    private static void describe(State s, String text) {
        String line = text.trim().replace("\\n", "\n");
        s.description = s.description == null ? line : s.description + "\n" + line;
    }

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        ArrayList items = new ArrayList();
        if (!this.open.isEmpty()) {
            items.add(this.holder.createError("Unclosed state block before end of PlantUML block", "PLANTUML-E019"));
            this.open.clear();
        }
        if (this.noteLines != null) {
            items.add(this.holder.createError("Unclosed note block before end of PlantUML block", "PLANTUML-E019"));
            this.noteLines = null;
        }
        if (!closed) {
            items.add(this.holder.createError("Missing '@enduml' terminator", "PLANTUML-E001"));
        }
        return new DiagramResult(items, ((SourceInfo) this.holder.primary).offset);
    }

    /** The state IR so far (a composite without children is drawn as a simple state). */
    public StateDiagram snapshot() {
        ArrayList nodes = new ArrayList();
        for (State s : this.states.values()) {
            NodeKind kind = s.kind == NodeKind.Composite && s.children.isEmpty() ? NodeKind.Simple : s.kind;
            nodes.add(new StateNode(s.id, s.name, s.description, kind, new ArrayList(s.children)));
        }
        return new StateDiagram(nodes, new ArrayList(this.transitions), new ArrayList(this.notes),
                new DiagramStyle(this.direction, null, Collections.emptyMap()));
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        return this.pipeline.loadBitmap(previous, seq, isFinal);
    }

    /** The laid-out states (by kind), transitions (Bézier routes with a head and their label) and notes. */
    public List render(StateDiagram ir, LayoutResult laid) {
        ColorScheme c = this.colors;
        DrawingBuilder out = new DrawingBuilder();
        if (laid.bounds != null) {
            out.add(new FillRectCommand(laid.bounds, c.background, 0f, 0));
        }
        StrokeStyle line = new StrokeStyle(1.5f, null, 14);
        for (Object o : ir.nodes) {
            StateNode node = (StateNode) o;
            Bounds r = laid.nodeBox(node.id);
            if (r == null) {
                continue;
            }
            NodeKind kind = node.kind;
            if (kind == NodeKind.Start) {
                out.add(new FillPathCommand(ShapePaths.ellipse(r), c.onSurface, 3));
            } else if (kind == NodeKind.End) {
                out.add(new StrokePathCommand(ShapePaths.ellipse(r), line, c.onSurface, 3));
                out.add(new FillPathCommand(ShapePaths.ellipse(r.inflate(-r.width() / 4f)), c.onSurface, 3));
            } else if (kind == NodeKind.Choice) {
                out.add(new FillPathCommand(ShapePaths.diamond(r), c.surface, 3));
                out.add(new StrokePathCommand(ShapePaths.diamond(r), line, c.primary, 3));
            } else if (kind == NodeKind.Fork || kind == NodeKind.Join) {
                out.add(new FillRectCommand(r, c.onSurface, 2f, 3));
            } else if (kind == NodeKind.History || kind == NodeKind.DeepHistory) {
                out.add(new StrokePathCommand(ShapePaths.ellipse(r), line, c.onSurface, 3));
                out.add(new TextShape(kind == NodeKind.History ? "H" : "H*", r.center(), this.labelFont, c.onSurface, null, HAlign.Center,
                        VerticalAlignment.Middle, 4, 0f));
            } else if (kind == NodeKind.Composite) {
                out.add(new FillRectCommand(r, MathUtils.mix(0.06f, c.primary), 12f, 1));
                out.add(new StrokeRectCommand(r, line, c.primary, 12f, 2));
                out.add(new TextShape(node.description != null ? node.description : node.name, new Point2(r.centerX(), r.top() + 6f),
                        this.nameFont, c.onSurface, Float.valueOf(Math.max(8f, r.width() - 16f)), HAlign.Center, VerticalAlignment.Top, 2, 0f));
            } else {
                out.add(new FillRectCommand(r, MathUtils.mix(0.12f, c.primary), 10f, 3));
                out.add(new StrokeRectCommand(r, line, c.primary, 10f, 3));
                Float wrap = Float.valueOf(Math.max(8f, r.width() - 16f));
                if (node.description == null) {
                    out.add(new TextShape(node.name, r.center(), this.nameFont, c.onSurface, wrap, HAlign.Center, VerticalAlignment.Middle, 4, 0f));
                } else {
                    float nameHeight = this.host.create(node.name, this.nameFont, wrap).height;
                    float divider = r.top() + nameHeight + 10f;
                    out.add(new TextShape(node.name, new Point2(r.centerX(), r.top() + 5f), this.nameFont, c.onSurface, wrap, HAlign.Center,
                            VerticalAlignment.Top, 4, 0f));
                    out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(r.left(), divider), new Point2(r.right(), divider))),
                            new StrokeStyle(1f, null, 14), c.primary, 4));
                    out.add(new TextShape(node.description, new Point2(r.left() + 8f, divider + 5f), this.labelFont, c.onSurface, wrap,
                            HAlign.Start, VerticalAlignment.Top, 4, 0f));
                }
            }
        }
        Map<String, String> labels = new LinkedHashMap<>();
        for (Object o : ir.transitions) {
            StateTransition tr = (StateTransition) o;
            String text = DiagramLabel.textOf(tr.label);
            if (text != null && !text.isEmpty()) {
                labels.merge(tr.from + "\u0000" + tr.to, text, (a, b) -> a + "\n" + b);
            }
        }
        for (Object o : laid.edgeRoutes) {
            EdgeRoute route = (EdgeRoute) o;
            List<Point2> points = route.points;
            out.add(new StrokePathCommand(route.toPath(), line, c.outline, 5));
            out.add(new FillPathCommand(ShapePaths.arrowHead(points.get(points.size() - 2), points.get(points.size() - 1), 9f, 7f), c.outline, 5));
            String text = labels.remove(route.from + "\u0000" + route.to);
            if (text != null) {
                Point2 mid = ShapePaths.pointAt(route, 0.5f);
                TextSize size = this.host.create(text, this.labelFont, (Float) null);
                out.add(new FillRectCommand(new Bounds(new Point2(mid.x - size.width / 2f - 4f, mid.y - size.height / 2f - 2f),
                        new Size3(size.width + 8f, size.height + 4f)), c.background, 4f, 6));
                out.add(new TextShape(text, mid, this.labelFont, c.onSurface, null, HAlign.Center, VerticalAlignment.Middle, 7, 0f));
            }
        }
        for (int i = 0; i < ir.notes.size(); i++) {
            Bounds r = (Bounds) laid.clusterBounds.get(new NodeId("note#" + i));
            if (r == null) {
                continue;
            }
            out.add(new FillRectCommand(r, MathUtils.mix(0.2f, c.warning), 2f, 8));
            out.add(new StrokeRectCommand(r, new StrokeStyle(1f, null, 14), c.warning, 2f, 8));
            out.add(new TextShape(DiagramLabel.textOf(((StateNote) ir.notes.get(i)).text), new Point2(r.left() + 8f, r.top() + 6f), this.labelFont,
                    c.onSurface, Float.valueOf(Math.max(8f, r.width() - 16f)), HAlign.Start, VerticalAlignment.Top, 9, 0f));
        }
        return out.build();
    }
}
