/*
 * Supplies built-in results for three function references whose call reaches fallback: labelTextOf
 * on a deployment node, the quadrant chart's render and the pie's render. Anything else goes on to
 * ReflectiveRef. renderQuadrant turns the quadrant IR and the layout's named node boxes into an
 * ordered draw list, with colours from the renderer's theme and fonts from the renderer.
 */
package unnamed;

/**
 * A function reference (receiver::name) under the name some files construct; it calls the named
 * function (see {@link ReflectiveRef}). A "labelTextOf" reference whose class keeps no such method
 * answers the node's label text, or its id when the label is empty; the quadrant chart's "render"
 * reference draws the chart ({@link #renderQuadrant}); the Mermaid pie's "render" draws through ChartRenderer.renderPie.
 */
public class RenderFunction extends ReflectiveRef {
    public RenderFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    /**
     * The seven-argument form passes kind 0 to ReflectiveRef.
     */
    public RenderFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, 0);
    }

    @Override
    protected Object fallback(Object[] args) {
        // Checked first, by method name alone, whatever the receiver.
        if (this.methodName.equals("labelTextOf") && args.length == 1 && args[0] instanceof DeploymentNode) {
            return ((DeploymentNode) args[0]).displayText();
        }
        if (this.receiver instanceof QuadrantChartRenderer && args.length == 2 && args[0] instanceof LabeledPointsDiagram
                && args[1] instanceof LayoutResult) {
            return renderQuadrant((QuadrantChartRenderer) this.receiver, (LabeledPointsDiagram) args[0], (LayoutResult) args[1]);
        }
        if (this.receiver instanceof PieDiagramRenderer && args.length == 2 && args[0] instanceof ChartData && args[1] instanceof LayoutResult) {
            // the Mermaid pie's "render" (s9): PieDiagramRenderer keeps no render method; its colours and fonts draw the chart
            PieDiagramRenderer pie = (PieDiagramRenderer) this.receiver;
            return ChartRenderer.renderPie((ChartData) args[0], (LayoutResult) args[1], pie.renderer, pie.titleStyle, pie.labelStyle);
        }
        return super.fallback(args);
    }

    /**
     * The quadrant chart's drawing (QuadrantChartRenderer keeps no render method; diag4) over the
     * boxes of its layout (DiagramRenderer3 kind 7: quadrant:plot, title, xMin/xMax/yMin/yMax,
     * q1..q4, pointLabel:NAME): background, the four quadrant fills (1 top right, 2 top left,
     * 3 bottom left, 4 bottom right), the plot border and the two dividers, title, axis and
     * quadrant labels, then each point as a dot with its name.
     */
    public static java.util.List renderQuadrant(QuadrantChartRenderer renderer, LabeledPointsDiagram chart, LayoutResult laid) {
        ResolvedTheme theme = renderer.theme;
        DrawingBuilder out = new DrawingBuilder();
        // The whole-layout background is skipped when laid.bounds is null.
        if (laid.bounds != null) {
            out.add(new FillRectCommand(laid.bounds, theme.background, 0.0F, 0));
        }
        Bounds plot = (Bounds) laid.nodeBounds.get(new NodeId("quadrant:plot"));
        // Without a quadrant:plot box nothing else can be placed, so only the background, if any,
        // is returned.
        if (plot == null) {
            return out.build();
        }
        // The plot's centre splits it into quadrants. With a plot from (100,100) to (500,500),
        // midX and midY are 300, so quadrant 1 spans x 300..500 and y 100..300.
        float midX = plot.centerX();
        float midY = plot.centerY();
        out.add(new FillRectCommand(Bounds.fromLTRB(midX, plot.top(), plot.right(), midY), theme.quadrant1Fill, 0.0F, 1));
        out.add(new FillRectCommand(Bounds.fromLTRB(plot.left(), plot.top(), midX, midY), theme.quadrant2Fill, 0.0F, 1));
        out.add(new FillRectCommand(Bounds.fromLTRB(plot.left(), midY, midX, plot.bottom()), theme.quadrant3Fill, 0.0F, 1));
        out.add(new FillRectCommand(Bounds.fromLTRB(midX, midY, plot.right(), plot.bottom()), theme.quadrant4Fill, 0.0F, 1));
        StrokeStyle border = new StrokeStyle(2.0F, null, 14);
        StrokeStyle divider = new StrokeStyle(1.0F, null, 14);
        out.add(new StrokeRectCommand(plot, border, theme.line, 0.0F, 2));
        java.util.List vertical = new java.util.ArrayList();
        vertical.add(new MoveTo(new Point2(midX, plot.top())));
        vertical.add(new LineTo(new Point2(midX, plot.bottom())));
        out.add(new StrokePathCommand(new PathShape(vertical), divider, theme.line, 2));
        java.util.List horizontal = new java.util.ArrayList();
        horizontal.add(new MoveTo(new Point2(plot.left(), midY)));
        horizontal.add(new LineTo(new Point2(plot.right(), midY)));
        out.add(new StrokePathCommand(new PathShape(horizontal), divider, theme.line, 2));
        QuadrantChartRenderer.addLabel(out, laid, "quadrant:title", chart.title, renderer.titleFont, theme.title, HAlign.Start,
                VerticalAlignment.Top);
        // Axis labels use the axis font; only xMax is end-aligned, and the other three
        // start-aligned.
        QuadrantChartRenderer.addLabel(out, laid, "quadrant:xMin", DiagramLabel.textOf(chart.xStart), renderer.axisFont, theme.text,
                HAlign.Start, VerticalAlignment.Top);
        QuadrantChartRenderer.addLabel(out, laid, "quadrant:xMax", DiagramLabel.textOf(chart.xEnd), renderer.axisFont, theme.text,
                HAlign.End, VerticalAlignment.Top);
        QuadrantChartRenderer.addLabel(out, laid, "quadrant:yMin", DiagramLabel.textOf(chart.yStart), renderer.axisFont, theme.text,
                HAlign.Start, VerticalAlignment.Top);
        QuadrantChartRenderer.addLabel(out, laid, "quadrant:yMax", DiagramLabel.textOf(chart.yEnd), renderer.axisFont, theme.text,
                HAlign.Start, VerticalAlignment.Top);
        // A null regionLabels map skips all four quadrant labels. Otherwise q1..q4 are looked up
        // by Integer key, and a missing entry reaches DiagramLabel.textOf as null.
        if (chart.regionLabels != null) {
            for (int q = 1; q <= 4; q++) {
                Object label = chart.regionLabels.get(Integer.valueOf(q));
                QuadrantChartRenderer.addLabel(out, laid, "quadrant:q" + q, DiagramLabel.textOf(label), renderer.labelFont, theme.text,
                        HAlign.Start, VerticalAlignment.Top);
            }
        }
        for (Object o : chart.points) {
            // Each element of chart.points must be a QuadrantPoint or the cast fails.
            QuadrantPoint point = (QuadrantPoint) o;
            // xValue and yValue are fractions of the plot, with y counted up from the bottom. On a
            // plot with left 100, width 400, bottom 500 and height 400, the point (0.25, 0.75)
            // lands at (200, 200). Values outside 0..1 are not clamped.
            Point2 at = new Point2((float) (plot.left() + plot.width() * point.xValue), (float) (plot.bottom() - plot.height() * point.yValue));
            // Each point is a radius-5 circle, filled with pointFill and outlined in pointStroke
            // using the 1-wide divider stroke. Its label comes from the quadrant:pointLabel:NAME
            // box, so points sharing a name share one box id.
            out.add(new FillPathCommand(ShapePaths.circle(at, 5.0F), theme.pointFill, 8));
            out.add(new StrokePathCommand(ShapePaths.circle(at, 5.0F), divider, theme.pointStroke, 9));
            QuadrantChartRenderer.addLabel(out, laid, "quadrant:pointLabel:" + point.name, point.name, renderer.legendFont, theme.text,
                    HAlign.Start, VerticalAlignment.Top);
        }
        return out.build();
    }
}
