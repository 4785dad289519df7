/*
 * Stores the list as passed without copying it, so its order sets paint order and later changes to
 * the list show through.
 */
package unnamed;

import java.util.List;

/** The shape kinds a {@link ShapeDrawer} draws, in drawing order (later ones paint over earlier ones). */
public final class ShapeKindSet {
    public final List<ShapeKind> kinds;

    public ShapeKindSet(List<ShapeKind> kinds) {
        this.kinds = kinds;
    }
}
