/*
 * Drives pie diagram rendering by wiring a new PieModel and a ChartRenderer into a Pipeline, then
 * handing layout, disposal and diagnostics to that pipeline. The pipeline receives function
 * references for the model's snapshot and diagnostics, for the chart renderer's layout step and
 * for this class's render step. The title and label text styles are fixed at construction.
 */
package unnamed;

import java.util.List;

public final class PieDiagramRenderer implements DiagramBackend {
    public final PieSettings renderer;
    public final TextStyle labelStyle;
    public final PieModel model;
    public final TextStyle titleStyle;
    public final Pipeline state;

    public PieDiagramRenderer(DiagramHost host, DiagramTheme source) {
        // Fails fast on a null theme before anything is built.
        source.getClass();
        // The model has to exist before the pipeline is built, because the snapshot and
        // diagnostics factories capture it.
        this.model = new PieModel();
        this.renderer = DiagramRenderer_commonKt.create(source);
        ChartRenderer chartRenderer = new ChartRenderer(host);
        this.state = new Pipeline(new ProviderFunction(21, this),
                new DiagramModelFactory(0, model, PieModel.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/PieIR;", 0, 0, 27),
                new DiagramModelFactory(0, model, PieModel.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 28),
                null, null,
                new AnchorAdjuster(3, chartRenderer, ChartRenderer.class, "layout",
                        "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/PieIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;",
                        0, 0, 11),
                new RenderFunction(2, this, PieDiagramRenderer.class, "render",
                        "render(Lcom/hrm/diagram/core/ir/PieIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0,
                        18), null, null, null, 920);
        this.titleStyle = new TextStyle("sans-serif", 14.0f, 8);
        this.labelStyle = new TextStyle("sans-serif", 12.0f, 12);
    }

    // Point at distance 120 from the given point in the direction of the angle (radians).
    public static Point2 offsetPoint(Point2 point, double angle) {
        double x = point.x;
        // Example: from point (10, 20), angle 0 gives (130, 20) and angle π/2 gives about (10,
        // 140); each result is narrowed from double to float.
        float offsetX = (float) (Math.cos(angle) * 120.0 + x);
        double y = point.y;
        float offsetY = (float) (Math.sin(angle) * 120.0 + y);
        return new Point2(offsetX, offsetY);
    }

    @Override
    public final RenderResult layout(ScopeInput metrics, List elements, long seed, boolean motionEnabled) {
        // Null-checks the metrics, then passes every argument to the pipeline unchanged.
        metrics.getClass();
        return this.state.execute(metrics, elements, seed, motionEnabled);
    }

    @Override
    public final void close() {
        // Disposes the pipeline that layout and getDiagnostics both depend on.
        this.state.dispose();
    }

    @Override
    public final List getDiagnostics(ScopeInput metrics) {
        // Ignores the metrics argument and returns the item list from the pipeline's diagnostics
        // holder.
        return ((DiagnosticsHolder) this.state.diagnostics).items;
    }
}
