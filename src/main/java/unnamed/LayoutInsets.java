/*
 * Immutable holder of four float edge values, compared by value, with a matching hash and a
 * readable string. The no-argument constructor gives all zeros.
 */
package unnamed;

public final class LayoutInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public LayoutInsets(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutInsets)) {
            return false;
        }
        LayoutInsets layoutInsets = (LayoutInsets) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0f differs from -0f. This
        // keeps equals consistent with hashing each field through Float.hashCode.
        return Float.compare(this.left, layoutInsets.left) == 0 && Float.compare(this.top, layoutInsets.top) == 0 && Float.compare(this.right, layoutInsets.right) == 0 && Float.compare(this.bottom, layoutInsets.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from left's hash times 31, folds in top and then right through
        // MathUtils.combine with 31, and adds bottom's hash last. Equal insets therefore give
        // equal hashes.
        return Float.hashCode(this.bottom) + MathUtils.combine(this.right, MathUtils.combine(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "LayoutInsets(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }

    public LayoutInsets() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
