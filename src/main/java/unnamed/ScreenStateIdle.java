/*
 * A stateless singleton compared by identity with INSTANCE. toString returns a fixed qualified
 * label.
 */
package unnamed;

/** The agent-list state "idle" (see {@link ScreenState}). */
public final class ScreenStateIdle extends ScreenState {
    public static final ScreenStateIdle INSTANCE = new ScreenStateIdle();

    private ScreenStateIdle() {
    }

    @Override
    public String toString() {
        return "ScreenState.Idle";
    }
}
