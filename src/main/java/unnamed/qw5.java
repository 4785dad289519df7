/*
 * Passes the max and min zoom factors straight to ZoomRange, in that order, adding nothing.
 */
package unnamed;

/** A zoom spec ({@link ZoomRange}) under its short name, as RecommendedDynamicZoomSpec wraps it. */
public class qw5 extends ZoomRange {
    public qw5(ZoomFactor max, ZoomFactor min) {
        super(max, min);
    }
}
