/*
 * Names a kotlin continuation under this interface; of returns one that already implements it as
 * is, and otherwise wraps it in an anonymous forwarder that passes getContext and resumeWith
 * straight through.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation (kotlin Continuation) under this name: what CoroutineUtils.intercepted gives.
 * {@link #of} forwards any continuation under this name.
 */
public interface ContinuationBase extends Continuation<Object> {
    static ContinuationBase of(Continuation continuation) {
        if (continuation instanceof ContinuationBase) {
            return (ContinuationBase) continuation;
        }
        // The wrapper keeps no state of its own, so resuming it resumes the original continuation.
        return new ContinuationBase() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
