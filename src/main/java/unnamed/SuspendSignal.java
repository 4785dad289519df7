/*
 * Exposes the same COROUTINE_SUSPENDED object as SuspendMarker, read through IntrinsicsKt; compare
 * results to it with ==.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The value a suspend function returns when it suspended (kotlin COROUTINE_SUSPENDED; the same
 * object).
 */
public final class SuspendSignal {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendSignal() {
    }
}
