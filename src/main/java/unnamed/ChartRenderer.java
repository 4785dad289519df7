/*
 * Turns a pie ChartData into a LayoutResult of named boxes, then separately into draw commands
 * that look those boxes up by name. layout measures the title and legend labels with the host,
 * places the pie and legend for the chosen legend side, records a tiny marker box at each slice's
 * label point, and finally centres the title over the overall bounds. renderPie recomputes the
 * same angles from the slice values, so layout and drawing agree only while both walk the slices
 * in the same order from the same start angle. Negative slice values count as zero throughout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out and draws a pie chart IR ({@link ChartData}: slices of {@link PieEntry}): the title on
 * top, the pie (radius 120), and the legend (one row per slice) beside it: right by default, or as
 * "plantuml.chart.legend" says (left, right, top, bottom, none). Node boxes: "title", "pie",
 * "legend:i" (row i), "slice:i" (where slice i's value text sits).
 */
public class ChartRenderer implements LayoutAlgorithm {
    public static final float RADIUS = 120f;
    public static final float MARGIN = 16f;
    public static final FontSpec TITLE_FONT = new FontSpec("sans-serif", 14.0f, 8);
    public static final FontSpec LABEL_FONT = new FontSpec("sans-serif", 12.0f, 12);

    /**
     * Never null: the constructor falls back to the shared measurer when no host is given.
     */
    public final ComponentFactory host;

    public ChartRenderer(DiagramHost host) {
        // A host that is already a ComponentFactory is used directly, any other host is wrapped in
        // a lambda that forwards to its create, and a null host gets DiagramTextMeasurer.INSTANCE.
        this.host = host instanceof ComponentFactory ? (ComponentFactory) host
                : host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        // The previous result is ignored, and the IR must be ChartData; any other IR type throws
        // ClassCastException at this cast.
        return layout((ChartData) ir, options);
    }

    public final LayoutResult layout(ChartData ir, LayoutOptions options) {
        Map boxes = new LinkedHashMap();
        String legendPos = legendPosition(ir);
        float y = MARGIN;
        Bounds titleBox = null;
        // Only a non-empty title gets a box, and it pushes everything below it down by its height
        // plus a 12 gap.
        if (ir.title != null && !ir.title.isEmpty()) {
            TextSize t = this.host.create(ir.title, TITLE_FONT, (Float) null);
            titleBox = new Bounds(new Point2(MARGIN, y), new Size3(t.width, t.height));
            y += t.height + 12f;
        }
        // legend rows
        List<Size3> rows = new ArrayList<>();
        float legendW = 0f;
        float legendH = 0f;
        // With the legend off, rows stay empty and legendW and legendH stay 0, so no legend boxes
        // are produced.
        if (!"none".equals(legendPos)) {
            for (Object o : ir.slices) {
                PieEntry e = (PieEntry) o;
                TextSize t = this.host.create(e.label.text, LABEL_FONT, (Float) null);
                // Each row is at least 16 high, and its width is a 12 swatch, a 6 gap and the
                // label, which matches where renderPie draws them. legendH counts a 6 gap after
                // every row, including the last.
                float h = Math.max(16f, t.height);
                rows.add(new Size3(12f + 6f + t.width, h));
                legendW = Math.max(legendW, 12f + 6f + t.width);
                legendH += h + 6f;
            }
        }
        float pieSize = 2 * RADIUS;
        float pieX = MARGIN;
        float pieY = y;
        float legendX;
        float legendY;
        // Worked example for a right legend with no title: the pie sits at (16, 16) with size 240,
        // and the legend x is 16 + 240 + 24 = 280. Three 16-high rows give legendH = 66, so
        // legendY = 16 + (240 - 66) / 2 = 103. A legend taller than the pie is not centred but
        // starts at the pie's top.
        switch (legendPos) {
            case "left":
                legendX = MARGIN;
                legendY = y + Math.max(0f, (pieSize - legendH) / 2f);
                // The pie shifts right by the legend width plus a 24 gap.
                pieX = MARGIN + legendW + 24f;
                break;
            case "top":
                legendX = MARGIN;
                legendY = y;
                // The pie moves down below the legend, with a 12 gap.
                pieY = y + legendH + 12f;
                break;
            case "bottom":
                legendX = MARGIN;
                // The legend starts 16 below the pie, and the pie stays where it is.
                legendY = y + pieSize + 16f;
                break;
            // "none" also lands here, but with no rows only the pie and the slice markers are
            // placed.
            default:
                legendX = MARGIN + pieSize + 24f;
                legendY = y + Math.max(0f, (pieSize - legendH) / 2f);
                break;
        }
        if (titleBox != null) {
            boxes.put(new NodeId("title"), titleBox);
        }
        Bounds pie = new Bounds(new Point2(pieX, pieY), new Size3(pieSize, pieSize));
        boxes.put(new NodeId("pie"), pie);
        float ry = legendY;
        for (int i = 0; i < rows.size(); i++) {
            Size3 s = rows.get(i);
            boxes.put(new NodeId("legend:" + i), new Bounds(new Point2(legendX, ry), s));
            ry += s.height + 6f;
        }
        // value text positions in the middle of each slice
        double total = total(ir.slices);
        // The angles match renderPie: they start at -π/2 and advance by each slice's share of 2π.
        // With values 1 and 3, the sweeps are π/2 and 3π/2.
        double angle = -Math.PI / 2;
        Point2 center = pie.center();
        for (int i = 0; i < ir.slices.size(); i++) {
            double v = Math.max(0.0, ((PieEntry) ir.slices.get(i)).value);
            double sweep = total > 0 ? v / total * 2 * Math.PI : 0.0;
            // The marker sits at 0.62 of the radius along the slice's mid-angle, the same point
            // where renderPie centres the percentage.
            Point2 mid = PieParser.pointOnArc(center, RADIUS * 0.62f, angle + sweep / 2);
            boxes.put(new NodeId("slice:" + i), new Bounds(new Point2(mid.x - 1f, mid.y - 1f), new Size3(2f, 2f)));
            angle += sweep;
        }
        Bounds all = PlantUmlPipelines.boundsOf(boxes.values(), MARGIN);
        // The title is centred only when it is narrower than the content width, meaning the
        // overall width minus both margins; a wider title keeps its left position. Re-putting the
        // same key replaces the box but keeps its place in the map's order.
        if (titleBox != null && titleBox.width() < all.width() - 2 * MARGIN) {
            // centre the title over the chart
            Bounds centered = new Bounds(new Point2(all.left() + (all.width() - titleBox.width()) / 2f, titleBox.top()), titleBox.size);
            boxes.put(new NodeId("title"), centered);
        }
        return new LayoutResult(ir, boxes, new ArrayList(), new LinkedHashMap(), all, 0L, null);
    }

    /** Where the legend goes: "plantuml.chart.legend" (left, right, top, bottom, none), right by default. */
    public static String legendPosition(Object ir) {
        // Matching is exact, so any other spelling, capitalisation or spacing falls back to
        // "right".
        String v = PlantUmlPipelines.setting(ir, "plantuml.chart.legend");
        if (v == null) {
            return "right";
        }
        switch (v) {
            case "left":
            case "top":
            case "bottom":
            case "none":
                return v;
            default:
                return "right";
        }
    }

    static double total(List slices) {
        // Negative values add 0, so a negative slice neither shrinks the others' shares nor gets a
        // wedge.
        double total = 0;
        for (Object o : slices) {
            total += Math.max(0.0, ((PieEntry) o).value);
        }
        return total;
    }

    /**
     * The draw commands of a laid-out pie: background, title, one filled and outlined wedge per
     * slice (from 12 o'clock, clockwise; colour "plantuml.chart.sliceColor.i" or the palette), the
     * share in percent inside wedges wide enough, and the legend (swatch and label per slice).
     */
    public static List renderPie(ChartData ir, LayoutResult laid, PieSettings colors, FontSpec titleFont, FontSpec labelFont) {
        DrawingBuilder out = new DrawingBuilder();
        // The background fills the whole laid-out bounds first, so everything added later draws
        // over it.
        out.add(new FillRectCommand(laid.bounds, colors.background, 0f, 0));
        Bounds titleBox = laid.nodeBox("title");
        if (titleBox != null && ir.title != null) {
            out.add(PlantUmlPipelines.text(ir.title, titleBox.origin, titleFont, colors.text, 5));
        }
        Bounds pie = laid.nodeBox("pie");
        // Without a pie box, only the background and title are drawn.
        if (pie == null) {
            return out.build();
        }
        Point2 center = pie.center();
        // The radius is taken from the laid-out box rather than from RADIUS, so it follows
        // whatever size layout gave the pie.
        float radius = pie.width() / 2f;
        double total = total(ir.slices);
        StrokeStyle border = new StrokeStyle(1.5f, null, "round", "round");
        // With nothing positive to show, only an outline circle is stroked; the loop below then
        // draws no wedges but still draws the legend rows.
        if (total <= 0) {
            out.add(new StrokePathCommand(PieParser.arcPath(center, radius, 0.0, 2 * Math.PI), border, colors.sliceBorder, 2));
        }
        double angle = -Math.PI / 2;
        for (int i = 0; i < ir.slices.size(); i++) {
            PieEntry e = (PieEntry) ir.slices.get(i);
            int color = sliceColor(ir, colors, i);
            double v = Math.max(0.0, e.value);
            double sweep = total > 0 ? v / total * 2 * Math.PI : 0.0;
            if (sweep > 0) {
                // A slice holding the whole total is drawn as a closed circle rather than an arc
                // path, so its outline has no radius line from the centre.
                PathShape wedge = v >= total ? circle(center, radius) : PieParser.arcPath(center, radius, angle, angle + sweep);
                out.add(new FillPathCommand(wedge, color, 1));
                out.add(new StrokePathCommand(wedge, border, colors.sliceBorder, 2));
                // Percent text is drawn only for wedges wider than 0.3 rad, about 4.8% of the pie.
                // For example, values 1 and 19 give the first slice a sweep of 0.314, which is
                // just enough.
                if (sweep > 0.3) {
                    Point2 mid = PieParser.pointOnArc(center, radius * 0.62f, angle + sweep / 2);
                    String pct = formatPercent(v * 100.0 / total);
                    out.add(PlantUmlPipelines.centeredText(pct, mid, labelFont, contrastText(color), 4));
                }
            }
            // The angle advances even for zero-sweep slices, by 0, so index i stays aligned with
            // the legend rows and the layout markers.
            angle += sweep;
            Bounds row = laid.nodeBox("legend:" + i);
            if (row != null) {
                // The 12×12 swatch is vertically centred in the row, and the label starts 18 in,
                // which is the swatch plus the 6 gap that layout counted in the row width.
                Bounds swatch = new Bounds(new Point2(row.left(), row.top() + (row.height() - 12f) / 2f), new Size3(12f, 12f));
                out.add(new FillRectCommand(swatch, color, 2f, 3));
                out.add(new TextShape(e.label.text, new Point2(row.left() + 18f, row.centerY()), labelFont, colors.text, null, HAlign.Start,
                        VerticalAlignment.Middle, 4, 0f));
            }
        }
        return out.build();
    }

    /** A slice's colour: "plantuml.chart.sliceColor.i" when set and readable, else the palette's. */
    public static int sliceColor(Object ir, PieSettings colors, int index) {
        Integer c = PlantUmlPipelines.colorOf(PlantUmlPipelines.setting(ir, "plantuml.chart.sliceColor." + index));
        // An unset or unreadable setting falls back to the palette's colour for that index.
        return c != null ? c : colors.slice(index);
    }

    /** A full circle as four cubic quarter arcs. */
    public static PathShape circle(Point2 center, float radius) {
        // The arc's commands are copied into a new list, so the edits below leave the arc path
        // itself unchanged.
        List segs = new ArrayList(PieParser.arcPath(center, radius, 0.0, 2 * Math.PI).commands);
        // drop the leading move to the centre and line to the rim: start on the rim instead
        segs.remove(0);
        // After the removal, the line to the rim sits at index 0; replacing it with a move makes
        // the path start on the rim at angle 0.
        segs.set(0, new MoveTo(PieParser.pointOnArc(center, radius, 0.0)));
        return new PathShape(segs);
    }

    static String formatPercent(double pct) {
        // Rounds to one decimal place, and whole numbers drop the decimal: 25.0 gives "25%" and
        // 33.333 gives "33.3%".
        double rounded = Math.round(pct * 10.0) / 10.0;
        if (rounded == Math.rint(rounded)) {
            return (long) rounded + "%";
        }
        return rounded + "%";
    }

    /** Black or white, whichever reads better on the colour. */
    public static int contrastText(int argb) {
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        // Weighted brightness ranges from 0 to 255, and alpha is ignored. Pure red gives 76.2, so
        // white text is used; pure yellow gives 225.9, so black text is used.
        double luminance = 0.299 * r + 0.587 * g + 0.114 * b;
        return luminance > 150 ? 0xFF000000 : 0xFFFFFFFF;
    }
}
