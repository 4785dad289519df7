/*
 * An immutable pair of offsets with order-independent helpers (min, max) and value equality.
 */
package unnamed;

/** A selected range of a text: start and end offsets (end exclusive; start may exceed end when selected backwards). */
public final class SelectionRange {
    public final int start;
    public final int end;

    public SelectionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int min() {
        return Math.min(start, end);
    }

    public int max() {
        return Math.max(start, end);
    }

    public boolean isCollapsed() {
        return start == end;
    }

    /** The selected part of text. */
    public String textOf(CharSequence text) {
        // Ends are clamped to the text. For example, on "abcdef" the range (5, 2) gives min 2 and
        // max 5, so the result is "cde"; the range (4, 10) gives "ef".
        return text.subSequence(Math.max(0, min()), Math.min(text.length(), max())).toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectionRange && ((SelectionRange) o).start == start && ((SelectionRange) o).end == end;
    }

    @Override
    public int hashCode() {
        // Order-sensitive, like equals: (2, 5) and (5, 2) differ.
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "SelectionRange(" + start + ", " + end + ")";
    }
}
