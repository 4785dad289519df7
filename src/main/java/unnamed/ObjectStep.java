/*
 * Runs as one of two DiagramDrawer steps chosen by kind. Kind 0 takes the graph layout and returns
 * a copy with package boxes, moved notes, rerouted note connectors and recomputed bounds; every
 * other kind turns that result into a list of drawing commands. Both passes pair diagram.edges
 * with the layout's edgeRoutes by index and look nodes up by id in nodeBounds. Drawing order sets
 * the stacking: background, packages, relations, then objects and notes on top.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The PlantUML object diagram's steps in its DiagramDrawer, by kind. 0 (after the graph layout):
 * package boxes around their members (ObjectDiagram.layoutNode), then every note with a target
 * moved 18 beside that target (left/right/top/bottom, centred on it; any other word: right) and
 * its connector re-routed between the facing sides. Any other kind draws: the canvas, the package
 * boxes (ObjectDiagram.drawNode), the relations (a head at each arrow end, the label at the middle
 * point), the objects (title row, a divider and one code-font row per member) and the notes
 * (folded corner).
 */
public final class ObjectStep implements ComposableFunction {
    public final ObjectDiagram owner;
    public final int kind;

    public ObjectStep(ObjectDiagram owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        return this.kind == 0 ? layout((LayoutInput) ir, (LayoutResult) laidOut) : draw((LayoutInput) ir, (LayoutResult) laidOut);
    }

    private static Bounds box(float left, float top, float width, float height) {
        return new Bounds(new Point2(left, top), new Size3(width, height));
    }

    private LayoutResult layout(LayoutInput diagram, LayoutResult laid) {
        LinkedHashMap clusterBounds = new LinkedHashMap();
        for (Object c : diagram.clusters) {
            // Package boxes are computed from the graph layout's node bounds before any note
            // moves.
            this.owner.layoutNode((ClusterNode) c, laid.nodeBounds, clusterBounds, this.owner.styleSheet);
        }
        // These are copies, so the incoming layout result is left unchanged.
        LinkedHashMap nodeBounds = new LinkedHashMap(laid.nodeBounds);
        ArrayList routes = new ArrayList(laid.edgeRoutes);
        for (Object n : diagram.nodes) {
            DeploymentNode note = (DeploymentNode) n;
            String target = (String) note.attributes.get("plantuml.object.note.target");
            Bounds noteBox = (Bounds) MapUtils.lookup(note.id, nodeBounds);
            Bounds targetBox = target != null ? (Bounds) MapUtils.lookup(target, nodeBounds) : null;
            // Only notes that have a target, and laid-out boxes for both note and target, are
            // moved; every other node keeps its place.
            if (noteBox == null || targetBox == null) {
                continue;
            }
            // A missing placement reads as "null" and falls to the default case, which places the
            // note on the right.
            String side = String.valueOf(note.attributes.get("plantuml.object.note.placement")).toLowerCase(Locale.ROOT);
            float w = noteBox.size.width;
            float h = noteBox.size.height;
            // These offsets centre the note on the target along the other axis.
            float centreX = targetBox.origin.x + (targetBox.size.width - w) / 2.0F;
            float centreY = targetBox.origin.y + (targetBox.size.height - h) / 2.0F;
            Bounds placed;
            Point2 from;
            Point2 to;
            switch (side) {
                case "left":
                    placed = box(targetBox.origin.x - w - 18.0F, centreY, w, h);
                    from = new Point2(placed.right(), centreY + h / 2.0F);
                    to = new Point2(targetBox.origin.x, targetBox.origin.y + targetBox.size.height / 2.0F);
                    break;
                case "top":
                    placed = box(centreX, targetBox.origin.y - h - 18.0F, w, h);
                    from = new Point2(centreX + w / 2.0F, placed.bottom());
                    to = new Point2(targetBox.origin.x + targetBox.size.width / 2.0F, targetBox.origin.y);
                    break;
                case "bottom":
                    placed = box(centreX, targetBox.bottom() + 18.0F, w, h);
                    from = new Point2(centreX + w / 2.0F, placed.origin.y);
                    to = new Point2(targetBox.origin.x + targetBox.size.width / 2.0F, targetBox.bottom());
                    break;
                // Right side, worked: a target at (100, 50) sized 80 x 40 and a note of 60 x 30
                // give centreY 55, note origin (198, 55), and a connector from (198, 70) to (180,
                // 70).
                default:
                    placed = box(targetBox.right() + 18.0F, centreY, w, h);
                    from = new Point2(placed.origin.x, centreY + h / 2.0F);
                    to = new Point2(targetBox.right(), targetBox.origin.y + targetBox.size.height / 2.0F);
                    break;
            }
            MapUtils.put(note.id, nodeBounds, placed);
            // Edges and routes share indices; bounding the loop by both sizes stops a mismatch
            // from reading past either list.
            for (int i = 0; i < diagram.edges.size() && i < routes.size(); i++) {
                DeploymentRelation relation = (DeploymentRelation) diagram.edges.get(i);
                // Matches the note's connector by its two ends; whatever route it had is replaced
                // by a straight two-point polyline between the facing sides.
                if (note.id.equals(relation.from) && target.equals(relation.to)) {
                    ArrayList points = new ArrayList();
                    points.add(from);
                    points.add(to);
                    routes.set(i, new EdgeRoute(note.id, target, points, CurveKind.Polyline));
                }
            }
        }
        // The overall bounds cover the nodes at their moved positions and all package boxes.
        ArrayList all = new ArrayList(nodeBounds.values());
        all.addAll(clusterBounds.values());
        return LayoutResult.copy(laid, null, nodeBounds, routes, clusterBounds, ObjectDiagram.computeBounds(all), 0L, 33);
    }

    private int colorOr(ColorValue color, int fallback) {
        // A null colour falls back to the default.
        return color != null ? color.argb : fallback;
    }

    private List draw(LayoutInput diagram, LayoutResult laid) {
        ObjectDiagram owner = this.owner;
        StyleSheet sheet = owner.styleSheet;
        DrawingBuilder builder = CanvasFactory.create("plantuml", diagram, laid);
        // Without overall bounds, the canvas spans the node boxes only.
        Bounds canvas = laid.bounds != null ? laid.bounds : ObjectDiagram.computeBounds(new ArrayList(laid.nodeBounds.values()));
        builder.add(new FillRectCommand(canvas, owner.defaults.background, 0.0F, 0));
        for (Object c : diagram.clusters) {
            owner.drawNode((ClusterNode) c, laid.clusterBounds, builder, sheet);
        }
        for (int i = 0; i < diagram.edges.size() && i < laid.edgeRoutes.size(); i++) {
            DeploymentRelation relation = (DeploymentRelation) diagram.edges.get(i);
            EdgeRoute route = (EdgeRoute) laid.edgeRoutes.get(i);
            List points = route.points;
            // Arrowheads need the two end points of a segment, so routes with fewer than two
            // points are not drawn at all.
            if (points.size() < 2) {
                continue;
            }
            int color = colorOr(relation.style.color, owner.defaults.edge);
            Float width = relation.style.width;
            builder.add(new StrokePathCommand(route.toPath(), new StrokeStyle(width != null ? width : 1.5F, relation.style.dash, 12), color, 1));
            Point2 first = (Point2) points.get(0);
            Point2 second = (Point2) points.get(1);
            Point2 last = (Point2) points.get(points.size() - 1);
            Point2 beforeLast = (Point2) points.get(points.size() - 2);
            // The head at the target end points along the last segment; the head at the source end
            // uses the first segment reversed.
            if (relation.arrow == ArrowDirection.ToOnly || relation.arrow == ArrowDirection.Both) {
                builder.add(ObjectDiagram.createArrow(beforeLast, last, color));
            }
            if (relation.arrow == ArrowDirection.FromOnly || relation.arrow == ArrowDirection.Both) {
                builder.add(ObjectDiagram.createArrow(second, first, color));
            }
            String label = DiagramLabel.textOf(relation.label);
            if (label != null && !label.isEmpty()) {
                // Index size / 2 picks the middle point: 3 points give index 1, and with 2 points
                // index 1 is the end point.
                Point2 middle = (Point2) points.get(points.size() / 2);
                // The label sits 4 above that point, with its bottom edge aligned there.
                builder.add(new TextShape(label, new Point2(middle.x, middle.y - 4.0F), owner.labelFont, owner.defaults.edgeText, null,
                        HAlign.Center, VerticalAlignment.Bottom, 5, 272));
            }
        }
        for (Object n : diagram.nodes) {
            DeploymentNode node = (DeploymentNode) n;
            Bounds bounds = (Bounds) MapUtils.lookup(node.id, laid.nodeBounds);
            if (bounds == null) {
                continue;
            }
            String nodeKind = (String) node.attributes.get("plantuml.object.kind");
            // The style is looked up by the object's kind attribute, such as "note" or "map"; with
            // no sheet or no kind there is no style.
            ObjectStyle style = sheet != null && nodeKind != null ? (ObjectStyle) sheet.styles.get(nodeKind) : null;
            boolean note = "note".equals(nodeKind);
            ElementDecoration decoration = node.decoration;
            // Notes take the secondary default colours unless their decoration sets one.
            int fill = colorOr(decoration.fill, note ? owner.defaults.secondaryFill : owner.defaults.fill);
            int stroke = colorOr(decoration.stroke, note ? owner.defaults.secondaryStroke : owner.defaults.stroke);
            int text = colorOr(decoration.text, note ? owner.defaults.secondaryText : owner.defaults.text);
            StrokeStyle line = new StrokeStyle(decoration.strokeWidth != null ? decoration.strokeWidth : 1.5F, null, 14);
            // The shadow is drawn first, offset 4 right and 4 down, so the shape covers all of it
            // except its edge.
            if (style != null && Boolean.TRUE.equals(style.shadowing)) {
                builder.add(new FillRectCommand(box(bounds.origin.x + 4.0F, bounds.origin.y + 4.0F, bounds.size.width, bounds.size.height),
                        owner.fillColor, note ? 2.0F : 4.0F, 2));
            }
            // Notes fall back to the label font and objects to the title font.
            TextStyle font = ObjectDiagram.resolveFont(style, note ? owner.labelFont : owner.titleFont);
            String title = ObjectDiagram.getTitle(node);
            if (note) {
                builder.add(new FillRectCommand(bounds, fill, 2.0F, 3));
                builder.add(new StrokeRectCommand(bounds, line, stroke, 2.0F, 4));
                float right = bounds.right();
                float top = bounds.origin.y;
                // Draws the folded corner: a 12 x 12 notch traced from the top edge down and
                // across to the right edge.
                List fold = CollectionUtils.listOf(new MoveTo(new Point2(right - 12.0F, top)), new LineTo(new Point2(right - 12.0F, top + 12.0F)),
                        new LineTo(new Point2(right, top + 12.0F)));
                builder.add(new StrokePathCommand(new PathShape(fold), new StrokeStyle(1.0F, null, 14), stroke, 5));
                // The text is inset 12 on each side, hence the width minus 24.
                builder.add(new TextShape(title, new Point2(bounds.origin.x + 12.0F, top + 10.0F), font, text, bounds.size.width - 24.0F,
                        HAlign.Start, VerticalAlignment.Top, 6, 256));
                continue;
            }
            builder.add(new FillRectCommand(bounds, fill, 4.0F, 3));
            builder.add(new StrokeRectCommand(bounds, line, stroke, 4.0F, 4));
            // The title is measured at the same wrap width it is drawn at, so a title that wraps
            // pushes the divider down.
            TextSize titleSize = owner.host.create(title, font, Float.valueOf(bounds.size.width - 24.0F));
            float titleBottom = bounds.origin.y + 8.0F + titleSize.height;
            builder.add(new TextShape(title, new Point2(bounds.origin.x + bounds.size.width / 2.0F, bounds.origin.y + 8.0F), font, text,
                    bounds.size.width - 24.0F, HAlign.Center, VerticalAlignment.Top, 6, 256));
            List members = ObjectDiagram.getMembers(node);
            // An object without members is just its title box, with no divider.
            if (members.isEmpty()) {
                continue;
            }
            // Worked: a box top of 0 and a title height of 16 give titleBottom 24, the divider at
            // 32 and the first row at 38; a row 14 high then moves the next row to 56.
            float dividerY = titleBottom + 8.0F;
            List divider = CollectionUtils.listOf(new MoveTo(new Point2(bounds.origin.x, dividerY)), new LineTo(new Point2(bounds.right(), dividerY)));
            builder.add(new StrokePathCommand(new PathShape(divider), new StrokeStyle(1.0F, null, 14), stroke, 5));
            float y = dividerY + 6.0F;
            for (Object member : members) {
                String row = (String) member;
                builder.add(new TextShape(row, new Point2(bounds.origin.x + 12.0F, y), owner.codeFont, text, bounds.size.width - 24.0F,
                        HAlign.Start, VerticalAlignment.Top, 6, 256));
                // Each row is measured at the drawing width, so wrapped rows take their full
                // height plus 4 of spacing.
                y += owner.host.create(row, owner.codeFont, Float.valueOf(bounds.size.width - 24.0F)).height + 4.0F;
            }
        }
        return builder.build();
    }
}
