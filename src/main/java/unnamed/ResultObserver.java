/*
 * Adds default methods to a kotlinx CancellableContinuation. onResult and onFailure both pass a
 * kotlin Result to resumeWith, start calls initCancellability, awaitResult reads the current
 * result, and onDispose registers a cancellation handler. start is called before awaitResult, in
 * the order suspendCancellableCoroutine uses.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A cancellable continuation (kotlinx CancellableContinuation) as some files use it: onResult(r)
 * resumes it with the kotlin Result r.
 */
public interface ResultObserver extends CancellableContinuation<Object> {

    default void onResult(Object result) {
        resumeWith(result);
    }

    /** Makes the continuation cancellable with its job (kotlinx initCancellability) (coro2). */
    default void start() {
        initCancellability();
    }

    /**
     * The result when it is already there, else COROUTINE_SUSPENDED (kotlinx
     * CancellableContinuationImpl.getResult; implementations extend that class) (coro2).
     */
    default Object awaitResult() {
        // This works only when the implementation is a CancellableContinuationImpl; any other
        // implementation throws ClassCastException here.
        return ((kotlinx.coroutines.CancellableContinuationImpl) this).getResult();
    }

    /** Resumes with the kotlin Result result (a failure made by ResultFailures.wrapError). (lib) */
    default void onFailure(Object result) {
        // This is the same call as onResult; the name only marks that result is expected to be a
        // failure.
        resumeWith(result);
    }

    /** Runs handler when this continuation is cancelled (kotlinx invokeOnCancellation / disposeOnCancellation). (s4e) */
    default void onDispose(kotlin.jvm.functions.Function1 handler) {
        invokeOnCancellation(handler);
    }
}
