package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * A coroutine dispatcher (kotlinx CoroutineDispatcher) under one of the files' names; our
 * dispatchers (CoroutineDispatcherBase) implement it.
 */
public interface DispatcherRef extends ContinuationInterceptor {
}
