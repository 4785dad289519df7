/*
 * Implements a two-argument callback whose behavior is chosen by the integer kind fixed at
 * construction, with the shared state object cast to a different type in each branch. Three
 * branches turn a diagram and its computed layout into drawing commands through one
 * DrawingBuilder: requirement diagrams, entity-relationship diagrams and style-sheet driven panel
 * diagrams. The requirement and ER branches draw every node that has bounds, then walk the layout
 * routes and pair route i with relation i. Most other branches are Compose callbacks that take a
 * Composer plus change flags and either emit content or skip their group. The rest are small
 * handlers for rectangle tests, error events, time windows, grid columns, sheet anchors and
 * snapshot change notification.
 */
package unnamed;

import kotlin.Unit;
import kotlin.text.StringsKt;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Both fields are final, so each instance keeps one kind and one state for its lifetime. The three
 * constructors differ only in which extra argument they discard.
 */
public final class DiagramRenderer implements ComposableFunction {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which reads a background color.
     */
    public final int kind;
    /**
     * Payload whose expected type depends on kind. If kind and state do not match, the cast inside
     * the chosen branch throws ClassCastException.
     */
    public final Object state;

    /**
     * Discards the leading int and keeps kind and state.
     */
    public DiagramRenderer(int ignored, int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Builds the drawing for a requirement diagram. Every element with layout bounds is added
     * first, then every routed edge, all into one builder whose built result is returned. Element
     * styling comes from the node's decoration overrides first, then from its requirement
     * properties, then from the renderer's default settings.
     */
    private final Object drawRequirements(Object first, Object second) {
        RequirementDiagramRenderer renderer = (RequirementDiagramRenderer) this.state;
        TextMeasurer measurer = renderer.measurer;
        DeploymentDiagram diagram = (DeploymentDiagram) first;
        LayoutResult layout = (LayoutResult) second;
        // getClass on both arguments acts only as a null check, so a null diagram or layout throws
        // NullPointerException before anything is built.
        diagram.getClass();
        layout.getClass();
        ColorScheme theme = renderer.theme;
        DefaultStyle settings = renderer.settings;
        // The builder is created from the same diagram and layout that the loops below read.
        // Commands are appended in the order the loops produce them.
        DrawingBuilder builder = CanvasFactory.create("mermaid", diagram, layout);
        // Nodes are processed in diagram element order. Each one gets its shape and its text
        // before the next node starts.
        Iterator nodes = diagram.elements.iterator();
        HAlign alignCenter = HAlign.Center;
        while (nodes.hasNext()) {
            // Both defaults are reset at the start of every node, so a width or color chosen for
            // one node never carries over into the next.
            float strokeWidth = 1.5F;
            int stroke = -1854655;
            DeploymentNode node = (DeploymentNode) nodes.next();
            Map nodeBounds = layout.nodeBounds;
            String id = node.id;
            Map properties = node.properties;
            ElementDecoration decoration = node.decoration;
            // A node without bounds in the layout is skipped entirely: no shape, no box and no
            // label.
            Bounds bounds = (Bounds) MapUtils.lookup(id, nodeBounds);
            if (bounds == null) {
                continue;
            }
            Size3 size = bounds.size;
            Point2 origin = bounds.origin;
            ColorValue fillOverride = decoration.fill;
            int fill;
            // Fill precedence is an explicit decoration fill, then the element kind, then the risk
            // property. Elements get their color at alpha 32 and known risks get tints at alpha
            // 28. Everything else gets the settings fill at alpha 255.
            if (fillOverride != null) {
                fill = fillOverride.argb;
            } else if (ComposeUtils.areEqual(properties.get("mermaid.requirement.kind"), "element")) {
                fill = RequirementDiagramRenderer.withAlpha(theme.elementColor, 32);
            } else {
                String risk = (String) properties.get("mermaid.requirement.risk");
                // Risk is lowercased with Locale.ROOT, so 'High' and 'HIGH' both match 'high'
                // whatever the device locale. An unknown value such as 'critical' falls to the
                // default fill.
                String riskKey = risk != null ? risk.toLowerCase(Locale.ROOT) : null;
                if (riskKey != null) {
                    switch (riskKey) {
                        case "high":
                            fill = RequirementDiagramRenderer.withAlpha(theme.alertColor, 28);
                            break;
                        case "low":
                            fill = RequirementDiagramRenderer.withAlpha(theme.functionalColor, 28);
                            break;
                        case "medium":
                            fill = RequirementDiagramRenderer.withAlpha(theme.performanceColor, 28);
                            break;
                        default:
                            fill = RequirementDiagramRenderer.withAlpha(settings.fillColor, 255);
                            break;
                    }
                } else {
                    fill = RequirementDiagramRenderer.withAlpha(settings.fillColor, 255);
                }
            }
            // Stroke precedence mirrors the fill: decoration override first, then element kind,
            // then the requirement type.
            ColorValue strokeOverride = decoration.stroke;
            if (strokeOverride != null) {
                stroke = strokeOverride.argb;
            } else if (ComposeUtils.areEqual((String) properties.get("mermaid.requirement.kind"), "element")) {
                stroke = theme.elementColor;
            } else {
                // Unlike risk, the requirement type is matched case-sensitively.
                // 'PerformanceRequirement' with a capital P reaches the default branch and gets
                // the settings stroke color.
                String type = (String) properties.get("mermaid.requirement.type");
                if (type != null) {
                    switch (type) {
                        case "physicalRequirement":
                            stroke = theme.elementColor;
                            break;
                        case "interfaceRequirement":
                            stroke = theme.interfaceColor;
                            break;
                        case "performanceRequirement":
                            stroke = theme.performanceColor;
                            break;
                        // This case only null-checks theme and leaves stroke at the literal
                        // assigned at the top of the loop.
                        case "designConstraint":
                            theme.getClass();
                            break;
                        case "functionalRequirement":
                            stroke = theme.functionalColor;
                            break;
                        default:
                            stroke = settings.strokeColor;
                            break;
                    }
                } else {
                    stroke = settings.strokeColor;
                }
            }
            ColorValue textOverride = decoration.textColor;
            // Text color is either the decoration override or the settings text color; requirement
            // properties never change it.
            int textColor = textOverride != null ? textOverride.argb : settings.textColor;
            Float widthOverride = decoration.strokeWidth;
            strokeWidth = widthOverride != null ? widthOverride.floatValue() : strokeWidth;
            // The outline stroke uses the override width or the 1.5 default.
            StrokeStyle nodeStroke = new StrokeStyle(strokeWidth, null, 14);
            HashMap boxes = renderer.boxes;
            // When the renderer holds a precomputed box for this node id, the header and body box
            // layout is used. The continue at its end skips the generic shape and the markup label
            // path below.
            RequirementBox box = (RequirementBox) MapUtils.lookupOrNull(node.id, boxes);
            HAlign alignStart = HAlign.Start;
            VerticalAlignment alignTop = VerticalAlignment.Top;
            if (box != null) {
                float radius = box.cornerRadius;
                ArrayList bodyRows = box.bodyRows;
                // Fill and outline share the box's corner radius, so their edges coincide.
                builder.add(new FillRectCommand(bounds, fill, radius, 1));
                builder.add(new LineElement(bounds, nodeStroke, stroke, box.cornerRadius, 2));
                float top = origin.y;
                float left = origin.x;
                float centerX = MathUtils.centerX(bounds, left, 2.0F);
                Iterator headerRows = box.headerRows.iterator();
                // Header rows stack downward from 10 units below the top, each centered and
                // limited to the box width minus 20. For example, rows 14 and 12 high in a box at
                // y=100 are placed at 110 and 124.
                float rowY = 10.0F + top;
                while (headerRows.hasNext()) {
                    BoxRow row = (BoxRow) headerRows.next();
                    Point2 position = new Point2(centerX, rowY);
                    Float maxWidth = size.width - 20.0F;
                    builder.add(new TextShape(row.text, position, row.font, textColor, maxWidth, alignCenter, alignTop, 3, 256));
                    rowY += row.height;
                }
                // The divider and body rows appear only when there is body content. The divider
                // sits at the box's precomputed dividerOffset below the top and spans the full box
                // width with a 1.0 stroke.
                if (!bodyRows.isEmpty()) {
                    float dividerY = top + box.dividerOffset;
                    MoveTo dividerStart = new MoveTo(new Point2(left, dividerY));
                    float right = bounds.getRight();
                    List segments = CollectionUtils.listOf(new PathSegment[]{dividerStart, new LineTo(new Point2(right, dividerY))});
                    PathShape divider = new PathShape(segments);
                    StrokeStyle thinStroke = new StrokeStyle(1.0F, null, 14);
                    builder.add(new ArrowPathShape(divider, thinStroke, stroke, 2));
                    // Body rows start 8 below the divider. They are left-aligned at the padding
                    // inset and limited to the width minus the padding on both sides: a 200-wide
                    // box with padding 10 allows 180.
                    float bodyY = dividerY + 8.0F;
                    int rowCount = bodyRows.size();
                    int rowIndex = 0;
                    while (rowIndex < rowCount) {
                        Object item = bodyRows.get(rowIndex);
                        rowIndex++;
                        BoxRow row = (BoxRow) item;
                        float padding = box.padding;
                        Point2 position = new Point2(left + padding, bodyY);
                        Float maxWidth = size.width - padding * 2.0F;
                        builder.add(new TextShape(row.text, position, row.font, textColor, maxWidth, alignStart, alignTop, 3, 256));
                        bodyY += row.height;
                    }
                }
                // Element boxes get a solid bar 5 units wide down the whole left edge, from top to
                // bottom, filled with the stroke color.
                if (box.kind.equals("element")) {
                    float bottom = bounds.getBottom();
                    Point2 barOrigin = new Point2(left, top);
                    // The width expression reduces to 5, since left cancels out.
                    Size3 barSize = new Size3(left + 5.0F - left, bottom - top);
                    Bounds bar = new Bounds(barOrigin, barSize);
                    builder.add(new FillRectCommand(bar, stroke, radius, 2));
                }
                continue;
            }
            NodeShape shape = node.shape;
            // A diamond is a closed path through the midpoints of the four bound edges. A 100x60
            // box at (0,0) yields (50,0), (100,30), (50,60) and (0,30). The path is filled and
            // then stroked.
            if (shape instanceof DiamondShape) {
                float left = origin.x;
                float top = origin.y;
                float centerX = MathUtils.centerX(bounds, left, 2.0F);
                float centerY = MathUtils.centerY(bounds, top, 2.0F);
                MoveTo topPoint = new MoveTo(new Point2(centerX, top));
                float right = bounds.getRight();
                LineTo rightPoint = new LineTo(new Point2(right, centerY));
                float bottom = bounds.getBottom();
                LineTo bottomPoint = new LineTo(new Point2(centerX, bottom));
                float leftEdge = origin.x;
                Point2 leftPoint = new Point2(leftEdge, centerY);
                List segments = CollectionUtils.listOf(new PathSegment[]{topPoint, rightPoint, bottomPoint, new LineTo(leftPoint), ClosePath.INSTANCE});
                PathShape diamond = new PathShape(segments);
                builder.add(new FillPathCommand(diamond, fill, 1));
                builder.add(new ArrowPathShape(diamond, nodeStroke, stroke, 2));
            } else {
                float radius;
                // Circles and pills use half the shorter side as corner radius, which fully rounds
                // the short ends: a 120x40 pill gets 20. DefaultShape uses 14, and any other shape
                // uses 4.
                if (shape instanceof CircleShape) {
                    radius = Math.min(size.width, size.height) / 2.0F;
                } else if (!(shape instanceof PillShape)) {
                    if (shape instanceof DefaultShape) {
                        radius = 14.0F;
                    } else {
                        radius = 4.0F;
                    }
                } else {
                    radius = Math.min(size.width, size.height) / 2.0F;
                }
                builder.add(new FillRectCommand(bounds, fill, radius, 1));
                builder.add(new LineElement(bounds, nodeStroke, stroke, radius, 2));
            }
            // Only markup and plain text labels carry text; any other label type renders as empty
            // text.
            LabelContent label = node.label;
            // Each run is measured against the box width minus 16, which leaves 8 on each side.
            float maxLineWidth = size.width - 16.0F;
            TextFont bodyFont = renderer.bodyFont;
            String text;
            if (label instanceof MarkupLabel) {
                text = ((MarkupLabel) label).text;
            } else if (label instanceof TextLabel) {
                text = ((TextLabel) label).text;
            } else {
                text = "";
            }
            if (text.length() == 0) {
                text = "";
            }
            // The label is split on newline characters only, keeping empty lines. Each line is
            // turned into runs and measured separately.
            Iterable lines = (Iterable) StringsKt.split(text, new char[]{'\n'}, false, 0);
            int lineCapacity = CollectionUtils.collectionSizeOrDefault(lines, 10);
            ArrayList measuredLines = new ArrayList<>(lineCapacity);
            for (String line : (Iterable<String>) lines) {
                List runs;
                // An empty line still yields one empty run, so it keeps a line height and a blank
                // line takes up vertical space.
                if (line.length() == 0) {
                    runs = CollectionUtils.listOfSingle(new TextRun("", 30));
                } else {
                    // Splits the line into bold, italic, code, link and plain runs.
                    ArrayList parsed = new ArrayList<>();
                    int pos = 0;
                    while (pos < line.length()) {
                        // A double marker opens a span only if the same two characters appear
                        // again with at least one character between them. For '**a**', the content
                        // runs from index 2 to the closing pair at 3. '****' fails here, and each
                        // of its characters ends up as a one-character plain run.
                        if (StringMatching.regionStartsWith(line, pos, "**", false) || StringMatching.regionStartsWith(line, pos, "__", false)) {
                            int contentStart = pos + 2;
                            // The closing delimiter is the exact pair that opened the span, so
                            // '**a__' does not close.
                            int close = StringsKt.indexOf(line, line.substring(pos, contentStart), contentStart, false);
                            if (close > contentStart) {
                                String part = line.substring(contentStart, close);
                                parsed.add(new TextRun(part, 28));
                                pos = close + 2;
                                continue;
                            }
                        }
                        // A single '*' or '_' spans to the next identical character. '*a_' does
                        // not pair, because indexOf looks for the same character that opened the
                        // span.
                        if (line.charAt(pos) == '*' || line.charAt(pos) == '_') {
                            char marker = line.charAt(pos);
                            int contentStart = pos + 1;
                            int close = StringsKt.indexOf(line, marker, contentStart, false);
                            if (close > contentStart) {
                                String part = line.substring(contentStart, close);
                                parsed.add(new TextRun(part, 26));
                                pos = close + 1;
                                continue;
                            }
                        }
                        // Backticks pair the same way. The content between them is taken as
                        // written, and markers inside it are not parsed further.
                        if (line.charAt(pos) == '`') {
                            int contentStart = pos + 1;
                            int close = StringsKt.indexOf(line, '`', contentStart, false);
                            if (close > contentStart) {
                                String part = line.substring(contentStart, close);
                                parsed.add(new TextRun(part, 22));
                                pos = close + 1;
                                continue;
                            }
                        }
                        // A link needs non-empty bracket text, followed directly by '(' and a
                        // non-empty parenthesized part. Only the bracket text becomes the run, and
                        // the parenthesized text is dropped. '[a]()' and '[a] (b)' do not match
                        // and fall through to plain text.
                        if (line.charAt(pos) == '[') {
                            int contentStart = pos + 1;
                            int close = StringsKt.indexOf(line, ']', contentStart, false);
                            if (close > contentStart) {
                                int afterBracket = close + 1;
                                if (afterBracket < line.length() && line.charAt(afterBracket) == '(') {
                                    int urlStart = close + 2;
                                    int urlEnd = StringsKt.indexOf(line, ')', urlStart, false);
                                    if (urlEnd > urlStart) {
                                        String part = line.substring(contentStart, close);
                                        parsed.add(new TextRun(part, 14));
                                        pos = urlEnd + 1;
                                        continue;
                                    }
                                }
                            }
                        }
                        // Plain text runs from pos up to the next marker character. Starting the
                        // scan at pos+1 consumes at least one character, so an unmatched marker
                        // becomes a one-character plain run and the loop always advances.
                        int end = pos + 1;
                        while (true) {
                            if (end >= line.length()) {
                                end = line.length();
                                break;
                            }
                            char current = line.charAt(end);
                            if (current == '*' || current == '[' || current == '_' || current == '`') {
                                break;
                            }
                            end++;
                        }
                        String part = line.substring(pos, end);
                        parsed.add(new TextRun(part, 30));
                        pos = end;
                    }
                    // Empty runs are dropped. If nothing remains, the line gets a single empty
                    // run, so every line has at least one run to measure.
                    ArrayList filtered = new ArrayList<>();
                    List nonEmpty = filtered;
                    int parsedCount = parsed.size();
                    int parsedIndex = 0;
                    while (parsedIndex < parsedCount) {
                        Object item = parsed.get(parsedIndex);
                        parsedIndex++;
                        if (((TextRun) item).text.length() > 0) {
                            filtered.add(item);
                        }
                    }
                    if (filtered.isEmpty()) {
                        nonEmpty = CollectionUtils.listOfSingle(new TextRun("", 30));
                    }
                    runs = (List) nonEmpty;
                }
                Iterable runItems = (Iterable) runs;
                int runCapacity = CollectionUtils.collectionSizeOrDefault(runItems, 10);
                ArrayList measuredRuns = new ArrayList<>(runCapacity);
                // Code runs always use the code font, whatever their bold or italic flags.
                // Otherwise bold and italic together pick the bold-italic font, and either flag
                // alone picks its own font.
                for (TextRun run : (Iterable<TextRun>) runItems) {
                    boolean code = run.code;
                    String runText = run.text;
                    boolean italic = run.italic;
                    TextFont font;
                    if (code) {
                        font = renderer.codeFont;
                    } else {
                        boolean bold = run.bold;
                        if (bold && italic) {
                            font = renderer.boldItalicFont;
                        } else if (bold) {
                            font = renderer.boldFont;
                        } else if (italic) {
                            font = renderer.italicFont;
                        } else {
                            font = bodyFont;
                        }
                    }
                    TextSize runSize = measurer.measure(runText, font, maxLineWidth);
                    float runWidth = runSize.width;
                    float runHeight = runSize.height;
                    boolean link = run.link;
                    measuredRuns.add(new MeasuredRun(runText, font, runWidth, runHeight, link));
                }
                // Line width is the sum of the run widths, accumulated in double and narrowed
                // once. Line height is the tallest run.
                int runCount = measuredRuns.size();
                int runIndex = 0;
                double widthSum = 0.0;
                while (runIndex < runCount) {
                    Object item = measuredRuns.get(runIndex);
                    runIndex++;
                    widthSum += (double) ((MeasuredRun) item).width;
                }
                float lineWidth = (float) widthSum;
                Iterator heights = measuredRuns.iterator();
                Float tallest;
                if (!heights.hasNext()) {
                    tallest = null;
                } else {
                    float maxHeight = ((MeasuredRun) heights.next()).height;
                    while (heights.hasNext()) {
                        maxHeight = Math.max(maxHeight, ((MeasuredRun) heights.next()).height);
                    }
                    tallest = maxHeight;
                }
                // The fallback height is body font size plus 4, the same floor used for the whole
                // text block below.
                float lineHeight = tallest != null ? tallest.floatValue() : bodyFont.size + 4.0F;
                measuredLines.add(new MeasuredLine(lineWidth, lineHeight, measuredRuns));
            }
            Iterator widths = measuredLines.iterator();
            if (widths.hasNext()) {
                float widest = ((MeasuredLine) widths.next()).width;
                while (widths.hasNext()) {
                    widest = Math.max(widest, ((MeasuredLine) widths.next()).width);
                }
            }
            // Total text height is the sum of the line heights, raised to at least body font size
            // plus 4 so even empty text reserves one line.
            int lineCount = measuredLines.size();
            int lineIndex = 0;
            double heightSum = 0.0;
            while (lineIndex < lineCount) {
                Object item = measuredLines.get(lineIndex);
                lineIndex++;
                heightSum += (double) ((MeasuredLine) item).height;
            }
            float textHeight = (float) heightSum;
            float minHeight = bodyFont.size + 4.0F;
            if (textHeight < minHeight) {
                textHeight = minHeight;
            }
            float top = origin.y;
            // Text is centered vertically with at least 6 units of top inset. Box height 60 with
            // text 36 gives offset 12. Text 80 gives -10, which is raised to 6, so tall text
            // starts near the top and runs past the bottom.
            float verticalOffset = (size.height - textHeight) / 2.0F;
            if (verticalOffset < 6.0F) {
                verticalOffset = 6.0F;
            }
            float lineY = top + verticalOffset;
            int drawCount = measuredLines.size();
            int drawIndex = 0;
            while (drawIndex < drawCount) {
                Object item = measuredLines.get(drawIndex);
                drawIndex++;
                MeasuredLine line = (MeasuredLine) item;
                float left = origin.x;
                // Each line gets its own horizontal start from centeredStart, using the box width
                // and that line's summed width. Its runs are then laid out left to right.
                float runX = MathUtils.centeredStart(size.width, line.width, 2.0F, left);
                ArrayList lineRuns = line.runs;
                int runCount = lineRuns.size();
                int runIndex = 0;
                while (runIndex < runCount) {
                    Object runItem = lineRuns.get(runIndex);
                    runIndex++;
                    MeasuredRun run = (MeasuredRun) runItem;
                    // Empty runs are not drawn, but they still advance x by their measured width.
                    if (run.text.length() > 0) {
                        String runText = run.text;
                        Point2 position = new Point2(runX, lineY);
                        TextFont font = run.font;
                        // Link runs use the renderer's link color instead of the node's text
                        // color.
                        int color = run.link ? renderer.linkColor : textColor;
                        builder.add(new TextShape(runText, position, font, color, null, alignStart, alignTop, 3, 272));
                    }
                    runX += run.width;
                }
                // The next line starts directly below this one, offset by this line's tallest run.
                lineY += line.height;
            }
        }
        // Routes are paired with relations by position. The index advances for every route,
        // including skipped ones with fewer than two points, so route i always meets relation i.
        Iterator routes = ((Iterable) layout.edges).iterator();
        int index = 0;
        while (routes.hasNext()) {
            int nextIndex = index + 1;
            EdgeRoute route = (EdgeRoute) routes.next();
            List points = route.points;
            // A route needs at least two points to form a path; shorter routes are skipped without
            // drawing.
            if (points.size() >= 2) {
                int pointCount = points.size();
                // The list capacity equals the point count, which fits the straight style exactly:
                // one move plus one line per further point.
                ArrayList segments = new ArrayList<>(pointCount);
                Point2 start = (Point2) points.get(0);
                segments.add(new MoveTo(start));
                switch (route.style) {
                    // Bezier routes consume the points after the start in triples: two control
                    // points and an end point. Leftover points become one straight line to the
                    // last point. With 5 points, p1 to p3 form a curve and p4 a line; with 4
                    // points there is only a curve; with 2 points only a line.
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
                                Point2 last = (Point2) CollectionKt.last(points);
                                segments.add(new LineTo(last));
                            }
                            break;
                        }
                    // Every other style joins the points in order with straight segments.
                    default:
                        {
                            int count = points.size();
                            for (int pointIndex = 1; pointIndex < count; pointIndex++) {
                                Point2 point = (Point2) points.get(pointIndex);
                                segments.add(new LineTo(point));
                            }
                            break;
                        }
                }
                PathShape path = new PathShape(segments);
                // getOrNull returns null when there are more routes than relations. Such a route
                // builds its path but draws nothing.
                DeploymentRelation relation = (DeploymentRelation) CollectionKt.getOrNull(index, diagram.relations);
                if (relation != null) {
                    EdgeDefaults edgeStyle = relation.style;
                    ColorValue colorOverride = edgeStyle.strokeColor;
                    int edgeColor;
                    if (colorOverride != null) {
                        edgeColor = colorOverride.argb;
                    } else {
                        // The relation type is lowercased with Locale.ROOT before matching.
                        // Missing or unknown types use the settings edge color, and 'refines' uses
                        // the fixed literal.
                        String relationType = (String) relation.properties.get("mermaid.requirement.relationType");
                        String relationKey = relationType != null ? relationType.toLowerCase(Locale.ROOT) : null;
                        if (relationKey == null) {
                            edgeColor = settings.edgeColor;
                        } else {
                            switch (relationKey) {
                                case "verifies":
                                    edgeColor = theme.interfaceColor;
                                    break;
                                case "satisfies":
                                    edgeColor = theme.functionalColor;
                                    break;
                                case "copies":
                                    edgeColor = theme.performanceColor;
                                    break;
                                case "traces":
                                    edgeColor = theme.elementColor;
                                    break;
                                case "contains":
                                    edgeColor = theme.accentColor;
                                    break;
                                case "refines":
                                    theme.getClass();
                                    edgeColor = -1854655;
                                    break;
                                case "derives":
                                    edgeColor = theme.elementColor;
                                    break;
                                default:
                                    edgeColor = settings.edgeColor;
                                    break;
                            }
                        }
                    }
                    Float widthOverride = edgeStyle.strokeWidth;
                    // Edge width defaults to 1.5 unless the relation style overrides it. The dash
                    // pattern is passed on as the relation style gives it.
                    StrokeStyle edgeStroke = new StrokeStyle(widthOverride != null ? widthOverride.floatValue() : 1.5F, edgeStyle.dashPattern, 12);
                    builder.add(new ArrowPathShape(path, edgeStroke, edgeColor, 0));
                    // Arrow heads are aimed along the final segment (second-to-last point to last)
                    // for the end, and along the first segment (second point to first) for the
                    // start.
                    Point2 beforeLast = (Point2) ListUtils.getFromEnd(2, points);
                    Point2 last = (Point2) CollectionKt.last(points);
                    Point2 secondPoint = (Point2) points.get(1);
                    Point2 firstPoint = (Point2) points.get(0);
                    // Ordinal 0 draws no head, 1 a head at the end, 2 at the start and 3 at both.
                    // Any other ordinal reports a missing branch and returns null instead of a
                    // drawing.
                    int ordinal = relation.arrows.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    WhenErrors.noBranch();
                                    return null;
                                }
                                builder.add(RequirementDiagramRenderer.arrowHead(beforeLast, last, edgeColor));
                                builder.add(RequirementDiagramRenderer.arrowHead(secondPoint, firstPoint, edgeColor));
                            } else {
                                builder.add(RequirementDiagramRenderer.arrowHead(secondPoint, firstPoint, edgeColor));
                            }
                        } else {
                            builder.add(RequirementDiagramRenderer.arrowHead(beforeLast, last, edgeColor));
                        }
                    }
                    LabelContent edgeLabel = relation.label;
                    TextLabel textLabel;
                    if (edgeLabel instanceof TextLabel) {
                        textLabel = (TextLabel) edgeLabel;
                    } else {
                        textLabel = null;
                    }
                    // Only plain text labels with non-empty text are drawn on edges; markup labels
                    // are not rendered here.
                    if (textLabel != null) {
                        String labelText = textLabel.text;
                        if (labelText != null && labelText.length() != 0) {
                            // The label anchors at the point at index size/2, which is a route
                            // point and not the geometric middle. With 4 points it is points[2].
                            Point2 middle = (Point2) points.get(points.size() / 2);
                            TextSize labelSize = measurer.measure(labelText, renderer.edgeLabelFont, null);
                            float middleX = middle.x;
                            float halfWidth = labelSize.width / 2.0F;
                            // The background box pads the measured label by 4 horizontally and 2
                            // vertically on each side. A 40x12 label anchored at (100,50) gets
                            // origin (76,42) and size 48x16.
                            float boxLeft = middleX - halfWidth - 4.0F;
                            float middleY = middle.y;
                            float halfHeight = labelSize.height / 2.0F;
                            float boxTop = middleY - halfHeight - 2.0F;
                            Point2 boxOrigin = new Point2(boxLeft, boxTop);
                            Size3 boxSize = new Size3(halfWidth + middleX + 4.0F - boxLeft, halfHeight + middleY + 2.0F - boxTop);
                            Bounds labelBox = new Bounds(boxOrigin, boxSize);
                            ColorValue backgroundOverride = edgeStyle.labelBackground;
                            // The label background uses the relation's override, else the settings
                            // label background.
                            int background = backgroundOverride != null ? backgroundOverride.argb : settings.labelBackgroundColor;
                            builder.add(new FillRectCommand(labelBox, background, 3.0F, 4));
                            TextFont labelFont = renderer.edgeLabelFont;
                            int labelColor = settings.labelTextColor;
                            VerticalAlignment alignMiddle = VerticalAlignment.Middle;
                            // The label text is centered both ways on the same anchor point as its
                            // box.
                            builder.add(new TextShape(labelText, middle, labelFont, labelColor, null, alignCenter, alignMiddle, 5, 272));
                        }
                    }
                }
            }
            index = nextIndex;
        }
        return builder.build();
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    // Both android RectF values are converted to Compose rects. Mode 23 tests for
                    // overlap; any other mode tests whether the second rect contains the center of
                    // the first.
                    RectPredicate predicate = (RectPredicate) this.state;
                    RectF firstRect = (RectF) first;
                    RectF secondRect = (RectF) second;
                    ComposeRect firstBounds = RectConversions.toComposeRect(firstRect);
                    ComposeRect secondBounds = RectConversions.toComposeRect(secondRect);
                    boolean result;
                    switch (predicate.mode) {
                        case 23:
                            result = firstBounds.overlaps(secondBounds);
                            break;
                        default:
                            result = secondBounds.contains(firstBounds.getCenter());
                            break;
                    }
                    return result;
                }
            case 1:
                {
                    DialogHost host = (DialogHost) this.state;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // shouldExecute receives the low bit of the change flags and whether the low
                    // two bits differ from 2. When it declines, skipToGroupEnd moves the composer
                    // past this group so its group structure stays aligned with the previous
                    // composition.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Dialogs.show(host, null, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ErrorEventSource reporter = (ErrorEventSource) this.state;
                    String message = (String) first;
                    Throwable error = (Throwable) second;
                    // The message is null-checked by getClass, and the error event is then
                    // published through updateState on the event flow.
                    message.getClass();
                    FlowState events = reporter.events;
                    ErrorEvent event = new ErrorEvent(message, error);
                    events.getClass();
                    events.updateState(null, event);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TimeWindow window = (TimeWindow) this.state;
                    Clock clock = (Clock) first;
                    Long timestamp = (Long) second;
                    // Returns the timestamp itself when the window contains it, and null
                    // otherwise.
                    return TimeWindows.contains(window, timestamp.longValue()) ? timestamp : null;
                }
            case 4:
                {
                    ItemSizer sizer = (ItemSizer) this.state;
                    Density density = (Density) first;
                    Provider provider = (Provider) second;
                    density.getClass();
                    provider.getClass();
                    // The span count falls back to 1 when the provider yields no collection size.
                    CollectionSize collectionSize = (CollectionSize) provider.get();
                    sizer.setSpanCount(collectionSize != null ? collectionSize.spec.spanCount : 1);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Contact contact = (Contact) this.state;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Same skip protocol as the dialog branch. The surface content is a remembered
                    // composable lambda that wraps the contact.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ConversationListScreen.showSurface(null, null, Alignments.center, false, 0.0F, Lambdas.rememberComposableLambda(-488596239, new CardContent(1, contact), composer), composer, 200064, 19);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ChatViewModel viewModel = (ChatViewModel) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The incoming change flags are only null-checked, not forwarded;
                    // ChangedFlags.update(1) is passed instead. The other single-call forwarding
                    // branches below follow the same pattern.
                    IdleState.chatRoute(viewModel, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    DiagramDrawer drawer = (DiagramDrawer) this.state;
                    ((Integer) first).getClass();
                    // The three type checks are independent, not else-if. A value that is both a
                    // DrawCommand and Releasable is recorded and then released in the same call.
                    if (second instanceof DrawCommand) {
                        DrawCommand command = (DrawCommand) second;
                        ObjectSet cache = (ObjectSet) drawer.cache;
                        // The cache is created lazily on the first command and stored on the
                        // drawer, so later calls reuse it.
                        if (cache == null) {
                            ObjectSet empty = EmptySets.EMPTY;
                            cache = new ObjectSet();
                            drawer.cache = cache;
                        }
                        // Each command is recorded in the cache and also appended to the pending
                        // list.
                        cache.add(command);
                        ((CommandList) drawer.pending).add(command);
                    }
                    if (second instanceof Frame) {
                        drawer.onFrame((Frame) second);
                    }
                    if (second instanceof Releasable) {
                        ((Releasable) second).release();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    NavGraph navGraph = (NavGraph) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComposeUtils.appRoutes(navGraph, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    SheetContent sheetContent = (SheetContent) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ConversationListScreen.showSheet(sheetContent, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    MessageRenderer messageRenderer = (MessageRenderer) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    FileRenderer.render(messageRenderer, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    BottomBarContent bottomBar = (BottomBarContent) this.state;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Emits a row with start arrangement and vertical centering that hosts the
                    // bar's actions, following the same skip protocol as the dialog branch.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        HorizontalArrangement arrangement = Arrangements.start;
                        CrossAlignment alignment = Alignments.centerVertically;
                        RowContent actions = bottomBar.actions;
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        // The measure policy is obtained before the node is opened, so the node's
                        // setters below can apply it.
                        MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer, 54);
                        int keyHash = ComposeUtils.currentKeyHash(composer);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = CanvasFactory.materialize(composer, modifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeOps.constructor;
                        // startReusableNode opens the layout node. A new node is created only
                        // while inserting; otherwise the existing one is reused. The setters must
                        // follow this call, and the content must run before end(true) closes the
                        // node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(NodeOps.setMeasurePolicy, composer, measurePolicy);
                        Updater.set(NodeOps.setLocalMap, composer, localMap);
                        KeyHashSetter setKeyHash = NodeOps.setKeyHash;
                        // The key hash is written only on insert or when the remembered value
                        // differs, so an unchanged hash causes no update on recomposition.
                        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            MathUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(NodeOps.setModifier, composer, materialized);
                        // Content runs inside the open node, so whatever it emits becomes the
                        // row's children.
                        actions.invoke(RowScopeInstance.INSTANCE, composer, 6);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    BadgeLabel badge = (BadgeLabel) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The replace group brackets the read of the badge text. This branch returns
                    // the text string instead of Unit.
                    composer.startReplaceGroup(666084174);
                    String text = badge.text;
                    composer.end(false);
                    return text;
                }
            case 13:
                {
                    ButtonContent button = (ButtonContent) this.state;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Same row emission as the bottom bar branch, hosting the button's content.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        HorizontalArrangement arrangement = Arrangements.start;
                        CrossAlignment alignment = Alignments.centerVertically;
                        RowContent content = button.content;
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer, 54);
                        int keyHash = ComposeUtils.currentKeyHash(composer);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = CanvasFactory.materialize(composer, modifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(NodeOps.setMeasurePolicy, composer, measurePolicy);
                        Updater.set(NodeOps.setLocalMap, composer, localMap);
                        KeyHashSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            MathUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(NodeOps.setModifier, composer, materialized);
                        content.invoke(RowScopeInstance.INSTANCE, composer, 6);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    FloatHolder holder = (FloatHolder) this.state;
                    PointerInputChange change = (PointerInputChange) first;
                    float value = (Float) second;
                    // The pointer change is consumed before the new value is stored in the holder.
                    change.consume();
                    holder.value = value;
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    PanelContent panelContent = (PanelContent) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ConversationListScreen.showPanel(panelContent, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Object content = this.state;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Same skip protocol as the dialog branch, delegating to the shared file
                    // handler with the raw state as content.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        FileRenderer.handler.invoke(content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ContentRenderer contentRenderer = (ContentRenderer) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    contentRenderer.render(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    PanelParams panelData = (PanelParams) this.state;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String title = panelData.title;
                        String subtitle = panelData.subtitle;
                        String description = panelData.description;
                        Integer iconId = panelData.iconId;
                        Integer colorId = panelData.colorId;
                        Map extras = panelData.extras;
                        // A fresh PanelState is built on every executed composition from the six
                        // panel fields.
                        PanelState panelState = new PanelState(title, subtitle, description, iconId, colorId, extras);
                        // A locally provided panel renderer takes over when present; otherwise the
                        // default renderer draws the panel. Each path uses its own replace group
                        // key, so switching between them replaces the content rather than reusing
                        // it.
                        LocalPanelRendererImpl panelRenderer = (LocalPanelRendererImpl) composer.consume(LocalSource.LOCAL);
                        if (panelRenderer != null) {
                            composer.startReplaceGroup(-1856391424);
                            panelRenderer.render(panelState, EmptyModifier.INSTANCE, composer, 48);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1856326851);
                            LocalSource.render(panelState, null, composer, 0);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    LoginViewModel loginViewModel = (LoginViewModel) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    LoginScreenKt.LoginViewModelContent(loginViewModel, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    GridArranger arranger = (GridArranger) this.state;
                    Density density = (Density) first;
                    Constraints constraints = (Constraints) second;
                    // Integer.MAX_VALUE means the width is unbounded and cannot be split into
                    // columns, so that case is reported.
                    if (Constraints.maxWidth(constraints.packed) == Integer.MAX_VALUE) {
                        LayoutErrors.report("LazyVerticalGrid's width should be bound by parent.");
                    }
                    int maxWidth = Constraints.maxWidth(constraints.packed);
                    // The width left after seven gaps between eight columns is split evenly, and
                    // the remainder goes one unit at a time to the leading columns. A width of
                    // 1000 with 10px spacing leaves 930, so columns 0 and 1 get 117 and the other
                    // six get 116.
                    int available = maxWidth - density.dpToRoundedPx(arranger.spacing()) * 7;
                    int columnWidth = available / 8;
                    int remainder = available % 8;
                    ArrayList columnWidths = new ArrayList<>(8);
                    for (int column = 0; column < 8; column++) {
                        columnWidths.add(Integer.valueOf((column < remainder ? 1 : 0) + columnWidth));
                    }
                    int count = columnWidths.size();
                    int[] sizes = new int[count];
                    int readCount = columnWidths.size();
                    int readIndex = 0;
                    int writeIndex = 0;
                    // Copies the boxed column widths into a primitive array of the same length for
                    // the arranger.
                    while (readIndex < readCount) {
                        Object item = columnWidths.get(readIndex);
                        readIndex++;
                        sizes[writeIndex] = ((Number) item).intValue();
                        writeIndex++;
                    }
                    int[] positions = new int[count];
                    // The arranger writes one start position per column into positions, laid out
                    // left to right across the full width.
                    arranger.arrange(density, maxWidth, sizes, LayoutDirection.Ltr, positions);
                    return new MultiHolder(9, sizes, positions);
                }
            case 21:
                {
                    PointerHandler handler = (PointerHandler) this.state;
                    PointerInputChange change = (PointerInputChange) first;
                    // Only the packed offset is forwarded. The pointer change is not consumed
                    // here, unlike in the drag branch.
                    handler.onOffset(((Offset) second).packed);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    VerticalAlignment alignTop = VerticalAlignment.Top;
                    VerticalAlignment alignMiddle = VerticalAlignment.Middle;
                    HAlign alignCenter = HAlign.Center;
                    ErDiagramController erDiagramController = (ErDiagramController) this.state;
                    DeploymentDiagram diagram = (DeploymentDiagram) first;
                    LayoutResult layoutResult = (LayoutResult) second;
                    diagram.getClass();
                    layoutResult.getClass();
                    // When prepared, entities carry precomputed embedded layouts and attribute
                    // nodes are not drawn on their own. Unprepared diagrams draw attributes as
                    // separate nodes.
                    boolean prepared = erDiagramController.prepared;
                    ColorScheme colorScheme = erDiagramController.theme;
                    DrawingBuilder builder = CanvasFactory.create("mermaid", diagram, layoutResult);
                    DefaultStyle defaultStyle = erDiagramController.settings;
                    int defaultFill = defaultStyle.fillColor;
                    int defaultStroke = defaultStyle.strokeColor;
                    int defaultText = defaultStyle.textColor;
                    int labelTextColor = defaultStyle.labelTextColor;
                    int labelBackground = defaultStyle.labelBackgroundColor;
                    Object strokeDefault = StrokeStyle.DEFAULT;
                    // The dashed stroke is 1.0 wide with 5-on, 5-off dashes and is used for
                    // unlabeled relationships. The solid stroke supplies only its 1.5 width, as
                    // the default for labeled ones.
                    Float[] dashes = new Float[2];
                    dashes[1] = dashes[0] = 5.0F;
                    List dashPattern = CollectionUtils.listOf(dashes);
                    StrokeStyle dashedStroke = new StrokeStyle(1.0F, dashPattern, 12);
                    StrokeStyle solidStroke = new StrokeStyle(1.5F, null, 14);
                    Iterator it = diagram.elements.iterator();
                    while (it.hasNext()) {
                        // The corner radius is reset per node, so the 4.0 default applies unless a
                        // rule below replaces it.
                        float cornerRadius = 4.0F;
                        DeploymentNode deploymentNode = (DeploymentNode) it.next();
                        if (prepared && ErDiagramController.isAttribute(deploymentNode)) {
                            continue;
                        }
                        Map nodeBounds = layoutResult.nodeBounds;
                        String id = deploymentNode.id;
                        ElementDecoration elementDecoration = deploymentNode.decoration;
                        Bounds bounds = (Bounds) MapUtils.lookup(id, nodeBounds);
                        if (bounds == null) {
                            continue;
                        }
                        Size3 size = bounds.size;
                        Point2 origin = bounds.origin;
                        ColorValue fillOverride = elementDecoration.fill;
                        List attributeFlags = ErDiagramController.attributeFlags(deploymentNode);
                        int fill;
                        // Fill priority by attribute flags is PK, FK, UK, then any other flag,
                        // then the default. The decoration fill is checked afterwards and
                        // overrides all of them.
                        if (attributeFlags.contains("PK")) {
                            fill = ErDiagramController.argbWithAlpha(colorScheme.performanceColor, 28);
                        } else if (attributeFlags.contains("FK")) {
                            fill = ErDiagramController.argbWithAlpha(colorScheme.interfaceColor, 28);
                        } else if (attributeFlags.contains("UK")) {
                            fill = ErDiagramController.argbWithAlpha(colorScheme.elementColor, 28);
                        } else if (!attributeFlags.isEmpty()) {
                            fill = ErDiagramController.argbWithAlpha(colorScheme.functionalColor, 24);
                        } else {
                            fill = defaultFill;
                        }
                        if (fillOverride != null) {
                            fill = fillOverride.argb;
                        }
                        ColorValue strokeOverride = elementDecoration.stroke;
                        List strokeFlags = ErDiagramController.attributeFlags(deploymentNode);
                        // The stroke follows the same flag order with full-opacity colors, and its
                        // override also wins.
                        int stroke = strokeFlags.contains("PK") ? colorScheme.performanceColor
                                : strokeFlags.contains("FK") ? colorScheme.interfaceColor
                                : strokeFlags.contains("UK") ? colorScheme.elementColor : !strokeFlags.isEmpty() ? colorScheme.functionalColor : defaultStroke;
                        if (strokeOverride != null) {
                            stroke = strokeOverride.argb;
                        }
                        ColorValue textOverride = elementDecoration.textColor;
                        ErDiagramController.attributeFlags(deploymentNode).isEmpty();
                        int textColor;
                        if (textOverride != null) {
                            textColor = textOverride.argb;
                        } else {
                            textColor = defaultText;
                        }
                        Float widthOverride = elementDecoration.strokeWidth;
                        // Stroke width is the override if set, else 1.25 for attribute nodes and
                        // 1.5 for all others.
                        float strokeWidth = widthOverride != null ? widthOverride.floatValue() : ErDiagramController.isAttribute(deploymentNode) ? 1.25F : 1.5F;
                        StrokeStyle nodeStroke = new StrokeStyle(strokeWidth, null, 14);
                        // Attributes use half their height as corner radius, capped at 16: height
                        // 24 gives 12, height 40 gives 16. DefaultShape uses 12, and other shapes
                        // keep 4.
                        if (ErDiagramController.isAttribute(deploymentNode)) {
                            cornerRadius = Math.min(size.height / 2.0F, 16.0F);
                        } else if (deploymentNode.shape instanceof DefaultShape) {
                            cornerRadius = 12.0F;
                        }
                        builder.add(new FillRectCommand(bounds, fill, cornerRadius, 1));
                        builder.add(new LineElement(bounds, nodeStroke, stroke, cornerRadius, 2));
                        float left = origin.x;
                        float top = origin.y;
                        float centerX = MathUtils.centerX(bounds, left, 2.0F);
                        float centerY = MathUtils.centerY(bounds, top, 2.0F);
                        EntityEmbeddedLayout entityEmbeddedLayout;
                        // Embedded layouts are looked up only when prepared, so an unprepared
                        // diagram always takes one of the two branches after this one.
                        if (prepared) {
                            entityEmbeddedLayout = (EntityEmbeddedLayout) MapUtils.lookupOrNull(id, erDiagramController.labelCache);
                        } else {
                            entityEmbeddedLayout = null;
                        }
                        if (entityEmbeddedLayout != null) {
                            // The header text is centered vertically at 12 plus half the header
                            // height below the top, and limited to the width minus 36.
                            float headerTop = top + 12.0F;
                            float headerHeight = entityEmbeddedLayout.headerMetrics.height;
                            float headerX = MathUtils.centerX(bounds, left, 2.0F);
                            String header = entityEmbeddedLayout.headerLabel;
                            Point2 headerPosition = new Point2(headerX, headerHeight / 2.0F + headerTop);
                            TextFont titleFont = erDiagramController.titleFont;
                            Float headerMaxWidth = size.width - 36.0F;
                            builder.add(new TextShape(header, headerPosition, titleFont, textColor, headerMaxWidth, alignCenter, alignMiddle, 3, 256));
                            ArrayList rows = entityEmbeddedLayout.rows;
                            if (!rows.isEmpty()) {
                                // The divider sits 5 below the header and is inset 10 from each
                                // side. Rows start 6 below it.
                                float dividerY = headerTop + headerHeight + 5.0F;
                                MoveTo dividerStart = new MoveTo(new Point2(left + 10.0F, dividerY));
                                float dividerEnd = bounds.getRight() - 10.0F;
                                List segments = CollectionUtils.listOf(new PathSegment[]{dividerStart, new LineTo(new Point2(dividerEnd, dividerY))});
                                PathShape divider = new PathShape(segments);
                                StrokeStyle dividerStroke = StrokeStyle.DEFAULT;
                                builder.add(new ArrowPathShape(divider, dividerStroke, stroke, 3));
                                float rowY = dividerY + 6.0F;
                                int rowCount = rows.size();
                                int rowIndex = 0;
                                while (rowIndex < rowCount) {
                                    Object item = rows.get(rowIndex);
                                    rowIndex++;
                                    RowEntry rowEntry = (RowEntry) item;
                                    float rowX = left + 12.0F;
                                    AttributeLabel attributeLabel = rowEntry.attributeLabel;
                                    // A row badge is sized to its text plus 12 horizontally and 6
                                    // vertically, filled with the stroke color, with its text
                                    // drawn in the fill color. The row text starts 8 after the
                                    // badge: a 20x10 badge at left+12 ends at left+44, so the text
                                    // starts at left+52.
                                    if (attributeLabel != null) {
                                        TextSize badgeSize = attributeLabel.size;
                                        float badgeRight = badgeSize.width + rowX + 12.0F;
                                        float badgeBottom = badgeSize.height + rowY + 6.0F;
                                        Point2 badgeOrigin = new Point2(rowX, rowY);
                                        Object sizeDefault = Size3.DEFAULT;
                                        Size3 badgeBoxSize = new Size3(badgeRight - rowX, badgeBottom - rowY);
                                        Bounds badgeBounds = new Bounds(badgeOrigin, badgeBoxSize);
                                        builder.add(new FillRectCommand(badgeBounds, stroke, 8.0F, 3));
                                        String badgeText = attributeLabel.text;
                                        float badgeX = MathUtils.centerX(badgeBounds, rowX, 2.0F);
                                        float badgeY = MathUtils.centerY(badgeBounds, rowY, 2.0F);
                                        Point2 badgePosition = new Point2(badgeX, badgeY);
                                        TextFont labelFont = erDiagramController.labelFont;
                                        builder.add(new TextShape(badgeText, badgePosition, labelFont, fill, null, alignCenter, alignMiddle, 4, 272));
                                        rowX = badgeBounds.getRight() + 8.0F;
                                    }
                                    String rowText = rowEntry.text;
                                    Point2 rowPosition = new Point2(rowX, rowY);
                                    TextFont smallFont = erDiagramController.smallFont;
                                    // Row text is limited to the space from its start to 12 before
                                    // the right edge, so a badge narrows the text.
                                    Float rowMaxWidth = bounds.getRight() - rowX - 12.0F;
                                    HAlign alignStart = HAlign.Start;
                                    builder.add(new TextShape(rowText, rowPosition, smallFont, textColor, rowMaxWidth, alignStart, alignTop, 4, 256));
                                    // Each row advances by its measured text height plus 6.
                                    rowY += rowEntry.size.height + 6.0F;
                                }
                            }
                        } else if (ErDiagramController.isAttribute(deploymentNode)) {
                            AttributeLabel attributeLabel = (AttributeLabel) MapUtils.lookupOrNull(id, erDiagramController.edgeCache);
                            if (attributeLabel != null) {
                                // The attribute badge sits 8 in from the left and 6 down from the
                                // top, and is sized to its text plus 10 by 6.
                                float badgeLeft = left + 8.0F;
                                float badgeTop = top + 6.0F;
                                TextSize badgeSize = attributeLabel.size;
                                float badgeRight = badgeSize.width + badgeLeft + 10.0F;
                                float badgeBottom = badgeSize.height + badgeTop + 6.0F;
                                Point2 badgeOrigin = new Point2(badgeLeft, badgeTop);
                                Object sizeDefault = Size3.DEFAULT;
                                Size3 badgeBoxSize = new Size3(badgeRight - badgeLeft, badgeBottom - badgeTop);
                                Bounds badgeBounds = new Bounds(badgeOrigin, badgeBoxSize);
                                builder.add(new FillRectCommand(badgeBounds, stroke, 8.0F, 3));
                                String badgeText = attributeLabel.text;
                                float badgeX = MathUtils.centerX(badgeBounds, badgeLeft, 2.0F);
                                float badgeY = MathUtils.centerY(badgeBounds, badgeTop, 2.0F);
                                Point2 badgePosition = new Point2(badgeX, badgeY);
                                TextFont labelFont = erDiagramController.labelFont;
                                builder.add(new TextShape(badgeText, badgePosition, labelFont, fill, null, alignCenter, alignMiddle, 4, 272));
                            }
                            String labelText = ErDiagramController.labelText(deploymentNode);
                            String attributeType = (String) deploymentNode.properties.get("mermaid.er.attribute.type");
                            // Only the part of the label before the first ':' is kept, trimmed. A
                            // non-blank attribute type is appended on a second line, so 'id : key'
                            // with type 'int' becomes 'id' over 'int'.
                            StringBuilder labelBuilder = MapUtils.stringBuilderOf(StringsKt.trim(StringsKt.substringBefore(labelText, ':', labelText)).toString());
                            if (attributeType != null && !StringsKt.isBlank(attributeType)) {
                                labelBuilder.append("\n");
                                labelBuilder.append(attributeType);
                            }
                            String attributeText = labelBuilder.toString();
                            float textX = MathUtils.centerX(bounds, left, 2.0F);
                            float textY = MathUtils.centerY(bounds, top, 2.0F);
                            // With a badge present, the text moves down 6 so it clears the badge.
                            float badgeOffset = attributeLabel != null ? 6.0F : 0.0F;
                            Point2 textPosition = new Point2(textX, textY + badgeOffset);
                            TextFont smallFont = erDiagramController.smallFont;
                            Float textMaxWidth = size.width - 16.0F;
                            builder.add(new TextShape(attributeText, textPosition, smallFont, textColor, textMaxWidth, alignCenter, alignMiddle, 4, 256));
                        } else {
                            // Plain entities draw their label in the title font, centered in the
                            // bounds, limited to the width minus 16.
                            String labelText = ErDiagramController.labelText(deploymentNode);
                            Point2 textPosition = new Point2(centerX, centerY);
                            TextFont titleFont = erDiagramController.titleFont;
                            Float textMaxWidth = size.width - 16.0F;
                            builder.add(new TextShape(labelText, textPosition, titleFont, textColor, textMaxWidth, alignCenter, alignMiddle, 3, 256));
                        }
                    }
                    Iterator routes = ((Iterable) layoutResult.edges).iterator();
                    int index = 0;
                    while (routes.hasNext()) {
                        int nextIndex = index + 1;
                        EdgeRoute edgeRoute = (EdgeRoute) routes.next();
                        List points = edgeRoute.points;
                        if (points.size() >= 2) {
                            int pointCount = points.size();
                            ArrayList segments = new ArrayList<>(pointCount);
                            Point2 start = (Point2) points.get(0);
                            segments.add(new MoveTo(start));
                            switch (edgeRoute.style) {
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
                                            Point2 last = (Point2) CollectionKt.last(points);
                                            segments.add(new LineTo(last));
                                        }
                                        break;
                                    }
                                default:
                                    {
                                        int count = points.size();
                                        for (int pointIndex = 1; pointIndex < count; pointIndex++) {
                                            Point2 point = (Point2) points.get(pointIndex);
                                            segments.add(new LineTo(point));
                                        }
                                        break;
                                    }
                            }
                            PathShape pathShape = new PathShape(segments);
                            // Relations are paired with routes by index, as in the requirement
                            // renderer.
                            DeploymentRelation edgeCurve = (DeploymentRelation) CollectionKt.getOrNull(index, diagram.relations);
                            if (edgeCurve != null) {
                                ArrowDirection cardinality = edgeCurve.arrows;
                                EdgeDefaults edgeDefaults = edgeCurve.style;
                                boolean unlabeled = edgeCurve.label == null;
                                // When prepared, unlabeled relations are skipped entirely.
                                // Otherwise they are drawn with the dashed stroke, and labeled
                                // ones with the style's width and dashes.
                                if (!prepared || !unlabeled) {
                                    ColorValue colorOverride = edgeDefaults.strokeColor;
                                    int edgeColor = defaultStyle.edgeColor;
                                    if (colorOverride != null) {
                                        edgeColor = colorOverride.argb;
                                    }
                                    StrokeStyle edgeStroke;
                                    if (unlabeled) {
                                        edgeStroke = dashedStroke;
                                    } else {
                                        Float widthOverride = edgeDefaults.strokeWidth;
                                        float edgeWidth;
                                        if (widthOverride != null) {
                                            edgeWidth = widthOverride;
                                        } else {
                                            edgeWidth = solidStroke.width;
                                        }
                                        List edgeDashes = edgeDefaults.dashPattern;
                                        edgeStroke = new StrokeStyle(edgeWidth, edgeDashes, 12);
                                    }
                                    builder.add(new ArrowPathShape(pathShape, edgeStroke, edgeColor, 0));
                                    // Arrow heads are considered only for a cardinality other than
                                    // None. They are then chosen by ordinal, as in the requirement
                                    // renderer, including the null return for an unknown ordinal.
                                    if (cardinality != ArrowDirection.None) {
                                        Point2 beforeLast = (Point2) ListUtils.getFromEnd(2, points);
                                        Point2 last = (Point2) CollectionKt.last(points);
                                        Point2 secondPoint = (Point2) points.get(1);
                                        Point2 firstPoint = (Point2) points.get(0);
                                        int ordinal = cardinality.ordinal();
                                        if (ordinal != 0) {
                                            if (ordinal != 1) {
                                                if (ordinal != 2) {
                                                    if (ordinal != 3) {
                                                        WhenErrors.noBranch();
                                                        return null;
                                                    }
                                                    builder.add(ErDiagramController.arrowHead(beforeLast, last, edgeColor));
                                                    builder.add(ErDiagramController.arrowHead(secondPoint, firstPoint, edgeColor));
                                                } else {
                                                    builder.add(ErDiagramController.arrowHead(secondPoint, firstPoint, edgeColor));
                                                }
                                            } else {
                                                builder.add(ErDiagramController.arrowHead(beforeLast, last, edgeColor));
                                            }
                                        }
                                    }
                                    if (!unlabeled) {
                                        ColorValue backgroundOverride = edgeDefaults.labelBackground;
                                        int background = backgroundOverride != null ? backgroundOverride.argb : labelBackground;
                                        // The marker label is fetched from pathCache by route
                                        // index. Without one, a labeled edge is drawn with no
                                        // label box.
                                        MarkerLabel markerLabel = (MarkerLabel) erDiagramController.pathCache.get(index);
                                        Point2 middle = (Point2) points.get(points.size() / 2);
                                        if (markerLabel != null) {
                                            TextSize subSize = markerLabel.subSize;
                                            TextSize mainSize = markerLabel.size;
                                            float mainWidth = mainSize.width;
                                            float mainHeight = mainSize.height;
                                            // The box is 12 wider than the wider of the main and
                                            // sub text, and 8 taller than the main text, plus the
                                            // sub text height and 2 when a sub text exists. Main
                                            // 50x12 with sub 30x10 gives a 62x32 box centered on
                                            // the anchor.
                                            float boxWidth = Math.max(mainWidth + 12.0F, (subSize != null ? subSize.width : 0.0F) + 12.0F);
                                            float boxHeight = 8.0F + mainHeight + (subSize != null ? subSize.height + 2.0F : 0.0F);
                                            float middleX = middle.x;
                                            float halfWidth = boxWidth / 2.0F;
                                            float boxLeft = middleX - halfWidth;
                                            float middleY = middle.y;
                                            float halfHeight = boxHeight / 2.0F;
                                            float boxTop = middleY - halfHeight;
                                            Point2 boxOrigin = new Point2(boxLeft, boxTop);
                                            Object sizeDefault = Size3.DEFAULT;
                                            Size3 boxSize = new Size3(halfWidth + middleX - boxLeft, middleY + halfHeight - boxTop);
                                            Bounds labelBox = new Bounds(boxOrigin, boxSize);
                                            // The label box is filled and then outlined in the
                                            // edge color, both with corner radius 6.
                                            builder.add(new FillRectCommand(labelBox, background, 6.0F, 4));
                                            StrokeStyle boxStroke = StrokeStyle.DEFAULT;
                                            builder.add(new LineElement(labelBox, boxStroke, edgeColor, 6.0F, 5));
                                            String mainText = markerLabel.text;
                                            // The main text is top-aligned 4 below the box top;
                                            // the sub text follows 2 below the main text.
                                            float textY = boxTop + 4.0F;
                                            Point2 mainPosition = new Point2(middleX, textY);
                                            TextFont labelFont = erDiagramController.labelFont;
                                            builder.add(new TextShape(mainText, mainPosition, labelFont, labelTextColor, null, alignCenter, alignTop, 6, 272));
                                            if (subSize != null) {
                                                String subText = markerLabel.subText;
                                                // The sub text is drawn only when it was measured
                                                // and is not blank.
                                                if (subText != null && !StringsKt.isBlank(subText)) {
                                                    String subLabel = markerLabel.subText;
                                                    Point2 subPosition = new Point2(middleX, textY + mainHeight + 2.0F);
                                                    TextFont subLabelFont = erDiagramController.captionFont;
                                                    builder.add(new TextShape(subLabel, subPosition, subLabelFont, labelTextColor, null, alignCenter, alignTop, 6, 272));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        index = nextIndex;
                    }
                    return builder.build();
                }
            case 23:
                {
                    // Draws a styled panel diagram by delegating to the renderer's edge and node
                    // drawing with rule maps built from its style sheet.
                    StyledDiagramRenderer styledRenderer = (StyledDiagramRenderer) this.state;
                    PanelDiagram diagram = (PanelDiagram) first;
                    LayoutResult layoutResult = (LayoutResult) second;
                    diagram.getClass();
                    PanelModel panelModel = diagram.model;
                    layoutResult.getClass();
                    StyleSheet styleSheet = styledRenderer.styleSheet;
                    styleSheet.getClass();
                    // Node and link rules are collected from the same rule set into
                    // insertion-ordered maps. With no rules, both maps stay empty and the draw
                    // calls receive empty maps.
                    LinkedHashMap nodeRules = new LinkedHashMap<>();
                    StyleRules rules = styleSheet.rules;
                    if (rules != null) {
                        StyleSheet.collectNodeRules(nodeRules, rules);
                    }
                    DrawingBuilder builder = CanvasFactory.create("mermaid", diagram, layoutResult);
                    styleSheet.getClass();
                    LinkedHashMap linkRules = new LinkedHashMap<>();
                    StyleRules linkRuleSource = styleSheet.rules;
                    if (linkRuleSource != null) {
                        StyleSheet.collectLinkRules(linkRules, linkRuleSource);
                    }
                    // Edges are added to the builder before nodes.
                    StyledDiagramRenderer.drawEdges(layoutResult, builder, styledRenderer, panelModel);
                    StyledDiagramRenderer.drawNode(layoutResult, nodeRules, styledRenderer, linkRules, builder, panelModel, true);
                    return builder.build();
                }
            case 24:
                // Requirement diagrams are drawn by the separate method above.
                return drawRequirements(first, second);
            case 25:
                {
                    DeferredContent deferredContent = (DeferredContent) this.state;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    deferredContent.render(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    // Computes drag anchors for a bottom sheet from its measured size and the
                    // maximum height, and chooses which anchor the current value maps to.
                    SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                    SheetValue expanded = SheetValue.Expanded;
                    BottomSheetState sheetState = (BottomSheetState) this.state;
                    IntSize sheetSize = (IntSize) first;
                    float fullHeight = Constraints.maxHeight(((Constraints) second).packed);
                    Map<SheetValue, Float> anchors = new LinkedHashMap<>();
                    SheetValue hidden = SheetValue.Hidden;
                    anchors.put(hidden, fullHeight);
                    // The sheet height is read from the low 32 bits of the packed IntSize.
                    float sheetHeight = (int) (sheetSize.packed & 0xffffffffL);
                    float halfHeight = fullHeight / 2.0F;
                    // The hidden anchor is at the full height. Partially expanded sits at half the
                    // height, added only when the sheet is taller than that and partial expansion
                    // is allowed. Expanded sits at full height minus sheet height, not below 0,
                    // whenever the sheet has any height. For full height 2000: a 1500 sheet gets
                    // 2000, 1000, 500; a 600 sheet gets 2000, 1400; a 0 sheet only 2000.
                    if (sheetHeight > halfHeight && !sheetState.skipPartiallyExpanded) {
                        anchors.put(partiallyExpanded, halfHeight);
                    }
                    int height = (int) (sheetSize.packed & 0xffffffffL);
                    if (height != 0) {
                        anchors.put(expanded, Math.max(0.0F, fullHeight - height));
                    }
                    DraggableAnchors draggableAnchors = new DraggableAnchors(anchors);
                    // The target keeps the current value's anchor where it exists. Ordinal 1 falls
                    // back to hidden when there is no expanded anchor; ordinal 2 falls back to
                    // expanded, then hidden; other ordinals report a missing branch and return
                    // null.
                    int ordinal = ((SheetValue) sheetState.anchors.currentValue.getValue()).ordinal();
                    SheetValue target;
                    if (ordinal == 0) {
                        target = hidden;
                    } else if (ordinal == 1) {
                        target = anchors.containsKey(expanded) ? expanded : hidden;
                    } else if (ordinal == 2) {
                        if (anchors.containsKey(partiallyExpanded)) {
                            target = partiallyExpanded;
                        } else if (anchors.containsKey(expanded)) {
                            target = expanded;
                        } else {
                            target = hidden;
                        }
                    } else {
                        WhenErrors.noBranch();
                        return null;
                    }
                    return new AnchorsAndTarget(draggableAnchors, target);
                }
            case 27:
                {
                    SnapshotObserver observer = (SnapshotObserver) this.state;
                    Set changed = (Set) first;
                    Snapshot snapshot = (Snapshot) second;
                    // Notification and waiter release both happen under the observer lock, so
                    // other code synchronized on that lock cannot change either set during the
                    // walk.
                    synchronized (observer.lock) {
                        ScopeSet observed = observer.observed;
                        // The notifier is built from the changed set and invoked once for each
                        // observed element.
                        ChangeNotifier notifier = new ChangeNotifier(changed, observer);
                        Lambdas.checkArity(1, notifier);
                        // Walks the open-addressing metadata words and visits every occupied slot.
                        Object[] elements = observed.elements;
                        long[] metadata = observed.metadata;
                        // metadata.length - 2 is the last group index to scan. With fewer than two
                        // metadata words, nothing is visited.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A group is skipped when every byte has its high bit set and its
                                // low bit clear; (~word << 7) moves each byte's inverted low bit
                                // into its high-bit position for this test. Otherwise, each byte
                                // below 128 marks an occupied slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // The last group visits 7 slots and every earlier group 8. For
                                    // the last group, group - lastGroup is 0, and ~0 >>> 31 gives
                                    // 1. For earlier groups the difference is negative, its
                                    // complement is non-negative, and the shift gives 0.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            // The element index is group*8 + slot. Each shift by 8
                                            // moves the next slot's metadata byte into the low
                                            // position.
                                            notifier.invoke(elements[(group << 3) + slot]);
                                        }
                                        word >>= 8;
                                    }
                                    // Fewer than 8 slots means the last group was just walked,
                                    // which ends the scan.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Waiters are scanned with the same metadata walk, and each occupied slot
                        // is resumed with Unit.
                        ObjectSet waiters = observer.waiters;
                        Object[] waiterElements = waiters.elements;
                        long[] waiterMetadata = waiters.metadata;
                        int lastWaiterGroup = waiterMetadata.length - 2;
                        if (lastWaiterGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = waiterMetadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slots = 8 - (~(group - lastWaiterGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((Waiter) waiterElements[(group << 3) + slot]).resume(Unit.INSTANCE);
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastWaiterGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Waiters are cleared after resuming, inside the lock, so a waiter
                        // registered earlier is resumed by only one notification.
                        observer.waiters.clear();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ComposeHost host = (ComposeHost) this.state;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Same skip protocol as the dialog branch, invoking the host's content with
                    // flags 0.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        host.getContent().invoke(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Fallback for any unlisted kind. It null-checks both arguments and returns
                    // the PlantUML style's background color wrapped in a ColorFormat.
                    PlantUmlDiagramRenderer plantUmlRenderer = (PlantUmlDiagramRenderer) this.state;
                    DeploymentDiagram diagram = (DeploymentDiagram) first;
                    LayoutResult layoutResult = (LayoutResult) second;
                    diagram.getClass();
                    layoutResult.getClass();
                    int backgroundColor = plantUmlRenderer.style.backgroundColor;
                    return new ColorFormat(backgroundColor);
                }
        }
    }

    /**
     * Takes kind and state directly, with no discarded argument.
     */
    public DiagramRenderer(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Discards the middle argument and keeps kind and state.
     */
    public DiagramRenderer(int kind, Object ignored, Object state) {
        this.kind = kind;
        this.state = state;
    }
}
