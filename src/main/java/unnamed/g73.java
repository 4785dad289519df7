/*
 * Holds the backing array of an int set, sized to a power of two; it only allocates, and size
 * starts at zero.
 */
package unnamed;

/**
 * A mutable set of ints (androidx.collection's MutableIntSet) under its short name: open
 * addressing over {@link #elements}, {@link #size} used slots. EmptyArrays makes the shared empty
 * one with capacity 0.
 */
public final class g73 {
    public int[] elements;
    public int size;

    public g73(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.");
        }
        // Capacity 0 gives an empty array. Otherwise the capacity is raised to at least 7 and
        // rounded up: 10 gives highestOneBit(9) << 1 = 16, and 1 or 7 give 8.
        this.elements = new int[initialCapacity == 0 ? 0 : Integer.highestOneBit(Math.max(7, initialCapacity) - 1) << 1];
    }
}
