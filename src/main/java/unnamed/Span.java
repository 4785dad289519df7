/*
 * One-method interface: overlap maps a packed point from another Span's coordinates into this
 * one's, optionally including motion frames of reference.
 */
package unnamed;

/**
 * A layout's coordinates (Compose's LayoutCoordinates) under the name SpanResolver uses: overlap =
 * localPositionOf(source, relativeToSource, includeMotionFrameOfReference): where the point
 * relativeToSource of source's coordinates (packed Offset) lies in these coordinates.
 * {@link LayoutTreeNode} implements it; {@link ArraySpan} is the lookahead view of one.
 */
public interface Span {
    long overlap(Span source, long relativeToSource, boolean includeMotionFrameOfReference);
}
