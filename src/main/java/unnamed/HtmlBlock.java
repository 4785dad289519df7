/*
 * Parsed HTML block that also carries render data: kind is set by the block parser, and children
 * starts empty.
 */
package unnamed;

/** A raw HTML block of one of the seven CommonMark kinds; content is the HTML. */
public class HtmlBlock extends HtmlBlockNode {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    /** Child blocks (MarkdownBlock each) of an HTML container. */
    public java.util.List children = new java.util.ArrayList();
    /**
     * 1 to 7 when created by HtmlBlockParser; 0 when built with the no-argument constructor.
     */
    public int kind;

    public HtmlBlock() {
    }

    public HtmlBlock(int kind) {
        this.kind = kind;
    }
}
