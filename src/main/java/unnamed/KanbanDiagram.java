/*
 * Draws a kanban board as a diagram. The constructor derives a palette from the theme, picking the
 * text color that stands out most from the background colors. It then wires a Pipeline whose steps
 * take model snapshots, run prepareMetaMeasurements, lay out through KanbanStyle and draw through
 * render. The prepare step fills the cache with each card's measured detail lines, keyed by card
 * id, and render reads them back. A card with no cache entry is drawn without detail lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class KanbanDiagram implements DiagramSurface {

    public final FontSpec captionStyle = new FontSpec("sans-serif", 12.0f, 12);
    public final KanbanModel kanbanModel;
    public final KanbanPalette colors;
    public Map properties = ConstantLists.EMPTY;
    public final Pipeline pipeline;
    public final ComponentFactory theme;
    /**
     * Maps card id to a list of (text, measured text) pairs; prepareMetaMeasurements writes it and
     * render reads it.
     */
    public final HashMap cache;

    public final FontSpec bodyStyle = new FontSpec("sans-serif", 12.0f, 8);
    /**
     * The font for card detail lines. Prepare and render both use it, so measured heights match
     * the drawn text.
     */
    public final FontSpec footerStyle = new FontSpec("sans-serif", 10.0f, 12);
    public final FontSpec titleStyle = new FontSpec("sans-serif", 14.0f, 8);

    public KanbanDiagram(ComponentFactory diagramHost, DiagramTheme theme) {
        theme.getClass();
        this.theme = diagramHost;
        ColorScheme themeColors = theme.colors;
        // A tint for the palette, derived from the surface color with factor 0.14.
        int surfaceTint = MathUtils.blend(0.14f, themeColors.surface);
        // Candidate text colors in preference order: onSurface first, then onBackground.
        List list2 = CollectionUtils.asList(new ColorValue2[]{new ColorValue2(themeColors.onSurface), new ColorValue2(themeColors.onBackground)});
        // The background colors each candidate is scored against.
        List list = CollectionUtils.asList(new ColorValue2[]{new ColorValue2(themeColors.canvas), new ColorValue2(themeColors.surfaceContainer), new ColorValue2(themeColors.background), new ColorValue2(themeColors.surface), new ColorValue2(themeColors.surfaceVariant)});
        Iterable<ColorValue2> iterable = (Iterable) list2;
        // Duplicate candidates are dropped by ARGB value, keeping the first. If both are equal,
        // that one is chosen without scoring.
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        for (ColorValue2 _clrObj : iterable) {
            if (seen.add(Integer.valueOf(_clrObj.argb))) {
                unique.add(_clrObj);
            }
        }
        // Pick the text color whose closest background color is farthest away.
        Iterator it = unique.iterator();
        ColorValue2 best;
        if (!it.hasNext()) {
            best = null;
        } else {
            ColorValue2 bestObj = (ColorValue2) it.next();
            if (it.hasNext()) {
                int bestArgb = bestObj.argb;
                Iterable _iterable = (Iterable) list;
                Iterator it2 = _iterable.iterator();
                if (!it2.hasNext()) {
                    Logger2.reportEmpty();
                    throw null;
                }
                // A candidate's score is its smallest distance to any of the backgrounds.
                double bestScore = MathUtils.distance(bestArgb, ((ColorValue2) it2.next()).argb);
                while (it2.hasNext()) {
                    bestScore = Math.min(bestScore, MathUtils.distance(bestArgb, ((ColorValue2) it2.next()).argb));
                }
                do {
                    ColorValue2 candidateObj = (ColorValue2) it.next();
                    int candArgb = candidateObj.argb;
                    Iterator it3 = _iterable.iterator();
                    if (!it3.hasNext()) {
                        Logger2.reportEmpty();
                        throw null;
                    }
                    double score = MathUtils.distance(candArgb, ((ColorValue2) it3.next()).argb);
                    while (it3.hasNext()) {
                        score = Math.min(score, MathUtils.distance(candArgb, ((ColorValue2) it3.next()).argb));
                    }
                    // Only a strictly higher score replaces the current best, so onSurface wins a
                    // tie. With closest distances of 0.3 for onSurface and 0.5 for onBackground,
                    // onBackground is picked.
                    if (Double.compare(bestScore, score) < 0) {
                        bestObj = candidateObj;
                        bestScore = score;
                    }
                } while (it.hasNext());
            }
            best = bestObj;
        }
        // Falls back to opaque black when there is no candidate.
        int textColor = best != null ? best.argb : -16777216;
        // The palette's arguments are positional. Outline and surfaceVariant are each passed
        // twice, and the chosen text color goes last.
        this.colors = new KanbanPalette(themeColors.primary, themeColors.secondary, themeColors.outline, surfaceTint, themeColors.onSurface, themeColors.outline, themeColors.onBackground, themeColors.surfaceVariant, themeColors.canvas, themeColors.surfaceContainer, themeColors.background, themeColors.surface, themeColors.surfaceVariant, textColor);
        this.cache = new HashMap();
        this.kanbanModel = new KanbanModel();
        KanbanStyle style = new KanbanStyle(this.theme);
        SnapshotAdapter snapshotAdapter = new SnapshotAdapter(18, this);
        DiagramModelFactory diagramModelFactory = new DiagramModelFactory(0, this.kanbanModel, KanbanModel.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/KanbanIR;", 0, 0, 21);
        DiagramModelFactory diagramModelFactory2 = new DiagramModelFactory(0, this.kanbanModel, KanbanModel.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 22);
        PrepareAdapter syntheticC = new PrepareAdapter(1, this, KanbanDiagram.class, "prepareMetaMeasurements", "prepareMetaMeasurements(Lcom/hrm/diagram/core/ir/KanbanIR;)V", 0, 0, 0);
        LayoutDispatcher kanbanStyleLayout = new LayoutDispatcher(3, style, KanbanStyle.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/KanbanIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 8);
        // The steps are passed in this order: snapshot adapter, model snapshot, diagnostics
        // snapshot, prepare, layout and render. Render reads the cache that the prepare step
        // fills.
        this.pipeline = new Pipeline(snapshotAdapter, diagramModelFactory, diagramModelFactory2, null, syntheticC, kanbanStyleLayout, new RenderAdapter(2, this, KanbanDiagram.class, "render", "render(Lcom/hrm/diagram/core/ir/KanbanIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 16), null, null, null, 904);
    }

    /**
     * The pipeline's prepare step: measures each card's detail lines (ticket, assigned, priority:
     * the lines the layout makes room for) in the footer font and keeps them in the cache by card
     * id for {@link #render}. (s6)
     */
    public final void prepareMetaMeasurements(KanbanData ir) {
        for (Object c : ir.columns) {
            for (Object o : ((KanbanColumn) c).cards) {
                KanbanCard card = (KanbanCard) o;
                ArrayList lines = new ArrayList();
                // The key order is fixed, so detail lines appear as ticket, assigned, then
                // priority. A key missing from the card's metadata adds no line.
                for (String key : new String[]{"ticket", "assigned", "priority"}) {
                    String value = (String) card.metadata.get(key);
                    if (value != null) {
                        // Each line is measured in the footer font at width 220, the same width
                        // render draws it with.
                        lines.add(new Pair(value, this.theme.create(value, this.footerStyle, Float.valueOf(220.0f))));
                    }
                }
                // A card with none of the keys still gets an empty list. A card id seen twice
                // keeps the later card's lines.
                this.cache.put(card.id, lines);
            }
        }
    }

    /**
     * The draw commands of a laid-out kanban (node ids kanban:title, kanban:column:ID,
     * kanban:columnHeader:ID, kanban:card:ID): the title, each column as a rounded box with its
     * header text and card count, each card as a box with a priority stripe, its text and its
     * detail lines. (s6)
     */
    public final List render(KanbanData ir, LaidOutDiagram laid) {
        KanbanPalette p = this.colors;
        Map boxes = laid.nodeBounds;
        ArrayList out = new ArrayList();
        StrokeStyle line = new StrokeStyle(1.0f, null, 14);
        Bounds titleBox = (Bounds) boxes.get(new NodeId("kanban:title"));
        // The title is drawn only when the layout gave it a box and the model has a title.
        if (titleBox != null && ir.title != null) {
            out.add(PlantUmlPipelines.text(ir.title, titleBox.origin, this.titleStyle, p.titleText, 5));
        }
        for (Object c : ir.columns) {
            KanbanColumn column = (KanbanColumn) c;
            Bounds box = (Bounds) boxes.get(new NodeId("kanban:column:" + column.id));
            if (box != null) {
                out.add(new FillRectCommand(box, p.columnFill, 10.0f, 0));
                out.add(new StrokeRectCommand(box, line, p.columnStroke, 10.0f, 1));
            }
            Bounds header = (Bounds) boxes.get(new NodeId("kanban:columnHeader:" + column.id));
            if (header != null) {
                // The column label starts 12 in from the header's left edge and is limited to the
                // header width minus 60. This leaves room for the card count, which is end-aligned
                // 12 in from the right edge.
                out.add(new TextShape(column.label.text, new Point2(header.left() + 12.0f, header.centerY()), this.bodyStyle, p.headerText,
                        Float.valueOf(header.width() - 60.0f), HAlign.Start, VerticalAlignment.Middle, 5, 0.0f));
                out.add(new TextShape(String.valueOf(column.cards.size()), new Point2(header.right() - 12.0f, header.centerY()),
                        this.captionStyle, p.headerText, null, HAlign.End, VerticalAlignment.Middle, 5, 0.0f));
            }
            for (Object o : column.cards) {
                KanbanCard card = (KanbanCard) o;
                Bounds cardBox = (Bounds) boxes.get(new NodeId("kanban:card:" + card.id));
                if (cardBox == null) {
                    continue;
                }
                out.add(new FillRectCommand(cardBox, p.cardFill, 6.0f, 2));
                out.add(new StrokeRectCommand(cardBox, line, p.cardStroke, 6.0f, 3));
                // priorityColor maps the card's priority text to a stripe color. When it gives
                // null, no stripe is drawn; otherwise a bar 4 wide covers the full height of the
                // card's left edge.
                Integer stripe = p.priorityColor((String) card.metadata.get("priority"));
                if (stripe != null) {
                    out.add(new FillRectCommand(Bounds.fromLTRB(cardBox.left(), cardBox.top(), cardBox.left() + 4.0f, cardBox.bottom()),
                            stripe.intValue(), 2.0f, 4));
                }
                // A card with no text draws an empty label.
                String label = card.content.text != null ? card.content.text : "";
                float x = cardBox.left() + 10.0f;
                float y = cardBox.top() + 10.0f;
                out.add(new TextShape(label, new Point2(x, y), this.bodyStyle, p.cardText, Float.valueOf(220.0f), HAlign.Start,
                        VerticalAlignment.Top, 5, 0.0f));
                // The label is measured again at width 220 to find where the detail lines start.
                // With a card top of 100 and a label height of 16, the label sits at y 110 and the
                // first detail line at 130. Each further line starts 4 below the previous one's
                // bottom.
                y += this.theme.create(label, this.bodyStyle, Float.valueOf(220.0f)).height;
                // With no cached list, for example when the prepare step has not run for this
                // card, no detail lines are drawn.
                List lines = (List) this.cache.get(card.id);
                if (lines != null) {
                    for (Object l : lines) {
                        Pair detail = (Pair) l;
                        y += 4.0f;
                        out.add(new TextShape((String) detail.first, new Point2(x, y), this.footerStyle, p.cardText, Float.valueOf(220.0f),
                                HAlign.Start, VerticalAlignment.Top, 5, 0.0f));
                        y += ((MeasuredText) detail.second).height;
                    }
                }
            }
        }
        return out;
    }

    @Override
    public final void clearCaches() {
        // Card measurements are dropped together with the pipeline's state.
        this.pipeline.reset();
        this.cache.clear();
    }

    @Override
    public final void setProperties(Map map) {
        // A null map fails here with NullPointerException.
        map.getClass();
        this.properties = map;
    }

    @Override
    public final List diagnostics(ScopeInput scope) {
        // The scope is not used; the diagnostics come from the pipeline's current output.
        return ((PipelineOutput) this.pipeline.output).items;
    }

    @Override
    public final PipelineResult measure(ScopeInput scope, List list, long j, boolean z) {
        scope.getClass();
        return this.pipeline.measure(scope, list, j, z);
    }
}
