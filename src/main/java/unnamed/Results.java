/*
 * Reads kotlin Result values, and rethrows any throwable without declaring it as checked.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Reading kotlin Result values (a success is the value itself, a failure a Result.Failure).
 */
public final class Results {

    private Results() {
    }

    /** The exception of a failed result, null for a success. */
    public static Throwable exceptionOf(Object result) {
        // null comes back for every success, including a success that holds null, so a null return
        // means only that the result is not a Result.Failure.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /**
     * Throws t, checked or not, without declaring it (as Kotlin code may); the return type lets
     * callers write {@code throw Results.rethrow(t)}.
     */
    public static RuntimeException rethrow(Throwable t) {
        // throwOnFailure on a freshly made failure always throws t itself, so the AssertionError
        // below is never reached; it is there only to satisfy the compiler.
        ResultKt.throwOnFailure(ResultKt.createFailure(t));
        throw new AssertionError(t);
    }
}
