/*
 * Every public constructor funnels into the protected one, which stores the raw type, derives
 * syntaxType when the type is a SyntaxTokenType, and keeps a half-open TextRange. range() and
 * span() re-express that range as other range types. Subclasses that override range() change what
 * span, equals, hashCode and toString see.
 */
package unnamed;

import java.util.Objects;

/**
 * A token. Multi-role:
 * <ul>
 * <li>Syntax highlighting: new Token(type, text, range): a piece of source code of a
 * SyntaxTokenType (syntaxType; also type), its text and its character range [start, end).</li>
 * <li>LaTeX: the base of the math lexer's tokens (MathToken and its subclasses), which answer
 * range()/span() with their source span.</li>
 * <li>Other lexers (diagrams) may add constructors; type is an Object so their own token kinds fit,
 * kind an int kind.</li>
 * </ul>
 */
public class Token {
    public final Object type;
    public final SyntaxTokenType syntaxType;
    public final String text;
    public final TextRange range;
    public final int index;
    public final int kind;

    protected Token(Object type, String text, TextRange range, int index, int kind) {
        this.type = type;
        // syntaxType is null for non-highlight types such as TokenType, so tokenType() falls back
        // to PLAIN.
        this.syntaxType = type instanceof SyntaxTokenType ? (SyntaxTokenType) type : null;
        this.text = text;
        this.range = range;
        this.index = index;
        this.kind = kind;
    }

    /** A DOT lexer token of the given kind at character index (diagram). */
    public Token(TokenType type, String text, int index) {
        // The range covers the text from index: "digraph" at index 10 gives [10, 17), and null
        // text gives the empty range [10, 10). kind is the enum ordinal, or 0 for a null type.
        this(type, text, new TextRange(index, index + (text == null ? 0 : text.length())), index, type == null ? 0 : type.ordinal());
    }

    /** A highlighted piece of code; range is a LineRange/TextRange or a Kotlin IntRange (inclusive). */
    public Token(SyntaxTokenType type, String text, Object range) {
        // index is always 0 for highlight tokens; their position lives only in the range.
        this(type, text, toTextRange(range, text), 0, type == null ? 0 : type.ordinal());
    }

    static TextRange toTextRange(Object range, String text) {
        if (range instanceof TextRange) {
            return (TextRange) range;
        }
        if (range instanceof LineRange) {
            return new TextRange(((LineRange) range).start, ((LineRange) range).end);
        }
        if (range instanceof kotlin.ranges.IntRange) {
            kotlin.ranges.IntRange r = (kotlin.ranges.IntRange) range;
            // IntRange's last is inclusive, so 1 is added: 3..5 becomes [3, 6).
            return new TextRange(r.getFirst(), r.getLast() + 1);
        }
        if (range instanceof IntRangeValue) {
            // grab: AppUtils2.tokenize's ranges (ComposeUtils.until), inclusive like Kotlin's IntRange
            return new TextRange(((IntRangeValue) range).first, ((IntRangeValue) range).last + 1);
        }
        if (range instanceof SourceRange2) {
            return new TextRange(((SourceRange2) range).start, ((SourceRange2) range).end);
        }
        // Any other range object, null included, falls back to the whole text from offset 0: "abc"
        // gives [0, 3).
        return new TextRange(0, text == null ? 0 : text.length());
    }

    /** The token's type as a highlight type (PLAIN when it has none). */
    public final SyntaxTokenType tokenType() {
        return syntaxType != null ? syntaxType : SyntaxTokenType.PLAIN;
    }

    /** Source span; math tokens override it. */
    public SourceRange2 range() {
        // Builds a fresh SourceRange2 on each call, so callers may keep it without sharing state
        // with the token.
        return range == null ? null : new SourceRange2(range.start, range.end);
    }

    public final SourceRange8 span() {
        SourceRange2 r = range();
        return r == null ? null : new SourceRange8(r.start, r.end);
    }

    /** The same token at another span (math tokens); other tokens return themselves. */
    public Token withSpan(SourceRange8 span) {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class must match, so a Token2 never equals a Token with the same fields; this
        // keeps equals symmetric across subclasses.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Token t = (Token) other;
        return Objects.equals(type, t.type) && Objects.equals(text, t.text) && Objects.equals(range(), t.range())
                && index == t.index && kind == t.kind;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, the class included, so equal tokens hash
        // alike.
        return Objects.hash(getClass(), type, text, range(), index, kind);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + (type != null ? type + ", " : "") + "\"" + text + "\", " + range() + ")";
    }
}
