/*
 * Span value holding one final long count of nanoseconds.
 */
package unnamed;

public final class TimeSpanValue extends SpanValueBase {

    public final long nanos;

    public TimeSpanValue(long nanos) {
        this.nanos = nanos;
    }
}
