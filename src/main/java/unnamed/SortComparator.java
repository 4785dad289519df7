/*
 * Sorts staggered items by the position of their keys in a NodeKey index, with the direction
 * chosen by kind.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders staggered items by the index of their keys in a key index: kinds 0 and 3 ascending,
 * 1 and 2 descending (items coming in from the end, and from the start).
 */
public final class SortComparator implements Comparator {
    public final NodeKey keyIndex;
    public final int kind;

    public SortComparator(NodeKey keyIndex, int kind) {
        this.keyIndex = keyIndex;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both keys are looked up on every comparison, so a sort calls indexOf twice per
        // comparison.
        int ia = this.keyIndex.indexOf(((StaggeredItem) a).getKey());
        int ib = this.keyIndex.indexOf(((StaggeredItem) b).getKey());
        // Kinds 1 and 2 swap the operands for descending order, so indices 2 and 5 put index 5
        // first. Every other kind, not only 0 and 3, sorts ascending.
        return this.kind == 1 || this.kind == 2 ? Integer.compare(ib, ia) : Integer.compare(ia, ib);
    }
}
