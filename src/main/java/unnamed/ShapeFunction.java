/*
 * Adds nothing to NumberedFunction; the kind number passed in is what selects the pipeline step.
 */
package unnamed;

/**
 * Default steps of the graph pipeline under the name the PlantUML C4 diagram uses (14 route step,
 * 15 cluster step, 16 final step); see {@link NumberedFunction}.
 */
public final class ShapeFunction extends NumberedFunction {
    public ShapeFunction(int kind) {
        super(kind);
    }
}
