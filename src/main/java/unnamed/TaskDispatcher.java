package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine dispatcher (kotlinx CoroutineDispatcher) under one of the files' names; our
 * dispatchers (CoroutineDispatcherBase) implement it.
 */
public interface TaskDispatcher extends ContinuationInterceptor {

    /** Runs block in context on this dispatcher's thread(s). */
    void dispatch(CoroutineContext context, Runnable block);

    /** Whether a coroutine in context must be dispatched rather than resumed in place. */
    boolean isDispatchNeeded(CoroutineContext context);
}
