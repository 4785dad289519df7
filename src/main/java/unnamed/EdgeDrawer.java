/*
 * Builds the ordered list of draw commands for one routed edge in one of five diagram styles,
 * chosen by the kind field. Each branch casts the shared owner object to its own diagram type.
 * Each branch turns the point list into a path that starts with a MoveTo and continues with
 * CurveTo or LineTo segments. It then picks the line colour and width from the edge's defaults,
 * falling back to the owner's theme, and adds the line. Arrow heads follow, depending on the edge
 * direction, and then an optional text label. Most branches return an empty list when fewer than
 * two points are given, but some inconsistent inputs return null instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Edge drawing handler.
 * Builds the draw commands of one routed edge; {@link #kind} selects the diagram type.
 */
public final class EdgeDrawer extends AbstractDrawer implements FiveArgFunction {

    /**
     * Selects the branch of buildShapes: 0 uses MermaidDiagramController, 1 ArchimateDiagram, 2
     * C4Diagram, 3 PlantUmlDiagramRenderer, and every other value falls to the GroupLayout branch.
     * It is fixed at construction, so one instance always draws one diagram style.
     */
    public final int kind;

    /**
     * The first seven arguments go to AbstractDrawer unchanged; only kind is kept in this class.
     */
    public EdgeDrawer(int arity, Object receiver, Class declaringClass, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, declaringClass, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    /**
     * All five arguments arrive as Object and are cast per branch, so a wrong type raises
     * ClassCastException. indexArg must be a Number and pointsArg a List of Point2. Kind 3 reads
     * only the edge and the points, and the default branch ignores indexArg and layoutArg. Kind 0
     * ignores layoutArg.
     */
    @Override
    public final Object buildShapes(Object edgeArg, Object indexArg, Object pointsArg, Object curveArg, Object layoutArg) {
        int kind = this.kind;
        // Kinds 1 and 2 compare edge.direction against this value by identity to decide whether to
        // draw a head at the end of the route.
        ArrowDirection arrowDirection = ArrowDirection.ToOnly;
        // The owner supplied through AbstractDrawer is the diagram object whose theme, fonts and
        // helpers each branch uses; its actual type must match the kind.
        Object obj = this.owner;
        switch (kind) {
            case 0: {
                DeploymentRelation edge = (DeploymentRelation) edgeArg;
                int index = ((Number) indexArg).intValue();
                List points = (List) pointsArg;
                CurveKind curveKind = (CurveKind) curveArg;
                MermaidDiagramController controller = (MermaidDiagramController) obj;
                LabelStyles labelStates = controller.streamAssembler;
                DefaultStyle theme = controller.layoutMetrics;
                ArrayList commands = new ArrayList<>();
                // Copies the points into a new ArrayList, and all indexing in this branch reads
                // that copy.
                ArrayList route = new ArrayList<>((Collection) points);
                // With fewer than two points no path can be formed, so the branch skips to the
                // final return and gives back an empty list.
                if (route.size() >= 2) {
                    ArrayList path = new ArrayList<>(route.size());
                    path.add(new MoveTo((Point2) route.get(0)));
                    // The curve kind goes through a switch map; only mapped value 1 builds cubic
                    // curves, and every other value draws a straight polyline through all points.
                    switch (RouteSwitchMap.curveKindMap[curveKind.ordinal()]) {
                        case 1: {
                            // Points after the start are consumed three at a time as control
                            // point, control point and end point. For example, with 5 points the
                            // loop makes one CurveTo from indices 1, 2 and 3, then i becomes 4 and
                            // 4 + 2 is not below 5, so the loop stops. Because 4 < 5, one LineTo
                            // covers the remainder.
                            int i = 1;
                            while (true) {
                                int end = i + 2;
                                if (end >= route.size()) {
                                    break;
                                }
                                path.add(new CurveTo((Point2) route.get(i), (Point2) route.get(i + 1), (Point2) route.get(end)));
                                i += 3;
                            }
                            // Adds a closing LineTo only when points are left over that did not
                            // fill a group of three; with 7 points i ends at 7 and nothing is
                            // added.
                            if (i < route.size()) {
                                path.add(new LineTo((Point2) ic0.u0(route)));
                            }
                            break;
                        }
                        default: {
                            // Straight mode draws a LineTo to every point from index 1 on, so n
                            // points give n - 1 segments.
                            int size = route.size();
                            for (int i = 1; i < size; i++) {
                                path.add(new LineTo((Point2) route.get(i)));
                            }
                            break;
                        }
                    }
                    // Per-edge label state is looked up by the edge index; an index without an
                    // entry gets a freshly constructed LabelOffset, so the offset and colour reads
                    // below never see null.
                    LabelOffset labelState = (LabelOffset) labelStates.labelOffsets.get(index);
                    if (labelState == null) {
                        labelState = new LabelOffset();
                    }
                    // This text may be null or blank; in that case the method returns at the check
                    // after the edge label, before the route-wide label is built.
                    String labelText = (String) labelStates.edgeTextByIndex.get(index);
                    EdgeDefaults defaults = edge.defaults;
                    ColorValue lineColorValue = defaults.color;
                    int lineColor;
                    // A colour set on the edge wins; otherwise the theme's line colour is used.
                    if (lineColorValue != null) {
                        lineColor = lineColorValue.value;
                    } else {
                        lineColor = theme.lineColor;
                    }
                    Object strokeDefaults = StrokeStyle.DEFAULT;
                    Float width = defaults.width;
                    // Stroke width falls back to 1.5 when the edge sets none; the dash list is
                    // passed on as the edge holds it, possibly null.
                    float strokeWidth = width != null ? width.floatValue() : 1.5F;
                    List dashes = defaults.dashes;
                    StrokeStyle pen = new StrokeStyle(strokeWidth, dashes, 12);
                    PathShape shape = new PathShape(path);
                    // The line command is added before any head or label, so later commands follow
                    // it in the returned list.
                    commands.add(new DrawArrowPath(shape, pen, lineColor, 3));
                    Point2 beforeLast = (Point2) route.get(route.size() - 2);
                    Point2 last = (Point2) ic0.u0(route);
                    Point2 second = (Point2) route.get(1);
                    Point2 first = (Point2) route.get(0);
                    // Direction ordinal 0 draws no head; 1 draws a head from beforeLast towards
                    // last; 2 draws one from second towards first; 3 draws both. Any other ordinal
                    // calls Assertions.fail() and the method returns null.
                    int ordinal = edge.direction.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    Assertions.fail();
                                    return null;
                                }
                                commands.add(MermaidDiagramController.arrowHead(beforeLast, last, lineColor));
                                commands.add(MermaidDiagramController.arrowHead(second, first, lineColor));
                            } else {
                                commands.add(MermaidDiagramController.arrowHead(second, first, lineColor));
                            }
                        } else {
                            commands.add(MermaidDiagramController.arrowHead(beforeLast, last, lineColor));
                        }
                    }
                    // Only a TextLabel decoration yields text here; any other decoration type, or
                    // none, leaves text null and skips the edge label.
                    Decoration decoration = edge.decoration;
                    TextLabel textLabel;
                    if (decoration instanceof TextLabel) {
                        textLabel = (TextLabel) decoration;
                    } else {
                        textLabel = null;
                    }
                    String text;
                    if (textLabel != null) {
                        text = textLabel.text;
                    } else {
                        text = null;
                    }
                    // The label centre is the route point at index size / 2, shifted by the stored
                    // offsets; for example, 4 or 5 points both pick index 2.
                    if (text != null && !l05.s0(text)) {
                        Point2 middle = (Point2) route.get(route.size() / 2);
                        float centerX = middle.x + labelState.offsetX;
                        float centerY = middle.y + labelState.offsetY;
                        Point2 center = new Point2(centerX, centerY);
                        // The text is measured with the same edgeLabelStyle font that later draws
                        // it, so the box fits the rendered text.
                        TextSize textSize = controller.host.measure(text, controller.edgeLabelStyle, null);
                        float halfWidth = textSize.width / 2.0F;
                        // The background box pads the text by 4 on the left and right and by 2 on
                        // the top and bottom. Example: with text 40 × 12 centred at (100, 50),
                        // halfWidth is 20, left is 76 and top is 42. The size is 20 + 100 + 4 − 76
                        // = 48 wide and 6 + 50 + 2 − 42 = 16 high, that is the text size plus 8
                        // and 4.
                        float left = centerX - halfWidth - 4.0F;
                        float halfHeight = textSize.height / 2.0F;
                        float top = centerY - halfHeight - 2.0F;
                        Point2 topLeft = new Point2(left, top);
                        Object sizeDefaults = Size.ZERO;
                        Size size = new Size(halfWidth + centerX + 4.0F - left, halfHeight + centerY + 2.0F - top);
                        Bounds box = new Bounds(topLeft, size);
                        ColorValue fillColorValue = defaults.fillColor;
                        // Fill comes from the edge's fillColor when set, else from the theme.
                        int fillColor = fillColorValue != null ? fillColorValue.value : theme.fillColor;
                        commands.add(new DrawFillRect(box, fillColor, 3.0F, 9));
                        FontSpec font = controller.edgeLabelStyle;
                        ColorValue textColorValue = labelState.color;
                        // The text colour comes from the per-index label state, not from the edge,
                        // with the theme's text colour as fallback.
                        int textColor = textColorValue != null ? textColorValue.value : theme.textColor;
                        HAlign hAlign = HAlign.Center;
                        VerticalAlignment vAlign = VerticalAlignment.Middle;
                        // The text is added after its fill rectangle, so in list order it sits
                        // above the box.
                        commands.add(new DrawText(text, center, font, textColor, null, hAlign, vAlign, 10, 272));
                    }
                    // A missing or blank per-index label ends the method here with the commands
                    // built so far.
                    if (labelText == null || l05.s0(labelText)) {
                        return commands;
                    }
                    // Bounding box of the whole route, padded by 8 on every side
                    Iterator iterator = route.iterator();
                    // Each of the four passes seeds its minimum or maximum with the first route
                    // point. The route holds at least two points here, so each iterator has a
                    // first element.
                    if (iterator.hasNext()) {
                        float minX = ((Point2) iterator.next()).x;
                        while (iterator.hasNext()) {
                            minX = Math.min(minX, ((Point2) iterator.next()).x);
                        }
                        float left = minX - 8.0F;
                        Iterator iterator1 = route.iterator();
                        if (iterator1.hasNext()) {
                            float minY = ((Point2) iterator1.next()).y;
                            while (iterator1.hasNext()) {
                                minY = Math.min(minY, ((Point2) iterator1.next()).y);
                            }
                            float top = minY - 8.0F;
                            Iterator iterator2 = route.iterator();
                            if (iterator2.hasNext()) {
                                float maxX = ((Point2) iterator2.next()).x;
                                while (iterator2.hasNext()) {
                                    maxX = Math.max(maxX, ((Point2) iterator2.next()).x);
                                }
                                float right = maxX + 8.0F;
                                Iterator iterator3 = route.iterator();
                                if (iterator3.hasNext()) {
                                    float maxY = ((Point2) iterator3.next()).y;
                                    while (iterator3.hasNext()) {
                                        maxY = Math.max(maxY, ((Point2) iterator3.next()).y);
                                    }
                                    Point2 topLeft = new Point2(left, top);
                                    Object sizeDefaults = Size.ZERO;
                                    // Example: for route points (10, 20) and (50, 80) the box
                                    // starts at (2, 12) and measures 58 − 2 = 56 by 88 − 12 = 76.
                                    Size size = new Size(right - left, maxY + 8.0F - top);
                                    Bounds box = new Bounds(topLeft, size);
                                    // The DrawLabel covers the whole route's padded bounding box,
                                    // not the edge label box drawn earlier.
                                    commands.add(new DrawLabel(labelText, box, 11));
                                    return commands;
                                }
                                Failures.fail();
                            } else {
                                Failures.fail();
                            }
                        } else {
                            Failures.fail();
                        }
                    } else {
                        Failures.fail();
                    }
                    return null;
                }
                // Reached only when the route has fewer than two points; the list is still empty.
                return commands;
            }
            case 1: {
                DeploymentRelation edge = (DeploymentRelation) edgeArg;
                int index = ((Number) indexArg).intValue();
                List points = (List) pointsArg;
                CurveKind curveKind = (CurveKind) curveArg;
                LayoutResult layout = (LayoutResult) layoutArg;
                ArchimateDiagram diagram = (ArchimateDiagram) obj;
                ArrayList commands = new ArrayList<>();
                String fromId = edge.fromId;
                EdgeDefaults defaults = edge.defaults;
                String toId = edge.toId;
                // This curve object is used only for label placement near the end of the branch.
                EdgeCurve curve = new EdgeCurve(fromId, toId, points, curveKind);
                Collection nodes = layout.nodes.values();
                // Header rectangles derived from the layout boxes, together with the layout nodes,
                // are handed to placeEdgeLabel when positioning the label.
                ArrayList boxes = ArchimateDiagram.headerRects(layout.boxes.values());
                ArchimateStyle config = diagram.layoutConfig;
                // Fewer than two points leaves the list empty, and it is returned at the end of
                // the branch.
                if (points.size() >= 2) {
                    ArrayList path = new ArrayList<>();
                    path.add(new MoveTo((Point2) ic0.o0(points)));
                    // Same grouping as kind 0: mapped value 1 builds CurveTo segments from points
                    // taken three at a time, with one LineTo for any remainder, and every other
                    // value draws straight segments.
                    switch (ClassRouterSwitchMap.curveKindMap[curveKind.ordinal()]) {
                        case 1: {
                            int i = 1;
                            while (true) {
                                int end = i + 2;
                                if (end >= points.size()) {
                                    break;
                                }
                                path.add(new CurveTo((Point2) points.get(i), (Point2) points.get(i + 1), (Point2) points.get(end)));
                                i += 3;
                            }
                            if (i < points.size()) {
                                path.add(new LineTo((Point2) ic0.u0(points)));
                            }
                            break;
                        }
                        default: {
                            int size = points.size();
                            for (int i = 1; i < size; i++) {
                                path.add(new LineTo((Point2) points.get(i)));
                            }
                            break;
                        }
                    }
                    // The relation type is looked up by edge index among the parse state's names;
                    // a null result becomes "" so the string comparisons below always run on a
                    // non-null value.
                    String relationType = (String) ic0.q0(index, ic0.S0(diagram.parseState.names));
                    if (relationType == null) {
                        relationType = "";
                    }
                    ColorValue colorValue;
                    int lineColor;
                    // In this branch the edge defaults may be null, so colour, width and dashes
                    // each check it before reading and fall back to the layout config or to 1.4
                    // and no dashes.
                    if (defaults != null && (colorValue = defaults.color) != null) {
                        lineColor = colorValue.value;
                    } else {
                        lineColor = config.lineColor;
                    }
                    PathShape shape = new PathShape(path);
                    Object strokeDefaults = StrokeStyle.DEFAULT;
                    Float width;
                    float strokeWidth;
                    if (defaults != null && (width = defaults.width) != null) {
                        strokeWidth = width;
                    } else {
                        strokeWidth = 1.4F;
                    }
                    List dashes = defaults != null ? defaults.dashes : null;
                    StrokeStyle pen = new StrokeStyle(strokeWidth, dashes, 12);
                    commands.add(new DrawArrowPath(shape, pen, lineColor, 1));
                    Point2 first = (Point2) ic0.o0(points);
                    Point2 second = (Point2) points.get(1);
                    // Composition and aggregation both draw a start marker oriented from first
                    // towards second; the boolean passed to arrowHead differs between them, true
                    // for composition and false for aggregation.
                    if (relationType.equals("composition")) {
                        commands.add(ArchimateDiagram.arrowHead(first, second, lineColor, true));
                    } else if (relationType.equals("aggregation")) {
                        commands.add(ArchimateDiagram.arrowHead(first, second, lineColor, false));
                    }
                    // An end head is drawn only for the ToOnly direction, compared by identity;
                    // other directions get no end head in this branch.
                    if (edge.direction == arrowDirection) {
                        DrawArrowPath head;
                        // Realization and specialization get a closed triangle; every other
                        // relation type gets an open two-stroke head.
                        if (!relationType.equals("realization") && !relationType.equals("specialization")) {
                            // Open arrow head built from the direction of the last segment
                            Point2 from = (Point2) ListAccess.fromEnd(2, points);
                            Point2 to = (Point2) ic0.u0(points);
                            // The open head runs from a left point to the tip and on to a right
                            // point. The base lies 8 units back from the tip along the last
                            // segment, and the side points sit 4 units either side of it. Example:
                            // for the segment from (0, 0) to (10, 0), the unit vector is (1, 0)
                            // and the base is (2, 0). That gives the left point (2, 4), the tip
                            // (10, 0) and the right point (2, −4).
                            float dx = to.x - from.x;
                            float toY = to.y;
                            float dy = toY - from.y;
                            float length = (float) Math.sqrt(dy * dy + dx * dx);
                            Float nonZeroLength = length;
                            // Segments of length 0.001 or less, or a NaN length, divide by 1
                            // instead, which avoids dividing by zero for coincident points.
                            if (!(length > 0.001F)) {
                                nonZeroLength = null;
                            }
                            float divisor;
                            if (nonZeroLength != null) {
                                divisor = nonZeroLength;
                            } else {
                                divisor = 1.0F;
                            }
                            float unitX = dx / divisor;
                            float unitY = dy / divisor;
                            float toX = to.x;
                            float backX = unitX * 8.0F;
                            float baseX = toX - backX;
                            float sideX = 8.0F * -unitY * 0.5F;
                            float baseY = toY - unitY * 8.0F;
                            float sideY = 0.5F * backX;
                            Point2 leftPoint = new Point2(baseX + sideX, baseY + sideY);
                            MoveTo start = new MoveTo(leftPoint);
                            LineTo tip = new LineTo(to);
                            Point2 rightPoint = new Point2(baseX - sideX, baseY - sideY);
                            List segments = jc0.P(new PathSegment[]{start, tip, new LineTo(rightPoint)});
                            PathShape headShape = new PathShape(segments);
                            StrokeStyle headPen = new StrokeStyle(1.4F, null, 14);
                            head = new DrawArrowPath(headShape, headPen, lineColor, 2);
                        } else {
                            // Closed triangle head
                            Point2 from = (Point2) ListAccess.fromEnd(2, points);
                            Point2 to = (Point2) ic0.u0(points);
                            // The triangle goes from the tip to points 5 units either side of the
                            // frame's point along its normal, and ClosePath closes it back to the
                            // tip.
                            ArrowFrame geometry = ArchimateDiagram.arrowFrame(from, to, 10.0F);
                            MoveTo start = new MoveTo(to);
                            float baseX = geometry.pointX;
                            float offsetX = geometry.normalX * 5.0F;
                            float baseY = geometry.pointY;
                            float offsetY = geometry.normalY * 5.0F;
                            Point2 leftPoint = new Point2(offsetX + baseX, offsetY + baseY);
                            LineTo toLeft = new LineTo(leftPoint);
                            Point2 rightPoint = new Point2(baseX - offsetX, baseY - offsetY);
                            List segments = jc0.P(new PathSegment[]{start, toLeft, new LineTo(rightPoint), ClosePath.INSTANCE});
                            PathShape headShape = new PathShape(segments);
                            StrokeStyle headPen = new StrokeStyle(1.4F, null, 14);
                            head = new DrawArrowPath(headShape, headPen, lineColor, 2);
                        }
                        commands.add(head);
                    }
                    // Assignment and access relations put a round marker halfway between the two
                    // middle points. With 4 points those are indices 1 and 2; with 2 points they
                    // are 0 and 1. The clamps keep both indices inside the list.
                    if (relationType.equals("assignment") || relationType.equals("access")) {
                        // Marker at the middle of the route
                        int lowerIndex = points.size() / 2 - 1;
                        Point2 before = (Point2) points.get(lowerIndex < 0 ? 0 : lowerIndex);
                        int upperIndex = points.size() / 2;
                        int lastIndex = points.size() - 1;
                        Point2 after = (Point2) points.get(upperIndex > lastIndex ? lastIndex : upperIndex);
                        float midX = (before.x + after.x) / 2.0F;
                        float midY = (before.y + after.y) / 2.0F;
                        boolean assignment = relationType.equals("assignment");
                        float markerLeft = midX - 4.2F;
                        float markerTop = midY - 4.2F;
                        Point2 markerOrigin = new Point2(markerLeft, markerTop);
                        Object sizeDefaults = Size.ZERO;
                        // The marker's bounding square is 8.4 units on each side, centred on the
                        // midpoint.
                        Size markerSize = new Size(midX + 4.2F - markerLeft, midY + 4.2F - markerTop);
                        PathShape markerShape = ArchimateDiagram.ellipsePath(new Rect(markerOrigin, markerSize));
                        Object marker;
                        // Assignment gets a filled disc; access gets an outline stroked at width
                        // 1.3 in the line colour.
                        if (assignment) {
                            marker = new DrawFillPath(markerShape, lineColor, 2);
                        } else {
                            StrokeStyle markerPen = new StrokeStyle(1.3F, null, 14);
                            marker = new DrawArrowPath(markerShape, markerPen, lineColor, 2);
                        }
                        commands.add(marker);
                    }
                    Decoration decoration = edge.decoration;
                    String decorationText;
                    if (decoration != null) {
                        // Any non-null decoration is cast to LabelContent, so other decoration
                        // types raise ClassCastException here.
                        decorationText = ArchimateDiagram.labelText((LabelContent) decoration);
                    } else {
                        decorationText = null;
                    }
                    String text;
                    if (decorationText == null) {
                        text = "";
                    } else {
                        text = decorationText;
                    }
                    if (!l05.s0(text)) {
                        // placeEdgeLabel decides where the label goes; a null result means no
                        // label is drawn for this edge.
                        Bounds labelBounds = diagram.placeEdgeLabel(edge, curve, nodes, boxes);
                        if (labelBounds != null) {
                            Point2 origin = labelBounds.origin;
                            // The text centre comes from FormatTemplates.clampX and clampY applied
                            // to the placed bounds and their origin with a value of 2.
                            float centerX = FormatTemplates.clampX(labelBounds, origin.x, 2.0F);
                            float centerY = FormatTemplates.clampY(labelBounds, origin.y, 2.0F);
                            Point2 center = new Point2(centerX, centerY);
                            int fillColor = config.fillColor;
                            commands.add(new DrawFillRect(labelBounds, fillColor, 4.0F, 7));
                            FontSpec font = diagram.smallFont;
                            int textColor = config.textColor;
                            // The text is wrapped or limited to the label box width minus 16.
                            Float maxWidth = labelBounds.size.width - 16.0F;
                            HAlign hAlign = HAlign.Center;
                            VerticalAlignment vAlign = VerticalAlignment.Middle;
                            commands.add(new DrawText(text, center, font, textColor, maxWidth, hAlign, vAlign, 8, 256));
                        }
                    }
                }
                return commands;
            }
            case 2: {
                DeploymentRelation edge = (DeploymentRelation) edgeArg;
                int index = ((Number) indexArg).intValue();
                List points = (List) pointsArg;
                CurveKind curveKind = (CurveKind) curveArg;
                LayoutResult layout = (LayoutResult) layoutArg;
                C4Diagram diagram = (C4Diagram) obj;
                C4EdgeState edgeState = diagram.edgeState;
                ArrayList commands = new ArrayList<>();
                // Only a DeploymentDiagram layout is drawn in this branch; any other diagram type
                // yields an empty list.
                Diagram source = (Diagram) layout.diagram;
                DeploymentDiagram deployment;
                if (source instanceof DeploymentDiagram) {
                    deployment = (DeploymentDiagram) source;
                } else {
                    deployment = null;
                }
                if (deployment != null) {
                    ArrowDirection direction = edge.direction;
                    EdgeDefaults defaults = edge.defaults;
                    // Unlike the other branches, fewer than two points here calls
                    // Requirements.fail with a message and returns null instead of an empty list.
                    if (points.size() < 2) {
                        Requirements.fail("EdgeRoute must have at least 2 points");
                        return null;
                    }
                    // Labels for the whole deployment are placed on every call, and only the entry
                    // at this edge's index is used; it may be null.
                    Bounds labelBounds = (Bounds) diagram.placeLabels(deployment, layout.labels, layout.nodes.values(), C4Diagram.insetBoxes(layout.boxes.values())).get(index);
                    // ensureComputed runs before each read of the edge state's lists, so
                    // labelSpecs and links are read only after it has run.
                    edgeState.ensureComputed();
                    LabelOffset labelSpec = (LabelOffset) edgeState.labelSpecs.get(index);
                    edgeState.ensureComputed();
                    String link = (String) edgeState.links.get(index);
                    DiagramSettings settings = diagram.settings;
                    // An Invisible line style produces no commands at all, including no label or
                    // link, so an empty list is returned.
                    if (edge.lineStyle != LineStyleKind.Invisible && points.size() >= 2) {
                        ArrayList path = new ArrayList<>();
                        path.add(new MoveTo((Point2) ic0.o0(points)));
                        switch (EnumSwitchMap.curveKindMap[curveKind.ordinal()]) {
                            case 1: {
                                int i = 1;
                                while (true) {
                                    int end = i + 2;
                                    if (end >= points.size()) {
                                        break;
                                    }
                                    path.add(new CurveTo((Point2) points.get(i), (Point2) points.get(i + 1), (Point2) points.get(end)));
                                    i += 3;
                                }
                                if (i < points.size()) {
                                    path.add(new LineTo((Point2) ic0.u0(points)));
                                }
                                break;
                            }
                            default: {
                                int size = points.size();
                                for (int i = 1; i < size; i++) {
                                    path.add(new LineTo((Point2) points.get(i)));
                                }
                                break;
                            }
                        }
                        ColorValue colorValue;
                        int lineColor;
                        if (defaults != null && (colorValue = defaults.color) != null) {
                            lineColor = colorValue.value;
                        } else {
                            lineColor = settings.lineColor;
                        }
                        PathShape shape = new PathShape(path);
                        Object strokeDefaults = StrokeStyle.DEFAULT;
                        Float width;
                        float strokeWidth;
                        if (defaults != null && (width = defaults.width) != null) {
                            strokeWidth = width;
                        } else {
                            // The fallback width here is 1.5; the colour falls back to the diagram
                            // settings.
                            strokeWidth = 1.5F;
                        }
                        List dashes = defaults != null ? defaults.dashes : null;
                        StrokeStyle pen = new StrokeStyle(strokeWidth, dashes, 12);
                        commands.add(new DrawArrowPath(shape, pen, lineColor, 2));
                        ArrowDirection both = ArrowDirection.Both;
                        // ToOnly and Both put a head at the end of the route; Both also adds one
                        // at the start, oriented from index 1 towards the start.
                        if (direction == arrowDirection || direction == both) {
                            commands.add(C4Diagram.arrowHead((Point2) ListAccess.fromEnd(2, points), (Point2) ic0.u0(points), lineColor));
                        }
                        if (direction == both) {
                            commands.add(C4Diagram.arrowHead((Point2) points.get(1), (Point2) ic0.o0(points), lineColor));
                        }
                        Decoration decoration = edge.decoration;
                        String decorationText;
                        if (decoration != null) {
                            decorationText = C4Diagram.textOf(decoration);
                        } else {
                            decorationText = null;
                        }
                        String text;
                        if (decorationText == null) {
                            text = "";
                        } else {
                            text = decorationText;
                        }
                        // A label needs both non-empty text and a placed box; missing either skips
                        // the text and the link marker.
                        if (!l05.s0(text) && labelBounds != null) {
                            Point2 origin = labelBounds.origin;
                            float originX = origin.x;
                            float originY = origin.y;
                            float centerX = FormatTemplates.clampX(labelBounds, originX, 2.0F);
                            float centerY = FormatTemplates.clampY(labelBounds, originY, 2.0F);
                            Point2 center = new Point2(centerX, centerY);
                            int fillColor = settings.fillColor;
                            commands.add(new DrawFillRect(labelBounds, fillColor, 4.0F, 3));
                            ColorValue labelColor;
                            int textColor;
                            // The label colour comes from the per-index label spec when it sets
                            // one, else from the settings' text colour.
                            if (labelSpec != null && (labelColor = labelSpec.color) != null) {
                                textColor = labelColor.value;
                            } else {
                                textColor = settings.textColor;
                            }
                            FontSpec font = diagram.techFont;
                            // Text is limited to the box width minus 20.
                            Float maxWidth = labelBounds.size.width - 20.0F;
                            HAlign hAlign = HAlign.Center;
                            VerticalAlignment vAlign = VerticalAlignment.Middle;
                            commands.add(new DrawText(text, center, font, textColor, maxWidth, hAlign, vAlign, 4, 256));
                            // When a link exists, a DrawLabel carrying it covers the label box,
                            // and an "L" is drawn 8 units in from the box's right() and 8 below
                            // origin.y, in the line colour.
                            if (link != null) {
                                commands.add(new DrawLabel(link, labelBounds, 10));
                                float markerX = labelBounds.right() - 8.0F;
                                Point2 markerPosition = new Point2(markerX, originY + 8.0F);
                                FontSpec markerFont = diagram.descFont;
                                commands.add(new DrawText("L", markerPosition, markerFont, lineColor, null, hAlign, vAlign, 5, 272));
                            }
                        }
                    }
                }
                return commands;
            }
            case 3: {
                DeploymentRelation edge = (DeploymentRelation) edgeArg;
                List points = (List) pointsArg;
                PlantUmlDiagramRenderer renderer = (PlantUmlDiagramRenderer) obj;
                // Used as the three short entries of the dash pattern applied when the renderer is
                // active.
                Float gap = 2.0F;
                ArrayList commands = new ArrayList<>();
                if (points.size() >= 2) {
                    ArrayList path = new ArrayList<>();
                    String fromId = edge.fromId;
                    EdgeDefaults defaults = edge.defaults;
                    // The seed is built from both edge ids around "->" and is passed to every
                    // jitter call for this edge.
                    String seed = FormatTemplates.concat(fromId, "->", edge.toId);
                    // While the renderer is active, each point is moved by jitter(i, 0, seed) in x
                    // and jitter(i, 1, seed) in y, where i is the point's position in the list.
                    if (renderer.active) {
                        // Sketchy look: shift every point by a seeded jitter
                        Iterable iterable = (Iterable) points;
                        int capacity = jc0.w(iterable, 10);
                        ArrayList jittered = new ArrayList<>(capacity);
                        int i = 0;
                        for (Object element : iterable) {
                            int next = i + 1;
                            if (i < 0) {
                                jc0.X();
                                throw null;
                            }
                            Point2 point = (Point2) element;
                            float x = PlantUmlDiagramRenderer.jitter(i, 0, seed) + point.x;
                            float y = PlantUmlDiagramRenderer.jitter(i, 1, seed) + point.y;
                            jittered.add(new Point2(x, y));
                            i = next;
                        }
                        // Replacing points means the path and the arrow heads below all use the
                        // shifted positions.
                        points = jittered;
                    }
                    // This branch always draws straight segments; no curve kind is read.
                    path.add(new MoveTo((Point2) ic0.o0(points)));
                    int size = points.size();
                    for (int i = 1; i < size; i++) {
                        path.add(new LineTo((Point2) points.get(i)));
                    }
                    ColorValue colorValue = defaults.color;
                    int lineColor;
                    if (colorValue != null) {
                        lineColor = colorValue.value;
                    } else {
                        lineColor = renderer.style.lineColor;
                    }
                    Object strokeDefaults = StrokeStyle.DEFAULT;
                    Float width = defaults.width;
                    float strokeWidth = width != null ? width.floatValue() : 1.5F;
                    // An active renderer forces the dash pattern 7, 2, 2, 2 regardless of the
                    // edge's dashes; otherwise the edge's own list is used, possibly null.
                    List dashes = renderer.active ? jc0.P(new Float[]{Float.valueOf(7.0F), gap, gap, gap}) : defaults.dashes;
                    StrokeStyle pen = new StrokeStyle(strokeWidth, dashes, 12);
                    PathShape shape = new PathShape(path);
                    commands.add(new DrawArrowPath(shape, pen, lineColor, 1));
                    // Ordinal 1 draws an end head, 2 a start head and 3 both; ordinal 0 or any
                    // other value draws none and, unlike kind 0, does not fail.
                    int ordinal = edge.direction.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                commands.add(PlantUmlDiagramRenderer.buildArrowhead((Point2) ListAccess.fromEnd(2, points), (Point2) ic0.u0(points), lineColor));
                                commands.add(PlantUmlDiagramRenderer.buildArrowhead((Point2) points.get(1), (Point2) ic0.o0(points), lineColor));
                            }
                        } else {
                            commands.add(PlantUmlDiagramRenderer.buildArrowhead((Point2) points.get(1), (Point2) ic0.o0(points), lineColor));
                        }
                    } else {
                        commands.add(PlantUmlDiagramRenderer.buildArrowhead((Point2) ListAccess.fromEnd(2, points), (Point2) ic0.u0(points), lineColor));
                    }
                }
                return commands;
            }
            default: {
                DeploymentRelation edge = (DeploymentRelation) edgeArg;
                List points = (List) pointsArg;
                CurveKind curveKind = (CurveKind) curveArg;
                GroupLayout groupLayout = (GroupLayout) obj;
                DiagramSettings settings = groupLayout.settings;
                ArrayList commands = new ArrayList<>();
                if (points.size() >= 2) {
                    ArrayList path = new ArrayList<>(points.size());
                    path.add(new MoveTo((Point2) ic0.o0(points)));
                    // Same grouping as the other branches: mapped value 1 gives CurveTo segments
                    // from points taken three at a time, with one LineTo for any remainder, and
                    // every other value gives straight segments.
                    switch (NoteRouterSwitchMap.curveKindMap[curveKind.ordinal()]) {
                        case 1: {
                            int i = 1;
                            while (true) {
                                int end = i + 2;
                                if (end >= points.size()) {
                                    break;
                                }
                                path.add(new CurveTo((Point2) points.get(i), (Point2) points.get(i + 1), (Point2) points.get(end)));
                                i += 3;
                            }
                            if (i < points.size()) {
                                path.add(new LineTo((Point2) ic0.u0(points)));
                            }
                            break;
                        }
                        default: {
                            int size = points.size();
                            for (int i = 1; i < size; i++) {
                                path.add(new LineTo((Point2) points.get(i)));
                            }
                            break;
                        }
                    }
                    EdgeDefaults defaults = edge.defaults;
                    ColorValue colorValue = defaults.color;
                    int lineColor;
                    if (colorValue != null) {
                        lineColor = colorValue.value;
                    } else {
                        lineColor = settings.lineColor;
                    }
                    PathShape shape = new PathShape(path);
                    Object strokeDefaults = StrokeStyle.DEFAULT;
                    Float width = defaults.width;
                    // The fallback width here is 1.4, and the colour falls back to the group
                    // layout settings.
                    float strokeWidth = width != null ? width.floatValue() : 1.4F;
                    List dashes = defaults.dashes;
                    StrokeStyle pen = new StrokeStyle(strokeWidth, dashes, 12);
                    commands.add(new DrawArrowPath(shape, pen, lineColor, 2));
                    // Heads follow the same ordinal rule as kind 3: 1 for the end, 2 for the
                    // start, 3 for both, and anything else none.
                    int ordinal = edge.direction.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                commands.add(GroupLayout.arrowHead((Point2) ListAccess.fromEnd(2, points), (Point2) ic0.u0(points), lineColor));
                                commands.add(GroupLayout.arrowHead((Point2) points.get(1), (Point2) ic0.o0(points), lineColor));
                            }
                        } else {
                            commands.add(GroupLayout.arrowHead((Point2) points.get(1), (Point2) ic0.o0(points), lineColor));
                        }
                    } else {
                        commands.add(GroupLayout.arrowHead((Point2) ListAccess.fromEnd(2, points), (Point2) ic0.u0(points), lineColor));
                    }
                    // A TextLabel supplies its text and an ImageDecoration supplies its source
                    // string. Any other non-null decoration calls Assertions.fail() and the method
                    // returns null.
                    Decoration decoration = edge.decoration;
                    String decorationText;
                    if (decoration != null) {
                        if (decoration instanceof TextLabel) {
                            decorationText = ((TextLabel) decoration).text;
                        } else {
                            if (!(decoration instanceof ImageDecoration)) {
                                Assertions.fail();
                                return null;
                            }
                            decorationText = ((ImageDecoration) decoration).source;
                        }
                    } else {
                        decorationText = null;
                    }
                    String text;
                    if (decorationText == null) {
                        text = "";
                    } else {
                        text = decorationText;
                    }
                    if (!l05.s0(text)) {
                        Point2 anchor;
                        // Two points use their plain midpoint; longer routes look for the point
                        // halfway along the path measured by segment lengths.
                        if (points.size() != 2) {
                            // Point halfway along the route, measured by segment lengths
                            Iterator iterator = ((Iterable) points).iterator();
                            List lengths;
                            if (!iterator.hasNext()) {
                                lengths = v71.a;
                            } else {
                                ArrayList segmentLengths = new ArrayList<>();
                                Object previous = iterator.next();
                                while (iterator.hasNext()) {
                                    Object current = iterator.next();
                                    Point2 currentPoint = (Point2) current;
                                    Point2 previousPoint = (Point2) previous;
                                    float dx = currentPoint.x - previousPoint.x;
                                    float dy = currentPoint.y - previousPoint.y;
                                    segmentLengths.add(Float.valueOf((float) Math.sqrt(dy * dy + dx * dx)));
                                    previous = current;
                                }
                                lengths = segmentLengths;
                            }
                            // The walk adds up segment lengths until the running total reaches
                            // halfLength, then interpolates inside that segment. Example: with
                            // halfLength 20 and lengths 10 and 30, segment 0 reaches only 10, and
                            // segment 1 reaches 40 ≥ 20. So fraction = (20 − 10) / 30 = 1/3
                            // between points 1 and 2.
                            float halfLength = ic0.N0((Iterable) lengths) / 2.0F;
                            int count = ((Collection) lengths).size();
                            float fraction = 0.0F;
                            float walked = 0.0F;
                            int i = 0;
                            while (true) {
                                // If no segment reaches halfLength, for instance because a length
                                // is NaN, the anchor falls back to the point at index size / 2.
                                if (i >= count) {
                                    anchor = (Point2) points.get(points.size() / 2);
                                    break;
                                }
                                float segmentLength = ((Number) lengths.get(i)).floatValue();
                                float reached = walked + segmentLength;
                                if (reached >= halfLength) {
                                    // A zero-length segment leaves fraction at 0, so the anchor is
                                    // that segment's start point.
                                    if (segmentLength > 0.0F) {
                                        fraction = (halfLength - walked) / segmentLength;
                                    }
                                    Point2 start = (Point2) points.get(i);
                                    Point2 end = (Point2) points.get(i + 1);
                                    float startX = start.x;
                                    float x = FormatTemplates.lerp(end.x, startX, fraction, startX);
                                    float startY = start.y;
                                    float y = FormatTemplates.lerp(end.y, startY, fraction, startY);
                                    anchor = new Point2(x, y);
                                    break;
                                }
                                i++;
                                walked = reached;
                            }
                        } else {
                            Point2 start = (Point2) points.get(0);
                            Point2 end = (Point2) points.get(1);
                            float midX = (start.x + end.x) / 2.0F;
                            float midY = (start.y + end.y) / 2.0F;
                            anchor = new Point2(midX, midY);
                        }
                        // The label box has a fixed size of 84 × 20 centred on the anchor, and the
                        // text is limited to 80 wide, whatever the text's length.
                        float left = anchor.x - 42.0F;
                        float top = anchor.y - 10.0F;
                        Point2 topLeft = new Point2(left, top);
                        Size size = new Size(84.0F, 20.0F);
                        Bounds box = new Bounds(topLeft, size);
                        int fillColor = settings.fillColor;
                        commands.add(new DrawFillRect(box, fillColor, 4.0F, 3));
                        FontSpec font = groupLayout.labelFont;
                        int textColor = settings.textColor;
                        Float maxWidth = 80.0F;
                        HAlign hAlign = HAlign.Center;
                        VerticalAlignment vAlign = VerticalAlignment.Middle;
                        commands.add(new DrawText(text, anchor, font, textColor, maxWidth, hAlign, vAlign, 4, 256));
                    }
                }
                return commands;
            }
        }
    }
}
