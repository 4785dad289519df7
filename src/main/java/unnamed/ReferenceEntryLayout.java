/*
 * Pairs the id and both boxes that LayoutItem keeps with the ReferenceEntry this line displays.
 */
package unnamed;

/** One laid-out reference line. */
public class ReferenceEntryLayout extends LayoutItem {
    public final ReferenceEntry reference;

    public ReferenceEntryLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, ReferenceEntry reference) {
        super(id, bounds, contentBounds);
        this.reference = reference;
    }
}
