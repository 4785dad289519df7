/*
 * Adapts an ObjectHashSet to java.util.Set: size and contains delegate to it, and iteration goes
 * over its toList() result.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** A read-only java.util.Set view of an ObjectHashSet (androidx ScatterSet.asSet()). */
public final class SetWrapper extends AbstractSet<Object> {
    public final ObjectHashSet backing;

    public SetWrapper(ObjectHashSet backing) {
        this.backing = backing;
    }

    @Override
    public Iterator<Object> iterator() {
        // The list is wrapped as unmodifiable, so remove through the iterator throws
        // UnsupportedOperationException, and so does Set.remove.
        return java.util.Collections.unmodifiableList(backing.toList()).iterator();
    }

    @Override
    public int size() {
        return backing.getSize();
    }

    @Override
    public boolean contains(Object o) {
        return backing.contains(o);
    }
}
