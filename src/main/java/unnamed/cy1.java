/*
 * Picks an iterator by kind only when iteration starts. Kind 2 walks owner as a TreeNode2 through
 * t1. Any other kind throws IllegalStateException at that point, not at construction.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterable over a descriptor's parts; kind 2 is its element names in index order (kotlinx
 * SerialDescriptor.elementNames).
 */
public final class cy1 implements Iterable {
    public final int kind;
    public final Object owner;

    public cy1(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 2:
                return new t1((TreeNode2) owner);
            default:
                throw new IllegalStateException("Unknown iterable kind " + kind);
        }
    }
}
