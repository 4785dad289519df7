/*
 * Cannot be instantiated; EMPTY is created once, when the class loads.
 */
package unnamed;

/** The shared empty key set. */
public final class SetDefaults {
    public static final KeySet EMPTY = new KeySet();

    private SetDefaults() {
    }
}
