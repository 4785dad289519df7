/*
 * Three static entry points. Each starts collecting a request flow through RequestFlows.collect
 * and returns its Job, which the caller can cancel.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * Collects a request's results in a scope (see RequestFlows.collect). defaultMask is the Kotlin
 * default-argument mask of the call: a null callback there means the default (none for
 * onSuccess; log the failure for onError).
 */
public final class FlowLauncher {
    private FlowLauncher() {
    }

    public static Job collectIn(CoroutineScope scope, Flow results, boolean showLoading, boolean cancelable,
                                String loadingText, Object onSuccess, Object onError, int defaultMask) {
        // collectIn and launchFlow pass the same arguments through unchanged, so either can be
        // used in place of the other.
        return RequestFlows.collect(scope, results, showLoading, cancelable, loadingText, onSuccess, onError);
    }

    public static Job launchFlow(CoroutineScope scope, Flow results, boolean showLoading, boolean cancelable,
                                 String loadingText, Object onSuccess, Object onError, int defaultMask) {
        return RequestFlows.collect(scope, results, showLoading, cancelable, loadingText, onSuccess, onError);
    }

    /** The short form: loading flag, callbacks, and a loading text. */
    public static Job launch(CoroutineScope scope, Flow results, boolean showLoading, Object onSuccess,
                             Object onError, String loadingText, int defaultMask) {
        // The short form always passes cancelable as false and takes loadingText after the
        // callbacks, so the arguments change position when a caller switches forms.
        return RequestFlows.collect(scope, results, showLoading, false, loadingText, onSuccess, onError);
    }
}
