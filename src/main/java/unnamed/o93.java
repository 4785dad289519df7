/*
 * A Function1 from any node to CharSequence: invoke hands the node to MathCommands.textOf and
 * returns that text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Node-to-text functions by kind; 5: a math node's text as written (MathCommands.textOf). */
public final class o93 implements Function1<Object, CharSequence> {
    public final int kind;

    public o93(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object node) {
        return MathCommands.textOf(node);
    }
}
