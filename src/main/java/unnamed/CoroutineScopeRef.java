/*
 * Marks a kotlinx scope under this name and adds text(), which returns the same context as
 * getCoroutineContext().
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope (kotlinx CoroutineScope) under one of the files' names. Our coroutines and
 * scopes implement CoroutineHandle, which extends this.
 */
public interface CoroutineScopeRef extends CoroutineScope {

    /** The scope's coroutine context under the name StateCollectJob.kt reads (produceState). (kt1) */
    default CoroutineContext text() {
        return getCoroutineContext();
    }
}
