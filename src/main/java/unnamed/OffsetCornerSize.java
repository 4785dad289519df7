/*
 * A jm0 corner size that adds a fixed offset to another jm0's result and clamps it at zero;
 * stacked offsets collapse into one wrapper at construction, so equality and hashing compare the
 * innermost size and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements jm0 {

    public final jm0 cornerSize;
    public final float offset;

    public OffsetCornerSize(float offset, jm0 cornerSize) {
        // 展开嵌套的偏移并累加偏移量
        while (cornerSize instanceof OffsetCornerSize) {
            // E.g. offset 2 around an OffsetCornerSize(3, base) leaves offset 5 and cornerSize
            // base.
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public float a(RectF bounds) {
        // With an inner size of 4 and an offset of -6 the sum is -2, so 0 is returned.
        return Math.max(0, cornerSize.a(bounds) + offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }

        OffsetCornerSize that = (OffsetCornerSize) o;
        return cornerSize.equals(that.cornerSize) && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[] {
                    cornerSize, offset
                });
    }
}
