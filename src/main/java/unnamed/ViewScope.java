package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope (kotlinx CoroutineScope) under one of the files' names. Our coroutines and
 * scopes implement CoroutineHandle, which extends this.
 */
public interface ViewScope extends CoroutineScope {
}
