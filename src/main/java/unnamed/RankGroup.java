/*
 * Immutable holder for one DOT rank constraint with a readable toString; it does not override
 * equals, so two groups with the same contents are not equal.
 */
package unnamed;

import java.util.List;

/** A DOT rank constraint: the rank kind (same, min, max, source, sink) and the ids of the nodes it holds. */
public final class RankGroup {
    public final String kind;
    public final List nodeIds;

    public RankGroup(String kind, List nodeIds) {
        this.kind = kind;
        this.nodeIds = nodeIds;
    }

    @Override
    public String toString() {
        return "RankGroup(kind=" + kind + ", nodeIds=" + nodeIds + ")";
    }
}
