package unnamed;

/** A layout engine for {@link CauseDiagram} under the name the layout pool casts its receiver to; layout(ir, options) is LayoutAlgorithm's. */
public interface CauseLayoutEngine extends LayoutAlgorithm {
}
