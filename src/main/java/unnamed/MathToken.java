/*
 * Keeps a lexer token's text together with the SourceRange2 span it came from in the math source,
 * and reports that span as its range. Subclasses only supply at(). withSpan reuses at() after
 * converting the span type, so a re-spanned copy keeps its concrete class and text. Two tokens are
 * equal only when they have the same concrete class, equal text and an equal span.
 */
package unnamed;

/**
 * A token of the LaTeX lexer: its text as written and its span in the math source. The token
 * classes are WordToken &lt;- TextToken &lt;- SymbolToken, CommandToken, IndentToken &lt;-
 * EnvBeginToken, DedentToken &lt;- EnvEndToken, OpenBraceToken &lt;- LeftBraceToken, CloseBraceToken
 * &lt;- RightBraceToken, OpenBracketToken &lt;- LeftBracketToken, CloseBracketToken &lt;-
 * RightBracketToken, SuperscriptToken &lt;- SuperToken, SubscriptToken &lt;- SubToken,
 * WhitespaceToken &lt;- SpaceToken, RowBreakToken &lt;- RowSeparatorToken, AmpersandToken, StyleToken
 * (kind 1 "$", 2 "$$"), TerminatorToken &lt;- EndToken &lt;- EndOfInputToken (the lexer makes the
 * last name of each chain).
 */
public abstract class MathToken extends Token {
    public final SourceRange2 span;

    protected MathToken(String text, SourceRange2 span) {
        // Token receives only the text; its other fields are null or zero, and the span is kept
        // here instead.
        super(null, text, null, 0, 0);
        this.span = span;
    }

    @Override
    public final SourceRange2 range() {
        return span;
    }

    /** The same token at another span. */
    public abstract MathToken at(SourceRange2 span);

    @Override
    public final Token withSpan(SourceRange8 span) {
        // A null SourceRange8 is passed on as a null span rather than converted.
        return at(span == null ? null : span.toRange());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the classes must match exactly, a SymbolToken never equals a TextToken with the
        // same text and span, even though one extends the other.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        MathToken t = (MathToken) other;
        return java.util.Objects.equals(text, t.text) && java.util.Objects.equals(span, t.span);
    }

    @Override
    public int hashCode() {
        // Hashing the class keeps hashCode consistent with the class test in equals.
        return java.util.Objects.hash(getClass(), text, span);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(\"" + text + "\", " + span + ")";
    }
}
