/*
 * Wraps an int code. Equality and hashCode depend only on the code, so new TokenKind(1) equals any
 * other TokenKind(1), and both find the same hash map entry.
 */
package unnamed;

/**
 * A token class code of the diagram lexer tables (1 primary, 2 secondary). The same codes are the
 * content data types autofill compares (tb: 1 text, 2 toggle; see AutofillUpdater).
 */
public final class TokenKind implements tb {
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
