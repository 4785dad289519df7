/*
 * Lays out and draws C4-style Mermaid diagrams as a diagram surface, with the constructor wiring
 * an engine, a node sizing, a DOT layout, a drawer and a pipeline around one LabelStyles stream
 * assembler. Lines reach the assembler through the pipeline, and the drawer sizes each node by
 * calling back into measureNodeSize. C4Renderer instances bound to this controller with selectors
 * 0 to 5 fill engine and drawer slots. The static and instance helpers supply pieces of the
 * drawing: label text, contrast colours, side anchors, arrow heads, group boxes enclosing nested
 * members, legend boxes and the type/text split of group labels. route, applyPatch, reset and
 * nodesOf only delegate to the pipeline or its drawer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MermaidDiagramController implements DiagramSurface {

    public final ComponentFactory host;
    /**
     * Parser state shared by the acceptLine, snapshot and diagnosticsSnapshot references the
     * pipeline is built from.
     */
    public final LabelStyles streamAssembler;
    public final ColorScheme colorScheme;
    public final DefaultStyle layoutMetrics;
    /**
     * titleStyle measures node labels in measureNodeSize, labelStyle measures group titles in
     * layoutGroup, and edgeLabelStyle measures legend row widths in measureRows.
     */
    public final FontSpec titleStyle;
    public final FontSpec labelStyle;
    public final FontSpec edgeLabelStyle;
    public final FontSpec nodeStyle;
    /** The C4 legend rows' font (diag). */
    public final FontSpec legendFont = new FontSpec("sans-serif", 11.0f, 12);
    public final DiagramRenderer4 layoutEngine;
    public final DiagramPipeline pipeline;

    public MermaidDiagramController(ComponentFactory host, DiagramTheme theme) {
        this.host = host;
        this.streamAssembler = new LabelStyles();
        this.colorScheme = theme.colors;
        this.layoutMetrics = LayoutMetricsFactory.fromTheme(theme);
        this.titleStyle = new FontSpec("sans-serif", 13.0f, 12);
        this.labelStyle = new FontSpec("sans-serif", 12.0f, 8);
        this.edgeLabelStyle = new FontSpec("sans-serif", 11.0f, 12);
        this.nodeStyle = new FontSpec("sans-serif", 10.0f, 8);
        int nodeFill = this.layoutMetrics.nodeFill;
        int nodeTextColor = this.layoutMetrics.nodeTextColor;
        int edgeLabelColor = this.layoutMetrics.edgeLabelColor;
        int edgeLabelBg = this.layoutMetrics.edgeLabelBg;
        int edgeLabelBorder = this.layoutMetrics.edgeLabelBorder;
        int controlPointColor = this.layoutMetrics.controlPointColor;
        int controlLineColor = this.layoutMetrics.controlLineColor;
        int subgraphFill = this.layoutMetrics.subgraphFill;
        // References naming this controller's edgeCommands and adjustAnchors by name and JVM
        // descriptor, handed to the engine config below.
        EdgeDrawer edgeCommandsRef = new EdgeDrawer(5, this, MermaidDiagramController.class, "edgeCommands",
                "edgeCommands(Lcom/hrm/diagram/core/ir/Edge;ILjava/util/List;Lcom/hrm/diagram/layout/RouteKind;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;",
                0, 0, 0);
        LayoutDispatcher adjustAnchorsRef = new LayoutDispatcher(3, this, MermaidDiagramController.class, "adjustAnchors",
                "adjustAnchors(Lcom/hrm/diagram/core/ir/Edge;Ljava/util/List;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;",
                0, 0, 2);
        // Selectors 0 to 3 each go into a different engine slot; selector 4 may fill a drawer slot
        // and selector 5 is the drawer's renderer.
        C4Renderer renderer0 = new C4Renderer(this, 0);
        C4Renderer renderer1 = new C4Renderer(this, 1);
        C4Renderer renderer2 = new C4Renderer(this, 2);
        C4Renderer renderer3 = new C4Renderer(this, 3);
        // Engine with layout + node/edge measurement and the renderer slots used by this diagram type.
        EngineConfig engineConfig = new EngineConfig("mermaid", this.titleStyle, this.edgeLabelStyle, this.labelStyle,
                nodeFill, nodeTextColor, edgeLabelColor, edgeLabelBg, edgeLabelBorder, controlPointColor,
                controlLineColor, subgraphFill, edgeLabelColor, null, null, null, null, null, null, null,
                adjustAnchorsRef, renderer0, null, renderer1, edgeCommandsRef, renderer2, renderer3, 5234688);
        this.layoutEngine = new DiagramRenderer4(host, engineConfig);

        // The node sizing starts from 188 x 96, and its measureNodeSizeRef sends every measurement
        // through measureNodeSize.
        Size nodeSize = new Size(188.0f, 96.0f);
        FunctionRef labelTextRef = new FunctionRef(1, this, MermaidDiagramController.class, "labelTextOf",
                "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 20);
        BoundFunction boundFunction = new BoundFunction(10, this);
        FunctionRef measureNodeSizeRef = new FunctionRef(1, this, MermaidDiagramController.class, "measureNodeSize",
                "measureNodeSize(Lcom/hrm/diagram/core/ir/Node;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 21);
        NodeSizing nodeSizing = new NodeSizing(host, nodeSize, 210.0f, 144.0f, 72.0f, labelTextRef, boundFunction, null,
                measureNodeSizeRef, 128);
        // The layout gets the same 188 x 96 default, and sizeOfRef points it at the nodeSizing
        // above, so layout and drawing share node sizes.
        Size layoutNodeSize = new Size(188.0f, 96.0f);
        ComposableFunction renderer4 = new C4Renderer(this, 4);
        SizeOfRef sizeOfRef = new SizeOfRef(1, nodeSizing, NodeSizing.class, "sizeOf",
                "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0);
        DotLayoutEngine dotLayoutEngine = new DotLayoutEngine(layoutNodeSize, sizeOfRef);
        // The mask is the constant 0xb8 (binary 10111000): 0x10, 0x20 and 0x80 are set, so those
        // three are created, while 0x40 is clear, so function15 is renderer4 rather than
        // NumberedFunction(15).
        IndexedAction indexedAction = (0xb8 & 0x10) != 0 ? new IndexedAction(17) : null;
        NumberedFunction function14 = (0xb8 & 0x20) != 0 ? new NumberedFunction(14) : null;
        ComposableFunction function15 = (0xb8 & 0x40) != 0 ? new NumberedFunction(15) : renderer4;
        NumberedFunction function16 = (0xb8 & 0x80) != 0 ? new NumberedFunction(16) : null;
        C4Renderer renderer5 = new C4Renderer(this, 5);
        DiagramType diagramType = DiagramType.MERMAID;
        DiagramDrawer diagramDrawer = new DiagramDrawer(host, diagramType, nodeSizing, dotLayoutEngine, renderer5,
                indexedAction, function14, function15, function16);
        LabelStyles assembler = this.streamAssembler;
        FunctionRef acceptLineRef = new FunctionRef(1, assembler, LabelStyles.class, "acceptLine",
                "acceptLine(Ljava/util/List;)Lcom/hrm/diagram/core/streaming/IrPatchBatch;", 0, 0, 19);
        DiagramModelFactory snapshotRef = new DiagramModelFactory(0, assembler, LabelStyles.class, "snapshot",
                "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 5);
        DiagramModelFactory diagnosticsRef = new DiagramModelFactory(0, assembler, LabelStyles.class,
                "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 6);
        DefaultHandler defaultHandler = new DefaultHandler(0);
        this.pipeline = new DiagramPipeline(acceptLineRef, snapshotRef, diagnosticsRef, diagramDrawer, defaultHandler);
    }

    /** labelTextOf under the name C4Renderer calls (diag). */
    public static String labelOf(DeploymentNode node) {
        return labelTextOf(node);
    }

    /**
     * Falls back to the node id when the label is not a TextLabel or its text is null or empty;
     * for example, a TextLabel with text "" yields the id.
     */
    public static String labelTextOf(DeploymentNode node) {
        Decoration decoration = node.label;
        TextLabel textLabel = decoration instanceof TextLabel ? (TextLabel) decoration : null;
        if (textLabel != null) {
            String string2 = textLabel.text;
            if (string2 != null) {
                String nonEmpty = string2.length() > 0 ? string2 : null;
                if (nonEmpty != null) {
                    return nonEmpty;
                }
            }
        }
        return node.id;
    }

    /**
     * The node sizing's measure hook (s9): the element's label lines in titleStyle, wrapped at 210,
     * plus padding (a person gets room for its two arcs), at least the 144 x 72 minimum.
     */
    public final Size measureNodeSize(DeploymentNode node) {
        // With no host, measurement falls back to the shared DiagramTextMeasurer; layoutGroup and
        // measureRows call this.host directly instead.
        DiagramHost measurer = this.host != null ? this.host : DiagramTextMeasurer.INSTANCE;
        TextSize text = measurer.create(labelTextOf(node), this.titleStyle, 210.0f);
        float extra = node.kind instanceof ActorKind ? 40.0f : 24.0f;
        // Example: a 100 x 20 label on a non-actor gives max(144, 132) x max(72, 44) = 144 x 72; a
        // 150 x 60 actor label gives 182 x 100.
        return new Size(Math.max(144.0f, text.width + 32.0f), Math.max(72.0f, text.height + extra));
    }

    // Picks the text colour for a background by its relative luminance.
    public final int contrastTextColor(int i2) {
        ColorScheme colorScheme = this.colorScheme;
        // Blue is the low byte, green bits 8 to 15 and red bits 16 to 23; alpha is ignored.
        // Example: 0x336699 gives 51 * 0.2126 + 102 * 0.7152 + 153 * 0.0722, about 94.8, below
        // 140, so textOnDark is used.
        if ((i2 & 0xff) * 0.0722f + ((i2 >> 8 & 0xff) * 0.7152f + (i2 >> 16 & 0xff) * 0.2126f) < 140.0f) {
            return colorScheme.textOnDark;
        }
        return colorScheme.textOnLight;
    }

    // Side letters are T, R, B and L; anything else gives no anchor.
    public static Point2 anchorPoint(String str, String str2, LaidOutDiagram laidOutDiagram) {
        if (str2 != null) {
            Side side;
            switch (str2) {
                case "T":
                    side = Side.TOP;
                    break;
                case "R":
                    side = Side.RIGHT;
                    break;
                case "L":
                    side = Side.LEFT;
                    break;
                case "B":
                    side = Side.BOTTOM;
                    break;
                default:
                    side = null;
                    break;
            }
            if (side != null) {
                // A node id with no laid-out bounds gives no anchor.
                Bounds bounds = (Bounds) MapUtils.lookup(str, laidOutDiagram.nodeBounds);
                if (bounds != null) {
                    Point2 point2 = bounds.origin;
                    // Cases 0 to 3 return points on the top, right, bottom and left edges in turn,
                    // so they depend on Side declaring its constants in that order.
                    switch (side.ordinal()) {
                        case 0:
                            return new Point2(FormatTemplates.centerX(bounds, point2.x, 2.0f), point2.y);
                        case 1:
                            return new Point2(bounds.right(), FormatTemplates.centerY(bounds, point2.y, 2.0f));
                        case 2:
                            return new Point2(FormatTemplates.centerX(bounds, point2.x, 2.0f), bounds.bottom());
                        case 3:
                            return new Point2(point2.x, FormatTemplates.centerY(bounds, point2.y, 2.0f));
                        default:
                            Assertions.noWhenBranchMatched();
                            return null;
                    }
                }
            }
        }
        return null;
    }

    // Filled arrow head, 8 units long, with its tip at point22 pointing away from point2.
    public static CircleShape arrowHead(Point2 point2, Point2 point22, int i2) {
        float f2 = point22.x - point2.x;
        float tipY = point22.y;
        float f3 = tipY - point2.y;
        float length = (float) Math.sqrt(f3 * f3 + f2 * f2);
        Float f4 = length;
        // Coincident points, with length at most 0.0001, or a NaN length leave no direction, and
        // the shape is then just a move to the tip.
        if (!(length > 0.0001f)) {
            f4 = null;
        }
        EmptySegment emptySegment = EmptySegment.INSTANCE;
        if (f4 != null) {
            float floatValue = f4;
            float unitY = f3 / floatValue;
            float tipX = point22.x;
            // Example: from (0,0) to (10,0) the length is 10 and the unit vector is (1,0), so the
            // base centre is (2,0) and the corners are (2,4) and (2,-4), giving a triangle 8 long
            // and 8 wide.
            float f6 = f2 / floatValue * 8.0f;
            float f7 = tipX - f6;
            float f5 = tipY - unitY * 8.0f;
            float f9 = -unitY * 8.0f * 0.5f;
            float f10 = f6 * 0.5f;
            Point2 left = new Point2(f7 + f9, f5 + f10);
            Point2 right = new Point2(f7 - f9, f5 - f10);
            List list = CollectionUtils.listOf(new PathSegment[]{new MoveTo(point22), new LineTo(left), new LineTo(right), emptySegment});
            return new CircleShape(new PathShape(list), i2, 4);
        }
        List list = CollectionUtils.listOf(new PathSegment[]{new MoveTo(point22), emptySegment});
        return new CircleShape(new PathShape(list), i2, 4);
    }

    @Override
    public final RenderUpdate route(ScopeInput input, List parts, long j2, boolean z) {
        return this.pipeline.render(input, parts, j2, z);
    }

    @Override
    public final void applyPatch(LookupTables rendererConfig) {
        this.pipeline.applyConfig(rendererConfig);
    }

    @Override
    public final void reset() {
        ((DiagramDrawer) this.pipeline.drawer).reset();
    }

    @Override
    public final List nodesOf(ScopeInput input) {
        return ((DrawResult) ((DiagramDrawer) this.pipeline.drawer).lastResult).nodes;
    }

    /**
     * Computes a group's box recursively and records every non-empty group's box in the given
     * LinkedHashMap under its id; map supplies node bounds by id.
     */
    public final Bounds layoutGroup(ClusterNode clusterNode, Map map, LinkedHashMap linkedHashMap) {
        Iterable members = (Iterable) clusterNode.members;
        ArrayList arrayList = new ArrayList<>();
        // Member ids with no bounds in the map are skipped.
        for (NodeId nodeId : (Iterable<NodeId>) members) {
            Bounds bounds = (Bounds) MapUtils.lookup(nodeId.value, map);
            if (bounds != null) {
                arrayList.add(bounds);
            }
        }
        ArrayList bounds3 = new ArrayList<>(arrayList);
        Iterable iterable = (Iterable) clusterNode.children;
        ArrayList arrayList2 = new ArrayList<>();
        for (ClusterNode child : (Iterable<ClusterNode>) iterable) {
            // Children are laid out first, so nested boxes are recorded before their parent, and
            // the parent then encloses them with its own margin.
            Bounds childBounds = layoutGroup(child, map, linkedHashMap);
            if (childBounds != null) {
                arrayList2.add(childBounds);
            }
        }
        CollectionExtensions.addAll(bounds3, arrayList2);
        // A group with no placed members and no non-empty children gets no box and is not
        // recorded.
        if (bounds3.isEmpty()) {
            return null;
        }
        Pair typeAndText = splitTypeAndText(clusterNode);
        String label = (String) typeAndText.first;
        // The title is the group text and the type joined across a newline, measured in labelStyle
        // and wrapped at width 220.
        String title = FormatTemplates.join((String) typeAndText.second, "\n", label);
        Float maxWidth = 220.0f;
        TextSize create = this.host.create(title, this.labelStyle, maxWidth);
        Iterator it2 = bounds3.iterator();
        // The list is non-empty here because of the check above, so none of these noSuchElement
        // branches is reached.
        if (!it2.hasNext()) {
            Assertions2.noSuchElement();
            return null;
        }
        float f2 = ((Bounds) it2.next()).origin.x;
        while (it2.hasNext()) {
            f2 = Math.min(f2, ((Bounds) it2.next()).origin.x);
        }
        float f4 = f2 - 18.0f;
        Iterator it3 = bounds3.iterator();
        if (!it3.hasNext()) {
            Assertions2.noSuchElement();
            return null;
        }
        float f5 = ((Bounds) it3.next()).origin.y;
        while (it3.hasNext()) {
            f5 = Math.min(f5, ((Bounds) it3.next()).origin.y);
        }
        // Leave room above the members for the group title.
        float f6 = f5 - (create.height + 24.0f);
        Iterator it4 = bounds3.iterator();
        if (!it4.hasNext()) {
            Assertions2.noSuchElement();
            return null;
        }
        float c = ((Bounds) it4.next()).right();
        while (it4.hasNext()) {
            c = Math.max(c, ((Bounds) it4.next()).right());
        }
        float f7 = c + 18.0f;
        Iterator it5 = bounds3.iterator();
        if (!it5.hasNext()) {
            Assertions2.noSuchElement();
            return null;
        }
        float a = ((Bounds) it5.next()).bottom();
        while (it5.hasNext()) {
            a = Math.max(a, ((Bounds) it5.next()).bottom());
        }
        float f8 = a + 18.0f;
        // Example: members at (100,100) and (200,150), each 50 x 40, with a title 16 high give
        // left 82, top 100 - 40 = 60, right 268 and bottom 208, so the box is (82,60) sized 186 x
        // 148.
        Bounds bounds = new Bounds(new Point2(f4, f6), new Size(f7 - f4, f8 - f6));
        MapUtils.put(clusterNode.id, linkedHashMap, bounds);
        return bounds;
    }

    // Box placed below the given bounds, sized to fit one row per item.
    public final Bounds measureRows(Bounds bounds, ArrayList list) {
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            String str = ((LegendItem) item).label;
            FontSpec edgeLabelStyle = this.edgeLabelStyle;
            // Each legend label's width is measured in edgeLabelStyle.
            arrayList.add(Float.valueOf(this.host.create(str, edgeLabelStyle, null).width));
        }
        Float y0 = CollectionExtensions.maxOrNull(arrayList);
        // Width is the widest label plus 72, at least 164; an empty list counts its widest as 72,
        // which gives 164. Example: 3 rows with widest 110 give width 182 and height 3 * 24 + 52 =
        // 124.
        float max = Math.max(164.0f, (y0 != null ? y0.floatValue() : 72.0f) + 72.0f);
        float size2 = list.size() * 24.0f + 52.0f;
        // The box starts 16 right of the given bounds' left edge and 16 below their bottom.
        float f3 = bounds.origin.x + 16.0f;
        float f5 = bounds.bottom() + 16.0f;
        float f7 = bounds.origin.x + 16.0f + max;
        float f8 = bounds.bottom() + 16.0f + size2;
        return new Bounds(new Point2(f3, f5), new Size(f7 - f3, f8 - f5));
    }

    // Labels of the form "__type:<type>\n<text>" carry their own type; others are boundaries.
    public static Pair splitTypeAndText(ClusterNode clusterNode) {
        Decoration decoration = clusterNode.label;
        String defaultValue = clusterNode.id;
        TextLabel textLabel = decoration instanceof TextLabel ? (TextLabel) decoration : null;
        String string = null;
        if (textLabel != null) {
            string = textLabel.text;
        }
        // A non-TextLabel decoration or null text is treated as empty text.
        if (string == null) {
            string = "";
        }
        if (StringUtils2.startsWith(string, "__type:", false)) {
            int i2 = StringUtils.indexOf(string, '\n', 0, 6);
            // The 7 characters of "__type:" are skipped, and the newline splits type from text:
            // "__type:Enterprise\nBank" gives ("Enterprise", "Bank"), while "__type:System" with
            // no newline gives ("System", id).
            if (i2 > 0) {
                String q = string.substring(7, i2);
                String q2 = string.substring(i2 + 1);
                return new Pair(q, q2);
            }
            String q3 = StringUtils.removePrefix(string, "__type:");
            return new Pair(q3, defaultValue);
        }
        // Blank text is replaced by the group id, and the type is then "Boundary".
        String str = !StringUtils.isBlank(string) ? string : defaultValue;
        return new Pair("Boundary", str);
    }

}
