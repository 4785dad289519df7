/*
 * Supplies per-side inset values either from four stored pixel counts or by combining two other
 * InsetsSource values side by side. Which form an instance has is decided only by whether first is
 * null. Each getter then returns its stored side or the larger of the two sources' same side,
 * recursing when those sources are unions themselves. equals, hashCode and toString follow the
 * same split.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Window insets (Compose's WindowInsets) in two forms: fixed pixel insets (from a platform Insets,
 * EMPTY for none) or the union of two insets (each side the larger of the two, as
 * WindowInsets.union).
 */
public class EdgeInsets implements InsetsSource {
    /** No insets on any side. */
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final InsetsSource first;
    public final InsetsSource second;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    /** The union of first and second. */
    public EdgeInsets(InsetsSource first, InsetsSource second) {
        this.first = first;
        this.second = second;
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    /** Fixed insets in pixels. */
    public EdgeInsets(int left, int top, int right, int bottom) {
        this.first = null;
        this.second = null;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The fixed insets of a platform Insets. */
    public static EdgeInsets fromPlatform(Insets insets) {
        // Copies the four platform sides into ints, so later changes to that Insets are not seen.
        return new EdgeInsets(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        // Example: if first gives left 24 and second gives left 0, the union's left is 24. The
        // layout direction is passed through for sources whose left depends on it.
        return first == null ? left : Math.max(first.getLeft(density, layoutDirection), second.getLeft(density, layoutDirection));
    }

    @Override
    public int getTop(Density density) {
        return first == null ? top : Math.max(first.getTop(density), second.getTop(density));
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return first == null ? right : Math.max(first.getRight(density, layoutDirection), second.getRight(density, layoutDirection));
    }

    @Override
    public int getBottom(Density density) {
        return first == null ? bottom : Math.max(first.getBottom(density), second.getBottom(density));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets that = (EdgeInsets) other;
        return Coroutines.areEqual(first, that.first) && Coroutines.areEqual(second, that.second)
                && left == that.left && top == that.top && right == that.right && bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        int h = first == null ? 0 : first.hashCode();
        h = 31 * h + (second == null ? 0 : second.hashCode());
        // Folds first, second and the four sides in that order with the usual 31 multiplier,
        // matching the fields that equals compares.
        return 31 * (31 * (31 * (31 * h + left) + top) + right) + bottom;
    }

    @Override
    public String toString() {
        // Fixed insets print their four sides; unions print both sources joined by the union sign.
        return first == null ? "Insets(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")"
                : "(" + first + " ∪ " + second + ")";
    }
}
