/*
 * Lexer token for an opening brace, carrying its text and source span.
 */
package unnamed;

/** Math lexer token: { */
public class LeftBraceToken extends OpenBraceToken {
    public LeftBraceToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        // Copies the same text onto a new span.
        return new LeftBraceToken(text, span);
    }
}
