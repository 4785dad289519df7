/*
 * A value-type draw command that pairs an icon name with its target bounds and a z order. Equality
 * and hash cover all three fields, and getZ exposes zIndex for ordering among other draw commands.
 */
package unnamed;

import java.util.Objects;

/** Draw command: a named icon ("fa:user", "archimate:Node", an image ref ...) fitted into rect. */
public class IconCommand implements DrawCommand {
    public final String name;
    public final Bounds rect;
    public final int zIndex;

    public IconCommand(String name, Bounds rect, int zIndex) {
        this.name = name;
        this.rect = rect;
        this.zIndex = zIndex;
    }

    @Override
    public final int getZ() {
        return this.zIndex;
    }

    @Override
    public boolean equals(Object other) {
        // name may be null because it is compared with Objects.equals, but rect on the compared
        // command is dereferenced, so it must be non-null.
        return other instanceof IconCommand && Objects.equals(((IconCommand) other).name, this.name)
                && ((IconCommand) other).rect.equals(this.rect) && ((IconCommand) other).zIndex == this.zIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.rect, this.zIndex);
    }

    @Override
    public String toString() {
        return "Icon(name=" + this.name + ", rect=" + this.rect + ", z=" + this.zIndex + ")";
    }
}
