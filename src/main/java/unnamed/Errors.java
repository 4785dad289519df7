package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Static error helpers of several areas.
 */
public final class Errors {

    private Errors() {
    }

    /** A when over a sealed type met a value of no known subtype. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
