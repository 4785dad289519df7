/*
 * Holds both port ends of one connection and the arrow form as an untyped Object, all stored
 * without checks.
 */
package unnamed;

/** An architecture edge: its two ends and its arrow form (label: the ArrowDirection the arrow text gives). */
public final class EdgeSpec {
    public final PortRef from;
    public final PortRef to;
    public final Object label;

    public EdgeSpec(PortRef from, PortRef to, Object label) {
        this.from = from;
        this.to = to;
        this.label = label;
    }
}
