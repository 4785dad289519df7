/*
 * Interface through which the item animator reads a measured staggered item and sets its offset
 * through position.
 */
package unnamed;

/** A measured item of a staggered lazy layout as the item animator reads it: key, placeables, lane span, size. */
public interface StaggeredItem {
    Object getKey();

    int placeableCount();

    Object parentDataAt(int index);

    void position(int offset);

    int lane();

    int span();

    int sizeWithSpacing();
}
