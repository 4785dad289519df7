/*
 * Wraps a list of JSON elements in an unmodifiable view and forwards every java.util.List method
 * to it, so a NodeList can go anywhere a List is read. Because the view rejects changes, add,
 * remove, set, clear and the bulk forms throw UnsupportedOperationException. equals and hashCode
 * use only the elements, so two arrays holding equal elements in the same order are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A JSON array's elements (kotlinx.serialization.json JsonArray), read-only: items holds them in
 * order. ArrayNode is the concrete class.
 */
public abstract class NodeList extends c72 implements List {
    public final List items;

    protected NodeList(List items) {
        // The view still reflects any later changes made through the caller's own reference to the
        // list it passed in.
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    @Override
    public boolean add(Object o) {
        return items.add(o);
    }

    @Override
    public boolean remove(Object o) {
        return items.remove(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return items.containsAll(c);
    }

    @Override
    public boolean addAll(Collection c) {
        return items.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        return items.addAll(index, c);
    }

    @Override
    public boolean removeAll(Collection c) {
        return items.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        return items.retainAll(c);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return items.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator listIterator(int index) {
        return items.listIterator(index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // The sublist is a view of the same unmodifiable list, so it is read-only as well.
        return items.subList(fromIndex, toIndex);
    }

    @Override
    public boolean equals(Object other) {
        // Only another NodeList compares equal, even when a plain List holds the same elements.
        // hashCode matches the elements' List.hashCode.
        return other instanceof NodeList && items.equals(((NodeList) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
