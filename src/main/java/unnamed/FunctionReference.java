/*
 * Draws a ditaa-style deployment node for the PlantUML renderer through a bound function
 * reference. When the reference is called with a renderer receiver and a (DeploymentNode, Bounds)
 * pair, fallback sends the call to ditaaNodeCommands instead of the reflective handling of
 * ReflectiveRef. That method fills a command list in a fixed order: first the outline polygon
 * through PlantUmlDiagramRenderer.addPolylineCommands, then an optional centred TextShape. Each
 * style value is taken from the node's own ElementStyle when set, otherwise from the renderer's
 * DiagramStyle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A bound function reference (receiver::name) of the diagram renderers; see {@link ReflectiveRef}.
 * The PlantUML ditaa renderer keeps no nodeCommands method: its reference (kind 28) draws a ditaa
 * box here ({@link #ditaaNodeCommands}).
 */
public class FunctionReference extends ReflectiveRef {
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    protected Object fallback(Object[] args) {
        // All four checks must hold; any other receiver, argument count or argument type goes to
        // the superclass fallback unchanged.
        if (this.receiver instanceof PlantUmlDiagramRenderer && args.length == 2 && args[0] instanceof DeploymentNode
                && args[1] instanceof Bounds) {
            return ditaaNodeCommands((PlantUmlDiagramRenderer) this.receiver, (DeploymentNode) args[0], (Bounds) args[1]);
        }
        return super.fallback(args);
    }

    /**
     * One ditaa box: the outline polygon filled with the node's own fill (else the style's fill)
     * and stroked with the line colour, its corners shifted by the seeded jitter in handwritten
     * mode (seed: the node id), then the label centred in the box.
     */
    public static List ditaaNodeCommands(PlantUmlDiagramRenderer renderer, DeploymentNode node, Bounds rect) {
        ArrayList commands = new ArrayList();
        DiagramStyle style = renderer.style;
        // Corners run clockwise from the top-left, so the index i passed to jitter always names
        // the same corner: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left.
        Point2[] corners = {
                new Point2(rect.left(), rect.top()), new Point2(rect.right(), rect.top()),
                new Point2(rect.right(), rect.bottom()), new Point2(rect.left(), rect.bottom())
        };
        List points = new ArrayList();
        for (int i = 0; i < corners.length; i++) {
            Point2 p = corners[i];
            // Corners move only while the renderer is active; the x offset uses axis 0 and the y
            // offset axis 1, each with the corner index and node.id.
            if (renderer.active) {
                p = new Point2(p.x + PlantUmlDiagramRenderer.jitter(i, 0, node.id), p.y + PlantUmlDiagramRenderer.jitter(i, 1, node.id));
            }
            points.add(p);
        }
        ElementStyle own = node.style;
        // Each attribute falls back on its own, so a node style that sets only a stroke still
        // takes style.fillColor for the fill; the width is 1.5 when the node gives none.
        int fill = own != null && own.fill != null ? own.fill.argb : style.fillColor;
        int line = own != null && own.stroke != null ? own.stroke.argb : style.lineColor;
        float width = own != null && own.strokeWidth != null ? own.strokeWidth : 1.5F;
        StrokeStyle pen = new StrokeStyle(width, null, 14);
        PlantUmlDiagramRenderer.addPolylineCommands(points, fill, line, pen, commands);
        String text = DiagramLabel.textOf(node.label);
        // A null or empty label adds no text command, and the list then holds only the outline
        // commands.
        if (text != null && !text.isEmpty()) {
            int color = own != null && own.text != null ? own.text.argb : style.textColor;
            // The text's maximum width is the box width less renderer.padding; for example, a box
            // 120 wide with padding 16 leaves 104.
            commands.add(new TextShape(text, rect.center(), renderer.font, color, Float.valueOf(rect.width() - renderer.padding),
                    HAlign.Center, VerticalAlignment.Middle, 5, 0.0F));
        }
        return commands;
    }
}
