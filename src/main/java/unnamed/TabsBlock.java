package unnamed;

import java.util.ArrayList;

/** Tabbed content: a tab strip over the selected tab's blocks (TabEntry each). */
public class TabsBlock extends BlockBase {
    public final ArrayList tabs;

    public TabsBlock(NodeId id, ArrayList tabs) {
        super(id);
        this.tabs = tabs;
    }
}
