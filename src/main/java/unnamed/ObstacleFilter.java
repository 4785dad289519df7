/*
 * Tests a candidate Bounds against each obstacle with C4Diagram.overlaps and stops at the first
 * hit; invoke returns the boolean boxed for Function1.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A label-placement test (kind 1, C4 diagram): true when a candidate box overlaps none of the
 * obstacle boxes (touching is no overlap, see {@link C4Diagram#overlaps}).
 */
public final class ObstacleFilter implements Function1 {
    public final List obstacles;
    public final C4Diagram diagram;
    public final int kind;

    public ObstacleFilter(List obstacles, C4Diagram diagram, int kind) {
        this.obstacles = obstacles;
        this.diagram = diagram;
        this.kind = kind;
    }

    public boolean isFree(Bounds candidate) {
        // With an empty obstacle list the loop never runs, so every candidate counts as free.
        for (Object obstacle : this.obstacles) {
            if (C4Diagram.overlaps(this.diagram, candidate, (Bounds) obstacle)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object invoke(Object candidate) {
        return isFree((Bounds) candidate);
    }
}
