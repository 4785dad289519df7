/*
 * Compares two Bounds candidates first by obstacle cost, then by the squared distance from each
 * box's centre to the route's midpoint, to pick the best label placement.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders label candidate boxes (kind 1, ArchiMate diagram) for minWithOrNull: less overlap with
 * the obstacles first ({@link ObstacleCost}), then the box whose centre is nearer the route's
 * midpoint; equal ones keep their order.
 */
public final class LabelCandidateComparator implements Comparator {
    public final ObstacleCost cost;
    public final ArchimateDiagram diagram;
    public final EdgeRoute route;
    public final int kind;

    public LabelCandidateComparator(ObstacleCost cost, ArchimateDiagram diagram, EdgeRoute route, int kind) {
        this.cost = cost;
        this.diagram = diagram;
        this.route = route;
        this.kind = kind;
    }

    private float distance(Bounds box, Point2 middle) {
        float dx = (box.origin.x + box.right()) / 2f - middle.x;
        float dy = (box.origin.y + box.bottom()) / 2f - middle.y;
        // The squared distance is enough for ordering and needs no square root. For example, a
        // centre at (3,4) with the midpoint at (0,0) gives 25.
        return dx * dx + dy * dy;
    }

    @Override
    public int compare(Object a, Object b) {
        Bounds first = (Bounds) a;
        Bounds second = (Bounds) b;
        // costOf runs on both boxes in every comparison, so a minimum search over n candidates
        // makes about 2n cost calls.
        int byCost = Float.compare(this.cost.costOf(first), this.cost.costOf(second));
        if (byCost != 0) {
            return byCost;
        }
        // The midpoint is computed only when costs tie, and again on every such tie.
        Point2 middle = ArchimateDiagram.edgeMidpoint(this.route);
        return Float.compare(distance(first, middle), distance(second, middle));
    }
}
