/*
 * Holds the anchor id where the edge parsed next begins.
 */
package unnamed;

/** An edge-source marker: the anchor the next edge starts from. */
public final class EdgeSourceMarker {
    public final String source;

    public EdgeSourceMarker(String source) {
        this.source = source;
    }
}
