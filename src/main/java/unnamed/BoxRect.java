/*
 * Holds a laid-out rectangle's position and size as immutable values. All four go to LayoutRect,
 * and the class keeps its own copies of x and y for the bottom edge, equality and printing.
 */
package unnamed;

/** A laid-out box (a LayoutRect): x, y (its left and top, px), width and height. */
public class BoxRect extends LayoutRect {
    public final float x;
    public final float y;

    public BoxRect(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.x = x;
        this.y = y;
    }

    public float getBottom() {
        // Bottom edge example: a box at y 10 with height 30 ends at 40.
        return y + height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoxRect)) {
            return false;
        }
        BoxRect o = (BoxRect) other;
        // Compares all four floats with ==, so any BoxRect with the same values is equal,
        // including a subclass instance; hashCode hashes the same four fields.
        return x == o.x && y == o.y && width == o.width && height == o.height;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, width, height);
    }

    @Override
    public String toString() {
        return "BoxRect(" + x + ", " + y + ", " + width + "x" + height + ")";
    }
}
