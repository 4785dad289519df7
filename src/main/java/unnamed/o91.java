/*
 * A holder that cannot be instantiated, whose a() never returns normally: it always throws.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). a = Kotlin's NoWhenBranchMatchedException throw. */
public final class o91 {
    private o91() {
    }

    /** A `when` met a value none of its branches covers. */
    public static void a() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
