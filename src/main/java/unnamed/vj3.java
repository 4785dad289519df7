/*
 * Builds a paragraph block from a key and rich content, caching the plain text once at
 * construction; getId returns that key.
 */
package unnamed;

/** A render-model paragraph (what AppUtils2.layoutBlocks lays out as a ParagraphBlock). */
public class vj3 extends ParagraphBlock implements MarkdownBlock {
    public vj3(d94 key, x02 content) {
        this.id = key;
        this.richText = content;
        this.text = content.plainText();
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
