/*
 * A stateless singleton event; the private constructor leaves INSTANCE as its only value, so
 * comparing by identity is enough.
 */
package unnamed;

/** The UI event (the network is available (the agent list loaded while online)), sent through {@link UiEvents}. */
public final class OnlineHint {
    public static final OnlineHint INSTANCE = new OnlineHint();

    private OnlineHint() {
    }

    @Override
    public String toString() {
        return "OnlineHint";
    }
}
