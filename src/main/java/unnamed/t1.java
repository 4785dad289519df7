/*
 * Walks a descriptor's element names from index 0 up to its size, one name per next call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the element names of a descriptor in index order (kotlinx SerialDescriptor.elementNames).
 */
public final class t1 implements Iterator {
    public final TreeNode2 descriptor;
    public int index;

    public t1(TreeNode2 descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public boolean hasNext() {
        // size is read on every call, so the end follows the descriptor's current size.
        return index < descriptor.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            // Past the end, next throws NoSuchElementException instead of reading an invalid
            // index.
            throw new NoSuchElementException();
        }
        // Reads the current index and advances it, so names come out in index order.
        return descriptor.getString(index++);
    }
}
