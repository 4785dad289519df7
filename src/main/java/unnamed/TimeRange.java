package unnamed;

public final class TimeRange {
    public final long startTime;
    public final long endTime;
    public final boolean isRepeating;

    /**
     * Stored as given, in the order start, end, repeating flag.
     */
    public TimeRange(long j, long j2, boolean z) {
        this.startTime = j;
        this.endTime = j2;
        this.isRepeating = z;
    }
}
