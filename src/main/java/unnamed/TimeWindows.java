/*
 * contains is true at both ends, so a window whose start equals its end holds exactly that instant
 * and one whose start is after its end holds none.
 */
package unnamed;

/** Tests on {@link TimeWindow}s. */
public final class TimeWindows {
    private TimeWindows() {
    }

    /** Whether time (epoch ms) lies in window, both ends included. */
    public static boolean contains(TimeWindow window, long time) {
        return time >= window.start && time <= window.end;
    }
}
