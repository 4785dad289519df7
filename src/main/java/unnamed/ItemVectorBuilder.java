/*
 * Collects items into a growable list seeded from an existing vector or its storage arrays, and
 * freezes the list into a SmallItemVector when build() is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds an ImmutableItems from a starting vector: items are added, build() gives an immutable
 * list of the starting items followed by the added ones.
 */
public final class ItemVectorBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * start: the vector to add to; root and tail: its storage parts (a flat vector has no root and
     * its items as tail); rootShift: the depth of its tree (0 for a flat vector).
     */
    public ItemVectorBuilder(ImmutableItems start, Object[] root, Object[] tail, int rootShift) {
        // A non-null start wins: its items are copied and root and tail are not read.
        if (start != null) {
            items.addAll(start);
        } else {
            // Otherwise root items come first, then tail items; either array may be null and is
            // then skipped.
            if (root != null) {
                for (Object item : root) {
                    items.add(item);
                }
            }
            if (tail != null) {
                for (Object item : tail) {
                    items.add(item);
                }
            }
        }
    }

    public boolean add(Object item) {
        return items.add(item);
    }

    public boolean addAll(Collection<?> more) {
        return items.addAll(more);
    }

    public ImmutableItems build() {
        // toArray gives a fresh array, so items added after build() do not show in a vector
        // already built.
        return new SmallItemVector(items.toArray());
    }
}
