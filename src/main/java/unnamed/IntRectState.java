/*
 * Immutable int rectangle with value equality. Its fields and hashing match IntBounds, but it is a
 * separate type, so an IntRectState and an IntBounds never compare equal.
 */
package unnamed;

/** An integer rectangle (Compose's IntRect): left and top inclusive, right and bottom exclusive. */
public class IntRectState {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntRectState(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * With right exclusive, width is right - left: left 2 and right 5 cover columns 2, 3 and 4, a
     * width of 3.
     */
    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRectState)) {
            return false;
        }
        IntRectState o = (IntRectState) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // The same 31-multiplier fold as IntBounds, so equal edges give equal hashes across the
        // two types even though equals is false between them.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
