/*
 * Two-argument stage whose behavior is chosen by a kind fixed at construction, each branch reading
 * from one Mermaid diagram builder. Kind 0 returns the builder's title style, kind 1 wraps the
 * builder's metrics count in a color value, and any other kind runs the builder's engine on the
 * input and the diagram. Both arguments are null-checked in every branch, even where they are not
 * used.
 */
package unnamed;

public final class SwitchBiFunction implements LayoutStage {
    public final int kind;
    public final MermaidDiagramBuilder builder;

    public SwitchBiFunction(MermaidDiagramBuilder mermaidDiagramBuilder, int i) {
        this.kind = i;
        this.builder = mermaidDiagramBuilder;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        MermaidDiagramBuilder mermaidDiagramBuilder = this.builder;
        switch (i) {
            case 0: {
                C4Node c4Node = (C4Node) obj;
                EngineConfig engineConfig = (EngineConfig) obj2;
                c4Node.getClass();
                engineConfig.getClass();
                return mermaidDiagramBuilder.titleStyle;
            }
            case 1: {
                LayoutInput layoutInput = (LayoutInput) obj;
                DiagramResult diagramResult = (DiagramResult) obj2;
                layoutInput.getClass();
                diagramResult.getClass();
                // A new ColorValue2 is created on every call from the count held at that moment.
                return new ColorValue2(mermaidDiagramBuilder.metrics.count);
            }
            default: {
                LayoutInput input = (LayoutInput) obj;
                DiagramResult diagram = (DiagramResult) obj2;
                input.getClass();
                diagram.getClass();
                // Only this branch uses its arguments, passing both straight to the engine.
                return mermaidDiagramBuilder.engine.run(input, diagram);
            }
        }
    }
}
