/*
 * Shared helpers for the math node classes. nodes and rows normalize constructor arguments into
 * unmodifiable lists without nulls. Cursor lets withChildren rebuild a node by consuming a flat
 * child list in the same order children() produced it. The render helpers build a plain-text form,
 * using super- and subscript characters only when every character maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Helpers of the math node classes: child lists, positional rebuilding, plain-text rendering. */
public final class MathNodes {
    private MathNodes() {
    }

    /** An unmodifiable copy of a node list (null elements dropped); null gives the empty list. */
    public static List<Node> nodes(List list) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<Node> out = new ArrayList<>(list.size());
        // Each element is cast to Node, so a non-Node element throws ClassCastException.
        for (Object o : list) {
            if (o != null) {
                out.add((Node) o);
            }
        }
        return Collections.unmodifiableList(out);
    }

    /** Rows of cells: each row a list of nodes (a single node counts as a one-cell row). */
    public static List<List<Node>> rows(List list) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<List<Node>> out = new ArrayList<>(list.size());
        for (Object o : list) {
            if (o instanceof List) {
                out.add(nodes((List) o));
            } else if (o != null) {
                out.add(nodes(Collections.singletonList(o)));
            }
        }
        return Collections.unmodifiableList(out);
    }

    /** Hands out new children in order when a node is rebuilt with other children. */
    public static final class Cursor {
        final List children;
        /**
         * Position of the next child to hand out; it only ever moves forward.
         */
        int index;

        public Cursor(List children) {
            this.children = children == null ? Collections.emptyList() : children;
        }

        /**
         * Returns null once the list is exhausted instead of throwing.
         */
        public Node next() {
            return index < children.size() ? (Node) children.get(index++) : null;
        }

        /**
         * Stops early when the children run out, so the result can be shorter than count.
         */
        public List<Node> take(int count) {
            ArrayList<Node> out = new ArrayList<>();
            for (int i = 0; i < count && index < children.size(); i++) {
                out.add((Node) children.get(index++));
            }
            return out;
        }

        /**
         * Takes one row per shape row, each as long as that row, so a 2x3 shape consumes six
         * children as two rows of three.
         */
        public List<List<Node>> takeRows(List<List<Node>> shape) {
            ArrayList<List<Node>> out = new ArrayList<>();
            for (List<Node> row : shape) {
                out.add(take(row.size()));
            }
            return out;
        }
    }

    // ---- plain-text rendering ------------------------------------------------------------------

    public static String render(Node node, RenderContext context) {
        return node == null ? "" : node.render(context);
    }

    public static String renderAll(List<Node> nodes, RenderContext context) {
        StringBuilder sb = new StringBuilder();
        for (Node n : nodes) {
            sb.append(render(n, context));
        }
        return sb.toString();
    }

    /** A node's rendering, in parentheses when it is longer than one character. */
    public static String group(Node node, RenderContext context) {
        // Trimming comes first, so " x " counts as one character: "x" stays bare, "a+b" becomes
        // "(a+b)", and empty stays empty.
        String s = render(node, context).trim();
        return s.length() <= 1 ? s : "(" + s + ")";
    }

    /**
     * Cells are trimmed and joined with ", ", and rows with "; ", so [[a,b],[c,d]] renders as "a,
     * b; c, d".
     */
    public static String renderRows(List<List<Node>> rows, RenderContext context) {
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < rows.size(); r++) {
            if (r > 0) {
                sb.append("; ");
            }
            List<Node> row = rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                if (c > 0) {
                    sb.append(", ");
                }
                sb.append(render(row.get(c), context).trim());
            }
        }
        return sb.toString();
    }

    /**
     * Each FROM and TO pair is parallel: the character at index k of FROM maps to the character at
     * index k of TO, so both strings must keep equal length.
     */
    static final String SUP_FROM = "0123456789+-=()ni";
    static final String SUP_TO = "\u2070\u00b9\u00b2\u00b3\u2074\u2075\u2076\u2077\u2078\u2079\u207a\u207b\u207c\u207d\u207e\u207f\u2071";
    static final String SUB_FROM = "0123456789+-=()aeoxhklmnpst";
    static final String SUB_TO = "\u2080\u2081\u2082\u2083\u2084\u2085\u2086\u2087\u2088\u2089\u208a\u208b\u208c\u208d\u208e\u2090\u2091\u2092\u2093\u2095\u2096\u2097\u2098\u2099\u209a\u209b\u209c";

    /** Superscript characters when every character has one, else "^" and the text (in parentheses if long). */
    public static String superscript(String s) {
        return script(s.trim(), SUP_FROM, SUP_TO, "^");
    }

    public static String subscript(String s) {
        return script(s.trim(), SUB_FROM, SUB_TO, "_");
    }

    /**
     * The mapping is all or nothing: one unmapped character abandons the partial result. For
     * superscript, "12" maps digit by digit, "x" gives "^x", and "2x" gives "^(2x)" because x has
     * no entry.
     */
    static String script(String s, String from, String to, String mark) {
        // Empty input yields empty output rather than a bare mark.
        if (s.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            int k = from.indexOf(s.charAt(i));
            if (k < 0) {
                return mark + (s.length() == 1 ? s : "(" + s + ")");
            }
            sb.append(to.charAt(k));
        }
        return sb.toString();
    }
}
