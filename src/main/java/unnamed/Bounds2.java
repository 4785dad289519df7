/*
 * Keeps the fitted base and the user's added offset apart, so either can be replaced on its own.
 * combined adds them with OffsetValues.plus to give the content's position. Equality and hashing
 * use the raw packed longs.
 */
package unnamed;

/**
 * A zoomable content offset in two parts (packed Offsets): base, from fitting the content into the
 * viewport, and offset, what the user's gestures added. Their sum is where the content is.
 */
public final class Bounds2 {
    public final long base;
    public final long offset;

    public Bounds2(long base, long offset) {
        this.base = base;
        this.offset = offset;
    }

    public long combined() {
        return OffsetValues.plus(base, offset);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Bounds2 && ((Bounds2) obj).base == base && ((Bounds2) obj).offset == offset;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(base) * 31 + Long.hashCode(offset);
    }

    @Override
    public String toString() {
        return "ContentOffset(base=" + me3.i(base) + ", user=" + me3.i(offset) + ")";
    }
}
