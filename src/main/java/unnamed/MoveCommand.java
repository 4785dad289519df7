/*
 * An immutable glyph path step holding one point. Equality compares the coordinates with
 * Float.compare.
 */
package unnamed;

/** A glyph outline step in font units (y up): moves the pen (starts a contour). */
public final class MoveCommand implements PathCommand {
    public final float x;
    public final float y;

    public MoveCommand(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Point2 endPoint() {
        return new Point2(x, y);
    }

    @Override
    public boolean equals(Object o) {
        // With Float.compare, NaN equals NaN and 0.0 differs from -0.0, which agrees with
        // Float.hashCode.
        return o instanceof MoveCommand && Float.compare(((MoveCommand) o).x, x) == 0 && Float.compare(((MoveCommand) o).y, y) == 0;
    }

    @Override
    public int hashCode() {
        // Combines x and y with multiplier 31, following the field-by-field equals.
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "MoveCommand(" + x + ", " + y + ")";
    }
}
