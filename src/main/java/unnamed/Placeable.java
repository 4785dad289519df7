/*
 * Base for measured children: setMeasuredSize records both the raw measured size and the
 * constrained size a parent uses, and subclasses decide how placement happens.
 */
package unnamed;

/**
 * A measured child ready to be placed (Compose's Placeable). {@code width}/{@code height} are the
 * size the parent sees (the measured size kept in the constraints); {@code a}/{@code b} repeat them
 * for the files that use the short names. Subclasses: mq3, MeasuredItem, LayoutPlaceable.
 */
public abstract class Placeable {
    public int width;
    public int height;
    public int a;
    public int b;
    public int measuredWidth;
    public int measuredHeight;
    /** The constraints of the last measurement. */
    public long measurementConstraints;

    /** Records the measured size and the size the parent sees. */
    protected final void setMeasuredSize(int w, int h, long constraints) {
        measuredWidth = w;
        measuredHeight = h;
        measurementConstraints = constraints;
        // width and height are the measured size clamped into the constraints: measured 300 wide
        // with a maximum of 200 gives width 200, while measuredWidth keeps 300.
        width = Constraints.constrainWidth(constraints, w);
        height = Constraints.constrainHeight(constraints, h);
        a = width;
        b = height;
    }

    /** Packed IntSize of the size the parent sees. */
    public final long getMeasuredSize() {
        // Packs the constrained size, not measuredWidth and measuredHeight.
        return IntSizes.pack(width, height);
    }

    /** Puts this placeable at (x, y) in the placing parent's coordinates. */
    public abstract void placeAt(int x, int y, float zIndex, Object layerBlock);
}
