/*
 * Delegates overlap queries to the wrapped coordinates, unwrapping a source that is itself an
 * ArraySpan first.
 */
package unnamed;

/**
 * The lookahead coordinates of a layout (Compose's LookaheadLayoutCoordinates). The toolkit runs no
 * separate lookahead pass, so lookahead positions are the laid-out ones of the wrapped coordinates.
 */
public final class ArraySpan implements Span {
    public final Span coordinates;

    public ArraySpan(Span coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public long overlap(Span source, long relativeToSource, boolean includeMotionFrameOfReference) {
        // Unwrapping means two ArraySpan objects are compared through their underlying coordinates
        // rather than through each other's wrappers.
        Span from = source instanceof ArraySpan ? ((ArraySpan) source).coordinates : source;
        return coordinates.overlap(from, relativeToSource, includeMotionFrameOfReference);
    }
}
