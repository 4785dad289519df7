/*
 * Feeds one statement to a diagram builder. Kind 19 casts receiver to DiagramRenderer5 and hands
 * the statement, as a List, to its irBuilder.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A diagram surface's statement step by kind: 19 = one Mermaid mindmap statement to DiagramRenderer5's TreeIrBuilder. (s6) */
public final class IndexedFunction implements Function1 {
    public final int kind;
    public final Object receiver;

    public IndexedFunction(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object statement) {
        switch (this.kind) {
            case 19:
                ((DiagramRenderer5) this.receiver).irBuilder.accept((List) statement);
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind other than 19 fails when invoked.
                throw new IllegalStateException("IndexedFunction kind " + this.kind);
        }
    }
}
