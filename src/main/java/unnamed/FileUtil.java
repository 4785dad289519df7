/*
 * Holds static helpers with no state of their own; each one is a thin wrapper over another API.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Static helpers of many areas (scopes, files, ...). Members are added by whoever needs one.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * A scope over context (kotlinx CoroutineScope(context)); a new job is added when context has
     * none, so the scope can be cancelled. Its coroutines run on Dispatchers.Default unless
     * context names a dispatcher.
     */
    public static ContextScope withDefaultDispatcher(CoroutineContext context) {
        // A Job already in the context is reused; only when Job.Key is absent is a fresh JobImpl
        // without a parent added.
        return new ContextScope(context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context);
    }

    /** Shows a toast request (Toasts.show; added by media). */
    public static void showToastConfig(ToastConfig config) {
        Toasts.show(config);
    }
}
