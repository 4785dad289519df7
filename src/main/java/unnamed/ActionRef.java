/*
 * Handles one statement per call as a Function1. For kind 11 it passes the statement list and the
 * renderer's snapshotSource to ClassStatements.accept, then returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Statement steps of diagram surfaces by kind: 11 = one Mermaid class diagram statement to the ClassDiagramRenderer's parser. (s6) */
public final class ActionRef implements Function1 {
    public final int kind;
    public final Object receiver;

    public ActionRef(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object statement) {
        if (this.kind == 11) {
            ClassStatements.accept(((ClassDiagramRenderer) this.receiver).snapshotSource, (List) statement);
            return kotlin.Unit.INSTANCE;
        }
        // Any other kind throws an IllegalStateException naming it, so a kind without a branch
        // fails on its first call.
        throw new IllegalStateException("ActionRef kind " + this.kind);
    }
}
