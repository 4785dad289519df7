/*
 * Static helper whose fail always throws, so code after a call to it never runs.
 */
package unnamed;

/** A `when` over a sealed type met a value of none of its cases (Kotlin's NoWhenBranchMatchedException). */
public final class Exhaustive {
    private Exhaustive() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
