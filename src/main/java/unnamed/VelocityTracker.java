/*
 * Splits each packed position into its x and y parts and feeds each part to its own axis tracker,
 * giving both the same timestamp.
 */
package unnamed;

/**
 * Compose's VelocityTracker: the pointer positions of a gesture per axis (b the x tracker, c the y
 * tracker) and a the time of the last sample taken (ms). a(time, position) adds one sample.
 */
public class VelocityTracker {
    public final oo5 b = new oo5();
    public final oo5 c = new oo5();
    public long a;

    /** Adds the packed Offset position at timeMillis to both axes. */
    public void a(long timeMillis, long position) {
        b.a(timeMillis, OffsetValues.x(position));
        c.a(timeMillis, OffsetValues.y(position));
    }
}
