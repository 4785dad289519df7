/*
 * Single-method suspending interface, called from Java with the Continuation as the last
 * parameter. It may return Kotlin's COROUTINE_SUSPENDED marker instead of Unit when it must wait.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A state changed by one mutation at a time (Compose's scrollable states with their
 * MutatorMutex): {@code execute(priority)} takes the state over at that priority with nothing to
 * do, which stops a running mutation of no higher priority (stopScroll) and suspends until it has
 * stopped.
 */
public interface Worker {
    Object execute(DispatcherKind priority, Continuation<? super Unit> continuation);
}
