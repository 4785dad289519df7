/*
 * Abstract base for whitespace tokens; it passes its text and span up to MathToken unchanged.
 */
package unnamed;

/** Math lexer token: Spaces, tabs, line breaks or ~. */
public abstract class WhitespaceToken extends MathToken {
    protected WhitespaceToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
