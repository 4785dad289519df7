/*
 * Gives layout engines four overridable entry points whose defaults call one another in a ring. A
 * caller may use any form, and an engine overrides whichever one it implements. The DiagramResult
 * conversions happen at the ring's hand-offs, and the two-argument form starts without a previous
 * layout. An engine must override at least one form; otherwise a call goes round the ring until
 * the stack overflows.
 */
package unnamed;

/**
 * A layout engine: lays out a diagram IR, given the previous layout (null for none) and the
 * options. Engines override one of the four forms (the files declare the laid-out diagram as
 * LayoutResult or DiagramResult, and some name the step createLayout or measure); each form reaches
 * the next (layout(LayoutResult) -> createLayout -> measure -> layout(DiagramResult) ->
 * layout(LayoutResult)).
 */
public interface LayoutAlgorithm {
    default LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        return createLayout(previous, ir, options);
    }

    default LayoutResult createLayout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        return measure(previous, ir, options);
    }

    default LayoutResult measure(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        return layout(DiagramResult.of(previous), ir, options);
    }

    default DiagramResult layout(DiagramResult previous, DiagramData2 ir, LayoutOptions options) {
        return DiagramResult.of(layout((LayoutResult) previous, ir, options));
    }

    /** A fresh layout (no previous result) under the files' two-argument form. (diag3) */
    default LayoutResult layout(DiagramData2 ir, LayoutOptions options) {
        return layout((LayoutResult) null, ir, options);
    }
}
