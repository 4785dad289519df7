/*
 * Static helpers that never return normally: both throw a new NoWhenBranchMatchedException, so a
 * call site can treat the call as the end of its branch.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Static error helpers (grab-bag: owners add the members their files call). */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** An exhaustive when met a value none of its branches covers (compose-ui). */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** A when over a sealed type met a subclass none of its branches covers (Kotlin's NoWhenBranchMatchedException). */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
