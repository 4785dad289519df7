/*
 * No equals override, so two keys with the same name are still different keys.
 */
package unnamed;

/** The key of one creation parameter (CreationExtras.Key); keys compare by identity. */
public final class ExtrasKey {
    public final String name;

    public ExtrasKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ExtrasKey(" + name + ")";
    }
}
