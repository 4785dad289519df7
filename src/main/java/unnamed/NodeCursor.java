/*
 * Walks a NodeList by position and names each child by its decimal index. nextIndex moves a cursor
 * from -1 up to size-1 and then keeps returning -1. getChild turns a key back into an index with
 * Integer.parseInt.
 */
package unnamed;

public final class NodeCursor extends NodeScope {
    public final NodeList nodes;
    public final int size;
    public int cursor;

    public NodeCursor(ParseContext2 context, NodeList nodes) {
        super(context, null);
        context.getClass();
        this.nodes = nodes;
        // size is captured once here, so items added to the list later are never reached by
        // nextIndex.
        this.size = nodes.items.size();
        this.cursor = -1;
    }

    @Override
    public final String formatIndex(TreeNode2 parent, int index) {
        parent.getClass();
        return String.valueOf(index);
    }

    @Override
    public final SerializableHolder getNodeList() {
        return this.nodes;
    }

    @Override
    public final SerializableHolder getChild(String key) {
        key.getClass();
        // A non-numeric key throws NumberFormatException, and an index outside the list fails in
        // the get call.
        int parseInt = Integer.parseInt(key);

        return (SerializableHolder) this.nodes.items.get(parseInt);
    }

    @Override
    public final int nextIndex(TreeNode2 node) {
        node.getClass();

        // With size 3, successive calls return 0, 1 and 2, then -1 on every later call; an empty
        // list returns -1 on the first call.
        if (this.cursor < this.size - 1) {

            this.cursor = this.cursor + 1;
            return this.cursor;
        } else {
            return -1;
        }
    }
}
