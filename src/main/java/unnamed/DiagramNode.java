/*
 * Immutable tree-IR node holding an id, a TextLabel and its ordered children, with a child list
 * that is never null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A node of a tree IR (PlantUML mindmap and WBS): id, label and children in order. */
public class DiagramNode implements PanelTitle {
    public final String id;
    public final TextLabel label;
    public final List children;

    public DiagramNode(String id, TextLabel label, List children) {
        this.id = id;
        this.label = label;
        // A null child list becomes an empty one, so traversals and toString need no null checks.
        this.children = children != null ? children : Collections.emptyList();
    }

    @Override
    public String toString() {
        return "TreeNode(" + this.id + ", " + this.label.text + ", " + this.children + ")";
    }
}
