/*
 * Stores three shadow values and compares them field by field. None is an opaque black shadow with
 * zero offset and zero blur.
 */
package unnamed;

/** A text shadow (Compose's Shadow): colour (packed Color), offset (packed Offset) and blur radius. */
public class cp4 {
    public static final cp4 None = new cp4(ColorOps.fromArgb(0xFF000000), 0L, 0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public cp4(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof cp4 && ((cp4) other).color == color && ((cp4) other).offset == offset && ((cp4) other).blurRadius == blurRadius;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as color·31² + offset·31 + blur, in the same order equals
        // checks them.
        return Long.hashCode(color) * 31 * 31 + Long.hashCode(offset) * 31 + Float.hashCode(blurRadius);
    }
}
