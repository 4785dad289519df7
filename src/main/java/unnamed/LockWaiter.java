/*
 * Pairs a suspended coroutine's continuation with the owner it will hold the lock as; both fields
 * are final, so a waiter never changes after construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine waiting for a {@link ContentLoader} lock: its continuation and the owner it will hold the lock as. */
public final class LockWaiter {
    public final Continuation continuation;
    public final Object owner;

    public LockWaiter(Continuation continuation, Object owner) {
        this.continuation = continuation;
        this.owner = owner;
    }
}
