/*
 * Converts a sequence IR and its layout into a list of draw commands. render first pairs events
 * with positions: every non-note event takes the next edge route in order, every drawn note takes
 * the next "note#n" cluster box, and activation events take neither. It then draws in passes:
 * background, fragments with their else lines, lifelines, activation bars, participant heads, and
 * finally messages, dividers, delays and notes. Each command carries a z value that decides
 * stacking, colours come from the theme defaults, and the fonts are fixed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Draws a laid-out sequence diagram ({@link ListData} with a {@link SequenceDiagramLayout} result):
 * background, fragment frames (kind tab, guard, else separators), lifelines, activation bars,
 * participant heads by kind (box, actor figure, database cylinder, ...), messages (solid or dashed
 * line, head, label above; self messages as a loop), dividers, delays and notes. Colours come from
 * the theme's diagram defaults.
 */
public final class PlantUmlSequenceRenderer implements Function2 {
    public final ComponentFactory host;
    public final DefaultStyle colors;
    public final FontSpec participantFont;
    public final FontSpec messageFont;
    public final FontSpec noteFont;
    public final int noteFill;

    public PlantUmlSequenceRenderer(ComponentFactory host, DiagramTheme theme) {
        this.host = host;
        // A null theme falls back to DiagramTheme.LIGHT.
        this.colors = DefaultStyle.of(theme != null ? theme : DiagramTheme.LIGHT);
        this.participantFont = new FontSpec("sans-serif", 13.0f, 400, false);
        this.messageFont = new FontSpec("sans-serif", 11.0f, 400, false);
        this.noteFont = new FontSpec("sans-serif", 11.0f, 400, false);
        // Notes keep PlantUML's pale yellow on light backgrounds and take the secondary fill on dark ones.
        this.noteFill = luminance(this.colors.background) > 0.5f ? 0xFFFBFB77 : this.colors.secondaryFill;
    }

    /**
     * A weighted sum of the red, green and blue channels scaled to 0..1, ignoring alpha. Opaque
     * white gives 1.0 and black gives 0.0, so 0.5 splits light from dark.
     */
    private static float luminance(int argb) {
        return (((argb >> 16) & 255) * 0.2126f + ((argb >> 8) & 255) * 0.7152f + (argb & 255) * 0.0722f) / 255f;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        // This is the render function handed to the drawer; the casts expect ListData and
        // LayoutResult.
        return render((ListData) ir, (LayoutResult) laidOut);
    }

    /** The draw commands of the diagram, sorted by z. */
    public List render(ListData ir, LayoutResult laid) {
        DrawingBuilder out = new DrawingBuilder();
        Bounds all = laid.bounds;
        out.add(new FillRectCommand(all, colors.background, 0f, 0));
        // thin is used for frames and outlines; dashed, with 5 on and 4 off, is used for lifelines
        // and else separators.
        StrokeStyle thin = new StrokeStyle(1f, null, 14);
        StrokeStyle dashed = new StrokeStyle(1f, List.of(5f, 4f), "butt", "round");

        // Row positions of the events that have one: messages, dividers and delays by their route,
        // notes by their box.
        Map<SequenceEvent, Float> rowY = new HashMap<>();
        // The counters advance even when a route or box is missing, so the k-th non-note event
        // always pairs with the k-th route and the n-th drawn note with "note#n". rowY is keyed by
        // event, which lets fragment sections find rows through their item lists.
        List routes = laid.edgeRoutes;
        int routeIndex = 0;
        int noteIndex = 0;
        for (Object o : ir.events) {
            SequenceEvent e = (SequenceEvent) o;
            if (e.kind != EventKind.Note) {
                if (routeIndex < routes.size()) {
                    rowY.put(e, ((Point2) ((EdgeRoute) routes.get(routeIndex)).points.get(0)).y);
                }
                routeIndex++;
            } else if (e.activate == e.deactivate) {
                Bounds box = laid.clusterBox("note#" + noteIndex);
                if (box != null) {
                    rowY.put(e, box.centerY());
                }
                noteIndex++;
            }
        }

        // Fragments.
        for (int i = 0; i < ir.fragments.size(); i++) {
            Object f = ir.fragments.get(i);
            // Fragment i is drawn in the layout's "frag#i" cluster box; entries without a box, or
            // that are not FragmentBlocks, are skipped.
            Bounds box = laid.clusterBox("frag#" + i);
            if (!(f instanceof FragmentBlock) || box == null) {
                continue;
            }
            FragmentBlock frag = (FragmentBlock) f;
            out.add(new StrokeRectCommand(box, thin, colors.stroke, 0f, 1));
            String kind = frag.kind;
            MeasuredText kt = host.create(kind, messageFont, null);
            // The kind tab is sized from the measured kind text. A kind 20 wide and 14 high gives
            // a 36 by 20 tab, with its lower right corner cut by 5 units.
            float tabW = kt.width + 16f;
            float tabH = kt.height + 6f;
            Point2 o = box.origin;
            out.add(new FillPathCommand(PathShape.polyline(List.of(o, new Point2(o.x + tabW, o.y), new Point2(o.x + tabW, o.y + tabH - 5f),
                    new Point2(o.x + tabW - 5f, o.y + tabH), new Point2(o.x, o.y + tabH), o)), colors.clusterFill, 1));
            // This outline leaves out the tab's top and left edges, because the frame rectangle
            // already draws them.
            out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(o.x + tabW, o.y), new Point2(o.x + tabW, o.y + tabH - 5f),
                    new Point2(o.x + tabW - 5f, o.y + tabH), new Point2(o.x, o.y + tabH))), thin, colors.stroke, 1));
            out.add(new TextShape(kind, new Point2(o.x + 8f, o.y + 3f), FontSpec.copy(messageFont, null, messageFont.size, 700, false, 9),
                    colors.text, Float.valueOf(tabW), HAlign.Start, VerticalAlignment.Top, 3, 0f));
            // The guard goes in brackets to the right of the tab, with at least 20 units of width.
            if (frag.label != null && !frag.label.isEmpty()) {
                out.add(new TextShape("[" + frag.label + "]", new Point2(o.x + tabW + 8f, o.y + 3f), messageFont, colors.text,
                        Float.valueOf(Math.max(20f, box.width() - tabW - 16f)), HAlign.Start, VerticalAlignment.Top, 3, 0f));
            }
            // Each else separator sits 18 above the row of the first item, at or after the
            // section's start index, that has a row. A section with no positioned item draws
            // nothing.
            for (Object sec : frag.sections) {
                List section = (List) sec;
                int start = (Integer) section.get(0);
                Float y = null;
                for (int k = start; k < frag.items.size() && y == null; k++) {
                    y = rowY.get(frag.items.get(k));
                }
                if (y == null) {
                    continue;
                }
                float lineY = y - 18f;
                out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(box.left(), lineY), new Point2(box.right(), lineY))),
                        dashed, colors.stroke, 1));
                String guard = (String) section.get(1);
                if (guard != null && !guard.isEmpty()) {
                    out.add(new TextShape("[" + guard + "]", new Point2(box.left() + 8f, lineY + 2f), messageFont, colors.text,
                            Float.valueOf(box.width() - 16f), HAlign.Start, VerticalAlignment.Top, 3, 0f));
                }
            }
        }

        // Lifelines.
        float bottom = all.bottom() - 20f;
        for (Object p : ir.participants) {
            Participant part = (Participant) p;
            Bounds head = laid.nodeBox(part.id);
            if (head == null) {
                continue;
            }
            out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(head.centerX(), head.bottom()),
                    new Point2(head.centerX(), bottom))), dashed, colors.stroke, 2));
        }

        // Activation bars.
        for (Object k : laid.clusterBounds.keySet()) {
            String id = ((NodeId) k).id;
            if (id.contains("#act#")) {
                Bounds bar = (Bounds) laid.clusterBounds.get(k);
                out.add(new FillRectCommand(bar, colors.clusterFill, 0f, 5));
                out.add(new StrokeRectCommand(bar, thin, colors.stroke, 0f, 5));
            }
        }

        // Participant heads.
        for (Object p : ir.participants) {
            Participant part = (Participant) p;
            Bounds head = laid.nodeBox(part.id);
            if (head != null) {
                participant(part, head, out);
            }
        }

        // Messages, dividers and delays.
        routeIndex = 0;
        noteIndex = 0;
        for (Object o : ir.events) {
            SequenceEvent e = (SequenceEvent) o;
            if (e.kind == EventKind.Note) {
                if (e.activate == e.deactivate) {
                    Bounds box = laid.clusterBox("note#" + noteIndex);
                    if (box != null) {
                        note(e.text(), box, out);
                    }
                    noteIndex++;
                }
                continue;
            }
            // Once the routes run out, the loop stops, so no later event is drawn, notes included.
            if (routeIndex >= routes.size()) {
                break;
            }
            EdgeRoute route = (EdgeRoute) routes.get(routeIndex++);
            // Only a route's first and last points are used, and dividers and delays need just the
            // first point's y.
            Point2 a = (Point2) route.points.get(0);
            Point2 b = (Point2) route.points.get(route.points.size() - 1);
            switch (e.kind) {
                case Divider:
                    divider(e.text(), all, a.y, out);
                    break;
                case Delay:
                    // Empty delays, such as "|||" spacers, only take up vertical space.
                    if (!e.text().isEmpty()) {
                        out.add(new TextShape(e.text(), new Point2(all.centerX(), a.y), messageFont, colors.edgeText, Float.valueOf(all.width() - 40f),
                                HAlign.Center, VerticalAlignment.Middle, 9, 0f));
                    }
                    break;
                default:
                    message(e, a, b, out);
                    break;
            }
        }
        return out.build();
    }

    private void participant(Participant p, Bounds head, DrawingBuilder out) {
        String label = DiagramLabel.textOf(p.label);
        // A null or empty label falls back to the id.
        if (label == null || label.isEmpty()) {
            label = p.id;
        }
        StrokeStyle s = new StrokeStyle(1.5f, null, 14);
        // Heads are drawn inset in their column: the layout's column is the whole lane width.
        float w = Math.min(head.width() - 20f, host.create(label, participantFont, null).width + 24f);
        Bounds box = new Bounds(new Point2(head.centerX() - w / 2f, head.top()), new Size3(w, head.height()));
        switch (p.kind) {
            case Actor: {
                // The actor is a stick figure drawn down from the column top: a head circle of
                // radius 5, the body to 22, the arms at 15 and the legs to 30. Its name sits at
                // the bottom of the head box, and the early return means no box or centred label
                // is added.
                float cx = head.centerX();
                float top = head.top();
                float headR = 5f;
                out.add(new StrokePathCommand(ShapePaths.circle(new Point2(cx, top + headR + 1f), headR), s, colors.stroke, 6));
                out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(cx, top + 2f * headR + 1f), new Point2(cx, top + 22f))), s,
                        colors.stroke, 6));
                out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(cx - 8f, top + 15f), new Point2(cx + 8f, top + 15f))), s,
                        colors.stroke, 6));
                out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(cx - 7f, top + 30f), new Point2(cx, top + 22f),
                        new Point2(cx + 7f, top + 30f))), s, colors.stroke, 6));
                out.add(new TextShape(label, new Point2(cx, head.bottom()), participantFont, colors.text, Float.valueOf(head.width() - 8f),
                        HAlign.Center, VerticalAlignment.Bottom, 7, 0f));
                return;
            }
            case Database: {
                PathShape cyl = ShapePaths.cylinder(box);
                out.add(new FillPathCommand(cyl, colors.fill, 6));
                out.add(new StrokePathCommand(cyl, s, colors.stroke, 6));
                out.add(new StrokePathCommand(ShapePaths.cylinderRim(box), s, colors.stroke, 6));
                break;
            }
            case Collections: {
                // A second box, offset 4 right and 4 up, is drawn first so that it appears behind
                // the front box.
                Bounds back = box.translate(4f, -4f);
                out.add(new FillRectCommand(back, colors.fill, 0f, 6));
                out.add(new StrokeRectCommand(back, s, colors.stroke, 0f, 6));
                out.add(new FillRectCommand(box, colors.fill, 0f, 6));
                out.add(new StrokeRectCommand(box, s, colors.stroke, 0f, 6));
                break;
            }
            case Control:
            case Entity:
            case Boundary:
            case Queue: {
                // Queue passes half the height as the corner rounding, giving fully round ends.
                // Control, entity and boundary pass 10, and the default box passes 3.
                float r = box.height() / 2f;
                out.add(new FillRectCommand(box, colors.fill, p.kind == ParticipantKind.Queue ? r : 10f, 6));
                out.add(new StrokeRectCommand(box, s, colors.stroke, p.kind == ParticipantKind.Queue ? r : 10f, 6));
                break;
            }
            default:
                out.add(new FillRectCommand(box, colors.fill, 3f, 6));
                out.add(new StrokeRectCommand(box, s, colors.stroke, 3f, 6));
                break;
        }
        out.add(new TextShape(label, box.center(), participantFont, colors.text, Float.valueOf(box.width() - 8f), HAlign.Center,
                VerticalAlignment.Middle, 7, 0f));
    }

    private void message(SequenceEvent e, Point2 a, Point2 b, DrawingBuilder out) {
        // Messages are stroked at z 8 with their labels at z 9, above heads and bars.
        StrokeStyle line = e.dashed ? new StrokeStyle(1.2f, List.of(6f, 4f), "butt", "round") : new StrokeStyle(1.2f, null, 14);
        int color = colors.edge;
        String text = e.text();
        // Endpoints within half a unit on x count as a self message.
        if (Math.abs(a.x - b.x) < 0.5f) {
            // A message to itself: a loop to the right of the lifeline.
            Point2 p0 = new Point2(a.x + 6f, a.y - 8f);
            Point2 p1 = new Point2(a.x + 40f, a.y - 8f);
            Point2 p2 = new Point2(a.x + 40f, a.y + 8f);
            Point2 p3 = new Point2(a.x + 6f, a.y + 8f);
            out.add(new StrokePathCommand(PathShape.polyline(List.of(p0, p1, p2, p3)), line, color, 8));
            head(e.head, p2, p3, color, out);
            if (!text.isEmpty()) {
                out.add(new TextShape(text, new Point2(a.x + 46f, a.y), messageFont, colors.edgeText, Float.valueOf(220f), HAlign.Start,
                        VerticalAlignment.Middle, 9, 0f));
            }
            return;
        }
        Point2 start = new Point2(a.x, a.y);
        Point2 end = new Point2(b.x, b.y);
        out.add(new StrokePathCommand(PathShape.polyline(List.of(start, end)), line, color, 8));
        head(e.head, start, end, color, out);
        if (!text.isEmpty()) {
            // The label is centred 3 above the line and wrapped to the span less 12, with a floor
            // of 40: a 200-wide span allows 188.
            out.add(new TextShape(text, new Point2((a.x + b.x) / 2f, a.y - 3f), messageFont, colors.edgeText,
                    Float.valueOf(Math.max(40f, Math.abs(b.x - a.x) - 12f)), HAlign.Center, VerticalAlignment.Bottom, 9, 0f));
        }
    }

    /**
     * from only sets the direction, and the head is placed at tip. "none" or any unknown kind
     * reaches the default case and draws nothing.
     */
    private void head(String kind, Point2 from, Point2 tip, int color, DrawingBuilder out) {
        if (kind == null) {
            return;
        }
        switch (kind) {
            case "filled":
                out.add(new FillPathCommand(ShapePaths.arrowHead(from, tip, 10f, 8f), color, 8));
                break;
            case "open":
            case "half": {
                // d is clamped so that coincident points do not divide by zero. The barbs lie 10
                // back along the line and 5 to each side; "open" draws both, "half" only the
                // first, giving a one-sided head.
                float dx = tip.x - from.x, dy = tip.y - from.y, d = Math.max(1e-4f, (float) Math.hypot(dx, dy));
                float ux = dx / d, uy = dy / d;
                Point2 left = new Point2(tip.x - ux * 10f - uy * 5f, tip.y - uy * 10f + ux * 5f);
                Point2 right = new Point2(tip.x - ux * 10f + uy * 5f, tip.y - uy * 10f - ux * 5f);
                List pts = kind.equals("open") ? List.of(left, tip, right) : List.of(left, tip);
                out.add(new StrokePathCommand(PathShape.polyline(pts), new StrokeStyle(1.2f, null, 14), color, 8));
                break;
            }
            case "cross":
                // The cross is drawn at size 8, and the circle is filled with radius 4.
                out.add(new StrokePathCommand(ShapePaths.cross(tip, 8f), new StrokeStyle(1.2f, null, 14), color, 8));
                break;
            case "circle":
                out.add(new FillPathCommand(ShapePaths.circle(tip, 4f), color, 8));
                break;
            default:
                break;
        }
    }

    private void divider(String text, Bounds all, float y, DrawingBuilder out) {
        StrokeStyle s = new StrokeStyle(1f, null, 14);
        out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(all.left() + 4f, y - 2f), new Point2(all.right() - 4f, y - 2f))), s,
                colors.stroke, 9));
        out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(all.left() + 4f, y + 2f), new Point2(all.right() - 4f, y + 2f))), s,
                colors.stroke, 9));
        if (!text.isEmpty()) {
            MeasuredText t = host.create(text, messageFont, null);
            Bounds box = new Bounds(new Point2(all.centerX() - t.width / 2f - 8f, y - t.height / 2f - 4f), new Size3(t.width + 16f, t.height + 8f));
            out.add(new FillRectCommand(box, colors.clusterFill, 0f, 10));
            out.add(new StrokeRectCommand(box, s, colors.stroke, 0f, 10));
            out.add(new TextShape(text, new Point2(all.centerX(), y), FontSpec.copy(messageFont, null, messageFont.size, 700, false, 9),
                    colors.text, Float.valueOf(t.width + 8f), HAlign.Center, VerticalAlignment.Middle, 11, 0f));
        }
    }

    private void note(String text, Bounds box, DrawingBuilder out) {
        // The note is a rectangle with its top right corner folded in by 8 units; the fold crease
        // is stroked separately.
        Point2 o = box.origin;
        float fold = 8f;
        PathShape shape = PathShape.polyline(List.of(o, new Point2(box.right() - fold, o.y), new Point2(box.right(), o.y + fold),
                new Point2(box.right(), box.bottom()), new Point2(o.x, box.bottom()), o));
        out.add(new FillPathCommand(shape, noteFill, 10));
        out.add(new StrokePathCommand(shape, new StrokeStyle(1f, null, 14), colors.stroke, 10));
        out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(box.right() - fold, o.y), new Point2(box.right() - fold, o.y + fold),
                new Point2(box.right(), o.y + fold))), new StrokeStyle(1f, null, 14), colors.stroke, 10));
        // Text is opaque black on a light fill and opaque white on a dark one, using the same 0.5
        // luminance split as the fill choice.
        out.add(new TextShape(text, new Point2(o.x + 8f, box.centerY()), noteFont, 0xFF000000 | (luminance(noteFill) > 0.5f ? 0 : 0xFFFFFF),
                Float.valueOf(box.width() - 16f), HAlign.Start, VerticalAlignment.Middle, 11, 0f));
    }
}
