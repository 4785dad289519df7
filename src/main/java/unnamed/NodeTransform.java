/*
 * A Function1 whose invoke ignores kind and always returns MathCommands.textOf of the given node,
 * whatever kind was given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Node-to-text functions by kind; 5: a math node's text as written (MathCommands.textOf). */
public final class NodeTransform implements Function1<Object, Object> {
    public final int kind;

    public NodeTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        return MathCommands.textOf(node);
    }
}
