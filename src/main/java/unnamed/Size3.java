/*
 * Holds an immutable float width and height with value-based equality; double inputs are narrowed
 * to float.
 */
package unnamed;

/**
 * A width and height in diagram units (the engine's Size). {@link Size}, {@link Size2} and
 * {@link Extent} are the same value under the names other files use; they extend this class.
 */
public class Size3 {
    public static final Size3 ZERO = new Size3(0.0f, 0.0f);
    /** Default node box when nothing was measured. */
    public static final Size3 DEFAULT = new Size3(120.0f, 48.0f);

    public final float width;
    public final float height;

    public Size3(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size3(double width, double height) {
        this((float) width, (float) height);
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only instanceof Size3 is checked, so a Size and a Size3 with the same values compare
        // equal.
        if (!(other instanceof Size3)) {
            return false;
        }
        Size3 o = (Size3) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, which keeps
        // equals consistent with hashCode.
        return Float.compare(this.width, o.width) == 0 && Float.compare(this.height, o.height) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two float hashes with the multiplier 31, so swapping width and height
        // generally changes the hash.
        return Float.hashCode(this.width) * 31 + Float.hashCode(this.height);
    }

    @Override
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
