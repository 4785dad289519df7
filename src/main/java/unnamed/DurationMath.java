/*
 * Adds, negates and converts packed durations as raw longs. plus keeps exact nanoseconds while the
 * result fits and falls back to whole milliseconds beyond that. It saturates at the infinities and
 * lets an infinite operand win over a finite one.
 */
package unnamed;

/**
 * Arithmetic on durations packed into one long (Kotlin's Duration): the value shifted left by one,
 * the low bit saying its unit (0 nanoseconds, 1 milliseconds). Nanoseconds are used while they fit
 * in +-MAX_NANOS, milliseconds beyond; +-MAX_MILLIS in milliseconds are the infinities.
 */
public final class DurationMath {
    public static final long MAX_NANOS = 4611686018426999999L;
    public static final long MAX_MILLIS = 4611686018427387903L;
    public static final long MAX_NANOS_IN_MILLIS = MAX_NANOS / 1000000L;
    /**
     * MAX_MILLIS with the millisecond bit set. NEG_INFINITE mirrors it, and negate maps each one
     * onto the other.
     */
    public static final long INFINITE = (MAX_MILLIS << 1) + 1L;
    public static final long NEG_INFINITE = (-MAX_MILLIS << 1) + 1L;
    /** Zero: the one value negation leaves as it is. */
    public static final long UNCHANGED_ON_NEGATE = 0L;
    public static final DurationCompanion COMPANION = new DurationCompanion();

    private DurationMath() {
    }

    private static long value(long raw) {
        // An arithmetic shift, so negative values keep their sign: raw -9 gives -5.
        return raw >> 1;
    }

    private static boolean inNanos(long raw) {
        return (raw & 1L) == 0L;
    }

    private static long ofNanos(long nanos) {
        return nanos << 1;
    }

    private static long ofMillis(long millis) {
        return (millis << 1) + 1L;
    }

    private static long clamp(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    public static boolean isInfinite(long raw) {
        return raw == INFINITE || raw == NEG_INFINITE;
    }

    /** The sum; throws IllegalArgumentException when adding infinities of different signs. */
    public static long plus(long left, long right) {
        if (isInfinite(left)) {
            // The XOR is non-negative only when both sign bits match, so two infinities of the
            // same sign return the left one.
            if (!isInfinite(right) || (left ^ right) >= 0L) {
                return left;
            }
            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
        }
        if (isInfinite(right)) {
            return right;
        }
        if (inNanos(left) == inNanos(right)) {
            // This sum cannot overflow a long, because each value fits in 62 bits plus a sign.
            long sum = value(left) + value(right);
            if (inNanos(left)) {
                // Past the nanosecond range, the sum is cut to whole milliseconds and the
                // sub-millisecond part is dropped.
                return -MAX_NANOS <= sum && sum <= MAX_NANOS ? ofNanos(sum) : ofMillis(sum / 1000000L);
            }
            // A small enough millisecond sum turns back into exact nanoseconds; a larger one
            // saturates at the infinities.
            return -MAX_NANOS_IN_MILLIS <= sum && sum <= MAX_NANOS_IN_MILLIS ? ofNanos(sum * 1000000L)
                    : ofMillis(clamp(sum, -MAX_MILLIS, MAX_MILLIS));
        }
        // mixed always takes the millisecond operand first.
        return inNanos(left) ? mixed(value(right), value(left)) : mixed(value(left), value(right));
    }

    private static long mixed(long millis, long nanos) {
        // Example: 2 ms plus 1,500,000 ns gives nanosAsMillis 1 and total 3, so the result is
        // 3,500,000 ns and the leftover 500,000 ns is kept.
        long nanosAsMillis = nanos / 1000000L;
        long total = millis + nanosAsMillis;
        if (-MAX_NANOS_IN_MILLIS <= total && total <= MAX_NANOS_IN_MILLIS) {
            return ofNanos(total * 1000000L + (nanos - nanosAsMillis * 1000000L));
        }
        return ofMillis(clamp(total, -MAX_MILLIS, MAX_MILLIS));
    }

    /** The duration with the opposite sign. */
    public static long negate(long raw) {
        // Keeps the unit bit and flips the value: raw 11 (5 ms) becomes -9 (-5 ms).
        return (-value(raw) << 1) + (raw & 1L);
    }

    /** The duration as a whole number of {@code unit} (saturating; infinities give Long.MAX_VALUE/MIN_VALUE). */
    public static long toLong(long raw, TimeUnitKind unit) {
        if (raw == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (raw == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        // TimeUnit.convert truncates toward zero and saturates at the long limits, so 1,500,000 ns
        // asked for in milliseconds gives 1.
        return unit.timeUnit.convert(value(raw), inNanos(raw) ? java.util.concurrent.TimeUnit.NANOSECONDS
                : java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
