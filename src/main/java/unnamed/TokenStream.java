/*
 * Parsers share one mutable index into a fixed token list. Every read goes through peek, which
 * never throws, so parsing code can look ahead freely and detect the end by the token it gets
 * back. Spans for parsed constructs come from mark() taken before the construct and rangeFrom()
 * called after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A cursor over math tokens. peek(n) looks n tokens ahead (an end-of-input token past the end);
 * advance()/next() return the current token and move past it; atEnd()/isAtEnd() are true at the
 * end-of-input token or past the last token. mark() is the source offset where the next token
 * starts; rangeFrom(mark) the span from there to the end of the last token consumed.
 */
public class TokenStream {
    public final List tokens;
    public int index;
    private final int sourceEnd;

    public TokenStream(List tokens) {
        this.tokens = tokens == null ? new ArrayList() : tokens;
        int end = 0;
        // Scans every token once for the furthest range end, so a synthetic end token sits after
        // the last real text even when the tokens are out of order; every element must be a Token
        // or the cast throws.
        for (Object t : this.tokens) {
            SourceRange2 r = ((Token) t).range();
            if (r != null) {
                end = Math.max(end, r.end);
            }
        }
        this.sourceEnd = end;
    }

    public final MathToken peek(int ahead) {
        int i = index + ahead;
        // Out-of-range positions, negative lookbehind included, get the end token rather than an
        // exception.
        if (i >= 0 && i < tokens.size()) {
            return (MathToken) tokens.get(i);
        }
        // A new EndOfInputToken with empty text and the empty span [sourceEnd, sourceEnd) is built
        // on every call.
        return new EndOfInputToken("", new SourceRange2(sourceEnd, sourceEnd));
    }

    public final MathToken peek() {
        return peek(0);
    }

    public final boolean atEnd() {
        // An EndToken in the list ends the stream even when more tokens follow it.
        return index >= tokens.size() || tokens.get(index) instanceof EndToken;
    }

    public final boolean isAtEnd() {
        return atEnd();
    }

    public final Token advance() {
        Token t = peek(0);
        // At or past the end the index stays put, so repeated advance calls keep returning
        // end-of-input tokens.
        if (index < tokens.size()) {
            index++;
        }
        return t;
    }

    public final Token next() {
        return advance();
    }

    /** Moves past spaces. */
    public final void skipSpaces() {
        while (peek(0) instanceof WhitespaceToken) {
            advance();
        }
    }

    public final int mark() {
        SourceRange2 r = peek(0).range();
        if (r != null) {
            return r.start;
        }
        // When the next token has no range, falls back to where the last consumed token ended.
        return lastEnd();
    }

    public final int lastEnd() {
        // Walks back from the last consumed token to the nearest one that has a range; returns 0
        // if none has.
        for (int i = Math.min(index, tokens.size()) - 1; i >= 0; i--) {
            SourceRange2 r = ((Token) tokens.get(i)).range();
            if (r != null) {
                return r.end;
            }
        }
        return 0;
    }

    public final SourceRange2 rangeFrom(int start) {
        // Clamped so the span never runs backwards: a mark of 12 with lastEnd still 8 (nothing
        // consumed since) gives [12, 12).
        return new SourceRange2(start, Math.max(start, lastEnd()));
    }

    /** Consumes the next token when its text is text, else fails with an IllegalStateException. */
    public static Token expect(TokenStream stream, String text) {
        Token t = stream.peek(0);
        // text.equals is used, so a token with null text simply does not match; the expected text
        // itself must be non-null.
        if (text.equals(t.text)) {
            return stream.advance();
        }
        throw new IllegalStateException("Expected '" + text + "' but found " + t);
    }
}
