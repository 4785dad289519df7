/*
 * Single suspend entry point; callers check the result against COROUTINE_SUSPENDED before using
 * it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function whose continuation frame is SuspendContinuation2: run runs it (or continues it from that frame) and returns its result or COROUTINE_SUSPENDED.
 */
public interface SuspendingSource {

    Object run(Continuation continuation);
}
