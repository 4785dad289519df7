/*
 * Holds a single named constant, the unit bit, and cannot be instantiated.
 */
package unnamed;

/** Constants of the packed duration form (see {@link DurationMath}). */
public final class DurationConstants {
    /** The low bit of a packed duration in milliseconds (nanoseconds have 0). */
    public static final int MARKER = 1;

    private DurationConstants() {
    }
}
