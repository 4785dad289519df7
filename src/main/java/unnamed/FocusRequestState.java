/*
 * Bundles a state source and a kh1 as two final fields. It holds no logic, so whoever reads
 * requested decides when requester acts.
 */
package unnamed;

/**
 * Whether focus is wanted for a target (DispatchingAction.kt kind 9): requested is a state of a
 * Boolean, requester the focus target (kh1) that then takes focus through FocusRequests. (kt1)
 */
public class FocusRequestState {
    public final StateSource requested;
    public final kh1 requester;

    public FocusRequestState(StateSource requested, kh1 requester) {
        this.requested = requested;
        this.requester = requester;
    }
}
