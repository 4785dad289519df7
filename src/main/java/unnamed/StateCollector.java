/*
 * Starts collecting a flow of request results in the given scope by delegating to
 * RequestFlows.collect. It passes on the loading flags, the loading text and the success and error
 * callbacks, and returns the Job it gets back.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/** Collects a request's results in a scope, under another of the files' names (see FlowLauncher). */
public final class StateCollector {
    private StateCollector() {
    }

    public static Job collectState(CoroutineScope scope, Flow results, boolean showLoading, boolean cancelable,
                         String loadingText, Object onSuccess, Object onError, int defaultMask) {
        return RequestFlows.collect(scope, results, showLoading, cancelable, loadingText, onSuccess, onError);
    }
}
