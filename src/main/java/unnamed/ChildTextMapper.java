/*
 * Maps a document node to its text by delegating to the pass given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 9: the plain text of a document node through the pass that flattens it (AstPass.textOf). */
public final class ChildTextMapper implements Function1<Object, Object> {
    public final int kind;
    public final AstPass pass;

    public ChildTextMapper(int kind, AstPass pass) {
        this.kind = kind;
        this.pass = pass;
    }

    @Override
    public Object invoke(Object node) {
        // The argument must be a DocNode; anything else fails the cast with ClassCastException.
        return pass.textOf((DocNode) node);
    }
}
