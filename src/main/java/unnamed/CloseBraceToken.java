/*
 * Base class for closing-brace tokens; it passes text and span to MathToken.
 */
package unnamed;

/** Math lexer token: } */
public abstract class CloseBraceToken extends MathToken {
    protected CloseBraceToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
