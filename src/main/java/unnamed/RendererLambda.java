package unnamed;

/** A DOT front-end hook ({@link DotHook}) by kind: 0 background colour (ir, laidOut), 1 cluster boxes (ir, laidOut), 2 node font (node, config). */
public final class RendererLambda extends DotHook {
    public final int kind;

    public RendererLambda(DotDiagramRenderer renderer, int kind) {
        super(kind == 0 ? BACKGROUND : kind == 1 ? STEP_CLUSTERS : NODE_FONT, renderer);
        this.kind = kind;
    }
}
