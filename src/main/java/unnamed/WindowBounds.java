/*
 * Immutable pixel rectangle with value equality. The constructor checks that it is not inverted.
 * It converts to and from android.graphics.Rect, so window code can hold a value type instead of a
 * mutable Rect.
 */
package unnamed;

import android.graphics.Rect;

/** A window's bounds in pixels (left, top, right, bottom). */
public final class WindowBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowBounds(int left, int top, int right, int bottom) {
        // Zero width or height is allowed; only an inverted pair throws. Example: (10, 0, 5, 20)
        // throws because left 10 > right 5.
        if (left > right || top > bottom) {
            throw new IllegalArgumentException("Left must be <= right and top <= bottom, got " + left + ", " + top + ", " + right + ", " + bottom);
        }
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public WindowBounds(Rect rect) {
        // Copies the four fields out of rect, so later changes to that Rect do not reach this
        // object; the same check applies.
        this(rect.left, rect.top, rect.right, rect.bottom);
    }

    public int getWidth() {
        // Never negative, given the constructor check; for example, left 10 and right 110 give
        // 100.
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public Rect toRect() {
        // Returns a new Rect on each call, so callers may change it freely.
        return new Rect(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WindowBounds)) return false;
        WindowBounds o = (WindowBounds) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the same four fields equals compares.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Bounds { [" + left + "," + top + "," + right + "," + bottom + "] }";
    }
}
