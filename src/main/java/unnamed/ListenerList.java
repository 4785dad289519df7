/*
 * An immutable pair of the registered pass list and its optional sorted copy, compared by value.
 */
package unnamed;

import java.util.List;

/** The passes registered on a document tree (items), and the same list sorted by priority once needed (sorted, null until then). */
public final class ListenerList {
    public final List items;
    public final List sorted;

    public ListenerList(List items, List sorted) {
        // Calling getClass() on items acts as a null check and throws NullPointerException before
        // any field is set.
        items.getClass();
        this.items = items;
        this.sorted = sorted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListenerList)) {
            return false;
        }
        ListenerList l = (ListenerList) other;
        // Objects.equals lets two instances with null sorted fields compare equal, and items is
        // known to be non-null from the constructor.
        return items.equals(l.items) && java.util.Objects.equals(sorted, l.sorted);
    }

    @Override
    public int hashCode() {
        // A null sorted list adds 0, which matches how equals treats null.
        return items.hashCode() * 31 + (sorted == null ? 0 : sorted.hashCode());
    }

    @Override
    public String toString() {
        return "ListenerList(items=" + items + ", sorted=" + sorted + ")";
    }
}
