/*
 * Immutable value that names one end of an edge: an id string, a Side and an in-group flag, all
 * set once in the constructor.
 */
package unnamed;

/** One end of an architecture edge: the node (or group) id, the side it attaches to, and whether it attaches to the node's group. */
public final class PortRef {
    public final String id;
    public final Side side;
    public final boolean inGroup;

    public PortRef(String id, Side side, boolean inGroup) {
        this.id = id;
        this.side = side;
        this.inGroup = inGroup;
    }
}
