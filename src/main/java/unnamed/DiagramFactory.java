/*
 * Turns the state a diagram parser has collected into a drawable model, or into that parser's
 * diagnostics, depending on a fixed kind code. The kind is set in the constructor, and provide()
 * switches on it to decide what type the inherited bodyText object is cast to. For kinds 0 and the
 * even codes 2 to 28, provide() returns a built report: the diagnostics builder of that state, and
 * for kind 10 its reporter. For the odd codes 1 to 27 it assembles a diagram model from the parsed
 * collections. Any other code falls back to asking a DiagramModel to build itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Converts the collected parser state of a diagram into its model; {@link #kind} selects the conversion.
 */
public final class DiagramFactory extends AbstractDrawer implements Provider {
    /**
     * Chooses both the parser-state type that bodyText must hold and the conversion provide()
     * runs; a code that does not match the object in bodyText fails with a ClassCastException on
     * the first cast.
     */
    public final int kind;

    /**
     * Hands the first seven arguments unchanged to the AbstractDrawer constructor and keeps only
     * kind for itself.
     */
    public DiagramFactory(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int kind) {
        super(arity, receiver, owner, name, signature, flags, options);
        this.kind = kind;
    }


    /**
     * Builds the salt (wireframe) tree for kind 27: a root node labelled "salt" whose children are
     * the parser's items followed by optional group, tree and tabs nodes.
     */
    private final Object buildSaltDiagram() {
        SaltParser saltParser = (SaltParser) this.bodyText;
        // Dereferences the parser so that a null bodyText fails here rather than partway through
        // the build.
        saltParser.getClass();
        TextLabel rootLabel = new TextLabel("salt");
        Collection items = CollectionKt.toList(saltParser.items);
        ArrayList pendingRows = saltParser.pendingRows;
        boolean noPendingRows = pendingRows.isEmpty();
        List emptyList = EmptyList.INSTANCE;
        // Rows still pending when parsing ended are wrapped into one table via
        // SaltParser.buildTable and appended after the ordinary items; with no pending rows
        // nothing is appended.
        ArrayList children = CollectionKt.plus(items, noPendingRows ? emptyList : CollectionUtils.listOf(SaltParser.buildTable(pendingRows)));
        ArrayList extras = new ArrayList();
        ArrayList headers = saltParser.headers;
        // A non-null headers list adds a group node; its label is the parser title, or "Group"
        // when no title was set.
        if (headers != null) {
            TextLabel groupLabel = new TextLabel(saltParser.title != null ? saltParser.title : "Group");
            // The group holds the headers and, when pending rows exist, a table built from those
            // rows.
            ArrayList groupChildren = CollectionKt.plus(CollectionKt.toList(headers), !pendingRows.isEmpty() ? CollectionUtils.listOf(SaltParser.buildTable(pendingRows)) : emptyList);
            extras.add(new Node(groupLabel, groupChildren));
        }
        ArrayList lines = saltParser.lines;
        // Tree lines are turned into one tree element, with the summary string passed along, only
        // when the parser created the lines list.
        if (lines != null) {
            String summary = saltParser.summary;
            extras.add(SaltParser.buildTree(summary, lines));
        }
        ArrayList blocks = saltParser.blocks;
        if (blocks != null) {
            extras.add(new TabsElement(new TextLabel("tabs"), CollectionKt.toList(blocks)));
        }
        // Extras are added after all regular children, so the group, tree and tabs nodes always
        // come last among the root's children, in that order.
        return new PopupData(new Node(rootLabel, CollectionKt.plus(children, extras)));
    }


    @Override
    public final Object provide() {
        int kind = this.kind;
        // PLANTUML is the diagram type used by the branches that do not name one themselves; the
        // Mermaid branches pass DiagramType.MERMAID explicitly.
        DiagramType diagramType = DiagramType.PLANTUML;
        Object obj = this.bodyText;
        switch (kind) {
            case 0:
                return ((MermaidParserState) obj).diagnostics.build();
            case 1: {
                MermaidRequirementParser requirementParser = (MermaidRequirementParser) obj;
                // Requirement elements come from the values of a map, so their order is whatever
                // iteration order that map gives.
                List elements = CollectionKt.toList((Iterable) requirementParser.elements.values());
                List relations = CollectionKt.toList(requirementParser.relations);
                Direction direction = requirementParser.direction;
                DiagramStyle diagramStyle = new DiagramStyle(direction, null, 6);
                DiagramType mermaidType = DiagramType.MERMAID;
                return new DeploymentDiagram(elements, relations, null, mermaidType, diagramStyle, 12);
            }
            case 2:
                return ((MermaidRequirementParser) obj).diagnostics.build();
            case 3: {
                ClassData classData = (ClassData) obj;
                ArrayList nodeIds = classData.nodeIds;
                // Each node id becomes a deployment node whose label is looked up by the id's
                // string value in the labels map.
                ArrayList nodes = new ArrayList(CollectionUtils.collectionSizeOrDefault(nodeIds, 10));
                int size = nodeIds.size();
                int index = 0;
                while (index < size) {
                    Object item = nodeIds.get(index);
                    index++;
                    String id = ((NodeId) item).value;
                    String label = (String) FormatTemplates.get(classData.labels, id);
                    // An id with no entry in labels gets an empty text label instead of a null
                    // one.
                    nodes.add(new DeploymentNode(id, new TextLabel(label == null ? "" : label), null, null, null, 60));
                }
                return new GridData(nodes, CollectionKt.toList(classData.edges), classData.title, DiagramType.MERMAID, new DiagramStyle(null, null, 7));
            }
            case 4:
                return ((ClassData) obj).diagnostics.build();
            case 5: {
                SequenceData sequenceData = (SequenceData) obj;
                sequenceData.getClass();
                // Attributes stay empty unless autonumbering was requested.
                HashMap attributes = new HashMap();
                Number autonumber = sequenceData.autonumber;
                if (autonumber != null) {
                    // Stores the start number and the format as one comma-joined string, e.g.
                    // autonumber 10 with format "X" gives "10,X".
                    attributes.put("mermaid.autonumber", autonumber.intValue() + "," + sequenceData.autonumberFormat);
                }
                List participants = CollectionKt.toList((Iterable) sequenceData.participants.values());
                List messages = CollectionKt.toList(sequenceData.messages);
                List notes = CollectionKt.toList(sequenceData.notes);
                return new ListData(participants, messages, notes, DiagramType.MERMAID, new DiagramStyle(null, attributes, 3));
            }
            case 6:
                return ((SequenceData) obj).diagnostics.build();
            case 7:
                return ((StateData) obj).toDiagram();
            case 8:
                return ((StateData) obj).diagnostics.build();
            case 9: {
                // For the timeline, the DiagnosticsBuilder object is itself the parsed state: its
                // issues list holds the timeline sections.
                DiagnosticsBuilder diagnosticsBuilder = (DiagnosticsBuilder) obj;
                diagnosticsBuilder.getClass();
                ArrayList sections = new ArrayList();
                ArrayList elements = new ArrayList();
                Iterator sectionIterator = diagnosticsBuilder.issues.iterator();
                // start and end begin at the opposite extremes so that the first item sets both
                // through min and max; they stay untouched if no item exists.
                long end = Long.MIN_VALUE;
                int sectionIndex = 0;
                long start = Long.MAX_VALUE;
                while (sectionIterator.hasNext()) {
                    int nextSectionIndex = sectionIndex + 1;
                    TimelineSection timelineSection = (TimelineSection) sectionIterator.next();
                    // Each section gets an id made from the "timeline:section:" prefix and its
                    // position, and elements point back to their section through this id.
                    String sectionId = FormatTemplates.format(sectionIndex, "timeline:section:");
                    sections.add(new SectionNode(new TextLabel(timelineSection.title), sectionId));
                    Iterator itemIterator = timelineSection.items.iterator();
                    int itemIndex = 0;
                    while (itemIterator.hasNext()) {
                        int nextItemIndex = itemIndex + 1;
                        TimelineItem timelineItem = (TimelineItem) itemIterator.next();
                        // every item occupies its own one-second slot
                        long itemStart = itemIndex * 1000L;
                        long itemEnd = itemStart + 1000L;
                        TimeRange timeRange = new TimeRange(itemStart, itemEnd);
                        start = Math.min(start, itemStart);
                        end = Math.max(end, itemEnd);
                        String period = timelineItem.period;
                        int eventIndex = 0;
                        for (String event : (Iterable<String>) timelineItem.events) {
                            // An element id combines the section index, the item index and the
                            // event's position within the item, which keeps ids distinct across
                            // sections that reuse the same slots.
                            String elementId = FormatUtils.keyBuilder(sectionIndex, itemIndex, "timeline:item:", ":", ":").append(eventIndex).toString();
                            NodeId.validate(elementId);
                            // The label reads "period : event", and the period and event are also
                            // kept as separate metadata entries.
                            elements.add(new TimeElement(elementId, new TextLabel(FormatTemplates.concat(period, " : ", event)), timeRange, sectionId, MapUtil.mapOf(new Pair[]{new Pair("period", period), new Pair("event", event)})));
                            eventIndex++;
                        }
                        itemIndex = nextItemIndex;
                    }
                    sectionIndex = nextSectionIndex;
                }
                // With no items at all, start is still Long.MAX_VALUE, so the range falls back to
                // a single slot of 0–1000. An item with no events still widens the range.
                if (start == Long.MAX_VALUE) {
                    start = 0L;
                    end = 1000L;
                }
                // Multicolor is always written as "false" here; the direction comes from the
                // parsed state.
                return new DiagramGroup(sections, elements, new TimeRange(start, end), diagnosticsBuilder.rawText, DiagramType.MERMAID, new DiagramStyle(diagnosticsBuilder.direction, Collections.singletonMap("timeline.disableMulticolor", "false"), 2));
            }
            case 10:
                return ((DiagnosticsBuilder) obj).reporter.build();
            case 11: {
                // Builds an XY chart. The number of x positions is taken from the longest series,
                // x values are either category indices or evenly spread numbers, and the y range
                // defaults to the data's minimum and maximum.
                XyChartData xyChartData = (XyChartData) obj;
                ArrayList series = xyChartData.series;
                Iterator it = series.iterator();
                Integer longest = null;
                // Finds the size of the longest series; longest stays null when there are no
                // series, and the category count is used instead.
                if (it.hasNext()) {
                    longest = Integer.valueOf(((List) ((Pair) it.next()).b).size());
                    while (it.hasNext()) {
                        Integer candidate = Integer.valueOf(((List) ((Pair) it.next()).b).size());
                        if (longest.compareTo(candidate) < 0) {
                            longest = candidate;
                        }
                    }
                }
                int pointCount = longest != null ? longest.intValue() : xyChartData.categories.size();
                List xValues;
                // A category axis numbers positions 0, 1, 2 and so on, over whichever is larger,
                // the points or the categories: series of 3 and 5 values with 4 categories give
                // 0.0 to 4.0.
                if (xyChartData.xAxisKind == AxisKind.Category) {
                    int count = Math.max(pointCount, xyChartData.categories.size());
                    ArrayList categoryValues = new ArrayList(count);
                    xValues = categoryValues;
                    for (int i = 0; i < count; i++) {
                        categoryValues.add(Double.valueOf(i));
                    }
                } else if (pointCount <= 0) {
                    xValues = EmptyList.INSTANCE;
                } else {
                    Double xMin = xyChartData.xMin;
                    // Missing axis bounds default to 0 and pointCount-1, so without bounds the x
                    // values are simply 0, 1, 2 and so on.
                    double from = xMin != null ? xMin.doubleValue() : 0.0d;
                    Double xMax = xyChartData.xMax;
                    double to = xMax != null ? xMax.doubleValue() : pointCount - 1;
                    // A single point cannot be spread, and dividing by pointCount-1 would divide
                    // by zero, so it sits at the lower bound.
                    if (pointCount == 1) {
                        xValues = CollectionUtils.listOf(from);
                    } else {
                        // spread the points evenly between the axis bounds
                        double step = (to - from) / (pointCount - 1);
                        ArrayList spreadValues = new ArrayList(pointCount);
                        for (int i = 0; i < pointCount; i++) {
                            spreadValues.add(Double.valueOf((i * step) + from));
                        }
                        xValues = spreadValues;
                    }
                }

                ArrayList seriesData = new ArrayList(CollectionUtils.collectionSizeOrDefault(series, 10));
                int seriesIndex = 0;
                for (Object item : series) {
                    int nextSeriesIndex = seriesIndex + 1;
                    // Guards the running series index against int overflow before it is used to
                    // name a series.
                    if (seriesIndex < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    Pair pair = (Pair) item;
                    SeriesStyle seriesStyle = (SeriesStyle) pair.a;
                    List values = (List) pair.b;
                    // Each series is named from its index and gets only as many x values as it has
                    // data values, so shorter series use the leading x positions.
                    seriesData.add(new SeriesData(CommonUtils.indexedName(seriesIndex, "series"), seriesStyle, CollectionKt.take((Iterable) xValues, values.size()), values));
                    seriesIndex = nextSeriesIndex;
                }

                // Gathers every value of every series to derive the default y range.
                ArrayList allValues = new ArrayList();
                int seriesCount = seriesData.size();
                int position = 0;
                while (position < seriesCount) {
                    Object item = seriesData.get(position);
                    position++;
                    CollectionKt.addAll(allValues, (Iterable) ((SeriesData) item).values);
                }

                // Setting the empty list to null keeps min and max from being taken over no
                // values, so both defaults stay null for a chart without data.
                if (allValues.isEmpty()) {
                    allValues = null;
                }

                Double maxValue = allValues != null ? CollectionKt.max(allValues) : null;
                Double minValue = allValues != null ? CollectionKt.min(allValues) : null;
                String xAxisTitle = xyChartData.xAxisTitle;
                TextLabel xAxisLabel = xAxisTitle != null ? new TextLabel(xAxisTitle) : null;
                AxisKind axisKind = xyChartData.xAxisKind;
                Double xMin = xyChartData.xMin;
                Double xMax = xyChartData.xMax;
                List categories = xyChartData.categories;
                AxisData xAxis = new AxisData(xAxisLabel, axisKind, xMin, xMax, categories);
                String yAxisTitle = xyChartData.yAxisTitle;
                TextLabel yAxisLabel = yAxisTitle != null ? new TextLabel(yAxisTitle) : null;
                Double yStart = xyChartData.yRangeStart;
                // An explicit y range from the source wins; the data minimum and maximum only fill
                // a missing end.
                if (yStart == null) {
                    yStart = minValue;
                }
                Double yEnd = xyChartData.yRangeEnd;
                if (yEnd == null) {
                    yEnd = maxValue;
                }
                // Only the orientation "horizontal" lays the chart out LR; any other value, null
                // included, gives TB. Data labels are always written as disabled.
                return new MediaData(xAxis, new AxisData(yAxisLabel, yStart, yEnd), seriesData, xyChartData.title, DiagramType.MERMAID, new DiagramStyle(ObjectUtils.equalsSafe(xyChartData.orientation, "horizontal") ? Direction.LR : Direction.TB, MapUtil.mapOf(new Pair[]{new Pair("xyChart.orientation", xyChartData.orientation), new Pair("xyChart.showDataLabel", "false"), new Pair("xyChart.showDataLabelOutsideBar", "false")}), 2));
            }
            case 12:
                return ((XyChartData) obj).diagnostics.build();
            case 13: {
                ActivityData activityData = (ActivityData) obj;
                List nodes = CollectionKt.toList(activityData.nodes);
                AttributeMap attributeMap = new AttributeMap();
                // The start and stop flags are written first and the parser's own attributes after
                // them, in the same map.
                attributeMap.put("plantuml.activity.hasStart", String.valueOf(activityData.startSeen));
                attributeMap.put("plantuml.activity.hasStop", String.valueOf(activityData.stopSeen));
                attributeMap.putAll(activityData.attributes);
                // freeze() turns the collected attributes into the map the style keeps.
                return new DiagramSource2(nodes, new DiagramStyle(null, attributeMap.freeze(), 3));
            }
            case 14:
                return ((ActivityData) obj).diagnostics.build();
            case 15: {
                ClassDiagramData classDiagramData = (ClassDiagramData) obj;
                // Class diagram: classes come from a map's values, while relations and notes are
                // copied in their list order.
                List classes = CollectionKt.toList((Iterable) classDiagramData.classes.values());
                List relations = CollectionKt.toList(classDiagramData.relations);
                Set entrySet = classDiagramData.packages.entrySet();
                entrySet.getClass();
                Iterable entries = (Iterable) entrySet;
                ArrayList packages = new ArrayList(CollectionUtils.collectionSizeOrDefault(entries, 10));
                Iterator entryIterator = entries.iterator();
                while (entryIterator.hasNext()) {
                    // Each package entry maps a package key to its member set.
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String packageName = (String) CommonUtils.key(entry);
                    Object value = entry.getValue();
                    value.getClass();
                    LinkedHashSet members = (LinkedHashSet) value;
                    NoteInfo packageInfo = (NoteInfo) classDiagramData.packageInfo.get(packageName);
                    // When package info exists and carries a display name, that name replaces the
                    // key as the package's visible name. Otherwise the key is used.
                    if (packageInfo != null) {
                        String displayName = packageInfo.displayName;
                        if (displayName != null) {
                            packageName = displayName;
                        }
                    }
                    // Members keep the insertion order of their LinkedHashSet.
                    packages.add(new ClassPackage(packageName, CollectionKt.toList(members)));
                }
                return new ClassDiagram(classes, relations, CollectionKt.toList(classDiagramData.notes), packages, null, diagramType, new DiagramStyle(null, classDiagramData.attributes, 3), 48);
            }
            case 16:
                return ((ClassDiagramData) obj).diagnostics.build();
            case 17: {
                // Ditaa, or ASCII-art, diagram. Rectangles drawn with '+', '/', '\\' corners are
                // detected on the character grid, nested boxes are removed, and the remaining
                // boxes are linked by the lines the parser finds between them.
                DitaaParser ditaaParser = (DitaaParser) obj;
                ditaaParser.getClass();
                ArrayList boxes = new ArrayList();
                // Holds a "left,top,right,bottom" key for each accepted rectangle, so the same
                // rectangle is never recorded twice.
                HashSet seenBoxes = new HashSet();
                ArrayList lines = ditaaParser.lines;
                int lineCount = lines.size();

                // every top-left corner is matched with the first closed right and bottom border
                for (int top = 0; top < lineCount; top++) {
                    String line = (String) lines.get(top);
                    int length = line.length();
                    for (int left = 0; left < length; left++) {
                        char corner = ditaaParser.charAt(left, top);
                        if (corner == '+' || corner == '/') {
                            ArrayList rightCandidates = new ArrayList();
                            // Right corners are searched from two columns further on, so a box is
                            // at least three columns wide. The search ends at the length of the
                            // top line.
                            Iterator columnIterator = NumberUtil.range(left + 2, line.length()).iterator();
                            while (columnIterator.hasNext()) {
                                Object column = columnIterator.next();
                                int columnIndex = ((Number) column).intValue();
                                char topRight = ditaaParser.charAt(columnIndex, top);
                                // A candidate right corner counts only when an unbroken horizontal
                                // border joins it to the left corner on the same row.
                                if ((topRight == '+' || topRight == '\\') && ditaaParser.hasHorizontalEdge(left, columnIndex, top)) {
                                    rightCandidates.add(column);
                                }
                            }
                            int candidateCount = rightCandidates.size();
                            int candidateIndex = 0;
                            // Candidates are tried from nearest to farthest, and the first one
                            // that closes into a full rectangle is used.
                            while (candidateIndex < candidateCount) {
                                Object candidate = rightCandidates.get(candidateIndex);
                                candidateIndex++;
                                int right = ((Number) candidate).intValue();
                                // As with columns, bottom rows start two rows down, so every box
                                // has at least one interior row.
                                Iterator rowIterator = NumberUtil.range(top + 2, lines.size()).iterator();
                                Object bottomRow = null;
                                while (true) {
                                    IntRangeIterator intRangeIterator = (IntRangeIterator) rowIterator;
                                    if (!intRangeIterator.more) {
                                        break;
                                    }
                                    Object row = intRangeIterator.next();
                                    int rowIndex = ((Number) row).intValue();
                                    char bottomLeft = ditaaParser.charAt(left, rowIndex);
                                    if (bottomLeft == '+' || bottomLeft == '\\') {
                                        char bottomRight = ditaaParser.charAt(right, rowIndex);
                                        // The bottom row must have matching corners, a horizontal
                                        // bottom border and vertical borders on both sides between
                                        // top and bottom; the nearest such row closes the box.
                                        if ((bottomRight == '+' || bottomRight == '/') && ditaaParser.hasHorizontalEdge(left, right, rowIndex) && ditaaParser.hasVerticalEdge(top, rowIndex, left) && ditaaParser.hasVerticalEdge(top, rowIndex, right)) {
                                            bottomRow = row;
                                            break;
                                        }
                                    }
                                }
                                Integer bottomValue = (Integer) bottomRow;
                                if (bottomValue != null) {
                                    int bottom = bottomValue.intValue();
                                    if (seenBoxes.add(left + "," + top + "," + right + "," + bottom)) {
                                        // The interior rows top+1 to bottom-1 are mapped through
                                        // LineMapper, which is given the box's left and right
                                        // columns, joined and split again into single lines.
                                        Iterable innerLines = (Iterable) StringUtils.splitLines(CollectionKt.joinToString(NumberUtil.range(top + 1, bottom), "\n", null, null, new LineMapper(ditaaParser, left, right, 2), 30));
                                        ArrayList contentLines = new ArrayList();
                                        for (Object innerLine : innerLines) {
                                            // Blank interior lines are dropped before tags are
                                            // looked for.
                                            if (!StringUtils.isBlank((String) innerLine)) {
                                                contentLines.add(innerLine);
                                            }
                                        }
                                        String content = CollectionKt.joinToString(contentLines, "\n", null, null, null, 62);
                                        Holder colorHolder = new Holder();
                                        Holder shapeHolder = new Holder();
                                        // color and shape tags are cut out of the text and kept in the holders
                                        String withoutColor = DitaaParser.COLOR_PATTERN.replace(content, new ReplaceCallback(5, colorHolder, ditaaParser));
                                        // After the colour tags are removed, the shape tags are
                                        // stripped too, and the remaining text is split back into
                                        // lines.
                                        Iterable labelLines = (Iterable) StringUtils.splitLines(DitaaParser.SHAPE_PATTERN.replace(withoutColor, new TrimCallback(shapeHolder, 0)));
                                        ArrayList trimmedLines = new ArrayList(CollectionUtils.collectionSizeOrDefault(labelLines, 10));
                                        for (String labelLine : (Iterable<String>) labelLines) {
                                            // Each remaining line is added to trimmedLines through
                                            // FormatUtils.addLines, and blank results are dropped
                                            // in the next loop.
                                            FormatUtils.addLines(labelLine, trimmedLines);
                                        }
                                        ArrayList textLines = new ArrayList();
                                        int trimmedCount = trimmedLines.size();
                                        int trimmedIndex = 0;
                                        while (trimmedIndex < trimmedCount) {
                                            Object trimmedLine = trimmedLines.get(trimmedIndex);
                                            trimmedIndex++;
                                            if (!StringUtils.isBlank((String) trimmedLine)) {
                                                textLines.add(trimmedLine);
                                            }
                                        }
                                        String text = CollectionKt.joinToString(textLines, "\n", null, null, null, 62);
                                        ColorValue colorValue = (ColorValue) colorHolder.value;
                                        String shapeName = (String) shapeHolder.value;
                                        // The shape tag picks the element kind: "c" cylinder, "d"
                                        // component, "s" actor, "mo" container, "o" circle, "io"
                                        // I/O, "tr" trapezoid. Any other tag, or none, gives the
                                        // default shape.
                                        ElementKind shapeKind = shapeName != null ? (!shapeName.equals("c") ? !shapeName.equals("d") ? !shapeName.equals("s") ? !shapeName.equals("mo") ? !shapeName.equals("o") ? !shapeName.equals("io") ? !shapeName.equals("tr") ? DefaultShape.INSTANCE : TrapezoidShape.INSTANCE : IoShape.INSTANCE : CircleShape.INSTANCE : ContainerShapeType.INSTANCE : ActorKind.INSTANCE : ComponentKind.INSTANCE : CylinderShape.INSTANCE) : DefaultShape.INSTANCE;
                                        // The raw tag text is kept as well and later written as
                                        // the "plantuml.ditaa.shape" attribute.
                                        String shape = (String) shapeHolder.value;
                                        // The running box count in the id keeps ids unique even
                                        // when two boxes have the same text. A box with blank text
                                        // uses "box" in its id.
                                        String boxId = "ditaa:" + boxes.size() + ":" + DitaaEscapes.escape(StringUtils.isBlank(text) ? "box" : text);
                                        NodeId.validate(boxId);
                                        // A box counts as rounded as soon as any one of its four
                                        // corners is something other than '+'.
                                        boolean rounded = corner != '+' || ditaaParser.charAt(right, top) != '+' || ditaaParser.charAt(left, bottom) != '+' || ditaaParser.charAt(right, bottom) != '+';
                                        boxes.add(new Box(boxId, left, top, right, bottom, text, colorValue, shapeKind, shape, rounded, ditaaParser.handwritten));
                                        // Stops trying further right corners, so each top-left
                                        // corner yields at most one box.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // drop boxes that lie inside a larger box
                ArrayList keptBoxes = new ArrayList();
                int boxCount = boxes.size();
                int boxIndex = 0;
                nextBox:
                while (boxIndex < boxCount) {
                    Object item = boxes.get(boxIndex);
                    boxIndex++;
                    Box box = (Box) item;
                    // Compares each box with every other box. The check runs in quadratic time,
                    // which matters for large drawings.
                    if (!boxes.isEmpty()) {
                        int otherCount = boxes.size();
                        int otherIndex = 0;
                        while (otherIndex < otherCount) {
                            Object otherItem = boxes.get(otherIndex);
                            otherIndex++;
                            Box other = (Box) otherItem;
                            if (!ObjectUtils.equalsSafe(other, box)) {
                                // A box is dropped when some other box covers its bounds and has a
                                // strictly larger area: an inner box 2,2–5,4 inside 0,0–10,6 is
                                // dropped, while two boxes with identical bounds are both kept.
                                if (other.left <= box.left && other.top <= box.top && other.right >= box.right && other.bottom >= box.bottom
                                        && (other.bottom - other.top) * (other.right - other.left) > (box.bottom - box.top) * (box.right - box.left)) {
                                    continue nextBox;
                                }
                            }
                        }
                    }
                    keptBoxes.add(item);
                }

                ArrayList nodes = new ArrayList(CollectionUtils.collectionSizeOrDefault(keptBoxes, 10));
                int keptCount = keptBoxes.size();
                int keptIndex = 0;
                while (keptIndex < keptCount) {
                    Box box = (Box) keptBoxes.get(keptIndex);
                    keptIndex++;
                    String boxId = box.id;
                    String label = box.label;
                    // A box without text shows its id as its label.
                    if (StringUtils.isBlank(label)) {
                        label = box.id;
                    }
                    TextLabel textLabel = new TextLabel(label);
                    ElementKind elementKind = box.shape;
                    // The fill colour taken from the colour tag becomes the node's decoration.
                    ElementDecoration elementDecoration = new ElementDecoration(box.fill, null, Float.valueOf(1.4f), null, 10);
                    AttributeMap attributeMap = new AttributeMap();
                    // The grid rectangle is stored as "left,top,right,bottom", the same form as
                    // the keys used in seenBoxes.
                    attributeMap.put("plantuml.ditaa.grid", box.left + "," + box.top + "," + box.right + "," + box.bottom);
                    String shape = box.shapeTag;
                    if (shape != null) {
                        attributeMap.put("plantuml.ditaa.shape", shape);
                    }
                    if (box.rounded) {
                        attributeMap.put("plantuml.ditaa.rounded", "true");
                    }
                    if (box.handwritten) {
                        attributeMap.put("plantuml.ditaa.handwritten", "true");
                    }
                    nodes.add(new DeploymentNode(boxId, textLabel, elementKind, elementDecoration, attributeMap.freeze(), 16));
                }

                ArrayList relations = new ArrayList();
                int pairCount = keptBoxes.size();
                int nextFirst;
                // Each unordered pair of kept boxes is checked once, with first always before
                // second in the list.
                for (int first = 0; first < pairCount; first = nextFirst) {
                    nextFirst = first + 1;
                    int total = keptBoxes.size();
                    for (int second = nextFirst; second < total; second++) {
                        Box from = (Box) keptBoxes.get(first);
                        Box to = (Box) keptBoxes.get(second);
                        // Links are looked up in a fixed order: a direct link from first to
                        // second, then one from second to first, then the parser's fallback search
                        // in both directions. The first hit wins, so a pair gets at most one
                        // relation.
                        EdgeMatch match = ditaaParser.findLink(from, to, keptBoxes);
                        if (match == null) {
                            EdgeMatch reversed = ditaaParser.findLink(to, from, keptBoxes);
                            // A link found from the second box is passed through
                            // DitaaParser.reverse before use, in both the direct and the fallback
                            // search.
                            match = reversed != null ? DitaaParser.reverse(reversed) : null;
                            if (match == null) {
                                match = ditaaParser.findFallbackLink(from, to);
                                if (match == null) {
                                    EdgeMatch fallbackReversed = ditaaParser.findFallbackLink(to, from);
                                    match = fallbackReversed != null ? DitaaParser.reverse(fallbackReversed) : null;
                                }
                            }
                        }
                        if (match != null) {
                            // The relation takes its ends, line style, arrow, thickness and dash
                            // length from the matched link.
                            relations.add(new DeploymentRelation(match.from.id, match.to.id, null, match.lineStyle, match.arrow, null, null, new EdgeDefaults(null, Float.valueOf(match.thickness), match.dashLength, 9), null, 356));
                        }
                    }
                }
                AttributeMap graphAttributes = new AttributeMap();
                graphAttributes.put("plantuml.graph.kind", "ditaa");
                // The handwritten flag is written on the whole graph as well as on each box.
                if (ditaaParser.handwritten) {
                    graphAttributes.put("plantuml.ditaa.handwritten", "true");
                }
                return new DeploymentDiagram(nodes, relations, null, diagramType, new DiagramStyle(null, graphAttributes.freeze(), 3), 12);
            }
            case 18:
                return ((DitaaParser) obj).diagnostics.build();
            case 19: {
                FlowData flowData = (FlowData) obj;
                // Flowchart: nodes and edges are copied in their stored order, and the direction
                // is taken from the parsed state.
                return new DeploymentDiagram(CollectionKt.toList(flowData.nodes), CollectionKt.toList(flowData.edges), null, diagramType, new DiagramStyle(flowData.direction, null, 6), 12);
            }
            case 20:
                return ((FlowData) obj).diagnostics.build();
            case 21: {
                MindmapBuilder mindmapBuilder = (MindmapBuilder) obj;
                // Mindmap: the root node becomes the tree, and each non-empty side, colour and
                // style map is flattened into one string attribute.
                LinkedHashMap edgeColors = mindmapBuilder.edgeColors;
                LinkedHashMap styleShadowings = mindmapBuilder.styleShadowings;
                LinkedHashMap styleRoundCorners = mindmapBuilder.styleRoundCorners;
                LinkedHashMap styleLineThicknesses = mindmapBuilder.styleLineThicknesses;
                LinkedHashMap styleFontStyles = mindmapBuilder.styleFontStyles;
                LinkedHashMap styleFontSizes = mindmapBuilder.styleFontSizes;
                LinkedHashMap styleFontNames = mindmapBuilder.styleFontNames;
                LinkedHashMap styleFontColors = mindmapBuilder.styleFontColors;
                LinkedHashMap styleLineColors = mindmapBuilder.styleLineColors;
                LinkedHashMap styleColors = mindmapBuilder.styleColors;
                LinkedHashMap leadingVisuals = mindmapBuilder.leadingVisuals;
                LinkedHashMap stereotypes = mindmapBuilder.stereotypes;
                LinkedHashMap inlineColors = mindmapBuilder.inlineColors;
                Collection boxlessNodes = mindmapBuilder.boxlessNodes;
                LinkedHashMap sides = mindmapBuilder.sides;
                MindmapNode mindmapNode = mindmapBuilder.rootNode;
                // With no parsed root, a default root with id "mindmap_root" and text "mindmap" is
                // made, after its id has been validated.
                if (mindmapNode == null) {
                    NodeId.validate("mindmap_root");
                    mindmapNode = new MindmapNode("mindmap_root", "mindmap");
                }
                // A LinkedHashMap keeps the attributes in the order they are added below.
                Map attributes = new LinkedHashMap();
                if (!sides.isEmpty()) {
                    Set entrySet = sides.entrySet();
                    entrySet.getClass();
                    // Entries are turned into text by the given formatter and joined with "||".
                    // The source maps are LinkedHashMaps, so entries keep their insertion order.
                    attributes.put("plantuml.mindmap.side", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(23), 30));
                }
                if (!boxlessNodes.isEmpty()) {
                    // Boxless nodes form a plain collection rather than a map, so each element is
                    // formatted by BOXLESS_ENTRY.
                    attributes.put("plantuml.mindmap.boxless", CollectionKt.joinToString(boxlessNodes, "||", null, null, Mappers.BOXLESS_ENTRY, 30));
                }
                if (!inlineColors.isEmpty()) {
                    Set entrySet = inlineColors.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.inlineColor", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(28), 30));
                }
                if (!stereotypes.isEmpty()) {
                    Set entrySet = stereotypes.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.stereotype", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(29), 30));
                }
                // Any map that is empty writes no attribute, so a consumer has to treat a missing
                // key as "nothing set".
                if (!leadingVisuals.isEmpty()) {
                    Set entrySet = leadingVisuals.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.leadingVisual", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new ColorFormatter(0), 30));
                }
                if (!styleColors.isEmpty()) {
                    Set entrySet = styleColors.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleColor", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new ColorFormatter(1), 30));
                }
                if (!styleLineColors.isEmpty()) {
                    Set entrySet = styleLineColors.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleLineColor", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(18), 30));
                }
                if (!styleFontColors.isEmpty()) {
                    Set entrySet = styleFontColors.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleFontColor", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(19), 30));
                }
                if (!styleFontNames.isEmpty()) {
                    Set entrySet = styleFontNames.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleFontName", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(20), 30));
                }
                if (!styleFontSizes.isEmpty()) {
                    Set entrySet = styleFontSizes.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleFontSize", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(21), 30));
                }
                if (!styleFontStyles.isEmpty()) {
                    Set entrySet = styleFontStyles.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleFontStyle", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(22), 30));
                }
                if (!styleLineThicknesses.isEmpty()) {
                    Set entrySet = styleLineThicknesses.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleLineThickness", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(24), 30));
                }
                if (!styleRoundCorners.isEmpty()) {
                    Set entrySet = styleRoundCorners.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleRoundCorner", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(25), 30));
                }
                if (!styleShadowings.isEmpty()) {
                    Set entrySet = styleShadowings.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleShadowing", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(26), 30));
                }
                if (!edgeColors.isEmpty()) {
                    Set entrySet = edgeColors.entrySet();
                    entrySet.getClass();
                    attributes.put("plantuml.mindmap.styleMaximumWidth", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new StyleFormatter(27), 30));
                }
                // MindmapBuilder.toNode converts the root node and its children into the tree the
                // panel shows.
                return new PanelSource(MindmapBuilder.toNode(mindmapNode), null, diagramType, new DiagramStyle(null, attributes, 3));
            }
            case 22:
                return ((MindmapBuilder) obj).diagnostics.build();
            case 23: {
                NetworkDiagramBuilder networkDiagramBuilder = (NetworkDiagramBuilder) obj;
                // Network diagram: each network becomes a cluster, and its groups become nested
                // clusters inside it.
                List nodes = CollectionKt.toList((Iterable) networkDiagramBuilder.nodes.values());
                List edges = CollectionKt.toList(networkDiagramBuilder.edges);
                Collection networks = networkDiagramBuilder.networks.values();
                networks.getClass();
                Iterable networkItems = (Iterable) networks;
                ArrayList clusters = new ArrayList(CollectionUtils.collectionSizeOrDefault(networkItems, 10));
                Iterator networkIterator = networkItems.iterator();
                while (networkIterator.hasNext()) {
                    NetworkState networkState = (NetworkState) networkIterator.next();
                    String address = networkState.address;
                    // The network label joins name, description and "address: …" on separate
                    // lines; parts that are null are left out.
                    String description = CollectionKt.joinToString(ArrayUtils.filterNotNull(new String[]{networkState.name, networkState.description, address != null ? "address: ".concat(address) : null}), "\n", null, null, null, 62);
                    TextLabel networkLabel = new TextLabel(description);
                    List members = CollectionKt.toList((Iterable) networkState.members);
                    Iterable groups = (Iterable) networkState.groups;
                    ArrayList groupClusters = new ArrayList(CollectionUtils.collectionSizeOrDefault(groups, 10));
                    Iterator groupIterator = groups.iterator();
                    while (groupIterator.hasNext()) {
                        GroupState groupState = (GroupState) groupIterator.next();
                        String groupId = groupState.id;
                        // A group's label is the word "group" with the group's name on the next
                        // line.
                        TextLabel groupLabel = new TextLabel(CollectionKt.joinToString((Iterable) CollectionUtils.listOfArray(new String[]{"group", groupState.name}), "\n", null, null, null, 62));
                        List groupMembers = CollectionKt.toList((Iterable) groupState.members);
                        Float groupScale = 1.2f;
                        // Groups have no nested clusters of their own, so nesting stops at two
                        // levels.
                        groupClusters.add(new ClusterNode(groupId, groupLabel, groupMembers, EmptyList.INSTANCE, new ClusterDefaults(groupScale, 3)));
                    }
                    Float networkScale = 1.4f;
                    // A network cluster holds its direct members plus the clusters of its groups.
                    clusters.add(new ClusterNode(networkState.id, networkLabel, members, groupClusters, new ClusterDefaults(networkScale, 3)));
                }
                return new DeploymentDiagram(nodes, edges, clusters, DiagramType.PLANTUML, new DiagramStyle(null, null, 7), 8);
            }
            case 24:
                return ((NetworkDiagramBuilder) obj).diagnostics.build();
            case 25: {
                PieData pieData = (PieData) obj;
                // Pie chart: slices keep their order, and the attributes are copied through
                // MapUtil.copy into the style.
                return new ChartData(CollectionKt.toList(pieData.slices), pieData.title, diagramType, new DiagramStyle(null, MapUtil.copy(pieData.attributes), 3));
            }
            case 26:
                return ((PieData) obj).diagnostics.build();
            case 27:
                // Salt diagrams are built in the helper above because of how many optional parts
                // they have.
                return buildSaltDiagram();
            case 28:
                return ((SaltParser) obj).diagnostics.build();
            default:
                // Every kind outside 0–28 expects a DiagramModel and casts what its build()
                // returns to ListData.
                return (ListData) ((DiagramModel) obj).build();
        }
    }
}
