/*
 * Keeps the d94 key as the block's NodeId and stores the html string in the inherited content
 * field.
 */
package unnamed;

/** A render-model raw HTML block (laid out as an HtmlBlock with no child blocks). */
public class xs1 extends HtmlBlock implements MarkdownBlock {
    public final NodeId id;

    public xs1(d94 key, String html) {
        this.id = key;
        this.content = html;
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
