/*
 * Turns Mermaid flowchart statements into a growing graph held in the GraphModel fields it
 * inherits. acceptLine joins a line's tokens and hands non-blank text to statement, which handles
 * the header, subgraph, end and direction keywords itself and sends everything else to chain.
 * chain alternates nodeGroup and link over one shared Cursor; nodeRef declares each node it reads,
 * and addEdge appends one edge per from-to pair. The stack of open subgraphs is shared state that
 * declare and direction consult, so statements must arrive in source order. clear resets
 * everything for the next diagram.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Mermaid flowchart parser: statements arrive one at a time as token lists
 * ({@link #acceptLine}); {@link #snapshot} gives the graph so far. It reads the header
 * ("flowchart"/"graph" and a direction), node declarations with their shapes (id[box],
 * id(rounded), id([stadium]), id[[subroutine]], id[(cylinder)], id((circle)),
 * id(((double circle))), id>flag], id{diamond}, id{{hexagon}}, id[/io/], id[\io\],
 * id[/trapezoid\], id[\trapezoid/]), links between node groups joined by '&' (-->, ---, -.->,
 * ==>, ~~~, <-->, --o, --x, with "|text|" or "-- text -->" labels; a chain A --> B --> C gives
 * two edges), subgraphs ("subgraph id [title]" ... "end", nested) and "direction" inside them.
 * classDef/class/style/linkStyle statements reach the renderer through side tables instead.
 */
public class StreamAssembler extends GraphModel {
    /**
     * Only the first header line counts as one; after it, a line starting with graph or flowchart
     * is parsed as an ordinary statement.
     */
    private boolean headerSeen;
    /**
     * Ids of the subgraphs still open, innermost last; openSubgraph pushes an id and a bare end
     * pops one.
     */
    private final ArrayList<String> openSubgraphs = new ArrayList<>();
    /**
     * Counts every accepted line, blank ones included, and is returned with each result.
     */
    private long seq;
    /**
     * Numbers unnamed subgraphs, so the first is subgraph1 and the next subgraph2.
     */
    private int anonymous;

    public StreamAssembler() {
    }

    /** Reads one statement; the answer holds the diagnostics it gave and the statement count. */
    public DiagramResult acceptLine(List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // Incremented before the blank check, so a blank line still advances the count it reports.
        this.seq++;
        List produced = new ArrayList();
        if (!text.isEmpty()) {
            // Diagnostics build up across lines. Recording the size first lets the result carry
            // only this statement's diagnostics, copied out because subList is a view over the
            // shared list.
            int before = this.diagnostics.items.size();
            statement(text);
            produced = new ArrayList(this.diagnostics.items.subList(before, this.diagnostics.items.size()));
        }
        return new DiagramResult(produced, this.seq);
    }

    /** The graph so far. */
    public DeploymentDiagram snapshot() {
        // Nodes and edges are copied into new lists, so statements accepted later do not change a
        // snapshot already handed out.
        return new DeploymentDiagram(new ArrayList(this.nodes), new ArrayList(this.edges), buildClusters(), null, DiagramType.MERMAID,
                new DiagramStyle(this.direction, null, Collections.emptyMap()));
    }

    public List diagnosticsSnapshot() {
        return this.diagnostics.report();
    }

    @Override
    public void clear() {
        // Besides the inherited graph, the header flag, the open subgraph stack and both counters
        // must be reset. Otherwise a new diagram would have its header line misread and would
        // number its unnamed subgraphs from where the old one stopped.
        super.clear();
        this.headerSeen = false;
        this.openSubgraphs.clear();
        this.seq = 0;
        this.anonymous = 0;
    }

    private void statement(String text) {
        String first = firstWord(text);
        if (!this.headerSeen && (first.equals("flowchart") || first.equals("graph") || first.equals("flowchart-elk"))) {
            this.headerSeen = true;
            // Whatever follows the keyword is the direction and then, optionally, a first
            // statement: "flowchart LR A --> B" sets LR and parses "A --> B" recursively.
            String rest = text.substring(first.length()).trim();
            if (!rest.isEmpty()) {
                Direction d = Direction.parse(firstWord(rest));
                if (d != null) {
                    this.direction = d;
                } else {
                    warn("Unknown flowchart direction '" + firstWord(rest) + "'", "MERMAID-W010");
                }
                // An unknown direction still uses up its word, so "graph XY A-->B" warns and then
                // reads "A-->B".
                String after = rest.substring(firstWord(rest).length()).trim();
                if (!after.isEmpty()) {
                    statement(after);
                }
            }
            return;
        }
        switch (first) {
            case "subgraph":
                openSubgraph(text.substring(first.length()).trim());
                return;
            case "end":
                // Only a line that is exactly end closes a subgraph; "end --> B" falls through to
                // chain, where end is an ordinary node id.
                if (text.equals("end")) {
                    if (this.openSubgraphs.isEmpty()) {
                        warn("'end' without an open subgraph", "MERMAID-W011");
                    } else {
                        this.openSubgraphs.remove(this.openSubgraphs.size() - 1);
                    }
                    return;
                }
                break;
            case "direction": {
                Direction d = Direction.parse(text.substring(first.length()).trim());
                if (d != null) {
                    if (this.openSubgraphs.isEmpty()) {
                        this.direction = d;
                    } else {
                        // Inside a subgraph the direction belongs to the innermost open one;
                        // outside any subgraph it replaces the whole graph's direction.
                        this.subgraphs.get(this.openSubgraphs.get(this.openSubgraphs.size() - 1)).direction = d;
                    }
                    return;
                }
                // An unreadable direction is not handled here; the line is then parsed as a
                // statement instead.
                break;
            }
            // These statements are accepted here with no effect and no diagnostics.
            case "click":
            case "accTitle":
            case "accDescr":
            case "classDef":
            case "class":
            case "style":
            case "linkStyle":
                return;
            default:
                break;
        }
        // Anything not claimed above, including a first word that only looks like a keyword, is
        // read as nodes and links.
        chain(text);
    }

    private void openSubgraph(String rest) {
        String id;
        String title;
        // Forms of rest: empty gives an anonymous id with no title; "api [Public API]" gives id
        // api and title Public API; a quoted "My Group" or a bare My Group gives title My Group
        // and id My_Group; a single word is both id and title.
        if (rest.isEmpty()) {
            id = "subgraph" + (++this.anonymous);
            title = "";
        } else {
            int open = indexOfAny(rest, "[(");
            if (open > 0) {
                id = rest.substring(0, open).trim();
                // The title runs from after the bracket to just before the last character;
                // Math.max keeps "a[" from giving an inverted range, so it yields an empty title.
                title = label(rest.substring(open + 1, Math.max(open + 1, rest.length() - 1)));
            } else if (rest.startsWith("\"")) {
                title = label(rest);
                id = title.replaceAll("\\s+", "_");
            } else if (rest.contains(" ")) {
                title = rest;
                id = rest.replaceAll("\\s+", "_");
            } else {
                id = rest;
                title = rest;
            }
        }
        String parent = this.openSubgraphs.isEmpty() ? null : this.openSubgraphs.get(this.openSubgraphs.size() - 1);
        // Reopening a known id keeps its first title and parent but still pushes the id, so nodes
        // declared now join the existing subgraph.
        if (!this.subgraphs.containsKey(id)) {
            this.subgraphs.put(id, new Subgraph(id, title, parent));
        }
        this.openSubgraphs.add(id);
    }

    /** A statement of node groups joined by links. */
    private void chain(String text) {
        Cursor c = new Cursor(text);
        // A line that does not start with a node id is rejected whole, before any edge is made.
        List<String> left = nodeGroup(c);
        if (left == null) {
            warn("Cannot read flowchart statement '" + text + "'", "MERMAID-E010");
            return;
        }
        while (true) {
            c.skipSpaces();
            if (c.done()) {
                return;
            }
            // Edges from earlier links stay when a later link or target fails: "A --> B -->" keeps
            // A to B and then reports the missing target.
            Link link = link(c);
            if (link == null) {
                warn("Unexpected text '" + c.rest() + "' in flowchart statement", "MERMAID-E010");
                return;
            }
            c.skipSpaces();
            List<String> right = nodeGroup(c);
            if (right == null) {
                warn("Link without a target in '" + text + "'", "MERMAID-E010");
                return;
            }
            // Every node on the left links to every node on the right, so "A & B --> C & D" gives
            // four edges.
            for (String from : left) {
                for (String to : right) {
                    addEdge(from, to, link);
                }
            }
            // The right group becomes the next left, so "A --> B --> C" links A to B and then B to
            // C.
            left = right;
        }
    }

    private List<String> nodeGroup(Cursor c) {
        List<String> ids = new ArrayList<>();
        while (true) {
            c.skipSpaces();
            String id = nodeRef(c);
            // A trailing & with no id after it just ends the group; null comes back only when the
            // group has no id at all.
            if (id == null) {
                return ids.isEmpty() ? null : ids;
            }
            ids.add(id);
            c.skipSpaces();
            if (c.peek() == '&') {
                c.pos++;
                continue;
            }
            return ids;
        }
    }

    /**
     * Order matters. Longer openers come first, so "(((" is not read as "((" or "(". The two
     * entries each for "[/" and "[\" are tried in turn because nodeRef moves on when an opener's
     * closer is missing: A[/text\] alone finds no /] and so matches trapezoid.
     */
    private static final String[][] SHAPES = {
        {"(((", ")))", "doublecircle"}, {"((", "))", "circle"}, {"([", "])", "stadium"}, {"[[", "]]", "subroutine"},
        {"[(", ")]", "cylinder"}, {"{{", "}}", "hexagon"}, {"[/", "/]", "io"}, {"[\\", "\\]", "io-alt"},
        {"[/", "\\]", "trapezoid"}, {"[\\", "/]", "trapezoid-alt"}, {"(", ")", "rounded"}, {"[", "]", "box"},
        {"{", "}", "diamond"}, {">", "]", "flag"},
    };

    private String nodeRef(Cursor c) {
        int start = c.pos;
        // The id is the longest run idChar accepts from the cursor; an empty run means there is no
        // node here.
        while (!c.done() && idChar(c.text, c.pos)) {
            c.pos++;
        }
        if (c.pos == start) {
            return null;
        }
        String id = c.text.substring(start, c.pos);
        String shape = null;
        String text = null;
        // The first entry whose opener sits right after the id and whose closer is found wins;
        // with none, shape stays null and the node is declared unshaped.
        for (String[] s : SHAPES) {
            if (c.text.startsWith(s[0], c.pos)) {
                int close = closing(c.text, c.pos + s[0].length(), s[1]);
                if (close < 0) {
                    continue;
                }
                text = label(c.text.substring(c.pos + s[0].length(), close));
                shape = s[2];
                c.pos = close + s[1].length();
                break;
            }
        }
        // An @{...} block after the id may set label and shape, overriding any bracket form. It
        // ends at the first closing brace; without one, the block is left unread.
        if (c.text.startsWith("@{", c.pos)) {
            int close = c.text.indexOf('}', c.pos);
            if (close > 0) {
                Map<String, String> props = props(c.text.substring(c.pos + 2, close));
                if (props.containsKey("label")) {
                    text = label(props.get("label"));
                }
                if (props.containsKey("shape")) {
                    shape = props.get("shape");
                }
                c.pos = close + 1;
            }
        }
        // Every reference declares its node, so nodes named only in links exist too.
        NodeDecl decl = new NodeDecl(id, text, shapeOf(shape));
        declare(decl, shape != null);
        return decl.nodeId;
    }

    private static Map<String, String> props(String body) {
        Map<String, String> out = new HashMap<>();
        // Parts without a colon, or with the colon first, are skipped, and a repeated key keeps
        // its last value: "shape: circle, label: Hi" gives shape circle and label Hi.
        for (String part : body.split(",")) {
            int colon = part.indexOf(':');
            if (colon > 0) {
                out.put(part.substring(0, colon).trim(), part.substring(colon + 1).trim());
            }
        }
        return out;
    }

    private static boolean idChar(String s, int i) {
        char ch = s.charAt(i);
        // A dot counts only before a letter or digit, so A.b is one id, while in "A." the trailing
        // dot is left out.
        if (Character.isLetterOrDigit(ch) || ch == '_' || ch == '.' && i + 1 < s.length() && Character.isLetterOrDigit(s.charAt(i + 1))) {
            return true;
        }
        // '-' inside an id ("my-node"), not the start of a link
        return ch == '-' && i > 0 && Character.isLetterOrDigit(s.charAt(i - 1)) && i + 1 < s.length()
                && Character.isLetterOrDigit(s.charAt(i + 1));
    }

    /** The index of close for an opening ending before from, skipping quoted text; -1 when missing. */
    private static int closing(String s, int from, String close) {
        // Quote marks toggle a flag so that a closer inside quotes is ignored: in A["x]y"] the
        // label ends at the last bracket, and label() then gives x]y.
        boolean quoted = false;
        for (int i = from; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '"') {
                quoted = !quoted;
            } else if (!quoted && s.startsWith(close, i)) {
                return i;
            }
        }
        return -1;
    }

    /** Label text: surrounding quotes and markdown backticks removed, <br> as a line break. */
    static String label(String raw) {
        // Quotes are stripped before backticks, so a label written as a quoted, backticked text
        // loses both. <br>, <br/> and <BR /> all become newlines because the match ignores case.
        String t = raw.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            t = t.substring(1, t.length() - 1);
        }
        if (t.length() >= 2 && t.startsWith("`") && t.endsWith("`")) {
            t = t.substring(1, t.length() - 1);
        }
        return t.replaceAll("(?i)<br\\s*/?>", "\n");
    }

    /** A node reference: a new node, or a known one given the label and (when shaped) the shape written here. */
    private void declare(NodeDecl decl, boolean shaped) {
        String id = decl.nodeId;
        String text = decl.label;
        // A first sighting creates the node, labelled by its id when no text was written. A later
        // sighting replaces the node only to change its label or shape, keeping its style, ports
        // and payload; a bare reference changes nothing.
        DeploymentNode existing = this.nodesById.get(id);
        if (existing == null) {
            this.nodesById.put(id, new DeploymentNode(id, new TextLabel(text != null ? text : id), decl.shape, null,
                    null, Collections.emptyMap()));
        } else if (text != null || shaped) {
            this.nodesById.put(id, new DeploymentNode(id, text != null ? new TextLabel(text) : existing.label,
                    shaped ? (NodeShape) decl.shape : existing.shape, existing.style, existing.ports, existing.payload));
        }
        // A node joins the innermost open subgraph only the first time it is seen inside one;
        // later appearances in other subgraphs do not move it.
        if (!this.openSubgraphs.isEmpty() && !this.nodeCluster.containsKey(id)) {
            String sg = this.openSubgraphs.get(this.openSubgraphs.size() - 1);
            this.nodeCluster.put(id, sg);
            this.subgraphs.get(sg).members.add(id);
        }
    }

    private static NodeShape shapeOf(String shape) {
        // No written shape maps to the default. Aliases share one instance, so io and io-alt map
        // to the same shape, as do trapezoid and trapezoid-alt. Any other name, from brackets or
        // @{shape: ...}, goes to NamedShape.forName.
        if (shape == null) {
            return DefaultShape.INSTANCE;
        }
        switch (shape) {
            case "rounded":
            case "rounded-rect":
                return RoundedShape.INSTANCE;
            case "stadium":
                return PillShape.INSTANCE;
            case "cylinder":
            case "cyl":
                return CylinderShape.INSTANCE;
            case "diamond":
            case "diam":
                return DiamondShape.INSTANCE;
            case "io":
            case "io-alt":
            case "lean-r":
            case "lean-l":
                return IoShape.INSTANCE;
            case "trapezoid":
            case "trapezoid-alt":
                return TrapezoidShape.INSTANCE;
            default:
                return NamedShape.forName(shape);
        }
    }

    /** A parsed link: line kind, arrow ends, label, head kinds and extra length. */
    private static final class Link {
        /**
         * The defaults describe a plain solid line with no heads, no label and length 1.
         */
        LineStyleKind kind = LineStyleKind.Solid;
        ArrowDirection arrow = ArrowDirection.None;
        String label;
        String startHead = "none";
        String endHead = "none";
        int length = 1;
    }

    private Link link(Cursor c) {
        String s = c.text;
        int i = c.pos;
        Link l = new Link();
        // A < always starts a head, but o or x does so only when a shaft character follows, so
        // o--o starts with a circle head while text such as ok does not.
        char startHead = 0;
        if (i < s.length() && (s.charAt(i) == '<' || (s.charAt(i) == 'o' || s.charAt(i) == 'x')
                && i + 1 < s.length() && "-=.".indexOf(s.charAt(i + 1)) >= 0)) {
            startHead = s.charAt(i);
            i++;
        }
        int shaftStart = i;
        while (i < s.length() && "-=.~".indexOf(s.charAt(i)) >= 0) {
            i++;
        }
        String shaft = s.substring(shaftStart, i);
        // Two shaft characters, or one followed by >, make a link: "->" passes, while a lone "-"
        // fails and the caller reports the rest of the line.
        if (shaft.length() < 2 && !(shaft.length() == 1 && i < s.length() && s.charAt(i) == '>')) {
            return null;
        }
        char endHead = 0;
        // An o or x ends the link only when no letter or digit follows it: in "--o B" it is a
        // circle head, while in "--oB" the shaft is an open link and oB is the target node.
        if (i < s.length() && (s.charAt(i) == '>' || (s.charAt(i) == 'o' || s.charAt(i) == 'x')
                && (i + 1 >= s.length() || !Character.isLetterOrDigit(s.charAt(i + 1))))) {
            endHead = s.charAt(i);
            i++;
        }
        if (endHead == 0 && startHead == 0 && (shaft.equals("--") || shaft.equals("==") || shaft.equals("-."))
                && i < s.length() && s.charAt(i) == ' ') {
            // "-- text -->" / "== text ==>" / "-. text .->": the label runs to the closing link
            int close = findClosingLink(s, i, shaft);
            // When no closer is found, "--" is an open link and the words after it are read as the
            // target, so "A -- B" links A to B.
            if (close > 0) {
                l.label = label(s.substring(i, close));
                c.pos = close;
                // The closer is parsed as a link of its own and takes the inline text, so "A --
                // yes --> B" gives an arrow labelled yes; a |label| after the closer is replaced
                // by the inline one.
                Link rest = link(c);
                if (rest == null) {
                    return null;
                }
                rest.label = l.label;
                return rest;
            }
        }
        // The arrow token: its shaft (core), where the shaft starts, and the heads around it.
        ParsedArrow arrow = new ParsedArrow(shaft, shaftStart, startHead != 0 ? String.valueOf(startHead) : null,
                endHead != 0 ? String.valueOf(endHead) : null);
        String core = arrow.core;
        // ~ outranks ., which outranks =, so a core mixing them takes the first of these it
        // contains.
        l.kind = core.contains("~") ? LineStyleKind.Invisible : core.contains(".") ? LineStyleKind.Dotted
                : core.contains("=") ? LineStyleKind.Thick : LineStyleKind.Solid;
        boolean toHead = arrow.suffixDecoration != null;
        boolean fromHead = arrow.prefixDecoration != null;
        // A head on both sides gives Both; a head on only one side gives ToOnly or FromOnly; no
        // head gives None.
        l.arrow = toHead && fromHead ? ArrowDirection.Both : toHead ? ArrowDirection.ToOnly
                : fromHead ? ArrowDirection.FromOnly : ArrowDirection.None;
        l.startHead = head(fromHead ? arrow.prefixDecoration.charAt(0) : 0);
        l.endHead = head(toHead ? arrow.suffixDecoration.charAt(0) : 0);
        // Dots are not counted and one character is the base: a core of "---" gives 2, "----"
        // gives 3 and "-.-" gives 1.
        l.length = Math.max(1, core.replace(".", "").length() - 1);
        c.pos = i;
        c.skipSpaces();
        // A |text| label may follow the link after spaces. Without a closing pipe the cursor stays
        // on the pipe, and the statement then fails for lack of a target.
        if (c.peek() == '|') {
            int close = s.indexOf('|', c.pos + 1);
            if (close > 0) {
                l.label = label(s.substring(c.pos + 1, close));
                c.pos = close + 1;
            }
        }
        return l;
    }

    private static String head(char ch) {
        // Both < and > give arrow, since the side is known from where the head was read; 0 gives
        // none.
        switch (ch) {
            case '>':
            case '<':
                return "arrow";
            case 'o':
                return "circle";
            case 'x':
                return "cross";
            default:
                return "none";
        }
    }

    /** Where the link that closes an inline label opened with opener starts, or -1. */
    private static int findClosingLink(String s, int from, String opener) {
        // The closers match the opener's line kind: == needs ==> or ===, -. needs .-> or .-, and
        // -- accepts four endings; the earliest one after from wins.
        String[] closers = opener.equals("==") ? new String[]{"==>", "==="} : opener.equals("-.")
                ? new String[]{".->", ".-"} : new String[]{"-->", "---", "--o", "--x"};
        // In "A -. maybe -.-> B" both closers first occur at the dot of -.->, and the back-up
        // below moves to its dash so that the closing link reads as -.->.
        int best = -1;
        for (String cl : closers) {
            int at = s.indexOf(cl, from);
            if (at > from && (best < 0 || at < best)) {
                best = at;
            }
        }
        if (best < 0) {
            return -1;
        }
        // back up over the rest of the shaft so the closing link parses whole
        while (best > from && "-=.".indexOf(s.charAt(best - 1)) >= 0) {
            best--;
        }
        return best;
    }

    private void addEdge(String from, String to, Link l) {
        Map<String, String> payload = new HashMap<>();
        payload.put("mermaid.edge.startHead", l.startHead);
        payload.put("mermaid.edge.endHead", l.endHead);
        // Length is stored only when it is above the default of 1.
        if (l.length > 1) {
            payload.put("mermaid.edge.length", String.valueOf(l.length));
        }
        // The index is the number of edges before this one, so the diagram's first edge gets 0.
        payload.put("mermaid.edge.index", String.valueOf(this.edges.size()));
        this.edges.add(new DeploymentRelation(from, to, l.label != null ? new TextLabel(l.label) : null, l.kind, l.arrow, null, null,
                null, payload));
    }

    private void warn(String message, String code) {
        // Severity follows the message text: a message containing Cannot, Unexpected or without is
        // an error, and any other is a warning.
        this.diagnostics.add(new Diagnostic(message.contains("Cannot") || message.contains("Unexpected") || message.contains("without")
                ? Severity.ERROR : Severity.WARNING, message, code));
    }

    private static String firstWord(String s) {
        // Gives the whole text when it has no whitespace, and an empty string when the text is
        // empty.
        int end = 0;
        while (end < s.length() && !Character.isWhitespace(s.charAt(end))) {
            end++;
        }
        return s.substring(0, end);
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /** A read position in a statement. */
    private static final class Cursor {
        final String text;
        int pos;

        Cursor(String text) {
            this.text = text;
        }

        boolean done() {
            return this.pos >= this.text.length();
        }

        /**
         * Returns 0 at the end, so callers can test for & or | without a bounds check.
         */
        char peek() {
            return done() ? 0 : this.text.charAt(this.pos);
        }

        void skipSpaces() {
            while (!done() && Character.isWhitespace(this.text.charAt(this.pos))) {
                this.pos++;
            }
        }

        String rest() {
            return this.text.substring(this.pos);
        }
    }
}
