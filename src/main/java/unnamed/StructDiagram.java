/*
 * Drives a structure diagram in one of two source formats. Lines are passed one at a time to a
 * StructParser, and at end of input a full parse runs and its diagnostics are collected. The
 * constructor builds a wrapper from four callbacks: parser snapshot, parser diagnostics, layout
 * and this object's render. addStructEntries walks one parsed value tree and, for each entry that
 * has layout bounds, emits a filled and outlined box and a label, then recurses into list items
 * and map entries. Colors and fonts are fixed at construction, while collapsed keys and type names
 * can be replaced afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class StructDiagram implements TextStyleProvider {
    public final StructParser parser;
    public final WrapperHelper layoutEngine;
    public final DiagramStyle2 style;
    /**
     * Keys whose boxes get the [-] marker; the set starts empty.
     */
    public Set collapsedKeys;
    public String title;
    public final FontSpec fontNormal;
    public final FontSpec fontBold;
    /**
     * Maps an entry key to a type name; only boolean, number and null select a special text color.
     */
    public Map typesByKey;
    public String caption;

    public static final void addStructEntries(LayoutResult layout, DrawingBuilder collector, StructDiagram diagram, Set collapsedKeys, Map typesByKey, Keyed value, String key, boolean root) {
        String nodeId = "struct_".concat(key);
        NodeId.validate(nodeId);
        // An entry with no laid-out bounds is skipped along with its whole subtree, because
        // recursion happens only after drawing.
        Bounds nodeBounds = (Bounds)MapUtils.lookup(nodeId, layout.nodeBounds);
        if (nodeBounds == null) {
            return;
        }

        Size3 size = nodeBounds.size;
        Point2 origin = nodeBounds.position;

        DiagramStyle2 style = diagram.style;

        // root selects the bold fill, the bold outline, the thicker 1.6 stroke and the bold font;
        // nested entries use the plain versions.
        int fillColor = root ? style.boldFill : style.fill;

        collector.add(new FillRectCommand(nodeBounds, fillColor, 6.0f, 1));

        StrokeStyle strokeStyle = new StrokeStyle(root ? 1.6f : 1.0f, null, 14);

        DiagramStyle2 style2 = diagram.style;

        int outlineColor = root ? style2.boldOutline : style2.outline;

        collector.add(new LineElement(nodeBounds, strokeStyle, outlineColor, 6.0f, 2));

        boolean collapsed = collapsedKeys.contains(key);
        DiagramStyle2 style3 = diagram.style;

        String key2 = value.getKey();

        String prefix = key2 != null ? key2.concat(": ") : null;
        if (prefix == null) {
            prefix = "";
        }
        String marker = collapsed ? "[-] " : "";

        // Example: a collapsed list of 3 items whose getKey is tags reads [-] tags: [3], and a map
        // shows its entry count in braces instead. Scalar labels never get the marker.
        String label;
        if (value instanceof ListValue) {
            label = marker + prefix + "[" + ((ListValue) value).items.size() + "]";
        } else if (value instanceof MapValue) {
            label = marker + prefix + "{" + ((MapValue) value).entries.size() + "}";
        } else {
            if (!(value instanceof ScalarValue)) {
                Assertions.unreachable();
                return;
            }
            label = MapUtils.formatScalar(prefix, ((ScalarValue) value).value);
        }

        // The text starts 12 units in from the left edge at mid-height, and box width minus 24 is
        // passed as its width.
        Point2 textOrigin = new Point2(origin.x + 12.0f, origin.y + size.height / 2.0f);

        FontSpec font = root ? diagram.fontBold : diagram.fontNormal;

        String type = (String) typesByKey.get(key);
        SlugifyStrategy token;
        if (type == null) {
            token = null;
        } else {
            switch (type) {
                case "boolean":
                    int booleanColor = style3.booleanText;
                    token = new SlugifyStrategy(booleanColor);
                    break;
                case "number":
                    int numberColor = style3.numberText;
                    token = new SlugifyStrategy(numberColor);
                    break;
                case "null":
                    int nullColor = style3.nullText;
                    token = new SlugifyStrategy(nullColor);
                    break;
                default:
                    token = null;
            }
        }

        // With no type entry, or a type not listed above, the label uses the style's default text
        // color.
        int colorValue = token != null ? token.color : style3.text;

        collector.add(new TextShape(label, textOrigin, font, colorValue, Float.valueOf(size.width - 24.0f), null, VerticalAlignment.Middle, 3, 288));

        int i = 0;
        if (value instanceof ListValue) {
            for (Object element : ((ListValue) value).items) {
                // If the index counter overflows past Integer.MAX_VALUE, an error is raised
                // instead of a negative index being produced.
                int index = i++;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                // Each child is drawn as non-root, with a key built from the parent key, a dot and
                // the child's position, which must match the struct_ ids used in layout.
                addStructEntries(layout, collector, diagram, collapsedKeys, typesByKey, (Keyed) element, LogHelper.concatWithInt(index, key, "."), false);
            }
        } else if (value instanceof MapValue) {
            for (Object element : ((MapValue) value).entries) {
                int index = i++;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                addStructEntries(layout, collector, diagram, collapsedKeys, typesByKey, (Keyed) element, LogHelper.concatWithInt(index, key, "."), false);
            }
        } else if (!(value instanceof ScalarValue)) {
            Assertions.unreachable();
            return;
        }
    }

    @Override
    public final DiagramResult resolveFont(String state) {
        StructParser parser = this.parser;
        MultiHolder errors = parser.diagnostics;
        errors.clear();
        String trimmed = StringHelpers.trim(state).toString();
        // comment lines are not fed to the parser
        if (!StringMatching.startsWith(trimmed, "'", false) && !StringMatching.startsWith(trimmed, "//", false)) {
            parser.lines.add(state);
            return errors.buildResult();
        }
        return errors.buildResult();
    }

    @Override
    public final ScopedResult resolveSpan(ScopeInput source, long position, boolean limit) {
        // Passes the span request to the wrapped pipeline unchanged.
        return this.layoutEngine.loadBitmap(source, position, limit);
    }

    @Override
    public final DiagramResult resolveDefault(boolean keepEmpty) {
        StructParser parser = this.parser;
        MultiHolder errors = parser.diagnostics;
        ArrayList diagnostics = new ArrayList();

        // A false keepEmpty adds a missing-delimiter error that names @endjson for format ordinal
        // 0 and @endyaml for ordinal 1.
        if (!keepEmpty) {
            int ordinal = parser.format.ordinal();
            String endTag;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Assertions.unreachable();
                    return null;
                }
                endTag = "@endyaml";
            } else {
                endTag = "@endjson";
            }
            diagnostics.add(errors.createError("Missing " + endTag + " closing delimiter", "PLANTUML-E013"));
        }

        // The final parse's diagnostics are stored on the parser and also wrapped one by one,
        // after any delimiter error.
        parser.extraDiagnostics = parser.parse(true).diagnostics;

        for (Diagnostic diagnostic : parser.extraDiagnostics) {
            diagnostics.add(new DiagramNodeResult(diagnostic));
        }

        return new DiagramResult(diagnostics, ((SourceInfo) errors.primary).text);
    }

    public StructDiagram(SourceFormat format, DiagramHost host, DiagramTheme options) {
        // Ordinal 0 selects the JSON parser kind and ordinal 1 the YAML kind; any other ordinal
        // stops construction.
        int ordinal = format.ordinal();
        ParserKind kind;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Assertions.unreachable();
                throw null;
            }
            kind = ParserKind.YAML;
        } else {
            kind = ParserKind.JSON;
        }

        this.parser = new StructParser(kind);
        ColorRenderer adapterFactory = new ColorRenderer(host);

        ColorScheme colors = options.colors;
        int bodyColor = colors.surface;
        // The header color is the accent blended at factor 0.12.
        int headerColor = BitmapColorHelper.blendColor(0.12f, colors.accent);
        int borderColor = colors.outline;
        this.style = new DiagramStyle2(bodyColor, headerColor, borderColor, colors.accent, colors.text, colors.accent, colors.booleanText, colors.nullText, borderColor);

        this.title = "";
        this.collapsedKeys = ConstantSets.EMPTY;
        this.caption = "";
        this.typesByKey = ConstantLists.EMPTY;

        // Each callback is bound by method reference to its target: the parser for the first two,
        // the color renderer for layout, and this object for render.
        ActionDispatcher snapshot = new ActionDispatcher(0, this.parser, SnapshotSource.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/DiagramModel;", 0, 0, 3);
        ActionDispatcher diagnostics = new ActionDispatcher(0, this.parser, SnapshotSource.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 4);
        LayoutDispatcher layout = new LayoutDispatcher(3, adapterFactory, ColorRenderer.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/StructIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 23);
        DiagramRenderer6 render = new DiagramRenderer6(2, this, StructDiagram.class, "render", "render(Lcom/hrm/diagram/core/ir/StructIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 6);
        this.layoutEngine = new WrapperHelper(snapshot, diagnostics, layout, render, null, 112);
        this.fontNormal = new FontSpec("monospace", 12.0f, 12);
        // The bold font is derived from the normal 12-unit monospace font with weight 600.
        this.fontBold = FontSpec.copy(this.fontNormal, null, 0.0f, 600, false, 11);
    }
}
