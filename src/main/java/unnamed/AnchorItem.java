/*
 * An immutable int position, the element type AnchorList stores.
 */
package unnamed;

/** A position in a sorted list of anchors (binarySearchIndex). */
public final class AnchorItem {
    public final int position;

    public AnchorItem(int position) {
        this.position = position;
    }
}
