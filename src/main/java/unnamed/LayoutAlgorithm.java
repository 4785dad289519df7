package unnamed;

/**
 * A layout engine: lays out a diagram IR, given the previous layout (null for none) and the
 * options. Engines override one of the two forms (the files declare the laid-out diagram as
 * LayoutResult or DiagramResult); each form reaches the other.
 */
public interface LayoutAlgorithm {
    default LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        return layout(DiagramResult.of(previous), ir, options);
    }

    default DiagramResult layout(DiagramResult previous, DiagramData2 ir, LayoutOptions options) {
        return DiagramResult.of(layout((LayoutResult) previous, ir, options));
    }
}
