/*
 * TableBlock that is also a MarkdownBlock: the constructor sets the inherited id, alignments and
 * rows, and getId returns that id.
 */
package unnamed;

import java.util.List;

/** A render-model table (laid out as a TableBlock): column alignments and rows (i55, header rows first). */
public class u45 extends TableBlock implements MarkdownBlock {
    public u45(d94 key, List alignments, List rows) {
        this.id = key;
        this.alignments = alignments;
        this.rows = rows;
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
