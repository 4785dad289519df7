/*
 * Renders a gauge diagram by giving a Pipeline steps it calls by name and descriptor: IR and
 * diagnostics snapshots from a GaugeIrBuilder, a layout from a GaugeLayoutFactory, and a render
 * step on this class. compose hands each run to that pipeline, getDiagnostics reads the list held
 * by its source, and release resets it. Static helpers format numbers and trace a circular arc of
 * fixed radius 110 around a center.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GaugeDiagram implements DiagramSurface {
    public final GaugeIrBuilder gaugeState;
    public final GaugeBridge canvasBridge;
    public final Pipeline pipeline;
    public final FontSpec smallFont = new FontSpec("sans-serif", 14.0f, 8);
    public final FontSpec largeFont = new FontSpec("sans-serif", 20.0f, 8);
    public final FontSpec labelFont = new FontSpec("sans-serif", 12.0f, 12);

    /**
     * The palette's five accents go to the bridge in primary, highlight, danger, warning, info
     * order. Null entries fill the pipeline's unused step slots.
     */
    public GaugeDiagram(DiagramTheme theme) {
        gaugeState = new GaugeIrBuilder();
        GaugeLayoutFactory layout = new GaugeLayoutFactory();
        DiagramPalette p = theme.palette;
        canvasBridge = new GaugeBridge(p.primaryAccent, p.highlightAccent, p.dangerAccent, p.warningAccent, p.infoAccent);
        pipeline = new Pipeline(
            new StateSupplier(14, this),
            new DiagramModelFactory(0, gaugeState, GaugeIrBuilder.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GaugeIR;", 0, 0, 15),
            new DiagramModelFactory(0, gaugeState, GaugeIrBuilder.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 16),
            null,
            null,
            new LayoutDispatcher(3, layout, GaugeLayoutFactory.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/GaugeIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 5),
            new RenderDispatcher(2, this, GaugeDiagram.class, "render", "render(Lcom/hrm/diagram/core/ir/GaugeIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 13),
            null, null, null,
            920
        );
    }

    @Override
    public final RenderResult compose(ScopeInput environment, List outlets, long contentVersion, boolean force) {
        return pipeline.run(environment, outlets, contentVersion, force);
    }

    @Override
    public final List getDiagnostics(ScopeInput environment) {
        // The environment is ignored here. pipeline.source must be a DiagnosticsHolder, or the
        // cast throws ClassCastException.
        return ((DiagnosticsHolder) pipeline.source).values;
    }

    @Override
    public final void release() {
        pipeline.reset();
    }

    /**
     * Whole values print without a fraction, so 3.0 gives "3" and -4.0 gives "-4", while 2.5 stays
     * "2.5". Whole values outside int range clamp through the int cast.
     */
    public static String formatNumber(double d) {
        return d % 1.0d == 0.0d ? String.valueOf((int) d) : String.valueOf(d);
    }

    public static Point2 pointOnCircle(Point2 point2, double radians) {
        return new Point2((float) ((Math.cos(radians) * 110.0d) + point2.x), (float) ((Math.sin(radians) * 110.0d) + point2.y));
    }

    /**
     * sweepAngle is an absolute end angle, not a span, because the path always starts at π. So 2π
     * gives two quarter-turn curves meeting at 3π/2, and π yields only the MoveTo.
     */
    public static PathShape buildArcPath(Point2 center, double sweepAngle) {
        ArrayList data = new ArrayList();
        double startAngle = 3.141592653589793d;
        data.add(new MoveToPath(pointOnCircle(center, 3.141592653589793d)));
        // End angles below π sweep backwards. In that case the segment angle and its tan come out
        // negative, which flips the control offsets to match.
        double direction = sweepAngle >= 3.141592653589793d ? 1.0d : -1.0d;
        double sweepLeft = sweepAngle - 3.141592653589793d;
        // Splits the arc into cubic segments of at most a quarter turn each.
        while (sweepLeft * direction > 1.0E-6d) {
            double segmentSweep = Math.min(sweepLeft * direction, 1.5707963267948966d);
            double endAngle = (segmentSweep * direction) + startAngle;
            double segmentAngle = endAngle - startAngle;
            // This is the 4/3·tan(θ/4) handle length used to approximate a circular arc with a
            // single cubic Bézier.
            double controlDistance = 1.3333333333333333d * Math.tan(segmentAngle / 4.0d);
            Point2 startPointOnCircle = pointOnCircle(center, startAngle);
            Point2 endPointOnCircle = pointOnCircle(center, endAngle);
            // The start handle moves along the tangent at startAngle and the end handle moves back
            // along the tangent at endAngle, both scaled by the radius 110.
            float f = (float) (-Math.sin(startAngle) * controlDistance * 110.0d);
            float f2 = (float) (Math.cos(startAngle) * controlDistance * 110.0d);
            float f3 = (float) (Math.sin(endAngle) * controlDistance * 110.0d);
            float f4 = (float) (-Math.cos(endAngle) * controlDistance * 110.0d);
            data.add(new CurveTo(new Point2(startPointOnCircle.x + f, startPointOnCircle.y + f2), new Point2(endPointOnCircle.x + f3, endPointOnCircle.y + f4), endPointOnCircle));
            sweepLeft = sweepAngle - endAngle;
            startAngle = endAngle;
        }
        return new PathShape(data);
    }
}
