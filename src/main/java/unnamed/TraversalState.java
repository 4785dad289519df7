/*
 * Holds two node sets that start empty, an owner fixed at construction and a plain mutable flag
 * for whether a pass is scheduled.
 */
package unnamed;

/**
 * Pending focus invalidations (Compose's FocusInvalidationManager): the targets and focus-event
 * nodes to refresh, their owner, and whether a pass is scheduled. ViewActionTask 18 is the pass.
 */
public class TraversalState {
    public final ScopeSet focusTargets = new ScopeSet();
    public final ScopeSet focusEventNodes = new ScopeSet();
    public final FocusController owner;
    /**
     * Starts false.
     */
    public boolean invalidationScheduled;

    public TraversalState(FocusController owner) {
        this.owner = owner;
    }
}
