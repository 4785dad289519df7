/*
 * Immutable carrier of one reference name; it does no binding itself.
 */
package unnamed;

/** A node-reference marker: a name bound to the next node built. */
public final class NodeRefMarker {
    public final String ref;

    public NodeRefMarker(String ref) {
        this.ref = ref;
    }
}
