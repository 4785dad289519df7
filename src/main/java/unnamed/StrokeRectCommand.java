/*
 * A value object for one stroked rectangle outline: it holds the rectangle, stroke, int color,
 * corner radius and z index, and compares them field by field.
 */
package unnamed;

import java.util.Objects;

/** Draw command: the outline of a rectangle (rounded by cornerRadius) in color with stroke. */
public class StrokeRectCommand implements DrawCommand {
    public final Bounds rect;
    /**
     * This is always the same Bounds instance as rect, since both are set together in the
     * constructor; equals and hashCode read only rect.
     */
    public final Bounds bounds;
    public final StrokeStyle stroke;
    public final int color;
    public final float cornerRadius;
    public final int zIndex;

    public StrokeRectCommand(Bounds rect, StrokeStyle stroke, int color, float cornerRadius, int zIndex) {
        this.rect = rect;
        this.bounds = rect;
        this.stroke = stroke;
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.zIndex = zIndex;
    }

    @Override
    public final int getZ() {
        return this.zIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StrokeRectCommand)) {
            return false;
        }
        StrokeRectCommand o = (StrokeRectCommand) other;
        // rect is dereferenced directly, so it must not be null.
        return o.rect.equals(this.rect) && Objects.equals(o.stroke, this.stroke) && o.color == this.color
                && Float.compare(o.cornerRadius, this.cornerRadius) == 0 && o.zIndex == this.zIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.rect, this.stroke, this.color, this.cornerRadius, this.zIndex);
    }

    @Override
    public String toString() {
        return "StrokeRect(rect=" + this.rect + ", stroke=" + this.stroke + ", color=" + ColorFormat.format(this.color)
                + ", corner=" + this.cornerRadius + ", z=" + this.zIndex + ")";
    }
}
