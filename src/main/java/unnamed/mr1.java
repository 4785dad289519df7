/*
 * Builds a heading from a key, level, anchor and content, and getId returns that key.
 */
package unnamed;

/** A render-model heading: level, anchor id (may be null) and text (laid out as a HeadingBlock). */
public class mr1 extends HeadingBlock implements MarkdownBlock {
    public mr1(d94 key, int level, String anchor, x02 content) {
        super(level);
        this.nodeId = key;
        this.id = anchor;
        this.text = content;
        // text keeps the structured content, while content holds its flattened plainText() form.
        this.content = content.plainText();
    }

    @Override
    public NodeId getId() {
        return nodeId;
    }
}
