/*
 * Forwards toDuration to AppUtils2, so callers using this name get the same packed duration.
 */
package unnamed;

/** Kotlin Duration (packed long) factory under the name RankUtil uses (see AppUtils2.toDuration, DurationMath). */
public final class DurationFactory {
    private DurationFactory() {
    }

    /** value of unit as a Duration. */
    public static long toDuration(long value, TimeUnitKind unit) {
        return AppUtils2.toDuration(value, unit);
    }
}
