package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument steps of the PlantUML graph pipelines by kind. 17: DiagramDrawer's layout-IR step
 * (IR -> the IR to lay out), a pass-through: the use case and deployment diagrams lay out the IR
 * they built.
 */
public final class IndexedLambda implements Function1<Object, Object> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir) {
        if (this.kind == 17) {
            return ir;
        }
        throw new IllegalStateException("IndexedLambda kind " + this.kind);
    }
}
