/*
 * Two throwing helpers: one raises NoWhenBranchMatchedException with no message, the other
 * IllegalArgumentException with the caller's message. Neither returns normally.
 */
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

    /** Kotlin's require failing: an IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
