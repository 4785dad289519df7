/*
 * An immutable value made of a duration and four bezier control numbers. All fields are final and
 * nothing limits their ranges.
 */
package unnamed;

/** A motion token: a duration (ms) and a cubic-bezier easing (x1, y1, x2, y2). */
public class MotionToken {
    public final int durationMillis;
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    /**
     * Arguments are stored exactly as given; nothing here clamps the duration or the control
     * points.
     */
    public MotionToken(int durationMillis, float x1, float y1, float x2, float y2) {
        this.durationMillis = durationMillis;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
