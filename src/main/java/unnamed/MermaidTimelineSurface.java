/*
 * Wires one timeline diagram. Each statement's tokens pass through accept into the reader, which
 * fills state, owned by this surface. The pipeline reads state through two DiagramFactory
 * references (snapshot and diagnosticsSnapshot), lays the IR out with layout and calls render
 * through the drawer's callback. render looks boxes up by the key strings the layout assigns, and
 * takes text and band colours from theme and palette, both fixed at construction.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * The Mermaid timeline surface: statements into the first-commit timeline state
 * {@link DiagnosticsBuilder} ({@link MermaidTimelineReader}), snapshots by the first-commit
 * DiagramFactory kinds 9/10 (the time IR: sections as tracks, one slot per period), laid out by
 * the first-commit {@link TimelineLayout} and drawn by {@link #render}: the title, each section's
 * label and band in its palette colour, and each event as a card with its period above it.
 */
public final class MermaidTimelineSurface extends MermaidPipelineSurface {
    public final DiagnosticsBuilder state = new DiagnosticsBuilder();
    public final TimelineLayout layout;
    public final DiagramTheme theme;
    public final PieSettings palette;

    public MermaidTimelineSurface(ComponentFactory host, DiagramTheme theme) {
        // A null host falls back to the shared default measurer, which both layout and drawer use,
        // so measured and drawn text agree.
        ComponentFactory measurer = host != null ? host : DiagramTextMeasurer.INSTANCE;
        // Theme defaults to LIGHT before palette is derived from it, so create always gets a
        // non-null theme.
        this.theme = theme != null ? theme : DiagramTheme.LIGHT;
        this.palette = DiagramRenderer_commonKt.create(this.theme);
        this.layout = new TimelineLayout(measurer);
        // The anonymous Function2 is the drawer's draw callback; it casts the IR and the layout
        // result and defers to render.
        DiagramDrawer drawer = new DiagramDrawer(measurer, DiagramType.MERMAID, null, this.layout, new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                return render((ImageAction) ir, (LayoutResult) laid);
            }
        }, null, null, null, null);
        // The factories name state's snapshot methods by string; the last argument, 9 or 10,
        // selects the factory kind.
        this.pipeline = new DiagramPipeline(this,
                new DiagramFactory(0, this.state, DiagnosticsBuilder.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/TimelineIR;", 0, 0, 9),
                new DiagramFactory(0, this.state, DiagnosticsBuilder.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 10),
                drawer, null);
    }

    /** The drawing over the layout's boxes (timeline:title, timeline:track:/trackBox:<section>, timeline:item:<event>). */
    public List render(ImageAction ir, LayoutResult laid) {
        DrawingBuilder out = new DrawingBuilder();
        ColorScheme c = this.theme.colors;
        // The background is added first, so every later command comes after it in the list; with
        // no bounds nothing is filled.
        if (laid.bounds != null) {
            out.add(new FillRectCommand(laid.bounds, this.theme.background, 0f, 0));
        }
        Bounds title = laid.nodeBox("timeline:title");
        if (title != null && ir.title != null) {
            out.add(new TextShape(ir.title, title.origin, this.layout.titleStyle, c.text, null, HAlign.Start, VerticalAlignment.Top, 5, 0f));
        }
        // Maps each track name to its palette colour, so the cards below can be stroked in their
        // section's colour.
        java.util.Map colorOf = new java.util.HashMap();
        for (int i = 0; i < ir.tracks.size(); i++) {
            TimelineTrack track = (TimelineTrack) ir.tracks.get(i);
            // Colour follows track index: e.g. the third section gets palette slice 2.
            int color = this.palette.slice(i);
            colorOf.put(track.name, Integer.valueOf(color));
            Bounds label = laid.nodeBox("timeline:track:" + track.name);
            String text = track.label != null ? track.label.text : null;
            // An untitled section, such as the implicit one the reader adds, draws no label but
            // still gets a band.
            if (label != null && text != null && !text.isEmpty()) {
                out.add(new TextShape(text, label.origin, this.layout.trackStyle, c.text, Float.valueOf(520f), HAlign.Start, VerticalAlignment.Top, 5, 0f));
            }
            Bounds band = laid.nodeBox("timeline:trackBox:" + track.name);
            if (band != null) {
                // The band is filled with the section colour at alpha 28 and outlined at full
                // strength with rounded corners of 10.
                out.add(new FillRectCommand(band, ErDiagramController.argbWithAlpha(color, 28), 10f, 1));
                out.add(new StrokeRectCommand(band, new StrokeStyle(1f, null, 14), color, 10f, 2));
            }
        }
        for (Object o : ir.elements) {
            TimeElement e = (TimeElement) o;
            Bounds card = laid.nodeBox("timeline:item:" + e.name);
            // Elements the layout gave no box are skipped rather than drawn at a default place.
            if (card == null) {
                continue;
            }
            Integer color = (Integer) colorOf.get(e.trackName);
            // An element whose track is not in the map is outlined in the theme's border colour.
            int stroke = color != null ? color.intValue() : c.border;
            out.add(new FillRectCommand(card, c.surface, 8f, 3));
            out.add(new StrokeRectCommand(card, new StrokeStyle(1.5f, null, 14), stroke, 8f, 4));
            // Card text is inset 8 px from the left and 7 px from the top.
            float x = card.left() + 8f;
            float y = card.top() + 7f;
            String period = (String) e.attributes.get("period");
            if (period != null) {
                out.add(new TextShape(period, new Point2(x, y), this.layout.periodStyle, stroke, Float.valueOf(144f), HAlign.Start, VerticalAlignment.Top, 5, 0f));
                // The event starts below the period: y grows by the period's measured height (at
                // width 160) plus an 8 px gap, e.g. a 14 px period puts the event at top + 7 + 14
                // + 8 = top + 29.
                y += this.layout.textMeasurer.create(period, this.layout.periodStyle, Float.valueOf(160f)).height + 8f;
            }
            String event = (String) e.attributes.get("event");
            // Without an "event" attribute the element's own label text is drawn.
            out.add(new TextShape(event != null ? event : e.label.text, new Point2(x, y), this.layout.eventStyle, c.text, Float.valueOf(144f),
                    HAlign.Start, VerticalAlignment.Top, 5, 0f));
        }
        return out.build();
    }

    /** One statement (its tokens). */
    @Override
    public void accept(List tokens) {
        MermaidTimelineReader.accept(this.state, tokens);
    }
}
