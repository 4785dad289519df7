/*
 * One tab's id, title and child list, stored as given without copying.
 */
package unnamed;

import java.util.List;

/** One tab: its title and child blocks. */
public class TabEntry {
    public final NodeId id;
    public final String title;
    public final List children;

    public TabEntry(NodeId id, String title, List children) {
        this.id = id;
        this.title = title;
        this.children = children;
    }
}
