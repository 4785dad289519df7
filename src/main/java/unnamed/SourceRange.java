/*
 * Immutable pair of start and end source positions with value equality; EMPTY runs from the zero
 * position to itself.
 */
package unnamed;

public final class SourceRange {
    public final SourcePosition start;
    public final SourcePosition end;
    public static final SourceRange EMPTY;
    public SourceRange(SourcePosition start, SourcePosition end) {
        this.start = start;
        this.end = end;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SourceRange) {
            SourceRange range = (SourceRange)other;
            // Two ranges built separately from equal positions compare equal, because both ends
            // are compared with SourcePosition.equals.
            return this.start.equals(range.start) && this.end.equals(range.end);
        } else {
            return false;
        }
    }
    @Override
    public final int hashCode() {
        // Combines the two position hashes as 31 * start + end, so equal ranges always hash the
        // same.
        return this.start.hashCode() * 31 + this.end.hashCode();
    }
    @Override
    public final String toString() {
        return "SourceRange(start=" + this.start + ", end=" + this.end + ")";
    }
    static {
        SourcePosition sourcePosition = SourcePosition.ZERO;
        EMPTY = new SourceRange(sourcePosition, sourcePosition);
    }
}
