/*
 * Stores the elements in a 32-way trie plus a tail array. get walks the trie by 5-bit slices of
 * the index; append fills the tail and, once it is full, pushes it into the trie as a new leaf.
 * Each change returns a new vector that shares the untouched arrays with the old one. insert
 * before the end, removeAt and removeAllMatching copy all the elements and build a fresh list
 * through PersistentListBase.of.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * An immutable list of more than 32 elements (kotlinx.collections.immutable's PersistentVector):
 * all but the last 1 to 32 elements sit in a trie of 32-wide nodes (root; rootShift 0 means the
 * root is itself a leaf, each level adds 5), the rest in tail. get, append and replaceAt copy only
 * the path they touch; the other changes rebuild the list from its elements.
 */
public final class TrieVector extends PersistentListBase {
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    public final int rootShift;

    public TrieVector(Object[] root, Object[] tail, int size, int rootShift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.rootShift = rootShift;
    }

    /**
     * The index of the first tail element is size - 1 rounded down to a multiple of 32: size 70
     * gives 64 with 6 in the tail, and size 64 gives 32, so a full tail stays in tail and the tail
     * is never empty.
     */
    private int tailOffset() {
        return ((size - 1) >>> 5) << 5;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size);
        // Tail indexes skip the trie; otherwise each level takes the next 5 bits, so index 40 with
        // rootShift 5 goes to child 1 and then to slot 8.
        if (index >= tailOffset()) {
            return tail[index - tailOffset()];
        }
        Object[] node = root;
        for (int shift = rootShift; shift > 0; shift -= 5) {
            node = (Object[]) node[(index >> shift) & 31];
        }
        return node[index & 31];
    }

    @Override
    public PersistentListBase append(Object element) {
        // tailSize runs from 1 to 32; below 32 the tail copy is padded to 32 slots and the element
        // written into it, and the trie is shared as it is.
        int tailSize = size - tailOffset();
        if (tailSize < 32) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[tailSize] = element;
            return new TrieVector(root, newTail, size + 1, rootShift);
        }
        Object[] newTail = new Object[32];
        newTail[0] = element;
        // size >> 5 counts the leaves once the full tail is pushed, and the trie holds 1 <<
        // rootShift leaves at its current height; 64 elements at rootShift 0 give 2 > 1, so a
        // level is added, and at rootShift 5 this happens only at 1056 elements.
        if ((size >> 5) > (1 << rootShift)) {
            // The trie is full: the old root becomes the first child of a new, higher root.
            Object[] newRoot = new Object[32];
            newRoot[0] = root;
            int newShift = rootShift + 5;
            return new TrieVector(pushTail(newRoot, newShift, tail), newTail, size + 1, newShift);
        }
        return new TrieVector(pushTail(root, rootShift, tail), newTail, size + 1, rootShift);
    }

    /** A copy of node with the filled tail placed as the leaf after the trie's last one. */
    private Object[] pushTail(Object[] node, int shift, Object[] filledTail) {
        // The slot follows size - 1, the last element of the full tail: with 96 elements at shift
        // 5, (95 >> 5) & 31 is 2, so the tail becomes leaf 2.
        int index = ((size - 1) >> shift) & 31;
        // A null child means the path is new, so a fresh node is made; existing nodes are copied
        // and never changed.
        Object[] copy = node == null ? new Object[32] : Arrays.copyOf(node, 32);
        if (shift == 5) {
            copy[index] = filledTail;
        } else {
            copy[index] = pushTail((Object[]) copy[index], shift - 5, filledTail);
        }
        return copy;
    }

    @Override
    public PersistentListBase replaceAt(int index, Object element) {
        IndexChecks.checkElementIndex(index, size);
        if (index >= tailOffset()) {
            // A tail write copies only the tail; a trie write copies one node per level through
            // setInNode.
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[index - tailOffset()] = element;
            return new TrieVector(root, newTail, size, rootShift);
        }
        return new TrieVector(setInNode(root, rootShift, index, element), tail, size, rootShift);
    }

    private static Object[] setInNode(Object[] node, int shift, int index, Object element) {
        Object[] copy = Arrays.copyOf(node, 32);
        // At the leaf the low 5 bits pick the slot; above the leaf, only the child on the path is
        // rebuilt and the rest of the node is shared.
        if (shift == 0) {
            copy[index & 31] = element;
        } else {
            int child = (index >> shift) & 31;
            copy[child] = setInNode((Object[]) node[child], shift - 5, index, element);
        }
        return copy;
    }

    @Override
    public PersistentListBase insert(int index, Object element) {
        IndexChecks.checkPositionIndex(index, size);
        // Inserting at size is the only cheap case; anywhere else the whole list is copied and
        // rebuilt.
        if (index == size) {
            return append(element);
        }
        ArrayList elements = new ArrayList(this);
        elements.add(index, element);
        return PersistentListBase.of(elements);
    }

    @Override
    public PersistentListBase appendAll(Collection elements) {
        PersistentListBase result = this;
        for (Object element : elements) {
            result = result.append(element);
        }
        return result;
    }

    @Override
    public VectorBuilder builder() {
        return new VectorBuilder(this, root, tail, rootShift);
    }

    @Override
    public PersistentListBase removeAllMatching(ElementPredicate predicate) {
        ArrayList kept = new ArrayList();
        for (Iterator it = iterator(); it.hasNext(); ) {
            Object element = it.next();
            if (!(Boolean) predicate.invoke(element)) {
                kept.add(element);
            }
        }
        // When nothing matched, this vector itself is returned.
        return kept.size() == size ? this : PersistentListBase.of(kept);
    }

    @Override
    public PersistentListBase removeAt(int index) {
        IndexChecks.checkElementIndex(index, size);
        ArrayList elements = new ArrayList(this);
        elements.remove(index);
        return PersistentListBase.of(elements);
    }
}
