/*
 * Holds what a paragraph's layout reads: an id, rich text, raw text and an attribute map.
 */
package unnamed;

/** A paragraph as the tree plugins see it: text is its raw text, attributes come from a {...} list. */
public class ParagraphBlock extends FencedCodeBlock {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    public RichText richText;
    public String text;
    /**
     * Starts as an empty LinkedHashMap rather than null, and keeps attributes in the order they
     * were added.
     */
    public java.util.Map attributes = new java.util.LinkedHashMap();

    public ParagraphBlock() {
    }
}
