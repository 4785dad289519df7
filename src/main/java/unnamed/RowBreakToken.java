/*
 * Abstract base for row-break tokens, passing text and source span up to MathToken.
 */
package unnamed;

/** Math lexer token: \\\\ (row break). */
public abstract class RowBreakToken extends MathToken {
    protected RowBreakToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
