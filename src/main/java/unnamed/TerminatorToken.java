/*
 * Common base for end-of-input tokens; text and span go straight to MathToken.
 */
package unnamed;

/** Math lexer token: The end of the math source. */
public abstract class TerminatorToken extends MathToken {
    protected TerminatorToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
