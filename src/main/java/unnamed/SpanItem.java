/*
 * Holds a grid item's main-axis size and orientation. place stores the layout size, row, column
 * and a packed offset whose x and y follow the orientation.
 */
package unnamed;

/**
 * A measured item of a lazy grid line (Compose's LazyGridMeasuredItem): its size along the main
 * axis with spacing (size), and where {@link #place} put it: the offsets along the main and cross
 * axes (packed as an IntOffset in offset, x first), its row and column.
 */
public class SpanItem {
    public final int size;
    public final boolean vertical;
    public long offset;
    /**
     * Row and column stay -1 until place is first called.
     */
    public int row = -1;
    public int column = -1;
    public int layoutWidth;
    public int layoutHeight;

    public SpanItem(int size, boolean vertical) {
        this.size = size;
        this.vertical = vertical;
    }

    /** Positions the item: mainAxisOffset along the grid's axis, crossAxisOffset across it. */
    public void place(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight, int row, int column) {
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.row = row;
        this.column = column;
        // Vertical grids put the cross offset in x: main 40 and cross 10 pack as x 10, y 40, while
        // a horizontal grid packs them as x 40, y 10.
        this.offset = vertical ? IntOffsets.pack(crossAxisOffset, mainAxisOffset) : IntOffsets.pack(mainAxisOffset, crossAxisOffset);
    }
}
