/*
 * An abstract token kind; subclasses pass their text and source range straight to MathToken.
 */
package unnamed;

/** Math lexer token: A token that closes a nested structure (\\end{...}). */
public abstract class DedentToken extends MathToken {
    protected DedentToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
