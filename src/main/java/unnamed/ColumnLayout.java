package unnamed;

import java.util.List;

/** One laid-out column of a columns block. */
public class ColumnLayout extends LayoutItem {
    public final String title;
    public final List children;

    public ColumnLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, String title, List children) {
        super(id, bounds, contentBounds);
        this.title = title;
        this.children = children;
    }
}
