/*
 * Computes a box size for each node of a deployment diagram and keeps it by id for the layout. The
 * constructor picks the text measurer: the host itself if it is a ComponentFactory, else a lambda
 * calling host.create, else DiagramTextMeasurer.INSTANCE when host is null. prepare must run
 * before sizeOf returns measured values: it clears the map and measures each node in ir order
 * through measure. measure consults the hooks, measures the label with the chosen and styled font,
 * pads the result, then fits it to the node's shape.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sizes the nodes of a graph IR before layout. A node's box fits its label (text from labelText,
 * font from font, wrapped at maxLabelWidth) plus padding (16 across, 10 down on each side), at
 * least minWidth by minHeight; the shape hook may then adjust it (node, size) -> size, and a
 * measure hook replaces the whole computation (node) -> size. Any hook may be null. The sizes
 * are kept by node id for the layout ({@link #sizeOf}); an unknown id gets the default size.
 */
public class NodeSizing {
    public final ComponentFactory host;
    public final Size3 defaultSize;
    public final float maxLabelWidth;
    public final float minWidth;
    public final float minHeight;
    public final Object labelText;
    public final Object font;
    public final Object shapeHook;
    public final Object measureHook;
    /**
     * Insertion-ordered, so iteration follows the order prepare saw the nodes; a repeated id keeps
     * the size measured last.
     */
    public final LinkedHashMap<String, Size3> sizes = new LinkedHashMap<>();

    public NodeSizing(DiagramHost host, Size3 defaultSize, float maxLabelWidth, float minWidth, float minHeight, Object labelText,
            Object font, Object shapeHook, Object measureHook, int mask) {
        this.host = host instanceof ComponentFactory ? (ComponentFactory) host
                : host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
        this.defaultSize = defaultSize != null ? defaultSize : Size3.DEFAULT;
        this.maxLabelWidth = maxLabelWidth;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.labelText = labelText;
        this.font = font;
        this.shapeHook = shapeHook;
        this.measureHook = measureHook;
    }

    /** Measures every node of ir. */
    public final void prepare(DeploymentDiagram ir) {
        // Clearing first drops the sizes of nodes that have gone since the last prepare, so sizeOf
        // falls back to the default size for them.
        this.sizes.clear();
        for (Object n : ir.nodes) {
            DeploymentNode node = (DeploymentNode) n;
            this.sizes.put(node.id, measure(node));
        }
    }

    /** The size of one node. */
    public final Size3 measure(DeploymentNode node) {
        // A measure hook result wins only when it is a Size3; any other result, including null,
        // falls through to the normal computation below.
        if (this.measureHook != null) {
            Object s = FnCalls.call(this.measureHook, node);
            if (s instanceof Size3) {
                return (Size3) s;
            }
        }
        String text = null;
        if (this.labelText != null) {
            Object t = FnCalls.call(this.labelText, node);
            text = t != null ? t.toString() : null;
        }
        // Both a missing labelText hook and a hook that returns null end here and use the node's
        // own display text.
        if (text == null) {
            text = node.displayText();
        }
        FontSpec f = FontSpec.DEFAULT;
        if (this.font != null) {
            Object given = FnCalls.call(this.font, node);
            if (given instanceof FontSpec) {
                f = (FontSpec) given;
            }
        }
        // Style settings in the node's payload override whatever font was chosen above, including
        // one given by the font hook.
        f = styledFont(node, f);
        TextSize ts = this.host.create(text, f, Float.valueOf(this.maxLabelWidth));
        // Padding is 32 across and 20 down in total; e.g. a label measured 80 by 14 with minimums
        // 40 by 30 gives max(40, 112) by max(30, 34), so 112 by 34.
        Size3 size = new Size3(Math.max(this.minWidth, ts.width + 32f), Math.max(this.minHeight, ts.height + 20f));
        // A shape hook replaces fitShape entirely; when it returns something other than a Size3,
        // the padded size is kept with no shape fitting at all.
        if (this.shapeHook != null) {
            Object s = FnCalls.call(this.shapeHook, node, size);
            if (s instanceof Size3) {
                size = (Size3) s;
            }
        } else {
            size = fitShape(node.shape.shapeName(), size);
        }
        return size;
    }

    /** A box size grown so a label box of that size fits inside the named shape. */
    public static Size3 fitShape(String shape, Size3 size) {
        // Worked for a 100 by 40 label box: diamond gives side 130, so 150 by 97.5; circle gives
        // about 107.7 times 0.9, roughly 96.9 square; hexagon gives 120 by 40; the io and
        // trapezoid group gives 124 by 40; cylinder gives 100 by 56; any other name returns the
        // same instance.
        switch (shape) {
            case "diamond": {
                float side = Math.max(size.width, size.height) * 1.3f;
                return new Size3(Math.max(size.width * 1.5f, side), Math.max(size.height * 1.6f, side * 0.75f));
            }
            case "circle":
            case "doublecircle": {
                float d = (float) Math.hypot(size.width, size.height) * 0.9f;
                return new Size3(d, d);
            }
            case "ellipse":
            case "oval":
                return new Size3(size.width * 1.2f, size.height * 1.25f);
            case "hexagon":
                return new Size3(size.width + size.height / 2f, size.height);
            case "io":
            case "io-alt":
            case "trapezoid":
            case "trapezoid-alt":
            case "flag":
                return new Size3(size.width + size.height * 0.6f, size.height);
            case "cylinder":
            case "database":
                return new Size3(size.width, size.height + 16f);
            default:
                return size;
        }
    }

    /** The size of the node with this id (the default size when it was not measured). */
    public final Size3 sizeOf(String id) {
        Size3 s = this.sizes.get(id);
        // An id not in the map, or any id before prepare has run, yields defaultSize, which the
        // constructor never leaves null.
        return s != null ? s : this.defaultSize;
    }

    /** font changed by the node's style settings in its payload ("*.style.fontSize/fontWeight/italic/fontFamily"). */
    public static FontSpec styledFont(DeploymentNode node, FontSpec font) {
        Map p = node.payload;
        Object size = p.get("style.fontSize");
        Object weight = p.get("style.fontWeight");
        Object italic = p.get("style.italic");
        Object family = p.get("style.fontFamily");
        // With none of the four keys present, the given font instance is returned as is.
        if (size == null && weight == null && italic == null && family == null) {
            return font;
        }
        // A size or weight that does not parse keeps the font's own value; italic goes through
        // Boolean.parseBoolean, so any text other than true, in any letter case, means not italic.
        Float fs = size != null ? DgNumbers.toFloatOrNull(size.toString()) : null;
        Integer fw = weight != null ? DgNumbers.toIntOrNull(weight.toString()) : null;
        return new FontSpec(family != null ? family.toString() : font.family, fs != null ? fs : font.size,
                fw != null ? fw : font.weight, italic != null ? Boolean.parseBoolean(italic.toString()) : font.italic);
    }
}
