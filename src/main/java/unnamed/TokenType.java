package unnamed;

/**
 * The kind of a token. Syntax highlighting (code blocks) uses the upper-case kinds; the DOT
 * (Graphviz) lexer uses the mixed-case ones.
 */
public enum TokenType {
    PLAIN, KEYWORD, BUILTIN, TYPE, FUNCTION, IDENTIFIER, STRING, NUMBER, COMMENT, OPERATOR, PUNCTUATION,
    ANNOTATION, VARIABLE,
    Id, EdgeDirected, EdgeUndirected, LBrace, RBrace, LBracket, RBracket, Equal, Semi, Comma, Colon
}
