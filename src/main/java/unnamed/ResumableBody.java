/*
 * Contract for a resumable suspend body: invoke takes an argument and a continuation, and returns
 * the result or the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function whose continuation frame is ResumableCall2: invoke runs it (or continues it from that frame) and returns its result or COROUTINE_SUSPENDED.
 */
public interface ResumableBody {

    Object invoke(Object argument, Continuation continuation);
}
