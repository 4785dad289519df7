package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context (kotlin CoroutineContext) under one of the files' names. Where code hands a
 * real context to this type it wraps it with Repository.of (a ContextView).
 */
public interface DispatchContext extends CoroutineContext {
}
