/*
 * Pipeline step usable in one-argument or two-argument form. The one-argument form returns its
 * input for every kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Pipeline steps by kind. 17: the graph pipeline's default layout-IR step (the IR laid out is the
 * IR itself). 23 (with its DiagramRenderer5): the Mermaid mindmap's render step, (tree IR,
 * layout) -> draw commands, which is DiagramRenderer kind 23. (s6: kind 23)
 */
public class IndexedAction implements Function1, Function2 {
    public final int kind;
    public final Object receiver;

    public IndexedAction(int kind) {
        this(kind, null);
    }

    public IndexedAction(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object ir) {
        return ir;
    }

    @Override
    public Object invoke(Object ir, Object laid) {
        // Each call builds a new DiagramRenderer with the same kind and receiver, so this object
        // carries nothing from one render to the next.
        return new DiagramRenderer(this.kind, this.receiver).invoke(ir, laid);
    }
}
