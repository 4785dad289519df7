/*
 * Packs two pipeline callbacks of one renderer into a single function class, switching on kind
 * each time it is invoked.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Steps of the Mermaid block diagram's pipeline (DiagramRenderer2) by kind: 0 = one statement to
 * the parser (GraphStore.accept); 1 = prepare: the grid cells of the snapshot's blocks and
 * composites (GraphStore.cells) handed to the layout engine. (s6)
 */
public final class PipelineStep implements Function1 {
    public final DiagramRenderer2 owner;
    public final int kind;

    public PipelineStep(DiagramRenderer2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The argument must be the statement's token list; anything else throws
                // ClassCastException.
                this.owner.graphStore.accept((List) arg);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Replaces the layout engine's entries outright with the cells computed from this
                // snapshot.
                this.owner.layoutEngine.entries = GraphStore.cells((LayoutInput) arg);
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind fails on its first call, not at construction.
                throw new IllegalStateException("PipelineStep kind " + this.kind);
        }
    }
}
