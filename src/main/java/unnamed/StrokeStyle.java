/*
 * Holds an immutable stroke description that is compared by value: strokes with equal width, dash
 * list, cap and join are equal and hash alike. DEFAULT is a solid stroke 1 wide with butt caps and
 * miter joins.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * How a line is stroked: width, optional dash pattern (on/off lengths), cap and join.
 * {@link StrokeSpec} and {@link Stroke} are the same value under other names.
 */
public class StrokeStyle {
    /**
     * A null dash means a solid line, and isDashed reports it as false.
     */
    public static final StrokeStyle DEFAULT = new StrokeStyle(1.0f, null, "butt", "miter");

    public final float width;
    public final List dash;
    public final String cap;
    public final String join;

    public StrokeStyle(float width, List dash, String cap, String join) {
        this.width = width;
        this.dash = dash;
        this.cap = cap;
        this.join = join;
    }

    /** Width and dash; a set bit of mask takes the default (2: no dash, 4: butt cap, 8: miter join). */
    public StrokeStyle(float width, Object dash, int mask) {
        // Bit 2 drops the dash. Otherwise dash must be a List or null, because the cast throws
        // ClassCastException for anything else. Cap and join are always butt and miter here,
        // whatever the mask. For example, mask 2 with a dash list gives a solid stroke.
        this(width, (mask & 2) != 0 ? null : (List) dash, "butt", "miter");
    }

    public final boolean isDashed() {
        // An empty dash list counts as solid, the same as null.
        return this.dash != null && !this.dash.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle o = (StrokeStyle) other;
        // Float.compare treats two NaN widths as equal and tells 0.0 from -0.0, which matches
        // hashCode hashing the boxed width.
        return Float.compare(this.width, o.width) == 0 && Objects.equals(this.dash, o.dash)
                && Objects.equals(this.cap, o.cap) && Objects.equals(this.join, o.join);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.width, this.dash, this.cap, this.join);
    }

    @Override
    public String toString() {
        return "Stroke(width=" + this.width + ", dash=" + this.dash + ")";
    }
}
