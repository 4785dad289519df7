/*
 * Turns salt-style wireframe text into an element tree and draws laid-out elements as drawing
 * commands. resolveFont feeds one trimmed line at a time into the shared SaltParser, whose fields
 * track the open container, tree or tab block and the table rows still pending. resolveDefault
 * reports a missing @endsalt diagnostic when told no end was seen. The constructor derives a
 * StyleSet from the theme colours and binds a pipeline to the parser's snapshot and
 * diagnosticsSnapshot methods, the layout engine's layout method and this class's render method.
 * renderNode walks the element tree recursively, finding each element's bounds in the layout under
 * "wire:" plus a dotted index path that starts at "root".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Parses lines into the parser's state and draws laid-out elements; the parser, pipeline, styles
 * and fonts are fixed at construction and shared by every later call.
 */
public final class WireframeRenderer implements TextStyleProvider {

    /**
     * Four bound stages (parser snapshot, parser diagnostics, layout, render); resolveSpan hands
     * every span request to it.
     */
    public final WrapperHelper pipeline;
    /**
     * Mutable parser state that resolveFont changes line by line; the first two pipeline stages
     * are bound to this same instance.
     */
    public final SaltParser builder;
    /**
     * Colour slots built once from the theme; renderNode reads them by role, such as surface fill,
     * stroke colour and text colour.
     */
    public final StyleSet styles;
    public final TextStyle labelFont;
    public final TextStyle titleFont;
    public final TextStyle smallFont;

    public WireframeRenderer(DiagramHost host, DiagramTheme theme) {
        builder = new SaltParser();
        ColorScheme colors = theme.colors;
        int foreground = colors.foreground;
        int accent = colors.accent;
        // Three tints for StyleSet slots six to eight: the foreground blended at 0.75 and the
        // accent at 0.12 and 0.55; slot ten uses the accent at 0.16.
        int blend = MathUtils.blend(0.75f, foreground);
        int blend2 = MathUtils.blend(0.12f, accent);
        int blend3 = MathUtils.blend(0.55f, accent);
        // Arguments are positional: background, foreground, border and surface fill the first four
        // slots, foreground also fills slot five, border also fills slots nine and twelve, and
        // muted fills slot eleven.
        styles = new StyleSet(
                colors.background,
                foreground,
                colors.border,
                colors.surface,
                foreground,
                blend,
                blend2,
                blend3,
                colors.border,
                MathUtils.blend(0.16f, accent),
                colors.muted,
                colors.border
        );
        WireDiagramLayout layoutEngine = new WireDiagramLayout(PlantUmlPipelines.measurer(host));
        // Each stage binds a receiver object to a method named by string and JVM signature: the
        // two parser stages share builder, the layout stage uses the engine built just above with
        // the host's measurer, and the render stage uses this renderer.
        pipeline = new WrapperHelper(
                new DiagramFactory(
                        0,
                        builder,
                        SaltParser.class,
                        "snapshot",
                        "snapshot()Lcom/hrm/diagram/core/ir/WireframeIR;",
                        0,
                        0,
                        27
                ),
                new DiagramFactory(
                        0,
                        builder,
                        SaltParser.class,
                        "diagnosticsSnapshot",
                        "diagnosticsSnapshot()Ljava/util/List;",
                        0,
                        0,
                        28
                ),
                new LayoutDispatcher(
                        3,
                        layoutEngine,
                        WireDiagramLayout.class,
                        "layout",
                        "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/WireframeIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;",
                        0,
                        0,
                        20
                ),
                new DiagramRenderer6(
                        0x2,
                        this,
                        WireframeRenderer.class,
                        "render",
                        "render(Lcom/hrm/diagram/core/ir/WireframeIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;",
                        0,
                        0,
                        3
                ),
                null,
                112
        );
        // All three fonts are sans-serif; the title and label fonts share the 13-point size and
        // differ only in their last argument, while the small font is 12 point.
        smallFont = new TextStyle("sans-serif", 12.0f, 8);
        titleFont = new TextStyle("sans-serif", 13.0f, 12);
        labelFont = new TextStyle("sans-serif", 13.0f, 8);
    }

    /**
     * Returns the text of a TextLabel decoration or the path of an ImageDecoration; any other
     * decoration reaches Assertions.fail(), and null is returned only if that call returns.
     */
    public static final String nameOf(Element element) {
        Decoration decoration = element.getElement();
        if (decoration instanceof TextLabel) {
            return ((TextLabel) decoration).text;
        }
        if (decoration instanceof ImageDecoration) {
            return ((ImageDecoration) decoration).path;
        }
        Assertions.fail();
        return null;
    }

    /**
     * Draws one element into output and then recurses into a Node's children. prefix is the dotted
     * index path, "root" for the top, and each child gets its list index appended with a "."
     * separator. The root itself is never drawn; any other element whose key has no entry in
     * layout.nodeBounds returns before drawing and before its children are visited.
     */
    public static final void renderNode(
            LayoutResult layout,
            WireframeRenderer self,
            DrawingBuilder output,
            Element element,
            String prefix
    ) {
        // Shared dash values: a 5-long dash with a 4 gap outlines Scroll containers and images,
        // while separators use 2 and 4 for ".." and 7 and 5 for "--".
        Float dashGap = 4.0F;
        Float dashLength = 5.0F;
        String nodeKey = "wire:".concat(prefix);
        NodeIds.validate(nodeKey);
        // Each shape case ends with break draw, which skips the remaining cases but still reaches
        // the child recursion below, so a table's rows and a container's children are visited
        // after the frame is drawn.
        draw:
        {
            // The root has no shape of its own; only its children are drawn
            if (!prefix.equals("root")) {
                Map locations = layout.nodeBounds;
                Bounds bounds = (Bounds) CommonUtils.mapGet(nodeKey, locations);
                // A missing entry ends the call here, so neither this element nor any of its
                // descendants is drawn.
                if (bounds == null) {
                    return;
                }
                Size3 size = bounds.size;
                Point2 origin = bounds.origin;
                boolean isNode = element instanceof Node;
                VerticalAlignment middle = VerticalAlignment.Middle;
                if (isNode) {
                    // A table is a "Table" node with at least one "Row" child node
                    boolean isTable = false;
                    if (Equality.areEqual(nameOf(element), "Table")) {
                        Iterable rowCandidates = ((Node) element).children;
                        // Empty collections skip the scan; any other iterable is scanned, and the
                        // first Node child named "Row" is enough to make it a table.
                        if (!(rowCandidates instanceof Collection) || !((Collection) rowCandidates).isEmpty()) {
                            Iterator iterator = rowCandidates.iterator();
                            while (iterator.hasNext()) {
                                Element candidate = (Element) iterator.next();
                                if (candidate instanceof Node && Equality.areEqual(nameOf(candidate), "Row")) {
                                    isTable = true;
                                    break;
                                }
                            }
                        }
                    }
                    StyleSet styles = self.styles;
                    // Tables draw a surface rectangle with radius 4 and a secondary-stroke border,
                    // then each cell, instead of the container drawing further down.
                    if (isTable) {
                        output.add(new FillRectCommand(
                                bounds,
                                styles.surfaceFill,
                                4.0f,
                                2
                        ));
                        output.add(new LineElement(
                                bounds,
                                new StrokeStyle(
                                        1.0f,
                                        null,
                                        14
                                ),
                                styles.secondaryStroke,
                                4.0f,
                                3
                        ));
                        // Only Node children become rows, so row indices count Nodes alone; a
                        // non-Node child between rows does not shift the cell keys.
                        ArrayList rowNodes = new ArrayList<>();
                        for (Object child : ((Node) element).children) {
                            if (child instanceof Node) {
                                rowNodes.add(child);
                            }
                        }
                        int row = 0;
                        for (Object rowNode : rowNodes) {
                            int nextRow = row + 1;
                            // Guards against int wrap-around of the index; the same check recurs
                            // in every indexed loop below.
                            if (row < 0) {
                                ListUtils.indexOverflow();
                            }
                            int column = 0;
                            for (Object cellObject : ((Node) rowNode).children) {
                                int nextColumn = column + 1;
                                if (column < 0) {
                                    ListUtils.indexOverflow();
                                }
                                Element cellElement = (Element) cellObject;
                                // Cell keys add the row and column to the table's path: the third
                                // cell of the second row of the table at "root.0" is
                                // "wire:root.0.1.2".
                                String cellKey = StringConcat.startBuilder("wire:", prefix, ".", row, ".").append(column).toString();
                                NodeIds.validate(cellKey);
                                Bounds cellBounds = (Bounds) CommonUtils.mapGet(cellKey, locations);
                                // Cells without bounds are skipped, but the column still advances,
                                // so the later cells in that row keep their keys.
                                if (cellBounds != null) {
                                    // The first row is the header row
                                    if (row == 0) {
                                        output.add(new FillRectCommand(
                                                cellBounds,
                                                styles.fillPrimary,
                                                0.0f,
                                                3
                                        ));
                                    }
                                    output.add(new LineElement(
                                            cellBounds,
                                            new StrokeStyle(
                                                    1.0f,
                                                    null,
                                                    14
                                            ),
                                            styles.strokeColor,
                                            0.0f,
                                            4
                                    ));
                                    // Text starts 8 in from the cell's left edge at its vertical
                                    // middle and may use the width minus 16; header cells use
                                    // labelFont, body cells titleFont.
                                    TextShape renderText = new TextShape(
                                            nameOf(cellElement),
                                            new Point2(
                                                    cellBounds.origin.x + 8.0f,
                                                    cellBounds.size.height / 2.0f + cellBounds.origin.y
                                            ),
                                            row == 0 ? self.labelFont : self.titleFont,
                                            styles.textColor,
                                            cellBounds.size.width - 16.0f,
                                            null,
                                            middle,
                                            5,
                                            288
                                    );
                                    output.add(renderText);
                                }
                                column = nextColumn;
                            }
                            row = nextRow;
                        }
                        break draw;
                    }
                }
                // Reached by Nodes that are not tables; a Node with children is drawn as a
                // container, and one without falls through to the separator check and then the
                // generic text case.
                if (isNode) {
                    Node node = (Node) element;
                    List elements = node.children;
                    if (!elements.isEmpty()) {
                        String iconLabels = nameOf(node);
                        StyleSet styles = self.styles;
                        // The kind is the trimmed text before the ':' and the label is the text
                        // after it; with no ':' both are the whole name, so "Frame: Login" gives
                        // kind "Frame", while "Group" gives kind and label "Group".
                        String title = TextUtils.trim(TextUtils.substringBefore(iconLabels, ':', iconLabels)).toString();
                        String frameLabel = CommonUtils.substringAfter(iconLabels, ':', iconLabels);
                        ComponentHeader descriptor;
                        // Container look depends on the kind before the ':' in the node name
                        switch (title) {
                            case "Scroll":
                                descriptor = new ComponentHeader(
                                        title,
                                        frameLabel,
                                        styles.fillPrimary,
                                        styles.lineColor,
                                        ListUtils.of(new Float[]{dashLength, dashGap}),
                                        32
                                );
                                break;
                            case "Grid":
                                descriptor = new ComponentHeader(
                                        title,
                                        frameLabel,
                                        styles.fillPrimary,
                                        styles.secondaryStroke,
                                        null,
                                        48
                                );
                                break;
                            case "List":
                                descriptor = new ComponentHeader(
                                        title,
                                        frameLabel,
                                        styles.surfaceFill,
                                        styles.lineColor,
                                        null,
                                        48
                                );
                                break;
                            case "Menu":
                                descriptor = new ComponentHeader(
                                        title,
                                        frameLabel,
                                        styles.accentFill,
                                        styles.lineColor,
                                        null,
                                        48
                                );
                                break;
                            case "Frame":
                                descriptor = new ComponentHeader(
                                        title,
                                        frameLabel,
                                        styles.surfaceFill,
                                        styles.secondaryStroke,
                                        null,
                                        48
                                );
                                break;
                            case "Group":
                                descriptor = new ComponentHeader(
                                        title,
                                        frameLabel,
                                        0,
                                        styles.strokeColor,
                                        null,
                                        16
                                );
                                break;
                            // Any unmatched kind becomes kind "Tree" with the whole name as its
                            // label, which also turns on the branch lines below.
                            default:
                                descriptor = new ComponentHeader(
                                        "Tree",
                                        iconLabels,
                                        0,
                                        styles.strokeColor,
                                        null,
                                        16
                                );
                                break;
                        }
                        // Only descriptors with hasDivider set get the rounded (radius 7)
                        // background and border; the label and any branch or scrollbar lines are
                        // drawn either way.
                        if (descriptor.hasDivider) {
                            output.add(new FillRectCommand(
                                    bounds,
                                    descriptor.fillColor,
                                    7.0f,
                                    2
                            ));
                            output.add(new LineElement(
                                    bounds,
                                    new StrokeStyle(
                                            1.0f,
                                            descriptor.dashes,
                                            12
                                    ),
                                    descriptor.strokeColor,
                                    7.0f,
                                    3
                            ));
                        }
                        float originX = origin.x;
                        float originY = origin.y;
                        int dividerStroke = styles.strokeColor;
                        // The label sits at the top left, 12 in and 8 down, and may use the
                        // container width minus 24.
                        TextShape labelShape = new TextShape(
                                descriptor.label,
                                new Point2(
                                        originX + 12.0f,
                                        originY + 8.0f
                                ),
                                self.labelFont,
                                styles.labelColor,
                                size.width - 24.0f,
                                null,
                                VerticalAlignment.Top,
                                5,
                                288
                        );
                        output.add(labelShape);
                        Set treeKinds = SetUtils.setOf(new String[]{
                                "Tree",
                                "List",
                                "Menu"
                        });
                        String kind = descriptor.kind;
                        // Tree-like containers connect each child with a branch line
                        if (treeKinds.contains(kind)) {
                            int segment = 0;
                            for (Object obj : elements) {
                                int index = segment + 1;
                                if (segment < 0) {
                                    ListUtils.indexOverflow();
                                }
                                // The index counts every child, Node or not, just as the recursion
                                // at the end does, so the lookup finds that child's own bounds.
                                String branchKey = "wire:" + prefix + "." + segment;
                                NodeIds.validate(branchKey);
                                Bounds childBounds = (Bounds) CommonUtils.mapGet(branchKey, locations);
                                if (childBounds != null) {
                                    // Each branch runs from 16 in from the container's left edge
                                    // and 28 below its top, down to the child's vertical middle,
                                    // then right to 6 short of the child's left edge; a container
                                    // at (100,50) with a child at (130,90) of height 20 gives
                                    // (116,78), (116,100), (124,100).
                                    float branchX = origin.x + 16.0f;
                                    Point2 childOrigin = childBounds.origin;
                                    float childMiddleY = childBounds.size.height / 2.0f + childOrigin.y;
                                    PathShape branchPath = new PathShape(ListUtils.of(new PathCommand[]{
                                            new MoveTo(new Point2(
                                                    branchX,
                                                    originY + 28.0f
                                            )),
                                            new LineTo(new Point2(
                                                    branchX,
                                                    childMiddleY
                                            )),
                                            new LineTo(new Point2(
                                                    childOrigin.x - 6.0f,
                                                    childMiddleY
                                            ))
                                    }));
                                    output.add(new ArrowPathShape(
                                            branchPath,
                                            new StrokeStyle(
                                                    1.0f,
                                                    null,
                                                    14
                                            ),
                                            dividerStroke,
                                            3
                                    ));
                                }
                                segment = index;
                            }
                        }
                        // Scroll containers get a scrollbar track on the right
                        if (kind.equals("Scroll")) {
                            float trackX = bounds.getRight() - 12.0f;
                            PathShape scrollPath2 = new PathShape(ListUtils.of(new PathCommand[]{
                                    new MoveTo(new Point2(
                                            trackX,
                                            originY + 28.0f
                                    )),
                                    new LineTo(new Point2(
                                            trackX,
                                            bounds.getBottom() - 10.0f
                                    ))
                            }));
                            output.add(new ArrowPathShape(
                                    scrollPath2,
                                    new StrokeStyle(
                                            2.0f,
                                            null,
                                            14
                                    ),
                                    dividerStroke,
                                    5
                            ));
                        }
                        break draw;
                    }
                }
                if (isNode) {
                    // Only childless Nodes get here, since containers with children break out
                    // above; the text after the last ':' picks the line style.
                    if (StringUtils.startsWith(nameOf(element), "Separator:", false)) {
                        String name = nameOf(element);
                        String elementName = TextUtils.substringAfterLast(name, ':', name);
                        // ".." gives dots of 2 with gap 4, "--" gives dashes of 7 with gap 5, and
                        // any other suffix gives a solid line.
                        List scrollPath = elementName.equals("..")
                                ? ListUtils.of(new Float[]{Float.valueOf(2.0f), dashGap})
                                : elementName.equals("--") ? ListUtils.of(new Float[]{Float.valueOf(7.0f), dashLength}) : null;
                        float originX = origin.x;
                        float originY = origin.y;
                        // Both ends use the same alignY result, so the line is horizontal, running
                        // from 8 in on the left to 8 in on the right.
                        float middleY = FormatTemplates.alignY(bounds, originY, 2.0f);
                        float rightX = bounds.getRight() - 8.0f;
                        float startY = FormatTemplates.alignY(bounds, originY, 2.0f);
                        PathShape pathShape = new PathShape(ListUtils.of(new PathCommand[]{
                                new MoveTo(new Point2(
                                        originX + 8.0f,
                                        middleY
                                )),
                                new LineTo(new Point2(
                                        rightX,
                                        startY
                                ))
                        }));
                        output.add(new ArrowPathShape(
                                pathShape,
                                new StrokeStyle(
                                        1.2f,
                                        scrollPath,
                                        12
                                ),
                                self.styles.secondaryStroke,
                                5
                        ));
                        break draw;
                    }
                }
                // Leaf cases are chosen by element type; anything unmatched, including a childless
                // Node that is not a separator, is drawn as titleFont text starting 8 in from the
                // left.
                HAlign center = HAlign.Center;
                if (element instanceof OptionElement) {
                    StyleSet styles = self.styles;
                    // Options draw as a radius-6 box in optionFill with their label centred in
                    // both directions.
                    output.add(new FillRectCommand(
                            bounds,
                            styles.optionFill,
                            6.0f,
                            3
                    ));
                    output.add(new LineElement(
                            bounds,
                            new StrokeStyle(
                                    1.0f,
                                    null,
                                    14
                            ),
                            styles.lineColor,
                            6.0f,
                            4
                    ));
                    TextShape labelShape = new TextShape(
                            nameOf(element),
                            new Point2(
                                    FormatTemplates.alignX(bounds, origin.x, 2.0f),
                                    FormatTemplates.alignY(bounds, origin.y, 2.0f)
                            ),
                            self.labelFont,
                            styles.textColor,
                            size.width - 16.0f,
                            center,
                            middle,
                            5,
                            256
                    );
                    output.add(labelShape);
                } else if (element instanceof InputSpec) {
                    StyleSet styles = self.styles;
                    // Inputs get a radius-5 box with titleFont text starting 10 in at the vertical
                    // middle, limited to the width minus 20.
                    output.add(new FillRectCommand(
                            bounds,
                            styles.surfaceFill,
                            5.0f,
                            3
                    ));
                    output.add(new LineElement(
                            bounds,
                            new StrokeStyle(
                                    1.0f,
                                    null,
                                    14
                            ),
                            styles.strokeColor,
                            5.0f,
                            4
                    ));
                    TextShape titleShape = new TextShape(
                            nameOf(element),
                            new Point2(
                                    origin.x + 10.0f,
                                    size.height / 2.0f + origin.y
                            ),
                            self.titleFont,
                            styles.titleColor,
                            size.width - 20.0f,
                            null,
                            middle,
                            5,
                            288
                    );
                    output.add(titleShape);
                } else if (element instanceof ImageElement) {
                    StyleSet styles = self.styles;
                    // Images are a dashed (5 on, 4 off) radius-6 placeholder box with a centred
                    // caption from nameOf: the text, or the path for an ImageDecoration.
                    output.add(new FillRectCommand(
                            bounds,
                            styles.fillPrimary,
                            6.0f,
                            3
                    ));
                    output.add(new LineElement(
                            bounds,
                            new StrokeStyle(
                                    1.0f,
                                    ListUtils.of(new Float[]{dashLength, dashGap}),
                                    12
                            ),
                            styles.secondaryStroke,
                            6.0f,
                            4
                    ));
                    TextShape captionShape = new TextShape(
                            nameOf(element),
                            new Point2(
                                    FormatTemplates.alignX(bounds, origin.x, 2.0f),
                                    FormatTemplates.alignY(bounds, origin.y, 2.0f)
                            ),
                            self.titleFont,
                            styles.labelColor,
                            size.width - 20.0f,
                            center,
                            middle,
                            5,
                            256
                    );
                    output.add(captionShape);
                } else if (element instanceof TabsElement) {
                    StyleSet styles = self.styles;
                    output.add(new FillRectCommand(
                            bounds,
                            styles.surfaceFill,
                            6.0f,
                            3
                    ));
                    output.add(new LineElement(
                            bounds,
                            new StrokeStyle(
                                    1.0f,
                                    null,
                                    14
                            ),
                            styles.strokeColor,
                            6.0f,
                            4
                    ));
                    List tabs = ((TabsElement) element).tabs;
                    int tabCount = tabs.size();
                    // Tabs share the width equally
                    float tabWidth = size.width / (tabCount < 1 ? 1 : tabCount);
                    int columns = 0;
                    for (Object obj : tabs) {
                        int index = columns + 1;
                        if (columns < 0) {
                            ListUtils.indexOverflow();
                        }
                        Element tab = (Element) obj;
                        float originY = origin.y;
                        // A 300-wide strip with three tabs gives a width of 100 and tabs at
                        // origin.x, +100 and +200; with no tabs the divisor is 1 and the loop does
                        // not run.
                        float tabLeft = columns * tabWidth + origin.x;
                        Bounds tabBounds = new Bounds(
                                new Point2(
                                        tabLeft,
                                        originY
                                ),
                                new Size3(
                                        tabWidth,
                                        size.height
                                )
                        );
                        // The first tab is the selected one
                        if (columns == 0) {
                            output.add(new FillRectCommand(
                                    tabBounds,
                                    styles.accentFill,
                                    6.0f,
                                    4
                            ));
                        }
                        // Every tab after the first gets a divider on its left edge, inset 5 from
                        // the top and bottom, instead of a fill.
                        if (columns > 0) {
                            output.add(new ArrowPathShape(
                                    new PathShape(ListUtils.of(new PathCommand[]{
                                            new MoveTo(new Point2(
                                                    tabLeft,
                                                    originY + 5.0f
                                            )),
                                            new LineTo(new Point2(
                                                    tabLeft,
                                                    bounds.getBottom() - 5.0f
                                            ))
                                    })),
                                    new StrokeStyle(
                                            1.0f,
                                            null,
                                            14
                                    ),
                                    styles.strokeColor,
                                    5
                            ));
                        }
                        // Each label is centred in its own tab and limited to the tab width minus
                        // 12.
                        TextShape tabLabel = new TextShape(
                                nameOf(tab),
                                new Point2(
                                        tabWidth / 2.0f + tabLeft,
                                        size.height / 2.0f + originY
                                ),
                                self.labelFont,
                                styles.textColor,
                                tabWidth - 12.0f,
                                center,
                                middle,
                                6,
                                256
                        );
                        output.add(tabLabel);
                        columns = index;
                    }
                } else {
                    TextShape titleShape = new TextShape(
                            nameOf(element),
                            new Point2(
                                    origin.x + 8.0f,
                                    size.height / 2.0f + origin.y
                            ),
                            self.titleFont,
                            self.styles.textColor,
                            size.width - 16.0f,
                            null,
                            middle,
                            5,
                            288
                    );
                    output.add(titleShape);
                }
            }
        }
        // Only Nodes recurse; Option, Image, Input and Tabs elements stop here, and any other
        // non-Node type reaches Assertions.fail() after its text was already drawn.
        if (!(element instanceof Node)) {
            if (!(element instanceof OptionElement) && !(element instanceof ImageElement) && !(element instanceof InputSpec)) {
                if (element instanceof TabsElement) {
                    return;
                }
                Assertions.fail();
            }
            return;
        }
        int segment = 0;
        // Children are visited in list order after this element's own shapes, so parents are drawn
        // beneath their children.
        for (Object root : ((Node) element).children) {
            int index = segment + 1;
            if (segment < 0) {
                ListUtils.indexOverflow();
            }
            renderNode(
                    layout,
                    self,
                    output,
                    (Element) root,
                    StringConcat.appendIndex(segment, prefix, ".")
            );
            segment = index;
        }
    }

    /**
     * Consumes one source line and updates the parser. It opens or closes a tree, tab block or
     * container, collects '|' table rows in pendingRows, or appends a parsed element. Every path
     * returns the cache's snapshot state, and openers are recognised only while no container and
     * no tree is open.
     */
    @Override
    public final DiagramResult resolveFont(String line) {
        SaltParser parser = this.builder;
        ArrayList pendingRows = parser.pendingRows;
        ArrayList elements = parser.items;
        MultiHolder state = parser.cache;
        // Called before any branch, so each line is begun once whichever path it then takes.
        state.beginLine();
        String trimmed = TextUtils.trim(line).toString();
        // Blank lines and comments only close a pending table
        if (trimmed.length() == 0 || StringUtils.startsWith(trimmed, "'", false) || StringUtils.startsWith(trimmed, "//", false)) {
            // Pending rows go into the open container's children when one is open, otherwise into
            // the top-level items.
            parser.flushRows(parser.headers != null ? parser.headers : elements);
            return state.createSnapshotState();
        }
        ArrayList openChildren = parser.headers;
        String defaultKind = "Group";
        ArrayList tabList = null;
        Object item = null;
        // Inside an open container, a line that would otherwise open a block is handled by the
        // in-container rules further down.
        if (openChildren == null && parser.lines == null) {
            String treeTitle;
            // A line ending in '}' never opens anything, so a one-line block such as "{T x}" is
            // handled by the ordinary line rules.
            if (!StringUtils.endsWith(trimmed, "}", false)) {
                String lower = trimmed.toLowerCase(Locale.ROOT);
                // The tree opener is "{T", matched case-insensitively; the title is what follows
                // the first two characters, and an empty title becomes null, so a bare "{T" opens
                // nothing while "{T Files" opens a tree titled "Files".
                if (lower.equals("{t") || StringUtils.startsWith(lower, "{t ", false)) {
                    treeTitle = TextUtils.trim(TextUtils.dropChars(2, trimmed)).toString();
                    if (treeTitle.length() <= 0) {
                        treeTitle = null;
                    }
                } else {
                    treeTitle = null;
                }
            } else {
                treeTitle = null;
            }
            if (treeTitle != null) {
                // Rows collected so far are flushed to the top level first, so a table written
                // before the tree stays ahead of it.
                parser.flushRows(elements);
                parser.summary = treeTitle;
                parser.lines = new ArrayList<>();
                return state.createSnapshotState();
            }
            Object openedTabs;
            if (!StringUtils.endsWith(trimmed, "}", false)) {
                String lower = trimmed.toLowerCase(Locale.ROOT);
                // Tab blocks open with "{*" or "{/"; items on the same line become the first tabs,
                // and an empty list is swapped for EmptyItems.INSTANCE so the block still opens
                // with no tabs.
                if (StringUtils.startsWith(lower, "{*", false) || StringUtils.startsWith(lower, "{/", false)) {
                    ArrayList parsedTabs = SaltParser.parseItems(TextUtils.trim(TextUtils.dropChars(2, trimmed)).toString());
                    openedTabs = parsedTabs;
                    if (parsedTabs.isEmpty()) {
                        openedTabs = null;
                    }
                    if (openedTabs == null) {
                        openedTabs = EmptyItems.INSTANCE;
                    }
                } else {
                    openedTabs = null;
                }
            } else {
                openedTabs = null;
            }
            if (openedTabs != null) {
                parser.flushRows(elements);
                ArrayList tabs = new ArrayList<>();
                CollectionUtils.addAll(tabs, (Iterable) openedTabs);
                parser.blocks = tabs;
                return state.createSnapshotState();
            }
            String containerTitle;
            container:
            {
                if (!StringUtils.endsWith(trimmed, "}", false)) {
                    String lower = trimmed.toLowerCase(Locale.ROOT);
                    Tuple2 kindAndRest;
                    // "{+" and "{frame" open a Frame, "{#" a Grid, "{^" a Menu, "{!" a List, "{S"
                    // and "{SI" a Scroll (case-insensitive, bare or followed by a space), and a
                    // bare "{" a Group; any other line opens no container.
                    if (StringUtils.startsWith(lower, "{+", false)) {
                        String rest = TextUtils.dropChars(2, trimmed);
                        kindAndRest = new Tuple2("Frame", rest);
                    } else if (StringUtils.startsWith(lower, "{#", false)) {
                        String rest = TextUtils.dropChars(2, trimmed);
                        kindAndRest = new Tuple2("Grid", rest);
                    } else if (StringUtils.startsWith(lower, "{^", false)) {
                        String rest = TextUtils.dropChars(2, trimmed);
                        kindAndRest = new Tuple2("Menu", rest);
                    } else if (StringUtils.startsWith(lower, "{!", false)) {
                        String rest = TextUtils.dropChars(2, trimmed);
                        kindAndRest = new Tuple2("List", rest);
                    } else if (!StringUtils.startsWith(lower, "{s ", false) && !lower.equals("{s")) {
                        if (!StringUtils.startsWith(lower, "{si ", false) && !lower.equals("{si")) {
                            if (StringUtils.startsWith(lower, "{frame ", false)) {
                                // Six characters drop "{frame" and keep the space, which the trims
                                // below remove.
                                String rest = TextUtils.dropChars(6, trimmed);
                                kindAndRest = new Tuple2("Frame", rest);
                            } else if (lower.equals("{frame")) {
                                kindAndRest = new Tuple2("Frame", "");
                            } else {
                                if (!trimmed.equals("{")) {
                                    containerTitle = null;
                                    break container;
                                }
                                kindAndRest = new Tuple2("Group", "");
                            }
                        } else {
                            // Three characters drop "{si"; the following space is trimmed below.
                            String rest = TextUtils.dropChars(3, trimmed);
                            kindAndRest = new Tuple2("Scroll", rest);
                        }
                    } else {
                        String rest = TextUtils.dropChars(2, trimmed);
                        kindAndRest = new Tuple2("Scroll", rest);
                    }
                    containerTitle = (String) kindAndRest.first;
                    // The rest is trimmed, stripped of trailing '{' characters and trimmed again,
                    // so "{+ Login {" gives "Frame: Login" and a bare "{" gives "Group".
                    String rest = TextUtils.trim(TextUtils.trimEnd(TextUtils.trim((String) kindAndRest.second).toString(), '{')).toString();
                    if (rest.length() != 0) {
                        containerTitle = FormatTemplates.join(containerTitle, ": ", rest);
                    }
                } else {
                    containerTitle = null;
                }
            }
            if (containerTitle != null) {
                // Top-level rows are flushed before the container opens, so they are not absorbed
                // into its children.
                parser.flushRows(elements);
                parser.title = containerTitle;
                parser.headers = new ArrayList<>();
                return state.createSnapshotState();
            }
        }
        // While a tree is open, every line except "}" is read as a tree item; the closing "}"
        // builds the tree from summary and items, appends it to the top-level items and clears
        // both fields.
        ArrayList treeItems = parser.lines;
        if (treeItems != null) {
            if (!trimmed.equals("}")) {
                // The leading run of '+' or '*' gives the tree depth
                int length = trimmed.length();
                int i = 0;
                String marker;
                while (true) {
                    if (i >= length) {
                        marker = trimmed;
                        break;
                    }
                    char charAt = trimmed.charAt(i);
                    if (charAt != '+' && charAt != '*') {
                        marker = trimmed.substring(0, i);
                        break;
                    }
                    i++;
                }
                // The marker length is the depth: "++ Docs" becomes depth 2 with text "Docs";
                // lines with no marker, or with only markers, add nothing.
                if (marker.length() != 0) {
                    String text = TextUtils.trim(TextUtils.dropChars(marker.length(), trimmed)).toString();
                    if (text.length() != 0) {
                        item = new TreeItem(marker.length(), text);
                    }
                }
                if (item != null) {
                    treeItems.add(item);
                }
            } else {
                elements.add(SaltParser.buildTree(parser.summary, treeItems));
                parser.summary = null;
                parser.lines = null;
            }
        } else {
            ArrayList tabs = parser.blocks;
            if (tabs != null) {
                // The closing "}" wraps the tabs in a TabsElement labelled "tabs" and appends it
                // to the top-level items; lines with a '|' or starting with '*' or '/' add parsed
                // tabs, and all other lines are ignored.
                if (trimmed.equals("}")) {
                    elements.add(new TabsElement(new TextLabel("tabs"), CollectionUtils.toList(tabs)));
                    parser.blocks = null;
                } else if (TextUtils.contains(trimmed, "|", false) || StringUtils.startsWith(TextUtils.trimStart(trimmed).toString(), "*", false)
                        || StringUtils.startsWith(TextUtils.trimStart(trimmed).toString(), "/", false)) {
                    ArrayList parsedTabs = SaltParser.parseItems(trimmed);
                    if (!parsedTabs.isEmpty()) {
                        tabList = parsedTabs;
                        item = tabList;
                    }
                    if (item != null) {
                        tabs.addAll(tabList);
                    }
                }
            } else {
                ArrayList children = parser.headers;
                if (children == null) {
                    // With nothing open, keywords only flush pending rows, lines that parse as
                    // pipe rows wait in pendingRows, and any other line flushes them and is
                    // appended as a parsed element.
                    if (SaltParser.isSaltKeyword(trimmed)) {
                        parser.flushRows(elements);
                        return state.createSnapshotState();
                    }
                    ArrayList row = SaltParser.parsePipeRow(trimmed);
                    if (row == null) {
                        parser.flushRows(elements);
                        elements.add(SaltParser.parseElement(trimmed));
                        return state.createSnapshotState();
                    }
                    pendingRows.add(row);
                    return state.createSnapshotState();
                }
                // Closing a container flushes its rows into its children, then appends a Node
                // titled by the stored title, or "Group", to the top-level items.
                if (trimmed.equals("}")) {
                    parser.flushRows(children);
                    String title;
                    elements.add(new Node(new TextLabel((title = parser.title) != null ? title : defaultKind), CollectionUtils.toList(children)));
                    parser.title = null;
                    parser.headers = null;
                } else if (!SaltParser.isSaltKeyword(trimmed)) {
                    ArrayList row = SaltParser.parsePipeRow(trimmed);
                    if (row != null) {
                        pendingRows.add(row);
                    } else {
                        parser.flushRows(children);
                        children.add(SaltParser.parseElement(trimmed));
                    }
                }
            }
        }
        return state.createSnapshotState();
    }

    @Override
    public final ScopedResult resolveSpan(
            ScopeInput scopeInput,
            long sourceLength,
            boolean isNewSnapshot
    ) {
        // Passes the span request unchanged to the pipeline's loadBitmap.
        return this.pipeline.loadBitmap(scopeInput, sourceLength, isNewSnapshot);
    }

    @Override
    public final DiagramResult resolveDefault(boolean hasEnd) {
        MultiHolder state = this.builder.cache;
        if (hasEnd) {
            return state.createSnapshotState();
        }
        Severity severity = Severity.ERROR;
        Diagnostic diagnostic = new Diagnostic(
                severity,
                "Missing @endsalt closing delimiter",
                "PLANTUML-E017"
        );
        ((DiagnosticSink) state.secondary).report(diagnostic);
        // The cache's primary must be a SourceInfo, and its secondary, used just above, a
        // DiagnosticSink, or these casts throw ClassCastException.
        long byteOffset = ((SourceInfo) state.primary).offset;
        List diagnostics = ListUtils.single(new DiagramNodeResult(
                diagnostic
        ));
        return new DiagramResult(
                diagnostics,
                byteOffset
        );
    }
}
