/*
 * Holds the inputs of a grouped layout, plus static helpers that place cluster boxes and draw
 * edges. layoutChild takes node boxes that are already placed and walks the cluster tree top-down:
 * it wraps each cluster around its members, or fills the parent's box when no member is placed,
 * always clamped inside the parent; itemsOf supplies the members. nodeName gives the text a node
 * is keyed and measured under. cornerOf and arrowHead give an edge's aim point and the head drawn
 * at its end. sizes and nodeSizes are the same map object, so a change through one shows in the
 * other.
 */
package unnamed;

import java.util.HashMap;

/**
 * A grouped (C4-style) layout: node sizes by id, the size of nodes without one, and the colour
 * it is configured with.
 */
public final class GroupLayout {
    public final HashMap sizes;
    public final Size2 defaultSize;
    public final ColorValue config;
    /** The colours and the edge-label font the grouped layout's edges are drawn with (diag3). */
    public final DiagramSettings settings;
    public final FontSpec labelFont;
    /** The node sizes under the name the node-measuring step uses (the same map as sizes; dr3a). */
    public final HashMap nodeSizes;
    /** The font node labels are measured in, and the measurer (dr3a). */
    public FontSpec font = new FontSpec("sans-serif", 12.0F, 400, false);
    public LabelMeasurer measurer = DiagramTextMeasurer.INSTANCE;

    public GroupLayout(HashMap sizes, Size2 defaultSize, ColorValue config) {
        // The short constructor leaves settings null and uses a sans-serif label font of size 11.
        this(sizes, defaultSize, config, null, new FontSpec("sans-serif", 11.0F, 12));
    }

    /** With the edge colours and label font (diag3). */
    public GroupLayout(HashMap sizes, Size2 defaultSize, ColorValue config, DiagramSettings settings, FontSpec labelFont) {
        this.sizes = sizes;
        this.nodeSizes = sizes;
        this.defaultSize = defaultSize;
        this.config = config;
        this.settings = settings;
        this.labelFont = labelFont;
    }

    /** A cluster's member ids as NodeIds (members may be stored as NodeId or String). (diag3) */
    public static java.util.List itemsOf(C4Element cluster) {
        // Anything other than a ClusterNode has no members and yields an empty list.
        java.util.List members = cluster instanceof ClusterNode ? ((ClusterNode) cluster).members : java.util.Collections.emptyList();
        java.util.ArrayList out = new java.util.ArrayList(members.size());
        for (Object m : members) {
            // Members that are already NodeIds pass through; any other value becomes a NodeId of
            // its String.valueOf text.
            out.add(m instanceof NodeId ? m : new NodeId(String.valueOf(m)));
        }
        return out;
    }

    /** The name a node is shown under (its label text, else its id): the column key. (diag3) */
    public static String nodeName(C4Node node) {
        String text = DiagramLabel.textOf(node.label);
        // A label that is null or only whitespace falls back to the node's id.
        return text != null && !text.trim().isEmpty() ? text : node.id;
    }

    /** A node's label text as measured (its shown name: label text, else its id; dr3a). */
    public static String labelOf(C4Node node) {
        return nodeName(node);
    }

    /** The centre point of a box: where edges between boxes are aimed. (diag3) */
    public static Point2 cornerOf(Rect2 bounds) {
        return bounds.center();
    }

    /**
     * Places a nested cluster inside its parent's box: around the boxes of its members already
     * placed (with a 12 inset and a 24 header), else as the parent's box inset by 12 below the
     * parent's header; clamped into the parent. Writes the box into clusterBounds and recurses
     * into the nested clusters. (diag3)
     */
    public static void layoutChild(C4Element child, java.util.Map nodeBounds, java.util.Map clusterBounds, Rect2 parent) {
        Bounds box = null;
        // The placed boxes of the members are unioned; members with no box in nodeBounds are
        // skipped.
        for (Object id : itemsOf(child)) {
            Object placed = MapUtils.lookup(((NodeId) id).id, nodeBounds);
            if (placed instanceof Bounds) {
                box = box == null ? (Bounds) placed : box.union((Bounds) placed);
            }
        }
        float left;
        float top;
        float right;
        float bottom;
        // For example, members spanning left 100, top 100, right 200, bottom 150 give a box of 88,
        // 64, 212, 162: an inset of 12 on every side, plus 24 more on top for the header.
        if (box != null) {
            left = box.left() - 12.0F;
            top = box.top() - 12.0F - 24.0F;
            right = box.right() + 12.0F;
            bottom = box.bottom() + 12.0F;
        } else {
            // With no placed member, the cluster fills its parent, inset 12 on the sides and
            // bottom and 34 at the top to clear the parent's header.
            left = parent.left() + 12.0F;
            top = parent.top() + 34.0F;
            right = parent.right() - 12.0F;
            bottom = parent.bottom() - 12.0F;
        }
        // Clamping keeps the box inside the parent. Because right and bottom are never less than
        // left and top, width and height stay at least 0 even when the member box lies outside the
        // parent.
        left = Math.max(left, parent.left());
        top = Math.max(top, parent.top());
        right = Math.max(left, Math.min(right, parent.right()));
        bottom = Math.max(top, Math.min(bottom, parent.bottom()));
        Rect2 bounds = new Rect2(new Point2(left, top), new Size2(right - left, bottom - top));
        clusterBounds.put(new NodeId(child.id), bounds);
        // Children are placed only after this box is stored, and they take it as their parent, so
        // each level is clamped inside the one above.
        for (Object nested : child.children) {
            layoutChild((C4Element) nested, nodeBounds, clusterBounds, bounds);
        }
    }

    /** A filled arrowhead at tip pointing away from from: 10 deep, 8 wide. (diag3) */
    public static FillPathCommand arrowHead(Point2 from, Point2 tip, int color) {
        float dx = tip.x - from.x;
        float dy = tip.y - from.y;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // The 0.001 floor avoids dividing by zero when from and tip coincide; the head then
        // collapses onto the tip point.
        if (length < 0.001F) {
            length = 0.001F;
        }
        float ux = dx / length;
        float uy = dy / length;
        // The base sits 10 back from the tip along the edge, and the perpendicular (px, py) of
        // length 4 spreads it to 8 wide. For example, from (0,0) to a tip at (10,0) gives a base
        // at (0,0) and corners at (0,4) and (0,-4).
        float baseX = tip.x - ux * 10.0F;
        float baseY = tip.y - uy * 10.0F;
        float px = -uy * 4.0F;
        float py = ux * 4.0F;
        java.util.List segments = java.util.Arrays.asList(new MoveTo(tip), new LineTo(new Point2(baseX + px, baseY + py)),
                new LineTo(new Point2(baseX - px, baseY - py)), ClosePath.INSTANCE);
        return new FillPathCommand(new PathShape(segments), color, 3);
    }
}
