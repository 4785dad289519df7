/*
 * Turns one lexed Mermaid class-diagram statement at a time into calls on a ClassDiagramParser.
 * Afterwards it copies the parser's collections into the ClassModel fields the parser inherits.
 * accept converts the lexer tokens with tokensOf and hands them, together with the joined
 * statement text, to dispatch. dispatch chooses a handler from the first token and the text, in a
 * fixed order: open class bodies, ignored keywords, keywords with their own handling, closing
 * braces, annotations, the RELATION pattern, member lines, and finally bare names. Namespace
 * membership comes from the parser's openNamespaces stack: namespace lines push onto it and a '}'
 * outside a class body pops it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads Mermaid class diagram statements into a {@link ClassDiagramParser} (the parse state the
 * first commit keeps: classes, members, pending class bodies) and keeps its {@link ClassModel}
 * view (what DiagramModelFactory kind 7 snapshots) pointing at that state. Statements: `class A`
 * (generic ~T~, :::style, body `{ ... }` over several lines), `A : +member`, `<<annotation>> A`,
 * relations `A <|-- B`, `A "1" *-- "many" B : label` (heads <| |> * o < > (), lines -- and ..),
 * `note "text"` / `note for A "text"`, `namespace N { ... }`, `direction LR`, `cssClass "A,B" name`;
 * style, classDef, click, link and callback lines draw nothing here. (s6)
 */
public final class ClassStatements {
    private ClassStatements() {
    }

    /**
     * The groups are: 1 source id, 2 optional quoted start label, 3 start head, 4 line (-- or ..),
     * 5 end head, 6 optional quoted end label, 7 target id, 8 text after ':'. For A "1" *-- "many"
     * B : has, the groups are A, 1, *, --, null, many, B and has. The source id is matched lazily,
     * so it ends at the first point where a head or a line can begin.
     */
    private static final Pattern RELATION = Pattern.compile(
            "^([\\w~.$-]+?)\\s*(?:\"([^\"]*)\"\\s*)?(<\\||\\*|o|<|\\(\\))?(--|\\.\\.)(\\|>|\\*|o|>|\\(\\))?\\s*(?:\"([^\"]*)\"\\s*)?([\\w~.$-]+)\\s*(?::\\s*(.*))?$");

    /**
     * sync runs in finally, so the model view points at the parser's lists again even when a
     * handler throws.
     */
    public static void accept(ClassDiagramParser parser, List statement) {
        ArrayList tokens = tokensOf(statement);
        try {
            dispatch(parser, tokens, DiagramBackendRef.joinText(statement).trim());
        } finally {
            sync(parser);
        }
    }

    /** The ClassModel view of the parser state (fields the parser's own fields hide). */
    private static void sync(ClassDiagramParser parser) {
        // This assignment compiles only because ClassDiagramParser is a ClassModel. The writes
        // replace the inherited ClassModel fields with references to the parser's own lists, so
        // later reads through the model see the same objects the parser keeps adding to. A null
        // parser direction falls back to TB.
        ClassModel model = parser;
        model.entitiesById = parser.elements;
        model.relations = parser.relations;
        model.namespaces = parser.packages;
        model.direction = parser.direction != null ? parser.direction : Direction.TB;
        model.diagnostics = (DiagnosticSink) parser.diagnostics.secondary;
    }

    private static void dispatch(ClassDiagramParser parser, ArrayList tokens, String text) {
        // An empty token list or blank text is ignored without any diagnostic.
        if (tokens.isEmpty() || text.isEmpty()) {
            return;
        }
        ClassToken first = (ClassToken) tokens.get(0);
        // While a class body is open, every line belongs to it. A leading '}' (kind 66) closes the
        // innermost pending class, and anything else is parsed as members of it. Keywords such as
        // class inside a body are therefore never dispatched as statements.
        if (!parser.pendingClasses.isEmpty()) {
            if (first.kind == 66) {
                parser.pendingClasses.removeLast();
                return;
            }
            parser.parseMembers(((PendingClass) parser.pendingClasses.last()).name, tokens);
            return;
        }
        // These header, styling and interaction keywords are accepted and ignored, so they never
        // reach the error at the end.
        switch (first.text) {
            case "classDiagram":
            case "classDiagram-v2":
            case "style":
            case "classDef":
            case "click":
            case "link":
            case "callback":
                return;
            case "class":
                parser.parseClass(tokens);
                // The class is added to the innermost open namespace only when the statement has a
                // second token. That token's text is taken as the class id.
                if (tokens.size() >= 2) {
                    joinNamespace(parser, ((ClassToken) tokens.get(1)).text);
                }
                return;
            case "direction": {
                // The direction is the rest of the text and must match an enum constant exactly.
                // direction LR gives LR; direction lr makes valueOf throw, which is reported as an
                // error and leaves the previous direction in place.
                String d = text.substring(first.text.length()).trim();
                try {
                    parser.direction = Direction.valueOf(d);
                } catch (IllegalArgumentException e) {
                    parser.error("Unknown direction '" + d + "'");
                }
                return;
            }
            case "namespace": {
                // namespace Shapes { gives Shapes: the brace is removed and only the name is
                // pushed. Classes declared before the matching '}' join that namespace.
                String name = text.substring(first.text.length()).replace("{", "").trim();
                parser.openNamespaces.add(name);
                return;
            }
            case "note":
            case "Note": {
                note(parser, text.substring(first.text.length()).trim());
                return;
            }
            case "cssClass": {
                // For cssClass "A, B" warn, group 1 "A, B" splits into A and B, and each is
                // trimmed and added with style warn. Empty entries, as in "A,,B", are skipped. A
                // line that does not match the pattern has no effect.
                Matcher m = Pattern.compile("^cssClass\\s+\"([^\"]*)\"\\s+(\\S+)").matcher(text);
                if (m.find()) {
                    for (String id : m.group(1).split(",")) {
                        String c = id.trim();
                        if (!c.isEmpty()) {
                            parser.addElement(c, c, null, m.group(2));
                        }
                    }
                }
                return;
            }
            default:
                break;
        }
        // Outside a class body a lone '}' closes the innermost namespace. If no namespace is open,
        // the brace is ignored.
        if (first.kind == 66) {
            ArrayList<String> open = parser.openNamespaces;
            if (!open.isEmpty()) {
                open.remove(open.size() - 1);
            }
            return;
        }
        if (first.kind == 71) {
            // <<annotation>> Class
            int close = 1;
            while (close < tokens.size() && ((ClassToken) tokens.get(close)).kind != 72) {
                close++;
            }
            if (close + 1 < tokens.size()) {
                String name = ((ClassToken) tokens.get(close + 1)).text;
                parser.parseMembers(name, tokens.subList(0, close + 1));
                return;
            }
        }
        // Relations are tried before member lines. A line that fits RELATION is therefore taken as
        // a relation even when a ':' follows its second id.
        Matcher rel = RELATION.matcher(text);
        if (rel.matches()) {
            relation(parser, rel);
            return;
        }
        // For A : +draw(), a name followed by ':' adds A and then parses the tokens after the
        // colon as one member line of A.
        if (tokens.size() >= 2 && first.kind == 4 && ((ClassToken) tokens.get(1)).kind == 42) {
            parser.addElement(first.text, first.text, null, null);
            parser.parseMembers(first.text, tokens.subList(2, tokens.size()));
            return;
        }
        // A single name on its own declares the class and, like class A, joins the open namespace.
        if (tokens.size() == 1 && first.kind == 4) {
            parser.addElement(first.text, first.text, null, null);
            joinNamespace(parser, first.text);
            return;
        }
        parser.error("Unrecognised class diagram statement: " + text);
    }

    private static void relation(ClassDiagramParser parser, Matcher m) {
        // addElement is called for both ends every time, so ids seen first in a relation still
        // become classes. A missing or blank label gives a null Decoration. The quoted start and
        // end labels are passed on as they were matched.
        String from = m.group(1);
        String to = m.group(7);
        parser.addElement(from, from, null, null);
        parser.addElement(to, to, null, null);
        String label = m.group(8) != null ? m.group(8).trim() : null;
        parser.relations.add(new ClassLink(from, to, label != null && !label.isEmpty() ? new TextLabel(label) : null, m.group(2), m.group(6),
                headOf(m.group(3)), headOf(m.group(5)), "..".equals(m.group(4))));
    }

    /**
     * Both triangle spellings map to extension, whichever end they appear on. A plain < or >
     * reaches the default case and becomes arrow.
     */
    static String headOf(String mark) {
        if (mark == null) {
            return null;
        }
        switch (mark) {
            case "<|":
            case "|>":
                return "extension";
            case "*":
                return "composition";
            case "o":
                return "aggregation";
            case "()":
                return "lollipop";
            default:
                return "arrow";
        }
    }

    /**
     * For note for Duck "can fly", the target is Duck and the text is the unquoted rest. A plain
     * note "x" has a null target, so it floats. If nothing follows the target id, the text is
     * built from "". The position is always Right.
     */
    private static void note(ClassDiagramParser parser, String rest) {
        String target = null;
        if (rest.startsWith("for ")) {
            rest = rest.substring(4).trim();
            int space = rest.indexOf(' ');
            target = space > 0 ? rest.substring(0, space) : rest;
            rest = space > 0 ? rest.substring(space + 1).trim() : "";
        }
        // <br>, <br/> and <BR /> (case is ignored), as well as a literal backslash followed by n,
        // all become line breaks.
        String text = KanbanModel.unquote(rest).replaceAll("(?i)<br\\s*/?>", "\n").replace("\\n", "\n");
        parser.notes.add(new ClassNote(new TextLabel(text), target, NotePosition.Right));
    }

    private static void joinNamespace(ClassDiagramParser parser, String id) {
        // Only the innermost open namespace receives the id; outer ones do not.
        ArrayList<String> open = parser.openNamespaces;
        if (open.isEmpty()) {
            return;
        }
        String name = open.get(open.size() - 1);
        NamespaceBody namespace = null;
        // The loop has no break, so if several packages share the name, the last one wins. A
        // missing package is created and appended to parser.packages, which sync exposes as
        // namespaces.
        for (Object p : parser.packages) {
            if (((NamespaceBody) p).name.equals(name)) {
                namespace = (NamespaceBody) p;
            }
        }
        if (namespace == null) {
            namespace = new NamespaceBody(name);
            parser.packages.add(namespace);
        }
        // An id whose NodeId is already in the list (by equals) is not added a second time.
        if (!namespace.members.contains(new NodeId(id))) {
            namespace.members.add(new NodeId(id));
        }
    }

    /** The lexer's tokens as class tokens (comments dropped; '<' '<' -> 71, ':' ':' ':' -> 70 ...). */
    public static ArrayList tokensOf(List statement) {
        // Comments and newlines are dropped first, so the lookahead below sees the next meaningful
        // token. Pairs and triples are still merged only when their source ranges touch: <<
        // becomes kind 71, but "< <" stays two punctuation tokens. For example, A:::hot gives (4,
        // A), (70, :::), (4, hot).
        ArrayList out = new ArrayList();
        ArrayList<DiagramBackendRef> in = new ArrayList<>();
        for (Object o : statement) {
            DiagramBackendRef t = (DiagramBackendRef) o;
            if (t.kind != DiagramBackendRef.COMMENT && t.kind != DiagramBackendRef.NEWLINE) {
                in.add(t);
            }
        }
        for (int i = 0; i < in.size(); i++) {
            DiagramBackendRef t = in.get(i);
            String s = t.text.toString();
            int kind;
            if (t.kind == DiagramBackendRef.PUNCT) {
                DiagramBackendRef next = i + 1 < in.size() ? in.get(i + 1) : null;
                DiagramBackendRef next2 = i + 2 < in.size() ? in.get(i + 2) : null;
                if (s.equals("<") && next != null && next.text.toString().equals("<") && next.start == t.end) {
                    out.add(new ClassToken(71, "<<", t.start, next.end));
                    i++;
                    continue;
                }
                if (s.equals(">") && next != null && next.text.toString().equals(">") && next.start == t.end) {
                    out.add(new ClassToken(72, ">>", t.start, next.end));
                    i++;
                    continue;
                }
                if (s.equals(":") && next != null && next2 != null && next.text.toString().equals(":") && next2.text.toString().equals(":")
                        && next.start == t.end && next2.start == next.end) {
                    out.add(new ClassToken(70, ":::", t.start, next2.end));
                    i += 2;
                    continue;
                }
                // A single punctuation token is mapped through punctKind. Strings and arrows keep
                // the lexer's kind, and every other token counts as a name (kind 4).
                kind = punctKind(s);
            } else if (t.kind == DiagramBackendRef.STRING) {
                kind = DiagramBackendRef.STRING;
            } else if (t.kind == DiagramBackendRef.ARROW) {
                kind = DiagramBackendRef.ARROW;
            } else {
                kind = 4;
            }
            out.add(new ClassToken(kind, s, t.start, t.end));
        }
        return out;
    }

    /**
     * Characters not listed here keep DiagramBackendRef.PUNCT, so they still differ from names in
     * the checks above.
     */
    private static int punctKind(String s) {
        switch (s) {
            case ":":
                return 42;
            case ",":
                return 43;
            case "+":
                return 44;
            case "-":
                return 45;
            case "#":
                return 84;
            case "{":
                return 65;
            case "}":
                return 66;
            case "(":
                return 67;
            case ")":
                return 68;
            case "~":
                return 69;
            case "$":
                return 73;
            case "*":
                return 74;
            default:
                return DiagramBackendRef.PUNCT;
        }
    }
}
