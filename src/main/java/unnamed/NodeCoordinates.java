/*
 * Gives a layout node's coordinates, with sizes and positions packed into longs. positionOf maps a
 * point between two coordinate spaces by going through window coordinates.
 */
package unnamed;

/** A layout node's coordinates (Compose's LayoutCoordinates): parent, size (packed IntSize), bounds and window mapping. */
public interface NodeCoordinates extends CoordinateSpace {
    NodeCoordinates getParent();

    /** Packed IntSize: width << 32 | height. */
    long getSize();

    /** The bounds of {@code child} in these coordinates, clipped to this node when clip is true. */
    BoundsRect boundingBoxIn(NodeCoordinates child, boolean clip);

    /** A packed local position (float x << 32 | float y) in window coordinates. */
    long localToWindow(long position);

    /** getSize() under the short name. */
    default long size() {
        return getSize();
    }

    /**
     * Compose's localPositionOf: the packed position (float x << 32 | float y) in these coordinates
     * of the packed local position in source's coordinates (both mapped through the window).
     */
    default long positionOf(NodeCoordinates source, long position) {
        long there = source.localToWindow(position);
        long origin = localToWindow(0L);
        // Subtracting this node's window origin from the point's window position gives the point
        // in these coordinates. For example, a window position of (150, 80) with an origin of
        // (100, 30) gives (50, 50).
        float x = Float.intBitsToFloat((int) (there >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
        // Casting to int keeps the low 32 bits, which are the y float's bits.
        float y = Float.intBitsToFloat((int) there) - Float.intBitsToFloat((int) origin);
        // Masking y's bits to 32 stops a negative y, whose sign bit is set, from spreading into
        // the x half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
