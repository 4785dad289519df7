/*
 * Lexer token for the superscript sign; at copies it with the same text and a new span.
 */
package unnamed;

/** Math lexer token: ^ */
public class SuperToken extends SuperscriptToken {
    public SuperToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new SuperToken(text, span);
    }
}
