/*
 * Block holding a tab set. getItems returns the same tabs list typed as TabEntry without any
 * check, so every element must be a TabEntry.
 */
package unnamed;

import java.util.ArrayList;

/** Tabbed content: a tab strip over the selected tab's blocks (TabEntry each). */
public class TabsBlock extends BlockBase implements TabGroup {
    public final ArrayList tabs;

    public TabsBlock(NodeId id, ArrayList tabs) {
        super(id);
        this.tabs = tabs;
    }

    /** The tabs (TabEntry each), as UtilityHelpers.tabGroupView reads them. (uh3) */
    @Override
    @SuppressWarnings("unchecked")
    public java.util.List<TabEntry> getItems() {
        return tabs;
    }
}
