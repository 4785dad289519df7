/*
 * Lexer token for an opening bracket, carrying its text and source span.
 */
package unnamed;

/** Math lexer token: [ */
public class LeftBracketToken extends OpenBracketToken {
    public LeftBracketToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        // Copies the same text onto a new span.
        return new LeftBracketToken(text, span);
    }
}
