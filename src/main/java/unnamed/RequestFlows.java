/*
 * Builds and consumes request result flows. asResult wraps a flow so its collector sees Loading,
 * then one Success per value or a final Error. collect launches such a flow in a scope and routes
 * each step to the callbacks. A synchronized counter shared by all requests decides when the
 * loading flag falls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The app's request plumbing (kotlinx flows underneath): a request is a flow of one value (the
 * backend's ResponseBody), run on a background dispatcher, turned into RequestResults by asResult,
 * and collected in a view model's scope by collect, which hands the value to onSuccess or the
 * failure to onError(message, throwable), and keeps the shared loading flag while a request that
 * asked for it runs.
 */
public final class RequestFlows {
    /** True while a request started with showLoading runs. */
    public static final FlowState loading = CoroutineUtils.mutableFlow(Boolean.FALSE);
    /** The loading text of that request (null for the default). */
    public static final FlowState loadingText = CoroutineUtils.mutableFlow(null);
    /**
     * Counts the showLoading requests now running; it changes only under setLoading's class lock
     * and never goes below zero.
     */
    private static int loadingCount;
    /** kotlinx's Flow.catch (its JVM name is a Java keyword, so it is looked up once). */
    private static final java.lang.reflect.Method CATCH;

    static {
        try {
            // Looked up by name because Java source cannot call a method named catch; if it is not
            // found, class initialisation fails.
            CATCH = FlowKt.class.getMethod("catch", Flow.class, Function3.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private RequestFlows() {
    }

    /** flow's values as Success, preceded by Loading; a failure ends it with Error. */
    @SuppressWarnings("unchecked")
    public static Flow asResult(Flow flow) {
        Flow mapped = FlowKt.map(flow, (Function2<Object, Continuation, Object>) (value, cont) -> new RequestResult.Success(value));
        // onStart emits Loading before the upstream is collected, so Loading is always the first
        // step.
        Flow started = FlowKt.onStart(mapped, (Function2<FlowCollector, Continuation, Object>) (collector, cont) ->
                collector.emit(RequestResult.Loading.INSTANCE, cont));
        Function3<FlowCollector, Throwable, Continuation, Object> onError = (collector, error, cont) ->
                collector.emit(new RequestResult.Error(error), cont);
        // catch is applied last so it also covers failures from map and onStart; it emits one
        // Error and then the flow ends normally.
        try {
            return (Flow) CATCH.invoke(null, started, onError);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs flow on dispatcher. */
    public static Flow flowOn(Flow flow, kotlin.coroutines.CoroutineContext dispatcher) {
        return FlowKt.flowOn(flow, dispatcher);
    }

    /**
     * Collects results (a flow made by asResult) in scope. onSuccess (a one-argument function, may
     * be null) gets the value; onError (a function of message and throwable, may be null: the
     * failure is logged then) gets a failure. With showLoading the shared loading flag is up until
     * the result arrives.
     */
    @SuppressWarnings("unchecked")
    public static Job collect(CoroutineScope scope, Flow results, boolean showLoading, boolean cancelable,
                              String text, Object onSuccess, Object onError) {
        Flow handled = FlowKt.onEach(results, (Function2<Object, Continuation, Object>) (step, cont) -> {
            if (step instanceof RequestResult.Loading) {
                if (showLoading) {
                    // Each Loading raises the counter; two overlapping requests take it to 2, and
                    // the flag stays up until both end.
                    setLoading(true, text);
                }
            } else if (step instanceof RequestResult.Success) {
                if (showLoading) {
                    setLoading(false, null);
                }
                if (onSuccess != null) {
                    ((Function1<Object, Object>) onSuccess).invoke(((RequestResult.Success) step).data);
                }
            } else if (step instanceof RequestResult.Error) {
                if (showLoading) {
                    setLoading(false, null);
                }
                Throwable error = ((RequestResult.Error) step).exception;
                // Falls back to toString when the throwable has no message, so handlers never get
                // a null message.
                String message = error.getMessage() != null ? error.getMessage() : error.toString();
                if (onError != null) {
                    ((Function2<Object, Object, Object>) onError).invoke(message, error);
                } else {
                    // Without onError the failure is only logged, not rethrown, so the collection
                    // still ends quietly.
                    Logging.logger.error(error, "request failed: " + message);
                }
            }
            return Unit.INSTANCE;
        });
        // launchIn starts collecting in scope at once; the returned Job can cancel it.
        return FlowKt.launchIn(handled, scope);
    }

    private static synchronized void setLoading(boolean on, String text) {
        // Clamping stops an extra end from driving the count negative; for example, from a count
        // of 1 an end gives 0 and loading becomes false.
        loadingCount = Math.max(0, loadingCount + (on ? 1 : -1));
        if (on) {
            // Only a start sets the text, so the most recently started request's text wins.
            loadingText.setValue(text);
        }
        loading.setValue(loadingCount > 0);
    }
}
