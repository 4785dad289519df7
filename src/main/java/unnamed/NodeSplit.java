/*
 * Carries three lists of math nodes around an edit; the constructor stores the given lists by
 * reference, so later changes to them show through.
 */
package unnamed;

import java.util.List;

/** Math nodes split around an edit: before it, touching it (middle), after it. */
public final class NodeSplit {
    public final List<Node> before;
    public final List<Node> middle;
    public final List<Node> after;

    public NodeSplit(List before, List middle, List after) {
        this.before = before;
        this.middle = middle;
        this.after = after;
    }
}
