package unnamed;

/**
 * Reordering constants changes the ordinal of existing token kinds.
 */
public enum TokenType {
    Id,

    LBrace,

    RBrace,

    LBracket,

    RBracket,

    Equal,

    Semi,

    Comma,

    Colon,

    EdgeDirected,

    EdgeUndirected;

    private TokenType() {
    }
}
