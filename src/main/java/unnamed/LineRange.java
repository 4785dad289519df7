/*
 * Immutable line range whose inclusive first and last are derived once in the constructor;
 * equality and hashing use only start and end.
 */
package unnamed;

/**
 * A half-open range of source lines of a markdown block: lines start (inclusive) to end
 * (exclusive). first and last are the same range read inclusively (last = end - 1), as Kotlin's
 * IntRange reads it. Range, TextRange, LineSpan and dn2 are this class under the names some
 * parsers use.
 */
public class LineRange {
    public final int start;
    public final int end;
    public final int first;
    public final int last;

    public LineRange(int start, int end) {
        this.start = start;
        this.end = end;
        this.first = start;
        // An empty range has last below first: new LineRange(3, 3) gives first 3 and last 2.
        this.last = end - 1;
    }

    /** Number of lines covered (0 for an empty or inverted range). */
    public final int size() {
        return Math.max(0, end - start);
    }

    public final boolean isEmpty() {
        // An inverted range such as (5, 2) is empty and contains no line.
        return end <= start;
    }

    public final boolean contains(int line) {
        return line >= start && line < end;
    }

    /** The same range moved by delta lines. */
    public LineRange shift(int delta) {
        // Returns a plain LineRange even when called on a subclass.
        return new LineRange(start + delta, end + delta);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineRange)) {
            return false;
        }
        LineRange range = (LineRange) other;
        // first and last follow from start and end, so comparing these two is enough; instanceof
        // lets any LineRange subclass with the same bounds compare equal.
        return start == range.start && end == range.end;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "LineRange(start=" + start + ", end=" + end + ")";
    }
}
