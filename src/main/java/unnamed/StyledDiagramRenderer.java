package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws a Mermaid graph with its style sheet (DiagramRenderer kind 23 is its drawing step): edges
 * first (paths with arrow heads and labels), then the nodes (box, outline, label), each node's
 * colours overridden by its style rule, and a link region over nodes that have a link rule.
 */
public class StyledDiagramRenderer {
    public final StyleSheet styleSheet;
    public final DefaultStyle settings;
    public final FontSpec font;

    public StyledDiagramRenderer(StyleSheet styleSheet, DiagramTheme theme) {
        this.styleSheet = styleSheet;
        this.settings = LayoutMetricsFactory.of(theme);
        this.font = new FontSpec("sans-serif", 13.0F, 12);
    }

    /** Draws every routed edge of layout; the relation at the same index gives arrow heads and label. */
    public static void drawEdges(LayoutResult layout, DrawingBuilder builder, StyledDiagramRenderer renderer, PanelModel model) {
        DefaultStyle s = renderer.settings;
        List routes = layout.edgeRoutes;
        for (int i = 0; i < routes.size(); i++) {
            EdgeRoute route = (EdgeRoute) routes.get(i);
            List points = route.points;
            if (points.size() < 2) {
                continue;
            }
            DeploymentRelation relation = i < model.edges.size() ? (DeploymentRelation) model.edges.get(i) : null;
            int color = s.edgeColor;
            StrokeStyle stroke = new StrokeStyle(1.5F, null, 14);
            if (relation != null && relation.style != null) {
                if (relation.style.strokeColor != null) {
                    color = relation.style.strokeColor.argb;
                }
                Float width = relation.style.strokeWidth;
                stroke = new StrokeStyle(width != null ? width : 1.5F, relation.style.dashPattern, 12);
            }
            builder.add(new StrokePathCommand(pathOf(route), stroke, color, 0));
            Point2 first = (Point2) points.get(0);
            Point2 second = (Point2) points.get(1);
            Point2 beforeLast = (Point2) points.get(points.size() - 2);
            Point2 last = (Point2) points.get(points.size() - 1);
            ArrowDirection arrow = relation != null && relation.arrow != null ? relation.arrow : ArrowDirection.ToOnly;
            if (arrow.hasHeadAtTarget()) {
                builder.add(new FillPathCommand(arrowHead(beforeLast, last), color, 1));
            }
            if (arrow.hasHeadAtSource()) {
                builder.add(new FillPathCommand(arrowHead(second, first), color, 1));
            }
            String label = relation != null ? DiagramLabel.textOf(relation.label) : null;
            if (label != null && !label.isEmpty()) {
                Point2 middle = (Point2) points.get(points.size() / 2);
                builder.add(new TextShape(label, middle, renderer.font, s.labelTextColor, null, HAlign.Center,
                        VerticalAlignment.Middle, 2, 256));
            }
        }
    }

    /**
     * Draws every node of model that has bounds in layout: a rounded box filled and outlined in
     * the node's colours (its own style, then its style rule, win over the defaults), its label
     * when drawLabels, and a link region (DrawLabel with the URL) for nodes with a link rule.
     */
    public static void drawNode(LayoutResult layout, Map nodeRules, StyledDiagramRenderer renderer, Map linkRules,
            DrawingBuilder builder, PanelModel model, boolean drawLabels) {
        DefaultStyle s = renderer.settings;
        for (Object item : model.nodes) {
            DeploymentNode node = (DeploymentNode) item;
            Bounds bounds = (Bounds) MapUtils.lookupOrNull(node.id, layout.nodeBounds);
            if (bounds == null) {
                continue;
            }
            ElementDecoration own = node.style;
            ElementDecoration rule = (ElementDecoration) nodeRules.get(node.id);
            int fill = pick(own != null ? own.fill : null, rule != null ? rule.fill : null, s.fillColor);
            int stroke = pick(own != null ? own.stroke : null, rule != null ? rule.stroke : null, s.strokeColor);
            int text = pick(own != null ? own.textColor : null, rule != null ? rule.textColor : null, s.textColor);
            Float width = own != null && own.strokeWidth != null ? own.strokeWidth : rule != null ? rule.strokeWidth : null;
            float corner = node.shape instanceof DefaultShape ? 0.0F : 6.0F;
            builder.add(new FillRectCommand(bounds, fill, corner, 3));
            builder.add(new StrokeRectCommand(bounds, new StrokeStyle(width != null ? width : 1.5F, null, 14), stroke, corner, 4));
            if (drawLabels) {
                String label = node.displayText();
                Point2 centre = new Point2(bounds.origin.x + bounds.size.width / 2.0F, bounds.origin.y + bounds.size.height / 2.0F);
                builder.add(new TextShape(label, centre, renderer.font, text, bounds.size.width - 16.0F, HAlign.Center,
                        VerticalAlignment.Middle, 5, 256));
            }
            Object link = linkRules.get(node.id);
            if (link != null) {
                builder.add(new DrawLabel(String.valueOf(link), bounds, 6));
            }
        }
    }

    private static int pick(Color own, Color rule, int fallback) {
        return own != null ? own.argb : rule != null ? rule.argb : fallback;
    }

    /** The route as a path: cubic triples for a Bezier route, straight segments otherwise. */
    private static PathShape pathOf(EdgeRoute route) {
        List points = route.points;
        ArrayList segments = new ArrayList();
        segments.add(new MoveTo((Point2) points.get(0)));
        if (route.kind == CurveKind.Bezier && (points.size() - 1) % 3 == 0) {
            for (int i = 1; i + 2 < points.size(); i += 3) {
                segments.add(new CurveTo((Point2) points.get(i), (Point2) points.get(i + 1), (Point2) points.get(i + 2)));
            }
        } else {
            for (int i = 1; i < points.size(); i++) {
                segments.add(new LineTo((Point2) points.get(i)));
            }
        }
        return new PathShape(segments);
    }

    /** A filled triangle 10 long and 8 wide pointing from from to tip, its point at tip. */
    private static PathShape arrowHead(Point2 from, Point2 tip) {
        float dx = tip.x - from.x;
        float dy = tip.y - from.y;
        float length = (float) Math.hypot(dx, dy);
        if (length == 0.0F) {
            length = 1.0F;
        }
        float ux = dx / length;
        float uy = dy / length;
        float baseX = tip.x - ux * 10.0F;
        float baseY = tip.y - uy * 10.0F;
        ArrayList segments = new ArrayList();
        segments.add(new MoveTo(tip));
        segments.add(new LineTo(new Point2(baseX - uy * 4.0F, baseY + ux * 4.0F)));
        segments.add(new LineTo(new Point2(baseX + uy * 4.0F, baseY - ux * 4.0F)));
        segments.add(ClosePath.INSTANCE);
        return new PathShape(segments);
    }
}
