/*
 * A single constant pointing at kotlin's interceptor key, so context.get with it finds the
 * dispatcher installed in a context.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** kotlin's ContinuationInterceptor.Key (the interceptor's context key) under the name ClawScreenLambda uses. */
public final class ContinuationInterceptorKey {
    public static final CoroutineContext.Key<ContinuationInterceptor> INSTANCE = ContinuationInterceptor.Key;

    private ContinuationInterceptorKey() {
    }
}
