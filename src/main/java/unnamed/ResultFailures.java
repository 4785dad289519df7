/*
 * Builds failed kotlin Result values from a throwable through ResultKt.createFailure, ready to
 * pass to resumeWith.
 */
package unnamed;

/** Kotlin Result helpers. */
public final class ResultFailures {
    private ResultFailures() {
    }

    /** The failed kotlin Result holding error (what resumeWith takes for a failure). */
    public static Object wrapError(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
