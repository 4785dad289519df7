/*
 * A stateless singleton: INSTANCE is its only value. toString returns a fixed qualified label.
 */
package unnamed;

/** The agent-list state "loaded" (see {@link ScreenState}). */
public final class ScreenStateLoaded extends ScreenState {
    public static final ScreenStateLoaded INSTANCE = new ScreenStateLoaded();

    private ScreenStateLoaded() {
    }

    @Override
    public String toString() {
        return "ScreenState.Loaded";
    }
}
