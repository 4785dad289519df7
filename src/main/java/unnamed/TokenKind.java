package unnamed;

/** A token class code of the diagram lexer tables (1 primary, 2 secondary). */
public final class TokenKind {
    public final int code;

    public TokenKind(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TokenKind && ((TokenKind) other).code == this.code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return "TokenKind(" + code + ")";
    }
}
