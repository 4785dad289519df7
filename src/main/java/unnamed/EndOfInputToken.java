/*
 * The concrete end-of-input token; at() returns a new token with the same text at another span.
 */
package unnamed;

/** Math lexer token: The end of the math source. */
public class EndOfInputToken extends EndToken {
    public EndOfInputToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new EndOfInputToken(text, span);
    }
}
