/*
 * Layout result for a definition body. LayoutItem keeps the id and the two rectangles, and this
 * class adds the source body and its laid-out children list.
 */
package unnamed;

import java.util.List;

/** A laid-out definition body (its child blocks, indented). */
public class DefinitionBodyLayout extends LayoutItem {
    public final DefinitionBody body;
    public final List children;

    public DefinitionBodyLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, DefinitionBody body, List children) {
        super(id, bounds, contentBounds);
        this.body = body;
        this.children = children;
    }
}
