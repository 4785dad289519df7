/*
 * Lays out a time-axis model as boxes keyed by NodeId, stacked from the top: an optional title, an
 * axis box, then one row per gantt element or per timing track. Time maps to x through a single
 * factor from scale, counted from a left column as wide as the longest label. Gantt rows fall
 * under section header boxes, and timing rows hold one box per state element and grow with the
 * state count for robust tracks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The layout of the time-axis IR ({@link ImageAction}: tasks or tracks over a time span, what the
 * layout pool knows as {@link ImageDiagram}) for the gantt and timing families (TimeSeriesDiagram
 * and TimelineRenderer build one from their measurer): title, axis, one row per task or track,
 * bars scaled to the span.
 */
public final class ImageRenderer implements LayoutAlgorithm {
    public static final long DAY = 86400000L;
    public final ComponentFactory host;
    public final FontSpec font = new FontSpec("sans-serif", 12.0f, 12);
    public final FontSpec titleFont = new FontSpec("sans-serif", 14.0f, 8);

    public ImageRenderer(ComponentFactory host) {
        this.host = host;
    }

    private boolean isGantt(ImageAction ir) {
        // The Mermaid gantt IR (ClusterBatch) is a gantt too.
        return ir instanceof ClusterBatch || "gantt".equals(PlantUmlPipelines.setting(ir, "plantuml.time.kind"))
                || "gantt".equals(PlantUmlPipelines.setting(ir, "plantuml.timeseries.kind"));
    }

    /** Pixels per time unit: 24 per day (gantt) or the span fitted to about 560 (timing). */
    private float scale(ImageAction ir) {
        // The span is at least 1, so the timing scale never divides by zero.
        long span = Math.max(1, ir.span.end - ir.span.start);
        if (isGantt(ir)) {
            // 24 px per day, so a ten-day gantt is 240 px wide.
            return 24f / DAY;
        }
        // Timing fits the span into 560 px, clamped to 0.05..8 px per unit: a span of 100 gives
        // 5.6, a span of 10 is held at 8, and a span of 20000 is held at 0.05, which makes it 1000
        // px.
        return Math.max(0.05f, Math.min(8f, 560f / span));
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 model, LayoutOptions options) {
        ImageAction ir = (ImageAction) model;
        Map boxes = new LinkedHashMap();
        float y = 16f;
        if (ir.title != null) {
            TextSize t = this.host.create(ir.title, this.titleFont, (Float) null);
            boxes.put(new NodeId("title"), new Bounds(new Point2(16f, y), new Size3(t.width, t.height)));
            y += t.height + 10f;
        }
        // The label column is at least 60 px wide, or the widest label plus 16 px of padding.
        float labelW = 60f;
        boolean gantt = isGantt(ir);
        if (gantt) {
            for (Object o : ir.elements) {
                labelW = Math.max(labelW, this.host.create(((TimeElement) o).label.text, this.font, (Float) null).width + 16f);
            }
        } else {
            for (Object o : ir.tracks) {
                labelW = Math.max(labelW, this.host.create(((LabelEntry) o).label.text, this.font, (Float) null).width + 16f);
            }
        }
        float x0 = 16f + labelW;
        float k = scale(ir);
        float width = (ir.span.end - ir.span.start) * k;
        float headerTop = y;
        // The axis box is at least 40 px wide, so a zero-length span still has an axis.
        boxes.put(new NodeId("axis"), new Bounds(new Point2(x0, headerTop), new Size3(Math.max(width, 40f), 20f)));
        y += 26f;
        if (gantt) {
            String lastSection = null;
            for (Object o : ir.elements) {
                TimeElement e = (TimeElement) o;
                // A section header is added only when trackId differs from the previous element's,
                // so elements must arrive grouped by section; a null trackId adds no header.
                if (e.trackId != null && !e.trackId.equals(lastSection)) {
                    boxes.put(new NodeId(e.trackId), new Bounds(new Point2(16f, y), new Size3(labelW + width, 20f)));
                    y += 24f;
                    lastSection = e.trackId;
                }
                float sx = x0 + (e.range.start - ir.span.start) * k;
                float ex = x0 + (e.range.end - ir.span.start) * k;
                // A milestone is a 16 px square centred on its start; other bars run from start to
                // end and are at least 2 px wide, so zero-length tasks stay visible.
                boolean milestone = "milestone".equals(e.payload.get("gantt.kind"));
                Bounds bar = milestone ? new Bounds(new Point2(sx - 8f, y + 2f), new Size3(16f, 16f))
                        : new Bounds(new Point2(sx, y + 2f), new Size3(Math.max(2f, ex - sx), 16f));
                boxes.put(new NodeId(e.id), bar);
                // Each element's label box sits in the left column, 8 px narrower than the column,
                // keyed by the id plus ":label".
                boxes.put(new NodeId(e.id + ":label"), new Bounds(new Point2(16f, y), new Size3(labelW - 8f, 20f)));
                y += 24f;
            }
        } else {
            for (Object o : ir.tracks) {
                LabelEntry tr = (LabelEntry) o;
                // The kind stays concise unless an element of this track names one; when several
                // do, the last one decides.
                String kind = "concise";
                Set<String> states = new LinkedHashSet<>();
                for (Object eo : ir.elements) {
                    TimeElement e = (TimeElement) eo;
                    // Message elements get no row box, so they are skipped here and again when the
                    // state boxes are placed.
                    if (tr.id.equals(e.trackId) && !"message".equals(e.payload.get("timing.kind"))) {
                        // TimelineRenderer's timing IR names the track kind "timing.trackKind".
                        Object given = e.payload.get("timing.kind");
                        kind = String.valueOf(given != null ? given : e.payload.get("timing.trackKind"));
                        states.add(e.label.text);
                    }
                }
                // Robust tracks get an 18 px band per distinct state label, with at least two
                // bands, plus 12 px: three states give 66 px. Every other kind is 36 px.
                float h = kind.equals("robust") ? Math.max(2, states.size()) * 18f + 12f : 36f;
                Bounds row = new Bounds(new Point2(16f, y), new Size3(labelW + width, h));
                boxes.put(new NodeId(tr.id), row);
                for (Object eo : ir.elements) {
                    TimeElement e = (TimeElement) eo;
                    if (tr.id.equals(e.trackId) && !"message".equals(e.payload.get("timing.kind"))) {
                        float sx = x0 + (e.range.start - ir.span.start) * k;
                        float ex = x0 + (e.range.end - ir.span.start) * k;
                        // State boxes are inset 6 px at the top and bottom of the row and are at
                        // least 1 px wide.
                        boxes.put(new NodeId(e.id), new Bounds(new Point2(sx, y + 6f), new Size3(Math.max(1f, ex - sx), h - 12f)));
                    }
                }
                y += h + 10f;
            }
        }
        Bounds all = PlantUmlPipelines.boundsOf(boxes.values(), 16f);
        // Only the boxes and the overall bounds are filled in; the list and map beside them stay
        // empty.
        return new LayoutResult(ir, boxes, new ArrayList(), new LinkedHashMap(), all, 0L, null);
    }
}
