/*
 * Exposes the empty coroutine context as a constant for callers that need a context with no
 * elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Holder of the empty coroutine context (kotlin EmptyCoroutineContext) under the short name.
 */
public final class p71 {
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private p71() {
    }
}
