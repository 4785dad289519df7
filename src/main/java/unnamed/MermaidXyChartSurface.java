/*
 * Wires one xychart diagram. accept feeds statements into data through the reader, and the
 * pipeline reads data through two named factory references. A MediaRenderer both lays the chart
 * out and, through the drawer callback, draws it. The callback builds a fresh RenderConfig on each
 * draw from scope and the chart's style properties, so the theme chosen at construction applies to
 * every render.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * The Mermaid xychart surface: statements into an {@link XyChartData}
 * ({@link MermaidXyChartReader}), snapshots by the first-commit DiagramFactory kinds 11/12 (the
 * chart IR {@link MediaData}), laid out and drawn by {@link MediaRenderer} (the chart renderer
 * the PlantUML chart family uses) with the theme's chart colours.
 */
public final class MermaidXyChartSurface extends MermaidPipelineSurface {
    public final XyChartData data = new XyChartData();
    public final DiagramScope scope;

    public MermaidXyChartSurface(ComponentFactory host, DiagramTheme theme) {
        // A null host falls back to the shared default measurer, and a null theme to LIGHT before
        // the scope is made.
        ComponentFactory measurer = host != null ? host : DiagramTextMeasurer.INSTANCE;
        this.scope = ScopeFactory.create(theme != null ? theme : DiagramTheme.LIGHT);
        DiagramDrawer drawer = new DiagramDrawer(measurer, DiagramType.MERMAID, null, new MediaRenderer(measurer), new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                MediaData chart = (MediaData) ir;
                RenderConfig config = BoundsFactory.create(MermaidXyChartSurface.this.scope, chart.style.properties);
                return MediaRenderer.render(chart, (LayoutResult) laid, config, MediaRenderer.TITLE_FONT, MediaRenderer.AXIS_FONT,
                        MediaRenderer.LABEL_FONT);
            }
        }, null, null, null, null);
        // Kinds 11 and 12 select the chart snapshot and the diagnostics snapshot of data.
        this.pipeline = new DiagramPipeline(this,
                new DiagramFactory(0, this.data, XyChartData.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/XYChartIR;", 0, 0, 11),
                new DiagramFactory(0, this.data, XyChartData.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 12),
                drawer, null);
    }

    /** One statement (its tokens). */
    @Override
    public void accept(List tokens) {
        MermaidXyChartReader.accept(this.data, tokens);
    }
}
