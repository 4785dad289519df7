/*
 * Presents an enum's constant array as an unmodifiable random-access list. AbstractList supplies
 * iteration and rejects changes, and lookups use ordinals instead of scanning.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The entries of an enum class as a read-only list (Kotlin's EnumEntries). */
public class EnumEntryList<E extends Enum<E>> extends AbstractList<E> implements RandomAccess {
    /**
     * The array is kept without copying and must stay in ordinal order, because indexOf expects
     * entries[ordinal] to hold that very constant.
     */
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public boolean contains(Object element) {
        return element instanceof Enum && indexOf(element) >= 0;
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum<?>) element).ordinal();
        // Checks both bounds and identity, so a constant of another enum with the same ordinal
        // gives -1.
        return ordinal < entries.length && entries[ordinal] == element ? ordinal : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        // Enum constants are unique, so the first and last index coincide.
        return indexOf(element);
    }
}
