/*
 * A stateless singleton: compare by identity with INSTANCE. toString returns a fixed qualified
 * label.
 */
package unnamed;

/** The agent-list state "error" (see {@link ScreenState}). */
public final class ScreenStateError extends ScreenState {
    public static final ScreenStateError INSTANCE = new ScreenStateError();

    private ScreenStateError() {
    }

    @Override
    public String toString() {
        return "ScreenState.Error";
    }
}
