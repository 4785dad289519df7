/*
 * Base for math nodes that hold an ordered list of child nodes; the list given to the constructor
 * is stored as is, not copied.
 */
package unnamed;

import java.util.List;

/** A row of math nodes as the Kotlin helpers name it; GroupNode is one (children are the same list). */
public abstract class RowNode extends MathNode {
    public final List<MathNode> children;

    protected RowNode(List children) {
        this.children = children;
    }
}
