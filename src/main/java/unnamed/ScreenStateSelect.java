/*
 * A stateless singleton; the private constructor leaves INSTANCE as its only value, and toString
 * is a fixed label.
 */
package unnamed;

/** The agent-list state "select" (see {@link ScreenState}). */
public final class ScreenStateSelect extends ScreenState {
    public static final ScreenStateSelect INSTANCE = new ScreenStateSelect();

    private ScreenStateSelect() {
    }

    @Override
    public String toString() {
        return "ScreenState.Select";
    }
}
