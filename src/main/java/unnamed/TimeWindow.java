/*
 * Stores both bounds exactly as given, without ordering them; TimeWindows.contains reads them.
 */
package unnamed;

/** A span of time in epoch milliseconds, start and end both included. */
public class TimeWindow {
    public final long start;
    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
