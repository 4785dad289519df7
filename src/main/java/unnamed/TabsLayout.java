/*
 * A positioned tabs block: LayoutItem geometry plus the source TabsBlock and the per-tab layouts,
 * kept as given.
 */
package unnamed;

import java.util.List;

/** A laid-out tabs block: a 36px strip over the tallest tab. */
public class TabsLayout extends LayoutItem {
    public final TabsBlock block;
    public final List tabs;

    public TabsLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, TabsBlock block, List tabs) {
        super(id, bounds, contentBounds);
        this.block = block;
        this.tabs = tabs;
    }
}
