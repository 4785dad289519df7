/*
 * Base type for math tokens that open nested structures; it adds nothing beyond the type.
 */
package unnamed;

/** Math lexer token: A token that opens a nested structure (\\begin{...}). */
public abstract class IndentToken extends MathToken {
    protected IndentToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
