/*
 * Gathers every scope name in one interface, so implementers supply only coroutineContext(). The
 * kotlinx getter and the two extra getters all return that same context. of turns any kotlinx
 * scope into one of these, either as it stands or as a ContextScope built over the scope's
 * context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The one scope type behind the files' scope names (CoroutineScopeRef, CoroutineScopeHandle,
 * ScopeRef, xm0, ViewScope): a kotlinx CoroutineScope. Our coroutines (AbstractCoroutine) and
 * ContextScope implement it, so a block handed its scope can cast it to any of those names.
 */
public interface CoroutineHandle extends CoroutineScopeRef, CoroutineScopeHandle, ScopeRef, xm0, ViewScope,
        TaskScope, ViewModelScope, ScopeHandle, Scope, hb0, LaunchScope {

    /** The context of this scope. */
    CoroutineContext coroutineContext();

    @Override
    default CoroutineContext getCoroutineContext() {
        return coroutineContext();
    }

    /** The context of this scope (the same as coroutineContext()). */
    default CoroutineContext getScopeContext() {
        return coroutineContext();
    }

    /** The context of this scope under the name WorkerTask reads it by (FlagUtils.toFlags = isActive). (s4g) */
    default CoroutineContext getFlags() {
        return coroutineContext();
    }

    /** scope itself when it is one of ours, otherwise a scope over its context. */
    static CoroutineHandle of(CoroutineScope scope) {
        // Null and our own scopes pass through unchanged. A scope from elsewhere gets a new
        // ContextScope on each call, which shares the scope's context but is a different object.
        if (scope == null || scope instanceof CoroutineHandle) {
            return (CoroutineHandle) scope;
        }
        return new ContextScope(scope.getCoroutineContext());
    }
}
