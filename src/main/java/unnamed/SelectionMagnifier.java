/*
 * Describes a magnifier modifier by its two functions, and creates or updates the node that tracks
 * them.
 */
package unnamed;

/**
 * The text selection magnifier (Compose's animatedSelectionMagnifier over Modifier.magnifier):
 * after each draw of the content, center (a 0-arg function giving the magnifier centre in this
 * node's coordinates, a boxed or packed Offset; Unspecified when nothing is being dragged) is
 * asked, and the platform magnifier is shown over that point or dismissed. onSizeChanged (a
 * 1-arg function) hears the magnifier's size as a packed DpSize.
 */
public final class SelectionMagnifier extends ModifierNodeElement {
    public final Object center;
    public final Object onSizeChanged;

    public SelectionMagnifier(Object center, Object onSizeChanged) {
        this.center = center;
        this.onSizeChanged = onSizeChanged;
    }

    @Override
    public ModifierNode create() {
        return new SelectionMagnifierNode(this);
    }

    /**
     * Only the element reference changes; the node reads the new functions on its next draw.
     */
    @Override
    public void update(ModifierNode node) {
        ((SelectionMagnifierNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        // Functions are compared by identity, so a new function object counts as a change and
        // triggers update.
        return other instanceof SelectionMagnifier && ((SelectionMagnifier) other).center == center
                && ((SelectionMagnifier) other).onSizeChanged == onSizeChanged;
    }

    @Override
    public int hashCode() {
        // Uses identity hashes to stay consistent with the identity comparison in equals.
        return System.identityHashCode(center) * 31 + System.identityHashCode(onSizeChanged);
    }

    @Override
    public String toString() {
        return "selectionMagnifier";
    }
}
