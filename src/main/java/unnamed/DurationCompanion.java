/*
 * Exposes the zero and infinite packed durations as fields and getters; DurationMath.COMPANION
 * holds an instance.
 */
package unnamed;

/** Kotlin's Duration.Companion: the named durations as packed longs (see {@link DurationMath}). */
public final class DurationCompanion {
    /**
     * Zero nanoseconds packed: value 0 with unit bit 0.
     */
    public final long ZERO = 0L;
    public final long INFINITE = DurationMath.INFINITE;

    DurationCompanion() {
    }

    public long getZERO() {
        return ZERO;
    }

    public long getINFINITE() {
        return INFINITE;
    }
}
