/*
 * An immutable wrapper around one long. equals and hashCode both use only that value, so two
 * instances with the same timestamp act as the same key in maps and sets.
 */
package unnamed;

/** A point in time as a long (timestamp), boxed so it can sit in a state. */
public final class TimestampValue {
    public final long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimestampValue && ((TimestampValue) other).timestamp == timestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp);
    }

    @Override
    public String toString() {
        return "TimestampValue(timestamp=" + timestamp + ")";
    }
}
