/*
 * Keeps elements in a[0..c). b grows the backing array when it is full, and k shifts later
 * elements left over the removed slot.
 */
package unnamed;

/**
 * A growable array (Compose's MutableVector) under its short name: a the backing array, c the size;
 * b(e) adds at the end, k(i) removes at i.
 */
public class l83 {
    public Object[] a;
    public int c;

    public l83(int size, Object[] content) {
        this.a = content;
        this.c = size;
    }

    /** Adds element at the end. */
    public void b(Object element) {
        if (c == a.length) {
            // Doubling with a floor of 16 grows a zero-length array to 16 and then 32, so b works
            // even when the instance was built with an empty content array.
            a = java.util.Arrays.copyOf(a, Math.max(16, a.length * 2));
        }
        a[c++] = element;
    }

    /** Removes and returns the element at index. */
    public Object k(int index) {
        Object removed = a[index];
        // index must be below c. The c - index - 1 later elements move down one: index 1 with c at
        // 4 moves two. The freed last slot is then set to null so it keeps no reference.
        System.arraycopy(a, index + 1, a, index, c - index - 1);
        a[--c] = null;
        return removed;
    }
}
