/*
 * A growable list of primitive longs backed by an array that may be longer than the count kept in
 * _size. Only the first _size slots take part in equality, hashing and printing, so spare capacity
 * never affects them.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    /**
     * Number of valid elements; slots from _size onward are spare capacity.
     */
    public int _size;
    public long[] content;

    public LongList(int i) {
        // A zero capacity reuses the shared cr2.a array instead of allocating a new one.
        this.content = i == 0 ? cr2.a : new long[i];
    }

    public final void add(long j) {
        int i = this._size + 1;
        long[] jArr = this.content;
        // Grows to the larger of the needed size and 1.5 times the old length. Length 4 becomes 6,
        // and length 1 becomes 2 because 1*3/2 rounds down to 1.
        if (jArr.length < i) {
            this.content = Arrays.copyOf(jArr, Math.max(i, (jArr.length * 3) / 2));
        }
        long[] jArr2 = this.content;
        int i2 = this._size;
        jArr2[i2] = j;
        this._size = i2 + 1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other instanceof LongList) {
            LongList otherList = (LongList)other;
            if (otherList._size == this._size) {
                long[] values = this.content;
                long[] otherValues = otherList.content;
                h32 indices = i42.H(0, this._size);
                int index = indices.a;
                int last = indices.b;
                // The loop treats indices.b as the last index it checks, inclusive, and returns
                // false at the first element that differs.
                if (index <= last) {
                    while (values[index] == otherValues[index]) {
                        if (index == last) {
                            return equal;
                        }

                        ++index;
                    }

                    equal = false;
                    return equal;
                }

                return equal;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        long[] values = this.content;
        int size = this._size;
        int hash = 0;

        for (int index = 0; index < size; ++index) {
            // Each element adds Long.hashCode(value) * 31 to a running sum.
            hash += Long.hashCode(values[index]) * 31;
        }

        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] jArr = this.content;
        int i = this._size;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                sb.append((CharSequence) "]");
                break;
            }
            long j = jArr[i2];
            if (-1 == i2) {
                sb.append((CharSequence) "...");
                break;
            }
            if (i2 != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(j);
            i2++;
        }
        return sb.toString();
    }
}
