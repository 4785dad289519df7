/*
 * Only kind 26 selects NODE_SHAPE; every other kind, not just 25, selects EDGE_PORTS.
 */
package unnamed;

/** A DOT front-end hook ({@link DotHook}) by kind: 26 node shape, 25 compass ports (edge, points, laidOut). */
public final class RendererFunction extends DotHook {
    public final int kind;

    public RendererFunction(DotDiagramRenderer renderer, int kind) {
        super(kind == 26 ? NODE_SHAPE : EDGE_PORTS, renderer);
        this.kind = kind;
    }
}
