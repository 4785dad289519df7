/*
 * Stores only the colour; applying it to a following action is up to whatever reads the marker.
 */
package unnamed;

/** An action-style marker: the fill of the next action. */
public final class ActionStyleMarker {
    public final ColorValue color;

    public ActionStyleMarker(ColorValue color) {
        this.color = color;
    }
}
