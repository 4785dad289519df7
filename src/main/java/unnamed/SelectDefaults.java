/*
 * Holds one shared SelectValueFactory built around ValueProvider 12.
 */
package unnamed;

/** A composition local whose default is null (its default factory is ValueProvider 12). */
public final class SelectDefaults {
    public static final SelectValueFactory FACTORY = new SelectValueFactory(new ValueProvider(12));

    /**
     * Private: only the static FACTORY is meant to be used.
     */
    private SelectDefaults() {
    }
}
