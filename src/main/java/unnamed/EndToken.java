/*
 * An abstract end token that only passes text and span on to TerminatorToken.
 */
package unnamed;

/** Math lexer token: The end of the math source. */
public abstract class EndToken extends TerminatorToken {
    protected EndToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
