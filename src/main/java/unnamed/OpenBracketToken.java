/*
 * An abstract token type; concrete subclasses pass their text and span to MathToken.
 */
package unnamed;

/** Math lexer token: [ */
public abstract class OpenBracketToken extends MathToken {
    protected OpenBracketToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
