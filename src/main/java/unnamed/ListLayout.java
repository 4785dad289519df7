/*
 * A layout item for a list: the base class keeps the id and both bounds, and this class adds the
 * source list block and its laid-out item groups.
 */
package unnamed;

import java.util.List;

/** A laid-out list (LayoutListItemGroup each). */
public class ListLayout extends LayoutItem {
    public final ListBlock list;
    public final List items;

    public ListLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, ListBlock list, List items) {
        super(id, bounds, contentBounds);
        this.list = list;
        this.items = items;
    }
}
