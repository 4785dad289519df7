/*
 * Pairs a list item with a mutable selection flag.
 */
package unnamed;

/** One entry of a selectable list: its item (may be null) and whether it is selected. (kt1) */
public class SelectableEntry {
    public final EntryItem item;
    /**
     * Not final, so the flag is flipped in place on the same entry.
     */
    public boolean selected;

    public SelectableEntry(EntryItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
