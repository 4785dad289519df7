/*
 * Pairs a host's LifecycleRegistry with a StateFlow; it only holds the two references, set once at
 * construction, and leaves reading them to its users.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * What a navigation entry's lifecycle follows: the host's {@link #lifecycle} and {@link #stateFlow},
 * the host state at which the entry counts as resumed (an entry is RESUMED while the host's current
 * state equals the flow's value, else at most STARTED).
 */
public final class LifecycleBinding {
    public final LifecycleRegistry lifecycle;
    public final StateFlow stateFlow;

    public LifecycleBinding(LifecycleRegistry lifecycle, StateFlow stateFlow) {
        this.lifecycle = lifecycle;
        this.stateFlow = stateFlow;
    }
}
