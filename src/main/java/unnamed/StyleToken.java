/*
 * Extends the math token with a kind number that is part of equality and hashing. at rebuilds the
 * token at a new source span.
 */
package unnamed;

/** Math lexer token: a math-mode switch inside the source, "$" (kind 1) or "$$" (kind 2). */
public class StyleToken extends MathToken {
    public final int kind;

    public StyleToken(int kind, String text, SourceRange2 span) {
        super(text, span);
        this.kind = kind;
    }

    @Override
    public MathToken at(SourceRange2 span) {
        // Keeps kind and text and changes only the span.
        return new StyleToken(kind, text, span);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && kind == ((StyleToken) other).kind;
    }

    @Override
    public int hashCode() {
        // Mixes kind into the superclass hash, so tokens that differ only in kind usually hash
        // differently.
        return super.hashCode() * 31 + kind;
    }
}
