/*
 * An immutable pair: the index of the first visible item and the offset scrolled past that item's
 * start.
 */
package unnamed;

/** A saved scroll position of a lazy list: the first visible item and how far it is scrolled past. */
public final class ListPosition {
    public final int index;
    public final int offset;

    public ListPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }
}
