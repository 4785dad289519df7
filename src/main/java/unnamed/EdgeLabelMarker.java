/*
 * Holds one label string that applies to the edge parsed next.
 */
package unnamed;

/** An edge-label marker: the label of the next edge. */
public final class EdgeLabelMarker {
    public final String label;

    public EdgeLabelMarker(String label) {
        this.label = label;
    }
}
