/*
 * Renders ER diagrams incrementally through a DiagramPipeline assembled in the constructor from an
 * ErDiagramBuilder, which accepts lines and yields model and diagnostics snapshots, a
 * DiagramDrawer that sizes nodes with NodeSizing and places them with DotLayoutEngine, and
 * prepareErLayout as the prepare step. feed and updateTables only forward to the pipeline, while
 * drawCommands reads the items of the drawer's current snapshot. reset clears the controller's
 * caches and flags along with the drawer's state. The static helpers read one node's ER kind,
 * flags and label, and build colors and arrow heads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ErDiagramController implements DiagramSurface {
    /**
     * Set back to false by reset together with the caches.
     */
    public boolean prepared;
    public final ComponentFactory owner;
    public final DefaultStyle settings;
    public final ColorScheme theme;
    public final TextStyle titleFont;
    public final TextStyle labelFont;
    public final TextStyle smallFont;
    public final TextStyle captionFont;
    /**
     * Within this class, these four caches are emptied only by reset.
     */
    public final HashMap nodeCache;
    public final HashMap edgeCache;
    public final HashMap pathCache;
    public final HashMap labelCache;
    /**
     * Starts as ConstantLists.EMPTY and returns to it on reset.
     */
    public Map attributes;
    public final DiagramPipeline pipeline;

    /**
     * diagramTheme must be non-null; its colors become theme, and LayoutMetricsFactory derives
     * settings from it.
     */
    public ErDiagramController(ComponentFactory owner, DiagramTheme diagramTheme) {
        diagramTheme.getClass();
        this.owner = owner;
        final ErDiagramBuilder builder = new ErDiagramBuilder();
        this.settings = LayoutMetricsFactory.of(diagramTheme);
        this.theme = diagramTheme.colors;
        this.titleFont = new TextStyle("sans-serif", 13.0f, 8);
        this.labelFont = new TextStyle("sans-serif", 12.0f, 12);
        this.smallFont = new TextStyle("sans-serif", 10.0f, 8);
        this.captionFont = new TextStyle("sans-serif", 11.0f, 12);
        this.nodeCache = new HashMap();
        this.edgeCache = new HashMap();
        this.pathCache = new HashMap();
        this.labelCache = new HashMap();
        this.attributes = ConstantLists.EMPTY;
        // Node sizing starts from a 140 by 56 default and measures node text through labelTextOf
        // and fontForNode, so attribute nodes are measured in the smaller font.
        final NodeSizing sizing = new NodeSizing(owner, new Size3(140.0f, 56.0f), 260.0f, 104.0f, 48.0f, new UnaryFunctionRef(1, this, ErDiagramController.class, "labelTextOf", "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 24), new UnaryFunctionRef(1, this, ErDiagramController.class, "fontForNode", "fontForNode(Lcom/hrm/diagram/core/ir/Node;)Lcom/hrm/diagram/core/draw/FontSpec;", 0, 0, 25), null, new ErControllerCallback(this, 0), 128);
        Size3 defaultSize = new Size3(140.0f, 56.0f);
        SizeFunctionRef sizeOf = new SizeFunctionRef(1, sizing, NodeSizing.class, "sizeOf", "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0);
        // Layout uses the same 140 by 56 default and gets sizes from sizing.sizeOf.
        DotLayoutEngine layout = new DotLayoutEngine(defaultSize, sizeOf);
        // Optional drawer arguments, chosen by the 0xf8 default mask
        FieldSelector selector = (0xf8 & 0x10) != 0 ? new FieldSelector(17) : null;
        DrawerHook firstHook = (0xf8 & 0x20) != 0 ? new DrawerHook(14) : null;
        DrawerHook secondHook = (0xf8 & 0x40) != 0 ? new DrawerHook(15) : null;
        DrawerHook thirdHook = (0xf8 & 0x80) != 0 ? new DrawerHook(16) : null;
        DiagramRenderer renderer = new DiagramRenderer(22, this);
        DiagramDrawer drawer = new DiagramDrawer(owner, DiagramType.MERMAID, sizing, layout, renderer, selector, firstHook, secondHook, thirdHook);
        // The pipeline receives the builder's acceptLine, snapshot and diagnosticsSnapshot, then
        // the drawer, then prepareErLayout.
        this.pipeline = new DiagramPipeline(new UnaryFunctionRef(1, builder, ErDiagramBuilder.class, "acceptLine", "acceptLine(Ljava/util/List;)Lcom/hrm/diagram/core/streaming/IrPatchBatch;", 0, 0, 23), new DiagramModelFactory(0, builder, ErDiagramBuilder.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 9), new DiagramModelFactory(0, builder, ErDiagramBuilder.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 10), drawer, new BinaryFunctionRef(2, this, ErDiagramController.class, "prepareErLayout", "prepareErLayout(Lcom/hrm/diagram/core/ir/GraphIR;Z)V", 0, 0, 11));
    }

    /**
     * Builds an ARGB int with alpha clamped to 0–255 in the top byte, ColorFormat.red and green in
     * the next two bytes, and the color's own low byte last; alpha 300 becomes 255 and -5 becomes
     * 0.
     */
    public static int argbWithAlpha(int color, int alpha) {
        return (color & 255) | ((NumberUtil.coerceInInt(alpha, 0, 255) & 255) << 24) | ((ColorFormat.red(color) & 255) << 16) | ((ColorFormat.green(color) & 255) << 8);
    }

    /**
     * Builds an arrow head 8 units long and 8 wide with its tip at end, pointing along start to
     * end: start (0,0) and end (10,0) give base corners (2,4) and (2,-4). A length below 0.001 is
     * raised to 0.001, so a zero-length segment never divides by zero.
     */
    public static CircleShape arrowHead(Point2 start, Point2 end, int strokeWidth) {
        float minLength;
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float sqrt = (float) Math.sqrt(dy * dy + dx * dx);
        if (sqrt < 0.001f) {
            minLength = 0.001f;
        } else {
            minLength = sqrt;
        }
        float unitX = dx / minLength;
        float unitY = dy / minLength;
        float endX = end.x;
        float backX = unitX * 8.0F;
        float baseX = endX - backX;
        float baseY = end.y - (8.0F * unitY);
        float perpX = (-unitY) * 8.0F * 0.5F;
        float perpY = backX * 0.5F;

        Point2 left = new Point2(baseX + perpX, baseY + perpY);
        Point2 right = new Point2(baseX - perpX, baseY - perpY);
        // The path runs from the tip to each base corner and ends with EmptySegment.INSTANCE.
        List<PathSegment> segments = CollectionUtils.listOf(new PathSegment[]{new MoveTo(end), new LineTo(left), new LineTo(right), EmptySegment.INSTANCE});
        PathShape path = new PathShape(segments);

        return new CircleShape(path, strokeWidth, 1);
    }

    /**
     * Splits the comma-separated flags property, passes each part through FormatUtils.addTrimmed
     * and drops empty strings; a node without the property gets EmptyListHolder.INSTANCE, never
     * null.
     */
    public static List attributeFlags(DeploymentNode node) {
        String str = (String) node.properties.get("mermaid.er.attribute.flags");
        List flags;
        if (str != null) {
            char[] separators = new char[1];
            separators[0] = ',';
            Iterable parts = (Iterable) StringUtils.split(str, separators, 6);
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                FormatUtils.addTrimmed(part, arrayList);
            }
            flags = new ArrayList();
            for (Object next : arrayList) {
                if (((String) next).length() > 0) {
                    flags.add(next);
                }
            }
        } else {
            flags = null;
        }

        return flags == null ? EmptyListHolder.INSTANCE : flags;
    }

    /**
     * True only when the node's ER kind property equals "attribute".
     */
    public static boolean isAttribute(DeploymentNode node) {
        return CoroutineUtils.areEqual(node.properties.get("mermaid.er.kind"), "attribute");
    }

    /**
     * Prefers a non-empty TextLabel text; any other label, or a null or empty text, falls back to
     * the node id.
     */
    public static String labelText(DeploymentNode node) {
        TextLabel textDecoration;
        String text;
        Decoration decoration = node.label;
        if (decoration instanceof TextLabel) {
            textDecoration = (TextLabel) decoration;
        } else {
            textDecoration = null;
        }

        if (textDecoration != null && (text = textDecoration.text) != null) {
            if (text.length() > 0) {
                return text;
            }
        }

        return node.id;
    }

    // The pipeline's prepare step and the node font of its sizing (s9): see ErEntityLayouts.
    public final void prepareErLayout(DeploymentDiagram ir, boolean isFinal) {
        ErEntityLayouts.prepare(this, ir);
    }

    /**
     * Attribute nodes get the size-10 small font; all others get the size-13 title font.
     */
    public final TextStyle fontForNode(DeploymentNode node) {
        return isAttribute(node) ? this.smallFont : this.titleFont;
    }

    @Override // unnamed.DiagramSurface
    public final void reset() {
        nodeCache.clear();
        edgeCache.clear();
        pathCache.clear();
        labelCache.clear();
        this.attributes = ConstantLists.EMPTY;
        this.prepared = false;
        ((DiagramDrawer) this.pipeline.drawer).reset();
    }

    @Override // unnamed.DiagramSurface
    public final List drawCommands(Viewport viewport) {
        // The viewport is not used; the result is whatever the drawer's last snapshot holds.
        return ((LayoutSnapshot) ((DiagramDrawer) this.pipeline.drawer).snapshot).items;
    }

    @Override // unnamed.DiagramSurface
    public final FrameResult feed(Viewport viewport, List lines, long nowMs, boolean needsLayout) {
        // A null viewport is rejected before forwarding.
        viewport.getClass();
        return this.pipeline.feed(viewport, lines, nowMs, needsLayout);
    }

    @Override // unnamed.DiagramSurface
    public final void updateTables(LookupTables tables) {
        tables.getClass();
        this.pipeline.updateTables(tables);
    }
}
