/*
 * Turns a laid-out time IR into a list of drawing commands. render paints what both kinds share,
 * which is the background, title, axis labels and one row per track. It then hands gantt charts to
 * drawTasks and every other kind to drawSignals, which passes constraint and message elements on
 * to drawExtra. Every position comes from a LaidOutDiagram box looked up by id, and most elements
 * whose box is missing are skipped. Times become x positions by stretching the IR's span over the
 * axis width, and the class keeps no state between calls.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The drawing of TimelineRenderer's PlantUML gantt and timing diagrams (s7), over the time layout's
 * boxes (title, axis, gantt section rows, task bars and labels; timing track rows and state spans).
 * Gantt: background, closed days shaded, five axis ticks with dates, section rows, task bars in
 * their colour and style (TimelineRenderer.strokeStyle) with progress, milestones as diamonds,
 * dependency arrows, labels and notes. Timing: track labels, concise states as lanes with their
 * text (joined ends where spans abut), robust states as levels, binary/clock signals as high/low
 * lines (TimelineRenderer.statusColor), constraints as double arrows and messages as arrows.
 */
public final class TimelineLayoutStructural {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000); span times are read as epoch milliseconds
     * wherever whole days are worked out.
     */
    private static final long DAY = 86400000L;

    private TimelineLayoutStructural() {
    }

    public static List render(TimelineRenderer r, ImageAction ir, LaidOutDiagram laid) {
        DrawingBuilder out = new DrawingBuilder();
        DefaultStyle theme = r.theme;
        if (laid.bounds != null) {
            out.add(new FillRectCommand(laid.bounds, theme.background, 0f, 0));
        }
        Bounds title = laid.nodeBox("title");
        if (title != null && ir.title != null) {
            out.add(PlantUmlPipelines.text(ir.title, title.origin, r.titleFont, theme.text, 6));
        }
        Bounds axis = laid.nodeBox("axis");
        // Without an axis box or overall bounds there is no plot area, so the result holds at most
        // the background and the title.
        if (axis == null || laid.bounds == null) {
            return out.build();
        }
        boolean gantt = "gantt".equals(PlantUmlPipelines.setting(ir, "plantuml.timeseries.kind"));
        // The plot spans the axis box's width and runs from the axis's bottom edge down to 16
        // units above the diagram's bottom; closed-day shading and ticks are drawn inside it.
        float bottom = laid.bounds.bottom() - 16f;
        Bounds plot = Bounds.fromLTRB(axis.left(), axis.bottom(), axis.right(), bottom);
        if (gantt) {
            shadeClosedDays(r, ir, plot, out);
        }
        if (!"true".equals(PlantUmlPipelines.setting(ir, "timing.hideAxis"))) {
            r.drawTicks(plot, out);
            // A gantt labels the day nearest each tick at that day's own place, each day once and a
            // label's width apart.
            float k = axis.width() / Math.max(1L, ir.span.end - ir.span.start);
            float lastRight = Float.NEGATIVE_INFINITY;
            for (int i = 0; i < 5; i++) {
                // Five evenly spaced times, multiplying before dividing: a span of 0 to 1000 gives
                // 0, 250, 500, 750 and 1000.
                long t = ir.span.start + (ir.span.end - ir.span.start) * i / 4;
                // Rounds t to the nearest epoch day by adding half a day before flooring: 1.5 days
                // (129600000 ms) plus 43200000 is 172800000, which is day 2. Timing charts skip
                // this and keep day at 0.
                long day = gantt ? Math.floorDiv(t + DAY / 2, DAY) : 0L;
                String text = gantt ? LocalDate.ofEpochDay(day).toString() : String.valueOf(t);
                // A gantt label sits at that day's midnight, not at t, so it can be up to half a
                // day away from its tick; timing labels sit at even quarters of the axis.
                float x = gantt ? axis.left() + (day * DAY - ir.span.start) * k : axis.left() + axis.width() * i / 4f;
                float half = DiagramTextMeasurer.INSTANCE.create(text, r.noteFont, null).width / 2f;
                // Only gantt labels are thinned: a label whose left edge would come within 4 units
                // of the last drawn label's right edge is skipped, and lastRight moves only when a
                // label is drawn.
                if (gantt && x - half < lastRight + 4f) {
                    continue;
                }
                lastRight = x + half;
                out.add(new TextShape(text, new Point2(x, axis.centerY()), r.noteFont, theme.axisColor, null,
                        HAlign.Center, VerticalAlignment.Middle, 6, 0f));
            }
        }
        for (Object o : ir.tracks) {
            LabelEntry track = (LabelEntry) o;
            Bounds row = laid.nodeBox(track.id);
            if (row == null) {
                continue;
            }
            if (gantt) {
                // Gantt rows get a band that keeps the cluster fill's colour bits and sets the
                // alpha byte to 0x66, and the track label is drawn over it.
                out.add(new FillRectCommand(row, (theme.clusterFill & 0x00FFFFFF) | 0x66000000, 0f, 2));
            }
            out.add(new TextShape(TimelineRenderer.getLabel(track.label), new Point2(row.left() + 4f, row.centerY()), r.labelFont, theme.text, null,
                    HAlign.Start, VerticalAlignment.Middle, 6, 0f));
        }
        if (gantt) {
            drawTasks(r, ir, laid, out);
        } else {
            drawSignals(r, ir, laid, plot, out);
        }
        return out.build();
    }

    /**
     * gantt.closedWeekdays holds comma-separated java.time day-of-week numbers (1 Monday to 7
     * Sunday), and gantt.closedRanges holds |-separated start-end pairs in milliseconds. A value
     * that is not a number throws NumberFormatException out of render.
     */
    private static void shadeClosedDays(TimelineRenderer r, ImageAction ir, Bounds plot, DrawingBuilder out) {
        String weekdays = PlantUmlPipelines.setting(ir, "gantt.closedWeekdays");
        String ranges = PlantUmlPipelines.setting(ir, "gantt.closedRanges");
        if (weekdays == null && ranges == null) {
            return;
        }
        Set<Integer> closed = new HashSet<>();
        if (weekdays != null) {
            for (String d : weekdays.split(",")) {
                closed.add(Integer.parseInt(d.trim()));
            }
        }
        List<long[]> spans = new ArrayList<>();
        if (ranges != null) {
            for (String part : ranges.split("\\|")) {
                // Searching from index 1 lets a range start with a minus sign: "-100-200" splits
                // at index 4 into -100 and 200. A part with no later dash is ignored.
                int dash = part.indexOf('-', 1);
                if (dash > 0) {
                    spans.add(new long[] {Long.parseLong(part.substring(0, dash)), Long.parseLong(part.substring(dash + 1))});
                }
            }
        }
        int shade = (r.theme.clusterStroke & 0x00FFFFFF) | 0x33000000;
        // Starts at the epoch-day midnight at or before span.start; floorDiv rounds toward
        // negative infinity, so times before the epoch work too. The loop stops after 4000 days
        // even if the span runs on.
        long first = Math.floorDiv(ir.span.start, DAY) * DAY;
        for (long day = first; day < ir.span.end && day - first < 4000 * DAY; day += DAY) {
            boolean off = closed.contains(LocalDate.ofEpochDay(Math.floorDiv(day, DAY)).getDayOfWeek().getValue());
            for (long[] s : spans) {
                // A range includes its start and excludes its end, and it is tested only against
                // the day's midnight, so a range that begins mid-day does not shade that day.
                off |= day >= s[0] && day < s[1];
            }
            if (off) {
                float x0 = TimelineRenderer.timeToX(Math.max(day, ir.span.start), ir, plot);
                float x1 = TimelineRenderer.timeToX(Math.min(day + DAY, ir.span.end), ir, plot);
                out.add(new FillRectCommand(Bounds.fromLTRB(x0, plot.top(), x1, plot.bottom()), shade, 0f, 1));
            }
        }
    }

    private static void drawTasks(TimelineRenderer r, ImageAction ir, LaidOutDiagram laid, DrawingBuilder out) {
        DefaultStyle theme = r.theme;
        for (Object o : ir.elements) {
            TimeElement e = (TimeElement) o;
            Bounds label = laid.nodeBox(e.id + ":label");
            if (label != null) {
                out.add(new TextShape(TimelineRenderer.getLabel(e.label), new Point2(label.left(), label.centerY()), r.labelFont, theme.text,
                        Float.valueOf(label.width()), HAlign.Start, VerticalAlignment.Middle, 6, 0f));
            }
            Bounds bar = laid.nodeBox(e.id);
            if (bar == null) {
                continue;
            }
            int color = TimelineRenderer.parseColor((String) e.attributes.get("gantt.color"));
            // The bar border and the progress fill share this colour, which DiagramParser.dimColor
            // derives from the task colour with 0.35.
            int border = DiagramParser.dimColor(0.35f, color);
            if ("milestone".equals(e.attributes.get("gantt.kind"))) {
                // A milestone is a diamond in the theme's text colour inside the bar box; it gets
                // no progress fill and no outline.
                PathShape diamond = ShapePaths.diamond(bar);
                out.add(new FillPathCommand(diamond, theme.text, 4));
            } else {
                out.add(new FillRectCommand(bar, color, 3f, 3));
                Object progress = e.attributes.get("gantt.progress");
                if (progress != null) {
                    // gantt.progress is a percentage clamped to 0..100: "40" fills 0.4 of the
                    // bar's width from its left edge and "150" fills all of it. A non-numeric
                    // value throws NumberFormatException.
                    float f = Math.max(0f, Math.min(100f, Float.parseFloat(progress.toString()))) / 100f;
                    out.add(new FillRectCommand(new Bounds(bar.origin, new Size3(bar.width() * f, bar.height())), border, 3f, 4));
                }
                out.add(new StrokeRectCommand(bar, TimelineRenderer.strokeStyle(e), border, 3f, 5));
            }
            r.drawNote(e, bar, out);
            for (Object dep : e.dependencies) {
                Bounds from = laid.nodeBox(((NodeId) dep).id);
                if (from == null) {
                    continue;
                }
                Point2 a = new Point2(from.right(), from.centerY());
                Point2 b = new Point2(bar.left(), bar.centerY());
                // The arrow leaves the predecessor's right edge and runs 6 units right. It then
                // turns to the task's centre line and ends at the task's left edge, with the head
                // on that last leg.
                Point2 corner = new Point2(a.x + 6f, b.y);
                out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(a, new Point2(a.x + 6f, a.y), corner, b)),
                        new StrokeStyle(1.2f, null, "round", "round"), theme.axisColor, 5));
                out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(corner, b, 6f), theme.axisColor, 5));
            }
        }
    }

    private static void drawSignals(TimelineRenderer r, ImageAction ir, LaidOutDiagram laid, Bounds plot, DrawingBuilder out) {
        DefaultStyle theme = r.theme;
        StrokeStyle line = new StrokeStyle(1.5f, null, "round", "round");
        for (Object o : ir.tracks) {
            LabelEntry track = (LabelEntry) o;
            // The distinct timing.state values of this track, in element order. On robust and
            // analog tracks the first value is drawn lowest and the last highest.
            List<String> levels = new ArrayList<>();
            for (Object eo : ir.elements) {
                TimeElement e = (TimeElement) eo;
                if (track.id.equals(e.group) && e.attributes.get("timing.state") != null && !levels.contains(e.attributes.get("timing.state"))) {
                    levels.add((String) e.attributes.get("timing.state"));
                }
            }
            for (Object eo : ir.elements) {
                TimeElement e = (TimeElement) eo;
                if (!track.id.equals(e.group)) {
                    continue;
                }
                Bounds b = laid.nodeBox(e.id);
                if (b == null) {
                    continue;
                }
                Object extra = e.attributes.get("timing.track");
                if (extra != null) {
                    drawExtra(r, ir, laid, plot, e, b, extra.toString(), out);
                    continue;
                }
                String state = (String) e.attributes.get("timing.state");
                String kind = String.valueOf(e.attributes.get("timing.trackKind"));
                int color = TimelineRenderer.statusColor(state);
                if (kind.equals("concise")) {
                    if (e.attributes.get("timing.boundary") != null) {
                        continue;
                    }
                    // Where hasConciseOverlap reports a neighbour on that side, the end is pointed
                    // by up to 4 units, but never more than half the width, so the two points
                    // cannot cross. Otherwise that end stays flat.
                    float sl = TimelineRenderer.hasConciseOverlap(ir, e, true) ? Math.min(4f, b.width() / 2f) : 0f;
                    float sr = TimelineRenderer.hasConciseOverlap(ir, e, false) ? Math.min(4f, b.width() / 2f) : 0f;
                    PathShape lane = PlantUmlPipelines.polygon(new Point2(b.left(), b.centerY()), new Point2(b.left() + sl, b.top()),
                            new Point2(b.right() - sr, b.top()), new Point2(b.right(), b.centerY()), new Point2(b.right() - sr, b.bottom()),
                            new Point2(b.left() + sl, b.bottom()));
                    out.add(new FillPathCommand(lane, (color & 0x00FFFFFF) | 0x40000000, 3));
                    out.add(new StrokePathCommand(lane, line, color, 4));
                    out.add(new TextShape(TimelineRenderer.getLabel(e.label), b.center(), r.noteFont, theme.text,
                            Float.valueOf(Math.max(4f, b.width() - 8f)), HAlign.Center, VerticalAlignment.Middle, 6, 0f));
                } else {
                    float y;
                    if (kind.equals("robust") || kind.equals("analog")) {
                        int li = levels.indexOf(state);
                        // Levels split the row evenly: with 3 levels and a height of 30, the
                        // states sit at the bottom, at bottom - 15 and at the top. A single level
                        // sits at the centre.
                        y = levels.size() <= 1 ? b.centerY() : b.bottom() - li * (b.height() / (levels.size() - 1));
                        out.add(new TextShape(state, new Point2(b.left() + 3f, y - 2f), r.noteFont, theme.text, null, HAlign.Start,
                                VerticalAlignment.Bottom, 6, 0f));
                    } else {
                        // Binary, clock and any other kind draw one flat line, at the top when the
                        // state's status colour is exactly this value and at the bottom otherwise.
                        y = TimelineRenderer.statusColor(state) == -12345273 ? b.top() : b.bottom();
                    }
                    out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(b.left(), b.top()), new Point2(b.left(), b.bottom()))),
                            new StrokeStyle(0.5f, null, "butt", "miter"), theme.axisColor, 3));
                    out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(b.left(), y), new Point2(b.right(), y))), line, color, 4));
                }
            }
        }
    }

    /** A constraint (a double arrow over its span with its text) or a message (an arrow between the two tracks' rows). */
    private static void drawExtra(TimelineRenderer r, ImageAction ir, LaidOutDiagram laid, Bounds plot, TimeElement e, Bounds b, String kind,
            DrawingBuilder out) {
        DefaultStyle theme = r.theme;
        StrokeStyle line = new StrokeStyle(1.2f, null, "round", "round");
        // Both ends come from the element's own span through timeToX, not from its box b, which
        // only supplies the y when no row box is found.
        float x0 = TimelineRenderer.timeToX(e.span.start, ir, plot);
        float x1 = TimelineRenderer.timeToX(e.span.end, ir, plot);
        Point2 a;
        Point2 c;
        if (kind.equals("events")) {
            // A message runs between the rows of its from and to participants, and each end falls
            // back to b's centre line when that row has no box.
            Bounds fromRow = laid.nodeBox("timing:track:" + e.attributes.get("timing.from"));
            Bounds toRow = laid.nodeBox("timing:track:" + e.attributes.get("timing.to"));
            a = new Point2(x0, fromRow != null ? fromRow.centerY() : b.centerY());
            c = new Point2(x1, toRow != null ? toRow.centerY() : b.centerY());
        } else {
            a = new Point2(x0, b.centerY());
            c = new Point2(x1, b.centerY());
            // A constraint also gets a head at its start, pointing back from c to a, which makes
            // the arrow double-headed.
            out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(c, a, 6f), theme.axisColor, 7));
        }
        out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(a, c)), line, theme.axisColor, 7));
        out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(a, c, 6f), theme.axisColor, 7));
        String text = TimelineRenderer.getLabel(e.label);
        if (text != null && !text.isEmpty()) {
            // The text is centred over the arrow's midpoint, 3 units above the higher of the two
            // ends.
            out.add(new TextShape(text, new Point2((a.x + c.x) / 2f, Math.min(a.y, c.y) - 3f), r.noteFont, theme.noteColor, null, HAlign.Center,
                    VerticalAlignment.Bottom, 8, 0f));
        }
    }
}
