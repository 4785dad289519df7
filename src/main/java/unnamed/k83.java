/*
 * Keeps a current value and a target value as two snapshot states, so composition observes both.
 * Setting the target writes the target first and then the current value. The two are therefore
 * equal after every set, and no in-between state is ever exposed.
 */
package unnamed;

/**
 * A visibility that can move to a target (Compose's MutableTransitionState): current state and
 * target state, both observed. setTargetState moves the current state at once (no frames here).
 */
public final class k83 implements AnimationHandle {
    private final SnapshotMutableState current;
    private final SnapshotMutableState target;

    public k83(Object initial) {
        this.current = ComposeRuntime.mutableStateOf(initial);
        this.target = ComposeRuntime.mutableStateOf(initial);
    }

    public Object getCurrentState() {
        return current.getValue();
    }

    public Object getTargetState() {
        return target.getValue();
    }

    public void setTargetState(Object value) {
        target.setValue(value);
        current.setValue(value);
    }

    /** True while shown (current or target true). */
    public boolean isVisible() {
        // Comparing against Boolean.TRUE makes a null or non-Boolean state count as not visible
        // instead of throwing.
        return Boolean.TRUE.equals(current.getValue()) || Boolean.TRUE.equals(target.getValue());
    }
}
