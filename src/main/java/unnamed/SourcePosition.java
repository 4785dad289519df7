/*
 * Immutable value for a place in markdown source, with the three numbers mirrored into a, b and c.
 * Equality, hash and text use only line, column and offset.
 */
package unnamed;

/** A position in markdown source: line index, column in that line, and character offset. */
public final class SourcePosition {
    public static final SourcePosition ZERO = new SourcePosition(0, 0, 0);

    public final int line;
    public final int column;
    public final int offset;
    /** The same values under the short names the render-model builder reads: a line, b column, c offset. */
    public final int a;
    public final int b;
    public final int c;

    public SourcePosition(int line, int column, int offset) {
        this.line = line;
        this.column = column;
        this.offset = offset;
        this.a = line;
        this.b = column;
        this.c = offset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourcePosition)) {
            return false;
        }
        SourcePosition p = (SourcePosition) other;
        // a, b and c are left out because they always mirror the three fields compared here.
        return line == p.line && column == p.column && offset == p.offset;
    }

    @Override
    public int hashCode() {
        return (line * 31 + column) * 31 + offset;
    }

    @Override
    public String toString() {
        return "SourcePosition(line=" + line + ", column=" + column + ", offset=" + offset + ")";
    }
}
