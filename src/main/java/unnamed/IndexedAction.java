package unnamed;

import kotlin.jvm.functions.Function1;

/** The graph pipeline's default layout-IR step (kind 17): the IR laid out is the IR itself. */
public class IndexedAction implements Function1 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir) {
        return ir;
    }
}
