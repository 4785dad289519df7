/*
 * Always registers with DotHook as NODE_FONT and builds a GraphBuilderFunction for every kind.
 */
package unnamed;

/**
 * A DOT front-end hook ({@link DotHook}) by kind: 0 background colour (ir, laidOut) and 1 cluster
 * boxes with the overall bounds (ir, laidOut), both the first commit's {@link GraphBuilderFunction};
 * 2 node font (node, config).
 */
public final class RendererLambda extends DotHook {
    public final int kind;
    private final GraphBuilderFunction graph;

    public RendererLambda(DotDiagramRenderer renderer, int kind) {
        super(NODE_FONT, renderer);
        this.kind = kind;
        this.graph = new GraphBuilderFunction(renderer, kind);
    }

    @Override
    protected Object run(Object a, Object b, Object c) {
        // Kinds below 2 run the graph function on the first two arguments and ignore c; kind 2 and
        // above use DotHook's run.
        return this.kind < 2 ? this.graph.invoke(a, b) : super.run(a, b, c);
    }
}
