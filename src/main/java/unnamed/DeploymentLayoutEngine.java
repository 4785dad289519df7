package unnamed;

/** A graph layout engine under the name the layout pool casts its receiver to (variants 3 and 17); layout(graph, options) is LayoutAlgorithm's. */
public interface DeploymentLayoutEngine extends LayoutAlgorithm {
}
