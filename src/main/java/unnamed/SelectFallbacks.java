/*
 * Holds one shared SelectValueFactory built around ValueProvider 28.
 */
package unnamed;

/** A composition local whose default is null (its default factory is ValueProvider 28). */
public final class SelectFallbacks {
    public static final SelectValueFactory FACTORY = new SelectValueFactory(new ValueProvider(28));

    /**
     * Private: only the static FACTORY is meant to be used.
     */
    private SelectFallbacks() {
    }
}
