/*
 * Parses DOT statements by recursive descent over any Tokens cursor and reports each one as events
 * to a Sink, which decides how to store them. statements loops over statement, which picks
 * attribute defaults, an assignment, a node statement or an edge chain. operand and subgraph read
 * a chain's ends, and subgraph recurses into statements between openSubgraph and closeSubgraph,
 * which a sink must treat as a stack. CursorTokens and TableSink adapt this to a SegmentCursor and
 * ParseContext3 scopes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The DOT statement grammar over a token cursor, reporting what it reads to a {@link Sink}:
 * <pre>
 * stmt      : (graph|node|edge) attr_list | ID '=' ID | operand [edge_rhs] [attr_list]
 * edge_rhs  : ('->'|'--') operand [edge_rhs]
 * operand   : node_id | subgraph
 * node_id   : ID [':' ID [':' ID]]
 * subgraph  : [subgraph [ID]] '{' stmt_list '}'
 * attr_list : '[' [ID ['=' ID] [','|';']]* ']' [attr_list]
 * </pre>
 * An edge chain a -> {b c} -> d gives a->b, a->c, b->d, c->d, all with the chain's attributes.
 */
public final class DotGrammar {
    private DotGrammar() {
    }

    /** A token cursor. */
    public interface Tokens {
        Token peek();

        /** The token offset places after the current one (null past the end). */
        Token peekAt(int offset);

        Token advance();

        boolean accept(TokenType type);
    }

    /** One end of an edge: node id, optional port name and compass point. */
    public static final class End {
        public final String id;
        public final String port;
        public final String compass;

        public End(String id, String port, String compass) {
            this.id = id;
            this.port = port;
            this.compass = compass;
        }

        /** "port:compass", "port" or "compass" as written after the node id; null when none. */
        public String portText() {
            if (port == null) return compass;
            return compass == null ? port : port + ":" + compass;
        }
    }

    /** What the grammar reports. */
    public interface Sink {
        void nodeStatement(String id, Map attrs);

        void edge(End from, End to, Map attrs, boolean directedOperator);

        void attributeStatement(String kind, Map attrs);

        void assign(String key, String value);

        /**
         * subgraph always pairs this with closeSubgraph, even when the body is malformed, so a
         * sink can keep its scopes as a stack.
         */
        void openSubgraph(String id);

        /** Closes the innermost subgraph and gives the ids of the nodes mentioned in it. */
        List closeSubgraph();

        void error(String message);
    }

    private static boolean is(Token t, TokenType type) {
        return t != null && t.type == type;
    }

    /**
     * Keywords are matched case-insensitively: Subgraph and SUBGRAPH both count as subgraph.
     */
    private static boolean isWord(Token t, String word) {
        return t != null && t.type == TokenType.Id && t.text.toLowerCase(Locale.ROOT).equals(word);
    }

    private static boolean isEdgeOp(Token t) {
        return is(t, TokenType.EdgeDirected) || is(t, TokenType.EdgeUndirected);
    }

    /** Reads statements up to the end of the tokens or an unmatched '}' (left in place). */
    public static void statements(Tokens t, Sink s) {
        // Stops at an unmatched '}' without consuming it, so the caller (subgraph or the top-level
        // reader) decides what the brace closes.
        while (t.peek() != null && !is(t.peek(), TokenType.RBrace)) {
            // before is compared once the statement and its separators are read, to see whether
            // anything at all was consumed.
            int before = position(t);
            statement(t, s);
            t.accept(TokenType.Semi);
            t.accept(TokenType.Comma);
            if (position(t) == before && t.peek() != null && !is(t.peek(), TokenType.RBrace)) {
                // Nothing could be read here: skip the token so parsing goes on.
                s.error("Unexpected DOT token '" + t.peek().text + "'");
                t.advance();
            }
        }
    }

    private static int position(Tokens t) {
        Token p = t.peek();
        return p == null ? Integer.MAX_VALUE : p.index;
    }

    /** Reads one statement. */
    public static void statement(Tokens t, Sink s) {
        // The first two tokens choose the form: keyword plus '[' is an attribute statement, ID
        // plus '=' an assignment, anything else an operand that may start an edge chain.
        Token first = t.peek();
        if (first == null) {
            return;
        }
        if (first.type == TokenType.Id) {
            String word = first.text.toLowerCase(Locale.ROOT);
            Token second = t.peekAt(1);
            // Without a '[' after it, graph, node or edge falls through and is read as an ordinary
            // node id.
            if ((word.equals("graph") || word.equals("node") || word.equals("edge")) && is(second, TokenType.LBracket)) {
                t.advance();
                s.attributeStatement(word, attributes(t, s));
                return;
            }
            // subgraph = x is excluded so the keyword is never taken as an assignment key; with no
            // ID after '=', the key and '=' are consumed and nothing is assigned.
            if (!word.equals("subgraph") && is(second, TokenType.Equal)) {
                t.advance();
                t.advance();
                Token value = t.peek();
                if (is(value, TokenType.Id)) {
                    t.advance();
                    s.assign(DotCallbacks.unquote(first.text), DotCallbacks.unquote(value.text));
                } else {
                    s.error("Missing value for '" + first.text + "'");
                }
                return;
            }
        } else if (first.type != TokenType.LBrace) {
            return;
        }
        // Only a plain node id, not a subgraph, can form a node statement.
        boolean single = first.type == TokenType.Id && !isWord(first, "subgraph");
        List<End> left = operand(t, s);
        if (left == null) {
            return;
        }
        // Without an edge operator, a node statement reads its attribute lists here; a subgraph
        // operand has already reported its own statements.
        if (!isEdgeOp(t.peek())) {
            if (single) {
                s.nodeStatement(left.get(0).id, attributes(t, s));
            }
            return;
        }
        List<End[]> pairs = new ArrayList<>();
        List<Boolean> ops = new ArrayList<>();
        // Each step links every left end to every right end, so a step yields the product of both
        // sides' sizes, e.g. {a b} -> {c d e} gives 6 edges.
        while (isEdgeOp(t.peek())) {
            boolean directed = t.advance().type == TokenType.EdgeDirected;
            List<End> right = operand(t, s);
            // On a missing target the pairs built so far are still reported, with whatever
            // attribute lists follow.
            if (right == null) {
                s.error("Edge is missing its target");
                break;
            }
            for (End a : left) {
                for (End b : right) {
                    pairs.add(new End[]{a, b});
                    ops.add(directed);
                }
            }
            left = right;
        }
        // One map is read after the whole chain and the same instance goes to every edge; both
        // sinks here copy it before adding their own keys.
        Map attrs = attributes(t, s);
        for (int i = 0; i < pairs.size(); i++) {
            s.edge(pairs.get(i)[0], pairs.get(i)[1], attrs, ops.get(i));
        }
    }

    /** A node id (with port) or a subgraph; null when neither starts here. */
    private static List<End> operand(Tokens t, Sink s) {
        // A subgraph operand becomes one End per node id the sink reports for it, none with a
        // port.
        Token first = t.peek();
        if (isWord(first, "subgraph") || is(first, TokenType.LBrace)) {
            List ids = subgraph(t, s);
            List<End> ends = new ArrayList<>();
            for (Object id : ids) {
                ends.add(new End((String) id, null, null));
            }
            return ends;
        }
        if (!is(first, TokenType.Id)) {
            return null;
        }
        t.advance();
        String id = DotCallbacks.unquote(first.text);
        String port = null;
        String compass = null;
        // A port is taken only when ':' is followed by an ID; otherwise the ':' is left unread.
        if (is(t.peek(), TokenType.Colon) && is(t.peekAt(1), TokenType.Id)) {
            t.advance();
            port = DotCallbacks.unquote(t.advance().text);
            if (is(t.peek(), TokenType.Colon) && is(t.peekAt(1), TokenType.Id)) {
                t.advance();
                compass = DotCallbacks.unquote(t.advance().text);
            } else if (isCompass(port)) {
                compass = port;
                port = null;
            }
        }
        List<End> one = new ArrayList<>();
        one.add(new End(id, port, compass));
        return one;
    }

    private static boolean isCompass(String text) {
        switch (text.toLowerCase(Locale.ROOT)) {
            case "n": case "ne": case "e": case "se": case "s": case "sw": case "w": case "nw": case "c": case "_":
                return true;
            default:
                return false;
        }
    }

    /** [subgraph [ID]] '{' stmt_list '}': the ids of the nodes mentioned inside. */
    private static List subgraph(Tokens t, Sink s) {
        String id = null;
        if (isWord(t.peek(), "subgraph")) {
            t.advance();
            if (is(t.peek(), TokenType.Id)) {
                id = DotCallbacks.unquote(t.advance().text);
            }
        }
        if (!t.accept(TokenType.LBrace)) {
            // "subgraph name" alone refers to a subgraph without a body.
            s.openSubgraph(id);
            // Closing right after opening keeps the sink's scope stack in step while still letting
            // it record the name.
            return s.closeSubgraph();
        }
        s.openSubgraph(id);
        statements(t, s);
        // The scope is closed even when '}' is missing, so an unterminated body at the end of the
        // tokens leaves no scope open.
        if (!t.accept(TokenType.RBrace)) {
            s.error("Subgraph is missing its closing brace");
        }
        return s.closeSubgraph();
    }

    /** Zero or more attribute lists, merged in order. */
    public static Map attributes(Tokens t, Sink s) {
        // Insertion-ordered; a repeated key keeps its first position but takes the later value,
        // e.g. [a=1][b=2, a=3] gives {a=3, b=2}.
        LinkedHashMap attrs = new LinkedHashMap();
        // Adjacent lists like [..][..] merge into one map; the loop ends when no '[' follows.
        while (t.accept(TokenType.LBracket)) {
            while (t.peek() != null && !is(t.peek(), TokenType.RBracket)) {
                Token key = t.peek();
                // A non-ID token is reported and skipped, so one bad token does not end the list.
                if (!is(key, TokenType.Id)) {
                    s.error("Unexpected '" + key.text + "' in attribute list");
                    t.advance();
                    continue;
                }
                t.advance();
                // A key without '=' is a flag stored as "true"; the same value stays when '=' has
                // no ID after it.
                String value = "true";
                if (t.accept(TokenType.Equal)) {
                    Token v = t.peek();
                    if (is(v, TokenType.Id)) {
                        t.advance();
                        value = DotCallbacks.unquote(v.text);
                    } else {
                        s.error("Missing value for attribute '" + key.text + "'");
                    }
                }
                attrs.put(DotCallbacks.unquote(key.text), value);
                // At most one ',' or ';' is taken after each pair and both are optional, so [a=1
                // b=2] is read as two pairs.
                if (!t.accept(TokenType.Comma)) {
                    t.accept(TokenType.Semi);
                }
            }
            if (!t.accept(TokenType.RBracket)) {
                s.error("Attribute list is missing ']'");
            }
        }
        return attrs;
    }

    /** The grammar's cursor over a {@link SegmentCursor}. */
    public static final class CursorTokens implements Tokens {
        private final SegmentCursor cursor;

        public CursorTokens(SegmentCursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public Token peek() {
            return cursor.currentItem();
        }

        @Override
        public Token peekAt(int offset) {
            // Looks ahead in cursor.items from cursor.index without moving anything; an index
            // outside the list gives null.
            int i = cursor.index + offset;
            return i >= 0 && i < cursor.items.size() ? (Token) cursor.items.get(i) : null;
        }

        @Override
        public Token advance() {
            return cursor.nextItem();
        }

        @Override
        public boolean accept(TokenType type) {
            return cursor.consumeIf(type);
        }
    }

    /**
     * Writes statements into a {@link SegmentCursor}'s tables and a {@link ParseContext3} scope:
     * node id to attributes in entriesByKey, edges as [from, to, attributes] in outputList, the
     * scope's graph/node/edge attributes, mentioned node ids in the scope's children and nested
     * subgraphs as child contexts in its clusters.
     */
    public static final class TableSink implements Sink {
        private final SegmentCursor cursor;
        /**
         * Open scopes, outermost first; the root stays at the bottom as long as opens and closes
         * pair up.
         */
        private final ArrayList<ParseContext3> scopes = new ArrayList<>();

        public TableSink(SegmentCursor cursor, ParseContext3 root) {
            this.cursor = cursor;
            this.scopes.add(root);
        }

        private ParseContext3 scope() {
            return scopes.get(scopes.size() - 1);
        }

        private void mention(String id) {
            // A node's table entry is created on first mention from the innermost scope's node
            // defaults; defaults set later do not reach it.
            if (!cursor.entriesByKey.containsKey(id)) {
                cursor.entriesByKey.put(id, new LinkedHashMap(scope().nodeAttrs));
            }
            // The id goes into every open scope, not just the innermost, so an outer subgraph's
            // children include its nested ones' nodes, each once.
            for (ParseContext3 sc : scopes) {
                if (!sc.children.contains(id)) {
                    sc.children.add(id);
                }
            }
        }

        @Override
        public void nodeStatement(String id, Map attrs) {
            mention(id);
            ((Map) cursor.entriesByKey.get(id)).putAll(attrs);
        }

        @Override
        public void edge(End from, End to, Map attrs, boolean directedOperator) {
            mention(from.id);
            mention(to.id);
            // Precedence, lowest first: the scope's edge defaults, the statement's attributes,
            // then ports written on the ends, which replace any tailport or headport attribute.
            LinkedHashMap all = new LinkedHashMap(scope().edgeAttrs);
            all.putAll(attrs);
            if (from.portText() != null) all.put("tailport", from.portText());
            if (to.portText() != null) all.put("headport", to.portText());
            List edge = new ArrayList();
            edge.add(from.id);
            edge.add(to.id);
            edge.add(all);
            cursor.outputList.add(edge);
        }

        @Override
        public void attributeStatement(String kind, Map attrs) {
            // kind arrives lowercased from statement, so anything other than graph or node is
            // edge.
            ParseContext3 sc = scope();
            (kind.equals("graph") ? sc.graphAttrs : kind.equals("node") ? sc.nodeAttrs : sc.edgeAttrs).putAll(attrs);
        }

        @Override
        public void assign(String key, String value) {
            scope().graphAttrs.put(key, value);
        }

        @Override
        public void openSubgraph(String id) {
            // The child starts with copies of the parent's node and edge defaults, so defaults set
            // inside a subgraph stop at its closing brace.
            ParseContext3 parent = scope();
            ParseContext3 child = new ParseContext3(id, new LinkedHashMap(), new LinkedHashMap(parent.nodeAttrs),
                    new LinkedHashMap(parent.edgeAttrs), null, 0x40);
            parent.clusters.add(child);
            scopes.add(child);
        }

        @Override
        public List closeSubgraph() {
            ParseContext3 closed = scopes.remove(scopes.size() - 1);
            return new ArrayList(closed.children);
        }

        @Override
        public void error(String message) {
            Token at = cursor.currentItem();
            cursor.source.add(new Diagnostic(Severity.ERROR, message + (at != null ? " near offset " + at.index : ""), "DOT-E001"));
        }
    }
}
