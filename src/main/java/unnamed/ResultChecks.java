/*
 * Gives resumed suspend bodies one static call that rethrows a failed result and lets a successful
 * one through, by delegating to Preconditions.
 */
package unnamed;

/** The result checks a resumed suspend body makes first, under the name WebViewReloader uses. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception of result when it is a failure (kotlin's Result.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        Preconditions.throwOnFailure(result);
    }
}
