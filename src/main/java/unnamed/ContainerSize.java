/*
 * Gives an integer rectangle's size and top-left corner as packed longs: getSize packs the base's
 * width() and height(), and getTopLeft packs the left and top fields.
 */
package unnamed;

/**
 * An integer rectangle (Compose's IntRect) as a popup's anchor bounds: getSize() and getTopLeft()
 * packed (IntSize, IntOffset). {@link Measurement} and {@link AnchorBounds} extend it.
 */
public class ContainerSize extends IntBounds {
    public ContainerSize(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    public long getSize() {
        return IntSizes.pack(width(), height());
    }

    public long getTopLeft() {
        return IntOffsets.pack(left, top);
    }
}
