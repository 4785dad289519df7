/*
 * Holds a node's start and end source positions as an immutable value whose equality uses both
 * ends.
 */
package unnamed;

/**
 * The character range of a markdown node as the render-model builder reads it (ub3.a): start
 * position a, end position b (SourcePositions; .c is the offset). c is the empty range.
 */
public final class rw4 {
    public static final rw4 c = new rw4(SourcePosition.ZERO, SourcePosition.ZERO);

    public final SourcePosition a;
    public final SourcePosition b;

    public rw4(SourcePosition a, SourcePosition b) {
        this.a = a;
        this.b = b;
    }

    public static rw4 of(SourceRange range) {
        // A node without a range gets the shared empty range c, whose ends are
        // SourcePosition.ZERO, so readers never see null.
        return range == null ? c : new rw4(range.start, range.end);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof rw4 && a.equals(((rw4) other).a) && b.equals(((rw4) other).b);
    }

    @Override
    public int hashCode() {
        // Combines both ends so that equal ranges hash alike, matching equals.
        return a.hashCode() * 31 + b.hashCode();
    }

    @Override
    public String toString() {
        return "SourceRange(" + a + ", " + b + ")";
    }
}
