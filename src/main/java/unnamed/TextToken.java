/*
 * Token for letters, numbers and macro parameters, built on WordToken's text and span.
 */
package unnamed;

/** Math lexer token: A letter, a number or a macro parameter (#1) of math source. */
public class TextToken extends WordToken {
    public TextToken(String text, SourceRange2 span) {
        super(text, span);
    }

    /**
     * Rebuilds the token at a new span, so a moved token stays a TextToken.
     */
    @Override
    public MathToken at(SourceRange2 span) {
        return new TextToken(text, span);
    }
}
