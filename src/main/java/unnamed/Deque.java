/*
 * Keeps items in an ArrayList whose end is the top, so addLast, last and removeLast all work on
 * the end of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/** Kotlin's ArrayDeque as the layout and parsers use it: a stack with addLast, last, removeLast. */
public class Deque {
    private final ArrayList items = new ArrayList();

    public final void addLast(Object item) {
        this.items.add(item);
    }

    public final Object last() {
        if (this.items.isEmpty()) {
            // last and removeLast throw NoSuchElementException on an empty deque; lastOrNull gives
            // null instead.
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return this.items.get(this.items.size() - 1);
    }

    public final Object removeLast() {
        if (this.items.isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return this.items.remove(this.items.size() - 1);
    }

    public final Object lastOrNull() {
        return this.items.isEmpty() ? null : this.items.get(this.items.size() - 1);
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final int size() {
        return this.items.size();
    }

    /** Empties the deque. (s4h) */
    public final void clear() {
        this.items.clear();
    }

    /** The items from first to last, as a read-only view. (s4h) */
    public final java.util.List items() {
        // The view is backed by the list, so later pushes and pops show through it, but the view
        // itself cannot change the deque.
        return java.util.Collections.unmodifiableList(this.items);
    }
}
