/*
 * Receives child placements from layout blocks and forwards each one to the child's placeAt with
 * x, y, a z-index and an optional layer block. The relative variants pass x through one mirroring
 * helper when the parent is right-to-left. The packed-offset variants unpack x and y first. Every
 * path ends in placeAt, so the child holds the final position.
 */
package unnamed;

/**
 * The receiver of a placement block (Compose's Placeable.PlacementScope). {@code place} puts a
 * child at (x, y) of the parent; {@code placeRelative} mirrors x in right-to-left layouts, against
 * the parent width. Layer blocks are kept with the child and otherwise ignored (no pixels).
 */
public class PlacementScope implements PositionerScope {
    public final int parentWidth;
    public final LayoutDirection parentLayoutDirection;

    public PlacementScope(int parentWidth, LayoutDirection parentLayoutDirection) {
        this.parentWidth = parentWidth;
        // A null direction is stored as left-to-right, so mirror never sees null.
        this.parentLayoutDirection = parentLayoutDirection != null ? parentLayoutDirection : LayoutDirection.Ltr;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public LayoutDirection getParentLayoutDirection() {
        return parentLayoutDirection;
    }

    private int mirror(Placeable placeable, int x) {
        // Mirrors the child's right edge against the parent: with parent width 100, child width 30
        // and x 10, the result is 100 - 30 - 10 = 60; in a left-to-right parent x is returned
        // unchanged.
        return parentLayoutDirection == LayoutDirection.Rtl ? parentWidth - placeable.width - x : x;
    }

    public void place(Placeable placeable, int x, int y) {
        // The short forms use z-index 0 and no layer block.
        placeable.placeAt(x, y, 0f, null);
    }

    public void place(Placeable placeable, int x, int y, float zIndex) {
        placeable.placeAt(x, y, zIndex, null);
    }

    /** Places at a packed IntOffset. */
    public void place(Placeable placeable, long position, float zIndex) {
        placeable.placeAt(IntOffsets.x(position), IntOffsets.y(position), zIndex, null);
    }

    public void placeRelative(Placeable placeable, int x, int y) {
        // Only x is mirrored; y is always passed through as given.
        placeable.placeAt(mirror(placeable, x), y, 0f, null);
    }

    public void placeRelative(Placeable placeable, int x, int y, float zIndex) {
        placeable.placeAt(mirror(placeable, x), y, zIndex, null);
    }

    /** Places relative at a packed IntOffset. */
    public void placeRelative(Placeable placeable, long position, float zIndex) {
        placeable.placeAt(mirror(placeable, IntOffsets.x(position)), IntOffsets.y(position), zIndex, null);
    }

    public void placeWithLayer(Placeable placeable, int x, int y, float zIndex, Object layerBlock) {
        // The layer block is handed to the child unchanged; placement itself works the same as
        // place.
        placeable.placeAt(x, y, zIndex, layerBlock);
    }

    public void placeWithLayer(Placeable placeable, long position, float zIndex, Object layerBlock) {
        placeable.placeAt(IntOffsets.x(position), IntOffsets.y(position), zIndex, layerBlock);
    }

    public void placeRelativeWithLayer(Placeable placeable, int x, int y, float zIndex, Object layerBlock) {
        // Same mirroring as placeRelative, with the layer block carried along.
        placeable.placeAt(mirror(placeable, x), y, zIndex, layerBlock);
    }

    public void placeRelativeWithLayer(Placeable placeable, long position, float zIndex, Object layerBlock) {
        placeable.placeAt(mirror(placeable, IntOffsets.x(position)), IntOffsets.y(position), zIndex, layerBlock);
    }
}
