/*
 * Forwards request collection to RequestFlows.collect and offers a shared DEFAULT instance. The
 * protected constructor allows subclasses but no outside instances.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/** Starting a request's collection under another of the files' names (see RequestFlows.collect). */
public class AppActions {
    /** The plain route action (open the page with no extra behaviour; ViewActionTask 24). (app) */
    public static final AppActions DEFAULT = new AppActions();

    protected AppActions() {
    }

    /**
     * Collects results (from FlowWrappers.wrap) in scope: onSuccess (a one-argument function) gets
     * the value, onError (message, throwable) a failure; showLoading raises the shared loading flag
     * while it runs. defaultMask is Kotlin's default-arguments mask (the values are all given).
     */
    public static Job launch(CoroutineScope scope, Flow results, boolean showLoading, boolean cancelable,
                             String loadingText, Object onSuccess, Object onError, int defaultMask) {
        // defaultMask is dropped here. The other arguments pass through unchanged, and the Job
        // from collect is returned as it is.
        return RequestFlows.collect(scope, results, showLoading, cancelable, loadingText, onSuccess, onError);
    }
}
