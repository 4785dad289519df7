/*
 * Turns one populated parser or model object into its finished diagram value or its diagnostics
 * report, choosing the branch from an integer kind fixed at construction. The receiver is cast to
 * the type that kind expects, so a mismatched receiver fails with ClassCastException. Even kinds 2
 * to 28 return the matching model's diagnostics report, kind 0 resets a scan state and snapshots
 * it, and the other odd kinds plus the default build a diagram from the model's contents. Kind 5
 * also merges class and per-item styles and writes label data back, and kind 13 computes a Gantt
 * chart's overall time span.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiagramModelFactory extends an1 implements am1 {
    /**
     * Set once in the constructor and read only by a(); values 0 to 28 have their own branches,
     * and any other value, negative or larger, takes the labeled-points default.
     */
    public final int $dispatchReceiverParamModelKind;

    /**
     * The first seven arguments go to the superclass unchanged; only modelKind is kept here.
     */
    public DiagramModelFactory(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int modelKind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.$dispatchReceiverParamModelKind = modelKind;
    }

    /**
     * Reads the receiver's fields at call time, so each call reflects its current contents; kinds
     * 0 and 5 also modify the receiver, so calling them has side effects.
     */
    @Override
    public final Object a() {
        int kind = this.$dispatchReceiverParamModelKind;
        // Read once up front because several branches below pass the same LR direction or MERMAID
        // type.
        Direction lr = Direction.LR;
        DiagramType mermaid = DiagramType.MERMAID;
        Object receiver = this.b;
        switch (kind) {
            case 0:
                {
                    ScanState state = (ScanState) ((StateOwner) receiver).state.value;
                    // Clearing active and rewinding position to 0 happen before snapshot(), so the
                    // returned snapshot reflects the reset state rather than where scanning
                    // stopped.
                    state.active = false;
                    state.position = 0;
                    return state.snapshot();
                }
            case 1:
                {
                    ArchitectureParser parser = (ArchitectureParser) receiver;
                    // Nodes are taken from the id map's values, so their order follows that map's
                    // iteration order.
                    Collection collection = parser.nodesById.values();
                    List nodes = ic0.S0((Iterable) collection);
                    List edges = ic0.S0(parser.edges);
                    ArrayList groups = parser.buildGroups(null);
                    Direction direction = parser.direction;
                    DiagramStyle style = new DiagramStyle(direction, null, 6);
                    DiagramType type = DiagramType.MERMAID;
                    return new DeploymentDiagram(nodes, edges, groups, type, style, 8);
                }
            case 2:
                // Each even kind returns the report of the same model type as the kind just before
                // it, so kinds come in build and report pairs per model.
                return ((ArchitectureParser) receiver).diagnostics.report();
            case 3:
                {
                    BlockTree blockTree = (BlockTree) receiver;
                    Collection collection = blockTree.byId.values();
                    List blocks = ic0.S0((Iterable) collection);
                    List index = ic0.S0(blockTree.index);
                    // Unlike kind 1, this result gets a title and block layout properties in its
                    // style, under the LR direction.
                    ArrayList groups = blockTree.buildGroups(null);
                    String title = blockTree.title;
                    PropertyMap props = new PropertyMap();
                    // Column and placement data go into string properties: the root's base width
                    // under block.columns.root, then one block.place.<id> entry per placed block
                    // as depth,col,endInclusive, then one block.columns.<id> per block that has
                    // its own width. For example, block a at depth 1, column 2, ending at 3 yields
                    // block.place.a with value 1,2,3.
                    props.put("block.columns.root", String.valueOf(blockTree.root().baseWidth));
                    for (Map.Entry entry : (Set<Map.Entry>) blockTree.placed.entrySet()) {
                        String id = ((NodeId) entry.getKey()).raw;
                        LiveView spec = (LiveView) entry.getValue();
                        props.put("block.place." + id, spec.depth + "," + spec.col + "," + spec.endInclusive);
                    }
                    // Only blocks present in colWidths get a block.columns.<id> key, and every key
                    // uses the raw id string.
                    for (Map.Entry entry : (Set<Map.Entry>) blockTree.colWidths.entrySet()) {
                        String id = ((NodeId) entry.getKey()).raw;
                        MeasurePasses spec = (MeasurePasses) entry.getValue();
                        props.put("block.columns." + id, String.valueOf(spec.baseWidth));
                    }
                    PropertyMap frozen = props.frozen();
                    DiagramStyle style = new DiagramStyle(lr, frozen, 2);
                    DiagramType type = DiagramType.MERMAID;
                    return new DeploymentDiagram(blocks, index, groups, title, type, style);
                }
            case 4:
                return ((BlockTree) receiver).diagnostics.report();
            case 5:
                {
                    LabelStyles labelStyles = (LabelStyles) receiver;
                    // applyPending runs before nodesById is read, so anything it changes in the
                    // receiver is visible to the node loop; it is given a new empty list on each
                    // call.
                    labelStyles.applyPending(new ArrayList<>());
                    Collection collection = labelStyles.nodesById.values();
                    Iterable iterable = (Iterable) collection;
                    int w = jc0.w(iterable, 10);
                    // One output node per stored node, in the id map's order; nodes with no
                    // override at all are added unchanged.
                    ArrayList nodes = new ArrayList<>(w);
                    for (Object item : iterable) {
                        DeploymentNode node = (DeploymentNode) item;
                        String id = node.id;
                        ElementDecoration decoration = node.style;
                        List classes = (List) Outlines.getFrom(labelStyles.nodeClasses, id);
                        if (classes == null) {
                            classes = v71.a;
                        }
                        // The node's own style wins over the styles of its classes
                        NodeOverride override = labelStyles.resolveStyle(classes);
                        // The node's own override, looked up by its id; class styles were already
                        // resolved by resolveStyle just above.
                        NodeOverride own = (NodeOverride) Outlines.getFrom(labelStyles.cssClasses, id);
                        // The merge works field by field: a non-null own field replaces the class
                        // value and a null one keeps it. For example, classes giving fill red and
                        // border grey plus an own border blue yield fill red and border blue.
                        if (override == null) {
                            override = own;
                        } else if (own != null) {
                            ColorValue fill = own.fillColor;
                            if (fill == null) {
                                fill = override.fillColor;
                            }
                            ColorValue border = own.borderColor;
                            if (border == null) {
                                border = override.borderColor;
                            }
                            ColorValue text = own.textColor;
                            if (text == null) {
                                text = override.textColor;
                            }
                            ElementKind shape = own.shape;
                            if (shape == null) {
                                shape = override.shape;
                            }
                            override = new NodeOverride(fill, border, text, shape);
                        }
                        // Only fields the merged override sets replace the node's decoration;
                        // stroke width always comes from the existing decoration, and a null
                        // override shape keeps the node's shape.
                        if (override != null) {
                            ElementKind shape = override.shape;
                            if (shape == null) {
                                shape = node.shape;
                            }
                            ColorValue fill = override.fillColor;
                            ColorValue border = override.borderColor;
                            ColorValue text = override.textColor;
                            node = DeploymentNode.copy$default(node, null, shape,
                                    new ElementDecoration(fill == null ? decoration.fillColor : fill,
                                            border == null ? decoration.borderColor : border, decoration.strokeWidth,
                                            text == null ? decoration.textColor : text),
                                    null, 51);
                        }
                        nodes.add(node);
                    }
                    ArrayList edges = labelStyles.edges;
                    LinkedHashMap edgeText = labelStyles.edgeText;
                    // Both maps are keyed by the edge's 0-based position in edges, not by its
                    // endpoints, and keep insertion order.
                    Map offsets = new LinkedHashMap<>();
                    Map texts = new LinkedHashMap<>();
                    int w1 = jc0.w(edges, 10);
                    ArrayList relations = new ArrayList<>(w1);
                    int size = edges.size();
                    int i = 0;
                    int idx = 0;
                    // idx counts edges from 0 and becomes nextIdx at the end of each pass, so
                    // every key matches that relation's position in relations.
                    while (i < size) {
                        Object o = edges.get(i);
                        i++;
                        int nextIdx = idx + 1;
                        if (idx < 0) {
                            jc0.X();
                            throw null;
                        }
                        DeploymentRelation link = (DeploymentRelation) o;
                        NodeId sourceId = new NodeId(link.source);
                        NodeId targetId = new NodeId(link.target);
                        // This one key is used for the edge's class names, its own override and
                        // its label text.
                        sj3 ids = new sj3(sourceId, targetId);
                        List classNames = (List) labelStyles.edgeClasses.get(ids);
                        if (classNames == null) {
                            classNames = v71.a;
                        }
                        // Later classes override earlier ones; offsets are only carried over
                        RelStyleOverride combined = null;
                        for (String name : (List<String>) classNames) {
                            LinkClassStyle linkClass = (LinkClassStyle) labelStyles.edgeClassStyles.get(name);
                            // Class names with no registered style are skipped; if none match,
                            // combined stays null and only the edge's own override, if any,
                            // applies.
                            if (linkClass == null) {
                                continue;
                            }
                            ColorValue lineColor = linkClass.lineColor;
                            ColorValue textColor = linkClass.textColor;
                            Float cornerRadius = linkClass.cornerRadius;
                            List dashPattern = linkClass.dashPattern;
                            // For example, classes [a, b] where a sets line red and dash [4, 2]
                            // and b sets only line blue yield line blue and dash [4, 2]. Offsets
                            // are read only from combined, which starts null, so classes never
                            // produce offsets.
                            ColorValue resolvedLine = lineColor == null ? combined != null ? combined.lineColor : null : lineColor;
                            ColorValue resolvedText = textColor == null ? combined != null ? combined.textColor : null : textColor;
                            Float resolvedX = combined != null ? combined.offsetX : null;
                            Float resolvedY = combined != null ? combined.offsetY : null;
                            Float resolvedRadius = cornerRadius == null ? combined != null ? combined.cornerRadius : null : cornerRadius;
                            List resolvedDash = dashPattern == null ? combined != null ? combined.dashPattern : null : dashPattern;
                            combined = new RelStyleOverride(resolvedLine, resolvedText, resolvedX, resolvedY, resolvedRadius, resolvedDash);
                        }
                        // The edge's own override wins over its classes field by field, as in the
                        // node merge, and it is the only source of label offsets.
                        RelStyleOverride linkOverride = (RelStyleOverride) labelStyles.edgeStyles.get(ids);
                        if (combined == null) {
                            combined = linkOverride;
                        } else if (linkOverride != null) {
                            ColorValue lineColor = linkOverride.lineColor;
                            if (lineColor == null) {
                                lineColor = combined.lineColor;
                            }
                            ColorValue textColor = linkOverride.textColor;
                            if (textColor == null) {
                                textColor = combined.textColor;
                            }
                            Float offsetX = linkOverride.offsetX;
                            if (offsetX == null) {
                                offsetX = combined.offsetX;
                            }
                            Float offsetY = linkOverride.offsetY;
                            if (offsetY == null) {
                                offsetY = combined.offsetY;
                            }
                            Float cornerRadius = linkOverride.cornerRadius;
                            if (cornerRadius == null) {
                                cornerRadius = combined.cornerRadius;
                            }
                            List dashPattern = linkOverride.dashPattern;
                            if (dashPattern == null) {
                                dashPattern = combined.dashPattern;
                            }
                            combined = new RelStyleOverride(lineColor, textColor, offsetX, offsetY, cornerRadius, dashPattern);
                        }
                        // With no styling, the edge is kept as it is and gets a default
                        // LabelOffset; label text is recorded in both branches whenever edgeText
                        // has an entry for the key.
                        if (combined == null) {
                            offsets.put(idx, new LabelOffset());
                            String text = (String) edgeText.get(ids);
                            if (text != null) {
                                texts.put(idx, text);
                            }
                        } else {
                            Integer key = idx;
                            ColorValue textColor = combined.textColor;
                            Float offsetX = combined.offsetX;
                            // Missing offsets become 0: an override with only offsetX 5 gives a
                            // label offset of (5, 0), with the merged text colour.
                            float y = 0.0F;
                            float x = offsetX != null ? offsetX.floatValue() : 0.0F;
                            Float offsetY = combined.offsetY;
                            if (offsetY != null) {
                                y = offsetY;
                            }
                            offsets.put(key, new LabelOffset(textColor, x, y));
                            String text = (String) edgeText.get(ids);
                            if (text != null) {
                                texts.put(idx, text);
                            }
                            // Line colour, corner radius and dash fall back to the edge's current
                            // defaults when the merged style leaves them null; the text colour
                            // goes only to the label offset, never into the edge defaults.
                            EdgeDefaults defaults = link.defaults;
                            ColorValue inkColor = combined.lineColor;
                            if (inkColor == null) {
                                inkColor = defaults.inkColor;
                            }
                            Float cornerRadius = combined.cornerRadius;
                            if (cornerRadius == null) {
                                cornerRadius = defaults.cornerRadius;
                            }
                            List dashPattern = combined.dashPattern;
                            if (dashPattern == null) {
                                dashPattern = defaults.dashPattern;
                            }
                            link = DeploymentRelation.copy$default(link, null, null, null,
                                    EdgeDefaults.copy$default(defaults, inkColor, cornerRadius, dashPattern, 8), 383);
                        }
                        // Every edge is added, restyled or not, so relations has the same size and
                        // order as edges.
                        relations.add(link);
                        idx = nextIdx;
                    }
                    // Written back to the receiver, replacing the maps from any earlier call;
                    // because the keys are positions, they line up with relations in this edge
                    // order.
                    labelStyles.labelOffsets = offsets;
                    labelStyles.edgeTextByIndex = texts;
                    // Groups and title are read only after all node and edge styling is done.
                    ArrayList groups = labelStyles.buildGroups(null);
                    String title = labelStyles.title;
                    Map classDefs = vs2.V(labelStyles.classDefs);
                    DiagramStyle style = new DiagramStyle(lr, classDefs, 2);
                    DiagramType type = DiagramType.MERMAID;
                    return new DeploymentDiagram(nodes, relations, groups, title, type, style);
                }
            case 6:
                return ((LabelStyles) receiver).diagnostics.report();
            case 7:
                {
                    ClassModel classModel = (ClassModel) receiver;
                    Collection collection = classModel.entitiesById.values();
                    // Notes, namespaces and style entries travel as their own lists next to
                    // entities and relations.
                    List entityList = ic0.S0((Iterable) collection);
                    List relationList = ic0.S0(classModel.relations);
                    List noteList = ic0.S0(classModel.notes);
                    List namespaceList = ic0.S0(classModel.namespaces);
                    List styleList = ic0.S0(classModel.styles);
                    Direction direction = classModel.direction;
                    DiagramStyle style = new DiagramStyle(direction, null, 6);
                    DiagramType type = DiagramType.MERMAID;
                    return new ClassDiagram(entityList, relationList, noteList, namespaceList, styleList, type, style, 32);
                }
            case 8:
                return ((ClassModel) receiver).diagnostics.report();
            case 9:
                {
                    ErdModel erdModel = (ErdModel) receiver;
                    List entityElements = ic0.S0(erdModel.entities);
                    List relationshipList = ic0.S0(erdModel.relationships);
                    Direction direction = erdModel.direction;
                    DiagramStyle style = new DiagramStyle(direction, null, 6);
                    DiagramType type = DiagramType.MERMAID;
                    // No groups are given for this kind; the groups slot is null.
                    return new DeploymentDiagram(entityElements, relationshipList, null, type, style, 12);
                }
            case 10:
                return ((ErdModel) receiver).diagnostics.report();
            case 11:
                {
                    GraphModel graph = (GraphModel) receiver;
                    // Nodes and edges keep the graph's list order, and clusters come from
                    // buildClusters at call time rather than from a stored list.
                    List elements = ic0.S0(graph.nodes);
                    List edgeList = ic0.S0(graph.edges);
                    Direction direction = graph.direction;
                    DiagramStyle style = new DiagramStyle(direction, null, 6);
                    DiagramType type = DiagramType.MERMAID;
                    return new DeploymentDiagram(elements, edgeList, graph.buildClusters(), type, style, 8);
                }
            case 12:
                return ((GraphModel) receiver).diagnostics.report();
            case 13:
                {
                    GanttModel gantt = (GanttModel) receiver;
                    ArrayList sectionEntries = new ArrayList<>();
                    ArrayList taskEntries = new ArrayList<>();
                    Iterator iterator = gantt.sections.iterator();
                    // The extremes start at sentinels so that the first task sets both; they then
                    // track the earliest start and the latest clamped end over every task in every
                    // section.
                    long maxEnd = Long.MIN_VALUE;
                    int sectionIndex = 0;
                    long minStart = Long.MAX_VALUE;
                    while (iterator.hasNext()) {
                        int nextIndex = sectionIndex + 1;
                        GanttSection section = (GanttSection) iterator.next();
                        // Section keys come from the section's position, and every task in that
                        // section stores the same key to refer back to it.
                        String sectionKey = Outlines.indexed(sectionIndex, "gantt:section:");
                        TextLabel sectionLabel = new TextLabel(section.name);
                        sectionEntries.add(new SectionEntry(sectionLabel, sectionKey));
                        // Tasks are visited section by section, then in their order within the
                        // section, and that is the order of taskEntries.
                        ArrayList tasks = section.tasks;
                        int size = tasks.size();
                        int i = 0;
                        while (i < size) {
                            Object o = tasks.get(i);
                            i++;
                            Task task = (Task) o;
                            long startMs = task.startMs;
                            String taskId = task.id;
                            Set tags = task.tags;
                            // An end earlier than the start is raised to the start, giving an
                            // empty range: start 1000 and end 500 become 1000..1000.
                            long endMs = Math.max(task.endMs, startMs);
                            TimeRange range = new TimeRange(startMs, endMs);
                            String href = task.href;
                            // The task's own link wins; otherwise the chart-level links map is
                            // looked up by task id, and a missing entry leaves href null, so no
                            // gantt.href is written.
                            if (href == null) {
                                href = (String) gantt.links.get(taskId);
                            }
                            minStart = Math.min(minStart, startMs);
                            maxEnd = Math.max(maxEnd, endMs);
                            // Both the task id and each dependency id are checked with
                            // NodeId.validate before the TimeElement is built.
                            NodeId.validate(taskId);
                            TextLabel taskLabel = new TextLabel(task.label);
                            Iterable dependencies = (Iterable) task.depends;
                            int w = jc0.w(dependencies, 10);
                            ArrayList dependencyIds = new ArrayList<>(w);
                            for (String dependency : (Iterable<String>) dependencies) {
                                NodeId.validate(dependency);
                                dependencyIds.add(new NodeId(dependency));
                            }
                            PropertyMap props = new PropertyMap();
                            props.put("gantt.tags", ic0.t0((Iterable) ic0.L0((Iterable) tags), ",", null, null, null, 62));
                            // A task tagged both milestone and vert has vert put last under
                            // gantt.kind.
                            if (tags.contains("milestone")) {
                                props.put("gantt.kind", "milestone");
                            }
                            if (tags.contains("vert")) {
                                props.put("gantt.kind", "vert");
                            }
                            if (href != null) {
                                props.put("gantt.href", href);
                            }
                            PropertyMap frozenProps = props.frozen();
                            taskEntries.add(new TimeElement(taskId, taskLabel, range, sectionKey, dependencyIds, frozenProps));
                        }
                        sectionIndex = nextIndex;
                    }
                    // No tasks: fall back to a unit range
                    if (minStart == Long.MAX_VALUE) {
                        // maxEnd must be reset too, since with no tasks it is still
                        // Long.MIN_VALUE.
                        minStart = 0L;
                        maxEnd = 1L;
                    }
                    // The total span runs from the earliest start to the latest clamped end: tasks
                    // 0..10 and 5..20 give 0..20.
                    TimeRange total = new TimeRange(minStart, maxEnd);
                    String title = gantt.title;
                    PropertyMap ganttProps = new PropertyMap();
                    // axisFormat is always put; tick interval and weekday are put only when set,
                    // so an absent setting leaves no key.
                    ganttProps.put("gantt.axisFormat", gantt.axisFormat);
                    String tickInterval = gantt.tickInterval;
                    if (tickInterval != null) {
                        ganttProps.put("gantt.tickInterval", tickInterval);
                    }
                    String weekday = gantt.weekday;
                    if (weekday != null) {
                        ganttProps.put("gantt.weekday", weekday);
                    }
                    PropertyMap ganttFrozen = ganttProps.frozen();
                    DiagramStyle style = new DiagramStyle(null, ganttFrozen, 3);
                    DiagramType type = DiagramType.MERMAID;
                    return new ClusterBatch(sectionEntries, taskEntries, total, title, type, style);
                }
            case 14:
                return ((GanttModel) receiver).diagnostics.report();
            case 15:
                {
                    ValueModel model = (ValueModel) receiver;
                    // Value, bounds and title are passed through as read, and no diagram type is
                    // attached for this kind.
                    double value = model.value;
                    double min = model.min;
                    double max = model.max;
                    String title = model.title;
                    DiagramStyle style = new DiagramStyle(null, null, 7);
                    return new ShapeLayout(value, min, max, title, style);
                }
            case 16:
                return ((ValueModel) receiver).diagnostics.report();
            case 17:
                {
                    ItemsModel model = (ItemsModel) receiver;
                    List items = ic0.S0(model.items);
                    List links = ic0.S0(model.links);
                    String title = model.title;
                    DiagramStyle style = new DiagramStyle(null, null, 7);
                    DiagramType type = DiagramType.MERMAID;
                    return new TextBlock(items, links, title, type, style);
                }
            case 18:
                return ((ItemsModel) receiver).diagnostics.report();
            case 19:
                {
                    GroupedEntriesModel model = (GroupedEntriesModel) receiver;
                    ArrayList groups = model.groups;
                    int w = jc0.w(groups, 10);
                    ArrayList results = new ArrayList<>(w);
                    int size = groups.size();
                    int i = 0;
                    while (i < size) {
                        Object o = groups.get(i);
                        i++;
                        EntryGroup group = (EntryGroup) o;
                        // Each group becomes one result holding its label as text and its entries,
                        // in the groups' order.
                        TextLabel label = new TextLabel(group.label);
                        List entries = ic0.S0((Iterable) group.entries);
                        results.add(new TermResults(label, entries));
                    }
                    String title = model.title;
                    DiagramStyle style = new DiagramStyle(null, null, 7);
                    return new StreamTap(results, title, mermaid, style);
                }
            case 20:
                return ((GroupedEntriesModel) receiver).diagnostics.report();
            case 21:
                {
                    ArrayList columns = ((KanbanModel) receiver).columns;
                    int w = jc0.w(columns, 10);
                    ArrayList columnList = new ArrayList<>(w);
                    int size = columns.size();
                    int i = 0;
                    while (i < size) {
                        Object o = columns.get(i);
                        i++;
                        MutableColumn column = (MutableColumn) o;
                        String columnId = column.id;
                        TextLabel headerLabel = new TextLabel(column.label);
                        List cards = ic0.S0((Iterable) column.cards);
                        // Columns keep their order, id, header text and cards.
                        columnList.add(new KanbanColumn(columnId, headerLabel, cards));
                    }
                    DiagramStyle style = new DiagramStyle(null, null, 7);
                    return new KanbanData(columnList, null, mermaid, style);
                }
            case 22:
                return ((KanbanModel) receiver).diagnostics.report();
            case 23:
                {
                    MindmapNode root = ((MindmapModel) receiver).root;
                    // Without a parsed root, a placeholder root with id mindmap_root and text
                    // mindmap is validated and used, so toTree always receives a root.
                    if (root == null) {
                        NodeId.validate("mindmap_root");
                        root = new MindmapNode("mindmap_root", "mindmap", null, null, 28);
                    }
                    TreeNode tree = MindmapModel.toTree(root);
                    DiagramStyle style = new DiagramStyle(null, null, 7);
                    return new PanelSource(tree, null, mermaid, style);
                }
            case 24:
                return ((MindmapModel) receiver).diagnostics.report();
            case 25:
                {
                    PacketModel packet = (PacketModel) receiver;
                    String title = packet.title;
                    // The root struct falls back to packet-beta for its name, but StructIR is
                    // given packet.title itself, which may still be null.
                    if (title == null) {
                        title = "packet-beta";
                    }
                    ArrayList packetFields = packet.fields;
                    int w = jc0.w(packetFields, 10);
                    ArrayList segments = new ArrayList<>(w);
                    int size = packetFields.size();
                    int i = 0;
                    int idx = 0;
                    while (i < size) {
                        Object o = packetFields.get(i);
                        i++;
                        int nextIdx = idx + 1;
                        if (idx < 0) {
                            jc0.X();
                            throw null;
                        }
                        PacketField field = (PacketField) o;
                        String segmentName = field.name;
                        // Unnamed fields are named from their 1-based position: the third field
                        // without a name gets HashTextOutlines.indexed(3, "field").
                        if (segmentName == null) {
                            segmentName = HashTextOutlines.indexed(nextIdx, "field");
                        }
                        String bits = field.bits;
                        segments.add(new PacketSegment(segmentName, bits));
                        idx = nextIdx;
                    }
                    StructDef root = new StructDef(title, segments);
                    String source = packet.title;
                    DiagramType type = DiagramType.MERMAID;
                    return new StructIR(root, source, type, null, 8);
                }
            case 26:
                return ((PacketModel) receiver).diagnostics.report();
            case 27:
                {
                    PieData chart = (PieData) receiver;
                    List slices = ic0.S0(chart.slices);
                    String title = chart.title;
                    DiagramStyle style = new DiagramStyle(null, null, 7);
                    return new ChartData(slices, title, mermaid, style);
                }
            case 28:
                return ((PieData) receiver).diagnostics.report();
            default:
                {
                    // Reached for any kind without its own case, including values below 0 or above
                    // 28.
                    LabeledPointsModel model = (LabeledPointsModel) receiver;
                    String xStart = model.xStartLabel;
                    // Each axis end label is wrapped only when present; a missing one stays null.
                    TextLabel xStartText = xStart != null ? new TextLabel(xStart) : null;
                    String xEnd = model.xEndLabel;
                    TextLabel xEndText = xEnd != null ? new TextLabel(xEnd) : null;
                    String yStart = model.yStartLabel;
                    TextLabel yStartText = yStart != null ? new TextLabel(yStart) : null;
                    String yEnd = model.yEndLabel;
                    TextLabel yEndText = yEnd != null ? new TextLabel(yEnd) : null;
                    LinkedHashMap regionLabels = model.regionLabels;
                    // Region labels keep their keys and insertion order, with each value wrapped
                    // as a TextLabel.
                    int capacity = vs2.H(regionLabels.size());
                    Map labels = new LinkedHashMap<>(capacity);
                    for (Map.Entry entry : (Set<Map.Entry>) regionLabels.entrySet()) {
                        labels.put(entry.getKey(), new TextLabel((String) entry.getValue()));
                    }
                    List points = ic0.S0(model.points);
                    String title = model.title;
                    DiagramStyle style = new DiagramStyle(null, null, 7);
                    DiagramType type = DiagramType.MERMAID;
                    return new LabeledPointsDiagram(xStartText, xEndText, yStartText, yEndText, labels, points, title, type, style);
                }
        }
    }
}
