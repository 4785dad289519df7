/*
 * A mutable slot for one StateSnapshot, shared by whoever holds this object.
 */
package unnamed;

/** Owns the node whose state WorkerTask kind 19 reads (null: none yet). */
public final class NodeOwner {
    public StateSnapshot node;
}
