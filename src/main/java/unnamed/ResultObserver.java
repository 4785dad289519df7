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
}
