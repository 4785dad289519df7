/*
 * Wraps one packed long as a value object with equality and hashing on the bits.
 */
package unnamed;

/** A boxed text range (Compose's TextRange): start in the high 32 bits of {@code bits}, end in the low 32. */
public final class Selection {
    public final long bits;

    public Selection(long bits) {
        this.bits = bits;
    }

    public int getStart() {
        // The arithmetic shift keeps the sign of start. For example, bits = (3L << 32) | 7 gives
        // start 3, and the int cast at getEnd gives end 7.
        return (int) (bits >> 32);
    }

    public int getEnd() {
        return (int) bits;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Selection && ((Selection) o).bits == bits;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bits);
    }

    @Override
    public String toString() {
        return "TextRange(" + getStart() + ", " + getEnd() + ")";
    }
}
