/*
 * Exposes kotlin's suspension marker as a constant; a suspend call that returns this object has
 * suspended and has not finished.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Holds the suspension marker (kotlin's COROUTINE_SUSPENDED). */
public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private CoroutineMarker() {
    }
}
