/*
 * Immutable tree node with an id, name, optional description, kind and child list. The int-taking
 * constructor and the static copy take a bitmask choosing which parameters fall back to defaults;
 * copy always keeps the id. equals compares every field, kind by reference, and hashCode folds
 * them with multiplier 31.
 */
package unnamed;

import java.util.List;

public final class StateNode {
    public final String id;

    public final String name;

    public final String description;

    public final NodeKind kind;

    public final List children;

    public StateNode(String id, String name, String description, NodeKind kind, List children) {
        // id, name and kind are required; description may be null, and children is not checked
        // here.
        id.getClass();
        name.getClass();
        kind.getClass();
        this.id = id;
        this.name = name;
        this.description = description;
        this.kind = kind;
        this.children = children;
    }

    public StateNode(String str, String str2, String str3, NodeKind nodeKind, int i) {
        // Bit 4 turns the description into null and children always start as EmptyList; with i = 4
        // the node has no description even when str3 is given.
        this(str, str2, (i & 4) != 0 ? null : str3, nodeKind, EmptyList.INSTANCE);
    }

    /**
     * Set bits 2, 4, 8 and 16 keep the node's name, description, kind and children; a clear bit
     * takes the argument. With i = 18 (2 | 16), name and children are kept and description and
     * kind come from the call. No bit is tested for id.
     */
    public static StateNode copy(StateNode node, String str, String str2, NodeKind nodeKind, List list, int i) {
        String str3 = node.id;
        if ((i & 2) != 0) {
            str = node.name;
        }
        String str4 = str;
        if ((i & 4) != 0) {
            str2 = node.description;
        }
        String str5 = str2;
        if ((i & 8) != 0) {
            nodeKind = node.kind;
        }
        NodeKind nodeKind2 = nodeKind;
        if ((i & 16) != 0) {
            list = node.children;
        }
        List list2 = list;
        // Checked after merging, so a null argument only fails when its bit is clear; description
        // is never checked.
        str3.getClass();
        str4.getClass();
        nodeKind2.getClass();
        list2.getClass();
        return new StateNode(str3, str4, str5, nodeKind2, list2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateNode)) {
            return false;
        }
        StateNode stateNode = (StateNode) obj;
        if (!CoroutineUtils.areEqual(this.id, stateNode.id)) {
            return false;
        }
        if (!CoroutineUtils.areEqual(this.name, stateNode.name)) {
            return false;
        }
        if (!CoroutineUtils.areEqual(this.description, stateNode.description)) {
            return false;
        }
        if (this.kind != stateNode.kind) {
            return false;
        }
        return CoroutineUtils.areEqual(this.children, stateNode.children);
    }

    @Override
    public final int hashCode() {
        int hash = MapUtils.mixHash(this.id.hashCode() * 31, 31, this.name);
        // A null description adds 0 to the hash.
        String str = this.description;
        return this.children.hashCode() + ((this.kind.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        return MapUtils.finish(MapUtils.builder("StateNode(id=", IdFormatter.format(this.id), ", name=", this.name, ", description=")
                .append(this.description).append(", kind=").append(this.kind).append(", children="), this.children, ")");
    }
}
