/*
 * Grows a backing int array on demand while b counts the used slots. toArray copies only the first
 * b values into a new wk5.
 */
package unnamed;

import java.util.Arrays;

/**
 * The builder of an unsigned-int array (kotlinx UIntArrayBuilder): a is the backing array, b the
 * filled length; b(n) makes room for n elements.
 */
public final class xk5 extends AbstractBuffer {
    public int[] a = new int[0];
    public int b;

    public void b(int capacity) {
        ensureCapacity(capacity);
    }

    @Override
    public int getSize() {
        return b;
    }

    @Override
    public void ensureCapacity(int capacity) {
        if (a.length < capacity) {
            // The new size is the larger of the request and double the old length. From 4 slots a
            // request for 5 gives 8, and from 0 slots a request for 3 gives 3.
            a = Arrays.copyOf(a, Math.max(capacity, a.length * 2));
        }
    }

    @Override
    public Object toArray() {
        return new wk5(Arrays.copyOf(a, b));
    }
}
