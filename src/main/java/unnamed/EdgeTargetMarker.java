/*
 * Holds the anchor id where the edge currently being built ends.
 */
package unnamed;

/** An edge-target marker: the anchor the pending edge goes to. */
public final class EdgeTargetMarker {
    public final String target;

    public EdgeTargetMarker(String target) {
        this.target = target;
    }
}
