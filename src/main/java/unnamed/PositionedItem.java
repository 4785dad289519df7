/*
 * Interface for reading and repositioning one laid-out lazy-list item; getOffset takes a placeable
 * index, so each placeable of the item has its own offset.
 */
package unnamed;

/**
 * A laid-out item of a lazy list (Compose's LazyListMeasuredItem as the sticky-header code sees it):
 * its index, size along the main axis, offset (packed x << 32 | y) of a placeable, orientation, and
 * re-positioning as a sticky header.
 */
public interface PositionedItem {
    int getIndex();

    int getMainAxisSize();

    long getOffset(int placeableIndex);

    boolean isVertical();

    /** Marks the item as drawn on top (a sticky header). */
    void markSticky();

    /** Moves the item to mainAxisOffset within a layout of the given size. */
    void position(int mainAxisOffset, int layoutWidth, int layoutHeight);
}
