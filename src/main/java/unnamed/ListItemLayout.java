package unnamed;

import java.util.List;

/** One laid-out list item: its marker text (bullet, number, or empty for a task with a checkbox) and child blocks. */
public class ListItemLayout extends LayoutItem {
    public final String marker;
    public final boolean task;
    public final boolean checked;
    public final List children;

    public ListItemLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, String marker, boolean task, boolean checked, List children) {
        super(id, bounds, contentBounds);
        this.marker = marker;
        this.task = task;
        this.checked = checked;
        this.children = children;
    }
}
