/*
 * Pairs each duration unit with its java.util.concurrent.TimeUnit so conversions can use that
 * class; constants are declared smallest to largest, so ordinal order follows size.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** The unit of a duration (Kotlin's DurationUnit), smallest first; timeUnit is the matching java.util.concurrent unit. */
public enum TimeUnitKind {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeUnitKind(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
