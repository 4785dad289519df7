/*
 * Validates a timeout and returns it as int milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Durations for the socket client's settings, checked as OkHttp checks them. */
public final class Durations {
    private Durations() {
    }

    /** duration in unit as milliseconds; negative or too large throws, a positive one under 1 ms throws too. */
    public static int of(String name, long duration, TimeUnit unit) {
        // A negative value throws IllegalStateException, unlike the IllegalArgumentException
        // thrown by the checks below.
        if (duration < 0L) throw new IllegalStateException(name + " < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        // Example: 500 microseconds converts to 0 ms but is positive, so it throws. A duration of
        // exactly 0 returns 0.
        if (millis == 0L && duration > 0L) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}
