/*
 * Holds a laid-out block's items and labels as untyped lists, together with the total width and
 * height the block takes.
 */
package unnamed;

import java.util.List;

/** A laid-out block's content: its items, its labels and its total width and height. */
public final class Layout3 {
    public final List items;
    public final List labels;
    public final float width;
    public final float height;

    public Layout3(List items, List labels, float width, float height) {
        this.items = items;
        this.labels = labels;
        this.width = width;
        this.height = height;
    }
}
