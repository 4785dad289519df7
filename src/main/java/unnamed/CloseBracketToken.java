/*
 * Base class for closing-bracket tokens; it passes text and span to MathToken.
 */
package unnamed;

/** Math lexer token: ] */
public abstract class CloseBracketToken extends MathToken {
    protected CloseBracketToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
