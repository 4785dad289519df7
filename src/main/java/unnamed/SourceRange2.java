/*
 * Immutable start and end pair with value equality and hashing; its string form is labelled
 * SourceRange.
 */
package unnamed;

public final class SourceRange2 {
    public final int start;
    public final int end;

    @Override
    public final String toString() {
        return FormatUtils.concatPair(this.start, this.end, "SourceRange(start=", ", end=", ")");
    }

    @Override
    public final int hashCode() {
        // The hash is start times 31 plus end, so (1, 2) gives 33 and (2, 1) gives 63.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceRange2)) {
            return false;
        }
        return this.start == ((SourceRange2) obj).start && this.end == ((SourceRange2) obj).end;
    }

    public SourceRange2(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
