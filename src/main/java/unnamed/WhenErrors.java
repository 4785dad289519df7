/*
 * Non-instantiable holder of two helpers that differ only in name; both always throw
 * NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown by an exhaustive when that met an unexpected value. */
public final class WhenErrors {
    private WhenErrors() {
    }

    /**
     * Declared void, so callers still need their own return or throw after the call to satisfy the
     * compiler.
     */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** The same under the name the navigation display uses (rest). */
    public static void noBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
