/*
 * Turns activity-diagram text into a drawable graph in stages that share one builder instance.
 * resolveFont takes the source one line at a time and records statements, open blocks (if, while,
 * repeat, fork), partitions, note bodies and skinparam style overrides in the shared
 * ActivityState. resolveDefault then reports whatever is still open at the end of input. lower
 * walks the recorded statements through buildBlock, which makes nodes and edges and groups lane
 * members into clusters. Hidden marker statements carry edge sources, labels, targets, anchors and
 * colors forward to the next real node. Styling comes from the diagram's property map through
 * createStyle and a one-entry cache, with the theme-derived palette as the fallback for unset
 * values; decorationFor, edge and the partition and group drawing read both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance holds the parse state for one diagram. resolveFont fills parserState, and lower
 * reads the IR that the pipeline's snapshot function takes from that same state. Both must
 * therefore run on the same instance, parsing first.
 */
public final class ActivityDiagramBuilder implements TextStyleProvider {

    /**
     * Source of the numeric suffix in id(). Every prefix shares it, so a diagram with start, two
     * actions and stop gets start#0, action#1, action#2 and stop#3.
     */
    public int idCounter;
    public final ComponentFactory textMeasurer;
    /**
     * Shared parsing state. resolveFont writes statements, open blocks, partitions and flags into
     * it, resolveDefault drains whatever is still open, and the pipeline's first two functions
     * read its snapshot and diagnostics.
     */
    public final ActivityState parserState;
    /**
     * Theme-derived fallbacks. Each style value that createStyle leaves null is taken from here by
     * decorationFor, edge, emitPartition and drawGroup.
     */
    public final ActivityPalette styleConfig;
    /**
     * Holds the theme's background color. decorationFor uses it as the fill of stop nodes, which
     * have no fill property of their own.
     */
    public final int defaultWidth;
    /**
     * Shadow color with a fixed alpha; the same value is kept in shadowColor.
     */
    public final int defaultColor;
    /**
     * Key of the style cache: the property map that style was last built from. getStyle and the
     * DiagramSource2 overload of resolveStyles compare against it with equals and rebuild only
     * when it differs.
     */
    public Map styleProperties;
    /**
     * Cached createStyle(styleProperties). It starts as the all-default style built from the empty
     * map.
     */
    public ActivityStyle style;
    /**
     * Emptied by reset().
     */
    public final HashMap labelCache;
    /**
     * Layout engine built once per builder with a fixed 160 by 72 size and a LayoutCallback bound
     * to this builder.
     */
    public final DotLayoutEngine layoutEngine;
    /**
     * Pipeline of snapshot, lowering and rendering functions wired in the constructor; resolveSpan
     * runs whole spans through its runner.
     */
    public final ActivityPipeline parser;
    /**
     * 13-point sans-serif font.
     */
    public final FontSpec titleFont;
    /**
     * 11-point sans-serif font. It is used to draw partition and group titles and to measure them
     * in layoutPartition.
     */
    public final FontSpec noteFont;
    /** The render step's names (ErdRenderer kind 3): defaultColor, noteFont and the action colors with the edge color. */
    public final int shadowColor;
    /**
     * The same FontSpec instance as noteFont.
     */
    public final FontSpec smallFont;
    /**
     * Action fill, stroke and text colors plus the edge color, copied as ints from styleConfig at
     * construction. Later style properties therefore do not change it.
     */
    public final StatePalette palette;
    /** textMeasurer under the measuring name the node-size step (DiagramRenderer3 11) reads. */
    public final LabelMeasurer measurer = (text, font, maxWidth) -> ActivityDiagramBuilder.this.textMeasurer.create(text, font, maxWidth);

    /**
     * Fields are assigned in dependency order. parserState must be set before the pipeline
     * functions are built, because it is passed into them by value, and the palette must exist
     * before the StatePalette copies its colors.
     */
    public ActivityDiagramBuilder(ComponentFactory textMeasurer, DiagramTheme theme) {
        // Fails with NullPointerException on a null theme before any field is assigned.
        theme.getClass();
        this.textMeasurer = textMeasurer;
        this.parserState = new ActivityState();
        ColorScheme colors = theme.colors;
        int primary = colors.primary;
        int onSurface = colors.onSurface;
        // The 17 ActivityPalette arguments are positional. They mix raw theme colors with blends
        // from MathUtils.mix, so changing one mapping means editing this list in its exact order.
        this.styleConfig = new ActivityPalette(MathUtils.mix(0.12F, primary), colors.primary, colors.onSurface,
                MathUtils.mix(0.12F, colors.secondary), colors.secondary, colors.onSurface,
                MathUtils.mix(0.12F, colors.tertiary), colors.tertiary, onSurface, onSurface, colors.surface,
                onSurface, onSurface, MathUtils.mix(0.08F, primary), MathUtils.mix(0.4F, primary), colors.primary,
                colors.outline);
        this.defaultWidth = colors.background;
        int value = colors.shadow;
        // Same RGB as the shadow color with a fixed alpha of 0x38.
        this.defaultColor = value & 0xff
                | ((ColorFormat.red(value) & 0xff) << 16 | 0x38000000 | (ColorFormat.green(value) & 0xff) << 8);
        // The cache starts keyed on the empty map. A diagram with no style properties then
        // compares equal and reuses this default style instead of rebuilding it.
        this.style = createStyle(this.styleProperties = ConstantMaps.EMPTY_MAP);
        this.labelCache = new HashMap<>();
        Size3 size3 = new Size3(160.0F, 72.0F);
        LayoutCallback func = new LayoutCallback(1, this);
        // The layout size and callback are fixed here and never replaced.
        this.layoutEngine = new DotLayoutEngine(size3, func);
        // The first two pipeline functions are bound to parserState's snapshot and
        // diagnosticsSnapshot. The lowering function is bound to this builder's lower, so lowering
        // always reads the state that resolveFont filled.
        DiagramFactory func1 = new DiagramFactory(0, this.parserState, ActivityState.class, "snapshot",
                "snapshot()Lcom/hrm/diagram/core/ir/ActivityIR;", 0, 0, 13);
        DiagramFactory func11 = new DiagramFactory(0, this.parserState, ActivityState.class, "diagnosticsSnapshot",
                "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 14);
        LowerFunction func2 = new LowerFunction(1, this, ActivityDiagramBuilder.class, "lower",
                "lower(Lcom/hrm/diagram/core/ir/ActivityIR;)Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 8);
        // Pipeline stages in argument order: snapshot, diagnostics, lower, an ActivityCallback of
        // kind 0, the ErdRenderer of kind 3, a ConstantSupplier, the DiagramRenderer3 of kind 11
        // and an ActivityCallback of kind 1. The argument position is the only wiring between
        // them.
        this.parser = new ActivityPipeline(func1, func11, func2, new ActivityCallback(this, 0), new ErdRenderer(3, this),
                new ConstantSupplier(17), new DiagramRenderer3(11, this), new ActivityCallback(this, 1));
        this.titleFont = new FontSpec("sans-serif", 13.0F, 12);
        this.noteFont = new FontSpec("sans-serif", 11.0F, 12);
        // Same int as defaultColor.
        this.shadowColor = this.defaultColor;
        this.smallFont = this.noteFont;
        // Built from the palette values already computed above, so it must follow styleConfig.
        this.palette = new StatePalette(this.styleConfig.actionFill, this.styleConfig.actionStroke,
                this.styleConfig.actionText, this.styleConfig.edgeColor);
    }

    // Each cleared bit of skipMask selects a node type; a set bit 6 drops the fill override.
    public static NodeDecoration decorationFor(ActivityDiagramBuilder builder, ColorValue fillOverride,
            ActivityStyle style, int skipMask) {
        // The checks run start, stop, bar, note, decision, action, so when several bits are clear
        // the earliest wins; mask 0 yields a start decoration. The callers' masks in binary: 95 is
        // 1011111 (bar), 62 is 0111110 (action, override kept), 123 is 1111011 (note), 125 is
        // 1111101 (decision), 0x77 is 1110111 (start) and 0x6F is 1101111 (stop).
        boolean isAction = (skipMask & 1) == 0;
        boolean isDecision = (skipMask & 2) == 0;
        boolean isNote = (skipMask & 4) == 0;
        boolean isStart = (skipMask & 8) == 0;
        boolean isStop = (skipMask & 0x10) == 0;
        boolean isBar = (skipMask & 0x20) == 0;
        ColorValue fill;
        // Every caller except the action one sets bit 6, so only actions ever see fillOverride.
        if ((skipMask & 0x40) != 0) {
            fill = null;
        } else {
            fill = fillOverride;
        }
        ActivityPalette config = builder.styleConfig;
        // Line width for any node type whose thickness property is unset.
        float defaultThickness = 1.5F;
        // Start nodes use startFill for both fill and stroke, since the style has no start stroke
        // property.
        if (isStart) {
            ColorValue startFill = style.startFill;
            ColorValue fillColor = new ColorValue(startFill != null ? startFill.argb : config.startFill);
            ColorValue strokeColor = new ColorValue(startFill != null ? startFill.argb : config.startFill);
            Float thickness = style.startLineThickness;
            Float width = thickness != null ? thickness.floatValue() : defaultThickness;
            return new NodeDecoration(fillColor, strokeColor, width, null, 8);
        }
        // Stop nodes always fill with the theme background; only their stroke and thickness come
        // from the style.
        if (isStop) {
            ColorValue fillColor = new ColorValue(builder.defaultWidth);
            ColorValue stopStroke = style.stopStroke;
            ColorValue strokeColor = new ColorValue(stopStroke != null ? stopStroke.argb : config.stopStroke);
            Float thickness = style.stopLineThickness;
            Float width = thickness != null ? thickness.floatValue() : defaultThickness;
            return new NodeDecoration(fillColor, strokeColor, width, null, 8);
        }
        // Bars, like start nodes, draw their stroke in the fill color. Only the bar text color is
        // separately configurable.
        if (isBar) {
            ColorValue barFill = style.barFill;
            ColorValue fillColor = new ColorValue(barFill != null ? barFill.argb : config.barFill);
            ColorValue strokeColor = new ColorValue(barFill != null ? barFill.argb : config.barFill);
            Float thickness = style.barLineThickness;
            Float width = thickness != null ? thickness.floatValue() : defaultThickness;
            ColorValue barText = style.barText;
            ColorValue textColor = new ColorValue(barText != null ? barText.argb : config.barText);
            return new NodeDecoration(fillColor, strokeColor, width, textColor);
        }
        if (isNote) {
            ColorValue noteFill = style.noteFill;
            ColorValue fillColor = new ColorValue(noteFill != null ? noteFill.argb : config.noteFill);
            ColorValue noteStroke = style.noteStroke;
            ColorValue strokeColor = new ColorValue(noteStroke != null ? noteStroke.argb : config.noteStroke);
            Float thickness = style.noteLineThickness;
            Float width = thickness != null ? thickness.floatValue() : defaultThickness;
            ColorValue noteText = style.noteText;
            ColorValue textColor = new ColorValue(noteText != null ? noteText.argb : config.noteText);
            return new NodeDecoration(fillColor, strokeColor, width, textColor);
        }
        if (isDecision) {
            ColorValue decisionFill = style.decisionFill;
            ColorValue fillColor = new ColorValue(decisionFill != null ? decisionFill.argb : config.decisionFill);
            ColorValue decisionStroke = style.decisionStroke;
            ColorValue strokeColor = new ColorValue(
                    decisionStroke != null ? decisionStroke.argb : config.decisionStroke);
            Float thickness = style.decisionLineThickness;
            Float width = thickness != null ? thickness.floatValue() : defaultThickness;
            ColorValue decisionText = style.decisionText;
            ColorValue textColor = new ColorValue(decisionText != null ? decisionText.argb : config.decisionText);
            return new NodeDecoration(fillColor, strokeColor, width, textColor);
        }
        // Action fill priority: a parsed color from a styled action, then the actionFill property,
        // then the palette.
        if (isAction) {
            int fillArgb;
            if (fill != null) {
                fillArgb = fill.argb;
            } else {
                ColorValue actionFill = style.actionFill;
                fillArgb = actionFill != null ? actionFill.argb : config.actionFill;
            }
            ColorValue fillColor = new ColorValue(fillArgb);
            ColorValue actionStroke = style.actionStroke;
            ColorValue strokeColor = new ColorValue(actionStroke != null ? actionStroke.argb : config.actionStroke);
            Float thickness = style.actionLineThickness;
            Float width = thickness != null ? thickness.floatValue() : defaultThickness;
            ColorValue actionText = style.actionText;
            ColorValue textColor = new ColorValue(actionText != null ? actionText.argb : config.actionText);
            return new NodeDecoration(fillColor, strokeColor, width, textColor);
        }
        // Reached only when bits 0 to 5 are all set, for example mask 0x3F or 0x7F.
        return NodeDecoration.DEFAULT;
    }

    /**
     * Strips the repeat-loop marker prefix from a TextLabel so the decision node shows just the
     * condition. Any other decoration, or text without the prefix, comes back unchanged.
     */
    public static Decoration unwrapRepeat(Decoration decoration) {
        TextLabel label;
        if (decoration instanceof TextLabel) {
            label = (TextLabel) decoration;
        } else {
            label = null;
        }
        if (label != null) {
            String text = label.text;
            if (text != null && StringUtils2.startsWith(text, "__plantuml_repeat__::", false)) {
                decoration = new TextLabel(StringUtils.substringAfter(text, "__plantuml_repeat__::"));
            }
        }
        return decoration;
    }

    /**
     * Chooses where the next node's incoming edges start. If source.value names an entry in
     * anchors, the result is that single node, for example sync:A anchored to sync#3 gives
     * [sync#3]. A null or unanchored name falls back to the current exits. Reading does not clear
     * source; callers reset it after connecting.
     */
    public static final List pendingSources(Holder source, LinkedHashMap anchors, Holder exits) {
        String sourceName = (String) source.value;
        if (sourceName != null) {
            NodeId anchor = (NodeId) anchors.get(sourceName);
            String anchorId;
            if (anchor != null) {
                anchorId = anchor.value;
            } else {
                anchorId = null;
            }
            NodeId resolved;
            if (anchorId != null) {
                resolved = new NodeId(anchorId);
            } else {
                resolved = null;
            }
            String resolvedId = null;
            if (resolved != null) {
                resolvedId = resolved.value;
            }
            if (resolvedId != null) {
                return CollectionUtils.listOf(new NodeId(resolvedId));
            }
        }
        return (List) exits.value;
    }

    /**
     * Queues one text command centered in bounds, wrapped to the box width minus 16 (144 for a
     * 160-wide box). Empty text queues nothing.
     */
    public static void drawCenteredLabel(String text, Bounds bounds, int color, FontSpec font, DrawList list) {
        Point2 origin = bounds.origin;
        if (text.length() == 0) {
            return;
        }
        list.add(new TextCommand(text,
                new Position(FormatTemplates.midX(bounds, origin.x, 2.0F), FormatTemplates.midY(bounds, origin.y, 2.0F)),
                font, color, Float.valueOf(bounds.size.width - 16.0F), HAlign.Center, VAlign.Middle, 4, 256));
    }

    /**
     * Returns the text of the two text-bearing label types. Any other label type goes to
     * ErrorHandler.fail().
     */
    public static String nodeText(ActivityNode node) {
        Decoration label = node.label;
        if (label instanceof TextLabel) {
            return ((TextLabel) label).text;
        }
        if (label instanceof StyledLabel) {
            return ((StyledLabel) label).text;
        }
        ErrorHandler.fail();
        return null;
    }

    /**
     * Builds the per-node metadata that lower later groups into lane clusters. No lane or an empty
     * name gives the empty map, a lane without color gives just the name, and a colored lane adds
     * its fill as text that lower parses back.
     */
    public static Map laneMetadata(Lane lane) {
        if (lane != null) {
            String name = lane.name;
            if (name.length() != 0) {
                ColorValue color = lane.color;
                if (color == null) {
                    return Collections.singletonMap("plantuml.activity.lane", name);
                }
                ValuePair[] pairs = new ValuePair[2];
                pairs[0] = new ValuePair("plantuml.activity.lane", name);
                int argb = color.argb;
                RadixCheck.check(16);
                // Masking with 0xffffffffL reads argb as unsigned, so -1 prints as FFFFFFFF rather
                // than a negative number. Padding keeps leading zeros, so 0x0000FF00 gives
                // #0000FF00.
                String hex = StringUtils.padStart(8, NumberText.toRadixString(16, argb & 0xffffffffL))
                        .toUpperCase(Locale.ROOT);
                pairs[1] = new ValuePair("plantuml.activity.lane.fill", "#".concat(hex));
                return MapFactory.mapOf(pairs);
            }
        }
        return ConstantMaps.EMPTY_MAP;
    }

    /**
     * Reads each style key once. Any key that is absent or fails to parse becomes null in
     * ActivityStyle, and decorationFor, edge and textStyleFor treat null as use the default. These
     * key strings are the same ones resolveFont passes to styleOverride, so a new setting needs
     * both a case there and a read here.
     */
    public static ActivityStyle createStyle(Map map) {
        return new ActivityStyle(colorProperty("plantuml.activity.style.action.fill", map),
                colorProperty("plantuml.activity.style.action.stroke", map),
                colorProperty("plantuml.activity.style.action.text", map),
                floatProperty("plantuml.activity.style.action.fontSize", map),
                stringProperty("plantuml.activity.style.action.fontName", map),
                floatProperty("plantuml.activity.style.action.lineThickness", map),
                StyleParsing.parseFlag((String) map.get("plantuml.activity.style.action.shadowing")),
                colorProperty("plantuml.activity.style.decision.fill", map),
                colorProperty("plantuml.activity.style.decision.stroke", map),
                colorProperty("plantuml.activity.style.decision.text", map),
                floatProperty("plantuml.activity.style.decision.fontSize", map),
                stringProperty("plantuml.activity.style.decision.fontName", map),
                floatProperty("plantuml.activity.style.decision.lineThickness", map),
                StyleParsing.parseFlag((String) map.get("plantuml.activity.style.decision.shadowing")),
                colorProperty("plantuml.activity.style.note.fill", map),
                colorProperty("plantuml.activity.style.note.stroke", map),
                colorProperty("plantuml.activity.style.note.text", map),
                floatProperty("plantuml.activity.style.note.fontSize", map),
                stringProperty("plantuml.activity.style.note.fontName", map),
                floatProperty("plantuml.activity.style.note.lineThickness", map),
                StyleParsing.parseFlag((String) map.get("plantuml.activity.style.note.shadowing")),
                colorProperty("plantuml.activity.style.bar.fill", map),
                colorProperty("plantuml.activity.style.bar.text", map),
                floatProperty("plantuml.activity.style.bar.fontSize", map),
                stringProperty("plantuml.activity.style.bar.fontName", map),
                floatProperty("plantuml.activity.style.bar.lineThickness", map),
                StyleParsing.parseFlag((String) map.get("plantuml.activity.style.bar.shadowing")),
                colorProperty("plantuml.activity.style.start.fill", map),
                colorProperty("plantuml.activity.style.stop.stroke", map),
                floatProperty("plantuml.activity.style.start.lineThickness", map),
                floatProperty("plantuml.activity.style.stop.lineThickness", map),
                StyleParsing.parseFlag((String) map.get("plantuml.activity.style.start.shadowing")),
                StyleParsing.parseFlag((String) map.get("plantuml.activity.style.stop.shadowing")),
                colorProperty("plantuml.activity.style.edge.color", map));
    }

    /**
     * Null when the key is absent or ColorParser rejects the text; otherwise the parsed argb is
     * wrapped in a ColorValue.
     */
    public static final ColorValue colorProperty(String key, Map map) {
        String value = (String) map.get(key);
        if (value != null) {
            ColorFormat parsed = ColorParser.parse(value);
            if (parsed != null) {
                return new ColorValue(parsed.argb);
            }
        }
        return null;
    }

    /**
     * Accepts only a trimmed, parseable, strictly positive number. " 2.5 " gives 2.5, while "0",
     * "-1", text and NaN all give null and so fall back to the defaults.
     */
    public static final Float floatProperty(String key, Map map) {
        String value = (String) map.get(key);
        if (value != null) {
            String trimmedValue = StringUtils.trim(value).toString();
            Float number = StringNumbers.toFloatOrNull(trimmedValue);
            if (number != null && number.floatValue() > 0.0F) {
                return number;
            }
        }
        return null;
    }

    /**
     * Trims whitespace, then double-quote characters, and turns an absent key or an empty result
     * into null. " \"Courier\" " gives Courier, and "\"\"" gives null.
     */
    public static final String stringProperty(String key, Map map) {
        String value = (String) map.get(key);
        String trimmedValue;
        if (value != null) {
            trimmedValue = StringUtils.trim(value).toString();
        } else {
            trimmedValue = null;
        }
        String unquoted = StringUtils.trimChar(trimmedValue == null ? "" : trimmedValue, '"');
        if (unquoted.length() > 0) {
            return unquoted;
        }
        return null;
    }

    /**
     * Picks the shadowing flag, font name and font size by node kind. Start and stop carry no
     * text, so their font fields are null, and any kind not listed gets the action settings.
     */
    public static TextStyle textStyleFor(ActivityNode node, ActivityStyle style) {
        NodeKind kind = (NodeKind) node.kind;
        if (Equality.areEqual(kind, StartNodeKind.INSTANCE)) {
            return new TextStyle(style.startShadowing, null, null);
        }
        if (Equality.areEqual(kind, StopNodeKind.INSTANCE)) {
            return new TextStyle(style.stopShadowing, null, null);
        }
        if (Equality.areEqual(kind, BarNodeKind.INSTANCE)) {
            return new TextStyle(style.barShadowing, style.barFontName, style.barFontSize);
        }
        if (Equality.areEqual(kind, NoteNodeKind.INSTANCE)) {
            return new TextStyle(style.noteShadowing, style.noteFontName, style.noteFontSize);
        }
        if (Equality.areEqual(kind, DecisionNodeKind.INSTANCE)) {
            return new TextStyle(style.decisionShadowing, style.decisionFontName, style.decisionFontSize);
        }
        return new TextStyle(style.actionShadowing, style.actionFontName, style.actionFontSize);
    }

    /**
     * Overlays the node's font name and size on font. The size travels as text, so 14.0F becomes
     * "14.0", and a null size stays null.
     */
    public static FontSpec applyFont(TextStyle textStyle, FontSpec font) {
        String fontName = textStyle.fontName;
        Float fontSize = textStyle.fontSize;
        return StyleParsing.withFont(font, fontName, fontSize != null ? String.valueOf(fontSize.floatValue()) : null);
    }

    @Override
    public final void reset() {
        // Only the label cache is cleared. parserState, the id counter and the style cache keep
        // their values.
        labelCache.clear();
    }

    @Override
    public final DiagramResult resolveFont(String text) {
        // A null line fails here with NullPointerException.
        text.getClass();
        ActivityState state = this.parserState;
        BlockDeque partitions = state.partitionStack;
        Collection nodeRefs = state.nodeRefs;
        BlockDeque blocks = state.blockStack;
        MultiHolder builder = state.builder;
        // Called for every line, including the blank and comment lines skipped just below.
        builder.incrementCounter();
        SourceInfo info = (SourceInfo) builder.primary;
        String trimmed = StringUtils.trim(text).toString();
        // A line is skipped when it is empty after trimming or starts with ' or //. This check
        // runs before the note check, so such lines inside a note body are dropped rather than
        // kept as note text.
        if (trimmed.length() == 0 || StringUtils2.startsWith(trimmed, "'", false)
                || StringUtils2.startsWith(trimmed, "//", false)) {
            return builder.createSnapshotState();
        }
        NoteState noteState = state.noteState;
        // While a block note is open, every other line is note text. No other syntax is recognised
        // until end note or endnote, in any letter case.
        if (noteState != null) {
            List lines = noteState.lines;
            if (!trimmed.equalsIgnoreCase("end note") && !trimmed.equalsIgnoreCase("endnote")) {
                ((Collection) lines).add(trimmed);
                return builder.createSnapshotState();
            }
            state.noteState = null;
            // The collected lines are joined with \n and trimmed. The note becomes a RefStatement,
            // which buildBlock turns into a note node.
            String body = StringUtils.trim(CollectionKt.joinToString((Iterable) lines, "\n", null, null, null, 62))
                    .toString();
            return state.addStatement(new RefStatement(new TextLabel(body)));
        }
        // Inside a skinparam block, "}" closes it and any other line goes to handleSkinparam. This
        // check comes before the partition "}" check, so that brace is not taken as a partition
        // close.
        if (state.skinparamBlock) {
            if (trimmed.equals("}")) {
                state.skinparamBlock = false;
                return builder.createSnapshotState();
            }
            return state.handleSkinparam(trimmed);
        }
        if (StringUtils2.startsWith(trimmed, "skinparam", true)) {
            String setting = StringUtils.trim(StringUtils.replace(trimmed, " ", "")).toString();
            if (StringUtils2.startsWith(setting, "activity {")) {
                state.skinparamBlock = true;
                return builder.createSnapshotState();
            }
            if (StringUtils2.startsWith(setting, "activity ", true)) {
                return state.handleSkinparam(StringUtils.trim(StringUtils.substringAfter(setting, "activity")).toString());
            }
            String skinKey = StringUtils.trim(StringUtils.substringBeforeChar(setting, ' ', "")).toString();
            String skinValue = MapUtils.substringAfterChar(setting, ' ', "");
            // The key is lowercased with Locale.ROOT, so any letter case matches. Each known key
            // goes to styleOverride with the property name that createStyle reads back; for
            // example arrowcolor sets the edge color property.
            switch (skinKey.toLowerCase(Locale.ROOT)) {
                case "activitybordercolor":
                    return state.styleOverride("plantuml.activity.style.action.stroke", skinValue);
                case "activitybackgroundcolor":
                    return state.styleOverride("plantuml.activity.style.action.fill", skinValue);
                case "notebordercolor":
                    return state.styleOverride("plantuml.activity.style.note.stroke", skinValue);
                case "arrowcolor":
                    return state.styleOverride("plantuml.activity.style.edge.color", skinValue);
                case "activityfontcolor":
                    return state.styleOverride("plantuml.activity.style.action.text", skinValue);
                case "activityfontsize":
                    return state.styleOverride("plantuml.activity.style.action.fontSize", skinValue);
                case "activityfontname":
                    return state.styleOverride("plantuml.activity.style.action.fontName", skinValue);
                case "activitylinethickness":
                    return state.styleOverride("plantuml.activity.style.action.lineThickness", skinValue);
                case "activityshadowing":
                    return state.styleOverride("plantuml.activity.style.action.shadowing", skinValue);
                case "activitydiamondbordercolor":
                    return state.styleOverride("plantuml.activity.style.decision.stroke", skinValue);
                case "activitydiamondbackgroundcolor":
                    return state.styleOverride("plantuml.activity.style.decision.fill", skinValue);
                case "activitydiamondfontcolor":
                    return state.styleOverride("plantuml.activity.style.decision.text", skinValue);
                case "activitydiamondfontsize":
                    return state.styleOverride("plantuml.activity.style.decision.fontSize", skinValue);
                case "activitydiamondfontname":
                    return state.styleOverride("plantuml.activity.style.decision.fontName", skinValue);
                case "activitydiamondlinethickness":
                    return state.styleOverride("plantuml.activity.style.decision.lineThickness", skinValue);
                case "activitydiamondshadowing":
                    return state.styleOverride("plantuml.activity.style.decision.shadowing", skinValue);
                case "notebackgroundcolor":
                    return state.styleOverride("plantuml.activity.style.note.fill", skinValue);
                case "notefontcolor":
                    return state.styleOverride("plantuml.activity.style.note.text", skinValue);
                case "notefontsize":
                    return state.styleOverride("plantuml.activity.style.note.fontSize", skinValue);
                case "notefontname":
                    return state.styleOverride("plantuml.activity.style.note.fontName", skinValue);
                case "notelinethickness":
                    return state.styleOverride("plantuml.activity.style.note.lineThickness", skinValue);
                case "noteshadowing":
                    return state.styleOverride("plantuml.activity.style.note.shadowing", skinValue);
                case "activitybarcolor":
                    return state.styleOverride("plantuml.activity.style.bar.fill", skinValue);
                case "activitybarfontcolor":
                    return state.styleOverride("plantuml.activity.style.bar.text", skinValue);
                case "activitybarfontsize":
                    return state.styleOverride("plantuml.activity.style.bar.fontSize", skinValue);
                case "activitybarfontname":
                    return state.styleOverride("plantuml.activity.style.bar.fontName", skinValue);
                case "activitybarlinethickness":
                    return state.styleOverride("plantuml.activity.style.bar.lineThickness", skinValue);
                case "activitybarshadowing":
                    return state.styleOverride("plantuml.activity.style.bar.shadowing", skinValue);
                case "activitystartcolor":
                    return state.styleOverride("plantuml.activity.style.start.fill", skinValue);
                case "activityendcolor":
                    return state.styleOverride("plantuml.activity.style.stop.stroke", skinValue);
                case "activitystartlinethickness":
                    return state.styleOverride("plantuml.activity.style.start.lineThickness", skinValue);
                case "activityendlinethickness":
                    return state.styleOverride("plantuml.activity.style.stop.lineThickness", skinValue);
                case "activitystartshadowing":
                    return state.styleOverride("plantuml.activity.style.start.shadowing", skinValue);
                case "activityendshadowing":
                    return state.styleOverride("plantuml.activity.style.stop.shadowing", skinValue);
                default:
                    break;
            }
            // Unknown skinparam keys are passed to ignoreSkinparam with the whole line.
            return state.ignoreSkinparam(trimmed);
        }
        if (trimmed.equalsIgnoreCase("start")) {
            // start and stop only set flags and return an empty diagnostic list at the current
            // offset. No statement is added; lower creates the start and stop nodes from the
            // diagram's hasStart and hasStop properties.
            state.startSeen = true;
            return new DiagramResult(ConstantLists.EMPTY_ARRAY_LIST, info.offset);
        }
        if (trimmed.equalsIgnoreCase("stop") || trimmed.equalsIgnoreCase("end")) {
            state.stopSeen = true;
            return new DiagramResult(ConstantLists.EMPTY_ARRAY_LIST, info.offset);
        }
        // "}" closes the innermost partition, and the current partition name falls back to the
        // enclosing one, or null at top level. With no partition open it is an error.
        if (trimmed.equals("}")) {
            if (partitions.isEmpty()) {
                return state.error("'}' without matching 'partition'");
            }
            partitions.removeLast();
            PartitionState parent = (PartitionState) partitions.lastOrNull();
            String parentName = null;
            if (parent != null) {
                parentName = parent.name;
            }
            state.partitionName = parentName;
            return builder.createSnapshotState();
        }
        // Partition header: "partition" is removed, the text before "{" is trimmed, and the result
        // is split into a name and an optional color. For example "partition Billing {" gives name
        // Billing and no color. Surrounding quotes are removed from the name; a line without a
        // trailing "{" or with an empty name is an error.
        if (StringUtils2.startsWith(trimmed, "partition ", true)) {
            ValuePair partition = null;
            if (StringUtils2.startsWith(trimmed, "partition ", true) && StringUtils2.endsWith(trimmed, "{", false)) {
                String header = StringUtils.trim(
                        StringUtils.substringBefore(StringUtils.replace(trimmed, "partition", ""), "{")).toString();
                if (header.length() != 0) {
                    int colorIndex = StringUtils.indexOfAny(6, header, " #");
                    if (colorIndex >= 0) {
                        String name = FormatTemplates.substring(0, colorIndex, header);
                        String color = FormatUtils.substringAt(colorIndex, 1, header);
                        partition = new ValuePair(name, color.length() != 0 ? color : null);
                    } else {
                        partition = new ValuePair(header, null);
                    }
                }
            }
            if (partition == null) {
                return state.error("Invalid PlantUML activity partition syntax: ".concat(trimmed));
            }
            String name = StringUtils.removeSurrounding((String) partition.first, "\"");
            if (name.length() == 0) {
                return state.error("Invalid PlantUML activity partition syntax: ".concat(trimmed));
            }
            String color = (String) partition.second;
            partitions.addLast(new PartitionState(name, color));
            state.partitionName = name;
            return builder.createSnapshotState();
        }
        // "|Sales|" sets the current lane name to Sales, the text between the first two bars, and
        // "||" clears it to null. The length check keeps a lone "|" out, since it both starts and
        // ends with a bar.
        if (StringUtils2.startsWith(trimmed, "|", false) && StringUtils2.endsWith(trimmed, "|", false)
                && trimmed.length() >= 2) {
            String laneName = StringUtils.trim(
                    StringUtils.substringBefore(StringUtils.substringAfter(trimmed, "|"), "|")).toString();
            state.partitionName = laneName.length() != 0 ? laneName : null;
            return builder.createSnapshotState();
        }
        // A sync bar line records "sync:" plus its name in nodeRefs and emits two markers. The
        // node-ref marker makes buildBlock anchor that name to the bar node built from the
        // sync-bar marker that follows, so later arrows naming the bar can reach it.
        if (ActivityState.syncBarName(trimmed) != null) {
            String barName = ActivityState.syncBarName(trimmed);
            if (barName == null) {
                return state.error("Invalid PlantUML activity sync bar syntax: ".concat(trimmed));
            }
            nodeRefs.add("sync:".concat(barName));
            Collection statements = (Collection) state.currentStatements();
            statements.add(new RefStatement(new TextLabel("__plantuml_node_ref__::".concat("sync:".concat(barName)))));
            return state.addStatement(new RefStatement(new TextLabel("__plantuml_sync_bar__::".concat(barName))));
        }
        // "#color:label;" emits an action-style marker and then the action. For example "#red:Ship
        // order;" gives color text #red and label Ship order. buildBlock applies the color only to
        // the next node and then clears it.
        if (StringUtils2.startsWith(trimmed, "#", false) && StringUtils.contains(trimmed, ':')) {
            String color = StringUtils.trim(StringUtils.substringBeforeChar(trimmed, ':', trimmed)).toString();
            String label = StringUtils.removeSurrounding(StringUtils.trim(
                    StringUtils.substringBefore(StringUtils.substringAfterChar(trimmed, ':', trimmed), ";")).toString(),
                    "\"");
            if (label.length() == 0) {
                return state.error("Invalid PlantUML activity styled action syntax: ".concat(trimmed));
            }
            Collection statements = (Collection) state.currentStatements();
            statements.add(new RefStatement(new TextLabel(FormatUtils.prefixed("__plantuml_action_style__::", color))));
            return state.addStatement(new ActionStatement(new TextLabel(label)));
        }
        // Only lines that both start with ":" and end with ";" are plain actions. ":Pay;" gives
        // the label Pay, while ":Pay" falls through to the later checks.
        if (StringUtils2.startsWith(trimmed, ":", false) && StringUtils2.endsWith(trimmed, ";", false)) {
            String label = StringUtils.trim(
                    StringUtils.substringBefore(StringUtils.substringAfter(trimmed, ":"), ";")).toString();
            return state.addStatement(new ActionStatement(new TextLabel(label)));
        }
        // An "if(" line enters this branch without checking its condition, so the null check below
        // can still reject it. An "if " line enters only when conditionOf already accepts it. The
        // new IfState starts with a single branch holding that condition.
        if (StringUtils2.startsWith(trimmed, "if(", true) || (StringUtils2.startsWith(trimmed, "if ", true)
                && ActivityState.conditionOf(StringUtils.trim(StringUtils.substringAfter(trimmed, "if")).toString()) != null)) {
            String condition = ActivityState.conditionOf(StringUtils.trim(StringUtils.substringAfter(trimmed, "if")).toString());
            if (condition == null) {
                return state.error("Invalid PlantUML activity if syntax: ".concat(trimmed));
            }
            IfBranch[] firstBranch = new IfBranch[1];
            firstBranch[0] = new IfBranch(new TextLabel(condition));
            ArrayList branches = CollectionUtils.toArrayList(firstBranch);
            blocks.addLast(new IfState(branches, null, null, 14));
            return builder.createSnapshotState();
        }
        // Lines that arrowKindOf recognises go whole to legacyEdge with no source or label. This
        // check comes before else, the loops and notes.
        if (ActivityState.arrowKindOf(trimmed) != null) {
            return state.legacyEdge(trimmed, null, null);
        }
        // elseif needs an IfState on top of the block stack whose last branch still has a
        // condition. A null condition marks an else, after which elseif is rejected. The new
        // branch becomes the current index.
        if (StringUtils2.startsWith(trimmed, "elseif ", true) || StringUtils2.startsWith(trimmed, "elseif(", true)) {
            Object top = blocks.lastOrNull();
            IfState ifState;
            if (top instanceof IfState) {
                ifState = (IfState) top;
            } else {
                ifState = null;
            }
            if (ifState == null) {
                return state.error("'elseif' without matching 'if'");
            }
            ArrayList branches = ifState.branches;
            if (((IfBranch) CollectionKt.last(branches)).condition == null) {
                return state.error("'elseif' cannot appear after 'else'");
            }
            String condition = ActivityState.conditionOf(
                    StringUtils.trim(StringUtils.substringAfter(trimmed, "elseif")).toString());
            if (condition == null) {
                return state.error("Invalid PlantUML activity elseif syntax: ".concat(trimmed));
            }
            branches.add(new IfBranch(new TextLabel(condition)));
            ifState.index = branches.size() - 1;
            return builder.createSnapshotState();
        }
        // Matched only after elseif, since "else" is also a prefix of "elseif". An else branch is
        // an IfBranch with a null condition, which the duplicate-else test below relies on.
        if (StringUtils2.startsWith(trimmed, "else", true)) {
            Object top = blocks.lastOrNull();
            IfState ifState;
            if (top instanceof IfState) {
                ifState = (IfState) top;
            } else {
                ifState = null;
            }
            if (ifState == null) {
                return state.error("'else' without matching 'if'");
            }
            ArrayList branches = ifState.branches;
            if (((IfBranch) CollectionKt.last(branches)).condition == null) {
                return state.error("Duplicate 'else' in PlantUML activity if block");
            }
            branches.add(new IfBranch(null));
            ifState.index = branches.size() - 1;
            return builder.createSnapshotState();
        }
        // endif pops the top block before checking its type and errors if it was not an IfState.
        // Any stored edge source and label are emitted as markers ahead of the if node, so
        // buildBlock wires them into its incoming edges.
        if (trimmed.equalsIgnoreCase("endif")) {
            Object top = blocks.removeLastOrNull();
            IfState ifState;
            if (top instanceof IfState) {
                ifState = (IfState) top;
            } else {
                ifState = null;
            }
            if (ifState == null) {
                return state.error("'endif' without matching 'if'");
            }
            String sourceId = ifState.sourceId;
            if (sourceId != null) {
                Collection statements = (Collection) state.currentStatements();
                statements.add(new RefStatement(new TextLabel("__plantuml_edge_source__::".concat(sourceId))));
            }
            String label = ifState.label;
            if (label != null) {
                Collection statements = (Collection) state.currentStatements();
                statements.add(new RefStatement(new TextLabel("__plantuml_edge_label__::".concat(label))));
            }
            ((Collection) state.currentStatements()).add(ActivityState.buildIfNode(ifState.branches));
            return builder.createSnapshotState();
        }
        if (StringUtils2.startsWith(trimmed, "while ", true) || StringUtils2.startsWith(trimmed, "while(", true)) {
            // Flags 66 are CASE_INSENSITIVE plus UNICODE_CASE. The lazy group stops at the first
            // ")", so "while (more?) is (yes)" yields "more?". A while line without parentheses is
            // an error.
            Pattern pattern = Pattern.compile("^while\\s*\\((.*?)\\)", 66);
            Matcher matcher = pattern.matcher(trimmed);
            RegexMatch match = Interpolation.firstMatch(matcher, 0, trimmed);
            if (match != null) {
                String condition = (String) CollectionKt.getOrNull(1, match.groupValues());
                if (condition != null) {
                    String conditionText = StringUtils.trim(condition).toString();
                    blocks.addLast(new WhileState(new TextLabel(conditionText)));
                    return builder.createSnapshotState();
                }
            }
            return state.error("Invalid PlantUML activity while syntax: ".concat(trimmed));
        }
        // Pops and checks the top block, then adds to the enclosing statements a LoopStatement
        // holding the condition and a list of the collected body.
        if (trimmed.equalsIgnoreCase("endwhile")) {
            Object top = blocks.removeLastOrNull();
            WhileState whileState;
            if (top instanceof WhileState) {
                whileState = (WhileState) top;
            } else {
                whileState = null;
            }
            if (whileState == null) {
                return state.error("'endwhile' without matching 'while'");
            }
            Collection statements = (Collection) state.currentStatements();
            TextLabel condition = whileState.condition;
            List body = CollectionKt.toList((Iterable) whileState.body);
            statements.add(new LoopStatement(condition, body));
            return builder.createSnapshotState();
        }
        if (trimmed.equalsIgnoreCase("repeat")) {
            blocks.addLast(new RepeatState());
            return builder.createSnapshotState();
        }
        // The condition is tagged with the repeat marker prefix, which lets buildBlock tell repeat
        // from while although both use LoopStatement. unwrapRepeat strips the tag for display.
        if (StringUtils2.startsWith(trimmed, "repeat while", true)) {
            Object top = blocks.removeLastOrNull();
            RepeatState repeatState;
            if (top instanceof RepeatState) {
                repeatState = (RepeatState) top;
            } else {
                repeatState = null;
            }
            if (repeatState == null) {
                return state.error("'repeat while' without matching 'repeat'");
            }
            String condition = ActivityState.conditionOf(
                    StringUtils.trim(StringUtils.substringAfter(trimmed, "repeat while")).toString());
            if (condition == null) {
                return state.error("Invalid PlantUML activity repeat syntax: ".concat(trimmed));
            }
            Collection statements = (Collection) state.currentStatements();
            TextLabel label = new TextLabel("__plantuml_repeat__::".concat(condition));
            List body = CollectionKt.toList((Iterable) repeatState.body);
            statements.add(new LoopStatement(label, body));
            return builder.createSnapshotState();
        }
        if (trimmed.equalsIgnoreCase("fork")) {
            blocks.addLast(new ForkState());
            return builder.createSnapshotState();
        }
        // "fork again" needs a ForkState on top but does not pop it. It opens a new empty branch
        // list and makes it current.
        if (trimmed.equalsIgnoreCase("fork again")) {
            Object top = blocks.lastOrNull();
            ForkState forkState;
            if (top instanceof ForkState) {
                forkState = (ForkState) top;
            } else {
                forkState = null;
            }
            if (forkState == null) {
                return state.error("'fork again' without matching 'fork'");
            }
            List branches = forkState.body;
            branches.add(new ArrayList());
            forkState.index = branches.size() - 1;
            return builder.createSnapshotState();
        }
        // Pops the ForkState and turns each branch into a list for the ForkStatement, keeping
        // branch order and empty branches.
        if (trimmed.equalsIgnoreCase("end fork")) {
            Object top = blocks.removeLastOrNull();
            ForkState forkState;
            if (top instanceof ForkState) {
                forkState = (ForkState) top;
            } else {
                forkState = null;
            }
            if (forkState == null) {
                return state.error("'end fork' without matching 'fork'");
            }
            Collection statements = (Collection) state.currentStatements();
            Iterable branches = (Iterable) forkState.body;
            ArrayList branchLists = new ArrayList<>(CollectionUtils.sizeOrDefault(branches, 10));
            for (List branch : (Iterable<List>) branches) {
                branchLists.add(CollectionKt.toList((Iterable) branch));
            }
            statements.add(new ForkStatement(branchLists));
            return builder.createSnapshotState();
        }
        // Three note forms are handled. "note left: text" is a one-line note, "note left" alone
        // opens a block note, and anything else ("note: text", "note foo: text", a bare "note
        // ...") is a one-line note. Accepted positions are left, right, top and bottom, and every
        // form ends up as a RefStatement, which becomes a note node.
        if (StringUtils2.startsWith(trimmed, "note ", true) || StringUtils2.startsWith(trimmed, "note:", true)) {
            Locale locale = Locale.ROOT;
            String lowered = trimmed.toLowerCase(locale);
            String inlineNote;
            if (StringUtils2.startsWith(lowered, "note ", false)) {
                int colon = StringUtils.indexOf(trimmed, ':', 0, 6);
                if (colon >= 0) {
                    // The position is the text between "note " and the colon, trimmed and
                    // lowercased, so "note RIGHT: check" gives right.
                    String position = StringUtils.trim(trimmed.substring(5, colon)).toString().toLowerCase(locale);
                    if (ArrayUtil.asList(new String[]{"left", "right", "top", "bottom"}).contains(position)) {
                        inlineNote = FormatUtils.substringAt(colon, 1, trimmed);
                    } else {
                        inlineNote = null;
                    }
                } else {
                    inlineNote = null;
                }
            } else {
                inlineNote = null;
            }
            if (inlineNote != null) {
                return state.addStatement(new RefStatement(new TextLabel(inlineNote)));
            }
            String loweredAgain = trimmed.toLowerCase(locale);
            String blockPosition;
            if (StringUtils2.startsWith(loweredAgain, "note ", false)) {
                blockPosition = StringUtils.trim(trimmed.substring(5)).toString().toLowerCase(locale);
                if (!ArrayUtil.asList(new String[]{"left", "right", "top", "bottom"}).contains(blockPosition)) {
                    blockPosition = null;
                }
            } else {
                blockPosition = null;
            }
            if (blockPosition != null) {
                // Following lines collect into this note's lines list until end note.
                state.noteState = new NoteState(blockPosition);
                return builder.createSnapshotState();
            }
            // Fallback text: for any line containing a colon, the part after the first colon;
            // otherwise valueOr(trimmed, "note").
            String noteText = StringUtils2.startsWith(trimmed, "note:", true)
                    ? MapUtils.substringAfterChar(trimmed, ':', trimmed)
                    : StringUtils.contains(trimmed, ':') ? MapUtils.substringAfterChar(trimmed, ':', trimmed)
                            : FormatUtils.valueOr(trimmed, "note");
            return state.addStatement(new RefStatement(new TextLabel(noteText)));
        }
        // Arrow lines are split into from, label and to. The from side becomes a source name:
        // "sync:" plus the bar name for a sync bar, "label:" plus the text for a quoted name, and
        // otherwise nodeNameOf. buildBlock and lower look these names up in anchors.
        if (ActivityState.legacyArrowOf(trimmed) != null) {
            LegacyArrow arrow = ActivityState.legacyArrowOf(trimmed);
            if (arrow == null) {
                return state.error("Invalid PlantUML activity legacy arrow syntax: ".concat(trimmed));
            }
            String from = (String) arrow.from;
            String label = (String) arrow.label;
            String to = (String) arrow.to;
            String source;
            if (from != null) {
                String fromTrimmed = StringUtils.trim(from).toString();
                String syncName = ActivityState.syncBarName(fromTrimmed);
                if (syncName != null) {
                    source = "sync:".concat(syncName);
                } else if (StringUtils2.startsWith(fromTrimmed, "\"", false)) {
                    String quoted = ActivityState.quotedLabelOf(fromTrimmed);
                    source = "label:".concat(quoted == null ? StringUtils.removeSurrounding(fromTrimmed, "\"") : quoted);
                } else {
                    source = ActivityState.nodeNameOf(fromTrimmed);
                }
            } else {
                source = null;
            }
            boolean fromStart = false;
            if (from != null) {
                String fromTrimmed = StringUtils.trim(from).toString();
                // "(*)", or a from side starting with "(*top)", means the start node. It sets
                // startSeen instead of emitting a source marker, so the next node is linked from
                // the current exits as usual.
                if (Equality.areEqual(fromTrimmed, "(*)") || StringUtils2.startsWith(fromTrimmed, "(*top)")) {
                    fromStart = true;
                }
            }
            if (fromStart) {
                state.startSeen = true;
            } else if (source != null) {
                Collection statements = (Collection) state.currentStatements();
                statements.add(new RefStatement(new TextLabel("__plantuml_edge_source__::".concat(source))));
            }
            ArrowParts parts = state.arrowParts(to);
            String primaryId = parts.primaryId;
            String secondaryId = parts.secondaryId;
            // Cases by arrowParts kind: the first targets the stop node, the second goes to
            // legacyEdge, the third jumps to an anchored node, the fourth creates an action and
            // the fifth a sync bar. Each case emits its label marker before its node so buildBlock
            // puts the label on the incoming edge.
            switch (parts.kind.ordinal()) {
                case 0: {
                    if (label != null) {
                        Collection statements = (Collection) state.currentStatements();
                        statements.add(new RefStatement(new TextLabel("__plantuml_edge_label__::".concat(label))));
                    }
                    if (source != null) {
                        Collection statements = (Collection) state.currentStatements();
                        // Only the source name is recorded here. lower later resolves it through
                        // anchors and links it to the stop node, dropping names that were never
                        // anchored.
                        statements.add(new RefStatement(new TextLabel("__plantuml_edge_stop__::".concat(source))));
                    }
                    state.stopSeen = true;
                    return new DiagramResult(ConstantLists.EMPTY_ARRAY_LIST, info.offset);
                }
                case 1:
                    return state.legacyEdge(to, source, label);
                case 2: {
                    if (label != null) {
                        Collection statements = (Collection) state.currentStatements();
                        statements.add(new RefStatement(new TextLabel("__plantuml_edge_label__::".concat(label))));
                    }
                    Collection statements = (Collection) state.currentStatements();
                    secondaryId.getClass();
                    // buildBlock connects this target only if its name is anchored by the time the
                    // marker is reached. Otherwise the marker is skipped, and the pending source
                    // and label carry over to the next node.
                    statements.add(new RefStatement(new TextLabel("__plantuml_edge_target__::".concat(secondaryId))));
                    return new DiagramResult(ConstantLists.EMPTY_ARRAY_LIST, info.offset);
                }
                case 3: {
                    if (label != null) {
                        Collection statements = (Collection) state.currentStatements();
                        statements.add(new RefStatement(new TextLabel("__plantuml_edge_label__::".concat(label))));
                    }
                    String nodeRef = parts.nodeRef;
                    if (nodeRef != null) {
                        // Registering nodeRef makes the new action the anchor for that name, so
                        // later arrows from the same name start at it.
                        nodeRefs.add(nodeRef);
                        Collection statements = (Collection) state.currentStatements();
                        statements.add(new RefStatement(new TextLabel("__plantuml_node_ref__::".concat(nodeRef))));
                    }
                    String styleColor = parts.styleColor;
                    if (styleColor != null) {
                        Collection statements = (Collection) state.currentStatements();
                        statements.add(new RefStatement(new TextLabel("__plantuml_action_style__::".concat(styleColor))));
                    }
                    // primaryId is the action's label. requireNonNull throws here if arrowParts
                    // left it null.
                    return state.addStatement(new ActionStatement(new TextLabel(Objects.requireNonNull(primaryId))));
                }
                case 4: {
                    if (label != null) {
                        Collection statements = (Collection) state.currentStatements();
                        statements.add(new RefStatement(new TextLabel("__plantuml_edge_label__::".concat(label))));
                    }
                    secondaryId.getClass();
                    // secondaryId is the name the bar is anchored under; primaryId is the bar's
                    // shown name.
                    nodeRefs.add(secondaryId);
                    Collection statements = (Collection) state.currentStatements();
                    statements.add(new RefStatement(new TextLabel("__plantuml_node_ref__::".concat(secondaryId))));
                    primaryId.getClass();
                    return state.addStatement(new RefStatement(new TextLabel("__plantuml_sync_bar__::".concat(primaryId))));
                }
                default:
                    ErrorHandler.fail();
                    return null;
            }
        }
        // Reached by any line that matched none of the forms above.
        return state.error("Unsupported PlantUML activity statement: ".concat(trimmed));
    }

    @Override
    public final ScopedResult resolveSpan(ScopeInput span, long charOffset, boolean sourceTruncated) {
        span.getClass();
        ActivityPipeline parser = this.parser;
        return parser.runner.run(span, charOffset, sourceTruncated);
    }

    @Override
    public final DiagramResult resolveDefault(boolean eofReached) {
        ActivityState state = this.parserState;
        BlockDeque partitions = state.partitionStack;
        BlockDeque blocks = state.blockStack;
        ArrayList diagnostics = new ArrayList<>();
        Severity error;
        // Pops blocks until one is left (the bottom block), reporting each unclosed block
        // innermost first. For example, input ending inside an if nested in a while has count 3,
        // which pops the if; count 2 pops the while; count 1 stops.
        while (true) {
            int depth = blocks.count;
            // Assigned before the break so that error is set for the diagnostics after the loop
            // even when no block is popped.
            error = Severity.ERROR;
            if (depth <= 1) {
                break;
            }
            BlockState block = (BlockState) blocks.removeLast();
            String message;
            if (block instanceof IfState) {
                message = "Unclosed if block before end of PlantUML block";
            } else if (block instanceof WhileState) {
                message = "Unclosed while block before end of PlantUML block";
            } else if (block instanceof RepeatState) {
                message = "Unclosed repeat block before end of PlantUML block";
            } else if (block instanceof ForkState) {
                message = "Unclosed fork block before end of PlantUML block";
            } else {
                // A RootState above the bottom block is reported as well; any other block type
                // goes to ErrorHandler.fail().
                if (!(block instanceof RootState)) {
                    ErrorHandler.fail();
                    return null;
                }
                message = "Unexpected parser root state";
            }
            // addDiagnostic records the diagnostic in the state, and its return value is collected
            // for this result.
            diagnostics.add(state.addDiagnostic(new Diagnostic(error, message, "PLANTUML-E007")));
        }
        // A false eofReached means the end of input was reached without the closing terminator.
        if (!eofReached) {
            diagnostics.add(state.addDiagnostic(new Diagnostic(error, "Missing '@enduml' terminator", "PLANTUML-E001")));
        }
        if (state.noteState != null) {
            diagnostics.add(state.addDiagnostic(
                    new Diagnostic(error, "Unclosed note block before end of PlantUML block", "PLANTUML-E007")));
            state.noteState = null;
        }
        if (!partitions.isEmpty()) {
            diagnostics.add(state.addDiagnostic(
                    new Diagnostic(error, "Unclosed partition block before end of PlantUML block", "PLANTUML-E007")));
            partitions.clear();
            state.partitionName = null;
        }
        // An open skinparam block produces only a warning, and the block is closed here.
        if (state.skinparamBlock) {
            diagnostics.add(state.addDiagnostic(new Diagnostic(Severity.WARNING,
                    "Unsupported or unclosed 'skinparam activity' block ignored", "PLANTUML-W001")));
            state.skinparamBlock = false;
        }
        return new DiagramResult(diagnostics, ((SourceInfo) state.builder.primary).offset);
    }

    public final BlockResult buildBlock(List statements, ArrayList nodes, ArrayList edges, String laneName,
            ActivityStyle style, LinkedHashMap anchors, LinkedHashSet stopSources) {
        // exits and pendingSource are Holders so that pendingSources can read them. exits starts
        // empty, so the first node of a list gets no incoming edge here; its caller links to the
        // returned entry.
        Holder exits = new Holder();
        exits.value = ConstantLists.EMPTY_ARRAY_LIST;
        // Nested calls pass only the lane name, so nodes inside if, loop and fork bodies keep the
        // lane but not its color.
        Lane lane = laneName != null ? new Lane(laneName, null) : null;
        Holder pendingSource = new Holder();
        // Names waiting for the next real node, each of which will be anchored to that node's
        // entry. Being a set, a repeated name is stored once.
        LinkedHashSet pendingRefs = new LinkedHashSet<>();
        String pendingLabel = null;
        String entry = null;
        ActionStyleMarker actionStyle = null;
        // Example for the list [action A, action B]. A finds no exits, so it gets no edge; entry
        // becomes A and exits become [A]. B gets the edge from A and exits become [B], so the
        // result is entry A with exits [B].
        for (Statement statement : (List<Statement>) statements) {
            boolean isRef = statement instanceof RefStatement;
            RefStatement ref = isRef ? (RefStatement) statement : null;
            String refText = ref != null ? ref.label.text : null;

            // Marker statements carry parser hints instead of nodes.
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_swimlane__::", false)) {
                // A swimlane marker switches the lane for every later node in this list. The lane
                // name is the trimmed text before the "|||" separator.
                String marker = StringUtils.substringAfter(refText, "__plantuml_swimlane__::");
                String name = StringUtils.trim(StringUtils.substringUntil(marker, "|||")).toString();
                String colorText = StringUtils.replace(marker, "|||", "");
                if (StringUtils.isBlank(colorText)) {
                    colorText = null;
                }
                ColorFormat parsed;
                ColorValue color;
                if (colorText != null && (parsed = ColorParser.parse(colorText)) != null) {
                    color = new ColorValue(parsed.argb);
                } else {
                    color = null;
                }
                SwimlaneMarker swimlane = new SwimlaneMarker(name, color);
                lane = new Lane(swimlane.name, swimlane.color);
                continue;
            }
            // Held until the next real node or anchored target, then placed on each of its
            // incoming edges.
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_edge_label__::", false)) {
                EdgeLabelMarker edgeLabel = new EdgeLabelMarker(
                        StringUtils.substringAfter(refText, "__plantuml_edge_label__::"));
                pendingLabel = edgeLabel.label;
                continue;
            }
            // Color for the next action only. An unparsable color gives a marker with a null
            // color, so that action falls back to the style.
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_action_style__::", false)) {
                ColorFormat parsed = ColorParser.parse(StringUtils.substringAfter(refText, "__plantuml_action_style__::"));
                ColorValue color;
                if (parsed != null) {
                    color = new ColorValue(parsed.argb);
                } else {
                    color = null;
                }
                actionStyle = new ActionStyleMarker(color);
                continue;
            }
            // Replaces the exits as the origin of the next incoming edges, provided the name is
            // anchored by then.
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_edge_source__::", false)) {
                EdgeSourceMarker sourceMarker = new EdgeSourceMarker(
                        StringUtils.substringAfter(refText, "__plantuml_edge_source__::"));
                pendingSource.value = sourceMarker.source;
                continue;
            }
            // Jumps to an existing node. Edges run from the pending source or the exits to the
            // anchored node, which becomes the sole exit, so the next statement continues from it.
            // An unanchored target is skipped and the pending values stay for the next node.
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_edge_target__::", false)) {
                EdgeTargetMarker targetMarker = new EdgeTargetMarker(
                        StringUtils.substringAfter(refText, "__plantuml_edge_target__::"));
                NodeId anchor = (NodeId) anchors.get(targetMarker.target);
                String anchorId;
                if (anchor != null) {
                    anchorId = anchor.value;
                } else {
                    anchorId = null;
                }
                if (anchorId != null) {
                    // A jump target can also become the list's entry when nothing came before it.
                    if (entry == null) {
                        entry = anchorId;
                    }
                    for (NodeId source : (List<NodeId>) pendingSources(pendingSource, anchors, exits)) {
                        edges.add(edge(source.value, anchorId, pendingLabel, style));
                    }
                    exits.value = CollectionUtils.listOf(new NodeId(anchorId));
                    pendingSource.value = null;
                    pendingLabel = null;
                    actionStyle = null;
                }
                continue;
            }
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_node_ref__::", false)) {
                NodeRefMarker nodeRef = new NodeRefMarker(StringUtils.substringAfter(refText, "__plantuml_node_ref__::"));
                pendingRefs.add(nodeRef.ref);
                continue;
            }
            // Stop sources collect across every recursion level; lower links each anchored one to
            // the stop node.
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_edge_stop__::", false)) {
                EdgeStopMarker stopMarker = new EdgeStopMarker(
                        StringUtils.substringAfter(refText, "__plantuml_edge_stop__::"));
                stopSources.add(stopMarker.source);
                continue;
            }
            SyncBarMarker syncBar;
            if (refText != null && StringUtils2.startsWith(refText, "__plantuml_sync_bar__::", false)) {
                syncBar = new SyncBarMarker(StringUtils.substringAfter(refText, "__plantuml_sync_bar__::"));
            } else {
                syncBar = null;
            }
            BarNodeKind barKind = BarNodeKind.INSTANCE;
            BlockResult block;
            if (syncBar != null) {
                // Bar node built with mask 95, a bar decoration with no fill override. An empty
                // bar name shows the shared empty label.
                String nodeId = id("sync");
                String barName = syncBar.name;
                if (barName.length() <= 0) {
                    barName = null;
                }
                TextLabel label;
                if (barName != null) {
                    label = new TextLabel(barName);
                } else {
                    label = DecorationDefaults.EMPTY;
                }
                NodeDecoration decoration = decorationFor(this, null, style, 95);
                Map metadata = laneMetadata(lane);
                nodes.add(new ActivityNode(nodeId, label, barKind, decoration, metadata, 16));
                block = new BlockResult(nodeId, CollectionUtils.listOf(new NodeId(nodeId)));
            } else if (statement instanceof ActionStatement) {
                // Action node; its fill takes the pending styled-action color when there is one.
                String nodeId = id("action");
                TextLabel label = ((ActionStatement) statement).label;
                NodeDecoration decoration = decorationFor(this, actionStyle != null ? actionStyle.color : null, style, 62);
                Map metadata = laneMetadata(lane);
                nodes.add(new ActivityNode(nodeId, label, ActionNodeKind.INSTANCE, decoration, metadata, 16));
                block = new BlockResult(nodeId, CollectionUtils.listOf(new NodeId(nodeId)));
            } else if (isRef) {
                String nodeId = id("note");
                TextLabel label = ((RefStatement) statement).label;
                NodeDecoration decoration = decorationFor(this, null, style, 123);
                Map metadata = laneMetadata(lane);
                nodes.add(new ActivityNode(nodeId, label, NoteNodeKind.INSTANCE, decoration, metadata, 16));
                block = new BlockResult(nodeId, CollectionUtils.listOf(new NodeId(nodeId)));
            } else {
                String yesLabel = "yes";
                DecisionNodeKind decisionKind = DecisionNodeKind.INSTANCE;
                if (statement instanceof IfStatement) {
                    // The decision node is added before both branches are built, so its node
                    // precedes theirs in nodes, and its own edges are added only after both branch
                    // results are known.
                    String nodeId = id("if");
                    IfStatement ifStatement = (IfStatement) statement;
                    List elseBranch = ifStatement.elseBranch;
                    Decoration condition = unwrapRepeat(ifStatement.condition);
                    NodeDecoration decoration = decorationFor(this, null, style, 125);
                    Map metadata = laneMetadata(lane);
                    nodes.add(new ActivityNode(nodeId, condition, decisionKind, decoration, metadata, 16));
                    BlockResult thenResult = buildBlock(ifStatement.thenBranch, nodes, edges,
                            lane != null ? lane.name : null, style, anchors, stopSources);
                    BlockResult elseResult = buildBlock(elseBranch, nodes, edges, lane != null ? lane.name : null,
                            style, anchors, stopSources);
                    String thenEntry = thenResult.entry;
                    List thenExits = thenResult.exits;
                    if (thenEntry != null) {
                        // The then entry gets "yes". The else entry gets "no" only when the else
                        // list is non-empty; otherwise the empty label is dropped by labeledEdge.
                        edges.add(labeledEdge(nodeId, thenEntry, "yes", style));
                    }
                    String elseEntry = elseResult.entry;
                    if (elseEntry != null) {
                        edges.add(labeledEdge(nodeId, elseEntry, !((Collection) elseBranch).isEmpty() ? "no" : "",
                                style));
                    }
                    ListAssembler exitList = CollectionUtils.newListBuilder();
                    Collection thenExitCollection = (Collection) thenExits;
                    if (!thenExitCollection.isEmpty()) {
                        exitList.addAll(thenExitCollection);
                    }
                    // Without an else, the decision itself is an exit so flow can skip the then
                    // branch. An if with then [A] and no else exits via [A, if#n].
                    if (elseBranch.isEmpty()) {
                        exitList.add(new NodeId(nodeId));
                    } else {
                        exitList.addAll((Collection) elseResult.exits);
                    }
                    block = new BlockResult(nodeId, CollectionUtils.buildList(exitList));
                } else if (statement instanceof LoopStatement) {
                    // For both while and repeat the decision comes first and the body after it,
                    // and the loop node is the only exit.
                    String nodeId = id("while");
                    LoopStatement loop = (LoopStatement) statement;
                    Decoration condition = loop.condition;
                    TextLabel conditionLabel;
                    if (condition instanceof TextLabel) {
                        conditionLabel = (TextLabel) condition;
                    } else {
                        conditionLabel = null;
                    }
                    String conditionText;
                    boolean isRepeat = conditionLabel != null && (conditionText = conditionLabel.text) != null
                            && StringUtils2.startsWith(conditionText, "__plantuml_repeat__::", false);
                    Decoration shownCondition = unwrapRepeat(condition);
                    NodeDecoration decoration = decorationFor(this, null, style, 125);
                    Map metadata = laneMetadata(lane);
                    nodes.add(new ActivityNode(nodeId, shownCondition, decisionKind, decoration, metadata, 16));
                    BlockResult bodyResult = buildBlock(loop.body, nodes, edges, lane != null ? lane.name : null,
                            style, anchors, stopSources);
                    String bodyEntry = bodyResult.entry;
                    if (bodyEntry != null) {
                        // Repeat loops leave the entry edge unlabeled and label the back edges
                        // "repeat". While loops label the entry "yes" and leave the back edges
                        // unlabeled.
                        if (isRepeat) {
                            yesLabel = "";
                        }
                        edges.add(labeledEdge(nodeId, bodyEntry, yesLabel, style));
                    }
                    List bodyExits = bodyResult.exits;
                    if (isRepeat) {
                        for (NodeId exit : (List<NodeId>) bodyExits) {
                            edges.add(labeledEdge(exit.value, nodeId, "repeat", style));
                        }
                    } else {
                        for (NodeId exit : (List<NodeId>) bodyExits) {
                            edges.add(edge(exit.value, nodeId, null, style));
                        }
                    }
                    // An empty body adds no edges, and the loop node alone is the exit.
                    block = new BlockResult(nodeId, CollectionUtils.listOf(new NodeId(nodeId)));
                } else {
                    // Any statement that is not an if, loop or fork goes to ErrorHandler.fail().
                    if (!(statement instanceof ForkStatement)) {
                        ErrorHandler.fail();
                        return null;
                    }
                    // The fork bar is the entry and the join bar the only exit. The ids are taken
                    // back to back, so the join's number is the fork's plus one.
                    String forkId = id("fork");
                    String joinId = id("join");
                    TextLabel emptyLabel = DecorationDefaults.EMPTY;
                    NodeDecoration forkDecoration = decorationFor(this, null, style, 95);
                    Map forkMetadata = laneMetadata(lane);
                    nodes.add(new ActivityNode(forkId, emptyLabel, barKind, forkDecoration, forkMetadata, 16));
                    NodeDecoration joinDecoration = decorationFor(this, null, style, 95);
                    Map joinMetadata = laneMetadata(lane);
                    nodes.add(new ActivityNode(joinId, emptyLabel, barKind, joinDecoration, joinMetadata, 16));
                    ArrayList branches = ((ForkStatement) statement).branches;
                    int size = branches.size();
                    int index = 0;
                    while (index < size) {
                        Object branch = branches.get(index);
                        index++;
                        String branchLane;
                        if (lane != null) {
                            branchLane = lane.name;
                        } else {
                            branchLane = null;
                        }
                        BlockResult branchResult = buildBlock((List) branch, nodes, edges, branchLane, style, anchors,
                                stopSources);
                        String branchEntry = branchResult.entry;
                        // An empty branch adds neither edge; if every branch is empty, the join
                        // has no incoming edge.
                        if (branchEntry != null) {
                            edges.add(edge(forkId, branchEntry, null, style));
                        }
                        for (NodeId exit : (List<NodeId>) branchResult.exits) {
                            edges.add(edge(exit.value, joinId, null, style));
                        }
                    }
                    block = new BlockResult(forkId, CollectionUtils.listOf(new NodeId(joinId)));
                }
            }
            String blockEntry = block.entry;
            // Connects the new block: each pending source or current exit gets an edge to its
            // entry carrying the pending label. Its exits then replace the old ones, waiting names
            // are anchored to its entry, and all pending values are reset so they apply to one
            // node only.
            if (blockEntry != null) {
                if (entry == null) {
                    entry = blockEntry;
                }
                for (NodeId source : (List<NodeId>) pendingSources(pendingSource, anchors, exits)) {
                    edges.add(edge(source.value, blockEntry, pendingLabel, style));
                }
                exits.value = block.exits;
                // A name maps to the block's entry, so for an if or a fork it refers to the
                // decision or the fork bar. Anchoring the same name again later moves it to the
                // newer node.
                for (Object pendingRef : pendingRefs) {
                    anchors.put((String) pendingRef, new NodeId(blockEntry));
                }
                pendingRefs.clear();
                pendingLabel = null;
                pendingSource.value = null;
                actionStyle = null;
            }
        }
        // A list with no real statements and no anchored target returns a null entry and empty
        // exits.
        List blockExits = (List) exits.value;
        return new BlockResult(entry, blockExits);
    }

    /**
     * Computes a cluster's box from the boxes of its member nodes and nested clusters, storing
     * each box in out under its cluster id. It returns null and stores nothing when neither
     * members nor children have a box.
     */
    public final Bounds layoutPartition(ClusterNode cluster, Map bounds, LinkedHashMap out) {
        List members = cluster.nodes;
        String clusterId = cluster.id;
        ArrayList memberBounds = new ArrayList<>();
        for (NodeId member : (Iterable<NodeId>) (Iterable) members) {
            Bounds rect = (Bounds) MapUtils.lookup(member.value, bounds);
            if (rect != null) {
                memberBounds.add(rect);
            }
        }
        ArrayList all = new ArrayList<>(memberBounds);
        ArrayList childBounds = new ArrayList<>();
        for (ClusterNode child : (Iterable<ClusterNode>) (Iterable) cluster.children) {
            Bounds rect = layoutPartition(child, bounds, out);
            if (rect != null) {
                childBounds.add(rect);
            }
        }
        CollectionKt.addAll(all, childBounds);
        // Such clusters have no stored bounds, so emitPartition skips them later.
        if (all.isEmpty()) {
            return null;
        }
        Decoration label = cluster.label;
        TextLabel textLabel;
        if (label instanceof TextLabel) {
            textLabel = (TextLabel) label;
        } else {
            textLabel = null;
        }
        String title;
        if (textLabel != null) {
            title = textLabel.text;
        } else {
            title = null;
        }
        if (title == null) {
            title = "";
        }
        // A blank title is measured as the cluster id, so header space is still reserved.
        String shownTitle = StringUtils.isBlank(title) ? clusterId : title;
        Float maxWidth = 220.0F;
        // Measured in noteFont wrapped at 220, the same font emitPartition draws the title in.
        TextMetrics metrics = this.textMeasurer.measure(shownTitle, noteFont, maxWidth);
        Iterator xIterator = all.iterator();
        if (!xIterator.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float minX = ((Bounds) xIterator.next()).origin.x;
        while (xIterator.hasNext()) {
            minX = Math.min(minX, ((Bounds) xIterator.next()).origin.x);
        }
        // Padding is 22 on each side, the title height plus 24 above and 18 below. For example,
        // one member at (100, 50) sized 80 by 40 with a 14-high title gives left 78, top 12, right
        // 180 + 22 = 202 and bottom 90 + 18 = 108, so the box is (78, 12) sized 124 by 96.
        float left = minX - 22.0F;
        Iterator yIterator = all.iterator();
        if (!yIterator.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float minY = ((Bounds) yIterator.next()).origin.y;
        while (yIterator.hasNext()) {
            minY = Math.min(minY, ((Bounds) yIterator.next()).origin.y);
        }
        float top = minY - (metrics.height + 24.0F);
        Iterator rightIterator = all.iterator();
        if (!rightIterator.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float maxRight = ((Bounds) rightIterator.next()).right();
        while (rightIterator.hasNext()) {
            maxRight = Math.max(maxRight, ((Bounds) rightIterator.next()).right());
        }
        float right = maxRight + 22.0F;
        Iterator bottomIterator = all.iterator();
        if (!bottomIterator.hasNext()) {
            CollectionErrors.throwEmpty();
            return null;
        }
        float maxBottom = ((Bounds) bottomIterator.next()).bottom();
        while (bottomIterator.hasNext()) {
            maxBottom = Math.max(maxBottom, ((Bounds) bottomIterator.next()).bottom());
        }
        Position origin = new Position(left, top);
        Size3 size = new Size3(right - left, maxBottom + 18.0F - top);
        Bounds rect = new Bounds(origin, size);
        // Stored after the recursion, so out holds nested clusters before their parents.
        MapUtils.store(clusterId, out, rect);
        return rect;
    }

    /**
     * Draws a partition from the bounds that layoutPartition stored: fill, then outline, then the
     * title 12 right and 10 down from the corner, then nested partitions on top. Colors come from
     * the cluster style or the palette. A cluster without stored bounds is skipped along with its
     * children.
     */
    public final void emitPartition(ClusterNode cluster, Map bounds, DrawList list) {
        String clusterId = cluster.id;
        ClusterStyle clusterStyle = ClusterStyle.of(cluster.style);
        Bounds rect = (Bounds) MapUtils.lookup(clusterId, bounds);
        if (rect != null) {
            ColorValue fill = clusterStyle.fill;
            ActivityPalette config = this.styleConfig;
            int fillColor = fill != null ? fill.argb : config.partitionFill;
            ColorValue stroke = clusterStyle.stroke;
            int strokeColor = stroke != null ? stroke.argb : config.partitionStroke;
            list.add(new FillRectCommand(rect, fillColor, 12.0F, 0));
            String title = null;
            Float thickness = clusterStyle.lineThickness;
            // Outline width is the cluster's lineThickness, or 1.0 when unset.
            StrokeSpec strokeSpec = new StrokeSpec(thickness != null ? thickness.floatValue() : 1.0F, null, 14);
            list.add(new StrokeRectCommand(rect, strokeSpec, strokeColor, 12.0F, 0));
            Decoration label = cluster.label;
            TextLabel textLabel;
            if (label instanceof TextLabel) {
                textLabel = (TextLabel) label;
            } else {
                textLabel = null;
            }
            if (textLabel != null) {
                title = textLabel.text;
            }
            String shownTitle = title == null ? "" : title;
            // Only a non-empty TextLabel title is drawn. Unlike layoutPartition, no id is shown in
            // its place.
            if (shownTitle.length() > 0) {
                Point2 origin = rect.origin;
                float x = origin.x + 12.0F;
                float y = origin.y + 10.0F;
                Position position = new Position(x, y);
                int textColor = config.partitionText;
                FontSpec font = this.noteFont;
                HAlign horizontal = HAlign.Start;
                VAlign vertical = VAlign.Top;
                list.add(new TextCommand(shownTitle, position, font, textColor, null, horizontal, vertical, 1, 272));
            }
            for (ClusterNode child : (List<ClusterNode>) cluster.children) {
                emitPartition(child, bounds, list);
            }
        }
    }

    /**
     * An edge() result with its label replaced. An empty label gives no label at all, so "" stays
     * unlabeled while "yes", "no" and "repeat" show.
     */
    public final ActivityEdge labeledEdge(String from, String to, String label, ActivityStyle style) {
        TextLabel none = null;
        ActivityEdge base = edge(from, to, null, style);
        if (label.length() <= 0) {
            label = null;
        }
        return ActivityEdge.copy(base, null, null, label != null ? new TextLabel(label) : none, null, 507);
    }

    /**
     * Creates a node with a fresh id and no metadata; empty text uses the shared empty label.
     */
    public final ActivityNode newNode(String prefix, String text, NodeKind kind, NodeDecoration decoration) {
        String nodeId = id(prefix);
        TextLabel label;
        if (text.length() == 0) {
            label = DecorationDefaults.EMPTY;
        } else {
            label = new TextLabel(text);
        }
        return new ActivityNode(nodeId, label, kind, decoration, null, 48);
    }

    /**
     * Appends "#" and the next counter value to the prefix, so id("action") with the counter at 4
     * gives action#4 and leaves the counter at 5. NodeId.validate then checks the result.
     */
    public final String id(String idPart) {
        String nodeId = idPart + "#" + idCounter++;
        NodeId.validate(nodeId);
        return nodeId;
    }

    /**
     * The style in force for the node-size step: the one getStyle last built from the diagram's
     * properties (the defaults until a diagram has been seen).
     */
    public final ActivityStyle resolveStyles(DiagramHost host) {
        // host is not read; the result is whatever the last getStyle or resolveStyles call cached.
        return style;
    }

    /**
     * Rebuilds the style only when the diagram's property map differs by equals from the cached
     * key. An unchanged diagram gets the same ActivityStyle instance back.
     */
    public final ActivityStyle getStyle(ActivityDiagram diagram) {
        Map properties = diagram.styleHints.properties;
        if (!Equality.areEqual(styleProperties, properties)) {
            style = createStyle(styleProperties = MapFactory.copyOf(properties));
        }
        return style;
    }

    /**
     * Each edge is solid, 1.5 wide and has an arrowhead at the target only, drawn in the style's
     * edge color or the palette's. Null or empty text leaves it unlabeled.
     */
    public final ActivityEdge edge(String from, String to, String text, ActivityStyle style) {
        ColorValue edgeColor = style.edgeColor;
        int color = edgeColor != null ? edgeColor.argb : styleConfig.edgeColor;
        ColorValue strokeColor = new ColorValue(color);
        Float width = 1.5F;
        TextLabel label = null;
        EdgeStroke stroke = new EdgeStroke(strokeColor, width, null, 12);
        if (text != null) {
            if (text.length() <= 0) {
                text = null;
            }
            if (text != null) {
                label = new TextLabel(text);
            }
        }
        LineStyleKind lineKind = LineStyleKind.Solid;
        ArrowDirection arrowHeads = ArrowDirection.ToOnly;
        return new ActivityEdge(from, to, label, lineKind, arrowHeads, null, null, stroke, null, 352);
    }

    /**
     * The lowering step (LowerFunction "lower", the pipeline's third function; added by adb2): the
     * activity IR to the graph the layout and render steps take. The top-level statements go
     * through buildBlock; a start node (when start was seen) leads into the body's entry, and a
     * stop node (when stop was seen) takes the body's exits and every edge-stop source. Nodes of
     * a named lane are grouped into a cluster per lane (id "lane:" + name, fill from the lane
     * color), which the partition step boxes. Ids restart at 0 on each lowering, so a node keeps
     * its id from one streaming step to the next.
     */
    public final DeploymentDiagram lower(DiagramSource2 ir) {
        // The style is resolved first because every decoration and edge below reads it.
        ActivityStyle style = getStyle(ir);
        Map flags = ir.styleHints.properties;
        // Must come before the first id call, which is the start node's.
        this.idCounter = 0;
        ArrayList nodes = new ArrayList<>();
        ArrayList edges = new ArrayList<>();
        LinkedHashMap anchors = new LinkedHashMap<>();
        LinkedHashSet stopSources = new LinkedHashSet<>();
        String startId = null;
        // The flag must be exactly the string "true"; any other value, or none, means no start
        // node.
        if ("true".equals(flags.get("plantuml.activity.hasStart"))) {
            startId = id("start");
            nodes.add(new ActivityNode(startId, DecorationDefaults.EMPTY, StartNodeKind.INSTANCE,
                    decorationFor(this, null, style, 0x77), ConstantMaps.EMPTY_MAP, 16));
        }
        BlockResult body = buildBlock(ir.nodes, nodes, edges, null, style, anchors, stopSources);
        // Start links only into the body's entry, so a body made of markers alone gives no such
        // edge.
        if (startId != null && body.entry != null) {
            edges.add(edge(startId, body.entry, null, style));
        }
        if ("true".equals(flags.get("plantuml.activity.hasStop"))) {
            String stopId = id("stop");
            nodes.add(new ActivityNode(stopId, DecorationDefaults.EMPTY, StopNodeKind.INSTANCE,
                    decorationFor(this, null, style, 0x6F), ConstantMaps.EMPTY_MAP, 16));
            // Stop edges come from the body's exits plus each anchored stop source, once each in
            // first-seen order. Names in stopSources that were never anchored are dropped.
            LinkedHashSet<String> sources = new LinkedHashSet<>();
            for (NodeId exit : (List<NodeId>) body.exits) {
                sources.add(exit.value);
            }
            for (Object name : stopSources) {
                NodeId anchor = (NodeId) anchors.get(name);
                if (anchor != null) {
                    sources.add(anchor.value);
                }
            }
            // For start followed directly by stop, sources is empty and the body has no entry, so
            // start#0 links straight to stop#1.
            if (sources.isEmpty() && startId != null && body.entry == null) {
                sources.add(startId);
            }
            for (String source : sources) {
                edges.add(edge(source, stopId, null, style));
            }
        }
        LinkedHashMap<String, ArrayList> laneMembers = new LinkedHashMap<>();
        LinkedHashMap<String, ColorValue> laneFills = new LinkedHashMap<>();
        // Groups nodes by their lane metadata in first-seen order. A later node with a parsable
        // fill overwrites an earlier fill for the same lane.
        for (Object item : nodes) {
            DeploymentNode node = (DeploymentNode) item;
            Map metadata = node.payload instanceof Map ? (Map) node.payload : null;
            Object lane = metadata != null ? metadata.get("plantuml.activity.lane") : null;
            if (lane == null) {
                continue;
            }
            laneMembers.computeIfAbsent((String) lane, k -> new ArrayList()).add(new NodeId(node.id));
            Object fill = metadata.get("plantuml.activity.lane.fill");
            ColorFormat parsed = fill != null ? ColorParser.parse((String) fill) : null;
            if (parsed != null) {
                laneFills.put((String) lane, new ColorValue(parsed.argb));
            }
        }
        ArrayList clusters = new ArrayList<>();
        for (Map.Entry<String, ArrayList> lane : laneMembers.entrySet()) {
            // Lane clusters are flat and keep node order. A lane without a color gets a null fill,
            // so drawing falls back to the palette's partition fill.
            clusters.add(new ClusterNode("lane:" + lane.getKey(), new TextLabel(lane.getKey()), lane.getValue(), null,
                    new ClusterDefaults(laneFills.get(lane.getKey()), null, null)));
        }
        // Nodes without lane metadata stay outside every cluster.
        return new DeploymentDiagram(nodes, edges, clusters, null, DiagramType.PLANTUML, ir.styleHints);
    }

    // The render step's helpers (ErdRenderer kind 3 draws the lowered graph with them).

    /** The activity style for the diagram's properties, rebuilt only when they changed (as getStyle). */
    public final ActivityStyle resolveStyles(DiagramSource2 source) {
        DiagramStyle hints = source.style;
        // A null style gives the empty map, which matches the initial cache key, so the default
        // style is reused. This overload shares styleProperties and style with getStyle, so
        // alternating between different maps rebuilds each time.
        Map properties = hints != null ? hints.properties : ConstantMaps.EMPTY_MAP;
        if (!Equality.areEqual(styleProperties, properties)) {
            style = createStyle(styleProperties = MapFactory.copyOf(properties));
        }
        return style;
    }

    /**
     * A group (partition) of the lowered graph as emitPartition draws a partition: fill, outline,
     * title, then the nested groups. A group with no stored bounds is skipped with its children.
     */
    public final void drawGroup(ClusterNode group, Map bounds, DrawingBuilder builder) {
        Bounds rect = (Bounds) MapUtils.lookup(group.id, bounds);
        if (rect == null) {
            return;
        }
        // Each part the group style leaves null takes the palette value: fill, stroke and a 1.0
        // line.
        ClusterDefaults groupStyle = group.style;
        ActivityPalette config = this.styleConfig;
        Color fill = groupStyle != null ? groupStyle.fill : null;
        Color stroke = groupStyle != null ? groupStyle.stroke : null;
        Float thickness = groupStyle != null ? groupStyle.lineThickness : null;
        builder.add(new FillRectCommand(rect, fill != null ? fill.argb : config.partitionFill, 12.0F, 0));
        builder.add(new StrokeRectCommand(rect, new StrokeStyle(thickness != null ? thickness.floatValue() : 1.0F, null, 14),
                stroke != null ? stroke.argb : config.partitionStroke, 12.0F, 0));
        String title = DiagramLabel.textOf(group.label);
        if (title != null && title.length() > 0) {
            Point2 origin = rect.origin;
            builder.add(new TextCommand(title, new Position(origin.x + 12.0F, origin.y + 10.0F), this.noteFont,
                    config.partitionText, null, HAlign.Start, VAlign.Top, 1, 272));
        }
        // Only ClusterNode children are drawn; other entries are skipped.
        for (Object child : group.children) {
            if (child instanceof ClusterNode) {
                drawGroup((ClusterNode) child, bounds, builder);
            }
        }
    }

    /** textStyleFor for a node of the lowered graph: its shape picks the settings (note by kind "note"). */
    public static NodeStyleOverride styleFor(DeploymentNode node, ActivityStyle style) {
        // Shapes are checked before the note kind, so a node with one of the four special shapes
        // never takes the note settings.
        NodeShape shape = node.shape;
        if (Equality.areEqual(shape, InitialShape.INSTANCE)) {
            return new NodeStyleOverride(style.startShadowing, null, null);
        }
        if (Equality.areEqual(shape, FinalShape.INSTANCE)) {
            return new NodeStyleOverride(style.stopShadowing, null, null);
        }
        if (Equality.areEqual(shape, BarShape.INSTANCE)) {
            return new NodeStyleOverride(style.barShadowing, style.barFontName, style.barFontSize);
        }
        if (Equality.areEqual(shape, ChoiceShape.INSTANCE)) {
            return new NodeStyleOverride(style.decisionShadowing, style.decisionFontName, style.decisionFontSize);
        }
        NodeShape kind = node.kind;
        if (kind instanceof ElementKind && "note".equals(((ElementKind) kind).shapeName())) {
            return new NodeStyleOverride(style.noteShadowing, style.noteFontName, style.noteFontSize);
        }
        return new NodeStyleOverride(style.actionShadowing, style.actionFontName, style.actionFontSize);
    }

    /** applyFont for a node's override: its font name and size (as text) over font. */
    public static FontSpec fontFor(NodeStyleOverride override, FontSpec font) {
        Float fontSize = override.fontSize;
        // The size travels as text, so 12.5F becomes "12.5".
        return StyleParsing.withFont(font, override.fontName, fontSize != null ? String.valueOf(fontSize.floatValue()) : null);
    }

    /** drawCenteredLabel onto any drawing builder: empty text draws nothing, wrap width = box width - 16. */
    public static void drawCenteredText(String text, Bounds bounds, int color, FontSpec font, DrawingBuilder builder) {
        Point2 origin = bounds.origin;
        if (text.length() == 0) {
            return;
        }
        builder.add(new TextCommand(text,
                new Position(FormatTemplates.midX(bounds, origin.x, 2.0F), FormatTemplates.midY(bounds, origin.y, 2.0F)),
                font, color, Float.valueOf(bounds.size.width - 16.0F), HAlign.Center, VAlign.Middle, 4, 256));
    }

    /** The node's label text, else its name, else its id. */
    public static String displayName(DeploymentNode node) {
        String text = DiagramLabel.textOf(node.label);
        if (text == null) {
            // Only null text falls through; an empty label text is returned as the empty string.
            text = node.name != null ? node.name : node.id;
        }
        return text;
    }
}
