/*
 * Parses component-diagram text one line at a time into nodes, relations, clusters and notes, then
 * styles the result and passes it to a layout-and-drawing engine. resolveLine changes the shared
 * parseState on each call: pending note and skinparam blocks, the cluster stack and the relation
 * list. resolveDefault reports and clears anything still open at the end of the block. resolveSpan
 * then takes a snapshot of the state, builds a per-kind StyleMap from the collected attributes,
 * applies it, counts ports per host and runs layoutEngine. Static geometry helpers cover port
 * sides, clipping, routes, arrowheads and boxes; reset clears per-diagram state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Per-diagram state lives in parseState, styles, portHostCounts and nodeCache, so one instance
 * handles one diagram at a time and must be reset before the next.
 */
public final class ComponentDiagram implements DiagramPlugin {

    /**
     * Measures label text for fontFor, clusterBounds, drawNode and edgeLabelPosition, and is also
     * handed to NodeSizing and to the DiagramDrawer.
     */
    public final ComponentFactory textMeasurer;

    /**
     * Shared mutable parse state: resolveLine writes it line by line, resolveDefault closes open
     * blocks in it, and resolveSpan reads it to build the diagram.
     */
    public final ComponentState parseState = new ComponentState();

    /**
     * Theme-derived defaults that drawNode falls back on for fill, stroke, text and tab header
     * colours when a cluster or kind sets none.
     */
    public final DefaultStyle renderOptions;

    // Translucent shadow colour derived from the theme colour
    public final int noteBorderColor;

    /**
     * Cleared by reset together with the other per-diagram fields.
     */
    public final HashMap nodeCache = new HashMap();

    // ── Fonts ─────────────────────────────────────────────────────────────────────

    public final FontSpec nodeFont = new FontSpec("sans-serif", 13.0f, 8);

    /**
     * Base font for cluster titles; fontFor scales it down when no kind style gives an explicit
     * size.
     */
    public final FontSpec defaultFont = new FontSpec("sans-serif", 12.0f, 8);

    /**
     * Font used to measure edge labels in edgeLabelPosition.
     */
    public final FontSpec edgeLabelFont = new FontSpec("sans-serif", 11.0f, 12);

    public final FontSpec noteFont = new FontSpec("sans-serif", 10.0f, 8);

    // ── Style Map ─────────────────────────────────────────────────────────────────

    public StyleMap styles = new StyleMap(EmptyMaps.INSTANCE, null);

    // Number of ports attached to each host node
    public Map portHostCounts = EmptyMaps.INSTANCE;

    /**
     * Built once in the constructor and reset by reset; resolveSpan hands it the styled diagram to
     * lay out.
     */
    public final DiagramDrawer layoutEngine;

    /**
     * Wires the sizing, layout and drawing pipeline once; the theme is read only here, for
     * renderOptions and the shadow colour.
     */
    public ComponentDiagram(ComponentFactory textMeasurer, DiagramTheme theme) {
        this.textMeasurer = textMeasurer;
        this.renderOptions = LayoutMetricsFactory.defaultStyle(theme);

        int raw = theme.colors.darkModeSetting;
        // Blue comes from the low byte of the raw value and red and green through ColorFormat,
        // each placed in its ARGB byte, and a fixed low alpha byte makes drawNode's cluster shadow
        // translucent.
        this.noteBorderColor = raw & 0xff | ((ColorFormat.red(raw) & 0xff) << 16 | 0x38000000 | (ColorFormat.green(raw) & 0xff) << 8);

        // NodeSizing receives the measurer, a 172 by 72 default size, further fixed numbers, a
        // function reference bound to this instance and two hooks tied to this instance; the dot
        // engine below gets its sizes from it.
        NodeSizing nodeSizing = new NodeSizing(textMeasurer, new Size3(172.0f, 72.0f), 180.0f, 56.0f, 32.0f,
                new FunctionRef(1, this, ComponentDiagram.class, "labelTextOf",
                        "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 15),
                new NodeSizingHook(this, 0),
                null,
                new NodeSizingHook(this, 1),
                128);

        // Uses the same 172 by 72 default as NodeSizing and asks NodeSizing.sizeOf for each node's
        // size, so both agree on node dimensions.
        DotLayoutEngine dotEngine = new DotLayoutEngine(new Size3(172.0f, 72.0f),
                new InstanceMethodRef(1, nodeSizing, NodeSizing.class, "sizeOf",
                        "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0));

        // A function reference bound to this instance, passed to DiagramDrawer together with the
        // two extra stages and the callback below.
        Disposable layoutOverride = new FunctionRef(1, this, ComponentDiagram.class, "primaryLayoutIr",
                "primaryLayoutIr(Lcom/hrm/diagram/core/ir/GraphIR;)Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 16);

        ComposableFunction layoutStage2 = new IntLambda(10);

        ComposableFunction layoutStage3 = new ComponentLayout(this, 0);

        DefaultCallback rules = new DefaultCallback(16);

        // Bundles the measurer, diagram type, sizing, dot engine, a second ComponentLayout bound
        // to this instance and the stages above into the engine used by resolveSpan and reset.
        this.layoutEngine = new DiagramDrawer(
                textMeasurer,
                DiagramType.PLANTUML,
                nodeSizing,
                dotEngine,
                new ComponentLayout(this, 1),
                layoutOverride,
                layoutStage2,
                layoutStage3,
                rules
        );
    }

    /**
     * Strict comparisons mean boxes that only touch do not count: x ranges 0..10 and 10..20 give
     * 10 > 10 false, so the result is false.
     */
    public static boolean overlaps(Bounds first, Bounds second) {
        return first.origin.x < second.right()
                && first.right() > second.origin.x
                && first.origin.y < second.bottom()
                && first.bottom() > second.origin.y;
    }

    /**
     * Checks only the y ranges, with the same strict comparisons, so boxes side by side with any
     * shared height count even when their x ranges are far apart.
     */
    public static boolean overlapsVertically(Bounds first, Bounds second) {
        return first.origin.y < second.bottom() && first.bottom() > second.origin.y;
    }

    /**
     * Returns null both when the key is absent and when ColorParser cannot read the value, so
     * callers treat "unset" and "invalid" alike.
     */
    public static final ColorValue colorOf(String key, Map attributes) {
        String value = (String) attributes.get(key);
        if (value != null) {
            ColorFormat color = ColorParser.parse(value);
            if (color != null) {
                return new ColorValue(color.argb);
            }
        }
        return null;
    }

    /**
     * Trims the value before parsing; zero, negative or unparseable values give null, e.g. " 2.5"
     * gives 2.5 while "0" or "-1" give null.
     */
    public static final Float positiveFloatOf(String key, Map attributes) {
        String value = (String) attributes.get(key);
        if (value != null) {
            Float number = NumberParser.toFloatOrNull(StringUtils.trim(value).toString());
            if (number != null && number.floatValue() > 0.0f) {
                return number;
            }
        }
        return null;
    }

    /**
     * Trims whitespace, then strips double quotes at both ends, so "\"Arial\"" becomes Arial; a
     * missing key or a value that ends up empty gives null.
     */
    public static final String quotedStringOf(String key, Map attributes) {
        String value = (String) attributes.get(key);
        String trimmed = value != null ? StringUtils.trim(value).toString() : null;
        String text = StringUtils.trimChar(trimmed == null ? "" : trimmed, '"');
        if (text.length() > 0) {
            return text;
        }
        return null;
    }

    /**
     * Cluster labels carry kind and name as "kind\nname"; the text is split at the first newline
     * only, so "frame\nBackend" gives (frame, Backend).
     */
    public static ValuePair nodeKindAndName(ClusterNode node) {
        Decoration decoration = node.decoration;
        TextLabel label = decoration instanceof TextLabel ? (TextLabel) decoration : null;
        if (label != null) {
            String text = label.text;
            if (text != null) {
                // A limit of 2 keeps any later newlines inside the name part.
                List parts = StringUtils.splitByChars(text, new char[]{'\n'}, 2);
                if (parts.size() == 2) {
                    return new ValuePair(parts.get(0), parts.get(1));
                }

                // Text without a newline becomes the name under the default kind "package", and a
                // cluster with no text label falls back to its id below.
                return new ValuePair("package", text);
            }
        }

        return new ValuePair("package", node.id);
    }

    /**
     * Keeps a port's label away from its host: a port on the host's right edge is End-aligned, one
     * on the left Start-aligned, and top, bottom or hostless ports are centred.
     */
    public static HAlign labelAlignment(DeploymentNode node, LayoutResult layout) {
        PortSide side = portSide(node, layout);
        if (side == null) {
            return HAlign.Center;
        } else {
            switch (side) {
                case Right: return HAlign.End;
                case Left: return HAlign.Start;
            }
            return HAlign.Center;
        }
    }

    /**
     * Places the port label anchor 8 units outside the port box on the side facing away from the
     * host; a port without a resolvable side gets a point centred below it, 12 units down.
     */
    public static Point2 portAnchor(DeploymentNode node, Bounds bounds, LayoutResult layout) {
        Point2 origin = bounds.origin;
        PortSide side = portSide(node, layout);
        if (side == null) {
            return new Point2(FormatTemplates.centerX(bounds, origin.x, 2.0f), bounds.bottom() + 12.0f);
        } else {
            switch (side) {
                case Right: return new Point2(bounds.right() + 8.0f, FormatTemplates.centerY(bounds, origin.y, 2.0f));
                case Left: return new Point2(origin.x - 8.0f, FormatTemplates.centerY(bounds, origin.y, 2.0f));
                case Top: return new Point2(FormatTemplates.centerX(bounds, origin.x, 2.0f), origin.y - 8.0f);
                case Bottom: return new Point2(FormatTemplates.centerX(bounds, origin.x, 2.0f), bounds.bottom() + 8.0f);
            }
            Assertions.noWhenBranchMatched();
            return null;
        }
    }

    /**
     * Finds which host edge a port sits on. It needs the port's host attribute and both boxes in
     * the layout, and returns null if any is missing.
     */
    public static PortSide portSide(DeploymentNode node, LayoutResult layout) {
        String hostId = (String) node.attributes.get("plantuml.component.portHost");
        if (hostId != null) {
            NodeId.validate(hostId);
            Bounds nodeBounds = (Bounds) MapLookup.find(node.id, layout.nodeBounds);
            if (nodeBounds != null) {
                Bounds hostBounds = (Bounds) MapLookup.find(hostId, layout.nodeBounds);
                if (hostBounds != null) {
                    Point2 hostOrigin = hostBounds.origin;
                    Point2 center = centerOf(nodeBounds);

                    // Distances from the port centre to each host edge line. For a host spanning x
                    // 0..100 and y 0..50 and a centre at (98, 20): left 98, right 2, top 20,
                    // bottom 30, so the side is Right.
                    float left = Math.abs(center.x - hostOrigin.x);
                    float right = Math.abs(center.x - hostBounds.right());
                    float top = Math.abs(center.y - hostOrigin.y);
                    float bottom = Math.abs(center.y - hostBounds.bottom());

                    // On a tie the earlier check wins, in the order Left, Right, Top, Bottom.
                    float minDist = FloatMath.minOfFour(left, right, top, bottom);
                    if (minDist == left) return PortSide.Left;
                    if (minDist == right) return PortSide.Right;
                    if (minDist == top) return PortSide.Top;
                    return PortSide.Bottom;
                }
            }
        }
        return null;
    }

    /**
     * Builds a direct route only for relations that touch a port. The result is null if either
     * endpoint is missing from the node list or from boundsMap, or if neither endpoint is a port.
     */
    public static EdgeCurve buildEdge(DeploymentRelation relation, DeploymentDiagram input, Map boundsMap) {
        Iterator fromIterator = ((Iterable) input.nodes).iterator();
        Object fromCandidate;
        do {
            if (!fromIterator.hasNext()) {
                fromCandidate = null;
                break;
            }
            fromCandidate = fromIterator.next();
        } while (!CoroutineUtils.areEqual(((DeploymentNode) fromCandidate).id, relation.fromId));
        DeploymentNode from = (DeploymentNode) fromCandidate;
        if (from == null) return null;

        Iterator toIterator = ((Iterable) input.nodes).iterator();
        Object toCandidate;
        do {
            if (!toIterator.hasNext()) {
                toCandidate = null;
                break;
            }
            toCandidate = toIterator.next();
        } while (!CoroutineUtils.areEqual(((DeploymentNode) toCandidate).id, relation.toId));
        DeploymentNode to = (DeploymentNode) toCandidate;
        if (to == null) return null;

        String fromId = relation.fromId;
        String toId = relation.toId;

        Bounds fromBounds = (Bounds) MapLookup.find(fromId, boundsMap);
        if (fromBounds == null) return null;

        Bounds toBounds = (Bounds) MapLookup.find(toId, boundsMap);
        if (toBounds == null) return null;

        // Port-ness is read from the kind attribute equal to "port"; portin and portout kinds do
        // not match here.
        boolean fromIsPort = CoroutineUtils.areEqual(from.attributes.get("plantuml.component.kind"), "port");
        boolean toIsPort = CoroutineUtils.areEqual(to.attributes.get("plantuml.component.kind"), "port");

        // Relations between two ordinary nodes return null here and are routed some other way.
        if (!fromIsPort && !toIsPort) {
            return null;
        }

        // A port end starts at the port's centre; a non-port end is clipped to its own box edge
        // along the line towards the other box's centre, so the line meets the shape's border.
        Point2 start = fromIsPort ? centerOf(fromBounds) : clipToBoundary(fromBounds, centerOf(toBounds));
        Point2 end = toIsPort ? centerOf(toBounds) : clipToBoundary(toBounds, centerOf(fromBounds));

        return new EdgeCurve(
                relation.fromId,
                toId,
                orthogonalRoute(start, end),
                CurveKind.Polyline
        );
    }

    /**
     * Only fields the style actually sets are passed on; the size goes through as a string because
     * applyTextStyle takes text, and a null style leaves base to applyTextStyle unchanged.
     */
    public static FontSpec resolveFont(KindStyle style, FontSpec base) {
        String fontSize = null;
        String fontFamily = style != null ? style.fontFamily : null;
        if (style != null) {
            Float size = style.fontSize;
            if (size != null) {
                fontSize = String.valueOf(size.floatValue());
            }
        }
        return DiagramParser.applyTextStyle(base, fontFamily, fontSize);
    }

    public static float manhattanDistance(Point2 first, Point2 second) {
        float dx = Math.abs(second.x - first.x);
        return Math.abs(second.y - first.y) + dx;
    }

    // Number of relations touching the node, plus a penalty for right and bottom sides
    public static final int portSideScore(ComponentDiagram diagram, DeploymentNode node, DeploymentDiagram graph, PortSide side) {
        // Counts relations that have the node at either end; a node with 3 relations gets 3 for
        // one pair of sides and 1003 for the other.
        Iterable relations = (Iterable) graph.relations;
        int penalty = 0;
        int count;
        // An empty collection skips the loop; the count-overflow guard below throws rather than
        // letting the count wrap negative.
        if (relations instanceof Collection && ((Collection) relations).isEmpty()) {
            count = 0;
        } else {
            count = 0;
            for (DeploymentRelation relation : (Iterable<DeploymentRelation>) relations) {
                if ((CoroutineUtils.areEqual(relation.fromId, node.id) || CoroutineUtils.areEqual(relation.toId, node.id))
                        && ++count < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Ordinals 1 and 3 add a flat 1000, so those sides score above ordinals 0 and 2 for any
        // node with fewer than 1000 relations.
        switch (side.ordinal()) {
            case 0:
            case 2:
                break;
            case 1:
            case 3:
                penalty = 1000;
                break;
            default:
                Assertions.noWhenBranchMatched();
                return 0;
        }
        return penalty + count;
    }

    /**
     * The side name is compared case-insensitively, and any value other than left, top or bottom
     * (including "right") takes the default branch.
     */
    public static List edgeRoute(Bounds from, Bounds to, String side) {
        Point2 fromOrigin = from.origin;
        Point2 toOrigin = to.origin;
        switch (side.toLowerCase(Locale.ROOT)) {
            // "left": from the middle of from's right edge to the middle of to's left edge.
            case "left":
                return CollectionUtils.listOf(new Point2[]{
                        new Point2(from.right(), FormatTemplates.centerY(from, fromOrigin.y, 2.0f)),
                        new Point2(toOrigin.x, FormatTemplates.centerY(to, toOrigin.y, 2.0f))
                });
            case "top":
                return CollectionUtils.listOf(new Point2[]{
                        new Point2(FormatTemplates.centerX(from, fromOrigin.x, 2.0f), from.bottom()),
                        new Point2(FormatTemplates.centerX(to, toOrigin.x, 2.0f), toOrigin.y)
                });
            // "bottom": from the middle of from's top edge to the middle of to's bottom edge, the
            // mirror of "top".
            case "bottom":
                return CollectionUtils.listOf(new Point2[]{
                        new Point2(FormatTemplates.centerX(from, fromOrigin.x, 2.0f), fromOrigin.y),
                        new Point2(FormatTemplates.centerX(to, toOrigin.x, 2.0f), to.bottom())
                });
            // Default: from the middle of from's left edge to the middle of to's right edge.
            default:
                return CollectionUtils.listOf(new Point2[]{
                        new Point2(fromOrigin.x, FormatTemplates.centerY(from, fromOrigin.y, 2.0f)),
                        new Point2(to.right(), FormatTemplates.centerY(to, toOrigin.y, 2.0f))
                });
        }
    }

    /**
     * Returns a restyled copy of the whole cluster tree without changing the input. Each of fill,
     * stroke and stroke width is taken from the kind style when set, otherwise kept from the
     * cluster's current defaults.
     */
    public static ClusterNode applyStyles(ClusterNode node, StyleMap styles) {
        ValuePair kindAndName = nodeKindAndName(node);
        ClusterDefaults current = node.defaults;
        // The kind is lower-cased so "Frame\nX" and "frame\nX" find the same style entry.
        String kind = ((String) kindAndName.first).toLowerCase(Locale.ROOT);
        KindStyle style = (KindStyle) styles.kinds.get(kind);
        ColorValue fill;
        if (style == null || (fill = style.fill) == null) {
            fill = current.fill;
        }
        ColorValue stroke;
        if (style == null || (stroke = style.stroke) == null) {
            stroke = current.stroke;
        }
        Float strokeWidth;
        if (style == null || (strokeWidth = style.strokeWidth) == null) {
            strokeWidth = current.strokeWidth;
        }

        ClusterDefaults defaults = new ClusterDefaults(fill, stroke, strokeWidth);
        Iterable children = (Iterable) node.children;
        ArrayList styledChildren = new ArrayList(CollectionUtils.collectionSizeOrDefault(children, 10));

        // Recurses into every child, so nested clusters get the style of their own kind, not their
        // parent's.
        for (ClusterNode child : (Iterable<ClusterNode>) children) {
            styledChildren.add(applyStyles(child, styles));
        }

        return ClusterNode.copy(node, styledChildren, defaults);
    }

    /**
     * Builds an open chevron at to, pointing along from to to, 8 units long and 8 units wide.
     */
    public static ArrowPathShape arrowHead(Point2 from, Point2 to, int color) {
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float len = (float) Math.sqrt(dy * dy + dx * dx);
        // Near-zero-length segments have no direction, so a single-point path at to with a thinner
        // 1.0 stroke is returned instead of dividing by about zero.
        if (!(len > 1.0E-4f)) {
            return new ArrowPathShape(
                    new PathShape(CollectionUtils.listOf(new PathSegment[]{
                            new MoveTo(to),
                            new LineTo(to)
                    })),
                    new StrokeStyle(1.0f, null, 14),
                    color,
                    4
            );
        }
        // From (0,0) to (10,0): the unit vector is (1,0), the base is (2,0) and the perpendicular
        // offset is (0,4), so the path runs (2,4) to (10,0) to (2,-4).
        float ux = dx / len;
        float uy = dy / len;
        float arrowLen = 8.0f;
        float arrowWidth = 4.0f;
        float baseX = to.x - ux * arrowLen;
        float baseY = to.y - uy * arrowLen;
        float perpX = -uy * arrowWidth;
        float perpY = ux * arrowWidth;
        Point2 p1 = new Point2(baseX + perpX, baseY + perpY);
        Point2 p2 = new Point2(baseX - perpX, baseY - perpY);
        return new ArrowPathShape(
                new PathShape(CollectionUtils.listOf(new PathSegment[]{
                        new MoveTo(p1),
                        new LineTo(to),
                        new LineTo(p2)
                })),
                new StrokeStyle(1.5f, null, 14),
                color,
                4
        );
    }

    /**
     * Moves from the box centre towards target until it reaches the box border, so a connector
     * ends on the shape's outline.
     */
    public static Point2 clipToBoundary(Bounds bounds, Point2 target) {
        Point2 center = centerOf(bounds);
        float dx = target.x - center.x;
        float dy = target.y - center.y;
        float hw = bounds.size.width / 2.0f;
        float hh = bounds.size.height / 2.0f;
        if (dx == 0.0f && dy == 0.0f) {
            return center;
        }
        // The smaller of the two axis scales hits the border first. Box 0..100 by 0..50 (centre
        // 50,25, hw 50) with target (150,25): dx 100, dy 0, scale 0.5, result (100,25). A target
        // inside the box gives a scale above 1 and is pushed out to the border too.
        float scale = Math.min(
                dx == 0.0f ? Float.POSITIVE_INFINITY : hw / Math.abs(dx),
                dy != 0.0f ? hh / Math.abs(dy) : Float.POSITIVE_INFINITY
        );
        return new Point2(dx * scale + center.x, dy * scale + center.y);
    }

    public static Point2 centerOf(Bounds bounds) {
        Point2 origin = bounds.origin;
        return new Point2(
                FormatTemplates.centerX(bounds, origin.x, 2.0f),
                FormatTemplates.centerY(bounds, origin.y, 2.0f)
        );
    }

    /**
     * Upper-cases the kind and uses fallbackId when the name is blank, e.g. ("frame", "", "f1")
     * gives "FRAME f1".
     */
    public static String clusterTitle(String kind, String name, String fallbackId) {
        String upperKind = kind.toUpperCase(Locale.ROOT);
        return upperKind + " " + (StringUtils.isBlank(name) ? fallbackId : name);
    }

    /**
     * With no rectangles, returns a default 400 by 240 box at the origin, so callers always get a
     * non-empty canvas.
     */
    public static Bounds boundingBox(ArrayList rects) {
        if (rects.isEmpty()) {
            return new Bounds(new Point2(0.0f, 0.0f), new Size3(400.0f, 240.0f));
        }
        Iterator iterator = rects.iterator();
        float minX = ((Bounds) iterator.next()).origin.x;
        while (iterator.hasNext()) {
            minX = Math.min(minX, ((Bounds) iterator.next()).origin.x);
        }
        // The minimum x and y are capped at 0, so the box always contains the origin even when all
        // content sits further right or lower.
        if (minX > 0.0f) {
            minX = 0.0f;
        }
        iterator = rects.iterator();
        float lowestY = ((Bounds) iterator.next()).origin.y;
        while (iterator.hasNext()) {
            lowestY = Math.min(lowestY, ((Bounds) iterator.next()).origin.y);
        }
        float minY = 0.0f;
        if (!(lowestY > 0.0f)) {
            minY = lowestY;
        }
        iterator = rects.iterator();
        float maxX = ((Bounds) iterator.next()).right();
        while (iterator.hasNext()) {
            maxX = Math.max(maxX, ((Bounds) iterator.next()).right());
        }
        iterator = rects.iterator();
        float maxY = ((Bounds) iterator.next()).bottom();
        while (iterator.hasNext()) {
            maxY = Math.max(maxY, ((Bounds) iterator.next()).bottom());
        }
        // Adds a 20-unit margin on the right and bottom only; rects (10,10) to (110,60) give
        // origin (0,0) and size 130 by 80.
        return new Bounds(
                new Point2(minX, minY),
                new Size3(maxX + 20.0f - minX, maxY + 20.0f - minY)
        );
    }

    /**
     * Horizontal padding is fixed at 8 on each side, while the vertical padding comes from the
     * caller.
     */
    public static Bounds expandBox(Bounds box, float expansion) {
        float left = box.origin.x - 8.0f;
        float top = box.origin.y - expansion;
        float right = box.right() + 8.0f;
        float bottom = box.bottom() + expansion;
        return new Bounds(
                new Point2(left, top),
                new Size3(right - left, bottom - top)
        );
    }

    /**
     * Maps Direction by ordinal; ordinal 4 gives Left, the same as ordinal 2.
     */
    public static PortSide portSideOf(Direction direction) {
        switch (direction.ordinal()) {
            case 0: return PortSide.Top;
            case 1: return PortSide.Bottom;
            case 2: return PortSide.Left;
            case 3: return PortSide.Right;
            case 4: return PortSide.Left;
        }
        Assertions.noWhenBranchMatched();
        return null;
    }

    /**
     * && binds tighter than ||, so every port qualifies, but a note qualifies only if it has a
     * target attribute.
     */
    public static boolean isPortOrNote(DeploymentNode node) {
        Map attributes = node.attributes;
        return CoroutineUtils.areEqual(attributes.get("plantuml.component.kind"), "port")
                || CoroutineUtils.areEqual(attributes.get("plantuml.component.kind"), "note")
                && attributes.get("plantuml.component.note.target") != null;
    }

    /**
     * Prefers non-empty label text, then a non-empty image source, then the node id; any other
     * decoration type ends with the null return below.
     */
    public static String displayName(DeploymentNode node) {
        Decoration decoration = node.label;
        String text = null;
        if (decoration instanceof TextLabel) {
            String labelText = ((TextLabel) decoration).text;
            if (labelText.length() > 0) {
                text = labelText;
            }

            if (text != null) {
                return text;
            }
        } else {
            // Only TextLabel and ImageDecoration are handled here.
            if (!(decoration instanceof ImageDecoration)) {
                Assertions.noWhenBranchMatched();
                return null;
            }

            String src = ((ImageDecoration) decoration).source;
            if (src.length() > 0) {
                text = src;
            }

            if (text != null) {
                return text;
            }
        }

        return node.id;
    }

    /**
     * Points less than 1 unit apart on either axis get a straight two-point line; otherwise a Z
     * shape with a vertical middle run.
     */
    public static List orthogonalRoute(Point2 from, Point2 to) {
        float dx = Math.abs(from.x - to.x);
        float dy = Math.abs(from.y - to.y);
        if (dx < 1.0f || dy < 1.0f) {
            return CollectionUtils.listOf(new Point2[]{from, to});
        }
        // From (0,0) to (100,50), midX is 50, giving (0,0), (50,0), (50,50), (100,50).
        float midX = (from.x + to.x) / 2.0f;
        return CollectionUtils.listOf(new Point2[]{
                from,
                new Point2(midX, from.y),
                new Point2(midX, to.y),
                to
        });
    }

    /**
     * The inverse of portSideOf for each ordinal; ordinal 4 gives Right, like ordinal 2.
     */
    public static PortSide oppositePortSide(Direction direction) {
        switch (direction.ordinal()) {
            case 0: return PortSide.Bottom;
            case 1: return PortSide.Top;
            case 2: return PortSide.Right;
            case 3: return PortSide.Left;
            case 4: return PortSide.Right;
        }
        Assertions.noWhenBranchMatched();
        return null;
    }

    @Override
    public final void reset() {
        this.nodeCache.clear();
        this.styles = new StyleMap(EmptyMaps.INSTANCE, null);
        this.portHostCounts = EmptyMaps.INSTANCE;
        this.layoutEngine.reset();
    }

    /**
     * Handles one source line. The checks run in a fixed order: blanks and comments, an open note
     * block, an open skinparam block, closing braces, skinparam, direction, relations,
     * declarations and notes. The order matters because earlier checks capture lines that later
     * ones would also match.
     */
    @Override
    public final DiagramResult resolveLine(String line) {
        ComponentState state = this.parseState;
        ClusterStack stack = state.stack;
        SkinParamParser skinParam = state.skinParam;
        LineTracker ok = state.ok;
        // Starts a new line in the tracker before any early return, so diagnostics and positions
        // belong to this line.
        ok.startLine();
        SourceInfo source = (SourceInfo) ok.ctx;
        MultiHolder collector = (MultiHolder) ok.collector;
        String trimmed = StringUtils.trim(line).toString();
        if (trimmed.length() == 0) {
            return ok.emptyResult();
        }

        // Lines starting with ' or // are comments; this check comes before note handling, so such
        // lines are dropped even inside a note block.
        if (StringSearch.startsWith(trimmed, "'", false) || StringSearch.startsWith(trimmed, "//", false)) {
            return ok.emptyResult();
        }

        NoteBlock pendingNote = state.pendingNote;
        Severity severity = Severity.ERROR;
        // While a note block is open, every line is note text, even braces and arrows, until "end
        // note" in any case.
        if (pendingNote != null) {
            // Note block accumulation
            List noteLines = pendingNote.lines;
            if (trimmed.equalsIgnoreCase("end note")) {
                ArrayList results = new ArrayList();
                // Joins the collected lines with newlines and trims the result, so a block holding
                // only blank lines counts as empty and gives a diagnostic instead of a note.
                String text = StringUtils.trim(CollectionKt.joinToString((Iterable) noteLines, "\n", null, null, null, 62)).toString();
                if (text.length() == 0) {
                    results.add(state.diagnostic(new Diagnostic(
                            severity,
                            "Empty component note block",
                            "PLANTUML-E005"
                    )));
                } else {
                    String target = pendingNote.target;
                    if (target != null) {
                        state.attachNote(target, pendingNote.side, text, results);
                    } else {
                        state.addNote(text, results);
                    }
                }

                // Clears the block before returning so the next line is parsed normally again.
                state.pendingNote = null;
                return new DiagramResult(results, source.position);
            }

            ((Collection) noteLines).add(trimmed);
            // Body lines are stored trimmed and give no result until the block closes.
            return ok.emptyResult();
        }

        // An open skinparam block takes every line until a lone "}", which closes it without
        // touching the cluster stack.
        String pendingBlock = skinParam.pendingBlock;
        if (pendingBlock != null) {
            if (trimmed.equals("}")) {
                skinParam.pendingBlock = null;
                return ok.emptyResult();
            }
            return skinParam.parseBlockLine(pendingBlock, trimmed);
        }

        // Outside note and skinparam blocks, "}" closes the innermost cluster body; with nothing
        // open it fails the line.
        if (trimmed.equals("}")) {
            if (stack.isEmpty()) {
                return state.failure("Unmatched '}' in PlantUML component body");
            }
            stack.removeLast();
            return ok.emptyResult();
        }

        ArrayList results = new ArrayList();
        // The third argument makes these prefix checks ignore case, so "SkinParam" is also
        // accepted.
        if (StringSearch.startsWith(trimmed, "skinparam", true)) {
            return skinParam.parseLine(trimmed);
        }

        // Direction lines only record the layout direction; the last one seen wins.
        if (trimmed.equalsIgnoreCase("left to right direction")) {
            state.pendingDirection = Direction.LR;
        } else if (trimmed.equalsIgnoreCase("right to left direction")) {
            state.pendingDirection = Direction.RL;
        } else if (trimmed.equalsIgnoreCase("top to bottom direction")) {
            state.pendingDirection = Direction.TB;
        } else if (trimmed.equalsIgnoreCase("bottom to top direction")) {
            state.pendingDirection = Direction.BT;
        } else {
            String relationToken = null;
            // Any line containing an arrow token anywhere counts as a relation, even one beginning
            // with a keyword such as component. The first token in ARROW_TOKENS order that occurs
            // is used, so list order decides between tokens that contain one another.
            for (Object token : ComponentState.ARROW_TOKENS) {
                if (StringUtils.contains(trimmed, (String) token, false)) {
                    relationToken = (String) token;
                    break;
                }
            }

            if (relationToken != null) {
                ArrayList relations = state.relations;
                String arrow = null;
                for (Object token : ComponentState.ARROW_TOKENS) {
                    if (StringUtils.contains(trimmed, (String) token, false)) {
                        arrow = (String) token;
                        break;
                    }
                }

                if (arrow == null) {
                    collector.add(new Diagnostic(
                            severity,
                            "Invalid PlantUML component relation",
                            "PLANTUML-E005"
                    ));
                } else {
                    // Splits at the first colon only: "[Web] --> DB : calls" gives spec "[Web] -->
                    // DB" and label "calls"; a label that is empty after trimming becomes no
                    // label.
                    List parts = StringUtils.splitByStrings(trimmed, new String[]{":"}, 2, 2);
                    String spec = StringUtils.trim((String) parts.get(0)).toString();
                    String labelText = (String) CollectionKt.getOrNull(1, parts);
                    TextLabel label = null;
                    if (labelText != null) {
                        String trimmedLabel = StringUtils.trim(labelText).toString();
                        if (trimmedLabel.length() > 0) {
                            label = new TextLabel(trimmedLabel);
                        }
                    }

                    // The lazy first group and optional spaces around the quoted arrow split
                    // "[Web] --> DB" into "[Web]" and "DB" whether or not spaces surround the
                    // arrow.
                    Pattern pattern = Pattern.compile("^(.*?)\\s*" + Pattern.quote(arrow) + "\\s*(.*?)$");
                    Matcher matcher = pattern.matcher(spec);
                    RegexMatch match = matcher.matches() ? new MatchData(matcher, spec) : null;
                    if (match == null) {
                        collector.add(new Diagnostic(
                                severity,
                                "Invalid PlantUML component relation",
                                "PLANTUML-E005"
                        ));
                    } else {
                        Endpoint from = ComponentState.parseEndpoint(StringUtils.trim((String) ((MatchGroups) match.groups()).get(1)).toString());
                        Endpoint to = ComponentState.parseEndpoint(StringUtils.trim((String) ((MatchGroups) match.groups()).get(2)).toString());
                        if (from != null && to != null) {
                            String fromId = from.id;
                            String toId = to.id;
                            // Both endpoint ids are passed to the state before the relation is
                            // built, so a relation can name nodes never declared on their own
                            // line.
                            state.ensureNode(fromId);
                            state.ensureNode(toId);

                            // Dotted arrows ("..", "..>", "<..") are dashed and all others solid.
                            LineStyleKind style = arrow.equals("..") || arrow.equals("..>") || arrow.equals("<..")
                                    ? LineStyleKind.Dashed : LineStyleKind.Solid;

                            // Arrowheads: "-->" and "..>" point at the target, "<--" and "<.." at
                            // the source, and every other token, such as an undirected line, gets
                            // none.
                            ArrowDirection direction;
                            switch (arrow) {
                                case "-->":
                                case "..>":
                                    direction = ArrowDirection.ToOnly;
                                    break;
                                case "<--":
                                case "<..":
                                    direction = ArrowDirection.FromOnly;
                                    break;
                                default:
                                    direction = ArrowDirection.None;
                                    break;
                            }

                            // Every relation starts with the same fixed colour and a 1.5 width,
                            // plus a 6-on, 4-off dash pattern when the arrow contains "..".
                            // resolveSpan may later replace the colour.
                            EdgeDefaults defaults = new EdgeDefaults(new ColorValue(-11243910), Float.valueOf(1.5F),
                                    StringUtils.contains(arrow, "..", false)
                                            ? CollectionUtils.listOf(new Float[]{Float.valueOf(6.0F), Float.valueOf(4.0F)})
                                            : null, 8);
                            DeploymentRelation relation = new DeploymentRelation(
                                    fromId,
                                    toId,
                                    label,
                                    style,
                                    direction,
                                    null,
                                    null,
                                    defaults,
                                    null,
                                    352
                            );

                            // A relation equal to an earlier one in endpoints, line style, arrows
                            // and label is dropped silently, with no diagnostic and no result.
                            boolean duplicate = false;
                            int size = relations.size();
                            for (int index = 0; index < size; index++) {
                                DeploymentRelation existing = (DeploymentRelation) relations.get(index);
                                if (CoroutineUtils.areEqual(existing.fromId, relation.fromId)
                                        && CoroutineUtils.areEqual(existing.toId, relation.toId)
                                        && existing.lineStyle == relation.lineStyle
                                        && existing.arrows == relation.arrows
                                        && CoroutineUtils.areEqual(existing.label, relation.label)) {
                                    duplicate = true;
                                    break;
                                }
                            }

                            if (!duplicate) {
                                relations.add(relation);
                                results.add(new RelationElement(relation));
                            }
                        } else {
                            collector.add(new Diagnostic(
                                    severity,
                                    "Invalid PlantUML component relation endpoint",
                                    "PLANTUML-E005"
                            ));
                        }
                    }
                }
            } else if (StringSearch.startsWith(trimmed, "[", false)) {
                // The "[Name]" shorthand is rewritten to a full component declaration so one
                // parser handles both forms.
                state.addComponent("component ".concat(trimmed), "component", results);
            } else if (StringSearch.startsWith(trimmed, "component ", true)) {
                state.addComponent(trimmed, "component", results);
            } else if (StringSearch.startsWith(trimmed, "()", true)) {
                // The "()" interface shorthand becomes an interface declaration. Quoted names and
                // "id as \"label\"" pass through as they are, a bare id such as "()api" gives
                // "interface api", and anything else is wrapped in quotes.
                String rest = FormatUtils.removePrefix(trimmed, "()");
                if (rest.length() == 0) {
                    collector.add(new Diagnostic(
                            severity,
                            "Invalid PlantUML interface shorthand",
                            "PLANTUML-E005"
                    ));
                } else {
                    String declaration;
                    if (!StringSearch.startsWith(rest, "\"", false)) {
                        Pattern aliasPattern = Pattern.compile("[A-Za-z0-9_.:-]+\\s+as\\s+\"[^\"]+\"");
                        if (!aliasPattern.matcher(rest).matches()) {
                            Pattern idPattern = Pattern.compile("[A-Za-z0-9_.:-]+");
                            declaration = idPattern.matcher(rest).matches() ? "interface ".concat(rest)
                                    : FormatTemplates.format("interface \"", rest, "\"");
                        } else {
                            declaration = "interface ".concat(rest);
                        }
                    } else {
                        declaration = "interface ".concat(rest);
                    }

                    state.addComponent(declaration, "interface", results);
                }
            } else if (StringSearch.startsWith(trimmed, "interface ", true)) {
                state.addComponent(trimmed, "interface", results);
            } else if (StringSearch.startsWith(trimmed, "port ", true)) {
                state.addComponent(trimmed, "port", results);
            } else if (StringSearch.startsWith(trimmed, "portin ", true)) {
                state.addComponent(trimmed, "portin", results);
            } else if (StringSearch.startsWith(trimmed, "portout ", true)) {
                state.addComponent(trimmed, "portout", results);
            } else if (StringSearch.startsWith(trimmed, "database ", true)) {
                state.addComponent(trimmed, "database", results);
            } else if (StringSearch.startsWith(trimmed, "queue ", true)) {
                state.addComponent(trimmed, "queue", results);
            } else if (StringSearch.startsWith(trimmed, "frame ", true)) {
                // Container keywords open a cluster through addContainer and add nothing to this
                // line's results here.
                state.addContainer(trimmed, "frame");
            } else if (StringSearch.startsWith(trimmed, "rectangle ", true)) {
                state.addContainer(trimmed, "rectangle");
            } else if (StringSearch.startsWith(trimmed, "package ", true)) {
                state.addContainer(trimmed, "package");
            } else if (StringSearch.startsWith(trimmed, "cloud ", true)) {
                state.addContainer(trimmed, "cloud");
            } else if (StringSearch.startsWith(trimmed, "node ", true)) {
                state.addContainer(trimmed, "node");
            } else {
                // Any line not matched so far and not a note fails as unsupported.
                if (!StringSearch.startsWith(trimmed, "note ", true) && !trimmed.equalsIgnoreCase("note")) {
                    return state.failure("Unsupported PlantUML component statement: ".concat(trimmed));
                }

                // Inline form: "note right of Api : text" attaches the trimmed text to Api on the
                // right at once.
                Matcher inlineMatcher = MapUtils.matcherOf(66,
                        "^note\\s+(left|right|top|bottom)\\s+of\\s+([A-Za-z0-9_.:-]+)\\s*:\\s*(.+)$", trimmed);
                RegexMatch inlineNote = inlineMatcher.matches() ? new MatchData(inlineMatcher, trimmed) : null;
                if (inlineNote != null) {
                    String target = (String) ((MatchGroups) inlineNote.groups()).get(2);
                    NodeId.validate(target);
                    state.ensureNode(target);
                    String side = ((String) ((MatchGroups) inlineNote.groups()).get(1)).toLowerCase(Locale.ROOT);
                    state.attachNote(target, side, StringUtils.trim((String) ((MatchGroups) inlineNote.groups()).get(3)).toString(), results);
                } else {
                    // Block form with a target: only the target and side are recorded, and the
                    // following lines fill the note until "end note".
                    Matcher blockMatcher = MapUtils.matcherOf(66,
                            "^note\\s+(left|right|top|bottom)\\s+of\\s+([A-Za-z0-9_.:-]+)\\s*$", trimmed);
                    RegexMatch blockNote = blockMatcher.matches() ? new MatchData(blockMatcher, trimmed) : null;
                    if (blockNote != null) {
                        String target = (String) ((MatchGroups) blockNote.groups()).get(2);
                        NodeId.validate(target);
                        state.ensureNode(target);
                        String side = ((String) ((MatchGroups) blockNote.groups()).get(1)).toLowerCase(Locale.ROOT);
                        state.pendingNote = new NoteBlock(target, side);
                    } else {
                        // A quoted standalone note is added directly; "note" alone opens an
                        // untargeted block marked "standalone".
                        Matcher quotedMatcher = MapUtils.matcherOf(66, "^note\\s+\"([^\"]+)\"$", trimmed);
                        RegexMatch quotedNote = quotedMatcher.matches() ? new MatchData(quotedMatcher, trimmed) : null;
                        if (quotedNote != null) {
                            state.addNote((String) ((MatchGroups) quotedNote.groups()).get(1), results);
                        } else if (trimmed.equalsIgnoreCase("note")) {
                            state.pendingNote = new NoteBlock(null, "standalone");
                        } else {
                            collector.add(new Diagnostic(
                                    severity,
                                    "Invalid PlantUML component note syntax",
                                    "PLANTUML-E005"
                            ));
                        }
                    }
                }
            }
        }

        // Results collected above (new nodes, relations, notes) are returned with the current
        // source position; diagnostics went to the collector.
        return new DiagramResult(results, source.position);
    }

    /**
     * Builds the final diagram from everything parsed so far and lays it out. It also replaces
     * styles and portHostCounts, which later drawing steps read.
     */
    @Override
    public final ScopedResult resolveSpan(ScopeInput input, long time, boolean flag) {
        ComponentState state = this.parseState;
        // Snapshots of nodes, relations and clusters, so later changes to the state do not reach
        // this layout.
        Collection nodeValues = state.nodes.values();
        List nodes = CollectionKt.toList((Iterable) nodeValues);
        List relations = CollectionKt.toList(state.relations);
        List clusters = state.buildClusters(null);
        DiagramStyle data = new DiagramStyle(state.pendingDirection, state.pendingAttributes, 2);

        Map attributes = data.attributes;
        // Styles are read for these eleven kinds only, with keys like
        // "plantuml.component.style.queue.fill"; other kinds such as portin or portout get no kind
        // style.
        String[] kinds = {"component", "interface", "port", "database", "queue", "note", "package", "rectangle", "frame", "cloud", "node"};
        ValuePair[] kindStyles = new ValuePair[kinds.length];
        for (int index = 0; index < kinds.length; index++) {
            String kind = kinds[index];
            KindStyle kindStyle = new KindStyle(
                    colorOf("plantuml.component.style." + kind + ".fill", attributes),
                    colorOf("plantuml.component.style." + kind + ".stroke", attributes),
                    colorOf("plantuml.component.style." + kind + ".text", attributes),
                    positiveFloatOf(StyleKeys.fontSize(kind), attributes),
                    quotedStringOf(StyleKeys.fontFamily(kind), attributes),
                    positiveFloatOf(StyleKeys.strokeWidth(kind), attributes),
                    DiagramParser.parseBoolean((String) attributes.get(StyleKeys.fontStyle(kind))));
            kindStyles[index] = new ValuePair(kind, kindStyle);
        }
        Map kindMap = MapUtils.mapOf(kindStyles);
        ColorValue edgeColor = colorOf("plantuml.component.style.edge.color", attributes);
        StyleMap styleMap = new StyleMap(kindMap, edgeColor);
        this.styles = styleMap;

        ArrayList styledNodes = new ArrayList(CollectionUtils.collectionSizeOrDefault(nodes, 10));
        for (DeploymentNode node : (Iterable<DeploymentNode>) nodes) {
            // Nodes are matched by their kind attribute; each style field overrides only when set,
            // otherwise the node keeps its current value.
            KindStyle kindStyle = (KindStyle) kindMap.get((String) node.attributes.get("plantuml.component.kind"));
            if (kindStyle != null) {
                ElementDecoration current = node.style;
                ColorValue fill = kindStyle.fill;
                if (fill == null) {
                    fill = current.fill;
                }
                ColorValue stroke = kindStyle.stroke;
                if (stroke == null) {
                    stroke = current.stroke;
                }
                ColorValue textColor = kindStyle.textColor;
                if (textColor == null) {
                    textColor = current.textColor;
                }
                Float strokeWidth = kindStyle.strokeWidth;
                if (strokeWidth == null) {
                    strokeWidth = current.strokeWidth;
                }
                node = DeploymentNode.copy(node, null, null, new ElementDecoration(fill, stroke, strokeWidth, textColor), null, 55);
            }
            styledNodes.add(node);
        }

        ArrayList styledRelations = new ArrayList(CollectionUtils.collectionSizeOrDefault(relations, 10));
        for (DeploymentRelation relation : (Iterable<DeploymentRelation>) relations) {
            EdgeDefaults edgeStyle = relation.edgeStyle;
            ColorValue color;
            // Relations whose source id contains "__note_" take the note kind's stroke colour; all
            // others take the global edge colour. Either way the relation's own colour is the
            // fallback.
            if (StringUtils.contains(relation.fromId, "__note_", false)) {
                KindStyle noteStyle = (KindStyle) kindMap.get("note");
                if (noteStyle != null) {
                    color = noteStyle.stroke;
                    if (color == null) {
                        color = edgeStyle.color;
                    }
                } else {
                    color = edgeStyle.color;
                }
            } else {
                color = styleMap.edgeColor;
                if (color == null) {
                    color = edgeStyle.color;
                }
            }
            styledRelations.add(DeploymentRelation.copy(relation, null, null, null, EdgeDefaults.copy(edgeStyle, color, null, null, 14), 383));
        }

        // Each top-level cluster is restyled recursively with the same style map.
        ArrayList styledClusters = new ArrayList(CollectionUtils.collectionSizeOrDefault(clusters, 10));
        for (ClusterNode cluster : (Iterable<ClusterNode>) clusters) {
            styledClusters.add(applyStyles(cluster, styleMap));
        }

        DeploymentDiagram layout = new DeploymentDiagram(styledNodes, styledRelations, styledClusters, null, DiagramType.PLANTUML, data);

        // Counts ports per host: with two ports on host "srv" and one on "db" the result is
        // {srv=2, db=1}, in first-seen order since the map is a LinkedHashMap.
        ArrayList ports = new ArrayList();
        for (Object node : (Iterable) layout.nodes) {
            if (CoroutineUtils.areEqual(((DeploymentNode) node).attributes.get("plantuml.component.kind"), "port")) {
                ports.add(node);
            }
        }

        ArrayList hosts = new ArrayList();
        int portCount = ports.size();
        for (int index = 0; index < portCount; index++) {
            String hostId = (String) ((DeploymentNode) ports.get(index)).attributes.get("plantuml.component.portHost");
            if (hostId != null) {
                NodeId.validate(hostId);
                hosts.add(new NodeId(hostId));
            }
        }

        // A host missing from the map gets a fresh counter; the counter is written back after each
        // increment.
        LinkedHashMap counts = new LinkedHashMap();
        int hostCount = hosts.size();
        for (int index = 0; index < hostCount; index++) {
            NodeId host = new NodeId(((NodeId) hosts.get(index)).value);
            Object existing = counts.get(host);
            if (existing == null && !counts.containsKey(host)) {
                existing = new IntCounter();
            }
            IntCounter counter = (IntCounter) existing;
            counter.value++;
            counts.put(host, counter);
        }
        // Replaces each mutable counter with its plain int value, so the stored map holds numbers
        // only.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            entry.setValue(((IntCounter) entry.getValue()).value);
        }
        this.portHostCounts = counts;

        // Diagnostics gathered during parsing go to the layout engine with the diagram.
        List diagnostics = state.ok.diagnostics();
        return this.layoutEngine.layout(input, time, flag, layout, diagnostics);
    }

    /**
     * Runs at the end of the block to report every construct still open. Each one is cleared after
     * being reported, so a repeated call does not report it again.
     */
    @Override
    public final DiagramResult resolveDefault(boolean terminated) {
        ComponentState state = this.parseState;
        ClusterStack stack = state.stack;
        SkinParamParser params = state.skinParam;
        ArrayList results = new ArrayList();
        NoteBlock pendingNote = state.pendingNote;
        Severity severity = Severity.ERROR;
        // An unfinished note block is an error, and its collected text is discarded.
        if (pendingNote != null) {
            results.add(state.diagnostic(
                    new Diagnostic(
                            severity, "Unclosed component note block before end of PlantUML block", "PLANTUML-E005"
                    )));

            state.pendingNote = null;
        }

        // An open skinparam block gives only a warning with its own code; the block is then
        // dropped.
        String pendingBlock = params.pendingBlock;
        if (pendingBlock != null) {
            String message = FormatTemplates.format("Unsupported or unclosed 'skinparam ", pendingBlock, "' block ignored");
            results.add(state.diagnostic(
                    new Diagnostic(
                            Severity.WARNING, message, "PLANTUML-W001"
                    )));

            params.pendingBlock = null;
        }

        // Cluster bodies still open mean missing braces; the whole stack is cleared at once.
        if (!stack.isEmpty()) {
            results.add(state.diagnostic(
                    new Diagnostic(
                            severity, "Unclosed component cluster body before end of PlantUML block", "PLANTUML-E005"
                    )));

            stack.clear();
        }

        // The caller passes whether an end marker was seen; without one an error is added.
        if (!terminated) {
            results.add(state.diagnostic(
                    new Diagnostic(
                            severity, "Missing '@enduml' terminator", "PLANTUML-E001"
                    )));
        }

        return new DiagramResult(results, ((SourceInfo) state.ok.ctx).position);
    }

    /**
     * A kind style with an explicit font size keeps the resolved font. Otherwise the size is
     * scaled to 86% with a floor of 9, so a 12-point default gives 10.32.
     */
    public final FontSpec fontFor(KindStyle style) {
        FontSpec font = resolveFont(style, this.defaultFont);
        Float fontSize = style != null ? style.fontSize : null;
        if (fontSize != null) {
            return font;
        } else {
            float size = font.size * 0.86f;
            if (size < 9.0f) {
                size = 9.0f;
            }

            return FontSpec.copy(font, null, size, 0, false, 13);
        }
    }

    /**
     * Computes a cluster's box from its members, an owner node and its child clusters, and records
     * each non-null result in clusterBounds under the cluster id. Children are stored before their
     * parent because they are computed first; an empty cluster returns null and is not stored.
     */
    public final Bounds clusterBounds(ClusterNode cluster, Map bounds, LinkedHashMap clusterBounds, StyleMap styles) {
        List members = cluster.members;
        String clusterId = cluster.id;
        ArrayList memberRects = new ArrayList();
        for (NodeId member : (Iterable<NodeId>) members) {
            Bounds rect = (Bounds) MapLookup.find(member.value, bounds);
            if (rect != null) {
                memberRects.add(rect);
            }
        }

        ArrayList rects = new ArrayList(memberRects);
        String clusterNodeId;
        // Ids containing "__cluster" also include the owner node's own box, with the "__cluster"
        // prefix removed from the id to find it.
        if (StringSearch.contains(clusterId, "__cluster", false)) {
            clusterNodeId = clusterId;
        } else {
            clusterNodeId = null;
        }

        String ownerId;
        if (clusterNodeId != null) {
            ownerId = StringUtils.removePrefix(clusterNodeId, "__cluster");
            NodeId.validate(ownerId);
        } else {
            ownerId = null;
        }

        if (ownerId != null) {
            Bounds ownerRect = (Bounds) MapLookup.find(ownerId, bounds);
            if (ownerRect != null) {
                rects.add(ownerRect);
            }
        }

        ArrayList childRects = new ArrayList();
        // Child clusters are measured first, so the parent box encloses every child box, title
        // band included.
        for (ClusterNode child : (Iterable<ClusterNode>) cluster.children) {
            Bounds rect = this.clusterBounds(child, bounds, clusterBounds, styles);
            if (rect != null) {
                childRects.add(rect);
            }
        }

        CollectionKt.addAll(rects, childRects);
        // Without any member, owner or child box there is nothing to enclose.
        if (rects.isEmpty()) {
            return null;
        }

        ValuePair kindAndName = nodeKindAndName(cluster);
        String kind = (String) kindAndName.first;
        String title = clusterTitle(kind, (String) kindAndName.second, clusterId);
        FontSpec font = this.fontFor((KindStyle) styles.kinds.get(kind.toLowerCase(Locale.ROOT)));
        TextSize measured = this.textMeasurer.measure(title, font, null);
        // The title band is the measured text height plus 28 above the content, and the box must
        // be at least text width plus 44 wide so the title fits.
        float titleHeight = measured.height + 28.0F;
        float titleWidth = measured.width + 44.0F;

        Iterator iterator = rects.iterator();
        float minX = ((Bounds) iterator.next()).origin.x;
        while (iterator.hasNext()) {
            minX = Math.min(minX, ((Bounds) iterator.next()).origin.x);
        }
        float left = minX - 20.0F;

        iterator = rects.iterator();
        float minY = ((Bounds) iterator.next()).origin.y;
        while (iterator.hasNext()) {
            minY = Math.min(minY, ((Bounds) iterator.next()).origin.y);
        }
        float top = minY - titleHeight;

        iterator = rects.iterator();
        float maxX = ((Bounds) iterator.next()).right();
        while (iterator.hasNext()) {
            maxX = Math.max(maxX, ((Bounds) iterator.next()).right());
        }
        float right = maxX + 20.0F;
        // With one member (100,100) to (200,150) and a 60 by 14 title: left 80, top 58, right
        // max(220, 184) = 220, bottom 168, giving 140 by 110.
        float minRight = titleWidth + left;
        if (right < minRight) {
            right = minRight;
        }

        iterator = rects.iterator();
        float maxY = ((Bounds) iterator.next()).bottom();
        while (iterator.hasNext()) {
            maxY = Math.max(maxY, ((Bounds) iterator.next()).bottom());
        }

        Bounds result = new Bounds(new Point2(left, top), new Size3(right - left, maxY + 18.0F - top));
        MapLookup.put(clusterId, clusterBounds, result);
        return result;
    }

    /**
     * Draws a cluster and, recursively, its children. A cluster with no box in the bounds map is
     * skipped along with all its children.
     */
    public final void drawNode(ClusterNode cluster, Map bounds, DrawingBuilder builder, StyleMap styles, DefaultStyle options) {
        String clusterId = cluster.id;
        ClusterDefaults defaults = cluster.defaults;

        Bounds clusterBounds = (Bounds) MapLookup.find(clusterId, bounds);
        if (clusterBounds != null) {
            Point2 origin = clusterBounds.origin;

            ColorValue fillColor = defaults.fill;
            // Colours come from the cluster defaults first, then the theme options; a missing
            // stroke width falls back to 1.5.
            int fill = fillColor != null ? fillColor.value : options.fillColor;
            ColorValue strokeColor = defaults.stroke;
            int stroke = strokeColor != null ? strokeColor.value : options.strokeColor;
            Float width = defaults.strokeWidth;
            float strokeWidth = width != null ? width.floatValue() : 1.5f;

            StrokeStyle strokeStyle = new StrokeStyle(strokeWidth,
                    CollectionUtils.listOf(new Float[]{Float.valueOf(7.0f), Float.valueOf(5.0f)}), 12);

            KindStyle kindStyle = (KindStyle) styles.kinds.get(((String) nodeKindAndName(cluster).first).toLowerCase(Locale.ROOT));
            // The kind style's fontStyle flag set to true turns on a drop shadow for this cluster
            // kind.
            boolean shadow = kindStyle != null ? CoroutineUtils.areEqual(kindStyle.fontStyle, Boolean.TRUE) : false;
            // Shadow
            if (shadow) {
                // The shadow is the cluster box offset by 4 on both axes. It is added before the
                // fill so it is drawn underneath.
                float shadowLeft = origin.x + 4.0f;
                float shadowTop = origin.y + 4.0f;
                float shadowRight = clusterBounds.right() + 4.0f;
                float shadowBottom = clusterBounds.bottom() + 4.0f;
                Bounds shadowRect = new Bounds(
                        new Point2(shadowLeft, shadowTop),
                        new Size3(shadowRight - shadowLeft, shadowBottom - shadowTop)
                );

                builder.add(new FillRectCommand(shadowRect, noteBorderColor, 14f, 0));
            }

            // Border
            builder.add(new FillRectCommand(clusterBounds, fill, 14f, 0));
            // The border uses the dashed 7-on, 5-off stroke built above, in the resolved stroke
            // colour.
            builder.add(new LineElement(clusterBounds, strokeStyle, stroke, 14f, 1));

            // Label Tab
            ValuePair kindAndName = nodeKindAndName(cluster);
            String kind = (String) kindAndName.first;
            String name = (String) kindAndName.second;
            KindStyle style = (KindStyle) styles.kinds.get(kind.toLowerCase(Locale.ROOT));
            ColorValue color;
            int labelColor;
            if (style != null && (color = style.textColor) != null) {
                labelColor = color.value;
            } else {
                labelColor = options.textColor;
            }

            String title = clusterTitle(kind, name, cluster.id);
            FontSpec measure = fontFor(kindStyle);
            TextSize measuredText = this.textMeasurer.measure(title, measure, null);

            float rawWidth = measuredText.width;
            // Tab width is text width plus 22, capped at the cluster width minus 24, then raised
            // to at least 40. The minimum is applied last, so it wins on narrow clusters.
            float labelTabWidth = rawWidth + 22.0f;
            float maxTabWidth = clusterBounds.size.width - 24.0f;
            if (labelTabWidth > maxTabWidth) {
                labelTabWidth = maxTabWidth;
            }
            if (labelTabWidth < 40.0f) {
                labelTabWidth = 40.0f;
            }
            // Tab height is text height plus 10, with a floor of 22.
            float labelTabHeight = measuredText.height + 10.0f;
            if (labelTabHeight < 22.0f) {
                labelTabHeight = 22.0f;
            }

            // The tab sits 12 in from the left and 8 down from the top edge, inside the title band
            // that clusterBounds reserved.
            float tabX = origin.x + 12.0f;
            float tabY = origin.y + 8.0f;
            Bounds labelTab = new Bounds(
                    new Point2(tabX, tabY),
                    new Size3(labelTabWidth + tabX - tabX, labelTabHeight + tabY - tabY));

            int tabFill = options.headerFill;
            builder.add(new FillRectCommand(labelTab, tabFill, 12f, 2));

            StrokeStyle tabStroke = new StrokeStyle(1.0f, null, 14);

            builder.add(new LineElement(labelTab, tabStroke, stroke, 12f, 3));

            // The title starts 10 units inside the tab and is vertically centred on it.
            float textY = FormatTemplates.centerY(labelTab, tabY, 2.0f);
            builder.add(new TextShape(title,
                    new Point2(tabX + 10.0f, textY), measure, labelColor, Float.valueOf(rawWidth + 2.0f),
                    HAlign.Start, VerticalAlignment.Middle, 4, 256));

            // Children are drawn after the parent's fill and tab, so nested clusters paint on top.
            for (ClusterNode child : (List<ClusterNode>) cluster.children) {
                drawNode(child, bounds, builder, styles, options);
            }
        }
    }

    /**
     * Returns the padded label size and a box centred on the midpoint between the curve's first
     * and last points, not on the path's geometric middle.
     */
    public final ValuePair edgeLabelPosition(String label, EdgeCurve curve) {
        TextSize size = this.textMeasurer.measure(label, this.edgeLabelFont, null);
        float width = size.width + 10.0F;
        float height = size.height + 4.0F;
        Size3 labelSize = new Size3(width, height);
        List points = curve.points;
        Point2 first = (Point2) CollectionKt.first(points);
        Point2 last = (Point2) CollectionKt.last(points);
        float midX = (first.x + last.x) / 2.0F;
        float midY = (first.y + last.y) / 2.0F;
        // The box sits 12 units above that midpoint: points (0,0) and (100,40) with 30 by 12 text
        // give size 40 by 16, midpoint (50,20) and origin (30,-8).
        Bounds labelBounds = new Bounds(new Point2(midX - width / 2.0F, midY - height - 12.0F), labelSize);
        return new ValuePair(labelSize, labelBounds);
    }

}
