/*
 * Growable list of doubles in which only the first size entries of data are live.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends BaseDoubleList {
    public double[] data;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }

    /**
     * Grows to the larger of capacity and twice the current length: a length of 4 asked for 5
     * becomes 8, and asked for 20 becomes 20.
     */
    @Override
    public final void ensureCapacity(int capacity) {
        double[] current = this.data;
        int length = current.length;
        if (length < capacity) {
            int length2 = length * 2;
            this.data = Arrays.copyOf(current, capacity > length2 ? capacity : length2);
        }
    }
}
