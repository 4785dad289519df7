/*
 * Abstract base for word tokens that hands its text and source span to MathToken unchanged.
 */
package unnamed;

/** Math lexer token: A word of math source (letters, a number, a symbol, #n). */
public abstract class WordToken extends MathToken {
    protected WordToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
