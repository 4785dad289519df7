/*
 * Holds the name of one source that leads into the stop node.
 */
package unnamed;

/** An edge-stop marker: a source that flows into the stop node. */
public final class EdgeStopMarker {
    public final String source;

    public EdgeStopMarker(String source) {
        this.source = source;
    }
}
