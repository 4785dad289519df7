/*
 * Table-of-contents block that stores its key and entry list as given and returns the key as its
 * id.
 */
package unnamed;

import java.util.List;

/** A render-model table of contents (laid out as a TocBlock): its entries (qf5 each). */
public class pf5 extends TocBlock implements MarkdownBlock {
    public pf5(d94 key, List entries) {
        this.id = key;
        this.entries = entries;
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
