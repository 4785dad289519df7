/*
 * A Measurement rectangle that also keeps its left and top edges as x and y, copied from the
 * constructor arguments.
 */
package unnamed;

/**
 * The bounds of a popup's anchor in the window (an IntRect) under the name the menu position
 * providers use; x is its left edge.
 */
public class AnchorBounds extends Measurement {
    public final int x;
    public final int y;

    public AnchorBounds(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.x = left;
        this.y = top;
    }
}
