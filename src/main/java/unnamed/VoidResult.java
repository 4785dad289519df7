/*
 * A stateless singleton whose toString prints the same text as Kotlin's Unit, so both read alike
 * in logs.
 */
package unnamed;

/** The Unit value under the name CreateAgentLambda returns (a stand-in of kotlin.Unit, like UnitValue). */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
