/*
 * Turns C4-style PlantUML statement lines into a model of elements, boundaries and relations kept
 * in one shared C4State, then lays out and draws that model. resolveFont is fed one statement per
 * call and changes the state. resolveDefault reports unclosed boundaries and a missing end
 * delimiter. resolveSpan copies the state into a DeploymentDiagram for the DiagramDrawer built in
 * the constructor. AddElementTag and AddRelTag affect only statements that come after them, while
 * UpdateElementStyle and UpdateRelStyle also rewrite existing entries; the geometry helpers
 * compute cluster frames, label boxes, arrow heads and markers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All parsed data lives in the single C4State created in the constructor and shared with
 * edgeState. The static helpers read no instance state, so they can be called without a diagram in
 * progress.
 */
public final class C4Diagram implements TextStyleProvider {
    // Distances along the edge normal at which label candidates are tried.
    public static final List ELEMENT_OFFSETS = CollectionUtils.listOf(new Float[]{
            -26.0f, 26.0f, -38.0f, 38.0f, -52.0f, 52.0f, -88.0f, 88.0f, -128.0f, 128.0f, -168.0f, 168.0f});
    // Fixed (dx, dy) shifts from the label anchor tried after the normal offsets.
    public static final List DIRECTION_OFFSETS = CollectionUtils.listOf(new Pair[]{
            new Pair(Float.valueOf(-168.0f), Float.valueOf(0.0f)), new Pair(Float.valueOf(168.0f), Float.valueOf(0.0f)), new Pair(Float.valueOf(-128.0f), Float.valueOf(0.0f)), new Pair(Float.valueOf(128.0f), Float.valueOf(0.0f)), new Pair(Float.valueOf(-90.0f), Float.valueOf(0.0f)), new Pair(Float.valueOf(90.0f), Float.valueOf(0.0f)), new Pair(Float.valueOf(-60.0f), Float.valueOf(-24.0f)), new Pair(Float.valueOf(60.0f), Float.valueOf(-24.0f)), new Pair(Float.valueOf(-60.0f), Float.valueOf(24.0f)), new Pair(Float.valueOf(60.0f), Float.valueOf(24.0f)), new Pair(Float.valueOf(0.0f), Float.valueOf(-42.0f)), new Pair(Float.valueOf(0.0f), Float.valueOf(42.0f))});
    /**
     * Text measurer. create(text, font, maxWidth) returns the TextSize used by measureNodeSize,
     * layoutNode and placeLabels; the same factory is handed to the renderer, node sizing and
     * drawer.
     */
    public final ComponentFactory context;
    /**
     * Parsed model read and written by every instance method: resolveFont fills it, while
     * resolveSpan, resolveDefault and placeLabels read it.
     */
    public final C4State state;
    /**
     * Built over the same C4State object as state, so it sees every change resolveFont makes.
     */
    public final C4EdgeState edgeState;
    /**
     * Theme metrics; besides feeding the engine config, its fillColor is the background of the box
     * drawn by addMarker.
     */
    public final LayoutMetrics settings;
    /**
     * All four fonts are sans-serif, at sizes 13, 12, 11 and 10. titleFont measures node text
     * after the first line, nameFont cluster labels, techFont edge labels, and descFont the first
     * node line and the marker letter.
     */
    public final FontSpec titleFont;
    public final FontSpec nameFont;
    public final FontSpec techFont;
    public final FontSpec descFont;
    /**
     * Built from the EngineConfig assembled in the constructor, which carries the fonts and theme
     * metrics.
     */
    public final DiagramRenderer4 renderer;
    /**
     * Does the work behind resolveSpan; reset clears it and leaves the parsed state untouched.
     */
    public final DiagramDrawer drawer;

    public C4Diagram(ComponentFactory componentFactory, DiagramTheme diagramTheme) {
        // Throws NullPointerException for a null theme before any field is assigned.
        diagramTheme.getClass();
        this.context = componentFactory;
        this.state = new C4State();
        // Must follow the state assignment so the edge state wraps the same instance rather than
        // null.
        this.edgeState = new C4EdgeState(this.state);
        // Padding, gaps, margin and colours in the EngineConfig below all come from this object,
        // so it has to be set before that config is built.
        this.settings = LayoutMetricsFactory.fromTheme(diagramTheme);
        this.titleFont = new FontSpec("sans-serif", 13.0f, 12);
        this.nameFont = new FontSpec("sans-serif", 12.0f, 8);
        this.techFont = new FontSpec("sans-serif", 11.0f, 12);
        this.descFont = new FontSpec("sans-serif", 10.0f, 8);
        // Gathers fonts and theme metrics together with builders and an edge drawer bound to this
        // instance. They receive this before renderer and drawer are assigned, so any read of
        // those fields during construction would see null.
        EngineConfig config = new EngineConfig("plantuml", this.titleFont, this.techFont, this.nameFont, this.settings.padX, this.settings.padY, this.settings.gapX, this.settings.gapY, this.settings.margin, this.settings.fillColor, this.settings.borderColor, this.settings.textColor, this.settings.shadowColor, null, null, null, null, null, null, null, null, new DiagramElementBuilder(this, 0), null, new DiagramElementBuilder(this, 1), new EdgeDrawer(5, this, C4Diagram.class, "edgeCommands", "edgeCommands(Lcom/hrm/diagram/core/ir/Edge;ILjava/util/List;Lcom/hrm/diagram/layout/RouteKind;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 2), new DiagramElementBuilder(this, 2), null, 73392128);
        this.renderer = new DiagramRenderer4(componentFactory, config);
        // Default box 188 x 96. The numbers 220, 150 and 78 are the same width base and minimum
        // size that measureNodeSize uses. Node text and measured size come from labelTextOf and
        // measureNodeSize, named through method-reference strings.
        NodeSizing nodeSizing = new NodeSizing(componentFactory, new Size3(188.0f, 96.0f), 220.0f, 150.0f, 78.0f, new MethodReference(1, this, C4Diagram.class, "labelTextOf", "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 11), new ScaleFunction(7, this), null, new MethodReference(1, this, C4Diagram.class, "measureNodeSize", "measureNodeSize(Lcom/hrm/diagram/core/ir/Node;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 12), 128);
        DiagramElementBuilder fallbackBuilder = new DiagramElementBuilder(this, 3);
        // Gets the same 188 x 96 default and asks nodeSizing.sizeOf for each node's size.
        DotLayoutEngine layoutEngine = new DotLayoutEngine(new Size3(188.0f, 96.0f), new ClassMethodReference(1, nodeSizing, NodeSizing.class, "sizeOf", "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0));
        // The mask 0xb8 has bits 16, 32 and 128 set and bit 64 clear. So FieldSelector(17),
        // ShapeFunction(14) and ShapeFunction(16) are passed, and fallbackBuilder fills the slot
        // tested against 64.
        this.drawer = new DiagramDrawer(componentFactory, DiagramType.PLANTUML, nodeSizing, layoutEngine, new DiagramElementBuilder(this, 4), (0xb8 & 16) != 0 ? new FieldSelector(17) : null, (0xb8 & 32) != 0 ? new ShapeFunction(14) : null, (0xb8 & 64) != 0 ? new ShapeFunction(15) : fallbackBuilder, (0xb8 & 128) != 0 ? new ShapeFunction(16) : null);
    }

    /**
     * The node sizing's measure hook: a box that fits what DiagramElementBuilder 1 draws in it, the
     * first text line in descFont 10 below the top and the lines after it in titleFont 30 below,
     * both inset 14 on each side and wrapped at 220 less the insets; at least 150 x 78.
     */
    public final Size3 measureNodeSize(DeploymentNode node) {
        // textOf accepts only TextLabel and ImageDecoration. A blank description falls back to the
        // alias, so nodes without text are sized from their alias.
        String text = textOf(node.description);
        List lines = StringUtils.splitLines(StringUtils.isBlankText(text) ? node.alias : text);
        String first = lines.isEmpty() ? "" : (String) lines.get(0);
        String rest = CollectionKt.join((Iterable) CollectionKt.skip((Iterable) lines, 1), "\n", null, null, null, 62);
        // Both parts wrap at 192, which is the 220 width cap minus a 14 inset on each side.
        TextSize head = this.context.create(first, this.descFont, Float.valueOf(192.0f));
        TextSize body = this.context.create(rest, this.titleFont, Float.valueOf(192.0f));
        // Width is the wider part plus 28, at least 150. Height is 30 plus the wrapped body plus
        // 14, at least 78; the first line's own height does not enter. Example: head 100 wide and
        // body 170 by 30 give 198 x 78, since 30+30+14 = 74 is below the minimum.
        return new Size3(Math.max(150.0f, Math.max(head.width, body.width) + 28.0f), Math.max(78.0f, 30.0f + body.height + 14.0f));
    }

    public static final Point2 centerOf(C4Diagram diagram, Bounds bounds) {
        return new Point2(FormatTemplates.centerX(bounds, bounds.origin.x, 2.0f), FormatTemplates.centerY(bounds, bounds.origin.y, 2.0f));
    }

    /**
     * All four comparisons are strict, so boxes that only share an edge do not overlap. Example: x
     * spans 0..10 and 10..20 give 10 > 10, which is false, so the result is false.
     */
    public static final boolean overlaps(C4Diagram diagram, Bounds first, Bounds second) {
        float left = first.origin.x;
        float otherRight = second.right();
        Point2 otherOrigin = second.origin;
        return left < otherRight && first.right() > otherOrigin.x && first.origin.y < second.bottom() && first.bottom() > otherOrigin.y;
    }

    /**
     * A cluster whose decoration is not a TextLabel, or whose text is null, is labelled by its id.
     */
    public static String labelTextOf(ClusterNode clusterNode) {
        Decoration decoration = clusterNode.decoration;
        TextLabel textLabel;
        if (decoration instanceof TextLabel) {
            textLabel = (TextLabel) decoration;
        } else {
            textLabel = null;
        }
        String label;
        if (textLabel == null || (label = textLabel.text) == null) {
            label = clusterNode.id;
        }
        List linesList = StringUtils.splitLines(label);
        // Two or more lines are reordered as the second line, then the first line in brackets, and
        // any lines after the second are dropped. Example: lines A, B, C give B, then [A]. A
        // single-line label is returned unchanged.
        if (linesList.size() >= 2) {
            Object secondLine = linesList.get(1);
            Object firstLine = linesList.get(0);
            return secondLine + "\n[" + firstLine + "]";
        }
        return label;
    }

    /**
     * Each result starts 8 in from the left and top. Its right edge is capped at both right - 8
     * and origin.x + 198, so it is at most 190 wide, and it is always 36 tall (8 to 44 below the
     * top). Example: a 300-wide box at x = 0 gives x 8..198.
     */
    public static ArrayList insetBoxes(Collection collection) {
        Iterable iterable = (Iterable) collection;
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Bounds bounds : (Iterable<Bounds>) iterable) {
            Point2 origin = bounds.origin;
            float left = origin.x + 8.0f;
            float top = origin.y + 8.0f;
            float right = Math.min(bounds.right() - 8.0f, origin.x + 198.0f);
            float bottom = origin.y + 44.0f;
            list.add(new Bounds(new Point2(left, top), new Size3(right - left, bottom - top)));
        }
        return list;
    }

    /**
     * Bernstein form of a cubic: (1-t)^3 p0 + 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3 p3, accumulated
     * one term at a time for x and y. At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125; t
     * = 0 yields p0 and t = 1 yields p3.
     */
    public static Point2 bezierPoint(Point2 p0, Point2 p1, Point2 p2, Point2 p3, float t) {
        float u = 1.0f - t;
        float tt = t * t;
        float uu = u * u;
        float uuu = uu * u;
        float ttt = tt * t;
        float x0 = p0.x * uuu;
        float w1 = uu * 3.0f * t;
        float x1 = p1.x * w1 + x0;
        float w2 = u * 3.0f * tt;
        float x2 = p2.x * w2 + x1;
        float x = p3.x * ttt + x2;
        float y0 = uuu * p0.y;
        float y1 = w1 * p1.y + y0;
        float y2 = w2 * p2.y + y1;
        float y = ttt * p3.y + y2;
        return new Point2(x, y);
    }

    /**
     * Grows the box by f on every side, so width and height each rise by 2f. Example: a 100 x 40
     * box at (10, 10) inflated by 8 becomes 116 x 56 at (2, 2). A negative f shrinks it.
     */
    public static Bounds inflate(Bounds bounds, float f) {
        return new Bounds(new Point2(bounds.origin.x - f, bounds.origin.y - f), new Size3((bounds.right() + f) - (bounds.origin.x - f), (bounds.bottom() + f) - (bounds.origin.y - f)));
    }

    /**
     * Only TextLabel and ImageDecoration carry text. Any other decoration is passed to
     * Assertions.fail(), and null comes back if that call returns.
     */
    public static String textOf(Decoration decoration) {
        if (decoration instanceof TextLabel) {
            return ((TextLabel) decoration).text;
        }
        if (decoration instanceof ImageDecoration) {
            return ((ImageDecoration) decoration).text;
        }
        Assertions.fail();
        return null;
    }

    /**
     * Builds a V of two strokes meeting at the tip to, reaching 8 back along the line and 8 across
     * at the base, stroked at width 1.5 in the given colour.
     */
    public static ArrowPathShape arrowHead(Point2 from, Point2 to, int color) {
        float dx = to.x - from.x;
        float toY = to.y;
        float dy = toY - from.y;
        float length = (float) Math.sqrt(dy * dy + dx * dx);
        Float lengthOrNull = length;
        // When the points are closer than 0.001 the divisor becomes 1. This avoids division by
        // zero, and since dx and dy are then tiny, all three points land next to the tip.
        if (!(length > 0.001f)) {
            lengthOrNull = null;
        }
        float divisor = lengthOrNull != null ? lengthOrNull : 1.0f;
        float unitX = dx / divisor;
        float unitY = dy / divisor;
        float backX = unitX * 8.0f;
        float baseX = to.x - backX;
        float baseY = toY - unitY * 8.0f;
        // (sideX, sideY) is the unit direction turned 90 degrees and scaled to 4, half the base.
        // Example: from (0,0) to (10,0) gives base (2,0) and corners (2,4) and (2,-4).
        float sideX = -unitY * 8.0f * 0.5f;
        float sideY = backX * 0.5f;
        Point2 leftCorner = new Point2(baseX + sideX, baseY + sideY);
        Point2 rightCorner = new Point2(baseX - sideX, baseY - sideY);
        // Moves to one corner, draws to the tip, then to the other corner; the path has no closing
        // segment.
        List segments = CollectionUtils.listOf(new PathSegment[]{new MoveTo(leftCorner), new LineTo(to), new LineTo(rightCorner)});
        return new ArrowPathShape(new PathShape(segments), new StrokeStyle(1.5f, null, 14), color, 3);
    }

    @Override
    public final void reset() {
        // Only the drawer is cleared. Elements, relations and styles parsed by resolveFont stay in
        // state.
        this.drawer.clear();
    }

    @Override
    public final DiagramResult resolveFont(String str) {
        // Throws NullPointerException for a null line.
        str.getClass();
        C4State state = this.state;
        // These locals are the C4State's own collections, not copies, so the branches below change
        // the shared state directly.
        LinkedHashMap elementTagStyles = state.elementTagStyles;
        LinkedHashMap relStyles = state.relStyles;
        LinkedHashMap relTagStyles = state.relTagStyles;
        LinkedHashMap elements = state.elements;
        LinkedHashMap elementStyles = state.elementStyles;
        LinkedHashMap links = state.links;
        Map options = state.options;
        ArrayList relations = state.relations;
        ArrayList boundaryStack = state.boundaryStack;
        MultiHolder security = state.holder;
        // The counter advances once per call, before any branch runs, so blank, comment and
        // failing lines are counted too.
        security.incrementCounter();
        SourceInfo sourceInfo = (SourceInfo) security.primary;
        String stripped = StringUtils.trim(str).toString();
        // Blank lines and lines starting with ' or // are treated as comments. They change nothing
        // and only return a snapshot from the holder.
        if (stripped.length() == 0 || StringUtils2.startsWith(stripped, "'", false) || StringUtils2.startsWith(stripped, "//", false)) {
            return security.createSnapshotState();
        }
        // !include lines are accepted without reading anything.
        if (StringUtils2.startsWith(stripped, "!include", true)) {
            return security.createSnapshotState();
        }
        // A line that equals one of DIAGRAM_KINDS exactly is recorded as the diagram kind; a later
        // one overwrites it.
        if (C4State.DIAGRAM_KINDS.contains(stripped)) {
            options.put("c4.diagramKind", stripped);
            return security.createSnapshotState();
        }
        if (StringUtils2.startsWith(stripped, "title ", true)) {
            // Everything after the first space, trimmed and passed through unquote, becomes the
            // title. A repeated title replaces the earlier one.
            state.title = C4State.unquote(StringUtils.trim(StringUtils.substringAfterChar(stripped, ' ', stripped)).toString());
            return security.createSnapshotState();
        }
        // A lone } closes the innermost open boundary; with no boundary open it is an error.
        if (stripped.equals("}")) {
            if (!boundaryStack.isEmpty()) {
                ((NodeId) boundaryStack.remove(boundaryStack.size() - 1)).getClass();
                return security.createSnapshotState();
            }
            return state.error("Unexpected '}' in C4 diagram");
        }
        // Any other line containing { opens a boundary, which is why this test runs before general
        // statement parsing. The header before the first { is parsed as an ordinary statement.
        if (StringUtils2.contains(stripped, "{", false)) {
            String header = FormatUtils.substringBefore(stripped, "{");
            ParsedStatement boundaryStatement = C4State.parseStatement(header);
            if (boundaryStatement == null) {
                return state.error("Invalid C4 boundary syntax: ".concat(header));
            }
            String boundaryKind = boundaryStatement.keyword;
            // Only keywords listed in BOUNDARY_TYPES may open a block.
            if (!C4State.BOUNDARY_TYPES.contains(boundaryKind)) {
                return state.error("Unknown C4 boundary '" + boundaryKind + "'");
            }
            // parseArguments yields a positional list and a name-keyed map, which supplies the
            // tags and link options here.
            Pair boundaryArguments = C4State.parseArguments(boundaryStatement.arguments);
            List positional = (List) boundaryArguments.first;
            Map named = (Map) boundaryArguments.second;
            String alias = (String) CollectionKt.getOrNull(0, positional);
            if (alias != null) {
                alias = StringUtils.trim(alias).toString();
            }
            if (alias == null) {
                alias = "";
            }
            // A missing or whitespace-only first argument counts as no alias.
            if (alias.length() == 0) {
                return state.error("C4 boundary alias is required");
            }
            NodeId.validate(alias);
            String name = (String) CollectionKt.getOrNull(1, positional);
            if (name != null) {
                name = C4State.unquote(name);
            }
            if (name == null) {
                name = "";
            }
            // A blank or missing second argument makes the alias the displayed name.
            String displayName = StringUtils.isBlank(name) ? alias : name;
            // The parent is the top of the stack, read before this boundary is pushed, so nesting
            // is recorded as the enclosing alias; it is null at top level.
            NodeId parentId = (NodeId) CollectionKt.lastOrNull(boundaryStack);
            String parentAlias = parentId != null ? parentId.value : null;
            List tags = C4State.parseTags((String) named.get("tags"));
            // Keyed by alias, so a second boundary with the same alias replaces the first
            // definition and is still pushed again.
            state.boundaries.put(new NodeId(alias), new BoundaryDef(alias, displayName, boundaryStatement.keyword, tags, parentAlias));
            if (!tags.isEmpty()) {
                state.boundaryTags.put(new NodeId(alias), tags);
            }
            String link = (String) named.get("link");
            // A blank link value is dropped rather than stored.
            if (link != null) {
                if (StringUtils.isBlank(link)) {
                    link = null;
                }
                if (link != null) {
                    FormatUtils.putLink(alias, links, link);
                }
            }
            // Pushed last, so every statement until the matching } sees this boundary as its
            // parent.
            boundaryStack.add(new NodeId(alias));
            return security.createSnapshotState();
        }
        // Reached only by lines with no braces. parseStatement separates the keyword from its
        // argument list, and a null result is a syntax error.
        ParsedStatement statement = C4State.parseStatement(stripped);
        if (statement == null) {
            return state.error("Invalid C4 statement syntax: ".concat(stripped));
        }
        String keyword = statement.keyword;
        ArrayList arguments = statement.arguments;
        boolean isElement = C4State.ELEMENT_TYPES.contains(keyword);
        // The element branch may replace this default. AddElementTag and UpdateElementStyle also
        // reuse this local: when their shape option starts with RoundedBoxShape, they store this
        // same DefaultShape.
        ElementKind shape = DefaultShape.INSTANCE;
        // Element statements. Positional arguments are alias and name, then technology and
        // description for Deployment_Node, Container* and Component* keywords, or only a
        // description for every other element keyword.
        if (isElement) {
            Pair elementArguments = C4State.parseArguments(arguments);
            List positional = (List) elementArguments.first;
            Map named = (Map) elementArguments.second;
            String alias = (String) CollectionKt.getOrNull(0, positional);
            if (alias != null) {
                alias = StringUtils.trim(alias).toString();
            }
            if (alias == null) {
                alias = "";
            }
            if (alias.length() == 0) {
                return state.error("C4 element alias is required");
            }
            NodeId.validate(alias);
            String name = (String) CollectionKt.getOrNull(1, positional);
            if (name != null) {
                name = C4State.unquote(name);
            }
            if (name == null) {
                name = "";
            }
            String displayName = StringUtils.isBlank(name) ? alias : name;
            String technology;
            String description;
            // Deployment_Node reads technology from index 2 and description from index 3. A named
            // techn or descr takes priority and is kept as given, while a blank positional value
            // becomes null.
            if (CoroutineUtils.matches(keyword, "Deployment_Node")) {
                technology = (String) named.get("techn");
                if (technology == null) {
                    String raw = (String) CollectionKt.getOrNull(2, positional);
                    if (raw != null) {
                        technology = C4State.unquote(raw);
                        if (StringUtils.isBlank(technology)) {
                            technology = null;
                        }
                    }
                }
                description = (String) named.get("descr");
                if (description == null) {
                    String raw = (String) CollectionKt.getOrNull(3, positional);
                    if (raw != null) {
                        description = C4State.unquote(raw);
                        if (StringUtils.isBlank(description)) {
                            description = null;
                        }
                    }
                }
            } else if (!StringUtils2.startsWith(keyword, "Container", false) && !StringUtils2.startsWith(keyword, "Component", false)) {
                technology = null;
                description = (String) named.get("descr");
                if (description == null) {
                    String raw = (String) CollectionKt.getOrNull(2, positional);
                    if (raw != null) {
                        description = C4State.unquote(raw);
                        if (StringUtils.isBlank(description)) {
                            description = null;
                        }
                    }
                }
            } else {
                technology = (String) named.get("techn");
                if (technology == null) {
                    String raw = (String) CollectionKt.getOrNull(2, positional);
                    if (raw != null) {
                        technology = C4State.unquote(raw);
                        if (StringUtils.isBlank(technology)) {
                            technology = null;
                        }
                    }
                }
                description = (String) named.get("descr");
                if (description == null) {
                    String raw = (String) CollectionKt.getOrNull(3, positional);
                    if (raw != null) {
                        description = C4State.unquote(raw);
                        if (StringUtils.isBlank(description)) {
                            description = null;
                        }
                    }
                }
            }
            List tags = C4State.parseTags((String) named.get("tags"));
            ElementDecoration decoration;
            // Keywords starting with Person, System, Container or Component, and Deployment_Node,
            // start from a decoration built with 1.4. Any other keyword starts from DEFAULT_STYLE.
            if (!StringUtils2.startsWith(keyword, "Person", false) && !StringUtils2.startsWith(keyword, "System", false) && !StringUtils2.startsWith(keyword, "Container", false)
                    && !StringUtils2.startsWith(keyword, "Component", false) && !keyword.equals("Deployment_Node")) {
                decoration = ElementDecoration.DEFAULT_STYLE;
            } else {
                decoration = new ElementDecoration(null, null, Float.valueOf(1.4f), null, 11);
            }
            // Styles registered earlier by AddElementTag are applied in the element's tag order,
            // and unknown tags are skipped. A tag defined after this statement has no effect on
            // this element.
            for (String tag : (List<String>) tags) {
                ElementTagStyle tagStyle = (ElementTagStyle) elementTagStyles.get(tag);
                if (tagStyle == null) {
                    continue;
                }
                decoration = C4State.applyTagStyle(tagStyle, decoration);
            }
            // A style stored earlier by UpdateElementStyle for this alias is applied after the tag
            // styles.
            ElementTagStyle aliasStyle = (ElementTagStyle) FormatTemplates.lookup(elementStyles, alias);
            ElementDecoration styledDecoration = aliasStyle != null ? C4State.applyTagStyle(aliasStyle, decoration) : decoration;
            ElementTagStyle aliasShapeStyle = (ElementTagStyle) FormatTemplates.lookup(elementStyles, alias);
            ElementKind styledShape;
            // Shape priority: the alias style's shape first, else the first tag whose style names
            // a shape, else the keyword-prefix mapping below.
            if (aliasShapeStyle == null || (styledShape = aliasShapeStyle.shapeType) == null) {
                Iterator tagIterator = tags.iterator();
                do {
                    if (!tagIterator.hasNext()) {
                        styledShape = null;
                        break;
                    }
                    ElementTagStyle tagStyle = (ElementTagStyle) elementTagStyles.get((String) tagIterator.next());
                    if (tagStyle != null) {
                        styledShape = tagStyle.shapeType;
                    } else {
                        styledShape = null;
                    }
                } while (styledShape == null);
            }
            if (styledShape == null) {
                // The prefixes Db, Queue, Component and Person, and the keyword Deployment_Node,
                // each pick a fixed shape type, tested in that order. Any other keyword keeps
                // DefaultShape; for example, Person_Ext gets RoundShapeType.
                if (StringUtils.startsWith(keyword, "Db", false)) {
                    shape = ActorKind.INSTANCE;
                } else if (StringUtils.startsWith(keyword, "Queue", false)) {
                    shape = ContainerShapeType.INSTANCE;
                } else if (StringUtils2.startsWith(keyword, "Component", false)) {
                    shape = DbShapeType.INSTANCE;
                } else if (StringUtils2.startsWith(keyword, "Person", false)) {
                    shape = RoundShapeType.INSTANCE;
                } else if (keyword.equals("Deployment_Node")) {
                    shape = QueueKind.INSTANCE;
                }
            } else {
                shape = styledShape;
            }
            NodeId parentId = (NodeId) CollectionKt.lastOrNull(boundaryStack);
            String parentAlias = parentId != null ? parentId.value : null;
            // Label lines in order are the bracketed stereotype, the display name, the bracketed
            // technology and the description, with nulls dropped. Example: a container named API
            // with technology Java and no description gives three lines: its bracketed stereotype,
            // API and [Java].
            String labelText = CollectionKt.joinToString(ArrayUtils.filterNotNull(new String[]{FormatTemplates.wrap("[", C4State.stereotype(keyword), "]"), displayName, technology != null ? FormatTemplates.wrap("[", technology, "]") : null, description}), "\n", null, null, null, 62);
            TextLabel textLabel = new TextLabel(labelText);
            List childList = C4State.newChildList();
            // The same parts are also kept as properties under plantuml.c4.* keys. Optional keys
            // are written only when their value is present, and tags are joined with commas.
            PropertyMap properties = new PropertyMap();
            properties.put("plantuml.c4.kind", keyword);
            properties.put("plantuml.c4.stereotype", C4State.stereotype(keyword));
            if (technology != null) {
                properties.put("plantuml.c4.technology", technology);
            }
            if (description != null) {
                properties.put("plantuml.c4.description", description);
            }
            // Any keyword containing _Ext is flagged external.
            if (StringUtils2.contains(keyword, "_Ext", false)) {
                properties.put("plantuml.c4.external", "true");
            }
            if (parentAlias != null) {
                properties.put("plantuml.c4.parent", parentAlias);
            }
            if (!tags.isEmpty()) {
                properties.put("plantuml.c4.tags", CollectionKt.joinToString((Iterable) tags, ",", null, null, null, 62));
            }
            String propertyLink = (String) named.get("link");
            if (propertyLink != null) {
                if (StringUtils.isBlank(propertyLink)) {
                    propertyLink = null;
                }
                if (propertyLink != null) {
                    properties.put("plantuml.c4.link", propertyLink);
                }
            }
            PropertyMap builtProperties = properties.build();
            DeploymentNode deploymentNode = new DeploymentNode(alias, textLabel, shape, styledDecoration, childList, builtProperties);
            // A repeated alias replaces the earlier element, and the LinkedHashMap keeps that
            // alias at its first insertion position.
            elements.put(new NodeId(alias), deploymentNode);
            if (!tags.isEmpty()) {
                state.elementTags.put(new NodeId(alias), tags);
            }
            // A non-blank link ends up in two places: the element's properties and the shared
            // links map.
            String link = (String) named.get("link");
            if (link != null) {
                if (StringUtils.isBlank(link)) {
                    link = null;
                }
                if (link != null) {
                    FormatUtils.putLink(alias, links, link);
                }
            }
            long offset = sourceInfo.offset;
            // Unlike the style and bookkeeping branches, which return a holder snapshot, an
            // element comes back as the single result, tagged with the source offset.
            return new DiagramResult(CollectionUtils.singletonListOf(new DeploymentNodeElement(deploymentNode)), offset);
        }
        // Relationship statements. RelIndex carries a leading index argument, so its aliases sit
        // at positions 1 and 2. Example: RelIndex(1, a, b, "uses") links a to b with the label
        // uses.
        if (C4State.RELATIONSHIP_TYPES.contains(keyword)) {
            Pair relationArguments = C4State.parseArguments(arguments);
            List positional = (List) relationArguments.first;
            Map named = (Map) relationArguments.second;
            int firstIndex = CoroutineUtils.matches(keyword, "RelIndex") ? 1 : 0;
            String sourceAlias = (String) CollectionKt.getOrNull(firstIndex, positional);
            if (sourceAlias != null) {
                sourceAlias = StringUtils.trim(sourceAlias).toString();
            }
            if (sourceAlias == null) {
                sourceAlias = "";
            }
            String targetAlias = (String) CollectionKt.getOrNull(firstIndex + 1, positional);
            if (targetAlias != null) {
                targetAlias = StringUtils.trim(targetAlias).toString();
            }
            if (targetAlias == null) {
                targetAlias = "";
            }
            // Either endpoint empty after trimming is an error, and nothing is added.
            if (sourceAlias.length() == 0 || targetAlias.length() == 0) {
                return state.error("C4 relationship endpoints are required");
            }
            NodeId.validate(sourceAlias);
            // This branch does not check that the aliases name elements already declared; both are
            // handed to trackAlias.
            state.trackAlias(sourceAlias);
            NodeId.validate(targetAlias);
            state.trackAlias(targetAlias);
            String rawLabel = (String) CollectionKt.getOrNull(firstIndex + 2, positional);
            String labelText = rawLabel != null ? C4State.unquote(rawLabel) : null;
            // A named techn takes priority over the positional value that follows the label.
            String technology = (String) named.get("techn");
            if (technology == null) {
                String rawTechnology = (String) CollectionKt.getOrNull(firstIndex + 3, positional);
                technology = rawTechnology != null ? C4State.unquote(rawTechnology) : null;
            }
            List tags = C4State.parseTags((String) named.get("tags"));
            NodeId.validate(sourceAlias);
            NodeId sourceId = new NodeId(sourceAlias);
            NodeId.validate(targetAlias);
            NodeId targetId = new NodeId(targetAlias);
            Pair pair = new Pair(sourceId, targetId);
            ColorValue lineColor = new ColorValue(-11243910);
            // Default edge: a fixed colour, width 2 for BiRel* and 1.5 otherwise, and a 7/5 dash
            // pattern only for Rel_Back.
            Float lineWidth = StringUtils2.startsWith(keyword, "BiRel", false) ? 2.0f : 1.5f;
            List dashes;
            if (keyword.equals("Rel_Back")) {
                dashes = CollectionUtils.listOf(new Float[]{7.0f, 5.0f});
            } else {
                dashes = null;
            }
            EdgeDefaults edgeDefaults = new EdgeDefaults(lineColor, lineWidth, dashes, 8);
            // Styles from AddRelTag apply in tag order, then any style that UpdateRelStyle stored
            // for this exact (source, target) pair. Direction matters: a style for (b, a) does not
            // affect a relation from a to b.
            for (String tag : (List<String>) tags) {
                RelTagStyle relTagStyle = (RelTagStyle) relTagStyles.get(tag);
                if (relTagStyle != null) {
                    edgeDefaults = C4State.applyRelTag(relTagStyle, edgeDefaults);
                }
            }
            RelTagStyle pairStyle = (RelTagStyle) relStyles.get(pair);
            EdgeDefaults styledDefaults = pairStyle != null ? C4State.applyRelTag(pairStyle, edgeDefaults) : edgeDefaults;
            // parseEndpoints derives a RelationEndpoint pair from the keyword. An end it leaves
            // null gets a null side alias.
            Pair endpoints = C4State.parseEndpoints(keyword);
            NodeId.validate(sourceAlias);
            NodeId.validate(targetAlias);
            String technologyText;
            // A blank technology adds no line; otherwise it becomes a bracketed second label line.
            if (technology != null) {
                if (StringUtils.isBlank(technology)) {
                    technology = null;
                }
                if (technology != null) {
                    technologyText = FormatTemplates.wrap("[", technology, "]");
                } else {
                    technologyText = null;
                }
            } else {
                technologyText = null;
            }
            String combinedLabel = CollectionKt.joinToString(ArrayUtils.filterNotNull(new String[]{labelText, technologyText}), "\n", null, null, null, 62);
            // With neither label nor technology the relation gets no label at all, so placeLabels
            // skips it.
            if (StringUtils.isBlank(combinedLabel)) {
                combinedLabel = null;
            }
            TextLabel textLabel = combinedLabel != null ? new TextLabel(combinedLabel) : null;
            // Rel_Back is the only dashed relationship keyword. BiRel* puts arrows at both ends,
            // and every other keyword puts one at the target only.
            LineStyleKind lineStyleKind = keyword.equals("Rel_Back") ? LineStyleKind.Dashed : LineStyleKind.Solid;
            ArrowDirection arrowDirection = StringUtils2.startsWith(keyword, "BiRel", false) ? ArrowDirection.Both : ArrowDirection.ToOnly;
            RelationEndpoint fromEndpoint = (RelationEndpoint) endpoints.first;
            String fromSide = fromEndpoint != null ? fromEndpoint.alias : null;
            RelationEndpoint toEndpoint = (RelationEndpoint) endpoints.second;
            String toSide = toEndpoint != null ? toEndpoint.alias : null;
            DeploymentRelation deploymentRelation = new DeploymentRelation(sourceAlias, targetAlias, textLabel, lineStyleKind, arrowDirection, fromSide, toSide, styledDefaults, null, 256);
            // Relations are kept in statement order. UpdateRelStyle rewrites them by index, and
            // placeLabels pairs route i with relation i.
            relations.add(deploymentRelation);
            if (!tags.isEmpty()) {
                // Tags and links are keyed by the (source, target) pair, so a later relation
                // between the same pair overwrites them.
                state.relationTags.put(pair, tags);
            }
            String link = (String) named.get("link");
            if (link != null) {
                if (StringUtils.isBlank(link)) {
                    link = null;
                }
                if (link != null) {
                    state.relLinks.put(pair, link);
                }
            }
            // refresh follows every change to the relation list in this class; placeLabels calls
            // it too before reading labelOffsets.
            state.refresh();
            long offset = sourceInfo.offset;
            return new DiagramResult(CollectionUtils.singletonListOf(new RelationElement(deploymentRelation)), offset);
        }
        // Lay_* statements add an edge with no label and no arrows that is drawn invisible.
        if (C4State.LAYOUT_RELATIONSHIP_TYPES.contains(keyword)) {
            List positional = (List) C4State.parseArguments(arguments).first;
            String sourceAlias = (String) CollectionKt.getOrNull(0, positional);
            if (sourceAlias != null) {
                sourceAlias = StringUtils.trim(sourceAlias).toString();
            }
            if (sourceAlias == null) {
                sourceAlias = "";
            }
            String targetAlias = (String) CollectionKt.getOrNull(1, positional);
            if (targetAlias != null) {
                targetAlias = StringUtils.trim(targetAlias).toString();
            }
            if (targetAlias == null) {
                targetAlias = "";
            }
            if (sourceAlias.length() == 0 || targetAlias.length() == 0) {
                return state.error("C4 layout relationship endpoints are required");
            }
            NodeId.validate(sourceAlias);
            state.trackAlias(sourceAlias);
            NodeId.validate(targetAlias);
            state.trackAlias(targetAlias);
            // The keyword is rewritten to its Rel form so parseEndpoints reads the same suffixes;
            // for example, Lay_Right becomes Rel_Right.
            Pair endpoints = C4State.parseEndpoints(StringUtils2.replace(StringUtils2.replace(keyword, "Lay_", "Rel_", false), "Lay", "Rel", false));
            NodeId.validate(sourceAlias);
            NodeId.validate(targetAlias);
            RelationEndpoint fromEndpoint = (RelationEndpoint) endpoints.first;
            String fromSide = fromEndpoint != null ? fromEndpoint.alias : null;
            RelationEndpoint toEndpoint = (RelationEndpoint) endpoints.second;
            String toSide = toEndpoint != null ? toEndpoint.alias : null;
            // Colour 0 and width 0 together with LineStyleKind.Invisible. placeLabels skips these
            // edges, and the legend does not count them as relationships.
            EdgeDefaults invisibleDefaults = new EdgeDefaults(new ColorValue(0), Float.valueOf(0.0f), null, 12);
            DeploymentRelation layoutRelation = new DeploymentRelation(sourceAlias, targetAlias, null, LineStyleKind.Invisible, ArrowDirection.None, fromSide, toSide, invisibleDefaults, null, 260);
            relations.add(layoutRelation);
            state.refresh();
            long offset = sourceInfo.offset;
            return new DiagramResult(CollectionUtils.singletonListOf(new RelationElement(layoutRelation)), offset);
        }
        // Registers a named element style, with the tag name first and named options after it.
        // Only elements declared later use it, because tag styles are applied when an element is
        // created.
        if (CoroutineUtils.matches(keyword, "AddElementTag")) {
            List positional = (List) C4State.parseArguments(arguments).first;
            LinkedHashMap namedOptions = C4State.parseNamedOptions(arguments, 1, CollectionUtils.listOf(new String[]{"bgColor", "fontColor", "borderColor", "shadowing", "shape", "sprite", "techn", "legendText", "legendSprite"}));
            String tagName = (String) CollectionKt.getOrNull(0, positional);
            if (tagName != null) {
                tagName = StringUtils.trim(C4State.unquote(tagName)).toString();
            }
            if (tagName == null) {
                tagName = "";
            }
            // An empty or missing tag name is an error, and nothing is registered.
            if (tagName.length() == 0) {
                return state.error("AddElementTag requires tag name");
            }
            ColorValue bgColor = C4State.parseColor((String) namedOptions.get("bgColor"));
            ColorValue borderColor = C4State.parseColor((String) namedOptions.get("borderColor"));
            ColorValue fontColor = C4State.parseColor((String) namedOptions.get("fontColor"));
            String shapeName = (String) namedOptions.get("shape");
            // RoundedBoxShape keeps the DefaultShape held in shape, and EightSidedShape gives an
            // octagon. Any other value, or no shape option, leaves the shape null, so this tag
            // does not take part in shape resolution.
            if (shapeName != null) {
                if (!StringUtils.startsWith(shapeName, "RoundedBoxShape", true)) {
                    if (StringUtils.startsWith(shapeName, "EightSidedShape", true)) {
                        shape = new OctagonShapeType("octagon");
                    } else {
                        shape = null;
                    }
                }
            } else {
                shape = null;
            }
            String rawLegend = (String) namedOptions.get("legendText");
            String legendText = rawLegend != null && !StringUtils.isBlank(rawLegend) ? rawLegend : null;
            // Registering the same tag name again replaces the earlier style.
            elementTagStyles.put(tagName, new ElementTagStyle(bgColor, borderColor, fontColor, shape, legendText));
            return security.createSnapshotState();
        }
        // Relation counterpart of AddElementTag: the lineStyle option is read twice, once as a
        // width and once as a dash pattern. Only relations declared afterwards pick it up.
        if (CoroutineUtils.matches(keyword, "AddRelTag")) {
            List positional = (List) C4State.parseArguments(arguments).first;
            LinkedHashMap namedOptions = C4State.parseNamedOptions(arguments, 1, CollectionUtils.listOf(new String[]{"textColor", "lineColor", "lineStyle", "sprite", "techn", "legendText", "legendSprite"}));
            String tagName = (String) CollectionKt.getOrNull(0, positional);
            if (tagName != null) {
                tagName = StringUtils.trim(C4State.unquote(tagName)).toString();
            }
            if (tagName == null) {
                tagName = "";
            }
            if (tagName.length() == 0) {
                return state.error("AddRelTag requires tag name");
            }
            ColorValue lineColor = C4State.parseColor((String) namedOptions.get("lineColor"));
            ColorValue textColor = C4State.parseColor((String) namedOptions.get("textColor"));
            Float lineWidth = C4State.parseLineStyle((String) namedOptions.get("lineStyle"));
            List dashes = C4State.parseDashes((String) namedOptions.get("lineStyle"));
            String rawLegend = (String) namedOptions.get("legendText");
            String legendText = rawLegend != null && !StringUtils.isBlank(rawLegend) ? rawLegend : null;
            relTagStyles.put(tagName, new RelTagStyle(lineColor, textColor, lineWidth, dashes, null, null, legendText, 48));
            return security.createSnapshotState();
        }
        // The style is stored for elements declared later with this alias. It is also applied now
        // to an existing element with that alias, on top of that element's current style.
        if (CoroutineUtils.matches(keyword, "UpdateElementStyle")) {
            List positional = (List) C4State.parseArguments(arguments).first;
            LinkedHashMap namedOptions = C4State.parseNamedOptions(arguments, 1, CollectionUtils.listOf(new String[]{"bgColor", "fontColor", "borderColor", "shadowing", "shape"}));
            String alias = (String) CollectionKt.getOrNull(0, positional);
            if (alias != null) {
                alias = StringUtils.trim(alias).toString();
            }
            if (alias == null) {
                alias = "";
            }
            NodeId.validate(alias);
            if (alias.length() == 0) {
                return state.error("UpdateElementStyle requires element alias");
            }
            ColorValue bgColor = C4State.parseColor((String) namedOptions.get("bgColor"));
            ColorValue borderColor = C4State.parseColor((String) namedOptions.get("borderColor"));
            ColorValue fontColor = C4State.parseColor((String) namedOptions.get("fontColor"));
            String shapeName = (String) namedOptions.get("shape");
            ElementKind newShape;
            if (shapeName != null) {
                // Shape values follow the AddElementTag rules, and a null shape keeps the existing
                // element's shape.
                newShape = StringUtils.startsWith(shapeName, "RoundedBoxShape", true) ? shape
                        : StringUtils.startsWith(shapeName, "EightSidedShape", true) ? new OctagonShapeType("octagon") : null;
            } else {
                newShape = null;
            }
            ElementTagStyle elementStyle = new ElementTagStyle(bgColor, borderColor, fontColor, newShape, null);
            elementStyles.put(new NodeId(alias), elementStyle);
            DeploymentNode existing = (DeploymentNode) elements.get(new NodeId(alias));
            if (existing != null) {
                elements.put(new NodeId(alias), DeploymentNode.copyWith(existing, null, newShape == null ? existing.shape : newShape, C4State.applyTagStyle(elementStyle, existing.style), null, 51));
            }
            return security.createSnapshotState();
        }
        // Named options are read after the two aliases. Either alias empty after trimming is an
        // error.
        if (CoroutineUtils.matches(keyword, "UpdateRelStyle")) {
            List positional = (List) C4State.parseArguments(arguments).first;
            LinkedHashMap namedOptions = C4State.parseNamedOptions(arguments, 2, CollectionUtils.listOf(new String[]{"textColor", "lineColor", "offsetX", "offsetY", "lineStyle"}));
            String sourceAlias = (String) CollectionKt.getOrNull(0, positional);
            if (sourceAlias != null) {
                sourceAlias = StringUtils.trim(sourceAlias).toString();
            }
            if (sourceAlias == null) {
                sourceAlias = "";
            }
            NodeId.validate(sourceAlias);
            String targetAlias = (String) CollectionKt.getOrNull(1, positional);
            if (targetAlias != null) {
                targetAlias = StringUtils.trim(targetAlias).toString();
            }
            if (targetAlias == null) {
                targetAlias = "";
            }
            NodeId.validate(targetAlias);
            if (sourceAlias.length() == 0 || targetAlias.length() == 0) {
                return state.error("UpdateRelStyle requires relationship endpoints");
            }
            ColorValue lineColor = C4State.parseColor((String) namedOptions.get("lineColor"));
            ColorValue textColor = C4State.parseColor((String) namedOptions.get("textColor"));
            Float lineWidth = C4State.parseLineStyle((String) namedOptions.get("lineStyle"));
            List dashes = C4State.parseDashes((String) namedOptions.get("lineStyle"));
            String rawOffsetX = (String) namedOptions.get("offsetX");
            // offsetX and offsetY values that do not parse as numbers become null.
            Float offsetX = rawOffsetX != null ? NumberParsing.parseFloatOrNull(rawOffsetX) : null;
            String rawOffsetY = (String) namedOptions.get("offsetY");
            Float offsetY = rawOffsetY != null ? NumberParsing.parseFloatOrNull(rawOffsetY) : null;
            RelTagStyle relStyle = new RelTagStyle(lineColor, textColor, lineWidth, dashes, offsetX, offsetY, null, 64);
            NodeId sourceId = new NodeId(sourceAlias);
            NodeId targetId = new NodeId(targetAlias);
            // Stored for future relations on this pair, then applied to every existing relation
            // with the same source and target, duplicates included.
            relStyles.put(new Pair(sourceId, targetId), relStyle);
            int size = relations.size();
            for (int index = 0; index < size; index++) {
                DeploymentRelation relation = (DeploymentRelation) relations.get(index);
                if (CoroutineUtils.matches(relation.source, sourceAlias) && CoroutineUtils.matches(relation.target, targetAlias)) {
                    relations.set(index, DeploymentRelation.copyWith(relation, null, null, null, C4State.applyRelTag(relStyle, relation.style), 383));
                }
            }
            state.refresh();
            return security.createSnapshotState();
        }
        // The row counts are stored in options as raw strings, without parsing.
        if (CoroutineUtils.matches(keyword, "UpdateLayoutConfig")) {
            LinkedHashMap namedOptions = C4State.parseNamedOptions(arguments, 0, CollectionUtils.listOf(new String[]{"c4ShapeInRow", "c4BoundaryInRow"}));
            String shapeInRow = (String) namedOptions.get("c4ShapeInRow");
            if (shapeInRow != null) {
                options.put("c4.shapeInRow", shapeInRow);
            }
            String boundaryInRow = (String) namedOptions.get("c4BoundaryInRow");
            if (boundaryInRow != null) {
                options.put("c4.boundaryInRow", boundaryInRow);
            }
            String layout = (String) namedOptions.get("layout");
            if (layout != null) {
                // Upper-casing makes the names case-insensitive. TOP_BOTTOM/TB, BOTTOM_TOP/BT and
                // RIGHT_LEFT/RL map to their directions; anything else, including LEFT_RIGHT and
                // misspellings, becomes LR.
                String upperCase = layout.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                Direction direction;
                // Each case compares the hash first and then the text with equals, so a different
                // string that shares a hash still falls through to LR.
                switch (upperCase.hashCode()) {
                    case -1196165855:
                        if (upperCase.equals("BOTTOM_TOP")) {
                            direction = Direction.BT;
                            break;
                        } else {
                            direction = Direction.LR;
                            break;
                        }
                    case -873241494:
                        if (upperCase.equals("RIGHT_LEFT")) {
                            direction = Direction.RL;
                            break;
                        } else {
                            direction = Direction.LR;
                            break;
                        }
                    case 2130:
                        if (upperCase.equals("BT")) {
                            direction = Direction.BT;
                            break;
                        } else {
                            direction = Direction.LR;
                            break;
                        }
                    case 2618:
                        if (upperCase.equals("RL")) {
                            direction = Direction.RL;
                            break;
                        } else {
                            direction = Direction.LR;
                            break;
                        }
                    case 2670:
                        if (upperCase.equals("TB")) {
                            direction = Direction.TB;
                            break;
                        } else {
                            direction = Direction.LR;
                            break;
                        }
                    case 1982197877:
                        if (upperCase.equals("TOP_BOTTOM")) {
                            direction = Direction.TB;
                            break;
                        } else {
                            direction = Direction.LR;
                            break;
                        }
                    default:
                        direction = Direction.LR;
                        break;
                }
                state.layoutDirection = direction;
            }
            return security.createSnapshotState();
        }
        // The three legend keywords build a legend node. Any other keyword is accepted with no
        // output if it is listed in IGNORED_STATEMENTS, and otherwise reported as unknown.
        boolean showLegend = CoroutineUtils.matches(keyword, "SHOW_LEGEND");
        EmptyList empty = EmptyList.INSTANCE;
        if (!showLegend && !CoroutineUtils.matches(keyword, "ShowLegend") && !CoroutineUtils.matches(keyword, "LAYOUT_WITH_LEGEND")) {
            if (C4State.IGNORED_STATEMENTS.contains(keyword)) {
                long offset = sourceInfo.offset;
                // Ignored statements return an empty element list rather than a holder snapshot.
                return new DiagramResult(empty, offset);
            }
            return state.error("Unknown C4 statement '" + keyword + "'");
        }
        NodeId.validate("c4:legend");
        Collection relationLegend = empty;
        LinkedHashMap tagStyles = state.elementTagStyles;
        LinkedHashMap legendElements = state.elements;
        Collection nodes = legendElements.values();
        nodes.getClass();
        ArrayList elementItems = new ArrayList<>();
        // For each element in declaration order, the first tag whose style has legend text
        // supplies the entry; otherwise the element's stereotype property does. An element with
        // neither adds nothing.
        for (DeploymentNode node : (Iterable<DeploymentNode>) nodes) {
            Collection nodeTags = (List) FormatTemplates.lookup(state.elementTags, node.alias);
            if (nodeTags == null) {
                nodeTags = empty;
            }
            Iterator tagIterator = nodeTags.iterator();
            ElementTagStyle tagStyle;
            Object legendTag;
            do {
                if (!tagIterator.hasNext()) {
                    legendTag = null;
                    break;
                }
                legendTag = tagIterator.next();
                tagStyle = (ElementTagStyle) tagStyles.get((String) legendTag);
            } while ((tagStyle != null ? tagStyle.legendText : null) == null);
            String tag = (String) legendTag;
            String legendText;
            if (tag != null) {
                ElementTagStyle style = (ElementTagStyle) tagStyles.get(tag);
                if (style != null) {
                    legendText = style.legendText;
                } else {
                    legendText = null;
                }
                if (legendText == null) {
                    legendText = (String) node.properties.get("plantuml.c4.stereotype");
                }
            } else {
                legendText = (String) node.properties.get("plantuml.c4.stereotype");
            }
            if (legendText != null) {
                elementItems.add(legendText);
            }
        }
        ArrayList shownItems = new ArrayList<>();
        int itemCount = elementItems.size();
        for (int index = 0; index < itemCount; index++) {
            Object item = elementItems.get(index);
            String text = (String) item;
            // Entries named Legend or Unknown are dropped. An earlier legend node has stereotype
            // Legend, so it never lists itself when the legend is rebuilt.
            if (!CoroutineUtils.matches(text, "Legend") && !CoroutineUtils.matches(text, "Unknown")) {
                shownItems.add(item);
            }
        }
        // distinct keeps each entry at its first position.
        List elementLegend = CollectionKt.distinct(shownItems);
        Collection tagLists = state.relationTags.values();
        tagLists.getClass();
        // Relation entries are the legend texts of relation tag styles, taken across all tagged
        // pairs.
        ArrayList relationTagNames = CollectionUtils.flatten((Iterable) tagLists);
        ArrayList relationItems = new ArrayList<>();
        int tagCount = relationTagNames.size();
        for (int index = 0; index < tagCount; index++) {
            String tag = (String) relationTagNames.get(index);
            RelTagStyle relTagStyle = (RelTagStyle) state.relTagStyles.get(tag);
            String legendText = relTagStyle != null ? relTagStyle.legendText : null;
            if (legendText != null) {
                relationItems.add(legendText);
            }
        }
        Collection relationEntries = (Collection) CollectionKt.distinct(relationItems);
        // With no such texts, a single Relationship entry is added if any relation is visible;
        // layout-only edges do not count.
        if (relationEntries.isEmpty()) {
            ArrayList allRelations = state.relations;
            int relationCount = allRelations.size();
            for (int index = 0; index < relationCount; index++) {
                if (((DeploymentRelation) allRelations.get(index)).lineStyle != LineStyleKind.Invisible) {
                    relationLegend = CollectionUtils.singletonListOf("Relationship");
                    break;
                }
            }
            relationEntries = relationLegend;
        }
        ArrayList legendItems = CollectionKt.plus((Collection) elementLegend, (Iterable) relationEntries);
        // Example: two elements sharing one stereotype plus one visible untagged relation give
        // [Legend], that stereotype once, then Relationship. With nothing to list, the body reads
        // C4 elements.
        String legendText = "[Legend]\n"
                .concat(CollectionKt.joinToString((Iterable) (legendItems.isEmpty() ? CollectionUtils.singletonListOf("C4 elements") : legendItems), "\n", null, null, null, 62));
        TextLabel legendLabel = new TextLabel(legendText);
        ElementDecoration legendDecoration = new ElementDecoration(null, null, Float.valueOf(1.2f), null, 11);
        Map legendProperties = MapUtil.mapOf(new Pair("plantuml.c4.kind", "Legend"), new Pair("plantuml.c4.stereotype", "Legend"),
                new Pair("plantuml.c4.legend", "true"));
        DeploymentNode legendNode = new DeploymentNode("c4:legend", legendLabel, DefaultShape.INSTANCE, legendDecoration, legendProperties, 16);
        // The fixed id c4:legend means that repeating a legend keyword replaces the node in place.
        legendElements.put(new NodeId("c4:legend"), legendNode);
        long offset = ((SourceInfo) state.holder.primary).offset;
        return new DiagramResult(CollectionUtils.singletonListOf(new DeploymentNodeElement(legendNode)), offset);
    }

    @Override
    public final ScopedResult resolveSpan(ScopeInput scopeInput, long j, boolean z) {
        scopeInput.getClass();
        C4State state = this.state;
        Collection collectionValues = state.elements.values();
        collectionValues.getClass();
        List nodeList = CollectionKt.toList((Iterable) collectionValues);
        List relationList = CollectionKt.toList(state.relations);
        ArrayList notes = state.buildNotes(null);
        String title = state.title;
        Direction direction = state.layoutDirection;
        Map optionsCopy = MapUtil.copyOf(state.options);
        DiagramStyle style = new DiagramStyle(direction, optionsCopy, 2);
        DeploymentDiagram diagram = new DeploymentDiagram(nodeList, relationList, notes, title, DiagramType.PLANTUML, style);
        List restoredTasks = state.holder.getRestoredTasks();
        return this.drawer.draw(scopeInput, j, z, diagram, restoredTasks);
    }

    @Override
    public final DiagramResult resolveDefault(boolean z) {
        C4State state = this.state;
        MultiHolder security = state.holder;
        ArrayList arrayList = new ArrayList<>();
        ArrayList boundaryStack = state.boundaryStack;
        boolean empty = boundaryStack.isEmpty();
        Severity severity = Severity.ERROR;
        // One error covers any number of open boundaries. The stack is then cleared, so a second
        // call does not report them again.
        if (!empty) {
            Diagnostic diagnostic = new Diagnostic(severity, "Unclosed C4 boundary block", "PLANTUML-E019");
            security.getClass();
            ((DiagnosticSink) security.secondary).report(diagnostic);
            arrayList.add(new DiagramNodeResult(diagnostic));
            boundaryStack.clear();
        }
        // When z is false, a missing @enduml error is added with the same code.
        if (!z) {
            Diagnostic diagnostic2 = new Diagnostic(severity, "Missing @enduml closing delimiter for C4 diagram", "PLANTUML-E019");
            security.getClass();
            ((DiagnosticSink) security.secondary).report(diagnostic2);
            arrayList.add(new DiagramNodeResult(diagnostic2));
        }
        return new DiagramResult(arrayList, ((SourceInfo) security.primary).offset);
    }

    /**
     * Computes the frame around a cluster from its member nodes' bounds, looked up by id in map,
     * and from child frames computed by recursion first. Each frame is stored in map2 under the
     * cluster id, children before parents. A cluster with nothing placed gets no frame and returns
     * null, and its parent ignores it.
     */
    public final Bounds layoutNode(ClusterNode clusterNode, Map map, LinkedHashMap map2) {
        Iterable nodeIds = (Iterable) clusterNode.nodeIds;
        ArrayList nodeBounds = new ArrayList<>();
        for (NodeId nodeId : (Iterable<NodeId>) nodeIds) {
            // Member nodes without an entry in map are skipped.
            Bounds bounds = (Bounds) MapUtils.find(nodeId.value, map);
            if (bounds != null) {
                nodeBounds.add(bounds);
            }
        }
        ArrayList allBounds = new ArrayList<>(nodeBounds);
        Iterable children = (Iterable) clusterNode.children;
        ArrayList childBounds = new ArrayList<>();
        for (ClusterNode child : (Iterable<ClusterNode>) children) {
            Bounds bounds = layoutNode(child, map, map2);
            if (bounds != null) {
                childBounds.add(bounds);
            }
        }
        CollectionKt.addAll(allBounds, childBounds);
        if (allBounds.isEmpty()) {
            return null;
        }
        // The label is measured in nameFont at width 220, and its b value goes into the top
        // margin.
        String label = labelTextOf(clusterNode);
        TextSize textSizeCreate = this.context.create(label, this.nameFont, Float.valueOf(220.0f));
        Iterator xIterator = allBounds.iterator();
        if (xIterator.hasNext()) {
            float minX = ((Bounds) xIterator.next()).origin.x;
            while (xIterator.hasNext()) {
                minX = Math.min(minX, ((Bounds) xIterator.next()).origin.x);
            }
            // Margins are 20 on the left, right and bottom, and 28 plus the label's b on top.
            // Example: members (100,100, 50x40) and (200,120, 60x40) with b = 14 give origin (80,
            // 58) and size 200 x 122.
            float left = minX - 20.0f;
            Iterator yIterator = allBounds.iterator();
            if (yIterator.hasNext()) {
                float minY = ((Bounds) yIterator.next()).origin.y;
                while (yIterator.hasNext()) {
                    minY = Math.min(minY, ((Bounds) yIterator.next()).origin.y);
                }
                float top = minY - textSizeCreate.b - 28.0f;
                Iterator rightIterator = allBounds.iterator();
                if (rightIterator.hasNext()) {
                    float maxRight = ((Bounds) rightIterator.next()).right();
                    while (rightIterator.hasNext()) {
                        maxRight = Math.max(maxRight, ((Bounds) rightIterator.next()).right());
                    }
                    float right = maxRight + 20.0f;
                    Iterator bottomIterator = allBounds.iterator();
                    if (bottomIterator.hasNext()) {
                        float maxBottom = ((Bounds) bottomIterator.next()).bottom();
                        while (bottomIterator.hasNext()) {
                            maxBottom = Math.max(maxBottom, ((Bounds) bottomIterator.next()).bottom());
                        }
                        Point2 origin = new Point2(left, top);
                        Size3 size = new Size3(right - left, maxBottom + 20.0f - top);
                        Bounds bounds3 = new Bounds(origin, size);
                        MapUtils.store(clusterNode.id, map2, bounds3);
                        return bounds3;
                    }
                    ErrorUtils.noSuchElement();
                    return null;
                }
                ErrorUtils.noSuchElement();
                return null;
            }
            ErrorUtils.noSuchElement();
            return null;
        }
        ErrorUtils.noSuchElement();
        return null;
    }

    /**
     * Chooses a box for each edge label and returns the boxes keyed by route index. Route i is
     * paired with relation i of the diagram, so routes must follow relation order. Routes without
     * a matching relation, invisible edges and blank labels get no entry.
     */
    public final LinkedHashMap placeLabels(DeploymentDiagram deploymentDiagram, List list, Collection collection, ArrayList list2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        ArrayList placedBounds = new ArrayList<>();
        C4State state = this.state;
        state.refresh();
        Map labelOffsets = state.labelOffsets;
        Iterator routeIterator = ((Iterable) list).iterator();
        int index = 0;
        while (routeIterator.hasNext()) {
            int nextIndex = index + 1;
            EdgeRoute edgeRoute = (EdgeRoute) routeIterator.next();
            DeploymentRelation deploymentRelation = (DeploymentRelation) CollectionKt.getOrNull(index, deploymentDiagram.relations);
            if (deploymentRelation != null) {
                // labelOffsets is keyed by relation index, and a missing entry means no shift.
                LabelOffset labelOffset = (LabelOffset) labelOffsets.get(index);
                Bounds chosen;
                if (deploymentRelation.lineStyle != LineStyleKind.Invisible) {
                    Decoration label = deploymentRelation.label;
                    String labelText;
                    if (label != null) {
                        labelText = textOf(label);
                    } else {
                        labelText = null;
                    }
                    if (labelText == null) {
                        labelText = "";
                    }
                    if (!StringUtils.isBlank(labelText)) {
                        // The box is the measured a plus 20, clamped to 90..200, by b plus 10,
                        // measured at wrap width 180. Example: a = 50 gives width 90, and a = 150
                        // gives 170.
                        TextSize textSizeCreate = this.context.create(labelText, this.techFont, Float.valueOf(180.0f));
                        float labelWidth = NumberUtil.coerceInFloat(textSizeCreate.a + 20.0f, 90.0f, 200.0f);
                        float labelHeight = textSizeCreate.b + 10.0f;
                        List points = edgeRoute.points;
                        CurveKind curveKind = edgeRoute.curve;
                        int pointCount = points.size();
                        CurveKind bezier = CurveKind.Bezier;
                        Point2 anchor;
                        // Fewer than two points give an anchor of (0,0) with no offset. A Bezier
                        // with at least four points uses its first four at t = 0.5. Otherwise the
                        // anchor is the midpoint of points n/2-1 and n/2 (points 1 and 2 of four,
                        // or 0 and 1 of three), and the relation's label offset is then added.
                        if (pointCount < 2) {
                            anchor = new Point2(0.0f, 0.0f);
                        } else {
                            Point2 middle;
                            if (curveKind == bezier && points.size() >= 4) {
                                middle = bezierPoint((Point2) points.get(0), (Point2) points.get(1), (Point2) points.get(2), (Point2) points.get(3), 0.5f);
                            } else {
                                int lowerIndex = points.size() / 2 - 1;
                                if (lowerIndex < 0) {
                                    lowerIndex = 0;
                                }
                                Point2 lower = (Point2) points.get(lowerIndex);
                                int upperIndex = points.size() / 2;
                                int lastIndex = points.size() - 1;
                                if (upperIndex > lastIndex) {
                                    upperIndex = lastIndex;
                                }
                                Point2 upper = (Point2) points.get(upperIndex);
                                float midX = (lower.x + upper.x) / 2.0f;
                                float midY = (lower.y + upper.y) / 2.0f;
                                middle = new Point2(midX, midY);
                            }
                            float anchorX = middle.x + (labelOffset != null ? labelOffset.dx : 0.0f);
                            float middleY = middle.y;
                            float shiftY = labelOffset != null ? labelOffset.dy : 0.0f;
                            anchor = new Point2(anchorX, middleY + shiftY);
                        }
                        // Obstacles are boundary frames and other boxes grown by 8, plus labels
                        // already placed in this call grown by 6. So labels placed for earlier
                        // routes get first pick.
                        Iterable boundaryIterable = (Iterable) collection;
                        ArrayList inflatedBoundaries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(boundaryIterable, 10));
                        for (Bounds boundary : (Iterable<Bounds>) boundaryIterable) {
                            inflatedBoundaries.add(inflate(boundary, 8.0f));
                        }
                        ArrayList inflatedOthers = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));
                        int otherCount = list2.size();
                        for (int otherIndex = 0; otherIndex < otherCount; otherIndex++) {
                            inflatedOthers.add(inflate((Bounds) list2.get(otherIndex), 8.0f));
                        }
                        ArrayList obstacles = CollectionKt.plus(inflatedBoundaries, inflatedOthers);
                        ArrayList inflatedPlaced = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(placedBounds, 10));
                        int placedCount = placedBounds.size();
                        for (int placedIndex = 0; placedIndex < placedCount; placedIndex++) {
                            inflatedPlaced.add(inflate((Bounds) placedBounds.get(placedIndex), 6.0f));
                        }
                        ArrayList allObstacles = CollectionKt.plus(obstacles, inflatedPlaced);
                        ArrayList candidates = new ArrayList<>();
                        float halfWidth = labelWidth / 2.0f;
                        float anchorX = anchor.x;
                        float anchorLeft = anchorX - halfWidth;
                        float halfHeight = labelHeight / 2.0f;
                        float anchorY = anchor.y;
                        float anchorTop = anchorY - halfHeight;
                        // The first candidate is the label centred on the anchor itself.
                        candidates.add(new Bounds(new Point2(anchorLeft, anchorTop), new Size3(anchorX + halfWidth - anchorLeft, anchorY + halfHeight - anchorTop)));
                        List routePoints = edgeRoute.points;
                        List normalOffsets = ELEMENT_OFFSETS;
                        // Curves: for each t in 0.5, 0.35, 0.65, 0.25, 0.75, the label is centred
                        // on the curve point moved along the unit normal by each of the twelve
                        // offsets, giving 60 candidates in that order. These candidates ignore the
                        // label offset, which moved only the anchor.
                        if (curveKind == bezier && routePoints.size() >= 4) {
                            for (Number number : (List<Number>) CollectionUtils.listOf(new Float[]{0.5f, 0.35f, 0.65f, 0.25f, 0.75f})) {
                                float t = number.floatValue();
                                Point2 onCurve = bezierPoint((Point2) routePoints.get(0), (Point2) routePoints.get(1), (Point2) routePoints.get(2), (Point2) routePoints.get(3), t);
                                Point2 control0 = (Point2) routePoints.get(0);
                                Point2 control1 = (Point2) routePoints.get(1);
                                Point2 control2 = (Point2) routePoints.get(2);
                                Point2 control3 = (Point2) routePoints.get(3);
                                // Derivative of the cubic curve at t.
                                float u = 1.0f - t;
                                // The weights are 3u^2, 6ut and 3t^2; at t = 0.5 they are 0.75,
                                // 1.5 and 0.75.
                                float weight0 = u * 3.0f * u;
                                float x1 = control1.x;
                                float termX = (x1 - control0.x) * weight0;
                                float weight1 = u * 6.0f * t;
                                float x2 = control2.x;
                                float partialX = FormatTemplates.addScaledDifference(x2, x1, weight1, termX);
                                float weight2 = t * 3.0f * t;
                                float tangentX = FormatTemplates.addScaledDifference(control3.x, x2, weight2, partialX);
                                float y1 = control1.y;
                                float termY = (y1 - control0.y) * weight0;
                                float y2 = control2.y;
                                float partialY = FormatTemplates.addScaledDifference(y2, y1, weight1, termY);
                                float tangentY = FormatTemplates.addScaledDifference(control3.y, y2, weight2, partialY);
                                float length = (float) Math.sqrt(tangentY * tangentY + tangentX * tangentX);
                                Float lengthOrNull = length;
                                if (!(length > 0.001f)) {
                                    lengthOrNull = null;
                                }
                                float divisor;
                                if (lengthOrNull != null) {
                                    divisor = lengthOrNull;
                                } else {
                                    divisor = 1.0f;
                                }
                                // The tangent turned 90 degrees gives the normal. A tangent
                                // shorter than 0.001 is left unnormalised instead of being divided
                                // by zero.
                                float normalX = -tangentY / divisor;
                                float normalY = tangentX / divisor;
                                for (Number offsetNumber : (List<Number>) normalOffsets) {
                                    float distance = offsetNumber.floatValue();
                                    float centerX = normalX * distance + onCurve.x;
                                    float centerY = distance * normalY + onCurve.y;
                                    float left = centerX - halfWidth;
                                    float top = centerY - halfHeight;
                                    candidates.add(new Bounds(new Point2(left, top), new Size3(centerX + halfWidth - left, centerY + halfHeight - top)));
                                }
                            }
                        } else {
                            // Polylines use the normal of the segment between the two middle
                            // points and apply the twelve offsets around the anchor. Example: a
                            // segment from (0,0) to (100,0) has normal (0,1), so offset -26
                            // centres the label at anchor y - 26.
                            int lowerIndex = routePoints.size() / 2 - 1;
                            if (lowerIndex < 0) {
                                lowerIndex = 0;
                            }
                            Point2 lower = (Point2) routePoints.get(lowerIndex);
                            int upperIndex = routePoints.size() / 2;
                            int lastIndex = routePoints.size() - 1;
                            if (upperIndex > lastIndex) {
                                upperIndex = lastIndex;
                            }
                            Point2 upper = (Point2) routePoints.get(upperIndex);
                            float dx = upper.x - lower.x;
                            float dy = upper.y - lower.y;
                            float length = (float) Math.sqrt(dy * dy + dx * dx);
                            Float lengthOrNull = length;
                            if (!(length > 0.001f)) {
                                lengthOrNull = null;
                            }
                            float divisor;
                            if (lengthOrNull != null) {
                                divisor = lengthOrNull;
                            } else {
                                divisor = 1.0f;
                            }
                            float normalX = -dy / divisor;
                            float normalY = dx / divisor;
                            for (Number offsetNumber : (List<Number>) normalOffsets) {
                                float distance = offsetNumber.floatValue();
                                float centerX = normalX * distance + anchorX;
                                float centerY = distance * normalY + anchorY;
                                float left = centerX - halfWidth;
                                float top = centerY - halfHeight;
                                candidates.add(new Bounds(new Point2(left, top), new Size3(centerX + halfWidth - left, centerY + halfHeight - top)));
                            }
                        }
                        // The twelve fixed shifts around the anchor come last, for 73 candidates
                        // on curves and 25 otherwise.
                        for (Pair pair : (List<Pair>) DIRECTION_OFFSETS) {
                            float shiftX = ((Number) pair.first).floatValue();
                            float shiftYValue = ((Number) pair.second).floatValue();
                            float centerX = anchorX + shiftX;
                            float centerY = anchorY + shiftYValue;
                            float left = centerX - halfWidth;
                            float top = centerY - halfHeight;
                            candidates.add(new Bounds(new Point2(left, top), new Size3(centerX + halfWidth - left, centerY + halfHeight - top)));
                        }
                        ObstacleFilter obstacleFilter = new ObstacleFilter(allObstacles, this, 1);
                        // The first candidate for which the scorer returns non-null wins, so list
                        // order is the priority. If none qualifies, the relation gets no label
                        // box.
                        chosen = (Bounds) CollectionKt.firstNotNullOfOrNull(candidates, new CandidateScorer(obstacleFilter, this, anchor, 2));
                    } else {
                        chosen = null;
                    }
                } else {
                    chosen = null;
                }
                if (chosen != null) {
                    // Each placed box becomes an obstacle for the labels of later routes.
                    linkedHashMap.put(index, chosen);
                    placedBounds.add(chosen);
                }
            }
            index = nextIndex;
        }
        return linkedHashMap;
    }

    /**
     * Appends a 20 x 18 box set 8 in from the right edge and 6 up from the bottom, filled with the
     * theme fill colour, outlined in color, with the letter L centred in descFont. The commands
     * are appended as fill, then outline, then letter.
     */
    public final void addMarker(Bounds bounds, int color, ArrayList out) {
        float left = bounds.right() - 28.0f;
        float top = bounds.bottom() - 24.0f;
        float right = bounds.right() - 8.0f;
        float bottom = bounds.bottom() - 6.0f;
        Bounds bounds2 = new Bounds(new Point2(left, top), new Size3(right - left, bottom - top));
        out.add(new FillRectCommand(bounds2, this.settings.fillColor, 9.0f, 7));
        out.add(new LineElement(bounds2, new StrokeStyle(1.0f, null, 14), color, 9.0f, 8));
        out.add(new TextShape("L", new Point2(FormatTemplates.centerX(bounds2, left, 2.0f), FormatTemplates.centerY(bounds2, top, 2.0f)), this.descFont, color, null, HAlign.Center, VerticalAlignment.Middle, 9,
                272));
    }
}
