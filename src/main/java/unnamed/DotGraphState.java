/*
 * Builds the diagram model while a DOT graph streams in: parseStatements drives DotGrammar with
 * this object as both cursor and sink, and the sink methods turn statements into nodes and
 * relations as they arrive. Defaults come from the innermost open subgraph scope or, with none
 * open, the root maps. The scope stack lives in parser.subgraphs, so cluster membership,
 * attributes and rebuilds stay in step with it. Each element keeps every attribute in its payload
 * under a dot.node. or dot.edge. prefix, which DotHook reads back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The graph a streaming DOT parse has built so far, and the token cursor of the statement being
 * read: nodes by id ({@link DeploymentNode}s rebuilt from their attributes), edges
 * ({@link DeploymentRelation}s), rank groups, the graph attributes and the root node/edge
 * defaults, whether the graph is a digraph, its name, and the counter for anonymous subgraphs.
 * It is also the grammar's cursor and sink ({@link DotGrammar}); subgraph scopes live in the
 * owning parser's {@link SubgraphState}.
 */
public final class DotGraphState implements DotGrammar.Tokens, DotGrammar.Sink {
    public final DotParser parser;
    public List tokens = EmptyItems.INSTANCE;
    public int position;
    /**
     * nodes and nodeAttributes share keys: nodes holds the built node, nodeAttributes the map it
     * was built from.
     */
    public final LinkedHashMap nodes = new LinkedHashMap();
    public final ArrayList edges = new ArrayList();
    /**
     * RankGroups, one per closed subgraph that had a rank attribute and mentioned at least one
     * node.
     */
    public final ArrayList ranks = new ArrayList();
    public final LinkedHashMap graphAttributes = new LinkedHashMap();
    public final LinkedHashMap nodeDefaults = new LinkedHashMap();
    public final LinkedHashMap edgeDefaults = new LinkedHashMap();
    /** Node id to its attributes (defaults in force when first mentioned, then its own). */
    public final LinkedHashMap nodeAttributes = new LinkedHashMap();
    /**
     * Starts true; edge compares each operator with it and buildEdge uses it for the default
     * arrows.
     */
    public boolean directed = true;
    public String title;
    /**
     * Numbers anonymous subgraphs in opening order: %anonymous0, %anonymous1 and so on.
     */
    public int anonymousCounter;

    public DotGraphState(DotParser parser) {
        this.parser = parser;
    }

    // ---- cursor ----

    @Override
    public Token peek() {
        // position can pass tokens.size() after advance; any out-of-range index reads as the end.
        return position >= 0 && position < tokens.size() ? (Token) tokens.get(position) : null;
    }

    @Override
    public Token peekAt(int offset) {
        int i = position + offset;
        return i >= 0 && i < tokens.size() ? (Token) tokens.get(i) : null;
    }

    /** The current token, then moves past it (null past the end). */
    @Override
    public Token advance() {
        Token t = peek();
        position++;
        return t;
    }

    /** Moves past the current token when it has the given type. */
    @Override
    public boolean accept(TokenType type) {
        Token t = peek();
        if (t != null && t.type == type) {
            position++;
            return true;
        }
        return false;
    }

    // ---- sink ----

    /** One open subgraph. */
    public static final class Scope {
        public final String id;
        /**
         * Equal to id when the name starts with "cluster" in any case, otherwise null.
         */
        public final String clusterId;
        public final LinkedHashMap nodeDefaults;
        public final LinkedHashMap edgeDefaults;
        public final LinkedHashMap attributes = new LinkedHashMap();
        /**
         * Ids in first-mention order, each once; they become the rank group and the ends a
         * subgraph operand contributes.
         */
        public final LinkedHashSet mentioned = new LinkedHashSet();

        Scope(String id, String clusterId, Map nodeDefaults, Map edgeDefaults) {
            this.id = id;
            this.clusterId = clusterId;
            // Defaults are copied at open, so node [..] and edge [..] inside a subgraph change
            // only this copy and end with it.
            this.nodeDefaults = new LinkedHashMap(nodeDefaults);
            this.edgeDefaults = new LinkedHashMap(edgeDefaults);
        }
    }

    private ArrayList scopes() {
        return parser.subgraphs.scopes;
    }

    private Scope scope() {
        ArrayList s = scopes();
        return s.isEmpty() ? null : (Scope) s.get(s.size() - 1);
    }

    private Map currentNodeDefaults() {
        Scope s = scope();
        return s != null ? s.nodeDefaults : nodeDefaults;
    }

    private Map currentEdgeDefaults() {
        Scope s = scope();
        return s != null ? s.edgeDefaults : edgeDefaults;
    }

    private void mention(String id) {
        LinkedHashMap attrs = (LinkedHashMap) nodeAttributes.get(id);
        // A node is built once, on first mention, from the innermost defaults; later mentions
        // leave its attributes alone.
        if (attrs == null || !nodes.containsKey(id)) {
            attrs = new LinkedHashMap(currentNodeDefaults());
            nodeAttributes.put(id, attrs);
            nodes.put(id, buildNode(id, attrs));
        }
        // Every open scope records the id and each open cluster gets it as a member, so a node
        // inside nested clusters belongs to all of them.
        for (Object o : scopes()) {
            Scope sc = (Scope) o;
            sc.mentioned.add(id);
            if (sc.clusterId != null) {
                parser.subgraphs.addMember(sc.clusterId, id);
            }
        }
    }

    @Override
    public void nodeStatement(String id, Map attrs) {
        mention(id);
        // Statement attributes are merged over the stored map and the node is rebuilt, so node
        // [shape=box]; a; a [color=red] leaves a with both.
        LinkedHashMap all = (LinkedHashMap) nodeAttributes.get(id);
        all.putAll(attrs);
        nodes.put(id, buildNode(id, all));
    }

    @Override
    public void edge(DotGrammar.End from, DotGrammar.End to, Map attrs, boolean directedOperator) {
        // A mismatched operator only draws a warning; the edge is still added, and its default
        // arrows follow the graph's kind rather than the operator.
        if (directedOperator != directed) {
            parser.diagnostics.add(new Diagnostic(Severity.WARNING,
                    (directedOperator ? "'->' in an undirected graph" : "'--' in a digraph") + " between " + from.id + " and " + to.id,
                    "DOT-W002"));
        }
        mention(from.id);
        mention(to.id);
        LinkedHashMap all = new LinkedHashMap(currentEdgeDefaults());
        all.putAll(attrs);
        edges.add(buildEdge(from, to, all));
    }

    @Override
    public void attributeStatement(String kind, Map attrs) {
        Scope sc = scope();
        if (kind.equals("node")) {
            currentNodeDefaults().putAll(attrs);
        } else if (kind.equals("edge")) {
            currentEdgeDefaults().putAll(attrs);
        } else if (sc == null) {
            graphAttributes.putAll(attrs);
        } else {
            for (Object k : attrs.keySet()) {
                assign((String) k, (String) attrs.get(k));
            }
        }
    }

    @Override
    public void assign(String key, String value) {
        Scope sc = scope();
        if (sc == null) {
            graphAttributes.put(key, value);
            return;
        }
        sc.attributes.put(key, value);
        // The cluster's attribute map is looked up, not created, so openCluster must already have
        // registered it; rebuild runs after every change.
        if (sc.clusterId != null) {
            ((Map) parser.subgraphs.clusterAttributes.get(sc.clusterId)).put(key, value);
            parser.subgraphs.rebuild(null);
        }
    }

    @Override
    public void openSubgraph(String id) {
        String name = id != null ? id : "%anonymous" + (anonymousCounter++);
        String clusterId = null;
        // Only names starting with "cluster" in any case, e.g. Cluster_db, make a cluster. The
        // parent is the innermost enclosing cluster: scopes are scanned outermost first so the
        // last match wins, and plain subgraphs in between are ignored.
        if (id != null && id.toLowerCase(Locale.ROOT).startsWith("cluster")) {
            clusterId = id;
            String parent = null;
            for (Object o : scopes()) {
                if (((Scope) o).clusterId != null) {
                    parent = ((Scope) o).clusterId;
                }
            }
            parser.subgraphs.openCluster(clusterId, parent);
        }
        // Defaults are copied from the enclosing scope, read before the push.
        scopes().add(new Scope(name, clusterId, currentNodeDefaults(), currentEdgeDefaults()));
        if (clusterId != null) {
            parser.subgraphs.rebuild(null);
        }
    }

    @Override
    public List closeSubgraph() {
        ArrayList s = scopes();
        Scope closed = (Scope) s.remove(s.size() - 1);
        // subgraph {rank=Same; a; b} adds a group "same" with [a, b]; a rank with no mentioned
        // nodes adds nothing.
        Object rank = closed.attributes.get("rank");
        if (rank != null && !closed.mentioned.isEmpty()) {
            ranks.add(new RankGroup(((String) rank).toLowerCase(Locale.ROOT), new ArrayList(closed.mentioned)));
        }
        if (closed.clusterId != null) {
            parser.subgraphs.rebuild(null);
        }
        // The mentioned ids become the ends this subgraph contributes to an edge chain.
        return new ArrayList(closed.mentioned);
    }

    @Override
    public void error(String message) {
        DotCallbacks.reportError(this, message);
    }

    /** Reads the statements in the current tokens; a '}' outside every subgraph closes the graph. */
    public void parseStatements() {
        // statements returns only at the end of the tokens or at a '}' it cannot match; that brace
        // is consumed here, and with no scope open it ends the graph and sets parser.halted.
        while (peek() != null) {
            DotGrammar.statements(this, this);
            if (accept(TokenType.RBrace)) {
                if (scopes().isEmpty()) {
                    parser.halted = true;
                    return;
                }
            }
        }
    }

    // ---- IR building ----

    /** A DOT label with its escapes applied: \N the node id, \G the graph name, \n \l \r line breaks. */
    public static String labelText(String label, String id) {
        // \N becomes id and the line-break escapes become newlines; any other escaped character is
        // kept without its backslash, and a lone trailing backslash is kept. One final newline is
        // dropped, e.g. a\lb\l gives a, newline, b.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (c == '\\' && i + 1 < label.length()) {
                char n = label.charAt(i + 1);
                i++;
                switch (n) {
                    case 'N':
                    case 'G':
                        sb.append(id);
                        break;
                    case 'n':
                    case 'l':
                    case 'r':
                        sb.append('\n');
                        break;
                    default:
                        sb.append(n);
                        break;
                }
            } else {
                sb.append(c);
            }
        }
        String s = sb.toString();
        return s.endsWith("\n") ? s.substring(0, s.length() - 1) : s;
    }

    /** A colour value of a DOT attribute (name, #rrggbb[aa], or the first of a colour list), or null. */
    public static ColorValue color(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // Only the first entry of a list is used, cut at ':' or ';', e.g. red;0.3:blue gives red;
        // a separator at index 0 leaves the text whole.
        String first = text;
        int cut = first.indexOf(':');
        if (cut > 0) first = first.substring(0, cut);
        cut = first.indexOf(';');
        if (cut > 0) first = first.substring(0, cut);
        first = first.trim();
        if (first.startsWith("#") && first.length() == 9) {
            // DOT writes #RRGGBBAA.
            try {
                long v = Long.parseLong(first.substring(1), 16);
                // Alpha moves from the low byte to the high one: #11223344 gives 0x44112233.
                int argb = (int) (((v & 0xFF) << 24) | (v >>> 8));
                return new ColorValue(argb);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Every other form, seven-character hex included, is left to ColorNames.parse; the result
        // is null when that returns null.
        Integer argb = ColorNames.parse(first);
        return argb != null ? new ColorValue(argb) : null;
    }

    /** The shape name a DOT shape attribute is drawn with. */
    public static String shapeName(String dotShape) {
        if (dotShape == null) {
            return "ellipse";
        }
        // Case-insensitive; any shape not listed is drawn as an ellipse, as a missing one is.
        switch (dotShape.toLowerCase(Locale.ROOT)) {
            case "box":
            case "rect":
            case "rectangle":
            case "square":
            case "record":
            case "component":
            case "tab":
            case "folder":
            case "box3d":
            case "note":
                return "box";
            case "mrecord":
                return "rounded";
            case "circle":
            case "point":
                return "circle";
            case "doublecircle":
                return "doublecircle";
            case "diamond":
            case "mdiamond":
                return "diamond";
            case "hexagon":
                return "hexagon";
            case "cylinder":
                return "cylinder";
            case "trapezium":
                return "trapezoid";
            case "invtrapezium":
                return "trapezoid-alt";
            case "parallelogram":
                return "io";
            case "plaintext":
            case "plain":
            case "none":
                return "plain";
            default:
                return "ellipse";
        }
    }

    private DeploymentNode buildNode(String id, Map attrs) {
        String label = (String) attrs.get("label");
        String text = label != null ? labelText(label, id) : id;
        // style is matched by substring, so one value such as filled,bold turns on several
        // effects.
        String style = lower((String) attrs.get("style"));
        boolean filled = style != null && style.contains("filled");
        // Fill uses fillcolor, else color, and only for filled styles; when no colour can be
        // parsed a fixed fallback colour is used.
        ColorValue fill = filled ? color((String) (attrs.containsKey("fillcolor") ? attrs.get("fillcolor") : attrs.get("color"))) : null;
        if (filled && fill == null) {
            fill = new ColorValue(0xFFD3D3D3);
        }
        ColorValue stroke = color((String) attrs.get("color"));
        ColorValue textColor = color((String) attrs.get("fontcolor"));
        // bold sets a stroke width of 2.5 and overrides penwidth.
        Float width = style != null && style.contains("bold") ? Float.valueOf(2.5f) : NumberParsing.toFloatOrNull(String.valueOf(attrs.get("penwidth")));
        LinkedHashMap payload = new LinkedHashMap();
        // Every attribute is kept under dot.node.<key>; DotHook reads colour, size and fixedsize
        // back from there.
        for (Object k : attrs.keySet()) {
            payload.put("dot.node." + k, attrs.get(k));
        }
        // invis is the only way a node gets shape none; rounded turns the box-like shapes into
        // rounded.
        String shape = style != null && style.contains("invis") ? "none" : shapeName((String) attrs.get("shape"));
        if (shape.equals("box") && style != null && style.contains("rounded")) {
            shape = "rounded";
        }
        return new DeploymentNode(id, new TextLabel(text), NodeShape.named(shape), new ElementStyle(fill, stroke, width, textColor), null,
                payload);
    }

    private DeploymentRelation buildEdge(DotGrammar.End from, DotGrammar.End to, Map attrs) {
        String label = (String) attrs.get("label");
        String style = lower((String) attrs.get("style"));
        LineStyleKind kind = LineStyleKind.Solid;
        // The first match in this order wins: invis, dashed, dotted, bold.
        if (style != null) {
            if (style.contains("invis")) kind = LineStyleKind.Invisible;
            else if (style.contains("dashed")) kind = LineStyleKind.Dashed;
            else if (style.contains("dotted")) kind = LineStyleKind.Dotted;
            else if (style.contains("bold")) kind = LineStyleKind.Thick;
        }
        String dir = lower((String) attrs.get("dir"));
        ArrowDirection arrow;
        // Without dir, arrows follow the graph's kind; an unlisted dir value such as forward gives
        // a head at the target.
        if (dir == null) {
            arrow = directed ? ArrowDirection.ToOnly : ArrowDirection.None;
        } else {
            switch (dir) {
                case "back":
                    arrow = ArrowDirection.FromOnly;
                    break;
                case "both":
                    arrow = ArrowDirection.Both;
                    break;
                case "none":
                    arrow = ArrowDirection.None;
                    break;
                default:
                    arrow = ArrowDirection.ToOnly;
                    break;
            }
        }
        // A port written on the end wins over the tailport or headport attribute.
        String fromPort = from.portText() != null ? from.portText() : (String) attrs.get("tailport");
        String toPort = to.portText() != null ? to.portText() : (String) attrs.get("headport");
        Float width = NumberParsing.toFloatOrNull(String.valueOf(attrs.get("penwidth")));
        LinkedHashMap payload = new LinkedHashMap();
        for (Object k : attrs.keySet()) {
            payload.put("dot.edge." + k, attrs.get(k));
        }
        // \N in an edge label becomes "from->to", e.g. a->b.
        TextLabel text = label != null ? new TextLabel(labelText(label, from.id + "->" + to.id)) : null;
        return new DeploymentRelation(from.id, to.id, text, kind, arrow, fromPort, toPort,
                new EdgeDefaults(color((String) attrs.get("color")), width, (List) null), payload);
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }
}
