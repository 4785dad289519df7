/*
 * Gives persistent lists a java.util List face: size comes from getSize, and of builds one from an
 * ordinary list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * An immutable list whose changes return new lists (kotlinx.collections.immutable's
 * AbstractPersistentList): FlatVector up to 32 elements, TrieVector beyond. The java.util mutators
 * stay unsupported.
 */
public abstract class PersistentListBase extends AbstractList {
    public abstract int getSize();

    public abstract PersistentListBase insert(int index, Object element);

    public abstract PersistentListBase append(Object element);

    public abstract PersistentListBase appendAll(Collection elements);

    public abstract VectorBuilder builder();

    public abstract PersistentListBase removeAllMatching(ElementPredicate predicate);

    public abstract PersistentListBase removeAt(int index);

    public abstract PersistentListBase replaceAt(int index, Object element);

    @Override
    public final int size() {
        return getSize();
    }

    /** The persistent list holding elements in order: a FlatVector up to 32, else a TrieVector. */
    public static PersistentListBase of(List elements) {
        // Up to 32 elements fill one FlatVector directly, sharing EMPTY when there are none;
        // longer input starts from its first 32 and appends the rest one by one. E.g. 40 elements
        // give a 32-element FlatVector followed by eight append calls.
        if (elements.size() <= 32) {
            return elements.isEmpty() ? FlatVector.EMPTY : new FlatVector(elements.toArray());
        }
        PersistentListBase result = new FlatVector(elements.subList(0, 32).toArray());
        for (int i = 32; i < elements.size(); i++) {
            result = result.append(elements.get(i));
        }
        return result;
    }
}
