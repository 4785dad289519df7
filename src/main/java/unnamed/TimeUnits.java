/*
 * Aliases of the TimeUnitKind constants: each field is the same enum instance, so == holds between
 * the two names, and the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Duration units under the name some files use (the {@link TimeUnitKind} constants). */
public final class TimeUnits {
    public static final TimeUnitKind NANOSECONDS = TimeUnitKind.NANOSECONDS;
    public static final TimeUnitKind MICROSECONDS = TimeUnitKind.MICROSECONDS;
    public static final TimeUnitKind MILLISECONDS = TimeUnitKind.MILLISECONDS;
    public static final TimeUnitKind SECONDS = TimeUnitKind.SECONDS;
    public static final TimeUnitKind MINUTES = TimeUnitKind.MINUTES;
    public static final TimeUnitKind HOURS = TimeUnitKind.HOURS;
    public static final TimeUnitKind DAYS = TimeUnitKind.DAYS;

    private TimeUnits() {
    }
}
