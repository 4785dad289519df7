/*
 * One-argument step dispatched on kind. Kind 17 returns its input unchanged. Kind 13 forwards a
 * token list into the receiver's parse state. Any other kind throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument steps of the PlantUML graph pipelines by kind. 17: DiagramDrawer's layout-IR step
 * (IR -> the IR to lay out), a pass-through: the use case and deployment diagrams lay out the IR
 * they built. 13: a Mermaid gantt statement (its tokens) into the TimeSeriesDiagram's parse state.
 */
public final class IndexedLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object receiver;

    public IndexedLambda(int kind) {
        this(kind, null);
    }

    public IndexedLambda(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object ir) {
        if (this.kind == 17) {
            return ir;
        }
        if (this.kind == 13) {
            // Input that is not a List is skipped and still yields Unit. For a List, receiver must
            // be a TimeSeriesDiagram, or the cast throws.
            if (ir instanceof java.util.List) {
                ((TimeSeriesDiagram) this.receiver).state.accept((java.util.List) ir);
            }
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("IndexedLambda kind " + this.kind);
    }
}
