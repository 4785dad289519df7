/*
 * An immutable float rectangle stored by its four edges. Width, height, packed size, corners and
 * centre are computed from the edges on every call, and translate, inflate and intersect return
 * new rectangles. Packed forms go through OffsetValues and SizeValues, so this class converts
 * between edge form and the packed longs other code passes around.
 */
package unnamed;

/**
 * A rectangle of floats (Compose's geometry Rect): left, top, right, bottom. {@link #ZERO} is
 * empty at the origin; {@link #INSTANCE} is the same zero rectangle under the name some files use.
 */
public final class BoundsRect implements r74, FloatRect, ShapeBounds, ComposeRect {
    public static final BoundsRect ZERO = new BoundsRect(0f, 0f, 0f, 0f);
    /**
     * The same object as ZERO, so either name compares identical with ==.
     */
    public static final BoundsRect INSTANCE = ZERO;

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rectangle at {@code offset} (packed Offset) of size {@code size} (packed Size). */
    public static BoundsRect of(long offset, long size) {
        float x = OffsetValues.x(offset), y = OffsetValues.y(offset);
        // Right and bottom are the offset plus the size: offset (10, 20) with size 30 × 40 gives
        // (10, 20, 40, 60).
        return new BoundsRect(x, y, x + SizeValues.width(size), y + SizeValues.height(size));
    }

    @Override
    public float getLeft() {
        return left;
    }

    @Override
    public float getTop() {
        return top;
    }

    @Override
    public float getRight() {
        return right;
    }

    @Override
    public float getBottom() {
        return bottom;
    }

    public float getWidth() {
        // Negative when right lies left of left, as after intersecting disjoint rectangles.
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    /** Packed Size. */
    public long size() {
        return SizeValues.pack(getWidth(), getHeight());
    }

    /** Packed Size (name some files use). */
    public long length() {
        return size();
    }

    /** Packed Offset of the top left corner. */
    public long topLeft() {
        return OffsetValues.pack(left, top);
    }

    public long bottomRight() {
        return OffsetValues.pack(right, bottom);
    }

    public long center() {
        // The midpoint of the edges: (0, 0, 10, 4) gives (5, 2).
        return OffsetValues.pack((left + right) / 2f, (top + bottom) / 2f);
    }

    public boolean isEmpty() {
        // A zero or negative width or height counts as empty, so both a zero-size rectangle and an
        // inverted intersect result are empty.
        return left >= right || top >= bottom;
    }

    /** Moved by a packed Offset. */
    public BoundsRect translate(long offset) {
        float dx = OffsetValues.x(offset), dy = OffsetValues.y(offset);
        return new BoundsRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    public BoundsRect translate(float dx, float dy) {
        return new BoundsRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    public BoundsRect inflate(float delta) {
        return new BoundsRect(left - delta, top - delta, right + delta, bottom + delta);
    }

    public BoundsRect intersect(BoundsRect other) {
        // Edges are not clamped, so disjoint rectangles give an inverted result: (0, 0, 5, 5) with
        // (10, 0, 15, 5) gives left 10 and right 5, which isEmpty reports as empty.
        return new BoundsRect(Math.max(left, other.left), Math.max(top, other.top), Math.min(right, other.right),
                Math.min(bottom, other.bottom));
    }

    public boolean overlaps(BoundsRect other) {
        // The comparisons are strict, so rectangles that only share an edge do not overlap: (0, 0,
        // 5, 5) and (5, 0, 10, 5) give false.
        return right > other.left && other.right > left && bottom > other.top && other.bottom > top;
    }

    /** Whether the packed Offset lies inside (right and bottom edges excluded). */
    public boolean contains(long offset) {
        float x = OffsetValues.x(offset), y = OffsetValues.y(offset);
        return x >= left && x < right && y >= top && y < bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoundsRect)) {
            return false;
        }
        BoundsRect r = (BoundsRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==. This
        // matches Float.hashCode, used below.
        return Float.compare(left, r.left) == 0 && Float.compare(top, r.top) == 0 && Float.compare(right, r.right) == 0
                && Float.compare(bottom, r.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
