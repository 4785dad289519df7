/*
 * Int list backed by a public array that grows on add and never shrinks; slots at size and beyond
 * are unused.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of ints (androidx's MutableIntList): content holds the first size values. */
public class IndexList {
    public int[] content;
    public int size;

    public IndexList(int capacity) {
        // A negative capacity gives an empty array instead of throwing.
        content = new int[Math.max(capacity, 0)];
    }

    public IndexList() {
        this(16);
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public boolean add(int value) {
        if (size == content.length) {
            // Grows by half, with at least four new slots: a full array of 0 grows to 4, 4 grows
            // to 8, 10 grows to 15, and the default 16 grows to 24.
            content = Arrays.copyOf(content, Math.max(size * 3 / 2, size + 4));
        }
        content[size++] = value;
        return true;
    }

    public boolean contains(int value) {
        for (int i = 0; i < size; i++) {
            if (content[i] == value) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
