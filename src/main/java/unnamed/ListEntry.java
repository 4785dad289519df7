/*
 * Holds one list entry's node id, child blocks and task state, all fixed at construction.
 */
package unnamed;

import java.util.List;

/** One item of a list block: its child blocks; a task item has a checkbox (checked). */
public class ListEntry {
    public final NodeId id;
    public final List children;
    public final boolean isTask;
    public final boolean checked;

    public ListEntry(NodeId id, List children, boolean isTask, boolean checked) {
        this.id = id;
        this.children = children;
        this.isTask = isTask;
        this.checked = checked;
    }
}
