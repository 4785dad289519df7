/*
 * Supplies drawing for render references whose call reaches fallback. fallback checks the receiver
 * and argument types, sends a gauge to renderGauge and a WBS tree to renderWbs, and leaves
 * everything else to ReflectiveRef. renderWbs installs a theme on the renderer and hands a
 * converted tree to WbsRenderer's static draw methods. renderGauge reads only the gauge IR and the
 * layout's node boxes and returns a new command list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A render function reference (receiver::render) of the Mermaid surfaces (see {@link ReflectiveRef}).
 * The gauge surface keeps no render method: its reference draws the gauge here from the gauge IR
 * ({@link ShapeLayout}) and its layout (node boxes gauge:title, gauge:value, gauge:min, gauge:max
 * of {@link GaugeLayoutFactory}): the title, a half-circle track of radius 110 around the value
 * box's centre, the value arc from the left end (coloured by how full the gauge is), the value,
 * the minimum and the maximum.
 */
public class RenderDispatcher extends ReflectiveRef {
    public RenderDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    protected Object fallback(Object[] args) {
        // The gauge case is tested for every kind. The WBS case below also needs kind 8, so a
        // WbsRenderer reference of another kind falls through to ReflectiveRef.
        if (this.receiver instanceof GaugeDiagram && args.length == 2 && args[0] instanceof ShapeLayout && args[1] instanceof LayoutResult) {
            return renderGauge((GaugeDiagram) this.receiver, (ShapeLayout) args[0], (LayoutResult) args[1]);
        }
        if (this.kind == 8 && this.receiver instanceof WbsRenderer && args.length == 2 && args[0] instanceof PanelSource
                && args[1] instanceof LayoutResult) {
            return renderWbs((WbsRenderer) this.receiver, (PanelSource) args[0], (LayoutResult) args[1]);
        }
        return super.fallback(args);
    }

    /**
     * The PlantUML WBS render (WbsRenderer keeps no render method; s7): the node settings of the tree
     * IR become the renderer's theme ({@link WbsTheme}); then the links (WbsRenderer.drawConnectors,
     * in each child's line colour and thickness) and the boxes with their labels
     * (WbsRenderer.drawNode), from the root down.
     */
    public static List renderWbs(WbsRenderer renderer, PanelSource ir, LayoutResult laid) {
        WbsTheme theme = WbsTheme.of(ir);
        // The theme is written to the renderer before any drawing, so the static draw calls that
        // receive the renderer can read the theme built from this IR; it stays on the renderer
        // afterwards.
        renderer.theme = theme;
        DrawingBuilder canvas = new DrawingBuilder();
        // A root that is not a DiagramNode, null included, yields an empty command list, although
        // the theme has already been set.
        if (!(ir.root instanceof DiagramNode)) {
            return canvas.build();
        }
        WbsNode root = wbsNodeOf((DiagramNode) ir.root);
        WbsRenderer.drawConnectors(laid, canvas, theme.lineColors, renderer, theme.lineThicknesses, root);
        WbsRenderer.drawNode(laid, theme.boxless, theme.fillColors, theme.styleColors, theme.lineColors, theme.fontColors, theme.fontNames,
                theme.fontSizes, theme.fontStyles, theme.lineThicknesses, theme.roundCorners, theme.shadowings, theme.stereotypes, theme.icons,
                renderer, canvas, root, true);
        return canvas.build();
    }

    private static WbsNode wbsNodeOf(DiagramNode node) {
        // Copies ids and label texts into a WbsNode tree, recursing depth first in child order. A
        // null label becomes empty text, and every child must itself be a DiagramNode or the cast
        // fails.
        WbsNode out = new WbsNode(node.id, node.label != null ? node.label.text : "");
        for (Object child : node.children) {
            out.children.add(wbsNodeOf((DiagramNode) child));
        }
        return out;
    }

    public static List renderGauge(GaugeDiagram gauge, ShapeLayout ir, LayoutResult laid) {
        List commands = new ArrayList();
        Map boxes = laid.nodeBounds;
        GaugeBridge colors = gauge.canvasBridge;
        // Each of the four boxes is looked up by its fixed id, and its part is skipped when the
        // layout lacks it, so a partial layout still draws the rest. A null or blank title draws
        // nothing even when its box exists.
        Bounds titleBox = (Bounds) boxes.get(new NodeId("gauge:title"));
        if (titleBox != null && ir.title != null && !ir.title.isBlank()) {
            commands.add(new TextShape(ir.title, titleBox.center(), gauge.largeFont, colors.highlight, titleBox.width(), HAlign.Center,
                    VerticalAlignment.Middle, 5, 0f));
        }
        Bounds valueBox = (Bounds) boxes.get(new NodeId("gauge:value"));
        if (valueBox != null) {
            Point2 center = new Point2(valueBox.center().x, valueBox.top() + valueBox.height() / 2f);
            // This is the value's place in the range, clamped to 0..1: min 0, max 200 and value 50
            // give 0.25, and value 250 gives 1.0. A span of zero or less gives 0, so no value arc
            // is drawn.
            double span = ir.max - ir.min;
            double fraction = span > 0 ? (ir.value - ir.min) / span : 0.0;
            fraction = Math.max(0.0, Math.min(1.0, fraction));
            StrokeStyle track = new StrokeStyle(14f, null, 14);
            // The track always gets end argument 2π. The value arc gets π plus fraction·π (π·1.25
            // at fraction 0.25), so it matches the track's 2π only at a full gauge.
            commands.add(new StrokePathCommand(GaugeDiagram.buildArcPath(center, 2 * Math.PI), track, colors.info, 1));
            if (fraction > 0) {
                commands.add(new StrokePathCommand(GaugeDiagram.buildArcPath(center, Math.PI + fraction * Math.PI), track,
                        colors.arcColor(fraction), 2));
            }
            commands.add(new TextShape(GaugeDiagram.formatNumber(ir.value), center, gauge.largeFont, colors.highlight, valueBox.width(),
                    HAlign.Center, VerticalAlignment.Middle, 5, 0f));
        }
        Bounds minBox = (Bounds) boxes.get(new NodeId("gauge:min"));
        if (minBox != null) {
            commands.add(new TextShape(GaugeDiagram.formatNumber(ir.min), minBox.center(), gauge.labelFont, colors.highlight, minBox.width(),
                    HAlign.Center, VerticalAlignment.Middle, 5, 0f));
        }
        Bounds maxBox = (Bounds) boxes.get(new NodeId("gauge:max"));
        if (maxBox != null) {
            commands.add(new TextShape(GaugeDiagram.formatNumber(ir.max), maxBox.center(), gauge.labelFont, colors.highlight, maxBox.width(),
                    HAlign.Center, VerticalAlignment.Middle, 5, 0f));
        }
        return commands;
    }
}
