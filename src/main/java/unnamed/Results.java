package unnamed;

import kotlin.Result;

/**
 * Reading kotlin Result values (a success is the value itself, a failure a Result.Failure).
 */
public final class Results {

    private Results() {
    }

    /** The exception of a failed result, null for a success. */
    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
