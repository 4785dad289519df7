/*
 * Passes the id and both rectangles to LayoutItem and keeps the source reference list beside its
 * per-line entries, stored as given.
 */
package unnamed;

import java.util.List;

/** A laid-out references panel: the title line, then one line per reference (ReferenceEntryLayout each); AppUtils2.ReferencesSection draws it. */
public class IfNode extends LayoutItem {
    public final ReferenceList references;
    public final List entries;

    public IfNode(NodeId id, BoxRect bounds, BoxRect contentBounds, ReferenceList references, List entries) {
        super(id, bounds, contentBounds);
        this.references = references;
        this.entries = entries;
    }
}
