/*
 * Holds a block's laid-out bounds together with the block itself and its child layouts; the
 * children list is stored as given, not copied.
 */
package unnamed;

import java.util.List;

/** A laid-out container block (quote, callout, details, aside, HTML) or a leaf block measured as a whole; children are its laid-out child blocks. */
public class ContainerLayout extends LayoutItem {
    public final MarkdownBlock block;
    public final List children;

    public ContainerLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, MarkdownBlock block, List children) {
        super(id, bounds, contentBounds);
        this.block = block;
        this.children = children;
    }
}
