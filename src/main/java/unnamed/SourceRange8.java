/*
 * Value pair of start and end offsets, compared by both bounds. toRange gives a SourceRange2
 * holding the same two numbers.
 */
package unnamed;

/** A character span [start, end) in math source; the name the incremental parser uses for SourceRange2. */
public final class SourceRange8 {
    public final int start;
    public final int end;

    public SourceRange8(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public SourceRange2 toRange() {
        return new SourceRange2(start, end);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceRange8)) {
            return false;
        }
        SourceRange8 r = (SourceRange8) other;
        return start == r.start && end == r.end;
    }

    @Override
    public int hashCode() {
        // Start 2 and end 5 hash to 2*31+5 = 67.
        return start * 31 + end;
    }

    @Override
    public String toString() {
        // Prints under the name SourceRange, not SourceRange8.
        return "SourceRange(start=" + start + ", end=" + end + ")";
    }
}
