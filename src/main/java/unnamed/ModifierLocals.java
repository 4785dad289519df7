/*
 * Looks up a composition local through the owner's map and falls back to the local's default when
 * the owner gives no map.
 */
package unnamed;

/** Reading composition locals from outside composition (a modifier node's currentValueOf). */
public final class ModifierLocals {
    private ModifierLocals() {
    }

    /** The value of local where owner's tree was composed: the provided value, else its default. */
    public static Object read(LocalOwner owner, CompositionLocal local) {
        Object map = owner.getCompositionLocalMap();
        // Any value that is not a CompositionLocalMap, including null, leads to the default value.
        if (map instanceof CompositionLocalMap) {
            return ((CompositionLocalMap) map).get(local);
        }
        return local.defaultValue();
    }
}
