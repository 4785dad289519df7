/*
 * Stores the two zoom limits of a gesture-zoomable image as immutable floats. The minimum is kept
 * relative to the base zoom, so it follows the content's fitted scale, and minZoomFactor turns it
 * into an absolute factor on demand. The maximum stays fixed.
 */
package unnamed;

/**
 * The zoom range a zoomable image's gestures may reach (the zoom library's ZoomRange): the minimum
 * as a ratio of the base zoom, the maximum as a factor of the content's own size.
 */
public final class ZoomLimits {
    public final float minZoomAsRatioOfBaseZoom;
    public final float maxZoomFactor;

    public ZoomLimits(float minZoomAsRatioOfBaseZoom, float maxZoomFactor) {
        this.minZoomAsRatioOfBaseZoom = minZoomAsRatioOfBaseZoom;
        this.maxZoomFactor = maxZoomFactor;
    }

    /** The smallest zoom factor for a base zoom (packed ScaleFactor): the ratio times its larger axis. */
    public float minZoomFactor(long baseZoom) {
        // The ratio is multiplied by whatever CollectionUtils.maxScale answers for the packed base
        // zoom. With a ratio of 0.5 and a scale of 2.0 there, the minimum factor is 1.0.
        return minZoomAsRatioOfBaseZoom * CollectionUtils.maxScale(baseZoom);
    }

    @Override
    public String toString() {
        return "ZoomRange(minZoomAsRatioOfBaseZoom=" + minZoomAsRatioOfBaseZoom + ", maxZoomFactor=" + maxZoomFactor + ")";
    }
}
