/*
 * Re-exports the interceptor and job keys; both fields hold the libraries' own key objects, so
 * lookups with them find the elements the libraries put into a context.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

/** Context keys under the names some files read them by: the real kotlin keys. */
public final class ContextKeys {
    /** The continuation interceptor's (dispatcher's) key. */
    public static final ContinuationInterceptor.Key interceptor = ContinuationInterceptor.Key;

    private ContextKeys() {
    }

    /** The job's key (kotlinx Job.Key). */
    public static final kotlinx.coroutines.Job.Key JOB = kotlinx.coroutines.Job.Key;
}
