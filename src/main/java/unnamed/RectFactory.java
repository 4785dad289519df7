/*
 * A static helper that passes packed offset and size longs unchanged to BoundsRect.of.
 */
package unnamed;

/** Makes float rectangles (Compose's Rect(offset, size)). */
public final class RectFactory {
    private RectFactory() {
    }

    public static BoundsRect fromOffsetAndSize(long offset, long size) {
        return BoundsRect.of(offset, size);
    }
}
