/*
 * Backs the parser's nesting stacks with an ArrayList, pushing and popping only at its end. Every
 * change refreshes count afterwards.
 */
package unnamed;

import java.util.ArrayList;

/** The activity parser's stacks (blocks, partitions): a deque used from its end, with its size in count. */
public final class BlockDeque {
    private final ArrayList items = new ArrayList();
    /**
     * Public and writable; only this class's methods keep it equal to the list size.
     */
    public int count;

    public void addLast(Object item) {
        items.add(item);
        count = items.size();
    }

    public Object removeLast() {
        if (items.isEmpty()) {
            // Popping or peeking an empty stack throws NoSuchElementException, while the OrNull
            // variants return null instead.
            throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        }
        Object item = items.remove(items.size() - 1);
        count = items.size();
        return item;
    }

    public Object removeLastOrNull() {
        return items.isEmpty() ? null : removeLast();
    }

    public Object lastOrNull() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public Object last() {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        }
        return items.get(items.size() - 1);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
        count = 0;
    }
}
