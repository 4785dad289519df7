/*
 * Runs one streaming step for the non-graph PlantUML families through function objects supplied by
 * the caller, and holds small drawing helpers. step calls the snapshot and diagnostics functions
 * and works out layout options with optionsFor. It then passes the previous layout to the layout
 * function, lets an optional extra function replace the result, and stamps the layout with seq.
 * Finally it renders, sorts the commands by z, and patches the new scope against the previous one.
 * optionsFor and styleOf find layout hints on any IR, using reflection when the IR is not a
 * LayoutInput. The colour, number, bounds, text and path helpers keep no state.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The streaming step shared by the PlantUML families that are not graph diagrams (chart, pie,
 * JSON/YAML, Salt, WBS, mindmap, gantt/timing, ditaa ...): snapshot the IR and diagnostics, lay the
 * IR out (seeded with the previous layout), draw it, and answer the new snapshot with what changed
 * (as {@link DiagramDrawer#buildResult} does for graph IRs). Helpers the family renderers share sit
 * here too.
 */
public final class PlantUmlPipelines {
    private PlantUmlPipelines() {
    }

    /** The text measurer of a host: itself when it is one, else one that asks the host. */
    public static ComponentFactory measurer(DiagramHost host) {
        // A host that already measures is used directly. A null host gets the shared default
        // measurer; any other host gets a lambda that forwards each measurement to host.create.
        if (host instanceof ComponentFactory) {
            return (ComponentFactory) host;
        }
        return host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
    }

    /** One step: snapshot -> layout -> (extra) -> render -> RenderResult. */
    public static RenderResult step(Object snapshotFn, Object diagnosticsFn, Object layoutFn, Object extraFn, Object renderFn,
            ScopeInput previous, long seq, boolean isFinal) {
        Object ir = FnCalls.call(snapshotFn);
        // Without a diagnostics function the step reports an empty list.
        Object diags = diagnosticsFn != null ? FnCalls.call(diagnosticsFn) : null;
        LayoutOptions options = optionsFor(ir);
        LayoutResult prevLayout = previous != null ? previous.layout : null;
        // The previous layout seeds this one, and it is null on the first step.
        Object laidOut = FnCalls.call(layoutFn, prevLayout, ir, options);
        // If the layout function returns anything other than a LayoutResult, the empty layout is
        // used and rendering still runs.
        LayoutResult laid = laidOut instanceof LayoutResult ? (LayoutResult) laidOut : LayoutResult.EMPTY;
        if (extraFn != null) {
            // The extra pass may replace the layout; any other return value leaves it as it was.
            Object adjusted = FnCalls.call(extraFn, ir, laid);
            if (adjusted instanceof LayoutResult) {
                laid = (LayoutResult) adjusted;
            }
        }
        // The layout is rebuilt with this IR and seq before rendering.
        laid = DiagramResult.of(LayoutResult.copy(laid, ir, null, null, null, null, seq, 0x1E));
        Object drawn = FnCalls.call(renderFn, ir, laid);
        // The commands are ordered by z, and a return value that is not a list draws nothing.
        List commands = drawn instanceof List ? DrawingBuilder.sortByZ((List) drawn) : Collections.emptyList();
        // The diagnostics are copied into a new list, so later changes to the family's list do not
        // alter this scope.
        List diagnostics = diags instanceof List ? new ArrayList((List) diags) : new ArrayList();
        // An IR that is not a DiagramBase is stored as null in the scope.
        ScopeInput next = new ScopeInput(ir instanceof DiagramBase ? (DiagramBase) ir : null, laid, commands, diagnostics, seq, isFinal,
                DiagramType.PLANTUML);
        // The patch compares the previous scope, which may be null, with the new one.
        return new RenderResult(next, DiagramDrawer.patch(previous, next), commands, seq);
    }

    /** Layout options for any IR: a graph IR's own, otherwise the IR's style hints (direction, settings). */
    public static LayoutOptions optionsFor(Object ir) {
        // Graph IRs that implement LayoutInput take DiagramDrawer's options.
        if (ir instanceof LayoutInput) {
            return DiagramDrawer.optionsFor((DiagramData2) ir);
        }
        DiagramStyle hints = styleOf(ir);
        // Direction defaults to top-to-bottom. Padding of 16 on each side and the other fixed
        // values apply to every non-graph IR, with the hints' properties passed through.
        Direction dir = hints.direction != null ? hints.direction : Direction.TB;
        return new LayoutOptions(12648430L, dir, new Padding(16f, 16f, 16f, 16f), 40f, 56f, null, false, true, 50000,
                hints.properties);
    }

    /** An IR's style hints: its public DiagramStyle field (style, styleHints, hints), or the empty style. */
    public static DiagramStyle styleOf(Object ir) {
        if (ir == null) {
            return DiagramStyle.EMPTY;
        }
        if (ir instanceof LayoutInput) {
            return ((LayoutInput) ir).styleHints;
        }
        // Only public fields are scanned, inherited ones included, in the order getFields returns,
        // which Java does not fix. The first non-null DiagramStyle found wins.
        for (Field f : ir.getClass().getFields()) {
            if (DiagramStyle.class.isAssignableFrom(f.getType())) {
                try {
                    Object v = f.get(ir);
                    if (v != null) {
                        return (DiagramStyle) v;
                    }
                } catch (IllegalAccessException e) {
                    // not readable: try the next field
                }
            }
        }
        return DiagramStyle.EMPTY;
    }

    /** A setting of the IR's style hints, or null. */
    public static String setting(Object ir, String key) {
        // Settings come through styleOf, so they work for graph and non-graph IRs alike. Values
        // are turned into strings with toString.
        Map props = styleOf(ir).properties;
        Object v = props != null ? props.get(key) : null;
        return v != null ? v.toString() : null;
    }

    /** A colour from a PlantUML colour text (#rgb, #rrggbb, #aarrggbb, a colour name), or null. */
    public static Integer colorOf(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (t.isEmpty()) {
            return null;
        }
        // The name parser is tried on the whole text first. Only if that fails and the text starts
        // with '#' is it tried again without the '#'.
        Integer c = ColorNames.parse(t);
        if (c == null && t.startsWith("#")) {
            // PlantUML writes colour names with '#' too (#lightgreen)
            c = ColorNames.parse(t.substring(1));
        }
        return c;
    }

    /** The colour of a PlantUML colour text, or fallback. */
    public static int colorOr(String text, int fallback) {
        Integer c = colorOf(text);
        return c != null ? c : fallback;
    }

    /** A float setting, or fallback when missing or not a number. */
    public static float floatOr(String text, float fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            // Surrounding spaces are trimmed: "12.5" gives 12.5, while "12px" gives the fallback.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The overall bounds of boxes (with margin), or a small empty canvas. */
    public static Bounds boundsOf(Iterable boxes, float margin) {
        Bounds all = null;
        // Items that are not Bounds are skipped.
        for (Object o : boxes) {
            if (o instanceof Bounds) {
                all = all == null ? (Bounds) o : all.union((Bounds) o);
            }
        }
        if (all == null) {
            // With no boxes, the result is a square at the origin, 2·margin on each side.
            return new Bounds(Point2.ORIGIN, new Size3(2 * margin, 2 * margin));
        }
        // Left and top never go above zero, so the origin always stays on the canvas. Boxes from
        // (10,10) to (50,30) with margin 4 give left 0, top 0, right 54 and bottom 34, while a box
        // starting at x -20 gives left -24.
        return Bounds.fromLTRB(Math.min(0f, all.left() - margin), Math.min(0f, all.top() - margin), all.right() + margin,
                all.bottom() + margin);
    }

    /** A text command centred on a point. */
    public static TextShape centeredText(String text, Point2 center, FontSpec font, int color, int z) {
        return new TextShape(text, center, font, color, null, HAlign.Center, VerticalAlignment.Middle, z, 0f);
    }

    /** A text command starting at a point (top-left anchored). */
    public static TextShape text(String text, Point2 origin, FontSpec font, int color, int z) {
        return new TextShape(text, origin, font, color, null, HAlign.Start, VerticalAlignment.Top, z, 0f);
    }

    /** A straight polyline path. */
    public static PathShape polyline(List points) {
        List segs = new ArrayList();
        // The first point moves the pen and the rest draw lines. An empty list gives an empty
        // path, and the path is left open.
        for (int i = 0; i < points.size(); i++) {
            Point2 p = (Point2) points.get(i);
            segs.add(i == 0 ? new MoveTo(p) : new LineTo(p));
        }
        return new PathShape(segs);
    }

    /** A closed polygon path. */
    public static PathShape polygon(Point2... points) {
        List segs = new ArrayList();
        for (int i = 0; i < points.length; i++) {
            segs.add(i == 0 ? new MoveTo(points[i]) : new LineTo(points[i]));
        }
        // The path is closed back to the first point.
        segs.add(ClosePath.INSTANCE);
        return new PathShape(segs);
    }

    /** A filled arrow head at tip pointing away from from. */
    public static PathShape arrowHead(Point2 from, Point2 tip, float size) {
        float dx = tip.x - from.x;
        float dy = tip.y - from.y;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Points closer than 0.001 would divide by a near-zero length. A length of 1 keeps the
        // maths finite, and the head then shrinks toward the tip instead of becoming NaN.
        if (len < 1e-3f) {
            len = 1f;
        }
        float ux = dx / len;
        float uy = dy / len;
        // For example, from (0,0) to tip (10,0) with size 4: the unit vector is (1,0), the base is
        // (6,0) and the corners are (6,2) and (6,-2), so the head is size long and size wide.
        Point2 base = new Point2(tip.x - ux * size, tip.y - uy * size);
        Point2 a = new Point2(base.x - uy * size * 0.5f, base.y + ux * size * 0.5f);
        Point2 b = new Point2(base.x + uy * size * 0.5f, base.y - ux * size * 0.5f);
        return polygon(tip, a, b);
    }
}
