/*
 * Wraps a raw long as an unsigned value. Equality and hashing use the bits alone, while toString
 * reads them as unsigned, so new al5(-1L) prints 18446744073709551615.
 */
package unnamed;

/**
 * An unsigned 64-bit number (kotlin ULong): a holds its bits.
 */
public final class al5 {
    public final long a;

    public al5(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof al5 && ((al5) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(a);
    }
}
