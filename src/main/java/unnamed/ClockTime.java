/*
 * Wraps a LocalTime; comparison, hashing and printing all go by it.
 */
package unnamed;

import java.time.LocalTime;

/** A time of day picked on the time picker (hour 0-23, minute, second, nanosecond); time is its LocalTime. */
public final class ClockTime {
    public final LocalTime time;

    /**
     * LocalTime.of throws DateTimeException for any part out of range, for example hour 24.
     */
    public ClockTime(int hour, int minute, int second, int nano) {
        this.time = LocalTime.of(hour, minute, second, nano);
    }

    public ClockTime(LocalTime time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClockTime && time.equals(((ClockTime) other).time);
    }

    @Override
    public int hashCode() {
        return time.hashCode();
    }

    @Override
    public String toString() {
        // The ISO form drops zero seconds: 9, 5, 0, 0 prints as 09:05.
        return time.toString();
    }
}
