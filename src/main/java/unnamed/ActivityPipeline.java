/*
 * Runs one streaming step of the activity diagram. It reads the current IR and diagnostics, lowers
 * the IR to a graph, lets prepare size nodes, lays out, applies up to two post-layout adjustments,
 * renders, and packs the result into a snapshot plus a patch against the previous snapshot. Every
 * stage is an opaque function object called through FnCalls, so this class only fixes the stages'
 * order and argument shapes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The streaming pipeline of the PlantUML activity diagram: the PlantUML pipeline of
 * {@link DiagramPipeline} with a lowering step. snapshot () -> activity IR, diagnostics () -> list,
 * lower (activity IR) -> graph, layout (previous laid-out, graph, options, seq, isFinal) ->
 * laid-out, render (activity IR, graph, laid-out, isFinal) -> draw commands, prepare (activity IR,
 * graph, isFinal) before layout (node sizes), and two post-layout steps (graph, laid-out) ->
 * laid-out run in order between layout and render. Options come from the graph
 * ({@link PlantUmlPipelines#optionsFor}). runner is the object whose run makes one step (this one).
 */
public class ActivityPipeline extends DiagramPipeline {
    public final Object lowerFn;
    public final Object layoutStep;
    public final Object finalStep;
    public final ActivityPipeline runner;

    public ActivityPipeline(Object snapshotSource, Object diagnosticsSource, Object lowerFn, Object layoutFn, Object renderFn,
            Object layoutStep, Object prepare, Object finalStep) {
        // Lowering is not passed to the base constructor; it is kept in lowerFn and applied in
        // resolve.
        super(snapshotSource, diagnosticsSource, null, layoutFn, renderFn, prepare, null, 0);
        this.lowerFn = lowerFn;
        this.layoutStep = layoutStep;
        this.finalStep = finalStep;
        // runner points back at this object, so callers that go through runner reach this same
        // resolve.
        this.runner = this;
    }

    /** One streaming step (previous snapshot, sequence number, final flag). */
    public ScopedResult run(ScopeInput previous, long seq, boolean isFinal) {
        return resolve(previous, seq, isFinal);
    }

    @Override
    public ScopedResult resolve(ScopeInput previous, long seq, boolean isFinal) {
        Object ir = FnCalls.call(this.snapshotSource);
        Object diags = this.diagnosticsSource != null ? FnCalls.call(this.diagnosticsSource) : null;
        Object graph = FnCalls.call(this.lowerFn, ir);
        LayoutOptions options = PlantUmlPipelines.optionsFor(graph);
        if (this.prepare != null) {
            FnCalls.call(this.prepare, ir, graph, isFinal);
        }
        // On the first step, or when the previous snapshot has no layout, the layout function gets
        // null. Otherwise it gets the previous layout wrapped by DiagramResult.of.
        LayoutResult prevLayout = previous != null && previous.layout != null ? DiagramResult.of(previous.layout) : null;
        Object laidOut = FnCalls.call(this.layoutFn, prevLayout, graph, options, seq, isFinal);
        // A layout function that returns anything other than a LayoutResult, null included, is
        // replaced by LayoutResult.EMPTY, so the later steps never see null.
        LayoutResult laid = laidOut instanceof LayoutResult ? (LayoutResult) laidOut : LayoutResult.EMPTY;
        // layoutStep runs before finalStep, and each one sees the output of the one before. A step
        // that returns something other than a LayoutResult leaves the layout unchanged.
        for (Object step : new Object[] {this.layoutStep, this.finalStep}) {
            if (step != null) {
                Object adjusted = FnCalls.call(step, graph, laid);
                if (adjusted instanceof LayoutResult) {
                    laid = (LayoutResult) adjusted;
                }
            }
        }
        // The layout is copied with the graph and this step's seq attached before rendering, so
        // the renderer and the snapshot see the same stamped layout.
        laid = DiagramResult.of(LayoutResult.copy(laid, graph, null, null, null, null, seq, 0x1E));
        Object drawn = FnCalls.call(this.renderFn, ir, graph, laid, isFinal);
        // A render result that is not a List becomes an empty command list; a List is ordered by
        // DrawingBuilder.sortByZ.
        List commands = drawn instanceof List ? DrawingBuilder.sortByZ((List) drawn) : Collections.emptyList();
        // Diagnostics are copied into a new list, so the snapshot never shares the source's list;
        // a missing source gives an empty list.
        List diagnostics = diags instanceof List ? new ArrayList((List) diags) : new ArrayList();
        ScopeInput next = new ScopeInput(graph instanceof DiagramBase ? (DiagramBase) graph : null, laid, commands, diagnostics, seq,
                isFinal, DiagramType.PLANTUML);
        return new RenderResult(next, DiagramDrawer.patch(previous, next), commands, seq);
    }
}
