/*
 * A mutable millisecond value in a public field; the no-argument constructor leaves it at zero.
 */
package unnamed;

/** A timestamp (ms) kept for whoever asks ({@link TimestampSource}). */
public class TimestampHolder {
    public long timestamp;

    public TimestampHolder() {
    }

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
