/*
 * Modifier node that ties a DeferredAwaiter to attachment. Attaching records itself as the
 * awaiter's state and completes the job if one exists; detaching clears that record.
 */
package unnamed;

/**
 * The node of a {@link DeferredAwaiter} element: while it is attached it is registered, and
 * registering completes the awaiter's job, so await() returns once the node is in a layout.
 */
public final class AwaitState extends ModifierNode {
    public final DeferredAwaiter owner;
    /** True while the node is attached. */
    public boolean registered;

    public AwaitState(DeferredAwaiter owner) {
        this.owner = owner;
    }

    @Override
    public void onAttached() {
        registered = true;
        owner.state = this;
        // With no job yet, nothing completes here; the node stays in owner.state for a later
        // register call.
        if (owner.job != null) {
            register();
        }
    }

    @Override
    public void onDetached() {
        registered = false;
        // Clears the awaiter's state only if it still points here, so a newer node that attached
        // in the meantime is kept.
        if (owner.state == this) {
            owner.state = null;
        }
    }

    /** Releases the awaiter's waiters: its job completes (once). */
    public void register() {
        DeferredJob job = owner.job;
        if (job != null) {
            job.complete();
        }
    }
}
