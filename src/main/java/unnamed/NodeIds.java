/*
 * Checks diagram node ids the way builders do; both checks pass any string through.
 */
package unnamed;

/** Diagram node ids as the builders check them (any string is a valid id; see NodeId.validate). */
public final class NodeIds {
    private NodeIds() {
    }

    /** The id itself. */
    public static String validate(String id) {
        // NodeId.validate returns its argument, so this never rejects an id.
        return NodeId.validate(id);
    }

    /** Checks an id a builder sets aside for a generated node. */
    public static String reserve(String id) {
        // This is the same check as validate under another name; the id is returned unchanged.
        return NodeId.validate(id);
    }
}
