/*
 * Lets a Function1 be implemented under either of two method names, and adds named entry points
 * that all lead into invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument Kotlin function object (kotlin Function1). As a job completion handler it is
 * called with the cause the job completed with (null when it completed normally): onError(t).
 * The files implement its method as invoke or visit; each calls the other, so a class overrides
 * exactly one.
 */
public interface Disposable extends Function1 {

    @Override
    default Object invoke(Object value) {
        return visit(value);
    }

    default Object visit(Object value) {
        return invoke(value);
    }

    /** Calls this handler with the completion cause. */
    default void onError(Throwable cause) {
        invoke(cause);
    }

    /** The value this function gives for key (invoke under the name the block parser uses; added by md). */
    default Object lookup(Object key) {
        return invoke(key);
    }
}
