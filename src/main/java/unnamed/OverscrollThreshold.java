/*
 * A fixed pixel distance that OverscrollEffect copies into the target's threshold.
 */
package unnamed;

/** How far (px) content must be pulled past its edge before a release counts. */
public class OverscrollThreshold {
    public final float px;

    public OverscrollThreshold(float px) {
        this.px = px;
    }
}
