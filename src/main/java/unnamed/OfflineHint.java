/*
 * A stateless singleton event; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** The UI event (the network is unavailable), sent through {@link UiEvents}. */
public final class OfflineHint {
    public static final OfflineHint INSTANCE = new OfflineHint();

    private OfflineHint() {
    }

    @Override
    public String toString() {
        return "OfflineHint";
    }
}
