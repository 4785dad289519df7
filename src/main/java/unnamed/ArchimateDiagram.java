/*
 * Parses PlantUML ArchiMate source into elements, groups and relations kept in a shared
 * ParseState, then draws them as a deployment-style diagram with a small layer icon in each
 * element. resolveFont takes one source line per call and updates that state, resolveDefault runs
 * the end-of-input checks, and resolveSpan copies the state into a DeploymentDiagram and passes it
 * to the DiagramDrawer built in the constructor. While drawing, hooks wired in the constructor
 * call back into labelTextOf, measureNodeSize, nodeCommands and clusterCommands, which turn
 * laid-out rectangles into draw command lists. Static geometry helpers supply Bézier points,
 * ellipses, arrow heads, cluster bounds and edge-label rectangles placed away from nodes and from
 * labels already placed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Archimate diagram renderer for PlantUML.
 * Renders ArchiMate elements with icons and relation styles.
 */
public final class ArchimateDiagram implements TextStyleProvider {
    // Perpendicular offsets tried when placing an edge label along a curve
    public static final List LABEL_OFFSETS = CollectionUtils.listOf(new Float[]{0.0F, -28.0F, 28.0F, -48.0F, 48.0F});
    /**
     * Measures text for node sizes, cluster titles and edge labels, and is also handed to the
     * graph builder, the node sizing and the renderer, so all of them measure the same way.
     */
    public final ComponentFactory textMeasurer;
    /**
     * Parse state that resolveFont fills one line at a time and that resolveSpan and
     * resolveDefault read. It is created once per instance, so its contents last as long as this
     * object.
     */
    public final ParseState parseState;
    /**
     * Colours, paddings and gap taken from the theme. nodeCommands falls back to its fill, line
     * and text colours when an element has no decoration, and clusterCommands takes its group
     * tint, line colour and group text colour.
     */
    public final ArchimateStyle layoutConfig;
    /**
     * Title font at 12: element names, group titles and the measurements in measureNodeSize and
     * clusterBounds all use it, so changing it changes both layout and drawing.
     */
    public final TextStyle titleFont;
    /**
     * 10-point font used only for the ".." text in the technology icon.
     */
    public final TextStyle smallFont;
    /**
     * 11-point body font, used when placeEdgeLabel measures relation labels.
     */
    public final TextStyle bodyFont;
    /**
     * Graph builder that is given the node, edge and cluster command hooks through its
     * EngineConfig.
     */
    public final DiagramRenderer4 graphBuilder;
    /**
     * Renderer that resolveSpan calls with the built diagram and reset clears.
     */
    public final DiagramDrawer renderer;

    /**
     * The fonts must be assigned before the EngineConfig is built, because that config reads
     * titleFont and bodyFont. The sizing hooks also capture this instance, so they see the
     * finished fields when they are called later.
     */
    public ArchimateDiagram(ComponentFactory textMeasurer, DiagramTheme theme) {
        this.textMeasurer = textMeasurer;
        this.parseState = new ParseState();
        DefaultStyle metrics = LayoutMetricsFactory.metricsFor(theme);
        ColorScheme colors = theme.colors;
        // The style reuses the theme's fill, border and text colours in several positions, adds a
        // tint made by MathUtils.blend at 0.2 with the background, and takes padding and gap from
        // the theme's metrics.
        this.layoutConfig = new ArchimateStyle(colors.primary, metrics.paddingX, metrics.paddingY, colors.fill, colors.border, colors.text, colors.fill, MathUtils.blend(0.2f, colors.background), colors.text, colors.text, metrics.gap);
        this.titleFont = new TextStyle("sans-serif", 12f, 8);
        this.smallFont = new TextStyle("sans-serif", 10f, 12);
        this.bodyFont = new TextStyle("sans-serif", 11f, 12);
        // Each reflective wrapper binds a hook to a method of this instance by name and signature
        // string. Renaming nodeCommands, clusterCommands or edgeCommands, or changing their
        // parameters, requires these strings to change with them.
        ReflectiveFunction nodeCommands = new ReflectiveFunction(2, this, ArchimateDiagram.class, "nodeCommands", "nodeCommands(Lcom/hrm/diagram/core/ir/Node;Lcom/hrm/diagram/core/draw/Rect;)Ljava/util/List;", 0, 0, 25);
        ReflectiveFunction clusterCommands = new ReflectiveFunction(2, this, ArchimateDiagram.class, "clusterCommands", "clusterCommands(Lcom/hrm/diagram/core/ir/Cluster;Lcom/hrm/diagram/core/draw/Rect;)Ljava/util/List;", 0, 0, 26);
        EdgeDrawer edgeCommands = new EdgeDrawer(5, this, ArchimateDiagram.class, "edgeCommands", "edgeCommands(Lcom/hrm/diagram/core/ir/Edge;ILjava/util/List;Lcom/hrm/diagram/layout/RouteKind;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 1);
        ScopedLambda emptyLabel = new ScopedLambda(this, 0);
        // The hooks sit in fixed argument positions: emptyLabel, then nodeCommands, edgeCommands
        // and clusterCommands. Moving an argument would hand the builder the wrong function.
        EngineConfig opts = new EngineConfig("plantuml", this.titleFont, this.bodyFont, this.titleFont, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, null, emptyLabel, null, nodeCommands, edgeCommands, clusterCommands, null, 73400304);
        this.graphBuilder = new DiagramRenderer4(this.textMeasurer, opts);
        // Default node size of 150 x 70. This matches the floor that measureNodeSize applies.
        Size3 defaultNodeSize = new Size3(150f, 70f);
        // labelTextOf and measureNodeSize are bound for NodeSizing in the same way, by method name
        // and descriptor. The text NodeSizing reads for a node is therefore its name, or its id
        // when the name is blank.
        ReflectiveProperty nodeLabelText = new ReflectiveProperty(1, this, ArchimateDiagram.class, "labelTextOf", "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 9);
        LabelFunction nodeLabelSizing = new LabelFunction(6, this);
        ReflectiveProperty nodeMinSizes = new ReflectiveProperty(1, this, ArchimateDiagram.class, "measureNodeSize", "measureNodeSize(Lcom/hrm/diagram/core/ir/Node;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 10);
        // The 220 given to NodeSizing equals the wrap width that measureNodeSize passes when it
        // measures the title.
        NodeSizing nodeSizing = new NodeSizing(this.textMeasurer, defaultNodeSize, 220f, 150f, 48f, nodeLabelText, nodeLabelSizing, null, nodeMinSizes, 128);
        Size3 emptyNodeSize = new Size3(150f, 70f);
        ComposableFunction edgeRenderer = new DefaultComposableFunction(8);
        ComposableFunction labelTextOf = new ScopedLambda(this, 1);
        ReflectiveStaticFunction sizeOf = new ReflectiveStaticFunction(1, nodeSizing, NodeSizing.class, "sizeOf", "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0);
        // The layout engine has its own 150 x 70 fallback and asks NodeSizing.sizeOf, through the
        // sizeOf wrapper, for each node's size.
        DotLayoutEngine diagramEngine = new DotLayoutEngine(emptyNodeSize, sizeOf);
        // With the constant 0x98, the 0x10 and 0x80 tests are true and the 0x20 and 0x40 tests are
        // false. So nodeBoxLabelFonts and relationSymbols get new objects, labelRect becomes
        // edgeRenderer, and sourceCardinalityRect becomes labelTextOf.
        FieldSelector nodeBoxLabelFonts = (0x98 & 0x10) != 0 ? new FieldSelector(17) : null;
        ComposableFunction labelRect = (0x98 & 0x20) != 0 ? new ComposableAdapter(14) : edgeRenderer;
        ComposableFunction sourceCardinalityRect = (0x98 & 0x40) != 0 ? new ComposableAdapter(15) : labelTextOf;
        ComposableAdapter relationSymbols = (0x98 & 0x80) != 0 ? new ComposableAdapter(16) : null;
        ScopedLambda directionResolver = new ScopedLambda(this, 2);
        DiagramType family = DiagramType.PLANTUML;
        // The renderer combines the measurer, the diagram family, node sizing, the layout engine
        // and the optional hooks chosen above. resolveSpan depends on this object and reset clears
        // it.
        this.renderer = new DiagramDrawer(this.textMeasurer, family, nodeSizing, diagramEngine, directionResolver, nodeBoxLabelFonts, labelRect, sourceCardinalityRect, relationSymbols);
    }

    /**
     * Returns the rectangle's middle point: helpers are given the origin coordinates and a divisor
     * of 2. nodeCommands uses it to centre the element name.
     */
    public static final Point centerOf(ArchimateDiagram diagram, Rect rect) {
        return new Point(HelperFunctions.offsetByWidth(rect, rect.origin.x, 2.0F), HelperFunctions.offsetByHeight(rect, rect.origin.y, 2.0F));
    }

    /**
     * All four comparisons are strict, so rectangles that only share an edge do not intersect. For
     * example, first at (0,0) sized 10x10 and second at x=10 give 0 < 20 true but 10 > 10 false,
     * so the result is false.
     */
    public static final boolean intersects(ArchimateDiagram diagram, Rect first, Rect second) {
        float firstLeft = first.origin.x;
        float secondRight = second.right();
        Point secondOrigin = second.origin;
        return firstLeft < secondRight && first.right() > secondOrigin.x && first.origin.y < second.bottom() && first.bottom() > secondOrigin.y;
    }

    // Second line of a multi-line cluster label, or the whole label
    public static String clusterTitle(ClusterNode cluster) {
        // Only a PlainLabel contributes text. Any other label kind, or a plain label whose text is
        // null, falls back to the cluster id.
        LabelContent label = cluster.label;
        PlainLabel plain;
        if (label instanceof PlainLabel) {
            plain = (PlainLabel) label;
        } else {
            plain = null;
        }
        String text;
        if (plain == null || (text = plain.text) == null) {
            text = cluster.id;
        }
        // With two or more lines the second line is returned and later lines are dropped. For
        // example, "Layer\nCore\nExtra" gives "Core", while a single-line title is returned whole.
        List lines = StringUtils.lines(text);
        if (lines.size() >= 2) {
            return (String) lines.get(1);
        }
        return text;
    }

    /**
     * Maps each rectangle to the title band at its top: inset 12 on the left and right, starting
     * 10 below the top, and 24 tall. For example, origin (100,50) and width 200 give a band at
     * (112,60) sized 176 x 24.
     */
    public static ArrayList headerRects(Collection rects) {
        Iterable iterable = (Iterable) rects;
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Rect rect : (Iterable<Rect>) iterable) {
            Point origin = rect.origin;
            float left = origin.x + 12.0F;
            float top = origin.y + 10.0F;
            float right = rect.right() - 12.0F;
            float bottom = rect.origin.y + 10.0F + 24.0F;
            result.add(new Rect(new Point(left, top), new Size3(right - left, bottom - top)));
        }
        return result;
    }

    // Point on a cubic Bezier curve at parameter t
    public static Point bezierPoint(Point p0, Point p1, Point p2, Point p3, float t) {
        // These are the Bernstein weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3. At t=0.5 they
        // are 0.125, 0.375, 0.375 and 0.125, and t=0 or t=1 return p0 or p3 exactly.
        float inv = 1.0F - t;
        float inv2 = inv * inv;
        float t2 = t * t;
        float inv3 = inv2 * inv;
        float t3 = t2 * t;
        float x0 = p0.x * inv3;
        float w1 = inv2 * 3.0F * t;
        float x1 = p1.x * w1 + x0;
        float w2 = inv * 3.0F * t2;
        float x2 = p2.x * w2 + x1;
        float x = p3.x * t3 + x2;
        float y0 = inv3 * p0.y;
        float y1 = w1 * p1.y + y0;
        float y2 = w2 * p2.y + y1;
        float y = t3 * p3.y + y2;
        return new Point(x, y);
    }

    /**
     * Builds a diamond 12 long and 10 wide, starting at tip and pointing toward the other point.
     * For example, tip (0,0) toward (12,0) gives the unit direction (1,0) and normal (0,1), so the
     * corners are (0,0), (6,5), (12,0) and (6,-5).
     */
    public static DrawCommand arrowHead(Point2 tip, Point2 toward, int color, boolean filled) {
        // Only the unit direction and normal of the frame are used here. Because they are unit
        // length, the sizes 6, 12 and 5 stay the same whatever the distance between the two
        // points.
        ArrowFrame frame = arrowFrame(tip, toward, -12.0F);
        float tipX = tip.x;
        float dirX = frame.dirX;
        float midX = dirX * 6.0F + tipX;
        float tipY = tip.y;
        float dirY = frame.dirY;
        float midY = 6.0F * dirY + tipY;
        MoveTo start = new MoveTo(tip);
        float offsetX = frame.normalX * 5.0F;
        float offsetY = frame.normalY * 5.0F;
        LineTo side = new LineTo(new Point(offsetX + midX, offsetY + midY));
        LineTo back = new LineTo(new Point(dirX * 12.0F + tipX, dirY * 12.0F + tipY));
        LineTo otherSide = new LineTo(new Point(midX - offsetX, midY - offsetY));
        List segments = CollectionUtils.listOf(new PathSegment[]{start, side, back, otherSide, ClosePath.INSTANCE});
        VectorPath path = new VectorPath(segments);
        // A filled head becomes a fill command. Otherwise the same path is outlined with a 1.4
        // stroke in the same colour.
        if (filled) {
            return new FillPathCommand(path, color, 2);
        }
        StrokeSpec stroke = new StrokeSpec(1.4F, null, 14);
        return new StrokePathCommand(path, stroke, color, 2);
    }

    /**
     * Builds a key from the element type, a space and the stereotype, lowercased with the root
     * locale, and tests prefixes in the order shown, so the first match wins. For example, an
     * elementType of "technology-node" gives "technology". Both "implementation" and "migration"
     * map to "implementation", and no match gives "generic", which drawLayerIcon turns into a
     * named icon.
     */
    public static String layerOf(DeploymentNode node) {
        String type = (String) node.attributes.get("plantuml.archimate.elementType");
        String typeText = type == null ? "" : type;
        String stereotype = (String) node.attributes.get("plantuml.archimate.stereotype");
        String key = HelperFunctions.concat(typeText, " ", stereotype != null ? stereotype : "").toLowerCase(Locale.ROOT);
        if (StringUtils.startsWith(key, "business", false)) {
            return "business";
        }
        if (StringUtils.startsWith(key, "application", false)) {
            return "application";
        }
        if (StringUtils.startsWith(key, "technology", false)) {
            return "technology";
        }
        if (StringUtils.startsWith(key, "physical", false)) {
            return "physical";
        }
        if (StringUtils.startsWith(key, "motivation", false)) {
            return "motivation";
        }
        if (StringUtils.startsWith(key, "strategy", false)) {
            return "strategy";
        }
        if (!StringUtils.startsWith(key, "implementation", false) && !StringUtils.startsWith(key, "migration", false)) {
            return "generic";
        }
        return "implementation";
    }

    // Unit direction from one point to another, its normal and the point pulled back by the inset
    public static ArrowFrame arrowFrame(Point2 from, Point2 to, float inset) {
        // The direction runs from "from" to "to". For example, (0,0) to (3,4) has length 5, unit
        // (0.6,0.8) and normal (-0.8,0.6), and an inset of 5 gives the point (0,0).
        float dx = to.x - from.x;
        float toY = to.y;
        float dy = toY - from.y;
        float length = (float) Math.sqrt(dy * dy + dx * dx);
        // Points closer than 0.001 divide by 1 instead of by the length. Coincident points then
        // give a zero direction rather than NaN.
        float divisor = length > 0.001F ? length : 1.0F;
        float unitX = dx / divisor;
        float unitY = dy / divisor;
        // The normal is the unit vector turned a quarter turn, (-unitY, unitX). The last point is
        // "to" moved back along the direction by inset, so a negative inset, as in arrowHead,
        // moves it past "to".
        return new ArrowFrame(unitX, unitY, -unitY, unitX, to.x - unitX * inset, toY - inset * unitY);
    }

    /**
     * Grows every side by amount. For example, (10,10) sized 20x20 inflated by 8 becomes (2,2)
     * sized 36x36, and a negative amount shrinks the rectangle instead.
     */
    public static Rect inflate(Rect rect, float amount) {
        Point origin = rect.origin;
        float left = origin.x - amount;
        float top = origin.y - amount;
        float right = rect.right() + amount;
        float bottom = rect.bottom() + amount;
        return new Rect(new Point(left, top), new Size3(right - left, bottom - top));
    }

    /**
     * Only plain and rich labels carry text here. Any other value, including null, goes to
     * Unreachable.fail, so callers such as placeEdgeLabel check for null first.
     */
    public static String labelText(LabelContent label) {
        if (label instanceof PlainLabel) {
            return ((PlainLabel) label).text;
        }
        if (label instanceof RichLabel) {
            return ((RichLabel) label).text;
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Whitespace-only names count as blank and also fall back to the node id.
     */
    public static String displayLabel(DeploymentNode node) {
        String text = labelText(node.label);
        if (StringUtils.isBlank(text)) {
            return node.id;
        }
        return text;
    }

    // Ellipse inscribed in the rect, built from four cubic arcs
    public static VectorPath ellipsePath(Rect rect) {
        // The path starts at the rightmost point and goes through the bottom, left and top points,
        // back to the start. For example, a rect at (0,0) sized 100x50 has centre (50,25) and
        // radii 50 and 25.
        Size3 size = rect.size;
        float radiusX = size.width / 2.0F;
        float radiusY = size.height / 2.0F;
        Point origin = rect.origin;
        float centerX = origin.x + radiusX;
        float centerY = origin.y + radiusY;
        float rightX = centerX + radiusX;
        MoveTo start = new MoveTo(new Point(rightX, centerY));
        // 0.5522848 is the usual handle ratio for approximating a quarter ellipse with one cubic
        // Bézier. Here it gives handle lengths of 27.6 across and 13.8 down for the 100x50
        // example.
        float handleY = radiusY * 0.5522848F;
        float lowerHandleY = centerY + handleY;
        float handleX = 0.5522848F * radiusX;
        float rightHandleX = centerX + handleX;
        float bottomY = centerY + radiusY;
        CurveTo lowerRight = new CurveTo(new Point(rightX, lowerHandleY), new Point(rightHandleX, bottomY), new Point(centerX, bottomY));
        float leftHandleX = centerX - handleX;
        float leftX = centerX - radiusX;
        CurveTo lowerLeft = new CurveTo(new Point(leftHandleX, bottomY), new Point(leftX, lowerHandleY), new Point(leftX, centerY));
        float upperHandleY = centerY - handleY;
        float topY = centerY - radiusY;
        CurveTo upperLeft = new CurveTo(new Point(leftX, upperHandleY), new Point(leftHandleX, topY), new Point(centerX, topY));
        CurveTo upperRight = new CurveTo(new Point(rightHandleX, topY), new Point(rightX, upperHandleY), new Point(rightX, centerY));
        List segments = CollectionUtils.listOf(new PathSegment[]{start, lowerRight, lowerLeft, upperLeft, upperRight, ClosePath.INSTANCE});
        return new VectorPath(segments);
    }

    /**
     * Only Bézier routes with at least four points use the curve's value at t=0.5 from the first
     * four points. Any other route averages the two points around the middle of the point list.
     */
    public static Point edgeMidpoint(EdgeRoute route) {
        List points = route.points;
        CurveKind kind = route.kind;
        if (kind == CurveKind.Bezier && points.size() >= 4) {
            return bezierPoint((Point) points.get(0), (Point) points.get(1), (Point) points.get(2), (Point) points.get(3), 0.5F);
        }
        // Indices are clamped into range. Two points give indices 0 and 1, the plain midpoint.
        // Three points also give 0 and 1, five points give 1 and 2, and one point pairs index 0
        // with itself and returns that point. An empty list is not guarded here.
        int beforeIndex = points.size() / 2 - 1;
        Point before = (Point) points.get(beforeIndex >= 0 ? beforeIndex : 0);
        int afterIndex = points.size() / 2;
        int lastIndex = points.size() - 1;
        Point after = (Point) points.get(afterIndex > lastIndex ? lastIndex : afterIndex);
        return new Point((before.x + after.x) / 2.0F, (before.y + after.y) / 2.0F);
    }

    /**
     * A blank stereotype gives an empty string, and anything else is wrapped in "<<" and ">>".
     */
    public static String stereotypeText(String stereotype) {
        if (StringUtils.isBlank(stereotype)) {
            return "";
        }
        return HelperFunctions.surround("<<", stereotype, ">>");
    }

    /** The node sizing's label text (labelTextOf): the node's name, or its id when blank. */
    public final String labelTextOf(DeploymentNode node) {
        return displayLabel(node);
    }

    /**
     * The node sizing's measure hook: the name in the title font, wrapped at 220, with the
     * padding on each side and room for the layer icon (35 from the right, 24 below the top) on
     * both sides so the name stays centred; at least 150 x 70 (the default node size).
     */
    public final Size3 measureNodeSize(DeploymentNode node) {
        // The name is wrapped at 220 in the title font. The 70 added to the width keeps the name
        // clear of the 35-wide icon area on both sides.
        TextMetrics text = this.textMeasurer.measure(displayLabel(node), this.titleFont, Float.valueOf(220.0F));
        ArchimateStyle config = this.layoutConfig;
        // For example, text 120 wide with paddingX 10 gives 120 + 20 + 70 = 210. Text that would
        // give less than 150 wide or 70 tall is raised to those minimums.
        return new Size3(Math.max(150.0F, text.width + 2.0F * config.paddingX + 70.0F),
                Math.max(70.0F, text.height + 2.0F * config.paddingY + 24.0F));
    }

    /**
     * An element (nodeCommands): its box in the element's own fill, border and width, the layer
     * icon in the border colour, and the name centred in the element's text colour.
     */
    public final List nodeCommands(DeploymentNode node, Rect bounds) {
        // Each decoration property replaces its default on its own. A node whose decoration sets
        // only a fill keeps the style's line and text colours, and it keeps the 1.4 border width
        // unless strokeWidth is set.
        ElementDecoration style = node.decoration;
        ArchimateStyle config = this.layoutConfig;
        int fill = style != null && style.fill != null ? style.fill.argb : config.fillColor;
        int stroke = style != null && style.stroke != null ? style.stroke.argb : config.lineColor;
        int text = style != null && style.text != null ? style.text.argb : config.textColor;
        float width = style != null && style.strokeWidth != null ? style.strokeWidth.floatValue() : 1.4F;
        ArrayList commands = new ArrayList<>();
        // Commands are added in this order: fill, border, layer icon, name. The icon is drawn in
        // the border colour chosen above.
        commands.add(new FillRectCommand(bounds, fill, 6.0F, 4));
        commands.add(new StrokeRectCommand(bounds, new StrokeSpec(width, null, 14), stroke, 6.0F, 5));
        drawLayerIcon(node, bounds, stroke, commands);
        // The name is centred in the bounds and limited to the width minus 70, the same icon
        // allowance used in measureNodeSize, but never less than 8. A 150-wide box allows 80, and
        // a 60-wide box still allows 8.
        commands.add(new TextCommand(displayLabel(node), centerOf(this, bounds), this.titleFont, text,
                Float.valueOf(Math.max(8.0F, bounds.size.width - 70.0F)), HorizontalAlign.Center, VerticalAlign.Middle, 6, 256));
        return commands;
    }

    /**
     * A group (clusterCommands): its box in the group tint with a border, and its title in the
     * header band (headerRects) at the top left.
     */
    public final List clusterCommands(ClusterNode cluster, Rect bounds) {
        ArchimateStyle config = this.layoutConfig;
        // headerRects is called with one bounds rectangle to get its title band. The title is
        // placed at the band's top-left corner, aligned to its start and top, and limited to the
        // band's width.
        Rect header = (Rect) headerRects(Collections.singletonList(bounds)).get(0);
        ArrayList commands = new ArrayList<>();
        commands.add(new FillRectCommand(bounds, config.groupTint, 10.0F, 1));
        commands.add(new StrokeRectCommand(bounds, new StrokeSpec(1.2F, null, 14), config.lineColor, 10.0F, 2));
        commands.add(new TextCommand(clusterTitle(cluster), header.origin, this.titleFont, config.groupText,
                Float.valueOf(header.size.width), HorizontalAlign.Start, VerticalAlign.Top, 3, 272));
        return commands;
    }

    /**
     * Clears only the renderer; the elements, relations and groups in parseState are left as they
     * are.
     */
    @Override
    public final void reset() {
        this.renderer.clear();
    }

    /**
     * Handles one source line and returns a snapshot from the state's holder, or an error from the
     * state. Checks run in a fixed order: blank or comment line, "!" line, closing brace, group,
     * element, relation, directed link, and finally the error. A line matching several patterns
     * takes the first branch.
     */
    @Override
    public final DiagramResult resolveFont(String line) {
        ParseState state = this.parseState;
        ArrayList groupStack = state.groupStack;
        MultiHolder holder = state.holder;
        // The counter is incremented before any check, so blank, comment and rejected lines are
        // all counted.
        holder.incrementCounter();
        String raw = StringUtils.trim(line).toString();
        // Lines starting with "'" or "//" are comments. A line that is empty after trimming is
        // skipped in the same way.
        if (raw.length() == 0 || StringUtils2.startsWith(raw, "'", false) || StringUtils2.startsWith(raw, "//", false)) {
            return holder.createSnapshotState();
        }
        // Lines starting with "!" are accepted without changing any state.
        if (StringUtils2.startsWith(raw, "!", false)) {
            return holder.createSnapshotState();
        }
        // A lone closing brace pops the innermost open group. With no open group it is reported as
        // an error instead.
        if (raw.equals("}")) {
            if (groupStack.isEmpty()) {
                return state.error("Unexpected '}' in PlantUML archimate diagram");
            }
            groupStack.remove(CollectionUtils.lastIndex(groupStack));
            return holder.createSnapshotState();
        }
        // Group lines take the name from group 1, which is quoted, or else from group 2, and take
        // the id from group 3 or else "arch_group_" plus the sanitized name. The id must pass
        // NodeId.check. The parent is the innermost open group, or null at top level, and the new
        // group is then pushed as the innermost group.
        RegexMatch groupMatch = ParseState.groupPattern.matchEntire(raw);
        if (groupMatch != null) {
            CharSequence quotedName = (CharSequence) ((MatchGroups) groupMatch.groups()).get(1);
            String groupName = StringUtils.trim((String) (StringUtils.isBlank(quotedName) ? (String) ((MatchGroups) groupMatch.groups()).get(2) : quotedName)).toString();
            CharSequence explicitId = (CharSequence) ((MatchGroups) groupMatch.groups()).get(3);
            String groupId = (String) (StringUtils.isBlank(explicitId) ? "arch_group_".concat(IdSanitizer.sanitize(groupName)) : explicitId);
            NodeId.check(groupId);
            NodeId parent;
            state.groups.put(new NodeId(groupId), new GroupSpec(groupId, groupName, (parent = (NodeId) CollectionOps.lastOrNull(groupStack)) != null ? parent.value : null));
            groupStack.add(new NodeId(groupId));
            return holder.createSnapshotState();
        }
        CompiledPattern elementPattern = ParseState.elementPattern;
        if (elementPattern.matchEntire(raw) != null) {
            RegexMatch elementMatch = elementPattern.matchEntire(raw);
            String content;
            String body;
            RegexMatch nameMatch;
            ElementSpec element;
            // If content group 1, the name match or any other step fails, element stays null, and
            // the line is reported as an invalid element.
            if (elementMatch != null && (content = (String) ((MatchGroups) elementMatch.groups()).get(1)) != null
                    && (body = StringUtils.trim(content).toString()) != null
                    && (nameMatch = ParseState.elementNamePattern.find(body, 0)) != null) {
                String name = StringUtils.trim((String) ((MatchGroups) nameMatch.groups()).get(1)).toString();
                // Everything before the name match is split on whitespace and searched twice: once
                // for the colour token and once for the explicit type.
                String beforeName = HelperFunctions.substring(0, nameMatch.range().start, body);
                // First token before the name that starts with '#'
                String colorToken = null;
                for (Object part : (Iterable) new CompiledPattern("\\s+").split(beforeName, 0)) {
                    if (StringUtils2.startsWith((String) part, "#", false)) {
                        colorToken = (String) part;
                        break;
                    }
                }
                // A token that is only "#" is not a colour. A lone "#" therefore leaves color null
                // and the element gets its layer default fill.
                String color = colorToken != null && colorToken.length() > 1 ? colorToken : null;
                // First non-blank token before the name that is not a color
                String explicitType = null;
                // The type is the first non-blank token that does not start with "#", so a colour
                // placed before the type does not hide the type.
                for (Object part : (Iterable) new CompiledPattern("\\s+").split(beforeName, 0)) {
                    String token = (String) part;
                    if (!StringUtils.isBlank(token) && !StringUtils2.startsWith(token, "#", false)) {
                        explicitType = token;
                        break;
                    }
                }
                RegexMatch labelMatch = ParseState.labelPattern.find(body, 0);
                String labelGroup;
                String label;
                if (labelMatch != null && (labelGroup = (String) ((MatchGroups) labelMatch.groups()).get(1)) != null) {
                    label = StringUtils.trim(labelGroup).toString();
                } else {
                    label = null;
                }
                if (label == null) {
                    label = "";
                }
                // Without an explicit type, the label serves as the type, or "archimate" when the
                // label is blank.
                if (explicitType == null) {
                    if (StringUtils.isBlank(label)) {
                        explicitType = "archimate";
                    } else {
                        explicitType = label;
                    }
                }
                // Takes the type's text between "<<" and ">>", turns underscores into hyphens and
                // lowercases it. For example, "<<business_actor>>" becomes "business-actor".
                String typeKey = StringUtils2.replace(StringUtils.substringBefore(StringUtils.substringAfter(StringUtils.trim(explicitType).toString(), "<<"), ">>"), "_", "-", false)
                        .toLowerCase(Locale.ROOT);
                // Keys that start with a known layer prefix are kept unchanged. Otherwise a
                // "layer..." key collapses to "layer", a blank key becomes "archimate", and any
                // other key, such as "node", stays as written.
                if (!StringUtils.startsWith(typeKey, "business", false) && !StringUtils.startsWith(typeKey, "application", false)
                        && !StringUtils.startsWith(typeKey, "technology", false) && !StringUtils.startsWith(typeKey, "physical", false)
                        && !StringUtils.startsWith(typeKey, "motivation", false) && !StringUtils.startsWith(typeKey, "strategy", false)
                        && !StringUtils.startsWith(typeKey, "implementation", false) && !StringUtils.startsWith(typeKey, "migration", false)) {
                    if (StringUtils.startsWith(typeKey, "layer", false)) {
                        typeKey = "layer";
                    } else if (StringUtils.isBlank(typeKey)) {
                        typeKey = "archimate";
                    }
                }
                // The id comes from group 1 of stereotypePattern. When that is missing or blank,
                // the id is the sanitized element name, and either value must pass NodeId.check.
                RegexMatch idMatch = ParseState.stereotypePattern.find(body, 0);
                String id = idMatch != null ? (String) ((MatchGroups) idMatch.groups()).get(1) : null;
                if (id == null || StringUtils.isBlank(id)) {
                    id = IdSanitizer.sanitize(name);
                }
                NodeId.check(id);
                // A non-blank label wins over the type key as the stereotype. This stereotype
                // feeds the layer fill below and layerOf when drawing.
                String stereotype = StringUtils.isBlank(label) ? typeKey : label;
                element = new ElementSpec(id, name, typeKey, stereotype, color);
            } else {
                element = null;
            }
            if (element == null) {
                return state.error("Invalid PlantUML archimate element: " + raw);
            }
            String stereotype = element.stereotype;
            String type = element.type;
            String colorName = element.color;
            int fill;
            // A labelled block lets a parsed colour break out early and skip the layer default
            // fill below.
            resolved: {
                if (colorName != null) {
                    String hex = StringUtils.substringAfter(colorName, "#");
                    String key = hex.toLowerCase(Locale.ROOT);
                    Color named;
                    // Named colours are compared lowercased, so "#Orange" and "#orange" match, and
                    // "lightgray" and "lightgrey" share one value.
                    switch (key) {
                        case "lightyellow":
                            named = new Color(-32);
                            break;
                        case "orange":
                            named = new Color(-23296);
                            break;
                        case "lightgreen":
                            named = new Color(-7278960);
                            break;
                        case "wheat":
                            named = new Color(-663885);
                            break;
                        case "lightblue":
                            named = new Color(-5383962);
                            break;
                        case "lightgray":
                        case "lightgrey":
                            named = new Color(-2894893);
                            break;
                        default:
                            named = null;
                            break;
                    }
                    Color parsed;
                    if (named != null) {
                        parsed = new Color(named.argb);
                    } else {
                        // Exactly six hex characters are required. A three-digit form such as
                        // "#abc", or an unknown name, leaves parsed null, and the element falls
                        // through to its layer default fill.
                        boolean hexDigits = hex.length() == 6;
                        for (int index = 0; hexDigits && index < hex.length(); index++) {
                            char ch = hex.charAt(index);
                            if (!((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f') || (ch >= 'A' && ch <= 'F'))) {
                                hexDigits = false;
                            }
                        }
                        if (hexDigits) {
                            RadixUtils.checkRadix(16);
                            // ORing with 0xff000000 forces full alpha. For example, "#1a2b3c"
                            // becomes 0xff1a2b3c, and the cast to int keeps the low 32 bits.
                            parsed = new Color((int) (Long.parseLong(hex, 16) | 0xff000000L));
                        } else {
                            parsed = null;
                        }
                    }
                    if (parsed != null) {
                        fill = parsed.argb;
                        break resolved;
                    }
                }
                // Default fill per ArchiMate layer
                if (StringUtils.startsWith(type, "business", false) || StringUtils.startsWith(stereotype, "business", true)) {
                    fill = -3104;
                } else if (StringUtils.startsWith(type, "application", false) || StringUtils.startsWith(stereotype, "application", true)) {
                    fill = -1838339;
                } else if (StringUtils.startsWith(type, "technology", false) || StringUtils.startsWith(stereotype, "technology", true)) {
                    fill = -1509911;
                } else if (StringUtils.startsWith(type, "physical", false) || StringUtils.startsWith(stereotype, "physical", true)) {
                    fill = -2034959;
                } else if (StringUtils.startsWith(type, "motivation", false) || StringUtils.startsWith(stereotype, "motivation", true)) {
                    fill = -793099;
                } else if (StringUtils.startsWith(type, "strategy", false) || StringUtils.startsWith(stereotype, "strategy", true)) {
                    fill = -5138;
                } else if (StringUtils.startsWith(type, "implementation", false) || StringUtils.startsWith(type, "migration", false)
                        || StringUtils.startsWith(stereotype, "implementation", true)) {
                    fill = -1823;
                } else {
                    fill = -1249295;
                }
            }
            Map elements = state.elements;
            String elementId = element.id;
            NodeId key = new NodeId(elementId);
            PlainLabel nodeLabel = new PlainLabel(element.name);
            // Only the fill varies between elements: border colour, width 1.4 and text colour are
            // the same for every element.
            NodeStyle style = new NodeStyle(new Color(fill), new Color(-12232092), Float.valueOf(1.4F), new Color(-14273992));
            // These attributes are read again while drawing: layerOf uses the element type and
            // stereotype, and drawLayerIcon's fallback builds the icon name from the element type.
            Map attributes = MapUtils.mapOf(new KeyValue("plantuml.archimate.kind", "element"),
                    new KeyValue("plantuml.archimate.elementType", type), new KeyValue("plantuml.archimate.stereotype", stereotype));
            MapBuilder extra = new MapBuilder();
            // The parent attribute is set only when the element is declared inside an open group,
            // and it holds the innermost group's id.
            NodeId parent = (NodeId) CollectionOps.lastOrNull(groupStack);
            String parentId;
            if (parent != null) {
                parentId = parent.value;
            } else {
                parentId = null;
            }
            if (parentId != null) {
                extra.put("plantuml.archimate.parent", parentId);
            }
            Map mergedAttributes = MapUtils.plus(attributes, extra.build());
            // Elements are keyed by the NodeId of their id.
            elements.put(key, new DeploymentNode(elementId, nodeLabel, NodeShape.DEFAULT, style, mergedAttributes, 16));
            return holder.createSnapshotState();
        }
        // Relation lines read the kind from group 1, the source from group 2, the target from
        // group 3 and an optional label from group 4. A blank label becomes null, and a blank kind
        // means "association".
        RegexMatch relationMatch = ParseState.relationPattern.matchEntire(raw);
        if (relationMatch != null) {
            String source = (String) ((MatchGroups) relationMatch.groups()).get(2);
            String target = (String) ((MatchGroups) relationMatch.groups()).get(3);
            CharSequence labelGroup = (CharSequence) ((MatchGroups) relationMatch.groups()).get(4);
            String label = (String) (StringUtils.isBlank(labelGroup) ? null : labelGroup);
            CharSequence kindGroup = (CharSequence) ((MatchGroups) relationMatch.groups()).get(1);
            // Underscores become hyphens before the prefix tests. So "used_by" becomes "used-by"
            // and maps to "serving", "realisation" maps to "realization", and an unknown kind such
            // as "custom" is passed on unchanged.
            String kind = StringUtils2.replace(StringUtils.trim((String) (StringUtils.isBlank(kindGroup) ? "association" : kindGroup)).toString(), "_", "-", false)
                    .toLowerCase(Locale.ROOT);
            String kindKey;
            if (StringUtils.startsWith(kind, "composition", false)) {
                kindKey = "composition";
            } else if (StringUtils.startsWith(kind, "aggregation", false)) {
                kindKey = "aggregation";
            } else if (StringUtils.startsWith(kind, "assignment", false)) {
                kindKey = "assignment";
            } else if (StringUtils.startsWith(kind, "realization", false) || StringUtils.startsWith(kind, "realisation", false)) {
                kindKey = "realization";
            } else if (StringUtils.startsWith(kind, "specialization", false) || StringUtils.startsWith(kind, "specialisation", false)) {
                kindKey = "specialization";
            } else if (StringUtils.startsWith(kind, "serving", false) || StringUtils.startsWith(kind, "usedby", false)
                    || StringUtils.startsWith(kind, "used-by", false)) {
                kindKey = "serving";
            } else if (StringUtils.startsWith(kind, "access", false)) {
                kindKey = "access";
            } else if (StringUtils.startsWith(kind, "influence", false)) {
                kindKey = "influence";
            } else if (StringUtils.startsWith(kind, "triggering", false)) {
                kindKey = "triggering";
            } else if (StringUtils.startsWith(kind, "flow", false)) {
                kindKey = "flow";
            } else if (StringUtils.startsWith(kind, "association", false) || StringUtils.isBlank(kind)) {
                kindKey = "association";
            } else {
                kindKey = kind;
            }
            // Relation kinds are added with the flag set to false; only directed links can set it
            // to true.
            state.addRelation(source, target, label, kindKey, false);
            return holder.createSnapshotState();
        }
        // Directed links use group 1 as the source, group 3 as the target and group 4 as the
        // label, with the kind "directed". The flag is true when the arrow text in group 2
        // contains a '.'.
        RegexMatch directedMatch = ParseState.directedPattern.matchEntire(raw);
        if (directedMatch != null) {
            String source = (String) ((MatchGroups) directedMatch.groups()).get(1);
            String target = (String) ((MatchGroups) directedMatch.groups()).get(3);
            CharSequence labelGroup = (CharSequence) ((MatchGroups) directedMatch.groups()).get(4);
            state.addRelation(source, target, (String) (StringUtils.isBlank(labelGroup) ? null : labelGroup), "directed",
                    StringUtils.containsChar((CharSequence) ((MatchGroups) directedMatch.groups()).get(2), '.'));
            return holder.createSnapshotState();
        }
        // Any line matched by none of the patterns above ends up here as an error that includes
        // the trimmed text.
        return state.error("Invalid PlantUML archimate line: " + raw);
    }

    /**
     * Copies the parsed elements, relations and clusters into a new DeploymentDiagram marked with
     * the graph kind "archimate", and renders it together with the holder's restored tasks. The
     * parse state itself is left unchanged.
     */
    @Override
    public final ScopedResult resolveSpan(ScopeInput region, long resourceModel, boolean screenReader) {
        ParseState state = this.parseState;
        Collection collection = state.elements.values();
        List nodes = CollectionOps.toList((Iterable) collection);
        List relations = CollectionOps.toList(state.relations);
        ArrayList clusters = state.buildClusters(null);
        Map attributes = Collections.singletonMap("plantuml.graph.kind", "archimate");
        DiagramStyle diagramStyle = new DiagramStyle(null, attributes, 3);
        DiagramType family = DiagramType.PLANTUML;
        DeploymentDiagram deploymentDiagram = new DeploymentDiagram(nodes, relations, clusters, family, diagramStyle, 8);
        List restoredTasks = state.holder.getRestoredTasks();
        return this.renderer.render(region, resourceModel, screenReader, deploymentDiagram, restoredTasks);
    }

    @Override
    public final DiagramResult resolveDefault(boolean visited) {
        ParseState state = this.parseState;
        MultiHolder holder = state.holder;
        ArrayList results = new ArrayList<>();
        ArrayList groupStack = state.groupStack;
        boolean empty = groupStack.isEmpty();
        Severity severity = Severity.ERROR;
        if (!empty) {
            // Each diagnostic is sent to the holder's secondary sink and also added to the
            // returned results.
            Diagnostic diagnostic = new Diagnostic(severity, "Unclosed PlantUML archimate group block", "PLANTUML-E018");
            ((DiagnosticSink) holder.secondary).report(diagnostic);
            results.add(new DiagramNodeResult(diagnostic));
            groupStack.clear();
        }
        if (!visited) {
            Diagnostic diagnostic = new Diagnostic(severity, "Missing @enduml closing delimiter for archimate diagram", "PLANTUML-E018");
            ((DiagnosticSink) holder.secondary).report(diagnostic);
            results.add(new DiagramNodeResult(diagnostic));
        }
        return new DiagramResult(results, ((SourceInfo) holder.primary).source);
    }

    // Bounds of a cluster around its member nodes and nested clusters, with room for the title
    public final Rect clusterBounds(ClusterNode cluster, Map nodeBounds, LinkedHashMap clusterRects) {
        Iterable members = (Iterable) cluster.nodes;
        ArrayList memberRects = new ArrayList<>();
        for (NodeId nodeId : (Iterable<NodeId>) members) {
            Rect rect = (Rect) NodeIdMaps.get(nodeId.value, nodeBounds);
            if (rect != null) {
                memberRects.add(rect);
            }
        }
        ArrayList rects = new ArrayList<>(memberRects);
        Iterable children = (Iterable) cluster.children;
        ArrayList childRects = new ArrayList<>();
        for (ClusterNode child : (Iterable<ClusterNode>) children) {
            Rect rect = clusterBounds(child, nodeBounds, clusterRects);
            if (rect != null) {
                childRects.add(rect);
            }
        }
        CollectionOps.addAll(rects, childRects);
        if (rects.isEmpty()) {
            return null;
        }
        String title = clusterTitle(cluster);
        Float maxWidth = 220.0F;
        // Only the title's height is used, to make room above the members. The title's width does
        // not widen the bounds.
        TextMetrics titleSize = this.textMeasurer.measure(title, this.titleFont, maxWidth);
        Iterator iterator = rects.iterator();
        if (!iterator.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float minX = ((Rect) iterator.next()).origin.x;
        while (iterator.hasNext()) {
            minX = Math.min(minX, ((Rect) iterator.next()).origin.x);
        }
        float left = minX - 22.0F;
        Iterator iterator1 = rects.iterator();
        if (!iterator1.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float minY = ((Rect) iterator1.next()).origin.y;
        while (iterator1.hasNext()) {
            minY = Math.min(minY, ((Rect) iterator1.next()).origin.y);
        }
        // Left, right and bottom get a margin of 22, and the top gets the title height plus 30.
        // For example, one member at (100,200) sized 150x70 with a 14-high title gives bounds at
        // (78,156) sized 194x136.
        float top = minY - titleSize.height - 30.0F;
        Iterator iterator2 = rects.iterator();
        if (!iterator2.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float maxRight = ((Rect) iterator2.next()).right();
        while (iterator2.hasNext()) {
            maxRight = Math.max(maxRight, ((Rect) iterator2.next()).right());
        }
        float right = maxRight + 22.0F;
        Iterator iterator3 = rects.iterator();
        if (!iterator3.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float maxBottom = ((Rect) iterator3.next()).bottom();
        while (iterator3.hasNext()) {
            maxBottom = Math.max(maxBottom, ((Rect) iterator3.next()).bottom());
        }
        Point origin = new Point(left, top);
        Size3 size = new Size3(right - left, maxBottom + 22.0F - top);
        Rect bounds = new Rect(origin, size);
        // The result is recorded under the cluster id as well as returned, so clusterRects ends up
        // holding each non-empty cluster at every depth.
        NodeIdMaps.put(cluster.id, clusterRects, bounds);
        return bounds;
    }

    // Small layer icon in the upper right corner of an element
    public final void drawLayerIcon(DeploymentNode node, Rect bounds, int color, ArrayList commands) {
        float left = bounds.right() - 35.0F;
        Point origin = bounds.origin;
        float top = origin.y + 24.0F;
        float right = bounds.right() - 12.0F;
        float bottom = origin.y + 47.0F;
        Point iconOrigin = new Point(left, top);
        Size3 iconSize = new Size3(right - left, bottom - top);
        Rect icon = new Rect(iconOrigin, iconSize);
        String layer = layerOf(node);
        ClosePath close = ClosePath.INSTANCE;
        switch (layer) {
            // Technology: two stacked rounded outlines, 8 tall each, one below the other with a
            // gap of 1, plus ".." near the right of the upper one.
            case "technology": {
                float upperLeft = left + 2.0F;
                float upperTop = top + 4.0F;
                float upperRight = icon.right() - 2.0F;
                Rect upper = new Rect(new Point(upperLeft, upperTop), new Size3(upperRight - upperLeft, top + 12.0F - upperTop));
                float lowerLeft = left + 2.0F;
                float lowerTop = 13.0F + top;
                float lowerRight = icon.right() - 2.0F;
                Rect lower = new Rect(new Point(lowerLeft, lowerTop), new Size3(lowerRight - lowerLeft, 21.0F + top - lowerTop));
                StrokeSpec upperStroke = new StrokeSpec(1.1F, null, 14);
                commands.add(new StrokeRectCommand(upper, upperStroke, color, 2.0F, 6));
                StrokeSpec lowerStroke = new StrokeSpec(1.1F, null, 14);
                commands.add(new StrokeRectCommand(lower, lowerStroke, color, 2.0F, 6));
                float dotsX = icon.right() - 8.0F;
                Point dotsAt = new Point(dotsX, top + 8.0F);
                commands.add(new TextCommand("..", dotsAt, this.smallFont, color, null, HorizontalAlign.Center, VerticalAlign.Middle, 6, 272));
                return;
            }
            // Business: a small ellipse near the top and an open four-point line below it, from
            // left+5 at the bottom up to the shoulders at top+12 and back down on the right.
            case "business": {
                float headLeft = left + 8.0F;
                float headTop = top + 2.0F;
                float headRight = icon.right() - 8.0F;
                VectorPath head = ellipsePath(new Rect(new Point(headLeft, headTop), new Size3(headRight - headLeft, top + 10.0F - headTop)));
                float footY = icon.bottom() - 2.0F;
                MoveTo start = new MoveTo(new Point(left + 5.0F, footY));
                float shoulderY = top + 12.0F;
                LineTo shoulderLeft = new LineTo(new Point(left + 9.0F, shoulderY));
                float shoulderRightX = icon.right() - 9.0F;
                LineTo shoulderRight = new LineTo(new Point(shoulderRightX, shoulderY));
                float endX = icon.right() - 5.0F;
                float endY = icon.bottom() - 2.0F;
                LineTo end = new LineTo(new Point(endX, endY));
                VectorPath torso = new VectorPath(CollectionUtils.listOf(new PathSegment[]{start, shoulderLeft, shoulderRight, end}));
                StrokeSpec headStroke = new StrokeSpec(1.2F, null, 14);
                commands.add(new StrokePathCommand(head, headStroke, color, 6));
                StrokeSpec torsoStroke = new StrokeSpec(1.2F, null, 14);
                commands.add(new StrokePathCommand(torso, torsoStroke, color, 6));
                return;
            }
            // Physical: a closed stepped outline with two peaks at top+7, running from left+3 to
            // left+18 and down to 3 above the bottom.
            case "physical": {
                float baseY = icon.bottom() - 3.0F;
                MoveTo start = new MoveTo(new Point(left + 3.0F, baseY));
                float shoulderY = top + 11.0F;
                LineTo first = new LineTo(new Point(left + 3.0F, shoulderY));
                float firstPeakX = left + 10.0F;
                float peakY = top + 7.0F;
                LineTo second = new LineTo(new Point(firstPeakX, peakY));
                LineTo third = new LineTo(new Point(firstPeakX, shoulderY));
                float secondPeakX = left + 18.0F;
                LineTo fourth = new LineTo(new Point(secondPeakX, peakY));
                float endY = icon.bottom() - 3.0F;
                LineTo fifth = new LineTo(new Point(secondPeakX, endY));
                VectorPath path = new VectorPath(CollectionUtils.listOf(new PathSegment[]{start, first, second, third, fourth, fifth, close}));
                StrokeSpec stroke = new StrokeSpec(1.2F, null, 14);
                commands.add(new StrokePathCommand(path, stroke, color, 6));
                return;
            }
            // Motivation: a closed four-point outline with corners at the left, top, right and
            // bottom.
            case "motivation": {
                MoveTo start = new MoveTo(new Point(left + 3.0F, top + 12.0F));
                LineTo upper = new LineTo(new Point(left + 11.0F, top + 4.0F));
                float rightX = icon.right() - 3.0F;
                LineTo rightCorner = new LineTo(new Point(rightX, top + 12.0F));
                float lowerY = icon.bottom() - 3.0F;
                LineTo lower = new LineTo(new Point(left + 11.0F, lowerY));
                VectorPath path = new VectorPath(CollectionUtils.listOf(new PathSegment[]{start, upper, rightCorner, lower, close}));
                StrokeSpec stroke = new StrokeSpec(1.2F, null, 14);
                commands.add(new StrokePathCommand(path, stroke, color, 6));
                return;
            }
            // Application: the full icon box outlined, with one small box near the top-left and
            // another near the bottom-right.
            case "application": {
                StrokeSpec frameStroke = new StrokeSpec(1.2F, null, 14);
                commands.add(new StrokeRectCommand(icon, frameStroke, color, 3.0F, 6));
                float boxLeft = left + 4.0F;
                float boxTop = top + 5.0F;
                Rect upperBox = new Rect(new Point(boxLeft, boxTop), new Size3(left + 12.0F - boxLeft, top + 12.0F - boxTop));
                StrokeSpec upperStroke = new StrokeSpec(1.0F, null, 14);
                commands.add(new StrokeRectCommand(upperBox, upperStroke, color, 2.0F, 6));
                float lowerLeft = icon.right() - 12.0F;
                float lowerTop = icon.bottom() - 12.0F;
                float lowerRight = icon.right() - 4.0F;
                float lowerBottom = icon.bottom() - 5.0F;
                Rect lowerBox = new Rect(new Point(lowerLeft, lowerTop), new Size3(lowerRight - lowerLeft, lowerBottom - lowerTop));
                StrokeSpec lowerStroke = new StrokeSpec(1.0F, null, 14);
                commands.add(new StrokeRectCommand(lowerBox, lowerStroke, color, 2.0F, 6));
                return;
            }
            // Implementation: a frame inset 4 from the icon box, with two crossing lines drawn as
            // separate subpaths inside it.
            case "implementation": {
                float frameLeft = left + 4.0F;
                float frameTop = top + 4.0F;
                float frameRight = icon.right() - 4.0F;
                float frameBottom = icon.bottom() - 4.0F;
                Rect frame = new Rect(new Point(frameLeft, frameTop), new Size3(frameRight - frameLeft, frameBottom - frameTop));
                StrokeSpec frameStroke = new StrokeSpec(1.2F, null, 14);
                commands.add(new StrokeRectCommand(frame, frameStroke, color, 2.0F, 6));
                float crossTop = top + 10.0F;
                MoveTo firstStart = new MoveTo(new Point(left + 8.0F, crossTop));
                float crossRight = icon.right() - 8.0F;
                float crossBottom = icon.bottom() - 10.0F;
                LineTo firstEnd = new LineTo(new Point(crossRight, crossBottom));
                float secondStartX = icon.right() - 8.0F;
                MoveTo secondStart = new MoveTo(new Point(secondStartX, crossTop));
                float secondEndY = icon.bottom() - 10.0F;
                LineTo secondEnd = new LineTo(new Point(left + 8.0F, secondEndY));
                VectorPath cross = new VectorPath(CollectionUtils.listOf(new PathSegment[]{firstStart, firstEnd, secondStart, secondEnd}));
                StrokeSpec crossStroke = new StrokeSpec(1.1F, null, 14);
                commands.add(new StrokePathCommand(cross, crossStroke, color, 6));
                return;
            }
            // Strategy: an open path that rises from the bottom-left to a horizontal shaft at
            // top+7. Two barb lines run back from the right end of the shaft, using a MoveTo to
            // return to that end before the second barb.
            case "strategy": {
                float baseY = icon.bottom() - 4.0F;
                MoveTo start = new MoveTo(new Point(left + 4.0F, baseY));
                float shaftY = top + 7.0F;
                LineTo up = new LineTo(new Point(left + 4.0F, shaftY));
                float tipX = icon.right() - 4.0F;
                LineTo shaft = new LineTo(new Point(tipX, shaftY));
                float barbX = icon.right() - 9.0F;
                LineTo upperBarb = new LineTo(new Point(barbX, top + 3.0F));
                float tipAgainX = icon.right() - 4.0F;
                MoveTo backToTip = new MoveTo(new Point(tipAgainX, shaftY));
                float lowerBarbX = icon.right() - 9.0F;
                LineTo lowerBarb = new LineTo(new Point(lowerBarbX, top + 12.0F));
                VectorPath path = new VectorPath(CollectionUtils.listOf(new PathSegment[]{start, up, shaft, upperBarb, backToTip, lowerBarb}));
                StrokeSpec stroke = new StrokeSpec(1.3F, null, 14);
                commands.add(new StrokePathCommand(path, stroke, color, 6));
                return;
            }
            default:
                break;
        }
        // The fallback icon is named "archimate:" plus the element type, or "archimate:" alone
        // when the node has no type attribute.
        String type = (String) node.attributes.get("plantuml.archimate.elementType");
        String iconName = "archimate:".concat(type == null ? "" : type);
        commands.add(new IconCommand(iconName, icon, 6));
    }

    // Chooses a label rectangle near the edge that avoids nodes and already placed labels
    public final Rect placeEdgeLabel(DeploymentRelation edge, EdgeRoute route, Collection nodeRects, ArrayList placedLabels) {
        LabelContent edgeLabel = edge.label;
        String text;
        if (edgeLabel != null) {
            text = labelText(edgeLabel);
        } else {
            text = null;
        }
        if (text == null) {
            text = "";
        }
        if (StringUtils.isBlank(text)) {
            return null;
        }
        Float maxWidth = 140.0F;
        TextMetrics textSize = this.textMeasurer.measure(text, this.bodyFont, maxWidth);
        // The width is the text width plus 16, kept between 64 and 156, and the height is the text
        // height plus 8. For example, text 30 wide gives 64 and text 200 wide gives 156, though
        // the 140 wrap width already limits it.
        float width = RangeUtils.coerceIn(textSize.width + 16.0F, 64.0F, 156.0F);
        float height = textSize.height + 8.0F;
        Iterable iterable = (Iterable) nodeRects;
        // Nodes are treated as obstacles grown by 8 on each side and earlier labels as obstacles
        // grown by 6, so labels keep a margin from both.
        ArrayList nodeObstacles = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Rect rect : (Iterable<Rect>) iterable) {
            nodeObstacles.add(inflate(rect, 8.0F));
        }
        ArrayList labelObstacles = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(placedLabels, 10));
        int size = placedLabels.size();
        int index = 0;
        while (index < size) {
            Object placed = placedLabels.get(index);
            index++;
            labelObstacles.add(inflate((Rect) placed, 6.0F));
        }
        ArrayList obstacles = CollectionOps.plus(nodeObstacles, labelObstacles);
        List points = route.points;
        ArrayList candidates = new ArrayList<>();
        // A Bézier route gives 7 positions along the curve times 5 offsets, 35 candidates in all.
        // They are listed from the middle of the curve outward, starting on the curve itself.
        if (route.kind == CurveKind.Bezier && points.size() >= 4) {
            for (Number number : (List<Number>) CollectionUtils.listOf(new Float[]{0.5F, 0.35F, 0.65F, 0.25F, 0.75F, 0.42F, 0.58F})) {
                float t = number.floatValue();
                Point point = bezierPoint((Point) points.get(0), (Point) points.get(1), (Point) points.get(2), (Point) points.get(3), t);
                Point p0 = (Point) points.get(0);
                Point p1 = (Point) points.get(1);
                Point p2 = (Point) points.get(2);
                Point p3 = (Point) points.get(3);
                // Tangent of the curve at t
                float divisor = 1.0F;
                float inv = 1.0F - t;
                float w0 = inv * 3.0F * inv;
                float x1 = p1.x;
                float termX = (x1 - p0.x) * w0;
                float w1 = inv * 6.0F * t;
                float x2 = p2.x;
                float partialX = HelperFunctions.addScaledDifference(x2, x1, w1, termX);
                float w2 = t * (3.0F * t);
                float tangentX = HelperFunctions.addScaledDifference(p3.x, x2, w2, partialX);
                float y1 = p1.y;
                float termY = (y1 - p0.y) * w0;
                float y2 = p2.y;
                float partialY = HelperFunctions.addScaledDifference(y2, y1, w1, termY);
                float tangentY = HelperFunctions.addScaledDifference(p3.y, y2, w2, partialY);
                float length = (float) Math.sqrt(tangentY * tangentY + tangentX * tangentX);
                // A tangent shorter than 0.001 divides by 1 instead of its length, so a degenerate
                // curve gives a zero normal and its candidates all sit on the curve point.
                if (length > 0.001F) {
                    divisor = length;
                }
                float normalX = -tangentY / divisor;
                float normalY = tangentX / divisor;
                // Each offset moves the label's centre along the unit normal. So 0 centres it on
                // the curve, and ±28 and ±48 put it beside the curve on either side.
                for (Number offsetNumber : (List<Number>) ArchimateDiagram.LABEL_OFFSETS) {
                    float offset = offsetNumber.floatValue();
                    float centerX = normalX * offset + point.x;
                    float centerY = offset * normalY + point.y;
                    float halfWidth = width / 2.0F;
                    float candidateLeft = centerX - halfWidth;
                    float halfHeight = height / 2.0F;
                    float candidateTop = centerY - halfHeight;
                    Point candidateOrigin = new Point(candidateLeft, candidateTop);
                    Size3 candidateSize = new Size3(centerX + halfWidth - candidateLeft, centerY + halfHeight - candidateTop);
                    candidates.add(new Rect(candidateOrigin, candidateSize));
                }
            }
        } else {
            // Routes that are not Bézier curves with at least four points get a single candidate,
            // centred on edgeMidpoint.
            Point middle = edgeMidpoint(route);
            float centerX = middle.x;
            float halfWidth = width / 2.0F;
            float candidateLeft = centerX - halfWidth;
            float centerY = middle.y;
            float halfHeight = height / 2.0F;
            float candidateTop = centerY - halfHeight;
            Point candidateOrigin = new Point(candidateLeft, candidateTop);
            Size3 candidateSize = new Size3(centerX + halfWidth - candidateLeft, centerY + halfHeight - candidateTop);
            candidates.add(new Rect(candidateOrigin, candidateSize));
        }
        // The comparator is built on an ObstacleCost over the combined obstacles and on the route,
        // and minWithOrNull gives null only if the candidate list is empty.
        ObstacleCost cost = new ObstacleCost(obstacles, this, 0);
        return (Rect) CollectionOps.minWithOrNull(candidates, new LabelCandidateComparator(cost, this, route, 1));
    }
}
