/*
 * Lays out a tree IR as node boxes and link routes in one of two modes, then shifts everything so
 * no coordinate is negative; render separately turns the laid-out tree into draw commands. Every
 * pass walks the tree recursively through childrenOf and names nodes with idOf on a dot-separated
 * index path that starts at "0", so layout and render find the same keys as long as both walk the
 * same tree. Text measurement sets every box size, and the layout methods add to boxes and routes
 * collections passed down the recursion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out a tree IR ({@link PanelSource}: a root of {@link DiagramNode}, {@link TreeNode} or
 * {@link MindmapNode}). Mind map mode (the default): the root in the middle, its children to the
 * right or left ("plantuml.mindmap.side" / "plantuml.wbs.side" entries "id:left"), each subtree
 * stacked and centred on its parent, Bézier links. WBS mode (made with DiagramType.Wbs): the root on
 * top, its children in a row below, deeper levels listed downwards under their parent, right-angle
 * links. Node boxes are keyed by node id (a TreeNode, which has none, gets "tree:" + its path).
 */
public class PanelRenderer implements LayoutAlgorithm {
    public static final FontSpec FONT = new FontSpec("sans-serif", 12.0f, 12);
    public static final FontSpec ROOT_FONT = FontSpec.copy(FONT, null, 0.0f, 600, false, 11);
    /**
     * Margin added around all boxes when the drawing's bounds are computed.
     */
    public static final float MARGIN = 20f;

    public final ComponentFactory host;
    public final boolean wbs;

    public PanelRenderer(DiagramHost host) {
        this(host, DiagramType.Mindmap);
    }

    public PanelRenderer(DiagramHost host, DiagramType kind) {
        // Text is measured through a measurer built from the host rather than through the host
        // itself.
        this.host = PlantUmlPipelines.measurer(host);
        // Any type other than Wbs, null included, selects mind-map layout.
        this.wbs = kind == DiagramType.Wbs;
    }

    /** A tree node's id (TreeNode: "tree:" + path). */
    public static String idOf(Object node, String path) {
        // Node types are tried in this order; a node of none of these types also gets the path
        // key, e.g. path "0.2.1" gives "tree:0.2.1".
        if (node instanceof DiagramNode) {
            return ((DiagramNode) node).id;
        }
        if (node instanceof MindmapNode) {
            return ((MindmapNode) node).id;
        }
        if (node instanceof TreeNode && ((TreeNode) node).id != null) {
            // s6: a tree node with an id (Mermaid mindmap) is keyed by it, as its drawing looks it up
            return ((TreeNode) node).id;
        }
        return "tree:" + path;
    }

    public static String textOf(Object node) {
        if (node instanceof DiagramNode) {
            return ((DiagramNode) node).label.text;
        }
        if (node instanceof MindmapNode) {
            return ((MindmapNode) node).text;
        }
        if (node instanceof TreeNode) {
            return ((TreeNode) node).name;
        }
        // Unknown types fall back to String.valueOf, so a null node shows as "null".
        return String.valueOf(node);
    }

    public static List childrenOf(Object node) {
        if (node instanceof DiagramNode) {
            return ((DiagramNode) node).children;
        }
        if (node instanceof MindmapNode) {
            return ((MindmapNode) node).children;
        }
        if (node instanceof TreeNode) {
            return ((TreeNode) node).children;
        }
        // Unknown types count as leaves; a known node's own children list is returned as it is,
        // not copied.
        return Collections.emptyList();
    }

    /** The entries of a "||"-joined "key:value" setting as a map. */
    public static Map<String, String> entries(Object ir, String key) {
        Map<String, String> out = new LinkedHashMap<>();
        String v = PlantUmlPipelines.setting(ir, key);
        if (v != null) {
            // Example: "a:left||b||c:x:y||:z" gives a→left, b→true, c→x:y and ":z"→true. Empty
            // segments are skipped, and a later duplicate key overwrites the earlier one.
            for (String e : v.split("\\|\\|")) {
                int colon = e.indexOf(':');
                if (colon > 0) {
                    out.put(e.substring(0, colon), e.substring(colon + 1));
                } else if (!e.isEmpty()) {
                    out.put(e, "true");
                }
            }
        }
        return out;
    }

    private Size3 measure(Object node, boolean root) {
        // A wrap width of 240 goes to the measurer, and boxes get 20 horizontal and 12 vertical
        // padding with a floor of 40×28; e.g. text 100×14 gives 120×28.
        TextSize t = this.host.create(textOf(node), root ? ROOT_FONT : FONT, Float.valueOf(240f));
        return new Size3(Math.max(40f, t.width + 20f), Math.max(28f, t.height + 12f));
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        // The cast throws unless the IR is a PanelSource.
        PanelSource tree = (PanelSource) ir;
        Map boxes = new LinkedHashMap();
        List routes = new ArrayList();
        // A null root leaves both collections empty.
        if (tree.root != null) {
            if (this.wbs) {
                layoutWbs(tree, boxes, routes);
            } else {
                layoutMindmap(tree, boxes, routes);
            }
        }
        Bounds all = PlantUmlPipelines.boundsOf(boxes.values(), MARGIN);
        // When either edge is negative, both axes are shifted so the bounds start at (0, 0); e.g.
        // left -130 and top 10 move everything by (130, -10).
        if (all.left() < 0 || all.top() < 0) {
            // move everything so the drawing starts at the margin
            float dx = -all.left();
            float dy = -all.top();
            Map moved = new LinkedHashMap();
            for (Object e : boxes.entrySet()) {
                Map.Entry en = (Map.Entry) e;
                moved.put(en.getKey(), ((Bounds) en.getValue()).translate(dx, dy));
            }
            List movedRoutes = new ArrayList();
            for (Object r : routes) {
                EdgeRoute route = (EdgeRoute) r;
                List pts = new ArrayList();
                for (Object p : route.points) {
                    pts.add(new Point2(((Point2) p).x + dx, ((Point2) p).y + dy));
                }
                // Each route is rebuilt through EdgeRoute.withPoints with the shifted points
                // instead of being changed in place.
                movedRoutes.add(EdgeRoute.withPoints(route, pts));
            }
            boxes = moved;
            routes = movedRoutes;
            all = all.translate(dx, dy);
        }
        // Boxes keep insertion order, with the root first.
        return new LayoutResult(ir, boxes, routes, new LinkedHashMap(), all, 0L, null);
    }

    // ---- mind map -------------------------------------------------------------------------

    private void layoutMindmap(PanelSource tree, Map boxes, List routes) {
        // Side entries from both keys are merged, and a wbs entry overrides a mindmap entry for
        // the same id.
        Map<String, String> sides = entries(tree, "plantuml.mindmap.side");
        sides.putAll(entries(tree, "plantuml.wbs.side"));
        Object root = tree.root;
        // The root's path is "0", the same path render starts from, so its id matches between
        // layout and drawing.
        String rootId = idOf(root, "0");
        Size3 rs = measure(root, true);
        // The root's top-left corner is at (0, 0); everything else is placed relative to it and
        // shifted later if it lands at a negative coordinate.
        Bounds rootBox = new Bounds(new Point2(0f, 0f), rs);
        boxes.put(new NodeId(rootId), rootBox);
        List children = childrenOf(root);
        List<Object> right = new ArrayList<>();
        List<String> rightPaths = new ArrayList<>();
        List<Object> left = new ArrayList<>();
        List<String> leftPaths = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            Object c = children.get(i);
            String path = "0." + i;
            // Only the value "left" moves a child to the left; any other value, or no entry, puts
            // it on the right. Paths keep the original index, e.g. the third child is "0.2" even
            // if it is the only child on the left.
            if ("left".equals(sides.get(idOf(c, path)))) {
                left.add(c);
                leftPaths.add(path);
            } else {
                right.add(c);
                rightPaths.add(path);
            }
        }
        placeSide(right, rightPaths, rootId, rootBox, true, boxes, routes);
        placeSide(left, leftPaths, rootId, rootBox, false, boxes, routes);
    }

    /**
     * Height a subtree needs: the larger of the node's own box height and its children's subtree
     * heights stacked with gaps of 12, e.g. children of 28 and 40 give 80.
     */
    private float subtreeHeight(Object node, String path) {
        Size3 s = measure(node, false);
        List children = childrenOf(node);
        float sum = 0f;
        for (int i = 0; i < children.size(); i++) {
            sum += subtreeHeight(children.get(i), path + "." + i) + (i > 0 ? 12f : 0f);
        }
        return Math.max(s.height, sum);
    }

    /**
     * Stacks the nodes vertically, centred on the parent's centre, each in a band as tall as its
     * subtree, then recurses on the same side with each node as the parent.
     */
    private void placeSide(List<Object> nodes, List<String> paths, String parentId, Bounds parent, boolean toRight, Map boxes, List routes) {
        float total = 0f;
        float[] heights = new float[nodes.size()];
        for (int i = 0; i < nodes.size(); i++) {
            heights[i] = subtreeHeight(nodes.get(i), paths.get(i));
            total += heights[i] + (i > 0 ? 12f : 0f);
        }
        // Example: a parent centre of 14 and bands of 28 and 40 give a total of 80, so the stack
        // starts at y -26.
        float y = parent.centerY() - total / 2f;
        for (int i = 0; i < nodes.size(); i++) {
            Object node = nodes.get(i);
            String id = idOf(node, paths.get(i));
            Size3 s = measure(node, false);
            // Boxes sit 48 beyond the parent's edge; on the left the box's own width is
            // subtracted, so its right edge ends 48 short of the parent.
            float x = toRight ? parent.right() + 48f : parent.left() - 48f - s.width;
            // The box is centred vertically in its band, e.g. a band of 80 and a box of 28 put its
            // top 26 below the band's top.
            Bounds box = new Bounds(new Point2(x, y + heights[i] / 2f - s.height / 2f), s);
            boxes.put(new NodeId(id), box);
            Point2 from = new Point2(toRight ? parent.right() : parent.left(), parent.centerY());
            Point2 to = new Point2(toRight ? box.left() : box.right(), box.centerY());
            // The two inner points sit at the horizontal midpoint and form the link's control
            // points, and the route is marked Bezier.
            float mid = (from.x + to.x) / 2f;
            List pts = new ArrayList();
            pts.add(from);
            pts.add(new Point2(mid, from.y));
            pts.add(new Point2(mid, to.y));
            pts.add(to);
            routes.add(new EdgeRoute(parentId, id, pts, CurveKind.Bezier));
            List children = childrenOf(node);
            List<Object> kids = new ArrayList<>(children);
            List<String> kidPaths = new ArrayList<>();
            for (int k = 0; k < children.size(); k++) {
                kidPaths.add(paths.get(i) + "." + k);
            }
            placeSide(kids, kidPaths, id, box, toRight, boxes, routes);
            // Advances by the band plus the same 12 gap subtreeHeight counted, so neighbouring
            // subtrees do not overlap.
            y += heights[i] + 12f;
        }
    }

    // ---- WBS ------------------------------------------------------------------------------

    private void layoutWbs(PanelSource tree, Map boxes, List routes) {
        Object root = tree.root;
        String rootId = idOf(root, "0");
        Size3 rs = measure(root, true);
        List children = childrenOf(root);
        // widths of the level-1 columns
        float[] colWidths = new float[children.size()];
        float rowWidth = 0f;
        for (int i = 0; i < children.size(); i++) {
            // A column is as wide as its widest descendant, counting 20 for each level of
            // indentation.
            colWidths[i] = columnWidth(children.get(i), "0." + i, 0);
            // Columns are 24 apart, e.g. widths 100 and 80 give a row of 204.
            rowWidth += colWidths[i] + (i > 0 ? 24f : 0f);
        }
        // The wider of root and row sets the width, and both are centred on it; e.g. a root of 60
        // and a row of 204 put the root at x 72 and the row at x 0.
        float width = Math.max(rs.width, rowWidth);
        Bounds rootBox = new Bounds(new Point2(width / 2f - rs.width / 2f, 0f), rs);
        boxes.put(new NodeId(rootId), rootBox);
        float x = width / 2f - rowWidth / 2f;
        // The row of level-1 nodes starts 40 below the root.
        float rowY = rootBox.bottom() + 40f;
        for (int i = 0; i < children.size(); i++) {
            Object c = children.get(i);
            String path = "0." + i;
            String id = idOf(c, path);
            Size3 s = measure(c, false);
            Bounds box = new Bounds(new Point2(x, rowY), s);
            boxes.put(new NodeId(id), box);
            List pts = new ArrayList();
            float busY = rootBox.bottom() + 20f;
            pts.add(new Point2(rootBox.centerX(), rootBox.bottom()));
            pts.add(new Point2(rootBox.centerX(), busY));
            pts.add(new Point2(box.centerX(), busY));
            pts.add(new Point2(box.centerX(), box.top()));
            routes.add(new EdgeRoute(rootId, id, pts, CurveKind.Orthogonal));
            // A one-element array lets the recursive placeList move a single y cursor for the
            // whole column.
            float[] y = {box.bottom() + 12f};
            placeList(c, path, id, box, boxes, routes, y);
            // Advances by the full column width rather than the node's box width, so indented
            // descendants do not run into the next column.
            x += colWidths[i] + 24f;
        }
    }

    private float columnWidth(Object node, String path, int depth) {
        // Depth 0 is the level-1 node itself, and each deeper level adds 20, the same indent
        // placeList uses; e.g. a depth-2 node 80 wide needs 120.
        float w = measure(node, false).width + depth * 20f;
        List children = childrenOf(node);
        for (int i = 0; i < children.size(); i++) {
            w = Math.max(w, columnWidth(children.get(i), path + "." + i, depth + 1));
        }
        return w;
    }

    /** A node's descendants listed downwards, each level indented 20 from its parent. */
    private void placeList(Object node, String path, String id, Bounds box, Map boxes, List routes, float[] y) {
        List children = childrenOf(node);
        for (int i = 0; i < children.size(); i++) {
            Object c = children.get(i);
            String cp = path + "." + i;
            String cid = idOf(c, cp);
            Size3 s = measure(c, false);
            // Each child is indented 20 from its parent and placed at the shared cursor, so a
            // sibling comes after the previous sibling's whole subtree.
            Bounds cb = new Bounds(new Point2(box.left() + 20f, y[0]), s);
            boxes.put(new NodeId(cid), cb);
            List pts = new ArrayList();
            // The link drops from a point 10 inside the parent's left edge to the child's vertical
            // middle, then runs right to the child.
            pts.add(new Point2(box.left() + 10f, box.bottom()));
            pts.add(new Point2(box.left() + 10f, cb.centerY()));
            pts.add(new Point2(cb.left(), cb.centerY()));
            routes.add(new EdgeRoute(id, cid, pts, CurveKind.Orthogonal));
            // The cursor moves past this child before the recursion, so its descendants are listed
            // directly under it.
            y[0] = cb.bottom() + 12f;
            placeList(c, cp, cid, cb, boxes, routes, y);
        }
    }

    /**
     * The draw commands of a laid-out tree: background, links, then every node as a rounded box
     * coloured by depth (or its inline colour "…inlineColor" id:#rgb) with its text centred; a
     * boxless node ("…boxless" ids) is text with a line under it.
     */
    public static List render(PanelSource tree, LayoutResult laid, DiagramTheme theme, String family) {
        DrawingBuilder out = new DrawingBuilder();
        // Falls back to colours built from the theme's palette when the theme has no tree colours.
        TreeColors colors = theme.treeColors != null ? theme.treeColors : TreeColors.of(theme.colors);
        // The background covers the laid-out bounds, margin included.
        out.add(new FillRectCommand(laid.bounds, theme.background, 0f, 0));
        StrokeStyle link = new StrokeStyle(1.5f, null, "round", "round");
        for (Object r : laid.edgeRoutes) {
            out.add(new StrokePathCommand(((EdgeRoute) r).toPath(), link, colors.connector, 1));
        }
        // family selects the setting keys, e.g. "mindmap" reads "plantuml.mindmap.boxless".
        Map<String, String> boxless = entries(tree, "plantuml." + family + ".boxless");
        Map<String, String> inline = entries(tree, "plantuml." + family + ".inlineColor");
        if (tree.root != null) {
            // Starts at path "0" and depth 0 like the layout, so idOf produces the keys the boxes
            // were stored under.
            renderNode(tree.root, "0", 0, laid, colors, boxless, inline, out);
        }
        return out.build();
    }

    private static void renderNode(Object node, String path, int depth, LayoutResult laid, TreeColors colors, Map<String, String> boxless,
            Map<String, String> inline, DrawingBuilder out) {
        String id = idOf(node, path);
        // A node with no box in the layout is not drawn, but its children are still visited.
        Bounds box = laid.nodeBox(id);
        if (box != null) {
            // Only depth 0 uses the root font, as in the measure call, so the text fits the box
            // measured for it.
            FontSpec font = depth == 0 ? ROOT_FONT : FONT;
            if (boxless.containsKey(id)) {
                // A boxless node is drawn only as an underline along its box's bottom edge, with
                // no fill or border.
                out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(box.left(), box.bottom()),
                        new Point2(box.right(), box.bottom()))), new StrokeStyle(1.5f, null, "round", "round"), colors.connector, 2));
            } else {
                // An inline colour applies only to boxed nodes; when colorOf gives null, the depth
                // colour is used.
                Integer fill = PlantUmlPipelines.colorOf(inline.get(id));
                out.add(new FillRectCommand(box, fill != null ? fill : colors.level(depth), 6f, 2));
                out.add(new StrokeRectCommand(box, new StrokeStyle(1.0f, null, "butt", "miter"), colors.border, 6f, 3));
            }
            // The text is centred in the box and limited to the box width minus 8.
            out.add(new TextShape(textOf(node), box.center(), font, colors.text, Float.valueOf(box.width() - 8f), HAlign.Center,
                    VerticalAlignment.Middle, 4, 0f));
        }
        List children = childrenOf(node);
        // Children get the next path index and depth + 1, the same path scheme the layout used.
        for (int i = 0; i < children.size(); i++) {
            renderNode(children.get(i), path + "." + i, depth + 1, laid, colors, boxless, inline, out);
        }
    }
}
