/*
 * A lexer token that keeps its text when relocated: at returns a fresh AmpersandToken with the
 * same text and the new span.
 */
package unnamed;

/** Math lexer token: &amp; (column separator). */
public class AmpersandToken extends MathToken {
    public AmpersandToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new AmpersandToken(text, span);
    }
}
