/*
 * Dispatches a statement to a model, chosen by kind. Only kind 18 is handled, and for it receiver
 * must be a KanbanDiagram.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The statement step of a diagram surface's pipeline by kind: 18 = one Mermaid kanban statement
 * (its tokens) to the KanbanDiagram's model.
 */
public final class SnapshotAdapter implements Function1 {
    public final int kind;
    public final Object receiver;

    public SnapshotAdapter(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object statement) {
        switch (this.kind) {
            case 18:
                ((KanbanDiagram) this.receiver).kanbanModel.accept((List) statement);
                // The token list has been handed to the diagram's kanban model, and the call
                // returns Unit.
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind fails when invoked, not at construction.
                throw new IllegalStateException("SnapshotAdapter kind " + this.kind);
        }
    }
}
