package unnamed;

/**
 * What a zoomable image's gestures are worked out against, once its viewport and content are
 * known (StateComputer selector 2): the viewport, the content's bounds, the base zoom and offset
 * that fit the content into the padded viewport, the alignment and direction used, and the zoom
 * range (its limits).
 */
public final class ZoomLayoutSnapshot {
    public final long viewportSize;
    public final BoundsRect viewportBounds;
    public final long baseZoom;
    public final long baseOffset;
    public final BoundsRect contentBounds;
    public final Placement alignment;
    public final LayoutDir layoutDirection;
    public final ZoomRange zoomRange;
    public final ZoomLimits limits;

    public ZoomLayoutSnapshot(long viewportSize, BoundsRect viewportBounds, long baseZoom, long baseOffset,
                              BoundsRect contentBounds, Placement alignment, LayoutDir layoutDirection,
                              ZoomRange zoomRange) {
        this.viewportSize = viewportSize;
        this.viewportBounds = viewportBounds;
        this.baseZoom = baseZoom;
        this.baseOffset = baseOffset;
        this.contentBounds = contentBounds;
        this.alignment = alignment;
        this.layoutDirection = layoutDirection;
        this.zoomRange = zoomRange;
        this.limits = new ZoomLimits(zoomRange.min.factor, zoomRange.max.factor);
    }

    @Override
    public String toString() {
        return "ZoomLayoutSnapshot(viewportSize=" + PackedSize.describe(viewportSize) + ", contentBounds="
                + contentBounds + ", baseZoom=" + jh4.c(baseZoom) + ", baseOffset=" + me3.i(baseOffset)
                + ", zoomRange=" + zoomRange + ")";
    }
}
