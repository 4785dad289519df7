/*
 * Runs a stored block against the current node when the composer applies an update; only kind 1 is
 * accepted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A node update run by the composer (apply): by kind, 1 calls block with the current node. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeBlockLambda implements Function2<Object, Object, Unit> {
    public final Object block;
    public final int kind;

    public NodeBlockLambda(Object block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        // A wrong kind throws at the first application, not at construction.
        if (kind != 1) {
            throw new IllegalStateException("NodeBlockLambda kind " + kind);
        }
        // The second argument, value, is not passed on; block gets only the node.
        FnCalls.call(block, node);
        return Unit.INSTANCE;
    }
}
