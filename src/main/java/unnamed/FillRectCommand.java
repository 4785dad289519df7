/*
 * Holds a filled rectangle's bounds, color, corner radius and z order for drawing, with value
 * equality and hashing over all four fields.
 */
package unnamed;

/** Draw a filled rect with optional corner radius. */
public class FillRectCommand implements DrawCommand {
    public final Bounds rect;
    public final int color;
    public final float cornerRadius;
    public final int zIndex;

    public FillRectCommand(Bounds rect, int color, float cornerRadius, int zIndex) {
        this.rect = rect;
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.zIndex = zIndex;
    }

    @Override
    public final int getZ() {
        return this.zIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FillRectCommand)) {
            return false;
        }
        FillRectCommand otherCommand = (FillRectCommand) other;
        if (!CoroutineUtils.areEqual(this.rect, otherCommand.rect)) {
            return false;
        }
        if (this.color == otherCommand.color) {
            // Float.compare treats two NaN radii as equal and keeps 0.0 and -0.0 apart.
            if (Float.compare(this.cornerRadius, otherCommand.cornerRadius) != 0) {
                return false;
            }
            return this.zIndex == otherCommand.zIndex;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds rect, color and radius through the hash helpers with factor 31, then adds the z
        // index, so equal commands hash alike.
        int result = this.rect.hashCode() * 31;
        int withColor = HashUtils.hashInt(this.color, result, 31);
        int withCorner = MiscUtils.hashFloat(this.cornerRadius, withColor, 31);
        return Integer.hashCode(this.zIndex) + withCorner;
    }

    @Override
    public final String toString() {
        // The color is rendered through ColorFormat rather than printed as a raw int.
        String colorText = ColorFormat.format(this.color);
        return "FillRect(rect=" + this.rect + ", color=" + colorText + ", corner=" +
                this.cornerRadius + ", z=" + this.zIndex + ")";
    }

    /**
     * Square-cornered form: the corner radius defaults to 0.
     */
    public FillRectCommand(Bounds rect, int color, int zIndex) {
        this(rect, color, 0.0F, zIndex);
    }
}
