/*
 * Lexer token for a row break; at() rebuilds it with the same text at a new span and keeps the
 * RowSeparatorToken type.
 */
package unnamed;

/** Math lexer token: \\\\ (row break). */
public class RowSeparatorToken extends RowBreakToken {
    public RowSeparatorToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new RowSeparatorToken(text, span);
    }
}
