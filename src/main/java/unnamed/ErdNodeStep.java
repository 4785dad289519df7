/*
 * Adds nothing to ScopeResolver; only the kind number passed to the constructor sets it apart.
 */
package unnamed;

/**
 * The layout-options step of the PlantUML ER pipeline (kind 12): the same step as the ditaa
 * pipeline's ScopeResolver (an IR to the options taken from its style hints).
 */
public class ErdNodeStep extends ScopeResolver {
    public ErdNodeStep(int kind) {
        super(kind);
    }
}
