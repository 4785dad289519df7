/*
 * A value type for a coloured outline. It packs two floats into one long and equals compares the
 * raw color and packed bits.
 */
package unnamed;

/**
 * A thin outline of one colour (the loading bar's highlight edge): {@link #color} and the packed
 * size (two floats, dp) whose first half is the outline's width.
 */
public final class OutlineStroke {
    public final long color;
    public final long packedSize;

    public OutlineStroke(long color, long packedSize) {
        this.color = color;
        this.packedSize = packedSize;
    }

    /** The outline's width in dp (the packed size's first float). */
    public float width() {
        // The upper 32 bits hold the first float, and the unsigned shift moves them down before
        // they are read as float bits.
        return Float.intBitsToFloat((int) (packedSize >>> 32));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutlineStroke && ((OutlineStroke) other).color == color && ((OutlineStroke) other).packedSize == packedSize;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal strokes hash alike.
        return Long.hashCode(color) * 31 + Long.hashCode(packedSize);
    }
}
