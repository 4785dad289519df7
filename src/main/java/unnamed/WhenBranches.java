/*
 * Non-instantiable holder of one helper that always throws NoWhenBranchMatchedException and never
 * returns.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive when over a sealed type: a value of no known subtype is an error. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
