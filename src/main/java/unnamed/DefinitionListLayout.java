/*
 * Layout result for a whole definition list. It keeps the render-model block and the list of
 * laid-out items on top of LayoutItem's id and rectangles.
 */
package unnamed;

import java.util.List;

/** A laid-out definition list (terms and bodies in order). */
public class DefinitionListLayout extends LayoutItem {
    public final DefinitionListBlock definitions;
    public final List items;

    public DefinitionListLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, DefinitionListBlock definitions, List items) {
        super(id, bounds, contentBounds);
        this.definitions = definitions;
        this.items = items;
    }
}
