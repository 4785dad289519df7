/*
 * Static helpers over LayoutState.nodesByRank, a map from rank number to the ordered NodeIds in
 * that rank. totalCost counts crossings with a pairwise test for each adjacent rank pair. sweep
 * replaces one rank's list in that map, so later totalCost calls see the new order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Crossing reduction for the layered layout: the number of edge crossings between adjacent ranks
 * and a barycentre sweep that reorders one rank by the positions of its neighbours in another.
 * Edges are (from, to) NodeId pairs; the layout state keeps ranks and the nodes of each rank in
 * order.
 */
public final class LayerOrdering {
    private LayerOrdering() {
    }

    /** Crossings between every pair of adjacent ranks 0..maxRank (edges spanning more ranks are not counted). */
    public static int totalCost(List graph, LayoutState state, int maxRank) {
        Map ranks = (Map) state.ranks;
        Map nodesByRank = (Map) state.nodesByRank;
        int total = 0;
        // Looping r below maxRank covers the pairs (0,1) through (maxRank-1, maxRank); a maxRank
        // of 0 gives no pairs and a cost of 0.
        for (int r = 0; r < maxRank; r++) {
            Map<NodeId, Integer> upper = positions((List) nodesByRank.get(r));
            Map<NodeId, Integer> lower = positions((List) nodesByRank.get(r + 1));
            List<int[]> segs = new ArrayList<>();
            for (Object o : graph) {
                Pair p = (Pair) o;
                NodeId a = (NodeId) p.first, b = (NodeId) p.second;
                // An edge counts whichever way it is stored, so an edge from the lower rank to the
                // upper one is flipped into (upper position, lower position).
                Integer ua = upper.get(a), lb = lower.get(b);
                if (ua != null && lb != null) {
                    segs.add(new int[]{ua, lb});
                    continue;
                }
                Integer ub = upper.get(b), la = lower.get(a);
                if (ub != null && la != null) {
                    segs.add(new int[]{ub, la});
                }
            }
            for (int i = 0; i < segs.size(); i++) {
                for (int j = i + 1; j < segs.size(); j++) {
                    int[] s = segs.get(i), t = segs.get(j);
                    // Two segments cross when their order flips between ranks. Positions (0,1) and
                    // (1,0) give (0-1)*(1-0) = -1, which counts as a crossing; a shared endpoint
                    // gives a product of 0 and does not count. Each rank pair costs time quadratic
                    // in its segment count.
                    if ((s[0] - t[0]) * (s[1] - t[1]) < 0) {
                        total++;
                    }
                }
            }
        }
        return total;
    }

    /**
     * Reorders the nodes of rank by the mean position of their neighbours in fixedRank; nodes with
     * no such neighbour keep their place, and ties keep their order.
     */
    public static void sweep(int rank, int fixedRank, List graph, LayoutState state) {
        Map nodesByRank = (Map) state.nodesByRank;
        List current = (List) nodesByRank.get(rank);
        List fixed = (List) nodesByRank.get(fixedRank);
        // A missing rank, or one with fewer than two nodes, leaves the map untouched.
        if (current == null || fixed == null || current.size() < 2) {
            return;
        }
        Map<NodeId, Integer> fixedPos = positions(fixed);
        Map<NodeId, Integer> currentPos = positions(current);
        Map<NodeId, float[]> sums = new HashMap<>();
        for (Object o : graph) {
            Pair p = (Pair) o;
            NodeId a = (NodeId) p.first, b = (NodeId) p.second;
            // Only edges linking the current and fixed ranks contribute; each one adds the
            // fixed-side position to its node's sum and count.
            if (currentPos.containsKey(a) && fixedPos.containsKey(b)) {
                add(sums, a, fixedPos.get(b));
            } else if (currentPos.containsKey(b) && fixedPos.containsKey(a)) {
                add(sums, b, fixedPos.get(a));
            }
        }
        List<Object[]> keyed = new ArrayList<>();
        for (int i = 0; i < current.size(); i++) {
            NodeId id = (NodeId) current.get(i);
            float[] s = sums.get(id);
            // A node with no neighbour in the fixed rank uses its own index as its key. For
            // example, a node at index 2 between neighbours keyed 0.5 and 3 ends up between them.
            float key = s == null ? i : s[0] / s[1];
            keyed.add(new Object[]{id, key, i});
        }
        // Ties break on the original index, so equal barycentres keep their previous relative
        // order.
        keyed.sort((x, y) -> {
            int c = Float.compare((Float) x[1], (Float) y[1]);
            return c != 0 ? c : Integer.compare((Integer) x[2], (Integer) y[2]);
        });
        List reordered = new ArrayList();
        for (Object[] k : keyed) {
            reordered.add(k[0]);
        }
        // A new list replaces the rank's entry, so the map must be mutable; anyone holding the old
        // list still sees the old order.
        nodesByRank.put(rank, reordered);
    }

    private static void add(Map<NodeId, float[]> sums, NodeId id, int pos) {
        // Each node's float[2] holds the position sum and the neighbour count, so its mean is
        // s[0]/s[1].
        float[] s = sums.computeIfAbsent(id, k -> new float[2]);
        s[0] += pos;
        s[1] += 1;
    }

    private static Map<NodeId, Integer> positions(List nodes) {
        Map<NodeId, Integer> out = new HashMap<>();
        if (nodes != null) {
            for (int i = 0; i < nodes.size(); i++) {
                // If a NodeId appears twice in a rank, the later index overwrites the earlier one.
                out.put((NodeId) nodes.get(i), i);
            }
        }
        return out;
    }
}
