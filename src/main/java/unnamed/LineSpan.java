/*
 * Gives LineRange's half-open line range a second type name, passing both bounds through
 * unchanged.
 */
package unnamed;

/** A half-open line range [start, end); the name some parsers give {@link LineRange}. */
public class LineSpan extends LineRange {
    public LineSpan(int start, int end) {
        super(start, end);
    }
}
