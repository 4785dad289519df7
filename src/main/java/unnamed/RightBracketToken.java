/*
 * Closing-bracket token; at returns a new token with the same text at another source span, leaving
 * this one unchanged.
 */
package unnamed;

/** Math lexer token: ] */
public class RightBracketToken extends CloseBracketToken {
    public RightBracketToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new RightBracketToken(text, span);
    }
}
