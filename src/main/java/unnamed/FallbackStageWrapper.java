/*
 * Runs stage on the IR and the laid-out diagram, and keeps its output only when that is a
 * LayoutResult. Any other return, null included, falls back to laidOut; kind does not change this.
 */
package unnamed;

/**
 * The extra step between layout and render, wrapped for the pipeline, by kind. 1: its result
 * replaces the laid-out diagram when it is one; anything else keeps the laid-out diagram it got.
 */
public class FallbackStageWrapper {
    public final int kind;
    public final RenderStage stage;

    public FallbackStageWrapper(int kind, RenderStage stage) {
        this.kind = kind;
        this.stage = stage;
    }

    public Object call(Object ir, Object laidOut) {
        Object adjusted = stage.apply(ir, laidOut);
        return adjusted instanceof LayoutResult ? adjusted : laidOut;
    }
}
