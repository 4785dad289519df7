package unnamed;

/**
 * A diagram IR: what a parser's snapshot gives and a layout takes (the engine's DiagramModel:
 * GraphIR = {@link DeploymentDiagram}, tree, sequence, chart, struct ... IRs). Every IR class
 * implements {@link DiagramIR}, which extends this.
 */
public interface DiagramData2 extends DiagramBase, Diagram {
}
