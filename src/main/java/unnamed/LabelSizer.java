/*
 * Implements LayoutAlgorithm by delegating to one DotLayoutEngine built from a default size and a
 * size function. Before delegating, it may swap in node and rank spacing read from the graph.
 */
package unnamed;

/**
 * The DOT layout: a {@link DotLayoutEngine} for the graph, with the node and rank spacing taken
 * from the graph's nodesep/ranksep attributes (inches) when it gives them.
 */
public final class LabelSizer implements LayoutAlgorithm {
    public final DotLayoutEngine engine;

    public LabelSizer(Size defaultSize, UnaryMemberReference sizeOf) {
        this.engine = new DotLayoutEngine(defaultSize, sizeOf);
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        LayoutOptions o = options;
        // Only GraphIR inputs are inspected; any other ir reaches the engine with its options
        // unchanged.
        if (ir instanceof GraphIR) {
            GraphIR graph = (GraphIR) ir;
            // The current option is the fallback, so a graph without the attribute keeps the
            // caller's spacing.
            float nodeSpacing = DotDiagramRenderer.sizeInPoints(graph, "dot.graph.nodesep", options.nodeSpacing);
            float rankSpacing = DotDiagramRenderer.sizeInPoints(graph, "dot.graph.ranksep", options.rankSpacing);
            // LayoutOptions is rebuilt field by field, copying everything but the two spacings. If
            // LayoutOptions gains a field, this call must pass it on.
            o = new LayoutOptions(options.seed, options.direction, options.padding, nodeSpacing, rankSpacing, options.maxCanvas,
                    options.incremental, options.allowGlobalReflow, options.drawCommandBudget, options.extras);
        }
        return this.engine.layout(previous, ir, o);
    }
}
