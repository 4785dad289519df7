/*
 * Heading node that holds both the parsed level and the fields the block layout reads to draw it.
 */
package unnamed;

/** A heading of a given level (1-6). id is the anchor (a {#id} suffix or an attribute list); attributes come from a {...} list. */
public class HeadingBlock extends ATXHeading {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId nodeId;
    public RichText text;
    /** Numbering prefix shown before the text (e.g. "1.2"), or null. */
    public String prefix;
    public String customId;
    public String id;
    /**
     * Insertion-ordered, so attributes come back in the order they were added; it starts empty
     * rather than null.
     */
    public java.util.Map attributes = new java.util.LinkedHashMap();

    public HeadingBlock() {
    }

    /**
     * level is inherited from ATXHeading; the no-argument constructor leaves it at its default.
     */
    public HeadingBlock(int level) {
        this.level = level;
    }
}
