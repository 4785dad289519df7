/*
 * Pairs one TocEntry with the id and the outer and content boxes that LayoutItem keeps.
 */
package unnamed;

/** One laid-out table-of-contents line. */
public class TocEntryLayout extends LayoutItem {
    public final TocEntry entry;

    public TocEntryLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, TocEntry entry) {
        super(id, bounds, contentBounds);
        this.entry = entry;
    }
}
