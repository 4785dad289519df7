/*
 * Immutable draw command that fills a path with an int color at a z order; equality, hash and
 * string form all use the three fields.
 */
package unnamed;

import java.util.Objects;

/** Draw command: fill the area of a path in color. */
public class FillPathCommand implements DrawCommand {
    public final PathShape path;
    public final int color;
    public final int zIndex;

    public FillPathCommand(PathShape path, int color, int zIndex) {
        this.path = path;
        this.color = color;
        this.zIndex = zIndex;
    }

    @Override
    public final int getZ() {
        // getZ is final, so subclasses keep this ordering value.
        return this.zIndex;
    }

    @Override
    public boolean equals(Object other) {
        // Because the check uses instanceof, a subclass such as FillPathOp equals a
        // FillPathCommand that has the same fields.
        if (!(other instanceof FillPathCommand)) {
            return false;
        }
        FillPathCommand o = (FillPathCommand) other;
        return o.path.equals(this.path) && o.color == this.color && o.zIndex == this.zIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.path, this.color, this.zIndex);
    }

    @Override
    public String toString() {
        // The color is printed through ColorFormat rather than as a raw int.
        return "FillPath(path=" + this.path + ", color=" + ColorFormat.format(this.color) + ", z=" + this.zIndex + ")";
    }
}
