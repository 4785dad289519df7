/*
 * Immutable settings compared by value: two instances with the same three fields are equal and
 * hash alike.
 */
package unnamed;

/** Highlighting options that change the result: line numbers, line wrapping, tab width. */
public class HighlightOptions {
    public final boolean lineNumbers;
    public final boolean wrapLines;
    public final int tabWidth;

    public HighlightOptions(boolean lineNumbers, boolean wrapLines, int tabWidth) {
        this.lineNumbers = lineNumbers;
        this.wrapLines = wrapLines;
        this.tabWidth = tabWidth;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof HighlightOptions)) {
            return false;
        }
        HighlightOptions o = (HighlightOptions) other;
        return lineNumbers == o.lineNumbers && wrapLines == o.wrapLines && tabWidth == o.tabWidth;
    }

    @Override
    public int hashCode() {
        // The booleans weigh 961 and 31, so for small tab widths distinct option sets get distinct
        // hashes: (true, false, 4) gives 961 + 0 + 4 = 965.
        return (lineNumbers ? 1 : 0) * 31 * 31 + (wrapLines ? 1 : 0) * 31 + tabWidth;
    }
}
