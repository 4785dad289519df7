/*
 * Scores a candidate Bounds by summing, over every obstacle, the area it shares with the
 * candidate; overlapping obstacles are each counted separately. invoke adapts this to Function1
 * and returns a boxed Float.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A label-placement cost (kind 0, ArchiMate diagram): the total area a candidate box shares with
 * the obstacle boxes (node boxes and labels placed before); 0 for a free spot.
 */
public final class ObstacleCost implements Function1 {
    public final List obstacles;
    public final ArchimateDiagram diagram;
    public final int kind;

    public ObstacleCost(List obstacles, ArchimateDiagram diagram, int kind) {
        this.obstacles = obstacles;
        this.diagram = diagram;
        this.kind = kind;
    }

    public float costOf(Bounds candidate) {
        float total = 0f;
        for (Object item : this.obstacles) {
            Bounds o = (Bounds) item;
            // Overlap width is the smaller right edge minus the larger left edge; it is zero or
            // negative when the boxes miss or only touch.
            float w = Math.min(candidate.right(), o.right()) - Math.max(candidate.origin.x, o.origin.x);
            float h = Math.min(candidate.bottom(), o.bottom()) - Math.max(candidate.origin.y, o.origin.y);
            // Example: a candidate spanning 0..10 by 0..10 and an obstacle spanning 5..15 by 8..20
            // give w 5 and h 2, adding 10 to the total.
            if (w > 0f && h > 0f) {
                total += w * h;
            }
        }
        return total;
    }

    @Override
    public Object invoke(Object candidate) {
        return costOf((Bounds) candidate);
    }
}
