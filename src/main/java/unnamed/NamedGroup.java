/*
 * Labelled group tied to an owner; its children list starts with one empty ArrayList as its only
 * element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NamedGroup {
    public final GroupOwner owner;
    public final String label;
    public final ArrayList children;

    public NamedGroup(GroupOwner owner, String label) {
        this.owner = owner;
        this.label = label;
        this.children = CollectionUtils.mutableListOf(new List[]{new ArrayList()});
    }
}
