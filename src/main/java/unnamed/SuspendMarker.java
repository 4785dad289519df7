/*
 * Re-exposes Kotlin's COROUTINE_SUSPENDED singleton; a suspend result must be compared against it
 * by identity.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Holder of the one real "suspended" marker (kotlin's COROUTINE_SUSPENDED) under this name. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendMarker() {
    }
}
