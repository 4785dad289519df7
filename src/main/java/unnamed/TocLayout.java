/*
 * Keeps the source TocBlock next to the list of laid-out entries, on top of the id and the boxes
 * LayoutItem stores.
 */
package unnamed;

import java.util.List;

/** A laid-out table of contents. */
public class TocLayout extends LayoutItem {
    public final TocBlock toc;
    public final List entries;

    public TocLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, TocBlock toc, List entries) {
        super(id, bounds, contentBounds);
        this.toc = toc;
        this.entries = entries;
    }
}
