/*
 * Wraps an int array as unsigned 32-bit values, comparing and hashing by contents and printing
 * each element as unsigned.
 */
package unnamed;

import java.util.Arrays;

/**
 * An array of unsigned 32-bit numbers (kotlin UIntArray): a holds their bits.
 */
public final class wk5 {
    public final int[] a;

    public wk5(int[] a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        // Compares element by element, so wrappers around distinct arrays with the same bits are
        // equal; the array is stored, not copied, so later writes to it change equality and the
        // hash.
        return other instanceof wk5 && Arrays.equals(a, ((wk5) other).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UIntArray(storage=[");
        for (int i = 0; i < a.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // Reads the bits as unsigned, so -1 prints as 4294967295.
            sb.append(Integer.toUnsignedString(a[i]));
        }
        return sb.append("])").toString();
    }
}
