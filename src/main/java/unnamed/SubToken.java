/*
 * Lexer token for the subscript sign; at copies it with the same text and a new span.
 */
package unnamed;

/** Math lexer token: _ */
public class SubToken extends SubscriptToken {
    public SubToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new SubToken(text, span);
    }
}
