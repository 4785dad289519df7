/*
 * Lays out an xy chart from the top down, using a running y cursor. The optional title and y-axis
 * title stack at the left margin. The plot sits to the right of a column as wide as the widest y
 * tick label, and the x-label row, the x title and the legend rows are placed relative to the
 * plot. Each box is stored under a NodeId and returned in a LayoutResult whose overall bounds add
 * MARGIN around them. render reads those boxes back by name and recomputes the y range and x
 * labels from the same IR through the shared yRange, xLabels and formatNumber.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out and draws an xy chart IR ({@link MediaData}: x axis, y axis, series of
 * {@link SeriesData}). Node boxes: "title", "plot" (the plotting area), "xaxis" (the x labels
 * row), "yaxis" (the y tick labels column), "xtitle", "ytitle", "legend:i" (one per series).
 * Legend placement follows "plantuml.chart.legend" (right by default; none hides it).
 */
public class MediaRenderer implements LayoutAlgorithm {
    public static final float MARGIN = 16f;
    public static final int TICKS = 5;
    public static final FontSpec TITLE_FONT = new FontSpec("sans-serif", 14.0f, 8);
    public static final FontSpec AXIS_FONT = new FontSpec("sans-serif", 12.0f, 8);
    public static final FontSpec LABEL_FONT = new FontSpec("sans-serif", 11.0f, 12);

    public final ComponentFactory host;

    public MediaRenderer(DiagramHost host) {
        // A ComponentFactory host is used as it is. Any other host is wrapped in a lambda that
        // forwards to its create method, and a null host falls back to
        // DiagramTextMeasurer.INSTANCE.
        this.host = host instanceof ComponentFactory ? (ComponentFactory) host
                : host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        // previous is ignored. The cast throws ClassCastException when the IR is not a MediaData.
        return layout((MediaData) ir, options);
    }

    public final LayoutResult layout(MediaData ir, LayoutOptions options) {
        // Insertion order is kept, so boxes come out in the order title, ytitle, plot, yaxis,
        // xaxis, xtitle, then the legend rows.
        Map boxes = new LinkedHashMap();
        // Each optional header adds its height plus a gap to the cursor: 10 after the title and 6
        // after the y title.
        float y = MARGIN;
        if (ir.title != null && !ir.title.isEmpty()) {
            TextSize t = this.host.create(ir.title, TITLE_FONT, (Float) null);
            boxes.put(new NodeId("title"), new Bounds(new Point2(MARGIN, y), new Size3(t.width, t.height)));
            y += t.height + 10f;
        }
        if (ir.yAxis.title != null) {
            TextSize t = this.host.create(ir.yAxis.title, AXIS_FONT, (Float) null);
            boxes.put(new NodeId("ytitle"), new Bounds(new Point2(MARGIN, y), new Size3(t.width, t.height)));
            y += t.height + 6f;
        }
        double[] range = yRange(ir);
        float tickW = 0f;
        // TICKS + 1 labels are measured; a range of 0..100 gives 0, 20, 40, 60, 80 and 100. The
        // widest of them sets the width of the yaxis column.
        for (int i = 0; i <= TICKS; i++) {
            TextSize t = this.host.create(formatNumber(range[0] + (range[1] - range[0]) * i / TICKS), LABEL_FONT, (Float) null);
            tickW = Math.max(tickW, t.width);
        }
        List labels = xLabels(ir);
        // Each slot is at least 48 wide and widens to the widest label plus 12. Label height is at
        // least 14.
        float slot = 48f;
        float labelH = 14f;
        for (Object l : labels) {
            TextSize t = this.host.create(String.valueOf(l), LABEL_FONT, (Float) null);
            slot = Math.max(slot, t.width + 12f);
            labelH = Math.max(labelH, t.height);
        }
        // At least one slot is used, so a chart with no labels still has width. The plot is at
        // least 320 wide; for example, 10 labels in 48-wide slots give 480.
        int slots = Math.max(1, labels.size());
        float plotW = Math.max(320f, slots * slot);
        float plotH = 220f;
        // The plot starts after the margin, the tick-label column and an 8 gap.
        float plotX = MARGIN + tickW + 8f;
        String legendPos = ChartRenderer.legendPosition(ir);
        List<Size3> legendRows = new ArrayList<>();
        float legendW = 0f;
        float legendH = 0f;
        // Legend rows are measured only when the position is not "none" and there are series. Each
        // row is 18 wide (a 12 swatch plus a 6 gap) plus the text width, and at least 16 high.
        // legendH adds each row's height plus 6.
        if (!"none".equals(legendPos) && !ir.items.isEmpty()) {
            for (Object o : ir.items) {
                TextSize t = this.host.create(((SeriesData) o).name, LABEL_FONT, (Float) null);
                float h = Math.max(16f, t.height);
                legendRows.add(new Size3(18f + t.width, h));
                legendW = Math.max(legendW, 18f + t.width);
                legendH += h + 6f;
            }
        }
        // A left legend moves the plot right by the legend width plus 24. A top legend moves it
        // down by legendH plus 8.
        if ("left".equals(legendPos)) {
            plotX += legendW + 24f;
        }
        float plotY = y;
        if ("top".equals(legendPos)) {
            plotY += legendH + 8f;
        }
        Bounds plot = new Bounds(new Point2(plotX, plotY), new Size3(plotW, plotH));
        boxes.put(new NodeId("plot"), plot);
        // The tick column ends 8 left of the plot and has the plot's height. The x-label row
        // starts 4 below the plot.
        boxes.put(new NodeId("yaxis"), new Bounds(new Point2(plotX - 8f - tickW, plotY), new Size3(tickW, plotH)));
        boxes.put(new NodeId("xaxis"), new Bounds(new Point2(plotX, plot.bottom() + 4f), new Size3(plotW, labelH)));
        float bottom = plot.bottom() + 4f + labelH;
        if (ir.xAxis.title != null) {
            TextSize t = this.host.create(ir.xAxis.title, AXIS_FONT, (Float) null);
            // The x title is centred under the plot, 6 below the label row, and bottom grows to
            // include it.
            boxes.put(new NodeId("xtitle"), new Bounds(new Point2(plot.centerX() - t.width / 2f, bottom + 6f), new Size3(t.width, t.height)));
            bottom += 6f + t.height;
        }
        float lx;
        float ly;
        // Every other value, including "right" and "none", uses the right-hand placement. With
        // "none" there are no rows, so no legend boxes are made.
        switch (legendPos) {
            case "left":
                lx = MARGIN;
                ly = plotY;
                break;
            case "top":
                lx = plotX;
                ly = y;
                break;
            case "bottom":
                lx = plotX;
                ly = bottom + 10f;
                break;
            default:
                lx = plot.right() + 24f;
                ly = plotY;
                break;
        }
        // Top and bottom legends run in one row, each entry stepping right by its width plus 16.
        // Left and right legends stack, each entry stepping down by its height plus 6.
        boolean horizontalRows = "top".equals(legendPos) || "bottom".equals(legendPos);
        for (int i = 0; i < legendRows.size(); i++) {
            Size3 s = legendRows.get(i);
            boxes.put(new NodeId("legend:" + i), new Bounds(new Point2(lx, ly), s));
            if (horizontalRows) {
                lx += s.width + 16f;
            } else {
                ly += s.height + 6f;
            }
        }
        Bounds all = PlantUmlPipelines.boundsOf(boxes.values(), MARGIN);
        return new LayoutResult(ir, boxes, new ArrayList(), new LinkedHashMap(), all, 0L, null);
    }

    /**
     * The x labels: the axis categories, else 1..n for the longest series (blank on a linear axis,
     * whose points lie at their x values).
     */
    public static List xLabels(MediaData ir) {
        // Axis categories win when there are any. Otherwise one label is made per index of the
        // longest series.
        if (!ir.xAxis.categories.isEmpty()) {
            return ir.xAxis.categories;
        }
        int longest = 0;
        for (Object o : ir.items) {
            longest = Math.max(longest, ((SeriesData) o).yValues.size());
        }
        List out = new ArrayList();
        for (int i = 0; i < longest; i++) {
            // With a longest series of 3, a non-linear axis gets "1", "2", "3" and a linear axis
            // gets three blanks, which keeps the slot count.
            out.add(ir.xAxis.type != Scale.Linear ? String.valueOf(i + 1) : "");
        }
        return out;
    }

    /** The y range: the axis bounds when given, else the data's (always including 0); a flat range is widened by 1. */
    public static double[] yRange(MediaData ir) {
        return yRange(ir, false);
    }

    /**
     * lo and hi start at 0, so the data range always includes zero; data from 5 to 40 gives 0..40.
     * A given axis min or max replaces its own end independently.
     */
    public static double[] yRange(MediaData ir, boolean stacked) {
        Double min = ir.yAxis.min;
        Double max = ir.yAxis.max;
        double lo = 0;
        double hi = 0;
        if (stacked) {
            int n = 0;
            for (Object o : ir.items) {
                n = Math.max(n, ((SeriesData) o).yValues.size());
            }
            // In stacked mode, positive and negative values are summed separately at each index.
            // For example, series [3, -2] and [4, -1] give 7 at index 0 and -3 at index 1, so the
            // range is -3..7.
            for (int i = 0; i < n; i++) {
                double pos = 0;
                double neg = 0;
                for (Object o : ir.items) {
                    List ys = ((SeriesData) o).yValues;
                    if (i < ys.size()) {
                        double v = ((Number) ys.get(i)).doubleValue();
                        if (v >= 0) {
                            pos += v;
                        } else {
                            neg += v;
                        }
                    }
                }
                hi = Math.max(hi, pos);
                lo = Math.min(lo, neg);
            }
        } else {
            for (Object o : ir.items) {
                for (Object v : ((SeriesData) o).yValues) {
                    double d = ((Number) v).doubleValue();
                    hi = Math.max(hi, d);
                    lo = Math.min(lo, d);
                }
            }
        }
        double a = min != null ? min : lo;
        double b = max != null ? max : hi;
        // A flat or inverted range is widened to one unit above the low end. All-zero data gives
        // 0..1.
        if (b <= a) {
            b = a + 1;
        }
        return new double[] {a, b};
    }

    static String formatNumber(double v) {
        // Values within 1e-9 of an integer print as that integer, so 40.0 gives "40".
        if (Math.abs(v - Math.rint(v)) < 1e-9) {
            return String.valueOf((long) Math.rint(v));
        }
        // Locale.ROOT keeps '.' as the separator. Trailing zeros and then a bare dot are cut off,
        // so 2.5 gives "2.50" and then "2.5", and 2.9999999 gives "3.00" and then "3".
        String s = String.format(java.util.Locale.ROOT, "%.2f", v);
        while (s.endsWith("0")) {
            s = s.substring(0, s.length() - 1);
        }
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * The draw commands of a laid-out xy chart: background, title, axes with y ticks and grid
     * lines, x labels, axis titles, each series (bars grouped per slot, or stacked when
     * "plantuml.chart.stackMode" is stacked; lines as polylines with point markers; scatter as
     * point markers), and the legend.
     */
    public static List render(MediaData ir, LayoutResult laid, RenderConfig config, FontSpec titleFont, FontSpec axisFont, FontSpec labelFont) {
        // The background fill is added first, under everything else.
        DrawingBuilder out = new DrawingBuilder();
        out.add(new FillRectCommand(laid.bounds, config.background, 0f, 0));
        Bounds titleBox = laid.nodeBox("title");
        if (titleBox != null) {
            out.add(PlantUmlPipelines.text(ir.title, titleBox.origin, titleFont, config.text, 6));
        }
        Bounds plot = laid.nodeBox("plot");
        // With no plot box, only the background and the title are drawn.
        if (plot == null) {
            return out.build();
        }
        // Stacked mode changes the y range, because the stacked sums are used in place of single
        // values.
        boolean stacked = "stacked".equals(PlantUmlPipelines.setting(ir, "plantuml.chart.stackMode"));
        double[] range = yRange(ir, stacked);
        // The axis stroke follows the configured line width but is capped at 2, and is 1 when the
        // width is not positive.
        StrokeStyle axisStroke = new StrokeStyle(config.lineWidth > 0 ? Math.min(config.lineWidth, 2f) : 1f, null, "butt", "miter");
        StrokeStyle gridStroke = new StrokeStyle(0.5f, java.util.Arrays.asList(4f, 4f), "butt", "miter");
        // Grid lines keep the axis RGB with its alpha replaced by 0x40.
        int gridColor = (config.axis & 0x00FFFFFF) | 0x40000000;
        Bounds yaxis = laid.nodeBox("yaxis");
        for (int i = 0; i <= TICKS; i++) {
            double v = range[0] + (range[1] - range[0]) * i / TICKS;
            float ty = ChartParser.computeY(range[1], range[0], plot, v);
            // Tick 0 lies on the x axis, so it gets a label but no grid line.
            if (i > 0) {
                out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(plot.left(), ty), new Point2(plot.right(), ty))),
                        gridStroke, gridColor, 1));
            }
            // Tick labels are right-aligned to the yaxis box, or to 8 left of the plot when that
            // box is absent.
            float right = yaxis != null ? yaxis.right() : plot.left() - 8f;
            out.add(new TextShape(formatNumber(v), new Point2(right, ty), labelFont, config.text, null, HAlign.End,
                    VerticalAlignment.Middle, 6, 0f));
        }
        out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(plot.left(), plot.top()),
                new Point2(plot.left(), plot.bottom()), new Point2(plot.right(), plot.bottom()))), axisStroke, config.axis, 5));
        List labels = xLabels(ir);
        int slots = Math.max(1, labels.size());
        // Each label is centred in its slot. A 480-wide plot with 4 slots gives a group width of
        // 120 and centres at 60, 180, 300 and 420 from the plot's left.
        float groupWidth = plot.width() / slots;
        Bounds xaxis = laid.nodeBox("xaxis");
        for (int i = 0; i < labels.size(); i++) {
            float cx = plot.left() + (i + 0.5f) * groupWidth;
            out.add(new TextShape(String.valueOf(labels.get(i)), new Point2(cx, xaxis != null ? xaxis.top() : plot.bottom() + 4f), labelFont,
                    config.text, null, HAlign.Center, VerticalAlignment.Top, 6, 0f));
        }
        Bounds xt = laid.nodeBox("xtitle");
        if (xt != null) {
            out.add(PlantUmlPipelines.text(ir.xAxis.title, xt.origin, axisFont, config.text, 6));
        }
        Bounds yt = laid.nodeBox("ytitle");
        if (yt != null) {
            out.add(PlantUmlPipelines.text(ir.yAxis.title, yt.origin, axisFont, config.text, 6));
        }
        // The bar series are counted so that grouped bars can share each slot's width.
        int bars = 0;
        for (Object o : ir.items) {
            if (((SeriesData) o).chartKind() == ChartKind.Bar) {
                bars++;
            }
        }
        int barIndex = 0;
        double[] stackPos = new double[slots];
        double[] stackNeg = new double[slots];
        for (int s = 0; s < ir.items.size(); s++) {
            SeriesData series = (SeriesData) ir.items.get(s);
            // Series colours cycle through the palette by index.
            int color = (Integer) config.palette.get(Math.floorMod(s, config.palette.size()));
            ChartKind kind = series.chartKind();
            List<Point2> points = new ArrayList<>();
            for (int i = 0; i < series.yValues.size(); i++) {
                double yv = ((Number) series.yValues.get(i)).doubleValue();
                // The x value comes from xValues when present, else the point's index.
                double xv = i < series.xValues.size() ? ((Number) series.xValues.get(i)).doubleValue() : i;
                if (kind == ChartKind.Bar) {
                    // Bar values past the slot count are skipped; the stack arrays have one entry
                    // per slot.
                    if (i >= slots) {
                        continue;
                    }
                    float left;
                    float width;
                    double base;
                    double top;
                    // A stacked bar is 60% of the group width, centred. Positive values build
                    // upward from stackPos and negative ones downward from stackNeg, so 3 then 4
                    // in one slot span 0..3 and then 3..7.
                    if (stacked) {
                        width = groupWidth * 0.6f;
                        left = plot.left() + i * groupWidth + (groupWidth - width) / 2f;
                        base = yv >= 0 ? stackPos[i] : stackNeg[i];
                        top = base + yv;
                        if (yv >= 0) {
                            stackPos[i] = top;
                        } else {
                            stackNeg[i] = top;
                        }
                    } else {
                        // Grouped bars split 80% of the group among the bar series, placed by
                        // barIndex. With a group width of 120 and 2 bar series, each bar is 48
                        // wide, at offsets 12 and 60.
                        float inner = groupWidth * 0.8f;
                        width = inner / Math.max(1, bars);
                        left = plot.left() + i * groupWidth + (groupWidth - inner) / 2f + barIndex * width;
                        // Bars grow from zero clamped into the range, so a range of 10..50 puts
                        // the bar base at 10.
                        base = Math.max(range[0], Math.min(0.0, range[1]));
                        top = yv;
                    }
                    float y0 = ChartParser.computeY(range[1], range[0], plot, base);
                    float y1 = ChartParser.computeY(range[1], range[0], plot, top);
                    // Taking min and max keeps the height positive for bars below their base.
                    Bounds bar = Bounds.fromLTRB(left, Math.min(y0, y1), left + width, Math.max(y0, y1));
                    out.add(new FillRectCommand(bar, color, 0f, 2));
                } else {
                    points.add(ChartParser.computePoint(ir, plot, groupWidth, range[1], range[0], i, xv, yv));
                }
            }
            if (kind == ChartKind.Bar) {
                // Only bar series advance barIndex, so line and scatter series leave no gaps
                // between bars.
                barIndex++;
            }
            // A polyline needs at least two points; a single point still gets a marker below.
            if (kind == ChartKind.Line && points.size() > 1) {
                out.add(new StrokePathCommand(PlantUmlPipelines.polyline(points), new StrokeStyle(config.lineWidth, null, "round", "round"),
                        color, 3));
            }
            if (kind == ChartKind.Line || kind == ChartKind.Scatter) {
                // Scatter markers have radius 4 and line markers radius 3.
                float r = kind == ChartKind.Scatter ? 4f : 3f;
                for (Point2 p : points) {
                    out.add(new FillPathCommand(ChartRenderer.circle(p, r), color, 4));
                }
            }
            Bounds row = laid.nodeBox("legend:" + s);
            if (row != null) {
                // The 12×12 swatch is centred vertically in the legend row, and the series name
                // starts 18 to its right.
                out.add(new FillRectCommand(new Bounds(new Point2(row.left(), row.top() + (row.height() - 12f) / 2f), new Size3(12f, 12f)),
                        color, 2f, 5));
                out.add(new TextShape(series.name, new Point2(row.left() + 18f, row.centerY()), labelFont, config.text, null, HAlign.Start,
                        VerticalAlignment.Middle, 6, 0f));
            }
        }
        return out.build();
    }
}
