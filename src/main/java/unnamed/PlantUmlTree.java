package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The PlantUML mind map (@startmindmap) and WBS (@startwbs) front end ({@link TextStyleProvider}):
 * node lines "*", "**" ... (org-mode), "+"/"-" (right/left side), with optional "<"/">" side arrow,
 * "_" (boxless), "[#color]" and "<<stereotype>>"; multiline nodes ":text ... ;"; "left side" /
 * "right side" switches (mind map). The tree IR is a {@link PanelSource} of {@link DiagramNode}s
 * (ids mind_N / wbs_N) with settings plantuml.mindmap.* / plantuml.wbs.* (side, boxless,
 * inlineColor, stereotype); {@link PanelRenderer} lays it out and draws it.
 */
public final class PlantUmlTree implements TextStyleProvider {
    private static final Pattern NODE = Pattern.compile("^([*+\\-]+)([<>]?)(_?)\\s*(?:\\[(#[^\\]]+)\\])?\\s*(.*)$");
    private static final Pattern STEREO = Pattern.compile("<<([^>]+)>>");

    /** A node being built. */
    private static final class Item {
        final String id;
        String text;
        final ArrayList<Item> children = new ArrayList<>();

        Item(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    public final boolean wbs;
    public final String family;
    public final ComponentFactory host;
    public final DiagramTheme theme;
    public final PanelRenderer layout;
    public final MultiHolder holder = new MultiHolder(0);
    private final ArrayList<Object[]> stack = new ArrayList<>();
    private Item root;
    private int counter;
    private boolean leftSide;
    private boolean inStyle;
    private boolean inLegend;
    private String title;
    private final LinkedHashMap<String, String> sides = new LinkedHashMap<>();
    private final ArrayList<String> boxless = new ArrayList<>();
    private final LinkedHashMap<String, String> colors = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> stereotypes = new LinkedHashMap<>();
    private final SkinParamHandler skin;
    private final LinkedHashMap settings = new LinkedHashMap();
    /** A multiline node waiting for its closing ';': depth, side, boxless, colour, lines. */
    private Object[] pending;

    public PlantUmlTree(boolean wbs, DiagramHost host, DiagramTheme theme) {
        this.wbs = wbs;
        this.family = wbs ? "wbs" : "mindmap";
        this.host = PlantUmlPipelines.measurer(host);
        this.theme = theme;
        this.layout = new PanelRenderer(this.host, wbs ? DiagramType.Wbs : DiagramType.Mindmap);
        this.skin = new SkinParamHandler(this.settings, this.holder);
    }

    @Override
    public void reset() {
        this.holder.reset();
        this.stack.clear();
        this.root = null;
        this.counter = 0;
        this.leftSide = false;
        this.inStyle = false;
        this.inLegend = false;
        this.title = null;
        this.sides.clear();
        this.boxless.clear();
        this.colors.clear();
        this.stereotypes.clear();
        this.settings.clear();
        this.skin.openBlock = null;
        this.pending = null;
    }

    private String errorCode() {
        return this.wbs ? "PLANTUML-E012" : "PLANTUML-E011";
    }

    @Override
    public DiagramResult resolveFont(String line) {
        this.holder.incrementCounter();
        String t = line.trim();
        if (this.pending != null) {
            List<String> lines = (List<String>) this.pending[4];
            if (t.endsWith(";")) {
                String last = t.substring(0, t.length() - 1).trim();
                if (!last.isEmpty()) {
                    lines.add(last);
                }
                Object[] p = this.pending;
                this.pending = null;
                return addNode((Integer) p[0], (String) p[1], (Boolean) p[2], (String) p[3], String.join("\n", lines));
            }
            lines.add(t);
            return this.holder.createSnapshotState();
        }
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//")) {
            return this.holder.createSnapshotState();
        }
        String lower = t.toLowerCase(Locale.ROOT);
        if (this.inStyle) {
            if (lower.startsWith("</style>")) {
                this.inStyle = false;
            }
            return this.holder.createSnapshotState();
        }
        if (this.inLegend) {
            if (lower.startsWith("endlegend") || lower.startsWith("end legend")) {
                this.inLegend = false;
            }
            return this.holder.createSnapshotState();
        }
        if (this.skin.openBlock != null || lower.startsWith("skinparam")) {
            DiagramResult r = this.skin.handle(t);
            return r != null ? r : this.holder.createSnapshotState();
        }
        if (lower.startsWith("<style>")) {
            this.inStyle = !lower.contains("</style>");
            return this.holder.createSnapshotState();
        }
        if (lower.startsWith("legend")) {
            this.inLegend = true;
            return this.holder.createSnapshotState();
        }
        if (lower.startsWith("title ")) {
            this.title = t.substring(6).trim();
            return this.holder.createSnapshotState();
        }
        if (lower.startsWith("caption ") || lower.startsWith("header") || lower.startsWith("footer") || lower.startsWith("scale ")
                || lower.startsWith("hide ") || lower.startsWith("!") || lower.equals("top to bottom direction")
                || lower.equals("left to right direction")) {
            return this.holder.createSnapshotState();
        }
        if (lower.equals("left side")) {
            this.leftSide = true;
            return this.holder.createSnapshotState();
        }
        if (lower.equals("right side")) {
            this.leftSide = false;
            return this.holder.createSnapshotState();
        }
        Matcher m = NODE.matcher(t);
        if (!m.matches()) {
            DiagramNodeResult err = this.holder.createError("Invalid PlantUML " + this.family + " node line: " + t, errorCode());
            return ((SourceInfo) this.holder.primary).report(err);
        }
        String prefix = m.group(1);
        char first = prefix.charAt(0);
        for (int i = 1; i < prefix.length(); i++) {
            if (prefix.charAt(i) != first) {
                DiagramNodeResult err = this.holder.createError("Mixed PlantUML " + this.family + " prefix: " + prefix, errorCode());
                return ((SourceInfo) this.holder.primary).report(err);
            }
        }
        String side;
        if (m.group(2).equals("<") || first == '-') {
            side = "left";
        } else if (m.group(2).equals(">") || first == '+') {
            side = "right";
        } else {
            side = this.leftSide ? "left" : null;
        }
        String text = m.group(5);
        if (text.startsWith(":")) {
            String body = text.substring(1);
            if (body.trim().endsWith(";")) {
                String one = body.trim();
                return addNode(prefix.length(), side, !m.group(3).isEmpty(), m.group(4), one.substring(0, one.length() - 1).trim());
            }
            List<String> lines = new ArrayList<>();
            if (!body.trim().isEmpty()) {
                lines.add(body.trim());
            }
            this.pending = new Object[] {prefix.length(), side, !m.group(3).isEmpty(), m.group(4), lines};
            return this.holder.createSnapshotState();
        }
        if (text.isEmpty()) {
            DiagramNodeResult err = this.holder.createError("Empty PlantUML " + this.family + " node label", errorCode());
            return ((SourceInfo) this.holder.primary).report(err);
        }
        return addNode(prefix.length(), side, !m.group(3).isEmpty(), m.group(4), text);
    }

    private DiagramResult addNode(int depth, String side, boolean noBox, String color, String rawText) {
        String text = rawText.replace("\\n", "\n");
        Matcher st = STEREO.matcher(text);
        String stereotype = null;
        if (st.find()) {
            stereotype = st.group(1).trim();
            text = st.replaceAll("").trim();
        }
        text = plainText(text);
        String id = (this.wbs ? "wbs_" : "mind_") + (++this.counter);
        Item item = new Item(id, text);
        // the parent is the nearest open node of a smaller depth
        while (!this.stack.isEmpty() && (Integer) this.stack.get(this.stack.size() - 1)[0] >= depth) {
            this.stack.remove(this.stack.size() - 1);
        }
        if (this.stack.isEmpty()) {
            if (this.root == null) {
                this.root = item;
            } else {
                // a second top-level node joins the first root
                this.root.children.add(item);
            }
        } else {
            ((Item) this.stack.get(this.stack.size() - 1)[1]).children.add(item);
        }
        this.stack.add(new Object[] {depth, item});
        if (side != null) {
            this.sides.put(id, side);
        }
        if (noBox) {
            this.boxless.add(id);
        }
        if (color != null) {
            this.colors.put(id, color);
        }
        if (stereotype != null) {
            this.stereotypes.put(id, stereotype);
        }
        return this.holder.createSnapshotState();
    }

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        ArrayList items = new ArrayList();
        if (this.pending != null) {
            items.add(this.holder.createError("Unclosed PlantUML " + this.family + " multiline node before end of block", errorCode()));
            this.pending = null;
        }
        if (!closed) {
            items.add(this.holder.createError("Missing @end" + this.family + " closing delimiter", errorCode()));
        }
        return new DiagramResult(items, ((SourceInfo) this.holder.primary).offset);
    }

    /** Creole emphasis (**bold**, //italic//, __underline__, ""mono"") dropped, <br> as a line break. */
    static String plainText(String text) {
        String out = text.trim().replaceAll("(?i)<br\\s*/?>", "\n");
        out = out.replaceAll("\\*\\*([^*]+)\\*\\*", "$1").replaceAll("//([^/]+)//", "$1").replaceAll("__([^_]+)__", "$1")
                .replaceAll("\"\"([^\"]+)\"\"", "$1");
        return out.replace("\t", "    ");
    }

    private static DiagramNode toNode(Item item) {
        ArrayList children = new ArrayList();
        for (Item c : item.children) {
            children.add(toNode(c));
        }
        return new DiagramNode(item.id, new TextLabel(item.text), children);
    }

    private static String join(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("||");
            }
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.toString();
    }

    /** The tree IR so far. */
    public PanelSource snapshot() {
        Item r = this.root != null ? this.root : new Item(this.family + "_root", this.family);
        Map props = new LinkedHashMap(this.settings);
        String p = "plantuml." + this.family + ".";
        if (!this.sides.isEmpty()) {
            props.put(p + "side", join(this.sides));
        }
        if (!this.boxless.isEmpty()) {
            props.put(p + "boxless", String.join("||", this.boxless));
        }
        if (!this.colors.isEmpty()) {
            props.put(p + "inlineColor", join(this.colors));
        }
        if (!this.stereotypes.isEmpty()) {
            props.put(p + "stereotype", join(this.stereotypes));
        }
        return new PanelSource(toNode(r), this.title, DiagramType.PLANTUML, new DiagramStyle(null, props, 3));
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        PlantUmlTree self = this;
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
                return self.layout.layout((LayoutResult) prev, (DiagramData2) ir, (LayoutOptions) options);
            }
        }, null, new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                return PanelRenderer.render((PanelSource) ir, (LayoutResult) laid, self.theme, self.family);
            }
        }, previous, seq, isFinal);
    }
}
