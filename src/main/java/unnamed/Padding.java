/*
 * An immutable four-sided inset. Equality and hashing go through the float values the same way, so
 * equal paddings hash alike.
 */
package unnamed;

import java.util.Objects;

/** Space kept inside an edge: left, top, right, bottom (the two-value form: horizontal, vertical). */
public final class Padding {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Padding(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Padding(float horizontal, float vertical) {
        // Horizontal goes to both left and right, vertical to both top and bottom. So (4, 2) gives
        // left 4, top 2, right 4, bottom 2.
        this(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Padding)) {
            return false;
        }
        Padding o = (Padding) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0.
        return Float.compare(this.left, o.left) == 0 && Float.compare(this.top, o.top) == 0
                && Float.compare(this.right, o.right) == 0 && Float.compare(this.bottom, o.bottom) == 0;
    }

    @Override
    public int hashCode() {
        // The boxed Float hashes follow the same rules as Float.compare, matching equals.
        return Objects.hash(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public String toString() {
        return "Padding(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
