/*
 * Builds a mindmap tree from parsed lines and keeps side tables of styling values keyed by node
 * id. parseNode turns a text line into a ParsedNode and makeId derives a node id. addNode then
 * links the node under its parent using a stack of (level, node) pairs and copies each unset style
 * value from the parent. toNode converts the finished tree recursively into DiagramNode values,
 * and formatText normalizes label text. The first addNode call sets the root, and any later node
 * at the root's level or shallower is rejected with a multiple-roots error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.regex.Pattern;

public final class MindmapBuilder {
    /**
     * Matches a leading run of '*', '+' or '-' markers, an optional underscore, and then the text
     * after any whitespace. For example, "**_ idea" captures "**", "_" and "idea".
     */
    public static final CompiledPattern PREFIX_PATTERN = new CompiledPattern("^([*+\\-]+)([_]?)\\s*(.*)$");
    /**
     * Every addNode result comes from this holder's createSnapshotState, and its sink receives the
     * multiple-roots error.
     */
    public final MultiHolder idGenerator = new MultiHolder(22);
    /**
     * Holds the path from the root to the most recently added node as (level, node) pairs, with
     * levels strictly increasing, because addNode pops every entry at the new level or deeper
     * before pushing.
     */
    public final ArrayList levelStack = new ArrayList();
    /**
     * Records each node's side: "root" for the root, otherwise the given side, the parent's side
     * when that is left or right, or "auto".
     */
    public final LinkedHashMap sides = new LinkedHashMap();
    /**
     * Only nodes added with collapsed set appear here. Collapsed state is never inherited from a
     * parent.
     */
    public final LinkedHashSet collapsedNodes = new LinkedHashSet();
    public final LinkedHashMap icons = new LinkedHashMap();
    public final LinkedHashMap notes = new LinkedHashMap();
    public final LinkedHashMap links = new LinkedHashMap();
    public final LinkedHashMap labels = new LinkedHashMap();
    public final LinkedHashMap labelColors = new LinkedHashMap();
    public final LinkedHashMap nodeColors = new LinkedHashMap();
    public final LinkedHashMap nodeStyles = new LinkedHashMap();
    public final LinkedHashMap nodeShapes = new LinkedHashMap();
    public final LinkedHashMap nodeUrls = new LinkedHashMap();
    public final LinkedHashMap nodeTooltips = new LinkedHashMap();
    public final LinkedHashMap nodeFonts = new LinkedHashMap();
    public final LinkedHashMap nodeBorders = new LinkedHashMap();
    public final LinkedHashMap nodeWidths = new LinkedHashMap();
    public final LinkedHashMap nodeHeights = new LinkedHashMap();
    public final LinkedHashMap nodeMargins = new LinkedHashMap();
    public final LinkedHashMap nodePaddings = new LinkedHashMap();
    public final LinkedHashMap nodeAlignments = new LinkedHashMap();
    public final LinkedHashMap nodeOpacities = new LinkedHashMap();
    public final LinkedHashMap nodeGradients = new LinkedHashMap();
    public final LinkedHashMap nodeShadows = new LinkedHashMap();
    public final LinkedHashMap edgeStyles = new LinkedHashMap();
    public final LinkedHashMap edgeColors = new LinkedHashMap();
    public final LinkedHashMap edgeLabels = new LinkedHashMap();
    /** Side tables written into the IR's style hints by DiagramFactory kind 21, keyed by node id (diag2). */
    public final LinkedHashMap inlineColors = new LinkedHashMap();
    public final LinkedHashMap stereotypes = new LinkedHashMap();
    public final LinkedHashMap leadingVisuals = new LinkedHashMap();
    public final LinkedHashMap styleColors = new LinkedHashMap();
    public final LinkedHashMap styleLineColors = new LinkedHashMap();
    public final LinkedHashMap styleFontColors = new LinkedHashMap();
    public final LinkedHashMap styleFontNames = new LinkedHashMap();
    public final LinkedHashMap styleFontSizes = new LinkedHashMap();
    public final LinkedHashMap styleFontStyles = new LinkedHashMap();
    public final LinkedHashMap styleLineThicknesses = new LinkedHashMap();
    public final LinkedHashMap styleRoundCorners = new LinkedHashMap();
    public final LinkedHashMap styleShadowings = new LinkedHashMap();
    /** Ids of the nodes written without a box ("**_ text"). */
    public final LinkedHashSet boxlessNodes = new LinkedHashSet();
    /** The diagnostics (= idGenerator, the holder the builder reports through). */
    public final MultiHolder diagnostics = this.idGenerator;
    /**
     * parseNode looks up each line's text here. A hit means the text names a style, so its values
     * replace a plain label.
     */
    public final MindmapStyles diagramType = new MindmapStyles("mindmapDiagram");
    public MindmapState state;
    public MindmapNode rootNode;
    /**
     * Incremented on every makeId call, so numeric suffixes count all generated ids rather than
     * counting per slug.
     */
    public int nodeCounter;

    /**
     * Copies the id and the text (wrapped in a TextLabel) and recurses into the children in
     * insertion order. None of the side tables is read here, so styling has to be taken from the
     * maps separately. The recursion goes one call deeper per tree level.
     */
    public static DiagramNode toNode(MindmapNode node) {
        String id = node.id;
        TextLabel label = new TextLabel(node.text);
        Iterable children = (Iterable) node.children;
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(children, 10));
        for (MindmapNode child : (Iterable<MindmapNode>) children) {
            list.add(toNode(child));
        }
        return new DiagramNode(id, label, list);
    }

    // Strips paired emphasis markup and expands tabs to four spaces.
    public static String formatText(String text) {
        String out = StringUtils2.replace(StringUtils.trim(text).toString(), "<br>", "\n", true);
        Pattern boldPattern = Pattern.compile("\\*\\*([^*]+)\\*\\*");
        // Each pattern excludes its own delimiter inside the group, so "**a*b**" is left
        // untouched, while "**Big** __idea__" becomes "Big idea".
        String out2 = boldPattern.matcher(out).replaceAll("$1");
        Pattern italicPattern = Pattern.compile("//([^/]+)//");
        String out3 = italicPattern.matcher(out2).replaceAll("$1");
        Pattern underlinePattern = Pattern.compile("__([^_]+)__");
        String out4 = underlinePattern.matcher(out3).replaceAll("$1");
        Pattern quotePattern = Pattern.compile("''([^']+)''");
        return StringUtils2.replace(quotePattern.matcher(out4).replaceAll("$1"), "\t", "    ", false);
    }

    // The first node becomes the root; later nodes attach to the nearest shallower node and inherit unset values from it.
    public final DiagramResult addNode(int level, String side, boolean collapsed, MindmapNode node, String label, String labelColor, String nodeColor, String nodeStyle, String nodeShape, String nodeUrl, String nodeTooltip, String nodeFont, String nodeBorder, String nodeWidth, String nodeHeight, String nodeMargin, String nodePadding, String nodeAlignment, String nodeOpacity, String nodeGradient, String nodeShadow, String edgeStyle, String edgeColor, String edgeLabel) {
        // For the root, only the values actually given are stored, because there is no parent to
        // inherit from. The side is fixed as "root".
        if (this.rootNode == null) {
            this.rootNode = node;
            MapHelpers.put(node.id, this.sides, "root");
            if (collapsed) {
                this.collapsedNodes.add(new NodeId(node.id));
            }
            if (label != null) {
                MapHelpers.put(node.id, this.labels, label);
            }
            if (labelColor != null) {
                MapHelpers.put(node.id, this.labelColors, labelColor);
            }
            if (nodeColor != null) {
                MapHelpers.put(node.id, this.nodeColors, nodeColor);
            }
            if (nodeStyle != null) {
                MapHelpers.put(node.id, this.nodeStyles, nodeStyle);
            }
            if (nodeShape != null) {
                MapHelpers.put(node.id, this.nodeShapes, nodeShape);
            }
            if (nodeUrl != null) {
                MapHelpers.put(node.id, this.nodeUrls, nodeUrl);
            }
            if (nodeTooltip != null) {
                MapHelpers.put(node.id, this.nodeTooltips, nodeTooltip);
            }
            if (nodeFont != null) {
                MapHelpers.put(node.id, this.nodeFonts, nodeFont);
            }
            if (nodeBorder != null) {
                MapHelpers.put(node.id, this.nodeBorders, nodeBorder);
            }
            if (nodeWidth != null) {
                MapHelpers.put(node.id, this.nodeWidths, nodeWidth);
            }
            if (nodeHeight != null) {
                MapHelpers.put(node.id, this.nodeHeights, nodeHeight);
            }
            if (nodeMargin != null) {
                MapHelpers.put(node.id, this.nodeMargins, nodeMargin);
            }
            if (nodePadding != null) {
                MapHelpers.put(node.id, this.nodePaddings, nodePadding);
            }
            if (nodeAlignment != null) {
                MapHelpers.put(node.id, this.nodeAlignments, nodeAlignment);
            }
            if (nodeOpacity != null) {
                MapHelpers.put(node.id, this.nodeOpacities, nodeOpacity);
            }
            if (nodeGradient != null) {
                MapHelpers.put(node.id, this.nodeGradients, nodeGradient);
            }
            if (nodeShadow != null) {
                MapHelpers.put(node.id, this.nodeShadows, nodeShadow);
            }
            if (edgeStyle != null) {
                MapHelpers.put(node.id, this.edgeStyles, edgeStyle);
            }
            if (edgeColor != null) {
                MapHelpers.put(node.id, this.edgeColors, edgeColor);
            }
            if (edgeLabel != null) {
                MapHelpers.put(node.id, this.edgeLabels, edgeLabel);
            }
            // Clearing the stack before the push leaves the root as its only entry.
            this.levelStack.clear();
            this.levelStack.add(new Pair(Integer.valueOf(level), node));
            return this.idGenerator.createSnapshotState();
        }
        // Pops every entry at the same or a deeper level, so the top becomes the nearest shallower
        // node. For example, stack levels [1, 2, 3] and a new level of 2 leave [1], making the
        // level-1 node the parent.
        while (!this.levelStack.isEmpty() && level <= ((Number) ((Pair) CollectionKt.last(this.levelStack)).first).intValue()) {
            this.levelStack.remove(this.levelStack.size() - 1);
        }
        Pair parent = (Pair) CollectionKt.lastOrNull(this.levelStack);
        Pair parentPair = parent;
        MindmapNode parentNode = parentPair == null ? null : (MindmapNode) parentPair.second;
        // An empty stack means the new level is at or above the root's, which counts as a second
        // root. The error goes to the sink and the node is not attached. Because the pops already
        // removed the root from the stack, every later non-root call also takes this branch.
        if (!(parentNode != null)) {
            MultiHolder multiHolder = this.idGenerator;
            return ((ResultSink) multiHolder.sink).fail(multiHolder.createError("PlantUML mindmap does not yet support multiple roots", "PLANTUML-E011"));
        }
        MindmapNode parentNode2 = parentNode;
        String parentId = parentNode2.id;
        ((Collection) parentNode2.children).add(node);
        this.levelStack.add(new Pair(Integer.valueOf(level), node));
        String parentSide = (String) this.sides.get(new NodeId(parentId));
        // An explicit side wins. Otherwise the node inherits its parent's side only when that side
        // is left or right, so children of the root (side "root") or of an "auto" node get "auto".
        this.sides.put(new NodeId(node.id), side == null ? (CoroutineUtils.areEqual(parentSide, "left") || CoroutineUtils.areEqual(parentSide, "right")) ? parentSide : "auto" : side);
        // Each value from here on falls back to the parent's stored entry. Because the parent's
        // entry was filled the same way, a value given on a grandparent cascades down to the
        // grandchild unless a node sets its own.
        String effectiveLabel = label == null ? (String) this.labels.get(new NodeId(parentId)) : label;
        if (effectiveLabel != null) {
            MapHelpers.put(node.id, this.labels, effectiveLabel);
        }
        String effectiveLabelColor = labelColor == null ? (String) this.labelColors.get(new NodeId(parentId)) : labelColor;
        if (effectiveLabelColor != null) {
            MapHelpers.put(node.id, this.labelColors, effectiveLabelColor);
        }
        String effectiveNodeColor = nodeColor == null ? (String) FormatTemplates.lookup(this.nodeColors, parentId) : nodeColor;
        if (effectiveNodeColor != null) {
            MapHelpers.put(node.id, this.nodeColors, effectiveNodeColor);
        }
        String effectiveNodeStyle = nodeStyle == null ? (String) FormatTemplates.lookup(this.nodeStyles, parentId) : nodeStyle;
        if (effectiveNodeStyle != null) {
            MapHelpers.put(node.id, this.nodeStyles, effectiveNodeStyle);
        }
        String effectiveNodeShape = nodeShape == null ? (String) FormatTemplates.lookup(this.nodeShapes, parentId) : nodeShape;
        if (effectiveNodeShape != null) {
            MapHelpers.put(node.id, this.nodeShapes, effectiveNodeShape);
        }
        String effectiveNodeUrl = nodeUrl == null ? (String) FormatTemplates.lookup(this.nodeUrls, parentId) : nodeUrl;
        if (effectiveNodeUrl != null) {
            MapHelpers.put(node.id, this.nodeUrls, effectiveNodeUrl);
        }
        String effectiveNodeTooltip = nodeTooltip == null ? (String) FormatTemplates.lookup(this.nodeTooltips, parentId) : nodeTooltip;
        if (effectiveNodeTooltip != null) {
            MapHelpers.put(node.id, this.nodeTooltips, effectiveNodeTooltip);
        }
        String effectiveNodeFont = nodeFont == null ? (String) FormatTemplates.lookup(this.nodeFonts, parentId) : nodeFont;
        if (effectiveNodeFont != null) {
            MapHelpers.put(node.id, this.nodeFonts, effectiveNodeFont);
        }
        String effectiveNodeBorder = nodeBorder == null ? (String) FormatTemplates.lookup(this.nodeBorders, parentId) : nodeBorder;
        if (effectiveNodeBorder != null) {
            MapHelpers.put(node.id, this.nodeBorders, effectiveNodeBorder);
        }
        String effectiveNodeWidth = nodeWidth == null ? (String) FormatTemplates.lookup(this.nodeWidths, parentId) : nodeWidth;
        if (effectiveNodeWidth != null) {
            MapHelpers.put(node.id, this.nodeWidths, effectiveNodeWidth);
        }
        String effectiveNodeHeight = nodeHeight == null ? (String) FormatTemplates.lookup(this.nodeHeights, parentId) : nodeHeight;
        if (effectiveNodeHeight != null) {
            MapHelpers.put(node.id, this.nodeHeights, effectiveNodeHeight);
        }
        String effectiveNodeMargin = nodeMargin == null ? (String) FormatTemplates.lookup(this.nodeMargins, parentId) : nodeMargin;
        if (effectiveNodeMargin != null) {
            MapHelpers.put(node.id, this.nodeMargins, effectiveNodeMargin);
        }
        String effectiveNodePadding = nodePadding == null ? (String) FormatTemplates.lookup(this.nodePaddings, parentId) : nodePadding;
        if (effectiveNodePadding != null) {
            MapHelpers.put(node.id, this.nodePaddings, effectiveNodePadding);
        }
        String effectiveNodeAlignment = nodeAlignment == null ? (String) FormatTemplates.lookup(this.nodeAlignments, parentId) : nodeAlignment;
        if (effectiveNodeAlignment != null) {
            MapHelpers.put(node.id, this.nodeAlignments, effectiveNodeAlignment);
        }
        String effectiveNodeOpacity = nodeOpacity == null ? (String) FormatTemplates.lookup(this.nodeOpacities, parentId) : nodeOpacity;
        if (effectiveNodeOpacity != null) {
            MapHelpers.put(node.id, this.nodeOpacities, effectiveNodeOpacity);
        }
        String effectiveNodeGradient = nodeGradient == null ? (String) FormatTemplates.lookup(this.nodeGradients, parentId) : nodeGradient;
        if (effectiveNodeGradient != null) {
            MapHelpers.put(node.id, this.nodeGradients, effectiveNodeGradient);
        }
        String effectiveNodeShadow = nodeShadow == null ? (String) FormatTemplates.lookup(this.nodeShadows, parentId) : nodeShadow;
        if (effectiveNodeShadow != null) {
            MapHelpers.put(node.id, this.nodeShadows, effectiveNodeShadow);
        }
        String effectiveEdgeStyle = edgeStyle == null ? (String) FormatTemplates.lookup(this.edgeStyles, parentId) : edgeStyle;
        if (effectiveEdgeStyle != null) {
            MapHelpers.put(node.id, this.edgeStyles, effectiveEdgeStyle);
        }
        String effectiveEdgeColor = edgeColor == null ? (String) FormatTemplates.lookup(this.edgeColors, parentId) : edgeColor;
        if (effectiveEdgeColor != null) {
            MapHelpers.put(node.id, this.edgeColors, effectiveEdgeColor);
        }
        String effectiveEdgeLabel = edgeLabel == null ? (String) FormatTemplates.lookup(this.edgeLabels, parentId) : edgeLabel;
        if (effectiveEdgeLabel != null) {
            MapHelpers.put(node.id, this.edgeLabels, effectiveEdgeLabel);
        }
        // Unlike the styles above, collapsed state is taken only from this call's flag.
        if (collapsed) {
            this.collapsedNodes.add(new NodeId(node.id));
        }
        return this.idGenerator.createSnapshotState();
    }

    // Builds a lowercase slug id from the label, numbered to stay unique.
    public final String makeId(String label) {
        this.nodeCounter++;
        // Locale.ROOT keeps lowercasing independent of the default locale.
        String lowered = label.toLowerCase(Locale.ROOT);
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        // Each run of characters outside a-z and 0-9 becomes one underscore, and underscores at
        // the ends are trimmed. For example, "Hello, World!" yields the slug "hello_world".
        // Non-ASCII letters are dropped entirely.
        String slug = StringUtils.trimChar(pattern.matcher(lowered).replaceAll("_"), '_');
        // A blank slug, as from "!!!", falls back to the counter with the "mind_" prefix.
        // Otherwise the slug is joined with the counter using "_".
        return StringUtils.isBlank(slug) ? MapUtils.prefixedInt(this.nodeCounter, "mind_") : LogHelper.concatWithInt(this.nodeCounter, slug, "_");
    }

    /**
     * The line is split into level, marker and text by MindmapSyntax. If the text names a style in
     * diagramType, the label is null and every style field comes from that style. Otherwise the
     * text is the label and every style field is null. The side and shape always come from the
     * marker.
     */
    public final ParsedNode parseNode(String line) {
        ParsedLine parsedLine = MindmapSyntax.parseLine(line);
        String content = parsedLine.text;
        NodeStyleSpec stereotypeStyle = this.diagramType.lookup(content);
        String label = stereotypeStyle != null ? null : content;
        Pair pair = MindmapSyntax.parseMarker(parsedLine.marker);
        String side = (String) pair.first;
        NodeShapeSpec shape = (NodeShapeSpec) pair.second;
        return new ParsedNode(side, parsedLine.level, label, shape, stereotypeStyle != null ? stereotypeStyle.icon : null, stereotypeStyle != null ? stereotypeStyle.note : null, stereotypeStyle != null ? stereotypeStyle.link : null, stereotypeStyle != null ? stereotypeStyle.label : null, stereotypeStyle != null ? stereotypeStyle.labelColor : null, stereotypeStyle != null ? stereotypeStyle.nodeColor : null, stereotypeStyle != null ? stereotypeStyle.nodeStyle : null, stereotypeStyle != null ? stereotypeStyle.nodeShape : null, stereotypeStyle != null ? stereotypeStyle.url : null, stereotypeStyle != null ? stereotypeStyle.tooltip : null, stereotypeStyle != null ? stereotypeStyle.font : null, stereotypeStyle != null ? stereotypeStyle.border : null, stereotypeStyle != null ? stereotypeStyle.width : null, stereotypeStyle != null ? stereotypeStyle.height : null, stereotypeStyle != null ? stereotypeStyle.margin : null, stereotypeStyle != null ? stereotypeStyle.padding : null, stereotypeStyle != null ? stereotypeStyle.alignment : null, stereotypeStyle != null ? stereotypeStyle.opacity : null, stereotypeStyle != null ? stereotypeStyle.gradient : null, stereotypeStyle != null ? stereotypeStyle.shadow : null);
    }
}
