/*
 * Wraps a SeekableState and exposes it as a scene transition. Current reads the state's current
 * value live on every call, getTargetState hands out the target state itself, and isSettled
 * compares the two values.
 */
package unnamed;

/** The transition between scenes (a Transition over a SeekableState): currentState.current() and targetState.value. */
public final class SceneTransition {
    /** The scene shown, read as current(). */
    public final class Current {
        public Object current() {
            // Reads through the enclosing instance's state on each call, so the answer follows
            // later snaps without a new Current.
            return state.current.getValue();
        }
    }

    public final SeekableState state;
    public final String label;
    private final Current currentState = new Current();

    public SceneTransition(SeekableState state, String label) {
        this.state = state;
        this.label = label;
    }

    public Current getCurrentState() {
        return currentState;
    }

    /** The scene being moved to (a state). */
    public SnapshotMutableState getTargetState() {
        return state.target;
    }

    /** True when no move is under way. */
    public boolean isSettled() {
        // Objects.equals counts two null values as settled.
        return java.util.Objects.equals(state.current.getValue(), state.target.getValue());
    }
}
