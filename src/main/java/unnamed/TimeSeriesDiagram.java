/*
 * Time-series diagram backend that assembles a Pipeline from a configure lambda, references to the
 * state's snapshot and diagnosticsSnapshot, the image renderer's layout, and this diagram's own
 * style-extras and render steps. The public methods then delegate to that pipeline: diagnostics
 * reads its current snapshot, renderFrame forwards its arguments unchanged and dispose releases
 * it. Options start as a shared empty constant and are replaced as a whole by setOptions. Four
 * fixed sans-serif fonts for title, labels, axes and notes are built once in the constructor.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class TimeSeriesDiagram implements DiagramBackend {
    public final TimeSeriesState state;
    public final DiagramScope scope;
    public final FontSpec titleFont;
    public final FontSpec labelFont;
    public final FontSpec axisFont;
    public final FontSpec noteFont;
    public Map options;
    public final Pipeline pipeline;

    public TimeSeriesDiagram(ComponentFactory factory, DiagramTheme theme) {
        TimeSeriesState timeSeriesState;
        // The same state object backs both snapshot references, so the pipeline reads its model
        // and its diagnostics from one place.
        this.state = timeSeriesState = new TimeSeriesState();
        this.scope = LayoutMetricsFactory.createScope(theme);
        ImageRenderer renderer = new ImageRenderer(factory);
        this.options = ConstantLists.EMPTY;
        IndexedLambda configure = new IndexedLambda(13, this);
        // Each reference carries the target method's name and JVM descriptor.
        DiagramModelFactory snapshot = new DiagramModelFactory(0, timeSeriesState, TimeSeriesState.class, "snapshot", "snapshot()Lcom/example/diagram/core/ir/TimeSeriesIR;", 0, 0, 13);
        DiagramModelFactory diagnosticsSnapshot = new DiagramModelFactory(0, timeSeriesState, TimeSeriesState.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 14);
        FunctionRef1 applyStyleExtras = new FunctionRef1(1, this, TimeSeriesDiagram.class, "applyStyleExtras", "applyStyleExtras(Lcom/example/diagram/core/ir/TimeSeriesIR;)Lcom/example/diagram/core/ir/TimeSeriesIR;", 0, 0, 29);
        LayoutDispatcher layout = new LayoutDispatcher(3, renderer, ImageRenderer.class, "layout", "layout(Lcom/example/diagram/layout/LaidOutDiagram;Lcom/example/diagram/core/ir/TimeSeriesIR;Lcom/example/diagram/core/layout/LayoutOptions;)Lcom/example/diagram/layout/LaidOutDiagram;", 0, 0, 4);
        FunctionRef2 render = new FunctionRef2(2, this, TimeSeriesDiagram.class, "render", "render(Lcom/example/diagram/core/ir/TimeSeriesIR;Lcom/example/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 12);
        this.pipeline = new Pipeline(configure, snapshot, diagnosticsSnapshot, applyStyleExtras, null, layout, render, null, null, null, 912);
        this.titleFont = new FontSpec("sans-serif", 14.0F, 8);
        this.labelFont = new FontSpec("sans-serif", 12.0F, 8);
        this.axisFont = new FontSpec("sans-serif", 12.0F, 12);
        this.noteFont = new FontSpec("sans-serif", 11.0F, 12);
    }

    @Override
    public final void setOptions(Map options) {
        // The map is stored by reference, not copied; later changes made by the caller to it are
        // visible here.
        this.options = options;
    }

    @Override
    public final List diagnostics(ScopeInput input) {
        // The input is ignored; the result is the diagnostics of whatever snapshot the pipeline
        // last holds, and a null current snapshot throws NullPointerException.
        return ((PipelineSnapshot) this.pipeline.current).diagnostics;
    }

    @Override
    public final RenderResult renderFrame(ScopeInput input, List diagnostics, long constraints, boolean refresh) {
        // Every argument, including the refresh flag and packed constraints, goes to the pipeline
        // untouched.
        return this.pipeline.renderFrame(input, diagnostics, constraints, refresh);
    }

    @Override
    public final void dispose() {
        this.pipeline.dispose();
    }
}
