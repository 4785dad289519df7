/*
 * Turns diagram, font, query, composition and pointer inputs into results, choosing one routine by
 * the kind number fixed at construction and casting the shared owner and the four untyped
 * arguments to the types that routine expects. The two diagram routines, kinds 3 and 5, create a
 * fresh drawing builder per call, add every node's shapes first and every edge route after them,
 * then return the built drawing. Kinds 4 and 6 hand the diagram and layout to a painter on the
 * owner, kind 0 resolves a typeface through a cache, and kind 1 binds stored query arguments
 * before opening a cursor. Kind 2 either runs or skips composable content. Any other kind updates
 * a selection from a pointer position. No state is kept between calls except what each routine
 * writes back into its owner.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One instance serves exactly one kind, so id and owner must be paired correctly: the owner is
 * cast to the kind's context type on each call, and a mismatched pair fails with
 * ClassCastException at that cast, not earlier.
 */
public final class ErdRenderer implements Renderer {
    /**
     * Selects the branch in render: 0 to 6 have their own cases, and every other value, negative
     * ones included, falls through to the selection handling.
     */
    public final int id;
    /**
     * Context object for the chosen kind, read through casts: the ERD parser, typeface cache,
     * query factory, composable content, activity builder, a diagram renderer or the selection
     * controller.
     */
    public final Object owner;

    public ErdRenderer(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    /**
     * Draws an entity-relationship diagram in two passes: every laid-out node, then every routed
     * edge with its arrow heads and labels. The second argument is never read, and the fourth must
     * be a non-null Boolean because it is unboxed. When that flag is true, attribute nodes and the
     * edges that reach them are left out, and entities with an entityDetails entry are drawn as
     * cards that list their rows. Colors, fonts and labels come from the parser passed in as
     * owner.
     */
    private final Object renderErdEntities(Object diagramValue, Object previousValue, Object layoutValue, Object compactValue) {
        ErdParser erd = (ErdParser) this.owner;
        DeploymentDiagram diagram = (DeploymentDiagram) diagramValue;
        LayoutResult layout = (LayoutResult) layoutValue;
        boolean compact = (Boolean) compactValue;
        ColorScheme theme = erd.theme;
        // Dash lengths: 5 for the shared attribute-edge pattern, 4 for note edges that carry no
        // dash pattern of their own.
        Float dash = 5.0F;
        Float noteDash = 4.0F;
        StyleSheet styles = erd.styleSheet;
        DrawingBuilder builder = CanvasFactory.createCanvas("plantuml", diagram, layout);
        List nodes = diagram.nodes;
        // The map is presized from the node count through the helpers, and the next line raises
        // any smaller result to 16.
        int capacity = MapUtil.mapCapacity(CollectionUtils.collectionSizeOrDefault(nodes, 10));
        LinkedHashMap nodesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Indexes nodes by id so the edge pass can find each link's source and target. If two
        // nodes share an id, put keeps the later one.
        for (Object node : nodes) {
            String nodeId = ((DeploymentNode) node).id;
            nodesById.put(new NodeId(nodeId), node);
        }
        // Built once and shared by every edge that touches an attribute: width 1 with an even 5/5
        // dash.
        List attributeDash = CollectionUtils.listOf(new Float[]{dash, dash});
        StrokeStyle attributeEdgeStroke = new StrokeStyle(1.0F, attributeDash, 12);
        Iterator nodeIterator = nodes.iterator();
        VerticalAlignment middle;
        TextAlign center;
        // The alignments, the empty attribute name and the default 1.5 width are reset at the top
        // of each pass, before the exit test. That placement also means middle and center are
        // definitely assigned after the loop, where the edge labels use them.
        while (true) {
            boolean hasNext = nodeIterator.hasNext();
            middle = VerticalAlignment.Middle;
            center = TextAlign.Center;
            String attributeName = "";
            float strokeWidth = 1.5F;
            if (!hasNext) {
                break;
            }
            DeploymentNode node = (DeploymentNode) nodeIterator.next();
            // In compact mode attribute nodes get no shape here at all. Entities with details list
            // their rows inside the card instead.
            if (compact && ErdParser.isAttribute(node)) {
                continue;
            }
            Map nodeBounds = layout.nodeBounds;
            String nodeId = node.id;
            Map properties = node.properties;
            NodeStyle style = node.style;
            // A node with no bounds in the layout is skipped silently rather than drawn at some
            // default place.
            Bounds bounds = (Bounds) Lookups.getBounds(nodeId, nodeBounds);
            if (bounds == null) {
                continue;
            }
            Size size = bounds.size;
            Point2 origin = bounds.origin;
            int fill;
            // Notes take the note variants of fill, stroke and text color, and every other node
            // takes the plain ones. Key markers and style overrides below can still replace them.
            if (ErdParser.isNote(node)) {
                fill = styles.noteFill;
            } else {
                fill = styles.fill;
            }
            int baseStroke;
            if (ErdParser.isNote(node)) {
                baseStroke = styles.noteStroke;
            } else {
                baseStroke = styles.stroke;
            }
            int baseText;
            if (ErdParser.isNote(node)) {
                baseText = styles.noteText;
            } else {
                baseText = styles.text;
            }
            // Fill precedence is PK, then FK, then UK, then any other marker, then the base fill,
            // and an explicit style fill beats all of them. For example, markers ["FK", "PK"] give
            // the primary-key color at alpha 28, because PK is tested first. Unknown markers use
            // alpha 24.
            List keys = ErdParser.keyMarkers(node);
            Color fillOverride = style.fill;
            if (keys.contains("PK")) {
                fill = ErdParser.withAlpha(theme.primaryKey, 28);
            } else if (keys.contains("FK")) {
                fill = ErdParser.withAlpha(theme.foreignKey, 28);
            } else if (keys.contains("UK")) {
                fill = ErdParser.withAlpha(theme.uniqueKey, 28);
            } else if (!keys.isEmpty()) {
                fill = ErdParser.withAlpha(theme.otherKey, 24);
            }
            if (fillOverride != null) {
                fill = fillOverride.argb;
            }
            Color strokeOverride = style.stroke;
            // The stroke follows the same PK, FK, UK, other, base order, but uses the theme color
            // at full strength. A style stroke still overrides it.
            int strokeColor = keys.contains("PK") ? theme.primaryKey
                    : keys.contains("FK") ? theme.foreignKey
                    : keys.contains("UK") ? theme.uniqueKey : !keys.isEmpty() ? theme.otherKey : baseStroke;
            if (strokeOverride != null) {
                strokeColor = strokeOverride.argb;
            }
            Color textOverride = style.textColor;
            // Any key marker switches the text to the plain text color even on a note. An explicit
            // text color wins over both.
            int textColor = keys.isEmpty() ? baseText : styles.text;
            if (textOverride != null) {
                textColor = textOverride.argb;
            }
            // Width order: explicit style width, then 1.25 for attributes, then the 1.5 set at the
            // top of the loop.
            Float widthOverride = style.strokeWidth;
            if (widthOverride != null) {
                strokeWidth = widthOverride;
            } else if (ErdParser.isAttribute(node)) {
                strokeWidth = 1.25F;
            }
            float radius;
            // Attributes get pill-like corners of half the height, capped at 16. A height of 24
            // gives radius 12 and a height of 40 gives 16. Every other kind uses 4.
            if (ErdParser.isAttribute(node)) {
                radius = Math.min(size.height / 2.0F, 16.0F);
            } else {
                radius = 4.0F;
            }
            EntityDetails details;
            // Card details are only looked up in compact mode, so without that flag every entity
            // is a plain titled box.
            if (compact) {
                details = (EntityDetails) Lookups.getEntry(nodeId, erd.entityDetails);
            } else {
                details = null;
            }
            boolean note = ErdParser.isNote(node);
            VerticalAlignment top = VerticalAlignment.Top;
            TextAlign start = TextAlign.Start;
            if (note) {
                // Folded corner of the note
                float fold = Math.min(14.0F, Math.min(size.width * 0.18F, size.height * 0.28F));
                // Notes always use an 8 corner radius, ignoring the radius worked out above.
                builder.add(new FilledRect(bounds, fill, 8.0F, 1));
                StrokeStyle outline = new StrokeStyle(strokeWidth, null, 14);
                builder.add(new StrokedRect(bounds, outline, strokeColor, 8.0F, 2));
                // The fold is an open two-segment stroke: down from the top edge at right minus
                // fold, then across to the right edge. It is not a closed triangle.
                float foldStartX = bounds.right() - fold;
                float topY = origin.y;
                Point2 foldStart = new Point2(foldStartX, topY);
                MoveTo moveTo = new MoveTo(foldStart);
                float foldCornerX = bounds.right() - fold;
                float foldBottomY = fold + topY;
                Point2 foldCorner = new Point2(foldCornerX, foldBottomY);
                LineTo lineTo = new LineTo(foldCorner);
                float rightX = bounds.right();
                Point2 foldEnd = new Point2(rightX, foldBottomY);
                List segments = CollectionUtils.listOf(new PathSegment[]{moveTo, lineTo, new LineTo(foldEnd)});
                PathShape foldPath = new PathShape(segments);
                StrokeStyle foldStroke = new StrokeStyle(1.0F, null, 14);
                builder.add(new ArrowPathShape(foldPath, foldStroke, strokeColor, 3));
                // Note text is anchored at the top-left with a 12 inset and 10 down, and wraps
                // within the width minus 24. The continue keeps notes out of the branches below.
                String text = ErdParser.displayName(node);
                float textX = origin.x + 12.0F;
                Point2 textPosition = new Point2(textX, topY + 10.0F);
                FontSpec noteFont = erd.noteFont;
                Float maxWidth = size.width - 24.0F;
                builder.add(new TextShape(text, textPosition, noteFont, textColor, maxWidth, start, top, 4, 256));
                continue;
            }
            if (details != null) {
                // The card's box first, as every other node kind gets one.
                builder.add(new FilledRect(bounds, fill, radius, 1));
                builder.add(new StrokedRect(bounds, new StrokeStyle(strokeWidth, null, 14), strokeColor, radius, 2));
                float left = origin.x;
                float topY = origin.y;
                // The title is centered horizontally and its middle sits half the measured title
                // height below top plus 12. With top 100 and a title 18 high, it is centered at y
                // = 100 + 12 + 9 = 121.
                float titleX = GeometryUtils.centerX(bounds, left, 2.0F);
                float titleTop = topY + 12.0F;
                float titleHeight = details.titleSize.height;
                String title = details.title;
                Point2 titlePosition = new Point2(titleX, titleHeight / 2.0F + titleTop);
                FontSpec titleFont = erd.titleFont;
                Float titleMaxWidth = size.width - 36.0F;
                builder.add(new TextShape(title, titlePosition, titleFont, textColor, titleMaxWidth, center, middle, 3, 256));
                ArrayList rows = details.rows;
                if (!rows.isEmpty()) {
                    // The divider is only drawn when there are rows. It sits 5 below the title,
                    // inset 10 from both sides, and the first row starts 6 below it.
                    float dividerY = titleTop + titleHeight + 5.0F;
                    Point2 dividerStart = new Point2(left + 10.0F, dividerY);
                    MoveTo moveTo = new MoveTo(dividerStart);
                    float dividerEndX = bounds.right() - 10.0F;
                    Point2 dividerEnd = new Point2(dividerEndX, dividerY);
                    List segments = CollectionUtils.listOf(new PathSegment[]{moveTo, new LineTo(dividerEnd)});
                    PathShape divider = new PathShape(segments);
                    StrokeStyle defaultStroke = StrokeStyle.DEFAULT;
                    builder.add(new ArrowPathShape(divider, defaultStroke, strokeColor, 3));
                    float rowY = dividerY + 6.0F;
                    int rowCount = rows.size();
                    int rowIndex = 0;
                    while (rowIndex < rowCount) {
                        Object rowValue = rows.get(rowIndex);
                        rowIndex++;
                        AttributeRow row = (AttributeRow) rowValue;
                        float rowX = left + 12.0F;
                        Badge badge = row.badge;
                        // A badge box is the text extent plus 12 wide and plus 6 high, filled with
                        // the stroke color, and its text uses the fill color so the two swap. Row
                        // text then starts 8 past the badge. A 20-wide badge at left plus 12 gives
                        // a 32-wide box and text at left plus 52.
                        if (badge != null) {
                            TextExtent badgeSize = badge.size;
                            float badgeRight = badgeSize.width + rowX + 12.0F;
                            float badgeBottom = badgeSize.height + rowY + 6.0F;
                            Point2 badgeOrigin = new Point2(rowX, rowY);
                            Size badgeBox = new Size(badgeRight - rowX, badgeBottom - rowY);
                            Bounds badgeBounds = new Bounds(badgeOrigin, badgeBox);
                            builder.add(new FilledRect(badgeBounds, strokeColor, 8.0F, 3));
                            String badgeText = badge.text;
                            float badgeCenterX = GeometryUtils.centerX(badgeBounds, rowX, 2.0F);
                            float badgeCenterY = GeometryUtils.centerY(badgeBounds, rowY, 2.0F);
                            Point2 badgeCenter = new Point2(badgeCenterX, badgeCenterY);
                            FontSpec badgeFont = erd.badgeFont;
                            builder.add(new TextShape(badgeText, badgeCenter, badgeFont, fill, null, center, middle, 4, 272));
                            rowX = badgeBounds.right() + 8.0F;
                        }
                        String rowText = row.text;
                        Point2 rowPosition = new Point2(rowX, rowY);
                        FontSpec attributeFont = erd.attributeFont;
                        // Row text may run to 12 short of the right edge, measured from wherever
                        // the badge pushed rowX.
                        Float rowMaxWidth = bounds.right() - rowX - 12.0F;
                        builder.add(new TextShape(rowText, rowPosition, attributeFont, textColor, rowMaxWidth, start, top, 4, 256));
                        // Each row advances by its own measured height plus 6, so rows of
                        // different heights stack without overlap.
                        rowY += row.size.height + 6.0F;
                    }
                }
            } else if (ErdParser.isAttribute(node)) {
                builder.add(new FilledRect(bounds, fill, radius, 1));
                StrokeStyle outline = new StrokeStyle(strokeWidth, null, 14);
                builder.add(new StrokedRect(bounds, outline, strokeColor, radius, 2));
                // Attribute badges sit at the box's top-left, offset 8 by 6, padded 10 wide and 6
                // high, which is narrower than the 12 used for card badges.
                Badge badge = (Badge) Lookups.getEntry(nodeId, erd.attributeBadges);
                if (badge != null) {
                    float badgeX = origin.x + 8.0F;
                    float badgeY = origin.y + 6.0F;
                    TextExtent badgeSize = badge.size;
                    float badgeRight = badgeSize.width + badgeX + 10.0F;
                    float badgeBottom = badgeSize.height + badgeY + 6.0F;
                    Point2 badgeOrigin = new Point2(badgeX, badgeY);
                    Size badgeBox = new Size(badgeRight - badgeX, badgeBottom - badgeY);
                    Bounds badgeBounds = new Bounds(badgeOrigin, badgeBox);
                    builder.add(new FilledRect(badgeBounds, strokeColor, 8.0F, 3));
                    String badgeText = badge.text;
                    float badgeCenterX = GeometryUtils.centerX(badgeBounds, badgeX, 2.0F);
                    float badgeCenterY = GeometryUtils.centerY(badgeBounds, badgeY, 2.0F);
                    Point2 badgeCenter = new Point2(badgeCenterX, badgeCenterY);
                    FontSpec badgeFont = erd.badgeFont;
                    builder.add(new TextShape(badgeText, badgeCenter, badgeFont, fill, null, center, middle, 4, 272));
                }
                // The name comes from the attribute-name property. When that is missing or empty,
                // the display name is split at ':' by the helper, with the whole name as the
                // fallback, and then trimmed.
                String nameProperty = (String) properties.get("plantuml.erd.attribute.name");
                if (nameProperty != null) {
                    attributeName = nameProperty;
                }
                if (attributeName.length() == 0) {
                    String fullName = ErdParser.displayName(node);
                    attributeName = StringUtils.trim(StringUtils.substringAfter(fullName, ':', fullName)).toString();
                }
                String typeProperty = (String) properties.get("plantuml.erd.attribute.type");
                // A non-blank type property goes on a second line under the name. A blank one is
                // dropped so no empty line is added.
                StringBuilder nameBuilder = Lookups.builderOf(attributeName);
                if (typeProperty != null && !StringUtils.isBlank(typeProperty)) {
                    nameBuilder.append("\n");
                    nameBuilder.append(typeProperty);
                }
                String label = nameBuilder.toString();
                float labelX = GeometryUtils.centerX(bounds, origin.x, 2.0F);
                float labelY = GeometryUtils.centerY(bounds, origin.y, 2.0F);
                // With a badge the centered label moves 6 down so it clears the badge in the
                // top-left corner.
                float badgeOffset = badge != null ? 6.0F : 0.0F;
                Point2 labelPosition = new Point2(labelX, labelY + badgeOffset);
                FontSpec attributeFont = erd.attributeFont;
                Float maxWidth = size.width - 16.0F;
                builder.add(new TextShape(label, labelPosition, attributeFont, textColor, maxWidth, center, middle, 4, 256));
            } else if (ErdParser.isRelationship(node)) {
                // A Chen relationship: a diamond across its box, its name in the middle.
                float midX = GeometryUtils.centerX(bounds, origin.x, 2.0F);
                float midY = GeometryUtils.centerY(bounds, origin.y, 2.0F);
                PathShape diamond = new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(midX, origin.y)),
                        new LineTo(new Point2(bounds.right(), midY)), new LineTo(new Point2(midX, bounds.bottom())),
                        new LineTo(new Point2(origin.x, midY)), ClosePath.INSTANCE}));
                builder.add(new FilledPath(diamond, fill, 1));
                builder.add(new StrokedPath(diamond, new StrokeStyle(strokeWidth, null, 14), strokeColor, 2));
                // The name may only take half the box width, because the diamond narrows toward
                // its points.
                builder.add(new TextShape(ErdParser.displayName(node), new Point2(midX, midY), erd.titleFont, textColor, size.width / 2.0F,
                        center, middle, 3, 256));
            } else {
                // Every node that is not a note, card, attribute or relationship: a rounded box
                // with its display name centered in the title font, wrapping within the width
                // minus 16.
                builder.add(new FilledRect(bounds, fill, radius, 1));
                StrokeStyle outline = new StrokeStyle(strokeWidth, null, 14);
                builder.add(new StrokedRect(bounds, outline, strokeColor, radius, 2));
                String text = ErdParser.displayName(node);
                float textX = GeometryUtils.centerX(bounds, origin.x, 2.0F);
                float textY = GeometryUtils.centerY(bounds, origin.y, 2.0F);
                Point2 textPosition = new Point2(textX, textY);
                FontSpec titleFont = erd.titleFont;
                Float maxWidth = size.width - 16.0F;
                builder.add(new TextShape(text, textPosition, titleFont, textColor, maxWidth, center, middle, 3, 256));
            }
        }
        // Routes pair with diagram.links and with the edge labels by position. index advances for
        // every route, drawn or not, so a skipped route never shifts the pairing of later ones.
        Iterator routeIterator = ((Iterable) layout.routes).iterator();
        int index = 0;
        while (routeIterator.hasNext()) {
            int nextIndex = index + 1;
            EdgeCurve route = (EdgeCurve) routeIterator.next();
            List points = route.points;
            if (points.size() >= 2) {
                int count = points.size();
                // Presized to the point count. Bezier routes need fewer segments than that, and
                // straight routes need exactly that many.
                ArrayList segments = new ArrayList<>(count);
                Point2 startPoint = (Point2) points.get(0);
                segments.add(new MoveTo(startPoint));
                CurveKind routing = route.routing;
                switch (routing) {
                    case Bezier:
                        {
                            // Points after the start come in triples: two control points and an end point
                            int pointIndex = 1;
                            while (true) {
                                int endIndex = pointIndex + 2;
                                if (endIndex >= points.size()) {
                                    break;
                                }
                                Point2 control1 = (Point2) points.get(pointIndex);
                                Point2 control2 = (Point2) points.get(pointIndex + 1);
                                Point2 end = (Point2) points.get(endIndex);
                                segments.add(new CurveTo(control1, control2, end));
                                pointIndex += 3;
                            }
                            // Points left over after the last full triple end in one straight line
                            // to the final point. With 6 points, one curve uses points 1 to 3, and
                            // pointIndex 4 then adds a line to point 5, so point 4 is never used.
                            // With 4 points nothing is left over.
                            if (pointIndex < points.size()) {
                                Point2 last = (Point2) ListUtils.last(points);
                                segments.add(new LineTo(last));
                            }
                            break;
                        }
                    default:
                        {
                            int total = points.size();
                            for (int pointIndex = 1; pointIndex < total; pointIndex++) {
                                Point2 point = (Point2) points.get(pointIndex);
                                segments.add(new LineTo(point));
                            }
                            break;
                        }
                }
                PathShape path = new PathShape(segments);
                // A route with no link at its position is neither stroked nor labelled.
                DeploymentRelation link = (DeploymentRelation) ListUtils.getOrNull(index, diagram.links);
                if (link != null) {
                    ArrowDirection arrowHead = link.arrowHead;
                    Map linkProperties = link.properties;
                    Decoration decoration = link.decoration;
                    EdgeDefaults edgeStyle = link.style;
                    DeploymentNode from = (DeploymentNode) GeometryUtils.getNode(nodesById, link.source);
                    DeploymentNode to = (DeploymentNode) GeometryUtils.getNode(nodesById, link.target);
                    // Attribute and note edges are only recognized when the link has no
                    // decoration. A decorated link counts as an ordinary relation even when it
                    // reaches an attribute or note.
                    boolean touchesAttribute = decoration == null
                            && (from != null && ErdParser.isAttribute(from) || to != null && ErdParser.isAttribute(to));
                    boolean touchesNote = decoration == null
                            && (from != null && ErdParser.isNote(from) || to != null && ErdParser.isNote(to));
                    // In compact mode, edges to hidden attributes are dropped entirely: no stroke,
                    // arrow or label.
                    if (!compact || !touchesAttribute) {
                        Color colorOverride = edgeStyle.color;
                        List dashPattern = edgeStyle.dashPattern;
                        Float widthOverride = edgeStyle.width;
                        int color = styles.edgeColor.argb;
                        if (colorOverride != null) {
                            color = colorOverride.argb;
                        }
                        StrokeStyle stroke;
                        // Attribute edges ignore the link's own width and dashes and use the
                        // shared stroke. Note edges default to width 1 with a 4/4 dash. Other
                        // edges default to width 1.5 with the link's dash list as given.
                        if (touchesAttribute) {
                            stroke = attributeEdgeStroke;
                        } else if (touchesNote) {
                            float width = widthOverride != null ? widthOverride.floatValue() : 1.0F;
                            if (dashPattern == null) {
                                Float[] noteDashes = new Float[2];
                                noteDashes[1] = noteDashes[0] = noteDash;
                                dashPattern = CollectionUtils.listOf(noteDashes);
                            }
                            stroke = new StrokeStyle(width, dashPattern, 12);
                        } else {
                            float width = widthOverride != null ? widthOverride.floatValue() : 1.5F;
                            stroke = new StrokeStyle(width, dashPattern, 12);
                        }
                        builder.add(new ArrowPathShape(path, stroke, color, 0));
                        if (!touchesAttribute && !touchesNote && points.size() >= 2) {
                            String leftLabel = (String) linkProperties.get("plantuml.erd.relation.left");
                            if (leftLabel == null) {
                                leftLabel = "";
                            }
                            String rightLabel = (String) linkProperties.get("plantuml.erd.relation.right");
                            if (rightLabel == null) {
                                rightLabel = "";
                            }
                            // The left label is placed from the first two points and the right
                            // label from the last two, with the flag telling the helper which end
                            // it is placed at. A blank label is skipped.
                            if (!StringUtils.isBlank(leftLabel)) {
                                ErdParser.drawRelationLabel(builder, (Point2) ListUtils.first(points), (Point2) points.get(1), leftLabel, false, color);
                            }
                            if (!StringUtils.isBlank(rightLabel)) {
                                ErdParser.drawRelationLabel(builder, (Point2) ListUtils.last(points), (Point2) ListAccess.fromEnd(2, points), rightLabel, true, color);
                            }
                        }
                        // Arrow heads by ordinal: 0 draws none, 1 draws one at the end, 2 one at
                        // the start, and 3 one at each end. Any higher ordinal returns null from
                        // the whole method, so nothing built so far is returned.
                        if (arrowHead != ArrowDirection.None) {
                            Point2 beforeLast = (Point2) ListAccess.fromEnd(2, points);
                            Point2 last = (Point2) ListUtils.last(points);
                            Point2 second = (Point2) points.get(1);
                            Point2 first = (Point2) points.get(0);
                            int ordinal = arrowHead.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            Failures.unreachable();
                                            return null;
                                        }
                                        builder.add(ErdParser.arrowSegment(beforeLast, last, color));
                                        builder.add(ErdParser.arrowSegment(second, first, color));
                                    } else {
                                        builder.add(ErdParser.arrowSegment(second, first, color));
                                    }
                                } else {
                                    builder.add(ErdParser.arrowSegment(beforeLast, last, color));
                                }
                            }
                        }
                        // Only ordinary relations get a middle label. Its fill comes from the
                        // link's override, otherwise the stylesheet's label fill, and its border
                        // uses the edge color.
                        if (!touchesAttribute && !touchesNote) {
                            Color labelFillOverride = edgeStyle.labelFill;
                            int labelFill = labelFillOverride != null ? labelFillOverride.argb : styles.labelFill;
                            EdgeLabel label = (EdgeLabel) erd.edgeLabels.get(index);
                            // The anchor is the point at index size/2: for 5 points that is index
                            // 2, and for 4 points index 2 as well, the later of the two middle
                            // points.
                            Point2 middlePoint = (Point2) points.get(points.size() / 2);
                            int labelTextColor = erd.labelTextColor;
                            if (label != null) {
                                TextExtent labelSize = label.size;
                                // The label box is the text extent padded by 12 and 8 and centered
                                // on the anchor. A 40 by 14 label gives a 52 by 22 box from (x
                                // minus 26, y minus 11).
                                float boxWidth = labelSize.width + 12.0F;
                                float boxHeight = labelSize.height + 8.0F;
                                float midX = middlePoint.x;
                                float halfWidth = boxWidth / 2.0F;
                                float boxLeft = midX - halfWidth;
                                float midY = middlePoint.y;
                                float halfHeight = boxHeight / 2.0F;
                                float boxTop = midY - halfHeight;
                                Point2 boxOrigin = new Point2(boxLeft, boxTop);
                                Size boxSize = new Size(midX + halfWidth - boxLeft, midY + halfHeight - boxTop);
                                Bounds box = new Bounds(boxOrigin, boxSize);
                                builder.add(new FilledRect(box, labelFill, 6.0F, 4));
                                StrokeStyle defaultStroke = StrokeStyle.DEFAULT;
                                builder.add(new StrokedRect(box, defaultStroke, color, 6.0F, 5));
                                String labelText = label.text;
                                FontSpec labelFont = erd.labelFont;
                                builder.add(new TextShape(labelText, middlePoint, labelFont, labelTextColor, null, center, middle, 6, 272));
                            }
                        }
                    }
                }
            }
            index = nextIndex;
        }
        // All node shapes were added before any edge shape, in node order and then route order.
        return builder.build();
    }

    @Override
    public final Object render(Object first, Object second, Object third, Object fourth) {
        // Reads id and owner once per call. Each case then casts owner and whichever of the four
        // arguments it needs.
        int kind = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // Kind 0 resolves a typeface from family, weight, style and synthesis through
                    // the cache's resolver. Style and synthesis are passed as their int values.
                    TypefaceCache cache = (TypefaceCache) owner;
                    FontFamilySpec family = (FontFamilySpec) first;
                    FontWeightSpec weight = (FontWeightSpec) second;
                    FontStyleSpec style = (FontStyleSpec) third;
                    FontSynthesisSpec synthesis = (FontSynthesisSpec) fourth;
                    FontResolver resolver = cache.resolver;
                    int styleValue = style.value;
                    int synthesisValue = synthesis.value;
                    ResolvedTypeface result = ((DefaultFontResolver) resolver).resolve(family, weight, styleValue, synthesisValue);
                    Typeface typeface;
                    // A FixedTypeface result is returned directly and leaves the cache alone. Any
                    // other result is wrapped in a new holder, linked to the previous current one,
                    // stored as cache.current, and the new holder's value is returned.
                    if (!(result instanceof FixedTypeface)) {
                        TypefaceHolder current = cache.current;
                        Object value = (cache.current = new TypefaceHolder(result, current)).value;
                        typeface = (Typeface) value;
                    } else {
                        Object value = ((FixedTypeface) result).value;
                        typeface = (Typeface) value;
                    }
                    return typeface;
                }
            case 1:
                {
                    // Kind 1 ignores the first argument. It binds the factory's stored arguments
                    // into the query before wrapping it in a cursor, so the cursor is only created
                    // once binding is done.
                    QueryCursorFactory factory = (QueryCursorFactory) owner;
                    SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                    String editTable = (String) third;
                    SQLiteQuery query = (SQLiteQuery) fourth;
                    StatementBinder binder = new QueryBinder(Objects.requireNonNull(query));
                    BoundQuery bound = (BoundQuery) factory.query;
                    int length = bound.types.length;
                    // Index 0 is unused; arguments are bound from position 1
                    for (int i = 1; i < length; i++) {
                        int type = bound.types[i];
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        if (type == 5) {
                                            binder.bindNull(i);
                                        }
                                    } else {
                                        byte[] blob = bound.blobs[i];
                                        Objects.requireNonNull(blob);
                                        binder.bindBlob(i, blob);
                                    }
                                } else {
                                    String text = bound.strings[i];
                                    Objects.requireNonNull(text);
                                    binder.bindString(i, text);
                                }
                            } else {
                                binder.bindDouble(bound.doubles[i], i);
                            }
                        } else {
                            binder.bindLong(i, bound.longs[i]);
                        }
                    }
                    // Uses the platform SQLiteCursor constructor with the same driver, table name
                    // and query that were just bound.
                    return new SQLiteCursor(driver, editTable, query);
                }
            case 2:
                {
                    // Kind 2 ignores the second argument, and the fourth must be a non-null
                    // Integer because it is unboxed.
                    ComposableContent content = (ComposableContent) owner;
                    ContentScope scope = (ContentScope) first;
                    CompositionWriter composer = (CompositionWriter) third;
                    int changed = (Integer) fourth;
                    // If neither bit of 6 is set, bit 4 is added when the composer reports the
                    // scope as changed, and bit 2 otherwise. For example, changed 0 with an
                    // unchanged scope becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // The composer decides from bit 1 and from whether bits 0x83 equal 130. It
                    // then either runs the content with only bits 0xe passed on, or skips to the
                    // end of the group.
                    if (composer.shouldExecute(changed & 1, (changed & 0x83) != 130)) {
                        content.content(scope, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3 draws an activity diagram: groups first, then nodes by shape, then
                    // edges with arrow heads and optional text labels. Colors come from each
                    // node's style, otherwise the palette, and fonts from the rules resolved for
                    // the source.
                    ActivityDiagramBuilder context = (ActivityDiagramBuilder) owner;
                    int shadowColor = context.shadowColor;
                    DiagramSource2 source = (DiagramSource2) first;
                    DeploymentDiagram diagram = (DeploymentDiagram) second;
                    LayoutResult layout = (LayoutResult) third;
                    ActivityStyle rules = context.resolveStyles(source);
                    StatePalette palette = context.palette;
                    DrawingBuilder builder = CanvasFactory.createCanvas("plantuml", diagram, layout);
                    // Groups are added before any node, so node shapes come after group shapes in
                    // the drawing.
                    for (ClusterNode group : (List<ClusterNode>) diagram.groups) {
                        context.drawGroup(group, layout.groupBounds, builder);
                    }
                    Iterator nodeIterator = diagram.nodes.iterator();
                    TextAlign center;
                    while (true) {
                        boolean hasNext = nodeIterator.hasNext();
                        center = TextAlign.Center;
                        if (!hasNext) {
                            break;
                        }
                        DeploymentNode node = (DeploymentNode) nodeIterator.next();
                        Map nodeBounds = layout.nodeBounds;
                        String nodeId = node.id;
                        NodeStyle style = node.style;
                        Bounds bounds = (Bounds) Lookups.getBounds(nodeId, nodeBounds);
                        if (bounds == null) {
                            continue;
                        }
                        Size size = bounds.size;
                        Point2 origin = bounds.origin;
                        Color fillOverride = style.fill;
                        Float widthOverride = style.strokeWidth;
                        int fill;
                        if (fillOverride != null) {
                            fill = fillOverride.argb;
                        } else {
                            fill = palette.fill;
                        }
                        Color strokeOverride = style.stroke;
                        int stroke = strokeOverride != null ? strokeOverride.argb : palette.stroke;
                        Color textOverride = style.textColor;
                        int textColor;
                        if (textOverride != null) {
                            textColor = textOverride.argb;
                        } else {
                            textColor = palette.text;
                        }
                        // The rules-based override supplies the shadow flag and may change both
                        // fonts. Only an explicit TRUE draws a shadow, so null means none.
                        NodeStyleOverride override = ActivityDiagramBuilder.styleFor(node, rules);
                        Boolean shadow = override.shadow;
                        FontSpec titleFont = ActivityDiagramBuilder.fontFor(override, context.titleFont);
                        FontSpec smallFont = ActivityDiagramBuilder.fontFor(override, context.smallFont);
                        NodeShape shape = node.shape;
                        // The initial node is a filled box with corner radius half its width,
                        // round when the box is square. A shadow is the same shape moved 4 right
                        // and 4 down and added first.
                        if (Equality.same(shape, InitialShape.INSTANCE)) {
                            if (Equality.same(shadow, Boolean.TRUE)) {
                                float shadowLeft = origin.x + 4.0F;
                                float shadowTop = origin.y + 4.0F;
                                float shadowRight = bounds.right() + 4.0F;
                                float shadowBottom = bounds.bottom() + 4.0F;
                                Point2 shadowOrigin = new Point2(shadowLeft, shadowTop);
                                Size shadowSize = new Size(shadowRight - shadowLeft, shadowBottom - shadowTop);
                                Bounds shadowBounds = new Bounds(shadowOrigin, shadowSize);
                                float shadowRadius = size.width / 2.0F;
                                builder.add(new FilledRect(shadowBounds, shadowColor, shadowRadius, 2));
                            }
                            float radius = size.width / 2.0F;
                            builder.add(new FilledRect(bounds, fill, radius, 2));
                        } else if (Equality.same(shape, FinalShape.INSTANCE)) {
                            if (Equality.same(shadow, Boolean.TRUE)) {
                                float shadowLeft = origin.x + 4.0F;
                                float shadowTop = origin.y + 4.0F;
                                float shadowRight = bounds.right() + 4.0F;
                                float shadowBottom = bounds.bottom() + 4.0F;
                                Point2 shadowOrigin = new Point2(shadowLeft, shadowTop);
                                Size shadowSize = new Size(shadowRight - shadowLeft, shadowBottom - shadowTop);
                                Bounds shadowBounds = new Bounds(shadowOrigin, shadowSize);
                                float shadowRadius = size.width / 2.0F;
                                builder.add(new FilledRect(shadowBounds, shadowColor, shadowRadius, 2));
                            }
                            // The final node is a stroked outer ring plus a filled inner disc
                            // inset 4 on every side, both in the stroke color. On a 20-wide node
                            // the disc is 12 wide with radius 6.
                            StrokeStyle outline = new StrokeStyle(widthOverride != null ? widthOverride.floatValue() : 1.5F, null, 14);
                            float radius = size.width / 2.0F;
                            builder.add(new StrokedRect(bounds, outline, stroke, radius, 2));
                            float innerLeft = origin.x + 4.0F;
                            float innerTop = origin.y + 4.0F;
                            float innerRight = bounds.right() - 4.0F;
                            float innerBottom = bounds.bottom() - 4.0F;
                            Point2 innerOrigin = new Point2(innerLeft, innerTop);
                            float innerWidth;
                            Size innerSize = new Size(innerWidth = innerRight - innerLeft, innerBottom - innerTop);
                            Bounds inner = new Bounds(innerOrigin, innerSize);
                            builder.add(new FilledRect(inner, stroke, innerWidth / 2.0F, 3));
                        } else {
                            // Bar nodes skip this block. Every other shape is drawn here, and the
                            // continue at its end keeps them out of the bar code.
                            if (!Equality.same(shape, BarShape.INSTANCE)) {
                                // Choice nodes are a diamond through the box's edge midpoints,
                                // filled and then outlined, with the name centered.
                                if (Equality.same(shape, ChoiceShape.INSTANCE)) {
                                    float left = origin.x;
                                    float topY = origin.y;
                                    float midX = GeometryUtils.centerX(bounds, left, 2.0F);
                                    float midY = GeometryUtils.centerY(bounds, topY, 2.0F);
                                    Point2 topPoint = new Point2(midX, topY);
                                    MoveTo moveTo = new MoveTo(topPoint);
                                    float right = bounds.right();
                                    Point2 rightPoint = new Point2(right, midY);
                                    LineTo toRight = new LineTo(rightPoint);
                                    float bottom = bounds.bottom();
                                    Point2 bottomPoint = new Point2(midX, bottom);
                                    LineTo toBottom = new LineTo(bottomPoint);
                                    Point2 leftPoint = new Point2(left, midY);
                                    LineTo toLeft = new LineTo(leftPoint);
                                    PathSegment[] diamondSegments = new PathSegment[5];
                                    diamondSegments[0] = moveTo;
                                    diamondSegments[1] = toRight;
                                    diamondSegments[2] = toBottom;
                                    diamondSegments[3] = toLeft;
                                    ClosePath close = (ClosePath) (diamondSegments[4] = ClosePath.INSTANCE);
                                    List diamondList = CollectionUtils.listOf(diamondSegments);
                                    PathShape diamond = new PathShape(diamondList);
                                    // The shadow diamond is the same four points moved by 4 on
                                    // both axes, closed with the same close segment.
                                    if (Equality.same(shadow, Boolean.TRUE)) {
                                        float shadowMidX = midX + 4.0F;
                                        Point2 shadowTopPoint = new Point2(shadowMidX, topY + 4.0F);
                                        MoveTo shadowMove = new MoveTo(shadowTopPoint);
                                        float shadowRight = bounds.right();
                                        float shadowMidY = midY + 4.0F;
                                        Point2 shadowRightPoint = new Point2(shadowRight + 4.0F, shadowMidY);
                                        LineTo toShadowRight = new LineTo(shadowRightPoint);
                                        float shadowBottom = bounds.bottom();
                                        Point2 shadowBottomPoint = new Point2(shadowMidX, shadowBottom + 4.0F);
                                        LineTo toShadowBottom = new LineTo(shadowBottomPoint);
                                        Point2 shadowLeftPoint = new Point2(left + 4.0F, shadowMidY);
                                        List shadowList = CollectionUtils.listOf(new PathSegment[]{shadowMove, toShadowRight, toShadowBottom, new LineTo(shadowLeftPoint), close});
                                        PathShape shadowPath = new PathShape(shadowList);
                                        builder.add(new FilledPath(shadowPath, shadowColor, 2));
                                    }
                                    builder.add(new FilledPath(diamond, fill, 2));
                                    StrokeStyle outline = new StrokeStyle(widthOverride != null ? widthOverride.floatValue() : 1.5F, null, 14);
                                    builder.add(new ArrowPathShape(diamond, outline, stroke, 3));
                                    ActivityDiagramBuilder.drawCenteredText(ActivityDiagramBuilder.displayName(node), bounds, textColor, titleFont, builder);
                                } else if (Equality.same(shape, BoxShape.INSTANCE)) {
                                    if (Equality.same(shadow, Boolean.TRUE)) {
                                        float shadowLeft = origin.x + 4.0F;
                                        float shadowTop = origin.y + 4.0F;
                                        float shadowRight = bounds.right() + 4.0F;
                                        float shadowBottom = bounds.bottom() + 4.0F;
                                        Point2 shadowOrigin = new Point2(shadowLeft, shadowTop);
                                        Size shadowSize = new Size(shadowRight - shadowLeft, shadowBottom - shadowTop);
                                        Bounds shadowBounds = new Bounds(shadowOrigin, shadowSize);
                                        builder.add(new FilledRect(shadowBounds, shadowColor, 4.0F, 2));
                                    }
                                    builder.add(new FilledRect(bounds, fill, 4.0F, 2));
                                    StrokeStyle outline = new StrokeStyle(widthOverride != null ? widthOverride.floatValue() : 1.5F, null, 14);
                                    builder.add(new StrokedRect(bounds, outline, stroke, 4.0F, 3));
                                    ActivityDiagramBuilder.drawCenteredText(ActivityDiagramBuilder.displayName(node), bounds, textColor, titleFont, builder);
                                } else {
                                    if (Equality.same(shadow, Boolean.TRUE)) {
                                        float shadowLeft = origin.x + 4.0F;
                                        float shadowTop = origin.y + 4.0F;
                                        float shadowRight = bounds.right() + 4.0F;
                                        float shadowBottom = bounds.bottom() + 4.0F;
                                        Point2 shadowOrigin = new Point2(shadowLeft, shadowTop);
                                        Size shadowSize = new Size(shadowRight - shadowLeft, shadowBottom - shadowTop);
                                        Bounds shadowBounds = new Bounds(shadowOrigin, shadowSize);
                                        builder.add(new FilledRect(shadowBounds, shadowColor, 10.0F, 2));
                                    }
                                    builder.add(new FilledRect(bounds, fill, 10.0F, 2));
                                    StrokeStyle outline = new StrokeStyle(widthOverride != null ? widthOverride.floatValue() : 1.5F, null, 14);
                                    builder.add(new StrokedRect(bounds, outline, stroke, 10.0F, 3));
                                    ActivityDiagramBuilder.drawCenteredText(ActivityDiagramBuilder.displayName(node), bounds, textColor, titleFont, builder);
                                }
                                continue;
                            }
                            // Bars: an unlabelled bar fills its whole box with the stroke color. A
                            // labelled one fills only a 10-high strip at the bottom and puts the
                            // text at the top.
                            String label = ActivityDiagramBuilder.displayName(node);
                            if (StringUtils.isBlank(label)) {
                                if (Equality.same(shadow, Boolean.TRUE)) {
                                    float shadowLeft = origin.x + 4.0F;
                                    float shadowTop = origin.y + 4.0F;
                                    float shadowRight = bounds.right() + 4.0F;
                                    float shadowBottom = bounds.bottom() + 4.0F;
                                    Point2 shadowOrigin = new Point2(shadowLeft, shadowTop);
                                    Size shadowSize = new Size(shadowRight - shadowLeft, shadowBottom - shadowTop);
                                    Bounds shadowBounds = new Bounds(shadowOrigin, shadowSize);
                                    builder.add(new FilledRect(shadowBounds, shadowColor, 2.0F, 2));
                                }
                                builder.add(new FilledRect(bounds, stroke, 2.0F, 2));
                            } else {
                                // Labelled bar: the bar sits at the bottom, the label above it
                                float barTop = bounds.bottom() - 10.0F;
                                float left = origin.x;
                                float right = bounds.right();
                                float bottom = bounds.bottom();
                                Point2 barOrigin = new Point2(left, barTop);
                                Size barSize = new Size(right - left, bottom - barTop);
                                Bounds bar = new Bounds(barOrigin, barSize);
                                if (Equality.same(shadow, Boolean.TRUE)) {
                                    float shadowLeft = left + 4.0F;
                                    float shadowTop = barTop + 4.0F;
                                    float shadowRight = bar.right() + 4.0F;
                                    float shadowBottom = bar.bottom() + 4.0F;
                                    Point2 shadowOrigin = new Point2(shadowLeft, shadowTop);
                                    Size shadowSize = new Size(shadowRight - shadowLeft, shadowBottom - shadowTop);
                                    Bounds shadowBounds = new Bounds(shadowOrigin, shadowSize);
                                    builder.add(new FilledRect(shadowBounds, shadowColor, 2.0F, 2));
                                }
                                builder.add(new FilledRect(bar, stroke, 2.0F, 2));
                                float labelX = GeometryUtils.centerX(bounds, origin.x, 2.0F);
                                float labelY = origin.y + 2.0F;
                                Point2 labelPosition = new Point2(labelX, labelY);
                                VerticalAlignment top = VerticalAlignment.Top;
                                // The bar label uses the small font in the stroke color, centered
                                // horizontally and 2 below the top.
                                builder.add(new TextShape(label, labelPosition, smallFont, stroke, null, center, top, 4, 272));
                            }
                        }
                    }
                    // Routes pair with diagram.links by position. A route without a link, or with
                    // fewer than two points, draws nothing, but index still advances.
                    Iterator routeIterator = ((Iterable) layout.routes).iterator();
                    int index = 0;
                    while (routeIterator.hasNext()) {
                        int nextIndex = index + 1;
                        EdgeCurve route = (EdgeCurve) routeIterator.next();
                        DeploymentRelation link = (DeploymentRelation) ListUtils.getOrNull(index, diagram.links);
                        if (link != null) {
                            EdgeDefaults edgeStyle = link.style;
                            List points = route.points;
                            if (points.size() >= 2) {
                                // Same path building as the ERD edges: Bezier triples with a
                                // trailing straight line for leftovers, or one straight line per
                                // point.
                                ArrayList segments = new ArrayList<>();
                                Point2 startPoint = (Point2) points.get(0);
                                segments.add(new MoveTo(startPoint));
                                CurveKind routing = route.routing;
                                switch (routing) {
                                    case Bezier:
                                        {
                                            int pointIndex = 1;
                                            while (true) {
                                                int endIndex = pointIndex + 2;
                                                if (endIndex >= points.size()) {
                                                    break;
                                                }
                                                Point2 control1 = (Point2) points.get(pointIndex);
                                                Point2 control2 = (Point2) points.get(pointIndex + 1);
                                                Point2 end = (Point2) points.get(endIndex);
                                                segments.add(new CurveTo(control1, control2, end));
                                                pointIndex += 3;
                                            }
                                            if (pointIndex < points.size()) {
                                                Point2 last = (Point2) ListUtils.last(points);
                                                segments.add(new LineTo(last));
                                            }
                                            break;
                                        }
                                    default:
                                        {
                                            int total = points.size();
                                            for (int pointIndex = 1; pointIndex < total; pointIndex++) {
                                                Point2 point = (Point2) points.get(pointIndex);
                                                segments.add(new LineTo(point));
                                            }
                                            break;
                                        }
                                }
                                Color colorOverride = edgeStyle.color;
                                int color;
                                if (colorOverride != null) {
                                    color = colorOverride.argb;
                                } else {
                                    color = palette.edge;
                                }
                                PathShape path = new PathShape(segments);
                                Float width;
                                // Edge width defaults to 1.5, and the link's dash list passes
                                // through unchanged.
                                StrokeStyle stroke = new StrokeStyle((width = edgeStyle.width) != null ? width.floatValue() : 1.5F, edgeStyle.dashPattern, 12);
                                builder.add(new ArrowPathShape(path, stroke, color, 1));
                                // Arrow head along the direction of the last segment
                                Point2 beforeLast = (Point2) points.get(points.size() - 2);
                                Point2 last = (Point2) ListUtils.last(points);
                                float dx = last.x - beforeLast.x;
                                float lastY = last.y;
                                float dy = lastY - beforeLast.y;
                                // The head is two 8-long wings set back from the last point along
                                // the final segment. With the last point (100,50) and the one
                                // before it (100,0), the length is 50, the base is (100,42), and
                                // the wings are (96,42) and (104,42).
                                float length = (float) Math.sqrt(dy * dy + dx * dx);
                                Float boxedLength = length;
                                // A final segment shorter than 0.0001, which includes NaN, would
                                // divide by nearly zero. Such edges get a zero-length path at the
                                // end point instead.
                                if (!(length > 0.0001F)) {
                                    boxedLength = null;
                                }
                                ArrowPathShape arrow;
                                if (boxedLength != null) {
                                    float distance = boxedLength;
                                    float unitY = dy / distance;
                                    float lastX = last.x;
                                    float backX = dx / distance * 8.0F;
                                    float baseX = lastX - backX;
                                    float baseY = lastY - unitY * 8.0F;
                                    float normalX = -unitY * 8.0F * 0.5F;
                                    float normalY = backX * 0.5F;
                                    Point2 wingA = new Point2(baseX + normalX, baseY + normalY);
                                    Point2 wingB = new Point2(baseX - normalX, baseY - normalY);
                                    List arrowSegments = CollectionUtils.listOf(new PathSegment[]{new MoveTo(wingA), new LineTo(last), new LineTo(wingB)});
                                    PathShape arrowPath = new PathShape(arrowSegments);
                                    StrokeStyle arrowStroke = new StrokeStyle(1.5F, null, 14);
                                    arrow = new ArrowPathShape(arrowPath, arrowStroke, color, 3);
                                } else {
                                    List arrowSegments = CollectionUtils.listOf(new PathSegment[]{new MoveTo(last), new LineTo(last)});
                                    PathShape arrowPath = new PathShape(arrowSegments);
                                    StrokeStyle arrowStroke = new StrokeStyle(1.0F, null, 14);
                                    arrow = new ArrowPathShape(arrowPath, arrowStroke, color, 3);
                                }
                                builder.add(arrow);
                                Decoration decoration = link.decoration;
                                TextLabel textDecoration;
                                // Only a TextLabel supplies label text. Any other decoration,
                                // or none, draws no label.
                                if (decoration instanceof TextLabel) {
                                    textDecoration = (TextLabel) decoration;
                                } else {
                                    textDecoration = null;
                                }
                                String text;
                                if (textDecoration != null) {
                                    text = textDecoration.text;
                                } else {
                                    text = null;
                                }
                                if (text == null) {
                                    text = "";
                                }
                                // Non-empty text is placed at the middle route point, 4 above it
                                // and bottom-aligned, so it sits above the line.
                                if (text.length() > 0) {
                                    Point2 middlePoint = (Point2) points.get(points.size() / 2);
                                    float midX = middlePoint.x;
                                    float aboveY = middlePoint.y - 4.0F;
                                    Point2 labelPosition = new Point2(midX, aboveY);
                                    FontSpec labelFont = context.smallFont;
                                    int labelColor = palette.text;
                                    VerticalAlignment bottom = VerticalAlignment.Bottom;
                                    builder.add(new TextShape(text, labelPosition, labelFont, labelColor, null, center, bottom, 4, 272));
                                }
                            }
                        }
                        index = nextIndex;
                    }
                    return builder.build();
                }
            case 4:
                {
                    // The ditaa renderer's pipeline passes its own render step under this kind too
                    // (merged variant numbers): it draws through its canvas. (diag4)
                    if (owner instanceof PlantUmlDiagramRenderer) {
                        return ((PlantUmlDiagramRenderer) owner).canvas.render((DeploymentDiagram) first, (LayoutResult) third);
                    }
                    // Any other owner for kind 4 must be a ShapeDiagramRenderer. Its painter gets
                    // the diagram and layout, and the second and fourth arguments go unused.
                    ShapeDiagramRenderer renderer = (ShapeDiagramRenderer) owner;
                    DeploymentDiagram diagram = (DeploymentDiagram) first;
                    LayoutResult layout = (LayoutResult) third;
                    return renderer.painter.paint(diagram, layout);
                }
            case 5:
                // The ERD routine gets all four arguments in order: diagram, an unread value,
                // layout and the compact flag.
                return renderErdEntities(first, second, third, fourth);
            case 6:
                {
                    // Kind 6 uses the same diagram and layout pair as kind 4, handed to a text
                    // renderer's painter.
                    TextDiagramRenderer renderer = (TextDiagramRenderer) owner;
                    DeploymentDiagram diagram = (DeploymentDiagram) first;
                    LayoutResult layout = (LayoutResult) third;
                    return renderer.painter.paint(diagram, layout);
                }
            default:
                {
                    // Default kind: treats a pointer event as a selection update. The first
                    // argument is unboxed, so it must be a non-null Boolean.
                    SelectionController controller = (SelectionController) owner;
                    boolean active = (Boolean) first;
                    NodeCoordinates coordinates = (NodeCoordinates) second;
                    PointerPosition position = (PointerPosition) third;
                    SelectionAdjustment adjustment = (SelectionAdjustment) fourth;
                    long packedSize = coordinates.size();
                    // The packed size splits into its high and low 32 bits, which become the
                    // area's third and fourth arguments from origin (0,0). A packed
                    // 0x0000006400000032 gives 100 and 50.
                    Area area = new Area(0.0F, 0.0F, (int) (packedSize >> 32), (int) (packedSize & 0xffffffffL));
                    // A position outside the area is clamped into it before the controller
                    // converts it to an offset.
                    boolean inside = AreaMath.contains(position.packedOffset, area);
                    long rawOffset = position.packedOffset;
                    long offset = controller.offsetFor(coordinates, !inside ? OffsetMath.clamp(rawOffset, area) : rawOffset);
                    // Skip the unspecified (NaN, NaN) offset
                    if ((0x7fffffff7fffffffL & offset) != 9205357640488583168L) {
                        // Order: set the active flag, clear the drag origin, update the selection
                        // with the same sentinel as the second offset, trigger feedback, stop
                        // dragging, refresh, then mark the selection changed.
                        controller.setActive(active);
                        controller.dragOrigin = null;
                        controller.updateSelection(offset, 9205357640488583168L, false, adjustment);
                        Feedback.trigger(controller.feedbackTarget);
                        controller.dragging = false;
                        controller.refresh();
                        controller.selectionChanged = true;
                    }
                    return unit;
                }
        }
    }
}
