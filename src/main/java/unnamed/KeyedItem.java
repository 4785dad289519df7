/*
 * Holds one immutable key. It has no equals or hashCode, so items compare by identity.
 */
package unnamed;

/** A list item with a stable key (the lazy list's key for it; MultiActionLambda 6). */
public class KeyedItem {
    public final Object key;

    public KeyedItem(Object key) {
        this.key = key;
    }
}
