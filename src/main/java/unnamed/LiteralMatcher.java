/*
 * A filter that rejects a text segment exactly equal to a stored literal, and describes itself as
 * an expectation of that literal. The one-argument String constructor sets kind 1 and requires a
 * non-null literal; the other constructors set kind freely, and only kind 4 changes toString.
 */
package unnamed;

import android.text.TextUtils;

public final class LiteralMatcher implements TextSegmentFilter, ResultProvider {
    public final int kind;
    public String literal;

    public LiteralMatcher(String literal) {
        this.kind = 1;
        literal.getClass();
        this.literal = literal;
    }

    @Override
    public boolean accept(CharSequence input, int startOffset, int endOffset, ParseState response) {
        // TextUtils.equals compares contents, so the range [startOffset, endOffset) must match the
        // literal character for character; any difference accepts the segment by returning true.
        if (!TextUtils.equals(input.subSequence(startOffset, endOffset), this.literal)) {
            return true;
        }
        // On an exact match, the low two flag bits are kept, bit value 4 is set and all higher
        // bits are cleared; for example, flags 0b1011 becomes 0b0111.
        response.flags = (response.flags & 3) | 4;
        return false;
    }

    @Override
    public String describe() {
        return KeyParser.appendWithSuffix(new StringBuilder("expected '"), this.literal, '\'');
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 prints the literal in angle brackets, for example <abc>.
                return KeyParser.appendWithSuffix(new StringBuilder("<"), this.literal, '>');
            default:
                return super.toString();
        }
    }

    public LiteralMatcher(String str, int i) {
        this.kind = i;
        this.literal = str;
    }

    /**
     * This constructor leaves literal unset, so it stays null until assigned.
     */
    public LiteralMatcher(int i) {
        this.kind = i;
    }
}
