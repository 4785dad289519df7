/*
 * Pairs a boxed Offset with static helpers over the packed long form, so callers can work with
 * offsets without boxing them.
 */
package unnamed;

/**
 * Compose's Offset under its short name: a boxed offset (a the packed value; an {@link Offset})
 * and packed Offset operations: c equals, g plus, i toString.
 */
public class me3 extends Offset {
    /**
     * a keeps the same packed long that was passed to the superclass, so it can be read without
     * going through Offset.
     */
    public final long a;

    public me3(long packed) {
        super(packed);
        this.a = packed;
    }

    /** Whether the two packed offsets are the same. */
    public static boolean c(long a, long b) {
        // Equality compares the raw packed bits, so two offsets match only when their longs are
        // identical.
        return a == b;
    }

    /** The sum of the two packed offsets. */
    public static long g(long a, long b) {
        // Addition goes through OffsetValues.plus rather than adding the two longs directly.
        return OffsetValues.plus(a, b);
    }

    /** "Offset(x, y)" (Compose's Offset.toString). */
    public static String i(long offset) {
        return Offset.toDisplayString(offset);
    }
}
