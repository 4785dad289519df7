/*
 * Iterates, by position, over an IndexedMap's keys or values or an IndexedSet's elements, and can
 * remove through the backing collection. kind chooses the source (0 for keys, 1 for values, any
 * other value for set elements), and owner holds that collection. size is captured at construction
 * and index is the next position to read. remove() must follow a next().
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, MutableIteratorMarker {
    public boolean canRemove;
    public int index;
    public int kind;
    public Object owner;
    public int size;

    /**
     * Both switch branches store the map, so kind alone decides between keys and values.
     */
    public ElementIterator(IndexedMap map, final int i) {
        this(map.size);
        this.kind = i;
        switch (i) {
            case 1:
                this.owner = map;
                return;
            default:
                this.owner = map;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            int i2 = this.kind;
            Object obj = this.owner;
            // kind 0 reads keyAt, kind 1 reads valueAt, and every other kind indexes the set's
            // elements array directly.
            Object f = i2 != 0 ? i2 != 1 ? ((IndexedSet) obj).elements[i] : ((IndexedMap) obj).valueAt(i) : ((IndexedMap) obj).keyAt(i);
            this.index++;
            this.canRemove = true;
            return f;
        }
        Assertions.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Steps index back to the slot of the element that next() just returned, and removes
            // at that slot.
            int i = this.index - 1;
            this.index = i;
            int i2 = this.kind;
            Object obj = this.owner;
            switch (i2) {
                case 0:
                    ((IndexedMap) obj).removeAt(i);
                    break;
                case 1:
                    ((IndexedMap) obj).removeAt(i);
                    break;
                default:
                    ((IndexedSet) obj).removeAt(i);
                    break;
            }
            // Shrinking size keeps hasNext() in step with the collection after a removal.
            this.size--;
            // Clearing the flag makes a second remove() without another next() fail.
            this.canRemove = false;
            return;
        }
        StateChecks.fail("Call next() before removing an element.");
    }

    public ElementIterator(IndexedSet set) {
        this(set.size);
        this.kind = 2;
        this.owner = set;
    }

    public ElementIterator(int i) {
        this.size = i;
    }
}
