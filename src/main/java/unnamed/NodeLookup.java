package unnamed;

/** The layout node of a node reference. */
public final class NodeLookup {
    private NodeLookup() {
    }

    public static LayoutTreeNode layoutNodeOf(LayoutNodeRef ref) {
        return ref.layoutNode;
    }
}
