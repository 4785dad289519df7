/*
 * Both methods end in Errors.noWhenBranchMatched. They serve callers whose exhaustive branch over
 * an enum or diagram type found no match.
 */
package unnamed;

/** Kotlin's exhaustive-when failure under the name the class diagram drawing calls. (s6) */
public final class Branches {
    private Branches() {
    }

    /** A when over an enum met no branch: throws NoWhenBranchMatchedException ({@link Errors#noWhenBranchMatched}). */
    public static void unreachable() {
        Errors.noWhenBranchMatched();
    }

    /** The same failure under the name the PlantUML gantt/timing snapshot calls (a diagram type with no branch). (s7) */
    public static void unsupported() {
        Errors.noWhenBranchMatched();
    }
}
