package unnamed;

public final class TimeRange {
    public final long startTime;
    public final long endTime;
    public final boolean isRepeating;
    /** The same start and end under the names the timeline files read. */
    public final long start;
    public final long end;
    /** The start under the name the timeline layout reads (a time slot's time). */
    public final long time;

    /**
     * Stored as given, in the order start, end, repeating flag.
     */
    public TimeRange(long j, long j2, boolean z) {
        this.start = j;
        this.end = j2;
        this.time = j;
        this.startTime = j;
        this.endTime = j2;
        this.isRepeating = z;
    }

    /** A non-repeating range. */
    public TimeRange(long start, long end) {
        this(start, end, false);
    }
}
