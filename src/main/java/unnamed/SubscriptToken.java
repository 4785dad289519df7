/*
 * Abstract base for the subscript-sign token; it only passes the text and span up.
 */
package unnamed;

/** Math lexer token: _ */
public abstract class SubscriptToken extends MathToken {
    protected SubscriptToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
