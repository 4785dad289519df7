/*
 * Whitespace token of the math lexer; at rebuilds the same text at a new source span.
 */
package unnamed;

/** Math lexer token: Spaces, tabs, line breaks or ~. */
public class SpaceToken extends WhitespaceToken {
    public SpaceToken(String text, SourceRange2 span) {
        super(text, span);
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new SpaceToken(text, span);
    }
}
