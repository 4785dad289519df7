/*
 * Pairs a kind number with a RenderStage; call passes both arguments straight to the stage's apply
 * and returns its result, without consulting kind.
 */
package unnamed;

/**
 * A pipeline step of (IR, laid-out diagram) wrapped for the pipeline, by kind. 1: the render step
 * (its result is the draw-command list).
 */
public class StageWrapper {
    public final int kind;
    public final RenderStage stage;

    public StageWrapper(int kind, RenderStage stage) {
        this.kind = kind;
        this.stage = stage;
    }

    /** Runs the step on ir and the laid-out diagram. */
    public Object call(Object ir, Object laidOut) {
        return stage.apply(ir, laidOut);
    }
}
