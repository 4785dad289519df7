package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument Kotlin function object (kotlin Function1). As a job completion handler it is
 * called with the cause the job completed with (null when it completed normally).
 */
public interface Disposable extends Function1 {

    /** Calls this handler with the completion cause. */
    default void onError(Throwable cause) {
        invoke(cause);
    }
}
