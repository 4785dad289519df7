/*
 * Immutable per-side padding; the no-argument constructor gives zero on all four sides.
 */
package unnamed;

/** Padding around a block in px: left, top, right, bottom (none by default). */
public class BlockPadding {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * Values are not checked, so negatives are kept as given.
     */
    public BlockPadding(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public BlockPadding() {
        this(0f, 0f, 0f, 0f);
    }
}
