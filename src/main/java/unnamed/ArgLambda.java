/*
 * Keeps a kind number beside a DotHook that is always built for NODE_STROKE with the given
 * renderer.
 */
package unnamed;

/** A DOT front-end hook ({@link DotHook}) by kind: 5 node stroke colour. */
public final class ArgLambda extends DotHook {
    public final int kind;

    public ArgLambda(int kind, DotDiagramRenderer renderer) {
        super(NODE_STROKE, renderer);
        this.kind = kind;
    }
}
