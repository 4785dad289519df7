/*
 * An immutable holder: a new offset needs a new OffsetState instance.
 */
package unnamed;

/** Where a zoomable image's content is offset to (packed Offset), as its graphics layer translates it. */
public final class OffsetState {
    public final long offset;

    public OffsetState(long offset) {
        this.offset = offset;
    }
}
