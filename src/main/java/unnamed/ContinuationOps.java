/*
 * Forwards to kotlin's intercepted, which wraps the continuation through its context's
 * interceptor, or returns it unchanged when the context has none.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Continuation helpers under the name RankUtil uses (kotlin's intrinsics do the work). */
public final class ContinuationOps {
    private ContinuationOps() {
    }

    /** continuation as its context's dispatcher runs it (kotlin intercepted()). */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
