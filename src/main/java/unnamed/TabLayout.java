/*
 * A laid-out tab: LayoutItem's id and boxes, plus the tab's title and its children list, kept as
 * given.
 */
package unnamed;

import java.util.List;

/** One laid-out tab (all tabs share the area under the strip). */
public class TabLayout extends LayoutItem {
    public final String title;
    public final List children;

    public TabLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, String title, List children) {
        super(id, bounds, contentBounds);
        this.title = title;
        this.children = children;
    }
}
