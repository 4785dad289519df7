package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The PlantUML ditaa front end (@startditaa; {@link TextStyleProvider}) with its layout and drawing:
 * the body is ASCII art. Boxes are rectangles of '+' (or '/' '\' rounded) corners joined by '-'/'='
 * and '|'/':' edges (= and : dashed); a box's text is what it encloses, less colour codes (cRED,
 * cBLU, cGRE, cPNK, cYEL, cBLK, cRGB hex) and shape tags ({d} {s} {io} {c} {mo} {o} {tr}). Links are
 * the line characters joining two boxes, with arrow heads '&lt;' '&gt;' '^' 'v'. The IR is a graph
 * IR ({@link DeploymentDiagram}; node ids "ditaa:i:text", payload "plantuml.ditaa.grid" =
 * "left,top,right,bottom" in characters) whose setting "plantuml.ditaa.art" keeps the art; boxes
 * keep their grid places (8 × 16 px per character) and every line character is drawn.
 */
public final class PlantUmlDitaa implements TextStyleProvider, LayoutAlgorithm {
    public static final float CW = 8f;
    public static final float CH = 16f;
    private static final Pattern COLOR = Pattern.compile("\\bc(RED|BLU|GRE|PNK|YEL|BLK|[0-9A-Fa-f]{3})\\b");
    private static final Pattern SHAPE = Pattern.compile("\\{(d|s|io|c|mo|o|tr)\\}");

    public final ComponentFactory host;
    public final DiagramTheme theme;
    public final MultiHolder holder = new MultiHolder(0);
    public final FontSpec font = new FontSpec("monospace", 12.0f, 12);
    public final ArrayList<String> lines = new ArrayList<>();

    public PlantUmlDitaa(DiagramHost host, DiagramTheme theme) {
        this.host = PlantUmlPipelines.measurer(host);
        this.theme = theme;
    }

    @Override
    public void reset() {
        this.holder.reset();
        this.lines.clear();
    }

    @Override
    public DiagramResult resolveFont(String line) {
        this.holder.incrementCounter();
        this.lines.add(line.replace("\t", "    "));
        return this.holder.createSnapshotState();
    }

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        if (closed) {
            return this.holder.createSnapshotState();
        }
        DiagramNodeResult err = this.holder.createError("Missing @endditaa closing delimiter", "PLANTUML-E020");
        return ((SourceInfo) this.holder.primary).report(err);
    }

    // ---- the grid ---------------------------------------------------------------------------

    private static char at(List<String> g, int x, int y) {
        if (y < 0 || y >= g.size()) {
            return ' ';
        }
        String row = g.get(y);
        return x >= 0 && x < row.length() ? row.charAt(x) : ' ';
    }

    private static boolean isCorner(char c) {
        return c == '+' || c == '/' || c == '\\';
    }

    private static boolean hEdge(List<String> g, int x1, int x2, int y) {
        for (int x = x1 + 1; x < x2; x++) {
            char c = at(g, x, y);
            if (c != '-' && c != '=' && c != '+') {
                return false;
            }
        }
        return true;
    }

    private static boolean vEdge(List<String> g, int y1, int y2, int x) {
        for (int y = y1 + 1; y < y2; y++) {
            char c = at(g, x, y);
            if (c != '|' && c != ':' && c != '+') {
                return false;
            }
        }
        return true;
    }

    /** The boxes of the art: {left, top, right, bottom}, innermost kept when they nest exactly. */
    private static List<int[]> boxes(List<String> g) {
        List<int[]> found = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int top = 0; top < g.size(); top++) {
            for (int left = 0; left < g.get(top).length(); left++) {
                char corner = at(g, left, top);
                if (corner != '+' && corner != '/') {
                    continue;
                }
                for (int right = left + 2; right < g.get(top).length(); right++) {
                    char tr = at(g, right, top);
                    if (!(tr == '+' || tr == '\\') || !hEdge(g, left, right, top)) {
                        continue;
                    }
                    int bottomRow = -1;
                    for (int bottom = top + 2; bottom < g.size(); bottom++) {
                        char bl = at(g, left, bottom);
                        char br = at(g, right, bottom);
                        if ((bl == '+' || bl == '\\') && (br == '+' || br == '/') && hEdge(g, left, right, bottom) && vEdge(g, top, bottom, left)
                                && vEdge(g, top, bottom, right)) {
                            bottomRow = bottom;
                            break;
                        }
                        if (at(g, left, bottom) != '|' && at(g, left, bottom) != ':' && at(g, left, bottom) != '+') {
                            break;
                        }
                    }
                    if (bottomRow >= 0 && seen.add(left + "," + top + "," + right + "," + bottomRow)) {
                        found.add(new int[] {left, top, right, bottomRow});
                        break;
                    }
                }
            }
        }
        // a box split by inner '+' corners is found as its parts: drop boxes that hold another one
        List<int[]> kept = new ArrayList<>();
        for (int[] b : found) {
            boolean holdsOther = false;
            for (int[] o : found) {
                if (o != b && o[0] >= b[0] && o[1] >= b[1] && o[2] <= b[2] && o[3] <= b[3]
                        && (o[2] - o[0]) * (o[3] - o[1]) < (b[2] - b[0]) * (b[3] - b[1]) && (o[0] == b[0] || o[2] == b[2])
                        && (o[1] == b[1] || o[3] == b[3])) {
                    holdsOther = true;
                    break;
                }
            }
            if (!holdsOther) {
                kept.add(b);
            }
        }
        return kept;
    }

    private static boolean onBorder(int[] b, int x, int y) {
        boolean inX = x >= b[0] && x <= b[2];
        boolean inY = y >= b[1] && y <= b[3];
        return inX && inY && (x == b[0] || x == b[2] || y == b[1] || y == b[3]);
    }

    private static boolean inside(int[] b, int x, int y) {
        return x > b[0] && x < b[2] && y > b[1] && y < b[3];
    }

    private static boolean isLine(char c) {
        return c == '-' || c == '=' || c == '|' || c == ':' || c == '+' || c == '/' || c == '\\' || c == '>' || c == '<' || c == '^'
                || c == 'v';
    }

    private static Integer colorOf(String code) {
        switch (code.toUpperCase(Locale.ROOT)) {
            case "RED":
                return 0xFFEE3333;
            case "BLU":
                return 0xFF3355EE;
            case "GRE":
                return 0xFF33AA44;
            case "PNK":
                return 0xFFFFAACC;
            case "YEL":
                return 0xFFFFEE55;
            case "BLK":
                return 0xFF222222;
            default: {
                int r = Integer.parseInt(code.substring(0, 1), 16) * 17;
                int g = Integer.parseInt(code.substring(1, 2), 16) * 17;
                int b = Integer.parseInt(code.substring(2, 3), 16) * 17;
                return 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
    }

    /** The graph IR of the art so far. */
    public DeploymentDiagram snapshot() {
        return snapshotOf(this.lines, null);
    }

    /**
     * The graph IR of art lines g; extra settings (may be null) join the style hints (the ditaa
     * renderer's PlantUmlState adds its handwritten switch). (diag4)
     */
    public static DeploymentDiagram snapshotOf(List<String> g, Map extra) {
        List<int[]> found = boxes(g);
        List nodes = new ArrayList();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) {
            int[] b = found.get(i);
            StringBuilder text = new StringBuilder();
            for (int y = b[1] + 1; y < b[3]; y++) {
                StringBuilder row = new StringBuilder();
                for (int x = b[0] + 1; x < b[2]; x++) {
                    row.append(at(g, x, y));
                }
                String r = row.toString().trim();
                if (!r.isEmpty()) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(r);
                }
            }
            String content = text.toString();
            Integer fill = null;
            Matcher cm = COLOR.matcher(content);
            if (cm.find()) {
                fill = colorOf(cm.group(1));
                content = cm.replaceAll("");
            }
            String shape = null;
            Matcher sm = SHAPE.matcher(content);
            if (sm.find()) {
                shape = sm.group(1);
                content = sm.replaceAll("");
            }
            content = content.replaceAll("[ ]{2,}", " ").trim();
            String id = "ditaa:" + i + ":" + (content.isEmpty() ? "box" : content.replaceAll("\\s+", "_"));
            ids.add(id);
            Map payload = new LinkedHashMap();
            payload.put("plantuml.ditaa.grid", b[0] + "," + b[1] + "," + b[2] + "," + b[3]);
            if (shape != null) {
                payload.put("plantuml.ditaa.shape", shape);
            }
            boolean rounded = at(g, b[0], b[1]) != '+' || at(g, b[2], b[1]) != '+' || at(g, b[0], b[3]) != '+' || at(g, b[2], b[3]) != '+';
            if (rounded) {
                payload.put("plantuml.ditaa.rounded", "true");
            }
            String nodeShape = "d".equals(shape) || "s".equals(shape) ? "cylinder" : "o".equals(shape) ? "ellipse" : "c".equals(shape) ? "diamond"
                    : "io".equals(shape) ? "io" : "tr".equals(shape) ? "trapezoid" : rounded ? "rounded" : "box";
            nodes.add(new DeploymentNode(id, new TextLabel(content), NamedShape.forName(nodeShape),
                    new ElementDecoration(fill != null ? new ColorValue(fill) : null, null, Float.valueOf(1.4f), null), null, payload));
        }
        List edges = links(g, found, ids);
        Map props = new LinkedHashMap();
        props.put("plantuml.graph.kind", "ditaa");
        props.put("plantuml.ditaa.art", String.join("\n", g));
        if (extra != null) {
            props.putAll(extra);
        }
        return new DeploymentDiagram(nodes, edges, new ArrayList(), null, DiagramType.PLANTUML, new DiagramStyle(null, props, 3));
    }

    /** Links: line characters leaving a box's border reach another box's border (breadth-first over line characters). */
    private static List links(List<String> g, List<int[]> found, List<String> ids) {
        List edges = new ArrayList();
        Set<String> done = new LinkedHashSet<>();
        for (int i = 0; i < found.size(); i++) {
            int[] b = found.get(i);
            ArrayDeque<int[]> queue = new ArrayDeque<>();
            Set<String> visited = new LinkedHashSet<>();
            for (int x = b[0]; x <= b[2]; x++) {
                queue.add(new int[] {x, b[1] - 1, 0});
                queue.add(new int[] {x, b[3] + 1, 0});
            }
            for (int y = b[1]; y <= b[3]; y++) {
                queue.add(new int[] {b[0] - 1, y, 0});
                queue.add(new int[] {b[2] + 1, y, 0});
            }
            boolean headAtStart = false;
            while (!queue.isEmpty()) {
                int[] p = queue.poll();
                int x = p[0];
                int y = p[1];
                if (!visited.add(x + "," + y)) {
                    continue;
                }
                char c = at(g, x, y);
                if (!isLine(c)) {
                    continue;
                }
                boolean inBox = false;
                for (int[] o : found) {
                    if (inside(o, x, y)) {
                        inBox = true;
                        break;
                    }
                }
                if (inBox) {
                    continue;
                }
                int hit = -1;
                for (int j = 0; j < found.size(); j++) {
                    if (onBorder(found.get(j), x, y)) {
                        hit = j;
                        break;
                    }
                }
                if (hit == i) {
                    continue;
                }
                if (hit >= 0) {
                    continue;
                }
                boolean nearOwn = x >= b[0] - 1 && x <= b[2] + 1 && y >= b[1] - 1 && y <= b[3] + 1;
                if (nearOwn && (c == '<' || c == '>' || c == '^' || c == 'v')) {
                    headAtStart = true;
                }
                for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                    int nx = x + d[0];
                    int ny = y + d[1];
                    for (int j = 0; j < found.size(); j++) {
                        if (j != i && onBorder(found.get(j), nx, ny)) {
                            String key = Math.min(i, j) + "-" + Math.max(i, j);
                            if (done.add(key)) {
                                boolean headAtEnd = c == '<' || c == '>' || c == '^' || c == 'v';
                                Map payload = new LinkedHashMap();
                                payload.put("mermaid.edge.startHead", headAtStart ? "arrow" : "none");
                                payload.put("mermaid.edge.endHead", headAtEnd ? "arrow" : "none");
                                boolean dashed = c == '=' || c == ':';
                                edges.add(new Link(ids.get(i), ids.get(j), null, dashed ? LineStyleKind.Dashed : LineStyleKind.Solid,
                                        headAtStart && headAtEnd ? ArrowDirection.Both : headAtEnd ? ArrowDirection.ToOnly
                                                : headAtStart ? ArrowDirection.FromOnly : ArrowDirection.None, null, null, null, payload, 0));
                            }
                        }
                    }
                    queue.add(new int[] {nx, ny, 0});
                }
            }
        }
        return edges;
    }

    // ---- layout and drawing -----------------------------------------------------------------

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 model, LayoutOptions options) {
        DeploymentDiagram ir = (DeploymentDiagram) model;
        Map boxes = new LinkedHashMap();
        for (Object o : ir.nodes) {
            DeploymentNode n = (DeploymentNode) o;
            String[] p = String.valueOf(n.payload.get("plantuml.ditaa.grid")).split(",");
            float l = Integer.parseInt(p[0]) * CW + CW / 2f;
            float t = Integer.parseInt(p[1]) * CH + CH / 2f;
            float r = Integer.parseInt(p[2]) * CW + CW / 2f;
            float b = Integer.parseInt(p[3]) * CH + CH / 2f;
            boxes.put(new NodeId(n.id), Bounds.fromLTRB(l + 8f, t + 8f, r + 8f, b + 8f));
        }
        int w = 0;
        for (String line : this.lines) {
            w = Math.max(w, line.length());
        }
        Bounds all = new Bounds(Point2.ORIGIN, new Size3(w * CW + 16f, this.lines.size() * CH + 16f));
        return new LayoutResult(ir, boxes, new ArrayList(), new LinkedHashMap(), all, 0L, null);
    }

    /** Background, every line character of the art outside the boxes, arrow heads, boxes with their text, and free text. */
    public List render(DeploymentDiagram ir, LayoutResult laid) {
        DrawingBuilder out = new DrawingBuilder();
        ColorScheme c = this.theme.colors;
        out.add(new FillRectCommand(laid.bounds, this.theme.background, 0f, 0));
        String art = PlantUmlPipelines.setting(ir, "plantuml.ditaa.art");
        List<String> g = new ArrayList<>();
        if (art != null) {
            for (String s : art.split("\n", -1)) {
                g.add(s);
            }
        }
        List<int[]> found = boxes(g);
        StrokeStyle solid = new StrokeStyle(1.4f, null, "round", "round");
        StrokeStyle dashed = new StrokeStyle(1.4f, List.of(4f, 3f), "round", "round");
        for (int y = 0; y < g.size(); y++) {
            StringBuilder word = new StringBuilder();
            int wordStart = -1;
            for (int x = 0; x <= g.get(y).length(); x++) {
                char ch = at(g, x, y);
                boolean covered = false;
                for (int[] b : found) {
                    if (x >= b[0] && x <= b[2] && y >= b[1] && y <= b[3]) {
                        covered = true;
                        break;
                    }
                }
                float cx = x * CW + CW / 2f + 8f;
                float cy = y * CH + CH / 2f + 8f;
                boolean lineChar = !covered && isLine(ch) && !(ch == 'v' && Character.isLetter(at(g, x - 1, y)))
                        && !(ch == 'v' && Character.isLetter(at(g, x + 1, y)));
                if (!covered && !lineChar && ch != ' ') {
                    if (wordStart < 0) {
                        wordStart = x;
                    }
                    word.append(ch);
                    continue;
                }
                if (wordStart >= 0) {
                    out.add(new TextShape(word.toString(), new Point2(wordStart * CW + 8f, cy), this.font, c.text, null, HAlign.Start,
                            VerticalAlignment.Middle, 6, 0f));
                    word.setLength(0);
                    wordStart = -1;
                }
                if (!lineChar) {
                    continue;
                }
                switch (ch) {
                    case '-':
                    case '=':
                        out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(cx - CW / 2f, cy), new Point2(cx + CW / 2f, cy))),
                                ch == '=' ? dashed : solid, c.text, 3));
                        break;
                    case '|':
                    case ':':
                        out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(cx, cy - CH / 2f), new Point2(cx, cy + CH / 2f))),
                                ch == ':' ? dashed : solid, c.text, 3));
                        break;
                    case '+':
                    case '/':
                    case '\\': {
                        // a corner or crossing: join towards the neighbouring line characters
                        if ("-=+<>".indexOf(at(g, x - 1, y)) >= 0) {
                            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(cx - CW / 2f, cy), new Point2(cx, cy))),
                                    solid, c.text, 3));
                        }
                        if ("-=+<>".indexOf(at(g, x + 1, y)) >= 0) {
                            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(cx, cy), new Point2(cx + CW / 2f, cy))),
                                    solid, c.text, 3));
                        }
                        if ("|:+^v".indexOf(at(g, x, y - 1)) >= 0) {
                            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(cx, cy - CH / 2f), new Point2(cx, cy))),
                                    solid, c.text, 3));
                        }
                        if ("|:+^v".indexOf(at(g, x, y + 1)) >= 0) {
                            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(cx, cy), new Point2(cx, cy + CH / 2f))),
                                    solid, c.text, 3));
                        }
                        break;
                    }
                    case '>':
                        out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(new Point2(cx - CW, cy), new Point2(cx + CW / 2f, cy), 8f), c.text, 4));
                        break;
                    case '<':
                        out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(new Point2(cx + CW, cy), new Point2(cx - CW / 2f, cy), 8f), c.text, 4));
                        break;
                    case '^':
                        out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(new Point2(cx, cy + CH), new Point2(cx, cy - CH / 2f), 8f), c.text, 4));
                        break;
                    case 'v':
                        out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(new Point2(cx, cy - CH), new Point2(cx, cy + CH / 2f), 8f), c.text, 4));
                        break;
                    default:
                        break;
                }
            }
        }
        for (Object o : ir.nodes) {
            DeploymentNode n = (DeploymentNode) o;
            Bounds box = laid.nodeBox(n.id);
            if (box == null) {
                continue;
            }
            int fill = n.style.fill != null ? n.style.fill.argb : c.surface;
            boolean rounded = "true".equals(n.payload.get("plantuml.ditaa.rounded"));
            String shape = n.shape.shapeName();
            if (shape.equals("box") || shape.equals("rounded")) {
                out.add(new FillRectCommand(box, fill, rounded ? 8f : 0f, 1));
                out.add(new StrokeRectCommand(box, solid, c.text, rounded ? 8f : 0f, 2));
            } else {
                DiagramRenderer4.drawShape(shape, box, fill, c.text, solid, out);
            }
            String text = DiagramLabel.textOf(n.label);
            if (text != null && !text.isEmpty()) {
                out.add(new TextShape(text, box.center(), this.font, ChartRenderer.contrastText(fill), Float.valueOf(Math.max(8f, box.width() - 8f)),
                        HAlign.Center, VerticalAlignment.Middle, 6, 0f));
            }
        }
        return out.build();
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        PlantUmlDitaa self = this;
        return PlantUmlPipelines.step(new Function0() {
            @Override
            public Object invoke() {
                return self.snapshot();
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                return self.holder.report();
            }
        }, new Function3() {
            @Override
            public Object invoke(Object prev, Object ir, Object options) {
                return self.layout((LayoutResult) prev, (DiagramData2) ir, (LayoutOptions) options);
            }
        }, null, new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                return self.render((DeploymentDiagram) ir, (LayoutResult) laid);
            }
        }, previous, seq, isFinal);
    }
}
