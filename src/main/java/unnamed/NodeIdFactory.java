/*
 * Checks an id string and boxes it into a NodeId.
 */
package unnamed;

/** Boxed node ids. */
public final class NodeIdFactory {
    private NodeIdFactory() {
    }

    /** The id value after checking the raw id (the compiled inline-class constructor: check, then box). */
    public static NodeId of(String raw, String value) {
        // The check's result is discarded, and the box holds value, not raw.
        NodeId.validate(raw);
        return new NodeId(value);
    }
}
