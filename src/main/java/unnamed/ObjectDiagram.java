/*
 * Parses object-diagram source one line at a time into objects, members, notes, relations and
 * nested package or namespace clusters, and later turns that state into a styled diagram and draws
 * it. parseLine feeds every statement into the shared ObjectState, including multi-line note,
 * skinparam and member blocks that stay open across calls, and returns a result or diagnostic for
 * each line. resolveDefault runs at the end of a block and reports any block still left open.
 * resolveSpan builds a style sheet from the skinparam entries, but only when they changed. It
 * applies those styles to nodes, edges and clusters and hands the result to the DiagramDrawer
 * created in the constructor. The static helpers lay out and draw cluster frames, read style
 * values and build arrow heads and canvas bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ObjectDiagram implements ParseLinePlugin {

    public final DiagramHost host;
    /**
     * Single mutable parse state shared by every method: parseLine writes objects, relations,
     * packages and open blocks into it; resolveDefault closes leftover blocks; resolveSpan reads
     * it to build the diagram.
     */
    public final ObjectState state = new ObjectState();
    public final DefaultStyle defaults;
    /**
     * Shadow colour for clusters. The low byte of the theme fill is kept, the values from
     * ColorFormat.red and ColorFormat.green go into bytes 2 and 1, and the top byte is 0x38. For
     * example, a fill of 0xFF112233 whose red and green are 0x11 and 0x22 gives 0x38112233.
     */
    public final int fillColor;
    public final int borderWidth;
    /**
     * Skinparam entries that the current styleSheet was built from; resolveSpan compares the
     * latest entries against this map to decide whether to rebuild the sheet.
     */
    public Map styleMap;
    public final TextStyle titleFont;
    public final TextStyle codeFont;
    public final TextStyle labelFont;
    /**
     * Per-kind styles plus an optional edge colour. It starts empty, is replaced in resolveSpan
     * whenever the skinparams change, and reset sets it back to an empty sheet.
     */
    public StyleSheet styleSheet;
    public final DiagramDrawer renderer;

    public ObjectDiagram(DiagramHost host, DiagramTheme theme) {
        this.host = host;
        this.defaults = LayoutMetricsFactory.defaultStyle(theme);
        int fill = theme.colors.fillArgb;
        // Theme fill colour with a fixed alpha of 0x38, used for shadows.
        this.fillColor = fill & 0xff | ((ColorFormat.red(fill) & 0xff) << 16 | 0x38000000 | (ColorFormat.green(fill) & 0xff) << 8);
        this.borderWidth = theme.colors.borderArgb;
        this.styleMap = ConstantMaps.EMPTY;
        this.titleFont = new TextStyle("sans-serif", 13.0f, 8);
        this.codeFont = new TextStyle("monospace", 11.0f, 12);
        this.labelFont = new TextStyle("sans-serif", 11.0f, 12);
        this.styleSheet = new StyleSheet(this.styleMap, null);
        // The 176 by 92 default node size given here is also handed to the layout engine below,
        // and the engine measures nodes through sizing.sizeOf, so layout and drawing use the same
        // node sizes.
        NodeSizing sizing = new NodeSizing(host, new Size2(176.0f, 92.0f), 220.0f, 124.0f, 56.0f,
                new TitleOfReference(1, this, ObjectDiagram.class, "titleOf", "titleOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 20),
                new NodeLambda(this, 0), null,
                new NodeLambda(this, 1), 128);
        this.renderer = new DiagramDrawer(host, DiagramType.PLANTUML, sizing,
                new DotLayoutEngine(new Size2(176.0f, 92.0f),
                        new InstanceMethodRef(1, sizing, NodeSizing.class, "sizeOf",
                                "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0)),
                new ObjectStep(this, 1), new IndexedLambda(17), new DefaultCallback(14),
                new ObjectStep(this, 0), new DefaultCallback(16));
    }

    @Override
    public final DiagramResult parseLine(String code) {
        CompiledPattern identifier = ObjectState.IDENT;
        ObjectState state = this.state;
        SkinparamBlock skinparam = state.skinparam;
        // beginLine runs before holder.current is read, and every result below reports that
        // SourceInfo's offset.
        state.holder.beginLine();
        SourceInfo info = (SourceInfo) state.holder.current;
        String line = StringUtils.trim(code).toString();
        // Blank lines and lines starting with ' or // give only a snapshot and add no elements.
        if (line.length() == 0 || StringSearch.startsWith(line, "'", false) || StringSearch.startsWith(line, "//", false)) {
            return state.holder.createSnapshotState();
        }
        // While a multi-line note is open, each trimmed line is stored as it stands until "end
        // note" or "endnote", compared ignoring case.
        if (state.noteBlock != null) {
            NoteBlock noteBlock = state.noteBlock;
            List lines = noteBlock.lines;
            if (!line.equalsIgnoreCase("end note") && !line.equalsIgnoreCase("endnote")) {
                lines.add(line);
                return state.holder.createSnapshotState();
            }
            // The block is cleared before validation, so the note is closed even when the
            // empty-note error is returned. For example, "note" followed directly by "end note"
            // joins to "" and yields the error.
            state.noteBlock = null;
            String joined = StringUtils.trim(CollectionOps.joinToString(lines, "\n", null, null, null, 62)).toString();
            if (joined.length() == 0) {
                return state.error("Invalid empty object note");
            }
            String target = noteBlock.target;
            // A null target marks a note opened by a bare "note" line, which becomes a standalone
            // note.
            if (target != null) {
                return state.addNote(target, noteBlock.position, joined);
            }
            return state.addStandaloneNote(joined);
        }
        // Inside a skinparam block, "}" closes the block; every other line is passed to
        // skinparam.add under the block's name.
        if (skinparam.block != null) {
            String block = skinparam.block;
            if (line.equals("}")) {
                skinparam.block = null;
                return state.holder.createSnapshotState();
            }
            return skinparam.add(block, line);
        }
        // Inside a member block, each line is added as a member of the object whose name is stored
        // in memberBlock. This "}" check runs before the package check below, so a brace closes
        // the member block first.
        if (state.memberBlock != null) {
            String memberBlock = state.memberBlock;
            if (line.equals("}")) {
                state.memberBlock = null;
                return state.holder.createSnapshotState();
            }
            return state.addMember(memberBlock, line);
        }
        if (StringSearch.startsWith(line, "skinparam", true)) {
            return skinparam.start(line);
        }
        // The four direction statements match only as whole lines, ignoring case. They store the
        // direction, which resolveSpan later passes to SkinparamStyle, and return an empty element
        // list.
        if (line.equalsIgnoreCase("left to right direction")) {
            state.direction = Direction.LR;
            return new DiagramResult(ConstantLists.EMPTY_LIST, info.offset);
        }
        if (line.equalsIgnoreCase("right to left direction")) {
            state.direction = Direction.RL;
            return new DiagramResult(ConstantLists.EMPTY_LIST, info.offset);
        }
        if (line.equalsIgnoreCase("top to bottom direction")) {
            state.direction = Direction.TB;
            return new DiagramResult(ConstantLists.EMPTY_LIST, info.offset);
        }
        if (line.equalsIgnoreCase("bottom to top direction")) {
            state.direction = Direction.BT;
            return new DiagramResult(ConstantLists.EMPTY_LIST, info.offset);
        }
        // The kind string passed here ("package" or "namespace") matches a style key built in
        // resolveSpan.
        if (StringSearch.startsWith(line, "package ", true)) {
            return state.declarePackage(line, "package");
        }
        if (StringSearch.startsWith(line, "namespace ", true)) {
            return state.declarePackage(line, "namespace");
        }
        // The object, map and json keywords each declare an object of their own kind, and each
        // kind has its own style entry in resolveSpan.
        if (StringSearch.startsWith(line, "object ", true)) {
            return state.declareObject(line, "object", "object");
        }
        if (StringSearch.startsWith(line, "map ", true)) {
            return state.declareObject(line, "map", "map");
        }
        if (StringSearch.startsWith(line, "json ", true)) {
            return state.declareObject(line, "json", "json");
        }
        // Note forms are tried in this order: an inline note such as "note left of A : text", a
        // block opener "note left of A", a quoted standalone note "note \"text\"", and a bare
        // "note". Target ids may use letters, digits and _ . : -. The target object is created if
        // missing before the note is attached.
        if (StringSearch.startsWith(line, "note ", true) || line.equalsIgnoreCase("note")) {
            Matcher matcher = MapUtils.matcher(66, "^note\\s+(left|right|top|bottom)\\s+of\\s+([A-Za-z0-9_.:-]+)\\s*:\\s*(.+)$", line);
            RegexMatch value = (!matcher.matches()) ? null : new MatchData(matcher, line);
            if (value != null) {
                String target = (String) ((MatchGroups) value.groups()).get(2);
                NodeId.validate(target);
                state.ensureObject(target, target, "object");
                // The position is lower-cased with Locale.ROOT, so the result does not depend on
                // the default locale.
                String position = ((String) ((MatchGroups) value.groups()).get(1)).toLowerCase(Locale.ROOT);
                return state.addNote(target, position, StringUtils.trim((String) ((MatchGroups) value.groups()).get(3)).toString());
            }
            Matcher blockMatcher = MapUtils.matcher(66, "^note\\s+(left|right|top|bottom)\\s+of\\s+([A-Za-z0-9_.:-]+)\\s*$", line);
            value = (!blockMatcher.matches()) ? null : new MatchData(blockMatcher, line);
            if (value != null) {
                String target2 = (String) ((MatchGroups) value.groups()).get(2);
                NodeId.validate(target2);
                state.ensureObject(target2, target2, "object");
                String position = ((String) ((MatchGroups) value.groups()).get(1)).toLowerCase(Locale.ROOT);
                // Opens a targeted note block; following lines are collected by the noteBlock
                // branch at the top until "end note".
                state.noteBlock = new NoteBlock(target2, position);
                return state.holder.createSnapshotState();
            }
            Matcher standaloneMatcher = MapUtils.matcher(66, "^note\\s+\"([^\"]+)\"$", line);
            value = (!standaloneMatcher.matches()) ? null : new MatchData(standaloneMatcher, line);
            if (value != null) {
                return state.addStandaloneNote((String) ((MatchGroups) value.groups()).get(1));
            }
            if (line.equalsIgnoreCase("note")) {
                state.noteBlock = new NoteBlock(null, "standalone");
                return state.holder.createSnapshotState();
            }
            return state.error("Invalid PlantUML object note syntax: " + line);
        }
        // A "}" outside member and skinparam blocks closes the innermost package or namespace, and
        // is an error when none is open.
        if (line.equals("}")) {
            if (state.packageStack.isEmpty()) {
                return state.error("Unmatched '}' in PlantUML object body");
            }
            state.packageStack.removeLast();
            return state.holder.createSnapshotState();
        }
        if (ObjectState.relationOperator(line) != null) {
            ArrayList relations = state.relations;
            String relationOperator = ObjectState.relationOperator(line);
            if (relationOperator == null) {
                return state.error("Invalid object relation: " + line);
            }
            // The line is split at the first ':' into at most two parts: the endpoints with the
            // operator, and an optional label. For example, "a --> b : owns" gives "a --> b" and
            // label "owns". A label that is blank after trimming is dropped.
            List split = StringUtils.splitBy(line, new String[]{":"}, 2, 2);
            String trimmed = StringUtils.trim((String) split.get(0)).toString();
            String labelText = (String) CollectionOps.getOrNull(1, split);
            TextLabel label = null;
            if (labelText != null) {
                String trimmedLabel = StringUtils.trim(labelText).toString();
                if (trimmedLabel.length() > 0) {
                    label = new TextLabel(trimmedLabel);
                }
            }
            // The detected operator is quoted so that dots and bars match literally, and the lazy
            // groups split around it. For example, "a *-- b" gives from "a" and to "b".
            Pattern pattern = Pattern.compile("^(.*?)\\s*" + Pattern.quote(relationOperator) + "\\s*(.*?)$");
            Matcher relationMatcher = pattern.matcher(trimmed);
            RegexMatch match = (relationMatcher.matches()) ? new MatchData(relationMatcher, trimmed) : null;
            if (match == null) {
                return state.error("Invalid object relation syntax: " + line);
            }
            String from = StringUtils.trim((String) ((MatchGroups) match.groups()).get(1)).toString();
            String to = StringUtils.trim((String) ((MatchGroups) match.groups()).get(2)).toString();
            // Both endpoints must match the IDENT pattern; missing endpoint objects are created as
            // plain objects before validation.
            if (identifier.matches(from) && identifier.matches(to)) {
                state.ensureObject(from, from, "object");
                state.ensureObject(to, to, "object");
                NodeId.validate(from);
                NodeId.validate(to);
                LineStyleKind lineKind;
                switch (relationOperator) {
                    case "..":
                    case "..>":
                    case "<..":
                        lineKind = LineStyleKind.Dashed;
                        break;
                    default:
                        lineKind = LineStyleKind.Solid;
                        break;
                }
                RelationDirection direction;
                // "*--", "o--", "-->" and "..>" point at the target, "<|--", "<--" and "<.." point
                // at the source, and any other operator has no arrow.
                switch (relationOperator) {
                    case "*--":
                    case "o--":
                    case "-->":
                        direction = RelationDirection.ToOnly;
                        break;
                    case "<|--":
                    case "<--":
                    case "<..":
                        direction = RelationDirection.FromOnly;
                        break;
                    case "..>":
                        direction = RelationDirection.ToOnly;
                        break;
                    default:
                        direction = RelationDirection.None;
                        break;
                }
                // The "*--" and "o--" operators draw a 1.8 stroke and all others 1.5; operators
                // containing ".." also get a [6, 4] pattern, while the rest pass null.
                float strokeWidth = (relationOperator.equals("*--") || relationOperator.equals("o--")) ? 1.8f : 1.5f;
                List list = StringUtils.containsText(relationOperator, "..", false) ? CollectionUtils.listOf(6.0f, 4.0f) : null;
                EdgeDefaults edgeStyle = new EdgeDefaults(new ColorValue(-11243910), strokeWidth, list, 8);
                DeploymentRelation relation = new DeploymentRelation(from, to, label, lineKind, direction, null, null, edgeStyle, null, 352);
                // An identical relation that was already declared is not added again.
                if (!relations.isEmpty()) {
                    for (Object existing : relations) {
                        DeploymentRelation item = (DeploymentRelation) existing;
                        // Only from, to, line kind, direction and label are compared. Stroke width
                        // and pattern are not, so "a o-- b" after "a --> b" (both solid and
                        // ToOnly) returns a snapshot and keeps the first relation.
                        if (CoroutineUtils.areEqual(item.from, relation.from) && CoroutineUtils.areEqual(item.to, relation.to) && item.lineKind == relation.lineKind && item.direction == relation.direction && CoroutineUtils.areEqual(item.label, relation.label)) {
                            return state.holder.createSnapshotState();
                        }
                    }
                }
                relations.add(relation);
                // A newly added relation is returned as a single element at this line's offset.
                return new DiagramResult(CollectionUtils.listOfSingle(new RelationElement(relation)), info.offset);
            }
            return state.error("Invalid object relation endpoints: " + line);
        }
        // A property line has a ':' and no relation operator, and the trimmed text after the first
        // ':' must match IDENT. For example, "user:name" has its colon at index 4, so the prefix
        // is "user". The colon may be neither the first nor the last character.
        if (StringUtils.containsChar(line, ':') && ObjectState.relationOperator(line) == null && identifier.matches(StringUtils.trim(StringUtils.substringAfter(line, ':', line)).toString())) {
            int index = StringUtils.indexOfChar(line, ':', 0, 6);
            if (index > 0 && index < line.length() - 1) {
                String prefix = FormatTemplates.substring(0, index, line);
                String suffix = FormatUtils.substringAt(index, 1, line);
                if (prefix.length() == 0 || suffix.length() == 0) {
                    return state.error("Invalid object property syntax: " + line);
                }
                // The prefix is used as the object name as it stands, and the object is created if
                // it does not exist yet.
                state.ensureObject(prefix, prefix, "object");
                NodeId.validate(prefix);
                return state.addMember(prefix, suffix);
            }
            return state.error("Invalid object property syntax: " + line);
        }
        return state.error("Unsupported PlantUML object statement: " + line);
    }

    @Override
    public final DiagramResult resolveDefault(boolean cancelled) {
        ObjectState state = this.state;
        SkinparamBlock skinparam = state.skinparam;
        ArrayList diagnostics = new ArrayList();
        if (state.noteBlock != null) {
            diagnostics.add(state.locate(new Diagnostic(Severity.ERROR, "Unclosed object note block before end of PlantUML block", "PLANTUML-E008")));
            state.noteBlock = null;
        }
        if (skinparam.block != null) {
            String format = FormatTemplates.format("Unsupported or unclosed 'skinparam ", skinparam.block, "' block ignored");
            Severity severity = Severity.WARNING;
            diagnostics.add(state.locate(new Diagnostic(severity, format, "PLANTUML-W001")));
            skinparam.block = null;
        }
        if (state.memberBlock != null) {
            diagnostics.add(state.locate(new Diagnostic(Severity.ERROR, "Unclosed object member block before end of PlantUML block", "PLANTUML-E008")));
            state.memberBlock = null;
        }
        if (!state.packageStack.isEmpty()) {
            diagnostics.add(state.locate(new Diagnostic(Severity.ERROR, "Unclosed object package/namespace block before end of PlantUML block", "PLANTUML-E008")));
            state.packageStack.clear();
        }
        if (!cancelled) {
            diagnostics.add(state.locate(new Diagnostic(Severity.ERROR, "Missing '@enduml' terminator", "PLANTUML-E001")));
        }
        return new DiagramResult(diagnostics, ((SourceInfo) state.holder.current).offset);
    }

    @Override
    public final void reset() {
        this.styleSheet = new StyleSheet(ConstantMaps.EMPTY, null);
        this.renderer.clear();
    }

    @Override
    public final ScopedResult resolveSpan(ScopeInput in, long channel, boolean fullReset) {
        ObjectState state = this.state;
        List nodes = CollectionOps.toList(state.objects.values());
        List relations = CollectionOps.toList(state.relations);
        ArrayList packages = state.packages;
        ArrayList clusters = new ArrayList(CollectionUtils.capacityOf(packages, 10));
        for (Object entry : packages) {
            clusters.add(ObjectState.toNode((PackageEntry) entry));
        }
        SkinparamStyle skinparamStyle = new SkinparamStyle(state.direction, state.skinparams, 2);
        Map map = this.styleMap;
        Map entries = skinparamStyle.entries;
        // Styles are only rebuilt when the skinparam values changed.
        if (!CoroutineUtils.areEqual(map, entries)) {
            Map copied = MapUtil.copyOf(entries);
            this.styleMap = copied;
            // One ObjectStyle is built for each of the six kinds. Colours come from parseColor,
            // font size and line thickness from parseFloatValue, and font name from
            // parseStringValue, each null when the key is missing or invalid. Shadowing is read
            // with DiagramParser.parseBoolean.
            Map style = MapUtil.mapOf(new ValuePair("object", new ObjectStyle(
                            parseColor("plantuml.object.style.object.fill", copied),
                            parseColor("plantuml.object.style.object.stroke", copied),
                            parseColor("plantuml.object.style.object.text", copied),
                            parseFloatValue(ComposeUtilKt.getFontSize("object"), copied),
                            parseStringValue(ComposeUtilKt.getFontName("object"), copied),
                            parseFloatValue(ComposeUtilKt.getLineThickness("object"), copied),
                            DiagramParser.parseBoolean((String) copied.get(ComposeUtilKt.getShadowing("object"))))),
                    new ValuePair("map", new ObjectStyle(
                            parseColor("plantuml.object.style.map.fill", copied),
                            parseColor("plantuml.object.style.map.stroke", copied),
                            parseColor("plantuml.object.style.map.text", copied),
                            parseFloatValue(ComposeUtilKt.getFontSize("map"), copied),
                            parseStringValue(ComposeUtilKt.getFontName("map"), copied),
                            parseFloatValue(ComposeUtilKt.getLineThickness("map"), copied),
                            DiagramParser.parseBoolean((String) copied.get(ComposeUtilKt.getShadowing("map"))))),
                    new ValuePair("json", new ObjectStyle(
                            parseColor("plantuml.object.style.json.fill", copied),
                            parseColor("plantuml.object.style.json.stroke", copied),
                            parseColor("plantuml.object.style.json.text", copied),
                            parseFloatValue(ComposeUtilKt.getFontSize("json"), copied),
                            parseStringValue(ComposeUtilKt.getFontName("json"), copied),
                            parseFloatValue(ComposeUtilKt.getLineThickness("json"), copied),
                            DiagramParser.parseBoolean((String) copied.get(ComposeUtilKt.getShadowing("json"))))),
                    new ValuePair("note", new ObjectStyle(
                            parseColor("plantuml.object.style.note.fill", copied),
                            parseColor("plantuml.object.style.note.stroke", copied),
                            parseColor("plantuml.object.style.note.text", copied),
                            parseFloatValue(ComposeUtilKt.getFontSize("note"), copied),
                            parseStringValue(ComposeUtilKt.getFontName("note"), copied),
                            parseFloatValue(ComposeUtilKt.getLineThickness("note"), copied),
                            DiagramParser.parseBoolean((String) copied.get(ComposeUtilKt.getShadowing("note"))))),
                    new ValuePair("package", new ObjectStyle(
                            parseColor("plantuml.object.style.package.fill", copied),
                            parseColor("plantuml.object.style.package.stroke", copied),
                            parseColor("plantuml.object.style.package.text", copied),
                            parseFloatValue(ComposeUtilKt.getFontSize("package"), copied),
                            parseStringValue(ComposeUtilKt.getFontName("package"), copied),
                            parseFloatValue(ComposeUtilKt.getLineThickness("package"), copied),
                            DiagramParser.parseBoolean((String) copied.get(ComposeUtilKt.getShadowing("package"))))),
                    new ValuePair("namespace", new ObjectStyle(
                            parseColor("plantuml.object.style.namespace.fill", copied),
                            parseColor("plantuml.object.style.namespace.stroke", copied),
                            parseColor("plantuml.object.style.namespace.text", copied),
                            parseFloatValue(ComposeUtilKt.getFontSize("namespace"), copied),
                            parseStringValue(ComposeUtilKt.getFontName("namespace"), copied),
                            parseFloatValue(ComposeUtilKt.getLineThickness("namespace"), copied),
                            DiagramParser.parseBoolean((String) copied.get(ComposeUtilKt.getShadowing("namespace")))))
            );
            this.styleSheet = new StyleSheet(style, parseColor("plantuml.object.style.edge.color", copied));
        }
        StyleSheet styleSheet = this.styleSheet;
        ArrayList styledNodes = new ArrayList(CollectionUtils.capacityOf(nodes, 10));
        for (DeploymentNode node : (Iterable<DeploymentNode>) nodes) {
            // The node's "plantuml.object.kind" attribute selects its style, and nodes whose kind
            // has no style keep their decoration. Otherwise each property takes the style value
            // when set and the node's own value when not. For example, a skinparam that sets only
            // the object stroke changes only the stroke.
            ObjectStyle objectStyle = (ObjectStyle) styleSheet.styles.get(node.attributes.get("plantuml.object.kind"));
            if (objectStyle != null) {
                ElementDecoration decoration = node.decoration;
                ColorValue fill = objectStyle.fill;
                if (fill == null) {
                    fill = decoration.fill;
                }
                ColorValue stroke = objectStyle.stroke;
                if (stroke == null) {
                    stroke = decoration.stroke;
                }
                ColorValue text = objectStyle.text;
                if (text == null) {
                    text = decoration.text;
                }
                Float lineThickness = objectStyle.lineThickness;
                if (lineThickness == null) {
                    lineThickness = decoration.lineThickness;
                }
                node = DeploymentNode.copy(node, null, null, new ElementDecoration(fill, stroke, lineThickness, text), null, 55);
            }
            styledNodes.add(node);
        }
        ArrayList styledEdges = new ArrayList(CollectionUtils.capacityOf(relations, 10));
        for (DeploymentRelation current : (Iterable<DeploymentRelation>) relations) {
            EdgeDefaults edgeStyle = current.style;
            ColorValue color;
            // Edges whose source id contains "__note_" are note connectors; they take the note
            // style's stroke colour instead of the sheet's edge colour. Both cases fall back to
            // the relation's own colour.
            if (StringUtils.containsText(current.from, "__note_", false)) {
                ObjectStyle noteStyle = (ObjectStyle) styleSheet.styles.get("note");
                if (noteStyle != null) {
                    color = noteStyle.stroke;
                    if (color == null) {
                        color = edgeStyle.color;
                    }
                } else {
                    color = edgeStyle.color;
                }
            } else {
                color = styleSheet.edgeColor;
                if (color == null) {
                    color = edgeStyle.color;
                }
            }
            // Only the edge colour is replaced; every other part of the relation and its style is
            // copied from the original.
            styledEdges.add(DeploymentRelation.copy(current, null, null, null, EdgeDefaults.copy(edgeStyle, color, null, null, 14), 383));
        }
        ArrayList styledClusters = new ArrayList(CollectionUtils.capacityOf(clusters, 10));
        // Clusters are restyled recursively, so nested packages pick up the styles for their own
        // kind.
        for (ClusterNode cluster : (Iterable<ClusterNode>) clusters) {
            styledClusters.add(applyStyles(cluster, styleSheet));
        }
        DeploymentDiagram input = new DeploymentDiagram(styledNodes, styledEdges, styledClusters, null, DiagramType.PLANTUML, skinparamStyle);
        List restoredTasks = state.holder.getRestoredTasks();
        return renderer.render(in, channel, fullReset, input, restoredTasks);
    }

    /**
     * The lower-cased kind from the cluster label selects the style, and its fill, stroke and line
     * thickness override the cluster's defaults when set. Children are rebuilt with the same
     * sheet. Text colour, font and shadowing are not stored here; drawNode reads them from the
     * sheet when drawing.
     */
    public static ClusterNode applyStyles(ClusterNode cluster, StyleSheet styleSheet) {
        ValuePair kind = splitKind(cluster);
        ClusterDefaults base = cluster.defaults;
        String lowerCase = ((String) kind.first).toLowerCase(Locale.ROOT);
        ObjectStyle objectStyle = (ObjectStyle) styleSheet.styles.get(lowerCase);
        ColorValue fill = (objectStyle != null ? objectStyle.fill : null);
        if (fill == null) {
            fill = base.fill;
        }
        ColorValue stroke = (objectStyle != null ? objectStyle.stroke : null);
        if (stroke == null) {
            stroke = base.stroke;
        }
        Float lineThickness = (objectStyle != null ? objectStyle.lineThickness : null);
        if (lineThickness == null) {
            lineThickness = base.lineThickness;
        }
        ClusterDefaults styledDefaults = new ClusterDefaults(fill, stroke, lineThickness);

        Iterable children = (Iterable) cluster.children;
        ArrayList styledChildren = new ArrayList(CollectionUtils.capacityOf(children, 10));
        Iterator childIterator = children.iterator();
        while (childIterator.hasNext()) {
            ClusterNode child = (ClusterNode) childIterator.next();
            ClusterNode styledChild = applyStyles(child, styleSheet);
            styledChildren.add(styledChild);
        }
        ClusterNode clusterNode = ClusterNode.copy(cluster, styledChildren, styledDefaults);
        return clusterNode;
    }

    /**
     * A cluster with no entry in boundsById is skipped together with its whole subtree. Drawing
     * order is shadow, fill, dashed border, title, then children, so children paint over their
     * parent. Missing fill and stroke fall back to the theme defaults, and the title colour falls
     * back to the stroke colour.
     */
    public final void drawNode(ClusterNode cluster, Map boundsById, DrawingBuilder builder, StyleSheet styleSheet) {
        String id = cluster.id;
        ClusterDefaults clusterDefaults = cluster.defaults;
        Bounds bounds = (Bounds) MapUtils.lookup(id, boundsById);
        if (bounds == null) {
            return;
        }
        Point2 origin = bounds.origin;
        ColorValue fill = clusterDefaults.fill;
        int color;
        if (fill != null) {
            color = fill.value;
        } else {
            color = this.defaults.fill;
        }
        ColorValue stroke = clusterDefaults.stroke;
        int strokeColor;
        if (stroke != null) {
            strokeColor = stroke.value;
        } else {
            strokeColor = this.defaults.stroke;
        }
        ValuePair kind = splitKind(cluster);
        String lowerCase = ((String) kind.first).toLowerCase(Locale.ROOT);
        ObjectStyle objectStyle = (ObjectStyle) styleSheet.styles.get(lowerCase);
        ObjectStyle textStyle = (ObjectStyle) styleSheet.styles.get(lowerCase);
        int text;
        ColorValue textColor;
        if (textStyle != null && (textColor = textStyle.text) != null) {
            text = textColor.value;
        } else {
            text = strokeColor;
        }
        // The shadow is drawn only when the kind's style has shadowing set to TRUE. It is the
        // cluster rectangle moved 4 right and 4 down; because right and bottom are moved by the
        // same 4, its width and height match the cluster's.
        if (objectStyle != null ? CoroutineUtils.areEqual(objectStyle.shadowing, Boolean.TRUE) : false) {
            float shadowX = origin.x + 4.0f;
            float shadowY = origin.y + 4.0f;
            float right = bounds.right() + 4.0f;
            float bottom = bounds.bottom() + 4.0f;
            Point2 shadowOrigin = new Point2(shadowX, shadowY);
            Size2 size = new Size2(right - shadowX, bottom - shadowY);
            Bounds shadowBounds = new Bounds(shadowOrigin, size);
            FillRectCommand command = new FillRectCommand(shadowBounds, this.fillColor, 12.0f, 0);
            builder.add(command);
        }
        FillRectCommand fillCommand = new FillRectCommand(bounds, color, 12.0f, 0);
        builder.add(fillCommand);
        Float lineThickness = clusterDefaults.lineThickness;
        float thickness = 1.5f;
        if (lineThickness != null) {
            thickness = lineThickness.floatValue();
        }
        // The border is dashed with a 7, 5 pattern, and its width is the cluster's line thickness
        // or 1.5.
        StrokeStyle style = new StrokeStyle(thickness, CollectionUtils.listOf(7.0f, 5.0f), 12);
        LineElement element = new LineElement(bounds, style, strokeColor, 12.0f, 1);
        builder.add(element);
        ValuePair titleKind = splitKind(cluster);
        String description = (String) titleKind.second;
        String upperCase = lowerCase.toUpperCase(Locale.ROOT);
        if (StringUtils.isBlank(description)) {
            description = cluster.id;
        }
        // The title is the kind in upper case, two spaces, then the description or the id. For
        // example, a label "namespace\nCore" gives "NAMESPACE  Core". It is placed 12 right and 8
        // down, with a width of 24 less than the box, leaving 12 on each side.
        String string = upperCase + "  " + description;
        float first = origin.x + 12.0f;
        float second = origin.y + 8.0f;
        Point2 textOrigin = new Point2(first, second);
        TextStyle value = resolveFont(objectStyle, this.titleFont);
        Float width = bounds.size.width - 24.0f;
        TextAlign align = TextAlign.Start;
        TextBaseline baseline = TextBaseline.Top;
        TextShape shape = new TextShape(string, textOrigin, value, text, width,
                align, baseline, 2, 256);
        builder.add(shape);
        for (ClusterNode child : (List<ClusterNode>) cluster.children) {
            drawNode(child, boundsById, builder, styleSheet);
        }
    }

    /**
     * Works bottom-up: child clusters are laid out first, and their bounds are joined with the
     * bounds of members found in boundsById; members without bounds are ignored. Returns null when
     * nothing inside has bounds, so a parent leaves that child out. The result is padded 20 on the
     * left and right, 18 at the bottom, and the title height plus 24 at the top, then stored in
     * clusterBounds under the cluster id.
     */
    public final Bounds layoutNode(ClusterNode cluster, Map boundsById, LinkedHashMap clusterBounds, StyleSheet styleSheet) {
        List memberIds = cluster.memberIds;
        String id = cluster.id;

        ArrayList memberBounds = new ArrayList();
        Iterator memberIterator = ((Iterable) memberIds).iterator();
        while (memberIterator.hasNext()) {
            NodeId memberId = (NodeId) memberIterator.next();
            Bounds bounds = (Bounds) MapUtils.lookup(memberId.value, boundsById);
            if (bounds != null) {
                memberBounds.add(bounds);
            }
        }
        ArrayList allBounds = new ArrayList(memberBounds);

        Iterable children = (Iterable) cluster.children;
        ArrayList childBounds = new ArrayList();
        Iterator childIterator = children.iterator();
        while (childIterator.hasNext()) {
            ClusterNode child = (ClusterNode) childIterator.next();
            Bounds bounds = this.layoutNode(child, boundsById, clusterBounds, styleSheet);
            if (bounds != null) {
                childBounds.add(bounds);
            }
        }
        CollectionOps.addAll(allBounds, childBounds);
        if (allBounds.isEmpty()) {
            return null;
        }

        ValuePair kind = splitKind(cluster);
        String kindName = (String) kind.first;
        String description = (String) kind.second;
        String text = StringUtils.isBlank(description) ? id : description;
        String lowerCase = kindName.toLowerCase(Locale.ROOT);
        TextStyle value = resolveFont((ObjectStyle) styleSheet.styles.get(lowerCase), titleFont);
        Float width = 220.0f;
        // The title is measured with the kind's font and a 220 maximum width, so the top padding
        // grows when the title wraps.
        TextSize size = host.create(text, value, width);
        Iterator itor = allBounds.iterator();
        float first;
        if (itor.hasNext()) {
            float minValue = ((Bounds) itor.next()).origin.x;
            while (itor.hasNext()) {
                float x = ((Bounds) itor.next()).origin.x;
                minValue = Math.min(minValue, x);
            }
            first = minValue - 20.0f;
        } else {
            Assertions2.fail();
            return null;
        }

        Iterator itorY = allBounds.iterator();
        float second;
        if (itorY.hasNext()) {
            float minValue = ((Bounds) itorY.next()).origin.y;
            while (itorY.hasNext()) {
                float y = ((Bounds) itorY.next()).origin.y;
                minValue = Math.min(minValue, y);
            }
            // Leave room above the members for the cluster title.
            second = minValue - (size.height + 24.0f);
        } else {
            Assertions2.fail();
            return null;
        }

        Iterator itorRight = allBounds.iterator();
        float third;
        if (itorRight.hasNext()) {
            float maxValue = ((Bounds) itorRight.next()).right();
            while (itorRight.hasNext()) {
                float right = ((Bounds) itorRight.next()).right();
                maxValue = Math.max(maxValue, right);
            }
            third = maxValue + 20.0f;
        } else {
            Assertions2.fail();
            return null;
        }

        Iterator itorBottom = allBounds.iterator();
        float fourth;
        if (itorBottom.hasNext()) {
            float maxValue = ((Bounds) itorBottom.next()).bottom();
            while (itorBottom.hasNext()) {
                float bottom = ((Bounds) itorBottom.next()).bottom();
                maxValue = Math.max(maxValue, bottom);
            }
            fourth = maxValue + 18.0f;
        } else {
            Assertions2.fail();
            return null;
        }

        // Worked example: members spanning x 100 to 300 and y 50 to 150, with a 16-high title,
        // give origin (80, 10) and size 240 by 158.
        Point2 origin = new Point2(first, second);
        Size2 clusterSize = new Size2(third - first, fourth - second);

        Bounds bounds = new Bounds(origin, clusterSize);
        MapUtils.store(id, clusterBounds, bounds);

        return bounds;
    }

    /**
     * Returns the label text when it is not empty and the node id otherwise, for both TextLabel
     * and RefLabel. Any other label, including null, goes to WhenBranches.noMatch.
     */
    public static String getTitle(DeploymentNode node) {
        LabelSource label = node.label;
        String id = node.id;
        if (label instanceof TextLabel) {
            String text = ((TextLabel) label).text;
            if (text.length() != 0) {
                return text;
            }
        } else if (label instanceof RefLabel) {
            String fallback = ((RefLabel) label).text;
            if (fallback.length() != 0) {
                return fallback;
            }
        } else {
            WhenBranches.noMatch();
            return null;
        }

        return id;
    }

    /**
     * Members are stored in one attribute separated by newlines. Each line goes through
     * FormatUtils.addEntry, and entries that come out empty are dropped. A node without the
     * attribute gets an empty list.
     */
    public static List getMembers(DeploymentNode node) {
        String string = (String) node.attributes.get("plantuml.object.members");

        List list = null;
        if (string != null) {
            char[] delimiters = new char[1];
            delimiters[0] = '\n';
            Iterable parts =
                    (Iterable) StringUtils.split(string, delimiters, 6);
            ArrayList mapping = new ArrayList(CollectionUtils.capacityOf(parts, 10));
            Iterator itor = parts.iterator();
            while (itor.hasNext()) {
                String line = (String) itor.next();
                FormatUtils.addEntry(line, mapping);
            }
            ArrayList nonEmpty = new ArrayList();
            Iterator mappingIterator = mapping.iterator();
            while (mappingIterator.hasNext()) {
                Object element = mappingIterator.next();
                String entry = (String) element;
                int length = entry.length();
                if (length > 0) {
                    nonEmpty.add(element);
                }
            }
            list = nonEmpty;
        }

        List result = list;
        Object returnValue;
        if (result == null) {
            returnValue = ConstantLists.EMPTY_LIST;
        } else {
            returnValue = result;
        }

        return (List) returnValue;
    }

    /**
     * The value is trimmed and stripped of the '"' character with trimChar, and empty results
     * become null. For example, "  \"Courier\" " gives "Courier". A missing key also gives null.
     */
    public static final String parseStringValue(String s, Map map) {
        String value = (String) map.get(s);
        String result = null;
        String trimmed;
        if (value != null) {
            trimmed = StringUtils.trim(value).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }

        String string = StringUtils.trimChar(trimmed, '"');
        if (string.length() <= 0) {
            string = null;
        }
        if (string != null) {
            result = string;
        }
        return result;
    }

    /**
     * Only numbers greater than zero are accepted; "0", "-2" or "abc" give null, so the caller
     * falls back to its default.
     */
    public static final Float parseFloatValue(String s, Map map) {
        String value = (String) map.get(s);
        Float result = null;
        if (value != null) {
            String trimmed = StringUtils.trim(value).toString();
            if (trimmed != null) {
                Float parsed = NumberParser.parseFloatOrNull(trimmed);
                if (parsed != null && parsed.floatValue() > 0.0f) {
                    result = parsed;
                }
            }
        }
        return result;
    }

    /**
     * Gives null when the key is missing or ColorParser cannot read the value; otherwise the
     * parsed ARGB is wrapped.
     */
    public static final ColorValue parseColor(String s, Map map) {
        String value = (String) map.get(s);
        ColorValue result = null;
        if (value != null) {
            ColorFormat parsed = ColorParser.parse(value);
            if (parsed != null) {
                int argb = parsed.argb;
                result = new ColorValue(argb);
            }
        }
        return result;
    }

    /**
     * The label is split only at the first newline, so "package\nA\nB" gives ("package", "A\nB").
     * A label of another type, or a null label, gives ("package", id).
     */
    public static ValuePair splitKind(ClusterNode cluster) {
        LabelSource source = cluster.label;
        TextLabel label;
        if (source instanceof TextLabel) {
            label = (TextLabel) source;
        } else {
            label = null;
        }
        if (label != null) {
            String text = label.text;
            if (text != null) {
                // The label holds "kind\ntitle"; without a kind it defaults to "package".
                List split = StringUtils.split(text, new char[]{'\n'}, 2);
                if (split.size() == 2) {
                    Object kind = split.get(0);
                    Object title = split.get(1);
                    return new ValuePair(kind, title);
                } else {
                    ValuePair result = new ValuePair("package", text);
                    return result;
                }
            }
        }
        ValuePair result = new ValuePair("package", cluster.id);
        return result;
    }

    /**
     * Font name and size from the style override the base font. The size is passed as text, for
     * example 14.0f becomes "14.0". A null style leaves both null.
     */
    public static TextStyle resolveFont(ObjectStyle objectStyle, TextStyle base) {
        String fontName = objectStyle != null ? objectStyle.fontName : null;
        String sizeText = null;
        if (objectStyle != null) {
            Float fontSize = objectStyle.fontSize;
            if (fontSize != null) {
                sizeText = String.valueOf(fontSize.floatValue());
            }
        }

        TextStyle result = DiagramParser.applyTextStyle(
                base, fontName, sizeText);
        return result;
    }

    /**
     * Builds only the arrow head, two 8-long strokes meeting at the tip, not the shaft. For
     * example, from (0,0) to (10,0) the back point is (2,0) and the side offset is (0,4), so the
     * path runs from (2,4) to (10,0) to (2,-4). Points closer than 0.0001 give a one-point path.
     */
    public static ArrowPathShape createArrow(Point2 from, Point2 to, int color) {
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float len = (float) Math.sqrt(dy * dy + dx * dx);

        Float lengthOrNull;
        boolean condition = (len > 0.0001f);
        if (condition) {
            lengthOrNull = len;
        } else {
            lengthOrNull = null;
        }
        // Too short to orient an arrow head: draw a single point instead.
        if (lengthOrNull == null) {
            List list = CollectionUtils.listOf(new MoveTo(to), new LineTo(to));
            PathShape path = new PathShape(list);
            float width = 1.0f;
            StrokeStyle stroke = new StrokeStyle(width, null, 14);
            return new ArrowPathShape(path, stroke, color, 2);
        }

        float unitX = dx / len;
        float unitY = dy / len;
        float arrowLength = 8.0f;
        float tipX = to.x;
        float backX = tipX - unitX * arrowLength;
        float backY = to.y - unitY * arrowLength;
        float perpX = -unitY * arrowLength * 0.5f;
        float perpY = unitX * arrowLength * 0.5f;
        Point2 left = new Point2(backX + perpX, backY + perpY);
        Point2 right = new Point2(backX - perpX, backY - perpY);
        List headPoints = CollectionUtils.listOf(new MoveTo(left),
                new LineTo(to),
                new LineTo(right));
        PathShape headPath = new PathShape(headPoints);
        float headWidth = 1.5f;
        StrokeStyle headStroke = new StrokeStyle(headWidth, null, 14);
        return new ArrowPathShape(headPath, headStroke, color, 2);
    }

    /**
     * Gives the canvas bounds: 400 by 240 at the origin when the list is empty; otherwise the
     * union of all bounds. The minimum x and y are capped at 0 so the origin is never positive,
     * and 20 is added past the largest right and bottom. For example, one box at (30,40) with
     * right 130 and bottom 90 gives origin (0,0) and size 150 by 110.
     */
    public static Bounds computeBounds(ArrayList boundsList) {
        if (boundsList.isEmpty()) {
            Point2 point2 = new Point2(0.0f, 0.0f);
            Size2 size2 = new Size2(400.0f, 240.0f);
            return new Bounds(point2, size2);
        }

        Iterator iterator = boundsList.iterator();
        if (!iterator.hasNext()) {
            Assertions2.fail();
            return null;
        }
        float minX = ((Bounds) iterator.next()).origin.x;
        while (iterator.hasNext()) {
            minX = Math.min(minX, ((Bounds) iterator.next()).origin.x);
        }
        if (minX > 0.0f) {
            minX = 0.0f;
        }

        iterator = boundsList.iterator();
        if (!iterator.hasNext()) {
            Assertions2.fail();
            return null;
        }
        float minY = ((Bounds) iterator.next()).origin.y;
        while (iterator.hasNext()) {
            minY = Math.min(minY, ((Bounds) iterator.next()).origin.y);
        }
        if (minY > 0.0f) {
            minY = 0.0f;
        }

        iterator = boundsList.iterator();
        if (!iterator.hasNext()) {
            Assertions2.fail();
            return null;
        }
        float maxX = ((Bounds) iterator.next()).right();
        while (iterator.hasNext()) {
            maxX = Math.max(maxX, ((Bounds) iterator.next()).right());
        }
        maxX = maxX + 20.0f;

        iterator = boundsList.iterator();
        if (!iterator.hasNext()) {
            Assertions2.fail();
            return null;
        }
        float maxY = ((Bounds) iterator.next()).bottom();
        while (iterator.hasNext()) {
            maxY = Math.max(maxY, ((Bounds) iterator.next()).bottom());
        }
        maxY = maxY + 20.0f;

        Point2 point2 = new Point2(minX, minY);
        Size2 size2 = new Size2(maxX - minX, maxY - minY);
        return new Bounds(point2, size2);
    }

}
