/*
 * Wraps a MathListParser and keeps references to its token stream and two tables, taken once at
 * construction. Reads made here and reads made by the parser therefore move the same token
 * position. Argument readers skip spaces before looking at a token; item readers do so only
 * through parseExpression.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The math parser as command handlers see it: a view of a MathListParser (the same tokens, macro
 * table and environment table). new TreeBuilder(length, tokens).build() parses a whole token
 * list. readArgument/parseArgument read one command argument (a {...} group or one token, after
 * spaces; null when the argument is missing: at the end, before a closing brace or bracket, an
 * \end, a row break or an &amp;); readItem/parseNext/parseExpression read one item with its
 * scripts (null for a stray token, which is consumed).
 */
public class TreeBuilder implements MathParser {
    public final MathListParser parser;
    public final TokenStream tokens;
    public final Map macros;
    public final Map environments;

    public TreeBuilder(int length, List tokens) {
        this(new MathListParser(length, tokens));
    }

    public TreeBuilder(MathListParser parser) {
        this.parser = parser;
        // The casts run at construction, so parser fields of other types fail here; environments
        // is taken from the parser's headers field.
        this.tokens = (TokenStream) parser.tokens;
        this.macros = (Map) parser.macros;
        this.environments = (Map) parser.headers;
    }

    public static TreeBuilder of(MathListParser parser) {
        return new TreeBuilder(parser);
    }

    /** Parses every token: the top-level nodes and the whole span. */
    public TreeResult build() {
        ParseResult result = parser.parseDocument();
        return new TreeResult(result.nodes, result.range);
    }

    /** The problems recorded while parsing (ParseErrors). */
    public List errors() {
        // Returns the parser's own list field, not a copy, so the list keeps growing if parsing
        // continues.
        return parser.redirectUrls;
    }

    public Node readArgument() {
        // Spaces go first, so an argument written after a space is still found; the
        // missing-argument test looks at the token after them.
        tokens.skipSpaces();
        if (missingArgument(tokens.peek(0)) || tokens.atEnd()) {
            return null;
        }
        // An open brace reads a whole group; any other token is the whole argument on its own.
        if (tokens.peek(0) instanceof OpenBraceToken) {
            return parser.parseBraces();
        }
        return parser.parseToken();
    }

    public Node parseArgument() {
        return readArgument();
    }

    static boolean missingArgument(Token t) {
        return t instanceof CloseBraceToken || t instanceof CloseBracketToken || t instanceof DedentToken
                || t instanceof RowBreakToken || t instanceof AmpersandToken || t instanceof TerminatorToken;
    }

    public Node readItem() {
        if (tokens.atEnd()) {
            return null;
        }
        return parser.parseScripted();
    }

    public Node parseNext() {
        return readItem();
    }

    public Node parseExpression() {
        // Unlike readItem and parseNext, this skips leading spaces before reading the item.
        tokens.skipSpaces();
        return readItem();
    }

    @Override
    public MathNode parseGroup() {
        return toMath(parser.parseBraces());
    }

    @Override
    public MathNode parseAtom() {
        // After skipping spaces it calls the parser's own parseArgument, not this class's
        // readArgument.
        tokens.skipSpaces();
        return toMath(parser.parseArgument());
    }

    /** node as a MathNode (nodes of other kinds are wrapped in a group). */
    public static MathNode toMath(Node node) {
        // Null passes through, so a missing argument stays null; a non-math node is wrapped in a
        // one-element GroupNode that keeps the node's own source range.
        if (node == null) {
            return null;
        }
        if (node instanceof MathNode) {
            return (MathNode) node;
        }
        return new GroupNode(java.util.Collections.singletonList(node), node.getSourceRange());
    }
}
