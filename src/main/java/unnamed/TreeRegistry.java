package unnamed;

import java.util.ArrayList;

/**
 * The bring-into-view request nodes (TreeItemListener) registered with one {@link ListenerHost},
 * in attach order.
 */
public final class TreeRegistry extends ArrayList<TreeItemListener> {
}
