/*
 * A coroutine scope whose standard getCoroutineContext returns getContext, so implementers supply
 * only the ScopeContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope (kotlinx CoroutineScope) whose context getter is named getContext (as in
 * ScopedPositionHolder).
 */
public interface ContextHolder extends CoroutineScope {
    ScopeContext getContext();

    @Override
    default CoroutineContext getCoroutineContext() {
        return getContext();
    }
}
