/*
 * Sorts nodes by the neighbour-position sum divided by the neighbour count, both looked up per
 * node in the maps. The original position serves as the fallback value and as the tie-breaker.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders a layer's nodes (NodeKeys) by barycenter, by kind: 0 the mean position of a node's
 * neighbours in the fixed layer (sums / counts); a node with no neighbour keeps its own original
 * position as its barycenter; equal barycenters keep the original order.
 */
public final class BarycenterComparator implements Comparator<Object> {
    public final Map<?, ?> counts;
    public final Map<?, ?> originalPositions;
    public final Map<?, ?> sums;
    public final int kind;

    public BarycenterComparator(Map<?, ?> counts, Map<?, ?> originalPositions, Map<?, ?> sums, int kind) {
        this.counts = counts;
        this.originalPositions = originalPositions;
        this.sums = sums;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 0) {
            // Only kind 0 is handled; any other kind throws on the first comparison.
            throw new IllegalStateException("BarycenterComparator kind " + kind);
        }
        int byCenter = Double.compare(barycenter(a), barycenter(b));
        return byCenter != 0 ? byCenter : Double.compare(position(a), position(b));
    }

    private double barycenter(Object node) {
        Object count = counts.get(node);
        // A missing or non-numeric count counts as 0, which selects the position fallback.
        int n = count instanceof Number ? ((Number) count).intValue() : 0;
        if (n <= 0) {
            return position(node);
        }
        Object sum = sums.get(node);
        // Example: a sum of 7 with a count of 2 gives 3.5; a missing sum with a count of 2 gives
        // 0.
        return (sum instanceof Number ? ((Number) sum).doubleValue() : 0.0) / n;
    }

    private double position(Object node) {
        Object position = originalPositions.get(node);
        // A node with no recorded position gets Double.MAX_VALUE, so it sorts last wherever its
        // position is used.
        return position instanceof Number ? ((Number) position).doubleValue() : Double.MAX_VALUE;
    }
}
