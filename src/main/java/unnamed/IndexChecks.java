/*
 * Static bounds checks that throw IndexOutOfBoundsException naming the index and size. Element
 * checks reject size itself; position checks accept it.
 */
package unnamed;

/** Index checks of the immutable lists (kotlin's AbstractList.Companion checks). */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** index must be in 0 until size. */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** index must be in 0..size (a position between elements). */
    public static void checkPositionIndex(int index, int size) {
        // For size 3, positions 0 to 3 pass, so inserting at the end is allowed, while index 3
        // fails checkElementIndex.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
