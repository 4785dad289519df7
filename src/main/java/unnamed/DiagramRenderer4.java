/*
 * Turns a laid-out graph into a command list built in one pass through a DrawingBuilder:
 * background, then clusters recursively, then each edge matched to its route, then each node with
 * a box, and finally the config's extra commands. At every step the EngineConfig can offer a hook
 * function that replaces or overrides the default drawing. Without a hook, an element's own style
 * beats the config colour. Elements that the layout gives no box or route are skipped silently, so
 * a partial layout still draws what it has.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The graph renderer: a laid-out graph IR to draw commands. Background (z 0), clusters with their
 * titles (z 1-3, parents before children), edges with arrow heads and labels (z 4-7), nodes drawn
 * by shape with their labels (z 8-10), then the family's extra commands. Colours, fonts and any
 * per-element overrides come from the {@link EngineConfig}; a node's or edge's own style wins over
 * the config colours.
 */
public class DiagramRenderer4 {
    public final ComponentFactory host;
    public final EngineConfig config;

    public DiagramRenderer4(ComponentFactory host, EngineConfig config) {
        // A null host falls back to DiagramTextMeasurer.INSTANCE, which edge labels use to measure
        // their text.
        this.host = host != null ? host : DiagramTextMeasurer.INSTANCE;
        this.config = config;
    }

    public final List run(LayoutInput ir, DiagramResult laidOut) {
        // The IR must be a DeploymentDiagram or the cast fails; the DiagramResult is passed on as
        // the LayoutResult that render takes.
        return render((DeploymentDiagram) ir, laidOut);
    }

    /** Another name of {@link #render(DeploymentDiagram, LayoutResult)} (a painter's paint). (diag5) */
    public final List paint(DeploymentDiagram ir, LayoutResult laidOut) {
        return render(ir, laidOut);
    }

    public final List render(DeploymentDiagram ir, LayoutResult laidOut) {
        DrawingBuilder out = new DrawingBuilder();
        background(ir, laidOut, out);
        for (Object c : ir.clusters) {
            cluster((ClusterNode) c, laidOut, out);
        }
        List routes = laidOut.edgeRoutes;
        for (int i = 0; i < ir.edges.size(); i++) {
            DeploymentRelation edge = (DeploymentRelation) ir.edges.get(i);
            // An edge whose route cannot be found is not drawn at all.
            EdgeRoute route = routeOf(edge, i, ir, routes);
            if (route != null) {
                edge(edge, i, route, laidOut, out);
            }
        }
        for (Object n : ir.nodes) {
            DeploymentNode node = (DeploymentNode) n;
            Bounds rect = laidOut.nodeBox(node.id);
            if (rect != null) {
                node(node, rect, out);
            }
        }
        if (this.config.extraCommands != null) {
            out.add(FnCalls.call(this.config.extraCommands, ir, laidOut));
        }
        return out.build();
    }

    /** The route of the i-th edge: the i-th route when routes follow the edges, else the next one with the same ends. */
    private static EdgeRoute routeOf(DeploymentRelation edge, int index, DeploymentDiagram ir, List routes) {
        // Fast path: when routes and edges have the same count, the route at the same index is
        // used, but only if its ends match, because equal counts alone do not prove the two lists
        // line up.
        if (routes.size() == ir.edges.size()) {
            EdgeRoute r = (EdgeRoute) routes.get(index);
            if (edge.from.equals(r.from) && edge.to.equals(r.to)) {
                return r;
            }
        }
        // ordinal counts the earlier edges with the same from and to, so parallel edges get
        // distinct routes: of three a->b edges, the third has ordinal 2 and takes the third a->b
        // route.
        int ordinal = 0;
        for (int i = 0; i < index; i++) {
            DeploymentRelation e = (DeploymentRelation) ir.edges.get(i);
            if (e.from.equals(edge.from) && e.to.equals(edge.to)) {
                ordinal++;
            }
        }
        for (Object o : routes) {
            EdgeRoute r = (EdgeRoute) o;
            // The post-decrement is true only on the ordinal-th matching route; if fewer routes
            // match than there are parallel edges, null is returned.
            if (edge.from.equals(r.from) && edge.to.equals(r.to) && ordinal-- == 0) {
                return r;
            }
        }
        return null;
    }

    private void background(DeploymentDiagram ir, LayoutResult laidOut, DrawingBuilder out) {
        // A non-null backgroundOf result overrides the configured background colour.
        int color = this.config.background;
        if (this.config.backgroundOf != null) {
            Object c = FnCalls.call(this.config.backgroundOf, ir, laidOut);
            if (c != null) {
                color = DrawColors.argb(c);
            }
        }
        // A zero alpha byte means fully transparent, so no rectangle is emitted: 0x00FFFFFF draws
        // nothing, while 0xFFFFFFFF fills the bounds at z 0.
        if ((color >>> 24) != 0) {
            out.add(new FillRectCommand(laidOut.bounds, color, 0f, 0));
        }
    }

    private void cluster(ClusterNode c, LayoutResult laidOut, DrawingBuilder out) {
        Bounds rect = laidOut.clusterBox(c.id);
        if (rect != null) {
            // A clusterCommands hook replaces the cluster's whole default drawing, but not the
            // recursion into its children below.
            if (this.config.clusterCommands != null) {
                out.add(FnCalls.call(this.config.clusterCommands, c, rect));
            } else {
                int fill = c.style.fill != null ? c.style.fill.argb : this.config.clusterFill;
                int stroke = c.style.stroke != null ? c.style.stroke.argb : this.config.clusterStroke;
                float width = c.style.strokeWidth != null ? c.style.strokeWidth : 1f;
                out.add(new FillRectCommand(rect, fill, 8f, 1));
                out.add(new StrokeRectCommand(rect, new StrokeStyle(width, null, 14), stroke, 8f, 2));
                String title = DiagramLabel.textOf(c.label);
                // An empty or missing label falls back to the cluster id, so every default-drawn
                // cluster has a title.
                if (title == null || title.isEmpty()) {
                    title = c.id;
                }
                // The title hangs 6 below the top edge, centred, and wraps at the cluster width
                // less 16, never under 8: a cluster 100 wide wraps at 84, and one 20 wide at 8.
                out.add(new TextShape(title, new Point2(rect.centerX(), rect.top() + 6f), this.config.clusterFont, this.config.edgeText,
                        Float.valueOf(Math.max(8f, rect.width() - 16f)), HAlign.Center, VerticalAlignment.Top, 3, 0f));
            }
        }
        // Children are visited even when their parent has no box, and always after the parent, so
        // parents are emitted before children.
        for (Object child : c.children) {
            cluster((ClusterNode) child, laidOut, out);
        }
    }

    private void edge(DeploymentRelation edge, int index, EdgeRoute route, LayoutResult laidOut, DrawingBuilder out) {
        // Invisible edges emit nothing, not even their label.
        if (edge.kind == LineStyleKind.Invisible) {
            return;
        }
        List points = route.points;
        // adjustAnchors may replace the points; the rebuilt route keeps from, to and kind, so
        // toPath and pointAt use the adjusted points.
        if (this.config.adjustAnchors != null) {
            Object adjusted = FnCalls.call(this.config.adjustAnchors, edge, points, laidOut);
            if (adjusted instanceof List) {
                points = (List) adjusted;
                route = new EdgeRoute(route.from, route.to, points, route.kind);
            }
        }
        // An edgeCommands hook replaces all default edge drawing, heads and label included, and it
        // runs even for routes with fewer than two points.
        if (this.config.edgeCommands != null) {
            out.add(FnCalls.call(this.config.edgeCommands, edge, index, points, route.kind, laidOut));
            return;
        }
        // Two points are needed both to draw a line and to take the direction of each end marker.
        if (points.size() < 2) {
            return;
        }
        int color = edge.style.color != null ? edge.style.color.argb : this.config.edge;
        if (this.config.edgeColorOf != null) {
            Object c = FnCalls.call(this.config.edgeColorOf, edge);
            if (c != null) {
                color = DrawColors.argb(c);
            }
        }
        // The edge style's width wins, else 3 for thick edges and 1.5 for the rest; the dash
        // likewise comes from the style, else 3/3 for dotted, 6/4 for dashed, otherwise solid.
        float width = edge.style.width != null ? edge.style.width : (edge.kind == LineStyleKind.Thick ? 3f : 1.5f);
        List dash = edge.style.dash != null ? edge.style.dash
                : edge.kind == LineStyleKind.Dotted ? List.of(3f, 3f) : edge.kind == LineStyleKind.Dashed ? List.of(6f, 4f) : null;
        out.add(new StrokePathCommand(route.toPath(), new StrokeStyle(width, dash, "butt", "round"), color, 4));
        List<Point2> pts = points;
        String startHead = headOf(edge, true);
        String endHead = headOf(edge, false);
        // Each marker points along its end segment: the end head runs from the second-last point
        // to the last, and the start head from the second point back to the first.
        marker(endHead, pts.get(pts.size() - 2), pts.get(pts.size() - 1), color, width, out);
        marker(startHead, pts.get(1), pts.get(0), color, width, out);
        String text = DiagramLabel.textOf(edge.label);
        if (text != null && !text.isEmpty()) {
            // The label is centred at the route's halfway point over a backing box padded 4 each
            // side horizontally and 2 vertically, so a 40x12 text gets a 48x16 box centred on that
            // point.
            Point2 mid = ShapePaths.pointAt(route, 0.5f);
            TextSize size = this.host.create(text, this.config.labelFont, Float.valueOf(160f));
            Bounds box = new Bounds(new Point2(mid.x - size.width / 2f - 4f, mid.y - size.height / 2f - 2f),
                    new Size3(size.width + 8f, size.height + 4f));
            // A configured background of 0 gives an opaque white label box instead.
            out.add(new FillRectCommand(box, this.config.background != 0 ? this.config.background : 0xFFFFFFFF, 4f, 6));
            out.add(new TextShape(text, mid, this.config.labelFont, this.config.edgeText, Float.valueOf(160f), HAlign.Center,
                    VerticalAlignment.Middle, 7, 0f));
        }
    }

    /** The head at one end of an edge: "arrow", "circle", "cross" or "none". */
    private String headOf(DeploymentRelation edge, boolean atSource) {
        // Heads stored explicitly in the payload take precedence over both the hook and the edge's
        // arrow.
        Object given = edge.payload.get(atSource ? "mermaid.edge.startHead" : "mermaid.edge.endHead");
        if (given != null) {
            return given.toString();
        }
        if (this.config.arrowHeadOf != null) {
            Object h = FnCalls.call(this.config.arrowHeadOf, edge);
            if (h instanceof ArrowDirection) {
                ArrowDirection a = (ArrowDirection) h;
                // An ArrowDirection from the hook decides each end on its own; a String is used
                // only as the target head, and the source then gets none.
                return (atSource ? a.hasHeadAtSource() : a.hasHeadAtTarget()) ? "arrow" : "none";
            }
            if (h instanceof String) {
                return atSource ? "none" : (String) h;
            }
        }
        return (atSource ? edge.arrow.hasHeadAtSource() : edge.arrow.hasHeadAtTarget()) ? "arrow" : "none";
    }

    private static void marker(String head, Point2 from, Point2 tip, int color, float width, DrawingBuilder out) {
        switch (head) {
            case "arrow":
                // Both head dimensions grow with the stroke width: a 1.5 stroke gives 9.5 and 8.5.
                out.add(new FillPathCommand(ShapePaths.arrowHead(from, tip, 8f + width, 7f + width), color, 5));
                break;
            case "circle": {
                // d is clamped to a tiny positive value, so a zero-length end segment cannot
                // divide by zero; the circle is centred 4 back from the tip along the segment.
                float dx = tip.x - from.x, dy = tip.y - from.y, d = Math.max(1e-4f, (float) Math.hypot(dx, dy));
                Point2 c = new Point2(tip.x - dx / d * 4f, tip.y - dy / d * 4f);
                out.add(new FillPathCommand(ShapePaths.circle(c, 4f), color, 5));
                break;
            }
            case "cross": {
                float dx = tip.x - from.x, dy = tip.y - from.y, d = Math.max(1e-4f, (float) Math.hypot(dx, dy));
                // The cross is centred 5 back from the tip along the segment.
                Point2 c = new Point2(tip.x - dx / d * 5f, tip.y - dy / d * 5f);
                out.add(new StrokePathCommand(ShapePaths.cross(c, 8f), new StrokeStyle(width, null, 14), color, 5));
                break;
            }
            // Unknown head names, including none, draw nothing.
            default:
                break;
        }
    }

    private void node(DeploymentNode node, Bounds rect, DrawingBuilder out) {
        // A nodeCommands hook replaces the whole default node drawing, label included.
        if (this.config.nodeCommands != null) {
            out.add(FnCalls.call(this.config.nodeCommands, node, rect));
            return;
        }
        int fill = colorOf(this.config.nodeFillOf, node, node.style.fill, this.config.nodeFill);
        int stroke = colorOf(this.config.nodeStrokeOf, node, node.style.stroke, this.config.nodeStroke);
        int textColor = colorOf(this.config.nodeTextColorOf, node, node.style.text, this.config.nodeText);
        float width = node.style.strokeWidth != null ? node.style.strokeWidth : 1.5f;
        NodeShape shape = node.shape;
        if (this.config.nodeShapeOf != null) {
            Object s = FnCalls.call(this.config.nodeShapeOf, node);
            if (s != null) {
                shape = NodeShape.of(s);
            }
        }
        StrokeStyle stroked = new StrokeStyle(width, null, 14);
        drawShape(shape.shapeName(), rect, fill, stroke, stroked, out);
        String text = null;
        if (this.config.labelTextOf != null) {
            Object t = FnCalls.call(this.config.labelTextOf, node);
            text = t != null ? t.toString() : null;
        }
        // A missing hook, or a null result from labelTextOf, falls back to the node's display
        // text.
        if (text == null) {
            text = node.displayText();
        }
        FontSpec font = this.config.nodeFont;
        if (this.config.nodeFontOf != null) {
            Object f = FnCalls.call(this.config.nodeFontOf, node, this.config);
            if (f instanceof FontSpec) {
                font = (FontSpec) f;
            }
        }
        // The node's own styling is applied on top of whichever font was chosen, hook result
        // included.
        font = NodeSizing.styledFont(node, font);
        // The text is centred in the box and wraps at the box width less 12, never under 8.
        out.add(new TextShape(text, rect.center(), font, textColor, Float.valueOf(Math.max(8f, rect.width() - 12f)), HAlign.Center,
                VerticalAlignment.Middle, 10, 0f));
    }

    /**
     * The order of precedence is a non-null hook result, then the element's own colour, then the
     * fallback; a hook that returns null therefore keeps the node's style.
     */
    private static int colorOf(Object override, DeploymentNode node, ColorValue own, int fallback) {
        if (override != null) {
            Object c = FnCalls.call(override, node);
            if (c != null) {
                return DrawColors.argb(c);
            }
        }
        return own != null ? own.argb : fallback;
    }

    /** Fill and outline of a node shape by its name. */
    public static void drawShape(String shape, Bounds r, int fill, int stroke, StrokeStyle s, DrawingBuilder out) {
        PathShape path;
        // Each named shape fills at z 8 and outlines at z 9; names not listed become a rectangle
        // with 3-radius corners, and none or plain draw nothing.
        switch (shape) {
            case "rounded":
            case "round":
                out.add(new FillRectCommand(r, fill, 10f, 8));
                out.add(new StrokeRectCommand(r, s, stroke, 10f, 9));
                return;
            case "stadium":
            case "pill":
                // A corner radius of half the height makes both ends fully round.
                out.add(new FillRectCommand(r, fill, r.height() / 2f, 8));
                out.add(new StrokeRectCommand(r, s, stroke, r.height() / 2f, 9));
                return;
            case "subroutine":
                out.add(new FillRectCommand(r, fill, 0f, 8));
                out.add(new StrokeRectCommand(r, s, stroke, 0f, 9));
                // Two inner bars are drawn, each 8 in from its side.
                out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(r.left() + 8f, r.top()),
                        new Point2(r.left() + 8f, r.bottom()))), s, stroke, 9));
                out.add(new StrokePathCommand(PathShape.polyline(List.of(new Point2(r.right() - 8f, r.top()),
                        new Point2(r.right() - 8f, r.bottom()))), s, stroke, 9));
                return;
            case "circle":
            case "ellipse":
            case "oval":
                path = ShapePaths.ellipse(r);
                break;
            case "doublecircle":
                path = ShapePaths.ellipse(r);
                out.add(new FillPathCommand(path, fill, 8));
                out.add(new StrokePathCommand(path, s, stroke, 9));
                // The inner ring is the same ellipse inset by 4 on every side.
                out.add(new StrokePathCommand(ShapePaths.ellipse(r.inflate(-4f)), s, stroke, 9));
                return;
            case "diamond":
                path = ShapePaths.diamond(r);
                break;
            case "hexagon":
                path = ShapePaths.hexagon(r);
                break;
            case "io":
                path = ShapePaths.parallelogram(r, true);
                break;
            case "io-alt":
                path = ShapePaths.parallelogram(r, false);
                break;
            case "trapezoid":
                path = ShapePaths.trapezoid(r, false);
                break;
            case "trapezoid-alt":
                path = ShapePaths.trapezoid(r, true);
                break;
            case "flag":
                path = ShapePaths.flag(r);
                break;
            case "cylinder":
            case "database":
                path = ShapePaths.cylinder(r);
                out.add(new FillPathCommand(path, fill, 8));
                out.add(new StrokePathCommand(path, s, stroke, 9));
                out.add(new StrokePathCommand(ShapePaths.cylinderRim(r), s, stroke, 9));
                return;
            case "none":
            case "plain":
                return;
            default:
                out.add(new FillRectCommand(r, fill, 3f, 8));
                out.add(new StrokeRectCommand(r, s, stroke, 3f, 9));
                return;
        }
        // Cases that emit their own commands return early; those that only set path fall through
        // to this shared fill and outline.
        out.add(new FillPathCommand(path, fill, 8));
        out.add(new StrokePathCommand(path, s, stroke, 9));
    }
}
