/*
 * Quadrant chart surface that derives a chart style from the diagram theme's colors and drives
 * rendering through a Pipeline. The pipeline is wired with references that snapshot the parser
 * state's chart and diagnostics and call this class's render. computeLayout forwards to the
 * pipeline, getPoints reads its current state, and close releases it. updateTheme re-resolves the
 * theme from the fixed style and a new map. addLabel places text shapes at laid-out node bounds.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class QuadrantChartRenderer implements DiagramSurface {
    public final ChartTheme style;
    public final MermaidParserState snapshotSource;
    public final AssemblyMapper layoutEngine;
    public final Pipeline pipeline;
    public ResolvedTheme theme;
    public final FontSpec titleFont;
    public final FontSpec axisFont;
    public final FontSpec labelFont;
    public final FontSpec legendFont;

    public QuadrantChartRenderer(DiagramTheme diagramTheme) {
        super();
        ColorScheme c = diagramTheme.colors;
        // Quadrant fills are translucent forms of primary, tertiary and accent at alpha 0.14 and
        // of surface at 0.12. The other slots take the scheme colors unchanged.
        this.style = new ChartTheme(c.background, c.textColor, c.lineColor, MathUtils.withAlpha(0.14f, c.primary), MathUtils.withAlpha(0.14f, c.tertiary), MathUtils.withAlpha(0.14f, c.accent), MathUtils.withAlpha(0.12f, c.surface), c.primary, c.secondary, c.textColor);
        // Starts from ConstantLists.DEFAULT_MAP until updateTheme supplies another map.
        this.theme = Preconditions.resolveTheme(this.style, ConstantLists.DEFAULT_MAP);
        // snapshotSource must be assigned before the pipeline is built, because two of the
        // pipeline's function references bind to it.
        this.snapshotSource = new MermaidParserState();
        this.layoutEngine = new AssemblyMapper(21);
        this.pipeline = new Pipeline(new CallbackFunction(22, this), new BoundFunctionReference(0, this.snapshotSource, MermaidParserState.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/QuadrantChartIR;", 0, 0, 29), new DiagramFactory(0, this.snapshotSource, MermaidParserState.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 0), null, null, new DiagramRenderer3(7, this), new RenderFunction(2, this, QuadrantChartRenderer.class, "render", "render(Lcom/hrm/diagram/core/ir/QuadrantChartIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 19), null, null, null, 920);
        this.titleFont = new FontSpec("sans-serif", 14f, 8);
        this.axisFont = new FontSpec("sans-serif", 12f, 8);
        this.labelFont = new FontSpec("sans-serif", 12f, 8);
        this.legendFont = new FontSpec("sans-serif", 11f, 12);
    }

    public static void addLabel(DrawingBuilder builder, LayoutResult layoutResult, String nodeId, String text, FontSpec font, int angle, HAlign hAlign, VerticalAlignment verticalAlignment) {
        // Null or blank text adds no shape.
        if(text == null || StringUtils.isBlank(((CharSequence)text))) {
            return;
        }

        // If resolve finds no bounds for nodeId, it returns null and the label is skipped.
        Bounds bounds = (Bounds)KeyParser.resolve(nodeId, nodeId, layoutResult.nodeBounds);
        if(bounds == null) {
            return;
        }

        Point2 origin = bounds.origin;
        Point2 point;
        // Middle centres the text vertically with FormatTemplates.centerY at the left edge. Every
        // other alignment uses the top edge, at the right edge when hAlign is End and at the left
        // edge otherwise.
        switch(verticalAlignment) {
            case Middle: {
                point = new Point2(origin.x, FormatTemplates.centerY(bounds, origin.y, 2.0f));
                break;
            }
            default: {
                point = new Point2((hAlign == HAlign.End ? bounds.right() : origin.x), origin.y);
                break;
            }
        }

        builder.add(new TextShape(text, point, font, angle, null, hAlign, verticalAlignment, 10, 272));
    }

    @Override
    public void close() {
        this.pipeline.release();
    }

    @Override
    public void updateTheme(Map theme) {
        // The style set in the constructor is kept; only the override map changes.
        this.theme = Preconditions.resolveTheme(this.style, theme);
    }

    @Override
    public List getPoints(ScopeInput request) {
        // Assumes pipeline.state is a RenderSnapshot; any other type throws ClassCastException.
        return ((RenderSnapshot)this.pipeline.state).items;
    }

    @Override
    public LayoutOutput computeLayout(ScopeInput request, List density, long containerWidth, boolean layoutDirection) {
        // The layout is computed entirely by the pipeline; this class adds nothing to it.
        return this.pipeline.layout(request, density, containerWidth, layoutDirection);
    }
}
