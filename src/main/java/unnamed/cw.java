/*
 * Keeps a block quote's render-model id and child blocks, and also copies those blocks into the
 * inherited children list so the layout finds them there. getId returns the key given at
 * construction.
 */
package unnamed;

import java.util.List;

/**
 * A render-model block quote (laid out as a BlockQuote). Its children are render-model blocks: they
 * are kept in the quote's child list, which the layout reads (AppUtils2.layoutBlocks), so that list
 * holds MarkdownBlocks here, not parse-tree Nodes.
 */
public class cw extends BlockQuote implements MarkdownBlock {
    public final NodeId id;
    public final List blocks;

    public cw(d94 key, List blocks) {
        this.id = key;
        this.blocks = blocks;
        ((List) children).addAll(blocks);
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
