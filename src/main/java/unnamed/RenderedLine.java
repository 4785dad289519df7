/*
 * Wraps the caller's ArrayList of one line's items, stored by reference.
 */
package unnamed;

import java.util.ArrayList;

/** One line of a rendered document: its items (DocumentImageItem / WidgetItem), in order. */
public final class RenderedLine {
    public final ArrayList items;

    public RenderedLine(ArrayList items) {
        this.items = items;
    }
}
