/*
 * Mutable holder for duration, start, end and elapsed times plus a count, all zero at creation.
 */
package unnamed;

public final class TimingRecord {
    public long duration;
    public long startTime;
    public long endTime;
    public long elapsed;
    public int count;
}
