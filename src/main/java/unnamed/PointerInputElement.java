/*
 * Modifier element that wraps the block in a new SuspendingPointerInputNode when it creates a
 * node, and gives an existing node the element's current block when it updates. Two elements
 * compare by their keys and by the block's class, not by the block instance.
 */
package unnamed;

/**
 * Runs a pointer-input block on the node's pointer events (Compose's SuspendingPointerInputElement):
 * the block (a PointerInputEventHandler or a suspend function object taking the PointerInputScope)
 * is restarted when a key changes.
 */
public class PointerInputElement extends ModifierNodeElement {
    /**
     * key1, key2 and keys are read here only by equals, hashCode and toString.
     */
    public final Object key1;
    public final Object key2;
    public final Object[] keys;
    public final Object block;

    public PointerInputElement(Object key1, Object key2, Object[] keys, Object block) {
        this.key1 = key1;
        this.key2 = key2;
        this.keys = keys;
        this.block = block;
    }

    @Override
    public ModifierNode create() {
        return new SuspendingPointerInputNode(block);
    }

    /**
     * Hands the existing node the new block instead of building a new node.
     */
    @Override
    public void update(ModifierNode node) {
        ((SuspendingPointerInputNode) node).setBlock(block);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PointerInputElement)) {
            return false;
        }
        PointerInputElement e = (PointerInputElement) other;
        // Two blocks of the same lambda class count as equal even when they capture different
        // values. The keys arrays compare element by element, and two null arrays match.
        return java.util.Objects.equals(key1, e.key1) && java.util.Objects.equals(key2, e.key2)
                && java.util.Arrays.equals(keys, e.keys) && block.getClass() == e.block.getClass();
    }

    @Override
    public int hashCode() {
        // Hashes the same parts that equals compares, with the block hashed by its class, so equal
        // elements hash alike.
        return java.util.Objects.hash(key1, key2, java.util.Arrays.hashCode(keys), block.getClass());
    }

    @Override
    public String toString() {
        // Shows only key1.
        return "pointerInput(" + key1 + ")";
    }
}
