/*
 * Represents an immutable rectangle by origin and size, derives its right and bottom edges, and
 * compares by value over its four floats.
 */
package unnamed;

/** A rectangle of a markdown layout, in px: left, top, width, height. */
public class LayoutRect extends Frame {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public LayoutRect(float left, float top, float width, float height) {
        // The Frame fields are left null, since a LayoutRect keeps its geometry only in its own
        // fields.
        super(null, null);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final float right() {
        return left + width;
    }

    public final float bottom() {
        return top + height;
    }

    @Override
    public boolean equals(Object other) {
        // Requires exactly the same class, so a subclass instance never equals a plain LayoutRect,
        // even with the same coordinates.
        if (!(other instanceof LayoutRect) || other.getClass() != getClass()) {
            return false;
        }
        LayoutRect r = (LayoutRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal rects hash alike.
        return Float.compare(left, r.left) == 0 && Float.compare(top, r.top) == 0 && Float.compare(width, r.width) == 0
                && Float.compare(height, r.height) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(width)) * 31 + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + ")";
    }
}
