/*
 * A corner size that ignores the bounds it is given and returns the same pixel value every time.
 */
package unnamed;

import android.graphics.RectF;

/** A corner size fixed in pixels, whatever the bounds (Material's AbsoluteCornerSize). */
public final class FixedCornerSize implements jm0 {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float a(RectF bounds) {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        // Sizes are compared with ==, so a NaN size never equals another NaN size.
        return obj instanceof FixedCornerSize && ((FixedCornerSize) obj).size == size;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public String toString() {
        // Prints the float followed by "px", e.g. 4.0px for size 4.
        return size + "px";
    }
}
