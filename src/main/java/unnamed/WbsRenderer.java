/*
 * Parses PlantUML WBS blocks one line at a time and draws the resulting tree. resolveFont runs for
 * each line and updates the shared WbsParser: it creates nodes and records labels, keys and shapes
 * by id. A ':' line without a terminating ';' starts a pending multiline node, which later calls
 * extend until a ';' line closes it. resolveDefault must run at the end of the block to report an
 * unclosed node or a missing @endwbs. drawNode and drawConnectors walk the laid-out tree
 * recursively from a given node. They draw boxes with their labels and the parent-to-child edges,
 * resolving colors and fonts from per-id maps with theme defaults as the fallback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class WbsRenderer implements TextStyleProvider {
    /**
     * Passed to DiagramParser.drawNodeLabel and to the PanelRenderer built in the constructor.
     */
    public final ComponentFactory context;
    public final StyleDefaults styleDefaults;
    /**
     * Box padding of 10 and 4; drawNode hands it to drawBox, while drawConnectors only null-checks
     * it.
     */
    public final BoxStyle padding;
    public final WbsParser parser;
    /**
     * Text color at a fixed low alpha, computed once in the constructor and handed to drawBox.
     */
    public final int lineColor;
    /**
     * Text color used for unselected nodes whose fill luminance is below 140 and that have no text
     * override.
     */
    public final int lightTextColor;
    /**
     * Starts as an empty map in the constructor; nodeStyles and theme are the only non-final
     * fields.
     */
    public Map nodeStyles;
    public WbsTheme theme;
    /**
     * Routes snapshot, diagnostics, layout and render calls to the parser, the panel renderer and
     * this renderer; resolveSpan forwards to it.
     */
    public final WrapperHelper delegates;
    public final FontSpec defaultFont;
    public final float lineWidth;

    /**
     * Draws an edge from a node to each laid-out child, then recurses depth-first into that child.
     * A node missing from layout.nodeBounds draws nothing for itself or its subtree. A child
     * missing from it is skipped together with its descendants.
     */
    public static final void drawConnectors(LayoutResult layout, DrawingBuilder canvas, Map nodeColors, WbsRenderer renderer, Map nodeSizes, WbsNode node) {
        Map bounds = layout.nodeBounds;
        String nodeId = node.id;
        Bounds nodeBounds = (Bounds) MapUtils.get(nodeId, bounds);
        if (nodeBounds == null) return;
        for (WbsNode child : (List<WbsNode>) node.children) {
            Bounds childBounds = (Bounds) MapUtils.get((Object) child.id, (Map) layout.nodeBounds);
            if (childBounds == null) continue;
            ColorFormat childColor = (ColorFormat) MapUtils.get((Object) child.id, nodeColors);
            // A per-child color override wins; otherwise every edge uses the theme's edge color
            // from styleDefaults.
            int edgeColor = childColor != null ? childColor.argb : renderer.styleDefaults.edge;
            Float size = (Float) MapUtils.get((Object) child.id, (Map) nodeSizes);
            float paddingDiv3;
            // An edge width listed in nodeSizes for the child is used; otherwise the width is
            // fixed at 1.5f.
            if (size != null) {
                paddingDiv3 = ((Number)size).floatValue();
            } else {
                BoxStyle pad = renderer.padding;
                pad.getClass();
                paddingDiv3 = 1.5f;
            }
            DiagramParser.drawEdge(canvas, nodeBounds, childBounds, edgeColor, paddingDiv3);
            drawConnectors(layout, canvas, nodeColors, renderer, nodeSizes, child);
        }
    }

    /**
     * Draws one node's box and label, then recurses into its children with isRoot false, so a
     * parent is painted before, and so under, its descendants. Every per-id map is looked up with
     * the node's id, and a missing entry means no override. The same maps and selection set are
     * passed down unchanged.
     */
    public static final void drawNode(
        LayoutResult layout,
        Set selectedNodes,
        Map nodeColorMap,
        Map colorOverrides,
        Map borderColorMap,
        Map textColorMap,
        Map fontFamilyMap,
        Map fontWeightMap,
        Map fontStyleMap,
        Map borderWidthMap,
        Map borderHeightMap,
        Map cornerRadiusMap,
        Map secondaryTextMap,
        Map iconMap,
        WbsRenderer renderer,
        DrawingBuilder canvas,
        WbsNode node,
        boolean isRoot
    ) {
        Map bounds = layout.nodeBounds;
        String nodeId = node.id;
        Bounds nodeBounds = (Bounds) MapUtils.get(nodeId, bounds);
        if (nodeBounds == null) return;

        String targetId = nodeId;
        // Selection is tested with a NodeId wrapper, so selectedNodes must hold NodeId values and
        // not raw id strings.
        NodeId selected = new NodeId(targetId);
        Set selectedSet = selectedNodes;

        boolean isSelected = selectedSet.contains(selected);
        ColorFormat background = (ColorFormat) MapUtils.get((String) targetId, nodeColorMap);
        ColorFormat base = (ColorFormat) MapUtils.get((String) targetId, colorOverrides);
        ColorFormat stroke = (ColorFormat) MapUtils.get((String) targetId, borderColorMap);
        ColorFormat textOverride = (ColorFormat) MapUtils.get((String) targetId, textColorMap);
        String fontFamily = (String) MapUtils.get((String) targetId, fontFamilyMap);
        String fontWeight = (String) MapUtils.get((String) targetId, fontWeightMap);
        String fontStyle = (String) MapUtils.get((String) targetId, fontStyleMap);
        Float borderWidth = (Float) MapUtils.get((String) targetId, borderWidthMap);
        Float borderHeight = (Float) MapUtils.get((String) targetId, borderHeightMap);
        // Rounded corners only when the stored value equals Boolean true; a missing entry or any
        // other value means square.
        boolean isRounded = CoroutineUtils.areEqual(MapUtils.get((String) targetId, cornerRadiusMap), (Object)true);
        String secondaryText = (String) MapUtils.get((String) targetId, secondaryTextMap);
        IconSpec icon = (IconSpec) MapUtils.get((String) targetId, iconMap);

        // Fill priority: the nodeColorMap entry, then the colorOverrides entry, then the theme
        // default, which is the darker blend for the root and the lighter one for all other nodes.
        int fillColor;
        if (background != null) {
            fillColor = background.argb;
        } else if (base != null) {
            fillColor = base.argb;
        } else {
            if (isRoot) {
                StyleDefaults defaults = renderer.styleDefaults;
                fillColor = defaults.fillDark;
            } else {
                StyleDefaults defaults = renderer.styleDefaults;
                fillColor = defaults.fillLight;
            }
        }

        // Stroke priority: an explicit border color, then the node's own background (or override)
        // dimmed by 0.18, then the theme's dark or light stroke by root status. Background takes
        // precedence over the override as the dimming source.
        int strokeColor;
        if (stroke != null) {
            strokeColor = stroke.argb;
        } else {
            ColorFormat referenceColor;
            ColorFormat nullColor;
            if (background == null) {
                referenceColor = base;
            } else {
                referenceColor = background;
            }
            if (referenceColor != null) {
                int r = DiagramParser.dimColor(0.18f, referenceColor.argb);
                nullColor = new ColorFormat(r);
            } else {
                nullColor = null;
            }
            if (nullColor != null) {
                strokeColor = nullColor.argb;
            } else {
                if (isRoot) {
                    StyleDefaults defaults = renderer.styleDefaults;
                    strokeColor = defaults.strokeDark;
                } else {
                    StyleDefaults defaults = renderer.styleDefaults;
                    strokeColor = defaults.strokeLight;
                }
            }
        }

        // Selected nodes take the text override first, then their background dimmed by 0.45, then
        // the theme text color. Unselected nodes take the override first, then a color picked by
        // the brightness of the computed fill.
        int textColor;
        if (isSelected) {
            if (textOverride != null) {
                textColor = textOverride.argb;
            } else {
                ColorFormat bgForText;
                if (background == null) {
                    bgForText = base;
                } else {
                    bgForText = background;
                }
                ColorFormat accentTextColor;
                if (bgForText != null) {
                    int r = DiagramParser.dimColor(0.45f, bgForText.argb);
                    accentTextColor = new ColorFormat(r);
                } else {
                    accentTextColor = null;
                }
                if (accentTextColor != null) {
                    textColor = accentTextColor.argb;
                } else {
                    StyleDefaults defaults = renderer.styleDefaults;
                    textColor = defaults.textDefault;
                }
            }
        } else {
            if (textOverride != null) {
                textColor = textOverride.argb;
            } else {
                // light text on dark fills, by relative luminance
                int r = (fillColor >> 16) & 0xFF;
                int g = (fillColor >> 8) & 0xFF;
                int b = fillColor & 0xFF;
                // The weights add up to 1, so luminance stays in 0..255. A fill of 0x202020 gives
                // 32, below 140, so light text. A fill of 0xFFFFFF gives 255, so the default text
                // color.
                float luminance = 0.2126f * r + 0.7152f * g + 0.0722f * b;
                if (luminance < 140f) {
                    textColor = renderer.lightTextColor;
                } else {
                    StyleDefaults defaults = renderer.styleDefaults;
                    textColor = defaults.textDefault;
                }
            }
        }

        // The box goes down before the label so that the text is drawn on top of the fill.
        DiagramParser.drawBox(canvas, nodeBounds, isRoot, isSelected, fillColor, strokeColor, renderer.padding, renderer.lineColor, borderHeight, borderWidth, isRounded, 6144);

        String labelText = "";
        Decoration decoration = node.decoration;
        TextLabel textLabel;
        // Only a TextLabel decoration supplies text; any other decoration, or a null bodyText,
        // leaves the label empty.
        if (decoration instanceof TextLabel) {
            textLabel = (TextLabel)decoration;
        } else {
            textLabel = null;
        }
        if (textLabel != null && (labelText = textLabel.bodyText) == null) {
            labelText = "";
        }
        FontSpec baseFont = renderer.defaultFont;
        FontSpec scaledBase;
        // The root uses a copy of the default font made through copyWith; all other nodes use the
        // default font unchanged.
        if (isRoot) {
            scaledBase = FontSpec.copyWith(baseFont, null, 0f, 600, false, 11);
        } else {
            scaledBase = baseFont;
        }
        scaledBase.getClass();

        String styleString;
        if (fontStyle != null) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so "BOLD" and "Bold"
            // both become "bold".
            styleString = fontStyle.toLowerCase(Locale.ROOT);
            styleString.getClass();
        } else {
            styleString = null;
        }
        if (styleString == null) styleString = "";

        FontSpec textStyledFont = DiagramParser.applyTextStyle(scaledBase, fontFamily, fontWeight);

        // Only the end of the style string counts: "bold" gives weight 700 and "italic" sets
        // italic. "bolditalic" is therefore italic but not bold, and the weight falls back to
        // scaledBase.weight.
        boolean isBold = StringUtils.endsWith(styleString, "bold", false);
        int newWeight = isBold ? 700 : scaledBase.weight;
        boolean isItalic = StringUtils.endsWith(styleString, "italic", false);
        FontSpec finalFont = FontSpec.copyWith(textStyledFont, null, 0f, newWeight, isItalic, 3);

        DiagramParser.drawNodeLabel(canvas, renderer.context, nodeBounds, labelText, secondaryText, icon, finalFont, textColor, renderer.lineWidth);

        // Children are drawn only after this node's box and label, and each recursive call treats
        // its node as a non-root.
        for (WbsNode child : (List<WbsNode>) node.children) {
            drawNode(layout, selectedSet, nodeColorMap, colorOverrides, borderColorMap, textColorMap, fontFamilyMap, fontWeightMap, fontStyleMap, borderWidthMap, borderHeightMap, cornerRadiusMap, secondaryTextMap, iconMap, renderer, canvas, child, false);
        }
    }

    /**
     * Parses a single source line of the WBS block and returns a snapshot, an error result or the
     * result of creating a node. The holder counter is incremented on every call, including for
     * lines that are skipped. Blank lines, lines starting with ' or //, and lines matched by
     * ignoredRules produce no node.
     */
    @Override
    public final DiagramResult resolveFont(String line) {
        line.getClass();
        WbsParser parser = this.parser;
        Map nodeShapes = parser.nodeShapes;
        LinkedHashMap keys = parser.keys;
        LinkedHashMap labels = parser.labels;
        MultiHolder holder = parser.holder;
        holder.incrementCounter();
        SourceInfo source = (SourceInfo) holder.primary;

        String trimmed = StringUtils.trim(line).toString();
        if (trimmed.length() == 0) return holder.createSnapshotState();
        if (StringUtils2.startsWith(trimmed, "'", false)) return holder.createSnapshotState();
        if (StringUtils2.startsWith(trimmed, "//", false)) return holder.createSnapshotState();
        if (parser.ignoredRules.matches(trimmed)) return holder.createSnapshotState();

        DiagramResult result;
        PendingNode pendingNode = parser.pendingNode;
        // A pending multiline node takes every following line until one ends in ';'. Non-final
        // lines are appended as label lines. For example, ":first" then "second" then "third;"
        // builds the label "first\nsecond\nthird".
        if (pendingNode != null) {
            List pendingLines = pendingNode.lines;
            if (!trimmed.equals(";") && !StringUtils.endsWith(trimmed, ";", false)) {
                ((Collection) pendingLines).add(trimmed);
                result = holder.createSnapshotState();
            } else {
                String label;
                // A bare ";" adds no text and no attributes; otherwise the text before the first
                // ';' is trimmed and kept as the last label line when non-empty.
                if (trimmed.equals(";")) {
                    label = "";
                } else {
                    CharSequence before = StringUtils.substringBefore(trimmed, ";");
                    label = StringUtils.trimSpaces(before).toString();
                }
                if (label.length() > 0) {
                    ((Collection) pendingLines).add(label);
                }

                NodeAttributes attrs;
                if (trimmed.equals(";")) {
                    attrs = null;
                } else {
                    // Attributes are parsed from the closing line with every ';' removed.
                    String stripped = StringUtils.replace(trimmed, ";", "");
                    attrs = parser.parseAttributes(StringUtils.trim(stripped).toString());
                }

                // Pending state is cleared before the node is created, so the next line goes
                // through single-line parsing.
                parser.pendingNode = null;
                String label2 = pendingNode.label;
                // Values captured when the node opened take precedence; attributes from the
                // closing line only fill fields that are still null.
                if (label2 == null && attrs != null) {
                    label2 = attrs.label;
                }
                String key2 = pendingNode.key;
                if (key2 == null && attrs != null) {
                    key2 = attrs.key;
                }
                NodeShape shapeVal = pendingNode.shape;
                if (shapeVal == null && attrs != null) {
                    shapeVal = attrs.shape;
                }
                String fill = pendingNode.fill;
                if (fill == null && attrs != null) {
                    fill = attrs.fill;
                }
                String stroke = pendingNode.stroke;
                if (stroke == null && attrs != null) {
                    stroke = attrs.stroke;
                }
                String textColor = pendingNode.textColor;
                if (textColor == null && attrs != null) {
                    textColor = attrs.textColor;
                }
                String font = pendingNode.font;
                if (font == null && attrs != null) {
                    font = attrs.font;
                }
                String fontSize = pendingNode.fontSize;
                if (fontSize == null && attrs != null) {
                    fontSize = attrs.fontSize;
                }
                String fontStyle = pendingNode.fontStyle;
                if (fontStyle == null && attrs != null) {
                    fontStyle = attrs.fontStyle;
                }
                String icon = pendingNode.icon;
                if (icon == null && attrs != null) {
                    icon = attrs.icon;
                }
                String lineStyle = pendingNode.lineStyle;
                if (lineStyle == null && attrs != null) {
                    lineStyle = attrs.lineStyle;
                }
                String lineWidth = pendingNode.lineWidth;
                if (lineWidth == null && attrs != null) {
                    lineWidth = attrs.lineWidth;
                }
                String padding = pendingNode.padding;
                if (padding == null && attrs != null) {
                    padding = attrs.padding;
                }
                String width = pendingNode.width;
                if (width == null && attrs != null) {
                    width = attrs.width;
                }
                String height = pendingNode.height;
                if (height == null && attrs != null) {
                    height = attrs.height;
                }
                String tag = pendingNode.tag;
                if (tag == null && attrs != null) {
                    tag = attrs.tag;
                }
                String url = pendingNode.url;
                if (url == null && attrs != null) {
                    url = attrs.url;
                }
                String group = pendingNode.group;
                if (group == null && attrs != null) {
                    group = attrs.group;
                }
                String note = pendingNode.note;
                if (note == null && attrs != null) {
                    note = attrs.note;
                }
                String level = pendingNode.level;
                if (level == null && attrs != null) {
                    level = attrs.level;
                }
                String position = pendingNode.position;
                if (position == null && attrs != null) {
                    position = attrs.position;
                }
                String hint = pendingNode.hint;
                if (hint == null && attrs != null) {
                    hint = attrs.hint;
                }
                String comment = pendingNode.comment;
                if (comment == null && attrs != null) {
                    comment = attrs.comment;
                }

                // Multiline nodes get an id seeded with the empty string, unlike single-line
                // nodes, whose id is seeded with their label text.
                String nodeId = parser.nextId("");
                NodeId.validate(nodeId);

                CompiledPattern pattern = LabelFormatter.instance;
                String joined = CollectionKt.joinToString(pendingLines, "\n", null, null, null, 62);
                CharSequence stripped2 = StringUtils.trim(joined);
                String normalized = WbsParser.normalizeLabel(stripped2.toString());
                String resolvedLabel = LabelFormatter.format(normalized, key2, shapeVal);
                NodeKey nodeKey = new NodeKey(nodeId, resolvedLabel);

                String nodeIdValue = nodeKey.id;
                // Label, key and shape overrides are recorded under the new node's id so that
                // later stages can look them up.
                if (label2 != null) {
                    FormatUtils.putValue(nodeIdValue, labels, label2);
                }
                if (key2 != null) {
                    FormatUtils.putValue(nodeIdValue, keys, key2);
                }
                if (shapeVal != null) {
                    NodeId nodeIdWrapped = new NodeId(nodeIdValue);
                    nodeShapes.put(nodeIdWrapped, shapeVal);
                }

                // Depth, side and folded state come from the opening line; the style fields are
                // the merged values above.
                result = parser.createNode(
                    pendingNode.depth,
                    pendingNode.side,
                    pendingNode.folded,
                    nodeKey,
                    fill,
                    stroke,
                    textColor,
                    font,
                    fontSize,
                    fontStyle,
                    icon,
                    lineStyle,
                    lineWidth,
                    padding,
                    width,
                    height,
                    tag,
                    url,
                    group,
                    note,
                    level,
                    position,
                    hint,
                    comment
                );
            }
        } else {
            // A non-pending line must match NODE_PATTERN. Group 1 is the prefix, group 2 an
            // optional '<' or '>', and group 3 a marker whose presence sets folded. Group 4
            // carries the attributes.
            PatternMatch match = WbsParser.NODE_PATTERN.match(trimmed);
            if (match == null) {
                return source.fail(holder.createError("Invalid PlantUML wbs node line: " + trimmed, "PLANTUML-E012"));
            }

            String prefix = (String)((MatchGroups) match.groups()).get(1);
            String openArrow = (String)((MatchGroups) match.groups()).get(2);
            boolean folded = ((CharSequence)((MatchGroups) match.groups()).get(3)).length() > 0;
            String attributes = (String)((MatchGroups) match.groups()).get(4);

            // '*' prefixes must not be combined with '+' / '-' prefixes
            boolean hasStar = false;
            int i = 0;
            while (i < prefix.length()) {
                if (prefix.charAt(i) == '*') {
                    hasStar = true;
                    break;
                }
                i++;
            }
            // The mixed flag ends up false when a '+' or '-' occurs, so a prefix such as "*+" is
            // rejected.
            if (hasStar) {
                int j = 0;
                boolean mixed = true;
                while (j < prefix.length()) {
                    char c = prefix.charAt(j);
                    if (c == '+' || c == '-') {
                        mixed = false;
                        break;
                    }
                    j++;
                }
                if (!mixed) {
                    return source.fail(holder.createError("Mixed PlantUML wbs prefix families are not supported: " + prefix, "PLANTUML-E012"));
                }
            }

            // A prefix that starts with '*' must consist of '*' only; for example "**+" was
            // already rejected above, and any other non-star character fails here.
            if (StringUtils.firstChar(prefix) == '*') {
                int k = 0;
                boolean allStar = true;
                while (k < prefix.length()) {
                    if (prefix.charAt(k) != '*') {
                        allStar = false;
                        break;
                    }
                    k++;
                }
                if (!allStar) {
                    return source.fail(holder.createError("Invalid PlantUML wbs org-mode prefix: " + prefix, "PLANTUML-E012"));
                }
            }

            // An explicit '<' or '>' decides the side. Without one, a '+' or '-' prefix is placed
            // by its last character: "++-" goes left and "--+" goes right. A star prefix without
            // an arrow keeps side null.
            char first = StringUtils.firstChar(prefix);
            String side = null;
            if (CoroutineUtils.areEqual(openArrow, "<")) {
                side = "left";
            } else if (CoroutineUtils.areEqual(openArrow, ">")) {
                side = "right";
            } else if (first == '+' || first == '-') {
                if (StringUtils.lastChar(prefix) == '-') {
                    side = "left";
                } else {
                    side = "right";
                }
            }

            NodeAttributes attrs = parser.parseAttributes(attributes);

            String label = attrs.label;
            String key = attrs.key;
            String text = attrs.text;
            NodeShape shape = attrs.shape;

            // Text starting with ':' uses the colon syntax; the inline label is the trimmed text
            // between ':' and the first ';'.
            if (StringUtils2.startsWith(text, ":", false)) {
                CharSequence afterColon = StringUtils.substringAfter(text, ":");
                CharSequence afterSemi = StringUtils.substringUntil(afterColon, ";");
                String inlineLabel = StringUtils.trim(afterSemi).toString();

                // When ';' appears on the same line the node is complete at once, and a blank
                // inline label seeds the id with "".
                if (StringUtils2.contains(text, ";", false)) {
                    String resolvedText = !StringUtils.isBlank(inlineLabel) ? inlineLabel : "";
                    String nodeId = parser.nextId(resolvedText);
                    NodeId.validate(nodeId);

                    CompiledPattern pattern = LabelFormatter.instance;
                    String labelText = WbsParser.normalizeLabel(inlineLabel);
                    String formatted = LabelFormatter.format(labelText, key, shape);
                    NodeKey nodeKey = new NodeKey(nodeId, formatted);

                    if (label != null) FormatUtils.putValue(nodeId, labels, label);
                    if (key != null) FormatUtils.putValue(nodeId, keys, key);
                    if (shape != null) {
                        NodeId nid = new NodeId(nodeId);
                        nodeShapes.put(nid, shape);
                    }

                    // Depth is the prefix length, so "***" creates a node at depth 3.
                    result = parser.createNode(
                        prefix.length(), side, folded, nodeKey,
                        attrs.fill, attrs.stroke, attrs.textColor, attrs.font, attrs.fontSize,
                        attrs.fontStyle, attrs.icon, attrs.lineStyle, attrs.lineWidth,
                        attrs.padding, attrs.width, attrs.height, attrs.tag, attrs.url,
                        attrs.group, attrs.note, attrs.level, attrs.position, attrs.hint, attrs.comment
                    );
                } else {
                    String fill = attrs.fill;
                    String stroke = attrs.stroke;
                    String textColor = attrs.textColor;
                    String font = attrs.font;
                    String fontSize = attrs.fontSize;
                    String fontStyle = attrs.fontStyle;
                    String icon = attrs.icon;
                    String lineStyle = attrs.lineStyle;
                    String lineWidth = attrs.lineWidth;
                    String padding = attrs.padding;
                    String width = attrs.width;
                    String height = attrs.height;
                    String tag = attrs.tag;
                    String url = attrs.url;
                    String group = attrs.group;
                    String note = attrs.note;
                    String level = attrs.level;
                    String position = attrs.position;
                    String hint = attrs.hint;
                    String comment = attrs.comment;

                    // Without ';' the line opens a pending node, and every attribute is stored now
                    // so that it takes precedence when the node closes.
                    parser.pendingNode = new PendingNode(
                        prefix.length(), side, folded, label, key, shape,
                        fill, stroke, textColor, font, fontSize, fontStyle, icon,
                        lineStyle, lineWidth, padding, width, height, tag, url,
                        group, note, level, position, hint, comment
                    );
                    // A non-empty inline label becomes the first label line; later lines are
                    // appended after it.
                    if (inlineLabel.length() > 0) {
                        PendingNode pn = parser.pendingNode;
                        pn.getClass();
                        ((Collection) pn.lines).add(inlineLabel);
                    }
                    result = holder.createSnapshotState();
                }
            } else {
                // A plain node line needs a non-empty normalized label, which also seeds the
                // node's id.
                String labelText = WbsParser.normalizeLabel(text);
                if (labelText.length() == 0) {
                    return source.fail(holder.createError("Empty PlantUML wbs node label", "PLANTUML-E012"));
                }
                String nodeId = parser.nextId(labelText);
                NodeId.validate(nodeId);

                String formatted = LabelFormatter.format(labelText, key, shape);
                NodeKey nodeKey = new NodeKey(nodeId, formatted);

                result = parser.createNode(
                    prefix.length(), side, folded, nodeKey,
                    attrs.fill, attrs.stroke, attrs.textColor, attrs.font, attrs.fontSize,
                    attrs.fontStyle, attrs.icon, attrs.lineStyle, attrs.lineWidth,
                    attrs.padding, attrs.width, attrs.height, attrs.tag, attrs.url,
                    attrs.group, attrs.note, attrs.level, attrs.position, attrs.hint, attrs.comment
                );

                if (label != null) FormatUtils.putValue(nodeId, labels, label);
                if (key != null) FormatUtils.putValue(nodeId, keys, key);
                if (shape != null) {
                    NodeId nid = new NodeId(nodeId);
                    nodeShapes.put(nid, shape);
                }
            }
        }
        return result;
    }

    /**
     * Forwards the span request unchanged to the delegates helper once the scope is null-checked.
     */
    @Override
    public final ScopedResult resolveSpan(ScopeInput scope, long seed, boolean debug) {
        scope.getClass();
        WrapperHelper delegates = this.delegates;
        return delegates.loadBitmap(scope, seed, debug);
    }

    /**
     * Finishes the block and collects its diagnostics, so it must be called after the last line.
     * Both errors can be reported together. The result carries the number of source lines the
     * holder has seen.
     */
    @Override
    public final DiagramResult resolveDefault(boolean closeFound) {
        WbsParser parser = this.parser;
        MultiHolder holder = parser.holder;
        ArrayList diagnostics = new ArrayList();
        PendingNode pendingNode = parser.pendingNode;
        if (pendingNode != null) {
            // The unfinished node is reported and then discarded, so it never becomes part of the
            // tree.
            diagnostics.add(holder.createError("Unclosed PlantUML wbs multiline node before end of block", "PLANTUML-E012"));
            parser.pendingNode = null;
        }
        if (!closeFound) {
            diagnostics.add(holder.createError("Missing @endwbs closing delimiter", "PLANTUML-E012"));
        }
        SourceInfo source = (SourceInfo) holder.primary;
        int lineCount = (int) source.lineCount;
        return new DiagramResult(diagnostics, lineCount);
    }

	/**
	 * Derives all style values from the theme's color scheme, creates a fresh parser, and wires
	 * the delegates to this instance's parser and renderer.
	 */
	public WbsRenderer(ComponentFactory context, DiagramTheme theme) {
	    theme.getClass();
	    this.context = context;
	    LayoutMetricsFactory.checkNotNullParameter(theme);
	    ColorScheme colors = theme.colors;
	    float blendFraction = 0.12f;
	    int blendFrom = colors.background;
	    // Light fills blend the background by 0.12 and dark fills by 0.22. Both stroke defaults
	    // reuse the raw background color.
	    int fillLight = MathUtils.blend(blendFraction, blendFrom);
	    int strokeLight = colors.background;
	    blendFraction = 0.22f;
	    blendFrom = colors.background;
	    int fillDark = MathUtils.blend(blendFraction, blendFrom);
	    int strokeDark = colors.background;
	    int textDefault = colors.textDefault;
	    int edge = colors.edge;
	    this.styleDefaults = new StyleDefaults(fillLight, strokeLight, fillDark, strokeDark, textDefault, edge);
	    this.padding = new BoxStyle(10.0f, 4.0f);
	    this.parser = new WbsParser();
	    // text color with a fixed low alpha
	    int textColor = colors.text;
	    int alpha = 0x38000000;
	    // The fixed alpha byte is combined with the text's red from bits 16-23 and green from bits
	    // 8-15, and its low byte is kept as blue. A text color with channels 0x11, 0x22 and 0x33
	    // gives 0x38112233.
	    int red = ColorFormat.red(textColor);
	    int greenShifted = ((red & 0xff) << 16) | alpha;
	    int green = ColorFormat.green(textColor);
	    this.lineColor = greenShifted | ((green & 0xff) << 8) | (textColor & 0xff);
	    this.lightTextColor = colors.lightText;
	    // Style maps start empty, so until they are replaced every node uses the theme defaults.
	    ConstantLists emptyMap = ConstantLists.EMPTY;
	    this.nodeStyles = emptyMap;
	    Set emptySet = ConstantSets.EMPTY;
	    this.theme = new WbsTheme(
	        emptySet,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap,
	        emptyMap
	    );
	    // The layout step is handled by a renderer created for the WBS diagram type.
	    PanelRenderer panelRenderer = new PanelRenderer(context, DiagramType.Wbs);

	    // Each dispatcher names the target method and its descriptor, so snapshot and
	    // diagnosticsSnapshot run on this renderer's own parser.
	    ActionDispatcher snapshotDispatch = new ActionDispatcher(0, this.parser, WbsParser.class,
	        "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/TreeIR;", 0, 0, 5);

	    ActionDispatcher diagnosticsDispatch = new ActionDispatcher(0, this.parser, WbsParser.class,
	        "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 6);

	    LayoutDispatcher layoutDispatch = new LayoutDispatcher(3, panelRenderer, PanelRenderer.class,
	        "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/TreeIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;",
	        0, 0, 25);

	    RenderDispatcher styleAdjuster = new RenderDispatcher(2, this, WbsRenderer.class,
	        "render", "render(Lcom/hrm/diagram/core/ir/TreeIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;",
	        0, 0, 8);
	    this.delegates = new WrapperHelper(snapshotDispatch, diagnosticsDispatch, layoutDispatch, styleAdjuster, null, 112);
	    // Default font is sans-serif at size 12; drawNode derives every node font from it.
	    this.defaultFont = new FontSpec("sans-serif", 12.0f, 12);
	    this.lineWidth = 2.0f;
	}
}
