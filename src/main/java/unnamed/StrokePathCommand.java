/*
 * A value object for one stroked path: the path, stroke style, int color and z index it holds are
 * compared field by field in equals and hashCode, and getZ reports zIndex as the DrawCommand z
 * value.
 */
package unnamed;

import java.util.Objects;

/** Draw command: stroke a path (lines, curves, arrow shafts) in color. */
public class StrokePathCommand implements DrawCommand {
    public final PathShape path;
    public final StrokeStyle stroke;
    public final int color;
    public final int zIndex;

    public StrokePathCommand(PathShape path, StrokeStyle stroke, int color, int zIndex) {
        this.path = path;
        this.stroke = stroke;
        this.color = color;
        this.zIndex = zIndex;
    }

    public StrokePathCommand(PathShape path, StrokeStyle stroke, Object color, int zIndex) {
        // A color given in another form is turned into an int by DrawColors.argb before the main
        // constructor runs.
        this(path, stroke, DrawColors.argb(color), zIndex);
    }

    @Override
    public final int getZ() {
        return this.zIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StrokePathCommand)) {
            return false;
        }
        StrokePathCommand o = (StrokePathCommand) other;
        // path is dereferenced directly, so it must not be null; stroke may be null.
        return o.path.equals(this.path) && Objects.equals(o.stroke, this.stroke) && o.color == this.color && o.zIndex == this.zIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.path, this.stroke, this.color, this.zIndex);
    }

    @Override
    public String toString() {
        // The color is shown through ColorFormat.format rather than as a raw int.
        return "StrokePath(path=" + this.path + ", stroke=" + this.stroke + ", color=" + ColorFormat.format(this.color)
                + ", z=" + this.zIndex + ")";
    }
}
