/*
 * Layout result for one term, pairing the source DefinitionTerm with LayoutItem's id and
 * rectangles.
 */
package unnamed;

/** A laid-out definition-list term. */
public class DefinitionTermLayout extends LayoutItem {
    public final DefinitionTerm term;

    public DefinitionTermLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, DefinitionTerm term) {
        super(id, bounds, contentBounds);
        this.term = term;
    }
}
