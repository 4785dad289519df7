/*
 * Immutable value type for code view options, compared by value so two instances with the same
 * three fields count as equal and hash alike.
 */
package unnamed;

/** Options of a code view: line numbers, line wrapping and tab width (DEFAULT: none, no wrap, 4). */
public class CodeViewOptions {
    public static final CodeViewOptions DEFAULT = new CodeViewOptions(false, false, 4);

    public final boolean lineNumbers;
    public final boolean wrapLines;
    public final int tabWidth;

    public CodeViewOptions(boolean lineNumbers, boolean wrapLines, int tabWidth) {
        this.lineNumbers = lineNumbers;
        this.wrapLines = wrapLines;
        this.tabWidth = tabWidth;
    }

    @Override
    public boolean equals(Object other) {
        // Null and any non-CodeViewOptions are unequal; subclasses pass this check and are
        // compared on the same three fields.
        if (!(other instanceof CodeViewOptions)) {
            return false;
        }
        CodeViewOptions o = (CodeViewOptions) other;
        return lineNumbers == o.lineNumbers && wrapLines == o.wrapLines && tabWidth == o.tabWidth;
    }

    @Override
    public int hashCode() {
        // Weights the booleans by 961 and 31 and adds tabWidth, so DEFAULT hashes to 4 and (true,
        // true, 4) to 996; equals reads the same three fields, which keeps the two consistent.
        return (lineNumbers ? 1 : 0) * 31 * 31 + (wrapLines ? 1 : 0) * 31 + tabWidth;
    }
}
