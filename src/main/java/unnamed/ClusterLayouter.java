/*
 * Computes cluster boxes bottom up. layoutCluster first recurses into nested clusters, then unions
 * their padded boxes with the member node boxes, then adds padding and room for the title. Each
 * cluster's box is written into out.
 */
package unnamed;

import java.util.Map;

/**
 * Boxes of a graph's clusters (subgraphs): a cluster's box encloses its member nodes and its
 * nested clusters (laid out first), padded by 12 and with room above for its title.
 */
public final class ClusterLayouter {
    private ClusterLayouter() {
    }

    /**
     * Lays out cluster and its nested clusters into out (NodeId -> Bounds) from the node boxes;
     * answers its box, or null when it holds nothing laid out.
     */
    public static Bounds layoutCluster(ClusterNode cluster, Map nodeBounds, Map out, ComponentFactory measurer, FontSpec font) {
        // box stays null until something is found. A cluster with no laid-out members or children
        // returns null and writes nothing.
        Bounds box = null;
        for (Object child : cluster.children) {
            Bounds b = layoutCluster((ClusterNode) child, nodeBounds, out, measurer, font);
            if (b != null) {
                box = box == null ? b : box.union(b);
            }
        }
        for (String id : cluster.memberIdStrings()) {
            Bounds b = (Bounds) nodeBounds.get(new NodeId(id));
            if (b != null) {
                box = box == null ? b : box.union(b);
            }
        }
        if (box == null) {
            return null;
        }
        String title = DiagramLabel.textOf(cluster.label);
        float titleHeight = 0f;
        float titleWidth = 0f;
        if (title != null && !title.isEmpty()) {
            // Falls back to DiagramTextMeasurer and FontSpec.DEFAULT when none is given; an empty
            // title takes no room.
            DiagramHost host = measurer != null ? measurer : DiagramTextMeasurer.INSTANCE;
            TextSize size = host.create(title, font != null ? font : FontSpec.DEFAULT, null);
            titleHeight = size.height;
            titleWidth = size.width;
        }
        float left = box.left() - 12f;
        // Widens the box for the title: a box from 100 to 200 with a title 120 wide gives left 88
        // and right max(212, 224) = 224.
        float right = Math.max(box.right() + 12f, left + titleWidth + 16f);
        // The top moves up by 12 plus the title height plus 6: top 50 with a title 14 high gives
        // 18.
        Bounds padded = Bounds.fromLTRB(left, box.top() - 12f - (titleHeight > 0 ? titleHeight + 6f : 0f), right, box.bottom() + 12f);
        out.put(new NodeId(cluster.id), padded);
        return padded;
    }
}
