/*
 * Parses the bodies of math groups and environments for a MathListParser. Each method loops over
 * the parser's shared token stream and asks the parser for one scripted node at a time. Each
 * method stops at its own set of boundary tokens, either leaving them in the stream or consuming
 * them, and then passes the collected nodes to the parser's groupByAlignment. All methods advance
 * the same stream, so calls must follow the order of the tokens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Environment and group parsing for MathListParser (tables, matrices, cases, environment content). */
public final class ParserHelper {
    public final MathListParser parser;

    public ParserHelper(MathListParser parser) {
        this.parser = parser;
    }

    /**
     * The cast runs on every call; if the parser's tokens are not a TokenStream, this throws
     * ClassCastException.
     */
    TokenStream tokens() {
        return (TokenStream) parser.tokens;
    }

    /**
     * The nodes up to a closing brace (not consumed) or the end: braced when the opening brace was
     * just read; without braces (bare) the rest of the input.
     */
    public ArrayList parseGroup(boolean braced, boolean bare) {
        TokenStream t = tokens();
        ArrayList nodes = new ArrayList();
        // The closing brace is left in the stream for the caller to consume. If the input ends
        // without one, whatever was read is returned, and null results from parseScripted are
        // skipped.
        while (!t.atEnd() && !(t.peek(0) instanceof CloseBraceToken)) {
            Node n = parser.parseScripted();
            if (n != null) {
                nodes.add(n);
            }
        }
        return new ArrayList(parser.groupByAlignment(nodes));
    }

    /** The items up to the end of the enclosing group (a style switch such as \bf applies to them). */
    public ArrayList parseRest() {
        TokenStream t = tokens();
        ArrayList nodes = new ArrayList();
        while (!t.atEnd()) {
            Token p = t.peek(0);
            // Stops without consuming at any token that ends an enclosing construct (a closing
            // brace, a dedent, a row or cell break, or a closing bracket), so the enclosing parse
            // sees that token next.
            if (p instanceof CloseBraceToken || p instanceof DedentToken || p instanceof RowBreakToken
                    || p instanceof AmpersandToken || p instanceof CloseBracketToken) {
                break;
            }
            // A \right command also ends the run and stays in the stream.
            if (p instanceof CommandToken && "right".equals(((CommandToken) p).name)) {
                break;
            }
            Node n = parser.parseScripted();
            if (n != null) {
                nodes.add(n);
            }
        }
        return new ArrayList(parser.groupByAlignment(nodes));
    }

    /** A {spec} column specification of a table as text ("lcr|"); "" when there is none. */
    public String readColumnSpec() {
        TokenStream t = tokens();
        // Spaces before the brace are skipped; when there is no brace, nothing else is consumed.
        t.skipSpaces();
        if (!(t.peek(0) instanceof OpenBraceToken)) {
            return "";
        }
        t.advance();
        StringBuilder sb = new StringBuilder();
        // depth counts nested braces, so only the brace that matches the opening one ends the
        // spec, and inner braces are copied into the text. Example: {c{x}l} gives "c{x}l".
        int depth = 0;
        while (!t.atEnd()) {
            Token p = t.peek(0);
            if (p instanceof CloseBraceToken) {
                if (depth == 0) {
                    t.advance();
                    break;
                }
                depth--;
            } else if (p instanceof OpenBraceToken) {
                depth++;
            }
            // Whitespace tokens are dropped, so "{ l c r }" reads as "lcr".
            if (!(p instanceof WhitespaceToken)) {
                sb.append(p.text);
            }
            t.advance();
        }
        // If no closing brace comes, the rest of the input is read into the spec.
        return sb.toString();
    }

    /**
     * The rows of an environment up to its \end: cells are split at &amp;, rows at \\; each cell is
     * a GroupNode. A last row left empty by a trailing \\ is dropped.
     */
    public ArrayList parseRows(String environment, boolean table) {
        TokenStream t = tokens();
        ArrayList rows = new ArrayList();
        ArrayList row = new ArrayList();
        ArrayList cell = new ArrayList();
        boolean rowHasContent = false;
        while (!t.atEnd()) {
            Token p = t.peek(0);
            // An \end for a different environment is consumed and ignored, so a stray inner \end
            // does not stop the rows; only the matching name ends them.
            if (p instanceof EnvEndToken) {
                t.advance();
                if (((EnvEndToken) p).name.equals(environment)) {
                    break;
                }
                continue;
            }
            if (p instanceof AmpersandToken) {
                t.advance();
                // Each & closes the current cell as a GroupNode and marks the row as having
                // content, so a row made only of empty cells is still kept.
                row.add(new GroupNode(parser.groupByAlignment(cell), null));
                cell = new ArrayList();
                rowHasContent = true;
                continue;
            }
            if (p instanceof RowBreakToken) {
                t.advance();
                row.add(new GroupNode(parser.groupByAlignment(cell), null));
                // A row break always keeps its row, even an empty one; only the last, unterminated
                // row goes through the rowHasContent check.
                rows.add(row);
                row = new ArrayList();
                cell = new ArrayList();
                rowHasContent = false;
                // A bracketed argument after \\ is skipped up to and including its closing
                // bracket.
                if (t.peek(0) instanceof OpenBracketToken) {
                    skipBracket(t);
                }
                continue;
            }
            Node n = parser.parseScripted();
            // A space node at the start of a cell is dropped, so leading spaces do not become cell
            // content.
            if (n != null && !(n instanceof SpaceNode && cell.isEmpty())) {
                cell.add(n);
                rowHasContent = true;
            }
        }
        // For "a & b \\" the rows are [[a, b]], and the empty tail after \\ is dropped. For "a &
        // b" with no \\, the last row is still added here.
        if (rowHasContent || !cell.isEmpty()) {
            row.add(new GroupNode(parser.groupByAlignment(cell), null));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Consumes tokens up to and including the next closing bracket; if there is none, it runs to
     * the end of the input.
     */
    static void skipBracket(TokenStream t) {
        while (!t.atEnd() && !(t.peek(0) instanceof CloseBracketToken)) {
            t.advance();
        }
        if (!t.atEnd()) {
            t.advance();
        }
    }

    /** A matrix environment (small: smallmatrix). */
    public Node parseMatrix(String environment, boolean small) {
        // When small is set, rows are read up to \end{smallmatrix} whatever environment was
        // passed, and the node is named smallmatrix.
        String name = small ? "smallmatrix" : environment;
        return new MatrixNode(null, name, parseRows(name, false));
    }

    public Node parseCases(String environment, CasesStyle style) {
        // Rows are read the same way as for a matrix, up to this environment's own \end.
        return new CasesNode(parseRows(environment, false), style, environment, null);
    }

    /** The content of an environment up to its \end. */
    public List parseArgs(String environment) {
        TokenStream t = tokens();
        ArrayList nodes = new ArrayList();
        while (!t.atEnd()) {
            Token p = t.peek(0);
            // The \end handling is the same as in parseRows: mismatched names are skipped, and the
            // matching one is consumed and ends the content.
            if (p instanceof EnvEndToken) {
                t.advance();
                if (((EnvEndToken) p).name.equals(environment)) {
                    break;
                }
                continue;
            }
            Node n = parser.parseScripted();
            if (n != null) {
                nodes.add(n);
            }
        }
        return parser.groupByAlignment(nodes);
    }

    /** body with the macro parameters #1..#9 replaced by args (see MacroExpander.expandNodes). */
    public static ArrayList filterBy(List args, List body) {
        // A null body gives an empty list rather than an error.
        if (body == null) {
            return new ArrayList();
        }
        // A throwaway parser with an empty token list supplies the expander's tree builder. Only
        // the node lists passed in are expanded, and args is copied first.
        MathListParser scratch = new MathListParser(0, new ArrayList());
        return new MacroExpander(TreeBuilder.of(scratch), null).expandNodes(new ArrayList(args), body);
    }
}
