package unnamed;

/**
 * The kind of a DOT (Graphviz) lexer token. (Code highlighting uses {@link SyntaxTokenType}.)
 */
public enum TokenType {
    Id, EdgeDirected, EdgeUndirected, LBrace, RBrace, LBracket, RBracket, Equal, Semi, Comma, Colon
}
