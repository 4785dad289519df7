/*
 * A growable array stack in which only the first size slots of content are in use.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** A stack of semantics nodes (a MutableVector): size, addAll at an index, removeAt. */
public class NodeStack {
    public Object[] content;
    public int size;

    public NodeStack(int size, Object[] content) {
        this.content = content;
        this.size = size;
    }

    public void addAll(int index, List items) {
        int n = items.size();
        // Grows to double the length or to the needed size, whichever is larger; e.g. length 4
        // with size 3, adding 2, becomes length 8.
        if (size + n > content.length) {
            content = Arrays.copyOf(content, Math.max(content.length * 2, size + n));
        }
        // Shifts the tail right by n before filling the gap, so index must lie within 0..size.
        System.arraycopy(content, index, content, index + n, size - index);
        for (int i = 0; i < n; i++) {
            content[index + i] = items.get(i);
        }
        size += n;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        // Clearing the freed last slot drops the array's reference to the element that was shifted
        // out of it.
        content[--size] = null;
        return removed;
    }
}
