/*
 * Immutable int rectangle with value equality over its four edges and a toString in
 * IntRect.fromLTRB form.
 */
package unnamed;

/** An integer rectangle (Compose's IntRect): left, top, right, bottom in px. */
public class IntBounds implements WindowRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Width and height are plain differences, so an inverted rectangle gives a negative size: left
     * 10 with right 4 gives width -6.
     */
    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntBounds && ((IntBounds) other).left == left && ((IntBounds) other).top == top
                && ((IntBounds) other).right == right && ((IntBounds) other).bottom == bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges with multiplier 31 in left, top, right, bottom order, e.g. (1, 2, 3, 4)
        // gives ((1*31+2)*31+3)*31+4 = 31810. Overflow wraps in int arithmetic.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
