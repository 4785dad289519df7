/*
 * A fire-and-forget completion: resumeWith rethrows the failure inside a failed result and hands
 * it to kotlinx's handleCoroutineException with the stored context, while a successful value is
 * discarded.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * The completion of a call nobody waits for: its context is given; a failure is reported
 * (kotlinx handleCoroutineException), a value dropped.
 */
public final class ContinuationAdapter implements Continuation<Object> {
    public final CoroutineContext context;

    public ContinuationAdapter(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        try {
            // throwOnFailure returns normally for a success, so nothing further happens in that
            // case.
            ResultKt.throwOnFailure(result);
        } catch (Throwable failure) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
        }
    }
}
