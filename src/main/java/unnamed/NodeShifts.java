/*
 * A single-call forwarder: shift hands the node and delta to IncrementalTextParser.shiftNode and
 * returns its result unaltered.
 */
package unnamed;

/** Moves math node spans. */
public final class NodeShifts {
    private NodeShifts() {
    }

    /** node and everything under it with spans moved by delta. */
    public static Node shift(Node node, int delta) {
        return IncrementalTextParser.shiftNode(node, delta);
    }
}
